/*
 * Loads label data through a MainPageLabelUseCase and hands it to a MainPageLabelView together
 * with an int chosen by the caller. setMainPageLabelView must run before main_page_label, because
 * every callback calls the view. The request is set on the use case and execute is started with an
 * anonymous observer. The observer either forwards the response with the same type value, or
 * converts the error to text for relogin or failure.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.MainPageLabelRequest;
import com.weldeto.app.android.rxjava.response.MainPageLabelResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.MainPageLabelUseCase;
import com.weldeto.app.android.rxjava.view.MainPageLabelView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainPageLabelPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private MainPageLabelView mainPageLabelView;

    public void setMainPageLabelView(MainPageLabelView mainPageLabelView) {
        this.mainPageLabelView = mainPageLabelView;
    }

    /**
     * Built once per presenter from the three fields above; it depends on source-order
     * initialisation, so it must stay below them.
     */
    private final MainPageLabelUseCase mainPageLabelUseCase = new MainPageLabelUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * type is final so the anonymous observer can read it. It is not given to the use case, only
     * returned to the view with the response: a call with type 2 yields
     * MainPageLabelSuccess(response, 2).
     */
    public void main_page_label(MainPageLabelRequest mainPageLabelRequest, final int type) {
        mainPageLabelUseCase.setMainPageLabelRequest(mainPageLabelRequest);
        mainPageLabelUseCase.execute(new Observer<MainPageLabelResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MainPageLabelResponse mainPageLabelResponse) {
                mainPageLabelView.MainPageLabelSuccess(mainPageLabelResponse, type);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Relogin replaces the failure callback only when the converted message is exactly
                // 未登录; a null message goes to MainPageLabelFailed.
                if("未登录".equals(error)){
                    mainPageLabelView.relogin();
                }else {
                    mainPageLabelView.MainPageLabelFailed(error);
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
