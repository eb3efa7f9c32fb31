/*
 * Removes event notifications that point at a Person or BaseContract when that entity is deleted.
 * onDelete does no lookup itself; it registers a callback on the session. That callback searches
 * EventNotificationIndex entries by entity reference and deletes each source entity. Saves are
 * ignored, and the priority is 1500.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.BaseContract;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.EventNotificationIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.io.Serializable;
import java.util.List;

public class EventNotificationCleanupInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        return 1500;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

        if(isApplicable(data.getEntity()))
            ss.addCallback((Callback & Serializable) callback -> {
                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq(EventNotificationIndex.Property.entityReference.name(),
                        data.toReference()));
                List<EventNotificationIndex> notificationIndexList = EntityStorage.get().search(EventNotificationIndex.class, query).getData();
                for (EventNotificationIndex notificationIndex : notificationIndexList) {
                    EntityStorage.get().delete(notificationIndex.getSource());
                }
            });
    }

    private boolean isApplicable(BaseEntity entity){
        // Subclasses of Person or BaseContract also qualify, since the test uses instanceof.
        return entity instanceof Person || entity instanceof BaseContract;
    }
}
