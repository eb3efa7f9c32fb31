/*
 * Stores the record of one long-running task: progress, task class name, flags, a State value,
 * start, end and creation dates, a localized description, the instance and server ids, and an
 * arbitrary configuration object. It also holds an Events list of timestamped messages. The events
 * field is final and is never replaced: fromXML, readXMLElement and copyFrom each refill the same
 * list, so a reference from getEvents stays tied to this record. Both the DOM and streaming paths
 * write events as a nested object after all other fields.
 */
package com.evtavan.xtrip.common.model.assets;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Record of a long running task: its class, configuration, state, progress and events.
 */
public class LongRunningTaskInfo extends BaseAsset {
    private static final long serialVersionUID = -996785489677673826L;

    public LongRunningTaskInfo() {
	super();
    }

    public LongRunningTaskInfo(String uid) {
	super(uid);
    }

    /**
     * Stored as a signed byte, range -128 to 127. Readers cast wider numbers down, so a stored 200
     * reads back as -56.
     */
    private byte progress;
    private String taskClassName;
    private boolean indefinite;
    private boolean singleton;
    /**
     * Null until it is set or read.
     */
    private State state;
    private Date startDate;
    private Date endDate;
    private L10nMessage description;
    private String createdBy;
    private Date created;
    private String instance;
    private String serverId;
    /**
     * Any object. It is serialized with writeObject and read back with readObject, so its type
     * must be one those helpers can handle.
     */
    private Object configuration;

    public byte getProgress() {
	return progress;
    }

    public void setProgress(byte value) {
	this.progress = value;
    }

    public String getTaskClassName() {
	return taskClassName;
    }

    public void setTaskClassName(String value) {
	this.taskClassName = value;
    }

    public boolean isIndefinite() {
	return indefinite;
    }

    public void setIndefinite(boolean value) {
	this.indefinite = value;
    }

    public boolean isSingleton() {
	return singleton;
    }

    public void setSingleton(boolean value) {
	this.singleton = value;
    }

    public State getState() {
	return state;
    }

    public void setState(State value) {
	this.state = value;
    }

    public Date getStartDate() {
	return startDate;
    }

    public void setStartDate(Date value) {
	this.startDate = value;
    }

    public Date getEndDate() {
	return endDate;
    }

    public void setEndDate(Date value) {
	this.endDate = value;
    }

    public L10nMessage getDescription() {
	return description;
    }

    public void setDescription(L10nMessage value) {
	this.description = value;
    }

    public String getCreatedBy() {
	return createdBy;
    }

    public void setCreatedBy(String value) {
	this.createdBy = value;
    }

    public Date getCreated() {
	return created;
    }

    public void setCreated(Date value) {
	this.created = value;
    }

    public String getInstance() {
	return instance;
    }

    public void setInstance(String value) {
	this.instance = value;
    }

    public String getServerId() {
	return serverId;
    }

    public void setServerId(String value) {
	this.serverId = value;
    }

    public Object getConfiguration() {
	return configuration;
    }

    public void setConfiguration(Object value) {
	this.configuration = value;
    }

    public enum Property {
	/**
	 * Except for modified, the constants match the field names and XML element names.
	 */
	progress, taskClassName, indefinite, singleton, state, startDate, endDate, description, createdBy, created, instance, serverId, configuration, modified
    }

    public enum State {
	NEW, RUNNING, PAUSED, STOPPED, COMPLETED, ERROR
    }

    /**
     * Created once per record. Every reader clears and refills this instance instead of assigning
     * a new one.
     */
    private final Events events = new Events();

    public Events getEvents() {
	return events;
    }

    /**
     * Event of the task run: a message, who caused it and when.
     */
    public static class Event implements Serializable, XSerializable {
	private static final long serialVersionUID = -5112306472920388471L;

	/**
	 * The fields have no setters. They are filled by Events.add, which the enclosing class's
	 * nested types may access, or by fromXML.
	 */
	private String id;
	private Date date;
	private String user;
	private Message description;

	public String getId() {
	    return id;
	}

	public Date getDate() {
	    return date;
	}

	public String getUser() {
	    return user;
	}

	public Message getDescription() {
	    return description;
	}

	@Override
	public void toXML(Element elm) throws Exception {
	    XHelper.writeString(elm, "id", id);
	    XHelper.writeDate(elm, "date", date);
	    XHelper.writeString(elm, "user", user);
	    XHelper.writeObject(elm, "description", description);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
	    id = XHelper.readString(elm, "id");
	    date = XHelper.readDate(elm, "date");
	    user = XHelper.readString(elm, "user");
	    description = XHelper.readObject(elm, "description");
	}
    }

    /**
     * Events of the task in the order they were added.
     */
    public static class Events implements Serializable, XSerializable {
	private static final long serialVersionUID = 3904120913385124776L;

	private final List<Event> items = new ArrayList<>();

	/**
	 * Returns the live list, so changes made through it change the record directly.
	 */
	public List<Event> get() {
	    return items;
	}

	public int size() {
	    return items.size();
	}

	public void add(Message description, String user) {
	    // Delegates with a null id.
	    add(null, description, user);
	}

	public void add(String id, Message description, String user) {
	    // Stamps the event with the current time and appends it, so the list keeps insertion
	    // order.
	    Event event = new Event();
	    event.id = id;
	    event.date = new Date();
	    event.user = user;
	    event.description = description;
	    items.add(event);
	}

