/*
 * Loads a fans list and passes it to a GetUserFansListView together with a caller-chosen type. One
 * overload takes a user id. The other passes an empty string as the user id and otherwise behaves
 * the same. Both put their arguments on the one shared use case before running it. Both send
 * errors either to relogin or to GetUserFansListFailed.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetUserFansListRequest;
import com.weldeto.app.android.rxjava.response.GetUserFansListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetUserFansListUseCase;
import com.weldeto.app.android.rxjava.view.GetUserFansListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetUserFansListPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();


    /**
     * Must be set before either get_user_fans_list overload runs, since their callbacks
     * dereference it without a null check.
     */
    private GetUserFansListView getUserFansListView;
    /**
     * Both overloads share this single instance, so each call overwrites the request and user id
     * set by the other.
     */
    private final GetUserFansListUseCase getUserFansListUseCase;

    public GetUserFansListPresenter() {
        this.getUserFansListUseCase = new GetUserFansListUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setGetUserFansListView(GetUserFansListView getUserFansListView) {
        this.getUserFansListView = getUserFansListView;
    }

    /**
     * The request and user id are set before execute so this run uses them; type is final for
     * capture and only echoed back on success.
     */
    public void get_user_fans_list(GetUserFansListRequest getUserFansListRequest, String userId, final int type) {
        getUserFansListUseCase.setGetUserFansListRequest(getUserFansListRequest, userId);
        getUserFansListUseCase.execute(new Observer<GetUserFansListResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // ErrorUtils reduces the throwable to a string, and the constant-first equals
                // below keeps a null result on the failure path.
                String error = ErrorUtils.timeout_exception(e);
                // An exact 未登录 (not logged in) match goes to relogin instead of the failure
                // callback.
                if ("未登录".equals(error)) {
                    getUserFansListView.relogin();
                } else {
                    getUserFansListView.GetUserFansListFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull GetUserFansListResponse baseResponse) {
                getUserFansListView.GetUserFansListSuccess(baseResponse, type);
            }
        });
    }

    /**
     * Same as the three-argument overload, except the user id passed to the use case is an empty
     * string rather than a caller value.
     */
    public void get_user_fans_list(GetUserFansListRequest getUserFansListRequest, final int type) {
        // The empty string is passed where the other overload passes the caller's userId; the
        // request object is otherwise handled the same way.
        getUserFansListUseCase.setGetUserFansListRequest(getUserFansListRequest, "");
        getUserFansListUseCase.execute(new Observer<GetUserFansListResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The relogin routing matches the other overload, so both report the not-logged-in
                // case through the same view method.
                if ("未登录".equals(error)) {
                    getUserFansListView.relogin();
                } else {
                    getUserFansListView.GetUserFansListFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull GetUserFansListResponse baseResponse) {
                // The success callback is the same one the other overload uses, so the view cannot
                // tell from this call which overload ran, other than through type.
                getUserFansListView.GetUserFansListSuccess(baseResponse, type);
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }
}
