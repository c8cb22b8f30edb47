// Stand-in for androidx.emoji2.text.EmojiCompat (no emoji font here; the span indicator stays off).
package androidx.emoji2.text;

public class EmojiCompat {
    private static final EmojiCompat INSTANCE = new EmojiCompat();

    public static EmojiCompat get() {
        return INSTANCE;
    }

    public boolean isEmojiSpanIndicatorEnabled() {
        return false;
    }

    public int getEmojiSpanIndicatorColor() {
        return 0;
    }
}
