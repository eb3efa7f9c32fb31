/*
 * Copies an internal Person profile into the external OrchestratedPersonContainer found in the
 * message context. The copied data covers names, birth date, gender, citizenship, documents,
 * loyalty cards, contacts, meta codes, the login account and personal travel policies. process
 * reads every input from MessageContext and may return early when a previous container exists;
 * otherwise it rebuilds each section through a convert method. Each convert method reuses an
 * existing component where CorteosPersonHelper.getComponent matches one, and builds a fresh list.
 * The uncheckedAccountEmails list is shared across runs: convertAccount fills it and takes its
 * head, and the retry branch in process consumes the following entries. Mappings from source
 * entities to produced components are written back to the context at the end.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import ru.corteos.ArrayOfInt;
import ru.corteos.ArrayOfOrchestratedPersonContact;
import ru.corteos.ArrayOfOrchestratedPersonDocument;
import ru.corteos.ArrayOfOrchestratedPersonMetaCode;
import ru.corteos.ArrayOfOrchestratedPersonMileCard;
import ru.corteos.ArrayOfOrchestratedPersonTravelPolicy;
import ru.corteos.ArrayOfTravelPolicy;
import ru.corteos.DocumentFIO;
import ru.corteos.OrchestratedPersonAccount;
import ru.corteos.OrchestratedPersonContact;
import ru.corteos.OrchestratedPersonContainer;
import ru.corteos.OrchestratedPersonDocument;
import ru.corteos.OrchestratedPersonMetaCode;
import ru.corteos.OrchestratedPersonMileCard;
import ru.corteos.OrchestratedPersonTravelPolicy;
import ru.corteos.ReserveTypeEnumeration;
import ru.corteos.TravelPolicy;

/**
 * Processor step that fills the external person container from the Person and Organization
 * containers held in the message context.
 */
public class CorteosUpdateCorteosPersonProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // May be null; it is passed to every getComponent lookup so that existing components can
        // be matched for this person.
        Integer personId = ctx.getObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID);
        EntityContainer<Person> personContainer
                = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        EntityContainer<Organization> organizationContainer
                = ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION);
        OrchestratedPersonContainer corteosPerson
                = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS);
        OrchestratedPersonContainer previousCorteosPerson
                = ctx.getObject(IbusCorteosContextKeys.PREVIOUS_PERSON_CORTEOS);
        List<String> uncheckedAccountEmails
                = ctx.getMandatoryObject(IbusCorteosContextKeys.UNCHECKED_ACCOUNT_EMAILS);
        Boolean noAccount = ctx.getObject(IbusCorteosContextKeys.NO_ACCOUNT);
        Integer assistantRoleId = ctx.getObject(IbusCorteosContextKeys.ASSISTANT_ROLE_ID);

        // A previous container means this processor has already run for the message, so nothing is
        // rebuilt. The earlier result is either republished without an account or retried with the
        // next candidate e-mail. If neither condition holds, the code falls through and rebuilds
        // from scratch.
        if(previousCorteosPerson!=null) {
            if(noAccount) {
                // Works on a copy, so the stored previous container keeps its account while the
                // published one has none.
                OrchestratedPersonContainer container = CorteosPersonHelper.copyCorteosPerson(previousCorteosPerson);
                container.setAccount(null);
                ctx.putObject(IbusCorteosContextKeys.PERSON_CORTEOS, container);
                return;
            }
            else if(!uncheckedAccountEmails.isEmpty()&&previousCorteosPerson.getAccount()!=null) {
                previousCorteosPerson.getAccount().setEmail(uncheckedAccountEmails.remove(0));
                ctx.putObject(IbusCorteosContextKeys.PERSON_CORTEOS, previousCorteosPerson);
                return;
            }
        }

        // Recording the container here is what makes a later run of this processor take one of the
        // early-return branches above.
        ctx.putObject(IbusCorteosContextKeys.PREVIOUS_PERSON_CORTEOS, corteosPerson);
        ArrayOfTravelPolicy policies = ctx.getObject(IbusCorteosContextKeys.TRAVEL_POLICIES);
        Boolean autoFillLatin = ctx.getMandatoryObject(IbusCorteosContextKeys.AUTO_FILL_LATIN);

        Person person = personContainer.getEntity();
        // Organization id and group come from the organization's own settings, not from the
        // person.
        corteosPerson.setIdOrganization(organizationContainer.getEntity().getCorteosSettings().getCorteosId());
        corteosPerson.setIdGroup(organizationContainer.getEntity().getCorteosSettings().getGroupId());
        // Cyrillic names use the non-strict lookup. For the Latin first and last name,
        // autoFillLatin is inverted into the strict flag, so true allows a non-strict lookup. The
        // Latin middle name is always looked up with autoFill false, that is strict.
        corteosPerson.setFirstName(getRussianValue(person.getFirstName()));
        corteosPerson.setLastName(getRussianValue(person.getLastName()));
        corteosPerson.setMiddleName(getRussianValue(person.getMiddleName()));
        corteosPerson.setFirstNameLatin(getLatinValue(person.getFirstName(), autoFillLatin));
        corteosPerson.setLastNameLatin(getLatinValue(person.getLastName(), autoFillLatin));
        corteosPerson.setMiddleNameLatin(getLatinValue(person.getMiddleName(), false));

        Date birthday = ProfileHelper.getPersonBirthday(person);
        // Converted to a Joda DateTime for the external model; a missing birthday stays null.
        corteosPerson.setBirthDate(birthday != null ? new DateTime(birthday) : null);
        // Any gender other than MALE, including null, is sent as not male.
        corteosPerson.setMale(person.getGender() == Gender.MALE);

        // Uses the first passport whose citizenship resolves to a non-blank alpha-2 code. With no
        // such passport, the citizenship of the Russian reference from DictHelper is used instead.
        String citizenshipCode = getCitizenshipCode(person.getPassports());
        if (TextUtil.nonBlank(citizenshipCode)) {
            corteosPerson.setCitizenshipAlpha2Code(citizenshipCode);
        } else {
            corteosPerson.setCitizenshipAlpha2Code(
                    CorteosIbusHelper.getAlpha2Code(DictHelper.getRuRef()));
        }

        // Keyed by the source entity and filled by the convert methods. They are published at the
        // end so later steps can link local records to the components produced here.
        Map<CorteosPersonPassportWrapper, OrchestratedPersonDocument> documentsMapping = new HashMap<>();
        Map<BaseEntity, OrchestratedPersonMileCard> mileCardsMapping = new HashMap<>();
        Map<PersonCommunication, OrchestratedPersonContact> contactsMapping = new HashMap<>();

        // Each section gets the container's current list so existing components (and their ids)
        // are reused; components not matched are left out of the rebuilt list.
        corteosPerson.setDocuments(convertDocuments(person, corteosPerson.getDocuments(),
                personId, documentsMapping));
        corteosPerson.setMileCards(convertMileCards(person.getAirlineBonusCards(), 
                person.getHotelBonusCards(), person.getRailwayBonusCards(), corteosPerson.getMileCards(),
                personId, mileCardsMapping));
        corteosPerson.setContacts(convertContacts(person.getCommunications(), corteosPerson.getContacts(),
                personId, contactsMapping));
        corteosPerson.setMetaCodes(convertMetaCodes(person.getCostCodes(),
                corteosPerson.getMetaCodes(), organizationContainer));
        // Role for a newly created account. A person flagged sapAssistant gets the organization's
        // assistant role if configured, otherwise the context assistant role, otherwise 1.
        // Everyone else gets 1.
        int roleId;
        try {
            if (BooleanUtil.nullAsFalse((Boolean) person.getValue("sapAssistant"))) {
                if (organizationContainer.getEntity().getCorteosSettings().getAssistantRoleId() != null) {
                    roleId = organizationContainer.getEntity().getCorteosSettings().getAssistantRoleId();
                } else {
                    roleId = assistantRoleId == null ? 1 : assistantRoleId;
                }
            } else {
                roleId = 1;
            }
        } catch (IllegalArgumentException e) {
            roleId = 1;
        }
        // May append to uncheckedAccountEmails and take its first entry; the remaining entries
        // feed the retry branch at the top of process.
        corteosPerson.setAccount(convertAccount(
                CorteosPersonHelper.getCorteosProfileData(person, organizationContainer.getEntity()),
                person.getCommunications(),
                person.getCorteosSettings().isNotCreateAccount(),
                corteosPerson.getAccount(), organizationContainer, uncheckedAccountEmails, roleId));

        // Needs TRAVEL_POLICIES from the context; when it is absent, the personal policies are
        // returned unchanged or empty.
        corteosPerson.setPersonalPolicies(convertPersonalPolicies(corteosPerson.getPersonalPolicies(),
                person, organizationContainer, policies));

        // Published only on a full rebuild; the early-return branches leave any earlier mappings
        // in place.
        ctx.putObject(IbusCorteosContextKeys.DOCUMENTS_MAPPING, documentsMapping);
        ctx.putObject(IbusCorteosContextKeys.MILE_CARDS_MAPPING, mileCardsMapping);
        ctx.putObject(IbusCorteosContextKeys.CONTACTS_MAPPING, contactsMapping);
    }

    /**
     * Non-strict Russian lookup, used for the Cyrillic name fields.
     */
    private String getRussianValue(L10nString l10nString) {
        return getRussianValue(l10nString, false);
    }

    /**
     * Returns null both for a null string and for one with no localized values, so empty names
     * reach the external model as null.
     */
    private String getRussianValue(L10nString l10nString, boolean strict) {
        if (l10nString != null && !l10nString.getValues().isEmpty()) {
            return L10nStringHelper.getValue(l10nString, LocaleHelper.RU_LOCALE, strict);
        }
        return null;
    }

    /**
     * autoFill is inverted into the helper's strict flag: autoFill true gives a non-strict lookup,
     * and false gives a strict one.
     */
    private String getLatinValue(L10nString l10nString, boolean autoFill) {
        if (l10nString != null && !l10nString.getValues().isEmpty()) {
            return L10nStringHelper.getValue(l10nString, Locale.ENGLISH, !autoFill);
        }
        return null;
    }

    /**
     * Passport order decides the result: passports without citizenship, or whose citizenship maps
     * to a blank code, are skipped, and the first usable code wins.
     */
    private String getCitizenshipCode(List<Passport> passports) {
        return passports.stream()
                .map(Passport::getCitizenship)
                .filter(Objects::nonNull)
                .map(CorteosIbusHelper::getAlpha2Code)
                .filter(TextUtil::nonBlank)
                .findFirst().orElse(null);
    }

    /**
     * Rebuilds the document list from the person's passports, reusing the existing document
     * matched by the passport's settings and personId. A passport is skipped when its type,
     * trimmed number or country code is blank. Passports without a computable expiration date, or
     * with one before today, are also skipped. Documents that match no passport drop out of the
     * result.
     */
    private ArrayOfOrchestratedPersonDocument convertDocuments(Person person,
                                                               ArrayOfOrchestratedPersonDocument originalDocuments,
                                                               Integer personId,
                                                               Map<CorteosPersonPassportWrapper, OrchestratedPersonDocument> documentsMapping) {
        List<OrchestratedPersonDocument> documents = new ArrayList<>();
        for (CorteosPersonPassportWrapper passport : CorteosPersonPassportWrapper.wrapCorteos(person.getPassports())) {
            // Looked up before the type check because getDocumentType takes the existing
            // document's type as input.
            OrchestratedPersonDocument document
                    = CorteosPersonHelper.getComponent(originalDocuments, ArrayOfOrchestratedPersonDocument::getOrchestratedPersonDocumentList,
                    OrchestratedPersonDocument::getIdDocument, passport.getCorteosSettings(), personId);
            if (document == null) {
                document = new OrchestratedPersonDocument();
            }

            String type = CorteosIbusHelper.getDocumentType(passport, document.getDocumentType());
            if (TextUtil.isBlank(type)) {
                continue;
            }
            String number = passport.getNumber() != null ? passport.getNumber().trim() : null;
            if (TextUtil.isBlank(number)) {
                continue;
            }
            String countryAlpha2Code = CorteosIbusHelper.getAlpha2Code(passport.getCitizenship());
            if (TextUtil.isBlank(countryAlpha2Code)) {
                continue;
            }
            // Validity is computed by ProfileSynchronizationUtil from the passport, not read
            // directly from a field.
            Date expirationDate =
                    ProfileSynchronizationUtil.calculateExpirationDocumentDate(passport);
            // Today is taken at midnight, so a passport expiring today is kept, one that expired
            // yesterday is skipped, and a null expiration is skipped as well.
            if (expirationDate != null && !MiscUtil.clearTime(new Date()).after(expirationDate)) {
                String validityDate = CorteosPersonHelper.formatValidityDate(passport);
                // Two passports giving the same type, number, country and validity would yield
                // duplicate documents, so the second one is dropped and is not put into the
                // mapping.
                if (documents.stream().anyMatch(d -> TextUtil.isSame(type, d.getDocumentType(), true)
                        && TextUtil.isSame(number, d.getNumber(), true)
                        && TextUtil.isSame(countryAlpha2Code, d.getCountryAlpha2Code(), true)
                        && TextUtil.isSame(validityDate, d.getValidityDate(), true))) {
                    continue;
                }
                document.setDocumentType(type);
                document.setNumber(number);
                document.setCountryAlpha2Code(countryAlpha2Code);
                document.setValidityDate(validityDate);
                // Names are checked after the core fields are set, so the extension data reflects
                // this passport.
                checkNames(person, passport, document);
                documents.add(document);
                documentsMapping.put(passport, document);
            }
        }
        ArrayOfOrchestratedPersonDocument result = new ArrayOfOrchestratedPersonDocument();
        result.setOrchestratedPersonDocumentList(documents);
        return result;
    }

    /**
     * Decides whether the document needs its own Latin names in DocumentFIO extension data. No
     * extra names are kept for internal passports, for birth notifications with Russian
     * citizenship, or when all three Latin names equal the person's strict Latin names. Otherwise
     * the passport's Latin names are copied in.
     */
    private void checkNames(Person person, CorteosPersonPassportWrapper passport, OrchestratedPersonDocument document) {
        if (passport.getType() == PassportType.INTERNAL
                || (passport.getType() == PassportType.BIRTHDAY_NOTIFICATION
                && DictHelper.getRuRef().equals(passport.getCitizenship()))
                || (TextUtil.isSame(getLatinValue(person.getFirstName(), false),
                passport.getFirstNameLatin(), true, true)
                && TextUtil.isSame(getLatinValue(person.getMiddleName(), false),
                passport.getMiddleNameLatin(), true, true)
                && TextUtil.isSame(getLatinValue(person.getLastName(), false),
                passport.getLastNameLatin(), true, true))) {
            // Clears any extension data left from an earlier sync so stale names are not sent.
            if (document.getExtensionData() != null) {
                document.setExtensionData(null);
            }
        } else {
            // Reuses existing extension data when present and overwrites all three names.
            if (document.getExtensionData() == null) {
                document.setExtensionData(new DocumentFIO());
            }
            document.getExtensionData().setFirstName(passport.getFirstNameLatin());
            document.getExtensionData().setMiddleName(passport.getMiddleNameLatin());
            document.getExtensionData().setLastName(passport.getLastNameLatin());
        }
    }

    /**
     * Builds one mile-card list from airline, hotel and railway cards, in that order, reusing
     * existing components matched by each card's settings and personId. Cards with a blank trimmed
     * number are skipped, and existing mile cards matched by no card drop out.
     */
    private ArrayOfOrchestratedPersonMileCard convertMileCards(List<AirlineBonusCard> airlineBonusCards,
                                                               List<HotelBonusCard> hotelBonusCards,
                                                               List<RailwayBonusCard> railwayBonusCards,
                                                               ArrayOfOrchestratedPersonMileCard originalMileCards,
                                                               Integer personId,
                                                               Map<BaseEntity, OrchestratedPersonMileCard> mileCardsMapping) {
        List<OrchestratedPersonMileCard> mileCards = new ArrayList<>();
        for (AirlineBonusCard bonusCard : airlineBonusCards) {
            String number = bonusCard.getNumber() != null ? bonusCard.getNumber().trim() : null;
            if (TextUtil.isBlank(number)) {
                continue;
            }
            // An airline card without an airline has no provider to send, so it is skipped.
            if (bonusCard.getAirline() == null) {
                continue;
            }
            String iataCode;
            // A card whose airline resolves in the dictionary cache must yield a non-blank IATA
            // code or it is skipped. A card whose airline does not resolve uses the raw code from
            // the reference as its provider.
            Airline airline = DictionaryCache.get().resolveReference(bonusCard.getAirline());
            if (airline != null) {
                iataCode = CorteosIbusHelper.getIataCode(bonusCard.getAirline());
                if (TextUtil.isBlank(iataCode)) {
                    continue;
                }
            } else {
                iataCode = bonusCard.getAirline().getCode();
            }
            OrchestratedPersonMileCard mileCard
                    = CorteosPersonHelper.getComponent(originalMileCards, ArrayOfOrchestratedPersonMileCard::getOrchestratedPersonMileCardList,
                    OrchestratedPersonMileCard::getIdMileCard, bonusCard.getCorteosSettings(), personId);
            if (mileCard == null) {
                mileCard = new OrchestratedPersonMileCard();
            }
            mileCard.setNumber(number);
            mileCard.setProvider(iataCode);
            mileCards.add(mileCard);
            mileCardsMapping.put(bonusCard, mileCard);
        }
        for (HotelBonusCard bonusCard : hotelBonusCards) {
            String number = bonusCard.getNumber() != null ? bonusCard.getNumber().trim() : null;
            if (TextUtil.isBlank(number)) {
                continue;
            }
            // The hotel brand code is used as the provider; cards without a brand are skipped.
            if (bonusCard.getHotelBrand() == null) {
                continue;
            }
            String hotelBrand = bonusCard.getHotelBrand().getCode();

            OrchestratedPersonMileCard mileCard
                    = CorteosPersonHelper.getComponent(originalMileCards, ArrayOfOrchestratedPersonMileCard::getOrchestratedPersonMileCardList,
                    OrchestratedPersonMileCard::getIdMileCard, bonusCard.getCorteosSettings(), personId);
            if (mileCard == null) {
                mileCard = new OrchestratedPersonMileCard();
            }
            mileCard.setNumber(number);
            mileCard.setProvider(hotelBrand);
            mileCards.add(mileCard);
            mileCardsMapping.put(bonusCard, mileCard);
        }
        for (RailwayBonusCard bonusCard : railwayBonusCards) {
            String number = bonusCard.getNumber() != null ? bonusCard.getNumber().trim() : null;
            if (TextUtil.isBlank(number)) {
                continue;
            }
            // Railway cards carry no provider of their own, so a reused component keeps its
            // existing provider.
            OrchestratedPersonMileCard mileCard
                    = CorteosPersonHelper.getComponent(originalMileCards,
                    ArrayOfOrchestratedPersonMileCard::getOrchestratedPersonMileCardList,
                    OrchestratedPersonMileCard::getIdMileCard, bonusCard.getCorteosSettings(), personId);
            if (mileCard == null) {
                mileCard = new OrchestratedPersonMileCard();
            }
            mileCard.setNumber(number);
            // Only new or provider-less components get the fixed default provider value.
            if (TextUtil.isBlank(mileCard.getProvider())) {
                mileCard.setProvider("RzhdB");
            }
            mileCards.add(mileCard);
            mileCardsMapping.put(bonusCard, mileCard);
        }
        ArrayOfOrchestratedPersonMileCard result = new ArrayOfOrchestratedPersonMileCard();
        result.setOrchestratedPersonMileCardList(mileCards);
        return result;
    }

    /**
     * Builds the contact list with mobile phones first, then e-mails, then the existing contacts
     * of type other carried over unchanged. Existing mobile or e-mail contacts matched by no
     * communication drop out. Communications of any other type are ignored.
     */
    private ArrayOfOrchestratedPersonContact convertContacts(List<PersonCommunication> communications,
                                                             ArrayOfOrchestratedPersonContact originalContacts,
                                                             Integer personId,
                                                             Map<PersonCommunication, OrchestratedPersonContact> contactsMapping) {
        List<OrchestratedPersonContact> contacts = new ArrayList<>();
        // Separate passes over communications keep all mobiles ahead of all e-mails regardless of
        // their order in the person.
        for (PersonCommunication communication : communications) {
            if (communication.getType() != CommunicationType.MOBILE) {
                continue;
            }
            // The number is assembled by CorteosPersonHelper; when it comes back blank, the
            // communication is skipped.
            String phoneNumber = CorteosPersonHelper.buildPhoneNumber(communication);
            if (TextUtil.isBlank(phoneNumber)) {
                continue;
            }
            OrchestratedPersonContact contact
                    = CorteosPersonHelper.getComponent(originalContacts, ArrayOfOrchestratedPersonContact::getOrchestratedPersonContactList,
                    OrchestratedPersonContact::getIdContact, communication.getCorteosSettings(), personId);
            if (contact == null) {
                contact = new OrchestratedPersonContact();
            }
            contact.setContactType("mobile");
            contact.setContactContent(phoneNumber);
            contacts.add(contact);
            contactsMapping.put(communication, contact);
        }
        for (PersonCommunication communication : communications) {
            if (communication.getType() != CommunicationType.EMAIL) {
                continue;
            }
            if (TextUtil.isBlank(communication.getSense())) {
                continue;
            }
            OrchestratedPersonContact contact
                    = CorteosPersonHelper.getComponent(originalContacts, ArrayOfOrchestratedPersonContact::getOrchestratedPersonContactList,
                    OrchestratedPersonContact::getIdContact, communication.getCorteosSettings(), personId);
            if (contact == null) {
                contact = new OrchestratedPersonContact();
            }
            contact.setContactType("email");
            // Trimmed so surrounding whitespace in the stored address is not sent.
            contact.setContactContent(communication.getSense().trim());
            contacts.add(contact);
            contactsMapping.put(communication, contact);
        }
        // Contacts of type other are never produced from the person, so they are kept as they were
        // to avoid losing them.
        if (originalContacts != null && originalContacts.getOrchestratedPersonContactList() != null) {
            for (OrchestratedPersonContact originalContact : originalContacts.getOrchestratedPersonContactList()) {
                if ("other".equals(originalContact.getContactType())) {
                    contacts.add(originalContact);
                }
            }
        }
        ArrayOfOrchestratedPersonContact result = new ArrayOfOrchestratedPersonContact();
        result.setOrchestratedPersonContactList(contacts);
        return result;
    }

    /**
     * Maps the person's cost codes for this organization to meta codes keyed by dictionary name. A
     * cost code is skipped if it belongs to another organization, has no mapped type or has a
     * blank value. It is also skipped if its category is set but absent from the organization's
     * categories. Existing meta codes for types the organization does not manage are carried over.
     */
    private ArrayOfOrchestratedPersonMetaCode convertMetaCodes(List<PersonCostCode> costCodes,
                                                               ArrayOfOrchestratedPersonMetaCode originalMetaCodes,
                                                               EntityContainer<Organization> organizationContainer) {
        List<OrchestratedPersonMetaCode> metaCodes = new ArrayList<>();
        for (PersonCostCode costCode : costCodes) {
            if (!organizationContainer.toReference().equals(costCode.getOrganization())) {
                continue;
            }
            String corteosType = CorteosPersonHelper.getCorteosType(costCode, organizationContainer);
            if (TextUtil.isBlank(corteosType)) {
                continue;
            }
            if (TextUtil.isBlank(costCode.getValue())) {
                continue;
            }
            if (costCode.getCostCodeProperties() != null && costCode.getCostCodeProperties().getCategory() != null) {
                if (organizationContainer.getEntity().getCostCodeProperties().stream()
                        .map(CostCodeProperties::getCategory).filter(Objects::nonNull)
                        .noneMatch(category -> category.equals(costCode.getCostCodeProperties().getCategory()))) {
                    continue;
                }
            }
            // Matches an existing meta code by dictionary name only, taking the first one found,
            // so its versions and formatting can be kept.
            OrchestratedPersonMetaCode originalMetaCode
                    = originalMetaCodes != null && originalMetaCodes.getOrchestratedPersonMetaCodeList() != null
                    ? originalMetaCodes.getOrchestratedPersonMetaCodeList().stream()
                    .filter(code -> TextUtil.isSame(code.getDictionaryName(), corteosType))
                    .findFirst().orElse(null)
                    : null;
            // A fresh meta code is built even when one exists, so only the versions and value
            // formatting carry over.
            OrchestratedPersonMetaCode metaCode = new OrchestratedPersonMetaCode();
            metaCode.setCorteosVersions(convertCorteosVersions(organizationContainer,
                    originalMetaCode != null ? originalMetaCode.getCorteosVersions() : null));
            // Pattern.quote makes the cost value match literally, so regex characters in it are
            // harmless. The original value is kept if it differs only by surrounding whitespace:
            // original " 1234 " with value "1234" keeps " 1234 ", while "12345" is replaced by
            // "1234".
            if (originalMetaCode != null && originalMetaCode.getCodeValue() != null
                    && originalMetaCode.getCodeValue().matches("\\s*"+Pattern.quote(costCode.getValue())+"\\s*")) {
                metaCode.setCodeValue(originalMetaCode.getCodeValue());
            } else {
                metaCode.setCodeValue(costCode.getValue());
            }
            metaCode.setDictionaryName(corteosType);
            metaCodes.add(metaCode);
        }
        // An existing meta code is removed only when its type is produced here or is managed by
        // the organization's cost code properties. Codes of other types stay untouched.
        if (originalMetaCodes != null && originalMetaCodes.getOrchestratedPersonMetaCodeList() != null) {
            for (OrchestratedPersonMetaCode originalMetaCode : originalMetaCodes.getOrchestratedPersonMetaCodeList()) {
                boolean metaCodePresentInPerson = metaCodes.stream().map(OrchestratedPersonMetaCode::getDictionaryName)
                        .anyMatch(corteosType -> TextUtil.isSame(corteosType, originalMetaCode.getDictionaryName()));
                if (metaCodePresentInPerson) {
                    continue;
                }
                boolean metaCodePresentInOrganization = organizationContainer.getEntity().getCostCodeProperties()
                        .stream().map(CorteosPersonHelper::getCorteosType)
                        .anyMatch(corteosType -> TextUtil.isSame(corteosType, originalMetaCode.getDictionaryName()));
                if (metaCodePresentInOrganization) {
                    continue;
                }
                // An empty V3Id is cleared to null before the carried-over meta code is sent
                // again.
                if("".equals(originalMetaCode.getV3Id())) {
                    originalMetaCode.setV3Id(null);
                }
                metaCodes.add(originalMetaCode);
            }
        }
        ArrayOfOrchestratedPersonMetaCode result = new ArrayOfOrchestratedPersonMetaCode();
        result.setOrchestratedPersonMetaCodeList(metaCodes);
        return result;
    }

    /**
     * An existing account is kept. When profile data refers to the same client id, its role and
     * blocked flag are refreshed from the non-null fields. Without an account, one is created only
     * if the person does not opt out and the organization allows account creation. Its e-mail is
     * the first queued candidate and its role is roleId; with no candidate, null is returned.
     */
    private OrchestratedPersonAccount convertAccount(CorteosPersonProfileData profileData,
                                                     List<PersonCommunication> communications,
                                                     boolean notCreateAccount,
                                                     OrchestratedPersonAccount originalPersonAccount,
                                                     EntityContainer<Organization> organizationContainer,
                                                     List<String> uncheckedAccountEmails,
                                                     int roleId) {
        if (originalPersonAccount != null) {
            // The ids are compared as strings because the account's client id is held as a string.
            if( profileData != null && profileData.getAccountId() != null
            && profileData.getAccountId().toString().equals(originalPersonAccount.getIdClient())) {
                if (profileData.getRoleId() != null) {
                    originalPersonAccount.setIdRole(profileData.getRoleId());
                }
                if (profileData.getBlocked() != null) {
                    originalPersonAccount.setIsBlocked(profileData.getBlocked());
                }
            }
            return originalPersonAccount;
        } else if (!notCreateAccount && organizationContainer.getEntity().getCorteosSettings().isCreateAccounts()) {
            // e-mails of this organization come first, then those without an organization
            uncheckedAccountEmails.addAll(communications.stream()
                    .filter(communication -> communication.getType() == CommunicationType.EMAIL)
                    .sorted((c1, c2) ->  (MiscUtil.equals(c1.getOrganization(), organizationContainer.toReference())
                            ? (MiscUtil.equals(c2.getOrganization(), organizationContainer.toReference()) ? 0 : -1)
                            : (MiscUtil.equals(c2.getOrganization(), organizationContainer.toReference()) ? 1
                            : (c1.getOrganization() == null ? (c2.getOrganization() == null ? 0 : -1)
                            : (c2.getOrganization() == null ? 1 : 0)))))
                    .map(Communication::getSense).filter(TextUtil::nonBlank)
                    .collect(Collectors.toList()));
            // Consumes the head, so the retry branch in process starts from the next candidate;
            // here y is used and z, x stay queued.
            String email = uncheckedAccountEmails.isEmpty() ? null : uncheckedAccountEmails.remove(0);
            if (TextUtil.isBlank(email)) {
                return null;
            }
            OrchestratedPersonAccount account = new OrchestratedPersonAccount();
            account.setIdRole(roleId);
            account.setEmail(email);
            return account;
        } else {
            return null;
        }
    }

    /**
     * Adds the group travel policies that match the person's employee category to the personal
     * policies, mutating and returning the original container when one exists. A group policy
     * matches when its name contains the category's Russian name and its reserve type is AVIA,
     * RAIL or HOTEL. Existing personal policies are never removed. Without a category or group
     * policies, the input is returned as it is.
     */
    private ArrayOfOrchestratedPersonTravelPolicy convertPersonalPolicies(ArrayOfOrchestratedPersonTravelPolicy originalPolicies,
                                                                          Person person,
                                                                          EntityContainer<Organization> organizationContainer,
                                                                          ArrayOfTravelPolicy corteosGroupPolicies) {
        ArrayOfOrchestratedPersonTravelPolicy corteosPersonalPolicies = originalPolicies != null ? originalPolicies
                : new ArrayOfOrchestratedPersonTravelPolicy();
        EmployeeCategory category = GeneralProductHelper.getEmployeeCategory(organizationContainer.toReference(), person);
        if (category != null && corteosGroupPolicies != null) {
            // Matching is by substring: a category named "A" matches a group policy named "A rail"
            // and any other name containing "A".
            String categoryName = category.getName().toString(LocaleHelper.RU_LOCALE);
            List<TravelPolicy> groupPolicies = corteosGroupPolicies.getTravelPolicyList();
            if (categoryName != null && groupPolicies != null) {
                groupPolicies = groupPolicies.stream()
                        .filter(p -> p.getName() != null && p.getName().contains(categoryName))
                        .filter(p -> p.getReserveType() == ReserveTypeEnumeration.AVIA
                                || p.getReserveType() == ReserveTypeEnumeration.RAIL
                                || p.getReserveType() == ReserveTypeEnumeration.HOTEL)
                        .collect(Collectors.toList());

                // When a list already exists, new policies are appended to it in place.
                List<OrchestratedPersonTravelPolicy> personalPolicies = corteosPersonalPolicies.getOrchestratedPersonTravelPolicyList() == null
                        ? new ArrayList<>() : corteosPersonalPolicies.getOrchestratedPersonTravelPolicyList();
                for (TravelPolicy groupPolicy : groupPolicies) {
                    // Group policies without an id cannot be referenced by id, so they are
                    // skipped.
                    if(groupPolicy.getIdPolicy()==null) {
                        continue;
                    }
                    // The lowercase reserve-type value is used both to match existing personal
                    // policies and as the service type of new ones.
                    String serviceType = groupPolicy.getReserveType().xmlValue().toLowerCase();
                    int categoryId = Integer.parseInt(groupPolicy.getIdPolicy());
                    // A policy is the same when both service type and policy id match. Each such
                    // policy gets its versions merged, and a new policy is added only when none
                    // match.
                    List<OrchestratedPersonTravelPolicy> samePolicies = personalPolicies.stream()
                            .filter(policy -> MiscUtil.equals(policy.getServiceType(), serviceType)
                                    && policy.getIdTravelPolicy() == categoryId)
                            .collect(Collectors.toList());
                    if (samePolicies.isEmpty()) {
                        OrchestratedPersonTravelPolicy orchestratedTravelPolicy = new OrchestratedPersonTravelPolicy();
                        orchestratedTravelPolicy.setIdTravelPolicy(categoryId);
                        orchestratedTravelPolicy.setPolicyName(groupPolicy.getName());
                        orchestratedTravelPolicy.setCorteosVersions(
                                convertCorteosVersions(organizationContainer, null));
                        orchestratedTravelPolicy.setServiceType(serviceType);

                        personalPolicies.add(orchestratedTravelPolicy);
                    } else {
                        for (OrchestratedPersonTravelPolicy samePolicy : samePolicies) {
                            samePolicy.setCorteosVersions(
                                    convertCorteosVersions(organizationContainer, samePolicy.getCorteosVersions()));
                        }
                    }
                }
                corteosPersonalPolicies.setOrchestratedPersonTravelPolicyList(personalPolicies);
            }
        }
        return corteosPersonalPolicies;
    }

    /**
     * Returns a new list holding the organization's configured versions (mapped by
     * CorteosPersonHelper, nulls dropped) followed by any earlier versions not already included.
     * Organization [3, 4] with earlier [4, 5] gives [3, 4, 5]; a null earlier list gives [3, 4].
     */
    private ArrayOfInt convertCorteosVersions(EntityContainer<Organization> organizationContainer,
                                              ArrayOfInt originalVersions) {
        ArrayOfInt corteosVersions = new ArrayOfInt();
        List<Integer> versions = organizationContainer.getEntity().getCorteosSettings().getCorteosVersions().stream()
                .map(CorteosPersonHelper::getVersion)
                .filter(Objects::nonNull)
                .collect(Collectors.toCollection(ArrayList::new));
        // Keeps versions already recorded on the component, so none are lost when the
        // organization's settings change.
        if (originalVersions != null && originalVersions.getIntList() != null) {
            for (Integer originalVersion : originalVersions.getIntList()) {
                if (!versions.contains(originalVersion)) {
                    versions.add(originalVersion);
                }
            }
        }
        corteosVersions.setIntList(versions);
        return corteosVersions;
    }
}
