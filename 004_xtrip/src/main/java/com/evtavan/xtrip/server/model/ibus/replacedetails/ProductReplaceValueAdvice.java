/*
 * Records a failure that happens while a replace value is applied to a booking product. It reads
 * the product that FindProductProcessor stored, the booking file reference, the VALUE entry and
 * the message list, then appends a BookingReplaceValueError entry.
 */
package com.evtavan.xtrip.server.model.ibus.replacedetails;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.IbusReplaceDetailsContextKey;
import com.evtavan.xtrip.common.model.profile.OrganizationReplaceDetailsType;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProductReplaceValueAdvice extends BaseAdvice {
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        // PRODUCT is in the context only after FindProductProcessor has stored it, so this advice
        // depends on that step having run first.
        BaseProduct product  = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.PRODUCT);
        EntityReference<BookingFile> bookingFileReference = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.BOOKING_FILE_REFERENCE);
        Map.Entry<OrganizationReplaceDetailsType, Object> value = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.VALUE);
        List<Message> messages = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.MESSAGES);

        // Objects.toString turns the product into text and gives "null" for a null product; the
        // arguments are the type, the product text, then the booking file reference.
        messages.add(MessagesHelper.createMessage(MessageType.ERROR, Messages.BookingReplaceValueError, e,
            new Object[]{value.getKey(), Objects.toString(product), bookingFileReference}));
        return true;
    }
}
