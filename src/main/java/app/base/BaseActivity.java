/*
 * Base screen that inflates its layout through data binding in onCreate, stores the binding, then
 * calls setupViews. Subclasses may therefore use binding inside setupViews, but not before
 * onCreate.
 */
package app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** A screen whose content is the binding of getLayoutId(); its listeners read `binding`. */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public B binding;

    public abstract int getLayoutId();

    public abstract void setupViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        setupViews();
    }
}
