/*
 * Drives two coupon queries for a single GetCouponListView: a coupon list through
 * GetCouponListUseCase and a give-coupon list through GetGiveCouponListUseCase. Both use cases are
 * built once from the same repository, job executor and UI-thread singletons. Each public method
 * sets its request on its own use case and executes it with an observer. Success callbacks receive
 * the response plus the caller's type. Errors are mapped by ErrorUtils.timeout_exception and
 * routed either to relogin or to the failure callback for that query. The view must be set before
 * either query starts.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetCouponListRequest;
import com.weldeto.app.android.rxjava.request.GetGiveCouponListRequest;
import com.weldeto.app.android.rxjava.response.GetCouponListResponse;
import com.weldeto.app.android.rxjava.response.GetGiveCouponListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCouponListUseCase;
import com.weldeto.app.android.rxjava.usecase.GetGiveCouponListUseCase;
import com.weldeto.app.android.rxjava.view.GetCouponListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetCouponListPresenter implements presenter {
    private GetCouponListView getCouponListView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final GetCouponListUseCase getCouponListUseCase = new GetCouponListUseCase(repository, threadExecutor, postExecutionThread);
    /**
     * A separate instance from the list use case, so the two queries keep their own requests and
     * neither call overwrites the other's.
     */
    private final GetGiveCouponListUseCase getGiveCouponListUseCase = new GetGiveCouponListUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetCouponListView(GetCouponListView getCouponListView){
        this.getCouponListView = getCouponListView;
    }

    /**
     * type is captured by the observer and echoed to GetCouponListSuccess. If two calls pass 0 and
     * 1, the view can tell which response answers which call.
     */
    public void get_coupon_list(GetCouponListRequest getCouponListRequest, final int type){
        getCouponListUseCase.setGetCouponListRequest(getCouponListRequest);
        getCouponListUseCase.execute(new Observer<GetCouponListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCouponListResponse baseResponse) {
                getCouponListView.GetCouponListSuccess(baseResponse, type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    getCouponListView.relogin();
                } else{
                    getCouponListView.GetCouponListFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as get_coupon_list but on the give-coupon use case, with its own success and
     * failure callbacks. Only relogin is shared between the two queries.
     */
    public void get_give_coupon_list(GetGiveCouponListRequest getCouponListRequest, final int type){
        getGiveCouponListUseCase.setGetCouponListRequest(getCouponListRequest);
        getGiveCouponListUseCase.execute(new Observer<GetGiveCouponListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetGiveCouponListResponse baseResponse) {
                getCouponListView.GetGiveCouponListSuccess(baseResponse, type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    getCouponListView.relogin();
                } else{
                    getCouponListView.GetGiveCouponListFailed(error);
                }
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

    /**
     * These lifecycle hooks do nothing. The Disposable passed to onSubscribe is not kept, so
     * nothing here ends a running query.
     */
    @Override
    public void onDestroy() {

    }
}
