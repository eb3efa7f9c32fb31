package com.evtavan.xtrip.common.model.validation;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.ResourceBundle;

/**
 * Base of the classes creating validation messages. The texts are kept in the message bundle named
 * after the factory class (e.g. a/b/FooValidationMessages_ru.properties), under the message id;
 * a message without a text in the bundle shows its id.
 */
public abstract class ValidationMessagesFactory {

    protected static ValidationMessage getMessage(String factoryClassName, String messageId, Object... parameters) {
        Locale locale = LocaleHelper.getCurrentLocale();
        // Starts as the id, so a missing bundle or key falls back to it.
        String text = messageId;
        try {
            // Uses this class's class loader, so the bundles must be visible to it. The current
            // locale picks the file, for example the _ru one.
            text = ResourceBundle.getBundle(factoryClassName, locale, ValidationMessagesFactory.class.getClassLoader()).getString(messageId);
        } catch (MissingResourceException e) {
            // the id serves as the text
        }
        // Formats only when parameters are given. Then MessageFormat reads a single quote as an
        // escape, so the text needs '' for an apostrophe; without parameters the text stays as
        // written.
        if (parameters != null && parameters.length > 0) {
            text = new MessageFormat(text, locale).format(parameters);
        }
        // The code is always the id, whichever text was found.
        return new FactoryValidationMessage(messageId, text);
    }

    private static final class FactoryValidationMessage implements ValidationMessage {

        private static final long serialVersionUID = 1L;

        private final String code;
        private final String text;

        FactoryValidationMessage(String code, String text) {
            this.code = code;
            this.text = text;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getText() {
            return text;
        }

        /**
         * Equal by code and text, so a context's set keeps one of two identical messages but both
         * of two that differ in text.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof FactoryValidationMessage)) {
                return false;
            }
            FactoryValidationMessage other = (FactoryValidationMessage) obj;
            return Objects.equals(code, other.code) && Objects.equals(text, other.text);
        }

        @Override
        public int hashCode() {
            return Objects.hash(code, text);
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
