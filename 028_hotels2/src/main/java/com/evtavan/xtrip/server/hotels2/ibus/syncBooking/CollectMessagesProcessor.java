/*
 * Turns all messages collected in the context into one summary message and puts it in their place.
 * The summary's type is the most severe collected type, its text says whether the reservation
 * changed, and its details hold the collected messages as text. buildMessage runs first, then the
 * context's messages are cleared and the summary is added. After that, a reservation in ERROR
 * status has its status reset to null and is flagged as changed.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

import org.apache.commons.lang.BooleanUtils;

public class CollectMessagesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Boolean changed = ctx.getObject(IBusHotelsContextKeys.HOTELS_RESERVATION_CHANGED);
        // The collected messages are read here, before clearMessages on the next line removes
        // them; otherwise the summary's severity and details would be built from nothing.
        Message message = buildMessage(ctx.getMessagesReadOnly(), reservation, BooleanUtils.isTrue(changed));
        ctx.clearMessages();
        ctx.addMessage(message);
        // The status is checked only after buildMessage, so the summary still sees ERROR and
        // carries the note that the status will change. A null changed flag counts as false.
        if (reservation.getStatus() == ReservationStatus.ERROR) {
            reservation.setStatus(null);
            ctx.putObject(IBusHotelsContextKeys.HOTELS_RESERVATION_CHANGED, true);
        }
    }

    private Message buildMessage(Collection<Message> messages, Reservation reservation, boolean changed) {
        MessageType mesType = MessageType.MESSAGE;
        // ERROR outranks everything, so the scan stops at it, while WARNING only raises the type
        // and scanning goes on. For example, [WARNING, MESSAGE, ERROR] gives ERROR, [MESSAGE,
        // WARNING] gives WARNING, and an empty collection gives MESSAGE.
        for (Message mes : messages) {
            if (mes.getType()==MessageType.ERROR) {
                mesType = MessageType.ERROR;
                break;
            }
            if (mes.getType()==MessageType.WARNING) {
                mesType = MessageType.WARNING;
            }
        }
        Message result = new Message();
        result.setType(mesType);
        String recordLocator = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation);
        if (changed) {
            result.setMessage(L10nResourcesManager.createL10nMessage("Бронирование {0} было изменено", recordLocator));
        } else {
            String message = "Бронирование {0} осталось без изменений.";
            // The note about the 'Ошибка' status is added only in the unchanged branch; a changed
            // reservation gets the plain "changed" text even if its status is ERROR.
            if (reservation.getStatus()==ReservationStatus.ERROR) {
                message = message.concat(" Статус 'Ошибка' будет изменен.");
            }
            result.setMessage(L10nResourcesManager.createL10nMessage(message, recordLocator));
        }
        // The original messages survive only as this detail string, because process clears them
        // from the context.
        result.setDetails(MessageHelper.toSimpleString(messages));
        return result;
    }
}
