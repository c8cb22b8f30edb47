package net.pellato.Views.Settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import okhttp3.internal.TextSizeSettings;
import okhttp3.internal.lh0;

import ru.dalsanix.khd.aps.R;

/**
 * Interface settings: the theme every screen reads (lh0) and the text size of the catalogue rows.
 */
public class settings_1 extends AppCompatActivity {

    /** Stored theme names, in the order of R.array.settings_themes. */
    private static final String[] THEMES = {"White", "Dark", "Black"};

    @Override
    public boolean J() {
        finish();
        return super.J();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        }
        else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        }
        else if (lh0.a(this).equalsIgnoreCase("Black")){
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_1);
        setTitle(R.string.settings);
        D().C(getResources().getStringArray(R.array.settings_list)[0]);
        D().t(true);

        Spinner theme = findViewById(R.id.settings_theme);
        // The same order of checks as the screens that read the theme.
        if (lh0.a(this).contains("White")) theme.setSelection(0);
        else if (lh0.a(this).contains("Dark")) theme.setSelection(1);
        else if (lh0.a(this).equalsIgnoreCase("Black")) theme.setSelection(2);
        theme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner also reports the shown theme when laid out; only a change is stored,
                // and this screen is built again in the new theme.
                if (!THEMES[i].equals(lh0.a(settings_1.this))) {
                    lh0.b(settings_1.this, THEMES[i]);
                    recreate();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        TextInputEditText textSize = findViewById(R.id.settings_text_size);
        textSize.setText(Integer.toString((int) TextSizeSettings.get(this)));
        textSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field keeps the stored size.
                if (s.length() > 0) {
                    try {
                        TextSizeSettings.set(settings_1.this, Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        // Text that is not a whole number keeps the stored size too.
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
