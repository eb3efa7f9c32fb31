/*
 * Supplies the value of each traveller property that a text format pattern can ask for. Each
 * constant reads a Traveller out of the proxy it is handed. Two constants return a name,
 * transliterated from Cyrillic to Latin when the locale's language matches the English locale's.
 * The other two hand a linked Person or Passport to a nested Format, so a traveller pattern can
 * embed a person or passport sub-pattern. A missing linked object yields null rather than an empty
 * string.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectTravellerProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.TranslitUtil;
import com.evtavan.xtrip.server.format.object.Format;

import java.util.Locale;
import java.util.Optional;

public enum ModelFormatObjectTravellerPropertyHandlers implements FormatObjectPropertyHandler {
    NAME{
        @Override
        public String getId(){
            return ModelFormatObjectTravellerProperties.NAME.getId();
        }
        @Override
        public String getPropertyId(){
            return ModelFormatObjectTravellerProperties.NAME.getId();
        }
        @Override
        public String getValue(FormatObjectProxy proxy, String propertyId, String attribsStr, Locale locale, EntityStorageContext storageContext) throws Exception {
            Traveller traveller = proxy.getObject();
            // The name is stored once and only converted on output; any other language, or a null
            // locale, returns it as stored.
            if(isEnLocale(locale))
                return TranslitUtil.cyr2lat(traveller.getName(), TRANSLIT_RULES);
            return traveller.getName();
        }
    },
    CYRILLIC_NAME{
        @Override
        public String getId(){
            return ModelFormatObjectTravellerProperties.CYRILLIC_NAME.getId();
        }
        @Override
        public String getPropertyId(){
            return ModelFormatObjectTravellerProperties.CYRILLIC_NAME.getId();
        }
        @Override
        public String getValue(FormatObjectProxy proxy, String propertyId, String attribsStr, Locale locale, EntityStorageContext storageContext) throws Exception {
            Traveller traveller = proxy.getObject();
            // Same rule as NAME, applied to the separately stored Cyrillic name.
            if(isEnLocale(locale))
                return TranslitUtil.cyr2lat(traveller.getCyrillicName(), TRANSLIT_RULES);
            return traveller.getCyrillicName();
        }
    },
    PASSENGER{
        @Override
        public String getId(){
            return ModelFormatObjectTravellerProperties.PASSENGER.getId();
        }
        @Override
        public String getPropertyId(){
            return ModelFormatObjectTravellerProperties.PASSENGER.getId();
        }
        @Override
        public String getValue(FormatObjectProxy proxy, String propertyId, String attribsStr, Locale locale, EntityStorageContext storageContext) throws Exception {
            Traveller traveller = proxy.getObject();
            // The passenger is a reference rather than an embedded object, so it is resolved
            // through the storage context; a null holder or a holder without an entity both end as
            // a null Person and a null result.
            Person person = Optional.ofNullable(EntityStorageHelper.resolve(traveller.getPassenger(), storageContext)).map(ec -> ec.getEntity()).orElse(null);
            if (person != null) {
                // A non-blank attribsStr acts as the sub-pattern for the person; otherwise the
                // default PERSON pattern is used.
                Format format = Format.of(!TextUtil.isBlank(attribsStr, false) ? attribsStr : ModelFormatObjects.PERSON.getPattern());
                // The nested person object is built with this traveller's proxy as its parent, and
                // the result of the nested format becomes this property's value.
                return format.format(Format.FormatObjectDataBuilder.get().object(person, ModelFormatObjects.PERSON.getId()).parentProxy(proxy).build(), storageContext, locale);
            }
            return null;
        }
    },
    PASSPORT{
        @Override
        public String getId(){
            return ModelFormatObjectTravellerProperties.PASSPORT.getId();
        }
        @Override
        public String getPropertyId(){
            return ModelFormatObjectTravellerProperties.PASSPORT.getId();
        }
        @Override
        public String getValue(FormatObjectProxy proxy, String propertyId, String attribsStr, Locale locale, EntityStorageContext storageContext) throws Exception {
            Traveller traveller = proxy.getObject();
            // Unlike the passenger, the passport is read directly from the traveller with no
            // storage lookup.
            Passport passport = traveller.getPassport();
            if (passport != null) {
                Format format = Format.of(!TextUtil.isBlank(attribsStr, false) ? attribsStr : ModelFormatObjects.PASSPORT.getPattern());
                return format.format(Format.FormatObjectDataBuilder.get().object(passport, ModelFormatObjects.PASSPORT.getId()).parentProxy(proxy).build(), storageContext, locale);
            }
            return null;
        }
    };

    private static boolean isEnLocale(Locale locale) {
        // Only the language part is compared, so a locale such as en_US counts as English whenever
        // its language equals that of LocaleHelper.EN_LOCALE; a null locale is mapped to a null
        // language before the comparison.
        final String localLanguage = Optional.ofNullable(locale).map(Locale::getLanguage).orElse(null);
        return MiscUtil.equals(LocaleHelper.EN_LOCALE.getLanguage(), localLanguage);
    }

}
