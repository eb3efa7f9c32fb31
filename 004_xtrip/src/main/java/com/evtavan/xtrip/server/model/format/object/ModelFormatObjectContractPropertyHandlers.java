/*
 * Supplies contract properties to the server-side formatting engine, with one enum constant per
 * property, each casting the proxy's object to Contract and returning a string. Locale drives two
 * of them. NAME switches to transliterated text for an English locale. DATE picks its date pattern
 * from variablePattern or from the locale's configured date format.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectContractProperties;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.TranslitUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Optional;

/**
 * Each constant's getId and getPropertyId return the same id from
 * ModelFormatObjectContractProperties, so the handler and the property it serves stay paired.
 */
public enum ModelFormatObjectContractPropertyHandlers implements FormatObjectPropertyHandler {
    NAME {
        @Override
        public String getId() {
            return ModelFormatObjectContractProperties.NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectContractProperties.NAME.getId() ;
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String formatData, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            Contract object=(Contract)formatObjectProxy.getObject();
            // Only the language part of the current locale is compared with the English locale's,
            // so any country variant of English gets the name passed through TranslitUtil.cyr2lat
            // with TRANSLIT_RULES.
            if(MiscUtil.equals(LocaleHelper.EN_LOCALE.getLanguage(),
                    Optional.ofNullable(currentLocale).map(Locale::getLanguage).orElse(null))){
                return TranslitUtil.cyr2lat(object.getName(), TRANSLIT_RULES);
            }else{
                return object.getName();
            }
        }
    },
    TYPE{
        @Override
        public String getId() {
            return ModelFormatObjectContractProperties.TYPE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectContractProperties.TYPE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String formatData, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {

            Contract object=(Contract)formatObjectProxy.getObject();
            // A missing contract type gives null; otherwise the type renders itself for the
            // current locale.
            return Optional.ofNullable(object.getContractType()).
                    map(item->item.toString(currentLocale)).
                    orElse(null);
        }
    },
    NUMBER{
        @Override
        public String getId() {
            return ModelFormatObjectContractProperties.NUMBER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectContractProperties.NUMBER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String formatData, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            Contract object=(Contract)formatObjectProxy.getObject();
            return object.getNumber();
        }
    },
    DATE{
        @Override
        public String getId() {
            return ModelFormatObjectContractProperties.DATE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectContractProperties.DATE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String formatData, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            Contract object=(Contract)formatObjectProxy.getObject();
            // A null issue date gives null. A non-blank variablePattern is applied with the
            // current locale; for example, "dd.MM.yyyy" gives day, month and year separated by
            // dots. Otherwise a supported locale's configured pattern is used, with no locale
            // passed to the formatter. An unsupported locale falls back to the date's toString. A
            // new SimpleDateFormat is built on each call, so no instance of this non-thread-safe
            // class is shared.
            return object.getIssueDate()!=null?(
                    !TextUtil.isBlank(variablePattern)?new SimpleDateFormat(variablePattern,currentLocale).format(object.getIssueDate()):(
                            LocaleManager.get().isSupportedLocale(currentLocale)?
                                    new SimpleDateFormat(LocaleManager.get().getLocaleData(currentLocale).getDateFormatPattern()).format(object.getIssueDate()):
                                    object.getIssueDate().toString()
                    )
            ):null;
        }
    };
}
