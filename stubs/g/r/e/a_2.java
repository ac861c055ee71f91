package g.r.e;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lbe.uniads.UniAds;

import java.util.Map;

/**
 * Stand-in for the ad SDK's native (express) ad (the SDK is not served): its view is a plain
 * placeholder whose "不感兴趣" control runs the loader's "tt_dislike_dialog" callback.
 */
public class a_2 implements UniAds {
    public final String placement;
    private final Map<String, Object> options;

    public a_2(String placement, Map<String, Object> options) {
        this.placement = placement;
        this.options = options;
    }

    public LinearLayout getAdsView(Context context) {
        LinearLayout view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setText("AD · " + placement);
        Button dislike = new Button(context);
        dislike.setText("不感兴趣");
        dislike.setOnClickListener(v -> {
            Object callback = options.get("tt_dislike_dialog");
            if (callback instanceof Runnable) {
                ((Runnable) callback).run();
            }
        });
        view.addView(label);
        view.addView(dislike);
        return view;
    }

    @Override
    public void recycle() {
    }
}
