/*
 * Records one booking's outcome in the run summary that is shared through the context: it adds the
 * booking number to the changed list when the reservation-changed flag is true, and it counts the
 * booking as processed.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tasks.SyncHotelBookings;

import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.BooleanUtils;

public class ComposeSummaryProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		Boolean changed = (Boolean) ctx.getObject(IBusHotelsContextKeys.HOTELS_RESERVATION_CHANGED);
		SyncBookingFilesSummary summary=(SyncBookingFilesSummary) ctx
				.getMandatoryObject(IBusHotelsContextKeys.SYNC_HOTEL_BOOKINGS_SUMMARY);
		// BooleanUtils.isTrue treats a missing (null) flag as false, so when the key is absent the
		// booking is counted as processed but not as changed.
		if (BooleanUtils.isTrue(changed)) {
			String bookingNumber=SyncHotelBookingsHelper.getBookingNumber(ctx);
			summary.addChangedBookingNumber(bookingNumber);
					
		}	
		summary.incProcessed();		
	}

}
