/*
 * Decides a branch condition by scanning every passenger's ancillary services in the Sabre
 * GetReservation response and matching on their action codes.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryServicesPNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;

import java.math.BigDecimal;

public class GetReservationSeatReservationStatusConditionProvider extends BaseConditionProvider {

    @Override
    public boolean matches(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // The passenger list is read without null checks, so the response must carry a passenger
        // reservation. A passenger's ancillary services may be absent and are then skipped.
        for (PassengerPNRB passengerPNRB : response.getReservation().getReservationChoiceGroup().
                getPassengerReservation().getPassengers().getPassengerList()) {
            if (passengerPNRB.getAncillaryServices() != null && passengerPNRB.getAncillaryServices().getAncillaryServiceList() != null) {
                for (AncillaryServicesPNRB as : passengerPNRB.getAncillaryServices().getAncillaryServiceList()) {
                    // matches on an HN service, or on an NN service with zero total price
                    if ("HN".equals(as.getAncillaryServicesDataGroupPNRB().getActionCode())) {
                        return true;
                    }
                    // compareTo ignores scale, so a total price of 0.00 counts as zero where
                    // equals would not. The first matching service ends the scan with true; no
                    // match across all passengers gives false.
                    if ("NN".equals(as.getAncillaryServicesDataGroupPNRB().getActionCode()) &&
                            as.getAncillaryServicesDataGroupPNRB().getOptionalAncillaryServicesInformationDataGroupPNRB().getTotalTTLPrice().getPrice().compareTo(BigDecimal.ZERO) == 0) {
                        return true;
                    }
                }
            }
        }
        return false;

    }
}
