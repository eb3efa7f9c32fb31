/*
 * Turns a passport into placeholder text, one enum constant per
 * ModelFormatObjectPassportProperties id, each casting the proxy's object to Passport. The name
 * handlers share isEnLocale: when the requested language matches LocaleHelper.EN_LOCALE, the name
 * goes through TranslitUtil.cyr2lat with TRANSLIT_RULES, and otherwise it is returned unchanged.
 * The type renders itself for the locale, the number is returned raw, and the issue date uses an
 * optional pattern or the locale's date-time pattern.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectPassportProperties;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.TranslitUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Optional;

/**
 * getId and getPropertyId return the same id for each constant, and the proxy's object must be a
 * Passport for the cast to succeed.
 */
public enum ModelFormatObjectPassportPropertyHandlers implements FormatObjectPropertyHandler {

    TYPE{

        @Override
        public String getId() {
            return ModelFormatObjectPassportProperties.TYPE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPassportProperties.TYPE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Passport passport = (Passport) proxy.getObject();
            // A missing type gives null; otherwise the type's own toString(locale) produces the
            // text.
            return Optional.ofNullable(passport.getType()).map(item -> item.toString(locale)).orElse(null);
        }

    },
    NUMBER{

        @Override
        public String getId() {
            return ModelFormatObjectPassportProperties.NUMBER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPassportProperties.NUMBER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Passport passport = (Passport) proxy.getObject();
            return passport.getNumber();
        }

    },
    FIRST_NAME{

        @Override
        public String getId() {
            return ModelFormatObjectPassportProperties.FIRST_NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPassportProperties.FIRST_NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Passport passport = (Passport) proxy.getObject();
            // Only the language is checked, so en_US and en_GB both trigger cyr2lat; last, middle
            // and second names follow the same rule.
            return isEnLocale(locale) ? TranslitUtil.cyr2lat(passport.getFirstName(), TRANSLIT_RULES) : passport.getFirstName();
        }

    },
    LAST_NAME{

        @Override
        public String getId() {
            return ModelFormatObjectPassportProperties.LAST_NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPassportProperties.LAST_NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Passport passport = (Passport) proxy.getObject();
            return isEnLocale(locale) ? TranslitUtil.cyr2lat(passport.getLastName(), TRANSLIT_RULES) : passport.getLastName();
        }

    },
    MIDDLE_NAME{

        @Override
        public String getId() {
            return ModelFormatObjectPassportProperties.MIDDLE_NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPassportProperties.MIDDLE_NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Passport passport = (Passport) proxy.getObject();
            return isEnLocale(locale) ? TranslitUtil.cyr2lat(passport.getMiddleName(), TRANSLIT_RULES) : passport.getMiddleName();
        }

    },
    SECOND_NAME{

        @Override
        public String getId() {
            return ModelFormatObjectPassportProperties.SECOND_NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPassportProperties.SECOND_NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Passport passport = (Passport) proxy.getObject();
            return isEnLocale(locale) ? TranslitUtil.cyr2lat(passport.getSecondName(), TRANSLIT_RULES) : passport.getSecondName();
        }

    },
    ISSUED{

        @Override
        public String getId() {
            return ModelFormatObjectPassportProperties.ISSUED.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPassportProperties.ISSUED.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Passport passport = (Passport) proxy.getObject();

            // Works like the finance-document date, except that the fallback uses the locale
            // data's date-time pattern rather than its date pattern. That SimpleDateFormat has no
            // locale argument, so its symbols follow the JVM default. An unsupported locale gets
            // Date.toString(), and a null issue date gives null.
            return Optional.ofNullable(passport.getIssued())
                    .map(item -> !TextUtil.isBlank(pattern) ?
                            new SimpleDateFormat(pattern, locale).format(item) :
                            (LocaleManager.get().isSupportedLocale(locale) ?
                                    new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateTimeFormatPattern()).format(item) : item.toString())).orElse(null);
        }

    };

    /**
     * Compares only the language code with the language of LocaleHelper.EN_LOCALE. A null locale
     * becomes a null language through Optional, so getLanguage is never called on null.
     */
    private static boolean isEnLocale(Locale locale) {
        String localLanguage = Optional.ofNullable(locale).map(Locale::getLanguage).orElse(null);
        return MiscUtil.equals(LocaleHelper.EN_LOCALE.getLanguage(), localLanguage);
    }



}
