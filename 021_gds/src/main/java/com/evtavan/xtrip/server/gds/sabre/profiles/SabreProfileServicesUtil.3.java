package com.evtavan.xtrip.server.gds.sabre.profiles;

import static com.evtavan.xtrip.common.util.CollectionUtil.isEmpty;
import static com.evtavan.xtrip.common.util.TextUtil.isBlank;
import static com.evtavan.xtrip.common.util.TextUtil.isSame;
import static com.evtavan.xtrip.common.util.TextUtil.nonBlank;
import static com.evtavan.xtrip.common.util.TextUtil.nonEmptyStr;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.CostCodeKdsType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.Discounts;
import com.evtavan.xtrip.common.model.profile.EmploymentInfo;
import com.evtavan.xtrip.common.model.profile.ExternalSystem;
import com.evtavan.xtrip.common.model.profile.HotelDiscount;
import com.evtavan.xtrip.common.model.profile.ISuiteCostCodesSyncSettings;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesCostCodeType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesAssociatedProfileData;
import com.zendanix.eps.schemas.AssociatedProfilesType;
import com.zendanix.eps.schemas.BusinessSystemIdentityInfoType;
import com.zendanix.eps.schemas.CustomDefinedDataType;
import com.zendanix.eps.schemas.CustomDefinedValuesType;
import com.zendanix.eps.schemas.DiscountsType;
import com.zendanix.eps.schemas.FilterAssociatedProfilesType;
import com.zendanix.eps.schemas.NumberOfAssocProfilesType;
import com.zendanix.eps.schemas.PNRMoveInfoType;
import com.zendanix.eps.schemas.ProfileTypeInfo;
import com.zendanix.eps.schemas.TravelerProfileType;
import com.zendanix.eps.schemas.YesNoType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Converts Sabre profile data to and from the internal model.
 */
public class SabreProfileServicesUtil {

    private static final String GET_THERE = "GetThere";

    /**
     * Returns null when the profile has no customer. Otherwise the parsed associated profiles and
     * cost codes are appended to the caller's lists, which act as outputs.
     */
    static Person parseTravelerProfileType(TravelerProfileType tpt, List<SabreProfilesAssociatedProfileData> associatedProfiles, List<CostCodeInfo> udidValues, List<EmploymentInfo> employmentInfo) throws Exception {
        if (tpt.getCustomer() == null) {
            return null;
        }

        Person person = parseCustomerType(tpt.getCustomer(), udidValues, employmentInfo);
        if(tpt.getTPAExtensions() != null) {
            associatedProfiles.addAll(parseAssociatedProfilesTypes(tpt.getTPAExtensions().getAssociatedProfileList()));
            udidValues.addAll(parseCustomDefinedDataTypes(tpt.getTPAExtensions().getCustomDefinedDataList()));
            udidValues.addAll(parseCustomDefinedValuesTypes(tpt.getTPAExtensions().getCustomDefinedValueList()));
            parseBusinessSystemIdentityInfoTypes(tpt.getTPAExtensions().getBusinessSystemIdentityInfoList(), person);
            // The policy name is set only when every level is present and the name is not blank.
            if (tpt.getTPAExtensions().getTravelPolicy() != null
                    && tpt.getTPAExtensions().getTravelPolicy().getSabreCorporateTravelPolicy() != null
                    && nonBlank(tpt.getTPAExtensions().getTravelPolicy().getSabreCorporateTravelPolicy().getCTPName())) {
                person.setSabreProfileCTP(tpt.getTPAExtensions().getTravelPolicy().getSabreCorporateTravelPolicy().getCTPName());
            }
        }

        return person;
    }

    /**
     * Takes the ID from the first GetThere UserID entry with a non-blank ID. Entries with a blank
     * ID are skipped, not treated as the match.
     */
    private static void parseBusinessSystemIdentityInfoTypes(List<BusinessSystemIdentityInfoType> businessSystemIdentityInfoList, Person person) {
        if(businessSystemIdentityInfoList != null) {
            businessSystemIdentityInfoList.stream()
                    .filter(bsi -> GET_THERE.equals(bsi.getSystemName()))
                    .filter(bsi -> "UserID".equals(bsi.getIdentifierType()))
                    .map(BusinessSystemIdentityInfoType::getID)
                    .filter(TextUtil::nonBlank)
                    .findFirst()
                    .ifPresent(person::setResourceIdForGetThere);
        }
    }

