package com.tracking

/**
 * Links the notification-permission dialog back to the presenter that opened it.
 */
class RefereeEventTracker(val presenter: Any)
