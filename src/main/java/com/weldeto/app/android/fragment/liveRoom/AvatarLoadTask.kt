/*
 * Runs as a ThreadUtils task that turns a user's avatar URL and name into one bitmap off the main
 * thread, then hands it to the view model's avatar LiveData.
 */
package com.weldeto.app.android.fragment.liveRoom

import android.graphics.Bitmap

import com.blankj.utilcode.util.ThreadUtils
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.bean.liveRoom.VIDEO_HEIGHT_INT
import com.weldeto.app.android.bean.liveRoom.VIDEO_WIDTH_INT
import com.weldeto.app.android.database.entity.UserInfo
import com.weldeto.app.android.util.getImageForLiveMute

internal class AvatarLoadTask(private val user: UserInfo, private val viewModel: LiveRoomViewModel) : ThreadUtils.Task<Bitmap>() {
    override fun doInBackground(): Bitmap {
        // Requests the avatar at 100 by 100 with 16f text, with the overall width and height taken
        // from the video size constants.
        return MainApplication.context.getImageForLiveMute(
            url = user.avatar,
            name = user.name,
            textSize = 16f,
            avatarWidth = 100,
            avatarHeight = 100,
            width = VIDEO_WIDTH_INT,
            height = VIDEO_HEIGHT_INT
            )
    }

    override fun onSuccess(result: Bitmap) {
        // postValue hands the bitmap to the main thread, whichever thread onSuccess runs on.
        viewModel._userAvatar.postValue(result)
    }

    override fun onCancel() {
    }

    /**
     * A failure is dropped, so _userAvatar keeps its previous value.
     */
    override fun onFail(t: Throwable) {
    }

}
