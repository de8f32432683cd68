// A plain stand-in for the OpenFeint SDK and service, which can't be had here: the dashboard only
// logs that it opened or closed.
package com.openfeint.api.ui;

import android.util.Log;

public class Dashboard {
    public static void open() {
        Log.i("OpenFeint", "dashboard opened");
    }

    public static void close() {
        Log.i("OpenFeint", "dashboard closed");
    }
}
