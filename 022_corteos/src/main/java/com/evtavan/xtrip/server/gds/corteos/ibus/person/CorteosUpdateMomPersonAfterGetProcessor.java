/*
 * Copies a person record fetched from Corteos, held in the message context, onto the matching
 * local Person entity and its Corteos profile data. The main method first settles the update
 * status and the organization link, moving employments when Corteos reports a different
 * organization. It then overwrites names, birthday and gender, and merges four child collections:
 * passports, the three kinds of bonus card, contacts and cost codes. Documents, mile cards and
 * contacts each use one scheme: match by the stored Corteos component id, then by number or
 * address, else create, binding each local element to the Corteos id for this profile. Cost codes
 * use the organization resolved earlier in the method, so that step must come last.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.corteos.CorteosComponentData;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonData;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.corteos.CorteosUpdateStatus;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.dict.HotelsBrandReference;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import ru.corteos.ArrayOfOrchestratedPersonContact;
import ru.corteos.ArrayOfOrchestratedPersonDocument;
import ru.corteos.ArrayOfOrchestratedPersonMetaCode;
import ru.corteos.ArrayOfOrchestratedPersonMileCard;
import ru.corteos.OrchestratedPersonAccount;
import ru.corteos.OrchestratedPersonContact;
import ru.corteos.OrchestratedPersonContainer;
import ru.corteos.OrchestratedPersonDocument;
import ru.corteos.OrchestratedPersonMetaCode;
import ru.corteos.OrchestratedPersonMileCard;

/**
 * Stateless processor; all data comes from and goes back through the MessageContext entities, so
 * one instance can handle successive messages.
 */
