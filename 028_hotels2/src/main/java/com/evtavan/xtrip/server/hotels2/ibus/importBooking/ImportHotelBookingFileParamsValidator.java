/*
 * Checks the hotel import parameters and looks up any booking file that already holds the
 * requested booking. process rejects a missing provider or a blank PNR. findBookingFile then
 * searches MainHotelProductIndex entries by record locator and provider. If a file is found, an
 * informational message with provider, PNR and file number is added. The result, null when nothing
 * matched, is stored under BOOKING_FILE for later steps.
 */
package com.evtavan.xtrip.server.hotels2.ibus.importBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.model.ImportHotelBookingFileParams;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

public class ImportHotelBookingFileParamsValidator extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ImportHotelBookingFileParams params = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_IMPORT_BOOKING_PARAMS);
        if (params.getProvider() == null) {
            throw Xeption.forDeveloper("provider is null");
        }
        if (TextUtil.isBlank(params.getPnr())) {
            throw Xeption.forDeveloper("pnr is null");
        }
        EntityContainer<BookingFile> bookingCtr = findBookingFile(params.getProvider(), params.getPnr());
        if (bookingCtr != null) {
            ctx.addMessage(SystemHelper.createMessage(
                    MessageType.MESSAGE,
                    "HOTELS2_BOOKING_FILE_FOUND_IN_MOM",
                    params.getProvider(),
                    params.getPnr(),
                    bookingCtr.getEntity().getNumber()));
        }
        // A null is stored when no file matched, so later steps must treat this entry as possibly
        // empty.
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, bookingCtr);
    }

    private EntityContainer<BookingFile> findBookingFile(HotelProvider provider, String pnr) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchQueryHelper.getRecordLocatorSearchCriterionForMainHotelProductIndex(pnr));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(MainHotelProductIndex.Property.provider.name(), provider));
        // Only bookingNumber is requested as a preferred property, since the index entries are
        // used just to count distinct booking numbers and to reach their source.
        query.getPreferredProperties().add(MainHotelProductIndex.Property.bookingNumber.name());
        List<MainHotelProductIndex> indices = EntityStorage.get().search(MainHotelProductIndex.class, query).getData();
        // Several index entries can point to one booking file, so numbers are deduplicated before
        // the check. For example, entries numbered A, A, B give two numbers and an exception,
        // while A, A gives one.
        List<String> bookingFileNumbers = indices.stream().map(MainHotelProductIndex::getBookingNumber).distinct().collect(Collectors.toList());
        if (bookingFileNumbers.size() > 1) {
            throw Xeption.forDeveloper("Multiple BookingFiles found for provider {0}, pnr {1}: {2}", provider.name(), pnr, bookingFileNumbers);
        }
        // With a single distinct number, the first index's source is resolved to the booking file
        // container; with no entries at all the result is null.
        return !indices.isEmpty() ? EntityStorage.get().resolve(indices.get(0).getSource()) : null;
    }
}
