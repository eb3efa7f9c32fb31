/*
 * One entry in an issue's thread, written to XML and read back after the inherited BaseIdentity
 * data, with its attachment references kept in a list that the post owns.
 */
package com.evtavan.xtrip.common.model.ibecorp.correspondence;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * One message of an issue: its author, text, attached documents and creation time.
 */
public class Post extends BaseIdentity {

    private static final long serialVersionUID = -565890105974596511L;

    private EntityReference<Person> author;
    private String content;
    private Date dateCreated;
    /**
     * Final and with no setter, so attachments are changed through the list that getAttachments
     * returns.
     */
    private final List<EntityReference<Document>> attachments = new ArrayList<>();

    public EntityReference<Person> getAuthor() {
        return author;
    }

    public void setAuthor(EntityReference<Person> value) {
        author = value;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        content = value;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date value) {
        dateCreated = value;
    }

    public List<EntityReference<Document>> getAttachments() {
        return attachments;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "author", author);
        XHelper.writeString(elm, "content", content);
        XHelper.writeDate(elm, "dateCreated", dateCreated);
        XHelper.writeCollection(elm, "attachments", attachments);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        author = XHelper.readObject(elm, "author");
        content = XHelper.readString(elm, "content");
        dateCreated = XHelper.readDate(elm, "dateCreated");
        attachments.clear();
        // Clearing first makes a repeated read replace the attachments instead of adding them
        // again; the explicit type argument only fixes the static type of what readCollection
        // returns.
        attachments.addAll(XHelper.<EntityReference<Document>>readCollection(elm, "attachments"));
    }
}
