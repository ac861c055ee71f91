/*
 * Sends a click on the list's back control through the fragment's back handling, so the button and
 * system back do the same thing.
 */
package app.clean.video;

import android.view.View;

/** The list's back control: same as back. */
public class ListBackListener implements View.OnClickListener {
    public final VideoCleanListFragment fragment;

    public ListBackListener(VideoCleanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onBackPressed();
    }
}
