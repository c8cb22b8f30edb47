/*
 * Shows the content settings sub-screen, where each control passes its new value to a b method
 * whenever it changes and is first set from the matching a method. Two text fields carry grid
 * column counts, switches carry on/off options, and spinners turn positions into strings through
 * string arrays or the navpath table. Side-menu tabs are handled as a comma-joined string of
 * entries from filmix_topbar_items_path: updateLeftMenuLabel lists the titles of the entries that
 * he0.c accepts, and on_left_menu_settings_clicked builds the new string. Changing the catalog
 * spinner or confirming the side-menu dialog relaunches the app and exits the process.
 */
package com.pellato.hdrezka.views.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.pellato.global.views.BlackList;

import java.util.ArrayList;

import okhttp3.internal.StartSectionPrefs;
import okhttp3.internal.ct;
import okhttp3.internal.he0;
import okhttp3.internal.jb0;
import okhttp3.internal.ka0;
import okhttp3.internal.kd;
import okhttp3.internal.lh0;
import okhttp3.internal.NotificationsPrefs;
import okhttp3.internal.mu;
import okhttp3.internal.StartPagePrefs;
import okhttp3.internal.BetaSearchPrefs;
import okhttp3.internal.RememberTranslationPrefs;
import okhttp3.internal.KeepSearchHistoryPrefs;
import okhttp3.internal.DisableQualityLabelPrefs;
import okhttp3.internal.sc0;
import okhttp3.internal.DisableImagesPrefs;
import okhttp3.internal.tc0;
import okhttp3.internal.te0;
import okhttp3.internal.HideCamripPrefs;
import okhttp3.internal.va0;

import ru.dalsanix.khd.aps.R;

public class Content extends AppCompatActivity {
    /**
     * Each of these two fields passes a parsed count on every edit, with an empty field passed as
     * 0.
     */
    TextInputEditText portraitColumnsInput;
    TextInputEditText landscapeColumnsInput;

