/*
 * Settings screen for video playback that fills each control with a stored value and attaches a
 * listener that saves any change straight back. onCreate first picks a theme from the lh0.a
 * string. It then sets up the format controls, the player, source, quality, trailer, cast and
 * moonwalk spinners, and the services switch. The video format appears twice, as a radio group and
 * as a spinner, and both write the same th0 values. onStart refreshes the enabled-services
 * summary, and the two public View handlers save the services switch and open ServicesSetting.
 */
package com.pellato.hdrezka.views.settings;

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
import okhttp3.internal.TrailerServicePrefs;
import okhttp3.internal.MoonwalkSourcePrefs;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.ExternalPlayerPrefs;
import okhttp3.internal.rg0;
import okhttp3.internal.VideoPlayerApps;
import okhttp3.internal.QualityModePrefs;
import okhttp3.internal.th0;
import okhttp3.internal.PreferredSourcePrefs;

import ru.dalsanix.khd.aps.R;

public class Videos extends AppCompatActivity {

  /**
   * Static, so every instance of this activity shares it, and each onCreate replaces it. The
   * player listener reads it by spinner position, so it must stay the same list that backs that
   * spinner's adapter.
   */
  private static ArrayList<String> playerList;
  Spinner playerSpinner;
  Spinner qualitySpinner;
  Spinner sourcesSpinner;
  Spinner trailerServiceSpinner;
  Spinner castPlayerSpinner;
  TextView enabledServices;

  /**
   * Finishes the activity and returns true without calling the superclass version.
   */
  public boolean J() {
    finish();
    return true;
  }

