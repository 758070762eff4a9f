/*
 * Runs the online-space selection. The request is stored on the selection use case, which is then
 * executed with an Observer that forwards the SelectOnlineSpaceRespone to the view or maps an
 * error to a message. Only the error path touches the progress indicator, calling hideProgress
 * after reporting. setSelectOnlineSpaceView must be called before selectOnline.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SelectOnlineSpaceRequst;
import com.weldeto.app.android.rxjava.response.SelectOnlineSpaceRespone;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SelectOnlineSpaceCase;
import com.weldeto.app.android.rxjava.view.SelectOnlineSpaceView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectOnlineSpacePresenter implements presenter {

    private SelectOnlineSpaceView view;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Built from the three fields above, which are set first because field initializers run in
     * declaration order.
     */
    private SelectOnlineSpaceCase selectOnlineSpaceCase =new SelectOnlineSpaceCase(repository, threadExecutor, postExecutionThread);

    public void setSelectOnlineSpaceView(SelectOnlineSpaceView view) {
        this.view = view;
    }

    public void selectOnline(SelectOnlineSpaceRequst requst) {

        // execute receives only the observer, so the request has to be on the use case beforehand.
        selectOnlineSpaceCase.setRequst(requst);

        selectOnlineSpaceCase.execute(new Observer<SelectOnlineSpaceRespone>() {



            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SelectOnlineSpaceRespone o) {
                view.SelectOnlineSpaceSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // When the message is the fixed marker the view gets relogin(), otherwise
                // SelectOnlineSpaceFailed(error); hideProgress() follows in both cases.
                if ("未登录".equals(error)) {
                    view.relogin();
                }else {
                    view.SelectOnlineSpaceFailed(error);
                }
                view.hideProgress();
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