    /**
     * Builds the text for left_menu_items from two parallel arrays, keeping a title when he0.c
     * returns true for the value at the same index. With the first and third values accepted, buf
     * grows to ", A, C"; the leading comma is cut and trim removes the space, giving "A, C". When
     * none is accepted the label is empty.
     */
    private void updateLeftMenuLabel(){
        TextView label = findViewById(R.id.left_menu_items);
        String[] left_menu_titles = this.getResources().getStringArray(R.array.filmix_topbar_items);
        String[] left_menu_values = this.getResources().getStringArray(R.array.filmix_topbar_items_path);
        String buf = "";
        for (int i = 0; i < left_menu_values.length; i++){
            if(he0.c(this, left_menu_values[i])) buf = buf+", "+left_menu_titles[i];
        }
        if(buf.startsWith(",")) buf = buf.substring(1);
        buf = buf.trim();
        label.setText(buf);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is picked before super.onCreate so the layout inflated below uses it, with the
        // same three tests as in Settings.
        if (lh0.a(this).contains("White")) setTheme(R.style.AppTheme);
        else if (lh0.a(this).contains("Dark"))
            setTheme(R.style.AppDarkTheme_actionBar);
        else if (lh0.a(this).equalsIgnoreCase("Black"))
            setTheme(R.style.AppBlackTheme_actionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_content);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Entry 1 of settings_list is the label of the row in Settings that opens this screen.
        getSupportActionBar().setSubtitle(getResources().getStringArray(R.array.settings_list)[1]);
        setTitle(R.string.settings);

        portraitColumnsInput = findViewById(R.id.settings_portrait_grid_columns);
        // The listener is attached before the field is filled, so the setText below fires
        // onTextChanged and passes the loaded value straight back.
        portraitColumnsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "4" passes 4, and clearing the field passes 0. Text that does not parse,
                // such as a lone "-" or a number beyond int range, throws and passes nothing.
                if (s.length() > 0) {
                    try {
                        sc0.b(Content.this, Integer.parseInt(s.toString()));
                    } catch (NumberFormatException ignored) {
                        // keeps the last stored value
                    }
                } else sc0.b(Content.this, 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A loaded 0 is shown as an empty field, the same state that passes 0 on edit, so the two
        // directions agree.
        int pc = sc0.a(this);
        if(pc == 0) portraitColumnsInput.setText("");
        else portraitColumnsInput.setText(Integer.toString(pc));

        landscapeColumnsInput = findViewById(R.id.settings_landscape_grid_columns);
        landscapeColumnsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rules as the portrait field, with the value passed to tc0.b instead.
                if (s.length() > 0) {
                    try {
                        tc0.b(Content.this, Integer.parseInt(s.toString()));
                    } catch (NumberFormatException ignored) {
                        // keeps the last stored value
                    }
                } else tc0.b(Content.this, 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        int lc = tc0.a(this);
        if(lc == 0) landscapeColumnsInput.setText("");
        else landscapeColumnsInput.setText(Integer.toString(lc));

        SwitchCompat disable_quality = findViewById(R.id.disable_quality);
        // Each switch gets its listener before setChecked, so when the loaded state differs from
        // the unchecked default, setChecked fires the listener and passes that state straight
        // back.
        disable_quality.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DisableQualityLabelPrefs.b(Content.this, isChecked);
            }
        });
        disable_quality.setChecked(DisableQualityLabelPrefs.a(this));
        SwitchCompat disable_rating_switch = findViewById(R.id.disable_rating_switch);
        disable_rating_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                te0.b(Content.this, isChecked);
            }
        });
        disable_rating_switch.setChecked(te0.a(this));
        SwitchCompat beta_search_btn = findViewById(R.id.beta_search_btn);
        beta_search_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BetaSearchPrefs.b(Content.this, isChecked);
            }
        });
        beta_search_btn.setChecked(BetaSearchPrefs.a(this));
        SwitchCompat new_camrip_button = findViewById(R.id.new_camrip_button);
        new_camrip_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HideCamripPrefs.b(Content.this, isChecked);
            }
        });
        new_camrip_button.setChecked(HideCamripPrefs.a(this));
        SwitchCompat disable_images_btn = findViewById(R.id.disable_images_btn);
        disable_images_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only this switch shows a toast on change, and because of the order above it also
                // appears on opening the screen when the loaded state is true.
                DisableImagesPrefs.b(Content.this, isChecked);
                Toast.makeText(Content.this, R.string.changes_work_after_restart, Toast.LENGTH_SHORT).show();
            }
        });
        disable_images_btn.setChecked(DisableImagesPrefs.a(this));
        SwitchCompat content_for_18 = findViewById(R.id.content_for_18);
        content_for_18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                va0.b(Content.this, isChecked);
            }
        });
        content_for_18.setChecked(va0.a(this));
        SwitchCompat search_history_setter = findViewById(R.id.search_history_setter);
        search_history_setter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeepSearchHistoryPrefs.b(Content.this, isChecked);
            }
        });
        search_history_setter.setChecked(KeepSearchHistoryPrefs.a(this));
        SwitchCompat notifications_toggle = findViewById(R.id.notifications_toggle);
        notifications_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                NotificationsPrefs.b(Content.this, isChecked);
            }
        });
        notifications_toggle.setChecked(NotificationsPrefs.a(this));
        Spinner new_list_items_type_setting = findViewById(R.id.new_list_items_type_setting);
        // The selected position indexes new_items_list_types_array, so the spinner's entries must
        // stay in the same order as that array.
        new_list_items_type_setting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String gl = getResources().getStringArray(R.array.new_items_list_types_array)[i];
                jb0.b(Content.this, gl);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Only two strings map back to a position; any other value leaves the spinner at position
        // 0, whose entry is passed to jb0.b once the spinner reports its initial selection.
        switch (jb0.a(this)) {
            case "Список":
                new_list_items_type_setting.setSelection(0);
                break;
            case "Сетка":
                new_list_items_type_setting.setSelection(1);
                break;
        }
        Spinner new_actions_onstart_settings = findViewById(R.id.on_start_actions);
        new_actions_onstart_settings.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is turned into a string through on_start_actions, and the switch
                // below turns six strings back into positions 0 to 5, so a value only round-trips
                // if the array holds these strings in this order.
                String gl = getResources().getStringArray(R.array.on_start_actions)[i];
                StartPagePrefs.b(Content.this, gl);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        switch (StartPagePrefs.a(this)) {
            case "Главную страницу":
                new_actions_onstart_settings.setSelection(0);
                break;
            case "Моих закладок":
                new_actions_onstart_settings.setSelection(1);
                break;
            case "Историю просмотров":
                new_actions_onstart_settings.setSelection(2);
                break;
            case "Rezka":
                new_actions_onstart_settings.setSelection(3);
                break;
            case "Торренты":
                new_actions_onstart_settings.setSelection(4);
                break;
            case "Моих подписок":
                new_actions_onstart_settings.setSelection(5);
                break;
        }
        // new_left_menu_settings
        String mi = he0.a(this);
        // A leading comma, as in the strings built for he0.e further down, is dropped first, so
        // ",a,b" splits into ["a", "b"] rather than starting with an empty entry.
        if(mi.startsWith(",")) mi = mi.substring(1);
        String[] menu_items = mi.split(",");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, menu_items);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        String[] navpath = {
                "nav_new_items", "nav_films",
                "nav_serials", "nav_cartoon",
                "nav_cartoon_series", "nav_anime",
                "nav_documentary", "nav_now",
                "nav_popular"
        };
        // start_page_setter
        Spinner start_page_setter = findViewById(R.id.new_topbar_items_settings);
        // The spinner position indexes navpath directly, so the spinner's entries must list these
        // nine sections in this order.
        start_page_setter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                StartSectionPrefs.b(Content.this, navpath[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // This switch is the inverse of navpath: each known value selects its own index. An
        // unknown value leaves position 0, so nav_new_items is passed back when the initial
        // selection is reported.
        switch (StartSectionPrefs.a(this)) {
            case "nav_new_items":
                start_page_setter.setSelection(0);
                break;
            case "nav_films":
                start_page_setter.setSelection(1);
                break;
            case "nav_serials":
                start_page_setter.setSelection(2);
                break;
            case "nav_cartoon":
                start_page_setter.setSelection(3);
                break;
            case "nav_cartoon_series":
                start_page_setter.setSelection(4);
                break;
            case "nav_anime":
                start_page_setter.setSelection(5);
                break;
            case "nav_documentary":
                start_page_setter.setSelection(6);
                break;
            case "nav_now":
                start_page_setter.setSelection(7);
                break;
            case "nav_popular":
                start_page_setter.setSelection(8);
                break;
        }

        SwitchCompat remember_trans_season = findViewById(R.id.remember_trans_season);
        remember_trans_season.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RememberTranslationPrefs.b(Content.this, isChecked);
            }
        });
        remember_trans_season.setChecked(RememberTranslationPrefs.a(this));
        // skips the selection event fired by the initial setSelection call
        final boolean[] ch = {false};
        Spinner rezka_catalog_setter = findViewById(R.id.rezka_catalog_settings);
        rezka_catalog_setter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The first selection event only sets the flag. Later picks pass 0 for position 0
                // and 2 for any other position, then restart the app.
                if(ch[0]) {
                    if(i == 0) {
                        ka0.b(Content.this, 0);
                        // Starting the launch intent with CLEAR_TASK and then calling System.exit
                        // ends this process, so the new catalog value takes effect on a fresh
                        // start.
                        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mStartActivity);
                        finish();
                        System.exit(0);
                    }else{
                        ka0.b(Content.this, 2);
                        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mStartActivity);
                        finish();
                        System.exit(0);
                    }
                } else {
                    ch[0] = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // On load any value other than 0 selects position 1, so a value of 2 set here comes back
        // as position 1.
        if(ka0.a(this) == 0) rezka_catalog_setter.setSelection(0);
        else rezka_catalog_setter.setSelection(1);

    }

    @Override
    public void onStart() {
        super.onStart();
        mu.e(this);
        // Rebuilding the label on every start also shows changes made while another screen was on
        // top.
        updateLeftMenuLabel();
    }

    public void on_black_list(View view) {
        Intent intent = new Intent(Content.this, BlackList.class);
        startActivity(intent);
    }
    /**
     * Collects the indices whose value he0.c accepts and passes them to the dialog with the
     * titles. A reported selection is joined into one string with a comma before each value, so
     * picking indices 0 and 2 gives ",v0,v2" for he0.e.
     */
    public void on_left_menu_settings_clicked(final View view){
        String[] left_menu_titles = this.getResources().getStringArray(R.array.filmix_topbar_items);
        String[] left_menu_values = this.getResources().getStringArray(R.array.filmix_topbar_items_path);
        // Starts as an empty array so the dialog still gets one if building the index list throws.
        Integer[] selectedItems = {};
        try{
            ArrayList<Integer> arr = new ArrayList<>();
            for (int i = 0; i < left_menu_values.length; i++){
                if(he0.c(this, left_menu_values[i])) arr.add(i);
            }
            selectedItems = new Integer[arr.size()];
            selectedItems = arr.toArray(selectedItems);
        } catch (Exception e){
            Log.e("SELECTED_INDICIES", e.getMessage()+" | ");
        }
        new ct.e(Content.this)
                .N("Вкладки бокового меню")
                .s(left_menu_titles)
                .a()
                .u(selectedItems, new ct.j() {
                    @Override
                    public boolean a(ct pd, Integer[] selectedItems, CharSequence[] items) {
                        // An empty selection passes nothing to he0.e, and the callback returns
                        // true in both cases.
                        if(selectedItems.length>0){
                            String set = "";
                            for(int x: selectedItems){
                                // Every value gets a comma in front, so the result always starts
                                // with one, which onCreate drops before splitting.
                                set = set+","+left_menu_values[x];
                            }
                            he0.e(Content.this, set);
                            updateLeftMenuLabel();
                        }
                        return true;
                    }
                })
                .e(false)
                .G(R.string.subscriptions_dialog_save_btn)
                .F(new ct.n() {
                    @Override
                    public void a(ct pd, kd which) {
                        // The check reads the first ten entries of left_menu_values, so that array
                        // needs at least ten. When he0.c accepts none of them, the toast is shown
                        // and ",news" is appended to the string from he0.a.
                        if(
                                !(
                                        he0.c(Content.this, left_menu_values[0]) |
                                        he0.c(Content.this, left_menu_values[1]) |
                                        he0.c(Content.this, left_menu_values[2]) |
                                        he0.c(Content.this, left_menu_values[3]) |
                                        he0.c(Content.this, left_menu_values[4]) |
                                        he0.c(Content.this, left_menu_values[5]) |
                                        he0.c(Content.this, left_menu_values[6]) |
                                        he0.c(Content.this, left_menu_values[7]) |
                                        he0.c(Content.this, left_menu_values[8]) |
                                        he0.c(Content.this, left_menu_values[9])
                                )
                        ){
                            Toast.makeText(Content.this, Content.this.getString(R.string.dont_disable_all_items), Toast.LENGTH_SHORT).show();
                            String set = he0.a(Content.this)+",news";
                            he0.e(Content.this, set);
                            updateLeftMenuLabel();
                        }
                        // The restart runs whether or not ",news" was added, so confirming this
                        // dialog always relaunches the app.
                        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mStartActivity);
                        finish();
                        System.exit(0);
                    }
                })
                .L();
    }
}
