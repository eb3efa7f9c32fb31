package com.evtavan.xtrip.server.hotels2.ibus.helpers;
import com.evtavan.hotels.web.ws.Commission;
import com.evtavan.hotels.web.ws.Contact;
import com.evtavan.hotels.web.ws.GeoLocation;
import com.evtavan.hotels.web.ws.GeoLocationType;
import com.evtavan.hotels.web.ws.HotelInfo;
import com.evtavan.hotels.web.ws.HotelOffer;
import com.evtavan.hotels.web.ws.HotelsMealplanOption;
import com.evtavan.hotels.web.ws.HotelsMoney;
import com.evtavan.hotels.web.ws.HotelsOptionAvailabilityType;
import com.evtavan.hotels.web.ws.HotelsOptionList;
import com.evtavan.hotels.web.ws.HotelsProviderCodeEntry;
import com.evtavan.hotels.web.ws.HotelsRoom;
import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.xtrip.common.hotels2.model.CancellationPolicy;
import com.evtavan.xtrip.common.hotels2.model.DocumentCategory;
import com.evtavan.xtrip.common.hotels2.model.DocumentReference;
import com.evtavan.xtrip.common.hotels2.model.Facility;
import com.evtavan.xtrip.common.hotels2.model.HotelSummary;
import com.evtavan.xtrip.common.hotels2.model.HotelsStayPolicy;
import com.evtavan.xtrip.common.hotels2.model.MealPlan;
import com.evtavan.xtrip.common.hotels2.model.ProviderVatInfo;
import com.evtavan.xtrip.common.hotels2.model.RoomCard;
import com.evtavan.xtrip.common.hotels2.model.ServiceType;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductCommission;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.RateType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsServiceAvailability;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsStayType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsTimeUnit;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import lombok.val;
import org.apache.commons.lang.StringUtils;

public class HotelsHelper {
    
    private static HotelProductCommission getHotelCommission(Commission wsCommission, com.evtavan.xtrip.common.model.system.Money basePrice) {
        if(wsCommission==null)
            return null;
        
        val commissionAmount = HotelsBaseHelper.convertMoneyFromGds(wsCommission.getAmount());
        
        // If the amount converts to non-null money, the percentage is never used to recompute it
        // and is only carried along. The base price matters only when no amount is given.
        if(commissionAmount!=null) {
            //сумма комиссии всегда имеет приоритет над процентом
            return getCommissionFromFixedAmount(commissionAmount, wsCommission.getPercentage());
        } else if(wsCommission.getPercentage()!=null) {
            // пересчет суммы комиссии из процента
            return getCommissionFromPercentage(basePrice, wsCommission.getPercentage());
        } else {
            return null;
        } // if 
    } // getHotelCommission()

    /**
     * Составляет здание комиссии из фиксированной суммы (в рамках рассмотрения отелей - вендорной)
     * @param fixedAmount - сумма комиссии, всегда не null
     * @param percentage - процент комиссии из ответа сервиса, может быть null или 0%
     */
    private static HotelProductCommission getCommissionFromFixedAmount(com.evtavan.xtrip.common.model.system.Money fixedAmount, BigDecimal percentage) {
        // A fixed amount that MoneyHelper treats as null money gives no commission at all, even if
        // a percentage is present.
        if(MoneyHelper.isNullMoney(fixedAmount))
            return null;
        
        val hotelCommission = new HotelProductCommission();
        hotelCommission.setAmount(fixedAmount);
        // эквивалентная сумма в рублях, если действительно рубли.
        hotelCommission.setEquivalentAmount(fixedAmount.getValue().setScale(2, RoundingMode.HALF_UP));
        
        // A null percentage leaves the commission percentage unset rather than zero. A 0% value is
        // kept as given.
        if(percentage!=null)
            hotelCommission.setPercentage(percentage);
        
        return hotelCommission;
    } // getCommissionFromFixedAmount

