/*
 * Holds the game boost screen's views, found by id once when the binding is built, so screen code
 * reads fields instead of calling findViewById. Declared types must match the layout, since find
 * casts without a check.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.ui.widget.BoostAnimView;

public class ActivityGameBoostBinding extends BaseBinding {
    public final View backButton;
    public final View mainLayout;
    public final View ivIdle;
    public final View ivBoosting;
    /**
     * Must be a BoostAnimView in the layout, or building the binding throws ClassCastException.
     */
    public final BoostAnimView boostAnimView;
    public final TextView tvBoostTitle;
    public final TextView tvBoostDesc;
    public final View tvBoostingTip;
    public final View layoutCountdown;
    public final TextView tvCountdown;
    public final View btnBoost;
    public final View loadingView;
    public final ProgressBar loadingProgress;
    public final View listLayout;
    /**
     * Only found here; no adapter or layout manager is set in this class.
     */
    public final RecyclerView gameList;
    public final View addView;

    public ActivityGameBoostBinding(DataBindingComponent component, View root) {
        super(component, root);
        // An id missing from the layout leaves its field null rather than failing here.
        backButton = find(R.id.back_button);
        mainLayout = find(R.id.main_layout);
        ivIdle = find(R.id.iv_idle);
        ivBoosting = find(R.id.iv_boosting);
        boostAnimView = find(R.id.boost_anim_view);
        tvBoostTitle = find(R.id.tv_boost_title);
        tvBoostDesc = find(R.id.tv_boost_desc);
        tvBoostingTip = find(R.id.tv_boosting_tip);
        layoutCountdown = find(R.id.layout_countdown);
        tvCountdown = find(R.id.tv_countdown);
        btnBoost = find(R.id.btn_boost);
        loadingView = find(R.id.loading_view);
        loadingProgress = find(R.id.loading_progress);
        listLayout = find(R.id.list_layout);
        gameList = find(R.id.game_list);
        addView = find(R.id.add_view);
    }
}
