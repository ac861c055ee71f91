package app.ui.listener;

import android.view.View;

import com.jalritec.cleanapps.ui.activity.GameBoostActivity;

public final class GameBoostBackClickListener implements View.OnClickListener {
    public final GameBoostActivity activity;

    public GameBoostBackClickListener(GameBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        g.i.a.l.a_2.d(view);
        // The on-screen back button uses the activity's own back handling, the same path as the
        // system back key.
        activity.onBackPressed();
    }
}
