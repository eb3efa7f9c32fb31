package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.dict.CommonReasonCode;
import com.evtavan.xtrip.common.model.profile.ReasonCode;

import java.util.Comparator;

/**
 * Reason codes of the profiles made from the common reason codes of the dictionary.
 */
public final class ReasonCodeHelper {

    /**
     * Reason codes by their type, then by their name (none last).
     */
    public static final Comparator<ReasonCode> REASON_CODE_COMPARATOR = Comparator
            .comparing(ReasonCode::getType, Comparator.nullsLast(Comparator.naturalOrder()))
            .thenComparing(ReasonCode::getName, Comparator.nullsLast(Comparator.naturalOrder()));

    private ReasonCodeHelper() {
    }

    /**
     * A reason code of the code, type and names of the common reason code.
     */
    public static ReasonCode newReasonCode(CommonReasonCode code) {
        ReasonCode result = new ReasonCode();
        // The dictionary code becomes the name, so REASON_CODE_COMPARATOR orders these by code
        // within a type.
        result.setName(code.getCode());
        result.setType(code.getType());
        L10nString remarks = new L10nString();
        // The translations are copied entry by entry into the new remarks rather than the map
        // being shared.
        remarks.getValues().putAll(code.getTranslations());
        result.setRemarks(remarks);
        return result;
    }
}
