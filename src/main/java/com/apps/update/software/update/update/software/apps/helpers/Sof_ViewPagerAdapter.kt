/*
 * Supplies the six fragments of the main view pager by position. Pages implementing RefreshApps
 * reload whenever the pager re-checks item positions. FragmentPagerAdapter calls getItem only when
 * it has no fragment for a position, so each page is created once and then kept.
 */
package com.apps.update.software.update.update.software.apps.helpers

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.apps.update.software.update.update.software.apps.fragement.AppDataSpendingTime
import com.apps.update.software.update.update.software.apps.fragement.BatchAppDelete
import com.apps.update.software.update.update.software.apps.fragement.DeviceProperty
import com.apps.update.software.update.update.software.apps.fragement.EmptyFragment
import com.apps.update.software.update.update.software.apps.fragement.InstalledApps
import com.apps.update.software.update.update.software.apps.fragement.ListOfSystemApp
import com.apps.update.software.update.update.software.apps.fragement.RecoveryApps

class Sof_ViewPagerAdapter(
    _fragmentManager: FragmentManager,
    _context: Context
) : FragmentPagerAdapter(_fragmentManager) {
    var _fragmentManager: FragmentManager
    var _context: Context

    init {
        this._fragmentManager = _fragmentManager
        this._context = _context
    }

    /**
     * ViewPager calls this for each current page after notifyDataSetChanged. The super result
     * keeps every page at its position, so a refresh reuses the existing fragments rather than
     * recreating them.
     */
    override fun getItemPosition(`object`: Any): Int {
        // Let pages that support it refresh their content
        if (`object` is RefreshApps) {
            `object`.app_refresh()
        }
        return super.getItemPosition(`object`)
    }

    override fun getItem(position: Int): Fragment {
        // Positions 0 to 5 map to fixed pages. Because getCount returns 6, the else branch is
        // reached only if the count and this mapping go out of step.
        when (position) {
            0 -> return ListOfSystemApp()
            1 -> return InstalledApps()
            2 -> return DeviceProperty()

            3 -> return BatchAppDelete()
            4 -> return RecoveryApps()
            5 -> return AppDataSpendingTime()
            else -> return EmptyFragment()
        }
    }

    /**
     * Must stay equal to the number of mapped positions in getItem.
     */
    override fun getCount(): Int {
        return 6
    }
}
