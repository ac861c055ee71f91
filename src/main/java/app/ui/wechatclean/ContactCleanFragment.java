/*
 * Shows a five-step guide list for clearing contact chat files, with a back button and a button
 * that opens the app whose package name is hard-coded below. The adapter binds each GuideStep's
 * index, title and image into an item row. One shared click-listener class handles both buttons,
 * selected by an action code. Show, click and close analytics events are logged along the way.
 */
package app.ui.wechatclean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.HandlerThread;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.module.track.TrackHelper;

import app.cleaner.main.databinding.FragmentContactCleanBinding;
import app.cleaner.main.databinding.ItemContactBinding;
import app.cleaner.main.module.clean.wechat.ContactCleanViewModel;
import app.cleaner.main.module.clean.wechat.GuideStep;
import app.cleaner.main.ui.BaseBindingAdapter;
import app.base.BaseFragment;
import app.cleaner.main.util.Utils;
import app.module.common.track.EventLogger;
import clicktrack.ClickTracker;

import java.util.Arrays;
import java.util.Objects;

public final class ContactCleanFragment extends BaseFragment<FragmentContactCleanBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_clean;
    }

    @Override
    public void setupViews() {
        // The status-bar view is padded for the system bar, and light mode asks for dark
        // status-bar icons over the page's light header.
        Utils.fitStatusBar(binding.statusBar);
        FragmentActivity activity = getActivity();
        // requireNonNull fails fast with NullPointerException if the fragment has no activity,
        // rather than failing later inside the status-bar call.
        Objects.requireNonNull(activity);
        Utils.setStatusBarLightMode(activity, true);

        RecyclerView recycler = binding.recycler;

        Context context = getContext();
        recycler.setLayoutManager(new LinearLayoutManager(context));

        ContactCleanViewModel mainViewModel = new ViewModelProvider(this).get(ContactCleanViewModel.class);

        // The adapter constructor below needs a non-null context, so the same fail-fast check is
        // applied to it.
        Objects.requireNonNull(context);

        ContactAdapter adapter = new ContactAdapter(context);
        // Arrays.asList returns a fixed-size list, so the adapter's items can be read but not
        // added to or removed from.
        adapter.items = Arrays.asList(new GuideStep[]{
                new GuideStep(1, "打开微信，切换至页面[我]，点击“设置”项", R.drawable.wx_contact_img_1),
                new GuideStep(2, "进入“通用”项", R.drawable.wx_contact_img_2),
                new GuideStep(3, "进入“微信存储空间”项", R.drawable.wx_contact_img_3),
                new GuideStep(4, "点击“管理”按钮", R.drawable.wx_contact_img_4),
                new GuideStep(5, "选择联系人删除聊天中产生的文件", R.drawable.wx_contact_img_5)
        });
        // The item list is replaced before the adapter is attached, so the first layout already
        // has all five rows.
        adapter.notifyDataSetChanged();
        recycler.setAdapter(adapter);

        // Action code 0 is back and 1 is open; these codes must match the cases in
        // ContactClickListener.onClick.
        binding.btnBack.setOnClickListener(new ContactClickListener(0,this));
        binding.btnOpen.setOnClickListener(new ContactClickListener(1,this));

        HandlerThread trackThread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_wechat_clean_contact_page_show", null);
    }

    @Override
    public boolean onBackPressed() {
        HandlerThread trackThread = TrackHelper.handlerThread;
        EventLogger.logEvent("event_wechat_clean_contact_page_close", null);
        // Returning false reports the back press as not consumed, so handling continues past this
        // fragment after the close event is logged.
        return false;
    }

    /**
     * Each item is expected to be a GuideStep; any other object fails the cast in bindItem.
     */
    public final class ContactAdapter extends BaseBindingAdapter {
        public ContactAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_contact;
        }

        @Override
        public void bindItem(BaseBindingAdapter.BindingHolder holder, Object item) {
            GuideStep step = (GuideStep) item;
            TextView tvIndex = ((ItemContactBinding) holder.binding).tvIndex;
            // The index is converted to text with String.valueOf; passing the int directly would
            // be taken as a string resource id.
            tvIndex.setText(String.valueOf(step.index));
            TextView tvTitle = ((ItemContactBinding) holder.binding).tvTitle;
            tvTitle.setText(step.title);
            ((ItemContactBinding) holder.binding).ivImage.setImageResource(step.imageRes);
        }
    }

    /**
     * owner is typed Object and cast in every branch, so it must be a ContactCleanFragment or a
     * click throws ClassCastException.
     */
    static final class ContactClickListener implements View.OnClickListener {
        private final int action;
        private final Object owner;

        ContactClickListener(int action, Object owner) {
            this.action = action;
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            switch (this.action) {
                case 1:
                    ClickTracker.trackClick(view);
                    // When the activity is no longer alive, the click is tracked but nothing is
                    // launched and no event is logged.
                    if (Utils.isActivityAlive(((ContactCleanFragment)owner).getActivity())) {
                        Activity activity = ((ContactCleanFragment)owner).getActivity();
                        PackageManager pm = activity.getPackageManager();
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launcher activity. Nothing starts then, but the click event is
                        // still logged.
                        Intent intent = pm.getLaunchIntentForPackage("com.tencent.mm");
                        if (intent != null) {
                            ((ContactCleanFragment)owner).startActivity(intent);
                        }
                        HandlerThread trackThread = TrackHelper.handlerThread;
                        EventLogger.logEvent("event_wechat_clean_contact_page_click", null);
                    }
                    return;

                case 0:
                    ClickTracker.trackClick(view);
                    if (Utils.isActivityAlive(((ContactCleanFragment)owner).getActivity())) {
                        ((ContactCleanFragment)owner).getActivity().finish();
                        HandlerThread trackThread = TrackHelper.handlerThread;
                        EventLogger.logEvent("event_wechat_clean_contact_page_close", null);
                    }
                    return;
            }
            // Any action code other than 0 or 1 reaches this line, and throw null raises a
            // NullPointerException.
            throw null;
        }
    }
}
