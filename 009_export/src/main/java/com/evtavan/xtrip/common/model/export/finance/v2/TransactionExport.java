/*
 * Represents one accounting transaction for finance export. It holds an organization reference, a
 * description, operation and calculation dates, historical and autocreated flags, uid strings
 * linking it to a booking file, product, document and transaction, and a list of
 * TransactionSplitExport entries that carry its amounts. Members are reached through typed
 * accessors, or by name through getValue and setValue, which pass unknown names to
 * BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;

public class TransactionExport extends BaseEntityExport {

    private ObjectReferenceExport organization;
    public ObjectReferenceExport getOrganization() { return organization; }
    public void setOrganization(ObjectReferenceExport value) {
        this.organization = value;
    }

    private String description;
    public String getDescription() { return description; }
    public void setDescription(String value) {
        this.description = value;
    }

    private java.util.Date operationDate;
    public java.util.Date getOperationDate() { return operationDate; }
    public void setOperationDate(java.util.Date value) {
        this.operationDate = value;
    }

    private Boolean historical;
    public Boolean getHistorical() { return historical; }
    public void setHistorical(Boolean value) {
        this.historical = value;
    }

    private java.util.Date calculationDate;
    public java.util.Date getCalculationDate() { return calculationDate; }
    public void setCalculationDate(java.util.Date value) {
        this.calculationDate = value;
    }

    /**
     * The four uid members are plain strings, not object references. Nothing here checks that they
     * point at an existing record; they are stored and returned as given.
     */
    private String bookingFileUid;
    public String getBookingFileUid() { return bookingFileUid; }
    public void setBookingFileUid(String value) {
        this.bookingFileUid = value;
    }

    private String productUid;
    public String getProductUid() { return productUid; }
    public void setProductUid(String value) {
        this.productUid = value;
    }

    private String documentUid;
    public String getDocumentUid() { return documentUid; }
    public void setDocumentUid(String value) {
        this.documentUid = value;
    }

    private String transactionUid;
    public String getTransactionUid() { return transactionUid; }
    public void setTransactionUid(String value) {
        this.transactionUid = value;
    }

    /**
     * Boolean wrapper, so null means the flag was never set rather than false. The historical flag
     * behaves the same way.
     */
    private Boolean autocreated;
    public Boolean getAutocreated() { return autocreated; }
    public void setAutocreated(Boolean value) {
        this.autocreated = value;
    }

    /**
     * Final list created empty, so it is never null. Splits are added through getSplits, because
     * setValue does not accept "splits".
     */
    private final java.util.List<TransactionSplitExport> splits = new ArrayList<>();
    public java.util.List<TransactionSplitExport> getSplits(){ return splits; }


    /**
     * Returns the field whose name equals memberId exactly, checking in declaration order. For
     * "splits" it returns the live list, and any other name, or null, goes to the base class.
     */
    @Override
    public Object getValue(String memberId) {
        if ("organization".equals(memberId)) return organization;
        if ("description".equals(memberId)) return description;
        if ("operationDate".equals(memberId)) return operationDate;
        if ("historical".equals(memberId)) return historical;
        if ("calculationDate".equals(memberId)) return calculationDate;
        if ("bookingFileUid".equals(memberId)) return bookingFileUid;
        if ("productUid".equals(memberId)) return productUid;
        if ("documentUid".equals(memberId)) return documentUid;
        if ("transactionUid".equals(memberId)) return transactionUid;
        if ("autocreated".equals(memberId)) return autocreated;
        if ("splits".equals(memberId)) return splits;
        return super.getValue(memberId);
    }

    /**
     * Covers the ten scalar members, each cast to its declared type. A Boolean given for
     * "description" fails with ClassCastException, and "splits" or unknown names continue to
     * BaseEntityExport's setValue.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("organization".equals(memberId)) { organization = (ObjectReferenceExport) value;return;};
        if ("description".equals(memberId)) { description = (String) value;return;};
        if ("operationDate".equals(memberId)) { operationDate = (java.util.Date) value;return;};
        if ("historical".equals(memberId)) { historical = (Boolean) value;return;};
        if ("calculationDate".equals(memberId)) { calculationDate = (java.util.Date) value;return;};
        if ("bookingFileUid".equals(memberId)) { bookingFileUid = (String) value;return;};
        if ("productUid".equals(memberId)) { productUid = (String) value;return;};
        if ("documentUid".equals(memberId)) { documentUid = (String) value;return;};
        if ("transactionUid".equals(memberId)) { transactionUid = (String) value;return;};
        if ("autocreated".equals(memberId)) { autocreated = (Boolean) value;return;};
        super.setValue(memberId, value);
    }
}
