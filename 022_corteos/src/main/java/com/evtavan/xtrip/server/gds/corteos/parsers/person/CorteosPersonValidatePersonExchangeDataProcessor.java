/*
 * Filters the parsed Corteos list in place, removing every entry that has no organization id or no
 * Corteos id and adding a WARNING message to the context for each missing value. It acts on the
 * nulls the parse processor leaves for codes and ids it could not resolve.
 */
package com.evtavan.xtrip.server.gds.corteos.parsers.person;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.l10n.Messages;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;

public class CorteosPersonValidatePersonExchangeDataProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext context) throws Exception {
		CorteosPersonData data = (CorteosPersonData) context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);

		Iterator<CorteosPersonProfileData> corteosPersonProfileDataIterator = data.getCorteosPersonParserDataList().iterator();
		while (corteosPersonProfileDataIterator.hasNext()) {
			CorteosPersonProfileData personProfileData = corteosPersonProfileDataIterator.next();

			// Both checks run before the single removal, so an entry missing both ids gives two
			// warnings but is removed once.
			boolean delete = false;
			if (personProfileData.getCorteosOrganizationId() == null) {
				delete = true;
				context.addMessage(MessagesHelper.createMessage(
						MessageType.WARNING,
						Messages.PersonExchangeProcessor_validationCorteosIgnored,
						L10nResourcesManager.getStr(Messages.PersonExchangeProcessor_personValidationCorteosOrgNotFound)
				));
			}

			if (personProfileData.getCorteosId() == null) {
				delete = true;
				context.addMessage(MessagesHelper.createMessage(
						MessageType.WARNING,
						Messages.PersonExchangeProcessor_validationCorteosIgnored,
						L10nResourcesManager.getStr(Messages.PersonExchangeProcessor_personValidationCorteosIdBadFormat)
				));
			}

			if (delete) {
				// Iterator.remove is the way to drop an element during this traversal without a
				// ConcurrentModificationException.
				corteosPersonProfileDataIterator.remove();
			}
		}
	}
}
