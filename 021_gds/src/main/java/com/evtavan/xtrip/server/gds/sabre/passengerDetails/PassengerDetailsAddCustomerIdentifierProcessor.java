/*
 * Sets the customer identifier on a PassengerDetails request to the code of the sale's client
 * entity, but only when that code passes a check. When a custom_pattern parameter was configured,
 * the whole code must match that pattern. Otherwise the check is SabreHelper.isValidDkNumber,
 * using the subagency's weaker-validation flag. A code that fails the check leaves the request
 * unchanged.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Map;
import java.util.regex.Pattern;

public class PassengerDetailsAddCustomerIdentifierProcessor extends BaseProcessor {
    /**
     * Stays null unless configure received custom_pattern; when set, it replaces the default
     * validation entirely rather than adding to it.
     */
    Pattern customPattern;

    @Override
    public void configure(Map<String, String> parameters) {
        super.configure(parameters);
        String customPatternStr = parameters.get("custom_pattern");
        if (customPatternStr != null) {
            // Compiled once at configuration, so an invalid expression fails here with
            // PatternSyntaxException and not during processing.
            customPattern = Pattern.compile(customPatternStr);
        }
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        String dkNumber = EntityStorage.get().resolve(salesContext.getClient()).getEntity().getCode();
        if (customPattern != null) {
            // matches() requires the whole code to match, so a pattern of \d+ accepts 12345 but
            // rejects 12345A.
            if (customPattern.matcher(dkNumber).matches()) {
                request.getTravelItineraryAddInfoRQ().getCustomerInfo().setCustomerIdentifier(dkNumber);
            }
        } else if (SabreHelper.isValidDkNumber(dkNumber, EntityStorage.get().resolve(salesContext.getSubagency()).getEntity().isWeakerDkNumberValidation())) {
            request.getTravelItineraryAddInfoRQ().getCustomerInfo().setCustomerIdentifier(dkNumber);
        }
    }
}
