/*
 * Stops a cancellation when the Sabre GDS account is set not to cancel reservations without
 * airline locators and some air segment in the GetReservation response lacks one. A segment lacks
 * one when its airline reference id is null or does not fully match
 * GetReservationHelper.PATTERN_SUPPLIER_REF. For accounts without that setting, the check is
 * skipped.
 */
package com.evtavan.xtrip.server.gds.sabre.cancelReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.regex.Matcher;

public class CheckAirlineLocatorProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SabreGdsAccount> gdsAccountCtr = (EntityContainer) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        if (!gdsAccountCtr.getEntity().isDoNotCancelReservationsWithNoAirlineLocator()) {
            return;
        }
        GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        boolean hasMissingAirlineLocators = false;
        for (AirType air : GetReservationHelper.getAirs(response)) {
            // A null reference id leaves the matcher null, and the next test treats that the same
            // as a non-match.
            Matcher airlineLocatorMatcher = air.getAirlineRefId() == null ? null : GetReservationHelper.PATTERN_SUPPLIER_REF.matcher(air.getAirlineRefId());
            if (airlineLocatorMatcher == null || !airlineLocatorMatcher.matches()) {
                hasMissingAirlineLocators = true;
                // One missing locator is enough, so the scan stops at the first one.
                break;
            }
        }
        if (hasMissingAirlineLocators) {
            // The message code is passed unchanged to an end-user error, which ends the flow.
            throw Xeption.forEndUser("CANCEL_IMPOSSIBLE_NO_AIRLINE_LOCATOR");
        }
    }

}
