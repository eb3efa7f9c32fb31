/*
 * Validates the person replace parameters exactly as the organization variant does, using person
 * wrappers. An empty search list or a missing replacement is recorded as an error, and so is a
 * search list made up only of the replacement. If other distinct persons remain, the replacement's
 * wrappers are removed instead and a plain notice is added. Errors are gathered first and the step
 * fails once, at the end.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.PersonWrapper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class ValidatePersonReplaceProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        List<PersonWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        List<EntityReference<Person>> findWhat = findWhatWrappers.stream().map(PersonWrapper::getProfile).collect(Collectors.toList());
        // Both checks run before anything is thrown, so an empty list and a missing replacement
        // are reported in the same pass.
        if (findWhat == null || findWhat.size() == 0) {
            context.addMessage(MessageHelper.createErrorMessage(Messages.ParameterFindWhat_IsNotDefined));
        }
        // Read with getObject, so a missing replacement is reported through the null check that
        // follows.
        EntityReference<Person> replaceWith = context.getObject(IBusReplaceContextKeys.REPLACE_WITH);
        if (replaceWith == null) {
            context.addMessage(MessageHelper.createErrorMessage(Messages.ParameterReplaceWith_IsNotDefined));
        }
        if (findWhat.contains(replaceWith)) {
            if (findWhat.size() > 1) {
                // Example: persons [P, P, Q] with replacement P become the set {P, Q}, then [Q]
                // after removal, so the call passes and both P wrappers are removed.
                ArrayList<EntityReference<Person>> newFindWhat = new ArrayList<>(new HashSet<>(findWhat));
                newFindWhat.remove(replaceWith);
                if (newFindWhat.size() > 0) {
                    // Every wrapper whose profile equals the replacement is removed, including
                    // duplicates.
                    findWhatWrappers.removeIf(wrapper -> wrapper.getProfile().equals(replaceWith));
                    context.addMessage(MessageHelper.createMessage(Messages.RemovedParameterReplaceWithFromFindWhat));
                } else {
                    context.addMessage(MessageHelper.createErrorMessage(Messages.ParametersFindWhatAndReplaceWith_AreEqual));
                }
            } else {
                // A single search value equal to the replacement leaves nothing to replace, so it
                // is an error.
                context.addMessage(MessageHelper.createErrorMessage(Messages.ParametersFindWhatAndReplaceWith_AreEqual));
            }
        }
        // Any error-type message reported by the context fails the step with a generic exception;
        // the reasons are in those messages.
        if (MessageHelper.hasMessages(context.getMessagesReadOnly(), MessageType.ERROR)) {
            throw new Exception("Validation failed");
        }
    }

}
