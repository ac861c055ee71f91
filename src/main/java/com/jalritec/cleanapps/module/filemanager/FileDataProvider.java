/*
 * Queries the media store on BackgroundExecutor and publishes the result through LiveData.
 * refreshVideos and refreshImages each run query for their own collection and post the list, which
 * observers then receive on the main thread. Only files still present on disk are kept.
 */
package com.jalritec.cleanapps.module.filemanager;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import com.jalritec.cleanapps.MApp;
import com.jalritec.cleanapps.module.filemanager.models.Medium;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.thread.BackgroundExecutor;

/** The device's videos and pictures as the media store lists them, newest first. */
public class FileDataProvider {
    /**
     * Shared single instance, so every observer sees the same two lists.
     */
    public static final FileDataProvider instance = new FileDataProvider();
    public final MutableLiveData<List<Medium>> videoList = new MutableLiveData<>();
    public final MutableLiveData<List<Medium>> imageList = new MutableLiveData<>();

    public void refreshVideos() {
        BackgroundExecutor.execute(() -> videoList.postValue(query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)));
    }

    public void refreshImages() {
        BackgroundExecutor.execute(() -> imageList.postValue(query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
    }

    private static List<Medium> query(Uri uri) {
        List<Medium> list = new ArrayList<>();
        // Only the file-path column is read, newest modification first; MApp.instance must already
        // be set by the application's onCreate. The cursor may be null, which the loop checks and
        // try-with-resources tolerates.
        try (Cursor cursor = MApp.instance.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                File file = new File(cursor.getString(0));
                // the store may still list files that are gone
                if (file.isFile()) {
                    list.add(new Medium(file));
                }
            }
        }
        return list;
    }
}
