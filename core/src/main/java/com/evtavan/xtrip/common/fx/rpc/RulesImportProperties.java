package com.evtavan.xtrip.common.fx.rpc;

/**
 * An import of rules into a rule set.
 */
public class RulesImportProperties {

    /**
     * How an imported rule coincides with a rule already in the set, the closest first.
     */
    public enum Coincidence {
        /**
         * The declaration order is the order of closeness. Reordering the constants changes
         * ordinal() and compareTo() results.
         */
        FULL, CONDITIONS_AND_RESULTS, CONDITIONS, TCH_TELEX_NO, NAME
    }
}