public class CorteosUpdateMomPersonAfterGetProcessor extends BaseProcessor {
    /**
     * Reads the Corteos id, the Corteos container, the local person and its current organization
     * from the context and mutates the person in place; the organization container is replaced
     * locally if Corteos reports a different one.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        int personId = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID);
        OrchestratedPersonContainer corteosPerson = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS);
        EntityContainer<Person> personContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        EntityContainer<Organization> organizationContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION);
        Person person = personContainer.getEntity();
        CorteosPersonData corteosSettings = person.getCorteosSettings();
        // Status and both timestamps are set before any field is merged, using one Date instance
        // so the last update and last attempt dates are equal.
        corteosSettings.setUpdateStatus(CorteosUpdateStatus.OK);
        Date now = new Date();
        corteosSettings.setLastUpdateDate(now);
        corteosSettings.setLastUpdateAttemptDate(now);

        // Looks up the profile data bound to this Corteos id; null means the person has no profile
        // for it yet.
        CorteosPersonProfileData corteosProfileData = CorteosPersonHelper.getCorteosProfileData(person, personId);
        if (corteosProfileData != null) {
            // The incoming int is boxed so equals can compare it with a stored id that may be
            // null; a null stored id never equals, so for example stored null and incoming 15
            // takes the changeOrganization path.
            if (!Integer.valueOf(corteosPerson.getIdOrganization()).equals(corteosProfileData.getCorteosOrganizationId())) {
                organizationContainer = changeOrganization(person, corteosProfileData, corteosPerson.getIdOrganization());
            }
        } else {
            // An unlinked person gets profile data under the organization from the context, then
            // the Corteos id is stored on it.
            corteosProfileData = CorteosPersonHelper.getOrCreateCorteosProfileData(person, organizationContainer.getEntity());
            corteosProfileData.setCorteosId(personId);
        }
        // Whichever branch ran, the container used for cost codes must belong to the Corteos
        // organization; if the context organization's Corteos id differs, it is looked up by that
        // id and resolved again.
        if (!Integer.valueOf(corteosPerson.getIdOrganization()).equals(organizationContainer.getEntity().getCorteosSettings().getCorteosId())) {
            organizationContainer = EntityStorage.get().resolve(CorteosHelper.findOrganizationByCorteosId(corteosPerson.getIdOrganization()));
        }

        // Without an account block, all three account fields are cleared, so account data removed
        // in Corteos disappears locally too.
        OrchestratedPersonAccount corteosAccount = corteosPerson.getAccount();
        if (corteosAccount != null) {
            if (TextUtil.nonBlank(corteosAccount.getIdClient())) {
                // The client id arrives as text and is parsed with Integer.valueOf, so a
                // non-numeric value throws NumberFormatException and stops the update.
                corteosProfileData.setAccountId(Integer.valueOf(corteosAccount.getIdClient()));
            } else {
                corteosProfileData.setAccountId(null);
            }
            corteosProfileData.setRoleId(corteosAccount.getIdRole());
            corteosProfileData.setBlocked(corteosAccount.isIsBlocked());
        } else {
            corteosProfileData.setAccountId(null);
            corteosProfileData.setRoleId(null);
            corteosProfileData.setBlocked(null);
        }
        // Cyrillic values go into the Russian locale slot and Latin values into the English slot
        // of the same localized name, one call per name part.
        setRussianValue(person.getFirstName(), corteosPerson.getFirstName());
        setRussianValue(person.getLastName(), corteosPerson.getLastName());
        setRussianValue(person.getMiddleName(), corteosPerson.getMiddleName());
        setLatinValue(person.getFirstName(), corteosPerson.getFirstNameLatin());
        setLatinValue(person.getLastName(), corteosPerson.getLastNameLatin());
        setLatinValue(person.getMiddleName(), corteosPerson.getMiddleNameLatin());
        // The birth date is passed through CorteosPersonHelper.adjustTime on the Corteos object
        // before toDate; with no birth date the stored birthday is kept.
        if (corteosPerson.getBirthDate() != null) {
            CorteosPersonHelper.adjustTime(corteosPerson);
            person.setBirthday(corteosPerson.getBirthDate().toDate());
        }
        // Gender is always overwritten from the boolean flag: false gives FEMALE.
        person.setGender(corteosPerson.isMale() ? Gender.MALE : Gender.FEMALE);

        // Documents and mile cards also take the Corteos container, because passports and cards
        // copy names, gender and birth date from it.
        updateDocuments(corteosPerson.getDocuments(), person, personId, corteosPerson);
        updateMileCards(corteosPerson.getMileCards(), person, personId, corteosPerson);
        updateContacts(corteosPerson.getContacts(), person, personId);
        updateMetaCodes(corteosPerson.getMetaCodes(), person, organizationContainer);
    }

    /**
     * Moves the person to the organization with the given Corteos id and returns its container, or
     * throws Xeption when no such organization resolves. The stored organization id is updated
     * first. When the person already has an employment there that MiscUtil.isBetween reports as
     * current, the employments are left unchanged. Otherwise the first open employment in the old
     * organization is closed today, and the first employment in the new organization is reopened
     * or a new one is created.
     */
    private EntityContainer<Organization> changeOrganization(Person person, CorteosPersonProfileData corteosProfileData, int organizationId) {
        // The old organization reference is only looked up when an id was stored; null leads
        // getEmployments to an empty list, so nothing is closed.
        EntityReference<Organization> oldOrganizationReference = corteosProfileData.getCorteosOrganizationId() == null
                ? null
                : CorteosHelper.findOrganizationByCorteosId(corteosProfileData.getCorteosOrganizationId());
        EntityContainer<Organization> newOrganizationContainer = EntityStorage.get().resolve(CorteosHelper.findOrganizationByCorteosId(organizationId));
        if (newOrganizationContainer == null) {
            throw Xeption.forDeveloper(String.format("New organization by Corteos ID %s is not found", organizationId));
        }
        corteosProfileData.setCorteosOrganizationId(organizationId);

        List<PersonEmployment> oldOrganizationEmployments = getEmployments(person, oldOrganizationReference);
        List<PersonEmployment> newOrganizationEmployments = getEmployments(person, newOrganizationContainer.toReference());

        if (newOrganizationEmployments.stream().anyMatch(employment -> MiscUtil.isBetween(employment.getOpened(), employment.getClosed(), new Date()))) {
            // Remains current employment
            return newOrganizationContainer;
        }

        // Only the first old employment without a closing date is closed, with the time cleared so
        // the closing falls on today's date.
        PersonEmployment closedOldEmployment = null;
        for (PersonEmployment oldOrganizationEmployment : oldOrganizationEmployments) {
            if (oldOrganizationEmployment.getClosed() == null) {
                oldOrganizationEmployment.setClosed(MiscUtil.clearTime(new Date()));
                closedOldEmployment = oldOrganizationEmployment;
                break;
            }
        }

        // getEmployments sorts candidates, so element 0 is the first for which isBetween(null,
        // closed, now) holds, if any; clearing its closing date makes it open-ended.
        if (!newOrganizationEmployments.isEmpty()) {
            // Reopen the first existing employment in the new organization
            newOrganizationEmployments.get(0).setClosed(null);
        } else {
            // The new employment starts on the day the old one was closed and inherits its main
            // flag; with no closed old employment neither is copied.
            PersonEmployment newOrganizationEmployment = new PersonEmployment();
            newOrganizationEmployment.setOrganization(newOrganizationContainer.toReference());
            if (closedOldEmployment != null) {
                newOrganizationEmployment.setOpened(closedOldEmployment.getClosed());
                newOrganizationEmployment.setMainEmployment(closedOldEmployment.isMainEmployment());
            }
            // Every existing employment is marked non-main before the new one is added, so at most
            // one main employment results from this path.
            if (newOrganizationEmployment.isMainEmployment()) {
                // The new employment becomes the only main one
                person.getEmployments().forEach(emp -> emp.setMainEmployment(false));
            }
            person.getEmployments().add(newOrganizationEmployment);
        }
        return newOrganizationContainer;
    }

