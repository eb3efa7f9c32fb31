package com.evtavan.xtrip.server.gds.flyArystan;

import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LuggageUnit;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.hititcs.crane.ws.main.BaggageAllowanceType;
import com.hititcs.crane.ws.main.FarePkgInfoType;
import com.hititcs.crane.ws.main.TicketItemType;

/**
 * What the FlyArystan airline's booking system (its Crane web service) and this server call things:
 * its codes of cabins, passenger types and aircraft, its baggage allowances, its MCOs.
 */
public final class FlyArystanHelper {

    /**
     * The airline's code, which its tickets are validated by.
     */
    public static final String AIRLINE_CODE = "KC";

    /**
     * The service's codes are read as IATA codes of the dictionaries.
     */
    private static final CodeTranslator CODE_TRANSLATOR = new CodeTranslator(CodeSystem.IATA.name());

    private FlyArystanHelper() {
    }

    public static boolean isFlyArystanAirline(DictionaryReference<Airline> airline) {
        // A null airline, or one without the code, is not this airline.
        return airline != null && AIRLINE_CODE.equals(airline.getCode());
    }

    /**
     * The element of the dictionary of the service's code (an IATA code).
     */
    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code) {
        return CODE_TRANSLATOR.resolveNativeCode(cls, code);
    }

    /**
     * The class of service of the cabin of a coupon: business, else economy.
     */
    public static ClassOfService convertClassOfServiceFromGds(String cabin) {
        // Anything but "BUSINESS" in any case, null included, is economy.
        return "BUSINESS".equalsIgnoreCase(cabin) ? ClassOfService.BUSINESS : ClassOfService.ECONOMY;
    }

    /**
     * The passenger type of the service's code (ADLT, CHLD, INFT); null for another.
     */
    public static DictionaryReference<PassengerType> convertPassengerTypeFromGds(String code) {
        // Codes are compared exactly, case and all; null or an unknown code gives null.
        if ("ADLT".equals(code)) {
            return DictHelper.getAdultPassengerType();
        }
        if ("CHLD".equals(code)) {
            return DictHelper.getChildPassengerType();
        }
        if ("INFT".equals(code)) {
            return DictHelper.getInfantPassengerType();
        }
        return null;
    }

    /**
     * The airline's MCOs are the fare packages it sells over the fare (standard plus).
     */
    public static MCOCategory getMcoCategory(TicketItemType ticket) {
        // The category does not depend on the ticket: every MCO of this airline is standard plus.
        return MCOCategory.STANDARD_PLUS;
    }

    /**
     * The luggage of an allowance: its weight in kilograms, else its pieces; null without one.
     */
    public static LuggageInfo buildLuggageInfo(BaggageAllowanceType allowance) {
        if (allowance == null) {
            return null;
        }
        LuggageInfo result = new LuggageInfo();
        // Weight wins: an allowance giving both weight and pieces is given in kilograms, and its
        // pieces are not kept.
        boolean byWeight = allowance.getWeight() != null;
        result.setQuantity(byWeight ? allowance.getWeight() : allowance.getPieces());
        // Where the dictionary cache has no such unit, the luggage has its quantity but no unit.
        LuggageUnit unit = DictionaryCache.get().findByCode(LuggageUnit.class, byWeight ? "KG" : "PC");
        result.setUnit(unit == null ? null : DictHelper.toReference(unit));
        return result;
    }

    /**
     * The luggage of the fare package chosen; null without one.
     */
    public static LuggageInfo getPackageLuggageInfo(FarePkgInfoType farePkg) {
        return farePkg == null ? null : buildLuggageInfo(farePkg.getBaggageAllowance());
    }

    /**
     * The cabin luggage of the fare package chosen; null where it gives none.
     */
    public static ExtendedLuggageInfo getPackageCabinLuggageInfo(FarePkgInfoType farePkg) {
        // A null package and a package without a cabin allowance both give null.
        BaggageAllowanceType allowance = farePkg == null ? null : farePkg.getCabinBaggageAllowance();
        if (allowance == null) {
            return null;
        }
        ExtendedLuggageInfo result = new ExtendedLuggageInfo();
        // Unlike buildLuggageInfo, pieces and weight are both kept, and either may be null.
        result.setPieces(allowance.getPieces());
        result.setWeight(allowance.getWeight());
        return result;
    }
}
