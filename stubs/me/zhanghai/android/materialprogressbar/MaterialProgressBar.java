// Stand-in for zhanghai's MaterialProgressBar: the framework ProgressBar.
package me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialProgressBar extends ProgressBar {

    /**
     * The mpb_ style attributes go unread here; the library reads them for its Material drawables.
     */
    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
