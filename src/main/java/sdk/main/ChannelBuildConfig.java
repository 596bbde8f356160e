/*
 * Build constants for the base channel module, release type, i18n flavor, plus its module names.
 */
package sdk.main;

public final class ChannelBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bytedance.ttgame.channel.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "i18n";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.8.0-alpha107";
  /**
   * Comma-separated module names; the default list holds the same names in the same order.
   */
  public static final String MODULE_LIST = "adjust,voice,share,push,debug_sdk,screenrecord,translate,rating,download,upgrade,im,rn,gpm_monitor,ad,mediaupload,udp,location,emoticon";
  public static final String DEFAULT_MODULE_LIST = "adjust,voice,share,push,debug_sdk,screenrecord,translate,rating,download,upgrade,im,rn,gpm_monitor,ad,mediaupload,udp,location,emoticon";
}