    /**
     * Returns the person's employments with the given organization, or an empty immutable list for
     * a null reference. The sort key is the negated isBetween(null, closed, now); Boolean orders
     * false before true, so employments for which isBetween holds come first, and the stable sort
     * keeps list order within each group.
     */
    private List<PersonEmployment> getEmployments(Person person, EntityReference<Organization> organization) {
        if (organization == null) {
            return Collections.emptyList();
        }
        return person.getEmployments().stream()
                .filter(employment -> organization.equals(employment.getOrganization()))
                .sorted(Comparator.comparing(employment -> !MiscUtil.isBetween(null, employment.getClosed(), new Date())))
                .collect(Collectors.toList());
    }

    /**
     * Drops every key that normalizes to the Russian locale, so variant spellings of it leave no
     * stale entry, then stores the trimmed value under RU_LOCALE; a blank value stores null under
     * the key, and "  Ivan " becomes "Ivan".
     */
    private void setRussianValue(L10nString l10nString, String value) {
        l10nString.getValues().keySet().removeIf(locale ->
                LocaleHelper.RU_LOCALE.equals(LocaleUtil.createNormalizedLocale(locale))
        );
        l10nString.getValues().put(LocaleHelper.RU_LOCALE, TextUtil.isBlank(value) ? null : value.trim());
    }

    /**
     * Same as setRussianValue for the English slot: every key that normalizes to English is
     * removed before Locale.ENGLISH gets the trimmed value or null.
     */
    private void setLatinValue(L10nString l10nString, String value) {
        l10nString.getValues().keySet().removeIf(locale ->
                Locale.ENGLISH.equals(LocaleUtil.createNormalizedLocale(locale))
        );
        l10nString.getValues().put(Locale.ENGLISH, TextUtil.isBlank(value) ? null : value.trim());
    }

