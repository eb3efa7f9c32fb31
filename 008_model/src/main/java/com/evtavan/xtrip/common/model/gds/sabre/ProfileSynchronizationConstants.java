/*
 * Builds, once when the class loads, read-only lookup tables between card vendors and their
 * two-letter Sabre codes (both directions) and between tripartite contract calculation indicators
 * and their letters.
 */
package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;
import com.evtavan.xtrip.common.model.system.CardVendor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Code tables shared by the profile synchronizations: Sabre card vendor codes and the letters of
 * the tripartite contract calculation indicators.
 */
public final class ProfileSynchronizationConstants {

    public static final Map<CardVendor, String> Card2Abbr;
    /**
     * Derived from Card2Abbr in the static block, so a vendor added there gets its reverse entry
     * too; two vendors sharing one code would keep only one, depending on HashMap iteration order.
     */
    public static final Map<String, CardVendor> Abbr2Card;
    public static final Map<TripartiteContractCalculationIndicatorType, String> CalculatiionIndicator2String;

    static {
        Map<CardVendor, String> cards = new HashMap<>();
        cards.put(CardVendor.VISA, "VI");
        cards.put(CardVendor.MASTERCARD, "CA");
        cards.put(CardVendor.AMEX, "AX");
        cards.put(CardVendor.DINERS_CLUB, "DC");
        cards.put(CardVendor.JCB, "JC");
        cards.put(CardVendor.AIR_TRAVEL_CARD, "TP");
        // Wrapped unmodifiable, so put or remove on the public maps throws
        // UnsupportedOperationException.
        Card2Abbr = Collections.unmodifiableMap(cards);
        Map<String, CardVendor> abbrs = new HashMap<>();
        cards.forEach((vendor, abbr) -> abbrs.put(abbr, vendor));
        Abbr2Card = Collections.unmodifiableMap(abbrs);
        Map<TripartiteContractCalculationIndicatorType, String> indicators = new HashMap<>();
        indicators.put(TripartiteContractCalculationIndicatorType.INDICATOR_N, "N");
        indicators.put(TripartiteContractCalculationIndicatorType.INDICATOR_Z, "Z");
        indicators.put(TripartiteContractCalculationIndicatorType.INDICATOR_B, "B");
        CalculatiionIndicator2String = Collections.unmodifiableMap(indicators);
    }

    /**
     * Not instantiable; only the static tables are used.
     */
    private ProfileSynchronizationConstants() {
    }
}
