/*
 * Carries the shipment-side data the desktop client shows: billing items, a payment-items object,
 * a map from each payment item to its payment document, and three lists of finance document
 * summaries. Each collection field is final and filled through its getter or by fromXML.
 * paymentItems is the only field with a setter. toXML writes six named elements, and fromXML reads
 * them back under the same names.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * What the desktop client shows and edits beside a shipment: its billing items, payment items with
 * their payment documents, and its finance, prepayment and vendor finance documents.
 */
public class ShipmentUIData extends BaseIdentity {

    private static final long serialVersionUID = 427525552998993268L;

    private final List<BillingItem> billingItems = new ArrayList<>();
    /**
     * A single PaymentItemsList object rather than a list field, so fromXML replaces it outright
     * and it may be null.
     */
    private PaymentItemsList paymentItems;
    /**
     * LinkedHashMap keeps insertion order, and keys are matched by PaymentItem's equals and
     * hashCode. A value may reference any BasePaymentDocument subtype.
     */
    private final Map<PaymentItem, EntityReference<? extends BasePaymentDocument>> paymentItemPaymentDocumentMap = new LinkedHashMap<>();
    private final List<ShipmentUIFinanceDocumentData> financeDocuments = new ArrayList<>();
    private final List<ShipmentUIFinancePrepaymentDocumentData> prepaymentFinanceDocuments = new ArrayList<>();
    private final List<ShipmentUIVendorFinanceDocumentData> vendorFinanceDocuments = new ArrayList<>();

    public List<BillingItem> getBillingItems() {
        return billingItems;
    }

    public PaymentItemsList getPaymentItems() {
        return paymentItems;
    }

    public void setPaymentItems(PaymentItemsList value) {
        paymentItems = value;
    }

    public Map<PaymentItem, EntityReference<? extends BasePaymentDocument>> getPaymentItemPaymentDocumentMap() {
        return paymentItemPaymentDocumentMap;
    }

    public List<ShipmentUIFinanceDocumentData> getFinanceDocuments() {
        return financeDocuments;
    }

    public List<ShipmentUIFinancePrepaymentDocumentData> getPrepaymentFinanceDocuments() {
        return prepaymentFinanceDocuments;
    }

    public List<ShipmentUIVendorFinanceDocumentData> getVendorFinanceDocuments() {
        return vendorFinanceDocuments;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Element names here and in fromXML must stay identical, since reading looks each field up
        // by its name.
        super.toXML(elm);
        XHelper.writeCollection(elm, "billingItems", billingItems);
        XHelper.writeObject(elm, "paymentItems", paymentItems);
        // The whole map is written as one object instead of as a collection, and it is read back
        // the same way with readObject.
        XHelper.writeObject(elm, "paymentItemPaymentDocumentMap", paymentItemPaymentDocumentMap);
        XHelper.writeCollection(elm, "financeDocuments", financeDocuments);
        XHelper.writeCollection(elm, "prepaymentFinanceDocuments", prepaymentFinanceDocuments);
        XHelper.writeCollection(elm, "vendorFinanceDocuments", vendorFinanceDocuments);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        billingItems.clear();
        // Each list is cleared before adding, so reading into a reused instance replaces its
        // contents instead of appending to them.
        billingItems.addAll(XHelper.<BillingItem>readCollection(elm, "billingItems"));
        paymentItems = XHelper.readObject(elm, "paymentItems");
        paymentItemPaymentDocumentMap.clear();
        // The map comes back from readObject, and a null result leaves the map empty after the
        // clear above.
        Map<PaymentItem, EntityReference<? extends BasePaymentDocument>> paymentItemPaymentDocumentMapValue = XHelper.readObject(elm, "paymentItemPaymentDocumentMap");
        if (paymentItemPaymentDocumentMapValue != null)
            paymentItemPaymentDocumentMap.putAll(paymentItemPaymentDocumentMapValue);
        financeDocuments.clear();
        financeDocuments.addAll(XHelper.<ShipmentUIFinanceDocumentData>readCollection(elm, "financeDocuments"));
        prepaymentFinanceDocuments.clear();
        prepaymentFinanceDocuments.addAll(XHelper.<ShipmentUIFinancePrepaymentDocumentData>readCollection(elm, "prepaymentFinanceDocuments"));
        vendorFinanceDocuments.clear();
        vendorFinanceDocuments.addAll(XHelper.<ShipmentUIVendorFinanceDocumentData>readCollection(elm, "vendorFinanceDocuments"));
    }
}
