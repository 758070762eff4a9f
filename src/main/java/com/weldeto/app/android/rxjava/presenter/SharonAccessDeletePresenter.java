/*
 * Deletes a sharon access entry. The DeleteSharonAccessRequest is put on the delete use case and
 * execute runs it. The Observer then passes the BaseResponse to SharonAccessDeleteSuccess, or
 * turns an error into relogin or SharonAccessDeleteFailed. No progress calls are made. The view
 * set through setSharonAccessDeleteView must exist before sharon_access_delete runs.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DeleteSharonAccessRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonDeleteAccessUseCase;
import com.weldeto.app.android.rxjava.view.SharonAccessDeleteView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SharonAccessDeletePresenter implements presenter {

    private SharonAccessDeleteView sharonAccessDeleteView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Constructed after the three dependency fields in declaration order, so it receives their
     * instances rather than null.
     */
    private final SharonDeleteAccessUseCase sharonDeleteAccessUseCase = new SharonDeleteAccessUseCase(repository, threadExecutor, postExecutionThread);

    public void setSharonAccessDeleteView(SharonAccessDeleteView sharonAccessDeleteView) {
        this.sharonAccessDeleteView = sharonAccessDeleteView;
    }

    public void sharon_access_delete(DeleteSharonAccessRequest deleteSharonAccessRequest) {

        // Stored first because execute takes no request argument.
        sharonDeleteAccessUseCase.setDeleteSharonAccessRequest(deleteSharonAccessRequest);

        sharonDeleteAccessUseCase.execute(new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Only onNext reports success. onComplete is empty, so a stream that completes
                // without emitting a value reaches no view callback.
                sharonAccessDeleteView.SharonAccessDeleteSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // An exact match with the fixed marker calls relogin() and skips the failure
                // callback. Other messages are passed to SharonAccessDeleteFailed as they are.
                if ("未登录".equals(error)) {
                    sharonAccessDeleteView.relogin();
                }else {
                    sharonAccessDeleteView.SharonAccessDeleteFailed(error);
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
