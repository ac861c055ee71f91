/*
 * Holds the contact-clean screen's status-bar view, back control, list and open control. Each is
 * looked up once by id on the given root in the constructor, so later access costs no search.
 */
package app.cleaner.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;

import app.databinding.BaseBinding;

public class FragmentContactCleanBinding extends BaseBinding {
    public final View statusBar;
    public final View btnBack;
    public final RecyclerView recycler;
    public final View btnOpen;

    public FragmentContactCleanBinding(DataBindingComponent component, View root) {
        super(component, root);
        statusBar = find(R.id.status_bar);
        btnBack = find(R.id.btn_back);
        recycler = find(R.id.recycler);
        btnOpen = find(R.id.btn_open);
    }
}
