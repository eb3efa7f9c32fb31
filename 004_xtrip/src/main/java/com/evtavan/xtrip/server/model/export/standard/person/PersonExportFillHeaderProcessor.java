/*
 * Copies one profile person, taken from the message context, into a person export object that the
 * same context supplies, so this step fills in an existing export rather than building a new one.
 * The single process method reads both objects and copies plain strings, dates and flags directly.
 * It turns enums, dictionary entries, organizations, sales points, cost code properties and
 * localized string collections into their export forms through MetadataBasedExportHelper. Each
 * source collection is walked in its own iteration order, and one export entry per source element
 * is appended to the list the export already holds, so order is kept and nothing already in those
 * lists is removed.
 */
package com.evtavan.xtrip.server.model.export.standard.person;

import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.profile.v2.AddressExport;
import com.evtavan.xtrip.common.model.export.profile.v2.AirlineBonusCardExport;
import com.evtavan.xtrip.common.model.export.profile.v2.BankAccountExport;
import com.evtavan.xtrip.common.model.export.profile.v2.CarBonusCardExport;
import com.evtavan.xtrip.common.model.export.profile.v2.CardExport;
import com.evtavan.xtrip.common.model.export.profile.v2.CommunicationExport;
import com.evtavan.xtrip.common.model.export.profile.v2.CostCodeConstraintsSetExport;
import com.evtavan.xtrip.common.model.export.profile.v2.CreditLimitInfoExport;
import com.evtavan.xtrip.common.model.export.profile.v2.FinanceRestrictionExport;
import com.evtavan.xtrip.common.model.export.profile.v2.GdsReferenceExport;
import com.evtavan.xtrip.common.model.export.profile.v2.HotelBonusCardExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PassportExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonAddressExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonCommunicationExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonCostExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonEmploymentExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonPassportNameItemExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PlaceOfSalesExport;
import com.evtavan.xtrip.common.model.export.profile.v2.RailwayBonusCardExport;
import com.evtavan.xtrip.common.model.export.profile.v2.SabreContactEmailExport;
import com.evtavan.xtrip.common.model.export.profile.v2.SabreContactPhoneExport;
import com.evtavan.xtrip.common.model.export.profile.v2.SabreProfileCommand2OsiExport;
import com.evtavan.xtrip.common.model.export.profile.v2.SabreProfileCommand4SSRExport;
import com.evtavan.xtrip.common.model.export.profile.v2.SabreProfileLineExport;
import com.evtavan.xtrip.common.model.export.profile.v2.VisaExport;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.CarBonusCard;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.CostCodeConstraintsSet;
import com.evtavan.xtrip.common.model.profile.CreditLimitInfo;
import com.evtavan.xtrip.common.model.profile.FinanceRestrictions;
import com.evtavan.xtrip.common.model.profile.GdsReference;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.IBusProfileContextKeys;
import com.evtavan.xtrip.common.model.profile.PassportCorrelationQualifier;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonAddress;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonPassportWrapper;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.PlaceOfSales;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.profile.SabreContactEmail;
import com.evtavan.xtrip.common.model.profile.SabreContactPhone;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand4SSR;
import com.evtavan.xtrip.common.model.profile.SabreProfileLine;
import com.evtavan.xtrip.common.model.profile.Visa;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;

import java.util.List;
import java.util.Objects;

/**
 * Pipeline step that writes only into the export object found in the context; it declares no
 * fields, so nothing carries over from one call to the next.
 */
public class PersonExportFillHeaderProcessor extends BaseProcessor {

