/*
 * Click handler that jumps from the video scan screen to its list early, but only once the view
 * model holds a scan result. Before that the click does nothing. The host activity must be a
 * VideoCleanActivity.
 */
package app.clean.video;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.VideoCleanActivity;

/** Shows the list at once, without waiting for the scan animation, when the scan is done. */
public class ActionViewListener implements View.OnClickListener {
    public final VideoCleanFragment fragment;

    public ActionViewListener(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.viewModel.scanResult.getValue() != null) {
            ((VideoCleanActivity) fragment.requireActivity()).showList();
        }
    }
}
