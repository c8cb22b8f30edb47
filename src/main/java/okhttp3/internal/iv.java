package okhttp3.internal;

import ru.dalsanix.khd.app.model.Movie;
import ru.dalsanix.khd.app.model.MovieBuilder;

/**
 * Movie factory for the global-search rows.
 */
public class iv {
    public static Movie c(int id) {
        return new MovieBuilder().setId(id).build();
    }
}
