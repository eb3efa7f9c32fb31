/*
 * Turns a Person into display strings for the format-object machinery, with one enum constant per
 * property. Each constant casts the proxied object to Person and returns the same id from getId
 * and getPropertyId. The code is returned as stored, and the four name parts are resolved for the
 * requested locale through L10nStringHelper. PASSPORTS formats each passport with a nested Format
 * and joins the results, and it is the only constant that uses the separator and pattern
 * arguments.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectPersonProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.format.object.Format;

import java.util.Locale;
import java.util.stream.Collectors;

public enum ModelFormatObjectPersonPropertyHandlers implements FormatObjectPropertyHandler {
    CODE {
        @Override
        public String getId() {
            return ModelFormatObjectPersonProperties.CODE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPersonProperties.CODE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            // The cast assumes the proxy wraps a Person; any other object makes it throw
            // ClassCastException.
            Person person = (Person) proxy.getObject();
            // Returns the code unchanged, with no locale or pattern applied.
            return person.getCode();
        }
    },
    FIRST_NAME {
        @Override
        public String getId() {
            return ModelFormatObjectPersonProperties.FIRST_NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPersonProperties.FIRST_NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Person person = (Person) proxy.getObject();
            // The name is a localized value, and L10nStringHelper picks the text for the requested
            // locale, so one person can render differently per locale; the middle and second name
            // handlers below do the same.
            return L10nStringHelper.getValue(person.getFirstName(), locale, false);
        }
    },
    LAST_NAME {
        @Override
        public String getId() {
            return ModelFormatObjectPersonProperties.LAST_NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPersonProperties.LAST_NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Person person = (Person) proxy.getObject();
            return L10nStringHelper.getValue(person.getLastName(), locale, false);
        }
    },
    MIDDLE_NAME {
        @Override
        public String getId() {
            return ModelFormatObjectPersonProperties.MIDDLE_NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPersonProperties.MIDDLE_NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Person person = (Person) proxy.getObject();
            return L10nStringHelper.getValue(person.getMiddleName(), locale, false);
        }
    },
    SECOND_NAME {
        @Override
        public String getId() {
            return ModelFormatObjectPersonProperties.SECOND_NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPersonProperties.SECOND_NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Person person = (Person) proxy.getObject();
            return L10nStringHelper.getValue(person.getSecondName(), locale, false);
        }
    },
    PASSPORTS {
        @Override
        public String getId() {
            return ModelFormatObjectPersonProperties.PASSPORTS.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPersonProperties.PASSPORTS.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Person person = (Person) proxy.getObject();
            // A non-blank pattern overrides the default passport pattern from
            // ModelFormatObjects.PASSPORT. The Format is built once here and reused for every
            // passport in the stream.
            Format format = Format.of(!TextUtil.isBlank(pattern, false) ? pattern : ModelFormatObjects.PASSPORT.getPattern());
            // Each passport is formatted as a child object whose parent is this person's proxy,
            // and the results are joined with the separator, or with ", " when it is blank. Two
            // passports that render as A and B give "A, B", and a person with no passports gives
            // an empty string.
            return person.getPassports().stream().map(item -> format.format(Format.FormatObjectDataBuilder.get().object(item, ModelFormatObjects.PASSPORT.getId()).parentProxy(proxy).build(), storageContext, locale)).collect(Collectors.joining(!TextUtil.isBlank(separator, false) ? separator : ", "));
        }
    };

}
