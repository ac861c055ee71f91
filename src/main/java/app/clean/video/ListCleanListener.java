/*
 * Starts the view model's clean from the list screen, disabling the button first so repeat taps
 * cannot start a second clean.
 */
package app.clean.video;

import android.view.View;

/** Cleans the selected rows. */
public class ListCleanListener implements View.OnClickListener {
    public final VideoCleanListFragment fragment;

    public ListCleanListener(VideoCleanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        view.setEnabled(false);
        fragment.viewModel.clean();
    }
}
