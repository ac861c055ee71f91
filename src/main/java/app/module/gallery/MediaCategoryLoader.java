/*
 * Lets two gallery category ids reach the same file lists as the WeChat video and picture
 * categories.
 */
package app.module.gallery;

import com.jalritec.cleanapps.module.filemanager.models.Medium;

import java.util.List;

import app.module.media.MediaGroupLoader;
import app.utils.ResultCallback;

/** WeChat's video (203) and picture (204) categories under their other ids: the files of 104 and 105. */
public final class MediaCategoryLoader {
    private MediaCategoryLoader() {
    }

    public static void loadMedia(int categoryId, ResultCallback<List<Medium>> callback) {
        // For example, 203 loads category 104's files and 204 loads 105's; any other id is passed
        // on unchanged.
        MediaGroupLoader.loadMedia(categoryId == 203 ? 104 : categoryId == 204 ? 105 : categoryId, callback);
    }
}
