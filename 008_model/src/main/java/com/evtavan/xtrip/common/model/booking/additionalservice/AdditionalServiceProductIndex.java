/*
 * Flat summary of an additional service product, typed as an EntityIndex over BookingFile. It
 * shares the issue date, status, system number, branch, sales point, agent, ticket type, category
 * and the checked and completed flags with AdditionalServiceProduct. It also adds supplier,
 * client, subagency and agency references, commission and fee amounts, error and finance flags,
 * and traveller names. Every field is a plain getter and setter pair with no XML mapping of its
 * own. The nested Property enum names each field, so other code can refer to one by a typed
 * constant.
 */
package com.evtavan.xtrip.common.model.booking.additionalservice;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdditionalServiceProductIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = -2101370282800752984L;

    /**
     * One constant per field, spelled exactly like the field, so name() gives the field name;
     * adding a field means adding its constant here as well to keep the two in step.
     */
    public enum Property {
        issueDate, status, systemNumber, supplier, client, subagency, branch, agency, salesPoint, agent, vendorCommissionValue, subagencyCommissionValue, clientFeeValue, subagencyFeeValue, inFinanceDocuments, checked, completed, hasErrors, hasOtherErrors, ticketType, category, travellersNames
    }
    /**
     * Issue date, status and system number have the same types as the same-named fields of
     * AdditionalServiceProduct.
     */
    private Date issueDate;
    private ProductStatus status;
    private String systemNumber;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> client;
    private EntityReference<Organization> subagency;
    private EntityReference<Branch> branch;
    private EntityReference<Organization> agency;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Person> agent;
    /**
     * Commission and fee amounts use BigDecimal for exact decimal values; each stays null until
     * set.
     */
    private BigDecimal vendorCommissionValue;
    private BigDecimal subagencyCommissionValue;
    private BigDecimal clientFeeValue;
    private BigDecimal subagencyFeeValue;
    /**
     * Flags are primitives defaulting to false, so an index entry never reports null for them.
     */
    private boolean inFinanceDocuments;
    /**
     * Primitive here while the product keeps checked as a Boolean; passing a null Boolean to
     * setChecked throws NullPointerException on auto-unboxing.
     */
    private boolean checked;
    private boolean completed;
    private boolean hasErrors;
    private boolean hasOtherErrors;
    private TicketType ticketType;
    private AdditionalServiceCategory category;
    /**
     * Starts empty, but unlike the product's lists it is not final: setTravellersNames swaps the
     * whole list, so a reference from an earlier getter call can go stale.
     */
    private List<String> travellersNames = new ArrayList<>();

    /**
     * Leaves the uid to the no-argument constructor of EntityIndex.
     */
    public AdditionalServiceProductIndex() {
    }

    /**
     * Hands the uid to EntityIndex; this is the only constructor the instrumented subclass calls.
     */
    public AdditionalServiceProductIndex(String uid) {
        super(uid);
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

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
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

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public BigDecimal getVendorCommissionValue() {
        return vendorCommissionValue;
    }

    public void setVendorCommissionValue(BigDecimal value) {
        vendorCommissionValue = value;
    }

    public BigDecimal getSubagencyCommissionValue() {
        return subagencyCommissionValue;
    }

    public void setSubagencyCommissionValue(BigDecimal value) {
        subagencyCommissionValue = value;
    }

    public BigDecimal getClientFeeValue() {
        return clientFeeValue;
    }

    public void setClientFeeValue(BigDecimal value) {
        clientFeeValue = value;
    }

    public BigDecimal getSubagencyFeeValue() {
        return subagencyFeeValue;
    }

    public void setSubagencyFeeValue(BigDecimal value) {
        subagencyFeeValue = value;
    }

    public boolean isInFinanceDocuments() {
        return inFinanceDocuments;
    }

    public void setInFinanceDocuments(boolean value) {
        inFinanceDocuments = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    /**
     * Boolean getter names keep the is prefix before the field name, giving isHasErrors and
     * isHasOtherErrors.
     */
    public boolean isHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean value) {
        hasErrors = value;
    }

    public boolean isHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(boolean value) {
        hasOtherErrors = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public AdditionalServiceCategory getCategory() {
        return category;
    }

    public void setCategory(AdditionalServiceCategory value) {
        category = value;
    }

    /**
     * Returns the stored list itself, so callers can edit it in place.
     */
    public List<String> getTravellersNames() {
        return travellersNames;
    }

    /**
     * Keeps the caller's list rather than a copy, and accepts null, which the getter then returns.
     */
    public void setTravellersNames(List<String> value) {
        travellersNames = value;
    }
}
