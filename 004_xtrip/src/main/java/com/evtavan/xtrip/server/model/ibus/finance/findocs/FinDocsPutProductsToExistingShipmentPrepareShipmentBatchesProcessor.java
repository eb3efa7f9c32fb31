/*
 * Builds the product batches for moving products into an existing target shipment: one batch for
 * the target and one for each other shipment in the products' booking files that bills any of the
 * moved products. Inputs come from the message context: the storage context, the product
 * references and the target shipment reference. The batch list and a log file name are written
 * back to the context for later processors. Old-shipment batches are kept in a map keyed by
 * shipment reference, so a shipment reached from several moved products gets a single batch.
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

public class FinDocsPutProductsToExistingShipmentPrepareShipmentBatchesProcessor extends BaseProcessor{
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext)ctx.getMandatoryObject(
                IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        List<NestedEntityReference<BookingFile,BaseProduct>> productRefs =
                (List<NestedEntityReference<BookingFile,BaseProduct>>)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
        EntityReference<Shipment> newShipmentRef = (EntityReference<Shipment>)
                ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE);
        // Keyed by old shipment reference; each value lists the products that stay on that
        // shipment.
        Map<EntityReference<Shipment>,ShipmentOperationProductBatch> shipments = new HashMap<EntityReference<Shipment>, ShipmentOperationProductBatch>();
        // Batch for the target shipment. It starts with every requested reference, including ones
        // that fail to resolve below, and later also gets the products the target already bills.
        ShipmentOperationProductBatch newHub = new ShipmentOperationProductBatch();
        newHub.setShipment(newShipmentRef);
        // Insertion-ordered and duplicate-free, so each product's numbers appear once in the log
        // file name, in request order.
        Set<String> productNumbers=new LinkedHashSet<String>();
        // Example: moving A and B when old shipment S1 bills A and C leaves S1's batch with only
        // C. The target batch then holds A, B and whatever the target already bills.
        for(NestedEntityReference<BookingFile,BaseProduct> productRef : productRefs){
            newHub.getProducts().add(productRef);
            BaseProduct product = EntityStorageHelper.resolve(productRef,sc);
            // An unresolved product stays in the target batch, but it adds no number and is not
            // searched for in old shipments.
            if(null==product)
                continue;
            ProductHandler<BaseProduct> handler =
                    HandlersRegistry.get().findProductHandler(product.getClass());
            // All numbers of one product are joined with the "-" separator into a single entry.
            productNumbers.add(CollectionUtil.collectionToString(handler.getProductNumbers(product),"-",true));

            BookingFile bookingFile = product.getReservation().getBookingFile();
            for(EntityReference<Shipment> shipmentRef : bookingFile.getShipments()){
                // The target shipment is skipped, so its own billing never produces an
                // old-shipment batch.
                if(newShipmentRef.equals(shipmentRef))
                    continue;
                EntityContainer<Shipment> shipmentCtr = EntityStorageHelper.resolve(shipmentRef,sc);
                if(null==shipmentCtr)
                    continue;
                Shipment shipment = shipmentCtr.getEntity();
                boolean found=false;
                // The first pass only decides whether this shipment bills the product through any
                // form of payment. The labelled break leaves both loops at the first match.
                itemLoop:    for(NestedEntityReference<BillingItemsList,BillingItem> itemRef : shipment.getBillingItems()){
                    BillingItem item = EntityStorageHelper.resolve(itemRef,sc);
                    for(NestedEntityReference<BookingFile,Fop> fopRef : item.getFops()){
                        BaseProduct product2 = BookingHelper.getProductByFop(fopRef,sc);
                        if(product.equals(product2)){
                            found=true;
                            break itemLoop;
                        }
                    }
                }
                if(found){
                    // The batch is created before the second pass. An old shipment that bills only
                    // moved products therefore still appears in the output, with an empty product
                    // list.
                    ShipmentOperationProductBatch hub = shipments.get(shipmentRef);
                    if(null==hub){
                        hub = new ShipmentOperationProductBatch();
                        hub.setShipment(shipmentRef);
                        shipments.put(shipmentRef,hub);
                    }
                    // Second pass collects the other products this shipment still bills, excluding
                    // the moved products and forms of payment whose product cannot be found.
                    for(NestedEntityReference<BillingItemsList,BillingItem> itemRef : shipment.getBillingItems()){
                        BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
                        for(NestedEntityReference<BookingFile,Fop> fopRef : item.getFops()){
                            BaseProduct product2 = BookingHelper.getProductByFop(fopRef,sc);
                            if(!product.equals(product2)&&null!=product2){
                                NestedEntityReference<BookingFile,BaseProduct> product2Ref = new NestedEntityReference<BookingFile, BaseProduct>(fopRef,product2);
                                // Checking the requested references keeps other moved products out
                                // of the old batch. Checking the batch itself stops duplicates
                                // when the same shipment is reached again from another moved
                                // product.
                                if(!hub.getProducts().contains(product2Ref)&&!productRefs.contains(product2Ref))
                                    hub.getProducts().add(product2Ref);
                            }
                        }
                    }

                }
            }
        }
        // теперь внутри новой операции по выставлению подтягиваем ВСЕ продукты, которые уже есть в новой
        EntityContainer<Shipment> newShipmentCtr = EntityStorageHelper.resolve(newShipmentRef,sc);

        Shipment newShipment =  newShipmentCtr.getEntity();
        // Adds the products the target shipment already bills, so its batch covers both existing
        // and newly moved products; references already present are not added twice.
        for(NestedEntityReference<BillingItemsList,BillingItem> itemRef : newShipment.getBillingItems()){
            BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
            for(NestedEntityReference<BookingFile,Fop> fopRef : item.getFops()){
                BaseProduct product = BookingHelper.getProductByFop(fopRef,sc);
                NestedEntityReference<BookingFile,BaseProduct> productRef = new NestedEntityReference<BookingFile, BaseProduct>(fopRef,product);
                if(!newHub.getProducts().contains(productRef))
                    newHub.getProducts().add(productRef);
            }
        }

        // Old-shipment batches come first, in the map's unspecified iteration order, and the
        // target batch is always last.
        List<ShipmentOperationProductBatch> shipmentList = new LinkedList<ShipmentOperationProductBatch>(shipments.values());
        shipmentList.add(newHub);

        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA_LIST,shipmentList);
        // The name is built from the pattern, the collected product numbers, and the target
        // reference followed by the current time as hours-minutes-seconds. For example, a target
        // shown as S1 at 14:05:09 gives the suffix S1-14-05-09.
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_LOG_FILENAME,
                FinDocsHelper.buildLogFileName("move-products-%s-%s.xml",productNumbers,
                        newShipmentRef.toString()+"-"+new SimpleDateFormat("HH-mm-ss").format(new Date())));
    }
}
