package com.weldeto.commonmudle.event

/**
 * Event payload; msg is the push ext JSON (a BizBean), empty when the push carries none.
 */
data class EventReceiveMsg(val msg: String) {
}
