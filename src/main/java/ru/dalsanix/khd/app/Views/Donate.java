/*
 * Shows a themed donation screen with a switch, an amount field and buttons that open web pages. A
 * value read through ie0.a is compared with 9 to decide whether the switch is shown, and ie0.b
 * stores that value plus one after each page-opening click and after each creation that keeps the
 * switch hidden. Checking the switch calls wb0.a and then restarts the package's launch activity.
 */
package ru.dalsanix.khd.app.Views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;

import okhttp3.internal.ie0;
import okhttp3.internal.lh0;
import okhttp3.internal.wb0;
import okhttp3.internal.z70;

import ru.dalsanix.khd.aps.R;

public class Donate extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme runs before super.onCreate so the layout inflates with it; White and Dark match
        // as substrings of the lh0.a value, Black only by case-insensitive equality, and any other
        // value keeps the default theme.
        if(lh0.a(this).contains("White")){
            setTheme(R.style.AppTheme);
        }else if(lh0.a(this).contains("Dark")){
            setTheme(R.style.AppDarkTheme_actionBar);
        }else if(lh0.a(this).equalsIgnoreCase("Black")){
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        // the screen is closed at once, the setup below still runs
        finish();
        D().t(true);
        setTitle(getString(R.string.help_to_project));
        SwitchCompat switchCompat = findViewById(R.id.switch1);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked)
                {
                    // After wb0.a, the package's launch intent starts with
                    // FLAG_ACTIVITY_CLEAR_TOP, so activities stacked above an existing instance of
                    // it are cleared; unchecking the switch does nothing.
                    wb0.a(Donate.this);
                    Intent mStartActivity = Donate.this.getBaseContext().getPackageManager().getLaunchIntentForPackage(Donate.this.getBaseContext().getPackageName());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Donate.this.startActivity(mStartActivity);
                }
            }
        });
        // the switch is shown only after the counter has passed 9
        if (ie0.a(this) > 9){
            switchCompat.setVisibility(View.VISIBLE);
        } else {
            switchCompat.setVisibility(View.GONE);
            // The value only rises while the switch is hidden, so it stops growing here: a stored
            // 9 keeps the switch hidden and becomes 10, and the next creation shows it.
            ie0.b(this,ie0.a(this)+1);
        }
    }

    public void on_ads_click(View view) {
        z70.a(Donate.this);

    }
    public void on_pp_click(View view) {
    }

    /**
     * Empty input and text that Integer.parseInt rejects both show the fill-all-fields toast, and
     * amounts under 10 show the minimum-amount toast; 10 or more leads to nothing further.
     */
    public void on_dn_click(View view) {
        try {
            String su = ((TextInputEditText) findViewById(R.id.donate_summ)).getText().toString().trim();
            if(su.length() == 0){
                Toast.makeText(Donate.this, "Заполните все поля",Toast.LENGTH_SHORT).show();
            } else {
                try {
                    if(Integer.parseInt(su) < 10){
                        Toast.makeText(Donate.this, "Сумма не можеть быть меньше 10",Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ignored){
                    Toast.makeText(Donate.this, "Заполните все поля",Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception ignored) {
            Toast.makeText(Donate.this, "Заполните все поля",Toast.LENGTH_SHORT).show();
        }

    }

    public void on_qiwi_click(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The page opens through any activity that handles ACTION_VIEW for this address with a
        // text/html type, and the counter rises only after startActivity returns.
        intent.setDataAndType(Uri.parse("http://null.su/cc"), "text/html");
        startActivity(intent);
        ie0.b(this,ie0.a(this)+1);
    }

    public void on_yandex_click(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("http://null.cc/donate"), "text/html");
        startActivity(intent);
        ie0.b(this,ie0.a(this)+1);
    }
}
