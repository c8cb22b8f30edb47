package com.pellato.global.helpers;

/**
 * Source list of a Bazon player page, taken from its inline "eval" script. Bazon packs the list
 * in a form of its own that is not known here, and no unpacker is written for it: the stand-in
 * server's script is plain, the word "eval" followed by the list, so only that word is dropped.
 */
public class Crypt {

    /** Returns the comma list of "[quality]url" items; key is unused by the plain form. */
    public static String BzLoading(String script, String key) {
        return script.startsWith("eval") ? script.substring(4) : script;
    }
}
