/*
 * Serves as a test screen that binds a MainViewModel to the fragment_main layout and opens other
 * screens from button taps. When the view model's loginFinished value turns true, login() signs in
 * through MainApplication.im and opens LiveRoomActivity with the live id and an owner flag, unless
 * a LiveRoomActivity is already in the stack. Two buttons fetch login info for the typed token
 * through LoginApi, save it as a UserInfo via the DAO, sign in to IM and open MessageActivity or
 * PrivateChatActivity. The remaining buttons show a reward popup or start a Flutter screen.
 */
package com.weldeto.app.android.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.activity.LiveRoomActivity
import com.weldeto.app.android.activity.MainActivity
import com.weldeto.app.android.activity.MessageActivity
import com.weldeto.app.android.activity.PrivateChatActivity
import com.weldeto.app.android.customInterface.EditTextInterface
import com.weldeto.app.android.database.LocalDatabase
import com.weldeto.app.android.database.LocalDatabaseDao
import com.weldeto.app.android.database.entity.UserInfo
import com.weldeto.app.android.databinding.FragmentMainBinding
import com.weldeto.app.android.fragment.liveRoom.reward.pop.PopLiveRewardReceiveView
import com.weldeto.app.android.network.LoginApi
import io.flutter.embedding.android.FlutterActivity
import kotlinx.coroutines.launch
import timber.log.Timber

