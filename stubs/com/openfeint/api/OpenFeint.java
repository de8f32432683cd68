// A plain stand-in for the OpenFeint SDK and service, which can't be had here: the lifecycle calls
// that StartActivity makes, with nothing to do.
package com.openfeint.api;

public class OpenFeint {
    public static void onResume() {}

    public static void onPause() {}

    public static void onExit() {}
}
