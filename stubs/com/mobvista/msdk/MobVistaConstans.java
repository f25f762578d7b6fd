// Stand-in for the Mobvista SDK's com.mobvista.msdk.MobVistaConstans (SDK not served): the SDK's
// switches that the app sets before init.
package com.mobvista.msdk;

public class MobVistaConstans {
    public static boolean INIT_UA_IN = true;
    public static boolean PRELOAD_RESULT_IN_SUBTHREAD = false;
}
