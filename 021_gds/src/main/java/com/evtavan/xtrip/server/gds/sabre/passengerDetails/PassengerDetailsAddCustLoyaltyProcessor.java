/*
 * Moves a customer loyalty entry prepared earlier from the context into the loyalty list of the
 * request's customer info.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class PassengerDetailsAddCustLoyaltyProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The entry is read with removeObject. If there is no entry, the step ends without
        // touching the request.
        PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.CustLoyalty custLoyalty = ctx.removeObject(IBusGdsSabreContextKeys.CUST_LOYALTY);
        if (custLoyalty == null) {
            return;
        }
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        // The entry is appended and not merged, so entries already in the list are kept.
        request.getTravelItineraryAddInfoRQ().getCustomerInfo().getCustLoyaltyList().add(custLoyalty);
    }

}