    /**
     * Rebuilds the custom defined data list from the REFERENCE_INFORMATION cost codes, then
     * appends the original entries that isCostCode does not claim for the external system. With no
     * external system or no cost codes, the original list is returned unchanged.
     */
    private static List<CustomDefinedDataType> updateCustomDefinedDataTypes(List<CustomDefinedDataType> originalCustomDefinedDataTypes, List<CostCodeInfo> udidValues, ExternalSystem externalSystem, List<ISuiteCostCodesSyncSettings> iSuiteCostCodesSettings, String pcc) {
        if (externalSystem != null && !udidValues.isEmpty()) {
            List<CustomDefinedDataType> res = new ArrayList<>();
            // One counter runs through both loops, so appended entries continue after the cost
            // codes. For example, three cost codes get order numbers 1 to 3 and the first kept
            // original entry gets 4.
            int num = 1;

            for (CostCodeInfo udid : udidValues) {
                // Other cost code types are skipped and take no order number, so numbering has no
                // gaps.
                if (udid.getType() != SabreProfilesCostCodeType.REFERENCE_INFORMATION) {
                    continue;
                }
                CustomDefinedDataType cddt = new CustomDefinedDataType();
                cddt.setCustomFieldCode(udid.getField());
                cddt.setOrderSequenceNo(String.valueOf(num++));
                cddt.setValue(udid.getValue());

                if (externalSystem == ExternalSystem.ISUITE) {
                    // For ISUITE the information text comes from the first original entry with the
                    // same field code. If there is none, it stays unset. The domain is always the
                    // given pcc.
                    originalCustomDefinedDataTypes.stream().filter(c -> isSame(c.getCustomFieldCode(), udid.getField())).findFirst().ifPresent(originalCddt -> {
                        cddt.setInformationText(originalCddt.getInformationText());
                    });
                    cddt.setDomainID(pcc);
                } else {
                    cddt.setInformationText(udid.getAdditionalInformation());
                }

                res.add(cddt);
            }

            if (CollectionUtil.isNotEmpty(originalCustomDefinedDataTypes)) {

                // Original entries that count as cost codes are dropped here because the loop
                // above has already written their replacements. Keeping them would duplicate the
                // entries.
                List<CustomDefinedDataType> anotherCustomDefinedDataTypes = originalCustomDefinedDataTypes.stream().filter(cddt -> !isCostCode(cddt, externalSystem, udidValues, iSuiteCostCodesSettings)).collect(Collectors.toList());
                // The kept entries are sorted by their old order number, then renumbered after the
                // cost codes. Their display sequence is cleared, so only the new order number
                // remains.
                sortByOrderSequenceNumber(anotherCustomDefinedDataTypes, CustomDefinedDataType::getOrderSequenceNo);
                for (CustomDefinedDataType anotherCustomDefinedDataType : anotherCustomDefinedDataTypes) {
                    anotherCustomDefinedDataType.setOrderSequenceNo(String.valueOf(num++));
                    anotherCustomDefinedDataType.setDisplaySequenceNo(null);
                    res.add(anotherCustomDefinedDataType);
                }
            }

            return res;
        } else {
            return originalCustomDefinedDataTypes;
        }
    }

