/*
 * Chooses the routing key, the string true or false, that decides whether ticketing goes through
 * CTN for this reservation. Only the first product's carrier is checked.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation.ctn;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class IsCtnTicketingProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // A blank applicable-carriers setting routes away from CTN without reading the
        // reservation.
        if(StringUtils.isBlank(accountCtr.getEntity().getCtnParameters().getApplicableCarriers())){
            return Boolean.toString(false);
        }
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Product aProduct = GDSHelper.getProducts(reservation).get(0);
        // String.contains does a substring check on the whole setting without splitting it, so a
        // native code AB matches a setting of AB,CD.
        return Boolean.toString(accountCtr.getEntity().getCtnParameters().getApplicableCarriers().contains(SabreHelper.getNativeCode(aProduct.getCarrier())));
    }
}
