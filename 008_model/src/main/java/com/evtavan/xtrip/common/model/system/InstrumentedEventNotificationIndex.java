/*
 * Reports each property read of an EventNotificationIndex to the usage handler, then returns the
 * inherited value unchanged. Every override calls statRetrieving with the base class name and a
 * literal property name before delegating to super, so statistics are grouped under
 * EventNotificationIndex, not this subclass. No state is added, and the uid passes straight to the
 * superclass constructor.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * EventNotificationIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedEventNotificationIndex extends EventNotificationIndex {

    /**
     * Explicit stream version for Java serialization; altering it breaks reading instances
     * serialized earlier.
     */
    private static final long serialVersionUID = -5963991069121485475L;

    public InstrumentedEventNotificationIndex(String uid) {
        super(uid);
    }

    @Override
    public Date getEventDate() {
        // Reporting precedes the read, so a call is counted even when the inherited getter throws.
        // A superclass method that calls getEventDate is also counted, since the override wins by
        // dynamic dispatch.
        IndexUsageHandler.get().statRetrieving(EventNotificationIndex.class.getName(), "eventDate");
        return super.getEventDate();
    }

    @Override
    public Date getAlarmDate() {
        IndexUsageHandler.get().statRetrieving(EventNotificationIndex.class.getName(), "alarmDate");
        return super.getAlarmDate();
    }

    @Override
    public boolean isActive() {
        IndexUsageHandler.get().statRetrieving(EventNotificationIndex.class.getName(), "active");
        return super.isActive();
    }

    @Override
    public boolean isNeedEmail() {
        IndexUsageHandler.get().statRetrieving(EventNotificationIndex.class.getName(), "needEmail");
        return super.isNeedEmail();
    }

    @Override
    public String getTitle() {
        IndexUsageHandler.get().statRetrieving(EventNotificationIndex.class.getName(), "title");
        return super.getTitle();
    }

    @Override
    public Date getViewingDate() {
        IndexUsageHandler.get().statRetrieving(EventNotificationIndex.class.getName(), "viewingDate");
        return super.getViewingDate();
    }

    @Override
    public Date getMailingDate() {
        IndexUsageHandler.get().statRetrieving(EventNotificationIndex.class.getName(), "mailingDate");
        return super.getMailingDate();
    }

    @Override
    public EntityReference<? extends BaseEntity> getEntityReference() {
        IndexUsageHandler.get().statRetrieving(EventNotificationIndex.class.getName(), "entityReference");
        return super.getEntityReference();
    }

    /**
     * Recipient names, profiles and logins are three separate properties, each with its own key,
     * so a caller that reads all three produces three reports.
     */
    @Override
    public List<String> getRecipientNames() {
        IndexUsageHandler.get().statRetrieving(EventNotificationIndex.class.getName(), "recipientNames");
        return super.getRecipientNames();
    }

    @Override
    public List<EntityReference<Person>> getRecipientProfiles() {
        IndexUsageHandler.get().statRetrieving(EventNotificationIndex.class.getName(), "recipientProfiles");
        return super.getRecipientProfiles();
    }

    @Override
    public List<String> getRecipientLogins() {
        IndexUsageHandler.get().statRetrieving(EventNotificationIndex.class.getName(), "recipientLogins");
        return super.getRecipientLogins();
    }
}
