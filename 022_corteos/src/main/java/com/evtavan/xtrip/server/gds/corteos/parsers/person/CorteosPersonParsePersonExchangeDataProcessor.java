/*
 * Turns each Corteos organization entry of the parsed WrapperPerson into a
 * CorteosPersonProfileData item on the CorteosPersonData in the context, then copies the
 * not-create-account flag. The organization code is looked up through an OrganizationIndex search,
 * and the Corteos id comes from the matching Organization's Corteos settings. The person's Corteos
 * id text becomes an Integer only when it is all digits. A value that cannot be resolved is stored
 * as null rather than dropped, and the validation processor removes such items later.
 */
package com.evtavan.xtrip.server.gds.corteos.parsers.person;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.ParserPersonCorteosOrg;
import com.evtavan.xtrip.common.parsers.model.WrapperPerson;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class CorteosPersonParsePersonExchangeDataProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext context) throws Exception {
		WrapperPerson wrapperPerson = (WrapperPerson) context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
		CorteosPersonData data = (CorteosPersonData) context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		for (ParserPersonCorteosOrg parserPersonCorteosOrg : wrapperPerson.getCorteosOrgs()) {

			String organizationCode = parserPersonCorteosOrg.getCorteosOrganization();
			// A blank code becomes null, so no search runs; any other code is trimmed before it is
			// matched against the code property.
			organizationCode = (!TextUtil.isBlank(organizationCode)) ? organizationCode.trim() : null;

			Integer organizationCorteosId = null;
			if (organizationCode != null) {
				SearchQuery query = new SearchQuery();
				query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), organizationCode));
				List<OrganizationIndex> organizationIndexList = EntityStorage.get().search(OrganizationIndex.class, query).getData();
				// Only an exact single match is used. Zero hits, or two organizations indexed with
				// the same code (size 2), leave the organization id null.
				if (organizationIndexList.size() == 1) {
					EntityReference<Organization> organizationRef = organizationIndexList.get(0).getSource();
					EntityContainer<Organization> organizationCtr = EntityStorage.get().resolve(organizationRef);
					// The reference may fail to resolve, or the organization may have no Corteos
					// settings; in either case the id stays null.
					if (organizationCtr != null && organizationCtr.getEntity().getCorteosSettings() != null) {
						Integer corteosId = organizationCtr.getEntity().getCorteosSettings().getCorteosId();
						if (corteosId != null)
							organizationCorteosId = corteosId;
					}
				}
			}

			String corteosIdString = parserPersonCorteosOrg.getCorteosId();
			corteosIdString = (!TextUtil.isBlank(corteosIdString)) ? corteosIdString.trim() : null;

			Integer corteosId = null;
			// The pattern needs one or more digits and nothing else, so "12a", "-5" and " 7x" give
			// null. A digit string above Integer.MAX_VALUE, such as "9999999999", passes the check
			// and makes Integer.valueOf throw NumberFormatException.
			if (corteosIdString != null && corteosIdString.matches("\\d+"))
				corteosId = Integer.valueOf(corteosIdString);

			CorteosPersonProfileData profileData = new CorteosPersonProfileData();
			profileData.setCorteosId(corteosId);
			profileData.setCorteosOrganizationId(organizationCorteosId);

			// One item is added for every entry, even when both ids are null, so the list length
			// equals the number of organization entries.
			data.getCorteosPersonParserDataList().add(profileData);
		}

		// Copied as is after the loop and may be null.
		data.setNotCreateCorteosAccount(wrapperPerson.getNotCreateCorteosAccount());
	}
}
