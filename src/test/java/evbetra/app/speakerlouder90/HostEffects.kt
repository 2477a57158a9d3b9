package evbetra.app.speakerlouder90

import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioEffect
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional

/**
 * The host's equalizer: Robolectric's answers only the band count, so this adds what a device
 * reports before any level is set: a level range of -1500 to 1500 mB, every band at 0 mB, and the
 * usual five centre frequencies. A test may make it a device with fewer [bands]; like a device, it
 * then refuses a query about a band it does not have.
 */
@Implements(Equalizer::class)
class HostEqualizer : ShadowEqualizer() {
    companion object {
        /**
         * Shared by every equalizer shadow in the run.
         */
        var bands = 5
    }

    @Implementation
    override fun native_getParameter(psize: Int, param: ByteArray, vsize: Int, value: ByteArray): Int {
        val read = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder())
        // The parameter ids from band level to band frequency range carry a band number as their
        // second int. psize >= 8 makes sure that int is present.
        val band = psize >= 8 && read.getInt(0) in Equalizer.PARAM_BAND_LEVEL..Equalizer.PARAM_BAND_FREQ_RANGE
        return if (band && read.getInt(4) >= bands) AudioEffect.ERROR_BAD_VALUE
        else super.native_getParameter(psize, param, vsize, value)
    }

    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> {
        // Reading a duplicate leaves the caller's buffer position as it was. Native order matches
        // how the platform packs parameters.
        val read = parameter.duplicate().order(ByteOrder.nativeOrder())
        val value = when (read.getInt(0)) {
            Equalizer.PARAM_NUM_BANDS -> AudioEffect.shortToByteArray(bands.toShort())
            Equalizer.PARAM_LEVEL_RANGE -> AudioEffect.concatArrays(
                AudioEffect.shortToByteArray(-1500), AudioEffect.shortToByteArray(1500))
            Equalizer.PARAM_BAND_LEVEL -> AudioEffect.shortToByteArray(0)
            // Centre frequencies are in millihertz, so 60 Hz becomes 60000. The band number
            // indexes the five values.
            Equalizer.PARAM_CENTER_FREQ -> AudioEffect.intToByteArray(intArrayOf(60, 230, 910, 3600, 14000)[read.getInt(4)] * 1000)
            else -> return super.getDefaultParameter(parameter)
        }
        // Answers only the parameters matched above. Any other goes to the parent shadow.
        return Optional.of(ByteBuffer.wrap(value))
    }
}

/** A device's bass boost and virtualizer report strength support (param 0) and strength 0 (param 1). */
open class HostStrength : ShadowAudioEffect() {
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
        when (parameter.duplicate().order(ByteOrder.nativeOrder()).getInt(0)) {
            0 -> Optional.of(ByteBuffer.wrap(AudioEffect.intToByteArray(1)))
            1 -> Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray(0)))
            else -> super.getDefaultParameter(parameter)
        }
}
@Implements(BassBoost::class) class HostBassBoost : HostStrength()
@Implements(Virtualizer::class) class HostVirtualizer : HostStrength()
