/*
 * Adds a CHLD special service entry for the current traveller, but only when the primary category
 * of the passenger type is a child category. The entry text is the traveller's birthday formatted
 * with PassengerDetailsHelper.DF_SSR and upper-cased. It is tied to the traveller's name number
 * and appended to the request's service list.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class PassengerDetailsAddChldProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        DictionaryReference<PassengerType> passengerType = ctx.getMandatoryObject(IBusMidofficeContextKeys.PASSENGER_TYPE);
        // For a non-child type this returns before the request, traveller or name number is read,
        // so those context entries are then not required.
        if (!DictHelper.isChildPassengerCategory(DictHelper.findPrimaryCategory(passengerType))) {
            return;
        }
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        Traveller traveller = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
        String nameNumber = ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBER);
        // The service list is changed in place. The request must already hold special request
        // details with a special-service part.
        PassengerDetailsHelper.addSsr("CHLD", null, nameNumber, buildChldText(traveller), request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
    }

    private static String buildChldText(Traveller traveller) {
        // The traveller's passport and birthday must be present; a missing one throws here.
        return PassengerDetailsHelper.DF_SSR.format((traveller.getPassport().getBirthday())).toUpperCase();
    }
}
