/*
 * Wraps the whole synchronization run. Before the run it echoes the two configuration switches to
 * the task callback and seeds the context with a new summary, the sync flag and the shipment
 * switch. After the run it prints the totals from that same summary. The per-booking processor and
 * error advice read the summary key, so before must run ahead of them.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tasks.SyncHotelBookings;

import com.evtavan.xtrip.common.hotels2.model.HotelsSynchronizationTaskConfiguration;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.tasks.Hotels2TasksHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;

public class SyncBookingFilesAdvice extends BaseAdvice {
	@Override
	public void before(MessageContext ctx) throws Exception {
		LongRunningTaskCallback callback = (LongRunningTaskCallback) ctx
				.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
		HotelsSynchronizationTaskConfiguration cfg = (HotelsSynchronizationTaskConfiguration) ctx
				.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
		Hotels2TasksHelper.addMessageToCallback(callback, "Заказы под запросом: {0}", cfg.isRequested());
		Hotels2TasksHelper.addMessageToCallback(callback, "Не изменять бронирование при выставленной реализации: {0}",
				cfg.isDontChangeReservationWithShipment());
		// One summary object serves the whole run. The per-booking steps change this instance, and
		// after reads it back.
		ctx.putObject(IBusHotelsContextKeys.SYNC_HOTEL_BOOKINGS_SUMMARY, new SyncBookingFilesSummary());
		ctx.putObject(IBusHotelsContextKeys.SYNC_HOTEL_BOOKINGS_FLAG, Boolean.TRUE);
		ctx.putObject(IBusHotelsContextKeys.SYNC_HOTEL_BOOKINGS_DONT_CHANGE_PRODUCT_WITH_SHIPMENT, cfg.isDontChangeReservationWithShipment());
	}

	@Override
	public void after(MessageContext ctx) throws Exception {
		SyncBookingFilesSummary summary = (SyncBookingFilesSummary) ctx
				.getMandatoryObject(IBusHotelsContextKeys.SYNC_HOTEL_BOOKINGS_SUMMARY);
		LongRunningTaskCallback callback = (LongRunningTaskCallback) ctx
				.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
		// An empty message acts as a blank separator line in the callback output.
		Hotels2TasksHelper.addMessageToCallback(callback, "");
		// The processed total comes from incProcessed calls, while the error total is the size of
		// the failed-number list, so the two are kept separately.
		Hotels2TasksHelper.addMessageToCallback(callback, "Итого обработано без ошибок: {0}", summary.getProcessed());
		Hotels2TasksHelper.addMessageToCallback(callback, "Из них изменено {0} : {1}", summary.getChanged(),
				summary.getChangedBookingNumbers());
		Hotels2TasksHelper.addMessageToCallback(callback, "");
		Hotels2TasksHelper.addMessageToCallback(callback, "Итого ошибок {0}: {1}", summary.getErrors(),
				summary.getFailedBookingNumbers());
	}

}
