/*
 * Routing key that returns "true" or "false" to say whether FOIDs still have to be sent. It reads
 * the Sabre reservation response from GET_RESERVATION_RS and gets the name ids that have no FOID
 * added yet. A product with a TCH blank owner whose GDS id is among them gives "true" at once.
 * Otherwise the result is "true" only when a FOID type to send is set in the context and at least
 * one name id lacks a FOID.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FormalIdentificationType;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.List;

/**
 * Возвращает true, если необходимо передать FOID или если присутствуют TCH продукты, FOID по которым отсутствует
 *
 */
public class HasFoidsProvider extends BaseRoutingKeyProvider {

    public String getRoutingKey(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        GetReservationRSType response = ctx.getMandatoryObject(IBusGdsSabreContextKeys.GET_RESERVATION_RS);
        List<String> nameIdsWithNoFoidsAdded = SabreServerHelper.getFixedNameIdsWithNoFoidsAdded(response);

        for (Product product: GDSHelper.getProducts(reservation)) {
            // A TCH product gives "true" even when no FOID type to send is set.
            if (SabreHelper.isTchBlankOwner(product.getBlankOwnerRef()) && nameIdsWithNoFoidsAdded.contains(product.getGdsId())) {
                return Boolean.toString(true);
            }
        }

        FormalIdentificationType foidTypeToSend = ctx.getObject(IBusGdsContextKeys.FOID_TYPE_TO_SEND);
        // Передадим FOID в том случае, если FOID передаётся в GDS и у каких-то пассажиров FOID ещё не добавлен
        return Boolean.toString(foidTypeToSend != null && !nameIdsWithNoFoidsAdded.isEmpty());
    }

}
