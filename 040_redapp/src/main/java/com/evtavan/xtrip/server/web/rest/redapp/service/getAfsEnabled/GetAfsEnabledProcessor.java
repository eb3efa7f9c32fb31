/*
 * Reports the AFS statistics settings of an organization found by its DK code. The result object
 * is registered in the context first and then filled in place. A missing organization therefore
 * yields an error message inside the result rather than an exception. A blank DK code throws after
 * the empty result has already been stored.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.getAfsEnabled;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.GetAfsEnabledParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.GetAfsEnabledResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessage;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessageType;

public class GetAfsEnabledProcessor  extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetAfsEnabledParameters parameters = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        GetAfsEnabledResult result=new GetAfsEnabledResult();
        // Putting the result here means that the early return below still leaves a response. The
        // setters that run later change this same object.
        ctx.putObject(IBusRestContextKeys.REST_RESULT,result);
        String dkNumber=parameters.getDkNumber();
        if (TextUtil.isBlank(dkNumber)){
            throw Xeption.forDeveloper("DK number is not specified");
        }
        // The lookup matches the organization index property "code" exactly against the DK number.
        EntityContainer<Organization> clientCtr = EntityStorage.get().find(OrganizationIndex.class, OrganizationIndex.Property.code.name(), dkNumber);
        if (clientCtr == null) {
            RedappMessage message=new RedappMessage();
            message.setMsgType(RedappMessageType.Error);
            message.setText(String.format("Organization with dk code %s not found",dkNumber));
            result.getMessages().add(message);
            return;
        }
        result.setOrganizationUid(clientCtr.getUid());
        // The AFS settings string is parsed into types. AFSBKG turns on the booking flag and
        // AFSTKT turns on the ticketing flag; any other type is ignored, and flags not set keep
        // the result's defaults.
        StatisticsHelper.getAfsTypesFromString((clientCtr.getEntity()).getAfsSettings()).forEach(afsType -> {
            if (AFSType.AFSBKG==afsType){
                result.setBookingStatistic(true);
            }
            if (AFSType.AFSTKT==afsType){
                result.setTicketingStatistic(true);
            }
        });
    }
}
