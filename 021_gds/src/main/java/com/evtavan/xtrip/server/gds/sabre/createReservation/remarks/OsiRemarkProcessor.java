/*
 * Copies a client's additional OSI lines into the Sabre passenger details request being built. It
 * reads the request payload and sales context from the message context and resolves the client
 * organization from the sales context. Each configured line then becomes an OSI entry in the
 * request's special service list, so this step must run after the request payload exists.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.passengerDetails.PassengerDetailsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.List;

public final class OsiRemarkProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        
        Organization client = EntityStorage.get().resolve(salesContext.getClient()).getEntity();        
        List<SabreProfileCommand2Osi> osiLines = client.getSabreAdditionalCommand2Lines();

        for (SabreProfileCommand2Osi osiLine : osiLines) {
            String airline = osiLine.getEntry1();
            String text = osiLine.getEntry2();
            // Lines missing either the airline or the text are skipped without notice, and an
            // empty list adds nothing.
            if (airline != null && text != null) {
                PassengerDetailsHelper.addOsi(airline, null, text, request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
            }
        }
    }
}
