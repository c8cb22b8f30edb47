/*
 * Settings screen that shows one switch per entry of filmix_topbar_items and stores each switch's
 * state under the matching entry of filmix_topbar_items_path. onCreate picks a theme from lh0.a
 * and builds the rows, with checked states read from he0.c. on_left_menu_click writes the toggled
 * state through he0.d and turns the switch back on if that left the first ten paths all off. Each
 * switch's tag links a click back to its path.
 */
package com.pellato.global.views.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import okhttp3.internal.he0;
import okhttp3.internal.lh0;

import ru.dalsanix.khd.aps.R;

public class LeftMenuItems extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        // The checks run in order, so a value containing both White and Dark gets AppTheme. Black
        // must match exactly, ignoring case, and any other value sets no theme here.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        // setTheme comes before super.onCreate and setContentView, so the inflated views use the
        // chosen theme.
        super.onCreate(bundle);
        setContentView(R.layout.activity_left_menu_items);
        setTitle(R.string.settings);
        D().B(R.string.left_menu);
        D().t(true);
        String[] stringArray = getResources().getStringArray(R.array.filmix_topbar_items);
        String[] stringArray2 = getResources().getStringArray(R.array.filmix_topbar_items_path);
        LinearLayout linearLayout = findViewById(R.id.left_menu_items_list);
        // Clearing the container first leaves only the rows built below.
        linearLayout.removeAllViews();
        try {
            // Labels and paths pair by index. If the path array is shorter, the out-of-range
            // access is caught and logged, and the rows added so far stay.
            for (int i = 0; i < stringArray.length; i++) {
                View itemView = getLayoutInflater().inflate(R.layout.fragment_left_menu_settigns, null);
                SwitchCompat switchCompat = itemView.findViewById(R.id.left_menu_items_switch);
                switchCompat.setText(stringArray[i]);
                switchCompat.setTag(stringArray2[i]);
                switchCompat.setChecked(he0.c(this, stringArray2[i]));
                linearLayout.addView(itemView);
            }
        } catch (Exception e) {
            Log.e("UPDATE_TOR_HIS", e.getMessage() + " | ");
        }
    }

    public void on_left_menu_click(View view) {
        SwitchCompat switchCompat = (SwitchCompat) view;
        String path = switchCompat.getTag().toString();
        // The new state is stored before the check, so the check sees this switch's own change.
        he0.d(this, path, switchCompat.isChecked());
        String[] stringArray = getResources().getStringArray(R.array.filmix_topbar_items_path);
        // At least one menu item has to stay enabled
        if (!(he0.c(this, stringArray[0]) | he0.c(this, stringArray[1]) | he0.c(this, stringArray[2]) | he0.c(this, stringArray[3]) | he0.c(this, stringArray[4]) | he0.c(this, stringArray[5]) | he0.c(this, stringArray[6]) | he0.c(this, stringArray[7]) | he0.c(this, stringArray[8]) | he0.c(this, stringArray[9]))) {
            Toast.makeText(this, getString(R.string.dont_disable_all_items), Toast.LENGTH_SHORT).show();
            switchCompat.setChecked(true);
            // Storing the forced true value overwrites the false written above for this path.
            he0.d(this, path, switchCompat.isChecked());
        }
    }
}
