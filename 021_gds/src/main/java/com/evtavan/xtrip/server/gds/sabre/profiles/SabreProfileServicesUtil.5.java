package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.CarsSupplierReference;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.HotelsBrandReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ValidationUtil;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.CarBonusCard;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.EmploymentInfo;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.profile.SabreProfilesCostCodeType;
import com.evtavan.xtrip.common.model.profile.Visa;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesDictionaryData;
import com.zendanix.eps.schemas.CustLoyaltyType;
import com.zendanix.eps.schemas.DocumentType;
import com.zendanix.eps.schemas.EmployeeInfoType;
import com.zendanix.eps.schemas.EmploymentInfoType;
import com.zendanix.eps.schemas.FilterCustLoyaltyType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Stream;

public class SabreProfileServicesUtil {

    /**
     * Copies a local employment into the Sabre employee info. A company name from the associated
     * profile wins over the organization caption. With neither, the company becomes a single space
     * instead of null.
     */
    private static void updateEmployeeInfoType(EmployeeInfoType eit, String name, String nameFromAssocProfile, PersonEmployment pe) {
        eit.setHireDate(MiscUtil.toSqlDate(pe.getOpened()));
        // A blank department suffix clears the department instead of sending a blank one.
        eit.setDepartment(TextUtil.nonBlank(pe.getDepartmentSuffix()) ? pe.getDepartmentSuffix() : null);
        eit.setEmployeeName(name);
        if (nameFromAssocProfile != null) {
            eit.setCompany(nameFromAssocProfile);
        } else {
            eit.setCompany(pe.getOrganization() != null ? pe.getOrganization().getCaption() : " ");
        }
        // A missing position clears the title, so the title from the previous profile state is not
        // kept.
        if (pe.getPosition() != null) {
            eit.setEmployeeTitle(pe.getPosition().getCaption());
        } else {
            eit.setEmployeeTitle(null);
        }
    }


    /**
     * Sets the first non-blank value of the given cost code type through the setter. If there is
     * no such value, the target is left as it is and is not cleared.
     */
    private static <T> void addUdid(T employeeInfoType, List<CostCodeInfo> udidValues, SabreProfilesCostCodeType udidType, BiConsumer<T, String> setter) {
        String value = udidValues.stream().filter(udid -> udid.getType() == udidType).map(CostCodeInfo::getValue).filter(TextUtil::nonBlank).findFirst().orElse(null);
        if (TextUtil.nonBlank(value)) {
            setter.accept(employeeInfoType, value);
        }
    }

