/*
 * Builds a plain text list for one category. launch passes the type and title as extras; onCreate
 * reads them back and hands the type to MediaGroupLoader, whose callback fills the rows.
 */
package com.jalritec.cleanapps.module.filemanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritec.cleanapps.module.filemanager.models.Medium;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.module.media.MediaGroupLoader;
import app.utils.SystemStateUtils;

/** Lists the files of a WeChat category (voice 106, documents and the rest) under its title. */
public class FileManagerAudioActivity extends AppCompatActivity {
    /**
     * Type and title travel as the extras onCreate reads; the type falls back to 0 when it is
     * absent.
     */
    public static void launch(Activity activity, int mediaType, int type, String title, String source) {
        activity.startActivity(new Intent(activity, FileManagerAudioActivity.class)
                .putExtra("type", type).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        ListView list = new ListView(this);
        setContentView(list);
        MediaGroupLoader.loadMedia(getIntent().getIntExtra("type", 0), media -> {
            List<String> rows = new ArrayList<>();
            for (Medium medium : media) {
                // Each row shows the file name, two spaces, then the formatted Medium.size, which
                // was read when the Medium was built.
                rows.add(new File(medium.path).getName() + "  " + SystemStateUtils.formatSize(medium.size, false));
            }
            // A new adapter replaces the list's contents each time the callback runs.
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        });
    }
}
