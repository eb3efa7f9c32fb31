/*
 * Moves each referenced stock blank to a new location: each blank is resolved from entity storage,
 * stamped with the location and a dated log item, and saved, and then its booking file is saved
 * again if it resolves. Progress goes to the callback as an even share of 100 per reference. The
 * interrupt flag is checked between steps, so a cancelled task ends with InterruptedException.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.rpc.StockBlankChangeLocationProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.stockcontrol.BlankOrderLogItem;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlank;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;

import java.util.Date;

public class StockBlankChangeLocationAsyncTask implements AsyncTask<StockBlankChangeLocationProperties, Void> {

	@Override
	public Void execute(StockBlankChangeLocationProperties props, TaskExecutionCallback callback) throws Exception {
		StockBlankChangeLocationAsyncTask.throwIfInterrupted();
		callback.setProgress((byte)0, "");

		EntityStorage storage = EntityStorage.get();
		float prc = 0.0F;
		// Each reference is worth 100/size percent, so with 4 references progress runs 25, 50, 75,
		// 100. The size check keeps an empty list from dividing by zero; the loop then never runs.
		float prcEl = 100.0F;
		if (props.getReferences().size() != 0) {
			prcEl /= props.getReferences().size();
		}
		for (EntityReference<StockBlank> ref : props.getReferences()) {
			StockBlankChangeLocationAsyncTask.throwIfInterrupted();
			EntityContainer<StockBlank> ctr = storage.resolve(ref);
			if (ctr == null) {
				// An unresolvable reference is skipped without a message but still counts, and it
				// only shows in the progress reported for the next resolved blank.
				prc += prcEl;
				continue;
			}
			StockBlankChangeLocationAsyncTask.throwIfInterrupted();
			updateStockBlank(ctr.getEntity(), props.getLocation());
			storage.save(ctr, true);
			if (ctr.getEntity().getBookingFile() != null) {
				EntityContainer<BookingFile> bookingFile = storage.resolve(ctr.getEntity().getBookingFile());
				if (bookingFile != null) {
					storage.save(bookingFile, true);
				}
			}
			prc += prcEl;
			callback.setProgress((byte)prc, "");
		}
		return null;
	}

	private static void throwIfInterrupted() throws InterruptedException {
		if (Thread.currentThread().isInterrupted()) {
			throw new InterruptedException();
		}
	}

	/**
	 * The move is recorded twice: as the blank's current location and as a new log item, stamped
	 * with the current time, that is appended to the blank's log list.
	 */
	private static void updateStockBlank(StockBlank sb, EntityReference<? extends BaseProfile> location) {
		sb.setCurrentLocation(location);
		BlankOrderLogItem item = new BlankOrderLogItem();
		item.setBlankLocation(location);
		item.setOperationDate(new Date());
		sb.getOrderLogItems().add(item);

	}
}
