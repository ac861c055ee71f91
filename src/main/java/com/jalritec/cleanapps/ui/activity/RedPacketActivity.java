/*
 * Shows a centred text telling that the red packet is unlocked, built in code with no layout file.
 * Other screens open it through start().
 */
package com.jalritec.cleanapps.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;

/** The red packet screen, opened once its reward ad has been watched. */
public class RedPacketActivity extends AppCompatActivity {

    /**
     * Starts the screen from the given activity, with no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RedPacketActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TextView is the whole content view, so Gravity.CENTER places the text in the middle
        // of the screen.
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.red_packet_unlocked);
        setContentView(text);
    }
}
