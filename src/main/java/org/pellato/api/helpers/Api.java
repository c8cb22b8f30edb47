/*
 * Static helpers for a video catalogue client: fixed genre, country, year and rating lists with ID
 * lookups matched by position, date and duration formatters, and URL building. openRandomVideo and
 * openTrailer start asynchronous requests through nm.f().u(...).y(callback). They call
 * yp0.a(activity, true) before each request and yp0.a(activity, false) in its callbacks, and they
 * post UI work with runOnUiThread. The trailer path either passes one response body straight to
 * or0.b or chains TrailerCallback and VideoFilesCallback for two further requests.
 * getEmbeddedStreams turns the hex text from destination into a single in-memory stream via
 * hexToBytes.
 */
package org.pellato.api.helpers;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.l60;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.or0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.TrailerFinder;
import okhttp3.internal.tv;
import okhttp3.internal.yp0;

import org.json.JSONArray;
import org.pellato.api.views.Profile;

import ru.dalsanix.khd.aps.R;

public class Api {

    static {
        // Loading the native library "pellato" is part of class initialization, so if it is
        // missing, every Api member fails.
        System.loadLibrary("pellato");
    }

    /**
     * Returns a new array on each call; its order is the index space getGenreId relies on, so
     * entries must stay aligned position by position with the masks there.
     */
    public static String[] getGenres() {
        return new String[] { "Биография", "Боевик", "Вестерн", "Военный", "Детектив", "Детский", "Документальный", "Драма", "Исторический", "Комедия", "Концерт", "Короткометражный", "Криминал", "Мелодрама", "Мистика", "Музыкальный", "Мюзикл", "Отечественный", "Приключения", "Семейный", "Спорт", "Триллер", "Ужасы", "Фантастика", "Фэнтези" };
    }

    /**
     * Finds the genre with indexOf in a fresh copy of getGenres and returns the string at the same
     * position in masks, so the first genre gives "22" and the second "7". Matching is exact and
     * case-sensitive; a name not in the list yields -1, and the array access then throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getGenreId(String genre) {
        String[] masks = new String[] { "22", "7", "17", "20", "13", "2", "27", "9", "18", "3", "26", "28", "10", "15", "19", "6", "25", "5", "14", "4", "23", "8", "12", "11", "16" };
        ArrayList<String> values = new ArrayList<>();
        values.addAll(Arrays.asList(getGenres()));
        return masks[values.indexOf(genre)];
    }

    /**
     * Country names in the order getCountryId indexes; a new array is built per call.
     */
    public static String[] getCountries() {
        return new String[] { "Австралия", "Австрия", "Азербайджан", "Албания", "Алжир", "Ангола", "Андорра", "Аргентина", "Армения", "Афганистан", "Багамские о-ва", "Бангладеш", "Беларусь", "Белиз", "Бельгия", "Бермуды", "Болгария", "Боливия", "Босния-Герцеговина", "Ботсвана", "Бразилия", "Бутан", "Вануату", "Великобритания", "Венгрия", "Венесуэла", "Вьетнам", "Гаити", "Гана", "Гваделупа", "Гватемала", "Германия", "Гонконг", "Греция", "Грузия", "Дания", "Доминиканская республика", "Египет", "Замбия", "Зимбабве", "Израиль", "Индия", "Индонезия", "Иордания", "Ирак", "Иран", "Ирландия", "Исландия", "Испания", "Италия", "Казахстан", "Камбоджа", "Камерун", "Канада", "Катар", "Кения", "Кипр", "Китай", "Колумбия", "Коста-Рика", "Куба", "Кувейт", "Кыргызстан", "Лаос", "Латвия", "Либерия", "Ливан", "Ливия", "Литва", "Лихтенштейн", "Люксембург", "Мавритания", "Мадагаскар", "Македония", "Малайзия", "Мальта", "Марокко", "Мексика", "Мозамбик", "Молдова", "Монако", "Монголия", "Намибия", "Непал", "Нигерия", "Нидерланды", "Новая Зеландия", "Норвегия", "ОАЭ", "Пакистан", "Панама", "Папуа Новая Гвинея", "Парагвай", "Перу", "Польша", "Португалия", "Пуэрто Рико", "Реюньон", "Россия", "Руанда", "Румыния", "Сальвадор", "Саудовская Аравия", "Северная Корея", "Сенегал", "Сербия", "Сербия и Черногория", "Сингапур", "Словакия", "Словения", "Сомали", "СССР", "Судан", "США", "Таджикистан", "Таиланд", "Тайвань", "Танзания", "Тунис", "Туркменистан", "Турция", "Уганда", "Узбекистан", "Украина", "Уругвай", "Фиджи", "Филиппины", "Финляндия", "Франция", "Французская Полинезия", "Хорватия", "Черногория", "Чехия", "Чехословакия", "Чили", "Швейцария", "Швеция", "Шри-Ланка", "Эквадор", "Эстония", "ЮАР", "Югославия", "Южная Корея", "Ямайка", "Япония" };
    }

