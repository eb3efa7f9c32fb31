/*
 * Looks for an existing local person that matches one incoming Corteos person within a given
 * organization, and puts it (or null) into the context under PERSON along with a SKIP_PERSON flag.
 * When a unique cost-code name is present in the context, only a cost-code search runs; each miss
 * is logged into one of three lists of the task result and the person is flagged to skip.
 * Otherwise a passport search runs first and a name search only if that finds nothing; a miss
 * there is not skipped. Every search keeps only the organization's employees and drops persons
 * already holding profile data for the incoming Corteos organization id.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosLoadPersonsTaskResult;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.PersonHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.utils.SearchQueryHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.OrchestratedPersonContainer;
import ru.corteos.OrchestratedPersonDocument;

public class CorteosSearchExistPersonProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        var corteosPerson = (ru.corteos.Person)ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_LIST_ITEM);
        var corteosPersonContainer = (OrchestratedPersonContainer) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS);
        @SuppressWarnings("unchecked") var organizationContainer = (EntityContainer<Organization>) ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION);
        // Unlike the other inputs this key is read with getObject, so it may be absent; its being
        // non-blank alone picks the cost-code strategy over the passport/name one.
        var uniqueCostCodeName = (String)ctx.getObject(IbusCorteosContextKeys.UNIQUE_COST_CODE_NAME);
        var taskResult = (CorteosLoadPersonsTaskResult) ctx.getMandatoryObject(IbusCorteosContextKeys.RESULT);
        if (TextUtil.nonBlank(uniqueCostCodeName)) {
            var result = searchByCostCode(corteosPerson, corteosPersonContainer, uniqueCostCodeName, organizationContainer, taskResult);
            ctx.putObject(IbusCorteosContextKeys.PERSON, result);
            // In cost-code mode a null result is the only case that sets SKIP_PERSON to true.
            ctx.putObject(IbusCorteosContextKeys.SKIP_PERSON, result==null);
        }else {
            var result = searchByPassport(corteosPersonContainer, organizationContainer);
            if (result==null) {
                // The name search runs only when the passport search returns null, including when
                // the incoming person has no document numbers at all.
                result = searchByNames(corteosPersonContainer, organizationContainer);
            }
            ctx.putObject(IbusCorteosContextKeys.PERSON, result);
            // In this mode the person is never skipped, even when both searches return null and
            // PERSON is set to null.
            ctx.putObject(IbusCorteosContextKeys.SKIP_PERSON, Boolean.FALSE);
        }
    }

    /**
     * Returns the first local person holding the exact cost code, or null. Each of the three ways
     * to fail adds a person-data record to its own list in taskResult: no usable meta code, no
     * matching cost-code category in the organization, or no person carrying the value.
     */
    private EntityContainer<com.evtavan.xtrip.common.model.profile.Person> searchByCostCode(ru.corteos.Person corteosPerson,
                                                OrchestratedPersonContainer corteosPersonContainer,
                                                String uniqueCostCodeName,
                                                EntityContainer<Organization> organizationContainer,
                                                CorteosLoadPersonsTaskResult taskResult) {
        // Picks the first meta code whose dictionary name matches uniqueCostCodeName and whose
        // value is non-blank; a null meta-code holder or list yields null, as does finding no such
        // entry.
        var metaCode = corteosPersonContainer.getMetaCodes() != null && corteosPersonContainer.getMetaCodes().getOrchestratedPersonMetaCodeList() != null
                ? corteosPersonContainer.getMetaCodes().getOrchestratedPersonMetaCodeList().stream()
                                        .filter(code->TextUtil.isSame(uniqueCostCodeName, code.getDictionaryName(), true))
                                        .filter(code->TextUtil.nonBlank(code.getCodeValue()))
                                        .findFirst().orElse(null)
                : null;
        if (metaCode!=null) {
            // Only the first cost-code properties entry found for this organization, value and
            // dictionary is used; a null here sends the person to the "without category in
            // organization" list.
            var costCodeProperties = CollectionUtil.head(CorteosIbusHelper.getCostCodeProperties(organizationContainer.toReference(), metaCode.getCodeValue(), metaCode.getDictionaryName()));
            if (costCodeProperties!=null) {
                var query = new SearchQuery();
                query.getCriteria().getCriterions().add(createOrganizationCriterion(organizationContainer));
                // The index criterion only narrows candidates by value text; the stream filter
                // below then requires a cost code with equal properties and a matching value, so
                // hits from other categories drop out.
                query.getCriteria().getCriterions().add(SearchCriterion.icontains(PersonIndex.Property.costCodesValues.name(), metaCode.getCodeValue()));
                var persons = EntityStorage.get().search(PersonIndex.class, query).getData().stream().map(index->EntityStorage.<com.evtavan.xtrip.common.model.profile.Person>get().resolve(index.getSource()))
                        .filter(EntityStorageHelper::nonEmpty)
                        .filter(personContainer -> !isHaveAnotherCorteosId(personContainer, corteosPersonContainer))
                        .filter(personContainer -> personContainer.getEntity().getCostCodes().stream().anyMatch(costCode->costCodeProperties.equals(costCode.getCostCodeProperties()) && TextUtil.isSame(metaCode.getCodeValue(), costCode.getValue(), true)))
                        .collect(Collectors.toList());
                if (!persons.isEmpty()) {
                    // When several persons qualify, the first in search order wins.
                    return persons.get(0);
                }else {
                    taskResult.getPersonsNotFoundByUniqueCostCode().add(CorteosPersonHelper.createPersonData(corteosPerson, null, Collections.emptyList()));
                }
            }else {
                taskResult.getPersonsWithoutUniqueCostCodeCategoryInOrganization().add(CorteosPersonHelper.createPersonData(corteosPerson, null, Collections.emptyList()));
            }
        }else {
            taskResult.getPersonsWithoutUniqueCostCodeCategory().add(CorteosPersonHelper.createPersonData(corteosPerson, null, Collections.emptyList()));
        }
        return null;
    }

    /**
     * Collects the Corteos document numbers, drops blanks, then lower-cases and trims them, so "
     * AB123 " becomes "ab123". A candidate qualifies if its passport numbers contain any of these
     * numbers.
     */
    private EntityContainer<com.evtavan.xtrip.common.model.profile.Person> searchByPassport(OrchestratedPersonContainer corteosPersonContainer, EntityContainer<Organization> organizationContainer) {
        List<String> corteosPassportNumbers = corteosPersonContainer.getDocuments() != null && corteosPersonContainer.getDocuments().getOrchestratedPersonDocumentList() != null
                ? corteosPersonContainer.getDocuments().getOrchestratedPersonDocumentList().stream()
                .map(OrchestratedPersonDocument::getNumber)
                .filter(TextUtil::nonBlank)
                .map(String::toLowerCase)
                .map(String::trim)
                .collect(Collectors.toList())
                : Collections.emptyList();
        // With no usable numbers no query is issued and null is returned, which lets the caller
        // fall back to the name search.
        if (!corteosPassportNumbers.isEmpty()) {
            var query = new SearchQuery();
            query.getCriteria().getCriterions().add(createOrganizationCriterion(organizationContainer));
            query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrContainsStringCriterion(PersonIndex.Property.passportNumbers.name(), corteosPassportNumbers));
            var persons = EntityStorage.get().search(PersonIndex.class, query).getData().stream()
                    .map(index->EntityStorage.<com.evtavan.xtrip.common.model.profile.Person>get().resolve(index.getSource()))
                    .filter(EntityStorageHelper::nonEmpty)
                    .filter(personContainer->!isHaveAnotherCorteosId(personContainer, corteosPersonContainer))
                    .collect(Collectors.toList());
            if (persons.size() >0 ) {
                // The name check runs even when only one candidate was found, so a single passport
                // hit with a conflicting name still yields null.
                persons = persons.stream().filter(personContainer -> isSameByNames(personContainer, corteosPersonContainer)).collect(Collectors.toList());
                // The birthday filter only breaks ties: it applies when two or more remain, and if
                // none share the birthday the name-matched list is kept. For example, three name
                // matches with no birthday match still return the first of the three.
                if (persons.size() > 1) {
                    var sameByBirthDay = persons.stream().filter(personContainer -> isSameByBirthDay(personContainer, corteosPersonContainer)).collect(Collectors.toList());
                    if (sameByBirthDay.size()>0) {
                        persons = sameByBirthDay;
                    }
                }
                if (persons.size() > 0) {
                    return persons.get(0);
                }
            }
        }
        return null;
    }

    /**
     * Name criteria are added only for fields where the Corteos Cyrillic or Latin form is
     * non-blank. If all are blank, only the organization criterion applies, so every employee is a
     * candidate and the first one left after narrowing is returned.
     */
    private EntityContainer<com.evtavan.xtrip.common.model.profile.Person> searchByNames(OrchestratedPersonContainer corteosPersonContainer, EntityContainer<Organization> organizationContainer) {
        var query = new SearchQuery();
        query.getCriteria().getCriterions().add(createOrganizationCriterion(organizationContainer));
        if (TextUtil.nonBlank(corteosPersonContainer.getLastName()) || TextUtil.nonBlank(corteosPersonContainer.getLastNameLatin())) {
            // Both the Cyrillic and the Latin form go through PersonHelper.refineName, and blanks
            // are removed only after refining, so the OR list holds one or two values.
            query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrContainsStringCriterion(PersonIndex.Property.searchLastNames.name(),
                    Stream.of(corteosPersonContainer.getLastName(), corteosPersonContainer.getLastNameLatin())
                            .map(PersonHelper::refineName)
                            .filter(TextUtil::nonBlank)
                            .collect(Collectors.toList())));
        }
        if (TextUtil.nonBlank(corteosPersonContainer.getFirstName()) || TextUtil.nonBlank(corteosPersonContainer.getFirstNameLatin())) {
            query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrContainsStringCriterion(PersonIndex.Property.searchFirstNames.name(),
                    Stream.of(corteosPersonContainer.getFirstName(), corteosPersonContainer.getFirstNameLatin())
                            .map(PersonHelper::refineName)
                            .filter(TextUtil::nonBlank)
                            .collect(Collectors.toList())));
        }
        var persons = EntityStorage.get().search(PersonIndex.class, query).getData().stream()
                .map(index->EntityStorage.<com.evtavan.xtrip.common.model.profile.Person>get().resolve(index.getSource()))
                .filter(EntityStorageHelper::nonEmpty)
                .filter(personContainer->!isHaveAnotherCorteosId(personContainer, corteosPersonContainer))
                .collect(Collectors.toList());
        // The narrowing steps here repeat the passport search: names always, birthday only when
        // several remain and at least one matches.
        if (persons.size() >0) {
            persons = persons.stream().filter(personContainer -> isSameByNames(personContainer, corteosPersonContainer)).collect(Collectors.toList());
            if (persons.size() > 1) {
                var sameByBirthDay = persons.stream().filter(personContainer -> isSameByBirthDay(personContainer, corteosPersonContainer)).collect(Collectors.toList());
                if (sameByBirthDay.size()>0) {
                    persons = sameByBirthDay;
                }
            }
            if (persons.size() > 0) {
                return persons.get(0);
            }
        }
        return null;
    }

    /**
     * Restricts candidates to persons whose employment uids include this organization's uid.
     */
    private SearchCriterion createOrganizationCriterion(EntityContainer<Organization> organizationContainer) {
        return SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), organizationContainer.getUid());
    }

    /**
     * True when any stored Corteos profile entry of the local person carries the incoming person's
     * organization id. Such persons are excluded from every search. The comparison uses equals on
     * Integer, so an entry with a null id never matches.
     */
    private boolean isHaveAnotherCorteosId(EntityContainer<com.evtavan.xtrip.common.model.profile.Person> personContainer, OrchestratedPersonContainer corteosPersonContainer) {
        return personContainer.getEntity().getCorteosSettings().getProfileData().stream().anyMatch(data-> Integer.valueOf(corteosPersonContainer.getIdOrganization()).equals(data.getCorteosOrganizationId()));
    }

    /**
     * Each of last, first and middle name rejects only when three things hold: the Corteos side
     * has a non-blank Cyrillic or Latin form, the local person has at least one value, and neither
     * form matches any of them. A local person with an empty last name therefore passes the
     * last-name check whatever Corteos sends.
     */
    private boolean isSameByNames(EntityContainer<com.evtavan.xtrip.common.model.profile.Person> personContainer, OrchestratedPersonContainer corteosPersonContainer) {
        if ((TextUtil.nonBlank(corteosPersonContainer.getLastName()) || TextUtil.nonBlank(corteosPersonContainer.getLastNameLatin()))
                && !personContainer.getEntity().getLastName().getValues().isEmpty()
                && !hasValue(personContainer.getEntity().getLastName(), corteosPersonContainer.getLastName())
                && !hasValue(personContainer.getEntity().getLastName(), corteosPersonContainer.getLastNameLatin())) {
            return false;
        }
        if ((TextUtil.nonBlank(corteosPersonContainer.getFirstName()) || TextUtil.nonBlank(corteosPersonContainer.getFirstNameLatin()))
                && !personContainer.getEntity().getFirstName().getValues().isEmpty()
                && !hasValue(personContainer.getEntity().getFirstName(), corteosPersonContainer.getFirstName())
                && !hasValue(personContainer.getEntity().getFirstName(), corteosPersonContainer.getFirstNameLatin())) {
            return false;
        }
        if ((TextUtil.nonBlank(corteosPersonContainer.getMiddleName()) || TextUtil.nonBlank(corteosPersonContainer.getMiddleNameLatin()))
                && !personContainer.getEntity().getMiddleName().getValues().isEmpty()
                && !hasValue(personContainer.getEntity().getMiddleName(), corteosPersonContainer.getMiddleName())
                && !hasValue(personContainer.getEntity().getMiddleName(), corteosPersonContainer.getMiddleNameLatin())) {
            return false;
        }
        return true;
    }

    private boolean isSameByBirthDay(EntityContainer<com.evtavan.xtrip.common.model.profile.Person> personContainer, OrchestratedPersonContainer corteosPersonContainer) {
        // A missing Corteos birth date never rejects; a present one rejects any candidate whose
        // birthday is unknown or falls on a different day.
        if (corteosPersonContainer.getBirthDate()!=null) {
            // adjustTime is applied to the shared Corteos container before the day comparison and
            // runs again for each candidate checked.
            CorteosPersonHelper.adjustTime(corteosPersonContainer);
            if (ProfileHelper.getPersonBirthday(personContainer.getEntity())==null) {
                return false;
            }else if (!MiscUtil.isSameDay(corteosPersonContainer.getBirthDate().toDate(), ProfileHelper.getPersonBirthday(personContainer.getEntity()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A blank search value never matches. Otherwise every non-blank localized value is lower-cased
     * and compared either directly or after removing dots, hyphens, em dashes and spaces and
     * turning "ё" into "е". For example, "Smith-Jones" and "smith jones" both become "smithjones"
     * and match.
     */
    private boolean hasValue(L10nString values, String searchValue) {
        if (TextUtil.isBlank(searchValue)) {
            return false;
        }else {
            var searchLowerCaseValue = searchValue.toLowerCase();
            return values.getValues().values().stream()
                    .filter(TextUtil::nonBlank)
                    .map(String::toLowerCase)
                    .anyMatch(value->TextUtil.isSame(value, searchLowerCaseValue)
                                    || TextUtil.isSame(value.replaceAll("[.\\-— ]", "").replaceAll("ё", "е"), searchLowerCaseValue.replaceAll("[.\\-— ]", "").replaceAll("ё", "е")));
        }
    }

}
