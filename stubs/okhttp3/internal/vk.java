// Stand-in for Glide (obfuscated name vk): loads an image URL into an ImageView through the OkHttp stand-in.
package okhttp3.internal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class vk {

    private static final dy CLIENT = new dy();
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The URL each view waits for, so that a recycled list row shows only its latest image. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    private vk() {
    }

    /** with(activity) */
    public static a t(Activity activity) {
        // The activity or context is ignored, so loads are not tied to a lifecycle and go on after
        // it ends, unlike Glide, which pauses and clears them.
        return new a();
    }

    /** with(context) */
    public static a u(Context context) {
        return new a();
    }

    /** with(activity) */
    public static a v(Activity activity) {
        return new a();
    }

    /** The request manager and the request builder in one. */
    public static class a {

        private String url;
        private boolean circleCrop;
        private int placeholder;

        /** load(url) */
        public a r(String url) {
            this.url = url;
            return this;
        }

        /** apply(options) */
        public a a(z60 options) {
            // Only the circle-crop flag is taken from options, whereas Glide applies every option
            // the object holds.
            circleCrop |= options.circleCrop;
            return this;
        }

        /** placeholder(res) */
        public a h(int drawableRes) {
            placeholder = drawableRes;
            return this;
        }

        /** into(view): the placeholder shows while loading and stays on failure. */
        public void v0(final ImageView view) {
            final String url = this.url;
            final boolean circle = circleCrop;
            PENDING.put(view, url);
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            } else {
                view.setImageDrawable(null);
            }
            LOADER.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try {
                        // Each call downloads and decodes the URL again, since this stub keeps no
                        // memory or disk cache, unlike Glide.
                        r70 response = CLIENT.u(new l60.a().h(url).b()).s();
                        try {
                            if (response.p()) {
                                bitmap = BitmapFactory.decodeStream(response.c().l().inputStream());
                            }
                        } finally {
                            response.response.close();
                        }
                    } catch (Exception ignored) {
                    }
                    final Bitmap image = bitmap != null && circle ? circle(bitmap) : bitmap;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (image != null && url.equals(PENDING.get(view))) {
                                PENDING.remove(view);
                                view.setImageBitmap(image);
                            }
                        }
                    });
                }
            });
        }
    }

    private static Bitmap circle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
