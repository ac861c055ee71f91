/*
 * Inflates the deep clean layout and hands its close button to DeepCleanCloseListener, which gets
 * this activity.
 */
package com.jalritec.cleanapps.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.R;

import app.ui.listener.DeepCleanCloseListener;

/** The deep clean screen: its title and its close control. */
public class DeepCleanMineActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_clean_mine);
        findViewById(R.id.close_button).setOnClickListener(new DeepCleanCloseListener(this));
    }
}