    /**
     * Merges Corteos documents into the person's passports through wrappers. wrappers holds the
     * final result, including new entries; wrappersCopy holds only unmatched existing passports
     * and shrinks as each is matched, so two Corteos documents never claim the same passport.
     */
    private void updateDocuments(ArrayOfOrchestratedPersonDocument documents, Person person, int personId, OrchestratedPersonContainer corteosPerson) throws ParseException {
        // A null array or null inner list counts as no documents, so the loop is skipped and only
        // the removal step runs.
        List<OrchestratedPersonDocument> corteosDocuments = documents != null && documents.getOrchestratedPersonDocumentList() != null ? documents.getOrchestratedPersonDocumentList() : Collections.emptyList();
        List<CorteosPersonPassportWrapper> wrappers = CorteosPersonPassportWrapper.wrapCorteos(person.getPassports());
        List<CorteosPersonPassportWrapper> wrappersCopy = new ArrayList<>(wrappers);
        for (OrchestratedPersonDocument corteosDocument : corteosDocuments) {
            // First match is by the Corteos component id stored for this profile; the number match
            // below is only a fallback.
            CorteosPersonPassportWrapper momPassport = CorteosPersonHelper.findMomElement(personId, wrappersCopy, corteosDocument.getIdDocument(), CorteosPersonPassportWrapper::getCorteosSettings);
            if (momPassport == null && TextUtil.nonBlank(corteosDocument.getNumber())) {
                // Try to find a document with the same number
                momPassport = wrappersCopy.stream()
                        .filter(passport -> TextUtil.isSame(passport.getNumber(), corteosDocument.getNumber(), true))
                        .findFirst()
                        .orElse(null);
                if (momPassport != null) {
                    // If we found one, we will bind it to the Corteos document
                    CorteosComponentData componentData = new CorteosComponentData();
                    componentData.setProfileId(personId);
                    componentData.setComponentId(corteosDocument.getIdDocument());
                    // The binding is added to any existing settings, so a passport can carry
                    // entries for several profiles.
                    momPassport.getCorteosSettings().add(componentData);
                }
            }
            if (momPassport == null) {
                momPassport = new CorteosPersonPassportWrapper();
                CorteosComponentData componentData = new CorteosComponentData();
                componentData.setProfileId(personId);
                componentData.setComponentId(corteosDocument.getIdDocument());
                momPassport.getCorteosSettings().add(componentData);
                // New wrappers go into wrappers only, not wrappersCopy, so a later document in the
                // same batch cannot match them.
                wrappers.add(momPassport);
            } else {
                // Already matched, exclude it from further lookups
                wrappersCopy.remove(momPassport);
            }
            DictionaryReference<Country> citizenship = CorteosIbusHelper.getCountry(corteosDocument.getCountryAlpha2Code());
            if (citizenship != null) {
                // Origin country follows citizenship only when it was unset, or when citizenship
                // changes and origin equalled the old citizenship (&& binds before ||). Origin RU,
                // citizenship RU, incoming KZ gives origin KZ; origin US, citizenship RU, incoming
                // KZ keeps US.
                if (momPassport.getOriginCountry() == null ||
                        !citizenship.equals(momPassport.getCitizenship()) && momPassport.getOriginCountry().equals(momPassport.getCitizenship())) {
                    momPassport.setOriginCountry(citizenship);
                }
                momPassport.setCitizenship(citizenship);
            }
            // The type is parsed against the citizenship just set; a null result keeps the
            // existing type.
            PassportType documentType = CorteosIbusHelper.parseDocumentType(corteosDocument.getDocumentType(), momPassport.getCitizenship());
            if (documentType != null) {
                momPassport.setType(documentType);
            }
            // A blank number or a null parsed validity date leaves the stored value unchanged
            // rather than clearing it.
            if (TextUtil.nonBlank(corteosDocument.getNumber())) {
                momPassport.setNumber(corteosDocument.getNumber());
            }
            Date validityDate = CorteosPersonHelper.parseValidityDate(corteosDocument.getValidityDate());
            if (validityDate != null) {
                momPassport.setExpired(validityDate);
            }
            // Extension names, when any is non-blank, win over the person's names. Each field goes
            // to the Cyrillic or Latin setter by whether it holds a Cyrillic letter; a blank field
            // holds none, so it is written to the Latin setter.
            if (corteosDocument.getExtensionData() != null &&
                    (TextUtil.nonBlank(corteosDocument.getExtensionData().getFirstName()) ||
                    TextUtil.nonBlank(corteosDocument.getExtensionData().getMiddleName()) ||
                    TextUtil.nonBlank(corteosDocument.getExtensionData().getLastName()))) {
                if (TextUtil.containsCyrillicLetter(corteosDocument.getExtensionData().getFirstName())) {
                    momPassport.setFirstNameCyrillic(corteosDocument.getExtensionData().getFirstName());
                } else {
                    momPassport.setFirstNameLatin(corteosDocument.getExtensionData().getFirstName());
                }
                if (TextUtil.containsCyrillicLetter(corteosDocument.getExtensionData().getMiddleName())) {
                    momPassport.setMiddleNameCyrillic(corteosDocument.getExtensionData().getMiddleName());
                } else {
                    momPassport.setMiddleNameLatin(corteosDocument.getExtensionData().getMiddleName());
                }
                if (TextUtil.containsCyrillicLetter(corteosDocument.getExtensionData().getLastName())) {
                    momPassport.setLastNameCyrillic(corteosDocument.getExtensionData().getLastName());
                } else {
                    momPassport.setLastNameLatin(corteosDocument.getExtensionData().getLastName());
                }
            } else if (momPassport.getType() == PassportType.INTERNAL || (momPassport.getType() == PassportType.BIRTHDAY_NOTIFICATION && DictHelper.getRuRef().equals(momPassport.getCitizenship()))) {
                // Internal documents and Russian birth certificates take the Cyrillic name of the person
                momPassport.setFirstNameCyrillic(corteosPerson.getFirstName());
                momPassport.setLastNameCyrillic(corteosPerson.getLastName());
                momPassport.setMiddleNameCyrillic(corteosPerson.getMiddleName());
            } else {
                momPassport.setFirstNameLatin(corteosPerson.getFirstNameLatin());
                momPassport.setLastNameLatin(corteosPerson.getLastNameLatin());
                momPassport.setMiddleNameLatin(corteosPerson.getMiddleNameLatin());
            }
            if (momPassport.getGender() == null) {
                // This data could be absent in the document passport
                momPassport.setGender(corteosPerson.isMale() ? Gender.MALE : Gender.FEMALE);
            }
            if (momPassport.getBirthday() == null) {
                // This data could be absent in the document passport
                momPassport.setBirthday(corteosPerson.getBirthDate() != null ? corteosPerson.getBirthDate().toDate() : null);
            }
        }

        // The person's id, the full wrapper list and the incoming documents go to
        // CorteosPersonHelper.removeMomElementsNotCame, keyed by each document's id.
        CorteosPersonHelper.removeMomElementsNotCame(personId, wrappers, corteosDocuments, CorteosPersonPassportWrapper::getCorteosSettings, OrchestratedPersonDocument::getIdDocument);

        // The passport list is rebuilt from the wrappers: matched or kept passports in their
        // order, then those created in this call.
        person.getPassports().clear();
        wrappers.forEach(w -> w.unwrap(person.getPassports()));
    }

