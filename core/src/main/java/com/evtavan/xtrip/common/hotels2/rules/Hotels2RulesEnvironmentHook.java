package com.evtavan.xtrip.common.hotels2.rules;

import com.evtavan.xtrip.common.rules.RulesEnvironment;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Makes the targets and actions of the hotel rules known to the rules environment, so rules of
 * hotels are stored and read with the sales points and contracts holding them.
 */
public class Hotels2RulesEnvironmentHook implements RulesEnvironment.Hook {

    @Override
    public void environmentInitialized(RulesEnvironment environment) {
        // A hotel rule can use only the targets and actions listed here. One left out stays
        // unknown to the environment.
        environment.registerTargets(new RuleTarget[] {HotelsTargets.HOTEL_PARAMETERS, HotelsTargets.HOTEL_SEARCH_RESULT_PARAMETERS});
        // Every action declared in HotelsActions is registered in this array, so an action added
        // there must be added here too.
        environment.registerActions(new RuleAction[] {HotelsActions.APPLICABLE_GDS_ACCOUNT, HotelsActions.BOOKING_MANAGER_NAME,
                HotelsActions.BOOKING_MANAGER_EMAIL, HotelsActions.BOOKING_MANAGER_PHONE, HotelsActions.SEND_PAYER_INFO,
                HotelsActions.SEARCH_BY_RADIUS, HotelsActions.PROVIDER_PRIORITY});
    }
}
