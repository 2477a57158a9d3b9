/*
 * Settings screen where the user picks a boost ceiling, toggles a floating widget backed by a
 * sound service, restores purchases and opens support. The exclude-list and floating-widget
 * actions need both the overlay and usage-access permissions. When either is missing, one shared
 * bottom sheet is shown, and its button callback opens the matching system settings screen through
 * an activity-result launcher. When those launchers return, they refresh the sheet's permission
 * marks or dismiss it. The switch's checked state is recomputed from the permissions, a stored
 * preference and the service's running state on resume and after each change.
 */
package evbetra.app.speakerlouder90.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toDrawable
import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.google.android.gms.ads.AdView
import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.reloudly.bottomsheet.PermissionBottomSheet
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ActivitySettingBinding
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.SpanModel
import evbetra.app.speakerlouder90.util.setSpanText

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun getViewBinding() = ActivitySettingBinding.inflate(layoutInflater)
    override var className = "SettingActivity"
    private var adviewBanner: AdView? = null
    private var bottomSheet: PermissionBottomSheet? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")
        setTextMax()
        binding.btnBack.setOnClickListener {
            log("btnBack.setOnClickListener")
            onBackPressed()
        }

        // The app list opens only when both permissions are granted. Otherwise the permission
        // sheet is shown instead.
        binding.tvExclude.setOnClickListener {
            if (permissionManager.checkOverlayPermission(this) && permissionManager.checkUsageAccess(
                    this
                )
            ) {
                startActivity(Intent(this, AppsListActivity::class.java))
            } else {
                openBottomSheet()
            }
        }

        binding.tvMaxBoost.setOnClickListener {
            log("tvMaxBoost.setOnClickListener")
            AdMobUtil.buttonClickCount(this) {
                val boostOptions = arrayOf(
                    "110%",
                    "120%",
                    "130%",
                    "140%",
                    "150%",
                    "160%",
                    "170%",
                    "180%",
                    "190%", getString(R.string.max)
                )
                // maxBoost holds the percent above 100, so it maps to a list index. For example,
                // 30 gives 30/10-1 = 2, which is "130%", and 100 gives 9, the Max entry.
                val checked = (systemBoost.maxBoost / 10) - 1

                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                    .setTitle(resources.getString(R.string.maximum_allowed_boost))
                builder.setSingleChoiceItems(
                    Array(boostOptions.size) { i: Int ->
                        boostOptions[i]
                    }, checked
                ) { dialog: DialogInterface, which: Int ->
                    val progress = if (which == boostOptions.size - 1) 200
                    else boostOptions[which].replace("%", "").toInt()
                    // The last entry maps to 200 and the others drop the percent sign. The stored
                    // value is the excess over 100, so "150%" stores 50 and Max stores 100.
                    systemBoost.maxBoost = progress - 100
                    setTextMax()
                    dialog.dismiss()
                    // This is called again without a callback, so choosing an option counts as a
                    // further button click.
                    AdMobUtil.buttonClickCount(this)

                }
                    .setNegativeButton(
                        getString(R.string.cancel)
                    ) { dialog: DialogInterface?, which: Int -> }
                    .create().show()
            }
        }
        binding.tvRestore.setOnClickListener {
            log("tvRestore.setOnClickListener")
            firebaseEvent("restore_purchase")
            // The existing billing connection is closed before the client is set up again against
            // this activity.
            inAppSubs?.disconnectConnection()
            inAppSubs?.setUpBillingClient(this)
        }
        binding.tvSupport.setOnClickListener {
            log("tvSupport.setOnClickListener")
            AdMobUtil.buttonClickCount(this) {
                CommonMethods.support(this)
            }
        }
        // The switch is first resynced to the real state. The user's choice in value is saved only
        // when both permissions are present. Turning the switch off here only writes the
        // preference.
        binding.switchFloating.setOnCheckedChangeListener { _, value ->
            updateFloatingWidget()
            if (permissionManager.checkOverlayPermission(this) && permissionManager.checkUsageAccess(
                    this
                )
            ) {
                sharedPrefManager.putBoolean("floating_widget_state", value)
                // The sound service is started only when the widget is turned on.
                if (value) AppMethods.startSoundService(
                    this, systemVol
                )
                firebaseEvent("allow_permission_to_float")
                updateFloatingWidget()
            } else {
                openBottomSheet()
            }
        }


        // The callback gets 1 for the overlay request and 2 for usage access. Any other value does
        // nothing.
        bottomSheet = PermissionBottomSheet({
            if (it == 1) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                overlayPermissionLauncher.launch(intent)
            } else if (it == 2) {
                val intentSettings = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                usageAccessPermissionLauncher.launch(intentSettings)
            }
        }, context = this)
        // This screen opening is counted, and a banner is loaded into the flAdMob container.
        AppLovinUtils.screenOpenCount(this)
        AppLovinUtils.loadBanner(binding.flAdMob)
    }

    /**
     * Builds a two-line label: a bold title, then the ceiling at 14sp. For example, maxBoost 50
     * shows "150%", while 100 reaches 200 and shows the Max string.
     */
    fun setTextMax() {
        log("setTextMax")
        val maxBoost = systemBoost.maxBoost
        val maxAllowedBoost = maxBoost + 100
        val textSize = CommonMethods.spToPx(this, 14f)
        val stPercentage = if (maxAllowedBoost == 200) getString(R.string.max)
        else String.format("%s%s", maxAllowedBoost.toString(), "%")
        binding.tvMaxBoost.setSpanText(
            SpanModel(getString(R.string.maximum_allowed_boost), textStyle = Typeface.BOLD),
            SpanModel(System.lineSeparator()),
            SpanModel(stPercentage, fontSizePx = textSize, textStyle = Typeface.NORMAL)
        )
    }

    override fun onDestroy() {
        log("onDestroy")
        adviewBanner?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        log("onPause")
        adviewBanner?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adviewBanner?.resume()
        updateFloatingWidget()
    }

    /**
     * After the overlay screen returns, the sheet stays open with refreshed marks, so the
     * usage-access permission can still be granted from it.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            bottomSheet?.updatePermissionSign()
        }
    /**
     * Usage access is the second step. On return, the sheet is closed and the switch is resynced.
     */
    private val usageAccessPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            bottomSheet?.dismiss()
            updateFloatingWidget()
        }

    /**
     * The switch is on only if both permissions are granted, the stored widget state is true (true
     * when unset) and the sound service is running.
     */
    private fun updateFloatingWidget() {
        log("updateFloatingWidget")
        binding.switchFloating.isChecked = permissionManager.checkOverlayPermission(this)
                && permissionManager.checkUsageAccess(this)
                && (sharedPrefManager
            .getBoolean(
                "floating_widget_state", true
            ) && AppMethods.isSoundServiceRunning(this))

    }

    /**
     * The early return keeps the one shared sheet from being shown twice. The transparent window
     * background lets the sheet's own layout show at its edges.
     */
    private fun openBottomSheet() {
        val isShowing = bottomSheet?.isShowing ?: false
        if (isShowing) return

        bottomSheet?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        bottomSheet?.show()
    }
}
