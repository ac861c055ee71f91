/*
 * Inflates the subclass layout through data binding in onCreateView and keeps the binding in a
 * field. onViewCreated then calls setupViews, so subclasses wire their views only after binding is
 * set.
 */
package app.ui.dialog.accelerate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment whose view is the binding of getLayoutId(); setupViews() wires it once
 * created. adPageName names the ad placement the dialog shows, if any.
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    public B binding;
    public String adPageName;

    public abstract int getLayoutId();

    public abstract void setupViews();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog machinery adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the view is fully created by the time the subclass touches binding.
        setupViews();
    }
}