    private static HotelProductCommission getCommissionFromPercentage(com.evtavan.xtrip.common.model.system.Money basePrice, BigDecimal percentage) {
        // Both a percentage and a non-null base price are needed. Without either, there is nothing
        // to compute and no commission is returned.
        if(percentage==null || MoneyHelper.isNullMoney(basePrice))
            return null;

        val hotelCommission = new HotelProductCommission();
        // Dividing by exactly 100 always gives a terminating decimal, so the unscaled divide
        // cannot throw. For example, 12.5 becomes 0.125.
        BigDecimal rate = percentage.divide(BigDecimal.valueOf(100));
        // The amount keeps the base price currency and its full precision. For example, 5000 at
        // 0.125 gives 625.000; only the equivalent amount below is rounded, to 625.00.
        com.evtavan.xtrip.common.model.system.Money amount = MoneyHelper.buildMoney(basePrice.getValue().multiply(rate), basePrice.getCurrency());
        hotelCommission.setAmount(amount);

        hotelCommission.setPercentage(percentage);

        // эквивалентная сумма в рублях, если действительно рубли.
        hotelCommission.setEquivalentAmount(amount.getValue().setScale(2, RoundingMode.HALF_UP));
        return hotelCommission;
    } // getCommissionFromPercentage

    public static GeneralProductCommission toHotelGeneralProductCommission(HotelProductCommission hotelCommission) {
        if(hotelCommission == null)
            return null;

        GeneralProductCommission productComm = new GeneralProductCommission();
        // Every commission built here is recorded as a vendor contract with the vendor commission
        // properties, whatever its source.
        productComm.setCommissionProperties(HotelProductHelper.getVendorCommissionProperties().toReference());
        productComm.setContractType(ContractType.VENDOR);
        productComm.setAmount(hotelCommission.getAmount());
        BigDecimal percentage = hotelCommission.getPercentage();
        if (percentage != null) {
            // Rate and percentage receive the same value, as a double. When the percentage is
            // null, both stay unset.
            productComm.setRate(percentage.doubleValue());
            productComm.setPercentage(percentage.doubleValue());
        }
        productComm.setEquivalentAmount(hotelCommission.getEquivalentAmount());
        return productComm;
    }

