/*
 * Builds a screen of three plain tip rows with the shared settings list helpers. Each row's click
 * listener gets the row's holder and the tip's title text, so the listener tells the tips apart by
 * that text.
 */
package com.jalritec.cleanapps.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;

import app.ui.listener.XiaoguanTipsClickListener;

/** Tips that lead to charge protection, the speed-up and the red packet. */
public class XiaoguanTipsActivity extends AppCompatActivity {
    /**
     * Public static counter that the shown code leaves untouched.
     */
    public static int flag;

    public static class TipItem {
        public final String title;

        TipItem(String title) {
            this.title = title;
        }
    }

    /** The row a tip is shown in. */
    public static class TipViewHolder {
        public final View itemView;

        TipViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = SettingsActivity.setListContent(this);
        // The three tips, in the order their rows appear.
        for (int title : new int[]{R.string.charge_protect, R.string.tip_speed_up, R.string.tip_red_packet}) {
            TipViewHolder holder = new TipViewHolder(SettingsActivity.addRow(list, title, false));
            // The title is resolved to a string here, so the listener compares text rather than
            // resource ids.
            holder.itemView.setOnClickListener(new XiaoguanTipsClickListener(holder, new TipItem(getString(title))));
        }
    }
}