    /**
     * Splits incoming mile cards into air, rail and hotel and merges each group into its own list
     * on the person, using the same id-then-number matching as documents. Each group has its own
     * shrinking copy, so matching never crosses categories.
     */
    private void updateMileCards(ArrayOfOrchestratedPersonMileCard mileCards, Person person, int personId, OrchestratedPersonContainer corteosPerson) {
        List<OrchestratedPersonMileCard> corteosMileCards = mileCards != null && mileCards.getOrchestratedPersonMileCardList() != null ? mileCards.getOrchestratedPersonMileCardList() : Collections.emptyList();
        List<AirlineBonusCard> airBonusCardsCopy = new ArrayList<>(person.getAirlineBonusCards());
        List<RailwayBonusCard> railBonusCardsCopy = new ArrayList<>(person.getRailwayBonusCards());
        List<HotelBonusCard> hotelBonusCardsCopy = new ArrayList<>(person.getHotelBonusCards());

        // Air cards have a provider of exactly two uppercase letters or digits, such as "SU"; a
        // null provider is never air.
        List<OrchestratedPersonMileCard> airCorteosMileCards = corteosMileCards.stream()
                .filter(card -> card.getProvider() != null && card.getProvider().matches("[A-Z0-9]{2}"))
                .collect(Collectors.toList());
        // Rail cards have one of three exact provider codes; none is two characters long, so no
        // card is both air and rail.
        List<OrchestratedPersonMileCard> railCorteosMileCards = corteosMileCards.stream()
                .filter(card -> "RzhdB".equals(card.getProvider())
                || "RzhdU".equals(card.getProvider())
                || "RzhdSU".equals(card.getProvider()))
                .collect(Collectors.toList());
        // Hotel cards are whatever remains after removing the air and rail cards, including cards
        // with a null or unrecognised provider.
        List<OrchestratedPersonMileCard> hotelCorteosMileCards = new ArrayList<>(corteosMileCards);
        hotelCorteosMileCards.removeAll(airCorteosMileCards);
        hotelCorteosMileCards.removeAll(railCorteosMileCards);

        for (OrchestratedPersonMileCard airCorteosMileCard : airCorteosMileCards) {
            AirlineBonusCard momBonusCard = CorteosPersonHelper.findMomElement(personId, airBonusCardsCopy, airCorteosMileCard.getIdMileCard(), AirlineBonusCard::getCorteosSettings);
            if (momBonusCard == null && TextUtil.nonBlank(airCorteosMileCard.getNumber())) {
                // Try to find a mile card with the same number
                momBonusCard = airBonusCardsCopy.stream()
                        .filter(card -> TextUtil.isSame(card.getNumber(), airCorteosMileCard.getNumber(), true))
                        .findFirst()
                        .orElse(null);
                if (momBonusCard != null) {
                    // If we found one, we will bind it to the Corteos mile card
                    CorteosComponentData componentData = new CorteosComponentData();
                    componentData.setProfileId(personId);
                    componentData.setComponentId(airCorteosMileCard.getIdMileCard());
                    momBonusCard.getCorteosSettings().add(componentData);
                }
            }
            if (momBonusCard == null) {
                momBonusCard = new AirlineBonusCard();
                CorteosComponentData componentData = new CorteosComponentData();
                componentData.setProfileId(personId);
                componentData.setComponentId(airCorteosMileCard.getIdMileCard());
                momBonusCard.getCorteosSettings().add(componentData);
                person.getAirlineBonusCards().add(momBonusCard);
            } else {
                // Already matched, exclude it from further lookups
                airBonusCardsCopy.remove(momBonusCard);
            }
            // The name on the card is filled only when it is blank; the Latin first and last names
            // are joined with a space, and a missing part is left out.
            if (TextUtil.isBlank(momBonusCard.getNameOnCard())) {
                // We fill name on the bonus card if it is empty with latin name from Corteos
                String nameFromSettings = (TextUtil.nonNullStr(corteosPerson.getFirstNameLatin()) + " " + TextUtil.nonNullStr(corteosPerson.getLastNameLatin())).trim();
                momBonusCard.setNameOnCard(nameFromSettings);
            }
            if (TextUtil.nonBlank(airCorteosMileCard.getNumber())) {
                momBonusCard.setNumber(airCorteosMileCard.getNumber());
            }
            // The provider is non-blank for every air card because it matched the two-character
            // pattern, so the fallback always yields an airline reference and setAirline always
            // runs.
            DictionaryReference<Airline> airline = CorteosIbusHelper.getAirline(airCorteosMileCard.getProvider(), null);
            if (airline == null && TextUtil.nonBlank(airCorteosMileCard.getProvider())) {
                airline = new AirlineReference(airCorteosMileCard.getProvider());
            }
            if (airline != null) {
                momBonusCard.setAirline(airline);
            }
        }

        for (OrchestratedPersonMileCard hotelCorteosMileCard : hotelCorteosMileCards) {
            HotelBonusCard momBonusCard = CorteosPersonHelper.findMomElement(personId, hotelBonusCardsCopy, hotelCorteosMileCard.getIdMileCard(), HotelBonusCard::getCorteosSettings);
            if (momBonusCard == null && TextUtil.nonBlank(hotelCorteosMileCard.getNumber())) {
                // Try to find a mile card with the same number
                momBonusCard = hotelBonusCardsCopy.stream()
                        .filter(card -> TextUtil.isSame(card.getNumber(), hotelCorteosMileCard.getNumber(), true))
                        .findFirst()
                        .orElse(null);
                if (momBonusCard != null) {
                    // If we found one, we will bind it to the Corteos mile card
                    CorteosComponentData componentData = new CorteosComponentData();
                    componentData.setProfileId(personId);
                    componentData.setComponentId(hotelCorteosMileCard.getIdMileCard());
                    momBonusCard.getCorteosSettings().add(componentData);
                }
            }
            if (momBonusCard == null) {
                momBonusCard = new HotelBonusCard();
                CorteosComponentData componentData = new CorteosComponentData();
                componentData.setProfileId(personId);
                componentData.setComponentId(hotelCorteosMileCard.getIdMileCard());
                momBonusCard.getCorteosSettings().add(componentData);
                person.getHotelBonusCards().add(momBonusCard);
            } else {
                // Already matched, exclude it from further lookups
                hotelBonusCardsCopy.remove(momBonusCard);
            }
            if (TextUtil.nonBlank(hotelCorteosMileCard.getNumber())) {
                momBonusCard.setNumber(hotelCorteosMileCard.getNumber());
            }
            // The brand reference is built straight from the provider text, even when it is null,
            // and always replaces the stored brand.
            DictionaryReference<HotelsBrand> hotelsBrand = new HotelsBrandReference(hotelCorteosMileCard.getProvider());
            momBonusCard.setHotelBrand(hotelsBrand);
        }

        for (OrchestratedPersonMileCard railCorteosMileCard : railCorteosMileCards) {
            RailwayBonusCard momBonusCard = CorteosPersonHelper.findMomElement(personId, railBonusCardsCopy, railCorteosMileCard.getIdMileCard(), RailwayBonusCard::getCorteosSettings);
            if (momBonusCard == null && TextUtil.nonBlank(railCorteosMileCard.getNumber())) {
                // Try to find a mile card with the same number
                momBonusCard = railBonusCardsCopy.stream()
                        .filter(card -> TextUtil.isSame(card.getNumber(), railCorteosMileCard.getNumber(), true))
                        .findFirst()
                        .orElse(null);
                if (momBonusCard != null) {
                    // If we found one, we will bind it to the Corteos mile card
                    CorteosComponentData componentData = new CorteosComponentData();
                    componentData.setProfileId(personId);
                    componentData.setComponentId(railCorteosMileCard.getIdMileCard());
                    momBonusCard.getCorteosSettings().add(componentData);
                }
            }
            if (momBonusCard == null) {
                momBonusCard = new RailwayBonusCard();
                CorteosComponentData componentData = new CorteosComponentData();
                componentData.setProfileId(personId);
                componentData.setComponentId(railCorteosMileCard.getIdMileCard());
                momBonusCard.getCorteosSettings().add(componentData);
                person.getRailwayBonusCards().add(momBonusCard);
            } else {
                // Already matched, exclude it from further lookups
                railBonusCardsCopy.remove(momBonusCard);
            }
            if (TextUtil.nonBlank(railCorteosMileCard.getNumber())) {
                momBonusCard.setNumber(railCorteosMileCard.getNumber());
            }
            // Every rail card gets the same carrier code, whichever of the three providers it came
            // from.
            momBonusCard.setRailwayCarrierCode("РЖД");
        }

        // Each removal pass gets only its own category's incoming cards, so an incoming card of
        // one kind cannot keep a local card of another kind.
        CorteosPersonHelper.removeMomElementsNotCame(personId, person.getAirlineBonusCards(), airCorteosMileCards, AirlineBonusCard::getCorteosSettings, OrchestratedPersonMileCard::getIdMileCard);
        CorteosPersonHelper.removeMomElementsNotCame(personId, person.getHotelBonusCards(), hotelCorteosMileCards, HotelBonusCard::getCorteosSettings, OrchestratedPersonMileCard::getIdMileCard);
        CorteosPersonHelper.removeMomElementsNotCame(personId, person.getRailwayBonusCards(), railCorteosMileCards, RailwayBonusCard::getCorteosSettings, OrchestratedPersonMileCard::getIdMileCard);
    }

