/*
 * Brings the booking file's traveller list back in line with the travellers its products use, but
 * only after an earlier step has set HOTELS_RESERVATION_CHANGED to true. Hotel product travellers
 * missing from the list are added, and list entries that no product uses are removed.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.BooleanUtils;

public class UpdateBookingFileTravellersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bookingFileCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Boolean changed = ctx.getObject(IBusHotelsContextKeys.HOTELS_RESERVATION_CHANGED);
        // A missing (null) or false flag leaves the booking untouched.
        if (BooleanUtils.isNotTrue(changed)) {
            return;
        }
        updateTravellers(bookingFileCtr.getEntity());
    }

    private void updateTravellers(BookingFile booking) {
        List<Traveller> bookingTravellers = booking.getTravellers();
        // The copy starts with every booking traveller; each one some product references is struck
        // off, and whatever remains is removed at the end.
        List<Traveller> notUsedTravellers = new ArrayList<>(bookingTravellers);

        for (BaseProduct bp : BookingHelper.getProducts(booking)) {
            boolean isHotel = bp instanceof HotelProduct;
            for (Traveller productTraveller : GeneralProductHelper.getTravellers(bp)) {
                // contains and remove use Traveller's equals. A traveller added earlier in the
                // loop is found here but was never in the copy, so it stays.
                if (bookingTravellers.contains(productTraveller)) {
                    notUsedTravellers.remove(productTraveller);
                    continue;
                }
                // A traveller that only a non-hotel product uses, and that is missing from the
                // booking, is not added.
                if (isHotel) {
                    bookingTravellers.add(productTraveller);
                }
            }
        }

        // Example: booking [A, B], where a hotel product uses [A, C] and no product uses B, gives
        // [A, C]. If some other product uses B, the result is [A, B, C].
        for (Traveller notUsedTraveller : notUsedTravellers) {
            bookingTravellers.remove(notUsedTraveller);
        }
    }
}
