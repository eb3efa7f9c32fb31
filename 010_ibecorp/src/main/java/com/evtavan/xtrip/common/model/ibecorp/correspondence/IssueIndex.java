/*
 * Flat, searchable copy of an issue's properties, with one field for each constant of the Property
 * enum, including values that BaseIssue itself does not hold, such as holding, client, agency,
 * post counters and service data. Each value is set only through its setter, or by adding to the
 * two list fields. No field is derived from another in this class, so counters and dates stay
 * exactly as whoever filled the index wrote them. The two lists are final and handed out live, and
 * InstrumentedIssueIndex overrides every getter to count reads.
 */
package com.evtavan.xtrip.common.model.ibecorp.correspondence;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of BaseIssue.
 */
public class IssueIndex extends EntityIndex<BaseIssue> {

    private static final long serialVersionUID = 496167018876443610L;

    /**
     * The 28 constant names match the 28 field names one for one, and also the strings that
     * InstrumentedIssueIndex reports, so a field and its constant must be renamed together.
     */
    public enum Property {
        author, title, number, type, subject, status, assignee, createDate, updateDate, holding, client, subagency, agency, bookingNumber, booking, unreadPosts, totalPosts, firstOperatorPostDate, firstOperatorPostAuthor, gds, displayedGdsName, responsesCount, lastCloseDate, bookingAgent, serviceDescription, serviceStartDate, travellers, gdsNames
    }

    private EntityReference<Person> author;
    private String title;
    private String number;
    private IssueType type;
    private IssueSubject subject;
    private IssueStatus status;
    private EntityReference<Person> assignee;
    private Date createDate;
    private Date updateDate;
    /**
     * Holding, client, subagency and agency have no counterpart among BaseIssue's fields, so they
     * get their values only through setHolding, setClient, setSubagency and setAgency.
     */
    private EntityReference<Holding> holding;
    private EntityReference<Organization> client;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> agency;
    /**
     * Kept as a plain string beside the booking reference and set on its own; no code in this
     * class keeps the two in agreement.
     */
    private String bookingNumber;
    private EntityReference<BookingFile> booking;
    /**
     * Primitive ints start at 0, so an index that was never filled reads as zero unread and zero
     * total posts; the two counts are set independently.
     */
    private int unreadPosts;
    private int totalPosts;
    private Date firstOperatorPostDate;
    private EntityReference<Person> firstOperatorPostAuthor;
    /**
     * gds and displayedGdsName are separate fields set independently, and neither getter falls
     * back to the other.
     */
    private GdsName gds;
    private GdsName displayedGdsName;
    /**
     * Unlike the post counters, this is a boxed Integer, so it stays null until set and an unset
     * count can be told apart from 0.
     */
    private Integer responsesCount;
    private Date lastCloseDate;
    private EntityReference<Person> bookingAgent;
    private String serviceDescription;
    private Date serviceStartDate;
    /**
     * Final and created empty with the index; with no setters, both lists are filled by adding to
     * the list that the getter returns, and every caller shares that one list.
     */
    private final List<String> travellers = new ArrayList<>();
    private final List<GdsName> gdsNames = new ArrayList<>();

    /**
     * Passes uid to EntityIndex; every field declared here starts as null, 0 or an empty list.
     */
    public IssueIndex(String uid) {
        super(uid);
    }

    public EntityReference<Person> getAuthor() {
        return author;
    }

    public void setAuthor(EntityReference<Person> value) {
        author = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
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

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    public void setHolding(EntityReference<Holding> value) {
        holding = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public EntityReference<BookingFile> getBooking() {
        return booking;
    }

    public void setBooking(EntityReference<BookingFile> value) {
        booking = value;
    }

    public int getUnreadPosts() {
        return unreadPosts;
    }

    public void setUnreadPosts(int value) {
        unreadPosts = value;
    }

    public int getTotalPosts() {
        return totalPosts;
    }

    public void setTotalPosts(int value) {
        totalPosts = value;
    }

    public Date getFirstOperatorPostDate() {
        return firstOperatorPostDate;
    }

    public void setFirstOperatorPostDate(Date value) {
        firstOperatorPostDate = value;
    }

    public EntityReference<Person> getFirstOperatorPostAuthor() {
        return firstOperatorPostAuthor;
    }

    public void setFirstOperatorPostAuthor(EntityReference<Person> value) {
        firstOperatorPostAuthor = value;
    }

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    public GdsName getDisplayedGdsName() {
        return displayedGdsName;
    }

    public void setDisplayedGdsName(GdsName value) {
        displayedGdsName = value;
    }

    public Integer getResponsesCount() {
        return responsesCount;
    }

    public void setResponsesCount(Integer value) {
        responsesCount = value;
    }

    public Date getLastCloseDate() {
        return lastCloseDate;
    }

    public void setLastCloseDate(Date value) {
        lastCloseDate = value;
    }

    public EntityReference<Person> getBookingAgent() {
        return bookingAgent;
    }

    public void setBookingAgent(EntityReference<Person> value) {
        bookingAgent = value;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(String value) {
        serviceDescription = value;
    }

    public Date getServiceStartDate() {
        return serviceStartDate;
    }

    public void setServiceStartDate(Date value) {
        serviceStartDate = value;
    }

    /**
     * Returns the live list, so a change made by one caller shows in every later read.
     */
    public List<String> getTravellers() {
        return travellers;
    }

    public List<GdsName> getGdsNames() {
        return gdsNames;
    }
}
