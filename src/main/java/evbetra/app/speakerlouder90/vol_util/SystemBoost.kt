/*
 * Keeps boost, virtualizer, bass, boost limit and mute settings in SharedPrefManager, and applies
 * the boost level to a LoudnessEnhancer. The enhancer lives in the companion object, so every
 * SystemBoost instance shares it. initLoudEnhancer must run before setTarget, and stop disables
 * and releases it. Each of these three catches exceptions, logs them, sends an analytics event
 * with the message and reports failure instead of throwing.
 */
package evbetra.app.speakerlouder90.vol_util

import android.media.audiofx.LoudnessEnhancer
import android.os.Bundle

import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.SharedPrefManager

class SystemBoost(private val sharedPrefManager: SharedPrefManager) {

    /**
     * Sets the shared className on CommonMethods before each log call.
     */
    private fun log(msg:String, tr:Throwable?=null) {
        CommonMethods.className = "SystemBoost"
        CommonMethods.log(msg,tr)
    }
    /**
     * Reads 0 while muted, whatever value is stored. Values above maxBoost are not stored but
     * still update mute: with a limit of 100, setting 150 keeps the old value and unmutes, and
     * setting 0 stores 0 and mutes.
     */
    var currentBoost: Int
        get() {
        return if(!getMute()) sharedPrefManager.getInt("boost_value",0) else 0
    }

    set(boostPercentage) {
        if(boostPercentage <= maxBoost)
            sharedPrefManager.putInt("boost_value",boostPercentage)
        setMute(boostPercentage <= 0)
    }

    /**
     * Defaults to 50. Only the upper bound is checked, so values above 100 are dropped and
     * negative values are stored.
     */
    var currentVirtualizer: Int
        get() {
        return sharedPrefManager.getInt("virtualizer_value",50)
    }

    set(virtualPercentage) {
        if(virtualPercentage <= 100)
            sharedPrefManager.putInt("virtualizer_value",virtualPercentage)
    }

    var currentBass: Int
        get() {
        return sharedPrefManager.getInt("bass_value",50)
    }

    set(bassPercentage) {
        if(bassPercentage <= 100)
            sharedPrefManager.putInt("bass_value",bassPercentage)
    }

    var maxBoost: Int
        get() {
        return sharedPrefManager.getInt("boost_limit_per",100)
    }

    set(boostPercentage) {
        sharedPrefManager.putInt("boost_limit_per",boostPercentage)
        // Lowering the limit clamps the boost: a boost of 80 with a new limit of 60 is stored as
        // 60. While muted the getter returns 0, so no clamp happens.
        if(currentBoost > boostPercentage) {
            currentBoost = boostPercentage
        }
    }

    fun getMute():Boolean {
        return sharedPrefManager.getBoolean("boost_mute",false)
    }

    fun setMute(mute:Boolean) {
        sharedPrefManager.putBoolean("boost_mute",mute)
    }

    companion object {
        private var _loudnessEnhancer: LoudnessEnhancer? = null

    }
    fun initLoudEnhancer():Boolean {
        log("initLoudEnhancer")
        return try {
            // Session 0 attaches the effect to the global output mix rather than one player.
            _loudnessEnhancer = LoudnessEnhancer(0);
            if (!_loudnessEnhancer!!.enabled) {
                _loudnessEnhancer?.setEnabled(true)
            }
            true
        }catch (e:Exception){
            log("initLoudEnhancer : ${e.message}",e)
            CommonMethods.firebaseEvent("boost_error_init", Bundle().apply { putString("message",e.message) })
            false
        }
    }


    fun setTarget():Boolean {
        log("setTarget")
        return try {
            // setTargetGain takes millibels, so a boost of 50 becomes 5000 mB, which is 50 dB.
            val boost = currentBoost*100
            _loudnessEnhancer?.setTargetGain(boost)
            CommonMethods.firebaseEvent("boost_success")
            true
        }catch (e:Exception){
            log("setTarget : ${e.message}",e)
            CommonMethods.firebaseEvent("boost_error_target", Bundle().apply { putString("message",e.message) })
            false
        }
    }

    fun stop() {
        log("stop")
        try {
            // Disables before releasing and clears the reference so the next initLoudEnhancer
            // builds a new enhancer.
            _loudnessEnhancer?.setEnabled(false)
            _loudnessEnhancer?.release()
            _loudnessEnhancer = null
        } catch (e:Exception){
            log("stop : ${e.message}",e)
            CommonMethods.firebaseEvent("boost_error_stop", Bundle().apply { putString("message",e.message) })
        }
    }

}
