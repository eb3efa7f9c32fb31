/*
 * Search index row for products in the booking archive, typed to ArchivedBooking through
 * EntityIndex. It flattens booking and product attributes into scalar fields plus two lists, all
 * as plain get/set pairs with no XML code of their own. The nested Property enum has one constant
 * per field, in the same order and with the same spelling.
 */
package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArchivedProductIndex extends EntityIndex<ArchivedBooking> {

    private static final long serialVersionUID = 1592309786417824470L;

    /**
     * Twenty constants, one for each field below. Adding, renaming or removing a field needs the
     * matching change here and in the property names that InstrumentedArchivedProductIndex
     * reports.
     */
    public enum Property {
        bookingContainerUid, productNumber, recordLocator, displayedRecordLocator, bookingNumber, agency, subagency, client, holding, blankOwner, agent, travellerName, issueDate, status, providerCode, productType, travelSubject, ticketType, recordLocators, gdsNames
    }
    /**
     * Holds the container UID as a string rather than a reference, so it is neither resolved nor
     * checked here.
     */
    private String bookingContainerUid;
    private String productNumber;
    private String recordLocator;
    /**
     * Kept apart from recordLocator and set independently; nothing here derives one from the
     * other.
     */
    private String displayedRecordLocator;
    private String bookingNumber;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> client;
    private EntityReference<Holding> holding;
    private EntityReference<Organization> blankOwner;
    private EntityReference<Person> agent;
    /**
     * The traveller name is free text; unlike agent, no Person reference is kept for it.
     */
    private String travellerName;
    private Date issueDate;
    private ProductStatus status;
    private String providerCode;
    private ProductType productType;
    private TravelSubject travelSubject;
    private TicketType ticketType;
    /**
     * Both lists start empty, but their setters replace the reference, so after
     * setRecordLocators(null) or setGdsNames(null) the getters return null.
     */
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();

    /**
     * The no-argument constructor leaves the uid to EntityIndex; the instrumented subclass offers
     * only the uid form.
     */
    public ArchivedProductIndex() {
    }

    /**
     * Passes the uid to EntityIndex; every field stays at its default, and both lists stay empty.
     */
    public ArchivedProductIndex(String uid) {
        super(uid);
    }

    public String getBookingContainerUid() {
        return bookingContainerUid;
    }

    public void setBookingContainerUid(String value) {
        bookingContainerUid = value;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String value) {
        productNumber = value;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String value) {
        recordLocator = value;
    }

    public String getDisplayedRecordLocator() {
        return displayedRecordLocator;
    }

    public void setDisplayedRecordLocator(String value) {
        displayedRecordLocator = value;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    public void setHolding(EntityReference<Holding> value) {
        holding = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public String getTravellerName() {
        return travellerName;
    }

    public void setTravellerName(String value) {
        travellerName = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String value) {
        providerCode = value;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType value) {
        productType = value;
    }

    public TravelSubject getTravelSubject() {
        return travelSubject;
    }

    public void setTravelSubject(TravelSubject value) {
        travelSubject = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Stores the caller's list itself without copying it, so later changes made by the caller show
     * through this index, and changes made here show to the caller.
     */
    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }

    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    /**
     * Same sharing as setRecordLocators: the given list becomes this index's list.
     */
    public void setGdsNames(List<GdsName> value) {
        gdsNames = value;
    }
}
