/*
 * Prepares a Corteos request that lists travel policies for the group configured on the
 * organization. It reads the ORGANIZATION entry from the context and builds a ListByGroupV2
 * payload from its Corteos group id. It stores the payload together with the endpoint and the
 * service action, so that these three context entries fully describe the call.
 * CorteosTravelPolicyListByGroupResponseParser reads the matching ListByGroupV2Response.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosEndpoint;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.ListByGroupV2;

public class CorteosTravelPolicyListByGroupRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<Organization> organization = ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION);

        ListByGroupV2 request = new ListByGroupV2();
        // The group id is copied as is, with no check, so an organization without a configured
        // group sends whatever value its settings hold.
        request.setIdGroup(organization.getEntity().getCorteosSettings().getGroupId());

        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.ENDPOINT, CorteosEndpoint.TRAVEL_POLICY_MANAGEMENT);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosServiceAction.LIST_BY_GROUP);
    }

}
