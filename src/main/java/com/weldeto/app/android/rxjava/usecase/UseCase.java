/*
 * Subclasses supply only buildUseCaseObservable; execute is the single entry point and runs it
 * anew on each call.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

/**
 * A request to the repository: built by the subclass, run on the thread executor and observed
 * on the post-execution thread.
 */
public abstract class UseCase {
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Called once per execute, so subclasses read their request fields at that moment.
     */
    protected abstract Observable buildUseCaseObservable();

    /**
     * Returns nothing: the observer's onSubscribe receives the Disposable, which is the only
     * handle for cancelling a run. Raw types let one method serve every subclass's response type,
     * hence the suppressed unchecked warning.
     */
    @SuppressWarnings("unchecked")
    public void execute(Observer observer) {
        buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(observer);
    }
}
