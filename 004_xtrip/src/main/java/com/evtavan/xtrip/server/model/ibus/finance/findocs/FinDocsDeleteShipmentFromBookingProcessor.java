/*
 * Removes a shipment reference from the shipments of the booking file whose product is paid by a
 * given form of payment. Both references come from the message context. The product is looked up
 * through BookingHelper with the storage context, and the booking file is reached through the
 * product's reservation.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsDeleteShipmentFromBookingProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityReference<Shipment> shipmentRef = (EntityReference<Shipment>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE);
        NestedEntityReference<BookingFile, Fop> fopRef = (NestedEntityReference<BookingFile, Fop>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_FOP_REFERENCE);
        BaseProduct baseProduct = BookingHelper.getProductByFop(fopRef, sc);
        // No product for this form of payment means there is no booking file to change, so the
        // step ends without an error or message.
        if (baseProduct == null) {
            return;
        }
        BookingFile bookingFile = baseProduct.getReservation().getBookingFile();
        // Removal relies on the reference's equality, and if the booking file does not list this
        // reference its shipments stay unchanged.
        bookingFile.getShipments().remove(shipmentRef);
    }
}
