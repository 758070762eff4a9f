/*
 * Keeps the login screen's state: token and liveId hold the user's input, while isLogin,
 * loginFinished and info report progress. On creation it sets defaults and loads any stored token
 * and test room id from the DAO. onLoginClick checks both inputs, saves the room id and starts
 * getLoginInfo. getLoginInfo sets isLogin, calls the login API with the token, and stores a
 * UserInfo built from the reply. It then publishes the reply through info and loginFinished, while
 * a nonzero code or an exception resets both flags.
 */
package com.weldeto.app.android.fragment.main

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.database.LocalDatabaseDao
import com.weldeto.app.android.database.entity.UserInfo
import com.weldeto.app.android.network.LoginApi
import com.weldeto.app.android.vo.LoginVo
import com.weldeto.app.android.vo.ReturnVo

import kotlinx.coroutines.launch

import timber.log.Timber

class MainViewModel(val database: LocalDatabaseDao, application: Application) : ViewModel() {

    var token: MutableLiveData<String> = MutableLiveData()
    var liveId: MutableLiveData<String> = MutableLiveData()

    private val _isLogin = MutableLiveData<Boolean>()
    val isLogin: LiveData<Boolean>
        get() = _isLogin

   private val _loginFinished = MutableLiveData<Boolean>()
    val loginFinished: LiveData<Boolean>
        get() = _loginFinished

    private val _info = MutableLiveData<LoginVo>()

    val info: LiveData<LoginVo>
        get() = _info

    init {
        _isLogin.value = false
        _loginFinished.value = false
        token.value = ""
        // This room id stays only if readToken finds no stored test room id.
        liveId.value = "82aee4e50182b04a6103ff80808103cd"
        readToken()
    }

    /**
     * 读取数据库的token数据.
     */
    private fun readToken(){
        // The LiveData setters run on the main thread, because viewModelScope uses the main
        // dispatcher. The reads are cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            // 读取token
            val user = database.findUser()
            if (user != null) {
                token.value = user.token
            }
            // 读取测试房间号
            val test = database.findTest()
            if (test != null) {
                liveId.value = test.liveId
            }
        }
    }

    /**
     * 点击登录.
     */
    fun onLoginClick() {
        // Blank counts as missing, so a token or room id of only spaces shows the toast and sends
        // no request.
        if (token.value.isNullOrBlank() || liveId.value.isNullOrBlank()) {
            MainApplication.toast.setText("请输入token和房间号")
            MainApplication.toast.show()
        } else {
            // This save runs in its own coroutine, and the login request does not wait for it.
            viewModelScope.launch {
                // 临时存起房间号的数据
                database.setTestLiveId(liveId.value!!)
            }
            getLoginInfo()
        }
    }

    fun resetLoginStatus(){
        _isLogin.value = false
        _loginFinished.value = false
    }

    /**
     * 获得登录信息.
     */
    private fun getLoginInfo() {
        viewModelScope.launch {
            try {
                _isLogin.value = true
                val getInfoDeferred = LoginApi.retrofitService.getInfoLogin(token.value!!)
                val result: ReturnVo<LoginVo> = getInfoDeferred
                // Only code 0 counts as success. Any other code resets the flags and leaves the
                // database and info unchanged.
                if (result.code == 0) {
                    val userInfo = UserInfo(
                        token.value!!,
                        result.data!!.info.id,
                        result.data!!.info.name,
                        result.data!!.info.avatarUrl,
                        result.data!!.tlsSign,
                        result.data!!.info.email,
                        result.data!!.isCoach,
                        result.data!!.checkIsPublic(),
                        result.data!!.hasGenre,
                        result.data!!.bindApple,
                        result.data!!.bindWechat
                    )
                    // 把用户信息更新到数据库
                    database.setOne(userInfo)
                    // info is set before loginFinished, so an observer reacting to true can
                    // already read the data.
                    _info.value = result.data!!
                    _loginFinished.value = true
                } else {
                    resetLoginStatus()
                }
            } catch (e: Exception) {
                Timber.e("获得登录信息出错: %s", e.message)
                e.printStackTrace()
                resetLoginStatus()
            }
        }
    }

}
