/*
 * Abstract base for booked products, holding the finance and sales data its subclasses share. This
 * covers FOP detalizations, shipment and correction dates, vendor finance documents, prepayment
 * documents and shipments, billing change entries, sales origin and chain, passive segment
 * results, payment currencies and per-ContractType manual fee, commission and discount flags.
 * toXML writes the BaseEntity data and then each field under a fixed name, and fromXML reads them
 * back in the same order, clearing and refilling the final collections and assigning the rest. The
 * reservation is held in memory only, outside the XML form. copyFrom delegates to
 * XCloneModelHelper.copy.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsResult;
import com.evtavan.xtrip.common.model.booking.statistics.ProductBillingDataChangeEntry;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public abstract class BaseProduct extends BaseEntity {

    private static final long serialVersionUID = 106103706226358780L;
    /**
     * toXML does not write this field and fromXML does not read it, so a reload leaves whatever
     * value the object already had.
     */
    private Reservation reservation;
    /**
     * LinkedHashMap keeps entries in insertion order. After fromXML, the order is the iteration
     * order of the map that readObject returned, because putAll inserts entries in that order.
     */
    private final Map<String,FopDetalization> fopDetalizations = new LinkedHashMap<>();
    private Date shipmentsDate;
    private Date shipmentsDateSubagent;
    /**
     * Final list edited in place through its getter. fromXML empties and refills it rather than
     * assigning a new list.
     */
    private final List<VendorFinanceDocumentData> vendorFinanceDocumentsData = new ArrayList<>();
    /**
     * Like the two shipment dates, correctionDate is a mutable Date that is stored and returned
     * without copying.
     */
    private Date correctionDate;
    private final List<EntityReference<FinanceDocument>> prepaymentDocuments = new ArrayList<>();
    private final List<EntityReference<Shipment>> shipments = new ArrayList<>();
    /**
     * The entries list and the billingDataChangeEntriesInitialized flag are stored separately. An
     * empty list with the flag true and an empty list with the flag false round-trip as two
     * distinct states.
     */
    private final List<ProductBillingDataChangeEntry> billingDataChangeEntries = new ArrayList<>();
    private boolean billingDataChangeEntriesInitialized;
    /**
     * salesOriginProvider and salesOriginContent are written and read as two independent elements,
     * and neither depends on the other here.
     */
    private SalesOriginProvider salesOriginProvider;
    private SalesOriginContent salesOriginContent;
    private SabrePassiveSegmentsResult passiveSegmentsCreationResult;
    private final Map<String,String> paymentCurrencies = new LinkedHashMap<>();
    /**
     * The three manual*AppliedFlags maps are keyed by ContractType and hold one Boolean per type.
     * A type with no entry gives null from get, not false.
     */
    private final Map<ContractType,Boolean> manualFeeAppliedFlags = new LinkedHashMap<>();
    private final Map<ContractType,Boolean> manualCommissionAppliedFlags = new LinkedHashMap<>();
    private final Map<ContractType,Boolean> manualDiscountAppliedFlags = new LinkedHashMap<>();
    /**
     * Starts as a new SalesChain, but fromXML assigns the readObject result directly and replaces
     * that instance.
     */
    private SalesChain salesChain = new SalesChain();


    public Reservation getReservation() {
        return reservation;
    }

    public void setReservation(Reservation value) {
        reservation = value;
    }

    /**
     * Returns the live map, so callers add or remove detalizations directly, and there is no
     * setter.
     */
    public Map<String,FopDetalization> getFopDetalizations() {
        return fopDetalizations;
    }

    public Date getShipmentsDate() {
        return shipmentsDate;
    }

    public void setShipmentsDate(Date value) {
        shipmentsDate = value;
    }

    public Date getShipmentsDateSubagent() {
        return shipmentsDateSubagent;
    }

    public void setShipmentsDateSubagent(Date value) {
        shipmentsDateSubagent = value;
    }

    public List<VendorFinanceDocumentData> getVendorFinanceDocumentsData() {
        return vendorFinanceDocumentsData;
    }

    public Date getCorrectionDate() {
        return correctionDate;
    }

    public void setCorrectionDate(Date value) {
        correctionDate = value;
    }

    public List<EntityReference<FinanceDocument>> getPrepaymentDocuments() {
        return prepaymentDocuments;
    }

    public List<EntityReference<Shipment>> getShipments() {
        return shipments;
    }

    public List<ProductBillingDataChangeEntry> getBillingDataChangeEntries() {
        return billingDataChangeEntries;
    }

    public boolean isBillingDataChangeEntriesInitialized() {
        return billingDataChangeEntriesInitialized;
    }

    public void setBillingDataChangeEntriesInitialized(boolean value) {
        billingDataChangeEntriesInitialized = value;
    }

    public SalesOriginProvider getSalesOriginProvider() {
        return salesOriginProvider;
    }

    public void setSalesOriginProvider(SalesOriginProvider value) {
        salesOriginProvider = value;
    }

    public SalesOriginContent getSalesOriginContent() {
        return salesOriginContent;
    }

    public void setSalesOriginContent(SalesOriginContent value) {
        salesOriginContent = value;
    }

    public SabrePassiveSegmentsResult getPassiveSegmentsCreationResult() {
        return passiveSegmentsCreationResult;
    }

    public void setPassiveSegmentsCreationResult(SabrePassiveSegmentsResult value) {
        passiveSegmentsCreationResult = value;
    }

    public Map<ContractType,Boolean> getManualFeeAppliedFlags() {
        return manualFeeAppliedFlags;
    }

    public Map<ContractType,Boolean> getManualCommissionAppliedFlags() {
        return manualCommissionAppliedFlags;
    }

    public Map<ContractType,Boolean> getManualDiscountAppliedFlags() {
        return manualDiscountAppliedFlags;
    }

    public Map<String,String> getPaymentCurrencies() {
        return paymentCurrencies;
    }

    public SalesChain getSalesChain() {
        return salesChain;
    }

    public void setSalesChain(SalesChain value) {
        salesChain = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Fields are written in declaration order after super.toXML. The names used here must
        // match those in fromXML exactly, or the values are not restored.
        XHelper.writeObject(elm, "fopDetalizations", fopDetalizations);
        XHelper.writeObject(elm, "shipmentsDate", shipmentsDate);
        XHelper.writeObject(elm, "shipmentsDateSubagent", shipmentsDateSubagent);
        XHelper.writeObject(elm, "vendorFinanceDocumentsData", vendorFinanceDocumentsData);
        XHelper.writeObject(elm, "correctionDate", correctionDate);
        XHelper.writeObject(elm, "prepaymentDocuments", prepaymentDocuments);
        XHelper.writeObject(elm, "shipments", shipments);
        XHelper.writeObject(elm, "billingDataChangeEntries", billingDataChangeEntries);
        XHelper.writeObject(elm, "billingDataChangeEntriesInitialized", billingDataChangeEntriesInitialized);
        XHelper.writeObject(elm, "salesOriginProvider", salesOriginProvider);
        XHelper.writeObject(elm, "salesOriginContent", salesOriginContent);
        XHelper.writeObject(elm, "passiveSegmentsCreationResult", passiveSegmentsCreationResult);
        XHelper.writeObject(elm, "paymentCurrencies", paymentCurrencies);
        XHelper.writeObject(elm, "manualFeeAppliedFlags", manualFeeAppliedFlags);
        XHelper.writeObject(elm, "manualCommissionAppliedFlags", manualCommissionAppliedFlags);
        XHelper.writeObject(elm, "manualDiscountAppliedFlags", manualDiscountAppliedFlags);
        XHelper.writeObject(elm, "salesChain", salesChain);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared first so entries from a previous state cannot mix with those just read. A null
        // result from readObject leaves the map empty.
        fopDetalizations.clear();
        Map<String,FopDetalization> fopDetalizationsValue = XHelper.readObject(elm, "fopDetalizations");
        if (fopDetalizationsValue != null)
            fopDetalizations.putAll(fopDetalizationsValue);
        shipmentsDate = XHelper.readObject(elm, "shipmentsDate");
        shipmentsDateSubagent = XHelper.readObject(elm, "shipmentsDateSubagent");
        vendorFinanceDocumentsData.clear();
        List<VendorFinanceDocumentData> vendorFinanceDocumentsDataValue = XHelper.readObject(elm, "vendorFinanceDocumentsData");
        if (vendorFinanceDocumentsDataValue != null)
            vendorFinanceDocumentsData.addAll(vendorFinanceDocumentsDataValue);
        correctionDate = XHelper.readObject(elm, "correctionDate");
        prepaymentDocuments.clear();
        List<EntityReference<FinanceDocument>> prepaymentDocumentsValue = XHelper.readObject(elm, "prepaymentDocuments");
        if (prepaymentDocumentsValue != null)
            prepaymentDocuments.addAll(prepaymentDocumentsValue);
        shipments.clear();
        List<EntityReference<Shipment>> shipmentsValue = XHelper.readObject(elm, "shipments");
        if (shipmentsValue != null)
            shipments.addAll(shipmentsValue);
        billingDataChangeEntries.clear();
        List<ProductBillingDataChangeEntry> billingDataChangeEntriesValue = XHelper.readObject(elm, "billingDataChangeEntries");
        if (billingDataChangeEntriesValue != null)
            billingDataChangeEntries.addAll(billingDataChangeEntriesValue);
        // Read with false as the fallback, so data lacking this element loads with the flag false.
        billingDataChangeEntriesInitialized = XHelper.readBoolean(elm, "billingDataChangeEntriesInitialized", false);
        salesOriginProvider = XHelper.readObject(elm, "salesOriginProvider");
        salesOriginContent = XHelper.readObject(elm, "salesOriginContent");
        passiveSegmentsCreationResult = XHelper.readObject(elm, "passiveSegmentsCreationResult");
        paymentCurrencies.clear();
        Map<String,String> paymentCurrenciesValue = XHelper.readObject(elm, "paymentCurrencies");
        if (paymentCurrenciesValue != null)
            paymentCurrencies.putAll(paymentCurrenciesValue);
        // Uses the same clear-then-putAll pattern as the other maps. If the map held one entry and
        // readObject yields a different single entry, only the new entry remains afterwards.
        manualFeeAppliedFlags.clear();
        Map<ContractType,Boolean> manualFeeAppliedFlagsValue = XHelper.readObject(elm, "manualFeeAppliedFlags");
        if (manualFeeAppliedFlagsValue != null)
            manualFeeAppliedFlags.putAll(manualFeeAppliedFlagsValue);
        manualCommissionAppliedFlags.clear();
        Map<ContractType,Boolean> manualCommissionAppliedFlagsValue = XHelper.readObject(elm, "manualCommissionAppliedFlags");
        if (manualCommissionAppliedFlagsValue != null)
            manualCommissionAppliedFlags.putAll(manualCommissionAppliedFlagsValue);
        manualDiscountAppliedFlags.clear();
        Map<ContractType,Boolean> manualDiscountAppliedFlagsValue = XHelper.readObject(elm, "manualDiscountAppliedFlags");
        if (manualDiscountAppliedFlagsValue != null)
            manualDiscountAppliedFlags.putAll(manualDiscountAppliedFlagsValue);
        salesChain = XHelper.readObject(elm, "salesChain");
    }

    /**
     * Takes any BaseEntity as the source and passes it, with this object as the target, to
     * XCloneModelHelper.copy, forwarding newUids and uids unchanged.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
