/*
 * Plays a bundled demo video on loop and, when the close button is tapped, logs how far playback
 * got and routes the user to the next screen. onCreate clears the first-install flag, logs an
 * event, wires the close handler and schedules a one-time layout pass that sets the video view's
 * dimension ratio. onResume starts playback and onDestroy stops it. The close handler picks the
 * next screen from the camera-permission check. Depending on connectivity, premium status and
 * remote-config values, it then opens that screen or the subscription screen, which gets its
 * product data and callback through static fields.
 */
package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.imageview.ShapeableImageView
import com.bratetia.approck.lib.Utils
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ActivityVideoBinding
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.Constants
import evbetra.app.speakerlouder90.util.PermissionManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoActivity : BaseActivity<ActivityVideoBinding>() {

    private var isRunning = false
    override var className: String = "VideoActivity"

    /**
     * Lazily looked up and nullable, so if the id is absent each later call through ?. is simply
     * skipped.
     */
    private val videoView: VideoView? by lazy { findViewById<VideoView?>(R.id.video_view) }
    private val ivClose: ShapeableImageView? by lazy { findViewById<ShapeableImageView?>(R.id.iv_close) }
    private val clTop: ConstraintLayout? by lazy { findViewById<ConstraintLayout?>(R.id.clTop) }

    /**
     * Returns true only when PermissionManager reports the camera permission set as granted, which
     * is what sends the user to NewHomeActivity instead of PermissionActivity.
     */
    private fun permission(): Boolean {
        if (PermissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_CAMERA)) {
            return true
        }
        return false
    }

    // Once the container is laid out, sets the video view's ratio so a 16:9 video fills it
    private fun adjustVideoViewSize() {
        clTop?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the ratio is applied once; applyTo causes another layout, which
                // would otherwise re-enter this listener.
                clTop?.viewTreeObserver!!.removeOnGlobalLayoutListener(this)
                val screenHeight: Float = clTop!!.measuredHeight.toFloat()
                val screenWidth: Float = clTop!!.measuredWidth.toFloat()
                val actualWidthPerHeight = 1920f / 1080
                // For a container 1080 wide and 2340 high: 2340 / 1080 = 2.1667, divided by 1.7778
                // gives 1.21875, so the ratio string becomes "1:1.21875".
                val screenWidthPerHeight: Float = screenHeight / screenWidth / actualWidthPerHeight

                val mConstraintSet = ConstraintSet()
                mConstraintSet.clone(clTop)
                mConstraintSet.setDimensionRatio(R.id.video_view, "1:$screenWidthPerHeight")
                mConstraintSet.applyTo(clTop)
            }
        })
    }

    private fun startVideo() {
        isRunning = true
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is read from the APK itself.
        val videoUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.loudly_app_demo)
        videoView?.setVideoURI(videoUri)
        videoView?.start()
        // Looping can only be set on the MediaPlayer, which exists once preparation finishes.
        videoView?.setOnPreparedListener { mp ->
            mp.isLooping = true
        }
    }

    override fun getViewBinding(): ActivityVideoBinding {
        return ActivityVideoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        sharedPrefManager.putBoolean("is_first_install", false)
        firebaseEvent("tutorial_video")

        ivClose?.setOnClickListener {
            // Cancelling the previous job means repeated taps do not run the routing logic twice
            // at once; job lives in the companion, so it is shared by every instance.
            job?.cancel()
            job = null
            job = CoroutineScope(Dispatchers.IO).launch {
                // The coroutine starts on IO but does all its work on Main, because it reads the
                // VideoView and starts activities.
                withContext(Dispatchers.Main) {
                    val isFirstInstall = sharedPrefManager.getBoolean(
                        "is_first_install", true
                    )
                    val position: Int = videoView?.currentPosition ?: 0
                    // Subtracting whole minutes leaves the remainder seconds: 125000 ms gives 2
                    // min and 125 - 120 = 5 sec, so "2 min, 5 sec".
                    val playedDuration = String.format(
                        "%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(position.toLong()),
                        TimeUnit.MILLISECONDS.toSeconds(position.toLong()) -
                                TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(position.toLong())
                                )
                    )

                    val bundle = Bundle()
                    bundle.putString("tutorial_video_played_duration", playedDuration)
                    firebaseEvent("tutorial_video_closed", bundle)

                    val nextScreen: Class<*> =
                        if (permission()) NewHomeActivity::class.java else PermissionActivity::class.java
                    // Offline, the premium and subscription checks are skipped and the user goes
                    // straight to nextScreen.
                    Utils.hasInternetConnection(this@VideoActivity) { isConnect ->
                        if (isConnect) {
                            if (isPremium()) {
                                startActivity(Intent(this@VideoActivity, nextScreen))
                                finishAffinity()
                            } else {
                                val isSubsScreen: Boolean =
                                    firebaseRemoteConfig.getBoolean("subs_screen")
                                val subsScreenVisibilityCount: Long =
                                    firebaseRemoteConfig.getLong(
                                        "subs_screen_visibility_count"
                                    )

                                // These static fields are set before the launch so
                                // SubscriptionScreenActivity can read them, and its callback later
                                // opens nextScreen from this instance.
                                SubscriptionScreenActivity.purchaseModel = inAppSubs?.allProductList
                                SubscriptionScreenActivity.selectedSubs =
                                    firebaseRemoteConfig.getString("selected_subs")
                                SubscriptionScreenActivity.callback = {
                                    startActivity(Intent(this@VideoActivity, nextScreen))
                                }

                                // The subscription screen is chosen only when the subs_screen flag
                                // is on and getSubsScreenPeriod approves the configured visibility
                                // count; otherwise nextScreen opens directly.
                                val intent: Intent = if (isSubsScreen) {
                                    if (CommonMethods.getSubsScreenPeriod(
                                            sharedPrefManager,
                                            subsScreenVisibilityCount
                                        )
                                    ) {
                                        Intent(this@VideoActivity, SubscriptionScreenActivity::class.java)
                                    } else {
                                        Intent(this@VideoActivity, nextScreen)
                                    }
                                } else {
                                    Intent(this@VideoActivity, nextScreen)
                                }

                                // from_splash is added only when the stored flag is false and
                                // subs_screen is on, whichever screen the intent targets.
                                if (!isFirstInstall && isSubsScreen) {
                                    intent.putExtra("from_splash", true)
                                }
                                startActivity(intent)
                                finishAffinity()
                            }
                        } else {
                            startActivity(Intent(this@VideoActivity, nextScreen))
                            finishAffinity()
                        }
                    }
                }
            }
        }
        adjustVideoViewSize()
    }

    override fun onDestroy() {
        isRunning = false
        // Stops playback so the video does not keep running after the activity is gone.
        videoView?.stopPlayback()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the URI is set again and the video restarts from the
        // beginning each time the activity returns to the foreground.
        startVideo()
    }

    companion object {
        private var job: Job? = null
    }
}
