/*
 * Runs a background job that starts the appeal-sending service and blocks until that service
 * broadcasts that sending finished, or until five minutes pass. onRunJob registers a receiver,
 * starts the service with the job type from the request extras, then waits on a one-count latch;
 * finishJob, called from the receiver or the timer, unregisters the receiver and releases the
 * latch. The static methods schedule the same tag as a one-off job or as a 15-minute or one-hour
 * periodic job, each needing a network connection and replacing any pending request with this tag.
 */
package ru.galvelor.ekjp.utils.jobsbackground;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.services.AppealSendingService;

import rx.Observable;

public class CheckerClaimSendingJob extends Job {

    /**
     * Must match the case in BackgroundJobCreator, which uses it to build this class from a
     * request.
     */
    public static final String TAG = "TAG_JOB_CHECKER_CLAIMS_SENDING";
    private static final String EXTRA_TYPE_JOB = "EXTRA_TYPE_JOB";

    public static final String TYPE_JOB_EXACT = "TYPE_JOB_EXACT";
    public static final String TYPE_JOB_SHORT_PERIODIC = "TYPE_JOB_SHORT_PERIODIC";
    public static final String TYPE_JOB_LONG_PERIODIC = "TYPE_JOB_LONG_PERIODIC";

    /**
     * Recreated on every run; the job thread waits on it and finishJob counts it down to release
     * that thread.
     */
    private CountDownLatch countDownLatch;
    /**
     * Reacts only to the finish task name; broadcasts with another or missing task name are
     * ignored.
     */
    private BroadcastReceiver finishClaimSendingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String task = intent.getStringExtra("BROADCAST_CLAIM_SENDING_TASK_NAME");
                if (task == null) {
                    return;
                }
                switch (task) {
                    case "BROADCAST_CLAIM_SENDING_TASK_FINISH_SENDING":{
                        finishJob();
                        break;
                    }
                }
            }
        }
    };

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // A fresh count of one per run, so a countdown left over from an earlier run cannot
        // release this one.
        countDownLatch = new CountDownLatch(1);

        // get param what type job it is: exact or periodic and if periodic which exactly
        PersistableBundleCompat paramsBundle = params.getExtras();
        // A request without the extra is treated as the exact one-off type.
        String typeJob = paramsBundle.getString(EXTRA_TYPE_JOB, TYPE_JOB_EXACT);

        // Registered before the service starts so a quick finish broadcast is not missed.
        getContext().registerReceiver(finishClaimSendingReceiver, new IntentFilter("BROADCAST_CLAIM_SENDING"));
        Intent intent = new Intent(getContext(), AppealSendingService.class);
        intent.putExtra("EXTRA_TYPE_BACKGROUND_JOB", typeJob);
        getContext().startService(intent);

        // wait answer from claims sending service by receiver or die after timeout = 5 min
        Observable.timer(5, TimeUnit.MINUTES)
                .subscribe(
                        item -> {
                            finishJob();
                        },
                        err -> {
                            finishJob();
                        });

        // need sync job with async task
        try {
            // Blocks until the finish broadcast or the five-minute timer calls finishJob; an
            // interrupt is swallowed and the job goes on as if finished.
            countDownLatch.await();
        } catch (InterruptedException ignored) {
        }

        // Usually the receiver is already unregistered by finishJob, so this throws and the
        // exception is swallowed; the run reports SUCCESS whatever happened.
        if (finishClaimSendingReceiver != null) {
            try {
                getContext().unregisterReceiver(finishClaimSendingReceiver);
            } catch (Exception ignored) {
            }
        }
        return Result.SUCCESS;
    }

    /**
     * After a reschedule the job becomes the 15-minute periodic variant, keeping the
     * connected-network requirement.
     */
    @Override
    protected void onReschedule(int newJobId) {
        //set the new short periodic job (keep at least the network requirement)
        rescheduleAsShortPeriodicJob();
    }

    /**
     * One-off run between 5000 and 15000 ms from now, replacing any pending request with this tag.
     */
    public static void scheduleJob() {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString(EXTRA_TYPE_JOB, TYPE_JOB_EXACT);
        new JobRequest.Builder(CheckerClaimSendingJob.TAG)
                .setExtras(extras)
                .setExecutionWindow(TimeUnit.SECONDS.toMillis(5), TimeUnit.SECONDS.toMillis(15))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    /**
     * Periodic every 900000 ms (15 minutes); the network requirement is enforced, so a run without
     * a connection is not started.
     */
    public static void rescheduleAsShortPeriodicJob() {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString(EXTRA_TYPE_JOB, TYPE_JOB_SHORT_PERIODIC);
        new JobRequest.Builder(CheckerClaimSendingJob.TAG)
                .setExtras(extras)
                .setPeriodic(TimeUnit.MINUTES.toMillis(15))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    /**
     * Periodic every 3600000 ms (one hour), otherwise the same as the short variant.
     */
    public static void rescheduleAsLongPeriodicJob() {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString(EXTRA_TYPE_JOB, TYPE_JOB_LONG_PERIODIC);
        new JobRequest.Builder(CheckerClaimSendingJob.TAG)
                .setExtras(extras)
                .setPeriodic(TimeUnit.HOURS.toMillis(1))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    /**
     * Can run twice per job, once from the receiver and again when the timer fires; the second
     * unregister throws and is swallowed, and countDown on a latch already at zero does nothing.
     */
    private void finishJob() {
        if (finishClaimSendingReceiver != null) {
            try {
                getContext().unregisterReceiver(finishClaimSendingReceiver);
            } catch (Exception ignored) {
            }
        }
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }
}
