/*
 * Holds a file-private prefix, ending in a slash, for live operation paths.
 */
package com.weldeto.app.android.network.live

private const val BEGIN = "live/operation/"
