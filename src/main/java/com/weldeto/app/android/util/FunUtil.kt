/*
 * Runs a block with the non-null values only when all of them, or at least one, are non-null, and
 * drops the block's result. An empty input passes the all-check but fails the any-check.
 */
package com.weldeto.app.android.util

inline fun <T : Any, R> Collection<T?>.whenAllNotNull(block: (List<T>) -> R) {
    if (this.all { it != null }) {
        block(this.filterNotNull())
    }
}

inline fun <T : Any, R> Collection<T?>.whenAnyNotNull(block: (List<T>) -> R) {
    if (this.any { it != null }) {
        block(this.filterNotNull())
    }
}

inline fun <T : Any, R> whenAllNotNull(vararg options: T?, block: (List<T>) -> R) {
    if (options.all { it != null }) {
        block(options.filterNotNull())
    }
}

inline fun <T : Any, R> whenAnyNotNull(vararg options: T?, block: (List<T>) -> R) {
    if (options.any { it != null }) {
        block(options.filterNotNull())
    }
}
