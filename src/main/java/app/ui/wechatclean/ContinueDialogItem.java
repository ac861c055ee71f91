/*
 * Describes a two-button confirm dialog that shows a given message and reports the user's choice
 * to a ResultCallback. onBind casts the binding to the type of the layout named by getLayoutId, so
 * the binding passed in must come from that layout.
 */
package app.ui.wechatclean;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritec.cleanapps.R;

import app.databinding.DialogConfirmContinueBinding;
import app.ui.BaseDialogItem;
import app.utils.ResultCallback;

public final class ContinueDialogItem extends BaseDialogItem {

    public final String             content;
    public final ResultCallback<Boolean> callback;

    public ContinueDialogItem(String content, ResultCallback<Boolean> callback) {
        this.content = content;
        this.callback = callback;
    }

    @Override
    public void onBind(ViewDataBinding binding) {
        // A binding from any other layout makes this cast fail.
        DialogConfirmContinueBinding dialogBinding = (DialogConfirmContinueBinding) binding;
        // Continue reports true and exit reports false; the callback decides what each one means.
        dialogBinding.btnExit.setOnClickListener(v -> callback.onResult(false));
        dialogBinding.tvUnlock.setOnClickListener(v -> callback.onResult(true));
        TextView tv_content = dialogBinding.tvTitle;
        tv_content.setText(content);
        TextView tv_unlock = dialogBinding.tvUnlock;
        // The confirm label is set in code and overrides whatever text the layout holds. It reads
        // "continue".
        tv_unlock.setText("继续");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_continue;
    }
}
