/*
 * Fetches sharon details and reports the result to a GetSharonDetailsView. A caller sets the view,
 * then calls either get_sharon_details overload. Each overload stores the request on the one
 * GetSharonDetailsUseCase owned by this presenter and executes it with an anonymous Observer.
 * Responses go to the view's success callback along with the caller's flags. Errors are printed,
 * turned into a message by ErrorUtils.timeout_exception and sent to either relogin or the failure
 * callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetSharonDetailsRequest;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetSharonDetailsUseCase;
import com.weldeto.app.android.rxjava.view.GetSharonDetailsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetSharonDetailsPresenter implements presenter{

    /**
     * Must be set through the setter before either fetch is called, because every observer
     * callback dereferences it; a null view throws NullPointerException when a result or error
     * arrives.
     */
    private GetSharonDetailsView getSharonDetailsView;

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Field initializers run in declaration order, so the three fields above are already assigned
     * when this line builds the use case; placing it above them would pass nulls.
     */
    private final GetSharonDetailsUseCase getSharonDetailsUseCase = new GetSharonDetailsUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetSharonDetailsView(GetSharonDetailsView getSharonDetailsView) {
        this.getSharonDetailsView = getSharonDetailsView;
    }

    /**
     * type is never put on the request; the observer captures it and hands it back unchanged, but
     * only to the success callback.
     */
    public void get_sharon_details(GetSharonDetailsRequest getSharonDetailsRequest, final int type){

        // execute takes no request argument, so the request must be stored on the shared use case
        // first; both overloads write this same field.
        getSharonDetailsUseCase.setGetSharonDetailsRequest(getSharonDetailsRequest);

        getSharonDetailsUseCase.execute(new Observer<GetSharonDetailsResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetSharonDetailsResponse checkCellphoneResponse) {
                getSharonDetailsView.GetSharonDetailsSuccess(checkCellphoneResponse,type);
            }

            @Override
            public void onError(Throwable e) {
                // The raw throwable is printed before it is mapped, so the log keeps details the
                // view never sees.
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Only an exact match with this fixed string leads to relogin; any other message
                // goes to the failure callback, and the constant-first equals cannot throw even if
                // the message is null.
                if("未登录".equals(error)){
                    getSharonDetailsView.relogin();
                }else{
                    getSharonDetailsView.GetSharonDetailsFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Same flow as the two-argument overload, except that ismodify is also passed to the
     * three-argument success callback.
     */
    public void get_sharon_details(GetSharonDetailsRequest getSharonDetailsRequest, final int type, final boolean ismodify){

        getSharonDetailsUseCase.setGetSharonDetailsRequest(getSharonDetailsRequest);

        getSharonDetailsUseCase.execute(new Observer<GetSharonDetailsResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetSharonDetailsResponse checkCellphoneResponse) {
                // ismodify, like type, reaches only the success path; the failure callback below
                // gets the message alone.
                getSharonDetailsView.GetSharonDetailsSuccess(checkCellphoneResponse,type,ismodify);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if("未登录".equals(error)){
                    getSharonDetailsView.relogin();
                }else{
                    getSharonDetailsView.GetSharonDetailsFailed(error);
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

    @Override
    public void onDestroy() {

    }


}
