package evbetra.app.speakerlouder90.services

import android.service.notification.NotificationListenerService

/**
 * Enabled by the user in the notification-access settings; while it is, the app may read the
 * active media sessions (SystemVol) through this component.
 */
class NotificationListener : NotificationListenerService()
