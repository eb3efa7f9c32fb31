package com.evtavan.xtrip.common.transfers.rules;

import com.evtavan.xtrip.common.rules.RulesEnvironment;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Makes the target and actions of the transfer rules known to the rules environment, so rules of
 * transfers are stored and read with the sales points and contracts holding them.
 */
public class TransfersRulesEnvironmentHook implements RulesEnvironment.Hook {

    @Override
    public void environmentInitialized(RulesEnvironment environment) {
        // A target or action declared in TransferTargets or TransferActions but missing from these
        // arrays is not registered with the environment.
        environment.registerTargets(new RuleTarget[] {TransferTargets.TRANSFER_PARAMETERS});
        environment.registerActions(new RuleAction[] {TransferActions.APPLICABLE_GDS_ACCOUNT, TransferActions.EXCLUDE_FROM_RESULT});
    }
}
