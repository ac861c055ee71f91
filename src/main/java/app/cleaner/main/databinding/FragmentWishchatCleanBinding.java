/*
 * Holds the views of the fragment_wishchat_clean layout: the status bar, the size text, the retry
 * control and the list. Each is looked up once by id on the given root when the binding is built.
 */
package app.cleaner.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;

import app.databinding.BaseBinding;

public class FragmentWishchatCleanBinding extends BaseBinding {
    public final View statusBar;
    public final TextView tvSize;
    public final View btnRetry;
    public final RecyclerView recyclerView;

    public FragmentWishchatCleanBinding(DataBindingComponent component, View root) {
        super(component, root);
        statusBar = find(R.id.status_bar);
        tvSize = find(R.id.tv_size);
        btnRetry = find(R.id.btn_retry);
        recyclerView = find(R.id.recycler_view);
    }
}
