/*
 * Builds one index row per event notification. create copies the active and email flags, the
 * alarm, event, viewing and mailing dates, the title and the entity reference. It then derives
 * three separate lists from the recipients: names, profiles and logins. It also folds the title,
 * the reference and every recipient's name, profile, login and email into one aggregated text
 * before adding the row to the caller's collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.EventNotification;
import com.evtavan.xtrip.common.model.system.EventNotificationIndex;
import com.evtavan.xtrip.common.model.system.EventNotificationIndexData;
import com.evtavan.xtrip.common.model.system.EventNotificationRecipient;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.stream.Collectors;

public class EventNotificationIndexHandler implements IndexHandler<EventNotification, EventNotificationIndex> {
    public Class<? extends BaseIndexData<EventNotification, EventNotificationIndex>> getDataClass() {
        return EventNotificationIndexData.class;
    }

    public Class<EventNotificationIndex> getIndexClass() {
        return EventNotificationIndex.class;
    }

    public Class<EventNotification> getEntityType() {
        return EventNotification.class;
    }

    public void create(EntityContainer<EventNotification> etc, Collection<BaseIndexData<EventNotification, EventNotificationIndex>> indexes) {
        EventNotification notification = etc.getEntity();
        EventNotificationIndexData index = new EventNotificationIndexData();
        index.setActive(notification.isActive());
        index.setAlarmDate(notification.getAlarmDate());
        index.setEventDate(notification.getEventDate());
        index.setTitle(notification.getTitle());
        index.setEntityReference(notification.getEntityReference());
        index.setNeedEmail(notification.isNeedEmail());
        index.setViewingDate(notification.getViewingDate());
        index.setMailingDate(notification.getMailingDate());
        // Each recipient list keeps only entries that have that value: names and logins skip blank
        // text, and profiles skip null. The three lists can therefore differ in length, and
        // position i in one need not match position i in another. For example, recipients (name A,
        // blank login) and (blank name, login b) give names [A] and logins [b].
        index.setRecipientNames(notification.getRecipients().stream().filter(r-> !TextUtil.isBlank(r.getName())).map(EventNotificationRecipient::getName).collect(Collectors.toList()));
        index.setRecipientProfiles(notification.getRecipients().stream().filter(r-> r.getProfile()!=null).map(EventNotificationRecipient::getProfile).collect(Collectors.toList()));
        index.setRecipientLogins(notification.getRecipients().stream().filter(r-> !TextUtil.isBlank(r.getLogin())).map(EventNotificationRecipient::getLogin).collect(Collectors.toList()));
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(notification.getTitle());
        aggregator.aggregate(notification.getEntityReference());
        // Unlike the filtered lists above, every recipient's fields go to the aggregator
        // unfiltered, including email, which has no field of its own.
        for (EventNotificationRecipient recipient : notification.getRecipients()) {
            aggregator.aggregate(recipient.getName());
            aggregator.aggregate(recipient.getProfile());
            aggregator.aggregate(recipient.getLogin());
            aggregator.aggregate(recipient.getEmail());
        }
        index.setAggregatedData(aggregator.toString());
        indexes.add(index);
    }
}
