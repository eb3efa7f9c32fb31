/*
 * Groups the products requested for removal by the shipments that currently bill them, and for
 * each such shipment builds a batch listing the products that stay on it. The requested references
 * are resolved twice. The first pass builds a full list used for exclusion, and the second takes
 * them one at a time to walk each product's booking file shipments, billing items and their FOPs.
 * A shipment gets a batch only when one of its FOPs leads back to the requested product. The
 * batches are stored back in the message context, along with a log file name built from the
 * product numbers and the time of day.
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

public class FinDocsRemoveProductsFromExistingShipmentsPrepareShipmentBatchesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        List<NestedEntityReference<BookingFile, BaseProduct>> productRefs = (List<NestedEntityReference<BookingFile, BaseProduct>>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);

        // Keyed by shipment reference, so a shipment reached again through another requested
        // product of the same booking file reuses its batch instead of starting a new one.
        Map<EntityReference<Shipment>, ShipmentOperationProductBatch> shipments = new HashMap<>();

        // Ordered and free of duplicates: each product adds one entry, its own numbers joined with
        // "-", and a repeated entry is kept once in first-seen order.
        Set<String> productNumbers = new LinkedHashSet<>();

        // Built in full before the main loop, so the exclusion below also covers requested
        // products that come later in the list. References that resolve to null are left out.
        List<BaseProduct> requestedProducts = new LinkedList<>();
        for (NestedEntityReference<BookingFile, BaseProduct> requestedRef : productRefs) {
            BaseProduct requested = EntityStorageHelper.resolve(requestedRef, sc);
            if (null != requested)
                requestedProducts.add(requested);
        }

        for (NestedEntityReference<BookingFile, BaseProduct> productRef : productRefs) {

            BaseProduct product = EntityStorageHelper.resolve(productRef, sc);

            if (null == product)
                continue;

            // The handler is looked up by the product's runtime class and supplies the numbers
            // used in the log file name.
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());

            productNumbers.add(CollectionUtil.collectionToString(handler.getProductNumbers(product), "-", true));

            BookingFile bookingFile = product.getReservation().getBookingFile();
            // Every shipment of the product's booking file is scanned, not only those already
            // known to bill this product.
            for (EntityReference<Shipment> shipmentRef : bookingFile.getShipments()) {

                EntityContainer<Shipment> shipmentCtr = EntityStorageHelper.resolve(shipmentRef, sc);
                if (null == shipmentCtr)
                    continue;
                Shipment shipment = shipmentCtr.getEntity();
                // Set once any FOP of any billing item resolves to this very product, and only
                // then is the shipment batched.
                boolean found = false;

                for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : shipment.getBillingItems()) {
                    BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
                    for (NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()) {
                        BaseProduct product2 = BookingHelper.getProductByFop(fopRef, sc);
                        if (product.equals(product2)) {
                            found = true;
                            break;
                        }
                    }

                    // The flag also ends the outer loop once a match is found, so the remaining
                    // billing items are not resolved.
                    if (found)
                        break;
                }

                if (found) {
                    ShipmentOperationProductBatch hub = shipments.get(shipmentRef);
                    if (null == hub) {
                        hub = new ShipmentOperationProductBatch();
                        hub.setShipment(shipmentRef);
                        shipments.put(shipmentRef, hub);
                    }

                    // The billing items are walked again, this time to collect every product the
                    // shipment bills. Example: P1 and P2 are requested and shipment S bills P1, P2
                    // and P3, so the batch for S ends up holding only P3.
                    for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : shipment.getBillingItems()) {
                        BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
                        for (NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()) {
                            BaseProduct product2 = BookingHelper.getProductByFop(fopRef, sc);
                            // The products being removed and FOPs whose product cannot be resolved
                            // are left out. Any other requested product billed on the same
                            // shipment is excluded as well, since it is also being removed.
                            if (null == product2 || requestedProducts.contains(product2))
                                continue;
                            // The reference is built from the FOP's reference and the resolved
                            // product.
                            NestedEntityReference<BookingFile, BaseProduct> product2Ref = new NestedEntityReference<>(fopRef, product2);
                            // The contains check keeps a product billed through several FOPs, or
                            // met again through another requested product, from being added twice,
                            // as far as the references compare equal.
                            if (!hub.getProducts().contains(product2Ref))
                                hub.getProducts().add(product2Ref);
                        }
                    }
                }
            }
        }

        // The batches follow the hash map's iteration order, not the order of the requested
        // products.
        List<ShipmentOperationProductBatch> shipmentList = new LinkedList<>(shipments.values());

        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA_LIST, shipmentList);
        // The log file name is filled from the pattern with the ordered product numbers and the
        // current time as hours, minutes and seconds.
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_LOG_FILENAME, FinDocsHelper.buildLogFileName("remove-products-%s-%s.xml", productNumbers, new SimpleDateFormat("HH-mm-ss").format(new Date())));
    }
}
