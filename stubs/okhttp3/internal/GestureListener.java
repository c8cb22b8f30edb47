// Stand-in for the PhotoView gesture listener that GestureHandler calls.
package okhttp3.internal;

public interface GestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
