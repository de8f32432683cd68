// A plain stand-in for the OpenFeint SDK and service, which can't be had here: unlocked
// achievement ids are kept in memory.
package com.openfeint.api.resource;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Achievement {
    static final Set<String> unlocked = new HashSet<>();

    final String id;

    public Achievement(String id) {
        this.id = id;
    }

    public void unlock(UnlockCB cb) {
        boolean newUnlock = unlocked.add(id);
        Log.i("OpenFeint", "achievement " + id + " unlocked");
        cb.onSuccess(newUnlock);
    }

    public static abstract class UnlockCB {
        public abstract void onSuccess(boolean newUnlock);

        public abstract void onFailure(String exceptionMessage);
    }
}
