/*
 * Tests the Boost, Equalizer and Cleaner tabs by driving real touches and clicks against a
 * Robolectric-hosted home activity, and also tests the SystemBoost and SystemEq rules directly.
 * Each UI test opens a tab through openTab, acts on views with touch, tap and performClick, and
 * starts SoundServiceLollipop by hand with runService, because the app only asks for the service.
 * Results are read back from shared preferences, from the static audio-effect fields and from
 * shadow MediaPlayers. tearDown clears the static effect fields and the band count so that each
 * test starts from fresh effects.
 */
package evbetra.app.speakerlouder90

import android.app.ActivityManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.custom.BorderProgress
import evbetra.app.speakerlouder90.models.CustomSound
import evbetra.app.speakerlouder90.services.SoundServiceLollipop
import evbetra.app.speakerlouder90.ui.CircularSeekBar
import evbetra.app.speakerlouder90.vol_util.SystemBoost
import evbetra.app.speakerlouder90.vol_util.SystemEq
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** The Boost, Equalizer and Cleaner tabs run from the launcher, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class SoundTabsTest {

    /**
     * A getter rather than a stored value, so each use reads the shared-preference manager that
     * the application holds at that moment.
     */
    private val prefs get() = ApplicationGlobal.instance.sharedPrefManager
    /**
     * Holds every service controller that runService builds, so that tearDown can destroy each
     * one.
     */
    private val services = ArrayList<ServiceController<SoundServiceLollipop>>()

    @After
    fun tearDown() {
        // Destroying the services and nulling the static effects keeps a test from seeing the
        // effects a previous test created. Restoring five bands undoes the four-band test, and
        // DataSource.reset drops the file-descriptor transform that the cleaner test installs.
        services.forEach { it.destroy() }
        SystemEq.equalizer = null; SystemEq.bassBoost = null; SystemEq.virtualizer = null
        HostEqualizer.bands = 5
        DataSource.reset()
    }

    /**
     * Runs the main looper and moves the clock forward by ms. With the default of 0, it runs only
     * the tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Launches the home activity after granting permissions, clicks the bottom-navigation item and
     * lets 1.5 s pass, so that the tab's views are laid out before the test touches them.
     */
    private fun openTab(item: Int): NewHomeActivity {
        Host.grant()
        val home = Host.launch<NewHomeActivity>()
        home.findViewById<View>(item).performClick()
        Host.settle(1500)
        return home
    }

    /** Starts the service the app asked for, as the host does for startForegroundService. */
    private fun runService() {
        // Pulls started-service intents until one names SoundServiceLollipop. If none was started,
        // first throws NoSuchElementException and the test fails.
        val intent = generateSequence { shadowOf(Host.app).nextStartedService }
            .first { it.component?.className == SoundServiceLollipop::class.java.name }
        // Creating the service and delivering one start command stands in for the system's start
        // of a foreground service.
        services += Robolectric.buildService(SoundServiceLollipop::class.java, intent).create().startCommand(0, 1)
        // Lists the service as running in ActivityManager, so that code checking for a running
        // service sees it.
        shadowOf(Host.app.getSystemService(ActivityManager::class.java)).setServices(
            listOf(ActivityManager.RunningServiceInfo().apply { service = intent.component }))
    }

    /**
     * Fails the test unless the view consumes the event. The event is built with time 0 and no
     * meta state.
     */
    private fun touch(v: View, action: Int, x: Float, y: Float) =
        assertTrue(v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)))

    /**
     * A down and an up at the centre, followed by 200 ms of looper time, so that click handlers
     * posted by the view get to run.
     */
    private fun tap(v: View) {
        touch(v, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f)
        touch(v, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f)
        idle(200)
    }

    /**
     * Each dial is an included layout, so the seek bar is looked up inside the container with the
     * given id.
     */
    private fun dial(home: NewHomeActivity, id: Int): CircularSeekBar =
        home.findViewById<View>(id).findViewById(R.id.circular_seek_bar_new)

    /**
     * Requires the row to be bound already. A position that is off screen or not yet laid out
     * throws on the !!.
     */
    private fun item(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Reads the private static LoudnessEnhancer by reflection; get(null) only works because the
     * field is static. Target gain is in millibels, so a boost of 83 % reads back as 8300.
     */
    private fun gain() = (SystemBoost::class.java.getDeclaredField("_loudnessEnhancer")
        .apply { isAccessible = true }.get(null) as LoudnessEnhancer).targetGain.toInt()

    /**
     * The custom presets are stored as a JSON-style list under this key, and each entry is cast
     * back to CustomSound.
     */
    private fun presets(): List<CustomSound> =
        prefs.getListObject("saved_custom_eq_list_", CustomSound::class.java).map { it as CustomSound }

    @Test
    fun boostTabSetsVolumeAndBoostAndStops() {
        // The Boost tab's volume bar is dragged from its left edge to its right edge, which must
        // give the music stream its maximum volume.
        val home = openTab(R.id.boostFragmentNew)
        val audio = Host.app.getSystemService(AudioManager::class.java)
        val volume = home.findViewById<SeekBar>(R.id.seek_volume)
        touch(volume, MotionEvent.ACTION_DOWN, 0f, volume.height / 2f)
        touch(volume, MotionEvent.ACTION_MOVE, volume.width.toFloat(), volume.height / 2f)
        touch(volume, MotionEvent.ACTION_UP, volume.width.toFloat(), volume.height / 2f)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // Tapping the second volume preset sets the music stream to 5.
        item(home.findViewById(R.id.rv_sound_presets), 1).performClick()
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // A drag on the dial: top of the arc is 50 %, its right side 83 %.
        val boost = dial(home, R.id.seek_boost_new)
        // Touching the top of the arc sets 50 %. The service is started only after this first
        // touch, yet the gain already reads 5000, or 50 × 100.
        touch(boost, MotionEvent.ACTION_DOWN, boost.width / 2f, 0f)
        runService()
        assertEquals(5000, gain())
        // Moving to the right side of the dial gives 83 %, which is both saved as boost_value and
        // applied as gain 8300.
        touch(boost, MotionEvent.ACTION_MOVE, boost.width.toFloat(), boost.height / 2f)
        touch(boost, MotionEvent.ACTION_UP, boost.width.toFloat(), boost.height / 2f)
        assertEquals(83, prefs.getInt("boost_value"))
        assertEquals(8300, gain())

        // Boost preset at position 2 moves the dial to 60 and the gain to 6000 once 500 ms have
        // passed.
        item(home.findViewById(R.id.rv_boost_presets), 2).performClick()
        Host.settle(500)
        assertEquals(60, boost.progress)
        assertEquals(6000, gain())

        // Stop must ask for the service to stop and must set the gain back to 0.
        home.findViewById<View>(R.id.btn_stop).performClick()
        assertEquals(SoundServiceLollipop::class.java.name, shadowOf(Host.app).nextStoppedService.component!!.className)
        assertEquals(0, gain())
    }

    @Test
    fun equalizerTabSetsBandsPresetsAndDials() {
        val home = openTab(R.id.eqFragmentNew)
        // Reads a band level in millibels from the static equalizer; it throws if no equalizer
        // exists yet.
        val eq = { band: Int -> SystemEq.equalizer!!.getBandLevel(band.toShort()).toInt() }
        val band1 = home.findViewById<View>(R.id.seek_eq_1).findViewById<View>(R.id.vertical_seek_bar)
        // A touch at the top of the vertical slider is its maximum, giving +1500 mB on band 0 once
        // the service runs.
        touch(band1, MotionEvent.ACTION_DOWN, band1.width / 2f, 0f)
        touch(band1, MotionEvent.ACTION_UP, band1.width / 2f, 0f)
        runService()
        assertEquals(1500, eq(0))

        // A preset from R.array.eqSounds sets all five bands from its array.
        home.findViewById<View>(R.id.spinner_title).performClick()
        // Lets the preset dialog open and bind its list before a row is clicked.
        idle(600)
        item(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerAllAudio), 1).performClick()
        val classical = Host.app.resources.getIntArray(R.array.classical)
        // Preset arrays hold slider values, so each level is the array value minus 1500; for
        // example, a value of 1800 gives +300 mB.
        assertEquals(classical.map { it - 1500 }, (0..4).map(eq))

        // A touch at the bottom of the slider is its minimum, giving -1500 mB.
        touch(band1, MotionEvent.ACTION_DOWN, band1.width / 2f, band1.height.toFloat())
        touch(band1, MotionEvent.ACTION_UP, band1.width / 2f, band1.height.toFloat())
        assertEquals(-1500, eq(0))

        // Save: an empty name is refused, a name saves the bands as a custom preset.
        home.findViewById<View>(R.id.btn_save).performClick()
        // Pressing Save with no name must leave the dialog open and keep the list at its 23
        // entries.
        val save = ShadowDialog.getLatestDialog()
        save.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(save.isShowing)
        assertEquals(23, presets().size)
        save.findViewById<EditText>(R.id.edtPresetName).setText("Mine")
        save.findViewById<View>(R.id.btnSave).performClick()
        // The new preset goes to the front and stores slider values. Band 0 is 0, which matches
        // the -1500 mB drag.
        assertEquals(CustomSound("Mine", 0, 1800, 1300, 1900, 1900, true), presets()[0])

        // Rename, then delete it.
        home.findViewById<View>(R.id.spinner_title).performClick()
        idle(600)
        // The row is kept so that edit, rename and done act on the same bound view.
        val row = item(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerAllAudio), 0)
        row.findViewById<View>(R.id.item_edit).performClick()
        row.findViewById<EditText>(R.id.item_edit_name).setText("Loud")
        row.findViewById<View>(R.id.item_done).performClick()
        assertEquals("Loud", presets()[0].eqName)
        // Lets the list rebind before the delete button is looked up again.
        idle()
        item(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerAllAudio), 0).findViewById<View>(R.id.item_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        // After the delete, the first two presets are back to Normal and Classical.
        assertEquals(listOf("Normal", "Classical"), presets().take(2).map { it.eqName })

        // Off resets the bands to the device defaults.
        tap(home.findViewById(R.id.switch_eq))
        // Switching the equalizer off sets eq_mute and puts every band at the level stored as
        // default_eq_N.
        assertTrue(prefs.getBoolean("eq_mute", false))
        assertEquals((0..4).map { prefs.getInt("default_eq_$it") }, (0..4).map(eq))

        // Bass and virtualizer dials: strength is percent x 10, and the dial stays where dragged.
        val bass = dial(home, R.id.boost_bass)
        touch(bass, MotionEvent.ACTION_DOWN, bass.width / 2f, 0f)
        // A dial at 50 % gives a bass strength of 500, that is, percent × 10.
        assertEquals(500, SystemEq.bassBoost!!.roundedStrength.toInt())
        val virtualizer = dial(home, R.id.boost_virtualizer)
        // The virtualizer changes while the finger is still down: the right side is 83 %, giving
        // strength 830.
        touch(virtualizer, MotionEvent.ACTION_DOWN, virtualizer.width.toFloat(), virtualizer.height / 2f)
        assertEquals(83, virtualizer.progress)
        assertEquals(830, SystemEq.virtualizer!!.roundedStrength.toInt())
        touch(virtualizer, MotionEvent.ACTION_UP, virtualizer.width.toFloat(), virtualizer.height / 2f)
    }

    @Test
    fun eqFitsAFourBandDeviceAndBandLabelsKeepTheBass() {
        // A device with four bands, which refuses any query about a fifth.
        HostEqualizer.bands = 4
        // With HostEqualizer.bands set to 4, asking for a label for band index 4 must give an
        // empty string rather than throw.
        val eq = SystemEq(prefs)
        assertEquals("", eq.getText(4))
        assertEquals("60.0 Hz", eq.getText(0))
        // Setting a bass boost of 50 and then reading a band label must leave the bass strength at
        // 500.
        eq.boost = 50
        eq.getText(1)
        assertEquals(500, SystemEq.bassBoost!!.roundedStrength.toInt())
    }

    @Test
    fun cleanerPlaysToneThenSecondPassAndStops() {
        val players = ArrayList<ShadowMediaPlayer>()
        // EMULATE makes a call in the wrong player state behave as a device would, instead of
        // being silently accepted.
        ShadowMediaPlayer.setCreateListener { _, shadow ->
            shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
            players += shadow
        }
        // The host knows each raw tone by its place in the package and its length from its WAV header.
        DataSource.setFileDescriptorTransform { _, offset -> "raw@$offset" }
        // Computes the duration from the WAV header, dividing the data size at byte 40 by the byte
        // rate at byte 28. For example, 88200 bytes at 44100 bytes/s is 2000 ms. Registering that
        // duration lets the shadow player complete at the right time.
        val tone = { id: Int ->
            val afd = Host.app.resources.openRawResourceFd(id)
            val header = ByteBuffer.wrap(Host.app.resources.openRawResource(id).use { it.readBytes() }).order(ByteOrder.LITTLE_ENDIAN)
            val ms = (header.getInt(40) * 1000L / header.getInt(28)).toInt()
            DataSource.toDataSource(afd.fileDescriptor, afd.startOffset, afd.length).also {
                ShadowMediaPlayer.addMediaInfo(it, ShadowMediaPlayer.MediaInfo(ms, 0))
            } to ms
        }
        val (first, firstMs) = tone(R.raw.clean_mode_1)
        val (second, _) = tone(R.raw.clean_mode_2)
        val home = openTab(R.id.cleanFragmentNew)
        // Chooses speaker or earpiece, presses Start and confirms the tip dialog.
        val start = { speaker: Boolean ->
            home.findViewById<View>(if (speaker) R.id.rb_speaker else R.id.rb_ear).performClick()
            home.findViewById<View>(R.id.btn_start).performClick()
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        val answer = { button: Int ->
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(button).performClick()
            idle()
        }

        start(true)
        assertEquals(first, players.last().dataSource)
        // Speaker mode plays on the music stream; earpiece mode, checked later, plays on the
        // voice-call stream.
        assertEquals(AudioManager.STREAM_MUSIC, players.last().audioAttributes.volumeControlStream)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
        idle(firstMs - 100L)
        // Just before the tone ends, the progress label must read at least 90 %.
        assertTrue(home.findViewById<TextView>(R.id.btn_progress).text.toString().substringBefore("%").toInt() >= 90)
        // Passing the end of the first tone opens a dialog, and its negative button starts the
        // second tone.
        idle(200)
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(second, players.last().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)

        // Stop, and Stop again (as leaving the tab does) must not throw.
        home.findViewById<View>(R.id.btn_stop).performClick()
        // A second Stop must not throw, must leave the player in END and must show Start again.
        home.findViewById<View>(R.id.btn_stop).performClick()
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btn_start).visibility)

        start(false)
        assertEquals(AudioManager.STREAM_VOICE_CALL, players.last().audioAttributes.volumeControlStream)
        // After the earpiece tone ends, the positive answer finishes without a further tone, so
        // three players were made in all.
        idle(firstMs + 100L)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(3, players.size)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btn_start).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cleanerBorderKeepsProgressSetBeforeLayout() {
        val border = BorderProgress(Host.app)
        // Progress is set before the view has a size. A drawn pixel near the top edge shows that
        // the progress survived layout.
        border.setProgress(1000)
        border.layout(0, 0, 200, 100)
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        border.draw(Canvas(bitmap))
        assertTrue(Color.alpha(bitmap.getPixel(100, 2)) > 0)
    }

    @Test
    fun cleanerStartedTwiceReleasesTheFirstTone() {
        val players = ArrayList<ShadowMediaPlayer>()
        // Every player gets a 2000 ms duration, whatever its source.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        val home = openTab(R.id.cleanFragmentNew)
        // A double tap on Start opens two tip dialogs, and the user confirms both.
        repeat(2) { home.findViewById<View>(R.id.btn_start).performClick() }
        // Confirms the two most recent tip dialogs in order, one for each Start tap.
        ShadowDialog.getShownDialogs().takeLast(2).forEach {
            (it as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        // The first player must be released (END) and only the second one playing.
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.STARTED), players.takeLast(2).map { it.state })
    }

    @Test
    fun boostLimitAndMuteRules() {
        val boost = SystemBoost(prefs)
        // With a limit of 80, a request for 90 is refused and 70 is kept. A boost of 0 mutes.
        boost.maxBoost = 80
        boost.currentBoost = 70
        boost.currentBoost = 90
        assertEquals(70, boost.currentBoost)
        boost.currentBoost = 0
        assertTrue(boost.getMute())
        assertEquals(0, boost.currentBoost)
        boost.currentBoost = 75
        assertEquals(75, boost.currentBoost)
        // Lowering the limit below the current boost clamps it, so 75 becomes 60. A negative boost
        // becomes 0.
        boost.maxBoost = 60
        assertEquals(60, boost.currentBoost)
        boost.currentBoost = -5
        assertEquals(0, boost.currentBoost)
    }

    @Test
    fun eqSliderToMillibelAndMuteReset() {
        val eq = SystemEq(prefs)
        // The slider range is 3000, centred on 0 dB, so slider 1200 is stored as 1200 - 1500 =
        // -300 mB and read back as 1200.
        assertEquals(3000, eq.rangeDifference)
        eq.setCurrentEq(2, 1200)
        assertEquals(-300, prefs.getInt("current_eq_2"))
        assertEquals(1200, eq.getCurrentEq(2))
        // setBand pushes the stored level for band 2 to the equalizer.
        eq.setBand(2)
        assertEquals(-300, SystemEq.equalizer!!.getBandLevel(2).toInt())
        // Muting sets every slider to its default level plus 1500 and stores 0 for band 2.
        eq.mute = true
        assertEquals((0..4).map { eq.getDefaultEq(it) + 1500 }, (0..4).map { eq.getCurrentEq(it) })
        assertEquals(0, prefs.getInt("current_eq_2"))
    }
}
