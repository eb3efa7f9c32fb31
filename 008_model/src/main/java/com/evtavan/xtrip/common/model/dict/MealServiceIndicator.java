package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of meal service indicators.
 */
public class MealServiceIndicator extends BaseDictionary {

    /**
     * Changing this breaks Java deserialization of instances serialized before.
     */
    private static final long serialVersionUID = 4957478912838L;
}
