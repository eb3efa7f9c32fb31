/*
 * Selects the booking files the synchronization task will visit by searching the main hotel
 * product index. The query keeps products that are not internal, have a GDS account, check out no
 * earlier than now, are not excluded from auto sync and are not in an ignored status. It then
 * narrows the results by the requested switch in the configuration. The matching indexes are
 * mapped to their source booking-file references and collected into a set, and the size of that
 * set is reported to the task callback.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tasks.SyncHotelBookings;

import com.evtavan.xtrip.common.hotels2.helper.CommonHotelHelper;
import com.evtavan.xtrip.common.hotels2.model.HotelsSynchronizationTaskConfiguration;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.hotels2.ibus.tasks.Hotels2TasksHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class SyncBookingFilesProvider extends BaseTargetsProvider<EntityReference<BookingFile>> {
	public Collection<EntityReference<BookingFile>> getTargets(MessageContext ctx) throws Exception {		
		LongRunningTaskCallback callback = (LongRunningTaskCallback) ctx
				.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
		HotelsSynchronizationTaskConfiguration cfg = (HotelsSynchronizationTaskConfiguration) ctx
				.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
		SearchQuery query = new SearchQuery();
		List<SearchCriterion> criterions = query.getCriteria().getCriterions();
		criterions.add(SearchCriterion.isNotEmpty(MainHotelProductIndex.Property.gdsAccount.name()));
		criterions.add(
				SearchCriterion.not(SearchCriterion.eq(MainHotelProductIndex.Property.provider.name(), HotelProvider.INTERNAL)));
		// The check-out date is compared with the current time, so products whose check-out is
		// before now are left out.
		criterions.add(SearchCriterion.ge(MainHotelProductIndex.Property.hotelCheckOutDate.name(),new Date()));
		// Both null and FALSE are accepted, so products whose exclusion flag was never set are
		// included as well.
		criterions.add(SearchCriterion.or(SearchCriterion.eq(MainHotelProductIndex.Property.excludedFromAutoSync.name(), null),
						SearchCriterion.eq(MainHotelProductIndex.Property.excludedFromAutoSync.name(), Boolean.FALSE)));
		criterions.add(SearchCriterion.not(SearchCriterion.in(MainHotelProductIndex.Property.status.name(), CommonHotelHelper.IGNORE_SYNC_STATUSES.toArray())));
		// With requested on, only products on request, or products with an additional service on
		// request, are taken. Otherwise only issued reservations with no on-request additional
		// service are taken. A product cannot meet both conditions, because the second requires
		// ISSUED rather than REQUEST and excludes the additional-service flag, so the two modes
		// pick disjoint sets.
		if (cfg.isRequested()) {
			criterions.add(SearchCriterion.or(SearchCriterion.eq(MainHotelProductIndex.Property.reservationStatus.name(), ReservationStatus.REQUEST),
					SearchCriterion.eq(MainHotelProductIndex.Property.hasAdditionalServiceOnRequest.name(),Boolean.TRUE)));
		} else {
			criterions.add(SearchCriterion.eq(MainHotelProductIndex.Property.reservationStatus.name(), ReservationStatus.ISSUED));
			criterions.add(SearchCriterion.not(SearchCriterion.eq(MainHotelProductIndex.Property.hasAdditionalServiceOnRequest.name(),Boolean.TRUE)));
		}
		query.getPreferredProperties().add(MainHotelProductIndex.Property.bookingNumber.name());
		List<MainHotelProductIndex> indexes = EntityStorage.get().search(MainHotelProductIndex.class,query).getData();

		// Several indexed hotel products can share one booking file. Collecting into a set removes
		// references that EntityReference equality treats as equal, so the reported count is of
		// booking files, not of matching products.
		Set<EntityReference<BookingFile>> bookingFiles =indexes.stream()
				.map(MainHotelProductIndex::getSource)				
				.collect(Collectors.toSet());
		Hotels2TasksHelper.addMessageToCallback(callback,"Найдено {0} заказов", bookingFiles.size());
		return bookingFiles;		
	}
}
