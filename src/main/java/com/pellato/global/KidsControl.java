/*
 * Inflates the activity_kids_control layout as this activity's content and adds no behaviour
 * beyond the base activity.
 */
package com.pellato.global;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.dalsanix.khd.aps.R;

public class KidsControl extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_control);
    }
}
