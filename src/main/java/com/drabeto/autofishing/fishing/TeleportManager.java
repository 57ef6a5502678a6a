package com.drabeto.autofishing.fishing;

/**
 * A one-shot flag: each onTeleport call is reported by at most one wasTeleported call.
 */
public class TeleportManager {

    private static boolean teleported = false;

    public static void onTeleport() {
        teleported = true;
    }

    /**
     * Reading clears the flag, so a second call returns false until the next onTeleport.
     */
    public static boolean wasTeleported() {

        if (!teleported) {
            return false;
        }

        teleported = false;
        return true;
    }
}
