package com.pellato.global.views;

import android.net.Uri;
import android.os.Parcelable;
import android.text.Html;

import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.cc;
import okhttp3.internal.VidApiSourcesAdapter;
import okhttp3.internal.mr0;
import okhttp3.internal.o50;
import okhttp3.internal.r70;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * Runs on the UI thread. It clears the videocdn tag, then adds one list entry for each key of the
 * "files" JSON embedded in the page.
 */
class ParseVideocdnFilesTask implements Runnable {
    final VideocdnFileCallback fileCallback;
    final r70 response;

    ParseVideocdnFilesTask(VideocdnFileCallback ths, r70 res) {
        fileCallback = ths;
        response = res;
    }

    @Override
    public void run() {
        fileCallback.search.api.markers = fileCallback.search.api.markers.replace("[videocdn]", "");
        fileCallback.search.api.updateLoadingState();
        // Any failure ends parsing without a message. Entries already added stay in the list.
        try {
            // The whole page is lowercased. Marks compared below must be lowercase, and the keys
            // and URLs taken from it come out lowercase.
            String resp = response.c().n().toLowerCase();
            final String startMark = "<input type=\"hidden\" id=\"files\" value=\"";
            // A "not found" page adds nothing. The marker was already cleared above.
            if (!resp.contains("<title>not found</title>")) {
                // Takes the value attribute of the hidden "files" input: the text after startMark
                // up to the next "\">".
                resp = resp.substring(resp.indexOf(startMark) + startMark.length());
                resp = resp.substring(0, resp.indexOf("\">"));
                // The attribute text is HTML-escaped, and unescaping it yields the JSON.
                resp = Html.fromHtml(resp).toString();
                JSONObject j = new JSONObject(resp);
                JSONArray names = j.names();

                for (int i = 0; i < names.length(); i++) {
                    String name = names.getString(i);
                    // The default title is the key plus a fixed suffix. A matching id in the
                    // bundled translations list replaces it, and the last match wins.
                    String title = name + " (Стандартный)";
                    JSONArray translations = new JSONArray(o50.a(fileCallback.search.api, R.raw.videocdn_translations));

                    for (int ii = 0; ii < translations.length(); ++ii) {
                        if (translations.getJSONObject(ii).getString("id").equals(name)) {
                            title = translations.getJSONObject(ii).getString("title");
                        }
                    }

                    resp = cc.a(j.getString(name));
                    // Only the last comma-separated entry is used. Its " or " parts are the
                    // candidate URLs, so "a or b" gives two.
                    String[] sources = resp.split(",");
                    sources = sources[sources.length - 1].split(" or ");
                    // Bracketed labels are stripped. The first candidate supplies the base URL.
                    String file = sources[0].replaceAll("\\[.*?\\]", "");

                    // Scheme-relative URLs get "http:" so that Uri.parse finds a path.
                    if (file.startsWith("//")) {
                        file = "http:" + file;
                    }

                    // strip the file name so other qualities can be appended to the base path
                    Uri fileUri = Uri.parse(file);
                    final String fileMatch = fileUri.getLastPathSegment();
                    file = file.replace(fileMatch, "");

                    JSONObject fObj = new JSONObject();
                    int i4 = sources.length;
                    int i5 = 0;

                    // Candidates only show which qualities exist. Each URL is rebuilt as base +
                    // "<quality>.mp4", so a quality seen twice keeps a single entry.
                    while (i5 < i4) {

                        resp = sources[i5];

                        if (resp.contains("240.mp4")) {
                            fObj.put("240", file + "240.mp4");
                        }

                        if (resp.contains("360.mp4")) {
                            fObj.put("360", file + "360.mp4");
                        }

                        if (resp.contains("480.mp4")) {
                            fObj.put("480", file + "480.mp4");
                        }

                        if (resp.contains("720.mp4")) {
                            fObj.put("720", file + "720.mp4");
                        }

                        if (resp.contains("1080.mp4")) {
                            fObj.put("1080", file + "1080.mp4");
                        }

                        ++i5;
                    }

                    // Sources and names stay parallel and run from 240 up to 1080. q is built
                    // highest first, so 240 and 720 give "720p, 240p".
                    List<String> sourceList = new ArrayList();
                    List<String> nameList = new ArrayList();
                    String q = "";
                    if (fObj.has("240")) {
                        sourceList.add(fObj.getString("240"));
                        nameList.add(fileCallback.search.api.getString(R.string._240));
                        q = q + "240p";
                    }

                    if (fObj.has("360")) {
                        sourceList.add(fObj.getString("360"));
                        nameList.add(fileCallback.search.api.getString(R.string._360p));
                        q = "360p, " + q;
                    }

                    if (fObj.has("480")) {
                        sourceList.add(fObj.getString("480"));
                        nameList.add(fileCallback.search.api.getString(R.string._480p));
                        q = "480p, " + q;
                    }

                    if (fObj.has("720")) {
                        sourceList.add(fObj.getString("720"));
                        nameList.add(fileCallback.search.api.getString(R.string._720p));
                        q = "720p, " + q;
                    }

                    if (fObj.has("1080")) {
                        sourceList.add(fObj.getString("1080"));
                        nameList.add(fileCallback.search.api.getString(R.string._1080p));
                        q = "1080p, " + q;
                    }

                    // Without 240p, q ends in ", ". Trimming and then dropping the comma leaves,
                    // for example, "720p, 360p".
                    q = q.trim();

                    if (q.endsWith(",")) {
                        q = q.substring(0, q.length() - 1);
                    }

                    // source_list and maps are appended in step, one pair per key.
                    fileCallback.search.api.source_list.add(new mr0(fileCallback.fileId, true, null, String.format("%s / %s", fileCallback.search.api.russian_title, title), sourceList, nameList, null, null));
                    fileCallback.search.api.maps.add((new JSONObject()).put("title", title).put("subtitle", q).put("source", "Videocdn").put("id", fileCallback.fileId).put("add", "MP4").toString());
                    // setAdapter resets scrolling. Saving and restoring the list state keeps the
                    // user's position.
                    Parcelable listState = fileCallback.search.api.list.onSaveInstanceState();
                    fileCallback.search.api.list.setAdapter(new VidApiSourcesAdapter(fileCallback.search.api, fileCallback.search.api.maps));
                    fileCallback.search.api.list.onRestoreInstanceState(listState);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
