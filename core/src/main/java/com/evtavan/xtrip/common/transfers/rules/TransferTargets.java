package com.evtavan.xtrip.common.transfers.rules;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Targets of the rules of transfer selling.
 */
public final class TransferTargets {

    /**
     * The parameters of a transfer search and of its offers: the accounts searched, the offers
     * excluded.
     */
    public static final RuleTarget TRANSFER_PARAMETERS = new RuleTarget("TRANSFER_PARAMETERS", "Transfer parameters");

    /**
     * This class only holds constants and is not instantiated.
     */
    private TransferTargets() {
    }
}
