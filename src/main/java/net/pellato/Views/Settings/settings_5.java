/*
 * Shows notification settings. It applies the stored theme, shows the label for the stored sync
 * interval and binds a switch to NotificationsPrefs, calling NotificationSyncScheduler.a when the
 * switch is turned on and .b when it is turned off. The interval dialog maps list positions 0 to 5
 * to 15, 30, 60, 120, 240 and 480 minutes and saves the choice. It calls b and then a only while
 * notifications are enabled, and it relabels from the stored value when the dialog is dismissed.
 * The order of R.array.sync_times must match both minute mappings.
 */
package net.pellato.Views.Settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.internal.ct;
import okhttp3.internal.lh0;
import okhttp3.internal.NotificationsPrefs;
import okhttp3.internal.SyncIntervalPrefs;
import okhttp3.internal.NotificationSyncScheduler;

import ru.dalsanix.khd.aps.R;

public class settings_5 extends AppCompatActivity {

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
        setContentView(R.layout.activity_settings_5);
        setTitle(R.string.settings);
        D().B(R.string.notifications_subtitle);
        D().t(true);

        // Shows the label matching the stored sync interval in minutes
        TextView syncTime = findViewById(R.id.sync_time);
        String[] textList = getResources().getStringArray(R.array.sync_times);
        // A stored value outside these six cases leaves the label untouched. Example: 60 minutes
        // selects textList[2].
        switch (SyncIntervalPrefs.a(this)){
            case 15:
                syncTime.setText(textList[0]);
                break;
            case 30:
                syncTime.setText(textList[1]);
                break;
            case 60:
                syncTime.setText(textList[2]);
                break;
            case 120:
                syncTime.setText(textList[3]);
                break;
            case 240:
                syncTime.setText(textList[4]);
                break;
            case 480:
                syncTime.setText(textList[5]);
                break;
        }

        Switch enableNotifications = findViewById(R.id.notifications_enable_btn);
        // The listener is attached before setChecked. If the stored state differs from the
        // switch's initial state, it fires at once, writes the value again and calls NotificationSyncScheduler.
        enableNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                NotificationsPrefs.b(settings_5.this, isChecked);
                if (isChecked){
                    NotificationSyncScheduler.a(settings_5.this);
                }
                else {
                    NotificationSyncScheduler.b(settings_5.this);
                }
            }
        });
        enableNotifications.setChecked(NotificationsPrefs.a(this));
    }

    public void on_sync_time_clicked(View view) {
        new ct.e(this).M(R.string.sync_time).q(R.array.sync_times).t(new ct.i() {
            @Override
            public void a(ct dialog, View itemView, int position, CharSequence text) {
                // Starts at 15, so a position outside 0 to 5 stores 15 minutes. Example: position
                // 3 stores 120.
                int minutes = 15;
                switch (position){
                    case 0:
                        minutes = 15;
                        break;
                    case 1:
                        minutes = 30;
                        break;
                    case 2:
                        minutes = 60;
                        break;
                    case 3:
                        minutes = 120;
                        break;
                    case 4:
                        minutes = 240;
                        break;
                    case 5:
                        minutes = 480;
                        break;
                }
                SyncIntervalPrefs.b(settings_5.this, minutes);
                // Reschedule so the new interval takes effect
                if (NotificationsPrefs.a(settings_5.this)){
                    // Calls the same pair the switch uses, b and then a, so scheduling starts
                    // again under the new interval. While notifications are off, only the interval
                    // is saved.
                    NotificationSyncScheduler.b(settings_5.this);
                    NotificationSyncScheduler.a(settings_5.this);
                }
            }
        }).m(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Rereads the stored interval rather than using the tapped position, so the label
                // shows what was actually saved, even when the dialog closes without a choice.
                TextView syncTime = findViewById(R.id.sync_time);
                String[] textList = getResources().getStringArray(R.array.sync_times);
                switch (SyncIntervalPrefs.a(settings_5.this)){
                    case 15:
                        syncTime.setText(textList[0]);
                        break;
                    case 30:
                        syncTime.setText(textList[1]);
                        break;
                    case 60:
                        syncTime.setText(textList[2]);
                        break;
                    case 120:
                        syncTime.setText(textList[3]);
                        break;
                    case 240:
                        syncTime.setText(textList[4]);
                        break;
                    case 480:
                        syncTime.setText(textList[5]);
                        break;
                }
            }
        }).L();
    }
}