    /**
     * Merges Corteos contacts into the person's communications. Only "mobile" and "email" contacts
     * are merged; others are skipped in the loop. Matching uses the component id, then an equal
     * e-mail or phone number among still unmatched communications of any type.
     */
    private void updateContacts(ArrayOfOrchestratedPersonContact contacts, Person person, int personId) {
        List<OrchestratedPersonContact> corteosContacts = contacts != null && contacts.getOrchestratedPersonContactList() != null ? contacts.getOrchestratedPersonContactList() : Collections.emptyList();
        List<PersonCommunication> communicationsCopy = new ArrayList<>(person.getCommunications());
        for (OrchestratedPersonContact corteosContact : corteosContacts) {
            CommunicationType communicationType;
            if ("mobile".equals(corteosContact.getContactType())) {
                communicationType = CommunicationType.MOBILE;
            } else if ("email".equals(corteosContact.getContactType())) {
                communicationType = CommunicationType.EMAIL;
            } else {
                // Skip all other types of contact information
                continue;
            }

            PersonCommunication momCommunication = CorteosPersonHelper.findMomElement(personId, communicationsCopy, corteosContact.getIdContact(), PersonCommunication::getCorteosSettings);
            if (momCommunication == null && TextUtil.nonBlank(corteosContact.getContactContent())) {
                // Try to find a communication with the same e-mail or phone number
                momCommunication = communicationsCopy.stream()
                        .filter(communication -> communicationType == CommunicationType.EMAIL ? TextUtil.isSame(communication.getSense(), corteosContact.getContactContent(), true) : isSamePhone(communication, corteosContact.getContactContent()))
                        .findFirst()
                        .orElse(null);
                if (momCommunication != null) {
                    // If we found one, we will bind it to the Corteos contact
                    CorteosComponentData componentData = new CorteosComponentData();
                    componentData.setProfileId(personId);
                    componentData.setComponentId(corteosContact.getIdContact());
                    momCommunication.getCorteosSettings().add(componentData);
                }
            }
            if (momCommunication == null) {
                momCommunication = new PersonCommunication();
                CorteosComponentData componentData = new CorteosComponentData();
                componentData.setProfileId(personId);
                componentData.setComponentId(corteosContact.getIdContact());
                momCommunication.getCorteosSettings().add(componentData);
                person.getCommunications().add(momCommunication);
            } else {
                // Already matched, exclude it from further lookups
                communicationsCopy.remove(momCommunication);
            }
            // Only reachable if a new type is assigned above without a case here.
            switch (communicationType) {
                case MOBILE:
                    momCommunication.setType(CommunicationType.MOBILE);
                    if (TextUtil.nonBlank(corteosContact.getContactContent())) {
                        // The number is split into country code, city code and local part rather
                        // than stored as received.
                        splitAndFillMobilePhone(momCommunication, corteosContact.getContactContent());
                    }
                    break;
                case EMAIL:
                    momCommunication.setType(CommunicationType.EMAIL);
                    if (TextUtil.nonBlank(corteosContact.getContactContent())) {
                        momCommunication.setSense(corteosContact.getContactContent());
                    }
                    break;
                default:
                    throw new IllegalStateException("Unsupported type: " + communicationType);
            }
        }

        // The full incoming contact list, including skipped types, is passed to
        // removeMomElementsNotCame with their contact ids.
        CorteosPersonHelper.removeMomElementsNotCame(personId, person.getCommunications(), corteosContacts, PersonCommunication::getCorteosSettings, OrchestratedPersonContact::getIdContact);
    }

