// Stand-in for the Glide DataSource enum (only the value the library fragments read).
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL
}
