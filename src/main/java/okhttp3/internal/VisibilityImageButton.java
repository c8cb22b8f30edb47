/*
 * Image button that keeps the visibility last set through setVisibility apart from visibility
 * changed internally. setVisibility records its value as user-set; setVisibilityInternal with
 * fromUser false changes what is shown without touching that record, and getUserSetVisibility
 * returns it.
 */
package okhttp3.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {

    private int userVisibility;

    public VisibilityImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, /* defStyleAttr= */ 0);
    }

    public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Seeded from the view's visibility once super has applied the attributes, so the record
        // matches the initial state before any setter call.
        userVisibility = super.getVisibility();
    }

    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        // The view's real visibility is always updated, whether or not the change came from the
        // user.
        super.setVisibility(visibility);
        if (fromUser) {
            userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, /* fromUser= */ true);
    }
}
