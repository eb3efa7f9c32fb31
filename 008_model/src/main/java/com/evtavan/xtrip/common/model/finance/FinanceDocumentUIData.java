/*
 * Carries the editable state behind a finance document's screen and moves it to and from XML.
 * toXML writes the lists, the payment item list and the payment item map under fixed names after
 * the base identity data, and fromXML reads them back the same way.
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
 * What the desktop client shows and edits beside a finance document: its billing items (and those
 * the client deleted), its payment items with their payment documents, and its related shipments.
 */
public class FinanceDocumentUIData extends BaseIdentity {

    private static final long serialVersionUID = 706289587772886042L;

    private final List<BillingItem> billingItems = new ArrayList<>();
    private final List<String> deletedBillingItemUids = new ArrayList<>();
    /**
     * The only member that is not final: it is null until setPaymentItems is called, and fromXML
     * replaces it with whatever readObject returns.
     */
    private PaymentItemsList paymentItems;
    /**
     * A LinkedHashMap, so iteration follows the order entries were put in, including the order
     * putAll takes from the map read in fromXML; keys are PaymentItem objects, so lookups go by
     * that class's equals and hashCode.
     */
    private final Map<PaymentItem, EntityReference<? extends BasePaymentDocument>> paymentItemPaymentDocumentMap = new LinkedHashMap<>();
    private final List<FinanceDocumentUIShipmentData> relatedShipments = new ArrayList<>();

    public List<BillingItem> getBillingItems() {
        return billingItems;
    }

    public List<String> getDeletedBillingItemUids() {
        return deletedBillingItemUids;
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

    public List<FinanceDocumentUIShipmentData> getRelatedShipments() {
        return relatedShipments;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "billingItems", billingItems);
        XHelper.writeCollection(elm, "deletedBillingItemUids", deletedBillingItemUids);
        XHelper.writeObject(elm, "paymentItems", paymentItems);
        XHelper.writeObject(elm, "paymentItemPaymentDocumentMap", paymentItemPaymentDocumentMap);
        XHelper.writeCollection(elm, "relatedShipments", relatedShipments);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each collection is cleared before it is refilled so a reload replaces, rather than
        // appends to, what the object held, while the list and map instances themselves stay the
        // same.
        billingItems.clear();
        billingItems.addAll(XHelper.<BillingItem>readCollection(elm, "billingItems"));
        deletedBillingItemUids.clear();
        deletedBillingItemUids.addAll(XHelper.<String>readCollection(elm, "deletedBillingItemUids"));
        paymentItems = XHelper.readObject(elm, "paymentItems");
        paymentItemPaymentDocumentMap.clear();
        Map<PaymentItem, EntityReference<? extends BasePaymentDocument>> paymentItemPaymentDocumentMapValue = XHelper.readObject(elm, "paymentItemPaymentDocumentMap");
        // When no map comes back, the map stays empty after the clear.
        if (paymentItemPaymentDocumentMapValue != null)
            paymentItemPaymentDocumentMap.putAll(paymentItemPaymentDocumentMapValue);
        relatedShipments.clear();
        relatedShipments.addAll(XHelper.<FinanceDocumentUIShipmentData>readCollection(elm, "relatedShipments"));
    }
}
