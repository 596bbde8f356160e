/*
 * Keeps process-wide account and session state in static fields that any caller reads and writes
 * directly. Most values live only in memory and reset when the process restarts. The unique id (as
 * a "last" copy) and the ad id are also written to preferences through PrefsHelper, using the app
 * context from SdkCoreData, and their getters fall back to those preferences when the in-memory
 * value is empty. setUniqueId is the only path that notifies UniqueIdTracker. resetUserInfo clears
 * the per-login subset of the fields.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import sdk.main.PrefsHelper;
import sdk.main.UniqueIdTracker;

import java.util.UUID;

public class GameSdkConfig {
    public static final int OVERSEA_AID = 1782;
    public static final int DOMESTIC_AID = 1781;

    public static final int DOMESTIC_SDK_APP_ID = 2292;
    public static final int OVERSEA_SDK_APP_ID  = 2293;

    public static final String GLOBAL_SDK_VERSION = "2.8.0-alpha107";
    public static final String SDK_VERSION = "2.8.0-alpha107";

    public static final String LOGOUT_BROADCAST_ACTION = "com.bytedance.ttgame.module.account.LOGOUT";

    //登出事件的 receiver 相关
    public static final String LOGOUT_BROADCAST_DATA_SDKOPENID = "gsdk_sdk_open_id";


    /**
     * In-memory flag only; false at every process start until set.
     */
    private static boolean switchLogout = false;

    public static boolean isIsSwitchLogout() {
        return switchLogout;
    }

    public static void setIsSwitchLogout(boolean isSwitchLogout) {
        GameSdkConfig.switchLogout = isSwitchLogout;
    }

    private static boolean exitLogout = false;

    public static boolean isIsExitLogout() {
        return exitLogout;
    }

    public static void setIsExitLogout(boolean isExitLogout) {
        GameSdkConfig.exitLogout = isExitLogout;
    }

    /**
     * Returns whether a usable id was stored. For a non-empty id, it sets the field, then the
     * persisted last-id copy, then notifies the tracker.
     */
    public static boolean setUniqueId(String uniqueId) {
        if (!TextUtils.isEmpty(uniqueId)) {
            GameSdkConfig.uniqueId = uniqueId;
            saveUniqueIdLast(uniqueId);
            UniqueIdTracker.onUniqueIdUpdated();
            return true;
        }
        // A null or empty id is still assigned, so this clears the current id, but the last-id
        // copy and the tracker are left untouched.
        GameSdkConfig.uniqueId = uniqueId;
        return false;
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        GameSdkConfig.accessToken = accessToken;
    }

    /**
     * Needs SdkCoreData to already hold an app context, because the value is also written to
     * preferences under "adid".
     */
    public static void setAdid(String adid) {
        GameSdkConfig.adid = adid;
        PrefsHelper.putString("adid", adid, SdkCoreData.getInstance().getAppContext());
    }

    public static String getAdid() {
        // After a restart the field is "" again, so the value saved by an earlier setAdid is
        // returned; if none was ever saved, the result is "".
        if (!StringUtil.isNullOrEmpty(adid)) {
            return adid;
        }else {
            return PrefsHelper.getString("adid", SdkCoreData.getInstance().getAppContext(), "");
        }
    }

    private static String uniqueIdLast;

    /**
     * Same memory-then-preferences fallback as getAdid, under "unique_id_last"; only a non-empty
     * setUniqueId writes it.
     */
    public static String getsUniqueIdLast() {
        if (!StringUtil.isNullOrEmpty(uniqueIdLast)) {
            return uniqueIdLast;
        }else{
            return PrefsHelper.getString("unique_id_last", SdkCoreData.getInstance().getAppContext(), "");
        }
    }

    private static void saveUniqueIdLast(String uniqueId) {
        GameSdkConfig.uniqueIdLast = uniqueId;
        PrefsHelper.putString("unique_id_last", uniqueId, SdkCoreData.getInstance().getAppContext());
    }

    /**
     * Starting values are "" rather than null, so these getters return "" before any login.
     */
    private static String uniqueId = "";
    private static String accessToken = "";
    private static String adid = "";


    /**
     * 0 means no user; resetUserInfo puts it back to 0.
     */
    private static long userId = 0;

    public static long getsUserId() {
        return userId;
    }

    public static void setsUserId(long userId) {
        GameSdkConfig.userId = userId;
    }

    /**
     * Public fields assigned directly by callers; resetUserInfo does not clear them.
     */
    public static String serverID = "";

    public static String roleId = "";


    public static String roleName = "";

    private static String loginWay;

    public static String getLoginWay() {
        return loginWay;
    }

    public static void setLoginWay(String loginWay) {
        GameSdkConfig.loginWay = loginWay;
    }

    private static String awemeName;

    public static String getAwemeName() {
        return awemeName;
    }

    public static void setAwemeName(String awemeName) {
        GameSdkConfig.awemeName = awemeName;
    }

    private static String userCreateTime = "";

    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String userCreateTime) {
        GameSdkConfig.userCreateTime = userCreateTime;
    }

    private static boolean verify = false;

    public static boolean getsIsVerify() {
        return verify;
    }

    public static void setsIsVerify(boolean verify) {
        GameSdkConfig.verify = verify;
    }

    private static String gmPatchVersion = "";

    public static void setGMPatchVersion(String version) {
        gmPatchVersion = version;
    }

    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }

    private static String loginId = "";
    public static String getLoginId() {
        return loginId;
    }
    /**
     * Each call replaces the id with a new random UUID; getLoginId returns "" until the first
     * call.
     */
    public static void setLoginId() {
        loginId = UUID.randomUUID().toString();
    }

    private static int uiFlag = 0;
    public static int getUiFlag() {
        return uiFlag;
    }

    public static void setUiFlag(int uiFlag) {
        GameSdkConfig.uiFlag = uiFlag;
    }

    private static boolean createVisitor = false;

    public static boolean isIsCreateVisitor() {
        return createVisitor;
    }

    public static void setIsCreateVisitor(boolean isCreateVisitor) {
        GameSdkConfig.createVisitor = isCreateVisitor;
    }

    private static String loginType;
    public static void setLoginType(String loginType) {
        GameSdkConfig.loginType = loginType;
    }
    public static String getLoginType() {
        return loginType;
    }

    private static String phoneLoginType;

    public static String getPhoneLoginType() {
        return phoneLoginType;
    }

    public static void setPhoneLoginType(String phoneLoginType) {
        GameSdkConfig.phoneLoginType = phoneLoginType;
    }

    /**
     * Assigns uniqueId directly, so no tracker notification is sent and the saved last id, ad id,
     * login type and role fields survive a reset.
     */
    public static void resetUserInfo() {
        uniqueId = "";
        userId = 0;
        accessToken = "";
        loginWay = null;
        verify = false;
    }

    /**
     * Null until some caller assigns it.
     */
    public static String boeHeader;

}
