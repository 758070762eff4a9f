/*
 * Fetches a status for one sharon id and reports it to a GetSharonStatusView. A caller first sets
 * the view, then calls get_sharon_status. That call stores the id on the use case and runs it. The
 * response goes to the view's success callback. A mapped error either asks for relogin or is
 * passed on as a failure message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetSharonStatusResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetShaornStatusUseCase;
import com.weldeto.app.android.rxjava.view.GetSharonStatusView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetSharonStatusPresenter implements presenter {

    /**
     * These are shared singletons; the use case built in the constructor receives these same
     * instances.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Must be set before get_sharon_status runs, since both callback paths call it without a null
     * check.
     */
    private GetSharonStatusView getSharonStatusView;

    private final GetShaornStatusUseCase getShaornStatusUseCase;

    public GetSharonStatusPresenter() {
        getShaornStatusUseCase = new GetShaornStatusUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setGetSharonStatusView(GetSharonStatusView getSharonStatusView) {
        this.getSharonStatusView = getSharonStatusView;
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
     * The id is put on the use case before execute so the run targets it; a later call on the same
     * presenter overwrites it.
     */
    public void get_sharon_status(String sharon_id){
        getShaornStatusUseCase.setSharon_id(sharon_id);
        getShaornStatusUseCase.execute(new Observer<GetSharonStatusResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // ErrorUtils turns the throwable into a message, and the constant-first equals
                // treats a null message as an ordinary failure.
                String error = ErrorUtils.timeout_exception(e);
                // The exact 未登录 (not logged in) text routes to relogin and skips
                // GetSharonStatusFailed.
                if ("未登录".equals(error)) {
                    getSharonStatusView.relogin();
                } else {
                    getSharonStatusView.GetSharonStatusFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull GetSharonStatusResponse getSharonStatusResponse) {
                // The response is handed over as received; nothing extra such as an id or flag
                // travels with it.
                getSharonStatusView.GetSharonStatusSuccess(getSharonStatusResponse);
            }
        });
    }
}
