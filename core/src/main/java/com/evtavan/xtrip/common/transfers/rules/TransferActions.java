package com.evtavan.xtrip.common.transfers.rules;

import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.Arrays;

/**
 * Actions of the transfer parameters rules (their action set is TransferParametersActions).
 */
public final class TransferActions {

    /**
     * A supplier account the search asks; the accounts of all rules applied are asked.
     */
    public static final RuleAction APPLICABLE_GDS_ACCOUNT = new RuleAction("TRANSFER_APPLICABLE_GDS_ACCOUNT", "Transfer applicable GDS account",
            "addApplicableGdsAccount") {
        // Pairing the id with the value makes each account its own category. For example,
        // [TRANSFER_APPLICABLE_GDS_ACCOUNT, a1] and [TRANSFER_APPLICABLE_GDS_ACCOUNT, a2] differ.
        @Override
        public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
            return Arrays.asList(getId(), value);
        }
    };

    /**
     * Its method name is the setter on TransferParametersActions.
     */
    public static final RuleAction EXCLUDE_FROM_RESULT = new RuleAction("TRANSFER_EXCLUDE_FROM_RESULT", "Exclude transfer from result",
            "setExcludeFromResult");

    private TransferActions() {
    }
}
