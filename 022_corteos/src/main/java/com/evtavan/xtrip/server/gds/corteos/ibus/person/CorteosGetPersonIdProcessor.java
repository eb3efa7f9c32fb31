/*
 * Looks up the person's external id for the organization stored in ORGANIZATION and writes it
 * under PERSON_CORTEOS_ID. configure must run before process, because its mandatory "required"
 * parameter decides whether a missing id is an error. The profile entry comes from
 * CorteosPersonHelper.getCorteosProfileData, and a null entry yields a null id.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.Objects;

public class CorteosGetPersonIdProcessor extends BaseProcessor {

    /**
     * Stays false until configure parses the parameter; Boolean.parseBoolean gives false for any
     * text other than "true", ignoring case.
     */
    private boolean required = false;

    @Override
    public void configure(Map<String, String> parameters) {
        required = Boolean.parseBoolean(IbusConfigurationHelper.getMandatoryParameter(parameters, "required"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        EntityContainer<Organization> employment = (EntityContainer<Organization>) ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION);
        CorteosPersonProfileData corteosProfileData = CorteosPersonHelper.getCorteosProfileData(personContainer.getEntity(), employment.getEntity());
        Integer personId = corteosProfileData != null ? corteosProfileData.getCorteosId() : null;
        // When the id is not required, null is stored as is, so later steps must handle a missing
        // id.
        if (required) {
            Objects.requireNonNull(personId, () -> String.format("id for organization %s not found", employment.getEntity()));
        }
        ctx.putObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID, personId);
    }
}
