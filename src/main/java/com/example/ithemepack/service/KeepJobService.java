package com.example.ithemepack.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.List;

/**
 * A one-shot job that sends the restart broadcast 30 to 35 s after scheduling, then schedules
 * itself again. This gives a repeating wake-up without a periodic job.
 */
public class KeepJobService extends JobService {
    private static final String TAG = "KeepJobService";
    private static final int JOB_ID = 1001;

    public static void scheduleJob(Context context) {
        try {
            JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);

            // Kiểm tra xem job đã được lên lịch chưa
            List<JobInfo> pendingJobs = jobScheduler.getAllPendingJobs();
            // Scheduling the same id again would replace the pending job and push its start back.
            // So an existing pending 1001 ends the call.
            for (JobInfo pendingJob : pendingJobs) {
                if (pendingJob.getId() == JOB_ID) {
                    Log.d(TAG, "Job already scheduled with ID: " + JOB_ID);
                    return;
                }
            }

            JobInfo.Builder builder = new JobInfo.Builder(
                    JOB_ID,
                    new ComponentName(context.getApplicationContext(), KeepJobService.class)
            );

            // Thiết lập các thông số cho job
            builder.setMinimumLatency(30000); // Chạy sau 30 giây
            // The job runs no earlier than 30 s after scheduling. The deadline makes the system
            // run it by 35 s at the latest.
            builder.setOverrideDeadline(35000); // Deadline là 35 giây
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                builder.setImportantWhileForeground(false);
            }

            // Lên lịch job
            int result = jobScheduler.schedule(builder.build());
            Log.d(TAG, "Job scheduled, result: " + (result == JobScheduler.RESULT_SUCCESS ? "Success" : "Failure"));
        } catch (Exception e) {
            Log.e(TAG, "Error scheduling job: " + e.getMessage(), e);
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            Log.d(TAG, "onStartJob called");

            // Gửi broadcast để khởi động lại service chính
            Restarter.sendBroadcast(getApplicationContext(), "KeepJobService - onStartJob");

            // Lên lịch cho lần chạy tiếp theo
            if (shouldReschedule()) {
                scheduleJob(getApplicationContext());
            }

            // The work is synchronous. Returning false tells the system the job is complete and
            // should not be retried.
            jobFinished(params, false);
            return false; // Job chỉ chạy một lần
        } catch (Exception e) {
            Log.e(TAG, "Error in onStartJob: " + e.getMessage(), e);
            // On failure the job asks to be rescheduled with backoff.
            jobFinished(params, true);
            return true;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d(TAG, "onStopJob called");
        // Returning true asks the system to retry the job after it was stopped early.
        return true; // Yêu cầu hệ thống lên lịch lại job
    }

    /**
     * Returns true only when no job with JOB_ID is pending.
     */
    private boolean shouldReschedule() {
        // Kiểm tra xem có cần lên lịch lại job không
        JobScheduler jobScheduler = getSystemService(JobScheduler.class);
        List<JobInfo> pendingJobs = jobScheduler.getAllPendingJobs();
        for (JobInfo pendingJob : pendingJobs) {
            if (pendingJob.getId() == JOB_ID) {
                return false; // Job đã được lên lịch, không cần lên lịch lại
            }
        }
        return true; // Job chưa được lên lịch, cần lên lịch lại
    }
}
