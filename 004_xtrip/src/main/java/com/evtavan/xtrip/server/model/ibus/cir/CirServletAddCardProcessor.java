/*
 * Adds the card stored under PARSED_CARD to the card list of the person stored under
 * PROFILE_CONTAINER, so it must run after the parse and profile-resolution steps. The code here
 * does not save the person.
 */
package com.evtavan.xtrip.server.model.ibus.cir;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CirServletAddCardProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Card card  = ctx.getMandatoryObject(IbusCirContextKeys.PARSED_CARD);

        EntityContainer<Person> personContainer = ctx.getMandatoryObject(IbusCirContextKeys.PROFILE_CONTAINER);
        personContainer.getEntity().getCards().add(card);
    }
}
