/*
 * Finds card index rows whose expiration is before the run time and groups them by owning profile.
 * Each profile is then loaded, stripped of its expired cards and saved. A failure on one profile
 * is logged and the rest still run.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.CardIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Removes the cards whose expiration date has passed from the profiles (organizations and persons)
 * holding them.
 */
public class DeleteExpiredCardsTask extends BaseScheduledTask {

    @Override
    protected void doJob() throws Exception {
        // One timestamp serves both the query and the in-memory filter, so both judge expiry
        // against the same instant.
        Date now = new Date();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.lt(CardIndex.Property.expiration.name(), now));
        // Keyed by uid so a profile with several expired cards is loaded and saved once;
        // LinkedHashMap keeps the search order.
        Map<String, EntityReference<BaseProfile>> profiles = new LinkedHashMap<>();
        for (EntityReference<BaseProfile> ref : StorageHelper.getEntityReferences(query, CardIndex.class)) {
            profiles.put(ref.getUid(), ref);
        }
        for (EntityReference<BaseProfile> ref : profiles.values()) {
            try {
                EntityContainer<BaseProfile> ctr = EntityStorage.get().resolve(ref);
                // Skips a profile that no longer resolves, or one where no card was removed, e.g.
                // an outdated index row or cards without an expiration date, so nothing is saved
                // for it.
                if (ctr == null || !ctr.getEntity().getCards().removeIf(card -> card.getExpiration() != null && card.getExpiration().before(now))) {
                    continue;
                }
                EntityStorage.get().save(ctr, true);
                log.debug(String.format("expired cards deleted from %s", ref));
            } catch (Exception e) {
                log.error(String.format("unable to delete expired cards from %s", ref), e);
            }
        }
    }
}
