/*
 * Declares one getter that supplies a SourceInfo.
 */
package okhttp3.internal;

public interface ResultSource {
    SourceInfo getSource();
}