    /**
     * Leaves the list as given when the person has no GetThere ID. Otherwise it updates the ID on
     * the first GetThere UserID entry in place or appends a new entry, returning a new list.
     */
    private static List<BusinessSystemIdentityInfoType> updateBusinessSystemIdentityInfoTypes(List<BusinessSystemIdentityInfoType> businessSystemIdentityInfoTypes, Person person) {
        if(isBlank(person.getResourceIdForGetThere())) {
            return businessSystemIdentityInfoTypes;
        }

        List<BusinessSystemIdentityInfoType> result = new ArrayList<>();
        BusinessSystemIdentityInfoType businessSystemIdentityInfoType = null;
        if(businessSystemIdentityInfoTypes != null){
            result = new ArrayList<>(businessSystemIdentityInfoTypes);
            businessSystemIdentityInfoType = result.stream()
                    .filter(bsi -> GET_THERE.equals(bsi.getSystemName()))
                    .filter(bsi -> "UserID".equals(bsi.getIdentifierType()))
                    .findFirst()
                    .orElse(null);
        }
        if(businessSystemIdentityInfoType != null) {
            businessSystemIdentityInfoType.setID(person.getResourceIdForGetThere());
        } else {
            businessSystemIdentityInfoType = new BusinessSystemIdentityInfoType();
            businessSystemIdentityInfoType.setSystemName(GET_THERE);
            businessSystemIdentityInfoType.setIdentifierType("UserID");
            businessSystemIdentityInfoType.setID(person.getResourceIdForGetThere());
            result.add(businessSystemIdentityInfoType);
        }
        return result;
    }

    /**
     * Decides whether an existing entry belongs to the synchronized cost codes for the given
     * system. For KDS, ION, CONCUR, CONNECT_PROFILE and RAKETA only "OTH" fields can match.
     * GET_THERE never matches, and any other system throws.
     */
    private static boolean isCostCode(CustomDefinedDataType cddt, ExternalSystem externalSystem, List<CostCodeInfo> udidValues, List<ISuiteCostCodesSyncSettings> iSuiteCostCodesSettings) {
        String fieldCode = cddt.getCustomFieldCode();
        switch (externalSystem) {
            case KDS:
                // For KDS, an entry matches when its value starts with the name of any
                // CostCodeKdsType constant. A null value never matches.
                return isSame("OTH", fieldCode) && Arrays.stream(CostCodeKdsType.values()).anyMatch(type -> cddt.getValue() != null && cddt.getValue().startsWith(type.name()));
            case ION:
                // For ION, an entry matches by value against any non-blank cost code value, so a
                // blank value cannot match a blank entry.
                return isSame("OTH", fieldCode) && udidValues.stream().anyMatch(udid -> nonBlank(udid.getValue()) && isSame(udid.getValue(), cddt.getValue()));
            case CONCUR:
            case CONNECT_PROFILE:
            case RAKETA:
                // These systems match on the information text rather than on the value.
                return isSame("OTH", fieldCode) && udidValues.stream().anyMatch(udid -> nonBlank(udid.getAdditionalInformation()) && isSame(udid.getAdditionalInformation(), cddt.getInformationText()));
            case ISUITE:
                // For ISUITE, the field code alone decides, against the configured settings
                // fields. The field code does not have to be "OTH".
                return iSuiteCostCodesSettings.stream().map(ISuiteCostCodesSyncSettings::getField).anyMatch(f -> isSame(f, fieldCode));
            case GET_THERE: return false;
            default:
                throw Xeption.forDeveloper("unsupported external system: " + externalSystem);
        }
    }

    private static List<CostCodeInfo> parseCustomDefinedDataTypes(List<CustomDefinedDataType> customDefinedDataTypes) {
        if (isEmpty(customDefinedDataTypes)) {
            return Collections.emptyList();
        }

        sortByOrderSequenceNumber(customDefinedDataTypes, CustomDefinedDataType::getOrderSequenceNo);
        List<CostCodeInfo> res = new ArrayList<>();
        for (CustomDefinedDataType cddt : customDefinedDataTypes) {
            CostCodeInfo costCodeInfo = new CostCodeInfo();
            costCodeInfo.setType(SabreProfilesCostCodeType.REFERENCE_INFORMATION);
            costCodeInfo.setField(cddt.getCustomFieldCode());
            costCodeInfo.setValue(cddt.getValue());
            costCodeInfo.setAdditionalInformation(cddt.getInformationText());
            res.add(costCodeInfo);
        }
        return res;
    }

