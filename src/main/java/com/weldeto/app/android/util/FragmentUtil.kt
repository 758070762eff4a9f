/*
 * Creates a fragment of the reified type by loading its class through the context's class loader
 * and calling its public no-argument constructor. The overloads attach an empty bundle, string
 * pairs or a given bundle as arguments.
 */
package com.weldeto.app.android.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlin.Pair

inline fun <reified T : Fragment> Context.newInstanceFragment(): T {
    val argBundle = Bundle()
    return T::class.java.name.run {
        // getConstructor needs a public no-argument constructor, otherwise it throws
        // NoSuchMethodException.
        FragmentFactory.loadFragmentClass(this@newInstanceFragment.classLoader, this@run)
        .getConstructor().newInstance().apply {
            // Gives the bundle the fragment's class loader so custom Parcelable values can be read
            // back.
            argBundle.classLoader = javaClass.classLoader
            arguments = argBundle
        } as T
    }
}

inline fun <reified T : Fragment> Context.newInstanceFragment(vararg pair: Pair<String, String>): T {
    val argBundle = Bundle()
    // A repeated key keeps the last value.
    pair.forEach { argBundle.putString(it.first, it.second) }
    return T::class.java.name.run {
        FragmentFactory.loadFragmentClass(this@newInstanceFragment.classLoader, this@run)
        .getConstructor().newInstance().apply {
            argBundle.classLoader = javaClass.classLoader
            arguments = argBundle
        } as T
    }
}

inline fun <reified T : Fragment> Context.newInstanceFragment(args: Bundle?): T {
    return T::class.java.name.run {
        FragmentFactory.loadFragmentClass(this@newInstanceFragment.classLoader, this@run)
        .getConstructor().newInstance().apply {
            // With a null bundle no arguments are set at all.
            args?.let {
                it.classLoader = javaClass.classLoader
                arguments = args
            }
        } as T
    }
}
