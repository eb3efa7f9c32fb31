/*
 * Turns a get-ticket response into an external code on the booking file. A "not_found" error ends
 * processing quietly, any other error goes to the shared error handler, and a blank id is
 * rejected. Otherwise the id is added as an external code for the configured external system. The
 * booking file is saved only when the save flag is set, and the id is stored under CODE, which the
 * ticket-number routing check reads.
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
import com.evtavan.xtrip.server.sd.model.GetTicketResponse;

public class GetSDTicketResponseParser extends BaseProcessor{
    @Override
    public void process(MessageContext context) throws Exception {
        GetTicketResponse response= context.getMandatoryObject(IbusSDContextKeys.RESPONSE);
        EntityContainer<BookingFile> bookingFile=context.getMandatoryObject(IbusSDContextKeys.BOOKING_FILE);
        SDSettings settings=context.getMandatoryObject(IbusSDContextKeys.SETTINGS);
        Boolean save=context.getObject(IbusSDContextKeys.SAVE_BOOKING_FILE);
        if(TextUtil.nonBlank(response.getError())){
            // A missing ticket does not throw: returning leaves CODE as it was, so the routing
            // check decides on that.
            if("not_found".equals(response.getError())){
                return;
            }else{
                SDHelper.handleResponseError(response,"get_ticket");
            }
        }

        if(TextUtil.isBlank(response.getId())){
            throw Xeption.forDeveloper("No ticket number received");
        }

        ExternalSystemCodeV2 code=new ExternalSystemCodeV2();
        code.setSystem(settings.getExternalSystem());
        code.setCode(response.getId());
        bookingFile.getEntity().getExternalCodes().add(code);
        // A null save flag counts as false, so the new code then stays only on the in-memory
        // booking file.
        if(BooleanUtil.nullAsFalse(save)){
            bookingFile.getVersionInfo().setDataSource("sd-update");
            EntityStorage.get().save(bookingFile,true);
        }
        context.putObject(IbusSDContextKeys.CODE,response.getId());
    }
}
