/*
 * Builds one search-index row per entity event notification. create copies the notification's
 * active and email flags, alarm and event dates, title, logins and event entity into a new index
 * data object. It also folds the title, logins and event entity into one aggregated text, then
 * appends the row to the caller's collection. The three class getters tell the storage layer which
 * entity, index and data types this handler pairs.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.EntityEventNotification;
import com.evtavan.xtrip.common.model.system.EntityEventNotificationIndex;
import com.evtavan.xtrip.common.model.system.EntityEventNotificationIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class EntityEventNotificationIndexHandler implements IndexHandler<EntityEventNotification, EntityEventNotificationIndex> {

    public Class<? extends BaseIndexData<EntityEventNotification, EntityEventNotificationIndex>> getDataClass() {
        return EntityEventNotificationIndexData.class;
    }

    public Class<EntityEventNotificationIndex> getIndexClass() {
        return EntityEventNotificationIndex.class;
    }

    public Class<EntityEventNotification> getEntityType() {
        return EntityEventNotification.class;
    }

    public void create(EntityContainer<EntityEventNotification> etc, Collection<BaseIndexData<EntityEventNotification, EntityEventNotificationIndex>> indexes) {
        EntityEventNotification notification = etc.getEntity();
        EntityEventNotificationIndexData index = new EntityEventNotificationIndexData();
        index.setActive(notification.isActive());
        index.setAlarmDate(notification.getAlarmDate());
        index.setEventDate(notification.getEventDate());
        index.setTitle(notification.getTitle());
        index.setLogins(notification.getEventLogins());
        index.setEventEntity(notification.getEventEntity());
        index.setNeedEmail(notification.isNeedEmail());
        // Only title, logins and event entity go into the aggregated string; the flags and dates
        // are kept solely in their own fields.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(notification.getTitle());
        aggregator.aggregate(notification.getEventLogins());
        aggregator.aggregate(notification.getEventEntity());
        index.setAggregatedData(aggregator.toString());
        // Each call adds exactly one row to the caller-owned collection, which is not cleared
        // here.
        indexes.add(index);
    }

}
