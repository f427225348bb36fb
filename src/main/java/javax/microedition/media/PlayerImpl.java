/*
 * Wraps one Android MediaPlayer, built from a resource id, behind the Player lifecycle. The state
 * field follows the Player constants: realize and prefetch only change that field, start
 * prefetches when needed and begins playback, stop pauses and rewinds, and close releases the
 * Android player. Loop handling is split between start, which copies the loop count, and
 * onCompletion, which counts plays down and restarts the sound; android_state tells stop whether
 * the sound already finished. Listeners receive STARTED, STOPPED, END_OF_MEDIA and CLOSED events
 * directly from those methods.
 */
package javax.microedition.media;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.midlet.MIDlet;

/**
 * Plays a resource sound (res/raw).
 *
 * It assumes the sound is small and doesn't use streaming data,
 * meaning the entire sound is in one resource
 *
 */
public class PlayerImpl implements Player, MediaPlayer.OnCompletionListener {


    /**
     * Holds PlayerListener objects in insertion order; adding one twice makes it notified twice,
     * and remove drops only the first occurrence.
     */
    private ArrayList player_listeners = new ArrayList();

    /**
     * Only records the value given to setMediaTime; getMediaTime returns it without consulting the
     * Android player.
     */
    private long media_time = 0;

    /**
     * Holds one of the Player state constants, starting at UNREALIZED.
     */
    private int state = UNREALIZED;
    /**
     * Reset to 0 by start and by each restart in onCompletion and set to 1 on completion; stop
     * skips pause and rewind while it is 1.
     */
    private int android_state = 0; // 1 = completed
    /**
     * -1 means loop forever, any positive value is the number of plays; 0 and values below -1 are
     * rejected by setLoopCount.
     */
    private int loop_count = 1;
    /**
     * Copied from loop_count on start so onCompletion can count down without changing the
     * configured value.
     */
    private int curloop_count = 0; // cached count

    private MediaPlayer _sound;    // android media player

    public PlayerImpl(int res_id) throws MediaException {
        try {
            // The activity stored on MIDlet serves as the Context; MediaPlayer.create returns an
            // already prepared player.
            _sound = MediaPlayer.create(MIDlet.androidActivity, res_id);
        } catch (Exception e) {
            throw new MediaException();
        }
    }

    public void addPlayerListener(PlayerListener playerListener) {
        vprintln("addPlayerListener, " + playerListener);
        // Listeners cannot be added after close, although removal has no such check.
        throwIfClosed("addPlayerListener");
        player_listeners.add(playerListener);
    }

    /**
     * Moves the state to CLOSED and releases the Android player, which also stops its sound.
     */
    public void close() {
        vprintln("close, state = " + stateString(state));
        // A second close finds CLOSED and does nothing, so listeners get only one CLOSED event.
        if (state != CLOSED) {
            if (_sound != null) {
                _sound.release();
            }
            state = CLOSED;
            // The state is already CLOSED when listeners run, so getState from a listener returns
            // CLOSED.
            notifyPlayerListeners(PlayerListener.CLOSED);
        }
        vprintln("close, new state = " + stateString(state));
    }

    public void deallocate() {
        vprintln("deallocate, state = " + stateString(state));
        throwIfClosed("deallocate");
        // The stop exception is discarded so deallocate still ends in REALIZED.
        if (state == STARTED) {
            try {
                stop();
            }
            catch (MediaException me) {
            }
        }
        state = REALIZED;
        vprintln("deallocate, new state = " + stateString(state));
    }

    public String getContentType() {
        return "dummy";
    }

    public Control getControl(String s) {
        return null;
    }

    public Control[] getControls() {
        return null;
    }

    public long getDuration() {
        throwIfClosed("getDuration");
        long duration = 0;
        try {
            // MediaPlayer reports milliseconds and the Player value is microseconds, so 2500 ms
            // becomes 2,500,000; any exception leaves 0.
            duration = _sound.getDuration() * 1000;
        }
        catch (Exception e) {
        }
        return duration;
    }

    public int getLoopCount() {
        return loop_count;
    }

    public long getMediaTime() {
        return media_time;
    }

    public int getState() {
        return state;
    }

    public void prefetch() throws MediaException {
        vprintln("prefetch, state = " + stateString(state));
        throwIfClosed("prefetch");
        // No loading happens here, because create in the constructor already prepared the sound.
        state = PREFETCHED;
        vprintln("prefetch, new state = " + stateString(state));
    }

    public void realize() throws MediaException {
        vprintln("realize, state = " + stateString(state));
        throwIfClosed("realize");
        // Later states such as PREFETCHED or STARTED are left unchanged.
        if (state == UNREALIZED) {
            state = REALIZED;
        }
        vprintln("realize, new state = " + stateString(state));
    }

