/*
 * Loads reward payment information through a SharonRewardPayInfoUseCase and shows it on a
 * SharonRewardPayInfoView, with a progress indicator around the request. sharon_reward_pay_info
 * shows progress and executes the shared use case with no request set. The observer delivers the
 * response on success, or a relogin or failure on error, and hides progress afterwards in each of
 * those cases.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.SharonRewardPayInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SharonRewardPayInfoUseCase;
import com.weldeto.app.android.rxjava.view.SharonRewardPayInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SharonRewardPayInfoPresenter implements presenter {

    private SharonRewardPayInfoView sharonRewardPayInfoView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final SharonRewardPayInfoUseCase sharonRewardPayInfoUseCase = new SharonRewardPayInfoUseCase(repository,threadExecutor,postExecutionThread);

    public void setSharonRewardPayInfoView(SharonRewardPayInfoView sharonRewardPayInfoView) {
        this.sharonRewardPayInfoView = sharonRewardPayInfoView;
    }

    public void sharon_reward_pay_info() {
        // Called before execute and outside any callback, so a view must already be set or this
        // throws before the request starts.
        sharonRewardPayInfoView.showProgress();
        sharonRewardPayInfoUseCase.execute(new Observer<SharonRewardPayInfoResponse>() {
                                          // The Disposable is ignored, so the request cannot be
                                          // cancelled from this presenter.
                                          @Override
                                          public void onSubscribe(Disposable d) {

                                          }

                                          // The parameter is named baseResponse but holds a
                                          // SharonRewardPayInfoResponse, which is passed to the
                                          // view as is.
                                          @Override
                                          public void onNext(SharonRewardPayInfoResponse baseResponse) {
                                              sharonRewardPayInfoView.SharonRewardPayInfoSuccess(baseResponse);
                                              sharonRewardPayInfoView.hideProgress();
                                          }

                                          @Override
                                          public void onError(Throwable e) {
                                              e.printStackTrace();
                                              String msg = ErrorUtils.timeout_exception(e);
                                              // For example, if the mapped message is null, equals
                                              // returns false and SharonRewardPayInfoFailed
                                              // receives null; relogin follows only an exact
                                              // match.
                                              if ("未登录".equals(msg)){
                                                  sharonRewardPayInfoView.relogin();
                                              }else {
                                                  sharonRewardPayInfoView.SharonRewardPayInfoFailed(msg);
                                              }
                                              // Runs after either branch, so the indicator is
                                              // cleared whether the view was sent to relogin or
                                              // shown a failure.
                                              sharonRewardPayInfoView.hideProgress();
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
