/*
 * Builds a passenger person with a single employment in the organization from
 * ORGANIZATION_REFERENCE. It attaches the Corteos person id from the context to the person's
 * Corteos profile data for that organization, then publishes both the person container and its
 * reference under PERSON and PERSON_REFERENCE for later steps.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

public class CorteosCreatePersonProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Integer personId = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID);
        EntityReference<Organization> organizationReference = ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION_REFERENCE);
        Person person = new Person();
        // Types and employments are cleared first, so the new person ends up with exactly one type
        // and one employment whatever the constructor set.
        person.getTypes().clear();
        person.getTypes().add(PersonType.PASSENGER);
        PersonEmployment employment = new PersonEmployment();
        employment.setOrganization(organizationReference);
        person.getEmployments().clear();
        person.getEmployments().add(employment);
        EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(organizationReference);

        // Throws a NullPointerException with this text when the organization has no Corteos id,
        // before any profile data is attached.
        Objects.requireNonNull(organizationContainer.getEntity().getCorteosSettings().getCorteosId(),
                "Corteos id is absent in organization");

        // The profile data is tied to this organization, and the Corteos person id is stored on it
        // rather than on the person directly.
        CorteosPersonProfileData corteosProfileData = CorteosPersonHelper
                .getOrCreateCorteosProfileData(person, organizationContainer.getEntity());
        corteosProfileData.setCorteosId(personId);
        EntityContainer<Person> personContainer = EntityContainer.create(person);
        ctx.putObject(IbusCorteosContextKeys.PERSON, personContainer);
        ctx.putObject(IbusCorteosContextKeys.PERSON_REFERENCE, personContainer.toReference());
    }
}
