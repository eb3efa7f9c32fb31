package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.PersonHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.utils.SearchQueryHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.OrchestratedPersonContainer;
import ru.corteos.OrchestratedPersonDocument;

/**
 * Resolves the Corteos person id from the context to a local Person, matching first by passport
 * and then by names within the organization from the context. When a match is found, it stores
 * PERSON_REFERENCE and PERSON in the context. When nothing matches, neither key is written.
 */
public class CorteosSearchPersonProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // PERSON_CORTEOS_ID must hold an Integer. Any other type fails the cast with a
        // ClassCastException.
        Integer personId = (Integer) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID);
        EntityReference<Person> personReference = CorteosHelper.findPersonByCorteosId(personId.toString());
        if (personReference != null) {
            //уже есть в базе, ничего не делаем
            ctx.putObject(IbusCorteosContextKeys.PERSON_REFERENCE, personReference);
            // The existing person is returned as is. No employment is added and the profile data
            // is not touched.
            ctx.putObject(IbusCorteosContextKeys.PERSON, EntityStorage.get().resolve(personReference));
            return;
        }
        //пробуем найти пассажира
        OrchestratedPersonContainer corteosPersonContainer = (OrchestratedPersonContainer) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS);
        // This is an unchecked cast. A wrong type only fails later, when the entity is actually
        // used.
        EntityContainer<Organization> organizationContainer = (EntityContainer<Organization>) ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION);
        //сначала ищем по паспорту в организации
        EntityContainer<Person> person = searchByPassport(corteosPersonContainer, organizationContainer);
        // The name search runs only when the passport search returns nothing. That covers an empty
        // document list as well as no surviving candidate.
        if (person == null) {
            //не нашли по паспорту, ищем по ФИО
            person = searchByNames(corteosPersonContainer, organizationContainer);
        }
        //нашли пассажира
        if (person != null) {
            //проверяем, есть ли для него места работы в данной организации
            if (person
                    .getEntity()
                    .getEmployments()
                    .stream()
                    .map(e -> EntityStorage.get().resolve(e.getOrganization()))
                    .filter(Objects::nonNull)
                    .noneMatch(o -> MiscUtil.equals(organizationContainer.getEntity(), o.getEntity()))) {
                //данной организации нет в числе мест работы пассажира, добавляем его
                PersonEmployment employment = new PersonEmployment();
                // The link to the organization is added only in memory. Nothing in this method
                // saves the person.
                employment.setOrganization(organizationContainer.toReference());
                person.getEntity().getEmployments().add(employment);
            }
            //добавляем данные Corteos
            CorteosPersonProfileData corteosProfileData = CorteosPersonHelper.getOrCreateCorteosProfileData(person.getEntity(), organizationContainer.getEntity());
            // This sets the Corteos id on the profile data tied to the organization. The id is
            // overwritten if it was already set.
            corteosProfileData.setCorteosId(personId);
            //вернем найденного пассажира в следующую задачи
            ctx.putObject(IbusCorteosContextKeys.PERSON_REFERENCE, person.toReference());
            ctx.putObject(IbusCorteosContextKeys.PERSON, person);
        }
    }


    /**
     * ищем по паспорту в организации
     */
    private EntityContainer<Person> searchByPassport(OrchestratedPersonContainer corteosPersonContainer, EntityContainer<Organization> organizationContainer) {
        // Numbers are lowercased and then trimmed, so stored passport numbers must be indexed in
        // lowercase to match. Blank numbers are dropped before mapping.
        List<String> corteosPassportNumbers = corteosPersonContainer.getDocuments() != null && corteosPersonContainer.getDocuments().getOrchestratedPersonDocumentList() != null
                ? corteosPersonContainer
                .getDocuments()
                .getOrchestratedPersonDocumentList()
                .stream()
                .map(OrchestratedPersonDocument::getNumber)
                .filter(TextUtil::nonBlank)
                .map(String::toLowerCase)
                .map(String::trim)
                .collect(Collectors.toList())
                : Collections.emptyList();
        //если список документов пустой, сразу переходим к поиску по ФИО
        if (!corteosPassportNumbers.isEmpty()) {
            //ограничиваем поиск организацией, которая есть в запросе
            SearchQuery query = new SearchQuery();
            // Both criteria are added to the same query, so a candidate must be employed in the
            // organization and also match one of the numbers.
            query.getCriteria().getCriterions().add(createOrganizationCriterion(organizationContainer));

            // A match on any one of the passport numbers is enough.
            query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrContainsStringCriterion(PersonIndex.Property.passportNumbers.name(), corteosPassportNumbers));
            //поиск
            List<EntityContainer<Person>> persons = EntityStorage.get()
                    .search(PersonIndex.class, query)
                    .getData()
                    .stream()
                    .map(index -> EntityStorage.get().resolve(index.getSource()))
                    .filter(EntityStorageHelper::nonEmpty)
                    //пассажирам с другим CorteosId искать не надо, дополнительная проверка
                    .filter(personContainer -> !isHaveAnotherCorteosId(personContainer, corteosPersonContainer))
                    .collect(Collectors.toList());
            // Candidates that fail the name check are dropped even when their passport matched. An
            // empty result here leads on to the name search.
            if (persons.size() > 0) {
                //дополнительная проверка по ФИО
                persons = persons.stream().filter(personContainer -> isSameByNames(personContainer, corteosPersonContainer)).collect(Collectors.toList());
                if (persons.size() > 1) {
                    //пробуем еще больше сузить поиск с помощью даты родения
                    List<EntityContainer<Person>> sameByBirthDay = persons.stream().filter(personContainer -> isSameByBirthDay(personContainer, corteosPersonContainer)).collect(Collectors.toList());
                    // If no candidate matches by birth date, the name-matched list is kept as is.
                    // The date narrows the list but never empties it.
                    if (sameByBirthDay.size() > 0) {
                        persons = sameByBirthDay;
                    }
                }
                if (persons.size() > 0) {
                    // When more than one candidate remains, the first one in search order wins.
                    return persons.get(0);
                }
            }
        }
        return null;
    }

    /**
     * ищем по ФИО в организации
     */
    private EntityContainer<Person> searchByNames(OrchestratedPersonContainer corteosPersonContainer, EntityContainer<Organization> organizationContainer) {
        //ограничиваем поиск организацией, которая есть в запросе
        SearchQuery query = new SearchQuery();
        // If every name field is blank, only the organization criterion remains. Every employee is
        // then a candidate, and isSameByNames accepts them all.
        query.getCriteria().getCriterions().add(createOrganizationCriterion(organizationContainer));
        // A name criterion is added only if at least one variant is non-blank, so it is never
        // built with an empty list. Names pass through refineName before the search.
        if (TextUtil.nonBlank(corteosPersonContainer.getLastName()) || TextUtil.nonBlank(corteosPersonContainer.getLastNameLatin())) {
            query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrContainsStringCriterion(
                    PersonIndex.Property.searchLastNames.name(),
                    Stream.of(corteosPersonContainer.getLastName(), corteosPersonContainer.getLastNameLatin())
                            .map(PersonHelper::refineName)
                            .filter(TextUtil::nonBlank).collect(Collectors.toList()))
            );
        }
        if (TextUtil.nonBlank(corteosPersonContainer.getFirstName()) || TextUtil.nonBlank(corteosPersonContainer.getFirstNameLatin())) {
            query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrContainsStringCriterion(
                    PersonIndex.Property.searchFirstNames.name(),
                    Stream.of(corteosPersonContainer.getFirstName(), corteosPersonContainer.getFirstNameLatin())
                            .map(PersonHelper::refineName)
                            .filter(TextUtil::nonBlank).collect(Collectors.toList()))
            );
        }
        //поиск
        List<EntityContainer<Person>> persons = EntityStorage.get()
                .search(PersonIndex.class, query)
                .getData()
                .stream()
                .map(index -> EntityStorage.get().resolve(index.getSource()))
                .filter(EntityStorageHelper::nonEmpty)
                //пассажирам с другим CorteosId искать не надо, дополнительная проверка
                .filter(personContainer -> !isHaveAnotherCorteosId(personContainer, corteosPersonContainer))
                .collect(Collectors.toList());
        if (persons.size() > 0) {
            //дополнительная проверка по ФИО
            persons = persons.stream().filter(personContainer -> isSameByNames(personContainer, corteosPersonContainer)).collect(Collectors.toList());
            if (persons.size() > 1) {
                //пробуем еще больше сузить поиск с помощью даты родения
                List<EntityContainer<Person>> sameByBirthDay = persons.stream().filter(personContainer -> isSameByBirthDay(personContainer, corteosPersonContainer)).collect(Collectors.toList());
                if (sameByBirthDay.size() > 0) {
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
     * Limits results to persons whose employments include this organization's uid.
     */
    private SearchCriterion createOrganizationCriterion(EntityContainer<Organization> organizationContainer) {
        return SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), organizationContainer.getUid());
    }

    /**
     * у пассажира уже есть CorteosId для организации Corteos из запроса
     */
    private boolean isHaveAnotherCorteosId(EntityContainer<Person> personContainer, OrchestratedPersonContainer corteosPersonContainer) {
        // True when the person already has profile data for the Corteos organization in the
        // request, whatever the stored id is. Such persons are skipped as candidates.
        return personContainer
                .getEntity()
                .getCorteosSettings()
                .getProfileData()
                .stream()
                .anyMatch(data -> Integer.valueOf(corteosPersonContainer.getIdOrganization()).equals(data.getCorteosOrganizationId()));
    }


    /**
     * совпадение (нет различий) по ФИО пассажира
     */
    private boolean isSameByNames(EntityContainer<Person> personContainer, OrchestratedPersonContainer corteosPersonContainer) {
        //пробуем сравнить по фамилии
        if (TextUtil.nonBlank(corteosPersonContainer.getLastName()) || TextUtil.nonBlank(corteosPersonContainer.getLastNameLatin())) {
            //на стороне Corteos указана фамилия
            if (!personContainer.getEntity().getLastName().getValues().isEmpty()) {
                //на стороне personа указана фамилия
                if (!hasValue(personContainer.getEntity().getLastName(), corteosPersonContainer.getLastName()) && !hasValue(personContainer.getEntity().getLastName(), corteosPersonContainer.getLastNameLatin())) {
                    //не совпали ни на кириллице, ни на латинице
                    return false;
                }
            }
            //следовательно либо на стороне personа фамилия не указана, либо она совпала хотя бы с одним из двух вариантов
        }
        //продолжаем проверку аналогично для имени
        if (TextUtil.nonBlank(corteosPersonContainer.getFirstName()) || TextUtil.nonBlank(corteosPersonContainer.getFirstNameLatin())) {
            //на стороне Corteos указано имя
            if (!personContainer.getEntity().getFirstName().getValues().isEmpty()) {
                //на стороне personа указано имя
                if (!hasValue(personContainer.getEntity().getFirstName(), corteosPersonContainer.getFirstName()) && !hasValue(personContainer.getEntity().getFirstName(), corteosPersonContainer.getFirstNameLatin())) {
                    //не совпали ни на кириллице, ни на латинице
                    return false;
                }
            }
            //следовательно либо на стороне personа имя не указано, либо оно совпало хотя бы с одним из двух вариантов
        }
        //а также и для отчества
        if (TextUtil.nonBlank(corteosPersonContainer.getMiddleName()) || TextUtil.nonBlank(corteosPersonContainer.getMiddleNameLatin())) {
            //на стороне Corteos указано отчество
            if (!personContainer.getEntity().getMiddleName().getValues().isEmpty()) {
                //на стороне personа указано отчество
                if (!hasValue(personContainer.getEntity().getMiddleName(), corteosPersonContainer.getMiddleName()) && !hasValue(personContainer.getEntity().getMiddleName(), corteosPersonContainer.getMiddleNameLatin())) {
                    //не совпали ни на кириллице, ни на латинице
                    return false;
                }
            }
            //следовательно либо на стороне personа отчетсво не указано, либо оно совпало хотя бы с одним из двух вариантов
        }
        // A name part counts as a mismatch only when both sides have it filled and neither the
        // Cyrillic nor the Latin variant matches. A part that is blank on either side is ignored.
        return true;
    }

    /**
     * совпадение (нет различий) по дню рождения пассажира
     */
    private boolean isSameByBirthDay(EntityContainer<Person> personContainer, OrchestratedPersonContainer corteosPersonContainer) {
        // When Corteos gives no birth date, the person is treated as matching.
        if (corteosPersonContainer.getBirthDate() != null) {
            //приводим время даты рождения из Corteos к единому виду перед сравнением
            CorteosPersonHelper.adjustTime(corteosPersonContainer);
            if (ProfileHelper.getPersonBirthday(personContainer.getEntity()) == null) {
                //на стороне corteosа дата рождения указана, а у personа её нет
                //считаем что они различаются
                return false;
            }
            // Only the calendar day is compared, so time-of-day differences are ignored.
            if (!MiscUtil.isSameDay(corteosPersonContainer.getBirthDate().toDate(), ProfileHelper.getPersonBirthday(personContainer.getEntity()))) {
                //на сторене corteosа указана дата рождения и она различается с персоной
                return false;
            }
        }
        //если день рожденя не указан, смотрим на остальные поля
        return true;
    }


    /**
     * проверяем, содержит ли значение искомую строку
     */
    private boolean hasValue(L10nString values, String searchValue) {
        // A blank search value never counts as a match. For a name part, this forces the other
        // variant to decide.
        if (TextUtil.isBlank(searchValue)) {
            //данных нет, значит ничего и не проверяем
            return false;
        }
        // Example: "Петров-Водкин" matches "петров водкин" because case, hyphens and spaces are
        // removed.
        String searchLowerCaseValue = searchValue.toLowerCase();
        //сравниваем без учета регистра, точек, дефисов, тире, пробелов и различия ё/е
        return values.getValues().values().stream().filter(TextUtil::nonBlank).map(String::toLowerCase)
                .anyMatch(value -> TextUtil.isSame(value, searchLowerCaseValue)
                        || TextUtil.isSame(value.replaceAll("[.\\-— ]", "").replaceAll("ё", "е"), searchLowerCaseValue.replaceAll("[.\\-— ]", "").replaceAll("ё", "е")));
    }
}
