package com.cymevik.taoke;

import android.content.Context;

import com.bridador.base.utils.SharedUtils;

/**
 * The user's level and inviter id (p_1) as the login and profile replies give them.
 */
public class SP {

    public static int level(Context context) {
        String level = new SharedUtils(context).getString("level");
        return level.isEmpty() ? 0 : Integer.parseInt(level);
    }

    public static void level(Context context, Object level) {
        new SharedUtils(context).putString("level", String.valueOf(level));
    }

    public static String pid(Context context) {
        return new SharedUtils(context).getString("pid");
    }

    public static void pid(Context context, Object pid) {
        new SharedUtils(context).putString("pid", String.valueOf(pid));
    }
}
