/*
 * Recomputes the passenger type of each GDS traveller whose current type is a child type. The
 * traveller is matched by uid in the TRAVELLERS collection, and the age is the number of whole
 * years from the passport birthday to the flight's first departure. DictHelper then picks the
 * child type for that age. Travellers with non-child types are left unchanged.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

import org.joda.time.DateTime;
import org.joda.time.Years;

public class EnforceAgedChildrenPassengerTypesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        @SuppressWarnings("unchecked")
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        for (GdsTraveller gdsTraveller : parameters.getGdsTravellers()) {
            if (DictHelper.isChildPassengerType(gdsTraveller.getPassengerType())) {
                // The matching traveller must exist and have a passport, since both are
                // dereferenced without checks.
                Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
                // Years.yearsBetween counts only complete years. A child one day short of a second
                // birthday at departure gets age 1, not 2.
                int age = Years.yearsBetween(new DateTime(traveller.getPassport().getBirthday()), new DateTime(FlightHelper.getFirstDepartureTime(parameters.getFlight())))
                        .getYears();
                gdsTraveller.setPassengerType(DictHelper.getChildPassengerType(age));
            }
        }
    }
}
