/*
 * Lists the hotel reservations of the booking file that should be synchronised. For automatic sync
 * only, it drops reservations excluded from auto-sync and those whose stay is over. A stay counts
 * as over when every hotel product has no check-out date or one before today's midnight. The
 * returned list is modified in place, so the helper must return a modifiable list.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.helper.CommonHotelHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.BooleanUtils;

public class HotelsReservationsProvider extends BaseTargetsProvider<Reservation> {

    @Override
    public Collection<Reservation> getTargets(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bookingCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Boolean autoSync = ctx.getObject(IBusHotelsContextKeys.SYNC_HOTEL_BOOKINGS_FLAG);
        List<Reservation> reservations = CommonHotelHelper.getHotelReservationsForSync(bookingCtr.getEntity());
        if (BooleanUtils.isTrue(autoSync)) {
            reservations.removeIf(res -> BooleanUtils.isTrue(res.getExcludedFromAutoSync()) ||
                    BookingStreamHelper.getProductsStream(res, HotelProduct.class).allMatch(hp -> {
                        Date checkOutDate = HotelProductHelper.getCheckOutDate(hp);
                        Date now = MiscUtil.clearTime(new Date());
                        return checkOutDate == null || checkOutDate.before(now);
                    }));
        }
        return reservations;
    }
}
