package okhttp3.internal;

import android.net.Uri;

/**
 * The Kinopoisk API: film suggestions (the reply holds data.searchFilms) and a film's details.
 */
public class d7 {

    /** The suggestion request for query. */
    public static l60 b(String query) {
        return new l60.a().h("https://ext.kinopoisk.ru/ios/5.0.0/getKPSearchInFilms?keyword=" + Uri.encode(query)).b();
    }

    /** The details of the film with this Kinopoisk id; the reply holds data. */
    public static l60 c(String id) {
        return new l60.a().h("https://ext.kinopoisk.ru/ios/5.0.0/getKPFilmDetailView?filmID=" + Uri.encode(id)).b();
    }

    /** The call for request, ready to be enqueued. */
    public static o5 a(l60 request) {
        return nm.f().u(request);
    }
}
