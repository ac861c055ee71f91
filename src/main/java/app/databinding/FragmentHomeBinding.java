/*
 * Holds the home page's entries container, found by id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class FragmentHomeBinding extends BaseBinding {
    /**
     * Typed LinearLayout, so code can add entry views to it directly.
     */
    public final LinearLayout entries;

    public FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        entries = find(R.id.entries);
    }
}
