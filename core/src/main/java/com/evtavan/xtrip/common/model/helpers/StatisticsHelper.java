package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.CostCodeType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.util.TextUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;

/**
 * Statistical data of products: cost codes (UDIDs) and additional financial statistics (AFS).
 */
public final class StatisticsHelper {

    /**
     * Code of the external type of the cost code category of a cost center.
     */
    public static final String COST_CENTER = "cost_center";

    /**
     * These two are switches that enable a stage in the settings, not values to enter. They are
     * removed from the types handed out.
     */
    private static final Set<AFSType> AFS_FLAGS = EnumSet.of(AFSType.AFSBKG, AFSType.AFSTKT);

    private StatisticsHelper() {
    }

    /**
     * The cost codes of all travellers; empty without data.
     */
    public static List<CostCode> getAllCostCodes(StatisticalData data) {
        // The list is new and modifiable. Codes that several travellers share appear once per
        // traveller.
        List<CostCode> result = new ArrayList<>();
        if (data != null) {
            for (TravellerCostCodes item : data.getTravellerCostCodes()) {
                result.addAll(item.getCostCodes());
            }
        }
        return result;
    }

    /**
     * The cost codes of the traveller in the statistical data of the product, of all travellers for
     * a null traveller.
     */
    public static List<CostCode> getProductCostCodes(BaseProduct product, Traveller traveller) {
        // Reading through the product's handler makes this work for any product kind. The empty
        // result here is unmodifiable, unlike the lists returned below.
        StatisticalData data = product == null ? null : ProductHandler.of(product).getStatisticalData(product);
        if (data == null) {
            return Collections.emptyList();
        }
        if (traveller == null) {
            return getAllCostCodes(data);
        }
        List<CostCode> result = new ArrayList<>();
        for (TravellerCostCodes item : data.getTravellerCostCodes()) {
            // Matching is by uid, and entries without a traveller are skipped. A traveller with a
            // null uid matches entries whose traveller also has a null uid.
            if (item.getTraveller() != null && Objects.equals(item.getTraveller().getUid(), traveller.getUid())) {
                result.addAll(item.getCostCodes());
            }
        }
        return result;
    }

