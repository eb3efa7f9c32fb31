/*
 * Decides for one item of a fetched person list whether it should be imported, returning "true" or
 * "false" as the routing key. An item is rejected when its person or organization id is blank, or
 * when a local person already has that id; in that case the item is added to the task result's
 * already-existing list. It is also rejected when its organization is unknown, is not in
 * FILTER_ORGANIZATIONS, or cannot be resolved from storage. On acceptance it writes the person id,
 * the organization reference and the resolved organization into the context for the following
 * steps.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosLoadPersonsTaskResult;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.corteos.Person;

public class CorteosIsValidPersonListItemKeyProvider extends BaseRoutingKeyProvider {

    @SuppressWarnings("unchecked")
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Person person = (Person) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_LIST_ITEM);
        List<EntityReference<Organization>> filterOrganizations = (List<EntityReference<Organization>>) ctx.getMandatoryObject(IbusCorteosContextKeys.FILTER_ORGANIZATIONS);
        CorteosLoadPersonsTaskResult result = (CorteosLoadPersonsTaskResult) ctx.getMandatoryObject(IbusCorteosContextKeys.RESULT);
        // The cache is read from ORGANIZATIONS_CACHE, and HashMap::new supplies an empty map when
        // the key holds none.
        Map<Integer, EntityReference<Organization>> organizationsCache =
                IbusHelper.<Map<Integer, EntityReference<Organization>>>getObjectN(ctx, IbusCorteosContextKeys.ORGANIZATIONS_CACHE, HashMap::new);

        if (TextUtil.isBlank(person.getIdPerson())) {
            return Boolean.FALSE.toString();
        }

        if (TextUtil.isBlank(person.getIdOrganization())) {
            return Boolean.FALSE.toString();
        }

        // Checking for an existing local person comes before any organization lookup, so
        // already-known persons are recorded even if their organization would fail the filter.
        EntityReference<com.evtavan.xtrip.common.model.profile.Person> existPerson = CorteosHelper.findPersonByCorteosId(person.getIdPerson());
        if (existPerson != null) {
            result.getAlreadyExistPersons().add(CorteosPersonHelper.createPersonData(person, existPerson, Collections.emptyList()));
            return Boolean.FALSE.toString();
        }

        // Blank ids were rejected above, but a non-numeric organization id still makes
        // Integer.parseInt throw NumberFormatException.
        int organizationId = Integer.parseInt(person.getIdOrganization());
        EntityReference<Organization> organizationReference = organizationsCache.get(organizationId);

        // A key present with a null value records an earlier failed lookup; containsKey prevents
        // repeating it, and the null result is cached as well.
        if (organizationReference == null && !organizationsCache.containsKey(organizationId)) {
            organizationReference = CorteosHelper.findOrganizationByCorteosId(organizationId);
            organizationsCache.put(organizationId, organizationReference);
        }

        // Membership relies on EntityReference equality with the entries of FILTER_ORGANIZATIONS.
        if (organizationReference != null && filterOrganizations.contains(organizationReference)) {
            EntityContainer<Organization> organization = EntityStorage.get().resolve(organizationReference);
            if (organization == null) {
                return Boolean.FALSE.toString();
            }
            // Integer.valueOf parses the same person id string that was checked for blankness
            // above.
            ctx.putObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID, Integer.valueOf(person.getIdPerson()));
            ctx.putObject(IbusCorteosContextKeys.ORGANIZATION_REFERENCE, organizationReference);
            ctx.putObject(IbusCorteosContextKeys.ORGANIZATION, organization);
            return Boolean.TRUE.toString();
        }

        return Boolean.FALSE.toString();
    }
}