class MainFragment : Fragment(), EditTextInterface {
  /**
   * Set in onCreateView before the loginFinished observer is registered, so login() can read it.
   */
  private lateinit var viewModel: MainViewModel
  lateinit var binding: FragmentMainBinding
  /**
   * Taken from the LocalDatabase singleton in onCreateView; both login buttons write the fetched
   * UserInfo through it.
   */
  lateinit var database: LocalDatabaseDao

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_main,
      container,
      false
    )
    // requireNotNull throws if the fragment has no activity, so this must run while attached.
    val activity = requireNotNull(this.activity)
    val application = activity.application
    database = LocalDatabase.getInstance(application).getLocalDatabaseDao()

    val viewModelFactory = MainViewModelFactory(database, application)
    // Scoped to this fragment, so the provider returns the same MainViewModel across configuration
    // changes; the factory hands it the DAO and application.
    val model = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)

    // Using the view's lifecycle stops binding updates once the view is destroyed, even if the
    // fragment itself lives on.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = model
    viewModel = model

    // Only a true value starts login(); false values are ignored.
    model.loginFinished.observe(viewLifecycleOwner, {
      if (it) {
        login()
      }
    })

    binding.mtv1.setText("是空间萨克静安寺的开讲啦看数据库拉德斯基打卡时1234578")
    binding.mtv2.setText("是空间萨克静安寺的开讲啦看数据库拉德斯基打卡时时间拉倒昆山接客啦的数据库打赏记录科维奇")
    binding.mtv2.setSelected(true)

    binding.buttonTest.setOnClickListener {
      val view = PopLiveRewardReceiveView(requireContext())
      view.setIsFullScreen(false)
      view.showNow()
    }

    binding.buttonTest2.setOnClickListener {
      // Each tap builds an intent that starts MainActivity on a new Flutter engine instead of a
      // cached one.
      ActivityUtils.startActivity(
        FlutterActivity.NewEngineIntentBuilder(MainActivity::class.java).build(requireContext())
      )
    }

    binding.buttonTest4.setOnClickListener {
      // The token is read once at tap time; later edits do not change this request.
      val token: String = binding.editToken.text.toString()
      lifecycleScope.launch {
        // Any exception from the request is logged and ends the coroutine, so nothing is saved and
        // IM is not signed in.
        val response = try {
          LoginApi.retrofitService.getInfoLogin(token)
        } catch (e: Exception) {
          Timber.e(e)
          return@launch
        }
        // A nonzero code skips saving the user and the IM login below.
        if (response.code == 0) {
          // A zero code is expected to carry data; if data is null, the !! throws inside the
          // coroutine.
          val data = response.data!!
          val userId = data.info.id
          val nickname = data.info.name
          val avatarUrl = data.info.avatarUrl
          val tlsSign = data.tlsSign
          val email = data.info.email
          val isCoach = data.isCoach
          // isVerified comes from checkIsPublic() rather than a plain field.
          val isVerified = data.checkIsPublic()
          val hasSport = data.hasGenre
          val bindApple = data.bindApple
          val bindWechat = data.bindWechat

          val loginData = UserInfo(token, userId, nickname, avatarUrl, tlsSign, email, isCoach, isVerified, hasSport, bindApple, bindWechat)
          database.setOne(loginData)
        }

        if (response.code != 0) return@launch
        val v2TIMManager = MainApplication.im
        v2TIMManager.login(object : V2TIMCallback {
          override fun onSuccess() {
            val args = Bundle()
            // The user id passed on is whatever is typed in etUserId when IM succeeds, not the id
            // from the response.
            args.putString("userId", binding.etUserId.text.toString())
            ActivityUtils.startActivity(args, MessageActivity::class.java)
          }

          override fun onError(code: Int, desc: String?) {
          }
        })
      }
    }

    // Runs the same fetch, save and IM sign-in as buttonTest4; only the opened activity differs.
    binding.buttonTest3.setOnClickListener {
      val token: String = binding.editToken.text.toString()
      lifecycleScope.launch {
        val response = try {
          LoginApi.retrofitService.getInfoLogin(token)
        } catch (e: Exception) {
          Timber.e(e)
          return@launch
        }
        if (response.code == 0) {
          val data = response.data!!
          val userId = data.info.id
          val nickname = data.info.name
          val avatarUrl = data.info.avatarUrl
          val tlsSign = data.tlsSign
          val email = data.info.email
          val isCoach = data.isCoach
          val isVerified = data.checkIsPublic()
          val hasSport = data.hasGenre
          val bindApple = data.bindApple
          val bindWechat = data.bindWechat

          val loginData = UserInfo(token, userId, nickname, avatarUrl, tlsSign, email, isCoach, isVerified, hasSport, bindApple, bindWechat)
          database.setOne(loginData)
        }

        if (response.code != 0) return@launch
        val v2TIMManager = MainApplication.im
        v2TIMManager.login(object : V2TIMCallback {
          override fun onSuccess() {
            val args = Bundle()
            args.putString("userId", binding.etUserId.text.toString())
            ActivityUtils.startActivity(args, PrivateChatActivity::class.java)
          }

          override fun onError(code: Int, desc: String?) {
          }
        })
      }
    }

    return binding.root
  }

  private fun login() {
    // Blocks a second live room: with one already in the stack, a toast is shown and no IM login
    // is attempted.
    if (ActivityUtils.isActivityExistsInStack(LiveRoomActivity::class.java)) {
      MainApplication.toast.setText(getString(R.string.live_room_multi))
      MainApplication.toast.show()
      return
    }
    val v2TIMManager = MainApplication.im
    v2TIMManager.login(object : V2TIMCallback {
      override fun onSuccess() {
        // The login status is reset on both success and error.
        viewModel.resetLoginStatus()
        hideSoftInput(binding.editLiveId)
        val args = Bundle()
        // liveId and token must be non-null here, or !! throws inside the callback.
        args.putString("liveId", viewModel.liveId.value!!)
        // isOwner is true only when the token equals "TEST-1" exactly; "test-1" gives false
        // because == compares case-sensitively.
        args.putBoolean("isOwner", "TEST-1" == viewModel.token.value!!)
        ActivityUtils.startActivity(args, LiveRoomActivity::class.java)
      }

      override fun onError(code: Int, desc: String?) {
        viewModel.resetLoginStatus()
        Timber.d("IM登录失败 %d, %s", code, desc)
        // requireContext throws if the fragment is detached by the time this callback arrives.
        Toast.makeText(requireContext(), "IM登录失败", Toast.LENGTH_LONG).show()
      }
    })
  }
}
