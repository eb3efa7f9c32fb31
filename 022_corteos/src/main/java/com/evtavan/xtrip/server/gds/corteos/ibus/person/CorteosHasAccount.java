/*
 * Routing key provider that answers "true" or "false" for whether the person is treated as not
 * needing a new account.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.OrchestratedPersonContainer;

public class CorteosHasAccount extends BaseRoutingKeyProvider {

    @SuppressWarnings("unchecked")
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        OrchestratedPersonContainer corteosPerson = (OrchestratedPersonContainer) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS);
        // The key is "true" when the local settings say not to create an account or the remote
        // person already has one. For example, with the flag false and the account null, the key
        // is "false".
        return Boolean.toString(personContainer.getEntity().getCorteosSettings().isNotCreateAccount() || corteosPerson.getAccount() != null);
    }
}
