/*
 * Extends the IS_ADD_FF_INFO flag set by SetAddFfInfoProcessor. When no traveller card was found,
 * the flag becomes true only if the flight has organization bonus card parameters with an FQTV
 * format and GDSHelper finds an organization card for the customer, agent, sales chain and
 * airline. A flag that is already true is left unchanged.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Если авиабонусные карты путешественников не найдены, проверяет наличие авиабонусной карты организации
 * для авиакомпании из параметров рейса
 */
public class SetIsAddFfInfoOrganizationAirlineBonusCardsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The flag must already be in the context, and the negation below unboxes it.
        Boolean isAddFf = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.IS_ADD_FF_INFO);
        if (!isAddFf) {
            Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
            SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
            Customer customer = ctx.getMandatoryObject(IBusMidofficeContextKeys.CUSTOMER);
            boolean res = false;
            // Without organization card parameters the flag is written back as false. The && skips
            // the card lookup when no FQTV format is set.
            if (flight.getOrganizationAirlineBonusCardsParameters() != null) {
                res = flight.getOrganizationAirlineBonusCardsParameters().getFqtvFormat() != null && GDSHelper.getOrganizationAirlineBonusCard(customer, salesContext.getAgent(), flight.getSalesChain(), flight.getOrganizationAirlineBonusCardsParameters().getAirline()) != null;
            }
            ctx.putObject(IBusGdsSirenaContextKeys.IS_ADD_FF_INFO, res);
        }
    }
}
