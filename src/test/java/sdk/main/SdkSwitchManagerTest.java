/*
 * Drives the SdkSwitchManager singleton and checks where each switch lands: the static isXEnabled
 * getters, the "sdk_switch" file read through SdkSwitchStore, Timber's planted trees, the
 * "tt_game" host entry, or the CronetUtil flag. A null context is expected to change nothing.
 */
package sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.ttgame.framework.module.network.log.ReleaseTree;
import com.bytedance.ttgame.framework.module.network.log.ThreadAwareDebugTree;

import g.cronet.asm.CronetUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class SdkSwitchManagerTest {
    /**
     * The singleton outlives each test, so the init call in setUp is what resets its saved
     * switches.
     */
    private final SdkSwitchManager manager = SdkSwitchManager.getInstance();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Preferences are new in each test: init brings the saved switches back to false.
        manager.init(context);
    }

    @Test
    public void initRestoresSavedSwitches() {
        manager.enableDebugLog(context);
        manager.setBoeEnabled(context, true, "h");
        manager.enableDataSave(context);
        // init reads the store again, so true here proves the three switches were saved and not
        // only held in memory.
        manager.init(context);
        assertTrue(SdkSwitchManager.isDebugEnabled());
        assertTrue(SdkSwitchManager.isBoeEnabled());
        assertTrue(SdkSwitchManager.isDataSaveEnabled());

        // commit clears the file at once, and SdkSwitchStore's reads then fall back to false.
        context.getSharedPreferences("sdk_switch", Context.MODE_PRIVATE).edit().clear().commit();
        manager.init(context);
        assertFalse(SdkSwitchManager.isDebugEnabled());
        assertFalse(SdkSwitchManager.isBoeEnabled());
        assertFalse(SdkSwitchManager.isDataSaveEnabled());
    }

    @Test
    public void debugLogSwitchesTrees() {
        // A null context is ignored and leaves the switch off.
        manager.enableDebugLog(null);
        assertFalse(SdkSwitchManager.isDebugEnabled());

        manager.enableDebugLog(context);
        // Calling enable twice still leaves one tree, so enabling never plants a second debug
        // tree.
        manager.enableDebugLog(context);
        assertEquals(1, Timber.treeCount());
        assertTrue(Timber.forest().get(0) instanceof ThreadAwareDebugTree);
        assertTrue(SdkSwitchStore.readDebugEnabled(context));
        Timber.d("debug line");
        // ThreadAwareDebugTree put the thread name into the message.
        assertTrue(lastLog().contains(Thread.currentThread().getName()));

        manager.disableDebugLog(context);
        // Disabling swaps the debug tree for a ReleaseTree, and there is still only one tree in
        // all.
        assertEquals(1, Timber.treeCount());
        assertTrue(Timber.forest().get(0) instanceof ReleaseTree);
        assertFalse(SdkSwitchStore.readDebugEnabled(context));
        // The log is cleared so the count below holds only the next two lines: the DEBUG line is
        // dropped and the WARN line is kept.
        ShadowLog.clear();
        Timber.d("dropped");
        Timber.w("kept");
        assertEquals(1, ShadowLog.getLogs().size());
        assertEquals(Log.WARN, ShadowLog.getLogs().get(0).type);
    }

    @Test
    public void eventSendHostIsWrittenOncePerProcess() {
        SharedPreferences prefs = context.getSharedPreferences("tt_game", Context.MODE_PRIVATE);
        manager.enableEventSendHost(context);
        assertEquals("https://events.example", prefs.getString("event_send_host", null));
        manager.clearEventSendHost(context);
        assertEquals("", prefs.getString("event_send_host", null));
        manager.enableEventSendHost(context);
        assertEquals("", prefs.getString("event_send_host", null));
    }

    @Test
    public void boeHeaderIsSavedOnlyWhenEnabling() {
        SharedPreferences prefs = context.getSharedPreferences("sdk_switch", Context.MODE_PRIVATE);
        // With a null context nothing changes and the header is not saved.
        manager.setBoeEnabled(null, true, "ignored");
        assertFalse(SdkSwitchManager.isBoeEnabled());

        manager.setBoeEnabled(context, true, "h1");
        assertTrue(SdkSwitchStore.readBoeEnabled(context));
        // Disabling saves false but keeps the header from the enabling call, so "h2" is never
        // written.
        manager.setBoeEnabled(context, false, "h2");
        assertFalse(SdkSwitchManager.isBoeEnabled());
        assertFalse(SdkSwitchStore.readBoeEnabled(context));
        assertEquals("h1", prefs.getString("boe_header", null));
    }

    @Test
    public void boeCronetSetsTheNetworkFlag() {
        // Each call only sets CronetUtil's static flag; it takes no context and saves nothing.
        manager.enableBoeCronet();
        assertTrue(CronetUtil.isBoe);
        manager.disableBoeCronet();
        assertFalse(CronetUtil.isBoe);
    }

    @Test
    public void dataSaveIsSaved() {
        // As with the other saved switches, a null context is ignored.
        manager.enableDataSave(null);
        assertFalse(SdkSwitchManager.isDataSaveEnabled());
        manager.enableDataSave(context);
        assertTrue(SdkSwitchStore.readDataSaveEnabled(context));
        manager.disableDataSave(context);
        assertFalse(SdkSwitchManager.isDataSaveEnabled());
        assertFalse(SdkSwitchStore.readDataSaveEnabled(context));
    }

    @Test
    public void featureSwitchesLiveInMemory() {
        // Feature three is expected to be on at the start, unlike the others. Only the static
        // getters are checked, not any preferences.
        assertTrue(SdkSwitchManager.isFeatureThreeEnabled());
        manager.disableFeatureThree(context);
        assertFalse(SdkSwitchManager.isFeatureThreeEnabled());
        manager.enableFeatureOne();
        manager.enableFeatureTwo(context);
        assertTrue(SdkSwitchManager.isFeatureOneEnabled() && SdkSwitchManager.isFeatureTwoEnabled());
        manager.disableFeatureOne();
        manager.disableFeatureTwo(context);
        manager.enableFeatureThree(context);
        assertFalse(SdkSwitchManager.isFeatureOneEnabled() || SdkSwitchManager.isFeatureTwoEnabled());
        assertTrue(SdkSwitchManager.isFeatureThreeEnabled());
    }

    /**
     * Returns the message of the newest captured line; with none captured, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static String lastLog() {
        return ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg;
    }
}
