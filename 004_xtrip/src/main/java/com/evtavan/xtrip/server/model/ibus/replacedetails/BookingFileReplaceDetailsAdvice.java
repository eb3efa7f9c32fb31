/*
 * Records a failure in booking-file replace-details processing as an ERROR message. It reads the
 * booking file reference and the message list from the context, then appends a
 * BookingProcessingError entry that carries the throwable and has the reference as its only
 * argument.
 */
package com.evtavan.xtrip.server.model.ibus.replacedetails;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.IbusReplaceDetailsContextKey;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class BookingFileReplaceDetailsAdvice extends BaseAdvice {
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        EntityReference<BookingFile> bookingFileReference = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.BOOKING_FILE_REFERENCE);
        List<Message> messages = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.MESSAGES);
        messages.add(MessagesHelper.createMessage(MessageType.ERROR, Messages.BookingProcessingError, e, new Object[]{bookingFileReference}));
        // The entry is appended to the existing list, so messages from earlier steps stay in
        // place; true is returned for every throwable.
        return true;
    }
}
