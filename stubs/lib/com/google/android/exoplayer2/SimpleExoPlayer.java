// Stand-in for ExoPlayer 2.x SimpleExoPlayer (not served by any registry here): renders nothing, simulates a clip of
// length System property "exoplayer.clip.ms" (default 3000) on the main Looper; position follows SystemClock.uptimeMillis.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    public static final String CLIP_MS_PROPERTY = "exoplayer.clip.ms";
    public static final long DEFAULT_CLIP_MS = 3000L;
    /** Duration reported while nothing is prepared (same meaning as ExoPlayer's C.TIME_UNSET). */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable becomeReady = new Runnable() {
        @Override
        public void run() {
            if (playbackState == STATE_BUFFERING) {
                changeState(STATE_READY);
                updateClock();
            }
        }
    };
    private final Runnable reachEnd = new Runnable() {
        @Override
        public void run() {
            if (playbackState == STATE_READY) {
                pausePosition();
                positionMs = durationMs;
                changeState(STATE_ENDED);
            }
        }
    };

    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long durationMs = TIME_UNSET;
    /** Position accumulated up to playStartUptime (or the whole position while not playing). */
    private long positionMs;
    /** Uptime at which the clock last started running, or -1 while it is not running. */
    private long playStartUptime = -1;

    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
    }

    public void prepare(MediaSource mediaSource) {
        cancelPending();
        durationMs = clipLengthMs();
        positionMs = 0;
        playStartUptime = -1;
        changeState(STATE_BUFFERING);
        handler.post(becomeReady);
    }

    @Override
    public void addListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        updateClock();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (playStartUptime >= 0) {
            position += SystemClock.uptimeMillis() - playStartUptime;
        }
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    @Override
    public void stop() {
        pausePosition();
        cancelPending();
        if (playbackState != STATE_IDLE) {
            changeState(STATE_IDLE);
        }
    }

    /** Ends the player for good: it stops and tells its listeners nothing more. */
    public void release() {
        stop();
        listeners.clear();
    }

    /** Starts or stops the simulated clock according to the state and playWhenReady. */
    private void updateClock() {
        boolean shouldRun = playWhenReady && playbackState == STATE_READY;
        if (shouldRun && playStartUptime < 0) {
            playStartUptime = SystemClock.uptimeMillis();
            handler.removeCallbacks(reachEnd);
            handler.postDelayed(reachEnd, Math.max(0, durationMs - positionMs));
        } else if (!shouldRun && playStartUptime >= 0) {
            pausePosition();
            handler.removeCallbacks(reachEnd);
        }
    }

    private void pausePosition() {
        if (playStartUptime >= 0) {
            positionMs = getCurrentPosition();
            playStartUptime = -1;
        }
    }

    private void cancelPending() {
        handler.removeCallbacks(becomeReady);
        handler.removeCallbacks(reachEnd);
    }

    private void changeState(int newState) {
        playbackState = newState;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, newState);
        }
    }

    private static long clipLengthMs() {
        String value = System.getProperty(CLIP_MS_PROPERTY);
        if (value != null) {
            try {
                long parsed = Long.parseLong(value.trim());
                if (parsed >= 0) {
                    return parsed;
                }
            } catch (NumberFormatException ignored) {
                // fall through to the default
            }
        }
        return DEFAULT_CLIP_MS;
    }
}