  protected void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate so that views inflated afterwards use it. "White" and
    // "Dark" match anywhere in the string, while "Black" must be the whole string, in any case. A
    // string that matches none of them leaves the theme unchanged.
    if (lh0.a(this).contains("White")) {
      setTheme(R.style.AppTheme);
    } else if (lh0.a(this).contains("Dark")) {
      setTheme(R.style.AppDarkTheme_actionBar);
    } else if (lh0.a(this).equalsIgnoreCase("Black")) {
      setTheme(R.style.AppBlackTheme_actionBar);
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_videos);
    D().C(getResources().getStringArray(R.array.settings_list)[2]);
    setTitle(R.string.settings);
    enabledServices = findViewById(R.id.enabled_services);
    SwitchCompat switchService = findViewById(R.id.services_disabler);
    // Restores the switch from rg0.a. Changes are saved by on_services_disabler, not by a listener
    // here.
    switchService.setChecked(rg0.a(this));
    RadioGroup videoFormatRadio = findViewById(R.id.video_format_radio);
    videoFormatRadio.setFocusable(true);
    // Any checked id other than video_mp4 saves "hls".
    videoFormatRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.video_mp4) {
          th0.b(Videos.this, "mp4");
        } else {
          th0.b(Videos.this, "hls");
        }
      }
    });
    Spinner videoFormatSpinner = findViewById(R.id.video_format_spinner);
    // Mirrors the radio group: position 0 saves "mp4" and any other position saves "hls", both
    // through th0.b.
    videoFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) {
          th0.b(Videos.this, "mp4");
        } else {
          th0.b(Videos.this, "hls");
        }
      }

      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    // Any stored value other than exactly "mp4" restores as HLS. RadioGroup.check also fires the
    // listener above, which writes the same value back.
    if (th0.a(this).equals("mp4")) {
      videoFormatRadio.check(R.id.video_mp4);
      videoFormatSpinner.setSelection(0);
    } else {
      videoFormatRadio.check(R.id.video_hls);
      videoFormatSpinner.setSelection(1);
    }
    playerList = new ArrayList();
    playerList = VideoPlayerApps.a(this);
    ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, playerList);
    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    playerSpinner = findViewById(R.id.new_s_player);
    playerSpinner.setAdapter(adapter2);
    // The index from VideoPlayerApps.b must be within playerList, or setSelection has nothing valid to select.
    playerSpinner.setSelection(VideoPlayerApps.b(playerList, this).intValue());
    // Saves the player name at the chosen position; for example, position 2 stores
    // playerList.get(2).
    playerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String key = (String) playerList.get(position);
        ExternalPlayerPrefs.b(Videos.this, key);
      }

      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    sourcesSpinner = findViewById(R.id.new_s_sources);
    String str = PreferredSourcePrefs.a(this);
    // Each stored name maps to a fixed spinner position. The listener below reads the name back
    // from R.array.new_video_sources by position, so these indexes must match that array's order.
    // An unknown name leaves the current selection unchanged.
    switch (str) {
      case "Kinogo":
        sourcesSpinner.setSelection(14);
        break;
      case "Lookbase":
        sourcesSpinner.setSelection(20);
        break;
      case "Makrohd":
        sourcesSpinner.setSelection(21);
        break;
      case "Ustore":
        sourcesSpinner.setSelection(27);
        break;
      case "Zombie":
        sourcesSpinner.setSelection(30);
        break;
      case "Animevost":
        sourcesSpinner.setSelection(4);
        break;
      case "Animedia":
        sourcesSpinner.setSelection(3);
        break;
      case "Imovies":
        sourcesSpinner.setSelection(11);
        break;
      case "Ingfilm":
        sourcesSpinner.setSelection(12);
        break;
      case "FilmixEx":
        sourcesSpinner.setSelection(9);
        break;
      case "Kinomonster":
        sourcesSpinner.setSelection(16);
        break;
      case "Cdnmovies":
        sourcesSpinner.setSelection(6);
        break;
      case "Kinobase":
        sourcesSpinner.setSelection(13);
        break;
      case "Kinolive":
        sourcesSpinner.setSelection(15);
        break;
      case "Seasonvar":
        sourcesSpinner.setSelection(25);
        break;
      case "Всегда спрашивать":
        sourcesSpinner.setSelection(0);
        break;
      case "Zona":
        sourcesSpinner.setSelection(31);
        break;
      case "Bazon":
        sourcesSpinner.setSelection(5);
        break;
      case "Kodik":
        sourcesSpinner.setSelection(19);
        break;
      case "Namba":
        sourcesSpinner.setSelection(23);
        break;
      case "Rezka":
        sourcesSpinner.setSelection(24);
        break;
      case "Movie60fps":
        sourcesSpinner.setSelection(22);
        break;
      case "Videoframe":
        sourcesSpinner.setSelection(29);
        break;
      case "Tortuga":
        sourcesSpinner.setSelection(26);
        break;
      case "Kinopub":
        sourcesSpinner.setSelection(17);
        break;
      case "Kinovhd":
        sourcesSpinner.setSelection(18);
        break;
      case "Videocdn":
        sourcesSpinner.setSelection(28);
        break;
      case "Alloha":
        sourcesSpinner.setSelection(1);
        break;
      case "Anidub":
        sourcesSpinner.setSelection(2);
        break;
      case "FanSerials":
        sourcesSpinner.setSelection(7);
        break;
      case "Filmix":
        sourcesSpinner.setSelection(8);
        break;
      case "Filmux":
        sourcesSpinner.setSelection(10);
        break;
      default:
        break;
    }

    sourcesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String name = Videos.this.getResources().getStringArray(R.array.new_video_sources)[position];
        PreferredSourcePrefs.b(Videos.this, name);
      }

      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    D().t(true);
    qualitySpinner = findViewById(R.id.new_qualtys);
    // The stored quality must be a decimal integer string, or Integer.parseInt throws
    // NumberFormatException and onCreate stops here.
    qualitySpinner.setSelection(Integer.parseInt(QualityModePrefs.a(this)));
    qualitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Saves the selected item's id as decimal text, the same form that the parseInt above
        // reads back.
        String quality = Long.toString(qualitySpinner.getSelectedItemId());
        QualityModePrefs.b(Videos.this, quality);
      }

      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    trailerServiceSpinner = findViewById(R.id.new_trailer_service);
    // The trailer service is stored as a plain position int, so restoring and saving need no
    // mapping.
    trailerServiceSpinner.setSelection(TrailerServicePrefs.a(this));
    trailerServiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TrailerServicePrefs.b(Videos.this, position);
      }

      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    castPlayerSpinner = findViewById(R.id.new_cast_player);
    // When a6.a has no entries, the spinner shows only a placeholder string. Because of the size
    // check below, it also gets no listener, so the placeholder is never saved.
    if (a6.a(this).size() < 1) {
      String[] items = {getString(R.string.cast_player_not_choosed)};
      ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      castPlayerSpinner.setAdapter(adapter);
    } else {
      ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, a6.a(this));
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      castPlayerSpinner.setAdapter(adapter);
      // The value "no" skips the search. Otherwise every entry equal to the stored name is
      // selected in turn, so the last match wins. A name that is not in the list leaves the
      // selection unchanged.
      if (!CastPlayerPrefs.a(this).equals("no")) {
        for (int i = 0; i < a6.a(this).size(); i++) {
          if (CastPlayerPrefs.a(this).equals(a6.a(this).get(i))) {
            castPlayerSpinner.setSelection(i);
          }
        }
      }
    }
    if (a6.a(this).size() > 0) {
      castPlayerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
          // Saves the a6.a entry at the chosen position, so this list must match the one given to
          // the adapter above.
          CastPlayerPrefs.b(Videos.this, (String) a6.a(Videos.this).get(i));
        }

        public void onNothingSelected(AdapterView<?> adapterView) {
        }
      });
    }
    Spinner moonwalk_source = findViewById(R.id.moonwalk_source);
    // Listener goes on before setSelection, so the restored position is immediately written back
    // through MoonwalkSourcePrefs.b.
    moonwalk_source.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        MoonwalkSourcePrefs.b(Videos.this, position);
      }

      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    moonwalk_source.setSelection(MoonwalkSourcePrefs.a(this));
  }

  public void onStart() {
    super.onStart();
    mu.e(this);
    // Rebuilt each time the activity becomes visible, so changes made in ServicesSetting show
    // after returning from it.
    enabledServices.setText(ServicesSetting.activeServicesList(this));
  }

  public void on_services_disabler(View view) {
    // The view must be a SwitchCompat, or the cast throws ClassCastException. Its checked state
    // goes to rg0.b, the value that onCreate reads back through rg0.a.
    rg0.b(this, ((SwitchCompat) view).isChecked());
  }

  public void on_services_settings_clicked(View view) {
    // After returning from ServicesSetting, onStart refreshes the enabledServices text.
    startActivity(new Intent(this, ServicesSetting.class));
  }
}
