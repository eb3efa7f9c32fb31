/*
 * Reports each read of an EntityEventNotificationIndex property to the usage handler before
 * returning the inherited value unchanged. Every override passes the base class name and a literal
 * property name, so the counts appear under EntityEventNotificationIndex, and the class keeps no
 * state of its own.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * EntityEventNotificationIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedEntityEventNotificationIndex extends EntityEventNotificationIndex {

    private static final long serialVersionUID = -7657414626113331954L;

    public InstrumentedEntityEventNotificationIndex(String uid) {
        super(uid);
    }

    @Override
    public Date getEventDate() {
        IndexUsageHandler.get().statRetrieving(EntityEventNotificationIndex.class.getName(), "eventDate");
        return super.getEventDate();
    }

    @Override
    public Date getAlarmDate() {
        IndexUsageHandler.get().statRetrieving(EntityEventNotificationIndex.class.getName(), "alarmDate");
        return super.getAlarmDate();
    }

    @Override
    public boolean isActive() {
        // Boolean getters report the property name without the is prefix: active here and
        // needEmail below.
        IndexUsageHandler.get().statRetrieving(EntityEventNotificationIndex.class.getName(), "active");
        return super.isActive();
    }

    @Override
    public boolean isNeedEmail() {
        IndexUsageHandler.get().statRetrieving(EntityEventNotificationIndex.class.getName(), "needEmail");
        return super.isNeedEmail();
    }

    @Override
    public String getTitle() {
        IndexUsageHandler.get().statRetrieving(EntityEventNotificationIndex.class.getName(), "title");
        return super.getTitle();
    }

    @Override
    public EntityReference<? extends BaseEntity> getEventEntity() {
        IndexUsageHandler.get().statRetrieving(EntityEventNotificationIndex.class.getName(), "eventEntity");
        return super.getEventEntity();
    }

    @Override
    public List<String> getLogins() {
        // Only this getter call is reported; anything done later with the returned list is not.
        IndexUsageHandler.get().statRetrieving(EntityEventNotificationIndex.class.getName(), "logins");
        return super.getLogins();
    }
}
