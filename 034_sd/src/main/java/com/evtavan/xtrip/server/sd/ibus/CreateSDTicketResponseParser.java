/*
 * Route step that handles a ticket creation reply. It fails on an error or an empty id, records
 * the new ticket id as an external code of the booking file, saves the file if asked, and puts the
 * id into the context under CODE for later steps.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.sd.SDSettings;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.sd.SDHelper;
import com.evtavan.xtrip.server.sd.model.CreateTicketResponse;

public class CreateSDTicketResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CreateTicketResponse response = ctx.getMandatoryObject(IbusSDContextKeys.RESPONSE);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusSDContextKeys.BOOKING_FILE);
        SDSettings settings = ctx.getMandatoryObject(IbusSDContextKeys.SETTINGS);
        Boolean save = ctx.getObject(IbusSDContextKeys.SAVE_BOOKING_FILE);

        SDHelper.handleResponseError(response, "create_ticket");

        if (TextUtil.isBlank(response.getId())) {
            throw Xeption.forDeveloper("No ticket number received");
        }

        // Tagging the code with the configured external system is what lets SDHelper.getCodes find
        // this ticket on later sends.
        ExternalSystemCodeV2 code = new ExternalSystemCodeV2();
        code.setSystem(settings.getExternalSystem());
        code.setCode(response.getId());
        bookingFile.getEntity().getExternalCodes().add(code);

        // A missing flag counts as false and leaves the change in memory only;
        // SDHelper.sendComment sets it to true.
        if (BooleanUtil.nullAsFalse(save)) {
            bookingFile.getVersionInfo().setDataSource("sd-update");
            EntityStorage.get().save(bookingFile, true);
        }

        ctx.putObject(IbusSDContextKeys.CODE, response.getId());

    }

}
