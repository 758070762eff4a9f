/*
 * Holds a file-private path prefix that matches the search endpoint's path.
 */
package com.weldeto.app.android.network.common

private const val BEGIN = "common/search"
