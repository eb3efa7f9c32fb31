/*
 * Checks how FinDocsUSSwapShipmentsContextProcessor rebuilds payment item references when a newly
 * built shipment is swapped into an earlier one. Both shipments and their payment item lists live
 * in one storage context. The earlier shipment refers to one item in its own list, the built one
 * to two items in another list. After process, the earlier shipment must refer to both new items,
 * through references carrying its own list's uid.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentOperationProductBatch;
import com.evtavan.xtrip.common.model.finance.ShipmentsChangeData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FinDocsUSSwapShipmentsContextProcessorTest {

    /**
     * A new shipment with two payment items in one list swapped into an earlier shipment that had
     * one: the earlier shipment ends with references to both new items in its own list.
     */
    @Test
    public void swapRebuildsPaymentItemReferences() throws Exception {
        // All containers are created in this one context, which is also placed in the message
        // context and later used to resolve the references.
        EntityStorageContext sc = EntityStorageHelper.createContext();
        EntityContainer<Shipment> earlier = EntityStorageHelper.createContainer(Shipment.class, null, sc);
        // The earlier shipment's list is kept so its uid can be compared at the end.
        EntityContainer<PaymentItemsList> earlierList = addPaymentItems(earlier.getEntity(), sc, new PaymentItem());
        EntityContainer<Shipment> built = EntityStorageHelper.createContainer(Shipment.class, null, sc);
        // Two distinct items; the expected list keeps their order, cash then card.
        PaymentItem cash = new PaymentItem();
        PaymentItem card = new PaymentItem();
        addPaymentItems(built.getEntity(), sc, cash, card);

        ShipmentOperationProductBatch data = new ShipmentOperationProductBatch();
        // The shipment data points at the earlier shipment, the one to receive the swap.
        data.setShipment(earlier.toReference());
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT, sc);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA, data);
        // The built shipment goes in twice: as the entity and as its container.
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT, built.getEntity());
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_CONTAINER, built);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENTS_CHANGE_DATA, new ShipmentsChangeData());
        new FinDocsUSSwapShipmentsContextProcessor().process(ctx);

        List<NestedEntityReference<PaymentItemsList, PaymentItem>> refs = earlier.getEntity().getPaymentItems();
        // Resolving the references must give the new items in their original order.
        Assert.assertEquals(Arrays.asList(cash, card), EntityStorageHelper.resolve(refs, sc));
        // The first reference must carry the earlier shipment's list uid, not the uid of the built
        // shipment's list.
        Assert.assertEquals(earlierList.getUid(), refs.get(0).getUid());
    }

    /**
     * Creates one list container, adds each item to its data and a nested reference to the
     * shipment, and returns the list so the caller can read its uid.
     */
    private static EntityContainer<PaymentItemsList> addPaymentItems(Shipment shipment, EntityStorageContext sc, PaymentItem... items) {
        EntityContainer<PaymentItemsList> list = EntityStorageHelper.createContainer(PaymentItemsList.class, null, sc);
        for (PaymentItem item : items) {
            list.getEntity().getData().add(item);
            shipment.getPaymentItems().add(new NestedEntityReference<>(list, item));
        }
        return list;
    }
}
