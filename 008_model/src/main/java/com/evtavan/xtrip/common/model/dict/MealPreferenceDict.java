package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of meal preferences.
 */
public class MealPreferenceDict extends BaseDictionary {

    private static final long serialVersionUID = 4449282877441612200L;
}
