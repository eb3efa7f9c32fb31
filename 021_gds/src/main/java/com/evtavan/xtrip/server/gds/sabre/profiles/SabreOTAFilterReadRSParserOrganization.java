/*
 * Extracts the create and update timestamps of an organization filter from a read response and
 * stores them in the context, where SabreOTAFilterUpdateRQOrganization reads them. Response
 * messages are parsed into local lists with the same helper the other parsers use.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileReadRS;

import java.util.ArrayList;
import java.util.List;

import static com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys.*;

public class SabreOTAFilterReadRSParserOrganization extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileReadRS response = (SabreOTAProfileReadRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<Message> localErrors = new ArrayList<>();
        List<Message> localWarnings = new ArrayList<>();
        SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
                SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest) ctx.getObject(PROFILE_SYNC_REQUEST)));
        // When the response carries no filter, neither timestamp key is written here, so the
        // update builder finds whatever those keys already held, possibly nothing.
        if (response.getChoice() != null && response.getChoice().getFilter() != null) {
            ctx.putObject(PROFILE_SYNC_FILTER_CREATE_DATE_TIME, response.getChoice().getFilter().getCreateDateTime());
            ctx.putObject(PROFILE_SYNC_FILTER_UPDATE_DATE_TIME, response.getChoice().getFilter().getUpdateDateTime());
        }
    }

}
