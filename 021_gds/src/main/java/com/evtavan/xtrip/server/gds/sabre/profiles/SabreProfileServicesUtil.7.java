package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.CarsSupplierReference;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.dict.HotelsBrandReference;
import com.evtavan.xtrip.common.model.dict.PersonTitle;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ValidationUtil;
import com.evtavan.xtrip.common.model.profile.AirPreferences;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.CarBonusCard;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.HotelPreferences;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PreferredSuppliers;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.profile.SabreProfileLine;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType;
import com.evtavan.xtrip.common.util.CaseInsensitive;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesDiscountData;
import com.zendanix.eps.schemas.AirMealInfoType;
import com.zendanix.eps.schemas.AirlineMealPrefType;
import com.zendanix.eps.schemas.AirlinePrefType;
import com.zendanix.eps.schemas.AirlineSeatInfoType;
import com.zendanix.eps.schemas.AirlineSeatPrefType;
import com.zendanix.eps.schemas.CorporateInfoType;
import com.zendanix.eps.schemas.CustomerReferenceInfoType;
import com.zendanix.eps.schemas.DiscountsType;
import com.zendanix.eps.schemas.FilterCustomerReferenceInfoType;
import com.zendanix.eps.schemas.FilterDiscountsType;
import com.zendanix.eps.schemas.FilterPersonNameType;
import com.zendanix.eps.schemas.HotelPrefType;
import com.zendanix.eps.schemas.PersonNameType;
import com.zendanix.eps.schemas.PreferredAirlinesType;
import com.zendanix.eps.schemas.PreferredHotelType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class SabreProfileServicesUtil {

    // Shortens names so that the surname and the combined other names (with prefix) fit Sabre's 29-character limit
    private static void cropNames(String namePrefix, String lastName, String firstName, String middleName, String secondName,
                                  Consumer<String> lastNameSetter, BiConsumer<String, String> firstSecondNameSetter, Consumer<String> middleNameSetter) {
        // A blank surname is never passed to lastNameSetter, so the caller's value stays as it
        // was.
        if (!TextUtil.isBlank(lastName)) {
            lastName = ProfileSynchronizationUtil.removeSpacesSlashesAndHyphens(lastName);
            if (lastName.length() > 29) {
                lastName = lastName.substring(0, 29);
            }
            lastNameSetter.accept(lastName);
        }
        String otherNames = TextUtil.nonNullStr(firstName) + TextUtil.nonNullStr(secondName) + TextUtil.nonNullStr(middleName);
        int count = 29 - namePrefix.trim().length();
        // Each pass shortens one name in a fixed order: the middle name becomes an initial, then
        // the second name is dropped, then the first name loses one trailing character. The break
        // ends the loop when nothing is left to cut, so it cannot spin forever.
        while (otherNames.length() > count) {
            if (middleName != null && middleName.length() > 1) {
                middleName = middleName.substring(0, 1);
            } else if (!TextUtil.isBlank(secondName)) {
                secondName = "";
            } else if (!TextUtil.isBlank(firstName)) {
                firstName = firstName.substring(0, firstName.length() - 1);
            } else {
                break;
            }
            otherNames = TextUtil.nonNullStr(firstName) + TextUtil.nonNullStr(secondName) + TextUtil.nonNullStr(middleName);
        }
        // The setters are always called, even when nothing was cut, so the caller receives the
        // possibly shortened values every time.
        firstSecondNameSetter.accept(firstName, secondName);
        middleNameSetter.accept(middleName);
    }

    /**
     * Only the entry with the first order sequence number after sorting is used; any further names
     * are ignored.
     */
    private static void parsePersonNameTypes(Person person, List<PersonNameType> personNameTypes) {
        if (CollectionUtil.isEmpty(personNameTypes)) {
            return;
        }
        sortByOrderSequenceNumber(personNameTypes, PersonNameType::getOrderSequenceNo);
        PersonNameType personNameType = personNameTypes.get(0);
        // A prefix that matches no PersonTitle name, ignoring case, sets the title to null.
        if (TextUtil.nonBlank(personNameType.getNamePrefix())) {
            person.setTitle(EnumUtil.fromNameSafe(PersonTitle.class, personNameType.getNamePrefix().trim(), CaseInsensitive.YES, null));
        }
        ProfileSynchronizationUtil.setEnglishValue(person.getLastName(), personNameType.getSurName());
        ProfileSynchronizationUtil.setEnglishValue(person.getFirstName(), personNameType.getGivenName());
        ProfileSynchronizationUtil.setEnglishValue(person.getMiddleName(), personNameType.getMiddleName());
    }

    private static void parseBirthday(Person person, java.sql.Date birthday) {
        person.setBirthday(MiscUtil.cloneDate(birthday));
    }

    /**
     * Only "M", "MI", "F" and "FI" are recognised; any other code leaves the gender unchanged.
     */
    private static void parseGenderCode(Person person, String genderCode) {
        if (TextUtil.isBlank(genderCode)) {
            return;
        }
        switch (genderCode) {
            case "M":
            case "MI":
                person.setGender(Gender.MALE);
                break;
            case "F":
            case "FI":
                person.setGender(Gender.FEMALE);
                break;
        }
    }

    /**
     * The second name is appended to the given name after a space only when the first name is not
     * blank. A blank second name is left out, so no trailing space is added.
     */
    private static FilterPersonNameType createFilterPersonNameType(Person per) {
        FilterPersonNameType pnt = new FilterPersonNameType();
        pnt.setNamePrefix(createTitle(per));
        if (!TextUtil.isBlank(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName())))) {
            if (!TextUtil.isBlank(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                    ProfileSynchronizationUtil.getEnglishOrNullValue(per.getSecondName())))) {
                pnt.setGivenName(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                        ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName())) + " " +
                        ProfileSynchronizationUtil.removeSlashesAndHyphens(
                                ProfileSynchronizationUtil.getEnglishOrNullValue(per.getSecondName())));
            } else {
                pnt.setGivenName(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                        ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName())));
            }
        }
        if (!TextUtil.isBlank(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName())))) {
            pnt.setSurName(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                    ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName())));
        }
        // A single name is always sent, so both sequence numbers are fixed at 1.
        pnt.setDisplaySequenceNo("1");
        pnt.setOrderSequenceNo("1");
        return pnt;
    }

    private static List<CustomerReferenceInfoType> createCustomerReferenceInfoTypes(String dkNumber) {
        List<CustomerReferenceInfoType> res = new ArrayList<>();
        int num = 1;
        CustomerReferenceInfoType crit = new CustomerReferenceInfoType();
        crit.setReferenceID(dkNumber);
        crit.setOrderSequenceNo(String.valueOf(num++));
        res.add(crit);
        return res;
    }

    private static FilterCustomerReferenceInfoType createFilterCustomerReferenceInfoTypes(String code) {
        FilterCustomerReferenceInfoType res = new FilterCustomerReferenceInfoType();
        int num = 1;
        res.setReferenceID("X");
        res.setBranchID("X");
        res.setOrderSequenceNo(String.valueOf(num));
        return res;
    }

    /**
     * Entries with a blank vendor code or no discount type are skipped and do not use up a
     * sequence number. The AtomicInteger only serves as a counter that can be changed inside the
     * lambda.
     */
    private static List<DiscountsType> createDiscountTypesFromTripartiteContracts(List<SabreProfilesDiscountData> data) {
        List<DiscountsType> res = new ArrayList<>();
        AtomicInteger num = new AtomicInteger(1);
        data.forEach(discountData -> {
            if (TextUtil.nonBlank(discountData.getVendorCode())) {
                if (discountData.getDiscountType() != null) {
                    DiscountsType dt = new DiscountsType();
                    dt.setID(discountData.getDiscountCode());
                    dt.setEffectiveDate(MiscUtil.toSqlDate(discountData.getEffectiveDate()));
                    dt.setExpiryDate(MiscUtil.toSqlDate(discountData.getExpiryDate()));
                    dt.setVendorCode(discountData.getVendorCode());
                    // Every entry is marked as an airline discount, whatever its vendor.
                    dt.setVendorTypeCode("AL");
                    dt.setTypeCode(discountData.getDiscountType().name());
                    dt.setOrderSequenceNo(String.valueOf(num.getAndIncrement()));
                    dt.setInformationText(discountData.getInformationText());
                    res.add(dt);
                }
            }
        });
        return res;
    }

    /**
     * The output order is the client ID entry, then airline cards, then the leftover originals.
     * Order sequence numbers are renumbered from 1 with no gaps across all three groups.
     */
    private static List<DiscountsType> updateDiscountTypes(List<DiscountsType> originalDiscountsTypes, List<AirlineBonusCard> airlineBonusCards,
                                                           List<HotelBonusCard> hotelBonusCards, List<CarBonusCard> carBonusCards, String clientID,
                                                           boolean loadProfilesEnabled) {
        List<DiscountsType> res = new ArrayList<>();
        int num = 1;
        if (TextUtil.nonBlank(clientID)) {
            DiscountsType dt = new DiscountsType();
            dt.setID(clientID);
            dt.setOrderSequenceNo(String.valueOf(num++));
            dt.setTypeCode("CID");
            dt.setVendorCode("1S");
            dt.setVendorTypeCode("GD");
            res.add(dt);
        }
        // Cards with a blank number, or with characters other than Latin letters and digits, are
        // skipped and get no discount entry.
        for (AirlineBonusCard card : airlineBonusCards) {
            if (TextUtil.isBlank(card.getNumber()) || ValidationUtil.containsNonOnlyLatinLettersOrNumbers(card.getNumber())) {
                continue;
            }
            // An existing entry with the same number and "AL" vendor type is reused, so any fields
            // not set below keep their values from the profile.
            DiscountsType dt = findDiscountType(originalDiscountsTypes, card.getNumber(), "AL");
            if (dt == null) {
                dt = new DiscountsType();
            }
            // The vendor code is cleared when the card has no airline, rather than keeping the
            // stored one.
            if (card.getAirline() != null) {
                dt.setVendorCode(card.getAirline().getCode());
            } else {
                dt.setVendorCode(null);
            }
            dt.setID(card.getNumber());
            dt.setVendorTypeCode("AL");
            dt.setOrderSequenceNo(String.valueOf(num++));
            res.add(dt);
        }
        // Originals matched to a card were already removed by findDiscountType, so only unmatched
        // entries reach this loop.
        if (CollectionUtil.isNotEmpty(originalDiscountsTypes)) {
            List<String> supportedVendorTypes = Arrays.asList("AL", "HL", "CR");
            sortByOrderSequenceNumber(originalDiscountsTypes, DiscountsType::getOrderSequenceNo);
            for (DiscountsType originalDiscountsType : originalDiscountsTypes) {
                // When loading profiles is disabled, unmatched airline, hotel and car entries are
                // dropped. Other vendor types, and the "CID" entry, are kept.
                if (!loadProfilesEnabled && supportedVendorTypes.contains(originalDiscountsType.getVendorTypeCode())) {
                    continue;
                }
                originalDiscountsType.setOrderSequenceNo(String.valueOf(num++));
                // The display sequence is cleared because the order sequence was just rewritten.
                originalDiscountsType.setDisplaySequenceNo(null);
                res.add(originalDiscountsType);
            }
        }
        return res;
    }


    /**
     * A matched entry is removed from the list. This is what stops updateDiscountTypes from adding
     * the same original a second time when it appends the remaining originals.
     */
    private static DiscountsType findDiscountType(List<DiscountsType> discountTypes, String membershipID, String vendorTypeCode) {
        if (discountTypes == null) {
            return null;
        }
        for (Iterator<DiscountsType> iterator = discountTypes.iterator(); iterator.hasNext(); ) {
            DiscountsType discountsType = iterator.next();
            if (MiscUtil.equals(discountsType.getID(), membershipID)
                    && MiscUtil.equals(discountsType.getVendorTypeCode(), vendorTypeCode)) {
                iterator.remove();
                return discountsType;
            }
        }
        return null;
    }

    /**
     * Adds cards to the person's own lists. Cards whose number already exists in the matching list
     * are not added again, so repeated parsing does not duplicate them.
     */
    private static void parseDiscountTypes(Person person, List<DiscountsType> discountsTypes) {
        if (CollectionUtil.isEmpty(discountsTypes)) {
            return;
        }
        sortByOrderSequenceNumber(discountsTypes, DiscountsType::getOrderSequenceNo);

        List<AirlineBonusCard> airlineBonusCards = person.getAirlineBonusCards();
        List<HotelBonusCard> hotelBonusCards = person.getHotelBonusCards();
        List<CarBonusCard> carBonusCards = person.getCarBonusCards();
        List<RailwayBonusCard> railwayBonusCards = person.getRailwayBonusCards();
        for (DiscountsType discountsType : discountsTypes) {
            // Entries with no vendor type, or with a type other than AL, HL, CR or RL, are
            // ignored.
            if (TextUtil.isBlank(discountsType.getVendorTypeCode())) {
                continue;
            }
            switch (discountsType.getVendorTypeCode()) {
                case "AL": {
                    if (airlineBonusCards.stream().anyMatch(d -> TextUtil.isSame(d.getNumber(), discountsType.getID()))) {
                        // This continue applies to the for loop, so the duplicate entry is skipped
                        // entirely.
                        continue;
                    }
                    AirlineBonusCard card = new AirlineBonusCard();
                    if (TextUtil.nonBlank(discountsType.getID())) {
                        card.setNumber(discountsType.getID());
                    }
                    if (TextUtil.nonBlank(discountsType.getVendorCode())) {
                        card.setAirline(new AirlineReference(discountsType.getVendorCode()));
                    }
                    airlineBonusCards.add(card);
                    break;
                }
                case "HL": {
                    if (hotelBonusCards.stream().anyMatch(d -> TextUtil.isSame(d.getNumber(), discountsType.getID()))) {
                        continue;
                    }
                    HotelBonusCard card = new HotelBonusCard();
                    if (TextUtil.nonBlank(discountsType.getID())) {
                        card.setNumber(discountsType.getID());
                    }
                    if (TextUtil.nonBlank(discountsType.getVendorCode())) {
                        card.setHotelBrand(new HotelsBrandReference(discountsType.getVendorCode()));
                    }
                    hotelBonusCards.add(card);
                    break;
                }
                case "CR": {
                    if (carBonusCards.stream().anyMatch(d -> TextUtil.isSame(d.getNumber(), discountsType.getID()))) {
                        continue;
                    }
                    CarBonusCard card = new CarBonusCard();
                    if (TextUtil.nonBlank(discountsType.getID())) {
                        card.setNumber(discountsType.getID());
                    }
                    if (TextUtil.nonBlank(discountsType.getVendorCode())) {
                        card.setCarSupplier(new CarsSupplierReference(discountsType.getVendorCode()));
                    }
                    carBonusCards.add(card);
                    break;
                }
                case "RL": {
                    if (railwayBonusCards.stream().anyMatch(d -> TextUtil.isSame(d.getNumber(), discountsType.getID()))) {
                        continue;
                    }
                    RailwayBonusCard card = new RailwayBonusCard();
                    if (TextUtil.nonBlank(discountsType.getID())) {
                        card.setNumber(discountsType.getID());
                    }
                    if (TextUtil.nonBlank(discountsType.getVendorCode())) {
                        card.setRailwayCarrierCode(discountsType.getVendorCode());
                    }
                    railwayBonusCards.add(card);
                    break;
                }
            }
        }
    }

    /**
     * Numbering follows the order client ID, airline, hotel, car. Only airline numbers are limited
     * to Latin letters and digits; hotel and car cards only need a non-blank number.
     */
    private static Collection<FilterDiscountsType> createFilterDiscountTypes(List<AirlineBonusCard> airlineBonusCards, List<HotelBonusCard> hotelBonusCards, List<CarBonusCard> carBonusCards, String clientID) {
        List<FilterDiscountsType> res = new ArrayList<>();
        int num = 1;
        if (TextUtil.nonBlank(clientID)) {
            FilterDiscountsType dt = new FilterDiscountsType();
            dt.setID(clientID);
            dt.setOrderSequenceNo(String.valueOf(num++));
            dt.setVendorCode("1S");
            res.add(dt);
        }
        for (AirlineBonusCard card : airlineBonusCards) {
            if (TextUtil.isBlank(card.getNumber()) || ValidationUtil.containsNonOnlyLatinLettersOrNumbers(card.getNumber())) {
                continue;
            }
            FilterDiscountsType dt = new FilterDiscountsType();
            if (card.getAirline() != null) {
                dt.setVendorCode(card.getAirline().getCode());
            }
            dt.setID(card.getNumber());
            dt.setOrderSequenceNo(String.valueOf(num++));
            res.add(dt);
        }
        for (HotelBonusCard card : hotelBonusCards) {
            if (TextUtil.isBlank(card.getNumber())) {
                continue;
            }
            FilterDiscountsType dt = new FilterDiscountsType();
            if (card.getHotelBrand() != null) {
                dt.setVendorCode(card.getHotelBrand().getCode());
            }
            dt.setID(card.getNumber());
            dt.setOrderSequenceNo(String.valueOf(num++));
            res.add(dt);
        }
        for (CarBonusCard card : carBonusCards) {
            if (TextUtil.isBlank(card.getNumber())) {
                continue;
            }
            FilterDiscountsType dt = new FilterDiscountsType();
            if (card.getCarSupplier() != null) {
                dt.setVendorCode(card.getCarSupplier().getCode());
            }
            dt.setID(card.getNumber());
            dt.setOrderSequenceNo(String.valueOf(num++));
            res.add(dt);
        }
        return res;
    }

    /**
     * Meal, seat and preferred-airline entries share one counter. Example: two meal lines, one
     * seat line and one airline are numbered 1, 2, 3 and 4.
     */
    private static List<AirlinePrefType> createAirlinePrefTypes(List<SabreProfileLine> remarks, PreferredSuppliers suppliers) {
        List<AirlinePrefType> res = new ArrayList<>();
        List<String> mealPrefs = new ArrayList<>();
        List<String> seatPrefs = new ArrayList<>();
        for (SabreProfileLine remark : remarks) {
            if (remark.getLineServiceType() == SabreProfileLineServiceType.M && !TextUtil.isBlank(remark.getLineSubsection())) {
                mealPrefs.add(remark.getLineSubsection());
            }
            if (remark.getLineServiceType() == SabreProfileLineServiceType.S && !TextUtil.isBlank(remark.getLineSubsection())) {
                seatPrefs.add(remark.getLineSubsection());
            }
        }
        int num = 1;
        for (String pref : mealPrefs) {
            AirlinePrefType apt = new AirlinePrefType();
            AirlineMealPrefType ampt = new AirlineMealPrefType();
            AirMealInfoType amit = new AirMealInfoType();
            // Codes longer than four characters are cut to their first four; codes of four
            // characters or fewer are sent unchanged.
            amit.setMealTypeCode(pref.length() > 3 ? pref.substring(0, 4) : pref);
            ampt.setMealInfo(amit);
            apt.getAirlineMealPrefList().add(ampt);
            apt.setOrderSequenceNo(String.valueOf(num++));
            apt.setTripTypeCode("AZ");
            res.add(apt);
        }
        for (String pref : seatPrefs) {
            AirlinePrefType apt = new AirlinePrefType();
            AirlineSeatPrefType aspt = new AirlineSeatPrefType();
            AirlineSeatInfoType asit = new AirlineSeatInfoType();
            asit.setSeatPreferenceCode(pref.length() > 3 ? pref.substring(0, 4) : pref);
            aspt.setSeatInfo(asit);
            apt.getAirlineSeatPrefList().add(aspt);
            apt.setOrderSequenceNo(String.valueOf(num++));
            apt.setTripTypeCode("AZ");
            res.add(apt);
        }
        if (suppliers != null) {
            for (AirPreferences apt : suppliers.getAirPreferences()) {
                if (apt != null && apt.getSupplier() != null) {
                    // Suppliers that cannot be resolved in the dictionary are skipped without
                    // using up a sequence number.
                    Airline airline = DictionaryCache.get().resolveReference(apt.getSupplier());
                    if (airline == null) {
                        continue;
                    }
                    String vendor = DictHelper.getCodeVariant(airline, CodeSystem.IATA);
                    // Only IATA codes of one or two characters are sent; longer or missing codes
                    // are dropped.
                    if (!TextUtil.isBlank(vendor) && vendor.length() <= 2) {
                        PreferredAirlinesType prefType = new PreferredAirlinesType();
                        prefType.setVendorCode(vendor);
                        AirlinePrefType airlinePrefType = new AirlinePrefType();
                        airlinePrefType.getPreferredAirlineList().add(prefType);
                        airlinePrefType.setOrderSequenceNo(String.valueOf(num++));
                        airlinePrefType.setTripTypeCode("AZ");
                        res.add(airlinePrefType);
                    }
                }
            }
        }
        return res;
    }

    private static List<HotelPrefType> createHotelPrefTypes(PreferredSuppliers suppliers) {
        List<HotelPrefType> res = new ArrayList<>();
        int num = 1;

        if (suppliers != null) {
            for (HotelPreferences hpt : suppliers.getHotelPreferences()) {
                if (hpt != null && hpt.getSupplier() != null) {
                    HotelsBrand hotelsBrand = DictionaryCache.get().resolveReference(hpt.getSupplier());
                    if (hotelsBrand == null) {
                        continue;
                    }
                    String vendor = DictHelper.getCode(hotelsBrand);
                    // As with airlines, only brand codes of at most two characters are sent.
                    if (!TextUtil.isBlank(vendor) && vendor.length() <= 2) {
                        PreferredHotelType prefType = new PreferredHotelType();
                        prefType.setHotelVendorCode(vendor);
                        HotelPrefType hotelPrefType = new HotelPrefType();
                        hotelPrefType.getPreferredHotelList().add(prefType);
                        hotelPrefType.setOrderSequenceNo(String.valueOf(num++));
                        hotelPrefType.setTripTypeCode("AZ");
                        res.add(hotelPrefType);
                    }
                }
            }
        }
        return res;
    }

    private static CorporateInfoType createCorporateInfoType(Organization org) {
        CorporateInfoType cit = new CorporateInfoType();
        // The Sabre-specific name takes priority and has illegal symbols removed. Otherwise the
        // English short name is used, which may be null.
        cit.setCorporationName(TextUtil.isBlank(org.getSabreProfilesName()) ?
                ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()) :
                ProfileSynchronizationUtil.removeIllegalSymbols(org.getSabreProfilesName(), true));
        cit.setCorporationIdentifier(org.getCode());
        cit.setCorporationTypeCode("LRG");
        return cit;
    }
}
