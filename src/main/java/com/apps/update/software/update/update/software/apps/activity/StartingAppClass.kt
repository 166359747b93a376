package com.apps.update.software.update.update.software.apps.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.apps.update.software.update.update.software.apps.R

class StartingAppClass : AppCompatActivity() {
    var hdl: Handler? = null
    var rbl: Runnable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starting_app_class)
    }

    override fun onResume() {
        super.onResume()
        // Posting in onResume and removing in onPause restarts the 3-second wait on each return,
        // so Start never runs while paused.
        onLoadSplash()
    }

    private fun onLoadSplash() {
        rbl = Runnable { Start() }
        hdl = Handler(Looper.getMainLooper())
        hdl!!.postDelayed(rbl!!, 3000)
    }

    override fun onPause() {
        super.onPause()
        // onPause always follows onResume, so hdl and rbl are set here.
        hdl!!.removeCallbacks(rbl!!)
    }

    private fun Start() {
        startActivity(Intent(this, Privacy_terms::class.java))
        finish()
    }
}
