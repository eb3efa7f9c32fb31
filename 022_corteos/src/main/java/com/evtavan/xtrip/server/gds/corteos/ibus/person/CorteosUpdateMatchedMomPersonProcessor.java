/*
 * Makes sure the local person has an employment in the organization from the context. A new
 * PersonEmployment that carries only the organization reference is added when none of the existing
 * employments points to that organization. This makes the step idempotent, so running it again for
 * the same person and organization adds no duplicate.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosUpdateMatchedMomPersonProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        EntityContainer<Organization> organization = ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION);

        Person person = personContainer.getEntity();

        // The comparison uses equals on organization references, so an employment whose
        // organization is null never matches.
        if (person.getEmployments().stream().noneMatch(empl -> organization.toReference().equals(empl.getOrganization()))) {
            PersonEmployment employment = new PersonEmployment();
            employment.setOrganization(organization.toReference());
            person.getEmployments().add(employment);
        }
    }

}
