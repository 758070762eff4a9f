/*
 * Holds a file-private prefix, ending in a slash, for order creation paths.
 */
package com.weldeto.app.android.network.order

private const val BEGIN = "order/create/"
