/*
 * Drives the device's global output equalizer, bass boost and virtualizer, and keeps each band's
 * default and current level in shared preferences. Construction creates and enables the effects,
 * then seeds missing band values from the live equalizer. Current levels are stored as absolute
 * millibels: getCurrentEq and setCurrentEq convert to and from a 0-based slider scale, and setBand
 * pushes a stored level to the device. The effects live in the companion object, so all instances
 * share them until stop releases and clears them; initEqualizer, also called by getText, recreates
 * them.
 */
package evbetra.app.speakerlouder90.vol_util

import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.os.Bundle
import android.util.Log
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.SharedPrefManager

class SystemEq(private val sharedPrefManager: SharedPrefManager) {

    /**
     * This runs before the lazy range and band delegates below are created, so nothing called from
     * here may read rangeLow, rangeHigh, rangeDifference or bands. initEqualizer comes first so
     * that setDefault reads a live equalizer.
     */
    init {
        initEqualizer()
        setDefault()
    }

    /**
     * Read once per instance. If the equalizer is null at the first read, the cached 0 stays even
     * after the equalizer is recreated.
     */
    private val rangeLow: Short by lazy<Short> {
        equalizer?.bandLevelRange?.get(0) ?: 0
    }

    private val rangeHigh: Short by lazy<Short> {
        equalizer?.bandLevelRange?.get(1) ?: 0
    }

    /**
     * For a range of -1500..1500 this is 3000, and setBand subtracts half of it.
     */
    val rangeDifference: Int by lazy {
        rangeHigh - rangeLow
    }

    private val bands: Short by lazy<Short> {
        equalizer?.numberOfBands ?: 0
    }

    private fun getBand(position: Int): Int {
        log("getBand : position = $position")
        // A band the device does not have reads as 0, like a missing equalizer.
        return equalizer?.takeIf { position < it.numberOfBands }?.getBandLevel(position.toShort())?.toInt() ?: 0
    }

    private fun log(msg: String, e: Throwable? = null) {
        CommonMethods.className = "SystemEq"
        CommonMethods.log(msg, e)
    }

    private fun setDefault() {
        // Five bands are seeded, whatever numberOfBands reports (a band the device lacks as 0); a
        // band is re-read from the device when either of its two keys is absent.
        for (i in 0..4) {
            if (!sharedPrefManager.contain("default_eq_$i") || !sharedPrefManager.contain("current_eq_$i")
            ) {
                setDefaultEq(i)
            }
        }
    }

    /**
     * Writes the same device level as both default and current, so a freshly seeded band starts at
     * its default.
     */
    private fun setDefaultEq(position: Int) {
        val band = getBand(position)
        log("setDefaultEq : band = $band")
        sharedPrefManager.putInt("default_eq_$position", band)
        sharedPrefManager.putInt("current_eq_$position", band)
    }

    /**
     * Converts the stored absolute level to a slider value. With rangeLow -1500, a stored 300
     * returns 1800, and a missing key (read as 0) returns 1500.
     */
    fun getCurrentEq(position: Int): Int {
        return sharedPrefManager.getInt("current_eq_$position", 0).minus(rangeLow)
    }

    fun getDefaultEq(position: Int): Int {
        return sharedPrefManager.getInt("default_eq_$position")
    }

    /**
     * Setting true stores the flag and rewrites the five current values with their defaults, using
     * offset 0 because defaults are already absolute. Setting false only stores the flag, and
     * device levels change only when setBand runs.
     */
    var mute: Boolean
        get() {
        return sharedPrefManager.getBoolean("eq_mute", false)
    }
    set(mute) {
        sharedPrefManager.putBoolean("eq_mute", mute)
        if (mute) {
            for (i in 0..4) {
                setCurrentEq(i, getDefaultEq(i), 0)
            }
        }
    }

