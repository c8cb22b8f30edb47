package com.pellato.global.views;

import android.os.Parcelable;
import android.util.Log;

import com.pellato.global.helpers.Crypt;

import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.VidApiSourcesAdapter;
import okhttp3.internal.mr0;
import okhttp3.internal.r70;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * Turns the player page's inline eval script into one list entry, with a source for each
 * recognised quality label.
 */
class ParseBazonEvalTask implements Runnable {
    final BazonPlayerCallback playerCallback;
    final r70 response;

    ParseBazonEvalTask(BazonPlayerCallback ths, r70 res) {
        playerCallback = ths;
        response = res;
    }

    @Override
    public void run() {
        // The tag is cleared before parsing, so a failure below still leaves it cleared.
        playerCallback.searchTask.search.api.markers = playerCallback.searchTask.search.api.markers.replace("[bazon]", "");
        playerCallback.searchTask.search.api.updateLoadingState();
        String link = "";
        try {
            String res = response.c().n();
            Log.e("RES", res + " / ");
            final String startMark = "<script>eval";
            // Pages without the inline script add nothing.
            if (res.contains(startMark)) {
                // skip only the "<script>" tag so the payload keeps its leading "eval"
                res = res.substring(res.indexOf(startMark) + 8);
                // The payload ends at the first closing script tag after it.
                res = res.substring(0, res.indexOf("</script>"));
                Log.e("DDD", res);
                // The output is read as comma-separated items, each starting with a bracketed
                // quality label.
                res = Crypt.BzLoading(res, "");
                String q = "";
                // q lists qualities highest first, so 360p and 1080p give "1080p, 360p". A 240p
                // source gets a list slot but does not appear in q.
                if (res.contains("[360p]")) {
                    q = q + "360p";
                }

                if (res.contains("[480p]")) {
                    q = "480p, " + q;
                }

                if (res.contains("[720p]")) {
                    q = "720p, " + q;
                }

                if (res.contains("[1080p]")) {
                    q = "1080p, " + q;
                }

                if (res.contains("[2160p]")) {
                    q = "2160p, " + q;
                }

                // Without 360p, q ends in ", ". Trimming and cutting the comma leaves, for
                // example, "720p".
                q = q.trim();
                if (q.endsWith(",")) {
                    q = q.substring(0, q.length() - 1);
                }

                String[] items = res.split(",");
                List<String> sourceList = new ArrayList();
                List<String> nameList = new ArrayList();

                // Slots follow the order of the payload, not of quality. All bracketed labels are
                // stripped, leaving the URL, and names and sources stay parallel.
                for (String i : items) {
                    if (i.startsWith("[240p]")) {
                        nameList.add(playerCallback.searchTask.search.api.getString(R.string._240));
                        link = i.replaceAll("\\[.*?\\]", "");
                        sourceList.add(link);
                    }
                    if (i.startsWith("[360p]")) {
                        nameList.add(playerCallback.searchTask.search.api.getString(R.string._360p));
                        link = i.replaceAll("\\[.*?\\]", "");
                        sourceList.add(link);
                    }

                    if (i.startsWith("[480p]")) {
                        nameList.add(playerCallback.searchTask.search.api.getString(R.string._480p));
                        link = i.replaceAll("\\[.*?\\]", "");
                        sourceList.add(link);
                    }

                    if (i.startsWith("[720p]")) {
                        nameList.add(playerCallback.searchTask.search.api.getString(R.string._720p));
                        link = i.replaceAll("\\[.*?\\]", "");
                        sourceList.add(link);
                    }

                    if (i.startsWith("[1080p]")) {
                        nameList.add(playerCallback.searchTask.search.api.getString(R.string._1080p));
                        link = i.replaceAll("\\[.*?\\]", "");
                        sourceList.add(link);
                    }

                    if (i.startsWith("[2160p]")) {
                        nameList.add(playerCallback.searchTask.search.api.getString(R.string._2160p));
                        link = i.replaceAll("\\[.*?\\]", "");
                        sourceList.add(link);
                    }
                }

                // Nothing is added when no item carried a known label.
                if (sourceList.size() > 0) {
                    playerCallback.searchTask.search.api.source_list.add(new mr0(playerCallback.id, true, null, playerCallback.name, sourceList, nameList, playerCallback.url, "bazon"));
                    playerCallback.searchTask.search.api.maps.add((new JSONObject()).put("title", playerCallback.title).put("subtitle", q).put("add", playerCallback.add).put("source", "Bazon").put("id", playerCallback.id).toString());
                    // The list state is saved and restored around the adapter rebuild so the
                    // scroll position is kept.
                    Parcelable listState = playerCallback.searchTask.search.api.list.onSaveInstanceState();
                    playerCallback.searchTask.search.api.list.setAdapter(new VidApiSourcesAdapter(playerCallback.searchTask.search.api, playerCallback.searchTask.search.api.maps));
                    playerCallback.searchTask.search.api.list.onRestoreInstanceState(listState);
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed. A null message logs as "null / ".
            Log.e("BAZON", e.getMessage() + " / ");
        }
    }
}
