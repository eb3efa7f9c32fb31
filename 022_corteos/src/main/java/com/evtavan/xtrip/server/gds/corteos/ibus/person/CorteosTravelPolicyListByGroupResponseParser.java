/*
 * Validates a ListByGroupV2Response taken from the context and publishes its travel policies under
 * TRAVEL_POLICIES. A missing result fails with a NullPointerException. A non-empty error list from
 * the service is turned into an exception by CorteosIbusHelper. Only a response with no errors and
 * a present policy list reaches the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

import ru.corteos.ArrayOfTravelPolicy;
import ru.corteos.ListByGroupV2Response;
import ru.corteos.UniversalApiResponseOfListOfTravelPolicy;

public class CorteosTravelPolicyListByGroupResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ListByGroupV2Response response = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);

        UniversalApiResponseOfListOfTravelPolicy result = response.getListByGroupV2Result();
        Objects.requireNonNull(result, "Result is missing in response");

        // Errors are checked before the details, so a response that carries errors and no policies
        // reports the service errors rather than the generic missing-list message. A null error
        // holder or an empty error list counts as success.
        if (result.getErrors() != null && CollectionUtil.isNotEmpty(result.getErrors().getUniversalApiErrorList())) {
            throw CorteosIbusHelper.createException(result.getErrors().getUniversalApiErrorList());
        }

        ArrayOfTravelPolicy policies = result.getResponseDetails();
        Objects.requireNonNull(policies, "Policy list response doesn't have errors and policies either");

        ctx.putObject(IbusCorteosContextKeys.TRAVEL_POLICIES, policies);
    }

}
