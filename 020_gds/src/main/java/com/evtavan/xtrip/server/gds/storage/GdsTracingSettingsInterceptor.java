/*
 * Keeps the agent login name of GdsTracingSettings unique by rejecting a save when another
 * container already holds a system-settings index row with the same compound key. Non-tracing
 * entities and deletes are ignored.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.trace.GdsTracingHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.List;

public class GdsTracingSettingsInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        return 1000;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!(data.getEntity() instanceof GdsTracingSettings)) {
            return;
        }
        GdsTracingSettings settings = (GdsTracingSettings)data.getEntity();
        SearchQuery query = new SearchQuery();
        // Matches index rows whose compoundKey equals the key GdsTracingHelper builds from this
        // record's agent login name.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.compoundKey.name(),
                GdsTracingHelper.getCompoundKey(settings.getAgentLoginName())));
        // Excludes the container being saved, so re-saving an existing record does not collide
        // with its own index row.
        query.getCriteria().getCriterions().add(SearchCriterion.ne("containerUid", data.getUid()));
        List<BasicSystemSettingsIndex> result = EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData();
        if (!result.isEmpty()) {
            // The admin error names the first conflicting record's caption as {0} and the
            // duplicated agent login as {1}; any match at all blocks the save.
            throw Xeption.forAdmin("{0} со значением поля Агент = {1} уже существует!",
                    result.get(0).getSource().getCaption(), settings.getAgentLoginName());
        }
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

}
