/*
 * Two enums pair an Int code with a Chinese label for live rooms; only ACCESS can map a code back
 * to its constant.
 */
package com.weldeto.app.android.constant

class LiveRoomConstant {
    //推流拉流类型
    enum class TYPE(val value: Int, val label: String) {
        INIT(0,"初始化"),
        LIVE_HOST(1,"直播-主播"),
        LIVE_CONNECT(2,"直播-连麦"),
        WATCH(3,"观看"),
    }

    //直播权限
    enum class ACCESS(val value: Int, val label: String) {
        PUBLIC(1, "公开"),
        SEMI_PUBLIC(2, "半公开"),
        PRIVATE(3, "私密"),
        UNKNOWN(-1, "未知");

        companion object {
            /**
             * Scans the constants in declaration order and returns the first match; any other
             * code, such as 0 or 4, yields UNKNOWN rather than null.
             */
            fun find(value: Int): ACCESS {
                values().forEach {
                    if (it.value == value) return it
                }
                return UNKNOWN
            }
        }
    }
}
