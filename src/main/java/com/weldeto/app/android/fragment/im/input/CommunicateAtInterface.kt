/*
 * Callbacks for at-mention input; every method has an empty default, so implementers override only
 * what they need.
 */
package com.weldeto.app.android.fragment.im.input

interface CommunicateAtInterface {
    fun openUser() {}

    fun onClosed() {}

    fun setAtText(
        str: String,
        name: String,
        id: String
    ) {


    }
}
