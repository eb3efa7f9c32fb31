/*
 * Keeps a flat, searchable view of an EventNotification: its dates, flags, title and entity
 * reference, plus recipient names, profile references and logins held in three separate lists
 * instead of as recipient objects. The Property enum names these fields one for one. Values are
 * set through the setters, and the three lists through the live lists the getters return. The
 * notification's text and yearly-repeat flag have no counterpart here.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of EventNotification.
 */
public class EventNotificationIndex extends EntityIndex<EventNotification> {

    private static final long serialVersionUID = 2349385867672738355L;

    /**
     * Each of the eleven constants spells exactly one field name below, covering the eight
     * single-valued fields and the three recipient lists.
     */
    public enum Property {
        eventDate, alarmDate, active, needEmail, title, viewingDate, mailingDate, entityReference, recipientNames, recipientProfiles, recipientLogins
    }

    private Date eventDate;
    private Date alarmDate;
    private boolean active;
    private boolean needEmail;
    private String title;
    private Date viewingDate;
    private Date mailingDate;
    private EntityReference<? extends BaseEntity> entityReference;
    /**
     * The three recipient lists are final and have no setters. Nothing here keeps them the same
     * length or pairs their entries by position, so any such pairing depends on whoever fills
     * them.
     */
    private final List<String> recipientNames = new ArrayList<>();
    private final List<EntityReference<Person>> recipientProfiles = new ArrayList<>();
    private final List<String> recipientLogins = new ArrayList<>();

    /**
     * The uid is passed unchanged to the EntityIndex constructor.
     */
    public EventNotificationIndex(String uid) {
        super(uid);
    }

    public Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public Date getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(Date alarmDate) {
        this.alarmDate = alarmDate;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isNeedEmail() {
        return needEmail;
    }

    public void setNeedEmail(boolean needEmail) {
        this.needEmail = needEmail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getViewingDate() {
        return viewingDate;
    }

    public void setViewingDate(Date viewingDate) {
        this.viewingDate = viewingDate;
    }

    public Date getMailingDate() {
        return mailingDate;
    }

    public void setMailingDate(Date mailingDate) {
        this.mailingDate = mailingDate;
    }

    public EntityReference<? extends BaseEntity> getEntityReference() {
        return entityReference;
    }

    public void setEntityReference(EntityReference<? extends BaseEntity> entityReference) {
        this.entityReference = entityReference;
    }

    public List<String> getRecipientNames() {
        return recipientNames;
    }

    public List<EntityReference<Person>> getRecipientProfiles() {
        return recipientProfiles;
    }

    public List<String> getRecipientLogins() {
        return recipientLogins;
    }
}
