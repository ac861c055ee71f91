/*
 * Base fragment that inflates its layout with data binding, ties the binding to the view's
 * lifecycle and calls setupViews once the view exists. It also keeps one progress dialog that is
 * built lazily, cannot be cancelled, and is shared by showLoading and dismissLoading.
 */
package app.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is the binding of getLayoutId(); setupViews() wires it once created.
 * Hosts forward back presses to onBackPressed(), which returns true when it handled them.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    public B binding;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void setupViews();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // LiveData observation by the binding follows the view lifecycle, so it stops when the
        // view is destroyed even if the fragment stays on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * By default the back press is left to the host.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void showLoading() {
        // The dialog is built on first use and reused after, so repeated calls show the same
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(requireContext());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
