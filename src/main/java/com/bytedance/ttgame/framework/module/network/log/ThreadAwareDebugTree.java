/*
 * The thread name goes into the message, not the tag, so DebugTree still builds the tag from the
 * calling class, and a line reads "[main] text".
 */
package com.bytedance.ttgame.framework.module.network.log;

import timber.log.Timber;

/**
 * A debug tree that puts the calling thread's name into each line.
 */
public class ThreadAwareDebugTree extends Timber.DebugTree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        super.log(priority, tag, "[" + Thread.currentThread().getName() + "] " + message, t);
    }
}
