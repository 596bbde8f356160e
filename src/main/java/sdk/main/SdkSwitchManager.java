/*
 * Holds process-wide on/off switches as AtomicBooleans in one singleton. init restores the debug,
 * boe and data-save flags saved by SdkSwitchStore. Their enable and disable methods write the new
 * value back so the next init restores it. The debug switch also swaps the Timber trees: a debug
 * tree when on, a release tree when off. The feature flags live only in memory. The boe cronet
 * methods set a static field through reflection and delete a stats file; they read mContext, so
 * init must run first.
 */
package sdk.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ttgame.framework.module.network.log.ReleaseTree;
import com.bytedance.ttgame.framework.module.network.log.ThreadAwareDebugTree;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * SDK 开关管理器
 */
public class SdkSwitchManager {
    private Context mContext;
    /**
     * Holder idiom: the instance is built when getInstance first touches Holder, and JVM class
     * initialisation makes that creation happen once.
     */
    static class Holder {
        private Holder() {
        }

        private static SdkSwitchManager instance = new SdkSwitchManager();
    }

    public void init(Context context) {
        // Keeps the application context, not the caller's, because the boe cronet methods use it
        // later without taking a context.
        mContext = context.getApplicationContext();
        // A saved debug flag goes through enableDebugLog, so that its tree is planted as well.
        debugEnabled.set(false);
        // enableDebugLog returns early when the flag is already true, which is why it was cleared
        // first. If the saved value is false, no tree is planted here and the flag stays false.
        if (SdkSwitchStore.readDebugEnabled(context)) {
            enableDebugLog(context);
        }
        // Copied straight into memory with no side effects; the saved boe header is not read here.
        boeEnabled.set(SdkSwitchStore.readBoeEnabled(context));
        dataSaveEnabled.set(SdkSwitchStore.readDataSaveEnabled(context));
    }



    /**
     * 开启了状态
     */
    private AtomicBoolean debugEnabled       = new AtomicBoolean(false);
    private AtomicBoolean boeEnabled         = new AtomicBoolean(false);
    private AtomicBoolean eventSendHostSet   = new AtomicBoolean(false);
    private AtomicBoolean featureOneEnabled  = new AtomicBoolean(false);
    private AtomicBoolean dataSaveEnabled    = new AtomicBoolean(false);
    private AtomicBoolean featureTwoEnabled  = new AtomicBoolean(false);
    /**
     * Feature three starts enabled, and all other switches start disabled.
     */
    private AtomicBoolean featureThreeEnabled  = new AtomicBoolean(true);

    public static SdkSwitchManager getInstance() {
        return Holder.instance;
    }

    // 调试 logcat
    public void enableDebugLog(Context context) {
        // A second call is a no-op, so trees are not replanted. A null context leaves the flag and
        // the trees unchanged.
        if (debugEnabled.get() || context == null) {
            return;
        }
        debugEnabled.set(true);
        SdkSwitchStore.saveDebugEnabled(context, true);
        // Removes every planted tree, including any planted by other code, so only the new debug
        // tree logs afterwards.
        if (Timber.treeCount() > 0) {
            Timber.uprootAll();
        }
        Timber.plant(new ThreadAwareDebugTree());
    }

    public void disableDebugLog(Context context) {
        if (!debugEnabled.get() || context == null) {
            return;
        }
        // Order here is uproot, clear, persist, then plant the release tree. After enable then
        // disable, exactly one release tree remains.
        if (Timber.treeCount() > 0) {
            Timber.uprootAll();
        }
        debugEnabled.set(false);
        SdkSwitchStore.saveDebugEnabled(context, false);
        Timber.plant(new ReleaseTree());
    }

    // Stores the event reporting host in the "tt_game" preferences
    public void enableEventSendHost(Context context) {
        // Only the first call writes the host. clearEventSendHost does not reset this flag, so a
        // later call returns without writing again.
        if (eventSendHostSet.get()) return;

        eventSendHostSet.set(true);
        if (context == null) return;
        SharedPreferences preferences = context.getSharedPreferences("tt_game", Context.MODE_MULTI_PROCESS);
        String host = "https://events.example";
        preferences.edit().putString("event_send_host", host).apply();
    }

    /**
     * Writes an empty string rather than removing the key, and leaves the in-memory flag as it
     * was.
     */
    public void clearEventSendHost(Context context) {
        if (context == null) return;
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("tt_game", Context.MODE_MULTI_PROCESS);
        preferences.edit().putString("event_send_host", "").apply();
    }

