/*
 * Shows the device's details: battery capacity in mAh, model, Android release, RAM, storage,
 * screen resolution and a title line. Every view is filled again in onStart from values read at
 * that moment, so the screen is current each time the page becomes visible.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.apps.update.software.update.update.software.apps.databinding.FragmentDevicePropertyBinding

import java.lang.reflect.Modifier

/**
 * Shows battery, model, OS version, RAM, storage and screen details of the device.
 */
class DeviceProperty : BaseFragment() {
    var propertyBinding: FragmentDevicePropertyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        propertyBinding = FragmentDevicePropertyBinding.inflate(layoutInflater)


        bannerAD(propertyBinding!!.banner)

        return propertyBinding!!.getRoot()
    }

    /**
     * Refilled on each start, so the values shown are read fresh and not kept from an earlier
     * visit.
     */
    override fun onStart() {
        super.onStart()
        setDetails()

    }

    private fun setDetails() {
        val data = getBatteryCapacity(requireContext())
        // Capacity is shown as given with " mAh" appended, so 4000 appears as "4000 mAh".
        val mAh = data.toString() + " mAh"

        propertyBinding!!.batteryText.setText(mAh)
        val model: String = Build.MODEL
        propertyBinding!!.modelText.setText(model)
        propertyBinding!!.versionText.setText(android.os.Build.VERSION.RELEASE)
        val ram = getRamSize(requireContext())
        propertyBinding!!.ram.setText(ram)

        propertyBinding!!.romText.setText(getTotalExternalMemorySize())

        // Appends the name of the VERSION_CODES field whose value is SDK_INT.
        val builder: String = android.os.Build.MANUFACTURER +
                " " + android.os.Build.MODEL + " " + android.os.Build.VERSION.RELEASE +
                " " + android.os.Build.VERSION_CODES::class.java.fields.firstOrNull {
                    // If no static field equals SDK_INT, the safe call gives null and the title
                    // ends in the text "null".
                    Modifier.isStatic(it.modifiers) && it.getInt(null) == android.os.Build.VERSION.SDK_INT
                }?.name

        propertyBinding!!.deviceName.setText(builder)
        // A TextView set to marquee ellipsizing scrolls only while it is selected.
        propertyBinding!!.deviceName.isSelected =true
        propertyBinding!!.resolutionText.text = findScreenResolution(requireContext())

    }

}
