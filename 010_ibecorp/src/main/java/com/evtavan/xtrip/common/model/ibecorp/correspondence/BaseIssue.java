/*
 * Holds one issue of the correspondence model and carries it to and from an XML element and
 * between instances. toXML and fromXML each let BaseEntity handle its own data first and then use
 * the same eleven element names, and copyFrom does the same for an in-memory copy. The posts list
 * belongs to the instance and is refilled in place on every read or copy, never swapped for a new
 * list. Every other field is a plain value that is set only through its setter, fromXML or
 * copyFrom.
 */
package com.evtavan.xtrip.common.model.ibecorp.correspondence;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * An issue raised in the correspondence of the portal, optionally about a booking, with the
 * posts exchanged on it in the order they were written.
 */
public abstract class BaseIssue extends BaseEntity {

    private static final long serialVersionUID = 1008606652280170840L;

    private String number;
    private String title;
    private IssueType type;
    private IssueSubject subject;
    private IssueStatus status;
    private EntityReference<Person> author;
    private EntityReference<Person> assignee;
    private Date createDate;
    private Date updateDate;
    private EntityReference<BookingFile> booking;
    /**
     * Final and with no setter, so callers change the thread through the list that getPosts
     * returns.
     */
    private final List<Post> posts = new ArrayList<>();

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public IssueType getType() {
        return type;
    }

    public void setType(IssueType value) {
        type = value;
    }

    public IssueSubject getSubject() {
        return subject;
    }

    public void setSubject(IssueSubject value) {
        subject = value;
    }

    public IssueStatus getStatus() {
        return status;
    }

    public void setStatus(IssueStatus value) {
        status = value;
    }

    public EntityReference<Person> getAuthor() {
        return author;
    }

    public void setAuthor(EntityReference<Person> value) {
        author = value;
    }

    public EntityReference<Person> getAssignee() {
        return assignee;
    }

    public void setAssignee(EntityReference<Person> value) {
        assignee = value;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date value) {
        createDate = value;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date value) {
        updateDate = value;
    }

    public EntityReference<BookingFile> getBooking() {
        return booking;
    }

    public void setBooking(EntityReference<BookingFile> value) {
        booking = value;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries here changes what the next
     * toXML writes.
     */
    public List<Post> getPosts() {
        return posts;
    }

    @Override
    public String toString() {
        // Returns null while no title has been set, because title starts unset.
        return title;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // BaseEntity writes its part of the element first, and the fields below are added to the
        // same element after it.
        super.toXML(elm);
        XHelper.writeString(elm, "number", number);
        XHelper.writeString(elm, "title", title);
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeEnum(elm, "subject", subject);
        XHelper.writeEnum(elm, "status", status);
        XHelper.writeObject(elm, "author", author);
        XHelper.writeObject(elm, "assignee", assignee);
        XHelper.writeDate(elm, "createDate", createDate);
        XHelper.writeDate(elm, "updateDate", updateDate);
        XHelper.writeObject(elm, "booking", booking);
        // Posts are written with writeElements and read back through addListElements with
        // Post.class, so every entry must be a Post with its own toXML and fromXML.
        XHelper.writeElements(elm, "posts", posts);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readString(elm, "number");
        title = XHelper.readString(elm, "title");
        type = XHelper.readEnum(elm, "type", IssueType.class);
        subject = XHelper.readEnum(elm, "subject", IssueSubject.class);
        status = XHelper.readEnum(elm, "status", IssueStatus.class);
        author = XHelper.readObject(elm, "author");
        assignee = XHelper.readObject(elm, "assignee");
        createDate = XHelper.readDate(elm, "createDate");
        updateDate = XHelper.readDate(elm, "updateDate");
        booking = XHelper.readObject(elm, "booking");
        // Clearing first makes a repeated read replace the thread; without it, a second fromXML on
        // the same instance would append the posts again.
        posts.clear();
        XHelper.addListElements(elm, "posts", posts, Post.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is not a BaseIssue, and it runs after
        // super.copyFrom, so base data may already have been copied by then.
        BaseIssue src = (BaseIssue) source;
        number = src.number;
        title = src.title;
        type = src.type;
        subject = src.subject;
        status = src.status;
        author = src.author;
        assignee = src.assignee;
        // Dates and references are assigned, not cloned, so the copy and the source share the same
        // Date objects, and setTime on one shows in the other.
        createDate = src.createDate;
        updateDate = src.updateDate;
        booking = src.booking;
        // The copy keeps its own list but fills it with the source's Post objects, so editing a
        // post through either issue changes both; newUids and uids reach only super.copyFrom.
        posts.clear();
        posts.addAll(src.posts);
    }
}
