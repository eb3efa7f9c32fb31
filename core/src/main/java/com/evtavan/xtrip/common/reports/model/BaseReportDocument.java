/*
 * Keeps a report's creation date and its messages on top of the BaseEntity data. It writes both to
 * an XML element and reads them back under the names created and messages, after the base entity's
 * own data.
 */
package com.evtavan.xtrip.common.reports.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A report made by a report's render or prepare handler: when it was made and the messages its
 * making left.
 */
public abstract class BaseReportDocument extends BaseEntity {

    private static final long serialVersionUID = -2315170433516908127L;

    private Date created;
    private final List<Message> messages = new ArrayList<>();

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    /** The live list. */
    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base entity is written first, then the report fields, and subclasses that call super
        // add theirs after these.
        super.toXML(elm);
        XHelper.writeDate(elm, "created", created);
        XHelper.writeCollection(elm, "messages", messages);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        created = XHelper.readDate(elm, "created");
        // Clearing first makes a read replace the messages already held rather than append to
        // them, since the final list is reused.
        messages.clear();
        messages.addAll(XHelper.<Message>readCollection(elm, "messages"));
    }
}
