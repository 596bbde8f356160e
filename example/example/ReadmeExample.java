/*
 * Runs the SDK's start-up sequence under Robolectric. It sets the app context, loads the saved
 * switches and turns on debug logging, then sets and prints the unique id and adid.
 */
package example;

import android.content.Context;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sdk.main.SdkSwitchManager;
import timber.log.Timber;

/**
 * The README's example: a game starting the SDK, with Robolectric as its Android host.
 * Run it with: mvn -B -q test -Dtest=ReadmeExample [-Dexample.uniqueId=...] [-Dexample.adid=...]
 */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {
    @Test
    public void run() {
        // Sends the android.util.Log lines that Robolectric captures to standard output, so the
        // Timber lines show up in the run.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        SdkCoreData.getInstance().setAppContext(context);
        SdkSwitchManager.getInstance().init(context);

        // This comes before the Timber.d call because a tree that keeps DEBUG must be planted
        // first, and ReleaseTree would drop the line.
        SdkSwitchManager.getInstance().enableDebugLog(context);
        Timber.d("debug log on for %s", context.getPackageName());

        // Each value comes from a system property, with a fixed default when the property is not
        // passed.
        GameSdkConfig.setUniqueId(System.getProperty("example.uniqueId", "player-42"));
        GameSdkConfig.setAdid(System.getProperty("example.adid", "ad-0001"));

        System.out.println("getUniqueId: " + GameSdkConfig.getUniqueId());
        System.out.println("getsUniqueIdLast: " + GameSdkConfig.getsUniqueIdLast());
        System.out.println("getAdid: " + GameSdkConfig.getAdid());
    }
}
