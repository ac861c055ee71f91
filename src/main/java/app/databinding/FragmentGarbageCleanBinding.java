/*
 * Holds the garbage clean page's views, looked up by id once when the binding is made: scan
 * progress and animation views, size and unit texts, the result list and the clean button.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalritec.cleanapps.R;

public class FragmentGarbageCleanBinding extends BaseBinding {
    public final View ivBack;
    public final View progressBackground;
    public final View progressView;
    public final View scanAnimView;
    public final View ivScanRotate;
    public final TextView tvSize;
    public final TextView tvUnit;
    public final View scanLayout;
    public final TextView tvScanningFile;
    public final View resultHeader;
    /**
     * Typed ExpandableListView, so the list takes an expandable list adapter, not a RecyclerView
     * one.
     */
    public final ExpandableListView expandList;
    public final View resultPanel;
    /**
     * Typed TextView, so its label can be set through this field.
     */
    public final TextView btnClean;

    public FragmentGarbageCleanBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivBack = find(R.id.iv_back);
        progressBackground = find(R.id.progress_background);
        progressView = find(R.id.progress_view);
        scanAnimView = find(R.id.scan_anim_view);
        ivScanRotate = find(R.id.iv_scan_rotate);
        tvSize = find(R.id.tv_size);
        tvUnit = find(R.id.tv_unit);
        scanLayout = find(R.id.scan_layout);
        tvScanningFile = find(R.id.tv_scanning_file);
        resultHeader = find(R.id.result_header);
        expandList = find(R.id.expand_list);
        resultPanel = find(R.id.result_panel);
        btnClean = find(R.id.btn_clean);
    }
}