    public void removePlayerListener(PlayerListener playerListener) {
        player_listeners.remove(playerListener);
    }

    public void setLoopCount(int i) {
        vprintln("setLoopCount, old count = " + loop_count);
        // The argument is checked before the closed state, so 0 or -5 throws
        // IllegalArgumentException even on a closed player, while -1 and 3 pass.
        if ((i == 0) || (i < -1)) {
            throw new IllegalArgumentException("setLoopCount illegal argument, " + i);
        }
        throwIfClosed("setLoopCount");
        if (state == STARTED) {
            throw new IllegalStateException("State error for setLoopCount, player is STARTED");
        }
        loop_count = i;
        vprintln("setLoopCount, new count = " + loop_count);
    }

    public long setMediaTime(long l) throws MediaException {
        vprintln("setMediaTime, old time = " + media_time + " new time = " + l);
        media_time = l;
        return media_time;
    }

    public void start() throws MediaException {
        vprintln("start, state = " + stateString(state));
        throwIfClosed("start");
        // A fresh player goes through prefetch first, so one start call is enough to play.
        if ((state == UNREALIZED) || (state == REALIZED)) {
            this.prefetch();
        }
        // Calling start while already STARTED does nothing and sends no second STARTED event.
        if (state == PREFETCHED) {
            if (loop_count == -1) {
                vprintln("start, sound set to loop forever");
            }
            try {
                // Looping follows the count of each start, so a finite count after -1 plays that
                // often.
                _sound.setLooping(loop_count == -1);
                curloop_count = loop_count;
                _sound.setOnCompletionListener(this);
                // Cleared before playback so that stop pauses the running sound.
                android_state = 0;
                _sound.start();
            }
            catch (Exception ex) {
                // On failure the state stays PREFETCHED and no STARTED event is sent.
                throw new MediaException();
            }
            state = STARTED;
            notifyPlayerListeners(PlayerListener.STARTED);
        }
        vprintln("start, new state = " + stateString(state));
    }

    public void stop() throws MediaException {
        vprintln("stop, state = " + stateString(state));
        throwIfClosed("stop");
        if (state == STARTED) {
            try {
                // A value of 1 means the sound already ended and onCompletion rewound it, so no
                // pause or seek is needed.
                if (android_state == 0) {
                    _sound.pause();
                    _sound.seekTo(0);
                }
            }
            catch (Exception ex) {
                throw new MediaException();
            }
            // Since the sound is rewound, a later start plays it from the beginning.
            state = PREFETCHED;
            notifyPlayerListeners(PlayerListener.STOPPED);
        }
        vprintln("stop, new state = " + stateString(state));
    }

    /**
     * Maps a state constant to its name for the log messages, with UNKNOWN for any other value.
     */
    private String stateString(int state) {
        String stateName;
        switch (state) {
            case UNREALIZED:
                stateName = "UNREALIZED";
                break;

            case REALIZED:
                stateName = "REALIZED";
                break;

            case PREFETCHED:
                stateName = "PREFETCHED";
                break;

            case STARTED:
                stateName = "STARTED";
                break;

            case CLOSED:
                stateName = "CLOSED";
                break;

            default:
                stateName = "UNKNOWN";
        }
        return stateName;
    }

    private void throwIfClosed(String functionName) throws IllegalStateException {
        if (state == CLOSED) {
            throw new IllegalStateException("State error for " + functionName + " player is CLOSED");
        }
    }

    private void notifyPlayerListeners(String event) {
        // Listeners run one after another on the calling thread, each given null as event data.
        Iterator iterator = player_listeners.iterator();
        while (iterator.hasNext()) {
            PlayerListener player = (PlayerListener) iterator.next();
            vprintln("notifyPlayerListeners, calling " + player + " update(" + event + ",null");
            player.playerUpdate(this, event, null);
        }
    }

    /**
     * Each completion fires END_OF_MEDIA and, while plays remain, restarts from the start; with
     * loop_count 3 the sound plays three times. After the last play the state is PREFETCHED, so
     * start plays it again.
     */
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Marked first so a stop arriving now skips pause and rewind.
        android_state = 1;
        // Rewinding here makes both the next loop pass and a later start begin at the start of the
        // sound.
        _sound.seekTo(0);
        // With a count of 3 this gives 2 after the first play, 1 after the second and 0 after the
        // third.
        curloop_count--;
        notifyPlayerListeners(PlayerListener.END_OF_MEDIA);
        if (curloop_count == -1) {
            // never set to stop loop
        }
        else if (curloop_count > 0) {
            try {
                android_state = 0;
                _sound.start();
            }
            catch (Exception e) {
            }
        }
        else {
            // Only END_OF_MEDIA is sent for the final play; no STOPPED event follows.
            state = PREFETCHED;
        }
    }

    // debug logging, disabled
    private void vprintln(String s) {
    }
}
