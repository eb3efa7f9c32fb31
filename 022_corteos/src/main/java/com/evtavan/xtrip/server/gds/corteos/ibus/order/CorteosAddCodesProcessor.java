/*
 * Copies cost codes and reason codes from a Corteos reservation into the statistical data of one
 * booked product. process reads the reservation, booking file, product and traveller-to-passenger
 * mapping from the context. It gathers each passenger's codes through getCodes, splits them by
 * dictionary type and adds only codes not yet present. When anything is added, the booking file's
 * uid goes into the shared NEED_SAVE set so that a later step can persist the file.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.corteos.CorteosCommonHelper;
import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import ru.corteos.StableCode;
import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosAddCodesProcessor extends BaseProcessor {
    /**
     * Codes of the Budget, StructuralPersonal and ChangeableStructuralPersonal dictionary types
     * become cost codes, TravelpolicyViolationBudget codes become reason codes, and codes of any
     * other type are ignored.
     */
    private static final String BUDGET = "Budget";
    private static final String STRUCTURAL_PERSONAL = "StructuralPersonal";
    private static final String POLICY_RULES_RTTACHED = "PolicyRulesRttached";
    private static final String CHANGEABLE_STRUCTURAL_PERSONAL = "ChangeableStructuralPersonal";
    private static final String TRAVEL_POLICY_VIOLATION_BUDGET = "TravelpolicyViolationBudget";

    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        BaseProduct product = (BaseProduct) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        Map<Traveller, StablePassenger> passengersMapping = (Map<Traveller, StablePassenger>) ctx.getMandatoryObject(IbusCorteosContextKeys.PASSENGERS_MAPPING);

        // The flag is set only when a code is actually added, so running again on an already
        // processed product leaves the booking file out of NEED_SAVE.
        boolean save = false;
        ProductHandler<BaseProduct> handler = ProductHandler.of(product);
        // The statistical data is created first when missing, so the lists below can always be
        // appended to.
        if (handler.getStatisticalData(product) == null) {
            handler.newStatisticalData(product);
        }
        StatisticalData statisticalData = handler.getStatisticalData(product);
        // cost codes and reason codes
        for (Map.Entry<Traveller, StablePassenger> passengerEntry : passengersMapping.entrySet()) {
            Traveller traveller = passengerEntry.getKey();
            StablePassenger stablePassenger = passengerEntry.getValue();
            if (stablePassenger == null) {
                continue;
            }
            List<StableCode> codes = getCodes(simpleReserve, stablePassenger);
            if (codes.isEmpty()) {
                continue;
            }
            // The booking file's customer organization scopes both the cost code properties lookup
            // and the reason code lookup.
            EntityReference<Organization> client = bookingFile.getEntity().getCustomerProfile();
            List<StableCode> costCodes = codes.stream()
                    .filter(code -> (TextUtil.isSame(code.getDictionaryType(), STRUCTURAL_PERSONAL, true)
                            || TextUtil.isSame(code.getDictionaryType(), CHANGEABLE_STRUCTURAL_PERSONAL, true)
                            || TextUtil.isSame(code.getDictionaryType(), BUDGET, true)))
                    .collect(Collectors.toList());
            List<StableCode> reasonCodes = codes.stream()
                    .filter(code -> TextUtil.isSame(code.getDictionaryType(), TRAVEL_POLICY_VIOLATION_BUDGET, true))
                    .collect(Collectors.toList());
            for (StableCode corteosCostCode : costCodes) {
                String costCodeValue = corteosCostCode.getCodeValue();
                String costCodeName = corteosCostCode.getDictionaryName();
                // A Corteos code is kept only if the client has cost code properties matching its
                // value and dictionary name; when several match, the first one is used.
                List<CostCodeProperties> costCodePropertiesList = CorteosIbusHelper.getCostCodeProperties(client, costCodeValue, costCodeName);
                if (costCodePropertiesList.isEmpty()) {
                    continue;
                }
                CostCodeProperties costCodeProperties = costCodePropertiesList.get(0);
                // Duplicates are judged per traveller by cost code properties, not by value: if
                // the traveller already holds any code for the same properties, the new value is
                // dropped.
                boolean costCodeAlreadyExists = statisticalData.getTravellerCostCodes().stream()
                        .filter(tcc -> traveller.equals(tcc.getTraveller()))
                        .flatMap(tcc -> tcc.getCostCodes().stream())
                        .anyMatch(costCode -> costCodeProperties.equals(costCode.getCostCodeProperties()));
                if (costCodeAlreadyExists) {
                    continue;
                }
                save = true;
                CostCode costCode = new CostCode();
                costCode.setValue(costCodeValue);
                costCode.setCostCodeProperties(costCodeProperties);
                ProfileHelper.updateCostCodeLocalAndEnglishValue(costCode, client);
                // An existing TravellerCostCodes entry for the traveller is reused; otherwise one
                // is created and registered before the code is added to it.
                TravellerCostCodes travellerCostCodes = statisticalData.getTravellerCostCodes().stream()
                        .filter(tcc -> traveller.equals(tcc.getTraveller()))
                        .findFirst()
                        .orElse(null);
                if (travellerCostCodes == null) {
                    travellerCostCodes = new TravellerCostCodes();
                    travellerCostCodes.setTraveller(traveller);
                    statisticalData.getTravellerCostCodes().add(travellerCostCodes);
                }
                travellerCostCodes.getCostCodes().add(costCode);
            }
            // Reason codes belong to the product rather than to a traveller, and they are filled
            // only while the list is empty, so existing reason codes are never replaced. For
            // example, if passengers A and B each carry one violation code, only A's code is
            // stored, because the list is no longer empty by the time B is processed.
            if (statisticalData.getReasonCodes().isEmpty()) {
                if (!reasonCodes.isEmpty()) {
                    save = true;
                }
                for (StableCode corteosReasonCode : reasonCodes) {
                    // The Corteos meta code id, turned into a string, is the key used to reuse a
                    // reason code already defined for the client.
                    String reasonCodeCorteosId = String.valueOf(corteosReasonCode.getIdMetaCode());
                    ReasonCode existingReasonCode = CorteosCommonHelper.getReasonCodeCorteos(client, reasonCodeCorteosId);
                    if (existingReasonCode != null) {
                        statisticalData.getReasonCodes().add(existingReasonCode);
                    } else {
                        // An unknown reason code is built as an air reason code that carries the
                        // dictionary name as its name, the Corteos id, and the code value as a
                        // Russian remark when that value is not blank.
                        ReasonCode reasonCode = new ReasonCode();
                        String reasonCodeValue = corteosReasonCode.getCodeValue();
                        String reasonCodeName = corteosReasonCode.getDictionaryName();
                        reasonCode.setName(reasonCodeName);
                        reasonCode.setType(ReasonCodeType.REASON_CODE_AIR);
                        reasonCode.setCorteosCode(reasonCodeCorteosId);
                        if (TextUtil.nonBlank(reasonCodeValue)) {
                            reasonCode.getRemarks().getValues().put(LocaleHelper.RU_LOCALE, reasonCodeValue);
                        }
                        statisticalData.getReasonCodes().add(reasonCode);
                    }
                }
            }
        }

        if (save) {
            // NEED_SAVE is required only when something changed; because it is a set, adding the
            // same uid again from another product does no harm.
            Set<String> needSave = (Set<String>) ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(bookingFile.getUid());
        }
    }

    /**
     * Merges codes from three levels: the passenger first, then the simple reserve, then the
     * complex reserve. The two reserve levels add only dictionary names not already collected, so
     * the most specific level wins. For example, a passenger code for dictionary Project plus
     * reserve codes for Project and Department yields the passenger's Project and the reserve's
     * Department.
     */
    private List<StableCode> getCodes(StableSimpleReserve simpleReserve, StablePassenger stablePassenger) {
        List<StableCode> codes = new ArrayList<>();
        if (stablePassenger.getCodes() != null && stablePassenger.getCodes().getStableCodeList() != null) {
            for (StableCode stableCode : stablePassenger.getCodes().getStableCodeList()) {
                codes.add(stableCode);
            }
        }
        if (simpleReserve.getCodes() != null && simpleReserve.getCodes().getStableCodeList() != null) {
            for (StableCode stableCode : simpleReserve.getCodes().getStableCodeList()) {
                // A simple reserve code tied to any person is skipped here, even one tied to this
                // passenger; only codes with no person and a new dictionary name are taken.
                if (TextUtil.nonBlank(stableCode.getIdPerson()) || codes.stream().anyMatch(code -> TextUtil.isSame(code.getDictionaryName(), stableCode.getDictionaryName()))) {
                    continue;
                }
                codes.add(stableCode);
            }
        }
        if (simpleReserve.getComplexReserveReference() != null && simpleReserve.getComplexReserveReference().getCodes() != null && simpleReserve.getComplexReserveReference().getCodes().getStableCodeList() != null) {
            for (StableCode stableCode : simpleReserve.getComplexReserveReference().getCodes().getStableCodeList()) {
                // Because && binds tighter than ||, a complex reserve code is skipped when it is
                // tied to another person or its dictionary name is already present; a code tied to
                // this passenger's id is accepted.
                if (TextUtil.nonBlank(stableCode.getIdPerson()) && !stableCode.getIdPerson().equals(Integer.toString(stablePassenger.getIdPerson()))
                        || codes.stream().anyMatch(code -> TextUtil.isSame(code.getDictionaryName(), stableCode.getDictionaryName()))) {
                    continue;
                }
                codes.add(stableCode);
            }
        }
        return codes;
    }
}
