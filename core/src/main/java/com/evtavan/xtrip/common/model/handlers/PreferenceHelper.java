package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.helpers.DictHelper;

/**
 * Reading of the stored preferences (dict.Preference) by key.
 */
public final class PreferenceHelper {

    /**
     * Only the static method is for use; the private constructor keeps the class from being
     * instantiated.
     */
    private PreferenceHelper() {
    }

    /**
     * The value of the preference, the default when it is missing or blank (see DictHelper.getPreferenceValue).
     */
    public static String getPreferenceValue(PreferenceKey key, String defaultValue) {
        return DictHelper.getPreferenceValue(key, defaultValue);
    }
}
