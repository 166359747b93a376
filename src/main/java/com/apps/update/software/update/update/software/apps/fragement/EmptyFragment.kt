/*
 * Shows an empty layout, with no data or arguments, as the pager's page for any position outside
 * its screens.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.apps.update.software.update.update.software.apps.databinding.FragmentEmptyBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The pager's page for any position outside its six screens.
 */
class EmptyFragment : Fragment() {
    /**
     * Inflated with attachToRoot false, since the pager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentEmptyBinding.inflate(inflater, container, false).root
    }
}
