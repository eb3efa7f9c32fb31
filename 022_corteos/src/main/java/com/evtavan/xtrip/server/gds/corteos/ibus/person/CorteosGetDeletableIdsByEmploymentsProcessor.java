/*
 * Collects which of a person's Corteos profiles may be deleted and stores them as
 * CORTEOS_DELETABLE_ID_MAPPING, a map from Corteos profile id to organization. Employments are
 * first filtered by the only-closed setting and by the optional ORGANIZATION_TO_DELETE. An
 * employment is then kept only if its organization resolves and has a client agreement number, and
 * the person's profile for that organization has a Corteos id and is not marked deleted.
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
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.BooleanUtils;

public class CorteosGetDeletableIdsByEmploymentsProcessor extends BaseProcessor {
    /**
     * Set once in configure from the mandatory only-closed parameter; when true, only employments
     * whose closed date has already been reached are considered.
     */
    private boolean onlyClosed;

    @Override
    public void configure(Map<String, String> parameters) {
        onlyClosed = BooleanUtils.toBoolean(IbusConfigurationHelper.getMandatoryParameter(parameters, "only-closed"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        EntityReference<Organization> organizationToDelete = (EntityReference<Organization>) ctx.getObject(IbusCorteosContextKeys.ORGANIZATION_TO_DELETE);
        Map<Integer, EntityContainer<Organization>> result = new HashMap<>();
        for (PersonEmployment employment : personContainer.getEntity().getEmployments()) {
            // The test is !now.before(closed), so a closed date equal to the current moment counts
            // as closed. A null closed date excludes the employment only when onlyClosed is set. A
            // null ORGANIZATION_TO_DELETE lets every organization through.
            if ((!onlyClosed || (employment.getClosed() != null && !new Date().before(employment.getClosed()))) &&
                    (organizationToDelete == null || organizationToDelete.equals(employment.getOrganization()))) {
                EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(employment.getOrganization());
                if (organizationContainer != null && organizationContainer.getEntity().getCorteosSettings().getClientAgreementNumber() != null) {
                    CorteosPersonProfileData profileData = CorteosPersonHelper.getCorteosProfileData(personContainer.getEntity(), organizationContainer.getEntity());
                    if (profileData != null && profileData.getCorteosId() != null && !profileData.isDeleted()) {
                        // Two employments whose profiles share a Corteos id map to the same key,
                        // so the one later in the employment list overwrites the earlier one.
                        result.put(profileData.getCorteosId(), organizationContainer);
                    }
                }
            }
        }
        // The map is put even when no employment qualifies, so later steps receive an empty map
        // rather than no entry.
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_DELETABLE_ID_MAPPING, result);
    }
}
