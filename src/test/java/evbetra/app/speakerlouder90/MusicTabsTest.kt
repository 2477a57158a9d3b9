/*
 * Exercises the music features: controlling another app's media session, the device song list,
 * playback through PlayerService, the playlist database and the preference list helpers. The
 * device's parts are built here. HostMedia answers MediaStore queries with three songs,
 * hostMediaSessions routes session calls through proxy binders, and runServices hands recorded
 * service starts to one PlayerService controller kept in a field and destroyed after each test.
 * Screens are reached through home(), which launches the new home and taps a bottom-navigation
 * item. crashes() collects exceptions that reach the default handler, so leaving a screen early
 * can be checked on background threads too.
 */
package evbetra.app.speakerlouder90

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionManager
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.net.Uri
import android.provider.MediaStore.Audio.Media
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.fragments.MusicFragmentNew
import evbetra.app.reloudly.fragments.audioPermissions
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.activities.HomeActivity
import evbetra.app.speakerlouder90.activities.SinglePlaylistActivity
import evbetra.app.speakerlouder90.fragments.MusicFragment
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.models.CustomSound
import evbetra.app.speakerlouder90.music_player.PlayerService
import evbetra.app.speakerlouder90.music_player.getAudioUri
import evbetra.app.speakerlouder90.music_player.room.AddSongPlaylistModel
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel
import evbetra.app.speakerlouder90.music_player.room.DatabaseClient
import evbetra.app.speakerlouder90.services.NotificationListener
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MusicTabsTest {

    /** The device's MediaStore as AudioFileUtil reads it: songs One, Two, Three with ids 1, 2, 3. */
    class HostMedia : ContentProvider() {
        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * Every query returns the same three rows, whatever the uri, projection, selection or
         * order.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(
            arrayOf(Media._ID, Media.SIZE, Media.DATA, Media.DATE_ADDED, Media.TITLE, Media.DISPLAY_NAME,
                Media.ALBUM, Media.ARTIST, Media.DURATION, Media.ALBUM_ID, Media.GENRE)
        ).apply {
            // Ids run 1, 2, 3 in list order (index plus one). Each song lasts 200 000 ms and has
            // album id 7.
            listOf("One", "Two", "Three").forEachIndexed { i, t ->
                addRow(arrayOf(i + 1L, 1000L, "/music/$t.mp3", 0L, t, "$t.mp3", "Album", "Artist", 200_000L, 7L, 0))
            }
        }
        /**
         * The write methods do nothing, so the song list never changes.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Created on the first start addressed to PlayerService and reused for later starts, so one
     * service instance receives every command.
     */
    private var service: ServiceController<PlayerService>? = null

    @After
    fun stopPlayer() {
        // Destroying it after each test means the next test starts with no service running.
        service?.destroy()
    }

    private fun home(tab: Int): NewHomeActivity {
        // Grants the default and the audio permissions, so the launch reaches the new home and the
        // tab can read songs.
        Host.grant()
        Host.grant(*audioPermissions)
        val home = Host.launch<NewHomeActivity>()
        val nav = home.binding.bottomNavigation
        // Finds the menu position of the tab's id. The item view at that position is then clicked
        // as a user would, rather than setting selectedItemId.
        val index = (0 until nav.menu.size()).first { nav.menu.getItem(it).itemId == tab }
        (nav.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        Host.settle()
        return home
    }

    private fun withSongs() {
        // Registers HostMedia under the media authority, which MediaStore uris use.
        Robolectric.setupContentProvider(HostMedia::class.java, "media")
        // Every data source reports a 200 000 ms duration and no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(200_000, 0) }
        // Clears the songs of every playlist already in the database. The playlists themselves are
        // kept.
        runBlocking { AppDatabase.getAll().forEach { AppDatabase.deletePlaylistSongs(it.id) } }
    }

    /** Hands the services the app started to PlayerService, as the system does, and lets time pass. */
    private fun runServices() {
        // Eight rounds of draining the started services and then settling 100 ms, so starts made
        // in reaction to earlier commands are handed over too.
        repeat(8) {
            while (true) {
                // Pops each recorded service start. The inner loop ends when none are left.
                val intent = shadowOf(Host.app).nextStartedService ?: break
                // Starts of other services are dropped.
                if (intent.component?.className != PlayerService::class.java.name) continue
                if (service == null) service = Robolectric.buildService(PlayerService::class.java).create()
                // Each intent is delivered as a start command with flags 0 and start id 0.
                service!!.withIntent(intent).startCommand(0, 0)
            }
            Host.settle(100)
        }
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)
    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a row that is not
     * laid out.
     */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        Host.settle(100)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }
    /**
     * The view with this id in the most recently shown dialog.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)
    /**
     * The data source the shadow records for PlayerService's static player.
     */
    private fun playing() = shadowOf(PlayerService.player).dataSource
    /**
     * Converts the song id to its audio uri the same way the app does, so it can equal the
     * player's data source.
     */
    private fun songUri(id: Long) = DataSource.toDataSource(Host.app, id.getAudioUri())
    private fun playlists() = runBlocking { AppDatabase.getAll() }
    /**
     * Only the audio ids, as a set, so order and repeats do not affect comparisons.
     */
    private fun songsOf(id: Int) = runBlocking { AppDatabase.getPlaylistSong(id).map { it.audioId }.toSet() }

    /** What nothing caught while [block] and the app's background work ran: on a device, a crash. */
    private fun crashes(block: () -> Unit): List<Throwable> {
        // A concurrent list, since background threads add to it.
        val caught = CopyOnWriteArrayList<Throwable>()
        // The previous handler is restored in finally, so the capture never stays installed after
        // the block.
        val host = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> caught += e }
        try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(host) }
        // An exception thrown on the test thread itself propagates out of block and is not
        // collected here.
        return caught
    }

    /**
     * The system's media-session service as far as a player app and this app need it: what a session
     * publishes reaches its controllers (Robolectric's controller shadow holds it), and a
     * controller's transport calls reach the session's callback.
     */
    private fun hostMediaSessions() {
        val manager = Host.app.getSystemService(MediaSessionManager::class.java)
        // Replaces the manager's binder field with a proxy. Only createSession gets an answer of
        // its own; every other call falls through to the deep proxy.
        ReflectionHelpers.setField(manager, "mService", binder<ISessionManager> { name, a ->
            if (name != "createSession") return@binder Unit
            // a[1] is the callback binder the app side passes to createSession. The controller's
            // transport calls are forwarded to it.
            val callback = a[1] as ISessionCallback
            // Each transport call carries the caller's package as b[0], and pid and uid are passed
            // as 0.
            val controller = binder<ISessionController> { n, b ->
                when (n) {
                    "play" -> callback.onPlay(b[0] as String, 0, 0)
                    "pause" -> callback.onPause(b[0] as String, 0, 0)
                    "next" -> callback.onNext(b[0] as String, 0, 0)
                    "previous" -> callback.onPrevious(b[0] as String, 0, 0)
                    else -> Unit
                }
            }
            // The session binder handed back. getController returns the forwarding controller, and
            // setMetadata copies the metadata into the shadow of each active controller whose
            // token binder is that controller.
            binder<ISession> { n, b ->
                when (n) {
                    "getController" -> controller
                    "setMetadata" -> manager.getActiveSessions(null).filter { it.sessionToken.binder === controller }
                        .forEach { shadowOf(it).setMetadata(b[0] as MediaMetadata?) }
                    else -> Unit
                }
            }
        })
    }

    /** A binder whose [answer] takes the calls it knows; Unit leaves the call to Robolectric's empty answer. */
    private inline fun <reified T> binder(crossinline answer: (String, Array<out Any?>) -> Any?): T {
        // Robolectric's deep proxy supplies the empty answers for calls the lambda leaves alone.
        val empty = ReflectionHelpers.createDeepProxy(T::class.java)
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            val args = a ?: arrayOf()
            // A Unit answer means the call was not handled, so it is made on the empty proxy and
            // that result is returned.
            answer(m.name, args).let { if (it == Unit) m.invoke(empty, *args) else it }
        } as T
    }

    @Test
    fun musicControlAsksForAccessThenShowsAndControlsTheActiveSession() {
        val home = home(R.id.musicFragmentNew)
        val music = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as MusicFragmentNew
        // Tapping the song name without notification access shows a dialog, and its positive
        // button asks for access.
        music.binding.tvMusicName.performClick()
        dialogView(R.id.btn_positive).performClick()
        // The settings screen is started for result, which lets the test deliver that result back
        // below.
        val ask = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", ask.action)

        // Another player app publishes its session; the user grants access and comes back.
        hostMediaSessions()
        val calls = ArrayList<String>()
        // A session of a different player, whose callback records each transport call that
        // arrives.
        val player = MediaSession(Host.app, "other player").apply {
            setCallback(object : MediaSession.Callback() {
                override fun onPlay() { calls += "play" }
                override fun onPause() { calls += "pause" }
                override fun onSkipToNext() { calls += "next" }
                override fun onSkipToPrevious() { calls += "previous" }
            })
            isActive = true
        }
        // The shadow manager now lists this controller among the active sessions the app looks up.
        shadowOf(Host.app.getSystemService(MediaSessionManager::class.java)).addController(player.controller)
        // The metadata passes through the proxy session's setMetadata to the controller's shadow.
        // Song A is the title the tab must show.
        player.setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song A").build())
        player.setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 1f).build())
        // Enabling the app's NotificationListener in secure settings is the access the user
        // grants.
        Settings.Secure.putString(home.contentResolver, "enabled_notification_listeners",
            ComponentName(home, NotificationListener::class.java).flattenToString())
        // Delivers the settings screen's result. The assertion then expects the tab to show the
        // session's title.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null)
        Host.settle()
        assertEquals("Song A", music.binding.tvMusicName.text.toString())

        // The first tap, with no music active, must send play. Once the audio manager reports
        // active music, the second tap must send pause.
        music.binding.togglePlay.performClick()
        shadowOf(home.getSystemService(android.media.AudioManager::class.java)).setIsMusicActive(true)
        music.binding.togglePlay.performClick()
        music.binding.btnPrevious.performClick()
        music.binding.btnNext.performClick()
        Host.settle()
        // The order the other player's callback saw, one entry per button.
        assertEquals(listOf("play", "pause", "previous", "next"), calls)
    }

    @Test
    fun musicControlFollowsOnlyTheLatestController() {
        hostMediaSessions()
        Settings.Secure.putString(Host.app.contentResolver, "enabled_notification_listeners",
            ComponentName(Host.app, NotificationListener::class.java).flattenToString())
        // Active, with no callback: only its token is used.
        val player = MediaSession(Host.app, "other player").apply { isActive = true }
        val sessions = shadowOf(Host.app.getSystemService(MediaSessionManager::class.java))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val systemVol = ApplicationGlobal.instance.systemVolume
        // The system hands out a new controller of the session on every lookup.
        val handedOut = (1..3).map {
            // Before each lookup the controller list holds only the new controller, and getText
            // makes systemVol do that lookup.
            MediaController(Host.app, player.sessionToken).also { c ->
                sessions.clearControllers(); sessions.addController(c); systemVol.getText(activity)
            }
        }
        var updates = 0
        // Counts only the updates after all three lookups.
        systemVol.setUpdateListener { updates++ }
        val playing = PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build()
        // The same playing state goes through all three controllers. A single update means only
        // the latest controller still reaches systemVol.
        handedOut.forEach { shadowOf(it).executeOnPlaybackStateChanged(playing) }
        Host.settle(100)
        assertEquals(1, updates)
    }

    @Test
    fun oldMusicTabSurvivesLeavingRightAfterAPlayTap() {
        // An empty list means no exception reached the default handler during the block.
        assertEquals(emptyList<Throwable>(), crashes {
            val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
            Host.settle()
            // The old music tab is the single MusicFragment among the home's fragments.
            screen.get().supportFragmentManager.fragments.filterIsInstance<MusicFragment>().single()
                .binding.togglePlay.performClick()
            // The screen is left right after the tap, before its background work has had time to
            // run.
            screen.pause().stop().destroy()
            Host.settle()
        })
    }

    @Test
    fun audioPlayerPlaysTheTappedSongThroughPlayerService() {
        withSongs()
        // videoFragmentNew is the tab holding the audio player list.
        val home = home(R.id.videoFragmentNew)
        // Row 1 is song Two, id 2.
        home.list(R.id.recyclerAudioPlayer).row(1).performClick()
        Host.settle()
        // The tap starts the player screen, and runServices then passes the service starts to
        // PlayerService.
        val screen = Host.open<CurrentMusicPlayerActivity>(Host.nextStarted()!!)
        runServices()
        assertEquals(songUri(2), playing())
        assertTrue(PlayerService.player!!.isPlaying)
        assertEquals("Two", screen.binding.txtSongName.text.toString())

        // Each toggle tap is followed by settling and running the services, so its command reaches
        // the player.
        screen.binding.tbPlayPause.performClick()
        Host.settle(); runServices()
        assertFalse(PlayerService.player!!.isPlaying)
        screen.binding.tbPlayPause.performClick()
        Host.settle(); runServices()
        assertTrue(PlayerService.player!!.isPlaying)

        // Next moves from Two (id 2) to Three (id 3), and previous goes back to Two.
        screen.binding.imgNext.performClick()
        runServices()
        assertEquals(songUri(3), playing())
        assertEquals("Three", screen.binding.txtSongName.text.toString())
        screen.binding.imgPrevious.performClick()
        runServices()
        assertEquals(songUri(2), playing())

        val bar = screen.binding.progress
        // The seek bar's listener is called directly, with start and stop around the progress
        // change, as a drag does.
        val drag = shadowOf(bar).onSeekBarChangeListener
        drag.onStartTrackingTouch(bar)
        // The assertion expects progress 60 to land at 60 000 ms into the song, with up to 2 s of
        // playback allowed after the seek.
        bar.progress = 60
        drag.onStopTrackingTouch(bar)
        runServices()
        assertTrue(PlayerService.player!!.currentPosition in 60_000..62_000)
    }

    @Test
    fun playerScreenLeftBeforeItsListLoadsLeavesNothingBehind() {
        // The static song list holds one song before the screen opens.
        PlayerService.setAudioList(arrayListOf(AudioDetailsModel(id = 1L, title = "One", albumId = 7L)))
        // Paused and resumed, then left before the song list has reached the screen.
        assertEquals(emptyList<Throwable>(), crashes {
            // Created, started and resumed, then paused and resumed once more, before the final
            // pause, stop and destroy.
            Robolectric.buildActivity(CurrentMusicPlayerActivity::class.java).create().start().resume()
                .pause().resume().pause().stop().destroy()
            Host.settle()
        })
        // After destroy, no GuiReceiver of the screen is still registered with the application.
        assertTrue(shadowOf(Host.app).registeredReceivers.none { it.broadcastReceiver is CurrentMusicPlayerActivity.GuiReceiver })
    }

    @Test
    fun playlistsAreCreatedFilledOpenedPlayedAndDeleted() {
        withSongs()
        val home = home(R.id.videoFragmentNew)
        home.findViewById<View>(R.id.txtCreatePlaylist).performClick()
        (dialogView(R.id.edtCreatePlaylist) as EditText).setText("Road")
        dialogView(R.id.btnSave).performClick()
        Host.settle()
        // Looks up the new playlist's id by name. single fails if zero or several playlists match.
        val road = playlists().single { it.name == "Road" }.id

        // "more" on song Three, then the playlist in the bottom sheet
        home.list(R.id.recyclerAudioPlayer).row(2).findViewById<View>(R.id.imgMore).performClick()
        Host.settle()
        (dialogView(R.id.recyclerPlayList) as RecyclerView).row(0).performClick()
        Host.settle()
        // Song Three is row 2, id 3.
        assertEquals(setOf(3L), songsOf(road))

        home.list(R.id.recyclerPlayList).row(0).performClick()
        val single = Host.open<SinglePlaylistActivity>(Host.nextStarted()!!)
        Host.settle()
        // The add button opens a dialog of all device songs, and row 0 there is One, id 1.
        single.binding.fabAddMusic.performClick()
        Host.settle()
        (dialogView(R.id.recyclerAllAudio) as RecyclerView).row(0).performClick()
        Host.settle()
        assertEquals(setOf(1L, 3L), songsOf(road))

        // The playlist lists One, Three: its second song is Three (the device list's is Two).
        single.list(R.id.recyclerAudioPlayer).row(1).performClick()
        Host.settle()
        val screen = Host.open<CurrentMusicPlayerActivity>(Host.nextStarted()!!)
        Host.settle()
        assertEquals("Three", screen.binding.txtSongName.text.toString())
        runServices()
        assertEquals(songUri(3), playing())

        // Deleting row 0, song One, asks for confirmation first.
        single.list(R.id.recyclerAudioPlayer).row(0).findViewById<View>(R.id.imgDelete).performClick()
        dialogView(R.id.btnOk).performClick()
        Host.settle()
        assertEquals(setOf(3L), songsOf(road))

        // Deleting the playlist must also remove its song rows, which the last assertion checks.
        home.list(R.id.recyclerPlayList).row(0).findViewById<View>(R.id.imgDelete).performClick()
        dialogView(R.id.btnOk).performClick()
        Host.settle()
        assertTrue(playlists().none { it.id == road })
        assertTrue(songsOf(road).isEmpty())
    }

    @Test
    fun playlistRefusesEmptyNameDuplicateNameAndDuplicateSong() {
        withSongs()
        val home = home(R.id.videoFragmentNew)
        home.findViewById<View>(R.id.txtCreatePlaylist).performClick()
        (dialogView(R.id.edtCreatePlaylist) as EditText).setText("   ")
        dialogView(R.id.btnSave).performClick()
        Host.settle()
        // A name of only spaces is refused: nothing is created and the fill-name toast shows.
        assertTrue(playlists().isEmpty())
        assertEquals(home.getString(R.string.fill_Playlist_name), ShadowToast.getTextOfLatestToast())

        val t = System.currentTimeMillis()
        runBlocking {
            // create returns false for a second playlist named Dup.
            assertTrue(AppDatabase.create(CreatePlaylistModel(0, "Dup", t, t)))
            assertFalse(AppDatabase.create(CreatePlaylistModel(0, "Dup", t, t)))
            val id = AppDatabase.getAll().single().id
            assertTrue(AppDatabase.addSongIntoPlaylist(AddSongPlaylistModel(0, id, 5L, "p", t, t)))
            // A second add of audio id 5 to the same playlist returns false.
            assertFalse(AppDatabase.addSongIntoPlaylist(AddSongPlaylistModel(0, id, 5L, "p", t, t)))
            // Only the first add of song 5 was stored.
            assertEquals(1, AppDatabase.getPlaylistSong(id).size)
        }
    }

    @Test
    fun addToPlaylistSheetOutlivesClosingAndRotation() {
        withSongs()
        val t = System.currentTimeMillis()
        // Created straight through the database before the home loads, so Road is row 0 in the
        // sheet.
        runBlocking { AppDatabase.create(CreatePlaylistModel(0, "Road", t, t)) }
        val road = playlists().single().id
        val home = home(R.id.videoFragmentNew)
        fun sheetFor(song: Int) {
            home.list(R.id.recyclerAudioPlayer).row(song).findViewById<View>(R.id.imgMore).performClick()
            Host.settle()
        }
        fun pickRoad() = (dialogView(R.id.recyclerPlayList) as RecyclerView).row(0).performClick()

        // Closed right after the tap: the song is still added, and nothing crashes.
        sheetFor(2)
        // The sheet is found by the tag it is shown with.
        val sheet = home.supportFragmentManager.findFragmentByTag("class") as DialogFragment
        assertEquals(emptyList<Throwable>(), crashes {
            pickRoad()
            // The sheet is dismissed right after the pick, before the pick's background work has
            // run.
            sheet.dismiss()
            home.supportFragmentManager.executePendingTransactions()
            Host.settle()
        })
        // The pick made on the closed sheet still stored song Three.
        assertEquals(setOf(3L), songsOf(road))

        // Rotated while open: the sheet comes back with its song.
        sheetFor(1)
        // recreate destroys and rebuilds the activity as a rotation does. The restored sheet must
        // still hold song Two.
        home.recreate()
        Host.settle()
        pickRoad()
        Host.settle()
        assertEquals(setOf(2L, 3L), songsOf(road))
    }

    @Test
    fun playlistsSurviveAnUpdateFromTheFirstDatabaseVersion() {
        // DatabaseClient's private static instance field, cleared by reflection so the next setup
        // opens the file anew.
        val client = DatabaseClient::class.java.getDeclaredField("instance").apply { isAccessible = true }
        // Closes any open client and then nulls the field. When no client is open, nothing is
        // closed.
        fun close() = (client.get(null) as DatabaseClient?)?.close().also { client.set(null, null) }
        close()
        AppDatabase.setup(Host.app)
        val t = System.currentTimeMillis()
        runBlocking { AppDatabase.create(CreatePlaylistModel(0, "Kept", t, t)) }
        // The device's database as the app's first version left it: the same tables, version 1.
        close()
        // Writes version 1 into the file directly, so the next setup finds an older database and
        // must upgrade it.
        SQLiteDatabase.openDatabase(Host.app.getDatabasePath("playlist.db").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.version = 1 }
        AppDatabase.setup(Host.app)
        // The playlist written before the version change is still there after the upgrade.
        assertTrue(playlists().any { it.name == "Kept" })
    }

    @Test
    fun prefListsRoundTrip() {
        val prefs = ApplicationGlobal.instance.sharedPrefManager
        // Entries with commas, quotes, brackets and an empty string, all characters a
        // separator-based encoding could split on.
        val names = arrayListOf("com.a.b", "with, comma", "quote \" [x]", "")
        prefs.putListString("list_test", names)
        assertEquals(names, prefs.getListString("list_test"))
        // A key that was never written yields an empty list, not null.
        assertTrue(prefs.getListString("never_written").isEmpty())

        // One CustomSound with a comma and quotes in its name, negative values and the last
        // argument set to true, next to one that leaves that argument out.
        val sounds = arrayListOf<Any>(CustomSound("Rock, \"live\"", -1200, 0, 300, 1500, -5, true), CustomSound("Flat", 0, 0, 0, 0, 0))
        prefs.putListObject("sound_test", sounds)
        // Read back with the element class and compared with the originals.
        assertEquals(sounds, prefs.getListObject("sound_test", CustomSound::class.java))
    }
}
