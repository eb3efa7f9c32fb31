/*
 * Resolves finance-document placeholders for the object formatter, one enum constant per
 * ModelFormatObjectFinanceDocumentProperties id, each casting the proxy's object to
 * FinanceDocument and returning the property as text, or null when the source data is absent. The
 * date and generated-number handlers honour an optional pattern and the requested locale. The
 * supplier, customer, contract and shipment handlers resolve an entity reference through the
 * storage context and render it with a nested Format, passing the current proxy as parent.
 * NUMBER_GENERATE does not read stored data; it asks ConsecutiveNumberHelper for a number each
 * time it is evaluated.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectFinanceDocumentProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberCategory;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberPeriod;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberSerial;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.format.object.Format;
import com.evtavan.xtrip.server.model.cn.ConsecutiveNumberHelper;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;

/**
 * Each constant returns the same id from getId and getPropertyId, so a handler and the property it
 * serves share one identifier. The proxy's object must be a FinanceDocument, or the cast in
 * getValue throws ClassCastException.
 */
public enum ModelFormatObjectFinanceDocumentPropertyHandlers implements FormatObjectPropertyHandler{

    DATE{

        @Override
        public String getId() {
            return ModelFormatObjectFinanceDocumentProperties.DATE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectFinanceDocumentProperties.DATE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            FinanceDocument financeDocument = (FinanceDocument) proxy.getObject();
            // A non-blank pattern takes priority and is applied with the requested locale.
            // Otherwise a supported locale supplies its date pattern, but that SimpleDateFormat is
            // built without a locale, so its symbols follow the JVM default locale. An unsupported
            // locale falls back to Date.toString(), and a null date gives null.
            return financeDocument.getDate() != null ? (!TextUtil.isBlank(pattern) ? new SimpleDateFormat(pattern, locale).format(financeDocument.getDate())
                : LocaleManager.get().isSupportedLocale(locale) ? new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateFormatPattern()).format(financeDocument.getDate())
                    : financeDocument.getDate().toString()) : null;
        }

    },
    NUMBER{

        @Override
        public String getId() {
            return ModelFormatObjectFinanceDocumentProperties.NUMBER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectFinanceDocumentProperties.NUMBER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            FinanceDocument financeDocument = (FinanceDocument) proxy.getObject();
            // Returns the stored number exactly as held, with no pattern or locale applied and
            // nothing generated; NUMBER_GENERATE is the handler that produces a new one.
            return financeDocument.getNumber();
        }

    },
    NUMBER_GENERATE{

        @Override
        public String getId() {
            return ModelFormatObjectFinanceDocumentProperties.NUMBER_GENERATE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectFinanceDocumentProperties.NUMBER_GENERATE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            FinanceDocument financeDocument = (FinanceDocument) proxy.getObject();
            // Numbering settings are taken from the supplier. If none are found, the method
            // returns null before any number is requested from the helper.
            FinanceDocumentsProperties financeDocumentsProperties = FinanceDocumentHelper.getFinanceDocumentsProperties(financeDocument.getSupplier(), false);
            if (financeDocumentsProperties != null) {
                // incrementAndGetNumber is called on every evaluation, so rendering this property
                // twice for the same document requests two numbers. The anonymous handler only
                // describes which sequence to draw from.
                long newNumber = ConsecutiveNumberHelper.incrementAndGetNumber(new ConsecutiveNumberHelper.ConsecutiveNumberHandler() {
                    @Override
                    public ConsecutiveNumberCategory getCategory() {
                        // The sequence category depends on the document type, while the serial and
                        // period come from the supplier's numbering settings.
                        return FinanceDocumentHelper.getCategory(financeDocument.getType());
                    }

                    @Override
                    public ConsecutiveNumberSerial getSerial() {
                        return financeDocumentsProperties.getNumberSerial();
                    }

                    @Override
                    public ConsecutiveNumberPeriod getPeriod() {
                        return financeDocumentsProperties.getNumberPeriod();
                    }

                    @Override
                    public EntityReference<Organization> getAgency() {
                        return financeDocument.getSupplier();
                    }

                    @Override
                    public EntityReference<Contract> getContract() {
                        return financeDocument.getContract();
                    }

                    @Override
                    public EntityReference<Cash> getCash() {
                        // The cash reference is always null for these documents, so the sequence
                        // is keyed by supplier, contract, category, serial, period and date only.
                        return null;
                    }

                    @Override
                    public Date getDate() {
                        return financeDocument.getDate();
                    }
                });
                if (!TextUtil.isBlank(pattern)) {
                    // The cast relies on getNumberInstance returning a DecimalFormat. applyPattern
                    // keeps the locale's symbols, so pattern 000000 turns 42 into 000042, and a
                    // grouping pattern uses the locale's separator.
                    DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(locale);
                    format.applyPattern(pattern);
                    return format.format(newNumber);
                }
                // Without a pattern the plain decimal value is returned, for example 42 gives
                // "42".
                return String.valueOf(newNumber);
            } else {
                return null;
            }
        }

    },
    VENDOR_NUMBER{

        @Override
        public String getId() {
            return ModelFormatObjectFinanceDocumentProperties.VENDOR_NUMBER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectFinanceDocumentProperties.VENDOR_NUMBER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            FinanceDocument financeDocument = (FinanceDocument) proxy.getObject();
            // Vendor data is optional; when it is absent, both this handler and
            // VENDOR_SEQUENCE_NUMBER return null.
            return financeDocument.getVendorFinanceDocumentData() != null ? financeDocument.getVendorFinanceDocumentData().getVendorNumber() : null;
        }

    },
    VENDOR_SEQUENCE_NUMBER{

        @Override
        public String getId() {
            return ModelFormatObjectFinanceDocumentProperties.VENDOR_SEQUENCE_NUMBER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectFinanceDocumentProperties.VENDOR_SEQUENCE_NUMBER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            FinanceDocument financeDocument = (FinanceDocument) proxy.getObject();
            // The sequence number becomes text through String.valueOf, so neither the pattern nor
            // the locale affects it.
            return financeDocument.getVendorFinanceDocumentData() != null ? String.valueOf(financeDocument.getVendorFinanceDocumentData().getSequenceNumber()) : null;
        }

    },
    SUPPLIER{

        @Override
        public String getId() {
            return ModelFormatObjectFinanceDocumentProperties.SUPPLIER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectFinanceDocumentProperties.SUPPLIER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            FinanceDocument financeDocument = (FinanceDocument) proxy.getObject();
            // The reference is resolved through the storage context, and Optional maps a null
            // container to null. A supplier that cannot be resolved therefore yields null instead
            // of throwing.
            Organization supplier = Optional.ofNullable(EntityStorageHelper.resolve(financeDocument.getSupplier(), storageContext)).map(EntityContainer::getEntity).orElse(null);
            if (supplier != null) {
                // A non-blank pattern replaces the default ORGANIZATION pattern. The nested format
                // gets the supplier tagged with the ORGANIZATION object id, this proxy as its
                // parent, and the same storage context and locale.
                Format format = Format.of(!TextUtil.isBlank(pattern, false) ? pattern : ModelFormatObjects.ORGANIZATION.getPattern());
                return format.format(Format.FormatObjectDataBuilder.get().object(supplier, ModelFormatObjects.ORGANIZATION.getId()).parentProxy(proxy).build(), storageContext, locale);
            } else {
                return null;
            }
        }

    },
    CUSTOMER{

        @Override
        public String getId() {
            return ModelFormatObjectFinanceDocumentProperties.CUSTOMER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectFinanceDocumentProperties.CUSTOMER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            FinanceDocument financeDocument = (FinanceDocument) proxy.getObject();
            // Same resolution and nested formatting as SUPPLIER, applied to the customer
            // reference.
            Organization customer = Optional.ofNullable(EntityStorageHelper.resolve(financeDocument.getCustomer(), storageContext)).map(EntityContainer::getEntity).orElse(null);
            if (customer != null) {
                Format format = Format.of(!TextUtil.isBlank(pattern, false) ? pattern : ModelFormatObjects.ORGANIZATION.getPattern());
                return format.format(Format.FormatObjectDataBuilder.get().object(customer, ModelFormatObjects.ORGANIZATION.getId()).parentProxy(proxy).build(), storageContext, locale);
            } else {
                return null;
            }
        }

    },
    CONTRACT{

        @Override
        public String getId() {
            return ModelFormatObjectFinanceDocumentProperties.CONTRACT.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectFinanceDocumentProperties.CONTRACT.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            FinanceDocument financeDocument = (FinanceDocument) proxy.getObject();
            // Resolved in the same way as the organizations, but rendered with the CONTRACT object
            // id and its default pattern.
            Contract contract = Optional.ofNullable(EntityStorageHelper.resolve(financeDocument.getContract(), storageContext)).map(EntityContainer::getEntity).orElse(null);
            if (contract != null) {
                Format format = Format.of(!TextUtil.isBlank(pattern, false) ? pattern : ModelFormatObjects.CONTRACT.getPattern());
                return format.format(Format.FormatObjectDataBuilder.get().object(contract, ModelFormatObjects.CONTRACT.getId()).parentProxy(proxy).build(), storageContext, locale);
            } else {
                return null;
            }
        }

    },
    SHIPMENT{

        @Override
        public String getId() {
            return ModelFormatObjectFinanceDocumentProperties.SHIPMENT.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectFinanceDocumentProperties.SHIPMENT.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String contentType, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            FinanceDocument financeDocument = (FinanceDocument) proxy.getObject();
            // Only the first related shipment, taken with CollectionUtil.head, is resolved and
            // rendered; any further shipments do not appear in the output.
            Shipment shipment = Optional.ofNullable(EntityStorageHelper.resolve(CollectionUtil.head(financeDocument.getRelatedShipments()), storageContext)).map(EntityContainer::getEntity).orElse(null);
            if (shipment != null) {
                Format format = Format.of(!TextUtil.isBlank(pattern, false) ? pattern : ModelFormatObjects.SHIPMENT.getPattern());
                return format.format(Format.FormatObjectDataBuilder.get().object(shipment, ModelFormatObjects.SHIPMENT.getId()).parentProxy(proxy).build(), storageContext, locale);
            } else {
                return null;
            }
        }

    }

}
