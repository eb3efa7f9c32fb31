/*
 * Helpers for railway exchange parsers. They pick a blank owner code for a GDS and resolve a
 * carrier from its registration id through the dictionary cache. On blank, missing or ambiguous
 * ids they report the problem as a warning on the context instead of failing. They also classify a
 * VAT rate type as taxed or not.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.common;

import com.evtavan.xtrip.common.model.dict.DictSearchCriterion;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.railway.model.helpers.CommonRailwayHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Set;

public final class CommonRailwayParsersHelper {
    private  CommonRailwayParsersHelper(){}

    /**
     * Passed as the fallback when the GDS-specific owner code is used.
     */
    public static final String BLANK_OWNER_CODE = "РЖД";

    public static String getBlankOwnerCode(GdsName gds) {
        // Passes the GDS-specific code and the fallback to MiscUtil.guarded, which chooses the
        // result.
        return MiscUtil.guarded(CommonRailwayHelper.getBlankOwnerCode(gds), BLANK_OWNER_CODE);
    }

    /**
     * Returns null, after adding a warning, when the id is blank or matches no principal. Callers
     * must handle a null carrier.
     */
    public static  DictionaryReference<Principal> getCarrier(String registrationId, MessageContext ctx) {
        if(TextUtil.isBlank(registrationId)){
            ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING,
                    "в обменном файле отсутствует ИНН перевозчика"));
            return null;
        }
        Set<Principal> principals = DictionaryCache.get().search(Principal.class,
                DictSearchCriterion.eq(Principal.Property.registrationId.name(), registrationId));
        if(principals.isEmpty()){
            ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING,
                    "по ИНН {0} не найдено ни одного перевозчика", registrationId));
            return null;
        }
        // With several matches, the pick is whatever the set's iterator yields first. This code
        // does not fix which one that is, and the warning names it.
        Principal principal = principals.iterator().next();
        if(principals.size()>1) {
            ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING,
                    "по ИНН {0} найдено несколько перевозчиков, будет использован {1}", registrationId,
                    principal.toReference()));
        }
        return principal.toReference();
    }

    /**
     * Only the two exempt types return false. Null and any unlisted value, such as a misspelt
     * type, count as VAT-applicable.
     */
    public static boolean isVatApplicable(String vatRateType) {
        if (vatRateType != null) {
            switch (vatRateType) {
                case "BaseRateInPercents":
                case "ReducedRateInPercents":
                case "BaseRate":
                case "ReducedRate":
                case "ExportRateInPercents":
                    return true;
                case "NotSubjectToVatByLaw":
                case "NonTaxable":
                    return false;
                default:
                    break;
            }
        }
        return true;
    }
}
