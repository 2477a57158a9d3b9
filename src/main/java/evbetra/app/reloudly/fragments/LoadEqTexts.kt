/*
 * Labels the five equalizer seek bars with systemEq texts for bands 0 to 4, then attaches the
 * fragment's listeners.
 */
package evbetra.app.reloudly.fragments

fun EqFragmentNew.loadEqTexts() {
    binding.seekEq1.setEqText(systemEq.getText(0))
    binding.seekEq2.setEqText(systemEq.getText(1))
    binding.seekEq3.setEqText(systemEq.getText(2))
    binding.seekEq4.setEqText(systemEq.getText(3))
    binding.seekEq5.setEqText(systemEq.getText(4))
    setListeners()
}
