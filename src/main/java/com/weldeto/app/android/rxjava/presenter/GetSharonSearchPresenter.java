/*
 * Wraps two search calls, a plain search and an origin search, so a GetSharonSearchView gets their
 * results. The constructor builds both use cases from the same repository, job executor and UI
 * thread singletons. A caller sets the view first, then calls a search method. That method puts
 * its request on the use case and runs it with an Observer that passes the response or error to
 * the view. A relogin marker in the error gets special handling.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetOriginSharonSearchRequest;
import com.weldeto.app.android.rxjava.request.GetSharonSearchRequest;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetOriginSharonSearchUseCase;
import com.weldeto.app.android.rxjava.usecase.GetSharonSearchUseCase;
import com.weldeto.app.android.rxjava.view.GetSharonSearchView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetSharonSearchPresenter implements presenter {

    /**
     * These three collaborators come from singleton getInstance calls, and the constructor hands
     * the same instances to both use cases.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Set through setGetSharonSearchView before any search runs; every callback below dereferences
     * it with no null check.
     */
    private GetSharonSearchView getSharonSearchView;

    /**
     * Built once per presenter and reused by every call, so each call replaces the request the
     * previous one set.
     */
    private final GetSharonSearchUseCase getSharonSearchUseCase;
    private final GetOriginSharonSearchUseCase getOriginSharonSearchUseCase;

    public GetSharonSearchPresenter() {
        getSharonSearchUseCase = new GetSharonSearchUseCase(repository, threadExecutor, postExecutionThread);
        getOriginSharonSearchUseCase = new GetOriginSharonSearchUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setGetSharonSearchView(GetSharonSearchView getSharonSearchView) {
        this.getSharonSearchView = getSharonSearchView;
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

    /**
     * flag, isSharon and type are final so the anonymous Observer can capture them; they never
     * reach the use case and are only handed back unchanged with the response.
     */
    public void get_sharon_search(GetSharonSearchRequest request, final boolean flag, final boolean isSharon, final int type){
        // The request must be set before execute so the run uses this call's request and not a
        // stale one.
        getSharonSearchUseCase.setGetSharonSearchRequest(request);
        getSharonSearchUseCase.execute(new Observer<GetSharonSearchResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // The throwable is reduced to a message string by ErrorUtils; the literal-first
                // equals below keeps a null result from throwing and sends it to the failure
                // branch.
                String error = ErrorUtils.timeout_exception(e);
                // Only an exact match of the 未登录 (not logged in) text triggers relogin; any other
                // message, including null, goes to GetSharonSearchFailed.
                if ("未登录".equals(error)) {
                    getSharonSearchView.relogin();
                } else {
                    getSharonSearchView.GetSharonSearchFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull GetSharonSearchResponse getSharonSearchResponse) {
                getSharonSearchView.GetSharonSearchSuccess(getSharonSearchResponse, flag, isSharon, type);
            }
        });
    }

    /**
     * Same flow as get_sharon_search, but the response type is ClassifyContentResponse, only type
     * is echoed back, and failures go to the origin-specific view callbacks.
     */
    public void get_origin_sharon_search(GetOriginSharonSearchRequest request, final int type){
        getOriginSharonSearchUseCase.setGetOriginSharonSearchRequest(request);
        getOriginSharonSearchUseCase.execute(new Observer<ClassifyContentResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The relogin check is shared with the plain search, so both searches send an
                // unauthenticated user to the same view relogin method.
                if ("未登录".equals(error)) {
                    getSharonSearchView.relogin();
                } else {
                    getSharonSearchView.GetOriginSharonSearchFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull ClassifyContentResponse getSharonSearchResponse) {
                getSharonSearchView.GetOriginSharonSearchSuccess(getSharonSearchResponse, type);
            }
        });
    }
}
