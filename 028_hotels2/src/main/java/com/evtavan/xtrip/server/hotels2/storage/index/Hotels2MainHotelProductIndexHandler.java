/*
 * Extends the base hotel product index update with fields read from the product's reservation: GDS
 * account, reservation status, the auto-sync exclusion flag and the hotel-aggregator record
 * locator.
 */
package com.evtavan.xtrip.server.hotels2.storage.index;

import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.model.index.MainHotelProductIndexHandler;

public class Hotels2MainHotelProductIndexHandler extends MainHotelProductIndexHandler {

    @Override
    protected void updateData(MainHotelProductIndexData data, DataAggregator aggregator, HotelProduct product, BookingFile bookingFile) throws Exception {
        // The base update runs first, so any field set below overwrites whatever the base wrote to
        // it.
        super.updateData(data, aggregator, product,bookingFile);
        // The aggregator is attached to data only while this method runs and is cleared at the
        // end; an exception in between leaves it set.
        data.setAggregator(aggregator);
        Reservation reservation = product.getReservation();
        data.setGdsAccount(reservation.getGdsNameInfo().getOnlineGdsAccount());
        data.setReservationStatus(reservation.getStatus());
        data.setExcludedFromAutoSync(reservation.getExcludedFromAutoSync());
        // Only the online record locator of type HOTEL_AGGREGATOR_RESERVATION_NUMBER is stored as
        // the provider record locator.
        data.setRecordLocatorProvider(ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.HOTEL_AGGREGATOR_RESERVATION_NUMBER));
        data.setAggregator(null);
    }

}