    /**
     * Works like getGenreId: the country's position in getCountries selects the string at that
     * position in masks, so the first country gives "4". An unknown name throws
     * ArrayIndexOutOfBoundsException, and inserting or reordering in either list shifts every
     * later mapping.
     */
    public static String getCountryId(String country) {
        String[] masks = new String[] { "4", "51", "99", "106", "84", "48", "133", "30", "82", "52", "102", "126", "50", "136", "14", "134", "63", "69", "64", "70", "22", "122", "131", "5", "37", "85", "59", "103", "120", "146", "111", "8", "12", "40", "97", "33", "143", "86", "96", "142", "65", "13", "66", "119", "115", "42", "21", "56", "16", "15", "57", "123", "83", "3", "46", "74", "81", "25", "68", "135", "91", "130", "105", "110", "67", "121", "75", "124", "71", "39", "32", "118", "117", "109", "60", "44", "108", "17", "104", "145", "62", "89", "95", "80", "137", "29", "19", "34", "6", "144", "114", "107", "78", "43", "18", "53", "73", "100", "1", "49", "47", "141", "125", "98", "140", "55", "54", "28", "72", "45", "138", "11", "139", "2", "128", "38", "58", "112", "41", "93", "61", "127", "87", "9", "77", "113", "24", "35", "7", "129", "76", "116", "27", "90", "79", "20", "23", "101", "92", "36", "31", "94", "26", "88", "10" };
        ArrayList<String> values = new ArrayList<>();
        values.addAll(Arrays.asList(getCountries()));
        return masks[values.indexOf(country)];
    }

    /**
     * Supplies fixed hex text; its only caller is getEmbeddedStreams, which converts it with
     * hexToBytes, so it must keep an even number of hex digits.
     */
    private static String destination() {
        return "2D2D2D2D2D424547494E2043455254494649434154452D2D2D2D2D0D0A4D494943336A4343416B6567417749424167494A415066634F634456384962484D413047435371475349623344514542437755414D4947484D517377435159440D0A5651514745774A54565445504D413047413155454341774754476C775A574E724D513877445159445651514844415A4D6158426C59327378466A415542674E560D0A42416F4D44555A594C5642796232523159335270623234784544414F42674E564241734D423046755A484A76615751784444414B42674E5642414D4D413256300D0A597A45654D42774743537147534962334451454A415259506257566B615746415A6D6C7362576C344C6D316C4D423458445445354D4463784D7A417A4E4445770D0A4F466F58445449354D4463784D44417A4E4445774F466F7767596378437A414A42674E5642415954416C4E564D513877445159445651514944415A4D6158426C0D0A59327378447A414E42674E564241634D426B78706347566A617A45574D425147413155454367774E526C677455484A765A48566A64476C76626A45514D4134470D0A41315545437777485157356B636D39705A44454D4D416F4741315545417777445A58526A4D5234774841594A4B6F5A496876634E41516B42466739745A5752700D0A5955426D615778746158677562575577675A38774451594A4B6F5A496876634E4151454242514144675930414D49474A416F474241506674442B346C466E38590D0A6D3639626A50594E4873337136536A4D6F3441456739384A67426F4C4A627679704436337964787A3330426B574435566A566F6D697474557279784B6D5834630D0A77585031786B51413677493436546B384974434C4D7737534E7A506A72526E6B4A736F4645372F456C784D444B565475317259556D662F757A635265344D72480D0A356C75344B754C636458725A486E4F355A64444E754F676A32564E346F41466441674D424141476A5544424F4D42304741315564446751574242526C724C62450D0A7955793141537A4E4E47696C546B475633673244317A416642674E5648534D45474441576742526C724C62457955793141537A4E4E47696C546B4756336732440D0A317A414D42674E5648524D45425441444151482F4D4130474353714753496233445145424377554141344742414951456B6F7A50376848596B49397332554C6A0D0A312F746B35644547416F326231554E684E2F546A6E7663696B75566B346A3150432F31763553477430526F63757773523770413079442B65447372766954634E0D0A6C4A6D513851736448704D42796F51354C4B376B7542384252745A69354B38775271572B526F657347494E54366356796A364B5445336C774456566F542F6A530D0A613654424D506F43632B7870715038646D2B54756E476B550D0A2D2D2D2D2D454E442043455254494649434154452D2D2D2D2D0D0A";
    }

