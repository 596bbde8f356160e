/*
 * Checks GameSdkConfig's static user state under Robolectric: how the unique id is saved and
 * logged, how the adid falls back to its saved value, what resetUserInfo clears, and how login ids
 * are made. Saved values are read back through PrefsHelper with the same context.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.UUID;

import sdk.main.PrefsHelper;
import sdk.main.SdkSwitchManager;

@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {
    private Context context;

    /**
     * Robolectric gives each test a new application, so the context and its preferences start
     * fresh here, before any GameSdkConfig call.
     */
    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SdkCoreData.getInstance().setAppContext(context);
        SdkSwitchManager.getInstance().init(context);
    }

    @Test
    public void setUniqueIdSavesAndReportsOnlyNonEmptyIds() {
        // Debug logging is turned on first so the INFO line with the id reaches ShadowLog;
        // ReleaseTree would drop it.
        SdkSwitchManager.getInstance().enableDebugLog(context);
        assertTrue(GameSdkConfig.setUniqueId("uid-1"));
        assertEquals("uid-1", GameSdkConfig.getUniqueId());
        assertEquals("uid-1", GameSdkConfig.getsUniqueIdLast());
        assertEquals("uid-1", PrefsHelper.getString("unique_id_last", context, null));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("uid-1")));

        // An empty id returns false but still replaces the current id, and null does the same,
        // while getsUniqueIdLast stays "uid-1".
        assertFalse(GameSdkConfig.setUniqueId(""));
        assertEquals("", GameSdkConfig.getUniqueId());
        assertFalse(GameSdkConfig.setUniqueId(null));
        assertNull(GameSdkConfig.getUniqueId());
        assertEquals("uid-1", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void getAdidFallsBackToTheSavedValue() {
        GameSdkConfig.setAdid("ad-1");
        assertEquals("ad-1", GameSdkConfig.getAdid());
        assertEquals("ad-1", PrefsHelper.getString("adid", context, null));

        // With no adid in memory, the getter falls back to the saved one. It gives "" while
        // nothing is saved, and "ad-saved" once that value is put straight into the file.
        GameSdkConfig.setAdid(null);
        assertEquals("", GameSdkConfig.getAdid());
        PrefsHelper.putString("adid", "ad-saved", context);
        assertEquals("ad-saved", GameSdkConfig.getAdid());
    }

    @Test
    public void resetUserInfoClearsOnlyLoginState() {
        GameSdkConfig.setAdid("ad-2");
        GameSdkConfig.setUniqueId("uid-2");
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setsUserId(7);
        GameSdkConfig.setsIsVerify(true);
        GameSdkConfig.setLoginWay("phone");
        GameSdkConfig.roleId = "role";
        GameSdkConfig.serverID = "server";

        // Only login state is cleared, each field to its own empty value: "" for the id and token,
        // 0, false and null. The adid, the last unique id, roleId and serverID survive.
        GameSdkConfig.resetUserInfo();

        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertEquals(0, GameSdkConfig.getsUserId());
        assertFalse(GameSdkConfig.getsIsVerify());
        assertNull(GameSdkConfig.getLoginWay());
        assertEquals("ad-2", GameSdkConfig.getAdid());
        assertEquals("uid-2", GameSdkConfig.getsUniqueIdLast());
        assertEquals("role", GameSdkConfig.roleId);
        assertEquals("server", GameSdkConfig.serverID);
    }

    @Test
    public void setLoginIdMakesAFreshUuidEachCall() {
        assertEquals("", GameSdkConfig.getLoginId());
        GameSdkConfig.setLoginId();
        String first = GameSdkConfig.getLoginId();
        // UUID.fromString throws on anything it can't parse, and toString gives the canonical
        // lower-case form, so equality means the login id is a well-formed UUID string.
        assertEquals(first, UUID.fromString(first).toString());
        GameSdkConfig.setLoginId();
        assertNotEquals(first, GameSdkConfig.getLoginId());
    }
}
