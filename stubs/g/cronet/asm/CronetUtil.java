package g.cronet.asm;

/**
 * Stand-in for a network library's class that can't be had here; test class path only. It holds
 * just the flag that SdkSwitchManager's enableBoeCronet and disableBoeCronet set by reflection.
 */
public class CronetUtil {
    public static boolean isBoe;
}
