/*
 * Wraps a single repository call, audio_emails, for the request stored by setAudioEmailRequest,
 * and returns the repository's Observable of BaseResponse unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.AudioEmailRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class AudioEmailUseCase extends UseCase {
    private final Repository repository;
    /**
     * One request per instance; setting a new one overwrites the old.
     */
    private AudioEmailRequest audioEmailRequest;

    public AudioEmailUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setAudioEmailRequest(AudioEmailRequest audioEmailRequest) {
        this.audioEmailRequest = audioEmailRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the stored request at build time, so if the setter was never called, the
        // repository receives null.
        return repository.audio_emails(audioEmailRequest);
    }

}
