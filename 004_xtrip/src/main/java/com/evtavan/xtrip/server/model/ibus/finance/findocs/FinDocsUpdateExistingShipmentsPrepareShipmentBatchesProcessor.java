/*
 * Builds one batch per existing shipment that already bills any of the given products. Each
 * resolved product adds its joined product numbers to an ordered set and then scans the shipments
 * of its booking file. A shipment counts when one of its billing items carries a fop that belongs
 * to the product. For a matching shipment, the batch is fetched or created and filled with every
 * product reachable through any fop of its billing items. The batch list and a log file name are
 * put into the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentOperationProductBatch;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *         Processor for update products in existing shipments. Prepare list with batches for each shipment.
 */

public class FinDocsUpdateExistingShipmentsPrepareShipmentBatchesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        List<NestedEntityReference<BookingFile, BaseProduct>> productRefs
                = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
        // Batches are keyed by shipment reference, so a shipment reached through several products
        // gets a single batch. Product numbers go into an insertion-ordered set, which keeps them
        // in input order and without duplicates.
        Map<EntityReference<Shipment>, ShipmentOperationProductBatch> shipments = new HashMap<>();
        Set<String> productNumbers = new LinkedHashSet<>();

        for (NestedEntityReference<BookingFile, BaseProduct> productRef : productRefs) {
            BaseProduct product = EntityStorageHelper.resolve(productRef, sc);
            // References that no longer resolve are skipped and contribute neither product numbers
            // nor shipments.
            if (null == product) {
                continue;
            }
            //noinspection unchecked
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
            // Each product's numbers are joined with "-" into one entry of the set.
            productNumbers.add(CollectionUtil.collectionToString(handler.getProductNumbers(product), "-", true));
            BookingFile bookingFile = product.getReservation().getBookingFile();
            for (EntityReference<Shipment> shipmentRef : bookingFile.getShipments()) {
                EntityContainer<Shipment> shipmentCtr = EntityStorageHelper.resolve(shipmentRef, sc);
                if (null == shipmentCtr) {
                    continue;
                }
                Shipment shipment = shipmentCtr.getEntity();
                // The labelled break leaves both the item loop and the fop loop at the first
                // match, since one matching fop is enough to include the shipment.
                boolean found = false;
                itemLoop:
                for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : shipment.getBillingItems()) {
                    BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
                    for (NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()) {
                        BaseProduct product2 = BookingHelper.getProductByFop(fopRef, sc);
                        if (product.equals(product2)) {
                            found = true;
                            break itemLoop;
                        }
                    }
                }
                if (found) {
                    ShipmentOperationProductBatch shipmentBatch = shipments.get(shipmentRef);
                    if (null == shipmentBatch) {
                        shipmentBatch = new ShipmentOperationProductBatch();
                        shipmentBatch.setShipment(shipmentRef);
                        shipments.put(shipmentRef, shipmentBatch);
                    }
                    // The batch receives every product of the shipment, not only the requested
                    // ones. The contains check keeps a product reached through several fops, or
                    // through several requested products, from being listed twice.
                    for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : shipment.getBillingItems()) {
                        BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
                        for (NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()) {
                            BaseProduct product2 = BookingHelper.getProductByFop(fopRef, sc);
                            // Each product reference reuses the fop reference as its parent, so it
                            // points into the same booking file as the fop.
                            NestedEntityReference<BookingFile, BaseProduct> product2Ref = new NestedEntityReference<>(fopRef, product2);
                            if (!shipmentBatch.getProducts().contains(product2Ref)) {
                                shipmentBatch.getProducts().add(product2Ref);
                            }
                        }
                    }
                }
            }
        }
        // The list follows the hash map's iteration order, which need not match the order of the
        // input references.
        List<ShipmentOperationProductBatch> shipmentList = new LinkedList<>(shipments.values());
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA_LIST, shipmentList);
        // The log name pattern is filled with the product numbers and the current time formatted
        // as hour-minute-second, for example 14-05-09.
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_LOG_FILENAME,
                FinDocsHelper.buildLogFileName("update-shipments-%s-%s.xml", productNumbers,
                        new SimpleDateFormat("HH-mm-ss").format(new Date())));
    }

}