    /**
     * Only GET_THERE updates custom defined values. The original list is sorted and edited in
     * place and the same list is returned.
     */
    private static List<CustomDefinedValuesType> updateCustomDefinedValuesTypes(List<CustomDefinedValuesType> originalCustomDefinedValuesTypes, List<CostCodeInfo> udidValues, ExternalSystem externalSystem) {
        if (externalSystem != ExternalSystem.GET_THERE || CollectionUtil.isEmpty(originalCustomDefinedValuesTypes)) {
            return originalCustomDefinedValuesTypes;
        } else {
            sortByOrderSequenceNumber(originalCustomDefinedValuesTypes, CustomDefinedValuesType::getOrderSequenceNo);
            // Each cost code is consumed once by being removed from a copy. If two values share a
            // name, they are filled in order by successive cost codes of that name, and the
            // caller's list is not changed.
            List<CostCodeInfo> udidValuesCopy = new ArrayList<>(udidValues);
            for (CustomDefinedValuesType cdvt : originalCustomDefinedValuesTypes) {
                CostCodeInfo sameUdid = udidValuesCopy.stream()
                        .filter(udid -> udid.getType() == SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE)
                        .filter(udid -> MiscUtil.equals(udid.getName(), cdvt.getName()))
                        .findFirst().orElse(null);
                if (sameUdid != null) {
                    cdvt.setValue(sameUdid.getValue());
                    udidValuesCopy.remove(sameUdid);
                }
            }
            return originalCustomDefinedValuesTypes;
        }
    }

    private static List<CostCodeInfo> parseCustomDefinedValuesTypes(List<CustomDefinedValuesType> customDefinedDataTypes) {
        if (isEmpty(customDefinedDataTypes)) {
            return Collections.emptyList();
        }

        sortByOrderSequenceNumber(customDefinedDataTypes, CustomDefinedValuesType::getOrderSequenceNo);
        List<CostCodeInfo> res = new ArrayList<>();
        for (CustomDefinedValuesType cdvt : customDefinedDataTypes) {
            CostCodeInfo costCodeInfo = new CostCodeInfo();
            costCodeInfo.setType(SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE);
            costCodeInfo.setName(cdvt.getName());
            costCodeInfo.setValue(cdvt.getValue());
            res.add(costCodeInfo);
        }
        return res;
    }

    /**
     * Builds hotel discount entries whose order numbers start at num. A num of 0 is moved to 1, so
     * numbering starts at 1 or higher. Discounts with a blank code are skipped without using a
     * number.
     */
    private static List<DiscountsType> createDiscounts(Discounts discounts, int num) {
        if (discounts == null) {
            return Collections.emptyList();
        }

        if (num == 0) {
            num++;
        }

        List<DiscountsType> result = new ArrayList<>();
        if (discounts.getHotelDiscounts() != null && !discounts.getHotelDiscounts().isEmpty()) {
            for (HotelDiscount discount : discounts.getHotelDiscounts()) {
                if (isBlank(discount.getDiscountCode())) {
                    continue;
                }

                DiscountsType dt = new DiscountsType();
                if (discount.getSupplier() != null) {
                    // The vendor code is set only when the supplier reference resolves and has a
                    // non-blank code. Otherwise the entry is sent without a vendor.
                    HotelsBrand resolveReference = DictionaryCache.get().resolveReference(discount.getSupplier());
                    if (resolveReference != null) {
                        String supplier = DictHelper.getCode(resolveReference);
                        if (nonBlank(supplier)) {
                            dt.setVendorCode(supplier);
                        }
                    }
                }

                dt.setVendorTypeCode("HL");
                dt.setID(discount.getDiscountCode());
                dt.setOrderSequenceNo(String.valueOf(num++));
                result.add(dt);
            }

        }
        return result;
    }

