/*
 * Turns data-binding requests into binding objects for this app's layouts. getDataBinder picks the
 * binding class for a layout id with a switch and wraps the root view that is already inflated.
 * getLayoutId turns a tag of the form "layout/<name>_<suffix>" back into a layout id through
 * resources, so MApp.instance must be set before any call. No BR id is mapped to a name.
 */
package androidx.databinding;

import android.view.View;

import com.jalritec.cleanapps.MApp;
import com.jalritec.cleanapps.R;

/** Maps each layout id to its hand-written binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each case builds a binding over the given root. The binding classes live in several packages
     * (app.databinding, app.cleaner.main.databinding, cleaner.base.lib.databinding), so a new
     * layout needs both an R.layout case here and its class. fragment_video_clean maps to
     * VideoCleanBinding and fragment_video_clean_list maps to VideoCleanListBinding, not to
     * Fragment-prefixed names.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.layout_main_guide:
                return new app.databinding.LayoutMainGuideBinding(component, view);
            case R.layout.fragment_home:
                return new app.databinding.FragmentHomeBinding(component, view);
            case R.layout.up_gdt_inter:
                return new cleaner.base.lib.databinding.UpGdtInterBinding(component, view);
            case R.layout.dialog_confirm_continue:
                return new app.databinding.DialogConfirmContinueBinding(component, view);
            case R.layout.item_apk:
                return new app.databinding.ItemApkBinding(component, view);
            case R.layout.fragment_garbage_clean:
                return new app.databinding.FragmentGarbageCleanBinding(component, view);
            case R.layout.view_clean_item:
                return new app.databinding.ViewCleanItemBinding(component, view);
            case R.layout.view_clean_expand_item:
                return new app.databinding.ViewCleanExpandItemBinding(component, view);
            case R.layout.activity_utilities:
                return new app.databinding.ActivityUtilitiesBinding(component, view);
            case R.layout.battery_optimization:
                return new app.databinding.BatteryOptimizationBinding(component, view);
            case R.layout.volume_optimize:
                return new app.databinding.VolumeOptimizeBinding(component, view);
            case R.layout.fragment_power_saving:
                return new app.databinding.FragmentPowerSavingBinding(component, view);
            case R.layout.fragment_file_video:
                return new app.databinding.FragmentFileVideoBinding(component, view);
            case R.layout.item_fm_video:
                return new app.databinding.ItemFmVideoBinding(component, view);
            case R.layout.permission_setting_charge:
                return new app.databinding.PermissionSettingChargeBinding(component, view);
            case R.layout.fragment_speed_up:
                return new app.databinding.FragmentSpeedUpBinding(component, view);
            case R.layout.wifi_speed:
                return new app.databinding.WifiSpeedBinding(component, view);
            case R.layout.cool_down:
                return new app.databinding.CoolDownBinding(component, view);
            case R.layout.dialog_accelerate:
                return new app.cleaner.main.databinding.DialogAccelerateBinding(component, view);
            case R.layout.dialog_install_app:
                return new app.cleaner.main.databinding.DialogInstallAppBinding(component, view);
            case R.layout.fragment_video_clean:
                return new app.databinding.VideoCleanBinding(component, view);
            case R.layout.fragment_video_clean_list:
                return new app.databinding.VideoCleanListBinding(component, view);
            case R.layout.view_video_item:
                return new app.databinding.ViewVideoItemBinding(component, view);
            case R.layout.fragment_wishchat_clean:
                return new app.cleaner.main.databinding.FragmentWishchatCleanBinding(component, view);
            case R.layout.fragment_contact_clean:
                return new app.cleaner.main.databinding.FragmentContactCleanBinding(component, view);
            case R.layout.item_contact:
                return new app.cleaner.main.databinding.ItemContactBinding(component, view);
            case R.layout.activity_game_boost:
                return new app.databinding.ActivityGameBoostBinding(component, view);
            case R.layout.game_boost_add_item:
                return new app.databinding.GameBoostAddItemBinding(component, view);
            // Any layout not listed returns null instead of throwing, so callers must handle a
            // missing binding.
            default:
                return null;
        }
    }

    /**
     * Only a single root view is bound, through the single-view overload with the same layout id.
     * An array of any other length, including an empty one, gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        // Drops the "layout/" prefix and everything from the last underscore on. For example,
        // "layout/item_apk_0" becomes "item_apk", which is then looked up as a layout in the app's
        // own package. getIdentifier returns 0 when no such layout exists, which matches the 0
        // returned for a null or non-layout tag.
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        return MApp.instance.getResources().getIdentifier(name, "layout", MApp.instance.getPackageName());
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
