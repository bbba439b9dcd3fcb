/*
 * Stand-in for the video decoder and player library (a device-like renderer, not served by any
 * registry). It decodes nothing: it keeps the player's states and a position that moves with the
 * main looper's clock, and reports open, buffer and completion as the real player does. The
 * length of the media is given by whoever plays the host, since no media is read.
 * States: 0 closed or ended, 1 opening, 3 paused, 4 playing.
 */
package com.aplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import java.util.HashMap;
import java.util.Map;

public class APlayerAndroid {

    public interface OnOpenSuccessListener {
        void onOpenSuccess();
    }

    public interface OnPlayCompleteListener {
        void onPlayComplete(String state);
    }

    public interface OnBufferListener {
        void onBuffer(int percent);
    }

    private static int sMediaLength = 60000;

    /** The length in milliseconds of whatever the next open plays. */
    public static void setMediaLength(int lengthMs) {
        sMediaLength = lengthMs;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mEnd = new Runnable() {
        @Override
        public void run() {
            mPosition = mDuration;
            mState = 0;
            if (mPlayComplete != null) {
                mPlayComplete.onPlayComplete("0x0");
            }
        }
    };
    private final Map<Integer, String> mConfig = new HashMap<>();
    private OnOpenSuccessListener mOpenSuccess;
    private OnPlayCompleteListener mPlayComplete;
    private OnBufferListener mBuffer;
    private int mState;
    private int mDuration;
    private int mPosition;
    private long mPlayStartedAt;

    public void setOnOpenSuccessListener(OnOpenSuccessListener listener) {
        mOpenSuccess = listener;
    }

    public void setOnPlayCompleteListener(OnPlayCompleteListener listener) {
        mPlayComplete = listener;
    }

    public void setOnBufferListener(OnBufferListener listener) {
        mBuffer = listener;
    }

    public void setView(TextureView view) {
    }

    public void setConfig(int key, String value) {
        mConfig.put(key, value);
    }

    public String getConfig(int key) {
        return mConfig.get(key);
    }

    public void open(String path) {
        mHandler.removeCallbacksAndMessages(null);
        mState = 1;
        mDuration = sMediaLength;
        mPosition = 0;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == 1) {
                    mState = 3;
                }
                if (mOpenSuccess != null) {
                    mOpenSuccess.onOpenSuccess();
                }
                if (mBuffer != null) {
                    mBuffer.onBuffer(100);
                }
            }
        });
    }

    public void play() {
        if (mState == 0 || mState == 4) {
            return;
        }
        mState = 4;
        mPlayStartedAt = SystemClock.uptimeMillis();
        mHandler.postDelayed(mEnd, mDuration - mPosition);
    }

    public void pause() {
        if (mState != 4) {
            return;
        }
        mPosition = getPosition();
        mHandler.removeCallbacks(mEnd);
        mState = 3;
    }

    /** In milliseconds, within 0 and the duration. */
    public void setPosition(int position) {
        boolean playing = mState == 4;
        pause();
        mPosition = Math.max(0, Math.min(position, mDuration));
        if (playing) {
            play();
        }
    }

    public int getPosition() {
        if (mState != 4) {
            return mPosition;
        }
        return (int) Math.min(mDuration, mPosition + SystemClock.uptimeMillis() - mPlayStartedAt);
    }

    public int getDuration() {
        return mDuration;
    }

    public int getState() {
        return mState;
    }

    /** Closing by the caller reports completion "0x1". */
    public void close() {
        mHandler.removeCallbacksAndMessages(null);
        if (mState == 0) {
            return;
        }
        mState = 0;
        if (mPlayComplete != null) {
            mPlayComplete.onPlayComplete("0x1");
        }
    }

    public void destroy() {
        mOpenSuccess = null;
        mPlayComplete = null;
        mBuffer = null;
    }
}
