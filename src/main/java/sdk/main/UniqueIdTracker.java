/*
 * Logs the current unique id at INFO through Timber. The line reaches Log only while a tree that
 * keeps INFO is planted, so ReleaseTree drops it.
 */
package sdk.main;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

import timber.log.Timber;

/**
 * Reports each new unique id that GameSdkConfig stores.
 */
public final class UniqueIdTracker {
    private UniqueIdTracker() {
    }

    public static void onUniqueIdUpdated() {
        Timber.i("unique id updated: %s", GameSdkConfig.getUniqueId());
    }
}
