/*
 * Lists persons changed within a time window, optionally only those employed by a given
 * organization. Changed Person uids are read from the entity modification log, narrowed by an
 * index search, filtered by organization restrictions, then resolved to full containers and
 * converted to REST persons. Results above 10000 matches are rejected with an error instead of
 * being returned.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.getModifiedPersons;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.ExtApiV2PersonHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2GetModifiedPersonsParameters;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestPerson;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Get modified person processor.
 *
 */
public class ExtApiV2GetModifiedPersonsProcessor extends BaseProcessor {

	@SuppressWarnings("ConstantConditions")
	@Override
	public void process(MessageContext ctx) throws Exception {
		ExtApiV2GetModifiedPersonsParameters params = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
		// Only the start date is required; the end date is passed on as is, including when it is
		// null.
		if (params.getDateTime() == null) {
			throw Xeption.forEndUser("Missing required fields");
		}

		// The modification lookup is limited to the Person class name; entries without an item are
		// dropped, and collecting into a set removes duplicate uids.
		Set<String> uids = LogicalStorage.get().getEntityStorage()
				.getEntityDataModifications(DateUtils.toJavaDate(params.getDateTime()), DateUtils.toJavaDate(params.getDateTimeEnd()), Collections.singletonList(Person.class.getName()))
				.getUpdatedReferences()
				.keySet()
				.stream()
				.map(ModificationData::getItem)
				.filter(Objects::nonNull)
				.map(EntityReference::getUid)
				.collect(Collectors.toSet());
		// With no changed uids the answer is an empty list, and no index search is run with an
		// empty in-list.
		if (uids.isEmpty()) {
			ctx.putObject(IBusRestContextKeys.REST_RESULT, Collections.emptyList());
			return;
		}
		SearchQuery query = new SearchQuery();
		//Добавляем к критерию в поиске условие containerUid попадать в список uids
		query.getCriteria().getCriterions().add(SearchCriterion.in("containerUid", uids.toArray()));
		if (TextUtil.nonBlank(params.getOrganizationUid())) {
			// Добавляю, что контейнер Person должен содержать требуемый Employment
			query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), params.getOrganizationUid()));
		}
		// Only the uid property is requested from the index.
		query.getPreferredProperties().add("uid");
		// Используем лимит в 10001, чтобы при превышении 10000 записей вернуть ошибку
		// (такая ситуация свидетельствует о том, что фильтры недостаточно точны или их нет вовсе)
		query.setLimit(10001);
		SearchResult<PersonIndex> searchResult = EntityStorage.get().search(PersonIndex.class, query);
		// Фильтруем найденные записи с учетом ограничений безопасности
		if (searchResult.getData().size() > 10000) {
			throw Xeption.forEndUser("ExtApiV2_tooManyPersons");
		} else {
			// A person with no employments is kept; otherwise it is kept when at least one
			// employment organization is not restricted. Example: employed in organizations A
			// (restricted) and B (not restricted) is kept, employed only in A is dropped.
			List<EntityReference<Person>> changedPersons = searchResult.getData().stream()
                .filter(personIndex -> personIndex.getEmployments().isEmpty() ||
					personIndex.getEmploymentsUids().stream()
						.map(emp -> new EntityReference<>(emp, Organization.class, null))
						.anyMatch(empRef -> !ExtApiV2SecurityHelper.isOrganizationRestricted(empRef)))
					.map(PersonIndex::getSource)
					.collect(Collectors.toList());
			// Each reference is resolved to its container, and any that resolve to null are
			// skipped before conversion.
			List<ExtApiV2RestPerson> result = changedPersons.stream()
				.map(personRef -> EntityStorage.get().resolve(personRef))
				.filter(Objects::nonNull)
				.map(ExtApiV2PersonHelper::convertMidofficePerson2RestPerson)
				.collect(Collectors.toList());
			ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
		}
	}
}
