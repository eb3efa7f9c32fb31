/*
 * Serves ProjectStatus entries preloaded from files bound to the ProjectStatusesFile point of
 * plugin com.evtavan.xtrip.server.model, and sends other codes to the standard provider.
 */
package com.evtavan.xtrip.server.model.storage;

import com.evtavan.xtrip.common.model.dict.ProjectStatus;

public class ProjectStatusesDataProvider extends BaseDictionaryWithPredefinedValuesDataProvider<ProjectStatus> {


    @Override
    protected Class<ProjectStatus> getDictClass() {
        return ProjectStatus.class;
    }

    @Override
    protected String getExtensionPointId() {
        return "com.evtavan.xtrip.server.model.ProjectStatusesFile";
    }

    public String getId() {
        return "project-statuses-data-provider";
    }
}
