/*
 * Settings screen with three controls: a kids mode switch, an age-6 switch and a PIN field. Each
 * one starts from the stored value and writes back through its prefs class on every change, with
 * no save step.
 */
package com.pellato.filmix.Views.Others;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;

import okhttp3.internal.KidsControlPrefs;
import okhttp3.internal.KidsPinPrefs;
import okhttp3.internal.KidsModePrefs;
import okhttp3.internal.lh0;

import ru.dalsanix.khd.aps.R;

/**
 * Kids mode: SplashScreen asks for the PIN at start while kids mode (KidsModePrefs) and the age flag
 * (KidsControlPrefs) are both on. Each control writes its value as soon as it changes.
 */
public class KidsControlSettings extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Chooses the theme from the text lh0.a returns, before super.onCreate: containing
        // "White", containing "Dark", or exactly "Black" ignoring case; any other text keeps the
        // default.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_control_settings);
        setTitle(R.string.settings);
        // The subtitle is entry 6 of the settings_list array, so this screen must stay at that
        // index in the array.
        getSupportActionBar().setSubtitle(getResources().getStringArray(R.array.settings_list)[6]);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SwitchCompat kidsMode = findViewById(R.id.kids_mode);
        // The stored state is set before the listener is attached, so loading it does not cause a
        // write.
        kidsMode.setChecked(KidsModePrefs.a(this));
        kidsMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KidsModePrefs.b(KidsControlSettings.this, isChecked);
            }
        });
        SwitchCompat age6 = findViewById(R.id.kids_age6);
        age6.setChecked(KidsControlPrefs.isKidsAge6());
        age6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The age flag is read and written statically, without the context that the other
                // two prefs calls take.
                KidsControlPrefs.setKidsAge6(isChecked);
            }
        });
        TextInputEditText pin = findViewById(R.id.kids_pin);
        pin.setText(KidsPinPrefs.a(this));
        pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saves on every keystroke, so a partly typed PIN is stored as it is, and clearing
                // the field stores an empty string.
                KidsPinPrefs.b(KidsControlSettings.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
