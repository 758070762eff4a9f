/*
 * Holds the app's custom permission names as string constants, grouped under a nested permission
 * class. The values are plain strings, and each is built from the app package name plus a suffix.
 */
package com.weldeto.app.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.weldeto.app.android.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.weldeto.app.android.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.weldeto.app.android.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.weldeto.app.android.permission.PROCESS_PUSH_MSG";
    }
}
