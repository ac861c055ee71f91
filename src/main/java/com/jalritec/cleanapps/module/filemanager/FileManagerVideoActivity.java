/*
 * Starts the fragment container with the grid's arguments: media type, id and source are packed
 * into one Bundle sent as the EXTRA_ARGS extra.
 */
package com.jalritec.cleanapps.module.filemanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalritec.cleanapps.ui.activity.FragmentContainerActivity;

/** Hosts the video (mediaType 2) or picture (1) grid, FileVideoListFragment (container id 20). */
public class FileManagerVideoActivity extends FragmentContainerActivity {
    public static void launch(Activity activity, int mediaType, int id, String source) {
        // The receiving side must read the same keys: "media_type", "id" and "source".
        Bundle args = new Bundle();
        args.putInt("media_type", mediaType);
        args.putInt("id", id);
        args.putString("source", source);
        activity.startActivity(new Intent(activity, FileManagerVideoActivity.class)
                .putExtra(EXTRA_ID, 20).putExtra(EXTRA_ARGS, args));
    }
}
