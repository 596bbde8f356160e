/*
 * Timber checks isLoggable before it calls log, so log only ever sees priorities from WARN (5) up
 * to ASSERT (7).
 */
package com.bytedance.ttgame.framework.module.network.log;

import android.util.Log;

import timber.log.Timber;

/**
 * Passes WARN and above to android.util.Log and drops lower priorities.
 */
public class ReleaseTree extends Timber.Tree {
    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag, message);
    }
}
