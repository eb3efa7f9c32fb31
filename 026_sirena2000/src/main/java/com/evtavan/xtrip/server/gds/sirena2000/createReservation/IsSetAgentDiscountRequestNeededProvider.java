/*
 * Returns "true" only when the flight's tripartite contract details carry a public fare discount
 * marked as a rate. A missing contract, a missing discount or a non-rate discount each give
 * "false".
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Обработчик проверяет, необходимо ли отправлять запрос на установку агентской скидки
 */
public class IsSetAgentDiscountRequestNeededProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // The checks run in this order so that each later getter is reached only when the object
        // before it is non-null.
        if (flight.getTripartiteContractDetails() == null){
            return Boolean.toString(false);
        }
        if (flight.getTripartiteContractDetails().getPublicFareDiscount() == null){
            return Boolean.toString(false);
        }
        if (!flight.getTripartiteContractDetails().getPublicFareDiscount().isRate()){
            return Boolean.toString(false);
        }
        return Boolean.toString(true);
    }
}
