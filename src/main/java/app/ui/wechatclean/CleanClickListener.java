package app.ui.wechatclean;

import android.view.View;

public final class CleanClickListener implements View.OnClickListener {

    public final GarbageCleanFragment fragment;

    public CleanClickListener(GarbageCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        g.i.a.l.a_2.d(v);
        // cleanGarbage itself rejects an empty selection with a toast.
        fragment.cleanGarbage();
    }
}
