/*
 * Ends one run of the update job service after ad configuration loads. It unregisters the
 * service's stored finisher from the shared AdConfigManager2 finisher list, then reports the job
 * finished.
 */
package ad.update;

import com.library.ad.AdUpdateJobService;

import java.util.ArrayList;

public final class AdUpdateJobFinisher {
    public final AdUpdateJobService service;

    public AdUpdateJobFinisher(AdUpdateJobService service) {
        this.service = service;
    }

    public final void finishJob() {
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance();
        AdUpdateJobService service = this.service;
        AdUpdateJobFinisher finisher = service.adUpdateFinisher;
        ArrayList<AdUpdateJobFinisher> arrayList = adConfigManager.jobFinishers;
        // Removal is skipped for a null or empty list or a null finisher, but jobFinished still
        // runs.
        if (arrayList != null && arrayList.size() != 0 && finisher != null) {
            arrayList.remove(finisher);
        }
        service.jobFinished(service.jobParameters, false);
    }
}
