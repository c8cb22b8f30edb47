// Stand-in for an R8-renamed Glide load class (the key type of ResourceFactory.build).
package com.bumptech.glide.load;

public class a {
}
