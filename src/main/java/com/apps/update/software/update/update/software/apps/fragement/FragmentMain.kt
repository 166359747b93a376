/*
 * Home screen that prepares interstitial ads through the hosting BaseActivity, shows a banner, and
 * wires a scan button plus six cards that each open another screen. Every tap first disables all
 * seven controls, so a second tap cannot start another navigation. The lifecycle callbacks
 * onStart, onResume and onStop turn them back on. The host activity must be a BaseActivity, or the
 * casts throw ClassCastException.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.activity.BaseActivity
import com.apps.update.software.update.update.software.apps.activity.MainActivity
import com.apps.update.software.update.update.software.apps.activity.ScanAllAppsAndCheckPlayStore
import com.apps.update.software.update.update.software.apps.databinding.FragmentMainBinding
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty
import com.apps.update.software.update.update.software.apps.helpers.MyAppPermission

class FragmentMain : BaseFragment(){

    /**
     * Set only in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {


        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding=FragmentMainBinding.inflate(layoutInflater, container, false)


        (requireActivity() as BaseActivity).initInterstitial()
        (requireActivity() as BaseActivity).reqNewInterstitial()
        (requireActivity() as BaseActivity).requestNewInterstitialAdmob()

        // onClicks below calls setDisabled, so controls leave onCreateView disabled and become
        // usable only when onStart calls setEnabled.
        setEnabled()
        bannerAD(binding.banner)
        onClicks()

        return binding.root

    }

    /**
     * Covers the same seven controls as setDisabled; a new card must be added to both.
     */
    fun setEnabled(){

        binding.appScanBtn.isEnabled = true

        binding.cardRecovery.isEnabled = true
        binding.cardUsage.isEnabled = true
        binding.cardDevice.isEnabled = true
        binding.cardSystemApps.isEnabled = true
        binding.cardBatchUninstall.isEnabled = true
        binding.cardDownloadApps.isEnabled = true

    }

    fun setDisabled(){

        binding.appScanBtn.isEnabled = false

        binding.cardRecovery.isEnabled = false
        binding.cardUsage.isEnabled = false
        binding.cardDevice.isEnabled = false
        binding.cardSystemApps.isEnabled = false
        binding.cardBatchUninstall.isEnabled = false
        binding.cardDownloadApps.isEnabled = false

    }

    fun onClicks() {

       setDisabled()

        binding.appScanBtn.setOnClickListener {


            setDisabled()

            // The extra key is the package name followed by "totalDownloadApps", so the receiving
            // activity must build the identical key. The value is read from
            // MainActivity.downloadAppCount at tap time.
            startActivity(
                Intent(requireActivity(), ScanAllAppsAndCheckPlayStore::class.java).putExtra(
                    requireActivity().packageName + "totalDownloadApps",
                    MainActivity.downloadAppCount
                )
            )

        }


        // This card goes through setInterstitialWithAdmob, while the other cards use
        // setFragmentWithAds.
        binding.cardDownloadApps.setOnClickListener {


            setDisabled()


            (requireActivity() as BaseActivity).setInterstitialWithAdmob(R.id.fragment_installed_apps)

        }


        binding.cardSystemApps.setOnClickListener {


            setDisabled()


            (requireActivity() as BaseActivity).setFragmentWithAds(R.id.fragment_system_apps)

        }

        binding.cardDevice.setOnClickListener {


            setDisabled()


            (requireActivity() as BaseActivity).setFragmentWithAds(R.id.fragment_device_info)

        }

        binding.cardBatchUninstall.setOnClickListener {

            setDisabled()

            (requireActivity() as BaseActivity).setFragmentWithAds(R.id.fragment_uninstall)

        }

        binding.cardRecovery.setOnClickListener {


            setDisabled()

            (requireActivity() as BaseActivity).setFragmentWithAds(R.id.fragment_recovery_app)

        }


        binding.cardUsage.setOnClickListener {

            setDisabled()

            // Usage stats need the usage-access permission; ask for it first if missing
            if (!MyAppPermission.isUsageAccessGranted(KT_Utilty._context)) {


                // The binding is passed along to the permission prompt. The controls stay disabled
                // until a lifecycle callback re-enables them.
                MyAppPermission.showPermissionAppUsage(requireActivity(),binding)

            } else {

                (requireActivity() as BaseActivity).setFragmentWithAds(R.id.fragment_usage)

            }
        }

    }



    /**
     * Returning to this screen restores the controls that the last tap disabled.
     */
    override fun onResume() {
        super.onResume()

        setEnabled()


    }


    /**
     * Also re-enables the controls when the fragment leaves view, so they are already active if it
     * comes back.
     */
    override fun onStop() {
        super.onStop()

        setEnabled()

    }


    override fun onStart() {
        super.onStart()
        setEnabled()

    }

}
