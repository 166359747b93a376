/*
 * Gates entry on accepting the terms: when the saved "first_time" flag already reads "true", it
 * forwards straight to MainActivity; otherwise it shows the terms screen. Accept stores the flag
 * and an "Add" value, then moves on, while Disagree closes the whole task.
 */
package com.apps.update.software.update.update.software.apps.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.apps.update.software.update.update.software.apps.databinding.ActivityPrivacyTermsBinding

class Privacy_terms : AppCompatActivity() {
    lateinit var binding: ActivityPrivacyTermsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs: SharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        // A missing value reads as "false", so a first launch shows the terms.
        if (prefs.getString(packageName + "first_time", "false") == "true") {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            // finish removes this screen, so pressing back in MainActivity does not return to it.
            finish()
        } else {
            binding = ActivityPrivacyTermsBinding.inflate(layoutInflater)
            setContentView(binding.root)


            binding.disagree.setOnClickListener{
                dismiss_app()
            }
            binding.accept.setOnClickListener {
                acceptCondition()
            }

        }

    }



    fun dismiss_app() {
        finishAffinity()
    }


    fun acceptCondition() {
        val prefs: SharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        val edit = prefs.edit()
        edit.putString(packageName + "first_time", "true")
        // Stored unprefixed in the same preferences file; it is not read in this class.
        edit.putString("Add", "true")
        edit.apply()
        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()
    }
}
