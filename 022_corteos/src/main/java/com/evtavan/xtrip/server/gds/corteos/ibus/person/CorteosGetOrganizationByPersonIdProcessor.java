/*
 * Resolves which organization a person belongs to and stores it in the message context under
 * ORGANIZATION. It reads three mandatory context values. It first scans the person's profile data
 * for the entry whose id equals PERSON_CORTEOS_ID and takes that entry's organization id. It then
 * finds the organization in ORGANIZATIONS whose settings carry the same id. Either lookup can
 * throw IllegalArgumentException, so ORGANIZATION is written only when both succeed.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Objects;

public class CorteosGetOrganizationByPersonIdProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Integer personId = (Integer) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID);
        List<EntityContainer<Organization>> organizations = (List<EntityContainer<Organization>>) ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATIONS);
        EntityContainer<Person> personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);

        // Entries that match the person id but have a null organization id are skipped, so a later
        // matching entry that has an id can still be chosen.
        Integer organizationId = personContainer.getEntity().getCorteosSettings().getProfileData().stream()
                .filter(data -> personId.equals(data.getCorteosId()))
                .map(CorteosPersonProfileData::getCorteosOrganizationId)
                .filter(Objects::nonNull)
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException(String.format("Organization for person id %s not found", personId)));

        EntityContainer<Organization> organization = organizations.stream()
                .filter(org -> organizationId.equals(org.getEntity().getCorteosSettings().getCorteosId()))
                .findFirst().orElseThrow(() -> new IllegalArgumentException(String.format("Organization for id %s not found", organizationId)));

        ctx.putObject(IbusCorteosContextKeys.ORGANIZATION, organization);
    }
}
