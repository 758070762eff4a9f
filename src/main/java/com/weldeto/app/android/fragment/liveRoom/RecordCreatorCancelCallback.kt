package com.weldeto.app.android.fragment.liveRoom

import com.weldeto.app.android.customInterface.SuccessInterface

/**
 * Used when a connected user refuses to record: the waiting popup already shows the refusal and
 * closes itself, so nothing follows once the cancel message is sent.
 */
internal class RecordCreatorCancelCallback : SuccessInterface
