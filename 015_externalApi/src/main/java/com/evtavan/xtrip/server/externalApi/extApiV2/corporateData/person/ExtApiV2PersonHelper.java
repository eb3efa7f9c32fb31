/*
 * Translates person profiles in both directions between the external API's REST model and the
 * stored midoffice Person entity. The inbound path, convertRestPerson2MidofficePerson, edits the
 * entity inside an EntityContainer. It calls private helpers that validate passports, reject
 * duplicates, resolve organizations and cost-code properties, and sync bonus cards, bank cards and
 * remarks. The outbound path, convertMidofficePerson2RestPerson, builds a fresh REST object
 * through the mirror-image converters, and convertPerson2PersonReference gives a short summary in
 * the current locale. The class keeps no state of its own. The inbound path does depend on the
 * order of its steps: passports are validated before the duplicate check, and that check runs
 * before the stored passports are replaced.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ExternalSystem;
import com.evtavan.xtrip.common.model.dict.ExternalSystemReference;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonPassportWrapper;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.profile.SabreProfileLine;
import com.evtavan.xtrip.common.model.profile.Visa;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rest.InformationMessage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.system.model.PersonCodeSettings;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.common.ExtApiV2CommonConverterHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.common.ExtApiV2ValueHolder;
import com.evtavan.xtrip.server.externalApi.extApiV2.dictionary.ExtApiV2DictionaryConverterHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2AdditionalProfileLine;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2AirBonusCard;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2BankCard;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2ExternalCode;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2HotelBonusCard;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2Passport;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2PersonPassport;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2RailBonusCard;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2RestBonusCards;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2RestCostCodeValues;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2SabreProfilesData;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2Employment;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2PersonCostCode;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2PersonReference;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2PersonRemarks;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestCommunication;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestContacts;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestPerson;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2Visa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static-only helper; every method either reads one model and fills the other, or mutates the
 * Person it is given in place, so callers own persisting the container afterwards.
 */
public class ExtApiV2PersonHelper {
    /**
     * Used only to report bank-card deletions that failed in the CIR service without aborting the
     * update.
     */
    private static final Logger log = LoggerFactory.getLogger(ExtApiV2PersonHelper.class);

