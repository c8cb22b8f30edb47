/*
 * Builds a settings screen where each control loads a saved value from a preferences helper and
 * writes the user's changes back through the matching setter. onCreate applies a theme, inflates
 * the layout, restores each control's selection and attaches listeners. The video format appears
 * twice, in a radio group and in a spinner, and both write the same th0 value. The player and cast
 * player lists come from VideoPlayerApps.a and a6.a, and the static playerNames list is shared
 * with the player listener. onStart refreshes the enabled services text, and the public methods
 * taking a View handle the two switches, the skip-seconds input dialog and the launch of
 * ServicesSetting.
 */
package net.pellato.Views.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.pellato.filmix.Views.Others.ServicesSetting;

import java.util.ArrayList;

import okhttp3.internal.a6;
import okhttp3.internal.CastPlayerPrefs;
import okhttp3.internal.ct;
import okhttp3.internal.TrailerServicePrefs;
import okhttp3.internal.MoonwalkSourcePrefs;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.na0;
import okhttp3.internal.pe0;
import okhttp3.internal.ExternalPlayerPrefs;
import okhttp3.internal.rg0;
import okhttp3.internal.VideoPlayerApps;
import okhttp3.internal.QualityModePrefs;
import okhttp3.internal.th0;
import okhttp3.internal.PreferredSourcePrefs;

import ru.dalsanix.khd.aps.R;

