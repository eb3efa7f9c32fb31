/*
 * Models one mail message on top of the file-document base: a sender, a recipient list, a subject,
 * a body part and attachment parts. The message round-trips through XML, with addresses and parts
 * written as nested objects and collections, and copyFrom fills it from another message. Both
 * lists are final and their getters hand out the live lists, so callers add recipients and
 * attachments by changing the returned lists.
 */
package com.evtavan.xtrip.common.model.mail;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Mail message: sender, recipients, subject, body and attachments.
 */
public class MailDocument extends BaseFileDocument {

    private static final long serialVersionUID = -5087352161127290684L;

    private MailAddress from;
    /**
     * Never null; fromXML and copyFrom refill this list in place, so a list reference obtained
     * from getTo stays valid.
     */
    private final List<MailAddress> to = new ArrayList<>();
    private String subject;
    private MailPart body;
    private final List<MailPart> attachments = new ArrayList<>();

    public MailAddress getFrom() {
        return from;
    }

    public void setFrom(MailAddress value) {
        from = value;
    }

    public List<MailAddress> getTo() {
        return to;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        subject = value;
    }

    public MailPart getBody() {
        return body;
    }

    public void setBody(MailPart value) {
        body = value;
    }

    public List<MailPart> getAttachments() {
        return attachments;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "from", from);
        XHelper.writeCollection(elm, "to", to);
        XHelper.writeString(elm, "subject", subject);
        XHelper.writeObject(elm, "body", body);
        XHelper.writeCollection(elm, "attachments", attachments);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        from = XHelper.readObject(elm, "from");
        // Clearing first makes a read replace the old recipients; when no collection is read, the
        // list is left empty.
        to.clear();
        List<MailAddress> toValue = XHelper.readCollection(elm, "to");
        if (toValue != null) {
            to.addAll(toValue);
        }
        subject = XHelper.readString(elm, "subject");
        body = XHelper.readObject(elm, "body");
        attachments.clear();
        List<MailPart> attachmentsValue = XHelper.readCollection(elm, "attachments");
        if (attachmentsValue != null) {
            attachments.addAll(attachmentsValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The lists get new contents, but the MailAddress and MailPart objects, like from and
        // body, are the same instances as in the source, so editing one changes both messages.
        MailDocument src = (MailDocument) source;
        from = src.from;
        to.clear();
        to.addAll(src.to);
        subject = src.subject;
        body = src.body;
        attachments.clear();
        attachments.addAll(src.attachments);
    }
}
