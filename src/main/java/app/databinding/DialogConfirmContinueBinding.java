/*
 * Holds the confirm-continue dialog's title and its two text buttons, found by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class DialogConfirmContinueBinding extends BaseBinding {
    public final TextView tvTitle;
    /**
     * Typed TextView, so btn_exit in the layout must be a TextView or a subclass such as Button.
     */
    public final TextView btnExit;
    public final TextView tvUnlock;

    public DialogConfirmContinueBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTitle = find(R.id.tv_title);
        btnExit = find(R.id.btn_exit);
        tvUnlock = find(R.id.tv_unlock);
    }
}
