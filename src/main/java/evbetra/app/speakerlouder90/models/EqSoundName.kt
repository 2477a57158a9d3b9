/*
 * Holds an equalizer name with an isCustom flag defaulting to false.
 */
package evbetra.app.speakerlouder90.models

import java.io.Serializable

data class EqSoundName(

    var eqName: String,
    var isCustom: Boolean = false
) : Serializable
