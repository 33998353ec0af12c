/*
 * Identifies the target loader as a fixed string, so getCurrentTarget always returns "fabric"
 * without any runtime check.
 */
package architectury_inject_sandwichstation263_common_5ed56d8cad53404e8c30f4858b775832_18425d70b6eb6c2a62a7b398931c6c327dd5ac0934029fd187ce64c0be289264sandwichstationcommon263100devjar;

/**
 * GENERATED CLASS. DO NOT TOUCH!
 */
public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