    /**
     * criteria is appended verbatim after limit=20, so it has to carry its own separator, for
     * example "&genre=7"; null gives the base list URL.
     */
    public static String buildVideosUrl(String criteria) {
        return criteria != null ? "http://api.videoservice.example/hdkinoteatr/videos?limit=20" + criteria : "http://api.videoservice.example/hdkinoteatr/videos?limit=20";
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into text relative to the current day, using the
     * default locale and time zone. For source 2019-05-10 14:30:00 read on 2019-05-11, the stored
     * date plus one day matches today, giving "Вчера в 14:30"; older or future dates fall back to
     * the full day-month-year form. Null returns an empty string, and unparseable text is returned
     * unchanged.
     */
    public static String formatRelativeDate(String source){
        if (source == null) {
            return "";
        }
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String relative= "";
        Date dateOld = null;
        try {
            dateOld = sdf.parse(source);
            // Calendar days are compared: the day of dateOld, then the one after it, then the next.
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            Calendar old = Calendar.getInstance();
            old.setTime(dateOld);
            if (day.format(now).equals(day.format(old.getTime()))) {
                relative = "Сегодня";
            }
            // Later matches would overwrite earlier ones, but at most one of the three days can
            // equal today.
            old.add(Calendar.DATE, 1);
            if (day.format(now).equals(day.format(old.getTime()))) {
                relative = "Вчера";
            }
            old.add(Calendar.DATE, 1);
            if (day.format(now).equals(day.format(old.getTime()))) {
                relative = "Позавчера";
            }
        } catch (ParseException ex) {
            // Ignore
        }
        // dateOld stays null only when parse threw, which is how a bad source is detected here.
        if (dateOld == null) {
            return source;
        }
        if (relative.length() > 0) {
            // The relative word becomes part of the pattern; its Cyrillic letters are not pattern
            // letters, so SimpleDateFormat copies them literally and still formats HH:mm.
            return new SimpleDateFormat(String.format(Locale.getDefault(), "%s в HH:mm", relative), Locale.getDefault()).format(dateOld);
        } else {
            return new SimpleDateFormat("dd MMMMM yyyy в HH:mm", Locale.getDefault()).format(dateOld);
        }

    }

    /**
     * Builds "1 2 … 10" and splits on spaces, giving the strings "1" through "10" in ascending
     * order.
     */
    public static String[] getOneToTen() {
        String tmp = "";
        for (int i = 1; i < 11; i++) {
            tmp += i + " ";
        }
        return tmp.trim().split(" ");
    }

    /**
     * Returns a list holding one ByteArrayInputStream over the decoded bytes, or null if decoding
     * throws. Closing a ByteArrayInputStream has no effect, so the stream can still be read after
     * bis.close().
     */
    public static List<InputStream> getEmbeddedStreams() {
        List<InputStream> streams = new ArrayList<>();
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(hexToBytes(destination()));
            streams.add(bis);
            bis.close();
            return streams;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Picks an id from 0 to 38009 and maps 0 to 1, so the range becomes 1 to 38009 with 1 drawn
     * twice as often. It then requests the videos endpoint for that id.
     */
    public static void openRandomVideo(final Activity activity) {
        yp0.a(activity, true);
        Random rand = new Random();
        int id = rand.nextInt(38010);
        if(id == 0) {
            id = 1;
        }

        // Expects a JSON array in the body and opens the page of its first element.
        nm.f().u(new l60.a()
                .h("http://api.videoservice.example/hdkinoteatr/videos?id=" + id)
                .b())
                .y(new q5() {
                    // a receives the IOException, and the Toast shows its message inside the
                    // api_randomizer_error format string.
                    @Override
                    public void a(o5 call, final IOException ex) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                yp0.a(activity, false);
                                Toast.makeText(activity, String.format(activity.getString(R.string.api_randomizer_error), ex.getMessage()), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void b(o5 call, r70 response) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                yp0.a(activity, false);
                            }
                        });
                        // Reading the body, parsing it, an empty array and a failing startActivity
                        // all land in the catch and are shown as a Toast with the exception
                        // message.
                        try {
                            String data = response.c().n();
                            // The first array element is wrapped in tv and passed to Profile under
                            // the extra key "movie".
                            activity.startActivity(new Intent(activity, Profile.class).putExtra("movie", new tv(new JSONArray(data).getJSONObject(0))));
                        } catch (final Exception ex) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, String.format(activity.getString(R.string.api_randomizer_error), ex.getMessage()), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Splits a count of seconds into hours with whole days removed, then minutes and seconds. Only
     * hours are zero-padded, and seconds become "00" only when they are exactly 0. For 3600,
     * "1:0:0" ends with ":0" and becomes "1:0:00", then the hour rule gives "01:0:00"; 3725 gives
     * "01:2:5". Days are dropped, so 90000 also gives "01:0:00". A null duration throws
     * NullPointerException on unboxing.
     */
    public static String formatDuration(Long duration) {
        int days = (int) TimeUnit.SECONDS.toDays(duration);
        long hours = TimeUnit.SECONDS.toHours(duration) - (days *24);
        long minute = TimeUnit.SECONDS.toMinutes(duration) - (TimeUnit.SECONDS.toHours(duration)* 60);
        long second = TimeUnit.SECONDS.toSeconds(duration) - (TimeUnit.SECONDS.toMinutes(duration) *60);
        String period = hours + ":" + minute + ":" + second;
        if(period.endsWith(":0")) {
            period += 0;
        }
        // Hours 0 to 9 receive a leading zero.
        if(period.startsWith("1:") | period.startsWith("2:") | period.startsWith("3:") | period.startsWith("4:") | period.startsWith("5:") | period.startsWith("6:") | period.startsWith("7:") | period.startsWith("8:") | period.startsWith("9:") | period.startsWith("0:")) {
            period = "0"+period;
        }
        return period;
    }

    /**
     * URLs starting with the widgets.kinopoisk.ru host go through TrailerCallback, which makes two
     * further requests. Any other URL is treated as a YouTube link whose code is sent to the
     * link_only endpoint; that response body is passed to or0.b with the title "<shortName> -
     * трейлер". url must be non-null because startsWith is called on it first.
     */
    public static void openTrailer(final Activity activity, String url, final String shortName) {
        if(url.startsWith("https://widgets.kinopoisk.ru")) {
            yp0.a(activity, true);
            nm.f().u(new l60.a()
                    .h(url)
                    .b()).y(new TrailerCallback(activity, shortName));
        } else {
            // The code from TrailerFinder.extractYoutubeId is inserted unescaped into the query string.
            String youtubeCode = TrailerFinder.extractYoutubeId(url);
            yp0.a(activity, true);
            nm.f().u(new l60.a()
                    .h(String.format("https://trailers.videoservice.example/youtube/g.php?v=%s&link_only=1", youtubeCode))
                    .b()).y(new q5() {
                @Override
                public void a(o5 call, IOException ex) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            yp0.a(activity, false);
                            Toast.makeText(activity, activity.getString(R.string.trailer_get_error), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void b(o5 call, r70 response) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            yp0.a(activity, false);
                        }
                    });
                    // Failures while reading the body or inside or0.b are reported with the
                    // trailer_get_error Toast.
                    try {
                        String data = response.c().n();
                        or0.b(activity, data, String.format("%s - трейлер", shortName), null, "0", null, null, null);
                    } catch (Exception ex) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                yp0.a(activity, false);
                                Toast.makeText(activity, activity.getString(R.string.trailer_get_error), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Years from 2019 down to 1915 inclusive, newest first; the loop stops before 1914.
     */
    public static String[] getYears() {
        String tmp = "";
        for (int i = 2019; i > 1914; i--) {
            tmp += i + " ";
        }
        return tmp.trim().split(" ");
    }

    /**
     * Reads two hex digits per byte, high digit first: "4D" gives (4 << 4) + 13 = 77. An
     * odd-length string throws StringIndexOutOfBoundsException on the last charAt(i + 1). A
     * non-hex character yields -1 from Character.digit, which is added into that byte without any
     * error.
     */
    private static byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

}