    /**
     * Reads employment data from the profile. Every entry with employee info becomes an
     * EmploymentInfo, in order sequence order. Only the entry that sorts first supplies cost
     * codes, and they are appended to udidValues. The input list is sorted in place.
     */
    private static void parseEmploymentInfoTypes(List<EmploymentInfoType> employeeInfoTypes, List<CostCodeInfo> udidValues, List<EmploymentInfo> employmentInfo) {
        if (CollectionUtil.isEmpty(employeeInfoTypes)) {
            return;
        }
        sortByOrderSequenceNumber(employeeInfoTypes, EmploymentInfoType::getOrderSequenceNo);
        employeeInfoTypes.stream().map(EmploymentInfoType::getEmployeeInfo).filter(Objects::nonNull).map(eit -> {
            EmploymentInfo info = new EmploymentInfo();
            info.setCompany(eit.getCompany());
            info.setEmployeeTitle(eit.getEmployeeTitle());
            return info;
        }).forEach(employmentInfo::add);
        // After sorting, index 0 is the entry with the lowest order sequence number. If it has no
        // employee info, no cost codes are added, even when later entries do have it.
        EmploymentInfoType employmentInfoType = employeeInfoTypes.get(0);
        EmployeeInfoType employeeInfoType = employmentInfoType.getEmployeeInfo();
        if (employeeInfoType == null) {
            return;
        }
        List<CostCodeInfo> result = new ArrayList<>();
        if (TextUtil.nonBlank(employmentInfoType.getInformationText())) {
            result.add(createCostCodeInfo(SabreProfilesCostCodeType.INFORMATION_TEXT, employmentInfoType.getInformationText()));
        }
        if (employeeInfoType.getHireDate() != null) {
            // The hire date is stored as text in yyyy-MM-dd form, e.g. 2020-03-05. A new formatter
            // is made on each call, since SimpleDateFormat is not thread safe.
            result.add(createCostCodeInfo(SabreProfilesCostCodeType.HIRE_DATE, new SimpleDateFormat("yyyy-MM-dd").format(employeeInfoType.getHireDate())));
        }
        // Blank fields yield null from parseUdid and are filtered out, so only filled fields
        // become cost codes. The order of this list sets the order in udidValues.
        Stream.of(parseUdid(employeeInfoType, SabreProfilesCostCodeType.EMPLOYEE_ID, EmployeeInfoType::getEmployeeId),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.EMPLOYEE_TITLE, EmployeeInfoType::getEmployeeTitle),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.COST_CENTER, EmployeeInfoType::getEmployeeCostCenter),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.DIVISION, EmployeeInfoType::getDivision),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.COMPANY, EmployeeInfoType::getCompany),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.INDUSTRY_TYPE_CODE, EmployeeInfoType::getIndustryTypeCode),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.DEPARTMENT, EmployeeInfoType::getDepartment),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.EMPLOYEE_NAME, EmployeeInfoType::getEmployeeName),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.SUBSIDIARY, EmployeeInfoType::getSubsidiary),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.BUSUNESS_UNIT, EmployeeInfoType::getBusinessUnit),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.OPERATING_UNIT, EmployeeInfoType::getOperatingUnit),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.PROJECT_ID, EmployeeInfoType::getProjectID),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.ACCOUNTING_CD, EmployeeInfoType::getAccountingCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.LOCATION_CD, EmployeeInfoType::getLocationCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.REGION_CD, EmployeeInfoType::getRegionCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.BRANCH_ID, EmployeeInfoType::getBranchID),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.GENERAL_LEDGER_CD, EmployeeInfoType::getGeneralLedgerCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.COUNTRY_CODE, EmployeeInfoType::getCountryCode),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.FORM_OF_EMPLOYMENT, EmployeeInfoType::getFormOfEmployment),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.EMPLOYEE_RANK_CD, EmployeeInfoType::getEmployeeRankCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.NETWORK_ID, EmployeeInfoType::getNetworkID),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.BADGE_NO, EmployeeInfoType::getBadgeNo),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.ALTERNATE_EMPLOYEE_ID, EmployeeInfoType::getAlternateEmployeeId),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.PAYROLL_CD, EmployeeInfoType::getPayrollCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.ORGANIZATION, EmployeeInfoType::getOrganization),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.POSITION_CD, EmployeeInfoType::getPositionCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.EMPLOYEE_GRADE_LEVEL, EmployeeInfoType::getEmployeeGradeLevel),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.MARKETING_UNIT, EmployeeInfoType::getMarketingUnit),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.ENTITY, EmployeeInfoType::getEntity),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.PERSON_TYPE, EmployeeInfoType::getPersonType))
                .filter(Objects::nonNull).forEach(result::add);
        // Results go into a local list first, so udidValues is changed only once, after all
        // parsing succeeds.
        udidValues.addAll(result);
    }

    /**
     * Returns null for a blank value, so callers can filter such fields out of the stream.
     */
    private static <T> CostCodeInfo parseUdid(T employeeInfoType, SabreProfilesCostCodeType udidType, Function<T, String> getter) {
        String value = getter.apply(employeeInfoType);
        if (TextUtil.isBlank(value)) {
            return null;
        }
        return createCostCodeInfo(udidType, value);
    }

    private static CostCodeInfo createCostCodeInfo(SabreProfilesCostCodeType udidType, String value) {
        CostCodeInfo result = new CostCodeInfo();
        result.setType(udidType);
        result.setValue(value);
        return result;
    }

    /**
     * Builds the loyalty list to send from the person's cards, grouped airline, hotel, car, then
     * railway. A matching original entry is reused so that fields not set here survive. Order
     * sequence numbers start at 1 and run across all groups without gaps, in the order entries are
     * added. For example, 2 airline cards and 1 hotel card get 1, 2 and 3. This method removes the
     * matched entries from originalCustLoyaltyTypes.
     */
    private static List<CustLoyaltyType> updateCustLoyaltyTypes(List<CustLoyaltyType> originalCustLoyaltyTypes,
                                                                List<AirlineBonusCard> airlineCards,
                                                                List<HotelBonusCard> hotelBonusCards,
                                                                List<CarBonusCard> carCards,
                                                                List<RailwayBonusCard> railwayBonusCards,
                                                                SabreProfilesDictionaryData dictionaryData) {
        List<CustLoyaltyType> res = new ArrayList<>();
        int num = 1;
        for (AirlineBonusCard card : airlineCards) {
            // A card is skipped without any error if its number is blank, its airline is null,
            // there is no dictionary data, or the number holds anything besides Latin letters and
            // digits.
            if (!TextUtil.isBlank(card.getNumber())
                    && card.getAirline() != null
                    && dictionaryData != null
                    && !ValidationUtil.containsNonOnlyLatinLettersOrNumbers(card.getNumber())) {
                Airline airline = dictionaryData.resolve(card.getAirline());
                if (airline == null) {
                    continue;
                }
                String airlineCode = DictHelper.getCodeVariant(airline, CodeSystem.IATA);
                // Only an IATA code of at most two characters is sent. An airline with no such
                // code is dropped.
                if (!TextUtil.isBlank(airlineCode) && airlineCode.length() <= 2) {
                    CustLoyaltyType clt = findCustLoyaltyType(originalCustLoyaltyTypes, card.getNumber(), "AL");
                    if (clt == null) {
                        clt = new CustLoyaltyType();
                    }
                    clt.setMembershipID(card.getNumber());
                    clt.setVendorCode(airlineCode);
                    clt.setVendorTypeCode("AL");
                    clt.setOrderSequenceNo(String.valueOf(num++));
                    res.add(clt);
                }
            }
        }
        for (HotelBonusCard card : hotelBonusCards) {
            // Hotel and car cards use the reference code as the vendor code directly, with no
            // dictionary lookup. Codes longer than two characters are skipped.
            if (!TextUtil.isBlank(card.getNumber())
                    && card.getHotelBrand() != null
                    && !TextUtil.isBlank(card.getHotelBrand().getCode())
                    && card.getHotelBrand().getCode().length() <= 2) {
                CustLoyaltyType clt = findCustLoyaltyType(originalCustLoyaltyTypes, card.getNumber(), "HL");
                if (clt == null) {
                    clt = new CustLoyaltyType();
                }
                clt.setMembershipID(card.getNumber());
                clt.setVendorCode(card.getHotelBrand().getCode());
                clt.setVendorTypeCode("HL");
                clt.setOrderSequenceNo(String.valueOf(num++));
                res.add(clt);
            }
        }
        for (CarBonusCard card : carCards) {
            if (!TextUtil.isBlank(card.getNumber())
                    && card.getCarSupplier() != null
                    && !TextUtil.isBlank(card.getCarSupplier().getCode())
                    && card.getCarSupplier().getCode().length() <= 2) {
                CustLoyaltyType clt = findCustLoyaltyType(originalCustLoyaltyTypes, card.getNumber(), "CR");
                if (clt == null) {
                    clt = new CustLoyaltyType();
                }
                clt.setMembershipID(card.getNumber());
                clt.setVendorCode(card.getCarSupplier().getCode());
                clt.setVendorTypeCode("CR");
                clt.setOrderSequenceNo(String.valueOf(num++));
                res.add(clt);
            }
        }
        for (RailwayBonusCard card : railwayBonusCards) {
            if (!TextUtil.isBlank(card.getNumber())
                    && card.getRailwayCarrierCode() != null) {
                String vendorCode = card.getRailwayCarrierCode();
                // Codes longer than two characters are skipped before the Cyrillic check runs.
                if (TextUtil.isBlank(vendorCode) || vendorCode.length() > 2) {
                    continue;
                }
                // A Cyrillic code is sent only after it is mapped to a Latin one. Any other
                // Cyrillic code is skipped.
                if (TextUtil.containsCyrillicLetter(vendorCode)) {
                    if ("РЖД".equals(vendorCode)) {
                        vendorCode = "RZD";
                    } else {
                        continue;
                    }
                }
                CustLoyaltyType clt = findCustLoyaltyType(originalCustLoyaltyTypes, card.getNumber(), "RL");
                if (clt == null) {
                    clt = new CustLoyaltyType();
                }
                clt.setMembershipID(card.getNumber());
                clt.setVendorCode(vendorCode);
                clt.setVendorTypeCode("RL");
                clt.setOrderSequenceNo(String.valueOf(num++));
                res.add(clt);
                //Сохраняется только первая подходящая ж/д карта
                break;
            }
        }
        // Original entries left over after matching are appended after all cards. Their sequence
        // numbers continue from num, and their display sequence is cleared. Left-over entries with
        // a supported type (AL, HL, CR, RL) are dropped, so a card deleted locally also disappears
        // from the result.
        if (CollectionUtil.isNotEmpty(originalCustLoyaltyTypes)) {
            List<String> supportedVendorTypes = Arrays.asList("AL", "HL", "CR", "RL");
            // This sorts the caller's list in place, so the kept entries are renumbered in their
            // old relative order.
            sortByOrderSequenceNumber(originalCustLoyaltyTypes, CustLoyaltyType::getOrderSequenceNo);
            for (CustLoyaltyType originalCustLoyaltyType : originalCustLoyaltyTypes) {
                if (supportedVendorTypes.contains(originalCustLoyaltyType.getVendorTypeCode())) {
                    continue;
                }
                originalCustLoyaltyType.setOrderSequenceNo(String.valueOf(num++));
                originalCustLoyaltyType.setDisplaySequenceNo(null);
                res.add(originalCustLoyaltyType);
            }
        }
        return res;
    }

    /**
     * Finds the first original entry with the same membership ID and vendor type code and takes it
     * out of the list. Returns null if the list is null or nothing matches.
     */
    private static CustLoyaltyType findCustLoyaltyType(List<CustLoyaltyType> custLoyaltyTypes, String membershipID, String vendorTypeCode) {
        if (custLoyaltyTypes == null) {
            return null;
        }
        for (Iterator<CustLoyaltyType> iterator = custLoyaltyTypes.iterator(); iterator.hasNext(); ) {
            CustLoyaltyType custLoyaltyType = iterator.next();
            if (MiscUtil.equals(custLoyaltyType.getMembershipID(), membershipID) && MiscUtil.equals(custLoyaltyType.getVendorTypeCode(), vendorTypeCode)) {
                // Removing the match from the caller's list is what keeps it from being reused: a
                // later card with the same number and vendor type gets a fresh entry, and whatever
                // is left in the list afterwards is treated as unmatched.
                iterator.remove();
                return custLoyaltyType;
            }
        }
        return null;
    }

    /**
     * Reverse of updateCustLoyaltyTypes: entries are sorted by order sequence number first, so
     * cards of each kind are appended to the person in that order. Entries with a blank or unknown
     * vendor type are ignored. A card is still created when its number or vendor code is blank;
     * only that field stays unset.
     */
    private static void parseCustLoyaltyTypes(Person person, List<CustLoyaltyType> custLoyaltyTypes) {
        if (CollectionUtil.isEmpty(custLoyaltyTypes)) {
            return;
        }
        sortByOrderSequenceNumber(custLoyaltyTypes, CustLoyaltyType::getOrderSequenceNo);
        List<AirlineBonusCard> airlineBonusCards = new ArrayList<>();
        List<HotelBonusCard> hotelBonusCards = new ArrayList<>();
        List<CarBonusCard> carBonusCards = new ArrayList<>();
        List<RailwayBonusCard> railwayBonusCards = new ArrayList<>();
        for (CustLoyaltyType custLoyaltyType : custLoyaltyTypes) {
            if (TextUtil.isBlank(custLoyaltyType.getVendorTypeCode())) {
                continue;
            }
            switch (custLoyaltyType.getVendorTypeCode()) {
                case "AL":
                    AirlineBonusCard card = new AirlineBonusCard();
                    if (TextUtil.nonBlank(custLoyaltyType.getMembershipID())) {
                        card.setNumber(custLoyaltyType.getMembershipID());
                    }
                    if (TextUtil.nonBlank(custLoyaltyType.getVendorCode())) {
                        card.setAirline(new AirlineReference(custLoyaltyType.getVendorCode()));
                    }
                    airlineBonusCards.add(card);
                    break;
                case "HL":
                    HotelBonusCard hotelBonusCard = new HotelBonusCard();
                    if (TextUtil.nonBlank(custLoyaltyType.getMembershipID())) {
                        hotelBonusCard.setNumber(custLoyaltyType.getMembershipID());
                    }
                    if (TextUtil.nonBlank(custLoyaltyType.getVendorCode())) {
                        hotelBonusCard.setHotelBrand(new HotelsBrandReference(custLoyaltyType.getVendorCode()));
                    }
                    hotelBonusCards.add(hotelBonusCard);
                    break;
                case "CR":
                    CarBonusCard carBonusCard = new CarBonusCard();
                    if (TextUtil.nonBlank(custLoyaltyType.getMembershipID())) {
                        carBonusCard.setNumber(custLoyaltyType.getMembershipID());
                    }
                    if (TextUtil.nonBlank(custLoyaltyType.getVendorCode())) {
                        carBonusCard.setCarSupplier(new CarsSupplierReference(custLoyaltyType.getVendorCode()));
                    }
                    carBonusCards.add(carBonusCard);
                    break;
                case "RL":
                    RailwayBonusCard railwayBonusCard = new RailwayBonusCard();
                    if (TextUtil.nonBlank(custLoyaltyType.getMembershipID())) {
                        railwayBonusCard.setNumber(custLoyaltyType.getMembershipID());
                    }
                    if (TextUtil.nonBlank(custLoyaltyType.getVendorCode())) {
                        // Mirrors the mapping used when sending, so a railway card keeps its
                        // Cyrillic carrier code after a round trip.
                        if ("RZD".equals(custLoyaltyType.getVendorCode())) {
                            railwayBonusCard.setRailwayCarrierCode("РЖД");
                        } else {
                            railwayBonusCard.setRailwayCarrierCode(custLoyaltyType.getVendorCode());
                        }
                    }
                    railwayBonusCards.add(railwayBonusCard);
                    break;
                default:
                    //do nothing
            }
        }
        // Cards are appended to the person's existing lists, not used to replace them.
        person.getAirlineBonusCards().addAll(airlineBonusCards);
        person.getHotelBonusCards().addAll(hotelBonusCards);
        person.getCarBonusCards().addAll(carBonusCards);
        person.getRailwayBonusCards().addAll(railwayBonusCards);
    }

    /**
     * Builds one airline filter entry for each airline card that passes the same checks as in
     * updateCustLoyaltyTypes. Each entry uses fixed membership and vendor values, so it does not
     * depend on the card's own number or code. Hotel and car cards are accepted but not used.
     */
    private static Collection<FilterCustLoyaltyType> createFilterCustLoyaltyTypes(List<AirlineBonusCard> airlineBonusCards,
                                                                                  List<HotelBonusCard> hotelBonusCards,
                                                                                  List<CarBonusCard> carBonusCards,
                                                                                  SabreProfilesDictionaryData dictionaryData) {
        List<FilterCustLoyaltyType> res = new ArrayList<>();
        int num = 1;
        for (AirlineBonusCard card : airlineBonusCards) {
            if (!TextUtil.isBlank(card.getNumber())
                    && card.getAirline() != null
                    && dictionaryData != null
                    && !ValidationUtil.containsNonOnlyLatinLettersOrNumbers(card.getNumber())) {
                Airline airline = dictionaryData.resolve(card.getAirline());
                if (airline == null) {
                    continue;
                }
                String airlineCode = DictHelper.getCodeVariant(airline, CodeSystem.IATA);
                if (!TextUtil.isBlank(airlineCode) && airlineCode.length() <= 2) {
                    FilterCustLoyaltyType clt = new FilterCustLoyaltyType();
                    clt.setMembershipID("X");
                    clt.setVendorCode("*");
                    clt.setVendorTypeCode("AL");
                    clt.setOrderSequenceNo(String.valueOf(num++));
                    res.add(clt);
                }
            }
        }
        return res;
    }

    /**
     * Passports come first. Visa entries take the number of passport entries as an offset, which
     * suggests their sequence numbering carries on after the passports.
     */
    private static List<DocumentType> updateDocumentTypes(List<DocumentType> originalDocumentTypes, List<Passport> passports,
                                                          List<Visa> visas, L10nString personLastName, L10nString personFirstName,
                                                          L10nString personMiddleName, L10nString personSecondName) {
        List<DocumentType> res = updatePassportDocumentTypes(originalDocumentTypes, passports, personLastName, personFirstName);
        res.addAll(updateVisaDocumentTypes(originalDocumentTypes, visas, personLastName, personFirstName, personMiddleName, personSecondName, res.size()));
        return res;
    }

}