    /**
     * The equalizer reports center frequency in milliHertz, and each division by 1000 moves one
     * unit up. For example 60000 gives "60.0 Hz" and 14000000 gives "14.0 KHz".
     */
    fun getText(position: Short): String {
        initEqualizer()
        return when {
            // Returns an empty label for a position at or past the band count, which the device
            // does not have.
            bands <= position -> {
                ""
            }
            else -> {
                val centerFreq = equalizer?.getCenterFreq(position) ?: 0
                val hertz = centerFreq / 1000.0
                val kiloHertz = hertz / 1000.0
                val megaHertz = kiloHertz / 1000.0
                when (centerFreq) {
                    in 0..999 -> {
                        "%.1f".format(centerFreq.toDouble()) + " miHz"
                    }
                    in 1000..999999 -> {
                        "%.1f".format(hertz) + " Hz"
                    }
                    in 1000000..999999999 -> {
                        "%.1f".format(kiloHertz) + " KHz"
                    }
                    else -> {
                        // A negative frequency matches no range and yields an empty label.
                        if (centerFreq >= 1000000000) {
                            "%.1f".format(megaHertz) + " MHz"
                        } else {
                            ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates whichever shared effect is missing on audio session 0, the global output mix, and
     * enables any that is disabled. If any step throws, it logs an analytics event and returns
     * false, and effects created before the failure stay in place.
     */
    fun initEqualizer(): Boolean {
        log("initEqualizer")
        return try {
            if (equalizer == null) {
                equalizer = Equalizer(PRIORITY, 0)
            }
            if (equalizer?.enabled == false) {
                equalizer?.enabled = true
            }
            // Captured before the null check below replaces the bass boost.
            val newBassBoost = bassBoost == null
            if (bassBoost == null) {
                bassBoost = BassBoost(0, 0)
            }
            if (bassBoost?.enabled == false) {
                bassBoost?.enabled = true
            }

            // The settings string round trip sets bass strength to 52 on a newly created effect
            // only, so a strength applied earlier through setBoost is kept.
            val settings = BassBoost.Settings(bassBoost?.getProperties().toString())
            if (newBassBoost) settings.strength = 52
            bassBoost?.properties = settings

            if (virtualizer == null) {
                virtualizer = Virtualizer(0, 0)
            }
            if (virtualizer?.enabled == false) {
                virtualizer?.enabled = true
            }
            true
        } catch (e: Exception) {
            log("initEqualizer : " + e.message, e)
            val bundle = Bundle()
            bundle.putString("message", e.message)
            CommonMethods.firebaseEvent("equalizer_error_init", bundle)
            false
        }
    }

    companion object {
        private const val PRIORITY = 87654325
        var equalizer: Equalizer? = null
        var bassBoost: BassBoost? = null
        var virtualizer: Virtualizer? = null
    }

    /**
     * With range -1500..1500, a stored 300 becomes slider value 1800, then level 1800 - 1500 =
     * 300. If the equalizer is null this returns true without doing anything, and a thrown
     * exception returns false.
     */
    fun setBand(position: Int): Boolean {
        log("setBand : position = $position")
        return try {
            equalizer?.setBandLevel(
                position.toShort(),
                (getCurrentEq(position) - rangeDifference / 2).toShort()
            )
            true
        } catch (e: Exception) {
            log("setBand : " + e.message, e)
            val bundle = Bundle()
            bundle.putString("message", e.message)
            CommonMethods.firebaseEvent("equalizer_error_target", bundle)
            false
        }

    }

    /**
     * Multiplies the strength by 10, so 50 applies 500. On UnsupportedOperationException the
     * setter falls back to the effect's rounded strength, then to 0, and after that only logs.
     * Without strength support it applies 0.
     */
    var boost = 0
    set(strength) {
        if (bassBoost?.strengthSupported == true) {
            val scaledStrength = (strength * 10F).toInt()
            try {
                if (scaledStrength > 0) bassBoost?.setStrength(scaledStrength.toShort()) else bassBoost?.setStrength(0)
            } catch (e: java.lang.UnsupportedOperationException) {
                try {
                    bassBoost?.setStrength(bassBoost?.roundedStrength ?: 0)
                } catch (e: java.lang.UnsupportedOperationException) {
                    try {
                        bassBoost?.setStrength(0)
                    } catch (e: java.lang.UnsupportedOperationException) {
                        Log.d("SystemEq", "setBoost: Unsporrted Strenght")
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                Log.d("SystemEq", "setBoost:$e")
                e.printStackTrace()
            }
        } else {
            try {
                bassBoost?.setStrength(0)
            } catch (e: java.lang.UnsupportedOperationException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * offset defaults to rangeLow to convert a 0-based slider value into absolute millibels; pass 0
     * when eq is already absolute.
     */
    fun setCurrentEq(position: Int, eq: Int, offset: Short = rangeLow) {
        sharedPrefManager.putInt("current_eq_$position", eq + offset)
    }


    /**
     * Scales the value by 10, so 30 applies 300. It does nothing when the virtualizer is missing
     * or reports no strength support.
     */
    var virtualization = 0
    set(strength) {
        if (virtualizer?.strengthSupported == true) {
            virtualizer?.setStrength((strength * 10).toShort())
        }
    }

    /**
     * Disables, releases and clears the shared effects in this order. If one step throws, the
     * remaining effects are left as they are and an analytics event is sent.
     */
    fun stop() {
        log("stop")
        try {
            bassBoost?.enabled = false
            bassBoost?.release()
            bassBoost = null
            virtualizer?.enabled = false
            virtualizer?.release()
            virtualizer = null
            equalizer?.enabled = false
            equalizer?.release()
            equalizer = null

        } catch (e: Exception) {
            log("stop : " + e.message, e)
            val bundle = Bundle()
            bundle.putString("message", e.message)
            CommonMethods.firebaseEvent("equalizer_error_stop", bundle)
        }
    }
}