    /**
     * Applies a REST person onto the stored entity; fields are either overwritten, merged or fully
     * replaced depending on the section, and the method can throw an end-user Xeption when the
     * incoming passports duplicate existing ones, leaving earlier sections already changed on the
     * entity.
     */
    public static void convertRestPerson2MidofficePerson(EntityContainer<Person> personCtr, ExtApiV2RestPerson restPerson) {
        Person person = personCtr.getEntity();
        // A non-blank incoming code always wins; the else-branch only ever writes the blank
        // incoming code, and it does so only when code generation is not enabled and the named
        // interceptor class cannot be loaded.
        if (!TextUtil.isBlank(restPerson.getCode())) {
            person.setCode(restPerson.getCode());
        } else {
            // The settings are looked up by the unique uid registered for the PersonCodeSettings
            // class name; a missing settings record is treated the same as generation switched
            // off.
            EntityContainer<PersonCodeSettings> settings = EntityStorage.get().load(PersonCodeSettings.class,
                    UniqueSettingsRegistry.get().getUidByClassName(PersonCodeSettings.class.getName()));
            if (settings == null || !settings.getEntity().isGenerateCode()) {
                try {
                    // Only whether this class exists on the classpath matters; when it loads, the
                    // person's existing code is kept untouched, and when the
                    // ClassNotFoundException is thrown the blank incoming code is written.
                    Class.forName("com.evtavan.xtrip.server.unifest.UnifestProfilesInterceptor");
                } catch (ClassNotFoundException e) {
                    person.setCode(restPerson.getCode());
                }
            }
        }

        // A null name map means "leave unchanged", while a non-null one, even if empty, replaces
        // all localized values; for example sending an empty firstName map wipes every stored
        // first name.
        if (restPerson.getFirstName() != null) {
            person.getFirstName().getValues().clear();
            convertRestNameValues2PersonNameValues(person.getFirstName().getValues(),
                    restPerson.getFirstName());
        }
        if (restPerson.getLastName() != null) {
            person.getLastName().getValues().clear();
            convertRestNameValues2PersonNameValues(person.getLastName().getValues(),
                    restPerson.getLastName());
        }
        if (restPerson.getMiddleName() != null) {
            person.getMiddleName().getValues().clear();
            convertRestNameValues2PersonNameValues(person.getMiddleName().getValues(),
                    restPerson.getMiddleName());
        }
        if (restPerson.getSecondName() != null) {
            person.getSecondName().getValues().clear();
            convertRestNameValues2PersonNameValues(person.getSecondName().getValues(),
                    restPerson.getSecondName());
        }
        // Types are added, not replaced, so types already on the person survive an update that
        // omits them.
        person.getTypes().addAll(restPerson.getTypes());
        ExtApiV2ExternalCode restExternalCode = restPerson.getExternalCode();
        if (restExternalCode != null) {
            // Existing external codes are matched by the code of their external system; entries
            // with no system never match.
            List<ExternalSystemCodeV2> externalCodes = person.getExternalCodesV2()
                    .stream()
                    .filter(externalCode -> externalCode.getSystem() != null
                            && MiscUtil.equals(externalCode.getSystem().getCode(), restExternalCode.getSystem()))
                    .collect(Collectors.toList());
            // With no match a new entry is appended; its system reference stays null when the
            // incoming system is blank or not found in the ExternalSystem dictionary, so the code
            // is stored without a system.
            if (CollectionUtil.isEmpty(externalCodes)) {
                DictionaryReference<ExternalSystem> externalSystemReference = null;
                if (TextUtil.nonBlank(restExternalCode.getSystem())) {
                    ExternalSystem externalSystem = DictionaryCache.get().findByCode(ExternalSystem.class, restExternalCode.getSystem());
                    if (externalSystem != null) {
                        externalSystemReference = new ExternalSystemReference(externalSystem);
                    }
                }
                ExternalSystemCodeV2 externalCode = new ExternalSystemCodeV2();
                externalCode.setSystem(externalSystemReference);
                externalCode.setCode(restExternalCode.getCode());
                person.getExternalCodesV2().add(externalCode);
            } else {
                // When several stored entries share the same system, every one of them gets the
                // new code.
                externalCodes.forEach(externalCode -> externalCode.setCode(restExternalCode.getCode()));
            }
       }

        person.setTitle(restPerson.getTitle());
        person.setGender(restPerson.getGender());
        // Birthday is overwritten unconditionally, so a missing birthday in the request clears the
        // stored one.
        person.setBirthday(DateUtils.toJavaDate(restPerson.getBirthday()));
        // Employments are merged by organization: an existing employment with an equal
        // organization is updated in place, otherwise a new one is built; employments not
        // mentioned in the request are kept.
        for (ExtApiV2Employment empl : restPerson.getEmployments()) {
            // orElse builds a new PersonEmployment on every iteration, but it is only used when no
            // stored employment matches.
            PersonEmployment employment = person.getEmployments().stream()
                    .filter(personEmployment -> personEmployment.getOrganization().equals(empl.getOrganization()))
                    .findFirst().orElse(new PersonEmployment());
            employment.setOrganization(empl.getOrganization());
            employment.setDepartmentSuffix(empl.getDepartment());
            employment.setAuthorized(empl.isAuthorized());
            employment.setMainEmployment(empl.isMainPlace());
            employment.setOpened(MiscUtil.convertDateFromJoda(empl.getOpened()));
            employment.setClosed(MiscUtil.convertDateFromJoda(empl.getClosed()));
            // Position is taken from the first dictionary search hit for the given text; with no
            // hit the employment keeps whatever position it already had.
            DictionaryCache.get().search(PersonPosition.class, empl.getPersonPosition())
                    .stream()
                    .findFirst()
                    .ifPresent(personPosition -> {
                        employment.setPosition(personPosition.toReference());
                    });
            // The employee category is always replaced by a fresh object, so an empty incoming map
            // leaves the employment with a category that has no names.
            EmployeeCategory employeeCategory = new EmployeeCategory();
            empl.getEmployeeCategory().forEach(
                    (k, v) -> employeeCategory.getName().getValues().put(LocaleHelper.getLocale(k), v));
            employment.setEmployeeCategory(employeeCategory);
            // This check stops an employment that was found and updated in place from being added
            // a second time.
            if (!person.getEmployments().contains(employment)) {
                person.getEmployments().add(employment);
            }
        }
        // Communications are cleared even when contacts are absent, so a request without contacts
        // removes all of them; preferred locale is changed only when contacts are sent.
        person.getCommunications().clear();
        if (restPerson.getContacts() != null) {
            ExtApiV2RestContacts contacts = restPerson.getContacts();
            person.setPreferredLocale(LocaleHelper.getLocale(contacts.getPreferredLocale()));
            person.getCommunications().addAll(convertRestCommunications(contacts.getCommunications()));
        }
        // Must run before the duplicate check: incomplete passports are dropped from the request
        // here, so only complete ones are compared and stored.
        validatePassports(restPerson);
        List<Message> messages = new ArrayList<>();
        // The duplicate check compares the remaining passports with other profiles via
        // ProfileHelper; its messages are collected so they can be joined into the end-user error
        // text.
        boolean hasDuplicatePassports = hasDuplicatePassports(personCtr.toReference(), restPerson, messages);
        if (hasDuplicatePassports) {
            throw Xeption.forEndUser(MessageHelper.toSimpleString(messages));
        }
        // Stored passports are replaced wholesale by the validated request passports.
        person.getPassports().clear();
        for (ExtApiV2PersonPassport passport : restPerson.getPassports()) {
            // A passport with both generic first and last names maps one-to-one; otherwise its
            // separate Cyrillic and Latin name fields go through PersonPassportWrapper, which adds
            // its result to the list through unwrap.
            if (TextUtil.nonBlank(passport.getFirstName()) && TextUtil.nonBlank(passport.getLastName())) {
                person.getPassports().add(convertRestPassport2Passport(passport));
            } else {
                convertRestPersonPassport2PassportWrapper(passport).unwrap(person.getPassports());
            }
        }
        // Visas are always fully replaced, so an empty list clears them.
        person.getVisas().clear();
        person.getVisas().addAll(convertRestVisas(restPerson.getVisas()));
        // An empty cost-code list clears every cost code; a non-empty one replaces only the codes
        // of the organizations it mentions.
        if (restPerson.getPersonCostCodes().isEmpty()) {
            person.getCostCodes().clear();
        } else {
            // Collects the uids of the organizations referenced by the incoming cost codes; codes
            // without an organization contribute nothing.
            Set<String> restCostCodeOrganizationUids = restPerson.getPersonCostCodes().stream()
                    .map(ExtApiV2PersonCostCode::getOrganization)
                    .filter(Objects::nonNull)
                    .distinct()
                    .map(o -> {
                        // A given uid is used directly; otherwise the organization is searched by
                        // BIN when present, else by INN together with KPP, narrowed further by
                        // code when one is sent.
                        if (TextUtil.nonBlank(o.getUid())) {
                            return o.getUid();
                        } else {
                            SearchQuery query = new SearchQuery();
                            if (TextUtil.nonBlank(o.getBin())) {
                                query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.bin.name(),
                                        o.getBin()));
                            } else {
                                query.getCriteria().getCriterions().add(SearchCriterion.and(
                                        SearchCriterion.eq(OrganizationIndex.Property.registrationId.name(), o.getInn()),
                                        SearchCriterion.eq(OrganizationIndex.Property.kpp.name(), o.getKpp())));
                            }
                            if (TextUtil.nonBlank(o.getCode())) {
                                query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(),
                                        o.getCode()));
                            }
                            List<OrganizationIndex> searchResult = EntityStorage.get().search(OrganizationIndex.class, query).getData();
                            // Zero or several matches yield null, so that organization's existing
                            // codes are not removed, although convertRestPersonCostCodes still
                            // tries to add the incoming ones below.
                            if (searchResult.size() != 1) {
                                return null;
                            }
                            return searchResult.get(0).getSource().getUid();
                        }
                    }).collect(Collectors.toSet());
            // Example: stored codes for organizations A and B, request with codes for A only; A's
            // stored codes are removed and replaced, B's stay.
            person.getCostCodes().removeIf(pcc -> restCostCodeOrganizationUids.contains(pcc.getOrganization().getUid()));
            person.getCostCodes().addAll(convertRestPersonCostCodes(restPerson.getPersonCostCodes()));
        }
        // The last three steps each replace their section entirely, and bank cards also trigger
        // deletions in CIR for cards that were dropped.
        updatePersonBonusCards(restPerson.getBonusCards(), person);
        updatePersonBankCards(restPerson.getBankCards(), personCtr);
        updatePersonRemarks(restPerson.getRemarks(), person);
    }

    /**
     * Builds a new REST person from the stored entity; unlike the inbound path it never touches
     * storage except when cost codes resolve their organizations.
     */
    public static ExtApiV2RestPerson convertMidofficePerson2RestPerson(EntityContainer<Person> personCtr) {
        ExtApiV2RestPerson restPerson = new ExtApiV2RestPerson();
        Person person = personCtr.getEntity();
        restPerson.setUid(personCtr.getUid());
        restPerson.setCode(person.getCode());
        // Localized names become maps keyed by language only, so for example en_US and en_GB
        // values collapse into one "en" key and the later entry wins.
        if (person.getFirstName() != null) {
            convertPersonNameValues2RestNameField(person.getFirstName().getValues(), restPerson.getFirstName());
        }
        if (person.getLastName() != null) {
            convertPersonNameValues2RestNameField(person.getLastName().getValues(), restPerson.getLastName());
        }
        if (person.getMiddleName() != null) {
            convertPersonNameValues2RestNameField(person.getMiddleName().getValues(), restPerson.getMiddleName());
        }
        if (person.getSecondName() != null) {
            convertPersonNameValues2RestNameField(person.getSecondName().getValues(), restPerson.getSecondName());
        }
        restPerson.getTypes().addAll(person.getTypes());
        restPerson.setTitle(person.getTitle());
        restPerson.setGender(person.getGender());
        restPerson.setBirthday(DateUtils.toLocalDate(person.getBirthday()));
        // Stays null when the person has no Sabre profile ids, see convertSabreProfilesData2Rest.
        restPerson.setSabreProfilesData(convertSabreProfilesData2Rest(person));
        person.getEmployments().forEach(personEmployment -> {
            ExtApiV2Employment employment = new ExtApiV2Employment();
            employment.setOrganization(personEmployment.getOrganization());
            employment.setAuthorized(personEmployment.isAuthorized());
            employment.setMainPlace(personEmployment.isMainEmployment());
            employment.setDepartment(personEmployment.getDepartmentSuffix());
            // The position is sent as its caption text, which the inbound path feeds back into a
            // dictionary search.
            employment.setPersonPosition(personEmployment.getPosition() != null
                    ? personEmployment.getPosition().getCaption() : null);
            employment.setOpened(MiscUtil.convertToJodaLocalDate(personEmployment.getOpened()));
            employment.setClosed(MiscUtil.convertToJodaLocalDate(personEmployment.getClosed()));
            // Employee category names are converted from Locale keys to language codes in the same
            // way as the person's names.
            if (personEmployment.getEmployeeCategory() != null && personEmployment.getEmployeeCategory().getName() != null) {
                employment.getEmployeeCategory().putAll(personEmployment.getEmployeeCategory().getName().getValues()
                        .entrySet().stream()
                        .collect(Collectors.toMap(e -> e.getKey().getLanguage(), Map.Entry::getValue)));
            }
            restPerson.getEmployments().add(employment);
        });
        // Contacts are always present in the output, even when the person has no communications or
        // preferred locale.
        ExtApiV2RestContacts contacts = new ExtApiV2RestContacts();
        restPerson.setContacts(contacts);
        // Locale.toString gives values like "ru_RU", which the inbound path reads back through
        // LocaleHelper.getLocale.
        contacts.setPreferredLocale(person.getPreferredLocale() != null ? person.getPreferredLocale().toString() : null);
        contacts.getCommunications().addAll(convertPersonCommunications(person.getCommunications()));
        // Stored passports are first grouped by the wrapper into combined Cyrillic/Latin entries;
        // any wrapper that converts to null is skipped.
        restPerson.getPassports().addAll(PersonPassportWrapper.wrap(person.getPassports()).stream()
                .map(ExtApiV2PersonHelper::convertPassportWrapper2RestPersonPassport)
                .filter(Objects::nonNull)
                .collect(Collectors.toList()));
        restPerson.getPersonCostCodes().addAll(convertPersonCostCodes2Rest(person.getCostCodes()));
        restPerson.getVisas().addAll(convertPersonVisas2Rest(person.getVisas()));
        // Only cards that carry a CIR uid are exported; null entries and cards without one are
        // skipped.
        restPerson.getBankCards().addAll(person.getCards().stream()
                .filter(Objects::nonNull)
                .filter(card -> TextUtil.nonBlank(card.getCirUid()))
                .map(ExtApiV2CommonConverterHelper::convertBankCard2Rest)
                .collect(Collectors.toList()));
        // Only the first external code is exposed, because the REST model holds a single one; its
        // system is sent as the system's code or left null.
        person.getExternalCodesV2().stream().map(code -> {
            ExtApiV2ExternalCode restCode = new ExtApiV2ExternalCode();
            if (code.getSystem() != null) {
                restCode.setSystem(code.getSystem().getCode());
            }
            restCode.setCode(code.getCode());
            return restCode;
        }).findFirst().ifPresent(restPerson::setExternalCode);
        // Bonus cards and remarks are always set to non-null containers, filled by helpers that
        // append to them.
        ExtApiV2RestBonusCards bonusCards = new ExtApiV2RestBonusCards();
        restPerson.setBonusCards(bonusCards);
        convertPersonBonusCards2Rest(bonusCards, person);
        ExtApiV2PersonRemarks remarks = new ExtApiV2PersonRemarks();
        restPerson.setRemarks(remarks);
        convertPersonRemarks2Rest(remarks, person);
        return restPerson;
    }

    /**
     * Produces a lightweight reference whose names are chosen for the caller's current locale and
     * whose employments list only organizations of employments active right now.
     */
    public static ExtApiV2PersonReference convertPerson2PersonReference(EntityContainer<Person> personCtr) {
        ExtApiV2PersonReference personRef = new ExtApiV2PersonReference();
        Locale locale = LocaleHelper.getCurrentLocale();
        Person per = personCtr.getEntity();
        personRef.setContainerUid(personCtr.getUid());
        personRef.setLastName(MiscUtil.findByLocale(per.getLastName().getValues(), locale));
        personRef.setFirstName(MiscUtil.findByLocale(per.getFirstName().getValues(), locale));
        personRef.setMiddleName(MiscUtil.findByLocale(per.getMiddleName().getValues(), locale));
        personRef.setSecondName(MiscUtil.findByLocale(per.getSecondName().getValues(), locale));
        // Roles are joined as enum names separated by commas with no spaces; no types gives an
        // empty string.
        personRef.setPersonRole(per.getTypes().stream()
                .map(Enum::name)
                .collect(Collectors.joining(",")));
        // An employment counts as active when its closed date is missing or later than now and its
        // opened date is missing or earlier than now; each call to new Date() takes the current
        // time afresh.
        personRef.getEmployments().addAll(per.getEmployments().stream().filter(personEmployment -> {
                    return (personEmployment.getClosed() == null || personEmployment.getClosed().after(new Date())) &&
                            (personEmployment.getOpened() == null || personEmployment.getOpened().before(new Date()));
                }).map(PersonEmployment::getOrganization)
                .filter(Objects::nonNull)
                .collect(Collectors.toList()));
        return personRef;
    }

    /**
     * Also accepts ExtApiV2PersonPassport, which the inbound path passes when both generic names
     * are filled.
     */
    public static Passport convertRestPassport2Passport(ExtApiV2Passport restPassport) {
        Passport passport = new Passport();
        passport.setFirstName(restPassport.getFirstName());
        passport.setSecondName(restPassport.getSecondName());
        passport.setLastName(restPassport.getLastName());
        // When the passport is flagged as having no middle name, any middle name sent with it is
        // discarded.
        if (!restPassport.isWithoutMiddleName()) {
            passport.setMiddleName(restPassport.getMiddleName());
        }
        passport.setWithoutMiddleName(restPassport.isWithoutMiddleName());
        passport.setType(restPassport.getType());
        passport.setNumber(restPassport.getNumber());
        passport.setGender(restPassport.getGender());
        // The birth date becomes midnight at the start of that day in the JVM default time zone;
        // issued and expiry dates also become midnight in that zone through Joda's
        // LocalDate.toDate.
        passport.setBirthday(restPassport.getBirthDate() != null
                ? restPassport.getBirthDate().toDateTimeAtStartOfDay().toDate() : null);
        passport.setBirthPlace(restPassport.getBirthPlace());
        passport.setIssued(restPassport.getIssuedDate() != null ? restPassport.getIssuedDate().toDate() : null);
        passport.setExpired(restPassport.getExpiredDate() != null ? restPassport.getExpiredDate().toDate() : null);
        passport.setCitizenship(restPassport.getCitizenship());
        passport.setOriginCountry(restPassport.getOriginCountry());
        passport.setIssueOrganization(restPassport.getIssueOrganization());
        return passport;
    }

    /**
     * Returns null for a null passport; dates are turned back into Joda LocalDate values in the
     * default time zone.
     */
    public static ExtApiV2Passport convertPassport2RestPassport(Passport passport) {
        if (passport == null) {
            return null;
        }
        ExtApiV2Passport restPassport = new ExtApiV2Passport();
        restPassport.setFirstName(passport.getFirstName());
        restPassport.setSecondName(passport.getSecondName());
        restPassport.setLastName(passport.getLastName());
        restPassport.setMiddleName(passport.getMiddleName());
        restPassport.setWithoutMiddleName(passport.isWithoutMiddleName());
        restPassport.setGender(passport.getGender());
        restPassport.setBirthDate(passport.getBirthday() != null ? new LocalDate(passport.getBirthday()) : null);
        restPassport.setBirthPlace(passport.getBirthPlace());
        restPassport.setType(passport.getType());
        restPassport.setNumber(passport.getNumber());
        restPassport.setIssuedDate(passport.getIssued() != null ? new LocalDate(passport.getIssued()) : null);
        restPassport.setExpiredDate(passport.getExpired() != null ? new LocalDate(passport.getExpired()) : null);
        restPassport.setCitizenship(passport.getCitizenship());
        restPassport.setOriginCountry(passport.getOriginCountry());
        restPassport.setIssueOrganization(passport.getIssueOrganization());
        return restPassport;
    }

    /**
     * Copies the split Cyrillic and Latin name fields into a wrapper; as with plain passports, a
     * middle name is dropped for each script whose "without middle name" flag is set.
     */
    public static PersonPassportWrapper convertRestPersonPassport2PassportWrapper(ExtApiV2PersonPassport restPassport) {
        PersonPassportWrapper result = new PersonPassportWrapper();
        result.setFirstNameCyrillic(restPassport.getFirstNameCyrillic());
        result.setFirstNameLatin(restPassport.getFirstNameLatin());
        result.setSecondNameCyrillic(restPassport.getSecondNameCyrillic());
        result.setSecondNameLatin(restPassport.getSecondNameLatin());
        result.setLastNameCyrillic(restPassport.getLastNameCyrillic());
        result.setLastNameLatin(restPassport.getLastNameLatin());
        if (!restPassport.isWithoutMiddleNameCyrillic()) {
            result.setMiddleNameCyrillic(restPassport.getMiddleNameCyrillic());
        }
        if (!restPassport.isWithoutMiddleNameLatin()) {
            result.setMiddleNameLatin(restPassport.getMiddleNameLatin());
        }
        result.setWithoutMiddleNameCyrillic(restPassport.isWithoutMiddleNameCyrillic());
        result.setWithoutMiddleNameLatin(restPassport.isWithoutMiddleNameLatin());
        result.setType(restPassport.getType());
        result.setNumber(restPassport.getNumber());
        result.setGender(restPassport.getGender());
        result.setBirthday(restPassport.getBirthDate() != null
                ? restPassport.getBirthDate().toDateTimeAtStartOfDay().toDate() : null);
        result.setBirthPlace(restPassport.getBirthPlace());
        result.setIssued(restPassport.getIssuedDate() != null ? restPassport.getIssuedDate().toDate() : null);
        result.setExpired(restPassport.getExpiredDate() != null ? restPassport.getExpiredDate().toDate() : null);
        result.setCitizenship(restPassport.getCitizenship());
        result.setOriginCountry(restPassport.getOriginCountry());
        result.setIssueOrganization(restPassport.getIssueOrganization());
        return result;
    }

    /**
     * Fills both the script-specific fields and the generic fields, the generic ones taken from
     * the wrapper's fallback getters; returns null for a null wrapper.
     */
    public static ExtApiV2PersonPassport convertPassportWrapper2RestPersonPassport(PersonPassportWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        ExtApiV2PersonPassport restPassport = new ExtApiV2PersonPassport();
        restPassport.setFirstName(wrapper.getFirstNameFallback());
        restPassport.setFirstNameCyrillic(wrapper.getFirstNameCyrillic());
        restPassport.setFirstNameLatin(wrapper.getFirstNameLatin());
        restPassport.setSecondName(wrapper.getSecondNameFallback());
        restPassport.setSecondNameCyrillic(wrapper.getSecondNameCyrillic());
        restPassport.setSecondNameLatin(wrapper.getSecondNameLatin());
        restPassport.setLastName(wrapper.getLastNameFallback());
        restPassport.setLastNameCyrillic(wrapper.getLastNameCyrillic());
        restPassport.setLastNameLatin(wrapper.getLastNameLatin());
        restPassport.setMiddleName(wrapper.getMiddleNameFallback());
        restPassport.setMiddleNameCyrillic(wrapper.getMiddleNameCyrillic());
        restPassport.setMiddleNameLatin(wrapper.getMiddleNameLatin());
        restPassport.setWithoutMiddleName(wrapper.getWithoutMiddleNameFallback());
        restPassport.setWithoutMiddleNameCyrillic(wrapper.isWithoutMiddleNameCyrillic());
        restPassport.setWithoutMiddleNameLatin(wrapper.isWithoutMiddleNameLatin());
        restPassport.setGender(wrapper.getGender());
        restPassport.setBirthDate(wrapper.getBirthday() != null ? new LocalDate(wrapper.getBirthday()) : null);
        restPassport.setBirthPlace(wrapper.getBirthPlace());
        restPassport.setType(wrapper.getType());
        restPassport.setNumber(wrapper.getNumber());
        restPassport.setIssuedDate(wrapper.getIssued() != null ? new LocalDate(wrapper.getIssued()) : null);
        restPassport.setExpiredDate(wrapper.getExpired() != null ? new LocalDate(wrapper.getExpired()) : null);
        restPassport.setCitizenship(wrapper.getCitizenship());
        restPassport.setOriginCountry(wrapper.getOriginCountry());
        restPassport.setIssueOrganization(wrapper.getIssueOrganization());
        return restPassport;
    }

    /**
     * Adds into the given map without clearing it; keys are language codes, so locales differing
     * only by country overwrite each other.
     */
    private static void convertPersonNameValues2RestNameField(Map<Locale, String> values,
                                                             Map<String, String> restValues) {
        values.forEach((k, v) -> restValues.put(k.getLanguage(), v));
    }

    /**
     * The caller clears the target map first; each language key is turned back into a Locale by
     * LocaleHelper.
     */
    private static void convertRestNameValues2PersonNameValues(Map<Locale, String> values,
                                                              Map<String, String> restValues) {
        restValues.forEach((k, v) -> values.put(LocaleHelper.getLocale(k), v));
    }

    /**
     * All three bonus-card lists are cleared first, so a null container removes every bonus card.
     */
    private static void updatePersonBonusCards(ExtApiV2RestBonusCards restBonusCards, Person person) {
        person.getAirlineBonusCards().clear();
        person.getRailwayBonusCards().clear();
        person.getHotelBonusCards().clear();
        if (restBonusCards != null) {
            person.getAirlineBonusCards().addAll(restBonusCards.getAirBonusCards().stream().map(restCard -> {
                AirlineBonusCard airCard = new AirlineBonusCard();
                // The airline dictionary entry is resolved as of the current date.
                DictionaryReference<Airline> airlineRef = ExtApiV2DictionaryConverterHelper
                        .getAirlineFromDictionaryWrapper(restCard.getAirline(), new Date());
                airCard.setAirline(airlineRef);
                airCard.setNameOnCard(restCard.getNameOnCard());
                airCard.setNumber(restCard.getNumber());
                return airCard;
            }).collect(Collectors.toList()));

            person.getRailwayBonusCards().addAll(restBonusCards.getRailBonusCards().stream().map(
                    restCard -> {
                        RailwayBonusCard railCard = new RailwayBonusCard();
                        railCard.setNumber(restCard.getNumber());
                        railCard.setRailwayCarrierCode(restCard.getCarrierCode());
                        return railCard;
                    }).collect(Collectors.toList()));

            person.getHotelBonusCards().addAll(restBonusCards.getHotelBonusCards().stream().map(
                    restCard -> {
                        HotelBonusCard hotelCard = new HotelBonusCard();
                        hotelCard.setNumber(restCard.getNumber());
                        hotelCard.setHotelBrand(restCard.getBrandCode());
                        return hotelCard;
                    }).collect(Collectors.toList()));
        }
    }

    /**
     * Appends to the lists of the given container; each card type maps its number plus one
     * identifying field.
     */
    private static void convertPersonBonusCards2Rest(ExtApiV2RestBonusCards restBonusCards, Person person) {
        restBonusCards.getAirBonusCards().addAll(person.getAirlineBonusCards().stream().map(card -> {
            ExtApiV2AirBonusCard airCard = new ExtApiV2AirBonusCard();
            airCard.setAirline(ExtApiV2DictionaryConverterHelper.convertDictionaryItem2Rest(card.getAirline()));
            airCard.setNameOnCard(card.getNameOnCard());
            airCard.setNumber(card.getNumber());
            return airCard;
        }).collect(Collectors.toList()));

        restBonusCards.getRailBonusCards().addAll(person.getRailwayBonusCards().stream().map(card -> {
            ExtApiV2RailBonusCard railCard = new ExtApiV2RailBonusCard();
            railCard.setNumber(card.getNumber());
            railCard.setCarrierCode(card.getRailwayCarrierCode());
            return railCard;
        }).collect(Collectors.toList()));

        restBonusCards.getHotelBonusCards().addAll(person.getHotelBonusCards().stream().map(card -> {
            ExtApiV2HotelBonusCard railCard = new ExtApiV2HotelBonusCard();
            railCard.setNumber(card.getNumber());
            railCard.setBrandCode(card.getHotelBrand());
            return railCard;
        }).collect(Collectors.toList()));
    }

    /**
     * Both Sabre remark lists are replaced; a null remarks object clears them, and blank free-text
     * remarks are dropped on the way in.
     */
    private static void updatePersonRemarks(ExtApiV2PersonRemarks remarks, Person person) {
        person.getSabreFreeTextRemarks().clear();
        person.getSabreAdditionalProfileLines().clear();
        if (remarks != null) {
            person.getSabreAdditionalProfileLines().addAll(remarks.getAdditionalProfileLines().stream().map(restLine -> {
                SabreProfileLine profileLine = new SabreProfileLine();
                profileLine.setLineType(restLine.getLineType());
                profileLine.setLineServiceType(restLine.getLineServiceType());
                profileLine.setLineSubsection(restLine.getLineSubsection());
                profileLine.setLineBody(restLine.getLineBody());
                return profileLine;
            }).collect(Collectors.toList()));
            person.getSabreFreeTextRemarks().addAll(remarks.getFreeTextRemarks().stream()
                    .filter(TextUtil::nonBlank)
                    .collect(Collectors.toList()));
        }
    }

    /**
     * The holder creates the data object only when the first id arrives, so a person without Sabre
     * profile ids yields null instead of an empty object.
     */
    private static ExtApiV2SabreProfilesData convertSabreProfilesData2Rest(Person person) {
        ExtApiV2ValueHolder<ExtApiV2SabreProfilesData> holder = new ExtApiV2ValueHolder<>();
        ExtApiV2CommonConverterHelper.convertSabreProfilesUniqueIds2Rest(person.getSabreProfilesUniqueIDs())
                .forEach(restId -> holder.computeIfNull(ExtApiV2SabreProfilesData::new).getSabreProfilesIds().add(restId));
        return holder.getValue();
    }

    /**
     * Mirror of updatePersonRemarks; blank free-text remarks are filtered out on export too.
     */
    private static void convertPersonRemarks2Rest(ExtApiV2PersonRemarks remarks, Person person) {
        remarks.getAdditionalProfileLines().addAll(person.getSabreAdditionalProfileLines().stream().map(profileLine -> {
            ExtApiV2AdditionalProfileLine restLine = new ExtApiV2AdditionalProfileLine();
            restLine.setLineType(profileLine.getLineType());
            restLine.setLineServiceType(profileLine.getLineServiceType());
            restLine.setLineSubsection(profileLine.getLineSubsection());
            restLine.setLineBody(profileLine.getLineBody());
            return restLine;
        }).collect(Collectors.toList()));
        remarks.getFreeTextRemarks().addAll(person.getSabreFreeTextRemarks().stream()
                .filter(TextUtil::nonBlank)
                .collect(Collectors.toList()));
    }

    /**
     * Converts each visa field by field, with dates turned into local dates and the issue city
     * into the REST dictionary form.
     */
    private static List<ExtApiV2Visa> convertPersonVisas2Rest(List<Visa> visas) {
        return visas.stream().map(visa -> {
            ExtApiV2Visa restVisa = new ExtApiV2Visa();
            restVisa.setNumber(visa.getNumber());
            restVisa.setIssueDate(DateUtils.toLocalDate(visa.getIssueDate()));
            restVisa.setStartDate(DateUtils.toLocalDate(visa.getStartDate()));
            restVisa.setEndDate(DateUtils.toLocalDate(visa.getEndDate()));
            restVisa.setIssueCountry(visa.getIssueCountry());
            restVisa.setBirthplace(visa.getBirthPlace());
            restVisa.setCountry(visa.getCountry());
            restVisa.setIssueCity(ExtApiV2DictionaryConverterHelper.convertDictionaryItem2Rest(visa.getIssueCity()));
            return restVisa;
        }).collect(Collectors.toList());
    }

    /**
     * The issue city is looked up as a geolocation of type CITY from the dictionary value sent by
     * the client.
     */
    private static List<Visa> convertRestVisas(List<ExtApiV2Visa> visas) {
        return visas.stream().map(restVisa -> {
            Visa visa = new Visa();
            visa.setNumber(restVisa.getNumber());
            visa.setIssueDate(DateUtils.toJavaDate(restVisa.getIssueDate()));
            visa.setStartDate(DateUtils.toJavaDate(restVisa.getStartDate()));
            visa.setEndDate(DateUtils.toJavaDate(restVisa.getEndDate()));
            visa.setIssueCountry(restVisa.getIssueCountry());
            visa.setBirthPlace(restVisa.getBirthplace());
            visa.setCountry(restVisa.getCountry());
            visa.setIssueCity(ExtApiV2DictionaryConverterHelper.
                    getGeolocationFromDictionaryWrapper(restVisa.getIssueCity(), LocationType.CITY));
            return visa;
        }).collect(Collectors.toList());
    }

    /**
     * Phone-like types keep country, city and internal number; for every other type only the sense
     * value is copied and the phone fields stay unset.
     */
    private static List<PersonCommunication> convertRestCommunications(List<ExtApiV2RestCommunication> restCommunications) {
        return restCommunications.stream().map(restCommunication -> {
            PersonCommunication com = new PersonCommunication();
            CommunicationType type = restCommunication.getCommunicationType();
            com.setType(type);
            if (isPhoneCommunicationType(type)) {
                com.setCountryCode(restCommunication.getCountryCode());
                com.setCityCode(restCommunication.getCityCode());
                com.setSense(restCommunication.getSense());
                com.setInternalNumber(restCommunication.getInternalNumber());
            } else {
                com.setSense(restCommunication.getSense());
            }
            return com;
        }).collect(Collectors.toList());
    }

    /**
     * Same split as convertRestCommunications, so phone parts of a non-phone communication are
     * never exported.
     */
    private static List<ExtApiV2RestCommunication> convertPersonCommunications(List<PersonCommunication> communications) {
        return communications.stream().map(communication -> {
            ExtApiV2RestCommunication restCommunication = new ExtApiV2RestCommunication();
            CommunicationType type = communication.getType();
            restCommunication.setCommunicationType(type);
            if (isPhoneCommunicationType(type)) {
                restCommunication.setCountryCode(communication.getCountryCode());
                restCommunication.setCityCode(communication.getCityCode());
                restCommunication.setSense(communication.getSense());
                restCommunication.setInternalNumber(communication.getInternalNumber());
            } else {
                restCommunication.setSense(communication.getSense());
            }
            return restCommunication;
        }).collect(Collectors.toList());
    }

    /**
     * Each incoming code must match an existing passenger-UDID cost-code property of its
     * organization whose type equals the incoming number and whose category matches the Sabre
     * short or full name; otherwise a NullPointerException is thrown and the whole update stops.
     */
    public static List<PersonCostCode> convertRestPersonCostCodes(List<ExtApiV2PersonCostCode> restCostCodes) {
        // One storage context is shared by every resolve in the stream, so the same organization
        // is resolved through one context across codes.
        EntityStorageContext ctx = new EntityStorageContext();
        return restCostCodes.stream()
                .map(restCostCode -> {
                    EntityReference<Organization> organizationRef = ExtApiV2CommonConverterHelper
                            .findOrganization(restCostCode.getOrganization());
                    EntityContainer<Organization> organizationCtr = EntityStorageHelper.resolve(organizationRef, ctx);
                    // A category name that resolves to nothing fails immediately here instead of
                    // later during matching.
                    CostCodeCategory costCodeCategory = Objects.requireNonNull(DictHelper
                                    .getCostCodeCategoryBySabreName(restCostCode.getCategorySabreShortName(),
                                            restCostCode.getCategorySabreFullName()));
                    CostCodeProperties props = organizationCtr.getEntity().getCostCodeProperties()
                            .stream()
                            .filter(CostCodeProperties::isPassengerUdid)
                            .filter(costCodeProperty -> MiscUtil.equals(costCodeProperty.getType(), restCostCode.getNumber())
                                    && MiscUtil.equals(costCodeProperty.getCategory(), costCodeCategory.toReference()))
                            .findFirst()
                            .orElseThrow(NullPointerException::new);
                    PersonCostCode code = new PersonCostCode();
                    ExtApiV2RestCostCodeValues value = restCostCode.getValues();
                    // Missing values leave all three value fields of the new cost code null.
                    if (value != null) {
                        code.setValue(value.getSabreValue());
                        code.setLocalValue(value.getRuValue());
                        code.setEnglishValue(value.getEnValue());
                    }
                    code.setOrganization(organizationRef);
                    code.setCostCodeProperties(props);
                    return code;
                })
                .collect(Collectors.toList());
    }

    /**
     * Exports only cost codes whose properties still exist on the organization and are complete
     * passenger UDIDs.
     */
    private static List<ExtApiV2PersonCostCode> convertPersonCostCodes2Rest(List<PersonCostCode> costCodes) {
        List<PersonCostCode> filteredCodes = costCodes.stream()
                .peek(cc -> {
                    EntityContainer<Organization> orgCtr = EntityStorage.get().resolve(cc.getOrganization());
                    cc.setCostCodeProperties(CollectionUtil.find(Optional.ofNullable(orgCtr)
                                    .map(ctr -> ctr.getEntity().getCostCodeProperties()).orElse(Collections.emptyList()),
                            Optional.ofNullable(cc.getCostCodeProperties()).map(BaseIdentity::getUid).orElse(null)));
                })
                .filter(cc -> cc.getCostCodeProperties() != null
                        && cc.getCostCodeProperties().getType() != null
                        && cc.getCostCodeProperties().getCategory() != null
                        && cc.getCostCodeProperties().isPassengerUdid())
                .collect(Collectors.toList());
        return filteredCodes.stream().map(costCode -> {
            ExtApiV2PersonCostCode code = new ExtApiV2PersonCostCode();
            code.setName(costCode.getCostCodeProperties().getName());
            code.setNumber(costCode.getCostCodeProperties().getType());
            // Each text value, including the ru and en values below, is passed through
            // TextUtil.nullOrNonBlankString before export.
            code.setDefaultValue(TextUtil.nullOrNonBlankString(costCode.getCostCodeProperties().getSabreValue()));
            code.setOrganization(ExtApiV2CommonConverterHelper.convertOrganization2Rest(costCode.getOrganization()));
            CostCodeCategory category = DictHelper.resolve(costCode.getCostCodeProperties().getCategory());
            // The category names are filled only when the category reference still resolves in the
            // dictionary.
            if (category != null) {
                code.setCategorySabreShortName(TextUtil.nullOrNonBlankString(category.getShortName()));
                code.setCategorySabreFullName(TextUtil.nullOrNonBlankString(category.getName()));
            }
            ExtApiV2RestCostCodeValues values = new ExtApiV2RestCostCodeValues();
            values.setEnValue(TextUtil.nullOrNonBlankString(costCode.getEnglishValue()));
            values.setRuValue(TextUtil.nullOrNonBlankString(costCode.getLocalValue()));
            values.setSabreValue(TextUtil.nullOrNonBlankString(costCode.getValue()));
            code.setValues(values);
            return code;
        }).collect(Collectors.toList());
    }

    /**
     * Rebuilds the card list from the request, reusing stored Card objects matched by CIR uid so
     * that their other data survives, and removes dropped cards from CIR when the integration is
     * on.
     */
    private static void updatePersonBankCards(List<ExtApiV2BankCard> restCards, EntityContainer<Person> personCtr) {
        List<Card> updatedCards = new ArrayList<>();
        List<Card> oldCards = personCtr.getEntity().getCards();
        for (ExtApiV2BankCard restCard : restCards) {

            Optional<Card> existedCard = oldCards.stream()
                    .filter(card -> MiscUtil.equals(card.getCirUid(), restCard.getCirUid()))
                    .findFirst();
            // Matched cards are updated in place; unmatched request cards become new Card objects.
            Card card = existedCard.orElseGet(Card::new);
            card.setCirUid(restCard.getCirUid());
            card.setExpiration(DateUtils.toJavaDate(restCard.getExpiration()));
            card.setNameOnCard(restCard.getCardHolder());
            card.setVendor(restCard.getVendor());
            card.setNumber(restCard.getNumber());
            updatedCards.add(card);
        }

        // Deletion in CIR is attempted only when CIR is enabled; either way the dropped cards are
        // removed from the person below.
        if (CirHelper.isEnabled()) {
            // A stored card is dropped when it is not in the rebuilt list, compared with
            // List.contains, that is by Card.equals.
            List<Card> cardsToDelete = oldCards.stream()
                    .filter(card -> !updatedCards.contains(card))
                    .collect(Collectors.toList());
            for (Card card : cardsToDelete) {
                if (TextUtil.nonBlank(card.getCirUid())) {
                    try {
                        // The token is searched through the person's jobs; requireNonNull turns a
                        // missing token into an exception that the catch below logs, so one failed
                        // deletion does not stop the rest or the update.
                        MiscUtil.Pair<EntityReference<Organization>, String> cirTokenAndOrg =
                                Objects.requireNonNull(CirHelper.findAuthTokenByPersonJobs(CirHelper.getSettings(),
                                        personCtr.toReference()));
                        CirHelper.deleteCard(card, CirHelper.getSettings(), cirTokenAndOrg.getSecond());
                    } catch (Exception e) {
                        log.error("Unable to delete card", e);
                    }
                }
            }
        }

        // The list is cleared and refilled instead of reassigned, so the entity keeps the same
        // list instance.
        personCtr.getEntity().getCards().clear();
        personCtr.getEntity().getCards().addAll(updatedCards);
    }

    /**
     * Seven communication types count as phone-like; a null type is not among them and is handled
     * as non-phone.
     */
    private static boolean isPhoneCommunicationType(CommunicationType communicationType) {
        return EnumSet.of(CommunicationType.HOME_PHONE, CommunicationType.WORK_PHONE, CommunicationType.MOBILE,
                CommunicationType.FAX, CommunicationType.CELL, CommunicationType.AGENCY, CommunicationType.HOTEL)
                .contains(communicationType);
    }

    /**
     * Builds a (number, birthday-at-midnight) pair for every remaining request passport and lets
     * ProfileHelper compare them with stored profiles; returns true only if any message it
     * produced is an error, and adds all its messages to the given list.
     */
    private static boolean hasDuplicatePassports(EntityReference<Person> person, ExtApiV2RestPerson restPerson,
                                                 List<Message> messages) {
        List<MiscUtil.Pair<String, Date>> passports = new ArrayList<>();
        for (ExtApiV2Passport passport : restPerson.getPassports()) {
            String passportNumber = passport.getNumber();
            Date birthday = passport.getBirthDate() != null
                    ? passport.getBirthDate().toDateTimeAtStartOfDay().toDate() : null;
            passports.add(new MiscUtil.Pair<>(passportNumber, birthday));
        }
        messages.addAll(ProfileHelper.checkDuplicatePassports(person, passports));
        return MessagesHelper.hasErrorMessage(messages);
    }

    /**
     * Each failed check adds its own warning to the request's validation context, so one passport
     * can collect several messages; any failure marks the passport for removal.
     */
    private static void validatePassports(ExtApiV2RestPerson restPerson) {
        List<ExtApiV2PersonPassport> passportsToRemove = new ArrayList<>();
        for (ExtApiV2PersonPassport passport : restPerson.getPassports()) {
            String passportNumber = passport.getNumber();
            boolean remove = false;
            // Passport numbers are put into every message text, even when the number itself is
            // blank.
            if (passport.getType() == null) {
                restPerson.getValidationContext().getPassportsValidationMessages().add(
                        createMessage("typeMissing",
                                L10nResourcesManager.getStr("ExtApiV2_missingPassportType", passportNumber)));
                remove = true;
            }
            // A name counts as present if any of the generic, Cyrillic or Latin variants is
            // non-blank.
            if (TextUtil.isBlank(passport.getLastName()) && TextUtil.isBlank(passport.getLastNameCyrillic())
                    && TextUtil.isBlank(passport.getLastNameLatin())) {
                restPerson.getValidationContext().getPassportsValidationMessages().add(
                        createMessage("lastNameMissing",
                                L10nResourcesManager.getStr("ExtApiV2_missingPassportLastName", passportNumber)));
                remove = true;
            }
            if (TextUtil.isBlank(passport.getFirstName()) && TextUtil.isBlank(passport.getFirstNameCyrillic())
                    && TextUtil.isBlank(passport.getFirstNameLatin())) {
                restPerson.getValidationContext().getPassportsValidationMessages().add(
                        createMessage("firstNameMissing",
                                L10nResourcesManager.getStr("ExtApiV2_missingPassportFirstName", passportNumber)));
                remove = true;
            }
            if (passport.getGender() == null) {
                restPerson.getValidationContext().getPassportsValidationMessages().add(
                        createMessage("genderMissing",
                                L10nResourcesManager.getStr("ExtApiV2_missingPassportGender", passportNumber)));
                remove = true;
            }
            if (passport.getBirthDate() == null) {
                restPerson.getValidationContext().getPassportsValidationMessages().add(
                        createMessage("birthDateMissing",
                                L10nResourcesManager.getStr("ExtApiV2_missingPassportBirthDate", passportNumber)));
                remove = true;
            }
            if (passport.getCitizenship() == null) {
                restPerson.getValidationContext().getPassportsValidationMessages().add(
                        createMessage("citizenshipMissing",
                                L10nResourcesManager.getStr("ExtApiV2_missingPassportCitizenship", passportNumber)));
                remove = true;
            }
            if (TextUtil.isBlank(passport.getNumber())) {
                restPerson.getValidationContext().getPassportsValidationMessages().add(
                        createMessage("numberMissing",
                                L10nResourcesManager.getStr("ExtApiV2_missingPassportNumber", passportNumber)));
                remove = true;
            }
            // An expiry date is required only for FOREIGN passports; other types may omit it.
            if (passport.getType() == PassportType.FOREIGN && passport.getExpiredDate() == null) {
                restPerson.getValidationContext().getPassportsValidationMessages().add(
                        createMessage("expiredDateMissing",
                                L10nResourcesManager.getStr("ExtApiV2_missingPassportExpiredDate", passportNumber)));
                remove = true;
            }
            if (remove) {
                passportsToRemove.add(passport);
            }
        }
        // Removal happens after the loop, since removing during the for-each iteration would break
        // it; passports that failed validation are then neither checked for duplicates nor stored.
        restPerson.getPassports().removeAll(passportsToRemove);
    }

    /**
     * Wraps a code and text as an InformationMessage whose severity is always WARNING, so these
     * validation messages never count as errors.
     */
    private static InformationMessage createMessage(String code, String text) {
        return new InformationMessage() {
            @Override
            public Severity getSeverity() {
                return Severity.WARNING;
            }

            @Override
            public String getCode() {
                return code;
            }

            @Override
            public String getText() {
                return text;
            }
        };
    }
}
