/*
 * Finds or creates the booking file matching the complex reserve id and stores it as
 * DEFAULT_BOOKING_FILE, together with a new empty BOOKING_FILES set. When the booking file already
 * exists, a lock for it is appended to the shared CORTEOS_BOOKING_FILES_LOCKS list. That list must
 * already be in the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.corteos.StableComplexReserve;

public class CorteosGetDefaultBookingFileProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableComplexReserve complexReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        Integer complexReserveId = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID);

        List<NamedLock> locks = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS);

        EntityReference<BookingFile> bookingFileReference = CorteosHelper.findBookingFileByCorteosId(complexReserveId.toString());
        // Only an existing booking file gets a lock; a newly created one gets none.
        if (bookingFileReference != null) {
            locks.add(CorteosOrderHelper.createLockForBookingFile(bookingFileReference));
        }
        EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(bookingFileReference);
        // A new booking file is built when nothing is resolved. It carries the reserve's creation
        // date, or null if the reserve has none, and the complex reserve id as its remote id.
        if (bookingFileContainer == null) {
            BookingFile bookingFile = new BookingFile();
            bookingFile.setCreateDate((complexReserve.getDateCreate() != null) ? complexReserve.getDateCreate().toDate() : null);
            bookingFile.getCorteosSettings().setCorteosId(complexReserveId);
            bookingFileContainer = EntityContainer.create(bookingFile);
        }

        // The LinkedHashSet keeps files in insertion order and drops a container that is added
        // twice.
        Set<EntityContainer<BookingFile>> bookingFiles = new LinkedHashSet<>();

        ctx.putObject(IbusCorteosContextKeys.DEFAULT_BOOKING_FILE, bookingFileContainer);
        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILES, bookingFiles);
    }
}
