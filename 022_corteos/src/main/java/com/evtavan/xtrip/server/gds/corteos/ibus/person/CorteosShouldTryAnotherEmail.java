/*
 * Decides whether another email address should be tried for the traveller. It matches only when
 * one of the person's Corteos sync messages contains a fixed phrase about the given email address
 * and the list of unchecked account emails is not empty.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class CorteosShouldTryAnotherEmail extends BaseConditionProvider {
    @Override
    public boolean matches(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        // The phrase test is a plain, case-sensitive substring check on the text form of each sync
        // message.
        boolean wrongEmail = personContainer
                .getEntity()
                .getCorteosSettings()
                .getSyncMessages()
                .stream()
                .anyMatch(message -> message.getMessage().toString().contains("Указанный вами адрес электронной почты"));

        // Returning here means UNCHECKED_ACCOUNT_EMAILS is read only when the email error was
        // found.
        if (!wrongEmail) {
            return false;
        }
        List<String> uncheckedEmails = (List<String>) ctx.getMandatoryObject(IbusCorteosContextKeys.UNCHECKED_ACCOUNT_EMAILS);
        return !uncheckedEmails.isEmpty();
    }
}
