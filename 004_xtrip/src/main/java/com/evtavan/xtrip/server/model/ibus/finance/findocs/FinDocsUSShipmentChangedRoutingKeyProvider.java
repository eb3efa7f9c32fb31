/*
 * Decides whether the shipment rebuilt in the message context differs from the one already stored
 * for the batch. It answers the routing key "YES" when they differ and "NO" when they match. It
 * reads the batch, the operation type, the storage context, the new shipment and its billing items
 * from the context, then resolves the stored shipment. It compares the header fields first and
 * then the billing items one by one. Any missing or unresolvable stored piece counts as a change.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FindocOperationType;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentOperationProductBatch;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Возвращает NO, если ранее существовавший Shipment совпадает с новым (реквизиты и позиции счёта), иначе YES.
 */
public class FinDocsUSShipmentChangedRoutingKeyProvider extends BaseRoutingKeyProvider{

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        ShipmentOperationProductBatch data = (ShipmentOperationProductBatch) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA);

        EntityReference<Shipment> oldShipmentRef = data.getShipment();
        // With no stored shipment there is nothing to compare against, so the shipment counts as
        // changed.
        if (null == oldShipmentRef) {
            return "YES";
        }
        FindocOperationType operationType = (FindocOperationType) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_OPERATION_TYPE);
        // A rebuild is routed as changed whatever the data, before the stored shipment is even
        // resolved.
        if (operationType == FindocOperationType.REBUILD_SHIPMENTS) {
            return "YES";
        }
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        List<BillingItem> billingItems = (List<BillingItem>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEMS_LIST);

        EntityContainer<Shipment> oldShipmentCtr = EntityStorageHelper.resolve(oldShipmentRef, sc);
        // A stored reference that no longer resolves in the storage context also counts as a
        // change.
        if (null == oldShipmentCtr) {
            return "YES";
        }
        Shipment oldShipment = oldShipmentCtr.getEntity();
        // Dates match when they fall on the same calendar day, not only when the exact value is
        // equal. A null date on either side is a change, never a match.
        if (!MiscUtil.equals(shipment.getSupplier(), oldShipment.getSupplier())
                || !MiscUtil.equals(shipment.getCustomer(), oldShipment.getCustomer())
                || !MiscUtil.equals(shipment.getPayer(), oldShipment.getPayer())
                || shipment.getDate() == null
                || oldShipment.getDate() == null
                || !MiscUtil.isSameDay(shipment.getDate(), oldShipment.getDate())
                || !MiscUtil.equals(shipment.getAgent(), oldShipment.getAgent())) {
            return "YES";
        }
        // A count mismatch is a change. Equal counts plus the one-to-one pairing below mean no new
        // item is left unpaired.
        if (billingItems.size() != oldShipment.getBillingItems().size()) {
            return "YES";
        }
        // New items go into a set so that each matched one can be removed and never paired with a
        // second stored item.
        Set<BillingItem> bils = new HashSet<BillingItem>(billingItems);
        outer:
        for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : oldShipment.getBillingItems()) {
            BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
            if (null == item) {
                return "YES";
            }
            for (BillingItem item2 : bils) {
                // Items pair on name, service type, positions count, amount and fops. Stored A,B
                // against new B',A' with equal fields pairs A with A' and B with B' and yields NO.
                // Against new A',C', stored B finds no partner and yields YES.
                if (MiscUtil.equals(item.getName(), item2.getName())
                        && MiscUtil.equals(item.getServiceType(), item2.getServiceType())
                        && item.getPositionsCount() == item2.getPositionsCount()
                        && MiscUtil.equals(item.getAmount(), item2.getAmount())
                        && CollectionUtil.equals(item.getFops(), item2.getFops(), true)) {
                    // The removal is followed at once by continue outer, so this inner iteration
                    // never advances after the set changes.
                    bils.remove(item2);
                    continue outer;
                }
            }

            return "YES";
        }
        // Every stored item found a distinct equal new item, and the header fields matched.
        return "NO";
    }
}
