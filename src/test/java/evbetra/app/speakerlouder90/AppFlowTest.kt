/*
 * Drives the app's screens under Robolectric from start to finish. Each test starts from the
 * launcher intent or a built activity, acts through views, and then checks one of three things:
 * which screen the app starts next, what it writes to the shared preferences, or what state a
 * shadowed framework object reaches. Host supplies the shared steps: granting permissions, opening
 * an intent as an activity, and letting real time and the main looper run so the app's background
 * work completes. The tests share the application's preferences and some static flags. The one
 * test that sets static flags resets them in a finally block.
 */
package evbetra.app.speakerlouder90

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetia.approck.lib.adapter.PlansAdapter
import com.bratetia.approck.lib.iap.InAppManager
import com.bratetia.approck.lib.model.PurchaseModel.PurchaseDetailModel
import com.google.ads.interactivemedia.v3.impl.util.ImageLoader
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.fragments.AudioPlayerFragmentNew
import evbetra.app.reloudly.fragments.BoostFragmentNew
import evbetra.app.reloudly.fragments.EqFragmentNew
import evbetra.app.reloudly.fragments.MusicFragmentNew
import evbetra.app.reloudly.fragments.SpeakerCleanFragmentNew
import evbetra.app.speakerlouder90.activities.AppsListActivity
import evbetra.app.speakerlouder90.activities.HomeActivity
import evbetra.app.speakerlouder90.activities.PermissionActivity
import evbetra.app.speakerlouder90.activities.RecordAudioActivity
import evbetra.app.speakerlouder90.activities.SettingActivity
import evbetra.app.speakerlouder90.activities.StartActivity
import evbetra.app.speakerlouder90.activities.SubscriptionScreenActivity
import evbetra.app.speakerlouder90.activities.VideoActivity
import evbetra.app.speakerlouder90.services.SoundServiceLollipop
import evbetra.app.speakerlouder90.util.CommonMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File
import java.io.IOException
import java.time.Duration
import java.util.concurrent.Executors

/** The launcher path, the home screens, settings, recording, the sound service and the paywall. */
@RunWith(RobolectricTestRunner::class)
class AppFlowTest {
    /**
     * A getter rather than a stored value, so each use reads the application instance Robolectric
     * creates for the running test.
     */
    private val prefs get() = ApplicationGlobal.instance.sharedPrefManager

    /**
     * The class name of the screen an intent targets, or null when the intent is null or has no
     * component. Comparing names lets a test check a started intent without opening it.
     */
    private fun screen(intent: Intent?) = intent?.component?.className

    /**
     * Discards every activity start recorded so far, so a later nextStartedActivity check sees
     * only what the next action starts. The loop body is empty because each read removes an entry
     * from the queue.
     */
    private fun drain() { while (shadowOf(Host.app).nextStartedActivity != null) Unit }

    @Test
    fun startGoesThroughTutorialAndPermissionToHome() {
        // First run: the splash opens the tutorial, whose close goes on to the permission screen.
        Host.open<Activity>(Host.app.packageManager.getLaunchIntentForPackage(Host.app.packageName)!!)
        // Host.nextStarted polls up to 150 times with 100 ms of settling each, about 15 seconds,
        // so a splash that waits before moving on still gets through.
        val video = Host.nextStarted()
        assertEquals(VideoActivity::class.java.name, screen(video))
        // The tutorial is opened from the very intent the splash produced, so any extras it
        // carries reach VideoActivity.
        Host.open<VideoActivity>(video!!).findViewById<View>(R.id.iv_close).performClick()
        assertEquals(PermissionActivity::class.java.name, screen(Host.nextStarted()))

        // A later run without the permissions: Allow, then a grant opens the new home.
        val permission: PermissionActivity = Host.launch()
        permission.binding.btnAllow.performClick()
        // Robolectric records the permission request instead of showing a system dialog, so the
        // test reads back the exact permissions asked for and the request code.
        val request = shadowOf(permission).lastRequestedPermission
        // Granting in the shadow application first makes later permission checks agree with the
        // all-granted result passed below.
        Host.grant(*request.requestedPermissions)
        // The result is delivered by hand, with one PERMISSION_GRANTED entry per requested
        // permission, as after a user allows them all.
        permission.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Waits at most one second here: ten polls of 100 ms.
        assertEquals(NewHomeActivity::class.java.name, screen(Host.nextStarted(1)))
        // Clearing the queue keeps it empty for the later launch.
        drain() // the system's permission request

        // A later run with them goes straight there.
        assertTrue(Host.launch<Activity>() is NewHomeActivity)
    }

