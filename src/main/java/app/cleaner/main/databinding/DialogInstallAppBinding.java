/*
 * Holds the install-app dialog's icon, close and action views, each looked up once by id on the
 * root when the binding is built. The close and action controls are kept as plain View.
 */
package app.cleaner.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

import app.databinding.BaseBinding;

public class DialogInstallAppBinding extends BaseBinding {
    public final ImageView ivIcon;
    public final View btnClose;
    public final View btnAction;

    public DialogInstallAppBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivIcon = find(R.id.iv_icon);
        btnClose = find(R.id.btn_close);
        btnAction = find(R.id.btn_action);
    }
}
