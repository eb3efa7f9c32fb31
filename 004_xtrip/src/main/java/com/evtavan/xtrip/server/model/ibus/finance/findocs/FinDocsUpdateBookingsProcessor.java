/*
 * Links a shipment to every booking file its billing items come from. Each billing item of the
 * context shipment is resolved, and each of its fops is followed to its product and through the
 * product's reservation to a booking file. The shipment reference is then added to each collected
 * file's shipments if it is absent.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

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
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;
import java.util.Set;

/**
 * Добавляет ссылку на Shipment в заказы, к которым относятся его позиции счёта
 *  */
public class FinDocsUpdateBookingsProcessor extends BaseProcessor{

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        EntityReference<Shipment> shipmentRef = (EntityReference<Shipment>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE);
        // A set holds each booking file once by equals and hashCode, so a file reached through
        // several fops or items is handled once.
        Set<BookingFile> bookingFileList = new HashSet<BookingFile>();
        for(NestedEntityReference<BillingItemsList, BillingItem> itemRef : shipment.getBillingItems()){
            BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
            for(NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()){
                // Every fop is expected to lead to a product with a reservation. There is no null
                // check on this chain.
                BaseProduct baseProduct = BookingHelper.getProductByFop(fopRef, sc);
                bookingFileList.add(baseProduct.getReservation().getBookingFile());
            }
        }
        for(BookingFile bookingFile : bookingFileList){
            // The contains check keeps the link unique: running this step twice for the same
            // shipment adds the reference once.
            if(!bookingFile.getShipments().contains(shipmentRef)){
                bookingFile.getShipments().add(shipmentRef);
            }
        }
    }
}
