/*
 * Builds a new booking file from the sales context so that later steps that need a booking file
 * can run during a search. Agency, client profile and site come from the sales context, and the
 * creation date is the current time. The booking file, wrapped in an entity container, and its
 * traveller collection are put into the context.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class FakeBookingBuilderProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // The traveller collection stays empty, so the booking file has no travellers and the
        // context receives an empty collection.
        Collection<Traveller> travellers = new ArrayList<>();
        BookingFile bookingFile = new BookingFile();
        bookingFile.getTravellers().addAll(travellers);
        bookingFile.setAgency(salesContext.getAgency());
        bookingFile.setCreateDate(new Date());
        bookingFile.setCustomerProfile(salesContext.getClient());
        bookingFile.setSite(salesContext.getSite());
        EntityContainer<BookingFile> bookingFileEntityContainer = EntityContainer.create(bookingFile);
        ctx.putObject(IBusMidofficeContextKeys.TRAVELLERS, travellers);
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, bookingFileEntityContainer);
    }
}
