/*
 * Declares a log tag constant that is private to this file.
 */
package evbetra.app.speakerlouder90.vol_util

private const val TAG = "SystemEq"
