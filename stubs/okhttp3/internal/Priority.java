// Stand-in for the Glide-like image library piece: load priority.
package okhttp3.internal;

public enum Priority {
}
