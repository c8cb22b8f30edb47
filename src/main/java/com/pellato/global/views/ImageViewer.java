/*
 * Shows images given as URL strings: showImages picks how to display them by API level, and the
 * activity itself displays one image passed as the "image" extra, closing at once if that extra is
 * missing.
 */
package com.pellato.global.views;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import okhttp3.internal.ek0;
import okhttp3.internal.jn;
import okhttp3.internal.vk;

import ru.dalsanix.khd.aps.R;

public class ImageViewer extends AppCompatActivity {

    public static void showImages(Context context, List<String> urls) {
        // The ternary keeps a null list from being read, so null gives false & (0 > 0) and nothing
        // happens; an empty list likewise does nothing.
        if (urls != null & (urls != null ? urls.size() : 0) > 0) {
            // On API 19 and up the whole list is handed over with a callback that loads each URL
            // into the ImageView it is given.
            if (Build.VERSION.SDK_INT >= 19) {
                new ek0
                        .a<>(context, urls, new jn<String>() {
                    @Override
                    public void a(ImageView imageView, String s) {
                        vk.u(context).r(s).v0(imageView);
                    }
                }).b(false);
            } else {
                // Below API 19 only the first URL is shown, through this activity.
                Intent intent = new Intent(context, ImageViewer.class);
                intent.putExtra("image", urls.get(0));
                context.startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        D().l();
        if (getIntent().hasExtra("image")) {
            vk.v(this).r(getIntent().getExtras().getString("image")).v0((ImageView) findViewById(R.id.posterViewer));
        } else {
            finish();
        }
    }
}
