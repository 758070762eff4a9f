/*
 * Loads the label list through a SharonLabelsUseCase and passes it to a SharonLabelsView.
 * sharon_labels takes no input and sets nothing on the use case before executing it. Each response
 * goes to SharonLabelsSuccess, and each error goes to relogin or SharonLabelsFailed. The view must
 * be set first, since only the callbacks read it.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.SharonLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonLabelsUseCase;
import com.weldeto.app.android.rxjava.view.SharonLabelsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SharonLabelsPresenter implements presenter {

    private SharonLabelsView sharonLabelsView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Created once per presenter from the repository and executors initialized just above, in
     * declaration order.
     */
    private final SharonLabelsUseCase sharonLabelsUseCase = new SharonLabelsUseCase(repository,threadExecutor,postExecutionThread);

    public void setSharonLabelsView(SharonLabelsView sharonLabelsView) {
        this.sharonLabelsView = sharonLabelsView;
    }

    public void sharon_labels() {
        // No request is passed or set here; the presenter executes the use case as constructed.
        sharonLabelsUseCase.execute(new Observer<SharonLabelsResponse>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(SharonLabelsResponse sharonLabelsResponse) {
                                            sharonLabelsView.SharonLabelsSuccess(sharonLabelsResponse);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            String msg = ErrorUtils.timeout_exception(e);
                                            // The literal is the receiver, so a null message
                                            // cannot throw and is forwarded to SharonLabelsFailed;
                                            // only the exact marker sends the view to relogin.
                                            if ("未登录".equals(msg)){
                                                sharonLabelsView.relogin();
                                            }else {
                                                sharonLabelsView.SharonLabelsFailed(msg);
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

    /**
     * Does nothing: the view reference is not cleared, so callbacks still reach the view that was
     * set.
     */
    @Override
    public void onDestroy() {

    }

}
