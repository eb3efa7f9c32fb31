/*
 * Locates the reservation named by a queue reference through a product index search, then
 * publishes it with its booking file, uid, sales context and resolved GDS account. The search
 * finds index entries with the reference's record locator issued within the last two years and
 * collects the distinct booking files they point to. It then scans every reservation in those
 * files. Exactly one reservation must match, its account must equal the reference account, and its
 * booking file must not be a draft, otherwise an exception stops processing.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.BaseQueueReservationReference;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Calendar;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * This processor takes {@link BaseQueueReservationReference} as input from
 * {@link IBusGdsQueueContextKeys#QUEUE_RESERVATION_REFERENCE}
 * and using its data initializes next context parameters:
 * {@link IBusMidofficeContextKeys#RESERVATION}.
 * {@link IBusMidofficeContextKeys#RESERVATION_UID}
 * {@link IBusMidofficeContextKeys#BOOKING_FILE}
 * {@link IBusMidofficeContextKeys#SALES_CONTEXT}
 * {@link IBusMidofficeContextKeys#GDS_ACCOUNT}
 */
public class QueueReservationReferenceDecomposer extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseQueueReservationReference  ref =
                ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCE);
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchQueryHelper.getRecordLocatorSearchCriterionForProductIndex(ref.getRecordLocator()));
        Calendar cal = Calendar.getInstance();
        // The cutoff is the current moment minus two years, so products issued before it are never
        // found.
        cal.add(Calendar.YEAR,-2);
        query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductIndex.Property.issueDate.name(), cal.getTime()));

        // Collecting into a set drops equal references, so a booking file reached through several
        // index entries is resolved and scanned once.
        Set<EntityReference<BookingFile>> booingFilesReferences =
                EntityStorage.get().search(ProductIndex.class,query).getData().stream().map(ProductIndex::getSource)
                        .collect(Collectors.toSet());

        EntityContainer<BookingFile> bfCtr = null;
        Reservation reservation = null;
        /*
        так как каждой броне в product index могут соответствовать несколько
        заказов, то приходится тупо перебирать все найденные заказы и искать
        нужную визуальную бронь и по reservation system и по pnr, а после этого
        сверять сведвения о бронировании по данным из queue watcher settings
         */
        for (EntityReference<BookingFile> bfRef:booingFilesReferences){
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bfRef);
            for (Reservation res : ctr.getEntity().getReservations()) {
                // The locator is compared only for the reference's GDS name and locator type.
                if (!MiscUtil.equals(CommonReservationGdsNameInfoHelper.getRecordLocator(res,ref.getGdsName(),ref.getRecordLocatorType()), ref.getRecordLocator()))
                    continue;
                EntityReference <? extends BaseGdsAccount> onlineGdsAccount = res.getGdsNameInfo().getOnlineGdsAccount();
                // A matching locator with a different online account is an admin error here,
                // naming both accounts, rather than a skipped reservation.
                if (!MiscUtil.equals(onlineGdsAccount, ref.getGdsAccount()))
                    throw Xeption.forAdmin("Для бронирования с pnr {0} аккаунт системы бронирования = {1}, согласно настройкам обработки очередей ожидается {2}",
                            ref.getRecordLocator(), onlineGdsAccount, ref.getGdsAccount());

                // Duplicates count across all the searched booking files, so two files holding the
                // same PNR also raise this admin error.
                if (reservation != null)
                   throw Xeption.forAdmin("Обнаружено несколько бронирований с pnr {0}", ref.getRecordLocator());
                reservation = res;
                bfCtr = ctr;
            }
        }

        // No match raises ReservationNotFoundException carrying the locator, a different exception
        // type from the admin errors above.
        if (reservation == null)
            throw new ReservationNotFoundException(ref.getRecordLocator());
        // The draft check runs only after a unique reservation is found, and only on the booking
        // file that holds it.
        if (bfCtr.getEntity().isDraftState())
            throw Xeption.forEndUser("Заказ {0} в стадии черновика",
                    TextUtil.buildFullNumber((CompositeNumber) bfCtr.getEntity()));

        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION_UID, reservation.getUid());
        // Besides the keys QueueBookingFileDecomposer sets, this step also stores the found
        // booking file container under BOOKING_FILE.
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE,bfCtr);
        ctx.putObject(IBusMidofficeContextKeys.SALES_CONTEXT, SalesContextHandler.get().createSalesContext(reservation));
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT,
                EntityStorage.get().resolve(reservation.getGdsNameInfo().getOnlineGdsAccount()));
    }
}
