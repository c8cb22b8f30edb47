/*
 * Sets up a list of video sources and runs source handlers chosen by name. onCreate dispatches
 * "kp", "kodik" and "kinokiwi"; of these, only the "kinokiwi" branch changes state, by building
 * searchUrl from the static title and year. Tapping a row parses the sourceList entry at that
 * position as JSON and logs its "service" and "url", or shows an error toast. The state lives in
 * static fields, which every instance shares.
 */
package com.pellato.filmix.Views;

import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class VideoSearch extends AppCompatActivity {
    ListView sourcesList;
    private static String searchTitle = "Revolution";
    private static String searchYear = "2012";
    private static String kpId;
    private static ArrayList<String> sourceList;
    private static String searchUrl = "http://www.kinokiwi.com/services/films/search_slr.php?term=";
    /**
     * Captures the initial searchUrl, so each rebuild starts from the same base and does not stack
     * queries when loadKinokiwi runs again.
     */
    private static final String SEARCH_URL_BASE = searchUrl;

    private void logEmptyKpId() {
        if (kpId == null) Log.e("hdgo_search_err", "KPID is empty, skipping;");
    }

    private void loadKinokiwi() {
        // For example, title "Revolution" and year "2012" append "Revolution 2012" to the base;
        // the space is not encoded here.
        searchUrl = SEARCH_URL_BASE + String.format("%s %s", searchTitle, searchYear);
        // Route the search request through the proxy
        searchUrl = searchUrl.replace("http://www.kinokiwi.com/", "http://proxy.example/proxy.php?http://www.kinokiwi.com/");
    }

    private void handleKp() {
    }

    private void handleKodik() {
    }

    private void handleMoonwalk() {
    }



    /**
     * An unknown name falls to the default branch and does nothing; "hdgo" only logs when kpId is
     * null.
     */
    private void dispatchSource(String sourceName) {
        switch (sourceName) {
            default:
                break;
            case "kp":
                handleKp();
                break;
            case "kodik":
                handleKodik();
                break;
            case "hdgo":
                logEmptyKpId();
                break;
            case "kinokiwi":
                loadKinokiwi();
                break;
            case "moonwalk":
                handleMoonwalk();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search);
        // permitAll lets StrictMode allow every operation on this thread for the rest of its run.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        sourcesList = findViewById(R.id.video_sources_list);
        sourcesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each entry must be a JSON object with "service" and "url". A missing key or
                // invalid JSON shows the error toast.
                String urlStr = sourceList.get(position);
                try {
                    JSONObject url = new JSONObject(urlStr);
                    Log.e(url.getString("service"), url.getString("url"));
                } catch (Exception ex) {
                    Toast.makeText(VideoSearch.this, R.string.video_sources_url_get_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        ArrayList<String> servicesList = new ArrayList<>();
        sourceList = new ArrayList<>();
        dispatchSource("kp");
        dispatchSource("kodik");
        dispatchSource("kinokiwi");
    }
}
