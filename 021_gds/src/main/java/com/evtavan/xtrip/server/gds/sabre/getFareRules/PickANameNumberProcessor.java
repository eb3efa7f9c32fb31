/*
 * Finds the PNR passenger whose type equals the passenger type in the remark-search context and
 * stores that passenger's name id, passed through SabreHelper.fixNameNumber, under the name-number
 * key. When no passenger matches, nothing is written.
 */
package com.evtavan.xtrip.server.gds.sabre.getFareRules;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreRemarksSearchContext;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;

public class PickANameNumberProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String fareRemarksSearchContextStr = ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        SabreRemarksSearchContext context = new SabreRemarksSearchContext();
        XUtil.fromString(fareRemarksSearchContextStr, context);
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        for (PassengerPNRB pn : response.getReservation().getReservationChoiceGroup().getPassengerReservation().getPassengers().getPassengerList()) {
            if (MiscUtil.equals(pn.getPassengerType(), context.getPType())) {
                ctx.putObject(IBusGdsSabreContextKeys.NAME_NUMBER, SabreHelper.fixNameNumber(pn.getNameId()));
                // Stopping at the first match means that, of two passengers with the same type,
                // the one listed earlier supplies the name number.
                break;
            }
        }
    }

}
