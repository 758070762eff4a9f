/*
 * Fetches translation info through a SharonTranslateInfoUseCase and reports it to a
 * SharonTranslateInfoView along with the sharon id from the request. sharon_translate_info sets
 * the request on the shared use case and executes it. The observer passes each response with that
 * id to the view, or maps an error to relogin or a failure message. setSharonTranslateInfoView
 * must come first, since the callbacks use the view.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.SharonTranslateInfoRequest;
import com.weldeto.app.android.rxjava.response.SharonTranslateInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonTranslateInfoUseCase;
import com.weldeto.app.android.rxjava.view.SharonTranslateInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SharonTranslateInfoPresenter implements presenter {

    private SharonTranslateInfoView sharonTranslateInfoView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final SharonTranslateInfoUseCase sharonTranslateInfoUseCase = new SharonTranslateInfoUseCase(repository,threadExecutor,postExecutionThread);

    public void setSharonTranslateInfoView(SharonTranslateInfoView sharonTranslateInfoView) {
        this.sharonTranslateInfoView = sharonTranslateInfoView;
    }

    /**
     * The request is final so the observer can read it later; the observer holds the same object
     * reference rather than a snapshot.
     */
    public void sharon_translate_info(final SharonTranslateInfoRequest sharonTranslateInfoRequest) {
        // Set on the single final use case before execute; a second call replaces this request on
        // that instance.
        sharonTranslateInfoUseCase.setSharonTranslateInfoRequest(sharonTranslateInfoRequest);
        sharonTranslateInfoUseCase.execute(new Observer<SharonTranslateInfoResponse>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(SharonTranslateInfoResponse sharonTranslateInfoResponse) {
                                            // getSharonId is read when the response arrives, not
                                            // when the call is made, so the id reported is
                                            // whatever the request holds at that moment.
                                            sharonTranslateInfoView.SharonTranslateInfoSuccess(sharonTranslateInfoResponse,sharonTranslateInfoRequest.getSharonId());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            String msg = ErrorUtils.timeout_exception(e);
                                            // A null message does not match the marker and reaches
                                            // SharonTranslateInfoFailed; only the exact text sends
                                            // the view to relogin.
                                            if ("未登录".equals(msg)){
                                                sharonTranslateInfoView.relogin();
                                            }else {
                                                sharonTranslateInfoView.SharonTranslateInfoFailed(msg);
                                            }
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    }
        );
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

}
