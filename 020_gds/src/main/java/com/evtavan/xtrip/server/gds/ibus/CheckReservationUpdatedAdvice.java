/*
 * Detects whether processing between before and after changed the segment data of an air
 * reservation and, if so, sets RESERVATION_UPDATED in the context. before stores a snapshot from
 * SegmentUpdateHelper.getDataToCompare under a private key. after removes that snapshot and
 * compares it with a fresh one, so before must run first on the same context.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.SegmentUpdateHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckReservationUpdatedAdvice extends BaseAdvice {
    /**
     * A key built from the class name keeps the snapshot apart from other context entries.
     */
    private static final String DATA_KEY = CheckReservationUpdatedAdvice.class.getName().concat(".data");

    @Override
    public void before(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        if (!isAviaReservation(reservation)) {
            return;
        }
        ctx.putObject(DATA_KEY, SegmentUpdateHelper.getDataToCompare(reservation));
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        if (!isAviaReservation(reservation)) {
            return;
        }
        Map<String, Set<List<SegmentUpdateHelper.SegmentEssentials>>> oldData = ctx.removeObject(DATA_KEY);
        Map<String, Set<List<SegmentUpdateHelper.SegmentEssentials>>> newData = SegmentUpdateHelper.getDataToCompare(reservation);
        // Only a difference sets the flag; an unchanged reservation leaves any existing flag value
        // as it was.
        if (!oldData.equals(newData)){
            ctx.putObject(IBusMidofficeContextKeys.RESERVATION_UPDATED, Boolean.TRUE);
        }
    }

    private static boolean isAviaReservation(Reservation reservation) {
        // Whether the reservation is an air reservation is decided from its first product alone.
        if (reservation.getProducts().get(0) instanceof Product) {
            return true;
        }
        return false;
    }
}
