/*
 * Writes the parsed Corteos data into the Person from SEARCH_RESULT. Unless append mode is on, the
 * person's existing profile entries are cleared first. Next, any entry whose Corteos id already
 * belongs to a different person is dropped with a warning. The remaining entries are appended, and
 * the not-create-account flag is stored with null read as false.
 */
package com.evtavan.xtrip.server.gds.corteos.parsers.person;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.helpers.PersonSearchResult;
import com.evtavan.xtrip.common.parsers.l10n.Messages;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;

/**
 * Процессор, устанавливающий значения, полученные из документа, в
 * профиль пассажира.
 */
public class CorteosPersonUpdatePersonProcessor extends BaseProcessor {

	public void process(MessageContext ctx) throws Exception {

		CorteosPersonData data = (CorteosPersonData)
				ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		PersonSearchResult searchResult = (PersonSearchResult)
				ctx.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
		Person person = searchResult.getPerson().getEntity();
		// isAppendMode is inherited from PersonData. Null counts as false, so by default the
		// existing profile data is replaced, not extended.
		boolean appendMode = BooleanUtil.nullAsFalse(data.isAppendMode());
		boolean notCreateCorteosAccount = BooleanUtil.nullAsFalse(data.isNotCreateCorteosAccount());

		if (!appendMode) {
			// The clearing runs before the uniqueness check, so in replace mode an entry rejected
			// below is gone from the person too.
			person.getCorteosSettings().getProfileData().clear();
		}

		Iterator<CorteosPersonProfileData> corteosPersonProfileDataIterator = data.getCorteosPersonParserDataList().iterator();
		while (corteosPersonProfileDataIterator.hasNext()) {
			CorteosPersonProfileData personProfileData = corteosPersonProfileDataIterator.next();
			// A null id skips the uniqueness lookup and is added as it is.
			if (personProfileData.getCorteosId() != null) {
				EntityReference<Person> personByCorteosId = CorteosHelper.
						findPersonByCorteosId(personProfileData.getCorteosId().toString());
				// A match on the person being updated is allowed, so importing a person's own id
				// again gives no warning; only a different owner causes removal.
				if (personByCorteosId != null && !personByCorteosId.equals(searchResult.getPerson().toReference())) {
					ctx.addMessage(MessagesHelper.createMessage(MessageType.WARNING,
							Messages.PersonExchangeProcessor_validationCorteosIgnored,
							L10nResourcesManager.getStr(Messages.PersonExchangeProcessor_personValidationCorteosIdNonUnique,
									personByCorteosId.toString(), personByCorteosId.getUid())));
					// The removal goes through the iterator because the list is being traversed,
					// and it shrinks the shared data list itself.
					corteosPersonProfileDataIterator.remove();
				}
			}
		}

		// Nothing here skips pairs the person already has, so in append mode a pair already on the
		// person is added a second time.
		person.getCorteosSettings().getProfileData().addAll(data.getCorteosPersonParserDataList());
		person.getCorteosSettings().setNotCreateAccount(notCreateCorteosAccount);
	}
}
