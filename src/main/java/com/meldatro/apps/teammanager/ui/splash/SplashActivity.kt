/*
 * Never shows a layout of its own. Because it finishes right after starting the main screen,
 * pressing back there does not return here.
 */
package com.meldatro.apps.teammanager.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldatro.apps.teammanager.ui.main.MainActivity

/**
 * The launcher, and the screen the main screen restarts through (result code 5 from settings):
 * it hands over to the main screen at once and closes.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
