/*
 * Lists persons employed by an organization, or by every organization in its holding, for the
 * authorized user. The request is validated, an index query is built from the filters, and the
 * search runs through the security helper on behalf of the caller. One mode returns only container
 * uids read from the index, the other resolves full persons, sorts them by last name and converts
 * them to references. The result object is placed in the context first and filled afterwards.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.getPersons;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.ExtApiV2PersonHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2GetPersonsParameters;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2GetPersonsResult;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2PersonReference;
import com.evtavan.xtrip.server.externalApi.model.IBusExternalApiContextKeys;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Get persons processor.
 *
 */
public class ExtApiV2GetPersonsProcessor extends BaseProcessor {

    /**
     * Upper bound for the client limit in validateParams, and the default limit in the full-person
     * branch only.
     */
    private static final int MAX_LIMIT = 100;

    /**
     * Organization loading happens before validation, so validateParams receives the loaded
     * container to check it.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        //Получаем данные, которые передал клиент
        ExtApiV2GetPersonsParameters request = (ExtApiV2GetPersonsParameters) ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        //Загружаем Entity Container с организацией, uid которой передал клиент
        EntityContainer<Organization> ctr = ExtApiV2OrganizationHelper.loadOrganization(request.getOrganizationUid());
        //Получаем ссылку на пользователя, который совершил вызов rest-запроса
        EntityReference<Person> personReference = (EntityReference<Person>) ctx.getMandatoryObject(IBusExternalApiContextKeys.AUTHORIZED_USER);
        //Валидируем входящие данные на корректность
        validateParams(request, ctr);
        //Общая структура ответа, будем ее заполнять данными
        ExtApiV2GetPersonsResult result = new ExtApiV2GetPersonsResult();
        //Добавляем результат в контекст обрабатываемого сообщения, чтобы он пошел в ответ
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);

        SearchQuery query = createQuery(request, ctr);
        // In uids-only mode no default limit is set; without a client limit the query keeps its
        // own default.
        if (Boolean.TRUE.equals(request.isReturnOnlyUids())) {
            if (request.getLimit() != null) {
                query.setLimit(request.getLimit());
            }
            // Category names are requested from the index so the category filter below can work
            // without loading each person.
            query.getPreferredProperties().add(PersonIndex.Property.employeeCategoriesNames.name());
            List<PersonIndex> searchResultIndices = new ArrayList<>(ExtApiV2SecurityHelper.secureSearch(personReference, PersonIndex.class, query));
            for (PersonIndex perInd : searchResultIndices) {
                // The category filter runs after the limit is applied, so fewer persons than the
                // limit can come back. Example: limit 10, 4 of the 10 hits match the category, 4
                // uids are returned.
                if (TextUtil.nonBlank(request.getCategory())) {
                    boolean isCategoryMatching = perInd.getEmployeeCategoriesNames().contains(request.getCategory());
                    if (!isCategoryMatching) continue;
                }
                ExtApiV2PersonReference personRef = new ExtApiV2PersonReference();
                personRef.setContainerUid(perInd.getSource().getUid());
                result.getPersons().add(personRef);
            }
        } else {
            // Full mode: each index hit is resolved to its container, filtered, sorted and
            // converted.
            List<EntityContainer<Person>> searchResult = new ArrayList<>();
            //Если во входных данных лимит заполнен, устанавливаем его в query,
            //Если пусто - ставим максимум из константы (100)
            query.setLimit(request.getLimit() != null ? request.getLimit() : MAX_LIMIT);
            List<PersonIndex> searchResultIndices = new ArrayList<>(ExtApiV2SecurityHelper.secureSearch(personReference, PersonIndex.class, query));
			for (PersonIndex perInd : searchResultIndices) {
                // Hits whose reference resolves to null are skipped silently.
                EntityContainer<Person> perCtr = EntityStorage.get().resolve(perInd.getSource());
                if (perCtr != null) {
                    if (TextUtil.nonBlank(request.getCategory())) {
                        // A person matches when any employment has a category whose localized name
                        // values include the requested text in some locale.
                        boolean isCategoryMatching = perCtr.getEntity().getEmployments().stream()
                                .anyMatch(emp -> emp.getEmployeeCategory() != null &&
                                        emp.getEmployeeCategory().getName().getValues().containsValue(request.getCategory()));
                        if (!isCategoryMatching) continue;
                    }
                    searchResult.add(perCtr);
                }
            }
            // Sorting by last name happens only in full mode and after the limit, so it orders the
            // returned page, not the whole match set.
            searchResult.sort(this::comparePersons);
            result.getPersons().addAll(searchResult
					.stream()
					.map(ExtApiV2PersonHelper::convertPerson2PersonReference)
					.collect(Collectors.toList())
			);
        }
    }

    /**
     * Builds the person index query. Disabled persons are always excluded, and the other criteria
     * are added only for the filters the client filled in.
     */
    private SearchQuery createQuery(ExtApiV2GetPersonsParameters request, EntityContainer<Organization> ctr) {
        SearchQuery query = new SearchQuery();
        //Добавляем к критерию в поиске условие иметь disabled false
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.disabled.name(), false));
        if (TextUtil.nonBlank(request.getPattern())) {
            String pattern = request.getPattern();
            //Добавляем к запросу правило, чтоб маска для поиска по имени присутствовала в лайке
            query.getCriteria().getCriterions().add(SearchCriterion.ilike(PersonIndex.Property.name.name(), "%" + pattern + "%"));
        }
        //Добавляем к критерию в поиске условие, чтобы искать тех, чей code совпадает с присланным
        if (TextUtil.nonBlank(request.getCode())) {
            // The code is passed to ilike without added wildcards, unlike the name pattern.
            query.getCriteria().getCriterions().add((SearchCriterion.ilike(PersonIndex.Property.code.name(), request.getCode())));
        }
        if (Boolean.TRUE.equals(request.isReturnOnlyUsers())) {
            // Persons without a login name are excluded when only users are requested.
            query.getCriteria().getCriterions().add(SearchCriterion.ne(PersonIndex.Property.loginName.name(), null));
        }
        // With holding inclusion and a holding set, persons match when employed by any
        // organization the holding search returns. Otherwise, including when the holding is null,
        // only the requested organization's uid is used.
        if (request.isIncludeHolding() && ctr.getEntity().getHolding() != null) {
            SearchQuery holdingQuery = new SearchQuery();
            holdingQuery.getCriteria().getCriterions().add(
                    SearchCriterion.ieq(OrganizationIndex.Property.holding.name(), ctr.getEntity().getHolding().getUid()));
            // The holding search is narrowed by the security helper before it runs, so only
            // organizations it lets through become criteria.
            ExtApiV2SecurityHelper.modifyQuery(holdingQuery, OrganizationIndex.class);
            SearchResult<OrganizationIndex> holdingOrganizations = EntityStorage.get().search(OrganizationIndex.class, holdingQuery);

            // One contains criterion per holding organization, joined with or.
            query.getCriteria().getCriterions().add(
                    SearchCriterion.or(holdingOrganizations
                            .getData()
                            .stream()
                            .map(orgIndx -> SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), orgIndx.getSource().getUid()))
                            .toArray(SearchCriterion[]::new))
            );
        } else {
            // Добавляю, что контейнер Person должен содержать требуемый Employment
            query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), ctr.toReference().getUid()));
        }
        return query;
    }

    /**
     * Compares two persons by the last name value chosen for the current locale, using MiscUtil
     * for both lookup and comparison.
     */
    private int comparePersons(EntityContainer<Person> personCtr1, EntityContainer<Person> personCtr2) {
        Locale locale = LocaleHelper.getCurrentLocale();
        return MiscUtil.compare(MiscUtil.findByLocale(personCtr1.getEntity().getLastName().getValues(), locale),
                MiscUtil.findByLocale(personCtr2.getEntity().getLastName().getValues(), locale));
    }

    //Валидируем входящие данные на корректность
    private void validateParams(ExtApiV2GetPersonsParameters request, EntityContainer<Organization> ctr) {
        // The limit, when present, must lie in 1..100; for example 0 or 101 raise a developer
        // error, and a null limit skips the check.
        if (request.getLimit() != null) {
            if (request.getLimit() <= 0)
                throw Xeption.forDeveloper("limit <= 0");
            if (request.getLimit() > MAX_LIMIT)
                throw Xeption.forDeveloper("limit > 100");
        }
        // The organization container is validated only here, after loadOrganization has already
        // run in process.
        ExtApiV2OrganizationValidationHelper.validateOrganization(ctr);
    }
}
