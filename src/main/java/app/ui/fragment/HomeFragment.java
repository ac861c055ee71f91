package app.ui.fragment;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.ui.activity.MainActivity;

import app.base.BaseFragment;
import app.databinding.FragmentHomeBinding;
import app.module.common.prefs.PreferenceStore;

/** The main page: one entry for each top-level screen. */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void setupViews() {
    }

    public void setGuideFinished(boolean finished) {
        PreferenceStore.getInstance().putBoolean(MainActivity.KEY_GUIDE_FINISHED, finished);
    }

    /** What the guide points at. */
    public void startGuideAction() {
    }
}
