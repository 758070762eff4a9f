/*
 * Loads studio data for a MyStudioView. Unlike the other presenters here, my_studio passes no
 * request and simply runs a use case built from the repository, job executor and UI-thread
 * singletons. A response goes to MyStudioSuccess. An error goes through
 * ErrorUtils.timeout_exception and ends in either relogin or MyStudioFailed.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.MyStudioResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.MyStudioUseCase;
import com.weldeto.app.android.rxjava.view.MyStudioView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyStudioPresenter implements presenter {

    /**
     * Null until setMyStudioView is called, and both callbacks dereference it.
     */
    private MyStudioView myStudioView;

    public void setMyStudioView(MyStudioView myStudioView) {
        this.myStudioView = myStudioView;
    }

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final MyStudioUseCase myStudioUseCase = new MyStudioUseCase(repository,threadExecutor,postExecutionThread);

    /**
     * No input is set here, so the use case runs only with what it received in its constructor.
     */
    public void my_studio() {
        myStudioUseCase.execute(new Observer<MyStudioResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyStudioResponse myStudioResponse) {
                myStudioView.MyStudioSuccess(myStudioResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String s = ErrorUtils.timeout_exception(e);
                // Any string other than the marker, including null, goes to MyStudioFailed
                // unchanged.
                if ("未登录".equals(s)) {
                    myStudioView.relogin();
                } else {
                    myStudioView.MyStudioFailed(s);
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