    /**
     * Appends one entry per distinct unique ID to assocProfiles. The first occurrence wins and
     * later duplicates are skipped. Returns the per-type counts of the entries that were added.
     */
    private static NumberOfAssocProfilesType createAssociatedProfilesTypes(List<SabreProfilesAssociatedProfileData> profiles, String pcc, List<AssociatedProfilesType> assocProfiles) {
        NumberOfAssocProfilesType res = new NumberOfAssocProfilesType();
        Map<ProfileTypeInfo, Integer> counts = new HashMap<>();
        Set<String> idSet = new HashSet<>();
        for (SabreProfilesAssociatedProfileData profile : profiles) {
            if (idSet.contains(profile.getUniqueID())) {
                continue;
            }
            AssociatedProfilesType apt = new AssociatedProfilesType();
            apt.setAssocFiltersInd(YesNoType.N);
            apt.setAssocProfileDescription(nonEmptyStr(ProfileSynchronizationUtil.removeIllegalSymbols(profile.getDescription(), true)));
            apt.setAssocProfileName(ProfileSynchronizationUtil.removeIllegalSymbols(profile.getName(), true));
            // The profile type is mapped by enum constant name, so a profile without a type fails
            // here with a NullPointerException. A name with no ProfileTypeInfo constant throws
            // IllegalArgumentException.
            apt.setAssocProfileTypeCode(ProfileTypeInfo.valueOf(profile.getProfileType().name()));
            apt.setAssocUniqueID(profile.getUniqueID());
            apt.setClientCode("TN");
            apt.setClientContextCode("GDN");
            apt.setCreditBankIndicator(YesNoType.N);
            apt.setDomainID(pcc);
            apt.setProfileRelationTypeCode("AL");
            if (!counts.containsKey(apt.getAssocProfileTypeCode())) {
                counts.put(apt.getAssocProfileTypeCode(), 1);
            } else {
                counts.put(apt.getAssocProfileTypeCode(), counts.get(apt.getAssocProfileTypeCode()) + 1);
            }
            idSet.add(apt.getAssocUniqueID());
            assocProfiles.add(apt);
        }
        processProfileTypes(res, counts);
        return res;
    }

    /**
     * Sorts the input list in place by order sequence number. Blank fields are left unset rather
     * than copied as blanks.
     */
    public static List<SabreProfilesAssociatedProfileData> parseAssociatedProfilesTypes(List<AssociatedProfilesType> assocProfiles) {
        if (CollectionUtil.isEmpty(assocProfiles)) {
            return Collections.emptyList();
        }
        sortByOrderSequenceNumber(assocProfiles, AssociatedProfilesType::getOrderSequenceNo);
        List<SabreProfilesAssociatedProfileData> profiles = new ArrayList<>();
        for (AssociatedProfilesType assocProfile : assocProfiles) {
            SabreProfilesAssociatedProfileData profile = new SabreProfilesAssociatedProfileData();
            if (assocProfile.getAssocProfileTypeCode() != null) {
                profile.setProfileType(SabreProfilesProfileType.valueOf(assocProfile.getAssocProfileTypeCode().name()));
            }
            if (nonBlank(assocProfile.getAssocProfileDescription())) {
                profile.setDescription(assocProfile.getAssocProfileDescription());
            }
            if (nonBlank(assocProfile.getAssocProfileName())) {
                profile.setName(assocProfile.getAssocProfileName());
            }
            if (nonBlank(assocProfile.getDomainID())) {
                profile.setPcc(assocProfile.getDomainID());
            }
            if (nonBlank(assocProfile.getAssocUniqueID())) {
                profile.setUniqueID(assocProfile.getAssocUniqueID());
            }
            profiles.add(profile);
        }
        return profiles;
    }

