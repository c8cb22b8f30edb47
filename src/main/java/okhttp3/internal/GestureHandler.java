/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on a GestureListener.
 * onTouchEvent passes each event first to a ScaleGestureDetector, which forwards finite scale
 * factors with their focus point. It then passes the event to handleTouch, which tracks one active
 * pointer and starts a drag once movement exceeds the touch slop. On release, handleTouch reports
 * a fling if the measured speed is high enough. The last position, the active pointer and the
 * velocity tracker carry over between events, so the events must arrive in stream order from down
 * to up.
 */
package okhttp3.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class GestureHandler {

    /**
     * Marks that no pointer is active, which is the state after an up or cancel event.
     */
    private static final int INVALID_POINTER_ID = -1;

    private final float minFlingVelocity;
    private final float touchSlop;

    private float lastX;
    private float lastY;

    private int activePointerId = INVALID_POINTER_ID;
    /**
     * Recomputed after every event from activePointerId, and read by activeX and activeY.
     */
    private int activePointerIndex = 0;

    private final ScaleGestureDetector scaleDetector;

    private boolean dragging;

    /**
     * Obtained on down and recycled on up or cancel, so it is null between gestures.
     */
    private VelocityTracker velocityTracker;

    private GestureListener listener;
    GestureHandler(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        this.listener = listener;

        ScaleGestureDetector.OnScaleGestureListener scaleListener =
                new ScaleGestureDetector.OnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = detector.getScaleFactor();
                        //check for invalid values
                        if (Float.isNaN(scale) || Float.isInfinite(scale)) {
                            // Returning false makes the detector keep accumulating the factor
                            // instead of consuming it.
                            return false;
                        }
                        GestureHandler.this.listener.onScale(scale, detector.getFocusX(), detector.getFocusY());
                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        // Returning true lets the detector go on to deliver onScale calls for this
                        // gesture.
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                    }
                };
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * If the stored index is invalid, for example -1 after the active pointer vanished, getX
     * throws and the first pointer's X is used instead.
     */
    private float activeX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }


    private float activeY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }


    private boolean handleTouch(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Each new gesture takes the first pointer as active, gets a fresh tracker, and
                // clears the dragging flag.
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }

                lastX = activeX(ev);
                lastY = activeY(ev);
                dragging = false;

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = activeX(ev);
                final float y = activeY(ev);
                final float dx = x - lastX;
                final float dy = y - lastY;

                // With touchSlop 8, dx 6 and dy 6 give sqrt(72) ≈ 8.49, which starts a drag. Once
                // dragging is set, it stays set until the next down.
                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                // lastX and lastY advance only while dragging, so the first onDrag includes the
                // whole distance moved since the down event.
                if (dragging) {
                    listener.onDrag(dx, dy);

                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = INVALID_POINTER_ID;
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = INVALID_POINTER_ID;
                if (dragging) {
                    if (null != velocityTracker) {
                        lastX = activeX(ev);
                        lastY = activeY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity reaches the minimum fling velocity, call listener
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // Passes the last position and the velocities with their signs
                            // inverted.
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = PointerUtils.getActionIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }

        }

        // findPointerIndex returns -1 for an unknown id, and activeX and activeY then fall back to
        // the first pointer.
        activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);

        // Always reports the event as consumed, so the caller keeps receiving the rest of the
        // gesture.
        return true;
    }


    /**
     * Stays true after the finger lifts, until the next down event resets it.
     */
    public boolean isDragging() {
        return dragging;
    }


    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }


    public boolean onTouchEvent(MotionEvent ev) {
        try {
            scaleDetector.onTouchEvent(ev);
            return handleTouch(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }
}
