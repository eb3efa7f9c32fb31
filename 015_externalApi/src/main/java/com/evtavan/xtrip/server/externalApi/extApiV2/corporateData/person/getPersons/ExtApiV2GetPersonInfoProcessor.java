/*
 * Returns one person's full REST representation, found either by container uid or by external id.
 * Lookup by uid loads the container directly, while lookup by external id searches the person
 * index and resolves the single match. Either result then goes through the shared person
 * validation before conversion.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.getPersons;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.ExtApiV2PersonHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.ExtApiV2PersonValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2GetPersonParams;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

/**
 * Get info person processor.
 *
 */
public class ExtApiV2GetPersonInfoProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ExtApiV2GetPersonParams param = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
		// At least one of the two identifiers must be non-blank.
		if (TextUtil.isBlank(param.getUid()) && TextUtil.isBlank(param.getExternalId())) {
			throw Xeption.forEndUser("Missing required fields");
		}

		// When both identifiers are given, the uid wins and the external id is ignored.
		EntityContainer<Person> personCtr = TextUtil.nonBlank(param.getUid())
				? EntityStorage.get().load(Person.class, param.getUid())
				: getPersonByExternalId(param.getExternalId());

		ExtApiV2PersonValidationHelper.validatePerson(personCtr);

		ctx.putObject(IBusRestContextKeys.REST_RESULT, ExtApiV2PersonHelper.convertMidofficePerson2RestPerson(personCtr));
	}

	/**
	 * Finds a person by a value in the indexed external codes. The search uses a contains
	 * criterion on externalCodes, so a code only has to appear among a person's codes.
	 */
	private EntityContainer<Person> getPersonByExternalId(String externalId) {
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.externalCodes.name(), externalId));
		SearchResult<PersonIndex> searchResult = EntityStorage.get().search(PersonIndex.class, query);
		// The total count is checked rather than the returned page, so a second match is detected
		// even if only one row was fetched.
		if (searchResult.getTotalCount() > 1) {
			throw Xeption.forEndUser("More than 1 person was found for externalID " + externalId);
		}
		
		// With no match, null is passed to resolve, and whatever comes back is checked by
		// validatePerson in process.
		return EntityStorage.get().resolve(
                searchResult.getData().stream()
                        .findFirst()
                        .map(PersonIndex::getSource)
                        .orElse(null));
	}
}
