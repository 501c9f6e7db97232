// Stand-in for JPush (not rebuilt): records what the app asks of the push service (started or
// stopped, alias, tags) and answers alias requests at once.
package cn.jpush.android.api;

import android.content.Context;
import java.util.Set;

public final class JPushInterface {

    private static boolean initialized;
    private static boolean stopped;
    private static String alias;
    private static Set<String> tags;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        // Only sets the flag here; JPush itself registers the device with its server.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags = tags;
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        callback.gotResult(0, alias, tags);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias the app registered, null once deleted. */
    public static String getAlias() {
        return alias;
    }
}
