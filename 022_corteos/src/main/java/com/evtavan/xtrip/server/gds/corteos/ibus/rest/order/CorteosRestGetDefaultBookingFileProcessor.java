/*
 * Resolves the booking file linked to the complex reserve id, or creates one when none is found.
 * It stores that file as the default booking file, plus an empty insertion-ordered set under the
 * booking files key. A new file takes its create date from reserve data already in the context.
 * That date is the earliest non-null creation date among the actual and canceled reserves of a
 * complex reserve when one is present, otherwise the single simple reserve's creation date.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestComplexReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;

public class CorteosRestGetDefaultBookingFileProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Integer complexReserveId = (Integer) ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID);
        EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(
                CorteosHelper.findBookingFileByCorteosId(complexReserveId.toString()));

        // Only a newly created file gets the id and create date; a file found by the id is used
        // unchanged.
        if (bookingFileContainer == null) {
            BookingFile bookingFile = new BookingFile();
            bookingFile.setCreateDate(getCreateDate(ctx));
            bookingFile.getCorteosSettings().setCorteosId(complexReserveId);
            bookingFileContainer = EntityContainer.create(bookingFile);
        }
        Set<EntityContainer<BookingFile>> bookingFiles = new LinkedHashSet<>();
        ctx.putObject(IbusCorteosContextKeys.DEFAULT_BOOKING_FILE, bookingFileContainer);
        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILES, bookingFiles);
    }

    /**
     * With three reserves where only the canceled one is oldest, its date wins; if no reserve has
     * a date the result is null.
     */
    private Date getCreateDate(MessageContext ctx) {
        CorteosRestComplexReserve complexReserve = (CorteosRestComplexReserve) ctx.getObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        if (complexReserve != null) {
            return Stream.of(complexReserve.getActual(), complexReserve.getCanceled())
                    .flatMap(Collection::stream)
                    .map(CorteosRestReserve::getCreated)
                    .filter(Objects::nonNull)
                    .min(Date::compareTo)
                    .orElse(null);
        }
        // Reached only when no complex reserve is in the context, so a simple reserve must be
        // stored under this key.
        CorteosRestReserve simpleReserve = (CorteosRestReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        return simpleReserve.getCreated();
    }
}
