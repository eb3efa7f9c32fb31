/*
 * Pairs each infant traveller in the reservation parameters with an adult traveller and stores the
 * infant-uid-to-adult-uid map in the context for later steps. The outer loop visits every
 * traveller, and a second iterator over the same list moves forward only. Each adult can therefore
 * be claimed once, and infants are matched to adults in list order. The step fails if any infant
 * is left without an adult.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AssociateInfantsWithMajorsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        // shared iterator: each infant is bound to the next adult not yet taken
        Iterator<GdsTraveller> iter = parameters.getGdsTravellers().iterator();
        Map<String, String> associations = new HashMap<>();
        // For travellers [adult A, infant I1, adult B, infant I2], I1 takes A and I2 takes B. For
        // [infant I1, adult A], the inner loop skips I1 itself and still finds A.
        for (GdsTraveller gdsTraveller : parameters.getGdsTravellers()) {
            if (gdsTraveller.getPassengerType().equals(DictHelper.getInfantPassengerType())) {
                boolean found = false;
                // The iterator is never reset, so travellers passed over here are also skipped for
                // later infants. With two infants and one adult, the second infant finds nothing.
                while (iter.hasNext()) {
                    GdsTraveller gt = iter.next();
                    if (DictHelper.isAdultPassengerTypeCategory(gt.getPassengerType())) {
                        associations.put(gdsTraveller.getTravellerUid(), gt.getTravellerUid());
                        found = true;
                        break;
                    }
                }
                // The iterator is exhausted, so there are too few adults after the earlier claims
                // to cover this infant.
                if (!found) {
                    throw Xeption.forDeveloper("could not associate a major for infant");
                }
            }

        }
        // The map is keyed by infant uid. If no infants are present, an empty map is still stored.
        ctx.putObject(IBusGdsContextKeys.INFANT_TO_MAJOR_ASSOCIATIONS, associations);
    }

}
