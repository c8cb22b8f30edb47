/*
 * Shows the activity_auth layout, then hands this activity to wo.a once the content view is set.
 */
package com.pellato.filmix.Views.WebView;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.internal.wo;

import ru.dalsanix.khd.aps.R;

public class Auth extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        wo.a(this);


    }

}
