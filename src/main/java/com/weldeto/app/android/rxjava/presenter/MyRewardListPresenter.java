/*
 * Loads the reward list and reports it to a MyRewardListView. my_reward_list sets the request on
 * one use case, which is built once from the repository, job executor and UI-thread singletons,
 * and then executes it. The response goes to MyRewardListSuccess. Errors are reduced by ErrorUtils
 * to a string, and one fixed marker routes to relogin.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.MyRewardListRequest;
import com.weldeto.app.android.rxjava.response.MyRewardListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.MyRewardListUseCase;
import com.weldeto.app.android.rxjava.view.MyRewardListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyRewardListPresenter implements presenter {

    /**
     * Must be set through setMyRewardListView before my_reward_list runs, or the first callback
     * throws NullPointerException.
     */
    private MyRewardListView myRewardListView;

    public void setMyRewardListView(MyRewardListView myRewardListView) {
        this.myRewardListView = myRewardListView;
    }

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Created once per presenter, so every call to my_reward_list reuses this instance with
     * whichever request was set on it last.
     */
    private final MyRewardListUseCase myRewardListUseCase = new MyRewardListUseCase(repository,threadExecutor,postExecutionThread);

    public void my_reward_list(MyRewardListRequest myRewardListRequest) {
        // The request is handed over before execute is called; keep that order when adding steps.
        myRewardListUseCase.setMyRewardListRequest(myRewardListRequest);
        myRewardListUseCase.execute(new Observer<MyRewardListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyRewardListResponse myRewardListResponse) {
                myRewardListView.MyRewardListSuccess(myRewardListResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String s = ErrorUtils.timeout_exception(e);
                // Comparing from the literal keeps a null result safe: it falls to
                // MyRewardListFailed. Only an exact match with the marker string triggers relogin.
                if ("未登录".equals(s)) {
                    myRewardListView.relogin();
                } else {
                    myRewardListView.MyRewardListFailed(s);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
