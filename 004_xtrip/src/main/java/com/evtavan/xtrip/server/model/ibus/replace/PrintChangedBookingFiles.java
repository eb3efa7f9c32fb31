/*
 * Reports the result of a replace run as two context messages. The first names the replacement
 * profile. The second gives the number of changed booking files, with their names attached as text
 * when there are any. It reads CHANGED_BOOKING_FILES and REPLACE_WITH, so both must already be in
 * the context.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class PrintChangedBookingFiles extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<BookingFile> changedBookingFiles = ctx.getMandatoryObject(IBusReplaceContextKeys.CHANGED_BOOKING_FILES);
        // Typed as an organization reference, but the value is only passed as a message argument.
        // The generic type is therefore never checked here.
        EntityReference<Organization> replaceWith = ctx.getMandatoryObject(IBusReplaceContextKeys.REPLACE_WITH);
        ctx.addMessage(MessageHelper.createMessage(Messages.PrintChangedBookingFiles_ReplaceToProfile, null, replaceWith));
        // Names the booking files by their toString values joined with ", ", so two files give
        // "first, second". When nothing changed, the text is null instead of an empty string.
        String bookingFileNumbers = changedBookingFiles.size() > 0 ? changedBookingFiles.stream().map(BookingFile::toString).collect(Collectors.joining(", ")) : null;
        // The count is passed even when it is zero, so the processed message is always added.
        ctx.addMessage(MessageHelper.createMessage(Messages.PrintChangedBookingFiles_ProcessedBookingFiles, bookingFileNumbers, changedBookingFiles.size()));
    }
}
