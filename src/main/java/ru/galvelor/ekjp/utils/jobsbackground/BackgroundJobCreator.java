/*
 * Maps job tags to job instances for the background job library; only the claim-sending checker
 * job is recognised.
 */
package ru.galvelor.ekjp.utils.jobsbackground;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class BackgroundJobCreator implements JobCreator {

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        Job resultJob = null;
        // Any tag other than the checker's returns null, meaning this creator does not handle it.
        switch (tag) {
            case CheckerClaimSendingJob.TAG:
                resultJob = new CheckerClaimSendingJob();
                break;
        }
        return resultJob;
    }

}
