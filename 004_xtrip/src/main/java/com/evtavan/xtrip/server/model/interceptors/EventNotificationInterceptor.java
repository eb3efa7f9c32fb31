/*
 * Sets the viewing date, mailing date and active flag of an EventNotification before it is saved,
 * working from its alarm date and its email flag. Only entities whose type is exactly
 * EventNotification are touched, and deletes are ignored.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.EventNotification;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.Date;

public class EventNotificationInterceptor implements EntityInterceptor {


    @Override
    public double getPriority() {
        return 10;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Class equality, not instanceof, so subclasses of EventNotification pass through
        // unchanged.
        if(!EventNotification.class.equals(data.getEntityType()))
            return;
        EventNotification eventNotification = (EventNotification) data.getEntity();
        // The mailing date is cleared first whenever no email is wanted, and the checks below rely
        // on that.
        if(!eventNotification.isNeedEmail())
            eventNotification.setMailingDate(null);

        if(eventNotification.isActive()) {
            // A future alarm fills the viewing date if it is empty, and the mailing date too when
            // email is wanted and it is empty; dates already set are kept.
            if(eventNotification.getAlarmDate() != null && eventNotification.getAlarmDate().after(new Date())) {
                if (eventNotification.getViewingDate() == null) {
                    eventNotification.setViewingDate(eventNotification.getAlarmDate());
                }

                if (eventNotification.isNeedEmail() && eventNotification.getMailingDate() == null) {
                    eventNotification.setMailingDate(eventNotification.getAlarmDate());
                }
            } else if (eventNotification.getViewingDate() == null && eventNotification.getMailingDate() == null){
                eventNotification.setActive(false);
            }
        } else {
            // Inactive notifications lose both dates.
            eventNotification.setViewingDate(null);
            eventNotification.setMailingDate(null);
        }
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }
}