    @Test
    fun internetDialogBelongsToTheScreenShowingIt() {
        // One screen shows the offline dialog and is closed without OK; the next screen shows its own.
        var next = ""
        // Built through a controller rather than Host.open, so the test can destroy the screen
        // without pressing OK.
        val first = Robolectric.buildActivity(SettingActivity::class.java).setup()
        CommonMethods.internetDialog(first.get()) { next = "first" }
        // The first screen is destroyed while its dialog is still up. The assertion below then
        // requires that OK on the later dialog runs the second callback, not the first.
        first.destroy()
        CommonMethods.internetDialog(Host.open<SettingActivity>(Intent(Host.app, SettingActivity::class.java))) { next = "second" }
        // Settles 700 ms so that any delayed showing of the dialog has happened before the latest
        // one is fetched.
        Host.settle(700)
        // getLatestAlertDialog returns the most recent dialog, which is the second screen's, so OK
        // is pressed there.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btn_ok).performClick()
        assertEquals("second", next)
    }

    @Test
    fun newHomeToolbarOpensScreensAndTabsShowTheirFragments() {
        // With no arguments, Host.grant gives the default permission set, so the launch goes past
        // the permission screen to NewHomeActivity.
        Host.grant()
        val home: NewHomeActivity = Host.launch()
        // Drops the starts queued during launch, so the first button's check reads its own start.
        drain()
        mapOf(
            home.binding.btnSetting to SettingActivity::class.java,
            home.binding.btnRecordAudio to RecordAudioActivity::class.java,
            home.binding.btnRemoveAds to SubscriptionScreenActivity::class.java,
        ).forEach { (button, next) ->
            button.performClick()
            // Each click's start is popped from the home activity's own queue, so the next
            // iteration sees only the start it caused.
            assertEquals(next.name, screen(shadowOf(home).nextStartedActivity))
        }
        mapOf(
            R.id.eqFragmentNew to EqFragmentNew::class.java,
            R.id.musicFragmentNew to MusicFragmentNew::class.java,
            R.id.cleanFragmentNew to SpeakerCleanFragmentNew::class.java,
            R.id.videoFragmentNew to AudioPlayerFragmentNew::class.java,
            R.id.boostFragmentNew to BoostFragmentNew::class.java,
        ).forEach { (item, tab) ->
            home.binding.bottomNavigation.selectedItemId = item
            // Settling 100 ms gives the fragment switch time to complete before the nav host is
            // read.
            Host.settle(100)
            // findFragmentById on the nav host container returns the fragment shown in it.
            // isInstance also accepts subclasses.
            assertTrue(tab.isInstance(home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)))
        }
    }

    @Test
    fun settingsStoreMaxBoostAndExcludedApps() {
        val settings = Host.open<SettingActivity>(Intent(Host.app, SettingActivity::class.java))
        // Each pair maps a row tapped in the max-boost list to the value boost_limit_per must then
        // hold: row 4 stores 50 and row 9 stores 100.
        for ((row, stored) in listOf(4 to 50, 9 to 100)) { // "150%", and the last row "max"
            settings.binding.tvMaxBoost.performClick()
            // clickOnItem picks the dialog's list row as a tap would.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row)
            // A default of -1 makes a missing write fail the assertion instead of matching a
            // default value.
            assertEquals(stored, prefs.getInt("boost_limit_per", -1))
        }

        // A launchable app appears in the list; selecting it stores its package.
        val player = ComponentName("org.example.player", "org.example.player.Main")
        // The shadow package manager is given an installed package, so the apps list has a
        // launchable entry to show.
        shadowOf(Host.app.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = player.packageName
                applicationInfo = ApplicationInfo().apply { packageName = player.packageName }
            })
            // The activity and its MAIN/LAUNCHER intent filter are what a query for launcher
            // activities matches.
            addActivityIfNotPresent(player)
            addIntentFilterForActivity(player, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val apps = Host.open<AppsListActivity>(Intent(Host.app, AppsListActivity::class.java))
        // Settling lets the list load and lay out before its first row is taken.
        Host.settle()
        apps.binding.rvAppsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // getListString returns the whole stored list, so this equality also checks that nothing
        // else was stored.
        assertEquals(listOf(player.packageName), prefs.getListString("selected_packages"))
    }

    @Test
    fun recordTogglesMicRecordingWithTimer() {
        Host.grant()
        val controller = Robolectric.buildActivity(RecordAudioActivity::class.java).setup()
        val record = controller.get()
        // The private recorder field is read by reflection on each call, because the test compares
        // the recorder held after each start. Null means none is held.
        fun recorder() = RecordAudioActivity::class.java.getDeclaredField("recorder")
            .apply { isAccessible = true }.get(record) as MediaRecorder?

        record.binding.tbPlayStop.performClick()
        val first = recorder()!!
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(first).state)
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(first).audioSource)
        // The output file must lie under the app's files directory.
        assertTrue(shadowOf(first).outputPath.startsWith(record.filesDir.path))
        // Advances 2100 ms of looper time. The label then shows two whole seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals("00:02", record.binding.txtTimer.text.toString())

        record.binding.tbPlayStop.performClick() // toggle again
        // The second tap ends the recording, and the same recorder object is now released.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).state)
        record.binding.tbPlayStop.performClick()
        // A third tap starts a new recording, and the test reads back the recorder now held.
        val second = recorder()!!
        controller.pause() // leaving
        // Pausing the activity alone releases the recorder, with no stop tap.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(second).state)
    }

    @Test
    fun soundServiceNotificationOpensOldHomeWithTabs() {
        // startCommand(0, 1) passes no flags and start id 1. The service then posts a foreground
        // notification.
        val service = Robolectric.buildService(SoundServiceLollipop::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // savedIntent is the intent wrapped inside the notification's PendingIntent.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, screen(open))
        val home = Host.open<HomeActivity>(open)
        // The old home has five pager pages, and tab index 4, the last, carries the cleaner label.
        assertEquals(5, home.binding.viewPager.adapter!!.itemCount)
        assertEquals(home.getString(R.string.cleaner), home.binding.tabLayout.getTabAt(4)!!.text)
    }

    @Test
    fun subscriptionScreenOffersNothingAndBuysNothing() {
        Host.grant()
        val home: NewHomeActivity = Host.launch()
        drain()
        home.binding.btnRemoveAds.performClick()
        val subs = Host.open<SubscriptionScreenActivity>(shadowOf(home).nextStartedActivity)
        assertEquals("", subs.binding.pricePerWeek.text.toString()) // no product, no price
        subs.binding.btnSubscribe.performClick()
        // Settles so that any purchase flow the tap starts has run.
        Host.settle()
        // A fresh home built after the tap still shows remove-ads, which means no purchase was
        // recorded.
        val again = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, again.binding.btnRemoveAds.visibility)
    }

    @Test
    fun plansListPreselectsTheTrialPlanAndFollowsATap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = ArrayList<Int>()
        // clickListener collects every position the adapter reports, including reports made while
        // rows are bound.
        val adapter = PlansAdapter().apply { clickListener = { picked += it } }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // The first plan has a one-week period (P1W) and a three-day trial (P3D), both ISO 8601
        // durations. The second plan has a one-month period and no trial.
        adapter.loadData(arrayListOf(
            PurchaseDetailModel("week_pass", "P1W", "P3D", "\$1.99", "\$1.99"),
            PurchaseDetailModel("month_pass", "P1M", "", "\$4.99", "\$4.99")))
        // Idling the main looper lets the RecyclerView lay out both rows before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        fun row(i: Int) = (list.findViewHolderForAdapterPosition(i) as PlansAdapter.ViewHolder).binding
        assertEquals(listOf(0), picked) // the trial plan is reported while it is bound
        // The P1W plan is labelled Weekly, and its price gets a /Week suffix.
        assertEquals("Weekly", row(0).tx3Month.text.toString())
        assertEquals("\$1.99/Week", row(0).txt3Price.text.toString())
        // The selected row's price is white. After the tap on row 1 the colours swap, and row 0
        // turns the library's grey.
        assertEquals(Color.WHITE, row(0).txt3Price.currentTextColor)
        row(1).cl3Month.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 1), picked)
        assertEquals(Color.WHITE, row(1).txt3Price.currentTextColor)
        assertEquals(activity.getColor(com.bratetia.approck.lib.R.color.lib_grey_3), row(0).txt3Price.currentTextColor)
    }

    @Test
    fun premiumComesOnlyFromAPurchase() {
        Host.grant()
        // This first launch gets past the splash. The flag is then set directly, so the next home
        // sees the splash as finished.
        Host.launch<NewHomeActivity>()
        StartActivity.isSplashEnd = true // as the splash sets it after 6 seconds
        val controller = Robolectric.buildActivity(NewHomeActivity::class.java).setup()
        assertEquals(View.VISIBLE, controller.get().binding.btnRemoveAds.visibility)
        try {
            // Setting purchasedForTest marks the user as having bought. The pause and resume then
            // let the home read it again and hide the button.
            InAppManager.purchasedForTest = true
            controller.pause().resume()
            assertEquals(View.INVISIBLE, controller.get().binding.btnRemoveAds.visibility)
        } finally {
            // Both statics are reset even when an assertion fails, since they would otherwise
            // carry into later tests in the same process.
            InAppManager.purchasedForTest = false
            StartActivity.isSplashEnd = false
        }
    }

    @Test
    fun subsScreenShowsAtMostCountTimesADay() {
        // Three calls in one day with a count of 2: the first two return true and the third
        // returns false.
        val shown = List(3) { CommonMethods.getSubsScreenPeriod(prefs, 2) }
        assertEquals(listOf(true, true, false), shown)
        prefs.putString("is_subs_screen_time_out", "2000-01-01") // a new day resets the count
        assertTrue(CommonMethods.getSubsScreenPeriod(prefs, 2))
        // After the reset, the stored count is 1: the one showing just allowed.
        assertEquals(1L, prefs.getLong("currentCount", 0))
    }

    @Test
    fun adImageLoadFailureReachesTheCaller() {
        // A file URI for a path that does not exist, so the download has nothing to read.
        val missing = File("target/no-such-image.png").toURI().toString()
        // The loader must throw IOException to its caller rather than return a result.
        assertThrows(IOException::class.java) { ImageLoader(Executors.newSingleThreadExecutor(), 1f).downloadBitmap(missing) }
    }
}
