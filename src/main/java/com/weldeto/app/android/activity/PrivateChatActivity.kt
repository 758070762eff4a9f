package com.weldeto.app.android.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.weldeto.app.android.R
import com.weldeto.app.android.fragment.privateChat.PrivateChatFragment
import com.weldeto.app.android.fragment.privateChat.PrivateChatFragmentFactory

/**
 * Hosts PrivateChatFragment for the extras userId (the other side) and userMsg (text put in the
 * input box); the fragment factory hands them to the fragment, also when it is restored.
 */
class PrivateChatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val userId = intent.getStringExtra("userId") ?: ""
        val msg = intent.getStringExtra("userMsg") ?: ""
        supportFragmentManager.fragmentFactory = PrivateChatFragmentFactory(userId, msg)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_chat)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, PrivateChatFragment::class.java, intent.extras)
                .commit()
        }
    }
}
