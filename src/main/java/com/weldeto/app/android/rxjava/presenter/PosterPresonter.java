/*
 * Requests poster data with a PosterRequst and hands either the PosterRespone or an error message
 * to the view set by setPosterView. setposter stores the request in a PosterCase built from the
 * shared repository and executor singletons, then executes it with an anonymous Observer. Errors
 * are mapped to a message that leads either to relogin or to PosterFailed; no progress indicator
 * is involved.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.PosterRequst;
import com.weldeto.app.android.rxjava.response.PosterRespone;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.PosterCase;
import com.weldeto.app.android.rxjava.view.PosterView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PosterPresonter  implements presenter{

    private PosterView posterView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    public PosterPresonter() {
    }

    /**
     * Declared after the repository and executor fields, which field initializers assign first in
     * textual order.
     */
    private final PosterCase posterCase = new PosterCase(repository,threadExecutor,postExecutionThread);
    public void setPosterView(PosterView posterView) {
        this.posterView = posterView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    public void setposter(PosterRequst requst){
        // The request reaches the case only through this setter, so it must be called before
        // execute.
        posterCase.setPosterRequst(requst);

        posterCase.execute(new Observer<PosterRespone>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PosterRespone o) {
                posterView.PosterSuccess(o);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String message = ErrorUtils.timeout_exception(e);
                // Only an exact match triggers relogin; null or any other message goes to
                // PosterFailed.
                if("未登录".equals(message))
                    posterView.relogin();
                else
                    posterView.PosterFailed(message);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
