package com.weldeto.app.android.fragment.im

/**
 * Format pattern whose %s takes one value; for example, "5" gives "live/adv/5/".
 */
private const val UPLOAD_LIVE_ADV_START = "live/adv/%s/"
