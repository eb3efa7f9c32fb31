/*
 * A scheduled job that turns off search and rules trace saving on every active search-logging
 * settings entry that has either one on. It searches the settings indexes by type, resolves each
 * index to its entity container and saves the changed settings. A failure on one entry is logged
 * and the loop moves on to the next.
 */
package com.evtavan.xtrip.server.gds.tasks;

import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.BaseScheduledTask;

/**
 * Disables search and rules tracing in active GDS tracing settings.
 * 
 * @noinspection UnusedDeclaration
 */
public class DisableGdsTracingSettingsTask extends BaseScheduledTask{

    /**
     * Disables GDS tracing settings found in the system.
     *
     * @throws Exception if the settings search fails.
     */
    @Override
    protected void doJob() throws Exception {
        // The criterion matches indexes of type SEARCH_LOGGING_SETTINGS. The cast below treats
        // every such entity as GdsTracingSettings.
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(BasicSystemSettingsIndex.Property.type.name(), SystemSettingsType.SEARCH_LOGGING_SETTINGS)
        );
        for (BasicSystemSettingsIndex idx : EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData()) {
            try {
                EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().resolve(idx.getSource());
                // The cast throws if the entity is some other settings class; the catch below logs
                // that and continues.
                GdsTracingSettings settings = (GdsTracingSettings) ctr.getEntity();
                // Only active settings with at least one flag on are written, so settings that are
                // already disabled cause no save.
                if (settings.isActive() && (settings.isSaveSearchTraces() || settings.isSaveRulesTraces())) {
                    settings.setSaveSearchTraces(false);
                    settings.setSaveRulesTraces(false);
                    EntityStorage.get().save(ctr, false);
                    log.info("disabled "+idx);
                }
            } catch (Throwable t) {
                // Catching Throwable keeps one bad entry from stopping the rest.
                log.error("failed to disable "+idx, t);
            }
        }
    }
}
