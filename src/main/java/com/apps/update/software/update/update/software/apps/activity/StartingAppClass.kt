/*
 * Shows a splash layout, then after 3000 ms opens Privacy_terms and finishes. The delay is posted
 * on each onResume and removed on onPause, so leaving the screen cancels the jump and returning
 * restarts the full 3 seconds.
 */
package com.apps.update.software.update.update.software.apps.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.apps.update.software.update.update.software.apps.R

class StartingAppClass : AppCompatActivity() {
    var handler: Handler? = null
    var runnable: Runnable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starting_app_class)
    }

    override fun onResume() {
        super.onResume()
        onLoadSplash()
    }

    private fun onLoadSplash() {
        // Each resume creates a new Handler and Runnable, replacing the ones that onPause just
        // removed.
        runnable = Runnable { Start() }
        handler = Handler(Looper.getMainLooper())
        handler!!.postDelayed(runnable!!, 3000)
    }

    override fun onPause() {
        super.onPause()
        // onPause always follows onResume, so handler and runnable are set here.
        handler!!.removeCallbacks(runnable!!)
    }

    private fun Start() {
        startActivity(Intent(this, Privacy_terms::class.java))
        // finish drops the splash from the back stack.
        finish()
    }
}
