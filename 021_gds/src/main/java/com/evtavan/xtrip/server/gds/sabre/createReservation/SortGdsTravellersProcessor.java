/*
 * Reorders the travellers in the mandatory reservation-creation parameters in place, so that
 * infant passenger types come after everyone else.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Comparator;

public class SortGdsTravellersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters= ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        // Collections.sort is stable, so travellers keep their relative order within each group:
        // for example, [adult A, infant I, child C] becomes [A, C, I]. The list returned by
        // getGdsTravellers must be modifiable, because it is sorted directly.
        Collections.sort(parameters.getGdsTravellers(),INFANTS_LAST_COMPARATOR);
    }

    /**
     * This comparator orders infants after all other passenger types and treats two infants, or
     * two non-infants, as equal.
     */
    private static Comparator<GdsTraveller> INFANTS_LAST_COMPARATOR= new Comparator<GdsTraveller>() {
        @Override
        public int compare(GdsTraveller o1, GdsTraveller o2) {
            if (DictHelper.isInfantPassengerType(o1.getPassengerType())) {
                return DictHelper.isInfantPassengerType(o2.getPassengerType()) ? 0 : 1;
            } else if (DictHelper.isInfantPassengerType(o2.getPassengerType())){
                return -1;
            } else {
                return  0;
            }
        }
    };
}