	@Override
	public void toXML(Element elm) throws Exception {
	    XHelper.writeCollection(elm, "items", items);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
	    // Clears first so that reading replaces the events instead of adding to them.
	    items.clear();
	    items.addAll(XHelper.<Event>readCollection(elm, "items"));
	}
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	// The byte widens to int, keeping its sign.
	XHelper.writeInt(elm, "progress", progress);
	XHelper.writeString(elm, "taskClassName", taskClassName);
	XHelper.writeBoolean(elm, "indefinite", indefinite);
	XHelper.writeBoolean(elm, "singleton", singleton);
	XHelper.writeEnum(elm, "state", state);
	XHelper.writeDate(elm, "startDate", startDate);
	XHelper.writeDate(elm, "endDate", endDate);
	XHelper.writeObject(elm, "description", description);
	XHelper.writeString(elm, "createdBy", createdBy);
	XHelper.writeDate(elm, "created", created);
	XHelper.writeString(elm, "instance", instance);
	XHelper.writeString(elm, "serverId", serverId);
	XHelper.writeObject(elm, "configuration", configuration);
	XHelper.writeObject(elm, "events", events);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// Missing progress becomes 0. The cast to byte keeps only the low 8 bits.
	progress = (byte) XHelper.readInt(elm, "progress", 0);
	taskClassName = XHelper.readString(elm, "taskClassName");
	indefinite = XHelper.readBoolean(elm, "indefinite", false);
	singleton = XHelper.readBoolean(elm, "singleton", false);
	state = XHelper.readEnum(elm, "state", State.class);
	startDate = XHelper.readDate(elm, "startDate");
	endDate = XHelper.readDate(elm, "endDate");
	description = XHelper.readObject(elm, "description");
	createdBy = XHelper.readString(elm, "createdBy");
	created = XHelper.readDate(elm, "created");
	instance = XHelper.readString(elm, "instance");
	serverId = XHelper.readString(elm, "serverId");
	configuration = XHelper.readObject(elm, "configuration");
	// When the events element is absent, the current events are left untouched rather than
	// cleared.
	Element eventsElm = XmlUtil.getElement(elm, "events");
	if (eventsElm != null)
	    events.fromXML(eventsElm);
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeInt(writer, "progress", progress);
	XSHelper.writeString(writer, "taskClassName", taskClassName);
	XSHelper.writeString(writer, "indefinite", String.valueOf(indefinite));
	XSHelper.writeString(writer, "singleton", String.valueOf(singleton));
	XSHelper.writeEnum(writer, "state", state);
	XSHelper.writeDate(writer, "startDate", startDate);
	XSHelper.writeDate(writer, "endDate", endDate);
	XSHelper.writeObject(writer, "description", description);
	XSHelper.writeString(writer, "createdBy", createdBy);
	XSHelper.writeDate(writer, "created", created);
	XSHelper.writeString(writer, "instance", instance);
	XSHelper.writeString(writer, "serverId", serverId);
	XSHelper.writeObject(writer, "configuration", configuration);
	XSHelper.writeObject(writer, "events", events);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	String tagName = reader.getName().getLocalPart();
	if ("progress".equals(tagName)) {
	    // Values above 127 wrap when cast to byte, for example 128 becomes -128.
	    progress = (byte) XSHelper.readLong(reader, 0);
	    return true;
	}
	if ("taskClassName".equals(tagName)) {
	    taskClassName = XSHelper.readString(reader);
	    return true;
	}
	if ("indefinite".equals(tagName)) {
	    indefinite = Boolean.parseBoolean(XSHelper.readString(reader));
	    return true;
	}
	if ("singleton".equals(tagName)) {
	    singleton = Boolean.parseBoolean(XSHelper.readString(reader));
	    return true;
	}
	if ("state".equals(tagName)) {
	    state = XSHelper.readEnum(reader, State.class);
	    return true;
	}
	if ("startDate".equals(tagName)) {
	    startDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("endDate".equals(tagName)) {
	    endDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("description".equals(tagName)) {
	    description = XSHelper.readObject(reader);
	    return true;
	}
	if ("createdBy".equals(tagName)) {
	    createdBy = XSHelper.readString(reader);
	    return true;
	}
	if ("created".equals(tagName)) {
	    created = XSHelper.readDate(reader);
	    return true;
	}
	if ("instance".equals(tagName)) {
	    instance = XSHelper.readString(reader);
	    return true;
	}
	if ("serverId".equals(tagName)) {
	    serverId = XSHelper.readString(reader);
	    return true;
	}
	if ("configuration".equals(tagName)) {
	    configuration = XSHelper.readObject(reader);
	    return true;
	}
	if ("events".equals(tagName)) {
	    // A new Events object is read and its items are moved into the existing one, which keeps
	    // the final field. A null value leaves the list empty.
	    Events value = XSHelper.readObject(reader);
	    events.get().clear();
	    if (value != null)
		events.get().addAll(value.get());
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	LongRunningTaskInfo source = (LongRunningTaskInfo) sourceAsset;
	this.progress = source.progress;
	this.taskClassName = source.taskClassName;
	this.indefinite = source.indefinite;
	this.singleton = source.singleton;
	this.state = source.state;
	this.startDate = source.startDate == null ? null : (Date) source.startDate.clone();
	this.endDate = source.endDate == null ? null : (Date) source.endDate.clone();
	// description and configuration are shared with the source, not copied.
	this.description = source.description;
	this.createdBy = source.createdBy;
	this.created = source.created == null ? null : (Date) source.created.clone();
	this.instance = source.instance;
	this.serverId = source.serverId;
	this.configuration = source.configuration;
	// The copy gets its own list, but the Event objects in it are the same ones the source holds.
	this.events.get().clear();
	this.events.get().addAll(source.events.get());
    }
}
