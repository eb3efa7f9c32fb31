/*
 * Notification entity linking a title and text to one referenced entity, with an event date, an
 * alarm date, a list of login strings and needEmail and active flags. toXML, fromXML and copyFrom
 * each start with the BaseEntity fields, then go through the same eight fields in the same order.
 * The login list is the only collection and is refilled in place rather than replaced.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Entity event notification.
 */
public class EntityEventNotification extends BaseEntity {

    private static final long serialVersionUID = -3863353334972240416L;

    private String title;
    private EntityReference<? extends BaseEntity> eventEntity;
    private Date eventDate;
    /**
     * Final with only a getter: callers add or remove logins through getEventLogins, and the list
     * object stays the same for the entity's whole life.
     */
    private final List<String> eventLogins = new ArrayList<>();
    private Date alarmDate;
    private boolean needEmail;
    private boolean active;
    private String text;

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

    public Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public List<String> getEventLogins() {
        return eventLogins;
    }

    public Date getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(Date alarmDate) {
        this.alarmDate = alarmDate;
    }

    public boolean isNeedEmail() {
        return needEmail;
    }

    public void setNeedEmail(boolean needEmail) {
        this.needEmail = needEmail;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "title", title);
	// Written as an object element rather than a string, since eventEntity is an EntityReference
	// to any BaseEntity subtype.
	XHelper.writeObject(elm, "eventEntity", eventEntity);
	XHelper.writeDate(elm, "eventDate", eventDate);
	XHelper.writeCollection(elm, "eventLogins", eventLogins);
	XHelper.writeDate(elm, "alarmDate", alarmDate);
	XHelper.writeBoolean(elm, "needEmail", needEmail);
	XHelper.writeBoolean(elm, "active", active);
	XHelper.writeString(elm, "text", text);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	title = XHelper.readString(elm, "title");
	eventEntity = XHelper.readObject(elm, "eventEntity");
	eventDate = XHelper.readDate(elm, "eventDate");
	// Clearing before adding makes a repeated read replace the logins rather than append to them;
	// when the collection reads back null, the list is left empty.
	eventLogins.clear();
	List<String> eventLoginsValue = XHelper.readCollection(elm, "eventLogins");
	if (eventLoginsValue != null) {
	    eventLogins.addAll(eventLoginsValue);
	}
	alarmDate = XHelper.readDate(elm, "alarmDate");
	// Both flags pass false as the third argument, matching their Java defaults.
	needEmail = XHelper.readBoolean(elm, "needEmail", false);
	active = XHelper.readBoolean(elm, "active", false);
	text = XHelper.readString(elm, "text");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	EntityEventNotification src = (EntityEventNotification) source;
	title = src.title;
	// eventEntity and both Date fields are assigned by reference, so this copy and src share those
	// objects; a Date changed through setTime on one is seen by the other.
	eventEntity = src.eventEntity;
	eventDate = src.eventDate;
	eventLogins.clear();
	// The list is refilled rather than reassigned because it is final; login strings are
	// immutable, so sharing them is enough.
	eventLogins.addAll(src.eventLogins);
	alarmDate = src.alarmDate;
	needEmail = src.needEmail;
	active = src.active;
	text = src.text;
    }
}
