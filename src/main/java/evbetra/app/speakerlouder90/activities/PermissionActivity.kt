package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.databinding.ActivityPermissionBinding
import evbetra.app.speakerlouder90.util.Constants
import evbetra.app.speakerlouder90.util.PermissionManager

/**
 * Shown while the permissions the home screen needs are missing. Allow asks for them and opens
 * the home screen once they are granted; a refusal keeps this screen and its description.
 */
class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    override var className: String = "PermissionActivity"

    override fun getViewBinding() = ActivityPermissionBinding.inflate(layoutInflater)

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            log("permissionLauncher : result = $result")
            if (PermissionManager.isPermissions(
                    this,
                    result,
                    binding.permissionDescription.text.toString(),
                    settingLauncher
                )
            ) {
                openHome()
            }
        }

    /**
     * Back from the app's settings page, the grant is checked again against the live state.
     */
    private val settingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PermissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_CAMERA)) {
                openHome()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")
        binding.btnAllow.setOnClickListener {
            log("btnAllow.setOnClickListener")
            permissionLauncher.launch(Constants.Permissions.PERMISSIONS_CAMERA)
        }
        binding.btnExit.setOnClickListener {
            log("btnExit.setOnClickListener")
            finishAffinity()
        }
    }

    private fun openHome() {
        startActivity(Intent(this, NewHomeActivity::class.java))
        finish()
    }
}
