/*
 * Builds PrivateChatFragment with the given user id and message as constructor arguments, which
 * the default factory cannot supply. Every other class name falls through to the default
 * FragmentFactory.
 */
package com.weldeto.app.android.fragment.privateChat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class PrivateChatFragmentFactory(private val userId: String, private val msg: String) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (className) {
            PrivateChatFragment::class.java.name -> {
                PrivateChatFragment(userId, msg)
            }
            else -> super.instantiate(classLoader, className)
        }
}
