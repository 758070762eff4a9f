/*
 * Holds a file-private prefix, ending in a slash, for live participation paths.
 */
package com.weldeto.app.android.network.live

private const val BEGIN = "live/participation/"
