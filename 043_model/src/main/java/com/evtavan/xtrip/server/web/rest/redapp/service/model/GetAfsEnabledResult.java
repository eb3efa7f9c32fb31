/*
 * For one organization uid, reports the two boolean flags ticketingStatistic and bookingStatistic
 * and a list of RedappMessage entries. All four members can be read by name. The three scalars can
 * also be written by name, while the message list is final and is filled only through
 * getMessages(). Other names go to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class GetAfsEnabledResult extends BaseRestEntity {
    private static final long serialVersionUID = 106715427224165800L;
    
           private String organizationUid;
           public String getOrganizationUid() {return organizationUid;}
           public void setOrganizationUid(String value) {organizationUid = value;}

           /**
            * Primitive flags start false, so a result built without setting them reads false for
            * both.
            */
           private boolean ticketingStatistic;
           public boolean isTicketingStatistic() {return ticketingStatistic;}
           public void setTicketingStatistic(boolean value) {ticketingStatistic = value;}

           private boolean bookingStatistic;
           public boolean isBookingStatistic() {return bookingStatistic;}
           public void setBookingStatistic(boolean value) {bookingStatistic = value;}

           /**
            * Starts empty and is never replaced, so an empty list means no messages were added.
            */
           private final ArrayList<RedappMessage> messages = new ArrayList<RedappMessage>();
           public List<RedappMessage> getMessages() {return messages;}

           @Override
           public Object getValue(String memberId) {
             if ("organizationUid".equals(memberId)) return organizationUid;
             if ("ticketingStatistic".equals(memberId)) return ticketingStatistic;
             if ("bookingStatistic".equals(memberId)) return bookingStatistic;
             if ("messages".equals(memberId)) return messages;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             if ("organizationUid".equals(memberId)) {organizationUid = (String) value; return;}
             // The cast unboxes, so a null value throws NullPointerException instead of resetting
             // the flag to false.
             if ("ticketingStatistic".equals(memberId)) {ticketingStatistic = (Boolean) value; return;}
             if ("bookingStatistic".equals(memberId)) {bookingStatistic = (Boolean) value; return;}
             else super.setValue(memberId, value);
           }

}
