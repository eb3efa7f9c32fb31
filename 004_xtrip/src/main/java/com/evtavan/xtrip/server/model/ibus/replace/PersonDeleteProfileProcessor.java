/*
 * Deletes the person profiles that the replace configuration marks for deletion. It walks the
 * FIND_WHAT wrappers in order. For each wrapper flagged isToDelete whose reference is non-null and
 * still resolves in storage, it deletes the profile and adds a message naming the deleted person.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.PersonWrapper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class PersonDeleteProfileProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        List<PersonWrapper> findWhat = ctx.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        for (PersonWrapper personWrapper : findWhat) {
            // Wrappers without the delete flag are left untouched.
            if (personWrapper.isToDelete()) {
                EntityReference<Person> person = personWrapper.getProfile();
                // The resolve check skips references that no longer resolve to an entity. This
                // covers a person already removed earlier, or one listed twice, so the same
                // profile is neither deleted nor reported twice.
                if (person != null && EntityStorage.get().resolve(person) != null) {
                    EntityStorage.get().delete(person);
                    // The message is built from the reference's toString, read after the delete
                    // call.
                    ctx.addMessage(MessageHelper.createMessage(Messages.PersonDeleteProfileProcessor_PersonProfileDeleted, null, person.toString()));
                }
            }
        }
    }
}