public class settings_3 extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of this activity. Each onCreate replaces it, and
     * the player listener reads it when an item is picked, so the listener sees the latest list.
     */
    private static ArrayList<String> playerNames;

    Spinner sourcesSpinner;
    Spinner playerSpinner;
    Spinner qualitySpinner;
    Spinner trailerServiceSpinner;
    Spinner castPlayerSpinner;
    /**
     * onStart writes to this field, so onCreate must assign it before onStart runs.
     */
    TextView enabledServicesText;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it. "White" and "Dark" match anywhere in the string, while "Black" must be the
        // whole string, ignoring case. A value that matches none of them keeps the default theme.
        if (lh0.a(settings_3.this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(settings_3.this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(settings_3.this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_3);
        getSupportActionBar().setTitle(getResources().getStringArray(R.array.settings_list)[2]);
        setTitle(R.string.settings);

        SwitchCompat playlist_disabler = findViewById(R.id.playlist_disabler);
        // Both switches show the saved boolean, and on_playlist_disable and on_services_disabler
        // write it back.
        playlist_disabler.setChecked(pe0.a(settings_3.this));

        enabledServicesText = findViewById(R.id.enabled_services);

        SwitchCompat services_disabler = findViewById(R.id.services_disabler);
        services_disabler.setChecked(rg0.a(settings_3.this));
        playerNames = new ArrayList<>();

        playerNames = VideoPlayerApps.a(settings_3.this);

        TextView auto_skip_player_sec = findViewById(R.id.auto_skip_player_sec);

        // A stored "0" shows the disabled text. Any other value is shown with the seconds suffix,
        // so "15" becomes "15 сек.". The dialog callback below repeats this rule.
        if (na0.a(settings_3.this).equals("0")) {
            auto_skip_player_sec.setText(R.string.disabled);
        } else {
            auto_skip_player_sec.setText(String.format("%s сек.", na0.a(settings_3.this)));
        }

        RadioGroup video_format_radio = findViewById(R.id.video_format_radio);

        // Any radio id other than video_mp4 saves "hls".
        video_format_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.video_mp4) {
                    th0.b(settings_3.this, "mp4");
                } else {
                    th0.b(settings_3.this, "hls");
                }
            }
        });
        Spinner video_format_spinner = findViewById(R.id.video_format_spinner);
        video_format_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is mp4, and every other position saves "hls".
                if (i == 0) {
                    th0.b(settings_3.this, "mp4");
                } else {
                    th0.b(settings_3.this, "hls");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only an exact "mp4" selects mp4, and any other stored value shows hls. The listeners are
        // already attached, so check and setSelection may fire them and rewrite the same value.
        if (th0.a(settings_3.this).equals("mp4")) {
            video_format_radio.check(R.id.video_mp4);
            video_format_spinner.setSelection(0);
        } else {
            video_format_radio.check(R.id.video_hls);
            video_format_spinner.setSelection(1);
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, playerNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        playerSpinner = findViewById(R.id.new_s_player);
        playerSpinner.setAdapter(adapter);
        // VideoPlayerApps.b supplies the row of the saved player within playerNames.
        playerSpinner.setSelection(VideoPlayerApps.b(playerNames, settings_3.this));

        playerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list that backs the adapter, so the saved name matches
                // the row shown.
                String selected_player = playerNames.get(position);
                ExternalPlayerPrefs.b(settings_3.this, selected_player);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        sourcesSpinner = findViewById(R.id.new_s_sources);
        // Select the position of the saved source in the sources list
        switch (PreferredSourcePrefs.a(settings_3.this)) {
            // These indices must follow the order of R.array.new_video_sources, because the
            // listener saves the array entry at the chosen position. For example, "Rezka" selects
            // 19, and choosing row 19 saves entry 19 back. A value that matches no case leaves the
            // spinner at its initial position.
            case "Всегда спрашивать":
                sourcesSpinner.setSelection(0);
                break;
            case "Alloha":
                sourcesSpinner.setSelection(1);
                break;
            case "Anidub":
                sourcesSpinner.setSelection(2);
                break;
            case "Animedia":
                sourcesSpinner.setSelection(3);
                break;
            case "Animevost":
                sourcesSpinner.setSelection(4);
                break;
            case "Cdnmovies":
                sourcesSpinner.setSelection(5);
                break;
            case "Filmix":
                sourcesSpinner.setSelection(6);
                break;
            case "FilmixEx":
                sourcesSpinner.setSelection(7);
                break;
            case "Filmozavr":
                sourcesSpinner.setSelection(8);
                break;
            case "Filmux":
                sourcesSpinner.setSelection(9);
                break;
            case "Imovies":
                sourcesSpinner.setSelection(10);
                break;
            case "Kinobase":
                sourcesSpinner.setSelection(11);
                break;
            case "Kinogo":
                sourcesSpinner.setSelection(12);
                break;
            case "Kinolive":
                sourcesSpinner.setSelection(13);
                break;
            case "Kinopub":
                sourcesSpinner.setSelection(14);
                break;
            case "Kodik":
                sourcesSpinner.setSelection(15);
                break;
            case "Lookbase":
                sourcesSpinner.setSelection(16);
                break;
            case "Makrohd":
                sourcesSpinner.setSelection(17);
                break;
            case "Namba":
                sourcesSpinner.setSelection(18);
                break;
            case "Rezka":
                sourcesSpinner.setSelection(19);
                break;
            case "Seasonvar":
                sourcesSpinner.setSelection(20);
                break;
            case "Tortuga":
                sourcesSpinner.setSelection(21);
                break;
            case "Ingfilm":
                sourcesSpinner.setSelection(22);
                break;
            case "Videocdn":
                sourcesSpinner.setSelection(23);
                break;
            case "Videoframe":
                sourcesSpinner.setSelection(24);
                break;
            case "Zombie":
                sourcesSpinner.setSelection(25);
                break;
            case "Zona":
                sourcesSpinner.setSelection(26);
                break;
        }
        sourcesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The saved string is the array entry itself, so the switch above can map it back
                // to the same row next time.
                String selected_source = getResources().getStringArray(R.array.new_video_sources)[position];
                PreferredSourcePrefs.b(settings_3.this, selected_source);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        qualitySpinner = findViewById(R.id.new_qualtys);
        // Quality is stored as a string holding a row number. For example, "2" is parsed to 2 and
        // selects the third row. The listener saves the selected item id as a string, and this
        // line reads it back.
        int selected_quality = Integer.parseInt(QualityModePrefs.a(settings_3.this));
        qualitySpinner.setSelection(selected_quality);
        qualitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selected_quality = Long.toString(qualitySpinner.getSelectedItemId());
                QualityModePrefs.b(settings_3.this, selected_quality);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        trailerServiceSpinner = findViewById(R.id.new_trailer_service);
        // The trailer service is stored as a plain int row index, so no conversion is needed in
        // either direction.
        int searchMode = TrailerServicePrefs.a(settings_3.this);
        trailerServiceSpinner.setSelection(searchMode);
        trailerServiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TrailerServicePrefs.b(settings_3.this, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        castPlayerSpinner = findViewById(R.id.new_cast_player);

        // Without any cast players only a placeholder entry is shown
        if (a6.a(settings_3.this).size() < 1) {
            String[] temp = {getString(R.string.cast_player_not_choosed)};

            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, temp);

            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // In this branch the placeholder is the only row, and the size check below attaches no
            // listener, so nothing is ever saved from it.
            castPlayerSpinner.setAdapter(adapter2);

        } else {


            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, a6.a(settings_3.this));

            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            castPlayerSpinner.setAdapter(adapter2);

            // "no" means no cast player has been saved, so the search is skipped. Each name is
            // compared with the saved one, and a later match overrides an earlier one. If nothing
            // matches, the spinner stays on its first row. Each step calls a6.a again.
            if (!CastPlayerPrefs.a(settings_3.this).equals("no")) {
                for (int i = 0; i < a6.a(settings_3.this).size(); i++) {
                    if (CastPlayerPrefs.a(settings_3.this).equals(a6.a(settings_3.this).get(i))) {
                        castPlayerSpinner.setSelection(i);
                    }
                }
            }

        }


        // This is the same condition as the else branch above, so the listener is attached only
        // when the adapter holds real cast player names.
        if (a6.a(settings_3.this).size() > 0) {
            castPlayerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // i indexes a fresh a6.a list, which matches the adapter only while that list
                    // keeps the same order.
                    CastPlayerPrefs.b(settings_3.this, a6.a(settings_3.this).get(i));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        Spinner moonwalk_source = findViewById(R.id.moonwalk_source);
        moonwalk_source.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                MoonwalkSourcePrefs.b(settings_3.this, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The selection is restored after the listener is attached, so MoonwalkSourcePrefs.b receives the saved
        // index again.
        moonwalk_source.setSelection(MoonwalkSourcePrefs.a(settings_3.this));

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, for example after returning
        // from ServicesSetting, so the text reflects changes made there. mu.e is called before the
        // text is read.
        mu.e(settings_3.this);
        enabledServicesText.setText(ServicesSetting.activeServicesList(settings_3.this));
    }

    public void on_player_skipper(View v) {
        // The current na0 value is passed to o as the starting text, and the callback receives
        // what the user entered.
        new ct.e(settings_3.this)
                .M(R.string.mx_vlc)
                .p(2)
                .o(getString(R.string._0_auto), na0.a(settings_3.this), false, new ct.h() {
                    @Override
                    public void a(ct dialog, CharSequence input) {

                        // Drop a single leading zero
                        if (input.length() > 1) {
                            // Only one zero is removed: "05" becomes "5" and "007" becomes "07". A
                            // lone "0" is kept by the length check, and empty input stays empty.
                            if (input.toString().startsWith("0")) {
                                input = input.toString().substring(1);
                            }
                        }

                        // The trimmed text is saved, then the label is updated with the same rule
                        // as onCreate. For example, "00" is trimmed to "0" and shows the disabled
                        // text.
                        na0.b(settings_3.this, input.toString());
                        TextView auto_skip_player_sec = settings_3.this.findViewById(R.id.auto_skip_player_sec);

                        if (input.toString().equals("0")) {
                            auto_skip_player_sec.setText(R.string.disabled);
                        } else {
                            auto_skip_player_sec.setText(String.format("%s сек.", input));
                        }

                    }
                })
                .L();
    }


    public void on_playlist_disable(View v) {
        // v is cast to SwitchCompat, and isChecked reports the state after the user's toggle,
        // which is saved as is.
        SwitchCompat view = (SwitchCompat) v;
        pe0.b(settings_3.this, view.isChecked());
    }

    public void on_services_disabler(View v) {
        // This works the same way as on_playlist_disable but writes through rg0. The text showing
        // the enabled services is refreshed in onStart, not here.
        SwitchCompat view = (SwitchCompat) v;
        rg0.b(settings_3.this, view.isChecked());
    }

    public void on_services_settings_clicked(View v) {
        // This opens ServicesSetting. When the user returns, onStart refreshes the enabled
        // services text.
        startActivity(new Intent(settings_3.this, ServicesSetting.class));
    }
}
