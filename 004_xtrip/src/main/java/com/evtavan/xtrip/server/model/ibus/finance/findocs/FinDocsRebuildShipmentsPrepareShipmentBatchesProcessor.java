/*
 * Rebuilds the product batches for a given collection of shipments. Each resolved shipment gets
 * one batch listing every product that its billing items reach through forms of payment. A product
 * is looked up from each form of payment, with a fallback to the single product of a one-product
 * booking file. The batch list and log file name go into the message context only after every
 * shipment is processed, so a thrown error leaves neither in place.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentOperationProductBatch;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FinDocsRebuildShipmentsPrepareShipmentBatchesProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(
                IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<EntityReference<Shipment>> shipmentRefs =
                (Collection<EntityReference<Shipment>>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCES);
        // Keyed by shipment reference, so a reference repeated in the input collection merges into
        // one batch.
        Map<EntityReference<Shipment>, ShipmentOperationProductBatch> shipments = new HashMap<EntityReference<Shipment>, ShipmentOperationProductBatch>();
        for (EntityReference<Shipment> shipmentRef : shipmentRefs) {
            EntityContainer<Shipment> shipmentCtr = EntityStorageHelper.resolve(shipmentRef, sc);
            // A shipment that does not resolve gets no batch at all.
            if (null == shipmentCtr)
                continue;
            Shipment shipment = shipmentCtr.getEntity();
            ShipmentOperationProductBatch hub = shipments.get(shipmentRef);
            // The batch is created before scanning, so a shipment with no billing items still gets
            // an empty batch.
            if (null == hub) {
                hub = new ShipmentOperationProductBatch();
                hub.setShipment(shipmentRef);
                shipments.put(shipmentRef, hub);
            }
            for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : shipment.getBillingItems()) {
                BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
                for (NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()) {
                    BaseProduct product2 = BookingHelper.getProductByFop(fopRef, sc);
                    if (null == product2)
                    {
                        // Fallback for a form of payment whose product cannot be found directly;
                        // the helper below succeeds only for a booking file with exactly one
                        // product.
                        product2 = getSimulateProduct(fopRef, sc);
                    }
                    if (null == product2) {
                        // Only an explicit Boolean.TRUE under the ignore-broken-fops key skips the
                        // broken form of payment. A missing or false value makes the end-user
                        // error below stop the whole rebuild.
                        if(Boolean.TRUE.equals(ctx.getObject(IBusFinanceContextKeys.FINDOCS_IGNORE_BROKEN_FOPS)))
                            continue;
                        throw Xeption.forEndUser("Продукт не найден");
                    } else {
                        NestedEntityReference<BookingFile, BaseProduct> product2Ref = new NestedEntityReference<BookingFile, BaseProduct>(fopRef, product2);
                        // Several forms of payment for the same product give one entry, because
                        // references already in the batch are not added again.
                        if (!hub.getProducts().contains(product2Ref))
                            hub.getProducts().add(product2Ref);

                    }
                }
            }
        }
        // Batch order follows the map's iteration and is unspecified.
        List<ShipmentOperationProductBatch> shipmentList = new LinkedList<ShipmentOperationProductBatch>(shipments.values());
        // The log name is built from the pattern, the input shipment references and the current
        // time as hours-minutes-seconds.
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_LOG_FILENAME,
                FinDocsHelper.buildLogFileName("rebuild-products-%s-%s.xml",shipmentRefs,
                        new SimpleDateFormat("HH-mm-ss").format(new Date())));
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA_LIST, shipmentList);
    }

    // Falls back to the only product of a booking file that has a single reservation with a single product
    private BaseProduct getSimulateProduct(NestedEntityReference<BookingFile, Fop> fopRef, EntityStorageContext sc) {
        // The form-of-payment reference is resolved through its raw EntityReference type to get
        // the booking file container. If nothing resolves, there is no fallback and null is
        // returned.
        EntityContainer<BookingFile> bookingFileCtr = EntityStorageHelper.resolve((EntityReference) fopRef, sc);
        if (null == bookingFileCtr)
            return null;
        BookingFile bookingFile = bookingFileCtr.getEntity();
        // Example: one reservation holding one product returns that product, while two
        // reservations, or one reservation with three products, return null.
        if (bookingFile.getReservations().size() == 1) {
            if (bookingFile.getReservations().get(0).getProducts().size() == 1)
                return bookingFile.getReservations().get(0).getProducts().get(0);
        }
        return null;
    }
}
