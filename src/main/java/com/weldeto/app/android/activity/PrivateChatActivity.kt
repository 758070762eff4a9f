package com.weldeto.app.android.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.weldeto.app.android.R
import com.weldeto.app.android.fragment.privateChat.PrivateChatFragment
import com.weldeto.app.android.fragment.privateChat.PrivateChatFragmentFactory

/**
 * Hosts PrivateChatFragment for the extras userId (the other side) and userMsg (a text the chat
 * sends first); the fragment factory hands them to the fragment, also when it is restored, then
 * without the text, which was sent already.
 */
class PrivateChatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val userId = intent.getStringExtra("userId") ?: ""
        val msg = intent.getStringExtra("userMsg") ?: ""
        supportFragmentManager.fragmentFactory = PrivateChatFragmentFactory(userId, if (savedInstanceState == null) msg else "")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_chat)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, PrivateChatFragment::class.java, intent.extras)
                .commit()
        }
    }
}
