/*
 * Fetches the square label list through a single use case and passes the response, or a mapped
 * error message, to a SquareLabelListView. The use case is built once in the constructor from the
 * shared repository and executor singletons. The view must be set with setSquareLabelListView
 * before square_label_list is called, because the callbacks use it with no null check.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.SquareLabelListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SquareLabelListUseCase;
import com.weldeto.app.android.rxjava.view.SquareLabelListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 广场标签列表
 */

public class SquareLabelListPresenter implements  presenter{

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Read by the observer only when a callback fires, so it has to be non-null by the time a
     * result or error arrives.
     */
    private SquareLabelListView squareLabelListView;
    private final SquareLabelListUseCase squareLabelListUseCase;
    public SquareLabelListPresenter() {
        squareLabelListUseCase = new SquareLabelListUseCase(repository,threadExecutor,postExecutionThread);
    }

    public void setSquareLabelListView(SquareLabelListView squareLabelListView){
        this.squareLabelListView = squareLabelListView;
    }
    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {
    }



    /**
     * Takes no request: the use case runs as it is, so each call repeats the same fetch with a
     * fresh observer.
     */
    public void square_label_list(){
        squareLabelListUseCase.execute(new Observer<SquareLabelListResponse>() {
            // The Disposable is dropped and onDestroy below is empty, so nothing here cancels the
            // fetch.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SquareLabelListResponse baseResponse) {
                squareLabelListView.SquareLabelListSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A message equal to "未登录" leads only to relogin; any other message, null included
                // since the literal is on the left, goes to SquareLabelListFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    squareLabelListView.relogin();
                } else {
                    squareLabelListView.SquareLabelListFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {

    }

}
