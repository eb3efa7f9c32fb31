/*
 * Finds hotel-reservation products that are still on hold and whose check-out date has already
 * passed, then releases the hold on each booking file they belong to. doJob builds one search
 * query with three conditions and walks the matching product indexes. For each distinct booking
 * file it takes a lock through LockUtil and passes the locked container to
 * HotelUnholdHelper.unhold. Failures are logged per booking file, so one bad file does not stop
 * the rest of the run.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.helpers.HotelUnholdHelper;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class HotelUnholdTask extends BaseScheduledTask {

	@Override
	protected void doJob() throws Exception {
		SearchQuery query = new SearchQuery();
		query
				.getCriteria()
				.getCriterions()
				.add(
						SearchCriterion.eq(CommonProductIndex.Property.onHold
								.name(), Boolean.TRUE));
		query
				.getCriteria()
				.getCriterions()
				.add(
						SearchCriterion.lt(CommonProductIndex.Property.hotelCheckOutDate
								.name(), new Date()));
		query
				.getCriteria()
				.getCriterions()
				.add(
						SearchCriterion.eq(CommonProductIndex.Property.travelSubject
								.name(), TravelSubject.HOTEL_RESERVATION));
		// Several product indexes can point at the same booking file, so this set ensures each
		// booking file is locked and unheld only once per run.
		Set<String> uids = new HashSet<String>();
		for (CommonProductIndex idx : EntityStorage.get()
				.search(CommonProductIndex.class, query).getData()) {
			// Thread.interrupted also clears the interrupt flag; this check lets a cancelled run
			// stop between booking files.
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			if (uids.contains(idx.getSource().getUid())) {
				continue;
			}
			uids.add(idx.getSource().getUid());
			final String bookingFileUid = idx.getSource().getUid();
			log.info("found booking file to unhold: " + bookingFileUid);
			try {
				LockUtil.lock(idx.getSource(), (given) -> {
					EntityContainer<BookingFile> bfCtr = given;
					if (bfCtr == null) {
						return;
					}
					String bookingFileNumber = bfCtr.getEntity().getNumber();
					log.info("trying to unhold booking file "
							+ bookingFileNumber + " (UID=" + bookingFileUid
							+ ")");
					HotelUnholdHelper.unhold(bfCtr, log);
				});
			} catch (Exception e) {
				log.error(
						"failed to unhold booking file " + bookingFileUid, e);
			}
		}
	}
}
