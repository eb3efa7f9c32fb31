/*
 * Exception advice that turns a CityNotAuthException into an admin-level Xeption. The message
 * states that access from the account's primary PCC to the ticketing PCC is missing. The GDS
 * account and GDS parameters are read only in that case. Every other exception is left unhandled
 * by returning false.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.exceptions.CityNotAuthException;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CityNotAuthExceptionLocalizator extends BaseAdvice {
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        if (e instanceof CityNotAuthException) {
            EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
            String primaryPCC = accountCtr.getEntity().getPrimaryPCC();
            GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
            String ticketingPcc = PccHelper.getTicketingPccCode(gdsParameters);
            // Placeholder {0} receives the primary PCC of the Sabre account and {1} the ticketing
            // PCC taken from the GDS parameters.
            throw Xeption.forAdmin("Отсутствует доступ из pcc '{0}' в pcc '{1}'", primaryPCC, ticketingPcc);
        }
        return false;
    }
}
