/*
 * Wraps an ad view in a frame sized from the first configured ad size and lays optional
 * JSON-described header and footer text bars over it. The constructor is private, so create() is
 * the only way to build one, and it registers the layout as its own global-layout and
 * scroll-changed listener. Both callbacks move the wrapped view up by the layout's window offset,
 * so the view's top stays at the window's top.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

public final class AdOverlayLayout extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    private final Context context;
    /**
     * Set in create() before the listeners are attached, because both callbacks move this view.
     */
    private View anchorView;

    private AdOverlayLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The dp value is cut to int before conversion, so 10.7 dp is converted as 10 dp.
     */
    private final int dpToPx(double d) {
        ClientEnvironment.ensureReady();
        return DisplayUtils.dpToPx(this.context, (int) d);
    }

    private final void addBar(JSONObject jSONObject, RelativeLayout relativeLayout, int i) {
        TextView textView = new TextView(this.context);
        // White text (-1) on opaque black (-16777216, which is 0xFF000000).
        textView.setTextColor(-1);
        textView.setBackgroundColor(-16777216);
        textView.setGravity(Gravity.CENTER);
        textView.setText(jSONObject.optString("text", ""));
        textView.setTextSize((float) jSONObject.optDouble("text_size", 11.0d));
        int dpToPx = dpToPx(jSONObject.optDouble("padding", 0.0d));
        textView.setPadding(0, dpToPx, 0, dpToPx);
        // Full parent width (-1 is MATCH_PARENT) and a height from the spec, 15 dp when the key is
        // absent; the same padding goes on top and bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, dpToPx(jSONObject.optDouble("height", 15.0d)));
        layoutParams.addRule(i);
        relativeLayout.addView(textView, layoutParams);
    }

    public static AdOverlayLayout create(Context context2, View view, AdConfig config) {
        AdOverlayLayout adOverlayLayout = new AdOverlayLayout(context2);
        if (!config.sizes.isEmpty()) {
            Resources resources = adOverlayLayout.context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    AdDimensions size = config.sizes.get(0);
                    // Scales dp by display density, e.g. 320x50 at density 2.0 gives 640x100 px;
                    // with no sizes, resources or metrics, no layout params are set.
                    adOverlayLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (((float) size.width) * displayMetrics.density), (int) (((float) size.height) * displayMetrics.density)));
                }
            }
        }
        adOverlayLayout.anchorView = view;
        adOverlayLayout.addView(view);
        AdRuntime.ensureInitialized();
        ViewTreeHelper.attachGlobalLayoutListener(adOverlayLayout, adOverlayLayout);
        AdRuntime.ensureInitialized();
        ViewTreeHelper.attachScrollChangedListener(adOverlayLayout, adOverlayLayout);
        JSONObject jSONObject = config.overlaySpec;
        RelativeLayout relativeLayout = new RelativeLayout(adOverlayLayout.context);
        JSONObject optJSONObject = jSONObject.optJSONObject("header");
        if (optJSONObject != null) {
            // Rule 10 is RelativeLayout.ALIGN_PARENT_TOP and 12 below is ALIGN_PARENT_BOTTOM, so
            // header and footer sit at opposite edges.
            adOverlayLayout.addBar(optJSONObject, relativeLayout, 10);
        }
        JSONObject optJSONObject2 = jSONObject.optJSONObject("footer");
        if (optJSONObject2 != null) {
            adOverlayLayout.addBar(optJSONObject2, relativeLayout, 12);
        }
        adOverlayLayout.addView(relativeLayout);
        return adOverlayLayout;
    }

    @Override
    public final void onGlobalLayout() {
        int[] iArr = new int[2];
        getLocationInWindow(iArr);
        // If the layout sits at window y = 300, the anchor gets Y = -300, which puts its top at
        // the window's top.
        this.anchorView.setY((float) (-iArr[1]));
    }

    @Override
    public final void onScrollChanged() {
        int[] iArr = new int[2];
        getLocationInWindow(iArr);
        this.anchorView.setY((float) (-iArr[1]));
    }
}
