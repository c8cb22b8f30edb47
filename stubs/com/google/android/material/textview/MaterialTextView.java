// Stand-in for Material's MaterialTextView: the framework TextView.
package com.google.android.material.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MaterialTextView extends TextView {

    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