    /**
     * Adds only the profiles that match the filter settings: the agency, the organization
     * (excluding retail clients), or a retail client. The check runs in that order, and the
     * organization and retail client rules apply only to passengers.
     */
    private static NumberOfAssocProfilesType createFilterAssociatedProfilesTypes(List<SabreProfilesAssociatedProfileData> profiles, String pcc, PNRBuilderSettings filterSettings, List<FilterAssociatedProfilesType> assocProfiles) {
        NumberOfAssocProfilesType res = new NumberOfAssocProfilesType();
        Map<ProfileTypeInfo, Integer> counts = new HashMap<>();
        Set<String> idSet = new HashSet<>();
        // Order and display numbers start at 2 and grow by one only for profiles that are actually
        // added.
        int orderNumber = 2;
        for (SabreProfilesAssociatedProfileData profile : profiles) {
            boolean profileFound = false;
            if (filterSettings.isAssociateWithAgency()
                    && (OrganizationType.CORPORATE_CLIENT.name().equals(filterSettings.getApplicableTo()) || PersonType.PASSENGER.name().equals(filterSettings.getApplicableTo()))
                    && SabreProfilesProfileType.AGY == profile.getProfileType()
                    && isSame(filterSettings.getAssociatedAgencyUniqueID(), profile.getUniqueID())) {
                profileFound = true;
            } else if (filterSettings.isAssociateWithOrganization()
                    && PersonType.PASSENGER.name().equals(filterSettings.getApplicableTo())
                    && SabreProfilesProfileType.CRP == profile.getProfileType()
                    && isSame(filterSettings.getAssociatedOrgUniqueID(), profile.getUniqueID())
                    && !profile.isRetailClient()) {
                profileFound = true;
            } else if (filterSettings.isAssociateWithRetailClient()
                    && PersonType.PASSENGER.name().equals(filterSettings.getApplicableTo())
                    && SabreProfilesProfileType.CRP == profile.getProfileType()
                    && profile.isRetailClient()) {
                profileFound = true;
            }

            if (!profileFound) {
                continue;
            }

            // The duplicate check runs after the filter match, so only matched profiles take part
            // in the check.
            if (idSet.contains(profile.getUniqueID())) {
                continue;
            }


            FilterAssociatedProfilesType apt = new FilterAssociatedProfilesType();
            apt.setAssocProfileDescription(nonEmptyStr(ProfileSynchronizationUtil.removeIllegalSymbols(profile.getDescription(), true)));
            apt.setAssocProfileName(ProfileSynchronizationUtil.removeIllegalSymbols(profile.getName(), true));
            apt.setAssocProfileTypeCode(ProfileTypeInfo.valueOf(profile.getProfileType().name()));
            apt.setAssocUniqueID(profile.getUniqueID());
            apt.setClientCode("TN");
            apt.setClientContextCode("GDN");
            apt.setDomainID(pcc);
            if (!counts.containsKey(apt.getAssocProfileTypeCode())) {
                counts.put(apt.getAssocProfileTypeCode(), 1);
            } else {
                counts.put(apt.getAssocProfileTypeCode(), counts.get(apt.getAssocProfileTypeCode()) + 1);
            }

            // Only the first PNR builder whose type matches the filter type is attached. If none
            // matches, the entry is sent without move info.
            for (PNRBuilder builder : profile.getPnrBuilders()) {
                if (!isSame(filterSettings.getType(), builder.getType(), true, true)) {
                    continue;
                }
                PNRMoveInfoType pnrMoveInfo = new PNRMoveInfoType();
                pnrMoveInfo.setAssocProfileFilterID(ProfileSynchronizationUtil.getSabreProfilesUniqueID(builder, pcc));
                pnrMoveInfo.setAssocProfileFilterName(builder.getName());
                apt.setPNRMoveInfo(pnrMoveInfo);
                break;
            }
            idSet.add(apt.getAssocUniqueID());
            apt.setOrderSequenceNo(String.valueOf(orderNumber));
            apt.setDisplaySequenceNo(String.valueOf(orderNumber));
            orderNumber++;
            assocProfiles.add(apt);
        }
        processProfileTypes(res, counts);
        return res;
    }

    /**
     * Copies the counts into the result. Only AGY, CRP and TVL are reported, and other types are
     * counted but dropped.
     */
    protected static void processProfileTypes(NumberOfAssocProfilesType res, Map<ProfileTypeInfo, Integer> counts) {
        for (Map.Entry<ProfileTypeInfo, Integer> entry : counts.entrySet()) {
            final ProfileTypeInfo type = entry.getKey();
            final Integer value = entry.getValue();
            if (type == ProfileTypeInfo.AGY) {
                res.setTravelAgency(value.toString());
            } else if (type == ProfileTypeInfo.CRP) {
                res.setCorporation(value.toString());
            } else if (type == ProfileTypeInfo.TVL) {
                res.setTraveler(value.toString());
            }
        }
    }

}
