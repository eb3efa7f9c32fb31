/*
 * Sets each air product's GDS id to the traveler element number from the Farelogix PNR view.
 * process first compares the traveler count of the response's first fare group with the number of
 * distinct travellers in the reservation. On a mismatch it throws an end-user Xeption, unless the
 * context marks the PNR as split. updateReservation then matches each product's traveller with
 * FarelogixHelper.findGdsTraveller, using the infant's element number for infant passenger types.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.pnrRetrieve;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroupRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Set;
import java.util.stream.Collectors;

public class FarelogixUpdateProductGdsIdProcessor extends BaseProcessor {
    
    @Override
    public void process(MessageContext ctx) throws Exception {
        PNRViewRS response = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // A missing split flag is treated as false.
        boolean isSplit = BooleanUtil.nullAsFalse(ctx.getObject(IBusGdsFarelogixContextKeys.FARELOGIX_GDS_IS_SPLIT));
        if(!check(response, reservation) && !isSplit)
            throw Xeption.forEndUser("Бронирование было изменено в результате ручного редактирования, дальнейшие операции с заказом невозможны, " +
                            "обратитесь в службу поддержки");
        updateReservation(reservation, response);
    }

    private boolean check(PNRViewRS response, Reservation reservation) {
        // A reservation without a booking file skips the count check and passes.
        if(reservation.getBookingFile() == null)
            return true;
        // Travellers are collected into a set, so the count is of distinct travellers under
        // Traveller equality rather than of products.
        Set<Traveller> travellers = AirProductHelper.getProducts(reservation).stream().map(Product::getTraveller).collect(Collectors.toSet());
        // Only the first fare group's traveler count is used, so the response must contain at
        // least one fare group.
        FareGroupRS fareGroup = response.getFareGroups().get(0);
        if(fareGroup.getTravelerCount().intValue() != travellers.size())
            return false;
        return true;
    }

    private void updateReservation(Reservation reservation, PNRViewRS response) throws Exception {
        for (Product prod : AirProductHelper.getProducts(reservation)) {
            boolean isInfant = DictHelper.isInfantPassengerType(prod.getPassengerType());
            Traveller traveller = prod.getTraveller();
            TravelerRS gdsTr = FarelogixHelper.findGdsTraveller(traveller, isInfant, response.getTravelers());
            // An unmatched traveller stops the step; products handled earlier have already
            // received their new GDS id.
            if (gdsTr == null) {
                throw Xeption.forDeveloper("can't find gds traveller {0}", traveller.getName());
            }
            // Infant products take the element number of the infant nested under the matched
            // traveler; all other products take the traveler's own element number.
            String travelerElementNumber = isInfant ? gdsTr.getInfant().getElementNumber() : gdsTr.getElementNumber();
            prod.setGdsId(travelerElementNumber);
        }
    }
}
