/*
 * Splits the total size into number and unit and writes them to two text views, so the header
 * shows the value and its unit separately.
 */
package app.ui.wechatclean;

import androidx.lifecycle.Observer;

import app.utils.SystemStateUtils;

public final class SizeTextObserver implements Observer {

    public final GarbageCleanFragment fragment;

    public SizeTextObserver(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Long value = (Long) o;
        // Index 0 is read as the number and index 1 as the unit, so the result needs at least two
        // parts.
        String[] size = SystemStateUtils.formatSizeParts(value, false);
        fragment.binding.tvSize.setText(size[0]);
        fragment.binding.tvUnit.setText(size[1]);
    }
}
