/*
 * Shows a chooser for a video source whose playlist arrives as a JSON string in the "u" extra. A
 * "data" object with "seasons" gets a season list and then an episode list in one ListView;
 * otherwise the movie branch opens a single iframe link or asks which translation to use. Each
 * picked link is passed as "u", with a display title as "t", to AllohaWeb. Static fields carry the
 * chosen season, episode and translation plus the progress key between the click listener, the
 * menu and the helper calls, and onCreate resets them before parsing. The saved season and
 * translation are read from ShowsDatabase under "alloha_" plus the "kp" extra, and watched
 * episodes are kept in PlaybackPositionDb.SeasonStore under the same key.
 */
package com.pellato.global.services;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.global.frameworks.App;
import com.pellato.global.widgets.AllohaWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.internal.ct;
import okhttp3.internal.SeasonsEpisodesAdapter;
import okhttp3.internal.ha0;
import okhttp3.internal.kd;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.ShowsDatabase;
import okhttp3.internal.PlaybackPositionDb;
import okhttp3.internal.RememberTranslationPrefs;
import okhttp3.internal.s0;
import okhttp3.internal.vs0;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class AllohaIframe extends AppCompatActivity {

    /**
     * The "seasons" object from the playlist, kept so the click listener can look up episodes by
     * season key after the list has switched views.
     */
    private JSONObject seasonsData;
    /**
     * One JSON string per season with title, subtitle and folder keys, the form
     * SeasonsEpisodesAdapter is given; reused when Back or Up returns from episodes to seasons.
     */
    private ArrayList<String> seasonItems;
    /**
     * Season names from the playlist, sorted by their digits; a list position indexes it, so a
     * saved season index only means something against this sorted order.
     */
    private ArrayList<String> seasonKeys;
    /**
     * Episode names of the open season sorted by their digits, looked up by the tapped position
     * while episodes are showing.
     */
    private ArrayList<String> episodeKeys;
    /**
     * Position of the open season in seasonKeys; it is also the season part of the watched-episode
     * keys, so marks follow the position rather than the season name.
     */
    private int seasonIndex;
    private ListView listView;
    /**
     * True while seasons are listed; the click listener, Back and Up all branch on it. It starts
     * false, so with no season list Back finishes at once.
     */
    private boolean showingSeasons;
    /**
     * Replaced by the "t" extra when a playlist is given; it becomes the action bar subtitle and
     * the base of the player title.
     */
    private String title = "TEST";
    /**
     * Key for watched marks; onCreate sets it equal to progressKey when the "u" extra is present.
     */
    private String checksKey = "0";
    /**
     * These static fields are shared by every instance of this screen, which is why onCreate
     * clears the saved and selected values before a new playlist is read. filmId comes from the
     * "fxid" extra and is only passed on to s0.a.
     */
    private static String filmId;
    private static String progressKey;
    private static String savedTranslation;
    private static Integer savedSeasonIndex;
    private static String selectedSeason;
    private static String selectedEpisode;
    private static String selectedTranslation;


    /**
     * Fewer than two entries in translation_iframe means no choice is offered and the top-level
     * iframe link opens straight away. Otherwise each entry's name and iframe are read in the same
     * loop, so a tapped index into voices matches links. Either way the screen finishes once
     * AllohaWeb starts, as a movie has no list to return to. Any missing key lands in the catch,
     * which only shows a toast and leaves the screen open.
     */
    private void loadMovie(JSONObject data) {
        try {
            JSONObject translationIframe = data.getJSONObject("translation_iframe");
            if (translationIframe.length() < 2) {
                String link = data.getString("iframe");
                Intent intent = new Intent(this, AllohaWeb.class);
                intent.putExtra("u", link);
                intent.putExtra("t", title);
                startActivity(intent);
                finish();
            } else {
                ArrayList<String> voices = new ArrayList<>();
                final ArrayList<String> links = new ArrayList<>();
                for (int i = 0; i < translationIframe.length(); i++) {
                    voices.add(translationIframe.getJSONObject(translationIframe.names().getString(i)).getString("name"));
                    links.add(translationIframe.getJSONObject(translationIframe.names().getString(i)).getString("iframe"));
                }
                final ct.e builder = new ct.e(this);
                builder.M(R.string.mw_choose_voice);
                builder.r(voices);
                builder.t(new ct.i() {
                    @Override
                    public void a(ct dialog, View itemView, int which, CharSequence text) {
                        // which is the tapped row, the same index into links as into voices.
                        String url = links.get(which);
                        Intent intent = new Intent(AllohaIframe.this, AllohaWeb.class);
                        intent.putExtra("u", url);
                        intent.putExtra("t", title);
                        startActivity(intent);
                        finish();
                    }
                }).L();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Не удлаось получить данные", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the season rows, then reopens the remembered season if there is one. A parse error
     * here, unlike in the click listener, also finishes the screen.
     */
    private void loadSeasons(JSONObject data) {
        try {
            seasonsData = data.getJSONObject("seasons");
            seasonKeys = new ArrayList<>();
            seasonItems = new ArrayList<>();
            for (int i = 0; i < seasonsData.length(); i++) {
                seasonKeys.add(seasonsData.names().getString(i));
                // For a season whose "season" field is "2" and which has 10 episodes, the row
                // reads "2 - Сезон" over "10 СЕРИЙ".
                String title = String.format("%s - Сезон", seasonsData.getJSONObject(seasonsData.names().getString(i)).getString("season"));
                String subtitle = String.format("%d СЕРИЙ", seasonsData.getJSONObject(seasonsData.names().getString(i)).getJSONObject("episodes").length());
                JSONObject item = new JSONObject()
                        .put("title", title)
                        .put("subtitle", subtitle)
                        .put("folder", true);
                seasonItems.add(item.toString());
            }
            // Keys are ordered by the number formed from their digits, so "10", "2", "1" become
            // "1", "2", "10" rather than string order. Keys without digits count as 0 and go
            // first, and Collections.sort is stable, so ties keep their order. A digit run too
            // long for an int makes parseInt throw, and the catch below closes the screen.
            Collections.sort(seasonKeys, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return extractNumber(lhs) - extractNumber(rhs);
                }

                private int extractNumber(String text) {
                    text = text.replaceAll("\\D", ""); // Удаляем все символы, кроме цифр
                    return text.isEmpty() ? 0 : Integer.parseInt(text); // Если цифр нет, возвращаем 0
                }
            });
            Collections.sort(seasonItems, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return extractNumber(lhs) - extractNumber(rhs);
                }

                // The row is parsed back from its JSON text so only the title is compared; the
                // episode count in the subtitle never affects the order. If parsing fails, the
                // whole string is used.
                private int extractNumber(String text) {
                    try {
                        JSONObject test= new JSONObject(text);
                        text = test.getString("title");
                    } catch (Exception ignored) {
                    }
                    text = text.replaceAll("\\D", ""); // Удаляем все символы, кроме цифр
                    return text.isEmpty() ? 0 : Integer.parseInt(text); // Если цифр нет, возвращаем 0
                }
            });

            setTitle(R.string.mw_choos_season);
            // Set before the automatic click below, because the listener reads it to treat that
            // click as a season pick.
            showingSeasons = true;
            SeasonsEpisodesAdapter adapter = new SeasonsEpisodesAdapter(this, seasonItems);
            listView.setAdapter(adapter);
            // The non-short-circuit & evaluates RememberTranslationPrefs.a(this) even when no season is saved. The
            // saved index points into the sorted list. performItemClick runs the same listener as
            // a tap, so it also rewrites the stored progress.
            if (RememberTranslationPrefs.a(this) & savedSeasonIndex != null) {
                // Сразу открываем сохранённый сезон
                listView.performItemClick(listView.findViewWithTag(listView.getAdapter().getItem(savedSeasonIndex)), savedSeasonIndex, listView.getAdapter().getItemId(savedSeasonIndex));
            }
        } catch (Exception e) {
            Toast.makeText(this, "Не удалось разобрать плейлист", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Up behaves like Back: from episodes it rebuilds the season adapter from the stored rows,
     * otherwise it finishes. super is still called afterwards and its result is returned.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (!showingSeasons) {
            // Показываем сезоны и устанавливаем соответствующий заголовок
            if (seasonItems.size() > 0) {
                SeasonsEpisodesAdapter adapter = new SeasonsEpisodesAdapter(this, seasonItems);
                listView.setAdapter(adapter);
                showingSeasons = true;
                setTitle(R.string.mw_choos_season); // Устанавливаем заголовок выбора сезона
            } else {
                finish(); // Закрываем активити, если сезонов нет
            }
        } else {
            finish(); // Закрываем текущее активити
        }
        return super.onSupportNavigateUp();
    }

    /**
     * super.onBackPressed is not called here; going back from episodes to seasons happens in this
     * method, and the other cases call finish directly.
     */
    @Override
    public void onBackPressed() {
        if (!showingSeasons) {
            // Показываем сезоны и устанавливаем соответствующий заголовок
            if (seasonItems.size() > 0) {
                SeasonsEpisodesAdapter adapter = new SeasonsEpisodesAdapter(this, seasonItems);
                listView.setAdapter(adapter);
                showingSeasons = true;
                setTitle(R.string.mw_choos_season); // Устанавливаем заголовок выбора сезона
            } else {
                finish(); // Закрываем активити, если сезонов нет
            }
        } else {
            finish(); // Закрываем текущее активити
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that it takes effect; a
        // value matching none of the three keeps the theme the activity already has.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alloha);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.video_from_alloha);
        // Предупреждение о рекламе показывается только один раз
        if (!ha0.a()) {
            ha0.b(true);
            new AlertDialog.Builder(this).setMessage("Источник имеет негативную рекламу, отключить пока не удалось. Советую не переходить по ссылкам в рекламе и не открыть его вообще, реклама iframe источника.").show();
        }
        // Cleared on each creation, since as statics they would otherwise hold the previous show's
        // progress; they are refilled below only if ShowsDatabase has an entry for this show.
        savedSeasonIndex = null;
        savedTranslation = null;
        if (getIntent().hasExtra("fxid")) {
            filmId = getIntent().getExtras().getString("fxid");
        } else {
            filmId = null;
        }
        listView = findViewById(R.id.alloha_list_view);
        // The listener is set before the playlist is parsed, because loadSeasons may call
        // performItemClick to reopen a saved season.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                try {
                    if (showingSeasons) {
                        seasonIndex = position;
                        // The tap is stored at once, together with the current saved translation,
                        // so reopening the show returns to this season even if no episode is
                        // played.
                        savedSeasonIndex = position;
                        ShowsDatabase.saveData(progressKey, savedTranslation, Integer.toString(savedSeasonIndex));
                        selectedSeason = seasonKeys.get(seasonIndex);
                        JSONObject episodes = seasonsData.getJSONObject(seasonKeys.get(seasonIndex)).getJSONObject("episodes");
                        episodeKeys = new ArrayList<>();
                        ArrayList<String> episodes_list = new ArrayList<>();
                        for (int i = 0; i < episodes.length(); i++) {
                            String letter = episodes.names().getString(i);
                            episodeKeys.add(letter);
                            // An episode row reads, for example, "5 - Серия", and gains the eye
                            // string as a prefix when SeasonStore already holds this season
                            // position and episode under checksKey.
                            String episodeTitle = String.format("%s - Серия", letter);
                            if (PlaybackPositionDb.SeasonStore.hasEpisode(checksKey, String.valueOf(seasonIndex), letter)) {
                                episodeTitle = getResources().getString(R.string.eye) + " " + episodeTitle;
                            }
                            JSONObject translations = episodes.getJSONObject(letter).getJSONObject("translation");
                            StringBuilder translationNames = new StringBuilder();
                            for (int je = 0; je < translations.length(); je++) {
                                translationNames.append(translations.getJSONObject(translations.names().getString(je)).getString("translation"));
                                translationNames.append(", ");
                            }
                            // Names are joined as "A, B, "; trim drops the final space and the
                            // substring drops the comma, giving "A, B". With an empty translation
                            // object the substring end is -1, which throws and lands in the catch
                            // with a toast.
                            translationNames = new StringBuilder(translationNames.toString().trim());
                            translationNames = new StringBuilder(translationNames.substring(0, translationNames.length() - 1));
                            JSONObject episodeData = new JSONObject()
                                    .put("title", episodeTitle)
                                    .put("subtitle", translationNames.toString())
                                    .put("folder", false);
                            episodes_list.add(episodeData.toString());
                        }
                        // Episode keys are ordered by their digits, and the rows by the digits in
                        // their titles, using the same rule as the seasons.
                        Collections.sort(episodeKeys, new Comparator<String>() {
                            @Override
                            public int compare(String lhs, String rhs) {
                                return extractNumber(lhs) - extractNumber(rhs);
                            }

                            private int extractNumber(String text) {
                                text = text.replaceAll("\\D", ""); // Удаляем все символы, кроме цифр
                                return text.isEmpty() ? 0 : Integer.parseInt(text); // Если цифр нет, возвращаем 0
                            }
                        });
                        Collections.sort(episodes_list, new Comparator<String>() {
                            @Override
                            public int compare(String lhs, String rhs) {
                                return extractNumber(lhs) - extractNumber(rhs);
                            }

                            private int extractNumber(String text) {
                                try {
                                    JSONObject test= new JSONObject(text);
                                    text = test.getString("title");
                                } catch (Exception ignored) {
                                }
                                text = text.replaceAll("\\D", ""); // Удаляем все символы, кроме цифр
                                return text.isEmpty() ? 0 : Integer.parseInt(text); // Если цифр нет, возвращаем 0
                            }
                        });
                        setTitle(R.string.mw_choose_episode);

                        // Flipped only after the episode rows are built, so a parse error leaves
                        // the season list and its mode as they were.
                        showingSeasons = false;
                        SeasonsEpisodesAdapter adapter = new SeasonsEpisodesAdapter(AllohaIframe.this, episodes_list);
                        listView.setAdapter(adapter);
                    } else {
                        // position comes from the episode list, while seasonIndex still names the
                        // season opened last.
                        final String epNumber = episodeKeys.get(position);
                        selectedEpisode = epNumber;
                        JSONObject episodes = seasonsData.getJSONObject(seasonKeys.get(seasonIndex)).getJSONObject("episodes");
                        JSONObject episodeData = episodes.getJSONObject(epNumber).getJSONObject("translation");
                        // More than one translation opens a choice with "translation (quality)"
                        // labels; links and voices are filled in the same loop, so which indexes
                        // both.
                        if (episodeData.length() > 1) {
                            ArrayList<String> translations = new ArrayList<>();
                            final ArrayList<String> links = new ArrayList<>();
                            final ArrayList<String> voices = new ArrayList<>();
                            for (int it = 0; it < episodeData.length(); it++) {
                                String name = episodeData.names().getString(it);
                                links.add(episodeData.getJSONObject(name).getString("iframe"));
                                voices.add(episodeData.getJSONObject(name).getString("translation"));
                                String translation_name = String.format("%s (%s)", episodeData.getJSONObject(name).getString("translation"), episodeData.getJSONObject(name).getString("quality"));
                                translations.add(translation_name);
                            }
                            final ct.e builder = new ct.e(AllohaIframe.this);
                            builder.M(R.string.mw_choose_voice);
                            builder.r(translations);
                            builder.t(new ct.i() {
                                @Override
                                public void a(ct dialog, View itemView, int which, CharSequence text) {
                                    try {
                                        String url = links.get(which);
                                        // The chosen translation is recorded with the season.
                                        selectedTranslation = savedTranslation = voices.get(which);
                                        // Stores the translation name with the season position;
                                        // the episode itself is recorded only as a watched mark.
                                        ShowsDatabase.saveData(progressKey, savedTranslation, Integer.toString(seasonIndex));
                                        // The check keeps one entry per episode, so replaying an
                                        // episode appends no duplicate.
                                        if (!PlaybackPositionDb.SeasonStore.hasEpisode(checksKey, String.valueOf(seasonIndex), epNumber)) {
                                            PlaybackPositionDb.SeasonStore.appendEpisode(checksKey, String.valueOf(seasonIndex), epNumber);
                                        }
                                        // Меняем иконки серий
                                        ImageView iconPlayed = view.findViewById(R.id.seasons_pointer_icon);
                                        // The played icon is set on the tapped row's captured view
                                        // directly, without rebuilding the list; a white theme
                                        // gets one drawable and every other theme gets the other.
                                        if (lh0.a(getApplicationContext()).contains("White")) {
                                            iconPlayed.setImageResource(R.drawable.episode_played); // check/eye icon
                                        } else {
                                            iconPlayed.setImageResource(R.drawable.episode_played_white); // check/eye icon
                                        }
                                        Intent intent = new Intent(AllohaIframe.this, AllohaWeb.class);
                                        intent.putExtra("u", url);
                                        intent.putExtra("t", String.format("%s (%sx%s)", title, selectedSeason, epNumber));
                                        startActivity(intent);
                                        // s0.a receives the film id from "fxid" with the season
                                        // key, episode key and translation name chosen here.
                                        s0.a(AllohaIframe.this, filmId, selectedSeason, selectedEpisode, selectedTranslation);
                                    } catch (Exception ex) {
                                        Toast.makeText(AllohaIframe.this, "Не удалось запустить плеер #1", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).L();
                        } else {
                            // With one translation or none, the episode-level iframe link opens
                            // with no choice, and nothing is written to ShowsDatabase on this
                            // path.
                            if (!PlaybackPositionDb.SeasonStore.hasEpisode(checksKey, String.valueOf(seasonIndex), epNumber)) {
                                PlaybackPositionDb.SeasonStore.appendEpisode(checksKey, String.valueOf(seasonIndex), epNumber);
                            }
                            // Меняем иконки серий
                            ImageView iconPlayed = view.findViewById(R.id.seasons_pointer_icon);
                            if (lh0.a(getApplicationContext()).contains("White")) {
                                iconPlayed.setImageResource(R.drawable.episode_played); // check/eye icon
                            } else {
                                iconPlayed.setImageResource(R.drawable.episode_played_white); // check/eye icon
                            }
                            // The single entry's translation name, or null when the translation
                            // object is empty.
                            selectedTranslation = episodeData.length() == 1 ? episodeData.getJSONObject(episodeData.names().getString(0)).getString("translation") : null;
                            String url = episodes.getJSONObject(epNumber).getString("iframe");
                            Intent intent = new Intent(AllohaIframe.this, AllohaWeb.class);
                            // For title "Show", season key "2" and episode "5", the player title
                            // is "Show (2x5)".
                            intent.putExtra("t", String.format("%s (%sx%s)", title, selectedSeason, epNumber));
                            intent.putExtra("u", url);
                            startActivity(intent);
                            s0.a(AllohaIframe.this, filmId, selectedSeason, selectedEpisode, selectedTranslation);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(AllohaIframe.this, "Не удалось разобрать плейлист", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Variables reseting
        selectedSeason = null;
        // Reset before parsing, as these static values are passed to s0.a and must not carry over
        // from an earlier screen.
        selectedEpisode = null;
        selectedTranslation = null;
        // Empty until loadSeasons fills it, so Back on a movie or without a playlist finishes.
        seasonItems = new ArrayList<>();
        // Without a "u" extra nothing is parsed and the list stays empty.
        if (getIntent().hasExtra("u")) {
            title = getIntent().getStringExtra("t");
            getSupportActionBar().setSubtitle(title);
            String json = getIntent().getStringExtra("u");
            // For a "kp" extra of "123" the key is "alloha_123"; a missing extra gives
            // "alloha_null" through String.format.
            progressKey = String.format("%s%s", "alloha_", getIntent().getStringExtra("kp"));
            checksKey = String.format("%s", progressKey);
            if (ShowsDatabase.isSaved(progressKey)) {
                // Находим сохранённый сезон и перевод
                savedSeasonIndex = Integer.parseInt(ShowsDatabase.getSavedData(progressKey).get("s"));
                savedTranslation = ShowsDatabase.getSavedData(progressKey).get("t");
            }
            // Начало парсинга ответа
            try {
                JSONObject root = new JSONObject(json);
                JSONObject data = root.getJSONObject("data");
                // A "seasons" key selects the series path; anything else goes to loadMovie.
                if (data.has("seasons")) {
                    loadSeasons(data);
                } else {
                    loadMovie(data);
                }
            } catch (Exception e) {
                Toast.makeText(AllohaIframe.this, "Не удалось разобрать плейлист", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.standart_sources_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Clearing the saved progress also nulls the static copies, so the next season tap stores
        // no old translation.
        if (id == R.id.clear_data) {
            ShowsDatabase.deleteSaved(progressKey);
            savedTranslation = null;
            savedSeasonIndex = null;
            Toast.makeText(AllohaIframe.this, getString(R.string.reset_saved_data_toast), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.clear_checks) {
            // Watched marks under checksKey are deleted only inside the ct.n callback passed to F,
            // not when the menu item is tapped.
            new ct.e(this)
                    .M(R.string.clear_checks)
                    .k(getString(R.string.checks_remove_text))
                    .G(R.string.yes)
                    .z(R.string.no)
                    .F(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            PlaybackPositionDb.SeasonStore.deleteSeason(checksKey);
                            Toast.makeText(getBaseContext(), getString(R.string.checks_is_removed), Toast.LENGTH_SHORT).show();
                        }
                    }).L();
        } else if(id == R.id.service_site) {
            vs0.a(App.getContext(), "https://sansa.allohalive.com/");
        }
        // Every item still falls through to super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        // mu.e is handed this activity on every start, ahead of super.onStart, so it runs again
        // each time the screen comes back into view, not only on creation.
        mu.e(this);
        super.onStart();
    }
}
