/*
 * Static helpers that screens call directly: sizes from display metrics, a visibility switch, an
 * alive check, and status-bar setup, where transparentStatusBar lets content draw under the bar
 * and fitStatusBar pads a view back out of it.
 */
package app.cleaner.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** View, screen and status-bar helpers. */
public final class Utils {
    private Utils() {
    }

    public static int getScreenWidth() {
        // Reads the system's display metrics rather than a window's, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float dp2px(Context context, float dp) {
        // density is pixels per dp, e.g. 16 dp at density 2.75 gives 44.0 px; the result is not
        // rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isActivityAlive(Activity activity) {
        // null, finishing and destroyed all give false.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void setVisible(View view, boolean visible) {
        // Hiding uses GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Lets the content draw under a transparent status bar. */
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // ORs into the current flags, so other UI flags stay as they were.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark status-bar icons on a light background when light is true. */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Clearing uses AND NOT, which turns off only the light flag and keeps the rest.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Moves the view's content below a status bar that it is drawn under. */
    public static void fitStatusBar(View view) {
        Resources res = view.getResources();
        // If the platform dimen isn't found the id is 0, the height is 0 and no padding is added.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        // Adds to the current top padding, so each call adds the height again; call it once per
        // view.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
