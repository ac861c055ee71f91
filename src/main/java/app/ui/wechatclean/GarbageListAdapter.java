/*
 * Feeds an ExpandableListView from two parallel lists. groups holds one GarbageGroup per header,
 * and the entry at the same index in children holds that group's GarbageItems. Observers replace
 * these lists wholesale and call notifyDataSetChanged; the adapter only reads them. Group rows
 * reuse CleanItemView and child rows reuse CleanExpandItemView. Each bind colours the size text
 * and check icon from the selected or checked flag.
 */
package app.ui.wechatclean;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.ui.fm.clean.CleanExpandItemView;
import com.jalritec.cleanapps.ui.fm.clean.CleanItemView;

import app.utils.SystemStateUtils;

import java.util.ArrayList;
import java.util.List;

public class GarbageListAdapter extends BaseExpandableListAdapter {

    public Context context;
    public List<GarbageGroup> groups = new ArrayList<>();
    /**
     * Indexed by group position, so once filled it needs an entry for every group the list asks
     * about.
     */
    public List<List<GarbageItem>> children = new ArrayList<>();

    public CheckListener callback;

    public GarbageListAdapter(Context context, CheckListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Until children arrive, every group reports zero children, so headers can be drawn before
        // any child lists exist.
        return children.isEmpty() ? 0 : children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions and are not stable, so the list does not follow rows across data
     * changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        // A recycled view is reused only when it is a CleanItemView; otherwise a new row is built.
        if (convertView instanceof CleanItemView) {
            view = convertView;
        } else {
            view = new CleanItemView(context);
        }
        CleanItemView cItemView = (CleanItemView) view;

        // A new listener is set on every bind, so a recycled row always reports the group position
        // it now shows.
        cItemView.setCheckClickListener(new SettingToggleListener(this, groupPosition));

        GarbageGroup group = groups.get(groupPosition);
        if (group.iconRes > 0) {
            cItemView.binding.ivIcon.setImageResource(group.iconRes);
        }
        if (!TextUtils.isEmpty(group.name)) {
            cItemView.binding.tvTitle.setText(group.name);
        }
        // Size text is written only in state 1. A selected group shows selectedSize and an
        // unselected one shows unselectedSize, e.g. selected with 2048 shows 2048 formatted. The
        // state also goes to the binding for the layout.
        if (group.state == 1) {
            long allSize = group.selected ? group.selectedSize : group.unselectedSize;
            cItemView.binding.tvSize.setText(SystemStateUtils.formatSize(allSize, false));
        }
        cItemView.binding.setState(group.state);
        if (group.selected) {
            cItemView.binding.tvSize.setTextColor(view.getResources().getColor(R.color.color_good_green));
            cItemView.binding.ivCheck.setImageResource(R.drawable.ic_check_normal);
        } else {
            cItemView.binding.ivCheck.setImageResource(R.drawable.ic_check_normality);
            cItemView.binding.tvSize.setTextColor(view.getResources().getColor(R.color.color_change_check_color));
        }
        //展开和关闭子item
        cItemView.binding.ivArrow.setImageResource(isExpanded && !children.isEmpty() ? R.drawable.ic_expand_open : R.drawable.ic_expand_close);

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        View view;
        if (convertView instanceof CleanExpandItemView) {
            view = convertView;
        } else {
            view = new CleanExpandItemView(context);
        }
        CleanExpandItemView cItemView = (CleanExpandItemView) view;
        GarbageItem item = children.get(groupPosition).get(childPosition);
        if (item.iconRes > 0) {
            cItemView.binding.ivIcon.setImageResource(item.iconRes);
        }
        if (!TextUtils.isEmpty(item.name)) {
            cItemView.binding.tvTitle.setText(item.name);
        }
        // The size text is set only when the formatted size is a non-empty string.
        if (!TextUtils.isEmpty(SystemStateUtils.formatSize(item.info.getTotalSize(), false))) {
            cItemView.binding.tvSize.setText(SystemStateUtils.formatSize(item.info.getTotalSize(), false));
        }
        // A drawable icon, when present, replaces the resource icon set above.
        if (item.icon != null) {
            cItemView.binding.ivIcon.setImageDrawable(item.icon);
        }
        // Checked rows show the normal check and grey size text. Unchecked rows use the other
        // check image and colour.
        cItemView.binding.ivCheck.setImageResource(item.checked ? R.drawable.ic_check_normal : R.drawable.ic_check_normality);
        cItemView.binding.tvSize.setTextColor(view.getResources().getColor(item.checked ? R.color.color_666666 : R.color
                .color_change_check_color));

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // A child counts as selectable only if its group has children, which needs that group's
        // children entry to exist.
        return children.get(groupPosition).size() > 0;
    }

    public interface CheckListener {
    }

}
