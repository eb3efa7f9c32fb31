/*
 * Routing key provider that decides whether a person can go through deletion. The key is "true"
 * only when the CORTEOS_DELETABLE_ID_MAPPING map from integer ids to organizations has at least
 * one entry and the person's delete status is not ERROR.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosDeleteStatus;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;

public class CorteosIsDeletableClosedPersonKeyProvider extends BaseRoutingKeyProvider {

    @SuppressWarnings("unchecked")
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        // The stored value must be a HashMap, because the cast fails for any other Map type.
        HashMap<Integer, EntityContainer<Organization>> deletableIdsMapping = (HashMap<Integer, EntityContainer<Organization>>) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_DELETABLE_ID_MAPPING);

        // An empty map short-circuits to "false" before the delete status is read.
        return Boolean.toString(!deletableIdsMapping.isEmpty()
                && personContainer.getEntity().getCorteosSettings().getDeleteStatus() != CorteosDeleteStatus.ERROR);
    }
}
