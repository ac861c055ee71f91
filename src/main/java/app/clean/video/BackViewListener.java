/*
 * Routes a click on the scan screen's back control into the fragment's own back handling, so both
 * paths behave alike.
 */
package app.clean.video;

import android.view.View;

/** The scan screen's back control: same as back, the interrupt dialog. */
public class BackViewListener implements View.OnClickListener {
    public final VideoCleanFragment fragment;

    public BackViewListener(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onBackPressed();
    }
}
