/*
 * Ends one run of the update job service after remote configuration loads, by unregistering the
 * service's stored finisher from the loader's shared finisher list and then reporting the job
 * finished.
 */
package ad.update;

import com.library.ad.AdUpdateJobService;

import java.util.ArrayList;

import configstore.RemoteConfigManager2;

public final class RemoteConfigJobFinisher {
    public final AdUpdateJobService service;

    public RemoteConfigJobFinisher(AdUpdateJobService adUpdateJobService) {
        this.service = adUpdateJobService;
    }

    public final void finishJob() {
        RemoteConfigManager2 remoteConfigManager = RemoteConfigManager2.getInstance();
        AdUpdateJobService service = this.service;
        RemoteConfigJobFinisher finisher = service.remoteConfigFinisher;
        ArrayList<RemoteConfigJobFinisher> arrayList = remoteConfigManager.loader.jobFinishers;
        // Unlike AdUpdateJobFinisher, a null finisher is still passed to remove, which leaves the
        // list unchanged unless it holds a null.
        if (arrayList != null) {
            arrayList.remove(finisher);
        }
        service.jobFinished(service.jobParameters, false);
    }
}
