/*
 * Wraps every getter of BasicPaymentDocumentIndex so each read first reports a property name to
 * IndexUsageHandler and then returns the superclass value unchanged. Reads are filed under the
 * fully qualified name of BasicPaymentDocumentIndex rather than this subclass, so counts line up
 * with the plain index's properties. Setters are not overridden, so only reads are reported. Each
 * getter reports before delegating, so a read is reported even if the superclass getter throws.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * BasicPaymentDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedBasicPaymentDocumentIndex extends BasicPaymentDocumentIndex {

    private static final long serialVersionUID = 5646455007919284039L;

    public InstrumentedBasicPaymentDocumentIndex(String uid) {
        // Passes the uid straight to the superclass; this class adds no state of its own.
        super(uid);
    }

    @Override
    public String getName() {
        // The reported string is the getter name without its get prefix and with a lower-case
        // first letter, so getName gives "name". The same rule holds for every override below.
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public Date getDate() {
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "date");
        return super.getDate();
    }

    @Override
    public String getNumber() {
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "number");
        return super.getNumber();
    }

    @Override
    public EntityReference<? extends BaseProfile> getPayer() {
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "payer");
        return super.getPayer();
    }

    @Override
    public EntityReference<Organization> getOrganization() {
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "organization");
        return super.getOrganization();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "agent");
        return super.getAgent();
    }

    @Override
    public BigDecimal getTotalAmount() {
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "totalAmount");
        return super.getTotalAmount();
    }

    @Override
    public PaymentDocumentType getDocumentType() {
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "documentType");
        return super.getDocumentType();
    }

    @Override
    public Date getEndOfVendorReportDecade() {
        // The naming rule on a long name: getEndOfVendorReportDecade reports
        // "endOfVendorReportDecade".
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "endOfVendorReportDecade");
        return super.getEndOfVendorReportDecade();
    }

    @Override
    public BigDecimal getPaymentsTotalAmount() {
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "paymentsTotalAmount");
        return super.getPaymentsTotalAmount();
    }

    @Override
    public BigDecimal getDifferenceAmount() {
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "differenceAmount");
        return super.getDifferenceAmount();
    }

    @Override
    public List<PaymentType> getPaymentTypes() {
        // Only the call is reported. The list comes back as the superclass returned it, so reading
        // or changing its elements through it reports nothing further.
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "paymentTypes");
        return super.getPaymentTypes();
    }

    @Override
    public List<EntityReference<FinanceDocument>> getFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "financeDocuments");
        return super.getFinanceDocuments();
    }

    @Override
    public List<EntityReference<Shipment>> getShipments() {
        // Each call reports once with no caching, so three calls to getShipments make three
        // statRetrieving calls.
        IndexUsageHandler.get().statRetrieving(BasicPaymentDocumentIndex.class.getName(), "shipments");
        return super.getShipments();
    }
}
