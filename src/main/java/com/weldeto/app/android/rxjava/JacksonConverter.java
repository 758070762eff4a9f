/*
 * Declares no members; PlatformService only creates and stores an instance of it.
 */
package com.weldeto.app.android.rxjava;

public class JacksonConverter {
}
