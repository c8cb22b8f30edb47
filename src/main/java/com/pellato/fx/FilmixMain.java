/*
 * Main browsing screen. A spinner and a navigation drawer choose a catalogue category, and
 * loadItems turns that category's URL template into a request. The returned HTML is split into
 * article blocks, which are shown in a grid or a list that fetches more pages as the user scrolls
 * to the end. Paging, filter and URL state lives in static fields shared by onItemSelected, the
 * scroll listeners, the filter dialog, the sort and genre menu items and resetAndLoad; each of
 * these sets url, baseUrl, page, reloadList and the item lists before it calls loadItems. The
 * screen also handles sign-in, the account dialog and the unread-notification badge. It keeps the
 * drawer and toolbar menus current, and refreshMenu rebuilds the toolbar from the current state.
 */
package com.pellato.fx;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.pellato.filmix.Views.About;
import com.pellato.filmix.Views.Account;
import com.pellato.filmix.Views.Others.Kinopoisk;
import com.pellato.filmix.Views.Randomizer;
import com.pellato.filmix.Views.Sync.Notifications;
import com.pellato.filmix.Views.Sync.Subscriptions;
import com.pellato.fx.API.Favourites;
import com.pellato.fx.API.Searcher;
import com.pellato.global.frameworks.App;
import com.pellato.global.views.Activation;
import com.pellato.global.views.Torrents;
import com.pellato.hdrezka.views.Profile;
import com.pellato.hdrezka.views.Search;
import com.pellato.kinopoisk.Views.KPMain;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import com.pellato.filmix.Views.Sync.LastSeen;
import com.pellato.hdrezka.views.Settings;

import okhttp3.internal.HttpClient;
import okhttp3.internal.ae;
import okhttp3.internal.ap;
import okhttp3.internal.c3;
import okhttp3.internal.FilmixItemAdapter;
import okhttp3.internal.ct;
import okhttp3.internal.ProUserPrefs;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.e00;
import okhttp3.internal.ec0;
import okhttp3.internal.fc0;
import okhttp3.internal.gc0;
import okhttp3.internal.gk0;
import okhttp3.internal.hc0;
import okhttp3.internal.he0;
import okhttp3.internal.ic0;
import okhttp3.internal.jb0;
import okhttp3.internal.jc0;
import okhttp3.internal.k6;
import okhttp3.internal.ka0;
import okhttp3.internal.FilmixSortPrefs;
import okhttp3.internal.kc0;
import okhttp3.internal.kd;
import okhttp3.internal.kj0;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.UserHashPrefs;
import okhttp3.internal.mu;
import okhttp3.internal.n60;
import okhttp3.internal.UserIdPrefs;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.oi;
import okhttp3.internal.UpdateChecker;
import okhttp3.internal.CountBadgeDrawable;
import okhttp3.internal.pb0;
import okhttp3.internal.ph0;
import okhttp3.internal.q5;
import okhttp3.internal.qh0;
import okhttp3.internal.r70;
import okhttp3.internal.s6;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.uc0;
import okhttp3.internal.ug0;
import okhttp3.internal.ui1;
import okhttp3.internal.va0;
import okhttp3.internal.vh0;
import okhttp3.internal.vq0;
import okhttp3.internal.vs0;
import okhttp3.internal.wh0;
import okhttp3.internal.wq;
import okhttp3.internal.xb0;
import okhttp3.internal.FilmixApiTokenPrefs;
import okhttp3.internal.yb0;
import okhttp3.internal.z2;

import org.json.JSONException;
import org.json.JSONObject;

import ru.dalsanix.khd.app.Extensions.Plugins;
import ru.dalsanix.khd.app.Views.UpdaterView;
import ru.dalsanix.khd.aps.R;

