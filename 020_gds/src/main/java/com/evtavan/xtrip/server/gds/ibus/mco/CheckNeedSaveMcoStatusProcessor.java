/*
 * Decides whether the booking file must be saved after an MCO status refresh. It compares
 * per-product MCO request statuses in the current booking file with those in the
 * BOOKING_FILE_CLONE entry. Both snapshots are built the same way by getMcoStatuses. The outcome
 * is written into the operation parameters as the save flag. The booking file, the clone and the
 * parameters are all mandatory context entries.
 */
package com.evtavan.xtrip.server.gds.ibus.mco;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Процессор проверки необходимости сохранения БФ после обновления статуса МСО.
 */
public class CheckNeedSaveMcoStatusProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        final EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        final EntityContainer<BookingFile> bfCtrClone = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_CLONE);
        final BookingFileOperationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS);

        final Map<String, MCOReservationRequestStatus> mcoStatuses = getMcoStatuses(bfCtr.getEntity());
        final Map<String, MCOReservationRequestStatus> mcoStatusesOld = getMcoStatuses(bfCtrClone.getEntity());

        // Saving is requested only when the maps differ. For example, if product A has PENDING in
        // the clone and a different status now, the maps are unequal and the flag is true.
        // Identical maps set false, which overwrites any earlier value of the flag.
        parameters.setSaveBookingFile(!CollectionUtil.equals(mcoStatuses, mcoStatusesOld, true));
    }

    /**
     * Maps each product uid to its MCO request status, for air Products in reservations that hold
     * Product. A null status is stored as a null value, so it still takes part in the comparison.
     */
    private Map<String, MCOReservationRequestStatus> getMcoStatuses(BookingFile bf) {
        final Map<String, MCOReservationRequestStatus> result = new HashMap<>();
        List<Reservation> reservations = BookingHelper.getReservationsForProduct(bf, Product.class);
        for (Reservation res : reservations) {
            for (Product product : AirProductHelper.getProducts(res)) {
                // Voided products are left out. A product that became VOID_BOOKING therefore drops
                // out of the new map, and the maps differ.
                if (product.getStatus() == ProductStatus.VOID_BOOKING) continue;
                result.put(product.getUid(), product.getMcoReservationRequestStatus());
            }
        }
        return result;
    }
}
