package com.weldeto.app.android.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.weldeto.app.android.R
import com.weldeto.app.android.fragment.message.MessageFragment

/**
 * Hosts MessageFragment; the intent extras (messageType, userId) become its arguments.
 */
class MessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        if (savedInstanceState == null) {
            val fragment = MessageFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, fragment)
                .commit()
        }
    }
}