public class FilmixMain extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener,
               ActionMenuView.OnMenuItemClickListener,
               AdapterView.OnItemSelectedListener {

    /**
     * Read from the package versionName in onCreate and put into the what's-new title; its digits,
     * without dots, are passed to wh0.a.
     */
    private static String appVersion                   = "";
    /**
     * One-based page number. The scroll listeners raise it and send it as cstart, and every reload
     * sets it back to 1. Like the other static fields, it is shared by every instance of this
     * activity and lasts as long as the process.
     */
    private static int page                            = 1;
    /**
     * Item total at the time of the last paging request. A scroll event that reports the same
     * total is ignored, so reaching the bottom once sends only one request.
     */
    private static int lastItemCount                   = 0;
    /**
     * url is the full address for the next loadItems call. baseUrl is the current listing without
     * filters or cstart. categoryUrl is the category root and is set only in onItemSelected. A
     * genre pick changes baseUrl but not categoryUrl, and the filter dialog rebuilds its URL from
     * categoryUrl.
     */
    private static String url;
    private static String baseUrl;
    private static String categoryUrl;
    /**
     * Counts taps on the retry button since the last successful load, because loadItems sets it
     * back to 0 on success.
     */
    private static int retryCount                      = 0;
    /**
     * Parallel to itemHtml: entry i is the link taken from article block i. Both lists are indexed
     * by the clicked grid or list position.
     */
    private static ArrayList<String> itemLinks;
    private static ArrayList<String> itemHtml;

    /**
     * True when the next response must replace the item lists instead of being appended to them.
     * It also stops the saved scroll position from being restored.
     */
    private static boolean  reloadList                 = false;
    /**
     * Set to false in onCreate and to true after each successful load, so scrolling cannot ask for
     * page 2 before page 1 has been shown.
     */
    private static boolean  canLoadMore                = true;
    /**
     * The %s receives the base address from de.b when the request is built.
     */
    private static String   notificationsUrl           = "%s/api/notifications/get";

    /**
     * Checked positions in the three multi-choice dialogs. They are saved through hc0, ic0 and jc0
     * as space-separated numbers and passed back to the dialogs as the initial selection.
     */
    private static Integer[] selectedCountries;
    private static Integer[] selectedYears;
    private static Integer[] selectedGenres;

    /**
     * Comma-joined labels of the selected entries, shown in the filter dialog and saved through
     * ec0, gc0 and kc0.
     */
    private static String countryNames;
    private static String yearNames;
    private static String genreNames;
    /**
     * Country, genre and year codes concatenated in that order. It is appended to the URL only for
     * films, serials and cartoons.
     */
    private static String filterQuery                  = "";
    /**
     * Category codes from wq.b, in the same order as the spinner labels from wq.a, so a code's
     * index in this list is its spinner position.
     */
    private static ArrayList<String> categoryCodes    ;

    /**
     * Path templates assigned in onCreate; loadItems removes their orderby and orderdir
     * placeholders again before each request.
     */
    private static String newsPath;
    private static String filmsPath;
    private static String serialsPath;

    private static String cartoonsPath;
    private static String cartoonSeriesPath;
    private static String animePath;

    private static String documentaryPath;
    private static String uhdPath;
    private static String nowPath;
    private static String popularPath;
    /**
     * Keys c, g and y map to code strings built in on_filter_clicked. A key is absent until its
     * filter is chosen or restored by loadSavedSettings.
     */
    private static Map<String,String> filterParts      = new HashMap<>();
    ActionMenuView actionMenu;
    DrawerLayout drawer;
    Spinner spinner;
    boolean exitPressed                                = false;
    GridView grid;
    ListView list;
    LinearLayout loading;
    RelativeLayout errorPage;
    TextView countriesView;
    TextView yearsView;
    TextView genresView;
    Menu navMenu;
    private String category;
    private boolean showFilters;
    /**
     * Text drawn on the notification badge by refreshMenu and replaced from the notifications
     * reply.
     */
    private String unreadCount                         = "0";
    /**
     * Filter codes kept parallel to the option lists built by loadCountryOptions and
     * loadGenreOptions, so a checked position maps to its code.
     */
    ArrayList<String> countryCodes;
    ArrayList<String> genreCodes;

    public FilmixMain() {
        new dy();
        this.countryCodes                              = new ArrayList<>();
        this.genreCodes                                = new ArrayList<>();
    }

    /**
     * Posts the login form to /engine/ajax/user_auth.php under de.b(this) and passes the reply to
     * LoginCallback. LoginCallback receives the dialog pd, so that its runnables can dismiss it,
     * and the login and password, which LoginResultRunnable reads later.
     */
    private void signIn(String user, String pass) {
        final ct pd = new ct.e(this)
                .I(true, 0)
                .K(true)
                .e(false)
                .i(R.string.authenticating)
                .L();
        oi formBody =
            new oi.a()
                .a("login_password", pass)
                .a("login_name", user)
                .a("login_not_save", "1")
                .a("login", "submit")
                .c();
        // Referer and X-Requested-With are sent with the form so that the request looks like the
        // site's own AJAX sign-in call.
        l60 mRequest =
            new l60.a()
                .h(de.b(this) + "/engine/ajax/user_auth.php")
                .a("Accept", "*/*")
                .a("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .a("User-Agent", vq0.a())
                .a("Referer", de.b(this))
                .a("Cookie", "x-auth=4; x-a-key=X_A_KEY_PLACEHOLDER;")
                .a("X-Requested-With", "XMLHttpRequest")
                .f(formBody)
                .b();
        nm.d()
            .u(mRequest)
            .y(new LoginCallback(this,pd,user,pass));
    }

    /**
     * When uc0.a(this) holds, fetches the /profile page with the cookie from c3.a and shows the
     * login name and PRO status taken from its HTML; otherwise it opens the login dialog. A
     * network failure shows a toast. Any exception while the page is handled is swallowed, and
     * then no dialog appears.
     */
    private void showAccountInfo() {
        if (uc0.a(this)) {
            l60 mRequest =
                new l60.a()
                    .h(de.b(this) + "/profile")
                    .a(
                        "User-Agent",
                        "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36"
                    )
                    .a("Cookie", c3.a(this))
                    .b();

            nm.d()
                .u(mRequest)
                .y(new q5(){

                     @Override
                     public void a(o5 call, IOException e) {
                       FilmixMain.this.runOnUiThread(
                             new Runnable() {
                               @Override
                               public void run() {
                                 Toast.makeText(
                                       FilmixMain.this,
                                       "Не удалось получить данные",
                                       Toast.LENGTH_SHORT
                                       ).show();
                               }
                             }
                             );
                     }

                     @Override
                     public void b(o5 call, final r70 response) {
                       FilmixMain.this.runOnUiThread(
                             new Runnable() {
                               @Override
                               public void run() {
                                 try {
                                   // Each successful reply in this activity passes the text
                                   // FILMIXNET, plus the first FILMIXNET(.*?); capture from
                                   // response.o(), to yb0.b before the body is used.
                                   yb0.b(
                                       App.c(),
                                       String.format(
                                         "FILMIXNET%s;",
                                         e00.a(
                                           response.o().toString(),
                                           "FILMIXNET(.*?);"
                                           )
                                         )
                                       );
                                   String body = response.c()
                                        .n();
                                   String login = e00.a(
                                         body,
                                         "var dle_user_name=\"(.*?)\";"
                                         );
                                   // Status is decided by text checks in order, so the later check
                                   // wins. For example, is_user_pro: 1 alone gives PRO, both
                                   // markers give PRO+, and neither leaves the inactive text.
                                   String status = "неактивен";
                                   if (body.contains("is_user_pro: 1")) {
                                     status = "PRO";
                                   }
                                   if (body.contains("is_user_pro_plus: 1")) {
                                     status = "PRO+";
                                   }
                                   String pro_until = e00.a(
                                         body,
                                         "<span class=\"pro-icon-wrap poster-tooltip\" title=\"(.*?)\">"
                                         );
                                   // Both PRO and PRO+ contain PRO, so either one gets the tooltip
                                   // text from pro_until on a second line.
                                   if (status.contains("PRO")) {
                                     status = status + "<br/>" + pro_until;
                                   }
                                   new ct.e(FilmixMain.this)
                                       .N("Аккаунт Filmix")
                                       .k(
                                         Html.fromHtml(
                                           String.format(
                                             "<b>Логин:</b> %s<br/><b>Статус PRO:</b> %s",
                                             login,
                                             status
                                             )
                                           )
                                         )
                                       .G(R.string.close)
                                       .z(R.string.account_exit)
                                       .y(R.color.def_red_color)
                                       .E(
                                           new ct.n() {
                                             @Override
                                             public void a(
                                               ct dialog,
                                               kd which
                                               ) {
                                               // The exit button overwrites the stored account
                                               // values with the text deleted, false or an empty
                                               // string. refreshMenu then redraws the toolbar from
                                               // the changed values.
                                               ph0.b(
                                                 FilmixMain.this,
                                                 "deleted"
                                                 );
                                               UserHashPrefs.setUserHash(
                                                 FilmixMain.this,
                                                 "deleted"
                                                 );
                                               qh0.b(
                                                 FilmixMain.this,
                                                 "deleted"
                                                 );
                                               UserIdPrefs.setUserId(
                                                 FilmixMain.this,
                                                 "deleted"
                                                 );
                                               uc0.b(
                                                 FilmixMain.this,
                                                 false
                                                 );
                                               xb0.b(
                                                 FilmixMain.this,
                                                 ""
                                                 );
                                               ProUserPrefs.setProUser(
                                                 FilmixMain.this,
                                                 false
                                                 );
                                               FilmixApiTokenPrefs.b(
                                                 FilmixMain.this,
                                                 ""
                                                 );
                                               FilmixMain.this.refreshMenu();
                                             }
                                           }
                                           )
                                       .L();
                                 } catch (Exception e) {}
                               }
                             }
                             );
                     }
                         }
                        );
        } else {
           showLoginDialog();
        }
    }

   /**
    * Builds the country labels from the JSON object returned by z2.a, one label per key in names()
    * order. At the same time it appends that key's code to countryCodes, with every f replaced by
    * -c, so labels and codes stay at the same index. A parse error is logged, and the labels
    * gathered so far are returned.
    */
   private ArrayList<String> loadCountryOptions() {
       ArrayList<String> list = new ArrayList<>();
       try {
         JSONObject jsonObject = new JSONObject(
             z2.a(this)
             );
         for (int i = 0; i < jsonObject.names().length(); i++) {
           String key = jsonObject.names().getString(i);
           String value = jsonObject.getString(key);
           list.add(value);
           countryCodes.add(key.replace("f", "-c"));
         }
       } catch (Exception e) {
           Log.e("ex", e.getMessage());
       }
       return list;
       }

    /**
     * Connects the drawer, the home button and the category spinner, then selects the starting
     * category. That is pb0.a's value if he0.c accepts it, otherwise he0.b's value. Setting the
     * spinner selection is what leads to onItemSelected and the first load.
     */
    private void setupNavigation() {
      ImageView iv_home = findViewById(R.id.iv_toolbar_home);
      drawer = findViewById(R.id.drawer_layout);
      NavigationView v = findViewById(R.id.nav_view);
      v.setNavigationItemSelectedListener(this);
      v.setVerticalScrollBarEnabled(false);
      // Dark themes get a separate item background drawable for the drawer entries.
      if (lh0.a(this).contains("Dark")) {
          v.setItemBackground(
              getResources().getDrawable(R.drawable.selectableitemsbglist)
              );
      }
      navMenu = v.getMenu();
      // The last-item entry stays disabled while kj0.a() has fewer than 3 characters; onStart
      // checks this again each time the screen starts.
      if (kj0.a().length()<3) {navMenu.findItem(R.id.last).setEnabled(false);}
      iv_home.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              drawer.openDrawer(Gravity.START, true);
              }
           }
         );
      // Labels come from wq.a, and the matching codes were copied into categoryCodes from wq.b in
      // onCreate, so indexOf on a code returns its spinner position.
      ArrayAdapter<String> adapter2 = new ArrayAdapter<>(
          this,
          R.layout.spinner_item,
          wq.a(this)
          );
      adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
      this.spinner = findViewById(R.id.topbar_items);
      this.spinner.setOnItemSelectedListener(this);
      this.spinner.setAdapter(adapter2);
      if (he0.c(this, pb0.a(this))) {
          this.category = pb0.a(this);
          this.spinner.setSelection(
              categoryCodes.indexOf(
                  this.category
                  )
              );
        } else {
          this.category = he0.b(this);
          this.spinner.setSelection(
              categoryCodes.indexOf(
                  this.category
                  )
              );
          }
      }

    private void openAboutScreen() {
      startActivity(
        new Intent(
          this,
          About.class
          )
        );
    }

    /**
     * The toolbar's ActionMenuView is filled through onCreateOptionsMenu, and its clicks go to
     * onMenuItemClick, which forwards them to onOptionsItemSelected. The toolbar and the options
     * menu therefore share one handler.
     */
    private void setupActionMenu() {
      this.actionMenu = findViewById(R.id.amvMenu);
      this.actionMenu.setOnMenuItemClickListener(this);
      onCreateOptionsMenu(this.actionMenu.getMenu());
    }

    /**
     * Shows the country, genre and year fields in a dialog. The text views are kept in fields so
     * that on_filter_clicked can update them while the dialog is open. OK saves and applies
     * filterParts, and the default button clears every filter. Both then restart from page 1 of
     * categoryUrl.
     */
    private void showFilterDialog() {
      View inflate = getLayoutInflater()
                          .inflate(
                              R.layout.dialog_filters,
                              null
                              );
      this.countriesView = inflate.findViewById(R.id.filter_countries);
      this.countriesView.setText(countryNames);
      this.genresView = inflate.findViewById(R.id.filter_genres);
      this.genresView.setText(genreNames);
      this.yearsView = inflate.findViewById(R.id.filter_years);
      this.yearsView.setText(yearNames);
      new ct.e(this)
          .M(R.string.filter)
          .l(
              inflate,
              true
              )
          .G(
              R.string.ok_button
              )
          .F(
              new ct.n() {
                    @Override
                    public void a(
                            ct dialog, kd which) {
                        // The JSON always holds c, g and y, with an empty string for a filter
                        // never chosen; loadSavedSettings parses it back at the next start.
                        JSONObject jsonObject = new JSONObject();
                        String string = "";
                        String string2 = "";
                        // string collects the query in c, g, y order. For example, c set to A and
                        // y set to B with no genre gives AB.
                        if (filterParts.containsKey("c")) {
                            string = "" + filterParts.get("c");
                            string2 = "" + filterParts.get("c");
                            String string3 = "";
                            // Selected positions are saved as a space-separated list; for example,
                            // positions 0 and 3 become 0 3 after the trailing space is trimmed.
                            for (Integer o : selectedCountries) {
                                string3 = string3 + o + " ";
                            }
                            String trim = string3.trim();
                            hc0.b(
                                    FilmixMain.this,
                                    trim
                            );
                        }
                        try {
                            jsonObject.put(
                                    "c",
                                    string2
                            );
                        } catch (JSONException ignored) {
                        }
                        String string4 = "";
                        if (filterParts.containsKey("g")) {
                            string = string + filterParts.get("g");
                            string4 = string4 + filterParts.get("g");
                            String string5 = "";
                            for (Integer o : selectedGenres) {
                                string5 = string5 + o + " ";
                            }
                            String trim = string5.trim();
                            ic0.b(
                                    FilmixMain.this,
                                    trim
                            );
                        }
                        try {
                            jsonObject.put(
                                    "g",
                                    string4
                            );
                        } catch (JSONException ignored) {
                        }
                        String yearText = "";
                        if (filterParts.containsKey("y")) {
                            string = string + filterParts.get("y");
                            yearText = yearText + filterParts.get("y");
                            String str10 = "";
                            for (Integer o : selectedYears) {
                                str10 = str10 + o + " ";
                            }
                            String trim = str10.trim();
                            jc0.b(
                                    FilmixMain.this,
                                    trim
                            );
                        }
                        try {
                            jsonObject.put(
                                    "y",
                                    yearText
                            );
                        } catch (JSONException ignored) {
                        }
                        // The comma-joined names are saved along with the codes, so the dialog
                        // shows the same text after a restart.
                        fc0.b(
                                FilmixMain.this,
                                jsonObject.toString()
                        );
                        ec0.b(
                                FilmixMain.this,
                                countryNames
                        );
                        gc0.b(
                                FilmixMain.this,
                                genreNames
                        );
                        kc0.b(
                                FilmixMain.this,
                                yearNames
                        );
                        FilmixMain.filterQuery = string;
                        // The URL is rebuilt from categoryUrl, so a genre chosen from the genre
                        // menu is dropped once filters are applied.
                        FilmixMain.url = FilmixMain.categoryUrl;
                        FilmixMain.baseUrl = FilmixMain.url;
                        FilmixMain.url = FilmixMain.url + FilmixMain.filterQuery;
                        // The same reset as a category change: the next response replaces the
                        // lists, and paging starts again from page 1.
                        FilmixMain.reloadList = true;
                        FilmixMain.page = 1;
                        FilmixMain.lastItemCount = 0;
                        FilmixMain.itemHtml = new ArrayList<>();
                        FilmixMain.itemLinks = new ArrayList<>();
                        FilmixMain.this.loadItems();
                    }
                }).z(
              R.string.filter_default
              )
          .E(
              new ct.n() {
                  @Override
                  public void a(
                          ct dialog, kd which) {
                      // Clears all seven stored filter values, so loadSavedSettings below finds no
                      // saved selection.
                      fc0.b(
                              FilmixMain.this,
                              ""
                      );
                      ec0.b(
                              FilmixMain.this,
                              ""
                      );
                      gc0.b(
                              FilmixMain.this,
                              ""
                      );
                      kc0.b(
                              FilmixMain.this,
                              ""
                      );
                      jc0.b(
                              FilmixMain.this,
                              ""
                      );
                      ic0.b(
                              FilmixMain.this,
                              ""
                      );
                      hc0.b(
                              FilmixMain.this,
                              ""
                      );
                      // filterParts is emptied before loadSavedSettings reads the cleared values
                      // back. If the stored filter JSON does not parse, loadSavedSettings leaves
                      // filterQuery unchanged, which is why it is cleared here afterwards.
                      FilmixMain.filterParts = new HashMap<>();
                      FilmixMain.this.loadSavedSettings();
                      FilmixMain.filterQuery = "";
                      FilmixMain.url = FilmixMain.categoryUrl;
                      FilmixMain.baseUrl = FilmixMain.url;
                      FilmixMain.url = FilmixMain.url + FilmixMain.filterQuery;
                      FilmixMain.reloadList = true;
                      FilmixMain.page = 1;
                      FilmixMain.lastItemCount = 0;
                      FilmixMain.itemHtml = new ArrayList<>();
                      FilmixMain.itemLinks = new ArrayList<>();
                      FilmixMain.this.loadItems();
                  }
              }).L();
        }

   /**
    * Works like loadCountryOptions but reads z2.b and builds codes with -g; genreCodes is rebuilt
    * on every call. Unless va0.a holds, the entry labelled Для взрослых is left out of both lists
    * together, so label and code positions stay aligned for on_filter_clicked.
    */
   private ArrayList<String> loadGenreOptions() {
       ArrayList<String> list = new ArrayList<>();
       this.genreCodes = new ArrayList<>();
       try {
         JSONObject jsonObject = new JSONObject(
             z2.b(this)
             );
         for (int i = 0; i < jsonObject.names().length(); i++) {
            String key = jsonObject.names().getString(i);
            String value = jsonObject.getString(key);
            if (va0.a(this)) {
                list.add(value);
                this.genreCodes.add(key.replace("f", "-g"));
            } else if (!value.equals("Для взрослых")) {
                list.add(value);
                this.genreCodes.add(key.replace("f", "-g"));
            }
         }
       } catch (Exception e) {
           Log.e("ex", e.getMessage());
       }
       return list;
  }

    /**
     * Requests url and turns the reply into list items. On success it collects every article block
     * and its link, rebuilds both adapters from all the items gathered so far and hides the error
     * page; on failure it shows the error page. Callers set url, page, reloadList and the item
     * lists first. This method only reads them, except that it rewrites url in place.
     */
    private void loadItems(){
       String m1s, m0;
       // baseUrl keeps the template form, so each call removes the orderby and orderdir
       // placeholders, swaps the de.c address for de.b and requests loader.php. For example, de.c
       // plus /android.php?orderby=%s&orderdir=%s becomes de.b plus /loader.php?, while a films
       // URL keeps do=cat&category=&requested_url=filters/s0.
       url = url.replace("&orderdir=%s","")
               .replace("&orderby=%s","")
               .replace("?orderby=%s","?")
               .replace(de.c(this), de.b(this))
               .replace("android.php", "loader.php");
       // The spinner stays visible until one of the callbacks below hides it.
       loading.setVisibility(View.VISIBLE);
       // Sorting is sent in the form body instead of the URL. The key title sorts ascending and
       // every other key descending. The dle_sort suffix is cat for do=cat listings and main for
       // the rest.
       if(FilmixSortPrefs.a(this).equals("title")){
           m0 = "asc";
        } else {m0 = "desc";}
       if(url.contains("do=cat")){
           m1s = "cat";
        } else {m1s = "main";}
       oi rb = new oi.a()
                            .b("dlenewssortby", FilmixSortPrefs.a(this))
                            .b("dledirection", m0)
                            .b("set_new_sort", "dle_sort_" + m1s)
                            .a("set_direction_sort", "dle_direction_" + m1s)
                            .c();
       l60 sreq = new l60.a()
                          .h(url + "&rnd=" + new Random(9999999L).nextInt())
                          .a("Accept", "*/*")
                          .a(
                              "Cookie",
                              c3.a(App.c())
                              )
                          .a(
                              "User-Agent",
                              "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36"
                              )
                          .a("x-requested-with", "XMLHttpRequest")
                          .f(rb)
                          .b();
        nm.d()
            .u(sreq)
            .y(
                new q5() {
                    @Override
                    public void a(o5 call, IOException e) {
                        FilmixMain.this.runOnUiThread(
                          new Runnable() {
                             @Override
                             public void run() {
                                FilmixMain.this.loading.setVisibility(View.GONE);
                                FilmixMain.this.errorPage.setVisibility(View.VISIBLE);
                             }
                          }
                          );
                    }
                    @Override
                    public void b(
                          final o5 call,
                          final r70 response
                      ) {
                        FilmixMain.this.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                }
                             }
                            );
                        // When response.p() holds, the body is read on the callback thread and
                        // parsed on the UI thread; otherwise the response is closed and the error
                        // page is shown.
                        if (response.p()){
                        final String fetchedBody = HttpClient.readBody(response);
                        FilmixMain.this.runOnUiThread(
                              new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        yb0.b(
                                            App.c(),
                                            String.format(
                                                "FILMIXNET%s;",
                                                e00.a(
                                                    response.o().toString(),
                                                    "FILMIXNET(.*?);"
                                                    )
                                                )
                                            );
                                        // A successful load ends the retry streak counted by
                                        // on_update_clicked.
                                        FilmixMain.this.loading.setVisibility(View.GONE);
                                        retryCount      = 0;
                                        // A reload drops the previous listing's items; otherwise
                                        // the new page's items are appended to them.
                                        if (reloadList){
                                            itemHtml = new ArrayList<>();
                                            itemLinks = new ArrayList<>();
                                        }
                                        String htmlBody      = fetchedBody;
                                        // Разбираем страницу по блокам <article>
                                        while (htmlBody.contains("<article")) {
                                            // Each pass cuts from the next <article up to its
                                            // </article> and continues from that closing tag,
                                            // which no longer matches <article, so the loop stops
                                            // after the last block. If a block has no closing tag,
                                            // indexOf returns -1, substring throws, and the catch
                                            // shows the error page.
                                            int pos     = htmlBody.indexOf("<article");
                                            String tr   = htmlBody.substring(pos);
                                            int prev    = tr.indexOf("</article>");
                                            htmlBody    = tr.substring(prev);
                                            String p1   = tr.substring(0,prev);
                                            itemHtml.add(p1);
                                            // itemLinks gets one entry per block, whatever e00.a
                                            // returns, so index i in both lists refers to the same
                                            // article.
                                            String link = e00.a(p1, "<a itemprop=\"url\" href=\"([^\"]+)\"");
                                            itemLinks.add(link);
                                        }
                                        // Scroll positions are saved before setAdapter and
                                        // restored only when paging, so the view keeps its place
                                        // as pages are appended, while a reload starts at the top.
                                        Parcelable listState     = list.onSaveInstanceState();
                                        Parcelable gridState     = grid.onSaveInstanceState();
                                        String[] array           = new String[itemHtml.size()];
                                        String[] p5              = itemHtml.toArray(array);
                                        // Both adapters are rebuilt from the whole accumulated
                                        // array, so the grid and the list stay in step whichever
                                        // one is visible.
                                        ap adp1                  = new ap(FilmixMain.this, p5);
                                        FilmixItemAdapter adp2                  = new FilmixItemAdapter(FilmixMain.this, p5);
                                        grid.setAdapter(adp1);
                                        list.setAdapter(adp2);
                                        if (!reloadList){
                                            list.onRestoreInstanceState(listState);
                                            grid.onRestoreInstanceState(gridState);
                                        }
                                        // Paging is allowed from the first successful load onward.
                                        canLoadMore = true;
                                        errorPage.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        FilmixMain.this.loading.setVisibility(View.GONE);
                                        FilmixMain.this.errorPage.setVisibility(View.VISIBLE);
                                    }
                                }
                      }
                            );
                        } else {
                        response.close();
                        FilmixMain.this.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    FilmixMain.this.loading.setVisibility(View.GONE);
                                    FilmixMain.this.errorPage.setVisibility(View.VISIBLE);
                               }
                            }
                            );
                        }
                    }
                    }
                );
       }

    /**
     * The login must be 3 to 60 characters long and the password at least 4. They are checked in
     * that order, and a snackbar reports the first failure; only valid input reaches signIn. The
     * second button opens the registration page through vs0.a.
     */
    private void showLoginDialog() {
      View v = getLayoutInflater()
                       .inflate(
                           R.layout.dialog_login,
                           null
                           );
      final EditText login = v.findViewById(
                                             R.id.d_login
                                             );
      final EditText pass = v.findViewById(
                                               R.id.d_pass
                                               );
      new ct.e(FilmixMain.this)
          .l(v,true)
          .M(R.string.authenticate_title)
          .G(R.string.login)
          .z(R.string.registration)
          .F(new ct.n() {
              @Override
              public void a(
                  ct dialog,kd inp
                  ) {
                  RelativeLayout mrl = findViewById(
                                                            R.id.filmix_main_page
                                                            );
                  String lo = login.getText().toString();
                  String pa = pass.getText().toString();
                  if (lo.length() < 3 | lo.length() > 60) {
                    Snackbar.make(mrl,
                                  FilmixMain.this.getString(
                                      R.string.r_login_error_1
                                      ),
                                  Snackbar.LENGTH_SHORT
                                  ).show();
                  } else if (pa.length() < 4) {
                      Snackbar.make(
                          mrl,
                          R.string.r_pass_error_1,
                          Snackbar.LENGTH_SHORT
                          ).show();
                  } else {
                      signIn(lo,pa);
                  }
              }
          })
          .E(
              new ct.n() {
                  @Override
                  public void a(ct dialog, kd inp) {
                      vs0.a(
                          FilmixMain.this,
                          "https://filmix.co/register"
                          );
                  }
              }
              )
          .c()
          .show();
    }

    /**
     * When uc0.a holds, posts page=1 to the notifications address and copies message.unreaded from
     * the JSON reply into unreadCount; refreshMenu then redraws the badge. Failures are only
     * logged, and a reply without that key leaves the count unchanged.
     */
    final void loadNotificationCount() {
        if (uc0.a(this)) {
           oi mcr = new oi.a()
                               .a("page", "1")
                               .c();
           l60 mRequest = new l60.a()
                              .h(String.format(notificationsUrl, de.b(this)))
                              .a("Cookie", c3.a(this))
                              .a("X-Requested-With", "XMLHttpRequest")
                              .e("POST", n60.d(null, new byte[0]))
                              .f(mcr)
                              .b();
            nm.d()
                .u(mRequest)
                .y(new q5() {
                    @Override
                    public void a(o5 call, IOException e) {
                        Log.e("notify_err","msg / " + e.getMessage());
                    }

                    @Override
                    public void b(final o5 call, final r70 response) {
                        if (response.p()) {
                       FilmixMain.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        yb0.b(
                                            App.c(),
                                            String.format(
                                                "FILMIXNET%s;",
                                                e00.a(
                                                    response.o().toString(),
                                                    "FILMIXNET(.*?);"
                                                    )
                                                )
                                            );
                                        String mres = response.c().n();
                                        JSONObject jso = new JSONObject(mres);
                                        JSONObject sjso = jso.getJSONObject("message");
                                        // A reply whose message object has no unreaded key keeps
                                        // the old count and does not refresh the menu.
                                        if (sjso.has("unreaded")) {
                                            String mmsg = sjso.getString("unreaded");
                                            unreadCount = mmsg;
                                            refreshMenu();
                                        }
                                      } catch (Exception e) {
                                        Log.e("notify_err","msg / " + e.getMessage());
                                      }
                                }
                                });
                        } else {
                            Log.e("notify_err","network /" + response.toString());
                            response.close();
                        }
                    }
                });
            }
        }

    /**
     * Reloads page 1 after a sort change. It starts from baseUrl, which carries no cstart
     * parameter, and adds filterQuery for films, serials and cartoons as paging does.
     */
    private void resetAndLoad(){
        reloadList = true;
        page = 1;
        lastItemCount = 0;
        itemHtml = new ArrayList<>();
        itemLinks = new ArrayList<>();
        url = baseUrl;
        if (category.equals("films")|category.equals("serials")|category.equals("cartoons")) {
            url = baseUrl + filterQuery;
        }
        loadItems();
    }

    /**
     * Runs a version check that can block the screen, then restores the filter state saved by
     * showFilterDialog. The check removes the dots from versionName, so 3.2.1 becomes 321; if
     * vh0.a returns that number or more, a non-cancelable dialog only offers to open UpdaterView
     * and finish this screen. A versionName that is not a number ends the check without any
     * message.
     */
    private void loadSavedSettings(){
      try {
        int i = vh0.a(this);
        int j = Integer.parseInt(
                getPackageManager()
                    .getPackageInfo(getPackageName(),0)
                    .versionName
                    .replace(".","")
                );
        if (j <= i) {
                        AlertDialog.Builder bld = new AlertDialog.Builder(
                        this
                        )
                         .setTitle("Необходимо обновить")
                         .setMessage(
                             "Приложения нужно обновить чтобы дальше работал."
                         )
                         .setCancelable(false)
                         .setPositiveButton(
                            R.string.update_word,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                    DialogInterface dialogInterface,int which
                                ) {
                                    startActivity(
                                        new Intent(
                                            FilmixMain.this,
                                            UpdaterView.class
                                            )
                                        );
                                    // finish runs right after UpdaterView starts, so this screen
                                    // cannot be reached with the back button.
                                    finish();
                                }
                        }
                        );
                          bld.show();
                        }
       } catch (Exception e) {}
                // The names and selected positions are restored even when the version check threw.
                countryNames = ec0.a(this);
                genreNames = gc0.a(this);
                yearNames = kc0.a(this);
                selectedCountries = hc0.a(this);
                selectedGenres = ic0.a(this);
                selectedYears = jc0.a(this);
                try {
                        // filterQuery is set only when c, g and y are all present. Missing keys or
                        // text that does not parse leave filterQuery and filterParts unchanged.
                        // For example, c set to A, g empty and y set to B gives filterQuery AB.
                        JSONObject jsonObject = new JSONObject(
                            fc0.a(this)
                            );
                        filterQuery = "" + jsonObject.getString("c") + jsonObject.getString("g") + jsonObject.getString("y");
                        filterParts = new HashMap<>();
                        filterParts.put(
                            "c",
                            jsonObject.getString("c")
                        );
                        filterParts.put(
                            "g",
                            jsonObject.getString("g")
                        );
                        filterParts.put(
                            "y",
                            jsonObject.getString("y")
                        );
                    } catch (JSONException ignored) {}
        }

    /**
     * Rebuilds the toolbar items from the current state: the badge from unreadCount, the filter
     * item from showFilters, the list-type title and icon from jb0, and the login title and
     * notification item from uc0.a. Call it after any of these change.
     */
    public void refreshMenu() {
       Menu mn = this.actionMenu.getMenu();
       setNotificationCount(this,unreadCount,mn);

       if (this.showFilters) {
          mn.findItem(R.id.filmix_filters).setVisible(true);
       } else {
          mn.findItem(R.id.filmix_filters).setVisible(false);
       }

       // The item shows the current mode, Список or Сетка; onOptionsItemSelected switches the
       // stored mode.
       if (jb0.a(this).equals("Список")) {
           mn.findItem(R.id.filmix_list_type).setTitle("Список");
           mn.findItem(R.id.filmix_list_type).setIcon(R.drawable.view_list);
       } else {
           mn.findItem(R.id.filmix_list_type).setTitle("Сетка");
           mn.findItem(R.id.filmix_list_type).setIcon(R.drawable.view_grid);
       }

       if (uc0.a(this)) {
          mn.findItem(R.id.filmix_login).setTitle(ph0.a(this));
       } else {
          mn.findItem(R.id.filmix_login).setTitle(R.string.menu_auth);
       }

       if (uc0.a(this)) {
          mn.findItem(R.id.ic_notification).setVisible(true);
       } else {
          mn.findItem(R.id.ic_notification).setVisible(false);
       }

    }

    /**
     * The notification icon must be a LayerDrawable with an ic_group_count layer. If the item
     * lookup or the cast fails, the exception is swallowed and the icon stays as it was.
     */
    public void setNotificationCount(Context context, String count, Menu w) {
       try {
           LayerDrawable icon = (LayerDrawable) w.findItem(R.id.ic_notification).getIcon();
           final Drawable badge;
           Drawable reuse = icon.findDrawableByLayerId(R.id.ic_group_count);
           // An existing CountBadgeDrawable layer is reused, so that repeated calls update one badge.
           if (reuse != null && reuse instanceof CountBadgeDrawable) {
               badge = reuse;
           } else {
               badge = new CountBadgeDrawable(context);
           }
           ((CountBadgeDrawable) badge).a(count);
           icon.setDrawableByLayerId(R.id.ic_group_count, badge);
        } catch (Exception e) {}
    }

    /**
     * Category entries set category and move the spinner, whose callback onItemSelected builds the
     * URL and reloads; other entries open their own screens. A spinner reports only a change of
     * selection, so choosing the category already shown does not reload. Every path closes the
     * drawer and reports the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem mp) {
        int mId = mp.getItemId();
        if (mId != R.id.nav_rutracker) {
            if (mId != R.id.about_app) {
                switch (mId) {
                    case R.id.ads_off:
                        startActivity(new Intent(this, Activation.class));
                        break;
                    // Favourites and LastSeen take the list index in i and the screen title in t;
                    // next passes 1 to Favourites, favs passes 0.
                    case R.id.favs: {
                        Intent mpr = new Intent(this, Favourites.class);
                        mpr.putExtra("i",0);
                        mpr.putExtra("t",getResources().getString(R.string.f_my_favs));
                        startActivity(mpr);
                        break; }
                    case R.id.history: {
                        Intent mpr = new Intent(this, LastSeen.class);
                        mpr.putExtra("i",2);
                        mpr.putExtra("t",getResources().getString(R.string.viewed));
                        startActivity(mpr);
                        break; }
                    case R.id.last: {
                      // kj0.a() is routed by its prefix. kp_123 passes id 123 to one screen, r_abc
                      // passes u abc to another, and any other value goes unchanged to the
                      // com.pellato.fx.API Profile screen.
                      if (kj0.a().startsWith("kp_")) {
                         String u = kj0.a().substring(3);
                         Intent intent = new Intent(this, Kinopoisk.class);
                         intent.putExtra("id",u);
                         startActivity(intent);
                      } else if (kj0.a().startsWith("r_")) {
                            String u = kj0.a().substring(2);
                            Intent intent = new Intent(this, Profile.class);
                            intent.putExtra("u",u);
                            startActivity(intent);
                      } else {
                        Intent intent = new Intent(this, com.pellato.fx.API.Profile.class);
                        intent.putExtra("u",kj0.a());
                        startActivity(intent);
                      }
                        break; }
                    case R.id.nav_anime:
                        this.category = "anime";
                        this.spinner.setSelection(categoryCodes.indexOf("anime"));
                        break;
                    case R.id.nav_cartoon:
                        this.category = "cartoons";
                        this.spinner.setSelection(categoryCodes.indexOf("cartoons"));
                        break;
                    case R.id.nav_cartoon_series:
                        this.category = "cartoon_series";
                        this.spinner.setSelection(categoryCodes.indexOf("cartoon_series"));
                        break;
                    case R.id.nav_documentary:
                        this.category = "tv";
                        this.spinner.setSelection(categoryCodes.indexOf("tv"));
                        break;
                    case R.id.nav_films:
                        this.category = "films";
                        this.spinner.setSelection(categoryCodes.indexOf("films"));
                        break;
                    default:
                        switch (mId) {
                            case R.id.nav_kp:
                                startActivity(new Intent(this, KPMain.class));
                                break;
                            case R.id.nav_new_items:
                                this.category = "news";
                                this.spinner.setSelection(categoryCodes.indexOf("news"));
                                break;
                            case R.id.nav_now:
                                this.category = "new_see";
                                this.spinner.setSelection(categoryCodes.indexOf("new_see"));
                                break;
                            case R.id.nav_popular:
                                this.category = "top";
                                this.spinner.setSelection(categoryCodes.indexOf("top"));
                                break;
                            case R.id.nav_random:
                                startActivity(new Intent(this, Randomizer.class));
                                break;
                            case R.id.nav_rezka:
                                startActivity(new Intent(this, Search.class));
                                break;
                            case R.id.next: {
                               Intent mpr = new Intent(this, Favourites.class);
                               mpr.putExtra("i",1);
                               mpr.putExtra("t",getResources().getString(R.string.next_films));
                               startActivity(mpr);
                               break; }
                            case R.id.nav_serials:
                                this.category = "serials";
                                this.spinner.setSelection(categoryCodes.indexOf("serials"));
                                break;
                            case R.id.nav_uhd:
                                this.category = "uhd";
                                this.spinner.setSelection(categoryCodes.indexOf("uhd"));
                                break;
                            case R.id.plugins:
                                startActivity(new Intent(this, Plugins.class));
                                break;
                            case R.id.settings:
                                startActivity(new Intent(this, Settings.class));
                                break;
                            default:
                                switch (mId) {
                                    case R.id.subs:
                                        startActivity(new Intent(this, Subscriptions.class));
                                        break;
                                }
                        }
                }
            } else {
                openAboutScreen();
            }
        } else {
            startActivity(new Intent(this, Torrents.class));
        }
        this.drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Handles request code 2296 on API 30 and later. If all-files access is now granted, gk0.e()
     * runs; otherwise a toast explains that storage permission is needed. Every other request code
     * reaches only the superclass.
     */
    @Override
    protected void onActivityResult(int m, int result, Intent data) {
       super.onActivityResult(m, result, data);
       if (m == 2296 && Build.VERSION.SDK_INT >= 30) {
          if (Environment.isExternalStorageManager()) {
             gk0.e();
          }
          else {
            Toast.makeText(
                this,
                "Чтобы сохранить офлайн закладки, историю и всякие данные нужно дать разрешения на память!",
                Toast.LENGTH_SHORT
                ).show();
          }
       }
    }

    /**
     * An open drawer is closed first. Otherwise the first press shows a snackbar and a second
     * press within 2000 ms exits. Each press schedules exitPressed to be reset after 2000 ms, so
     * after a pause the snackbar appears again.
     */
    @Override
    public void onBackPressed() {
      if (this.drawer.isDrawerOpen(Gravity.START)) {
          this.drawer.closeDrawer(Gravity.START);
       } else {
          if (!exitPressed) {
              Snackbar.make(
                  (RelativeLayout) findViewById(R.id.filmix_main_page),
                  R.string.main_exit_toast,
                  Snackbar.LENGTH_SHORT
                  ).show();
          } else {
              super.onBackPressed();
          }
          exitPressed = true;
          new Handler().postDelayed(
              new Runnable() {
                  @Override
                  public void run() {
                      FilmixMain.this.exitPressed = false;
                  }
              },
              2000
              );
       }
    }

    /**
     * Applies the stored theme, shows the first-start and what's-new dialogs, then sets up the
     * paths, menus and list views. The theme is set before super.onCreate so that this activity
     * uses it, and canLoadMore starts false so the scroll listeners cannot request page 2 before
     * the first list has arrived.
     */
    @Override
    protected void onCreate(Bundle mpers) {
       // White and Dark are matched with contains, and Black exactly but ignoring case. A name
       // that matches none of them keeps the default theme.
       if (lh0.a(this).contains("White")) {
          setTheme(R.style.AppTheme_NoActionBar);
       } else if (lh0.a(this).contains("Dark")) {
          setTheme(R.style.AppDarkTheme_NoActionBar);
       } else if (lh0.a(this).equalsIgnoreCase("Black")) {
          setTheme(R.style.AppBlackTheme_NoActionBar);
       }
       if (lh0.a(this).contains("White")) {
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              getWindow()
                  .setStatusBarColor(
                      getResources().getColor(R.color.primary_dark_material_dark)
                      );
          }
       }
       super.onCreate(mpers);
       setContentView(R.layout.activity_filmix_main);
       Account.checkProStatus();
       // While ug0.a is false, the start dialog appears. OK stores ug0.b(true) so that it is not
       // shown again, and the other button finishes the activity.
       if (!ug0.a(this)) {
           new ct.e(this)
               .k(getString(R.string.main_app_start_text))
               .N(getString(R.string.main_app_start_title))
               .G(R.string.ok_button)
               .z(R.string.btn_exit)
               .F(new ct.n() {
                   @Override
                   public void a(
                           ct dialog,
                           kd which
                           ) {
                       ug0.b(
                           FilmixMain.this,
                           true
                       );
                   }
               })
               .E(new ct.n() {
                   @Override
                   public void a(
                           ct dialog,
                           kd which
                           ) {
                       FilmixMain.this.finish();
                   }
               }).L();
       }
       // permitAll removes every StrictMode thread-policy check for the main thread, so disk or
       // network access there is not flagged.
       StrictMode.setThreadPolicy(
           new StrictMode.ThreadPolicy.Builder().permitAll().build()
           );
       gk0.d(this);
       UpdateChecker.checkForUpdate(this);
       de.a(this);
       this.reloadList = false;
       this.itemLinks = new ArrayList<>();
       this.itemHtml = new ArrayList<>();
       this.page = 1;
       this.canLoadMore = false;
       this.showFilters = false;
       this.loading = findViewById(R.id.new_items_loading);
       this.errorPage = findViewById(R.id.error_page);
       this.countryCodes = new ArrayList<>();

       try {
           this.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
       } catch ( Exception e) {}

       // When wh0.b holds, shows the what's-new list for appVersion and saves its digits with
       // wh0.a; for example, 3.2.1 is saved as 321.
       if (wh0.b(this)) {
           new ct.e(this)
                   .N(
                       String.format(
                           getString(R.string.updated_to),
                           this.appVersion
                           )
                        )
                   .q(R.array.whats_new)
                   .G(R.string.close)
                   .A("TELEGRAM")
                   .E(new ct.n() {
                       @Override
                       public void a(
                               ct dialog,
                               kd which
                       ) {
                           ui1.b(FilmixMain.this);
                       }
                   }).L();
           wh0.a(
               this,
               this.appVersion.replace(
                   ".", ""
                 )
              );
       }

       // Each template keeps %s for orderby and orderdir, which loadItems strips, and each
       // category selects its listing through its own query.
       this.newsPath = "/android.php?orderby=%s&orderdir=%s";
       this.filmsPath = "/android.php?do=cat&category=&orderby=%s&orderdir=%s&requested_url=filters/s0";
       this.serialsPath = "/android.php?do=cat&category=&orderby=%s&orderdir=%s&requested_url=filters/s7";
       this.cartoonsPath = "/android.php?do=cat&category=&orderby=%s&orderdir=%s&requested_url=filters/s14";
       this.cartoonSeriesPath = "/android.php?do=cat&category=&orderby=%s&orderdir=%s&requested_url=filters/s93";
       this.animePath = "/android.php?do=cat&category=&orderby=%s&orderdir=%s&requested_url=filters/s0-s7-s14-g21";
       this.documentaryPath = "/android.php?do=cat&category=&orderby=%s&orderdir=%s&requested_url=filters/s0-s7-g16";
       this.uhdPath = "/android.php?do=cat&category=&orderby=%s&orderdir=%s&requested_url=filters/s0-q4";
       this.nowPath = "/android.php?do=top_views&orderby=%s&orderdir=%s";
       this.popularPath = "/android.php?do=popular&orderby=%s&orderdir=%s";
       // Filled before setupNavigation, which looks up the starting category's spinner position
       // with indexOf.
       this.categoryCodes = new ArrayList<>();
       this.categoryCodes.addAll(Arrays.asList(wq.b(this)));
       setupActionMenu();
       setupNavigation();
       k6.b(this);
       loadSavedSettings();
       Button update = findViewById(R.id.main_update_btn);
       this.grid = findViewById(R.id.grid_items_view);
       this.grid.setNextFocusLeftId(R.id.iv_toolbar_home);
       this.grid.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(
                   AdapterView<?> adapterView,
                   View view,
                   int i,
                   long j) {
                }
                @Override
                public void onNothingSelected(
                    AdapterView<?> adapterView) {
                }
            }
            );
       // The selector is drawn above the cells, so the focused item stays visible when the grid is
       // used with a key pad.
       this.grid.setDrawSelectorOnTop(true);
       this.grid.setOnItemClickListener(
           new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(
                  AdapterView<?> adapterView,
                  View view,
                  int pos,
                  long id
              ) {
                 try {
                         // The clicked position indexes itemLinks. A position outside the list
                         // throws, and the exception is ignored.
                         String url = itemLinks.get(pos);
                         Intent click = new Intent(
                             FilmixMain.this,
                             com.pellato.fx.API.Profile.class
                             );
                         click.putExtra("u",url);
                         startActivity(click);
                    } catch (Exception e) {}
                }
            }
            );
        this.grid.setOnScrollListener(
              new AbsListView.OnScrollListener() {
                 @Override
                 public void onScroll(
                     AbsListView view,
                     int prev,
                     int cst,
                     int nn
                  ) {
                    // Paging starts when the first visible index plus the visible count equals the
                    // total, meaning the last item is on screen. For example, with total 20, first
                    // 12 and 8 visible the sum is 20. If lastItemCount is not 20 and canLoadMore
                    // holds, page becomes 2, url gets &cstart=2 and lastItemCount becomes 20.
                    // Further events at 20 are then ignored until the new page raises the total.
                    if(view.getId() == R.id.grid_items_view) {
                       final int rs = prev + cst;
                       // Подгружаем следующую страницу при прокрутке до конца
                       if (rs == nn) {
                          if (lastItemCount != rs){
                              if (canLoadMore) {
                                  reloadList = false;
                                  loading.setVisibility(View.VISIBLE);
                                  page = page + 1;
                                  // Filtered categories keep filterQuery before cstart, as
                                  // resetAndLoad does; for example, baseUrl plus AB plus
                                  // &cstart=3.
                                  if (category.equals("films")|category.equals("serials")|category.equals("cartoons")) {
                                     url = baseUrl + filterQuery + "&cstart=" + page;
                                  } else {
                                     url = baseUrl + "&cstart=" + page;
                                  }
                                  lastItemCount = rs;
                                  loadItems();
                              }
                          }
                       }
                    }
                 }
                 @Override
                 public void onScrollStateChanged(
                   AbsListView view,
                   int preview
                 ) {

                 }
             }
            );

       this.list = findViewById(R.id.new_main_items_list);
       this.list.setNextFocusLeftId(R.id.iv_toolbar_home);
       this.list.setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(
                    AdapterView<?> adapterView,
                    View view,
                    int pos,
                    long id
                ) {
                    try {
                          // The list also passes the article's HTML block as the json extra, taken
                          // from the same position in itemHtml.
                          String url = itemLinks.get(pos);
                          String json = itemHtml.get(pos);
                          Intent click = new Intent(
                              FilmixMain.this,
                              com.pellato.fx.API.Profile.class
                              );
                          click.putExtra("u",url);
                          click.putExtra("json",json);
                          startActivity(click);
                    } catch (Exception e) {
                          e.printStackTrace();
                    }
                }
            }
       );
        this.list.setOnScrollListener(
            new AbsListView.OnScrollListener() {
                @Override
                public void onScroll(
                    AbsListView view,
                    int prev,
                    int cst,
                    int nn
                ) {
                    // Follows the same paging rule as the grid listener. Both listeners share page
                    // and lastItemCount, so switching views does not request the same page again.
                    if (view.getId() == R.id.new_main_items_list) {
                        final int rs = prev + cst;
                        if (rs == nn) {
                            if (lastItemCount != rs){
                                if (canLoadMore) {
                                    reloadList = false;
                                    loading.setVisibility(View.VISIBLE);
                                    page = page + 1;
                                    if (category.equals("films")|category.equals("serials")|category.equals("cartoons")){
                                        url = baseUrl + filterQuery + "&cstart=" + page;
                                    } else {
                                        url = baseUrl + "&cstart=" + page;
                                    }
                                    lastItemCount = rs;
                                    loadItems();
                                }
                            }
                        }
                    }
                }
                @Override
                public void onScrollStateChanged(
                  AbsListView absListView,
                  int i
                  ) {
                }
            }
         );
        // Shows the view for the stored layout mode; onStart repeats this and also gives that view
        // focus.
        switch (jb0.a(this)){
          case "Сетка":
            this.grid.setVisibility(View.VISIBLE);
            this.list.setVisibility(View.GONE);
            break;
          case "Список":
            this.grid.setVisibility(View.GONE);
            this.list.setVisibility(View.VISIBLE);
            break;
        }
    }

    /**
     * Also used by setupActionMenu for the toolbar menu. The checked items follow the stored
     * source (ka0) and sort key (FilmixSortPrefs).
     */
    @Override
    public boolean onCreateOptionsMenu(Menu mpr) {
       getMenuInflater().inflate(
           R.menu.filmix_main,
           mpr
           );
       switch (ka0.a(this)) {
           case 0:
              mpr.findItem(R.id.filmix_menu_cat_fx).setChecked(true);
              break;
           case 2:
              mpr.findItem(R.id.filmix_menu_cat_rezka).setChecked(true);
              break;
        }
       // The cases use the same keys that onOptionsItemSelected stores with FilmixSortPrefs.b.
       switch (FilmixSortPrefs.a(this)) {
           case "title":
              mpr.findItem(R.id.menu_sorting_abc).setChecked(true);
              break;
           case "comm_num":
              mpr.findItem(R.id.menu_sorting_comments).setChecked(true);
              break;
           case "date":
              mpr.findItem(R.id.menu_sorting_date).setChecked(true);
              break;
           case "news_read":
              mpr.findItem(R.id.menu_sorting_views).setChecked(true);
              break;
           case "rating":
              mpr.findItem(R.id.menu_sorting_rating).setChecked(true);
              break;
           case "year":
              mpr.findItem(R.id.menu_sorting_year).setChecked(true);
              break;
        }
       if (this.showFilters) {
           mpr.findItem(R.id.filmix_filters)
                .setVisible(true);
        } else {
           mpr.findItem(R.id.filmix_filters)
                .setVisible(false);
        }
         try {
           if (uc0.a(this)) {
                mpr.findItem(R.id.ic_notification).setVisible(true);
            } else {
                mpr.findItem(R.id.ic_notification).setVisible(false);
            }
         } catch (Exception e) {}
       return true;
    }

    /**
     * Maps the spinner position to a code from wq.b and builds the category URL from de.c plus its
     * path, storing it as url, baseUrl and categoryUrl. Only films, serials and cartoons show the
     * filter item and get filterQuery appended. Every selection then resets paging to page 1 and
     * reloads. A code not handled in the switch keeps the previous URLs.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView,View _v,int pos,long _long) {
       this.category = wq.b(this)[pos];
       if (this.category.equals("films")|this.category.equals("serials")|this.category.equals("cartoons")){
           this.showFilters = true;
           refreshMenu();
       }else{
           this.showFilters = false;
           refreshMenu();
       }
      switch (this.category) {
         case "anime":
            url = de.c(this) + this.animePath;
            baseUrl = url;
            categoryUrl = baseUrl;
            navMenu.findItem(R.id.nav_anime).setChecked(true);
            break;
         case "cartoon_series":
            url = de.c(this) + this.cartoonSeriesPath;
            baseUrl = url;
            categoryUrl = baseUrl;
            navMenu.findItem(R.id.nav_cartoon_series).setChecked(true);
            break;
         case "cartoons":
            url = de.c(this) + this.cartoonsPath;
            baseUrl = url;
            categoryUrl = baseUrl;
            url = url+filterQuery;
            navMenu.findItem(R.id.nav_cartoon).setChecked(true);
            break;
         case "films":
            url = de.c(this) + this.filmsPath;
            baseUrl = url;
            categoryUrl = baseUrl;
            url = url+filterQuery;
            navMenu.findItem(R.id.nav_films).setChecked(true);
            break;
         case "news":
            url = de.c(this) + this.newsPath;
            baseUrl = url;
            categoryUrl = baseUrl;
            navMenu.findItem(R.id.nav_new_items).setChecked(true);
            break;
         case "new_see":
            url = de.c(this) + this.nowPath;
            baseUrl = url;
            categoryUrl = baseUrl;
            navMenu.findItem(R.id.nav_now).setChecked(true);
            break;
         case "serials":
            url = de.c(this) + this.serialsPath;
            baseUrl = url;
            categoryUrl = baseUrl;
            url = url+filterQuery;
            navMenu.findItem(R.id.nav_serials).setChecked(true);
            break;
         case "top":
            url = de.c(this) + this.popularPath;
            baseUrl = url;
            categoryUrl = baseUrl;
            navMenu.findItem(R.id.nav_popular).setChecked(true);
            break;
         case "tv":
            url = de.c(this) + this.documentaryPath;
            baseUrl = url;
            categoryUrl = baseUrl;
            navMenu.findItem(R.id.nav_documentary).setChecked(true);
            break;
         case "uhd":
            url = de.c(this) + this.uhdPath;
            baseUrl = url;
            categoryUrl = baseUrl;
            navMenu.findItem(R.id.nav_uhd).setChecked(true);
            break;
      }
      // The reset runs for every selection, including codes that leave the URLs unchanged, so the
      // current listing is fetched again from page 1.
      reloadList = true;
      page = 1;
      lastItemCount = 0;
      itemHtml = new ArrayList<>();
      itemLinks = new ArrayList<>();
      loadItems();
    }

    @Override
    public boolean onMenuItemClick(MenuItem mp) {
        return onOptionsItemSelected(mp);
    }

    @Override
    public void onNothingSelected(
        AdapterView<?> adapterView
        ) {
    }

    /**
     * Every handled item still falls through to super.onOptionsItemSelected, and that method's
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem p) {
       int id = p.getItemId();
       switch (id) {
          case R.id.filmix_filters:
             showFilterDialog();
             break;
          case R.id.filmix_genres:
             // Genre lists exist only for cartoons, films and serials; in any other category this
             // item does nothing. A pick takes the link at the same index in the matching links
             // array and sets url and baseUrl, but not categoryUrl, so applying filters later
             // returns to the whole category.
             switch (this.category) {
                 case "cartoons":
                    new ct.e(this)
                        .M(
                            R.string.cartoons_with_genres
                        )
                        .q(
                            R.array.filmix_cartoons_genres
                        )
                        .t(
                            new ct.i() {
                                 @Override
                                 public void a(
                                     ct dialog,
                                     View view,
                                     int i,
                                     CharSequence charSequence
                                 ) {
                                     url = de.c(FilmixMain.this) + getResources()
                                             .getStringArray(
                                                 R.array.filmix_cartoon_links
                                             )[i];
                                     baseUrl = url;
                                     reloadList = true;
                                     page = 1;
                                     lastItemCount = 0;
                                     itemHtml = new ArrayList<>();
                                     itemLinks = new ArrayList<>();
                                     loadItems();
                                 }
                             }
                        )
                        .L();
                    break;
                 case "films":
                    new ct.e(this)
                        .M(
                            R.string.title_genres_films
                        )
                        .q(
                            R.array.filmix_films_genres
                            )
                        .t(
                            new ct.i() {
                                @Override
                                public void a(
                                    ct dialog,
                                    View view,
                                    int pos,
                                    CharSequence charSequence
                                ) {
                                    url = de.c(FilmixMain.this) + getResources()
                                            .getStringArray(
                                                R.array.filmix_films_links
                                            )[pos];
                                    baseUrl = url;
                                    reloadList = true;
                                    page = 1;
                                    lastItemCount = 0;
                                    itemHtml = new ArrayList<>();
                                    itemLinks = new ArrayList<>();
                                    loadItems();
                                }
                            }
                        )
                        .L();
                    break;
                    case "serials":
                       new ct.e(this)
                          .M(
                              R.string.title_genres_serials
                              )
                          .q(
                              R.array.filmix_serials_genres
                              )
                          .t(
                              new ct.i() {
                                 @Override
                                 public void a(
                                    ct dialog,
                                    View view,
                                    int pos,
                                    CharSequence charSequence
                                    ) {
                                       url = de.c(FilmixMain.this) + getResources()
                                                .getStringArray(
                                                      R.array.filmix_serials_links
                                                      )[pos];
                                       baseUrl = url;
                                       reloadList = true;
                                       page = 1;
                                       lastItemCount = 0;
                                       itemHtml = new ArrayList<>();
                                       itemLinks = new ArrayList<>();
                                       loadItems();
                                      }
                                   })
                          .L();
                        break;
               }
             break;
          case R.id.filmix_list_type:
            // Switches the stored mode and swaps which view is visible, then refreshMenu shows the
            // new mode on the item.
            if (jb0.a(this).equals("Список")) {
                jb0.b(this,"Сетка");
                this.list.setVisibility(View.GONE);
                this.grid.setVisibility(View.VISIBLE);
                refreshMenu();
            } else {
                jb0.b(this,"Список");
                this.list.setVisibility(View.VISIBLE);
                this.grid.setVisibility(View.GONE);
                refreshMenu();
            }
            break;
          case R.id.filmix_login:
             showAccountInfo();
            break;
          case R.id.filmix_menu_cat_fx:
             ka0.b(this,0);
             // Switching the source stores the choice with ka0 and restarts the app. The launch
             // intent clears the task, and System.exit(0) ends the process, so static state such
             // as url and filters starts fresh.
             Intent mStartActivity = getBaseContext().getPackageManager()
                                          .getLaunchIntentForPackage(
                                              getBaseContext().getPackageName()
                                              );
             mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
             startActivity(mStartActivity);
             this.finish();
             System.exit(0);
             break;
          case R.id.filmix_menu_cat_rezka:
             ka0.b(this,2);
             Intent ms = getBaseContext().getPackageManager()
                                          .getLaunchIntentForPackage(
                                              getBaseContext().getPackageName()
                                              );
             ms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
             startActivity(ms);
             this.finish();
             System.exit(0);
             break;
          case R.id.filmix_search:
             startActivity(
                 new Intent(
                     this,
                     Searcher.class
                     )
                 );
             break;
           case R.id.ic_notification:
             startActivity(
                new Intent(
                    this,
                    Notifications.class)
                );
             break;
          // Each sort item stores the key that onCreateOptionsMenu checks, then reloads from page
          // 1 through resetAndLoad.
          case R.id.menu_sorting_abc:
             p.setChecked(true);
             FilmixSortPrefs.b(this,"title");
             resetAndLoad();
             break;
          case R.id.menu_sorting_comments:
             p.setChecked(true);
             FilmixSortPrefs.b(this,"comm_num");
             resetAndLoad();
             break;
          case R.id.menu_sorting_date:
             p.setChecked(true);
             FilmixSortPrefs.b(this,"date");
             resetAndLoad();
             break;
          case R.id.menu_sorting_rating:
             p.setChecked(true);
             FilmixSortPrefs.b(this,"rating");
             resetAndLoad();
             break;
          case R.id.menu_sorting_views:
             p.setChecked(true);
             FilmixSortPrefs.b(this,"news_read");
             resetAndLoad();
             break;
          case R.id.menu_sorting_year:
             p.setChecked(true);
             FilmixSortPrefs.b(this,"year");
             resetAndLoad();
             break;
    }
       return super.onOptionsItemSelected(p);
    }

    /**
     * Refreshes state that other screens may have changed: grid columns, layout mode and focus,
     * drawer entries, the notification count and the toolbar.
     */
    @Override
    public void onStart() {
        super.onStart();
        int i;
        // ae.a selects which column setting applies: sc0 for 1 and tc0 for 2. A value of 0 sets
        // -1, which is GridView.AUTO_FIT; a positive number is used as is, and a negative one
        // leaves the grid unchanged.
        if (ae.a(this).intValue() == 1) {
            i = sc0.a(this);
            if (i == 0) {
                this.grid.setNumColumns(-1);
            } else if (i > 0) {
                this.grid.setNumColumns(i);
            }
        } else if (ae.a(this).intValue() == 2) {
            i = tc0.a(this);
            if (i == 0) {
                this.grid.setNumColumns(-1);
            } else if (i > 0) {
                this.grid.setNumColumns(i);
            }
        }
       switch (jb0.a(this)){
          case "Сетка":
            this.grid.setVisibility(View.VISIBLE);
            this.grid.requestFocus();
            this.list.setVisibility(View.GONE);
            break;
          case "Список":
            this.grid.setVisibility(View.GONE);
            this.list.setVisibility(View.VISIBLE);
            this.list.requestFocus();
            break;
       }
       mu.e(this);
       if (kj0.a().length()<3) {
           navMenu.findItem(R.id.last).setEnabled(false);
       } else {
           navMenu.findItem(R.id.last).setEnabled(true);
       }
       if (s6.a(this)) {
           navMenu.findItem(R.id.ads_off).setVisible(false);
       } else {
           navMenu.findItem(R.id.ads_off).setVisible(true);
       }
       // These entries are always hidden here, whatever he0 returns; the other entries follow
       // their he0.c flags.
       navMenu.findItem(R.id.nav_kp).setVisible(false);
       navMenu.findItem(R.id.nav_rezka).setVisible(false);

       navMenu.findItem(R.id.nav_random).setVisible(he0.c(this,"random"));
       navMenu.findItem(R.id.nav_rutracker).setVisible(he0.c(this,"torrents"));
       navMenu.findItem(R.id.last).setVisible(he0.c(this,"last"));
       navMenu.findItem(R.id.favs).setVisible(he0.c(this,"mfavs"));
       navMenu.findItem(R.id.subs).setVisible(false);
       navMenu.findItem(R.id.next).setVisible(he0.c(this,"mnext"));
       navMenu.findItem(R.id.history).setVisible(he0.c(this,"mhistory"));
       navMenu.findItem(R.id.plugins).setVisible(false);

       // The badge count arrives later from the request, and refreshMenu here first redraws with
       // the current unreadCount.
       loadNotificationCount();
       refreshMenu();

       if (he0.c(this,"news")){
           navMenu.findItem(R.id.nav_new_items).setVisible(true);
        } else {
           navMenu.findItem(R.id.nav_new_items).setVisible(false);
        }
       if (he0.c(this,"films")){
           navMenu.findItem(R.id.nav_films).setVisible(true);
        } else {
           navMenu.findItem(R.id.nav_films).setVisible(false);
        }
       if (he0.c(this,"serials")){
           navMenu.findItem(R.id.nav_serials).setVisible(true);
        } else {
           navMenu.findItem(R.id.nav_serials).setVisible(false);
        }
       if (he0.c(this,"cartoons")){
           navMenu.findItem(R.id.nav_cartoon).setVisible(true);
        } else {
           navMenu.findItem(R.id.nav_cartoon).setVisible(false);
        }
       if (he0.c(this,"cartoon_series")){
           navMenu.findItem(R.id.nav_cartoon_series).setVisible(true);
        } else {
           navMenu.findItem(R.id.nav_cartoon_series).setVisible(false);
        }
       if (he0.c(this,"anime")){
           navMenu.findItem(R.id.nav_anime).setVisible(true);
        } else {
           navMenu.findItem(R.id.nav_anime).setVisible(false);
        }
       if (he0.c(this,"tv")){
           navMenu.findItem(R.id.nav_documentary).setVisible(true);
        } else {
           navMenu.findItem(R.id.nav_documentary).setVisible(false);
        }
       if (he0.c(this,"uhd")){
           navMenu.findItem(R.id.nav_uhd).setVisible(true);
        } else {
           navMenu.findItem(R.id.nav_uhd).setVisible(false);
        }
       if (he0.c(this,"new_see")){
           navMenu.findItem(R.id.nav_now).setVisible(true);
        } else {
           navMenu.findItem(R.id.nav_now).setVisible(false);
        }
       if (he0.c(this,"top")){
           navMenu.findItem(R.id.nav_popular).setVisible(true);
        } else {
           navMenu.findItem(R.id.nav_popular).setVisible(false);
        }
    }

    /**
     * The clicked view's tag chooses the filter: 0 for countries, 1 for genres and 2 for years.
     * Each opens a multi-choice dialog preselected from the saved positions. Its callback stores
     * the positions, joins the labels into the name shown in the filter dialog and puts the joined
     * codes into filterParts, which showFilterDialog applies on OK.
     */
    public void on_filter_clicked(View view) {
      int mp = Integer.parseInt(view.getTag().toString());
      switch (mp) {
        case 0:
              new ct.e(this)
                      .M(R.string.country)
                      .r(loadCountryOptions())
                      .a()
                      .u(
                          this.selectedCountries,
                          new ct.j() {
                              @Override
                              public boolean a(
                                  ct dialog,
                                  Integer[] positions,
                                  CharSequence[] charSequences
                              ) {
                                  selectedCountries = positions;
                                  String pre = "";
                                  String pre2 = "";
                                  // Labels A and B build A, B, with a trailing comma and space.
                                  // trim leaves A, B, and dropping the last character gives A, B.
                                  // With nothing selected, both the name and the code string are
                                  // empty.
                                  for (int i = 0;i < charSequences.length;i++) {
                                     pre = pre+charSequences[i]+", ";
                                     // Codes are concatenated without separators; for example,
                                     // entries X and Y at positions 0 and 2 give XY. The positions
                                     // index the countryCodes filled by loadCountryOptions above.
                                     pre2 = pre2+countryCodes.get(positions[i]);
                                  }
                                  String q = pre.trim();
                                  if (q.length() > 0) {
                                     countryNames = q.substring(0,q.length() - 1);
                                  } else {
                                     countryNames = q;
                                  }
                                  countriesView.setText(countryNames);
                                  filterParts.remove("c");
                                  filterParts.put("c",pre2);
                                  return true;
                              }
                          }
                    )
                    .G(R.string.ok_button)
                    .L();
              break;
        case 1:
              new ct.e(this)
                      .M(R.string.genres)
                      .r(loadGenreOptions())
                      .a()
                      .u(this.selectedGenres,new ct.j() {
                           @Override
                           public boolean a(
                                 ct dialog,
                                 Integer[] positions,
                                 CharSequence[] charSequences
                             ) {
                                  selectedGenres = positions;
                                  String pre = "";
                                  String pre2 = "";
                                  for (int i = 0; i < charSequences.length; i++) {
                                     pre = pre+charSequences[i]+", ";
                                     // The positions index genreCodes as rebuilt by the
                                     // loadGenreOptions call above, which has the same filtering
                                     // as the labels shown.
                                     pre2 = pre2+genreCodes.get(positions[i]);
                                  }
                                  String q = pre.trim();
                                  if (q.length() > 0) {
                                     genreNames = q.substring(
                                                0,
                                                q.length() - 1
                                         );
                                  } else {
                                     genreNames = q;
                                  }
                                  genresView.setText(genreNames);
                                  filterParts.remove("g");
                                  filterParts.put("g",pre2);
                                  return true;
                                 }
                            }
                     )
                     .G(R.string.ok_button).L();
                  break;
              case 2:
                   ArrayList<String> y = new ArrayList<>();
                   // Years run from 2021 down to 1903, 119 entries in all, so position 0 is 2021.
                   for (int i = 2021; i > 1902; i = i - 1) {
                        y.add(Integer.toString(i));
                    }
                   new ct.e(this)
                           .M(R.string.year_of_show)
                           .r(y)
                           .a()
                           .u(selectedYears, new ct.j() {
                                @Override
                                public boolean a(
                                        ct dialog,
                                        Integer[] positions,
                                         CharSequence[] charSequences
                                    ) {
                                       selectedYears = positions;
                                       String pre = "";
                                       String pre2 = "";
                                       for (int i = 0; i < charSequences.length; i++) {
                                          pre = pre+charSequences[i]+", ";
                                          // Year codes are built from the year text itself; for
                                          // example, positions 0 and 1 give -y2021-y2020.
                                          pre2 = pre2+"-y"+y.get(positions[i]);
                                         }
                                        String q = pre.trim();
                                        if (q.length() > 0) {
                                           yearNames = q.substring(
                                                     0,
                                                     q.length()-1
                                                   );
                                        } else {
                                           yearNames = q;
                                        }
                                        yearsView.setText(yearNames);
                                        filterParts.remove("y");
                                        filterParts.put("y",pre2);
                                        return true;
                                    }
                                  }
                              )
                           .G(R.string.ok_button)
                           .L();
                    break;
            }
         }

    /**
     * Retry button on the error page: hides the page and calls loadItems again with the current
     * url. retryCount rises on each tap and is reset by a successful load, so the not-working
     * dialog appears only on the fourth tap in a row.
     */
    public void on_update_clicked(View p1) {
        retryCount = retryCount + 1;
        errorPage.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        loadItems();
        if(retryCount == 4){
            new ct.e(this)
                .M(R.string.app_not_working_dialog_title)
                .i(R.string.app_not_working_dialog_msg)
                .G(R.string.ok_button)
                .L();
            }
    }

}