    private static void processProviderVatInfo(ProviderVatInfo providerVatInfo, HotelOffer wsOffer) {
        BigDecimal totalPrice;
        // When a breakdown exists, its sum replaces the base price as the total used for VAT.
        // Entries with a null amount are skipped. For example, 3000, null and 2000 give 5000.
        if(CollectionUtil.isNotEmpty(wsOffer.getBreakdown())) {
            totalPrice = wsOffer.getBreakdown().stream().map(com.evtavan.hotels.web.ws.Money::getAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
        } else {
            // With no breakdown, the offer's base price must be present, because its amount is
            // read directly.
            totalPrice = wsOffer.getBasePrice().getAmount();
        }

        providerVatInfo.setAmount(VatHelper.getVatAmount(totalPrice,
            wsOffer.getVatComponent(),
            wsOffer.getVatAmount()));
        providerVatInfo.setRate(VatHelper.getVatRate(totalPrice,
            wsOffer.getVatComponent(),
            wsOffer.getVatAmount()));
        providerVatInfo.setIncluded(VatHelper.isVatIncluded(wsOffer));
    }

    private static void processProviderVatInfo(ProviderVatInfo providerVatInfo, PricingItem pricingItem) {
        BigDecimal totalPrice;
        // A pricing item without a price, or with an empty breakdown, falls back to the total
        // price, which must then be present.
        if(pricingItem.getPrice()!=null && CollectionUtil.isNotEmpty(pricingItem.getPrice().getBreakdown())) {
            totalPrice = pricingItem.getPrice().getBreakdown()
                .stream()
                    .map(HotelsMoney::getAmount)
                    .filter(Objects::nonNull)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        } else {
            totalPrice = pricingItem.getTotalPrice().getAmount();
        }

        providerVatInfo.setAmount(VatHelper.getVatAmount(totalPrice,
            pricingItem.getVatComponent(),
            pricingItem.getVatAmount()));
        providerVatInfo.setRate(VatHelper.getVatRate(totalPrice,
            pricingItem.getVatComponent(),
            pricingItem.getVatAmount()));

        providerVatInfo.setIncluded(VatHelper.isVatIncluded(pricingItem));
    }

    private static HotelsStayPolicy convertHotelsStayPolicyFromGds(com.evtavan.hotels.web.ws.HotelsStayPolicy wsPolicy, HotelsStayPolicy originalPolicy) {
        HotelsStayPolicy policy = new HotelsStayPolicy();
        if(wsPolicy.getCheckIn()!=null) {
            policy.setCheckInDate(HotelsBaseHelper.toLocalDate(wsPolicy.getCheckIn().getDate()));
            // A check-in date is set whenever a check-in is given, but its time only when one is
            // present.
            if(wsPolicy.getCheckIn().getTime()!=null)
                policy.setCheckInTime(HotelsBaseHelper.toLocalTime(wsPolicy.getCheckIn().getTime()));
        } // if
        if(wsPolicy.getCheckOut()!=null) {
            policy.setCheckOutDate(HotelsBaseHelper.toLocalDate(wsPolicy.getCheckOut().getDate()));
            if(wsPolicy.getCheckOut().getTime()!=null)
                policy.setCheckOutTime(convertTime(wsPolicy.getCheckOut().getTime()));
        } // if
        
        // Standard check-in and check-out times from an earlier policy take priority over the
        // defaults in the response, so repeated conversion keeps the first values found.
        if(originalPolicy!=null) {
            policy.setStandardCheckInTime(originalPolicy.getStandardCheckInTime());
            policy.setStandardCheckOutTime(originalPolicy.getStandardCheckOutTime());
        } // if 

        // The response defaults are used only for times still unset after copying from the
        // original policy.
        if(policy.getStandardCheckInTime()==null)
            policy.setStandardCheckInTime(convertTime(wsPolicy.getDefaultCheckIn()));
        if(policy.getStandardCheckOutTime()==null)
            policy.setStandardCheckOutTime(convertTime(wsPolicy.getDefaultCheckOut()));

        if(wsPolicy.getDuration()!=null) {
            policy.setDurationLength(wsPolicy.getDuration().getLength());
            policy.setDurationUnit(EnumUtil.fromEnum(HotelsTimeUnit.class, wsPolicy.getDuration().getUnit()));
        } // if 
        policy.setType(EnumUtil.fromEnum(HotelsStayType.class, wsPolicy.getType()));
        return policy;
    }
    
    private static RateType getRateType(CancellationPolicy policy, com.evtavan.hotels.web.ws.RateType wsRateType) {
        return null;
    } // getRateType
    
    private static HotelsServiceAvailability convertAvailabilityFromGds(com.evtavan.hotels.web.ws.HotelsServiceAvailability wsAvailability) {
        // Availability and payee are mandatory. A missing one fails conversion with a developer
        // error instead of producing a partial result.
        if(wsAvailability==null)
            throw Xeption.forDeveloper("Missing Availability");
        if(wsAvailability.getPayee()==null)
            throw Xeption.forDeveloper("Missing Payee");
        HotelsServiceAvailability result = new HotelsServiceAvailability();
        result.setImmediateConfirmation(wsAvailability.isImmediateConfirmation());
        result.setPayee(HotelsBaseHelper.convertHotelsPayeeFromGds(wsAvailability.getPayee()));
        return result;
    }
    
    private static String convertMealPlanFromGds() {
        MealPlan meal = new MealPlan();
        return null;
    } // convertMealPlanFromGds
    
    private static MealPlan getMealIncluded(HotelsOptionList optionList) {
        MealPlan mealIncluded = null;
        if(optionList!=null) {
            // Null options are skipped, but an option with no availability or availability type
            // fails the whole conversion.
            for(HotelsMealplanOption option:optionList.getMealplanOption()) {
                if(option==null)
                    continue;
                if(option.getAvailability()==null)
                    throw Xeption.forDeveloper("Missing OptionAvailability");
                if(option.getAvailability().getType()==null)
                    throw Xeption.forDeveloper("Missing OptionAvailability type");
                // Only options marked INCLUDED are taken. If several are included, the last one in
                // the list wins. If none are, the result is null.
                if(option.getAvailability().getType()!=HotelsOptionAvailabilityType.INCLUDED)
                    continue;
                
                mealIncluded = new MealPlan();
                mealIncluded.setCode(option.getProviderCode());
                mealIncluded.setCaption(option.getProviderName());
                mealIncluded.setBasemealId(option.getBaseMealCode());
                mealIncluded.setBasemealCaption(option.getBaseMealName());
                mealIncluded.setMealType(option.getMealCode());
                mealIncluded.setMealTypeCaption(option.getMealName());
            } // for
        } //if 
        return mealIncluded;
    } // getMealIncluded
    
    private static String getTopmostRoomName(HotelOffer wsOffer) {
        return getTopmostRoomName(wsOffer.getRoom(), wsOffer.getRoomName(), wsOffer.isIsBlockRoom());
    }
    
    private static String getTopmostRoomName(PricingItem wsPricingItem) {
        return getTopmostRoomName(wsPricingItem.getRoom(), wsPricingItem.getRoomName(), wsPricingItem.isIsBlockRoom());
    } // getTopmostRoomName(PricingItem wsPricingItem)
    
    private static String getTopmostRoomName(HotelsRoom room, String roomName, Boolean blockRoom) {
        String result;
        if(room==null)
            result = roomName;
        else
            result = TextUtil.firstNonBlank(room.getBaseRoomName(), room.getRoomName(), room.getProviderName()); //кэпшен от ГДС самый верхнеуровневый
        // The Boolean is compared by identity against TRUE, so a null flag is treated as not a
        // block room.
        if(Boolean.TRUE==blockRoom)
            result = result + " (блочный номер - общие удобства)";
        return result;
    } // getTopmostRoomName
    
    public static HotelSummary convertHotelSummary(HotelInfo hotelInfo) {
        HotelSummary result = new HotelSummary();
        // Number and name are trimmed, so stray whitespace from the response never reaches the
        // hotel code.
        result.setNumber(StringUtils.trim(hotelInfo.getNumber()));
        result.setName(StringUtils.trim(hotelInfo.getName()));
        result.setHotelStars(hotelInfo.getStars());
        
        result.setAddress(convertAddress(hotelInfo.getLocation(), hotelInfo.getAddress()));
            
        if(hotelInfo.getContacts()!=null)
            fillContacts(result.getContacts(), hotelInfo.getContacts().getContact());
        
        // Coordinates come from the location only. Without one, latitude and longitude stay unset.
        if(hotelInfo.getLocation()!=null) {
            result.setLatitude(hotelInfo.getLocation().getLatitude());
            result.setLongitude(hotelInfo.getLocation().getLongitude());
        }
            
        return result;
    } // convertHotelSummary
    
    private static void fillStringList(List<String> result, List<String> wsList) {
        if(CollectionUtil.isEmpty(wsList))
            return;
        // Items are appended to the caller's list, which is not cleared. Blank strings are
        // dropped.
        wsList
                .stream()
                .filter(TextUtil::nonBlank)
                .forEach(result::add);
    } // fillStringList
    
    public static void fillContacts(List<Communication> result, List<Contact> wsContacts) {
        if(CollectionUtil.isEmpty(wsContacts))
            return;
        // Null entries are filtered out before conversion, so the converters' own null checks
        // never add null elements here.
        wsContacts
                .stream()
                .filter(Objects::nonNull)
                .map(HotelsHelper::convertContact)
                .forEach(result::add);
    } // fillContacts

    private static void fillRooms(List<RoomCard> result, List<com.evtavan.hotels.web.ws.RoomCard> wsRooms) {
        if(CollectionUtil.isEmpty(wsRooms))
            return;
        wsRooms
                .stream()
                .filter(Objects::nonNull)
                .map(HotelsHelper::convertRoomCard)
                .forEach(result::add);
    } // fillRooms 

    private static void fillFacilities(List<Facility> result, List<com.evtavan.hotels.web.ws.Facility> wsFacilities) {
        if(CollectionUtil.isEmpty(wsFacilities))
            return;
        wsFacilities
                .stream()
                .filter(Objects::nonNull)
                .map(HotelsHelper::convertFacility)
                .forEach(result::add);
    } // fillFacilities
    
    private static void fillDocumentRefs(List<DocumentReference> result, List<com.evtavan.hotels.web.ws.DocumentReference> wsDocumentRefs) {
        if(CollectionUtil.isEmpty(wsDocumentRefs))
            return;
        wsDocumentRefs
                .stream()
                .filter(Objects::nonNull)
                .map(HotelsHelper::convertDocumentRef)
                .forEach(result::add);
    } // fillDocumentRefs

    private static void fillVendorCodes(Map<HotelProvider, String> result, com.evtavan.hotels.web.ws.HotelCard.ProviderCodes wsProviderCodes) {
        if(wsProviderCodes==null || CollectionUtil.isEmpty(wsProviderCodes.getEntry()))
            return;
        // Entries are put one by one, so a later entry for the same provider overwrites an earlier
        // code.
        wsProviderCodes.getEntry().forEach(entry -> putVendorCode(result, entry));
    } // fillVendorCodes
    
    private static void putVendorCode(Map<HotelProvider, String> result, HotelsProviderCodeEntry wsEntry) {
        // Entries with a blank code, or with a provider that does not convert, are ignored rather
        // than stored.
        if(TextUtil.isBlank(wsEntry.getCode()))
            return;
        val provider = HotelsBaseHelper.convertProviderFromGds(wsEntry.getProvider());
        if(provider==null)
            return;
        result.put(provider, wsEntry.getCode());
    } // putVendorCode

    private static Address convertToAddress(com.evtavan.hotels.web.ws.Address wsAddress, GeoLocation wsCity) {
        if(wsAddress==null)
            return null;

        val result = convertToAddress(wsAddress.getLocation());
        // The city from the address location takes priority. The separate city location is used
        // only as a fallback by its code.
        if(result.getCity()==null && wsCity!=null)
            result.setCity(HotelsBaseHelper.resolveCity(wsCity.getCode()));
        // The address text is stored under one locale only, and a blank text leaves the localized
        // string untouched.
        putStringToL10n(result.getAddress(), wsAddress.getAddress());
        result.setZip(wsAddress.getPostCode());
        return result;
    }

    public static Address convertToAddress(GeoLocation wsLocation) {
        val result = new Address();
        // The address is always factual, and an empty address object is returned even for a null
        // location.
        result.setAddressType(AddressType.FACTUAL);
        if(wsLocation!=null) {
            // Only a location of type CITY yields a city. Other location types still contribute
            // their country.
            if(wsLocation.getType() == GeoLocationType.CITY)
                result.setCity(HotelsBaseHelper.resolveCity(wsLocation.getCode()));
            if(wsLocation.getCountry() != null)
                result.setCountry(HotelsBaseHelper.resolveNativeCode(Country.class, wsLocation.getCountry().getCode()));
        } // if
        return result;
    } // convertToAddress

    private static void putStringToL10n(L10nString result, String str) {
        if(TextUtil.isBlank(str))
            return;
        // Cyrillic text is stored under the Russian locale and anything else under English.
        val locale = TextUtil.isCyrillic(str, true) ? LocaleHelper.RU_LOCALE : LocaleHelper.EN_LOCALE;
        L10nStringHelper.setValue(result, str, locale);
    }

    private static Communication convertContact(Contact wsContact) {
        if(wsContact==null)
            return null;
        Communication result = new Communication();
        result.setType(HotelsBaseHelper.convertContactTypefromGds(wsContact.getType()));
        result.setSense(wsContact.getValue());
        return result;
    } // convertContact

    private static RoomCard convertRoomCard(com.evtavan.hotels.web.ws.RoomCard wsRoomCard) {
        if(wsRoomCard==null)
            return null;
        RoomCard result = new RoomCard();
        result.setProviderId(wsRoomCard.getProviderIdRoom());
        result.setName(wsRoomCard.getName());
        result.setDescription(wsRoomCard.getDescription());

        result.setRoomSize(EnumUtil.nameOf(wsRoomCard.getRoomSize()));
        result.setRoomsCount(wsRoomCard.getRoomsCount());

        if(wsRoomCard.getAmenities()!=null)
            result.getAmenities().addAll(wsRoomCard.getAmenities().getAmenity());

        if(wsRoomCard.getDocuments()!=null)
            fillDocumentRefs(result.getDocuments(), wsRoomCard.getDocuments().getDocument());

        return result;
    } // convertRoomCard
    
    private static Facility convertFacility(com.evtavan.hotels.web.ws.Facility wsFacility) {
        if(wsFacility==null)
            return null;
        Facility result = new Facility();
        result.setCaption(wsFacility.getCaption());
        result.setCode(wsFacility.getCode());
        // recodeSafe is used so that an unmatched type leaves the category unset instead of
        // failing the facility.
        result.setCategory(EnumUtil.recodeSafe(wsFacility.getType(), ServiceType.class));
        return result;
    } // convertFacility

    private static DocumentReference convertDocumentRef(com.evtavan.hotels.web.ws.DocumentReference wsDocRef) {
        if(wsDocRef==null)
            return null;
        val result = new DocumentReference();
        result.setGdsId(wsDocRef.getUid());
        result.setCategory(EnumUtil.recodeSafe(wsDocRef.getCategory(), DocumentCategory.class));
        result.setLegalNote(wsDocRef.getLegalNote());
        result.setMimeType(wsDocRef.getMimeType());
        result.setTitle(wsDocRef.getTitle());
        result.setProvider(HotelsBaseHelper.convertProviderFromGds(wsDocRef.getProvider()));
        // The image category is inferred from the MIME type only when the category could not be
        // recoded, so an explicit category is never overridden.
        if(result.getCategory()==null && result.getMimeType()!=null && result.getMimeType().startsWith("image"))
            result.setCategory(DocumentCategory.IMAGE);
        return result;
    } // convertDocumentRef

    public static Hotel convertToHotel(HotelSummary hotelSummary) {
        if(hotelSummary==null)
            return null;
        
        Hotel result = new Hotel();
        fillHotelSummaryInfo(result, hotelSummary);
        return result;
    }
    
    private static void fillHotelSummaryInfo(Hotel result, HotelSummary hotelSummary) {
        result.setCode(hotelSummary.getNumber());
        result.setName(hotelSummary.getName());
        
        val address = hotelSummary.getAddress();
        if(address!=null) {
            // City, country, address text and zip are filled only when the summary has an address.
            // Otherwise they keep the new hotel's defaults.
            result.setCity(address.getCity());
            result.setCountry(address.getCountry());
            // The localized address is copied into the hotel's own string rather than sharing the
            // summary's instance.
            L10nStringHelper.copy(address.getAddress(), result.getAddress());
            result.setZip(address.getZip());
        }
        
        result.setPhone(getPhone(hotelSummary.getContacts()));
        result.setFax(getFax(hotelSummary.getContacts()));

        result.setStars(hotelSummary.getHotelStars());
    }
    
} // HotelsHelper
