/*
 * Starts the view model's clean from the scan screen.
 */
package app.clean.video;

import android.view.View;

/** Cleans the selected items of the scan. */
public class CleanButtonListener implements View.OnClickListener {
    public final VideoCleanFragment fragment;

    public CleanButtonListener(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The button is disabled first, so a second tap cannot start another clean.
        view.setEnabled(false);
        fragment.viewModel.clean();
    }
}
