/*
 * Serves as the base entity for documents received in exchange files. It keeps the fields they
 * share: origin, content, processing status, messages and owning booking file. toXML, fromXML and
 * copyFrom each call the superclass first and then handle these fields in one order. A subclass
 * extends all three the same way, by calling super and then handling its own fields. The messages
 * list is final and is refilled in place by reading and copying.
 */
package com.evtavan.xtrip.common.parsers.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Document received from a supplier in an exchange file: where it came from, its content and
 * checksum, the status of its processing and the messages the processing left, and the booking
 * file it was imported into (its owner).
 */
public abstract class BaseExchangeDocument extends BaseEntity {

    /**
     * Changing this value makes Java serialization reject forms written with the old one, because
     * the versions no longer match.
     */
    private static final long serialVersionUID = -1423117708812656658L;

    private String type;
    private String location;
    private Date created;
    private String checkSum;
    private byte[] content;
    private ProcessingStatus status;
    /**
     * Final, with no setter: callers add messages through getMessages. fromXML and copyFrom clear
     * and refill this same list instead of replacing it, so references handed out earlier stay
     * current.
     */
    private final List<Message> messages = new ArrayList<>();
    private ContentType contentType;
    private String name;
    private String title;
    private String description;
    /**
     * The booking file the document was imported into; it stays null until processing sets it.
     */
    private EntityReference<BookingFile> owner;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        location = value;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String value) {
        checkSum = value;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes the document's
     * content.
     */
    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        content = value;
    }

    public ProcessingStatus getStatus() {
        return status;
    }

    public void setStatus(ProcessingStatus value) {
        status = value;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType value) {
        contentType = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public EntityReference<BookingFile> getOwner() {
        return owner;
    }

    public void setOwner(EntityReference<BookingFile> value) {
        owner = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "type", type);
        XHelper.writeString(elm, "location", location);
        XHelper.writeDate(elm, "created", created);
        XHelper.writeString(elm, "checkSum", checkSum);
        XHelper.writeBytes(elm, "content", content);
        // Status and owner are written as objects, while contentType is written as an enum.
        // fromXML reads each one back with the matching call.
        XHelper.writeObject(elm, "status", status);
        XHelper.writeCollection(elm, "messages", messages);
        XHelper.writeEnum(elm, "contentType", contentType);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "title", title);
        XHelper.writeString(elm, "description", description);
        XHelper.writeObject(elm, "owner", owner);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readString(elm, "type");
        location = XHelper.readString(elm, "location");
        created = XHelper.readDate(elm, "created");
        checkSum = XHelper.readString(elm, "checkSum");
        content = XHelper.readBytes(elm, "content");
        status = XHelper.readObject(elm, "status");
        // Cleared first so that reading into an instance that already holds messages does not keep
        // the old ones next to the new ones.
        messages.clear();
        messages.addAll(XHelper.<Message>readCollection(elm, "messages"));
        contentType = XHelper.readEnum(elm, "contentType", ContentType.class);
        name = XHelper.readString(elm, "name");
        title = XHelper.readString(elm, "title");
        description = XHelper.readString(elm, "description");
        owner = XHelper.readObject(elm, "owner");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException when the source is not an exchange document.
        BaseExchangeDocument src = (BaseExchangeDocument) source;
        type = src.type;
        location = src.location;
        created = src.created;
        checkSum = src.checkSum;
        content = src.content;
        status = src.status;
        messages.clear();
        messages.addAll(src.messages);
        contentType = src.contentType;
        name = src.name;
        title = src.title;
        description = src.description;
        owner = src.owner;
    }
}
