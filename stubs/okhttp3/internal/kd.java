// Stand-in for material-dialogs' DialogAction enum (obfuscated name kd).
package okhttp3.internal;

public enum kd {
    POSITIVE, NEUTRAL, NEGATIVE
}
