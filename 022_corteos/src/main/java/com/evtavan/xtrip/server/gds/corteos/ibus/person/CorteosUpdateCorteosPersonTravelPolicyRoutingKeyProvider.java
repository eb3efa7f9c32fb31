/*
 * Chooses the next route for a travel policy update by whether the person has an employee category
 * in the organization. It returns the string "true" when GeneralProductHelper finds a category,
 * and "false" otherwise. The routing configuration must therefore use exactly these two keys.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosUpdateCorteosPersonTravelPolicyRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        EntityContainer<Organization> organizationContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION);

        // The organization is passed as a reference while the person is passed as the full entity.
        // Both come from mandatory context entries, so a missing entry fails before any lookup.
        EmployeeCategory category = GeneralProductHelper.getEmployeeCategory(organizationContainer.toReference(), personContainer.getEntity());
        boolean exist = category != null;

        return Boolean.toString(exist);
    }

}
