/*
 * Handles a failure while one booking file is processed. It takes the shared summary and the task
 * callback from the context, records the booking number as failed, and reports that number to the
 * callback as an error.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tasks.SyncHotelBookings;

import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.tasks.Hotels2TasksHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;

public class SyncBookingFileAdvice extends BaseAdvice {
	@Override
	public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
		SyncBookingFilesSummary summary=(SyncBookingFilesSummary) ctx
				.getMandatoryObject(IBusHotelsContextKeys.SYNC_HOTEL_BOOKINGS_SUMMARY);
		LongRunningTaskCallback callback = (LongRunningTaskCallback) ctx
				.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
		// The helper uses the loaded booking's number when a booking container is present, and
		// otherwise the reference caption, so a number is still found if the failure came before
		// the booking was loaded.
		String bookingNumber=SyncHotelBookingsHelper.getBookingNumber(ctx);
		summary.addErrorBookingNumber(bookingNumber);
		Hotels2TasksHelper.addErrorToCallback(callback, "Заказ {0}", null, bookingNumber);
		return true;
	}

}