    /**
     * Needs EXPORTED_OBJECT to hold a PersonExport and PERSON to hold a Person, since both are
     * cast directly and any other stored type makes the cast throw ClassCastException. Work runs
     * top to bottom: identity and name fields, then each collection in turn, then finance
     * restrictions, then the remaining profile lists and external codes. An exception from any
     * getter or converter ends the call with the export only partly filled.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The export instance comes from the context and is not created here, so whatever placed
        // it there decides what its lists contain before this method appends to them.
        PersonExport person_ = (PersonExport) ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        Person source = (Person) ctx.getMandatoryObject(IBusProfileContextKeys.PERSON);
        // Unlike the two lookups above, this one uses getObject, so the context is not required to
        // carry the flag; the Boolean it returns goes to setDeleted as is, with no default applied
        // here.
        Boolean deleted = (Boolean)ctx.getObject(IBusProfileContextKeys.PERSON_DELETED);
        person_.setCode(source.getCode());
        person_.setDeleted(deleted);
        person_.setDraftState(source.isDraftState());
        person_.setLoginName(source.getLoginName());
        // Localized name values are written into the collections returned by the export's getters,
        // not through setters; the target is always the first argument and the source the second,
        // as in every other convertL10nStringCollection call below.
        MetadataBasedExportHelper.convertL10nStringCollection(person_.getLastName(), source.getLastName());
        MetadataBasedExportHelper.convertL10nStringCollection(person_.getFirstName(), source.getFirstName());
        MetadataBasedExportHelper.convertL10nStringCollection(person_.getMiddleName(), source.getMiddleName());
        MetadataBasedExportHelper.convertL10nStringCollection(person_.getSecondName(), source.getSecondName());
        person_.setOldLastName(source.getOldLastName());
        person_.setOldFirstName(source.getOldFirstName());
        person_.setResourceIdForGetThere(source.getResourceIdForGetThere());
        person_.setNotes(source.getNotes());
        // Gender and title go through convertEnum and the departure airport through
        // convertDictionary, so the export holds converted references while the strings and flags
        // above are copied unchanged.
        person_.setGender(MetadataBasedExportHelper.convertEnum(source.getGender()));
        person_.setTitle(MetadataBasedExportHelper.convertEnum(source.getTitle()));
        person_.setPreferredDepartureAirport(MetadataBasedExportHelper.convertDictionary(source.getPreferredDepartureAirport()));
        person_.setSabreProfileCTP(source.getSabreProfileCTP());
        // Each person type becomes its own ReferenceItemExport wrapping the converted enum, so a
        // person with two types yields two items, in the order source.getTypes() iterates.
        for (PersonType type : source.getTypes()) {
            ReferenceItemExport item = new ReferenceItemExport();
            ObjectReferenceExport referenceExport = MetadataBasedExportHelper.convertEnum(type);
            item.setValue(referenceExport);
            person_.getTypes().add(item);
        }
        // Card fields, including number and security code, are copied one for one with only the
        // vendor converted; the toRemove flag is carried over too, so cards flagged for removal
        // still appear in the export with that flag set.
        for (Card card : source.getCards()) {
            CardExport cardExport = new CardExport();
            cardExport.setBta(card.isBta());
            cardExport.setExpiration(card.getExpiration());
            cardExport.setNameOnCard(card.getNameOnCard());
            cardExport.setNumber(card.getNumber());
            cardExport.setRemarks(card.getRemarks());
            cardExport.setSecurityCode(card.getSecurityCode());
            cardExport.setSof(card.isSof());
            cardExport.setToRemove(card.isToRemove());
            cardExport.setVendor(MetadataBasedExportHelper.convertEnum(card.getVendor()));
            person_.getCards().add(cardExport);
        }
        // Each communication is split across two export objects: the contact details go into a
        // CommunicationExport, which is then wrapped in a PersonCommunicationExport that also
        // carries the converted organization.
        for (PersonCommunication pc : source.getCommunications()) {
            CommunicationExport communicationExport = new CommunicationExport();
            communicationExport.setView(pc.getView());
            communicationExport.setType(MetadataBasedExportHelper.convertEnum(pc.getType()));
            communicationExport.setSense(pc.getSense());
            communicationExport.setInternalNumber(pc.getInternalNumber());
            communicationExport.setCountryCode(pc.getCountryCode());
            communicationExport.setCityCode(pc.getCityCode());
            PersonCommunicationExport personCommunicationExport = new PersonCommunicationExport();
            personCommunicationExport.setCommunication(communicationExport);
            personCommunicationExport.setOrganization(MetadataBasedExportHelper.convertOrganization(pc.getOrganization()));
            person_.getPersonCommunications().add(personCommunicationExport);
        }
        // Passports are read through PersonPassportWrapper.wrap instead of directly, and each
        // wrapper in the returned list yields one PassportExport; the wrapper supplies the
        // fallback, Cyrillic and Latin name values used below.
        List<PersonPassportWrapper> passports = PersonPassportWrapper.wrap(source.getPassports());
        for (PersonPassportWrapper passport : passports) {
            PassportExport passportExport = new PassportExport();
            // Only a wrapper with no correlation id gets the flat fallback first, last, middle and
            // second names; a wrapper that has one leaves those flat fields unset and is described
            // only by the typed name lists filled next.
            if (passport.getCorrelationId() == null) {
                passportExport.setFirstName(passport.getFirstNameFallback());
                passportExport.setLastName(passport.getLastNameFallback());
                passportExport.setMiddleName(passport.getMiddleNameFallback());
                passportExport.setSecondName(passport.getSecondNameFallback());
            }
            // Each non-blank script-specific name adds one item whose type is the lowercased
            // qualifier name, so CYRILLIC becomes "cyrillic"; blank values add nothing, and a name
            // list can therefore stay empty.
            if (TextUtil.nonBlank(passport.getFirstNameCyrillic())) {
                PersonPassportNameItemExport item = new PersonPassportNameItemExport();
                item.setType(PassportCorrelationQualifier.CYRILLIC.name().toLowerCase());
                item.setValue(passport.getFirstNameCyrillic());
                passportExport.getFirstNames().add(item);
            }
            if (TextUtil.nonBlank(passport.getLastNameCyrillic())) {
                PersonPassportNameItemExport item = new PersonPassportNameItemExport();
                item.setType(PassportCorrelationQualifier.CYRILLIC.name().toLowerCase());
                item.setValue(passport.getLastNameCyrillic());
                passportExport.getLastNames().add(item);
            }
            if (TextUtil.nonBlank(passport.getMiddleNameCyrillic())) {
                PersonPassportNameItemExport item = new PersonPassportNameItemExport();
                item.setType(PassportCorrelationQualifier.CYRILLIC.name().toLowerCase());
                item.setValue(passport.getMiddleNameCyrillic());
                passportExport.getMiddleNames().add(item);
            }
            if (TextUtil.nonBlank(passport.getSecondNameCyrillic())) {
                PersonPassportNameItemExport item = new PersonPassportNameItemExport();
                item.setType(PassportCorrelationQualifier.CYRILLIC.name().toLowerCase());
                item.setValue(passport.getSecondNameCyrillic());
                passportExport.getSecondNames().add(item);
            }
            // Latin items are appended after every Cyrillic one, so a passport with both a
            // Cyrillic and a Latin first name yields a firstNames list of two items, the
            // "cyrillic" item at index 0 and the "latin" item at index 1.
            if (TextUtil.nonBlank(passport.getFirstNameLatin())) {
                PersonPassportNameItemExport item = new PersonPassportNameItemExport();
                item.setType(PassportCorrelationQualifier.LATIN.name().toLowerCase());
                item.setValue(passport.getFirstNameLatin());
                passportExport.getFirstNames().add(item);
            }
            if (TextUtil.nonBlank(passport.getLastNameLatin())) {
                PersonPassportNameItemExport item = new PersonPassportNameItemExport();
                item.setType(PassportCorrelationQualifier.LATIN.name().toLowerCase());
                item.setValue(passport.getLastNameLatin());
                passportExport.getLastNames().add(item);
            }
            if (TextUtil.nonBlank(passport.getMiddleNameLatin())) {
                PersonPassportNameItemExport item = new PersonPassportNameItemExport();
                item.setType(PassportCorrelationQualifier.LATIN.name().toLowerCase());
                item.setValue(passport.getMiddleNameLatin());
                passportExport.getMiddleNames().add(item);
            }
            if (TextUtil.nonBlank(passport.getSecondNameLatin())) {
                PersonPassportNameItemExport item = new PersonPassportNameItemExport();
                item.setType(PassportCorrelationQualifier.LATIN.name().toLowerCase());
                item.setValue(passport.getSecondNameLatin());
                passportExport.getSecondNames().add(item);
            }
            // These passport fields are set for every wrapper whatever its correlation id;
            // citizenship and origin country go through convertDictionary, gender and type through
            // convertEnum, and the rest are plain copies.
            passportExport.setBirthday(passport.getBirthday());
            passportExport.setBirthPlace(passport.getBirthPlace());
            passportExport.setCitizenship(MetadataBasedExportHelper.convertDictionary(passport.getCitizenship()));
            passportExport.setExpired(passport.getExpired());
            passportExport.setGender(MetadataBasedExportHelper.convertEnum(passport.getGender()));
            passportExport.setIssueCity(passport.getIssueCity());
            passportExport.setIssued(passport.getIssued());
            passportExport.setIssueOrganization(passport.getIssueOrganization());
            passportExport.setNumber(passport.getNumber());
            passportExport.setOriginCountry(MetadataBasedExportHelper.convertDictionary(passport.getOriginCountry()));
            passportExport.setRemarks(passport.getRemarks());
            passportExport.setType(MetadataBasedExportHelper.convertEnum(passport.getType()));
            person_.getPassports().add(passportExport);
        }
        // Each visa maps to one VisaExport; birth place, country, issue city and issue country are
        // dictionary conversions, while the dates and the number are copied as they are.
        for (Visa visa : source.getVisas()) {
            VisaExport visaExport = new VisaExport();
            visaExport.setBirthPlace(MetadataBasedExportHelper.convertDictionary(visa.getBirthPlace()));
            visaExport.setCountry(MetadataBasedExportHelper.convertDictionary(visa.getCountry()));
            visaExport.setEndDate(visa.getEndDate());
            visaExport.setIssueCity(MetadataBasedExportHelper.convertDictionary(visa.getIssueCity()));
            visaExport.setIssueCountry(MetadataBasedExportHelper.convertDictionary(visa.getIssueCountry()));
            visaExport.setIssueDate(visa.getIssueDate());
            visaExport.setNumber(visa.getNumber());
            visaExport.setStartDate(visa.getStartDate());
            person_.getVisas().add(visaExport);
        }
        // Bank accounts keep their account numbers, bank identifier and bank name unchanged; the
        // source currency value is stored under currencyCode, and only the city is converted.
        for (BankAccount bankAccount : source.getBankAccounts()) {
            BankAccountExport bankAccountExport = new BankAccountExport();
            bankAccountExport.setSettlementAccount(bankAccount.getSettlementAccount());
            bankAccountExport.setCurrencyCode(bankAccount.getCurrency());
            bankAccountExport.setCorrespondentAccount(bankAccount.getCorrespondentAccount());
            bankAccountExport.setCity(MetadataBasedExportHelper.convertDictionary(bankAccount.getCity()));
            bankAccountExport.setBik(bankAccount.getBik());
            bankAccountExport.setBankName(bankAccount.getBankName());
            person_.getBankAccounts().add(bankAccountExport);
        }
        for (PlaceOfSales pos : source.getSalesPoints()) {
            PlaceOfSalesExport placeOfSalesExport = new PlaceOfSalesExport();
            placeOfSalesExport.setClosed(pos.getClosed());
            placeOfSalesExport.setOpened(pos.getOpened());
            // A place of sales without a sales point still produces an export entry with its
            // opened and closed values, but its sales point code stays unset; otherwise the code
            // is the sales point's uid, not a converted reference.
            if (pos.getSalesPoint() != null) {
                placeOfSalesExport.setSalesPointCode(pos.getSalesPoint().getUid());
            }
            person_.getSalesPoints().add(placeOfSalesExport);
        }
        // Each address becomes a PersonAddressExport holding the converted organization and a
        // nested AddressExport; multi-language parts such as town, house and flat go through
        // convertL10nStringCollection, while zip, PO box and notes are plain copies and metro
        // station, delivery region, country and city are dictionary conversions.
        for (PersonAddress pa : source.getAddresses()) {
            PersonAddressExport personAddressExport = new PersonAddressExport();
            personAddressExport.setOrganization(MetadataBasedExportHelper.convertOrganization(pa.getOrganization()));
            AddressExport addressExport = new AddressExport();
            personAddressExport.setAddress(addressExport);
            addressExport.setZip(pa.getZip());
            MetadataBasedExportHelper.convertL10nStringCollection(addressExport.getTown(), pa.getTown());
            MetadataBasedExportHelper.convertL10nStringCollection(addressExport.getRegion(), pa.getRegion());
            MetadataBasedExportHelper.convertL10nStringCollection(addressExport.getPavilion(), pa.getPavilion());
            addressExport.setPoBox(pa.getPoBox());
            MetadataBasedExportHelper.convertL10nStringCollection(addressExport.getOffice(), pa.getOffice());
            addressExport.setNotes(pa.getNotes());
            addressExport.setMetroStation(MetadataBasedExportHelper.convertDictionary(pa.getMetroStation()));
            MetadataBasedExportHelper.convertL10nStringCollection(addressExport.getHousing(), pa.getHousing());
            MetadataBasedExportHelper.convertL10nStringCollection(addressExport.getHouse(), pa.getHouse());
            MetadataBasedExportHelper.convertL10nStringCollection(addressExport.getFlat(), pa.getFlat());
            MetadataBasedExportHelper.convertL10nStringCollection(addressExport.getDistrict(), pa.getDistrict());
            addressExport.setDeliveryRegion(MetadataBasedExportHelper.convertDictionary(pa.getDeliveryRegion()));
            addressExport.setCountry(MetadataBasedExportHelper.convertDictionary(pa.getCountry()));
            addressExport.setCity(MetadataBasedExportHelper.convertDictionary(pa.getCity()));
            MetadataBasedExportHelper.convertL10nStringCollection(addressExport.getBuilding(), pa.getBuilding());
            MetadataBasedExportHelper.convertL10nStringCollection(addressExport.getAddress(), pa.getAddress());
            addressExport.setAddressType(MetadataBasedExportHelper.convertEnum(pa.getAddressType()));
            person_.getPersonAddresses().add(personAddressExport);
        }
        // Each employment maps to one PersonEmploymentExport carrying the authorization and
        // main-employment flags, dates, current and old department suffixes, converted
        // organization and converted position.
        for (PersonEmployment pe : source.getEmployments()) {
            PersonEmploymentExport employmentExport = new PersonEmploymentExport();
            employmentExport.setAuthorized(pe.isAuthorized());
            employmentExport.setClosed(pe.getClosed());
            employmentExport.setDepartmentSuffix(pe.getDepartmentSuffix());
            // A missing employee category is skipped rather than dereferenced, which leaves the
            // category name collection in the state the export object gave it.
            if (pe.getEmployeeCategory() != null) {
                MetadataBasedExportHelper.convertL10nStringCollection(employmentExport.getEmployeeCategoryName(), pe.getEmployeeCategory().getName());
            }
            employmentExport.setMainEmployment(pe.isMainEmployment());
            employmentExport.setOldDepartmentSuffix(pe.getOldDepartmentSuffix());
            employmentExport.setOpened(pe.getOpened());
            employmentExport.setOrganization(MetadataBasedExportHelper.convertOrganization(pe.getOrganization()));
            employmentExport.setPosition(MetadataBasedExportHelper.convertDictionary(pe.getPosition()));
            person_.getEmployments().add(employmentExport);
        }
        // GDS references keep their reference string, remarks and dates; the agency goes through
        // convertOrganization and the sales point through convertSalesPoint, unlike the
        // place-of-sales loop above, which stores only the sales point uid.
        for (GdsReference gdsReference : source.getGdsReferences()) {
            GdsReferenceExport referenceExport = new GdsReferenceExport();
            referenceExport.setAgency(MetadataBasedExportHelper.convertOrganization(gdsReference.getAgency()));
            referenceExport.setClosed(gdsReference.getClosed());
            referenceExport.setGdsName(MetadataBasedExportHelper.convertEnum(gdsReference.getGdsName()));
            referenceExport.setOpened(gdsReference.getOpened());
            referenceExport.setReference(gdsReference.getReference());
            referenceExport.setRemarks(gdsReference.getRemarks());
            referenceExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(gdsReference.getSalesPoint()));
            person_.getGdsReferences().add(referenceExport);
        }
        // The four bonus card loops each append one export per card to the matching list: airline
        // cards convert both airline fields, hotel and car cards convert the brand or supplier,
        // and railway cards copy the carrier code as a plain value.
        for (AirlineBonusCard bonusCard : source.getAirlineBonusCards()) {
            AirlineBonusCardExport bonusCardExport = new AirlineBonusCardExport();
            bonusCardExport.setAirline(MetadataBasedExportHelper.convertDictionary(bonusCard.getAirline()));
            bonusCardExport.setAirlineApplied(MetadataBasedExportHelper.convertDictionary(bonusCard.getAirlineApplied()));
            bonusCardExport.setNameOnCard(bonusCard.getNameOnCard());
            bonusCardExport.setNumber(bonusCard.getNumber());
            person_.getAirlineBonusCards().add(bonusCardExport);
        }
        for (HotelBonusCard bonusCard : source.getHotelBonusCards()) {
            HotelBonusCardExport bonusCardExport = new HotelBonusCardExport();
            bonusCardExport.setHotelBrand(MetadataBasedExportHelper.convertDictionary(bonusCard.getHotelBrand()));
            bonusCardExport.setNumber(bonusCard.getNumber());
            person_.getHotelBonusCards().add(bonusCardExport);
        }
        for (CarBonusCard bonusCard : source.getCarBonusCards()) {
            CarBonusCardExport bonusCardExport = new CarBonusCardExport();
            bonusCardExport.setCarSupplier(MetadataBasedExportHelper.convertDictionary(bonusCard.getCarSupplier()));
            bonusCardExport.setNumber(bonusCard.getNumber());
            person_.getCarBonusCards().add(bonusCardExport);
        }
        for (RailwayBonusCard bonusCard : source.getRailwayBonusCards()) {
            RailwayBonusCardExport bonusCardExport = new RailwayBonusCardExport();
            bonusCardExport.setNumber(bonusCard.getNumber());
            bonusCardExport.setRailwayCarrierCode(bonusCard.getRailwayCarrierCode());
            person_.getRailwayBonusCards().add(bonusCardExport);
        }
        // Each cost code copies its value, English value and local value as text and converts the
        // organization and its own cost code properties; each related property set is converted
        // the same way and appended in iteration order.
        for (PersonCostCode cc : source.getCostCodes()) {
            PersonCostExport costExport = new PersonCostExport();
            costExport.setEnglishValue(cc.getEnglishValue());
            costExport.setLocalValue(cc.getLocalValue());
            costExport.setValue(cc.getValue());
            costExport.setOrganization(MetadataBasedExportHelper.convertOrganization(cc.getOrganization()));
            costExport.setCostCodeProperties(MetadataBasedExportHelper.convertCostCodeProperties(cc.getCostCodeProperties()));
            cc.getRelatedCostCodeProperties().forEach(ccp -> costExport.getRelatedCostCodeProperties().add(MetadataBasedExportHelper.convertCostCodeProperties(ccp)));
            // A constraints set export is created and attached for every cost code, even when the
            // source has none, so each exported cost code has a constraints set; with a null
            // source set its three UID collections are left unfilled.
            CostCodeConstraintsSetExport constraintsSetExport = new CostCodeConstraintsSetExport();
            costExport.setConstraintsSet(constraintsSetExport);
            CostCodeConstraintsSet cs = cc.getConstraintsSet();
            if (cs != null) {
                MetadataBasedExportHelper.convertStringCollection(constraintsSetExport.getEmptyValuesCostCodePropertiesUIDS(), cs.getEmptyValuesCostCodePropertiesUIDS());
                MetadataBasedExportHelper.convertStringCollection(constraintsSetExport.getRelatedCostCodesUIDS(), cs.getRelatedCostCodesUIDS());
                MetadataBasedExportHelper.convertStringCollection(constraintsSetExport.getWildcardCostCodePropertiesUIDS(), cs.getWildcardCostCodePropertiesUIDS());
            }
            person_.getCostCodes().add(costExport);
        }
        // Finance restrictions are optional: with none on the source, setFinanceRestriction is
        // never called, and when present a new export is attached before its credit limits are
        // appended, so restrictions with no credit limits still export an empty restriction
        // object.
        FinanceRestrictions restrictions = source.getFinanceRestrictions();
        if (restrictions != null) {
            FinanceRestrictionExport restrictionExport = new FinanceRestrictionExport();
            person_.setFinanceRestriction(restrictionExport);
            // Each credit limit copies its amounts, terminal start and end dates and unlimited
            // flag, with only the credit type converted through convertEnum.
            for (CreditLimitInfo cli : restrictions.getCreditLimits()) {
                CreditLimitInfoExport infoExport = new CreditLimitInfoExport();
                infoExport.setCreditLimit(cli.getCreditLimit());
                infoExport.setCreditType(MetadataBasedExportHelper.convertEnum(cli.getCreditType()));
                infoExport.setTerminalCreditDateEnd(cli.getTerminalCreditDateEnd());
                infoExport.setTerminalCreditDateStart(cli.getTerminalCreditDateStart());
                infoExport.setTerminalCreditLimit(cli.getTerminalCreditLimit());
                infoExport.setUnlimited(cli.isUnlimited());
                restrictionExport.getCreditLimits().add(infoExport);
            }
        }
        // Additional profile lines keep subsection, flag and body as text, while line type and
        // service type are converted enums.
        for(SabreProfileLine line : source.getSabreAdditionalProfileLines()){
            SabreProfileLineExport lineExport = new SabreProfileLineExport();
            lineExport.setLineType(MetadataBasedExportHelper.convertEnum(line.getLineType()));
            lineExport.setLineSubsection(line.getLineSubsection());
            lineExport.setLineServiceType(MetadataBasedExportHelper.convertEnum(line.getLineServiceType()));
            lineExport.setLineFlag(line.getLineFlag());
            lineExport.setLineBody(line.getLineBody());
            person_.getSabreProfileLines().add(lineExport);
        }
        // Phone contacts keep their number parts, contact name, primary flag and sense, with only
        // the phone type converted; the email loop below copies its type as a plain value instead.
        for(SabreContactPhone phone : source.getSabrePhoneContacts()){
            SabreContactPhoneExport phoneExport = new SabreContactPhoneExport();
            phoneExport.setCityCode(phone.getCityCode());
            phoneExport.setContactName(phone.getContactName());
            phoneExport.setCountryCode(phone.getCountryCode());
            phoneExport.setInternalNumber(phone.getInternalNumber());
            phoneExport.setPrimaryContact(phone.isPrimaryContact());
            phoneExport.setSense(phone.getSense());
            phoneExport.setType(MetadataBasedExportHelper.convertEnum(phone.getType()));
            person_.getSabrePhoneContacts().add(phoneExport);
        }
        for(SabreContactEmail email : source.getSabreEmailContacts()){
            SabreContactEmailExport emailExport = new SabreContactEmailExport();
            emailExport.setContactName(email.getContactName());
            emailExport.setSense(email.getSense());
            emailExport.setType(email.getType());
            person_.getSabreEmailContacts().add(emailExport);
        }
        // Free-text remarks are plain strings, so they are copied into the export's own list in
        // one convertStringCollection call rather than a per-item loop.
        MetadataBasedExportHelper.convertStringCollection(person_.getSabreFreeTextRemarks(), source.getSabreFreeTextRemarks());
        // Each command-2 line becomes one export entry holding its converted line type and both
        // entry values.
        for(SabreProfileCommand2Osi command2Osi : source.getSabreAdditionalCommand2Lines()){
            SabreProfileCommand2OsiExport command2OsiExport = new SabreProfileCommand2OsiExport();
            command2OsiExport.setLineType(MetadataBasedExportHelper.convertEnum(command2Osi.getLineType()));
            command2OsiExport.setEntry2(command2Osi.getEntry2());
            command2OsiExport.setEntry1(command2Osi.getEntry1());
            person_.getSabreProfileCommand2Osis().add(command2OsiExport);
        }
        for(SabreProfileCommand4SSR command4SSR : source.getSabreAdditionalCommand4Lines()){
            SabreProfileCommand4SSRExport command4SSRExport = new SabreProfileCommand4SSRExport();
            command4SSRExport.setSsrInfo(command4SSR.getSsrInfo());
            command4SSRExport.setSsrCode(command4SSR.getSsrCode());
            command4SSRExport.setLineType(MetadataBasedExportHelper.convertEnum(command4SSR.getLineType()));
        }
        // External codes are converted one at a time, and any element for which
        // convertExternalSystemCode returns null is filtered out, so the export list can be
        // shorter than the source; the remaining codes are appended in stream order.
        source.getExternalCodesV2().stream()
                .map(MetadataBasedExportHelper::convertExternalSystemCode)
                .filter(Objects::nonNull)
                .forEach(person_.getExternalCodes()::add);
    }

}
