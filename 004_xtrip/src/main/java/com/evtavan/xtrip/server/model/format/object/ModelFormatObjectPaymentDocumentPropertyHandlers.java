/*
 * Renders payment-document properties as strings for the format-object machinery. Each enum
 * constant is a property handler that casts the proxied object to BasePaymentDocument and reads or
 * derives one value, and each returns the same property id from both getId and getPropertyId. DATE
 * and NUMBER only read fields of the document. NUMBER_GENERATE calls
 * ConsecutiveNumberHelper.incrementAndGetNumber with a sequence built from three sources: the
 * organization's payment-document properties, the document's registered handler, and a cash taken
 * from the cashier's worklog resolved through the storage context. A null result means the value
 * could not be produced.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectPaymentDocumentProperties;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.PaymentDocumentHandler;
import com.evtavan.xtrip.common.model.helpers.WorklogHelper;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentsProperties;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberCategory;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberPeriod;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberSerial;
import com.evtavan.xtrip.common.model.system.Worklog;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.cn.ConsecutiveNumberHelper;
import com.evtavan.xtrip.server.model.helpers.PaymentDocumentHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public enum ModelFormatObjectPaymentDocumentPropertyHandlers implements FormatObjectPropertyHandler {
    DATE {
        @Override
        public String getId() {
            return ModelFormatObjectPaymentDocumentProperties.DATE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPaymentDocumentProperties.DATE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BasePaymentDocument paymentDocument = (BasePaymentDocument) proxy.getObject();
            // The format is chosen in this order: a non-blank pattern is applied with the
            // requested locale, otherwise a supported locale contributes its date pattern from
            // LocaleManager, otherwise Date.toString is used. A null document date yields null
            // before any of these is tried.
            return paymentDocument.getDate() != null ? !TextUtil.isBlank(pattern) ? new SimpleDateFormat(pattern, locale).format(paymentDocument.getDate()) : LocaleManager.get().isSupportedLocale(locale) ? new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateFormatPattern()).format(paymentDocument.getDate()) : paymentDocument.getDate().toString() : null;
        }
    },
    NUMBER {
        @Override
        public String getId() {
            return ModelFormatObjectPaymentDocumentProperties.NUMBER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPaymentDocumentProperties.NUMBER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BasePaymentDocument paymentDocument = (BasePaymentDocument) proxy.getObject();
            // Returns the stored number unchanged; pattern, separator and locale play no part
            // here.
            return paymentDocument.getNumber();
        }
    },
    NUMBER_GENERATE {
        @Override
        public String getId() {
            return ModelFormatObjectPaymentDocumentProperties.NUMBER_GENERATE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectPaymentDocumentProperties.NUMBER_GENERATE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BasePaymentDocument paymentDocument = (BasePaymentDocument) proxy.getObject();
            // Properties are looked up by the document's organization, and when none come back the
            // handler yields null without calling the number helper.
            PaymentDocumentsProperties properties = PaymentDocumentHelper.getPaymentDocumentsProperties(paymentDocument.getOrganization(), false);
            if (properties != null) {
                // The handler is found by the document's runtime class, so a document class with
                // no registered handler also yields null. The handler supplies both the document
                // type used for the category and the cashier used for the cash lookup.
                PaymentDocumentHandler<BasePaymentDocument> handler = HandlersRegistry.get().findPaymentDocumentHandler(paymentDocument.getClass());
                if (handler != null) {
                    // Each getValue call here calls incrementAndGetNumber again, so rendering this
                    // property twice for one document asks the helper twice. The anonymous
                    // handler's getters read the captured document, properties, handler and
                    // storage context only when the helper calls them.
                    long value = ConsecutiveNumberHelper.incrementAndGetNumber(new ConsecutiveNumberHelper.ConsecutiveNumberHandler() {
                        @Override
                        public ConsecutiveNumberCategory getCategory() {
                            // The category comes from the document type that the handler reports
                            // for this document, mapped through PaymentDocumentHelper.
                            return PaymentDocumentHelper.getCategory(handler.getDocumentType(paymentDocument));
                        }

                        @Override
                        public ConsecutiveNumberSerial getSerial() {
                            return properties.getNumberSerial();
                        }

                        @Override
                        public ConsecutiveNumberPeriod getPeriod() {
                            return properties.getNumberPeriod();
                        }

                        @Override
                        public EntityReference<Organization> getAgency() {
                            return paymentDocument.getOrganization();
                        }

                        @Override
                        public EntityReference<Contract> getContract() {
                            return paymentDocument.getContract();
                        }

                        @Override
                        public EntityReference<Cash> getCash() {
                            // the cash comes from the cashier's worklog on the document date
                            EntityContainer<Worklog> worklogContainer = EntityStorageHelper.resolve(WorklogHelper.getWorklog(handler.getCashier(paymentDocument), paymentDocument.getDate()), storageContext);
                            // A worklog that does not resolve gives a null cash instead of an
                            // exception.
                            return worklogContainer != null ? worklogContainer.getEntity().getCash() : null;
                        }

                        @Override
                        public Date getDate() {
                            return paymentDocument.getDate();
                        }
                    });
                    if (!TextUtil.isBlank(pattern)) {
                        // The number instance is cast to DecimalFormat so that the custom pattern
                        // can be applied, while the locale still supplies the grouping and decimal
                        // symbols. For example, pattern 000000 turns value 42 into 000042.
                        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
                        numberFormat.applyPattern(pattern);
                        return numberFormat.format(value);
                    } else {
                        // Without a pattern the plain decimal digits of the long are returned, so
                        // 42 gives "42".
                        return String.valueOf(value);
                    }
                }
            }
            return null;
        }
    };

}
