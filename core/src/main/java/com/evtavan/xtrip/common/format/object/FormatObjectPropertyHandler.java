package com.evtavan.xtrip.common.format.object;

import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.util.TranslitUtil.TranslitRules;

import java.util.Locale;

/**
 * Gives the text of a {@link FormatObjectProperty} for a proxied object.
 */
public interface FormatObjectPropertyHandler {

    /**
     * Interface fields are public static final, so every handler sees this one rule set.
     */
    TranslitRules TRANSLIT_RULES = TranslitRules.GOST_52535_1_2006;

    String getId();

    /**
     * When several handlers serve one property, the registry hands out the first registered.
     */
    String getPropertyId();

    String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception;

    /**
     * Whether the handler gets no locale when the pattern sets none.
     */
    default boolean isLocaleOptional() {
        return false;
    }
}
