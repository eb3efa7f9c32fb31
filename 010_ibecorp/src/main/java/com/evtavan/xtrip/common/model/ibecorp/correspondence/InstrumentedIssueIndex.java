/*
 * Wraps every property getter of IssueIndex so that each read is first reported to
 * IndexUsageHandler, under the plain index's class name and the property's name, and then answered
 * by the inherited getter. Setters and the constructor are not overridden, so filling an index
 * counts nothing and only getter calls are counted. The property strings are spelled like the
 * constants of IssueIndex.Property, with one string for each of the 28 overridden getters.
 */
package com.evtavan.xtrip.common.model.ibecorp.correspondence;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * IssueIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedIssueIndex extends IssueIndex {

    private static final long serialVersionUID = -983003938827875281L;

    /**
     * Uses IssueIndex's class name rather than this subclass's, so reads are reported under the
     * same id as the plain index.
     */
    private static final String INDEX_ID = IssueIndex.class.getName();

    /**
     * Only passes uid on, so the index starts in the same empty state as a plain IssueIndex.
     */
    public InstrumentedIssueIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<Person> getAuthor() {
        // The report comes before the value is fetched, so every call counts as a read whatever
        // the value is, null included, and reading author twice counts two.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "author");
        return super.getAuthor();
    }

    @Override
    public String getTitle() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "title");
        return super.getTitle();
    }

    @Override
    public String getNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "number");
        return super.getNumber();
    }

    @Override
    public IssueType getType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "type");
        return super.getType();
    }

    @Override
    public IssueSubject getSubject() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "subject");
        return super.getSubject();
    }

    @Override
    public IssueStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "status");
        return super.getStatus();
    }

    @Override
    public EntityReference<Person> getAssignee() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "assignee");
        return super.getAssignee();
    }

    @Override
    public Date getCreateDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "createDate");
        return super.getCreateDate();
    }

    @Override
    public Date getUpdateDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "updateDate");
        return super.getUpdateDate();
    }

    @Override
    public EntityReference<Holding> getHolding() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "holding");
        return super.getHolding();
    }

    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "client");
        return super.getClient();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "subagency");
        return super.getSubagency();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agency");
        return super.getAgency();
    }

    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public EntityReference<BookingFile> getBooking() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "booking");
        return super.getBooking();
    }

    @Override
    public int getUnreadPosts() {
        // The counted read returns the primitive int, which is 0 when the count was never set.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "unreadPosts");
        return super.getUnreadPosts();
    }

    @Override
    public int getTotalPosts() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "totalPosts");
        return super.getTotalPosts();
    }

    @Override
    public Date getFirstOperatorPostDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "firstOperatorPostDate");
        return super.getFirstOperatorPostDate();
    }

    @Override
    public EntityReference<Person> getFirstOperatorPostAuthor() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "firstOperatorPostAuthor");
        return super.getFirstOperatorPostAuthor();
    }

    @Override
    public GdsName getGds() {
        // gds and displayedGdsName are counted under separate names, even though both return a
        // GdsName.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "gds");
        return super.getGds();
    }

    @Override
    public GdsName getDisplayedGdsName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "displayedGdsName");
        return super.getDisplayedGdsName();
    }

    @Override
    public Integer getResponsesCount() {
        // The counted value is a boxed Integer and can be null when it was never set.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "responsesCount");
        return super.getResponsesCount();
    }

    @Override
    public Date getLastCloseDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "lastCloseDate");
        return super.getLastCloseDate();
    }

    @Override
    public EntityReference<Person> getBookingAgent() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "bookingAgent");
        return super.getBookingAgent();
    }

    @Override
    public String getServiceDescription() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "serviceDescription");
        return super.getServiceDescription();
    }

    @Override
    public Date getServiceStartDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "serviceStartDate");
        return super.getServiceStartDate();
    }

    @Override
    public List<String> getTravellers() {
        // Only the getter call is counted, so later iterating over the returned live list, or
        // adding to it or removing from it, is not reported.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "travellers");
        return super.getTravellers();
    }

    @Override
    public List<GdsName> getGdsNames() {
        // As with travellers, one report per call, whatever is then done with the list.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "gdsNames");
        return super.getGdsNames();
    }
}
