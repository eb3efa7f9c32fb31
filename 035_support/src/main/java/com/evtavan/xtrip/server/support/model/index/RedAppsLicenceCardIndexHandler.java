/*
 * Builds the index row for a RedApps licence card from its key, active flag, name and number of
 * allowed apps, and appends it to the caller's collection. The getters declare the entity, index
 * and data classes this handler pairs.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.support.model.licence2.RedAppsLicenceCard;
import com.evtavan.xtrip.common.support.model.licence2.RedAppsLicenceCardIndex;
import com.evtavan.xtrip.common.support.model.licence2.RedAppsLicenceCardIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class RedAppsLicenceCardIndexHandler implements IndexHandler<RedAppsLicenceCard, RedAppsLicenceCardIndex>{

    @Override
    public Class<? extends BaseIndexData<RedAppsLicenceCard, RedAppsLicenceCardIndex>> getDataClass() {
        return RedAppsLicenceCardIndexData.class;
    }

    @Override
    public Class<RedAppsLicenceCardIndex> getIndexClass() {
        return RedAppsLicenceCardIndex.class;
    }

    @Override
    public Class<RedAppsLicenceCard> getEntityType() {
        return RedAppsLicenceCard.class;
    }
    @Override
    public void create(EntityContainer<RedAppsLicenceCard> etc, Collection<BaseIndexData<RedAppsLicenceCard, RedAppsLicenceCardIndex>> indexes) throws Exception {
        RedAppsLicenceCardIndexData data = new RedAppsLicenceCardIndexData();
        RedAppsLicenceCard entity = etc.getEntity();
        DataAggregator aggregator = new DataAggregator();
        // The aggregator is attached to the data and later rendered as aggregated data, but create
        // passes it no values of its own.
        data.setAggregator(aggregator);
        data.setLicenceKey(entity.getLicenceKey());
        data.setActive(entity.isActive());
        data.setName(entity.getName());
        // Only the count of allowed apps is indexed, so a card allowing three apps stores 3; the
        // list itself must be non-null.
        data.setAppsNumber(entity.getAllowedApps().size());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
