/*
 * Loads a ground list through a GroundListUseCase and passes the result to a GroundListView. The
 * use case is made once in the constructor from the repository, executor and post-execution thread
 * fetched via getInstance. ground_list sets the request and then executes. setGroundListView must
 * be called first, because every callback uses the view directly.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GroundListRequest;
import com.weldeto.app.android.rxjava.response.GroundListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GroundListUseCase;
import com.weldeto.app.android.rxjava.view.GroundListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroundListPresenter implements presenter {

    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private GroundListView groundListView;
    private final GroundListUseCase groundListUseCase;

    public GroundListPresenter() {

        this.repository = DataRepository.getInstance();
        this.threadExecutor = JobExecutor.getInstance();
        this.postExecutionThread = UIThread.getInstance();
        this.groundListUseCase = new GroundListUseCase(repository, threadExecutor, postExecutionThread);
    }


    public void setGroundListView(GroundListView groundListView) {
        this.groundListView = groundListView;
    }

    /**
     * type only rides along to GroundListSuccess; the presenter does not branch on it, and the
     * failure path does not return it.
     */
    public void ground_list(GroundListRequest groundListRequest, final int type) {

        // Setting the request before execute matters because the same use case instance serves
        // every call.
        groundListUseCase.setGroundListRequest(groundListRequest);

        groundListUseCase.execute(new Observer<GroundListResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GroundListResponse baseResponse) {

                groundListView.GroundListSuccess(baseResponse, type);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // The throwable is reduced to a message; the marker text routes to relogin, and
                // any other value, null included, goes to GroundListFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    groundListView.relogin();
                }else{
                    groundListView.GroundListFailed(error);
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
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

}
