/*
 * Builds a traveller view for the export from the traveller in the message context and appends it
 * to the shared list of traveller exports kept under the finance key. The traveller's passenger
 * reference is resolved to a person, whose gender, birthday, localized names, communications and
 * passports are copied into a profile export. Each call adds exactly one entry, so the list gains
 * one item per run and keeps the order in which the runs happen.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.export.finance.v2.FinancePassportExport;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceTravellerExport;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceTravellerProfileExport;
import com.evtavan.xtrip.common.model.export.profile.v2.CommunicationExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonCommunicationExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonPassportNameItemExport;
import com.evtavan.xtrip.common.model.profile.PassportCorrelationQualifier;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonPassportWrapper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;

import java.util.List;

/**
 * Создание представлений "Путешественник".
 */
public class FinanceTravellerExportProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Traveller traveller = ctx.getMandatoryObject(IBusBookingContextKeys.TRAVELLER);
        // The list is owned by whoever placed it in the context; this processor only appends to
        // it, so it has to be modifiable.
        List<FinanceTravellerExport> travellerExports = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_TRAVELLERS_EXPORT);
        // An entry is added even when the passenger cannot be resolved; its profile is then null.
        travellerExports.add( convertTraveller(traveller, storageContext));
    }

    private FinanceTravellerExport convertTraveller(Traveller traveller, EntityStorageContext storageContext) {
        FinanceTravellerExport travellerExport = new FinanceTravellerExport();
        travellerExport.setUid(traveller.getUid());
        travellerExport.setProfile(convertPassenger(traveller.getPassenger(), storageContext));
        return travellerExport;
    }

    /**
     * Returns null when resolution gives null, so the caller gets a traveller export without a
     * profile rather than an exception.
     */
    private FinanceTravellerProfileExport convertPassenger(EntityReference<Person> personRef, EntityStorageContext storageContext) {
        EntityContainer<Person> person = EntityStorageHelper.resolve(personRef, storageContext);
        if (person == null) {
            return null;
        }
        FinanceTravellerProfileExport profileExport = new FinanceTravellerProfileExport();
        profileExport.setGender(MetadataBasedExportHelper.convertEnum(person.getEntity().getGender()));
        profileExport.setBirthday(person.getEntity().getBirthday());
        // Localized name collections are written into the lists the profile export already holds
        // rather than replacing them.
        MetadataBasedExportHelper.convertL10nStringCollection(profileExport.getLastName(), person.getEntity().getLastName());
        MetadataBasedExportHelper.convertL10nStringCollection(profileExport.getFirstName(), person.getEntity().getFirstName());
        MetadataBasedExportHelper.convertL10nStringCollection(profileExport.getMiddleName(), person.getEntity().getMiddleName());
        // Each communication becomes a CommunicationExport with its contact fields, wrapped in a
        // PersonCommunicationExport that also carries that communication's converted organization.
        for (PersonCommunication communication: person.getEntity().getCommunications()) {
            CommunicationExport communicationExport = new CommunicationExport();
            communicationExport.setView(communication.getView());
            communicationExport.setType(MetadataBasedExportHelper.convertEnum(communication.getType()));
            communicationExport.setSense(communication.getSense());
            communicationExport.setInternalNumber(communication.getInternalNumber());
            communicationExport.setCountryCode(communication.getCountryCode());
            communicationExport.setCityCode(communication.getCityCode());
            PersonCommunicationExport personCommunicationExport = new PersonCommunicationExport();
            personCommunicationExport.setCommunication(communicationExport);
            personCommunicationExport.setOrganization(MetadataBasedExportHelper.convertOrganization(communication.getOrganization()));
            profileExport.getCommunications().add(personCommunicationExport);
        }
        // Passports are wrapped first, and the loop reads their fields through
        // PersonPassportWrapper; each wrapper yields one FinancePassportExport, appended to the
        // profile in list order.
        List<PersonPassportWrapper> passports = PersonPassportWrapper.wrap(person.getEntity().getPassports());
        for (PersonPassportWrapper passport: passports) {
            FinancePassportExport passportExport = new FinancePassportExport();
            passportExport.setType(MetadataBasedExportHelper.convertEnum(passport.getType()));
            passportExport.setNumber(passport.getNumber());
            passportExport.setBirthday(passport.getBirthday());
            passportExport.setCitizenship(MetadataBasedExportHelper.convertDictionary(passport.getCitizenship()));
            passportExport.setIssueDate(passport.getIssued());
            passportExport.setExpirationDate(passport.getExpired());
            passportExport.setOriginCountry(MetadataBasedExportHelper.convertDictionary(passport.getOriginCountry()));

            // Each name part is added only when non-blank and is tagged with the qualifier name in
            // lower case, so CYRILLIC becomes "cyrillic". A passport with only a Latin first name
            // ends up with one first-name item of type "latin" and empty last-name and middle-name
            // lists.
            if (TextUtil.nonBlank(passport.getFirstNameCyrillic())) {
                PersonPassportNameItemExport name = new PersonPassportNameItemExport();
                name.setType(PassportCorrelationQualifier.CYRILLIC.name().toLowerCase());
                name.setValue(passport.getFirstNameCyrillic());
                passportExport.getFirstNames().add(name);
            }
            if (TextUtil.nonBlank(passport.getLastNameCyrillic())) {
                PersonPassportNameItemExport name = new PersonPassportNameItemExport();
                name.setType(PassportCorrelationQualifier.CYRILLIC.name().toLowerCase());
                name.setValue(passport.getLastNameCyrillic());
                passportExport.getLastNames().add(name);
            }
            if (TextUtil.nonBlank(passport.getMiddleNameCyrillic())) {
                PersonPassportNameItemExport name = new PersonPassportNameItemExport();
                name.setType(PassportCorrelationQualifier.CYRILLIC.name().toLowerCase());
                name.setValue(passport.getMiddleNameCyrillic());
                passportExport.getMiddleNames().add(name);
            }

            // Latin names are added after the Cyrillic ones, so when both are present each name
            // list holds the Cyrillic item first and the Latin item second.
            if (TextUtil.nonBlank(passport.getFirstNameLatin())) {
                PersonPassportNameItemExport name = new PersonPassportNameItemExport();
                name.setType(PassportCorrelationQualifier.LATIN.name().toLowerCase());
                name.setValue(passport.getFirstNameLatin());
                passportExport.getFirstNames().add(name);
            }
            if (TextUtil.nonBlank(passport.getLastNameLatin())) {
                PersonPassportNameItemExport name = new PersonPassportNameItemExport();
                name.setType(PassportCorrelationQualifier.LATIN.name().toLowerCase());
                name.setValue(passport.getLastNameLatin());
                passportExport.getLastNames().add(name);
            }
            if (TextUtil.nonBlank(passport.getMiddleNameLatin())) {
                PersonPassportNameItemExport name = new PersonPassportNameItemExport();
                name.setType(PassportCorrelationQualifier.LATIN.name().toLowerCase());
                name.setValue(passport.getMiddleNameLatin());
                passportExport.getMiddleNames().add(name);
            }
            // The passport export is added once its names are complete; a passport with all names
            // blank still produces an entry, with empty name lists.
            profileExport.getPassports().add(passportExport);
        }
        return profileExport;
    }
}
