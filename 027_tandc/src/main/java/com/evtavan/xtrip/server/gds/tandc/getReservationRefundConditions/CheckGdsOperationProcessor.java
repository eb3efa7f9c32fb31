/*
 * Decides from the reservation's GDS operation properties whether automatic void and refund remain
 * permitted. Only properties flagged as available are considered: VOID or VOID_PARTIAL count as
 * void, and REFUND counts as refund. When either of the two finds no match, a MESSAGE-type note
 * naming the displayed record locator is added and the matching context flag is set to false.
 */
package com.evtavan.xtrip.server.gds.tandc.getReservationRefundConditions;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsOperation;
import com.evtavan.xtrip.common.gds.model.GdsOperationProperties;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CheckGdsOperationProcessor extends BaseProcessor{

    @Override
    public void process(MessageContext context) {
        Reservation reservation = context.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        // An empty property list makes both checks false, so both notes are added and both flags
        // are cleared.
        boolean voidAvailable = reservation.getGdsOperationsProperties().stream()
                .filter(GdsOperationProperties::isOperationAvailable)
                .anyMatch(prop-> prop.getOperation() == GdsOperation.VOID || prop.getOperation() == GdsOperation.VOID_PARTIAL);
        boolean refundAvailable = reservation.getGdsOperationsProperties().stream()
                .filter(GdsOperationProperties::isOperationAvailable)
                .anyMatch(prop-> prop.getOperation() == GdsOperation.REFUND);

        // The flags are only ever written as false here; when an operation is available the key is
        // left untouched and keeps any value stored before.
        if (!voidAvailable) {
            context.addMessage(SystemHelper.createMessage(MessageType.MESSAGE,
                    "для бронирования {0} автовойдирование запрещено в соответствии с параметрами перелета",
                    CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation)));
            context.putObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE, false);
        }

        // This check is independent of the void check, so a reservation allowed neither operation
        // gets two messages.
        if (!refundAvailable){
            context.addMessage(SystemHelper.createMessage(MessageType.MESSAGE,
                    "для бронирования {0} возврат запрещен в соответствии с параметрами перелета",
                    CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation)));

            context.putObject(IBusGdsContextKeys.AUTOREFUND_ALLOWED_BY_RULES, false);
        }
    }
}
