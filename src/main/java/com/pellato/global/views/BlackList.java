/*
 * Shows the stored blacklist as a two-line list and lets the user remove entries one at a time,
 * several at once through a multi-select action mode, or all at once from the options menu.
 * KinoBlacklistDb is the only store: each removal path calls it and then reloadFavs, which
 * re-reads the entries as JSON strings and rebuilds the adapter in the same order, so a row's
 * position indexes favsJson. onStart reloads each time the screen becomes visible. The selection
 * state lives in static fields that the action-mode callbacks fill and the removal dialog reads
 * later.
 */
package com.pellato.global.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.internal.ct;
import okhttp3.internal.KinoBlacklistDb;
import okhttp3.internal.kd;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;

import org.json.JSONException;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class BlackList extends AppCompatActivity {

    /**
     * Raw JSON strings from KinoBlacklistDb, each expected to hold "id" and "title"; adapter rows
     * are built in this array's order, so a row position is used directly as an index here.
     */
    private String[] favsJson;

    private ListView listView;
    private RelativeLayout emptyBox;

    /**
     * checkedCount counts rows selected in the current action mode and totalCount is the entry
     * count set by reloadFavs; together they form the mode title, e.g. 2 of 5 gives "2/5".
     */
    private static Integer checkedCount = 0, totalCount = 0;
    /**
     * Reset when an action mode starts but not when it ends, so the positions survive until the
     * removal dialog is answered.
     */
    private static ArrayList<Integer> checkedPositions;

    /**
     * The confirmation text gets checkedCount, and on confirm each checked entry is removed by its
     * "id" and the list is reloaded. The dialog callback runs after onActionItemClicked has
     * already finished the mode, so it relies on checkedPositions being kept after the mode ends.
     */
    private void removeSelectedFavs() {
        new ct.e(BlackList.this)
                .M(R.string.multi_remove_items)
                .k(String.format(getString(R.string.multi_remove_items_text), checkedCount))
                .z(R.string.mw_cancel)
                .G(R.string.remove)
                .F(new ct.n() {
                    @Override
                    public void a(ct dialog, kd which) {
                        try {
                            // Positions are read from favsJson as it was before reloading; an
                            // exception stops the loop, leaving earlier entries removed and
                            // skipping reloadFavs.
                            for (int i = 0; i < checkedPositions.size(); i++) {
                                JSONObject jsonObject = new JSONObject(favsJson[checkedPositions.get(i)]);
                                KinoBlacklistDb.removeFromBlacklist(jsonObject.getString("id"));
                            }
                            reloadFavs();
                        } catch (Exception ignored) {

                        }
                    }
                }).L();
    }

    /**
     * Re-reads the store, updates totalCount and the title, and rebuilds the adapter with a
     * "title" line and a catalog line per entry; the empty box shows for a null result, zero
     * entries or any unparsable entry.
     */
    private void reloadFavs() {
        favsJson = KinoBlacklistDb.getBlacklist();
        if (favsJson != null) {
            totalCount = favsJson.length;
            D().C(String.format(getString(R.string.favs_count), totalCount));
            try {
                if (favsJson.length > 0) {
                    SimpleAdapter adapter;
                    List<Map<String, String>> data = new ArrayList<Map<String, String>>();
                    for (String aFavsJson : favsJson) {
                        JSONObject favObject = new JSONObject(aFavsJson);
                        // the id prefix tells which catalog the entry came from
                        String catalog = favObject.getString("id").startsWith("f") ? "Filmix" : favObject.getString("id").startsWith("r") ? "Rezka" : "Other";
                        Map<String, String> map = new HashMap<>(2);
                        map.put("title", favObject.getString("title"));
                        map.put("catalog", catalog);
                        data.add(map);
                    }
                    adapter = new SimpleAdapter(this, data, android.R.layout.simple_list_item_2, new String[]{"title", "catalog"}, new int[]{android.R.id.text1, android.R.id.text2});
                    listView.setAdapter(adapter);
                    emptyBox.setVisibility(View.GONE);
                } else {
                    emptyBox.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // One bad entry, e.g. one missing "title", makes the whole list show as empty,
                // since the adapter is only set after every entry parses.
                emptyBox.setVisibility(View.VISIBLE);
            }
        } else {
            listView.setAdapter(null);
            emptyBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean J() {
        finish();
        return super.J();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so inflated views use
        // it; "White" and "Dark" match anywhere in the string, "Black" only as the whole string in
        // any case, and no match keeps the default theme.
        if (lh0.a(this).contains("White")) setTheme(R.style.AppTheme);
        else if (lh0.a(this).contains("Dark")) setTheme(R.style.AppDarkTheme_actionBar);
        else if (lh0.a(this).equalsIgnoreCase("Black")) setTheme(R.style.AppBlackTheme_actionBar);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        setTitle(R.string.blacl_list);
        D().t(true);
        favsJson = KinoBlacklistDb.getBlacklist();
        checkedPositions = new ArrayList<>();

        listView = findViewById(R.id.bl_list_view);
        // In this mode a long press starts the action mode handled by the listener below.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setItemsCanFocus(true);
        listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                if (checked) {
                    checkedPositions.add(position);
                    checkedCount++;
                } else {
                    // indexOf gives the index of the stored position, and remove(int) then removes
                    // by that index; passing position itself would remove the element at that
                    // index instead of that value.
                    checkedPositions.remove(checkedPositions.indexOf(position));
                    checkedCount--;
                }
                mode.setTitle(String.format("%d/%d", checkedCount, totalCount));
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // A new selection starts from zero and an empty list.
                checkedCount = 0;
                checkedPositions = new ArrayList<>();
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.favs_menu, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False tells the framework the menu was not changed after creation.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.selected_favs_remove) {
                    removeSelectedFavs();
                    mode.finish();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // favsJson[position] matches the tapped row because both come from the same
                    // reload; b is final so the dialog callback can use it.
                    final JSONObject b = new JSONObject(favsJson[position]);
                    new d.a(BlackList.this).i(String.format("Удалить \"%s\" из чёрного списка?", b.getString("title"))).q(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                KinoBlacklistDb.removeFromBlacklist(b.getString("id"));
                                reloadFavs();
                            } catch (JSONException ignored) {

                            }
                        }
                    }).l(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).w();
                } catch (Exception ignored) {

                }
            }
        });
        // Looked up last, which still works because reloadFavs first runs from onStart, after
        // onCreate has finished.
        emptyBox = findViewById(R.id.bl_emptybox);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filmix_favs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clears the whole blacklist only after the yes button is confirmed, then reloads to show
        // the empty box.
        if (item.getItemId() == R.id.favs_clear) {
            new ct.e(this)
                    .i(R.string.clear_all_favs)
                    .z(R.string.yes)
                    .B(R.string.no)
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            KinoBlacklistDb.clearBlacklist();
                            reloadFavs();
                        }
                    })
                    .L();
        }
        // Returns the superclass result even when favs_clear was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading here picks up changes made while the screen was hidden.
        reloadFavs();
        mu.e(this);
    }
}