    /**
     * Rebuilds the person's cost codes for one organization from Corteos meta codes, keeping only
     * codes whose Corteos versions share at least one value with the organization's versions.
     */
    private void updateMetaCodes(ArrayOfOrchestratedPersonMetaCode metaCodes, Person person, EntityContainer<Organization> organization) {
        // Versions come from the organization's Corteos settings via
        // CorteosPersonHelper.getVersion; null results are dropped.
        List<Integer> corteosVersions = organization.getEntity().getCorteosSettings().getCorteosVersions().stream()
                .map(CorteosPersonHelper::getVersion)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        List<OrchestratedPersonMetaCode> corteosMetaCodes = metaCodes != null && metaCodes.getOrchestratedPersonMetaCodeList() != null ? metaCodes.getOrchestratedPersonMetaCodeList() : Collections.emptyList();
        List<PersonCostCode> costCodes = new ArrayList<>();
        for (OrchestratedPersonMetaCode corteosMetaCode : corteosMetaCodes) {
            // A meta code is skipped when its dictionary name or value is blank, its version list
            // is missing, or no version overlaps.
            if (TextUtil.isBlank(corteosMetaCode.getDictionaryName()) ||
                    TextUtil.isBlank(corteosMetaCode.getCodeValue()) ||
                    corteosMetaCode.getCorteosVersions() == null || corteosMetaCode.getCorteosVersions().getIntList() == null ||
                    !CollectionUtil.containAtLeastOneCommonElement(corteosMetaCode.getCorteosVersions().getIntList(), corteosVersions)) {
                continue;
            }
            List<CostCodeProperties> costCodePropertiesList = CorteosIbusHelper.getCostCodeProperties(organization.toReference(), corteosMetaCode.getCodeValue(), corteosMetaCode.getDictionaryName());
            // Codes with no matching cost code properties for this organization are skipped; with
            // several, the first one is used.
            if (costCodePropertiesList.isEmpty()) {
                continue;
            }
            CostCodeProperties costCodeProperties = costCodePropertiesList.get(0);
            PersonCostCode costCode = new PersonCostCode();
            costCode.setOrganization(organization.toReference());
            costCode.setValue(corteosMetaCode.getCodeValue());
            costCode.setCostCodeProperties(costCodeProperties);
            costCode.setLocalValue(corteosMetaCode.getCodeName());
            costCode.setEnglishValue(corteosMetaCode.getCodeNameEN());

            costCodes.add(costCode);
        }
        // We remove all existing cost codes for this organization and these property types and then we add new ones
        person.getCostCodes().removeIf(costCode -> organization.toReference().equals(costCode.getOrganization())
                && costCodes.stream().anyMatch(newCostCode -> newCostCode.getCostCodeProperties().equals(costCode.getCostCodeProperties())));
        person.getCostCodes().addAll(costCodes);
    }

