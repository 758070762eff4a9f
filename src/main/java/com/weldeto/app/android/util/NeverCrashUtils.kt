/*
 * register installs one process-wide default handler; the setters return this for chaining, and
 * because the handler reads the two callbacks and debugMode at each exception, they may be set
 * before or after register.
 */
package com.weldeto.app.android.util

import android.app.Application
import android.os.Looper

import timber.log.Timber

/**
 * 未捕获异常处理：主线程的异常交给 mainCrashHandler，主线程消息循环继续运行；
 * 其他线程的异常交给 uncaughtCrashHandler，进程不退出。调试模式下异常还会打印出来。
 */
class NeverCrashUtils private constructor() {

    fun interface MainCrashHandler {
        fun mainException(t: Thread, e: Throwable)
    }

    fun interface UncaughtCrashHandler {
        fun uncaughtException(t: Thread, e: Throwable)
    }

    private var debugMode = false
    private var mainCrashHandler: MainCrashHandler? = null
    private var uncaughtCrashHandler: UncaughtCrashHandler? = null

    fun setDebugMode(debugMode: Boolean): NeverCrashUtils {
        this.debugMode = debugMode
        return this
    }

    fun setMainCrashHandler(handler: MainCrashHandler): NeverCrashUtils {
        mainCrashHandler = handler
        return this
    }

    fun setUncaughtCrashHandler(handler: UncaughtCrashHandler): NeverCrashUtils {
        uncaughtCrashHandler = handler
        return this
    }

    fun register(application: Application) {
        val mainThread = application.mainLooper.thread
        // Replaces whatever default handler was set before; the old one is not kept or called.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (t !== mainThread) {
                if (debugMode) Timber.e(e, "未捕获异常, 线程: %s", t.name)
                uncaughtCrashHandler?.uncaughtException(t, e)
                return@setDefaultUncaughtExceptionHandler
            }
            // 协程等在运行中的消息循环里直接上报的异常：循环没有结束，交给 mainCrashHandler 即可
            if (Thread.currentThread().stackTrace.none { it.methodName == "dispatchUncaughtException" }) {
                // Reached when no dispatchUncaughtException frame is on the stack: the runtime
                // calls the handler through that method only when a thread dies, so its absence
                // means a direct call while the loop runs.
                if (debugMode) Timber.e(e, "主线程异常")
                mainCrashHandler?.mainException(t, e)
                return@setDefaultUncaughtExceptionHandler
            }
            // 主线程的消息循环因异常结束：交给 mainCrashHandler 后重新进入循环，之后的异常也在这里接住
            var error: Throwable = e
            // Never exits: each throwable escaping Looper.loop is reported and the loop
            // re-entered, so the main thread keeps serving messages and this handler call never
            // returns.
            while (true) {
                if (debugMode) Timber.e(error, "主线程异常")
                mainCrashHandler?.mainException(t, error)
                try {
                    Looper.loop()
                } catch (next: Throwable) {
                    error = next
                }
            }
        }
    }

    companion object {
        /**
         * lazy is synchronized by default, so one instance is shared.
         */
        private val utils by lazy { NeverCrashUtils() }

        fun getInstance(): NeverCrashUtils = utils
    }
}
