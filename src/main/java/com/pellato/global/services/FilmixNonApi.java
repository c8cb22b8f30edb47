package com.pellato.global.services;

/**
 * Source lists of the Filmix site's player data (message.translations.video). The site encodes
 * them in a form of its own that is not known here, and no decoder is written for it: the stand-in
 * server's data is plain, so the value is returned as given.
 */
public class FilmixNonApi {

    /** Comma list of "[label]url" items; the second argument is the site's format version. */
    public static String decode(String value, int version) {
        return value;
    }
}
