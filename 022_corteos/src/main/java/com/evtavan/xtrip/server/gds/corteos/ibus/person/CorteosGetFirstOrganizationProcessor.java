/*
 * Picks the organization to work with for a person. From the ORGANIZATIONS list it keeps those
 * whose Corteos id appears, not deleted, in the person's profile data, and stores the first of
 * them as ORGANIZATION. The order of that list therefore decides which organization is chosen.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

public class CorteosGetFirstOrganizationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<EntityContainer<Organization>> organizations = (List<EntityContainer<Organization>>) ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATIONS);
        EntityContainer<Person> personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        List<EntityContainer<Organization>> organizationsPresentInPersonCorteosData = organizations.stream()
                .filter(organization -> {
                    // corteosId is the receiver of equals below, so an organization without a
                    // Corteos id throws a NullPointerException instead of being skipped.
                    Integer corteosId = organization.getEntity().getCorteosSettings().getCorteosId();
                    return personContainer.getEntity().getCorteosSettings().getProfileData().stream()
                            .anyMatch(data -> corteosId.equals(data.getCorteosOrganizationId()) && !data.isDeleted());
                })
                .collect(Collectors.toList());
        // The get(0) below relies on this check having rejected an empty list.
        CollectionUtil.requireNonEmpty(organizationsPresentInPersonCorteosData, "No organizations for which profile was synchronized");
        ctx.putObject(IbusCorteosContextKeys.ORGANIZATION, organizationsPresentInPersonCorteosData.get(0));
    }
}
