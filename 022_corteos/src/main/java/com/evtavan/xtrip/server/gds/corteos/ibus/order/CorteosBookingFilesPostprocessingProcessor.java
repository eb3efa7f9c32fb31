/*
 * Checks and tidies the booking files produced for a Corteos order. An empty collection is
 * reported to the end user, with the simple reserve id when one is known. Otherwise each file
 * drops reservations that are null or have no products. A file that lacks an agency takes it from
 * the first of its products that has one. A file is added to NEED_SAVE only when either change
 * happened.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.messages.L10n;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorteosBookingFilesPostprocessingProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Integer complexReserveId = (Integer) ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID);
        Integer simpleReserveId = (Integer) ctx.getObject(IbusCorteosContextKeys.SIMPLE_RESERVE_ID);
        Collection<EntityContainer<BookingFile>> bookingFiles = (Collection<EntityContainer<BookingFile>>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        if (bookingFiles.isEmpty()) {
            if (simpleReserveId == null) {
                throw Xeption.forEndUser(L10n.get("OrderDoesNotHaveSupportedProducts"), complexReserveId);
            } else {
                throw Xeption.forEndUser(L10n.get("OrderDoesNotHaveSupportedProductsWithReserveId"), complexReserveId, simpleReserveId);
            }
        }
        for (EntityContainer<BookingFile> bookingFile : bookingFiles) {
            // drop empty reservations and take the agency from the products when missing
            AtomicBoolean save = new AtomicBoolean(bookingFile.getEntity().getReservations().stream()
                    .anyMatch(res -> res == null || res.getProducts().isEmpty()));
            bookingFile.getEntity().getReservations().removeIf(res -> res == null || res.getProducts().isEmpty());

            // Products are read after the cleanup, so only the surviving reservations supply the
            // agency.
            List<BaseProduct> products = BookingHelper.getProducts(bookingFile.getEntity());
            if (bookingFile.getEntity().getAgency() == null) {
                products.stream().map(GeneralProductHelper::getAgency).filter(Objects::nonNull).findFirst().ifPresent(agency -> {
                    bookingFile.getEntity().setAgency(agency);
                    save.set(true);
                });
            }
            if (save.get()) {
                // Only files that actually changed are marked, and in that case NEED_SAVE must
                // already be in the context.
                Set<String> needSave = (Set<String>) ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
                needSave.add(bookingFile.getUid());
            }
        }
    }
}