    /**
     * The cost codes whose category is of the cost center type; the properties the client has now
     * for a code are taken over the ones stored with it.
     */
    public static List<CostCode> findCostCenterCostCodes(StatisticalData data, EntityReference<Organization> client) {
        // The client is resolved once per call, not once per code.
        EntityContainer<Organization> clientContainer = client == null ? null : EntityStorageHelper.resolve(client);
        List<CostCode> result = new ArrayList<>();
        for (CostCode item : getAllCostCodes(data)) {
            CostCodeProperties properties = item.getCostCodeProperties();
            // A code with no stored properties is never looked up at the client and never counted.
            // Where the client has no properties with the same uid, the stored ones are kept.
            if (properties != null && clientContainer != null) {
                properties = clientContainer.getEntity().getCostCodeProperties().stream()
                        .filter(p -> equalsCostCodeProperties(p, item.getCostCodeProperties())).findFirst().orElse(properties);
            }
            if (properties != null && properties.getCategory() != null) {
                CostCodeCategory category = DictHelper.resolve(properties.getCategory());
                if (category != null && category.getExternalCategoryType() != null
                        && TextUtil.equals(COST_CENTER, category.getExternalCategoryType().getCode(), true)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Whether both are the same properties (by uid); true for two nulls.
     */
    public static boolean equalsCostCodeProperties(CostCodeProperties first, CostCodeProperties second) {
        if (first == null || second == null) {
            return first == second;
        }
        // Two distinct properties that both lack a uid count as the same.
        return first == second || Objects.equals(first.getUid(), second.getUid());
    }

    /**
     * Whether both codes are of the same properties and of the same value.
     */
    public static boolean equalsCostCodeValues(CostCode first, CostCode second) {
        // Both codes must be non-null. The value is compared as stored, so a blank value and a
        // null value differ here, unlike in the overload with a mode.
        return equalsCostCodeProperties(first.getCostCodeProperties(), second.getCostCodeProperties())
                && Objects.equals(first.getValue(), second.getValue());
    }

    /**
     * Whether both codes are of the same properties and their value, local value and English
     * value are equal; in mode 1 a value blank in either code is not compared.
     */
    public static boolean equalsCostCodeValues(CostCode first, CostCode second, int mode) {
        if (!equalsCostCodeProperties(first.getCostCodeProperties(), second.getCostCodeProperties())) {
            return false;
        }
        // Any mode other than 1 compares strictly.
        boolean lenient = mode == 1;
        return equalsValue(first.getValue(), second.getValue(), lenient)
                && equalsValue(first.getLocalValue(), second.getLocalValue(), lenient)
                && equalsValue(first.getEnglishValue(), second.getEnglishValue(), lenient);
    }

    private static boolean equalsValue(String first, String second, boolean lenient) {
        // Leniently, a blank on either side matches anything. For example, "A" against "" is equal
        // in mode 1 and unequal otherwise.
        if (lenient && (TextUtil.isBlank(first) || TextUtil.isBlank(second))) {
            return true;
        }
        // Blanks are treated as null, so null, "" and "  " all compare equal.
        return Objects.equals(TextUtil.isBlank(first) ? null : first, TextUtil.isBlank(second) ? null : second);
    }

    /**
     * The code with the most of value, local value and English value filled, the first of them.
     */
    public static CostCode getFulfilledCostCode(List<CostCode> costCodes) {
        CostCode result = null;
        // Starting below zero means a code with nothing filled is still returned when all codes
        // are empty. Because the test is strictly greater, ties keep the earliest. For example,
        // counts 1, 3, 3 pick the second code. An empty list gives null.
        int best = -1;
        for (CostCode item : costCodes) {
            int filled = (TextUtil.isBlank(item.getValue()) ? 0 : 1) + (TextUtil.isBlank(item.getLocalValue()) ? 0 : 1)
                    + (TextUtil.isBlank(item.getEnglishValue()) ? 0 : 1);
            if (filled > best) {
                best = filled;
                result = item;
            }
        }
        return result;
    }

    /**
     * Whether the properties apply at the date: they are in force then, and a dependant one only
     * where the person has, for a client code that names them as related, a code that the
     * propertiesMatcher pairs with it and whose value the valueMatcher accepts.
     */
    public static boolean testCostCodeProperties(CostCodeProperties properties, List<CostCode> clientCostCodes,
                                                 List<PersonCostCode> personCostCodes, Date date,
                                                 BiPredicate<CostCode, PersonCostCode> propertiesMatcher,
                                                 BiPredicate<CostCode, PersonCostCode> valueMatcher) {
        // Both bounds are inclusive: properties that start or end on the date are in force. The
        // date must be non-null wherever a bound is set.
        if ((properties.getStartDate() != null && properties.getStartDate().after(date))
                || (properties.getEndDate() != null && properties.getEndDate().before(date))) {
            return false;
        }
        if (!properties.isDependant()) {
            return true;
        }
        // Both matchers must accept the same person code. A dependant with no related client code
        // never applies.
        return clientCostCodes.stream()
                .filter(cc -> cc.getRelatedCostCodeProperties().stream().anyMatch(item -> equalsCostCodeProperties(item, properties)))
                .anyMatch(cc -> personCostCodes.stream().anyMatch(pcc -> propertiesMatcher.test(cc, pcc) && valueMatcher.test(cc, pcc)));
    }

    /**
     * The AFS types of the settings, a modifiable list; the types are separated by "|".
     */
    public static List<AFSType> getAfsTypesFromString(String settings) {
        List<AFSType> result = new ArrayList<>();
        if (!TextUtil.isBlank(settings)) {
            // The string is split on a literal bar. Items are trimmed and kept once, in first-seen
            // order. For example, "AFSBKG| DEST||DEST" gives [AFSBKG, DEST].
            for (String item : settings.split("\\|")) {
                if (!TextUtil.isBlank(item)) {
                    try {
                        // A name must match the constant exactly, case included.
                        AFSType type = AFSType.valueOf(item.trim());
                        if (!result.contains(type)) {
                            result.add(type);
                        }
                    } catch (IllegalArgumentException e) {
                        // a type no longer known is skipped
                    }
                }
            }
        }
        return result;
    }

    /**
     * This applies the stage filter and drops the flags. It does not return the plain parse.
     */
    public static List<AFSType> getAfsTypesFromString(String settings, boolean ticketing) {
        return getInputableAfsTypesFromString(settings, ticketing);
    }

    /**
     * The AFS types of the settings that are entered at ticketing (AFSTKT set) or at booking
     * (AFSBKG set); empty where the settings do not enable that stage.
     */
    public static List<AFSType> getInputableAfsTypesFromString(String settings, boolean ticketing) {
        List<AFSType> result = getAfsTypesFromString(settings);
        // For example, "AFSTKT|HBF1|DEST" gives [HBF1, DEST] at ticketing and an empty list at
        // booking. Both results are new, modifiable lists.
        if (!result.contains(ticketing ? AFSType.AFSTKT : AFSType.AFSBKG)) {
            return new ArrayList<>();
        }
        // Both flags are removed, even where both stages are enabled.
        result.removeAll(AFS_FLAGS);
        return result;
    }

    /**
     * The value of the AFS type that is an amount, at ticketing or at booking; null where it is not
     * set or the type is no amount.
     */
    public static Double getPricingAfsValue(Product product, AFSType type, boolean ticketing) {
        // The product and the type must be non-null. DEST, OCCL and VALC are not amounts and fall
        // to the default.
        StatisticalData data = product.getStatisticalData();
        if (data == null) {
            return null;
        }
        switch (type) {
            case HBF1: return ticketing ? data.getHbf1Tkt() : data.getHbf1Bkg();
            case HBF2: return ticketing ? data.getHbf2Tkt() : data.getHbf2Bkg();
            case LAF1: return ticketing ? data.getLaf1Tkt() : data.getLaf1Bkg();
            case LAF2: return ticketing ? data.getLaf2Tkt() : data.getLaf2Bkg();
            case LAF3: return ticketing ? data.getLaf3Tkt() : data.getLaf3Bkg();
            case ATF1: return ticketing ? data.getAtf1Tkt() : data.getAtf1Bkg();
            case ATF2: return ticketing ? data.getAtf2Tkt() : data.getAtf2Bkg();
            case LPF1: return ticketing ? data.getLpf1Tkt() : data.getLpf1Bkg();
            case LPF2: return ticketing ? data.getLpf2Tkt() : data.getLpf2Bkg();
            case LPF3: return ticketing ? data.getLpf3Tkt() : data.getLpf3Bkg();
            case P3D: return ticketing ? data.getP3dTkt() : data.getP3dBkg();
            case CTF: return ticketing ? data.getCtfTkt() : data.getCtfBkg();
            default: return null;
        }
    }

    /**
     * Sets the value of the AFS type that is an amount, at ticketing or at booking, where the
     * product holds none yet.
     */
    public static void smartSetPricingAfsValue(Product product, AFSType type, Boolean ticketing, double value) {
        // A null ticketing value fails on unboxing. A stored value, even 0, is never overwritten.
        if (getPricingAfsValue(product, type, ticketing) != null) {
            return;
        }
        // For a type that is not an amount, nothing is set, but empty statistical data may still
        // be attached.
        if (product.getStatisticalData() == null) {
            product.setStatisticalData(new StatisticalData());
        }
        StatisticalData data = product.getStatisticalData();
        switch (type) {
            case HBF1: if (ticketing) data.setHbf1Tkt(value); else data.setHbf1Bkg(value); break;
            case HBF2: if (ticketing) data.setHbf2Tkt(value); else data.setHbf2Bkg(value); break;
            case LAF1: if (ticketing) data.setLaf1Tkt(value); else data.setLaf1Bkg(value); break;
            case LAF2: if (ticketing) data.setLaf2Tkt(value); else data.setLaf2Bkg(value); break;
            case LAF3: if (ticketing) data.setLaf3Tkt(value); else data.setLaf3Bkg(value); break;
            case ATF1: if (ticketing) data.setAtf1Tkt(value); else data.setAtf1Bkg(value); break;
            case ATF2: if (ticketing) data.setAtf2Tkt(value); else data.setAtf2Bkg(value); break;
            case LPF1: if (ticketing) data.setLpf1Tkt(value); else data.setLpf1Bkg(value); break;
            case LPF2: if (ticketing) data.setLpf2Tkt(value); else data.setLpf2Bkg(value); break;
            case LPF3: if (ticketing) data.setLpf3Tkt(value); else data.setLpf3Bkg(value); break;
            case P3D: if (ticketing) data.setP3dTkt(value); else data.setP3dBkg(value); break;
            case CTF: if (ticketing) data.setCtfTkt(value); else data.setCtfBkg(value); break;
            default: break;
        }
    }

    /**
     * The AFS types the settings have entered at the stage that an air product of the reservation
     * still lacks.
     */
    public static List<AFSType> getRequiredAndEmptyAfsTypes(String settings, Boolean ticketing, Reservation reservation) {
        List<AFSType> result = new ArrayList<>();
        // A null ticketing value fails on unboxing. Each type is either an amount or not, so the
        // getter that does not cover it always returns null. A type is listed when it is missing
        // on any one air product.
        for (AFSType type : getInputableAfsTypesFromString(settings, ticketing)) {
            if (AirProductHelper.getAirProductsStream(reservation)
                    .anyMatch(product -> getPricingAfsValue(product, type, ticketing) == null && getNonPricingAfsValue(product, type) == null)) {
                result.add(type);
            }
        }
        return result;
    }

    /**
     * The number of the cost code type (COST_CODE_3 gives 3).
     */
    public static int getCostCodeTypeId(CostCodeType type) {
        // The number follows the declaration order of the constants, so reordering or inserting
        // them changes every number.
        return type.ordinal() + 1;
    }

    /**
     * The value of the AFS type that is no amount: the overall destination, the overall class of
     * service or the validating carrier; null where it is not set.
     */
    public static Object getNonPricingAfsValue(Product product, AFSType type) {
        StatisticalData data = product.getStatisticalData();
        if (data == null) {
            return null;
        }
        switch (type) {
            case DEST: return data.getOverallDestination();
            // A blank class of service reads as null, so it counts as missing. The other values
            // are returned as stored.
            case OCCL: return TextUtil.isBlank(data.getOverallClassService()) ? null : data.getOverallClassService();
            case VALC: return data.getValidatingCarrier();
            default: return null;
        }
    }
}
