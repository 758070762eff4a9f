/*
 * Adds a sharon access entry. The AddSharonAccessRequest is stored on the add-access use case, and
 * execute runs it with an Observer. The view then gets SharonAccessAddSuccess with the
 * BaseResponse or, on error, either a relogin call or a failure message. No progress indicator is
 * involved. setSharonAccessAddView must be called first, because both callbacks use the view.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.AddSharonAccessRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonAddAccessUseCase;
import com.weldeto.app.android.rxjava.view.SharonAccessAddView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SharonAccessAddPresenter implements presenter {

    private SharonAccessAddView sharonAccessAddView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Field initialization runs top to bottom, so the dependencies passed here are already
     * assigned.
     */
    private final SharonAddAccessUseCase sharonAddAccessUseCase = new SharonAddAccessUseCase(repository, threadExecutor, postExecutionThread);

    public void setSharonAccessAddView(SharonAccessAddView sharonAccessAddView) {
        this.sharonAccessAddView = sharonAccessAddView;
    }

    public void sharon_access_add(AddSharonAccessRequest addSharonAccessRequest) {

        // Must come before execute, which is given only the observer.
        sharonAddAccessUseCase.setAddSharonAccessRequest(addSharonAccessRequest);

        sharonAddAccessUseCase.execute(new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                sharonAccessAddView.SharonAccessAddSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // ErrorUtils.timeout_exception turns the Throwable into text. The fixed marker
                // selects relogin(), and any other text selects SharonAccessAddFailed with that
                // same text.
                if ("未登录".equals(error)) {
                    sharonAccessAddView.relogin();
                }else {
                    sharonAccessAddView.SharonAccessAddFailed(error);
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
