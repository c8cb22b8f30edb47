package com.pellato.filmix.Widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A {@link VideoView} that notifies its listeners when playback completes.
 */
public class AdVideoPlayer extends VideoView {

    /**
     * Listeners are called in the order they were added; adding the same one twice calls it twice.
     */
    private final List<OnVideoCompletedListener> listeners = new ArrayList<>(1);

    public AdVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    private void setupListeners() {
        MediaController mediaController = new MediaController(getContext());
        mediaController.setAnchorView(this);

        // Registered through super because this class's own setOnCompletionListener always throws,
        // so this is the only completion handler.
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reset and reattach the surface before notifying, so the player is idle and bound
                // to this view again by the time listeners run.
                mp.reset();
                mp.setDisplay(getHolder());
                for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
                    OnVideoCompletedListener listener = (OnVideoCompletedListener) iterator.next();
                    listener.onVideoCompleted();
                }
            }
        });

        // Returning true marks every error as handled: VideoView shows no error dialog and
        // completion listeners are not notified.
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });
    }

    /**
     * Adds a callback to be invoked when the content video finishes playing.
     *
     * @param listener The {@link OnVideoCompletedListener} to add.
     */
    public void addVideoCompletedListener(OnVideoCompletedListener listener) {
        listeners.add(listener);
    }

    /**
     * Starts video playback, equivalent to {@link #start()}.
     */
    public void play() {
        start();
    }

    /**
     * Disallow external components from setting the completion listener.
     */
    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        // Always throws; register through addVideoCompletedListener instead.
        throw new UnsupportedOperationException();
    }


    /**
     * Interface type to provide callbacks when content video is completed.
     */
    public interface OnVideoCompletedListener {

        /**
         * Invoked when content video completes playback.
         */

        void onVideoCompleted();
    }

}
