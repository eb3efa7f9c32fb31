/*
 * Holds one notification about an event: alarm, event, viewing and mailing dates, a title and
 * text, flags for email, activity and yearly repetition, an optional reference to another entity,
 * and a list of recipients. toXML and fromXML move these fields to and from named values on a DOM
 * element through XHelper, each after the base class has handled its own fields. copyFrom takes
 * them over from another EventNotification. The recipients list is never replaced: fromXML and
 * copyFrom clear it and refill it in place, so a list obtained earlier from getRecipients reflects
 * both.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import java.util.Date;
import java.util.Map;

/**
 * Event notification.
 */
public class EventNotification extends BaseEntity {

    private static final long serialVersionUID = 4559675088360082124L;

    private Date alarmDate;
    private String title;
    private EntityReference<? extends BaseEntity> entityReference;
    private Date eventDate;
    private boolean needEmail;
    private Date viewingDate;
    private Date mailingDate;
    private boolean active;
    /**
     * Final and without a setter, so recipients are added or removed on this same list through
     * getRecipients.
     */
    private final List<EventNotificationRecipient> recipients = new ArrayList<>();
    private String text;
    private boolean repeatOnceYear;

    public Date getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(Date alarmDate) {
        this.alarmDate = alarmDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public EntityReference<? extends BaseEntity> getEntityReference() {
        return entityReference;
    }

    public void setEntityReference(EntityReference<? extends BaseEntity> entityReference) {
        this.entityReference = entityReference;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public boolean isNeedEmail() {
        return needEmail;
    }

    public void setNeedEmail(boolean needEmail) {
        this.needEmail = needEmail;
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

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns the live list rather than a copy, so entries added here are what toXML later writes.
     */
    public List<EventNotificationRecipient> getRecipients() {
        return recipients;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public boolean isRepeatOnceYear() {
        return repeatOnceYear;
    }

    public void setRepeatOnceYear(boolean value) {
        repeatOnceYear = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// super.toXML runs first, and fromXML mirrors this with super.fromXML, so the inherited fields
	// are handled the same way in both directions.
	super.toXML(elm);
	// Each key matches its field name and is read back under the same key in fromXML, so a rename
	// has to be made in both methods or that value is lost on reload.
	XHelper.writeDate(elm, "alarmDate", alarmDate);
	XHelper.writeString(elm, "title", title);
	XHelper.writeObject(elm, "entityReference", entityReference);
	XHelper.writeDate(elm, "eventDate", eventDate);
	XHelper.writeBoolean(elm, "needEmail", needEmail);
	XHelper.writeDate(elm, "viewingDate", viewingDate);
	XHelper.writeDate(elm, "mailingDate", mailingDate);
	XHelper.writeBoolean(elm, "active", active);
	XHelper.writeCollection(elm, "recipients", recipients);
	XHelper.writeString(elm, "text", text);
	XHelper.writeBoolean(elm, "repeatOnceYear", repeatOnceYear);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	alarmDate = XHelper.readDate(elm, "alarmDate");
	title = XHelper.readString(elm, "title");
	entityReference = XHelper.readObject(elm, "entityReference");
	eventDate = XHelper.readDate(elm, "eventDate");
	// The third argument makes an absent needEmail read as false; active and repeatOnceYear below
	// use the same default.
	needEmail = XHelper.readBoolean(elm, "needEmail", false);
	viewingDate = XHelper.readDate(elm, "viewingDate");
	mailingDate = XHelper.readDate(elm, "mailingDate");
	active = XHelper.readBoolean(elm, "active", false);
	// Clearing first means recipients from earlier state do not survive a reload, and when
	// readCollection returns null the list is left empty.
	recipients.clear();
	List<EventNotificationRecipient> recipientsValue = XHelper.readCollection(elm, "recipients");
	if (recipientsValue != null) {
	    recipients.addAll(recipientsValue);
	}
	text = XHelper.readString(elm, "text");
	repeatOnceYear = XHelper.readBoolean(elm, "repeatOnceYear", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException when source is not an EventNotification or a subclass of
	// it.
	EventNotification src = (EventNotification) source;
	alarmDate = src.alarmDate;
	title = src.title;
	// Plain assignment, so both objects hold the same EntityReference instance; the Date fields
	// are shared the same way.
	entityReference = src.entityReference;
	eventDate = src.eventDate;
	needEmail = src.needEmail;
	viewingDate = src.viewingDate;
	mailingDate = src.mailingDate;
	active = src.active;
	// The list is refilled with the same recipient objects that the source holds, so each
	// recipient instance is shared between the two notifications.
	recipients.clear();
	recipients.addAll(src.recipients);
	text = src.text;
	repeatOnceYear = src.repeatOnceYear;
    }
}
