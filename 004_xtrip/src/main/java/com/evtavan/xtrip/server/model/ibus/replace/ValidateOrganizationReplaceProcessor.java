/*
 * Checks the organization replace parameters, collecting error messages in the context and
 * throwing once at the end if any error is present. It reports an empty search list, a missing
 * replacement, and a search list holding nothing but the replacement. When the replacement is one
 * of several distinct search values, it instead removes the matching wrappers from the wrapper
 * list and adds a non-error notice.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationWrapper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class ValidateOrganizationReplaceProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        List<OrganizationWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        List<EntityReference<Organization>> findWhat = findWhatWrappers.stream().map(OrganizationWrapper::getProfile).collect(Collectors.toList());
        // Errors are only recorded here, not thrown, so every problem is reported together by the
        // check at the end.
        if (findWhat == null || findWhat.size() == 0) {
            context.addMessage(MessageHelper.createErrorMessage(Messages.ParameterFindWhat_IsNotDefined));
        }
        EntityReference<Organization> replaceWith = context.getObject(IBusReplaceContextKeys.REPLACE_WITH);
        if (replaceWith == null) {
            context.addMessage(MessageHelper.createErrorMessage(Messages.ParameterReplaceWith_IsNotDefined));
        }
        if (findWhat.contains(replaceWith)) {
            if (findWhat.size() > 1) {
                // Duplicates are dropped via the HashSet before the replacement is removed, so a
                // list [A, A] with replacement A leaves no entries and is an error, while [A, B]
                // leaves [B] and passes.
                ArrayList<EntityReference<Organization>> newFindWhat = new ArrayList<>(new HashSet<>(findWhat));
                newFindWhat.remove(replaceWith);
                if (newFindWhat.size() > 0) {
                    // The wrapper list taken from the context is changed, not the local reference
                    // list.
                    findWhatWrappers.removeIf(wrapper -> wrapper.getProfile().equals(replaceWith));
                    context.addMessage(MessageHelper.createMessage(Messages.RemovedParameterReplaceWithFromFindWhat));
                } else {
                    context.addMessage(MessageHelper.createErrorMessage(Messages.ParametersFindWhatAndReplaceWith_AreEqual));
                }
            } else {
                context.addMessage(MessageHelper.createErrorMessage(Messages.ParametersFindWhatAndReplaceWith_AreEqual));
            }
        }
        // Aborts with a generic exception whenever the context reports an error message; the
        // details stay in the context messages.
        if (MessageHelper.hasMessages(context.getMessagesReadOnly(), MessageType.ERROR)) {
            throw new Exception("Validation failed");
        }
    }

}
