/*
 * Declares the organization replace task, whose work is done by the metadata-based base class with
 * a person replace configuration; this class only supplies the localized description.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.replace.PersonReplaceTaskConfiguration;

public class OrganizationReplaceTask extends MetadataBasedLongRunningTask<PersonReplaceTaskConfiguration> {

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.OrganizationReplaceTask_ReplaceOrganization);
    }
}
