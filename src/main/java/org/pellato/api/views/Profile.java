package org.pellato.api.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.global.views.TorrentsApi;

import okhttp3.internal.PendingActionPrefs;
import okhttp3.internal.SourceSearchLauncher;
import okhttp3.internal.DisableImagesPrefs;
import okhttp3.internal.tv;
import okhttp3.internal.vk;

import org.pellato.api.helpers.Api;

import ru.dalsanix.khd.aps.R;

/**
 * The page of one video of the videos API (extra "movie", a tv, from MainApp, Api.openRandomVideo
 * and ShortcutLoader): poster, details and description. It plays the trailer through
 * Api.openTrailer, and opens the source finder (VidApi) and the torrent search (TorrentsApi) for
 * the film.
 */
public class Profile extends AppCompatActivity {

    private tv movie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_profile);
        movie = (tv) getIntent().getSerializableExtra("movie");
        D().t(true);
        setTitle(movie.p());
        D().C(movie.q());
        if (!DisableImagesPrefs.a(this)) {
            vk.t(this).r(movie.b()).h(R.drawable.null_poster).v0((ImageView) findViewById(R.id.api_profile_poster));
        }
        ((TextView) findViewById(R.id.api_profile_details)).setText(getString(R.string.api_profile_details,
                movie.u() > 0 ? String.valueOf(movie.u()) : "", movie.getGenre(), movie.getCountry(),
                movie.getDirector(), movie.getActors(), movie.getRating() > 0 ? String.valueOf(movie.getRating()) : "",
                movie.getDuration() > 0 ? Api.formatDuration(movie.getDuration()) : "",
                movie.getAdded().isEmpty() ? "" : Api.formatRelativeDate(movie.getAdded())));
        ((TextView) findViewById(R.id.api_profile_description)).setText(movie.getDescription());
        findViewById(R.id.api_profile_trailer).setVisibility(movie.getTrailer().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The source finder searches by the original title when there is one. */
    public void on_play_clicked(View view) {
        PendingActionPrefs.b(this, 0);
        SourceSearchLauncher.y(this, movie.q().isEmpty() ? movie.p() : movie.q(), String.valueOf(movie.u()), movie.p(), movie.a(),
                null, movie.getKinopoiskId().isEmpty() ? null : movie.getKinopoiskId(), null);
    }

    public void on_trailer_clicked(View view) {
        PendingActionPrefs.b(this, 0);
        Api.openTrailer(this, movie.getTrailer(), movie.p());
    }

    public void on_torrents_clicked(View view) {
        startActivity(new Intent(this, TorrentsApi.class)
                .putExtra("q", movie.p())
                .putExtra("o", movie.q())
                .putExtra("y", String.valueOf(movie.u())));
    }
}
