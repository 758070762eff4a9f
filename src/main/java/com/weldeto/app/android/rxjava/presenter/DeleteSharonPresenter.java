/*
 * Sends a delete request through a use case and reports the outcome to a view, carrying the
 * caller's list position, and in the overload also a child position, through to the success
 * callback. Each call hands the request to the single use-case instance and then executes it with
 * an anonymous observer. onNext forwards the response with the positions. onError turns the
 * throwable into a message and either asks the view to log in again or reports the failure. The
 * view must be set before any result arrives, because both callbacks dereference it.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DeleteSharonRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.DeleteSharonUseCase;
import com.weldeto.app.android.rxjava.view.DeleteSharonView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeleteSharonPresenter implements presenter {
    /**
     * These singletons are passed to the use-case constructor below. Field initializers run in
     * declaration order, so they must stay above that field or the use case would receive nulls.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private DeleteSharonView deleteSharonView;

    private final DeleteSharonUseCase deleteSharonUseCase = new DeleteSharonUseCase(repository, threadExecutor, postExecutionThread);


    /**
     * 定义如何加载Data的消息界面
     */
    public void setDeleteSharonView(DeleteSharonView deleteSharonView) {
        this.deleteSharonView = deleteSharonView;
    }

    /**
     * 加载用例
     */
    public void delete_sharon(DeleteSharonRequest deleteSharonRequest, final int position) {
        // The request is handed over before execute, so the use case runs with this call's
        // request.
        deleteSharonUseCase.setSharon_id(deleteSharonRequest);
        deleteSharonUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // position is a final parameter so the anonymous observer can capture it, letting
                // the view match the response to, for example, row 3.
                deleteSharonView.DeleteSharonSuccess(baseResponse, position);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // ErrorUtils maps the throwable to a message. If it equals the not-logged-in text
                // the view is sent to login; otherwise it gets the failure message. The if/else
                // means exactly one of the two fires.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    deleteSharonView.relogin();
                } else {
                    deleteSharonView.DeleteSharonFailed(error);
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

    /**
     * Same flow as the two-argument overload, but it also captures childPos so the view can
     * identify a nested item, for example row 2, child 0. The error path receives neither
     * position.
     */
    public void delete_sharon(DeleteSharonRequest deleteSharonRequest, final int position, final int childPos) {
        deleteSharonUseCase.setSharon_id(deleteSharonRequest);
        deleteSharonUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                deleteSharonView.DeleteSharonSuccess(baseResponse, position, childPos);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    deleteSharonView.relogin();
                } else {
                    deleteSharonView.DeleteSharonFailed(error);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
