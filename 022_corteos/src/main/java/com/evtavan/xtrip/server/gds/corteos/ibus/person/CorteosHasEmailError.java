/*
 * Routing key provider that returns "true" when any stored sync message of the person contains a
 * fixed Russian phrase about the e-mail address, and "false" otherwise.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosHasEmailError extends BaseRoutingKeyProvider {

    @SuppressWarnings("unchecked")
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        // Matching is a case-sensitive substring check on each message's toString, so the key
        // depends on the exact remote wording; an empty message list gives "false".
        return Boolean.toString(personContainer.getEntity().getCorteosSettings().getSyncMessages().stream()
                .anyMatch(message -> message.getMessage().toString().contains("Указанный вами адрес электронной почты")));
    }
}
