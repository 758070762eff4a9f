/*
 * Holds a file-private copy of the contract endpoints' shared path prefix.
 */
package com.weldeto.app.android.network.common

private const val BEGIN = "user_contract"
