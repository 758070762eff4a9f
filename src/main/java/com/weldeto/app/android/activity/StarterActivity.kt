package com.weldeto.app.android.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.weldeto.app.android.R
import com.weldeto.app.android.fragment.main.MainFragment
import com.weldeto.commonmudle.event.EventReceiveMsg

import org.greenrobot.eventbus.EventBus

/**
 * Hosts MainFragment with the intent extras as its arguments. Opened from an IM notification, the
 * extra ext holds the push's BizBean JSON; it is posted as EventReceiveMsg, so MainApplication
 * opens the screen the push points to.
 */
class StarterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starter)
        if (savedInstanceState == null) {
            val fragment = MainFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, fragment)
                .commit()
            intent.getStringExtra("ext")?.let {
                EventBus.getDefault().post(EventReceiveMsg(it))
            }
        }
    }
}
