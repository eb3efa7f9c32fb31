/*
 * Reports every read of an MCOFeesIndex property to the usage handler before returning the
 * parent's value. Each override passes the parent's fully qualified class name and a key taken
 * from the getter name to statRetrieving, then delegates to the superclass getter and returns its
 * result untouched. The class holds no state beyond the inherited one, and the constructor only
 * forwards the uid. The handler is fetched through IndexUsageHandler.get() on every call rather
 * than kept in a field. Reads through non-overridden methods and all writes go uncounted.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Keys are reported under the MCOFeesIndex class name. Property names such as agent or
 * bookingNumber therefore stay distinct from the same names reported by the other index classes.
 */
public class InstrumentedMCOFeesIndex extends MCOFeesIndex {

    private static final long serialVersionUID = 371426332960908815L;

    /**
     * Construction reports nothing; the uid goes straight to MCOFeesIndex.
     */
    public InstrumentedMCOFeesIndex(String uid) {
        super(uid);
    }

    /**
     * Every override below follows the same two steps in the same order. It reports through the
     * handler that IndexUsageHandler.get() returns at that moment, then returns the parent's value
     * with no conversion.
     */
    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "ticketType");
        return super.getTicketType();
    }

    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "status");
        return super.getStatus();
    }

    @Override
    public MCOFeesType getType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "type");
        return super.getType();
    }

    @Override
    public BlankTypeReference getBlankType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "blankType");
        return super.getBlankType();
    }

    /**
     * Boolean getters named isX report X, so isChecked gives checked and isCompleted gives
     * completed.
     */
    @Override
    public boolean isChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "completed");
        return super.isCompleted();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public BigDecimal getTotal() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "total");
        return super.getTotal();
    }

    @Override
    public BigDecimal getFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "fare");
        return super.getFare();
    }

    /**
     * Each EntityReference getter (agent, salesPoint, agency, holding and branch) reports its own
     * key. The reference is returned as is, so anything later done with it passes through no
     * instrumentation in this class.
     */
    @Override
    public EntityReference getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "agency");
        return super.getAgency();
    }

    /**
     * For isHasErrors the is prefix is dropped but has stays, giving hasErrors. The three narrower
     * error flags below each report separately, so reading hasErrors alone says nothing about
     * their use.
     */
    @Override
    public boolean isHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasStockControlErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "hasStockControlErrors");
        return super.isHasStockControlErrors();
    }

    @Override
    public boolean isHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    @Override
    public boolean isHasRulesErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "hasRulesErrors");
        return super.isHasRulesErrors();
    }

    /**
     * getScn reports scn: the getter suffix with its first letter lowered.
     */
    @Override
    public String getScn() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "scn");
        return super.getScn();
    }

    @Override
    public String getClientName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "clientName");
        return super.getClientName();
    }

    /**
     * paymentType is reported under MCOFeesIndex, separate from the fopType key of PaymentIndex
     * and the clientFopType key of FinanceDocumentIndex.
     */
    @Override
    public PaymentType getPaymentType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "paymentType");
        return super.getPaymentType();
    }

    @Override
    public EntityReference getHolding() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "holding");
        return super.getHolding();
    }

    @Override
    public EntityReference getBranch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "branch");
        return super.getBranch();
    }

    @Override
    public boolean isInFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    @Override
    public boolean isInDelivery() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "inDelivery");
        return super.isInDelivery();
    }

    /**
     * costCenter, costCenterLocalValue and costCenterEnglishValue are three distinct keys. Their
     * list forms at the end of the class add three more, so use of each form can be told apart.
     */
    @Override
    public String getCostCenter() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "costCenter");
        return super.getCostCenter();
    }

    @Override
    public String getCostCenterLocalValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "costCenterLocalValue");
        return super.getCostCenterLocalValue();
    }

    @Override
    public String getCostCenterEnglishValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "costCenterEnglishValue");
        return super.getCostCenterEnglishValue();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "comments");
        return super.getComments();
    }

    /**
     * One statistic is sent per call, whatever the list size. The list is handed back directly, so
     * access to its elements is not tracked here.
     */
    @Override
    public List<String> getRelatedProductNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "relatedProductNumbers");
        return super.getRelatedProductNumbers();
    }

    @Override
    public List<String> getCostCenterList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "costCenterList");
        return super.getCostCenterList();
    }

    @Override
    public List<String> getCostCenterLocalValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "costCenterLocalValueList");
        return super.getCostCenterLocalValueList();
    }

    /**
     * An MCOFeesIndex getter that has no override in this class reports nothing; to count it, an
     * override with the same report-then-delegate pattern has to be added.
     */
    @Override
    public List<String> getCostCenterEnglishValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.MCOFeesIndex", "costCenterEnglishValueList");
        return super.getCostCenterEnglishValueList();
    }
}
