/*
 * Fetches payment information and reports it to one of two views, chosen by which get_pay_info
 * overload is called. Both overloads share one use case and set the request on it. Each shows
 * progress on its own view, then on success passes the response, values read from the request and
 * the caller's flags back to that view. Errors become relogin or GetPayInfoFailed, and progress is
 * hidden either way. Each overload needs its view set beforehand: the three-argument one uses
 * getPayInfoView, the four-argument one getPayInfosView.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetPayInfoRequest;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.response.ReleaseChatSharonResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetPayInfoUseCase;
import com.weldeto.app.android.rxjava.view.GetPayInfoView;
import com.weldeto.app.android.rxjava.view.GetPayInfosView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetPayInfoPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Only the three-argument get_pay_info uses this view.
     */
    private GetPayInfoView getPayInfoView;

    /**
     * Only the overload taking a ReleaseChatSharonResponse uses this view. It is set
     * independently, so either view may stay null if its overload is never called.
     */
    private GetPayInfosView getPayInfosView;

    /**
     * Both overloads share this use case, so a call of one replaces the request stored by the
     * other. It is built after the fields above, which declaration order guarantees.
     */
    private final GetPayInfoUseCase getPayInfoUseCase = new GetPayInfoUseCase(repository, threadExecutor, postExecutionThread);

    public GetPayInfoPresenter() {

    }

    public void setGetPayInfoView(GetPayInfoView getPayInfoView) {
        this.getPayInfoView = getPayInfoView;
    }

    public void setGetPayInfosView(GetPayInfosView getPayInfoViews) {
        this.getPayInfosView = getPayInfoViews;
    }

    /**
     * flag and isPay are not sent. They are captured and returned with the response, along with
     * the request's objectId field and its getCouponId() value, both read when the response
     * arrives rather than when the call is made.
     */
    public void get_pay_info(GetPayInfoRequest getPayInfoRequest, boolean flag, boolean isPay) {

        getPayInfoView.showProgress();

        // The request is set before execute because execute receives only the observer.
        getPayInfoUseCase.setGetPayInfoRequest(getPayInfoRequest);

        getPayInfoUseCase.execute(new Observer<GetPayInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetPayInfoResponse checkCellphoneResponse) {
                getPayInfoView.GetPayInfoSuccess(checkCellphoneResponse, getPayInfoRequest.objectId, flag, isPay, getPayInfoRequest.getCouponId());
                getPayInfoView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error whose mapped message equals the fixed marker string sends the user to
                // relogin. Any other message, including null, goes to GetPayInfoFailed. Progress
                // is hidden after both.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getPayInfoView.relogin();
                } else {
                    getPayInfoView.GetPayInfoFailed(error);
                }
                getPayInfoView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Here the caller's ReleaseChatSharonResponse is returned in place of objectId. It plays no
     * part in the request sent and is only handed back with the response.
     */
    public void get_pay_info(GetPayInfoRequest getPayInfoRequest, ReleaseChatSharonResponse releaseChatSharonResponse, boolean flag, boolean isPay) {

        getPayInfosView.showProgress();

        getPayInfoUseCase.setGetPayInfoRequest(getPayInfoRequest);

        getPayInfoUseCase.execute(new Observer<GetPayInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetPayInfoResponse checkCellphoneResponse) {
                // getCouponId() is read from the request at the moment the response arrives.
                getPayInfosView.GetPayInfoSuccess(checkCellphoneResponse, releaseChatSharonResponse, flag, isPay, getPayInfoRequest.getCouponId());
                getPayInfosView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // This uses the same mapping as the other overload, but reports to getPayInfosView
                // and hides its progress after either branch.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getPayInfosView.relogin();
                } else {
                    getPayInfosView.GetPayInfoFailed(error);
                }
                getPayInfosView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });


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