    /**
     * Joins the stored country code, city code and local part, strips every non-digit, and
     * compares with the incoming digits. Country "7", city "912", local "123-45-67" gives
     * "79121234567", equal to incoming "+7 (912) 123-45-67".
     */
    private boolean isSamePhone(Communication communication, String phoneNumber) {
        String normalisedMomNumber = (TextUtil.nonNullStr(communication.getCountryCode()) + TextUtil.nonNullStr(communication.getCityCode()) + TextUtil.nonNullStr(communication.getSense()))
            .replaceAll("\\D", "");
        String normalisedCorteosNumber = normalizeCorteosNumber(phoneNumber);
        return TextUtil.isSame(normalisedMomNumber, normalisedCorteosNumber);
    }

    /**
     * Keeps digits only, so "+1 (555) 010" becomes "1555010"; null stays null.
     */
    private String normalizeCorteosNumber(String phoneNumber) {
        return phoneNumber == null ? null : phoneNumber.replaceAll("\\D", "");
    }

    /**
     * Splits an incoming phone into country, city and local parts on the communication. A number
     * equal by digits leaves the existing split untouched; one with no digits clears all three
     * parts.
     */
    private void splitAndFillMobilePhone(Communication communication, String phoneNumber) {
        if (isSamePhone(communication, phoneNumber)) {
            return;
        }
        String normalisedCorteosNumber = normalizeCorteosNumber(phoneNumber);
        if (TextUtil.isBlank(normalisedCorteosNumber)) {
            communication.setCountryCode(null);
            communication.setCityCode(null);
            communication.setSense(null);
            return;
        }
        // First we check if the phone number starts with the same country and city codes as the ones already set
        if (TextUtil.nonBlank(communication.getCountryCode()) || TextUtil.nonBlank(communication.getCityCode())) {
            String countryAndCityCodes = TextUtil.nonNullStr(communication.getCountryCode()) + TextUtil.nonNullStr(communication.getCityCode());
            if (normalisedCorteosNumber.startsWith(countryAndCityCodes)) {
                communication.setSense(normalisedCorteosNumber.length() > countryAndCityCodes.length() ? normalisedCorteosNumber.substring(countryAndCityCodes.length()) : null);
                return;
            }
        }
        // Numbers starting with "79" take "7" as country and the next three digits as city:
        // "79121234567" gives 7, 912, 1234567; "7912" gives city "912" and a null local part, and
        // "791" gives city "91".
        if (normalisedCorteosNumber.startsWith("79")) {
            // Russian mobile number
            communication.setCountryCode(normalisedCorteosNumber.substring(0, 1));
            communication.setCityCode(normalisedCorteosNumber.length() > 4 ? normalisedCorteosNumber.substring(1, 4) : normalisedCorteosNumber.substring(1));
            communication.setSense(normalisedCorteosNumber.length() > 4 ? normalisedCorteosNumber.substring(4) : null);
        } else {
            // Country phone codes from the dictionary, non-blank and de-duplicated, are sorted
            // longest first, so a longer code is tried before any shorter code it starts with.
            List<String> countryCodes = DictionaryCache.get().getAll(Country.class).values().stream()
                    .map(Country::getPhoneCode)
                    .filter(TextUtil::nonBlank)
                    .distinct()
                    .sorted(Comparator.<String>comparingInt(String::length).reversed())
                    .collect(Collectors.toList());
            for (String countryCode : countryCodes) {
                if (normalisedCorteosNumber.startsWith(countryCode)) {
                    // The city code is cleared because no city split is known for codes other than
                    // the "79" case.
                    communication.setCountryCode(countryCode);
                    communication.setCityCode(null);
                    communication.setSense(normalisedCorteosNumber.length() > countryCode.length() ? normalisedCorteosNumber.substring(countryCode.length()) : null);
                    return;
                }
            }
            // In other cases, we just set the phone number to the sense place without splitting
            communication.setCountryCode(null);
            communication.setCityCode(null);
            communication.setSense(normalisedCorteosNumber);
        }
    }
}
