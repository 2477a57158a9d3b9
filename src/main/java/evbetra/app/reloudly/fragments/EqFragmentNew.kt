package evbetra.app.reloudly.fragments

/**
 * Log tag shared by this fragment's log messages.
 */
private const val TAG = "EqFragmentNew"
