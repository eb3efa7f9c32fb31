/*
 * Validates a Sabre get-reservation response before a workflow continues. A response with no air
 * segments is rejected. Any segment whose action code is in the error table aborts with a
 * localized message, unless the workflow command is CANCEL. The command is read with getObject
 * rather than getMandatoryObject; when it is absent, equalsIgnoreCase returns false and the status
 * check still applies.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.xtrip.common.gds.exceptions.NoSegmentsInBookingException;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetReservationCheckResponseProcessor extends BaseProcessor {
    /**
     * Maps segment action codes to localized user messages. It is filled once in the static block
     * and only read afterwards.
     */
    private static final Map<String, L10nMessage> ERROR_STATUS_TRANSLATIONS = new HashMap<>();

    static {
    	ERROR_STATUS_TRANSLATIONS.put("HX", L10nResourcesManager.createL10nMessage("GDS_SABRE_EXCEPTION_OPERATION_IS_NOT_POSSIBLE_AS_ONE_OR_MORE_SEGMENTS_CANCELED_BY_AIRLINE"));
    	ERROR_STATUS_TRANSLATIONS.put("UC", L10nResourcesManager.createL10nMessage("GDS_SABRE_EXCEPTION_OPERATION_IS_IMPOSSIBLE_BECAUSE_THE_SEATS_ON_ONE_OF_THE_FLIGHTS_CANCELED_BY_THE_AIRLINE"));
    	ERROR_STATUS_TRANSLATIONS.put("NO", L10nResourcesManager.createL10nMessage("GDS_SABRE_EXCEPTION_OPERATION_IS_IMPOSSIBLE_BECAUSE_THE_SEATS_ON_ONE_OF_THE_FLIGHTS_CANCELED_BY_THE_AIRLINE_NO_STATUS"));
    }
    
    @SuppressWarnings("unused")
	@Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = (GetReservationRSType)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        String command = (String)ctx.getObject(IBusGdsSabreContextKeys.WORKFLOW_COMMAND);
        List<AirType> airs = GetReservationHelper.getAirs(response);
        if (airs.isEmpty()) {
        	throw new NoSegmentsInBookingException();
        }
        for (AirType air : airs) {
        	L10nMessage errorMessage = ERROR_STATUS_TRANSLATIONS.get(air.getActionCode());
        	// The command is compared case-insensitively, so "cancel" also bypasses the check. The
        	// first segment whose code has a mapped message determines the Xeption thrown.
        	if (errorMessage != null && !"CANCEL".equalsIgnoreCase(command)) {
        		throw new Xeption(errorMessage, null, null, null);
        	}
        }
    }

}
