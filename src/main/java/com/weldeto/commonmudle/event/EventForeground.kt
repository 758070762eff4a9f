/*
 * Immutable value holding one Boolean flag; as a data class, instances with equal isFront compare
 * equal.
 */
package com.weldeto.commonmudle.event

data class EventForeground(val isFront: Boolean) {
}
