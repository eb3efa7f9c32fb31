/*
 * Deletes the organization profiles that the replace request marks for deletion. It reads the
 * mandatory FIND_WHAT list of OrganizationWrapper entries from the message context. Each marked
 * profile that still resolves in EntityStorage is deleted, and one message naming that
 * organization is added to the context.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationWrapper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class OrganizationDeleteProfileProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {

		@SuppressWarnings("unchecked")
		List<OrganizationWrapper> findWhat = (List<OrganizationWrapper>) ctx.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);

		for (OrganizationWrapper organizationWrapper : findWhat) {
			if (organizationWrapper.isToDelete()) {
				EntityReference<Organization> organization = organizationWrapper.getProfile();
				// A null reference, or one that no longer resolves, is skipped without a message,
				// so only deletions actually made are reported.
				if(organization == null || EntityStorage.get().resolve(organization) == null)
					continue;
				EntityStorage.get().delete(organization);
				ctx.addMessage(MessageHelper.createMessage(Messages.OrganizationDeleteProfileProcessor_OrganizationProfileDeleted, null, new Object[]{organization.toString()}));
			}
		}

	}

}
