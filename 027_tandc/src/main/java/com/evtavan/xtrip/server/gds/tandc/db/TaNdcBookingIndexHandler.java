/*
 * Copies a TA NDC order ID into booking file index data. Among the booking file's reservations, it
 * takes the first, in list order, whose online GDS account is a TaNdcGdsAccount. It sets the
 * index's TA NDC order id from that reservation's TA_NDC_ORDER_ID locator.
 */
package com.evtavan.xtrip.server.gds.tandc.db;

import com.evtavan.xtrip.common.gds.tandc.model.TaNdcGdsAccount;
import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndexData;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.model.index.registry.IndexRegistryHandler;

public class TaNdcBookingIndexHandler implements IndexRegistryHandler<BookingFile, BookingFileIndexData> {

    @Override
    public double getPriority() {
        return 1;
    }

    @Override
    public void updateData(EntityContainer<BookingFile> bookingFileContainer, BookingFileIndexData indexData, DataAggregator aggregatorData) {
        BookingFile bookingFile = bookingFileContainer.getEntity();
        // If no reservation qualifies, the index data is left unchanged; later TA NDC reservations
        // in the same file are ignored.
        bookingFile.getReservations().stream()
                .filter(reservation -> ReservationGdsNameInfoHelper.hasOnlineGdsAccountOfClass(reservation, TaNdcGdsAccount.class))
                .findFirst()
                .ifPresent(reservation -> indexData.setTaNdcOrderId(CommonReservationGdsNameInfoHelper.getRecordLocator(reservation,
                        GdsName.TA_NDC, RecordLocatorType.TA_NDC_ORDER_ID)));
    }
}
