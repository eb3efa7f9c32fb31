/*
 * Holds the searchable fields of one index entry typed to Transaction. These are transaction-level
 * values such as dates, uids, flags and description, plus accountUid, amount, credit and dimension
 * strings, with the booking kept as a bookingUid string rather than a reference. Property names
 * the indexed fields, one constant per field in the same order. The uid given to the constructor
 * goes to EntityIndex; everything else is set through plain setters.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.Date;

/**
 * Search index of Transaction.
 */
public class TransactionSplitIndex extends EntityIndex<Transaction> {

    private static final long serialVersionUID = -8719609571731898110L;

    /**
     * The constant names equal the field names exactly, sixteen of each in the same order. When
     * adding or renaming a field, keep its constant in step, because the compiler does not catch a
     * mismatch.
     */
    public enum Property {
        organization, amount, accountUid, operationDate, calculationDate, historical, credit, dimension1, dimension2, dimension3, productUid, documentUid, bookingUid, transactionUid, autocreated, description
    }

    private EntityReference<Organization> organization;
    private long amount;
    /**
     * A plain string, whereas TransactionSplit refers to its account through an
     * EntityReference<ChartOfAccountsElement>; only the uid is kept here.
     */
    private String accountUid;
    private Date operationDate;
    private Date calculationDate;
    private boolean historical;
    private boolean credit;
    private String dimension1;
    private String dimension2;
    private String dimension3;
    private String productUid;
    private String documentUid;
    /**
     * Also a plain string, while Transaction holds its booking as EntityReference<BookingFile>;
     * organization, by contrast, stays a reference here.
     */
    private String bookingUid;
    private String transactionUid;
    private boolean autocreated;
    private String description;

    /**
     * There is no no-argument constructor, so every index entry needs its uid at creation; the
     * value is passed on to EntityIndex.
     */
    public TransactionSplitIndex(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> organization) {
        this.organization = organization;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getAccountUid() {
        return accountUid;
    }

    public void setAccountUid(String accountUid) {
        this.accountUid = accountUid;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date operationDate) {
        this.operationDate = operationDate;
    }

    public Date getCalculationDate() {
        return calculationDate;
    }

    public void setCalculationDate(Date calculationDate) {
        this.calculationDate = calculationDate;
    }

    public boolean isHistorical() {
        return historical;
    }

    public void setHistorical(boolean historical) {
        this.historical = historical;
    }

    public boolean isCredit() {
        return credit;
    }

    public void setCredit(boolean credit) {
        this.credit = credit;
    }

    public String getDimension1() {
        return dimension1;
    }

    public void setDimension1(String dimension1) {
        this.dimension1 = dimension1;
    }

    public String getDimension2() {
        return dimension2;
    }

    public void setDimension2(String dimension2) {
        this.dimension2 = dimension2;
    }

    public String getDimension3() {
        return dimension3;
    }

    public void setDimension3(String dimension3) {
        this.dimension3 = dimension3;
    }

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String productUid) {
        this.productUid = productUid;
    }

    public String getDocumentUid() {
        return documentUid;
    }

    public void setDocumentUid(String documentUid) {
        this.documentUid = documentUid;
    }

    public String getBookingUid() {
        return bookingUid;
    }

    public void setBookingUid(String bookingUid) {
        this.bookingUid = bookingUid;
    }

    public String getTransactionUid() {
        return transactionUid;
    }

    public void setTransactionUid(String transactionUid) {
        this.transactionUid = transactionUid;
    }

    public boolean isAutocreated() {
        return autocreated;
    }

    public void setAutocreated(boolean autocreated) {
        this.autocreated = autocreated;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
