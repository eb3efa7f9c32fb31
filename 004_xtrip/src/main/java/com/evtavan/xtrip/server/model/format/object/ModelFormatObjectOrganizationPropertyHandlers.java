/*
 * Supplies text for organization placeholders, one enum constant per
 * ModelFormatObjectOrganizationProperties id, each casting the proxy's object to Organization and
 * reading a single field. Code, registration id and KPP are returned as stored. The short and full
 * names go through L10nStringHelper for the requested locale. The legal form is looked up in
 * DictionaryCache and reduced to one abbreviation.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectOrganizationProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Locale;
import java.util.Optional;

/**
 * getId and getPropertyId return the same id for each constant. A proxy object that is not an
 * Organization makes getValue throw ClassCastException.
 */
public enum ModelFormatObjectOrganizationPropertyHandlers implements FormatObjectPropertyHandler{

    CODE{

        @Override
        public String getId() {
            return ModelFormatObjectOrganizationProperties.CODE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectOrganizationProperties.CODE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Organization organization = (Organization) proxy.getObject();
            // The code is returned raw, with no localisation or pattern.
            return organization.getCode();
        }

    },
    SHORT_NAME{

        @Override
        public String getId() {
            return ModelFormatObjectOrganizationProperties.SHORT_NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectOrganizationProperties.SHORT_NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Organization organization = (Organization) proxy.getObject();
            // L10nStringHelper picks the short-name text for the requested locale; FULL_NAME below
            // makes the same call on the full name.
            return L10nStringHelper.getValue(organization.getShortName(), locale, false);
        }

    },
    FULL_NAME{

        @Override
        public String getId() {
            return ModelFormatObjectOrganizationProperties.FULL_NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectOrganizationProperties.FULL_NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Organization organization = (Organization) proxy.getObject();
            return L10nStringHelper.getValue(organization.getFullName(), locale, false);
        }

    },
    LEGAL_FORM{

        @Override
        public String getId() {
            return ModelFormatObjectOrganizationProperties.LEGAL_FORM.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectOrganizationProperties.LEGAL_FORM.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            // The legal form is a dictionary reference, and an unresolved reference or an empty
            // abbreviation map gives null. Map keys and the requested locale are both normalised
            // with LocaleUtil.createNormalizedLocale before comparing. The fallback is whatever
            // entry the map's iterator yields first, so with keys ru and en and a requested de,
            // the result depends on the map's ordering.
            Organization organization = (Organization) proxy.getObject();
            // abbreviation for the requested locale, otherwise the first one available
            return Optional.ofNullable(DictionaryCache.get().resolveReference(organization.getLegalForm()))
                    .map(item -> item.getAbbreviations().entrySet().stream().filter(p -> MiscUtil.equals(LocaleUtil.createNormalizedLocale(p.getKey()), LocaleUtil.createNormalizedLocale(locale))).findFirst()
                            .orElse(item.getAbbreviations().values().size() > 0 ? item.getAbbreviations().entrySet().iterator().next() : null)).map(item -> item.getValue()).orElse(null);
        }

    },
    REGISTRATION_ID{

        @Override
        public String getId() {
            return ModelFormatObjectOrganizationProperties.REGISTRATION_ID.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectOrganizationProperties.REGISTRATION_ID.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Organization organization = (Organization) proxy.getObject();
            // Returned exactly as stored; KPP below is handled the same way.
            return  organization.getRegistrationId();
        }


    },
    KPP{

        @Override
        public String getId() {
            return ModelFormatObjectOrganizationProperties.KPP.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectOrganizationProperties.KPP.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Organization organization = (Organization) proxy.getObject();
            return organization.getKpp();
        }

    }

}
