/*
 * Search index bean for EntityEventNotification, holding the two dates, the two flags, the title,
 * the event entity reference and a list of logins. Its uid is passed to EntityIndex at
 * construction. The Property enum names all seven fields in field order.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of EntityEventNotification.
 */
public class EntityEventNotificationIndex extends EntityIndex<EntityEventNotification> {

    private static final long serialVersionUID = 1404599011519441421L;

    public enum Property {
        /**
         * Each constant matches an index field name; the list is called logins here, while
         * EntityEventNotification names its list eventLogins.
         */
        eventDate, alarmDate, active, needEmail, title, eventEntity, logins
    }

    private Date eventDate;
    private Date alarmDate;
    private boolean active;
    private boolean needEmail;
    private String title;
    private EntityReference<? extends BaseEntity> eventEntity;
    /**
     * No setter; fill it through getLogins, which returns this same list object.
     */
    private final List<String> logins = new ArrayList<>();

    public EntityEventNotificationIndex(String uid) {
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

    public EntityReference<? extends BaseEntity> getEventEntity() {
        return eventEntity;
    }

    public void setEventEntity(EntityReference<? extends BaseEntity> eventEntity) {
        this.eventEntity = eventEntity;
    }

    public List<String> getLogins() {
        return logins;
    }
}
