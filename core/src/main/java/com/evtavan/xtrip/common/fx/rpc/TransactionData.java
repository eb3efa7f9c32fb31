/*
 * Holds one transaction row for the desktop client as plain properties, each with a getter and a
 * setter, null or false until set. It holds the transaction's reference, dates, sum and currency,
 * and its billing status, type and category. It also holds contract and payment types, the agency,
 * agent and client references, and the booking file and product. The payment document and its
 * number, the transactions it comes from and three untyped dimension values complete it.
 * TransactionDataForBookingFile adds a DimensionType beside each of the three values.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.BillingTransactionType;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A transaction as the desktop client lists it: its date, sum, currency and description, debit or
 * credit, its status, type and category, the parties, the documents and products it comes from,
 * its dimension values and whether it is historical.
 */
public class TransactionData implements Serializable {

    /**
     * Fixed so that serialized rows stay readable; changing it makes data written before fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 810378253040716005L;

    private EntityReference<Transaction> transactionReference;
    /**
     * Two separate dates, the transaction date and the calculation date; neither is derived from
     * the other here.
     */
    private Date transactionDate;
    private Date calculationDate;
    /**
     * BigDecimal keeps decimal sums exact: 0.1 plus 0.2 gives exactly 0.3, where double gives
     * 0.30000000000000004. Debit or credit is kept apart in the credit flag.
     */
    private BigDecimal transactionSum;
    /**
     * A plain String, stored as given.
     */
    private String currency;
    private String description;
    /**
     * False, the default, means debit.
     */
    private boolean credit;
    /**
     * False unless set.
     */
    private boolean historical;
    private BillingTransactionStatus status;
    private BillingTransactionType type;
    private BillingTransactionCategory category;
    private ContractType contractType;
    private PaymentType paymentType;
    /**
     * Typed as a reference to any entity, so agency, agent, client and referenced entity may point
     * to entities of different types.
     */
    private EntityReference<?> agencyRef;
    private EntityReference<?> agentRef;
    private EntityReference<?> clientRef;
    private EntityReference<?> referencedEntity;
    private EntityReference<BookingFile> bookingFileRef;
    /**
     * The product is a bare uid String, not a reference, and is read together with bookingFileRef.
     */
    private String productUid;
    private EntityReference<BasePaymentDocument> documentRef;
    /**
     * The document number as a String, kept next to documentRef.
     */
    private String finDocNumber;
    /**
     * Two source references of different types: one to a Transaction and one to a
     * BillingTransaction.
     */
    private EntityReference<Transaction> sourceTransaction;
    private EntityReference<BillingTransaction> sourceBillingTransaction;
    /**
     * Typed Object, so any value fits; in TransactionDataForBookingFile, dimensionType1 to
     * dimensionType3 sit beside these three values, one each.
     */
    private Object dimensionValue1;
    private Object dimensionValue2;
    private Object dimensionValue3;

    public EntityReference<Transaction> getTransactionReference() {
        return transactionReference;
    }

    public void setTransactionReference(EntityReference<Transaction> value) {
        transactionReference = value;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    /**
     * Stores the Date as given; Date is mutable, so changing that object afterwards changes this
     * row.
     */
    public void setTransactionDate(Date value) {
        transactionDate = value;
    }

    public Date getCalculationDate() {
        return calculationDate;
    }

    public void setCalculationDate(Date value) {
        calculationDate = value;
    }

    public BigDecimal getTransactionSum() {
        return transactionSum;
    }

    public void setTransactionSum(BigDecimal value) {
        transactionSum = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public boolean isCredit() {
        return credit;
    }

    public void setCredit(boolean value) {
        credit = value;
    }

    public boolean isHistorical() {
        return historical;
    }

    public void setHistorical(boolean value) {
        historical = value;
    }

    public BillingTransactionStatus getStatus() {
        return status;
    }

    public void setStatus(BillingTransactionStatus value) {
        status = value;
    }

    public BillingTransactionType getType() {
        return type;
    }

    public void setType(BillingTransactionType value) {
        type = value;
    }

    public BillingTransactionCategory getCategory() {
        return category;
    }

    public void setCategory(BillingTransactionCategory value) {
        category = value;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public EntityReference<?> getAgencyRef() {
        return agencyRef;
    }

    public void setAgencyRef(EntityReference<?> value) {
        agencyRef = value;
    }

    public EntityReference<?> getAgentRef() {
        return agentRef;
    }

    public void setAgentRef(EntityReference<?> value) {
        agentRef = value;
    }

    public EntityReference<?> getClientRef() {
        return clientRef;
    }

    public void setClientRef(EntityReference<?> value) {
        clientRef = value;
    }

    public EntityReference<?> getReferencedEntity() {
        return referencedEntity;
    }

    public void setReferencedEntity(EntityReference<?> value) {
        referencedEntity = value;
    }

    public EntityReference<BookingFile> getBookingFileRef() {
        return bookingFileRef;
    }

    public void setBookingFileRef(EntityReference<BookingFile> value) {
        bookingFileRef = value;
    }

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public EntityReference<BasePaymentDocument> getDocumentRef() {
        return documentRef;
    }

    public void setDocumentRef(EntityReference<BasePaymentDocument> value) {
        documentRef = value;
    }

    public String getFinDocNumber() {
        return finDocNumber;
    }

    public void setFinDocNumber(String value) {
        finDocNumber = value;
    }

    public EntityReference<Transaction> getSourceTransaction() {
        return sourceTransaction;
    }

    public void setSourceTransaction(EntityReference<Transaction> value) {
        sourceTransaction = value;
    }

    public EntityReference<BillingTransaction> getSourceBillingTransaction() {
        return sourceBillingTransaction;
    }

    public void setSourceBillingTransaction(EntityReference<BillingTransaction> value) {
        sourceBillingTransaction = value;
    }

    public Object getDimensionValue1() {
        return dimensionValue1;
    }

    public void setDimensionValue1(Object value) {
        dimensionValue1 = value;
    }

    public Object getDimensionValue2() {
        return dimensionValue2;
    }

    public void setDimensionValue2(Object value) {
        dimensionValue2 = value;
    }

    public Object getDimensionValue3() {
        return dimensionValue3;
    }

    public void setDimensionValue3(Object value) {
        dimensionValue3 = value;
    }
}
