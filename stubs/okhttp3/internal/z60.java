// Stand-in for Glide's RequestOptions (obfuscated name z60): only the circle-crop option is used.
package okhttp3.internal;

public class z60 {

    final boolean circleCrop;

    private z60(boolean circleCrop) {
        this.circleCrop = circleCrop;
    }

    /** circleCropTransform() */
    public static z60 k0() {
        return new z60(true);
    }
}
