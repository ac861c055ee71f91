/*
 * Observes the accelerate view model's progress info and copies its title and message into the
 * dialog's two text views on each change.
 */
package app.ui.dialog.accelerate;

import androidx.lifecycle.Observer;

import app.cleaner.main.module.accelerate.AccelerateViewModel;

/** Shows the progress title and message. */
public class ProgressInfoObserver implements Observer<AccelerateViewModel.ProgressInfo> {
    public final AccelerateDialogFragment fragment;

    public ProgressInfoObserver(AccelerateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(AccelerateViewModel.ProgressInfo info) {
        // fragment.binding must already be inflated when a value arrives.
        fragment.binding.tvInfoTitle.setText(info.title);
        fragment.binding.tvInfoMessage.setText(info.message);
    }
}
