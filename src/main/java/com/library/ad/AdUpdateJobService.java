/*
 * Refreshes the ad config and the remote config when the scheduler runs the job. It registers a
 * finisher with each manager, starts the remote config load and the ad config refresh, and returns
 * false. That tells the scheduler no work is still pending, and the false from onStopJob asks for
 * no reschedule.
 */
package com.library.ad;

import android.app.job.JobParameters;
import android.app.job.JobService;

import ad.update.AdConfigManager2;
import ad.update.AdUpdateJobFinisher;
import ad.update.RemoteConfigJobFinisher;
import configstore.RemoteConfigManager2;

/**
 * Scheduled job that refreshes the ad config and the remote config; each finisher ends the job
 * when its update is done.
 */
public class AdUpdateJobService extends JobService {
    public JobParameters jobParameters;
    public AdUpdateJobFinisher adUpdateFinisher;
    public RemoteConfigJobFinisher remoteConfigFinisher;

    @Override
    public boolean onStartJob(JobParameters params) {
        jobParameters = params;
        adUpdateFinisher = new AdUpdateJobFinisher(this);
        AdConfigManager2.getInstance().jobFinishers.add(adUpdateFinisher);
        remoteConfigFinisher = new RemoteConfigJobFinisher(this);
        RemoteConfigManager2.getInstance().loader.jobFinishers.add(remoteConfigFinisher);
        RemoteConfigManager2.getInstance().loader.load();
        remoteConfigFinisher.finishJob();
        AdConfigManager2.getInstance().refreshConfig();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