    /**
     * A null context changes nothing, not even the in-memory flag. The header is saved only when
     * enabling, so disabling keeps the last saved header.
     */
    public void setBoeEnabled(Context context, boolean enabled, String header) {
        if (context == null) return;
        boeEnabled.set(enabled);
        SdkSwitchStore.saveBoeEnabled(context, enabled);
        if (enabled) {
            SdkSwitchStore.saveBoeHeader(context, header);
        }
    }

    // 开启 boe cronet
    public void enableBoeCronet() {
        // Any reflection failure is printed and ignored, and the stats file below is still
        // deleted.
        try {
            Class<?> clazz   = Class.forName("g.cronet.asm.CronetUtil");
            Field isBoeField = clazz.getDeclaredField("isBoe");
            isBoeField.setAccessible(true);
            isBoeField.set(null, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The path is built from the app's data directory, which holds the current user's id, and the
        // applog stats preference file is removed after every switch.
        String statsFileNameXml = mContext.getApplicationInfo().dataDir + "/shared_prefs/applog_stats.xml";
        StatsFileCleaner.deleteFile(mContext, statsFileNameXml);
    }

    // 关闭 boe cronet
    public void disableBoeCronet() {
        try {
            Class<?> clazz   = Class.forName("g.cronet.asm.CronetUtil");
            Field isBoeField = clazz.getDeclaredField("isBoe");
            isBoeField.setAccessible(true);
            isBoeField.set(null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String statsFileNameXml = mContext.getApplicationInfo().dataDir + "/shared_prefs/applog_stats.xml";
        StatsFileCleaner.deleteFile(mContext, statsFileNameXml);
    }

    public void enableDataSave(Context context) {
        // Returns without change if the flag is already on or the context is null; otherwise sets
        // and persists it.
        if (dataSaveEnabled.get() || context == null) {
            return;
        }
        dataSaveEnabled.set(true);
        SdkSwitchStore.saveDataSaveEnabled(context, true);
    }

    public void disableDataSave(Context context) {
        if (!dataSaveEnabled.get() || context == null) {
            return;
        }
        dataSaveEnabled.set(false);
        SdkSwitchStore.saveDataSaveEnabled(context, false);
    }

    /**
     * Memory-only switch; it is not saved and reads false again after a process restart.
     */
    public void enableFeatureOne() {
        if (featureOneEnabled.get()) return;
        featureOneEnabled.set(true);
    }

    public void disableFeatureOne() {
        if (!featureOneEnabled.get()) return;
        featureOneEnabled.set(false);
    }

    /**
     * Memory-only like feature one; the context is not used.
     */
    public void enableFeatureTwo(Context context) {
        if (featureTwoEnabled.get()) return;
        featureTwoEnabled.set(true);
    }

    public void disableFeatureTwo(Context context) {
        if (!featureTwoEnabled.get()) return;
        featureTwoEnabled.set(false);
    }

    /**
     * Memory-only; it returns to its starting value of true after a restart.
     */
    public void enableFeatureThree(Context context) {
        if (featureThreeEnabled.get()) return;
        featureThreeEnabled.set(true);
    }

    public void disableFeatureThree(Context context) {
        if (!featureThreeEnabled.get()) return;
        featureThreeEnabled.set(false);
    }

    /**
     * @return 是否开启 Debug Log
     */
    public static boolean isDebugEnabled() {
        // Static accessors read the shared singleton, so they reflect calls made through any
        // reference to it.
        return getInstance().debugEnabled.get();
    }

    /**
     * @return 是否开启 Boe 环境
     */
    public static boolean isBoeEnabled() {
        return getInstance().boeEnabled.get();
    }

    /**
     * @return 是否设置发送日志指定服务器
     */
    public static boolean isEventSendHostSet() {
        // Stays true after clearEventSendHost, since that method does not touch the flag.
        return getInstance().eventSendHostSet.get();
    }


    public static boolean isFeatureOneEnabled() {
        return getInstance().featureOneEnabled.get();
    }

    /**
     * @return 是否开启 DataSave功能
     */
    public static boolean isDataSaveEnabled() {
        return getInstance().dataSaveEnabled.get();
    }

    public static boolean isFeatureTwoEnabled() {
        return getInstance().featureTwoEnabled.get();
    }

    public static boolean isFeatureThreeEnabled() {
        return getInstance().featureThreeEnabled.get();
    }
}
