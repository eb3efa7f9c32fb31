/*
 * Renders shipment properties for the format-object machinery. Each constant casts the proxied
 * object to Shipment and returns the same id from getId and getPropertyId. DATE and NUMBER read
 * stored fields, and CATEGORIES lists the localized categories in sorted order. PERIOD_BEGIN and
 * PERIOD_END use a fixed day.month.year layout through a per-thread formatter. NUMBER_GENERATE
 * calls ConsecutiveNumberHelper.incrementAndGetNumber with a sequence keyed by the supplier's
 * shipment properties and the SHIPMENT category, with no cash.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectShipmentProperties;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ShipmentProperties;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberCategory;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberPeriod;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberSerial;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.cn.ConsecutiveNumberHelper;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Collectors;

public enum ModelFormatObjectShipmentPropertyHandlers implements FormatObjectPropertyHandler {
    DATE {
        @Override
        public String getId() {
            return ModelFormatObjectShipmentProperties.DATE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectShipmentProperties.DATE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Shipment shipment = (Shipment) proxy.getObject();
            // The order is a non-blank pattern with the given locale, then the date pattern of a
            // supported locale from LocaleManager, then Date.toString. A null shipment date gives
            // null before any of these is tried.
            return shipment.getDate() != null ? !TextUtil.isBlank(pattern) ? new SimpleDateFormat(pattern, locale).format(shipment.getDate()) : LocaleManager.get().isSupportedLocale(locale) ? new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateFormatPattern()).format(shipment.getDate()) : shipment.getDate().toString() : null;
        }
    },
    NUMBER {
        @Override
        public String getId() {
            return ModelFormatObjectShipmentProperties.NUMBER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectShipmentProperties.NUMBER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Shipment shipment = (Shipment) proxy.getObject();
            // The stored number is returned without formatting.
            return shipment.getNumber();
        }
    },
    NUMBER_GENERATE {
        @Override
        public String getId() {
            return ModelFormatObjectShipmentProperties.NUMBER_GENERATE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectShipmentProperties.NUMBER_GENERATE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Shipment shipment = (Shipment) proxy.getObject();
            // Numbering properties are looked up by the shipment's supplier. If there are none,
            // the result is null and no number is requested.
            ShipmentProperties properties = ShipmentHelper.getShipmentsProperties(shipment.getSupplier(), false);
            if (properties != null) {
                // Each getValue call invokes incrementAndGetNumber again. The anonymous handler
                // supplies the sequence key lazily from the captured shipment and properties.
                long value = ConsecutiveNumberHelper.incrementAndGetNumber(new ConsecutiveNumberHelper.ConsecutiveNumberHandler() {
                    @Override
                    public ConsecutiveNumberCategory getCategory() {
                        // The category is fixed here, whereas for payment documents it depends on
                        // the document type.
                        return ConsecutiveNumberCategory.SHIPMENT;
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
                        // The supplier fills the agency part of the sequence key, and it is also
                        // the organization used above to find the properties.
                        return shipment.getSupplier();
                    }

                    @Override
                    public EntityReference<Contract> getContract() {
                        return shipment.getContract();
                    }

                    @Override
                    public EntityReference<Cash> getCash() {
                        // No cash applies to shipments, so null is passed for that part of the
                        // key.
                        return null;
                    }

                    @Override
                    public Date getDate() {
                        return shipment.getDate();
                    }
                });
                if (!TextUtil.isBlank(pattern)) {
                    // The locale supplies the symbols and the pattern fixes the layout. For
                    // example, pattern 00000 formats value 7 as 00007, and pattern #,##0 formats
                    // 12345 as 12,345 under an English locale.
                    DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
                    numberFormat.applyPattern(pattern);
                    return numberFormat.format(value);
                } else {
                    // Without a pattern the plain digits of the long are returned.
                    return String.valueOf(value);
                }
            }
            return null;
        }
    },
    CATEGORIES {
        @Override
        public String getId() {
            return ModelFormatObjectShipmentProperties.CATEGORIES.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectShipmentProperties.CATEGORIES.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Shipment shipment = (Shipment) proxy.getObject();
            // Each category is localized first and the localized strings are then sorted, so the
            // order follows the display text in the requested locale, not the order of the
            // categories. For example, names Rail and Air become "Air, Rail", and a blank
            // separator falls back to ", ".
            return shipment.getCategories().stream().map(item -> item.toString(locale)).sorted().collect(Collectors.joining(!TextUtil.isBlank(separator, false) ? separator : ", "));
        }
    },
    PERIOD_BEGIN {
        @Override
        public String getId() {
            return ModelFormatObjectShipmentProperties.PERIOD_BEGIN.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectShipmentProperties.PERIOD_BEGIN.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Shipment shipment = (Shipment) proxy.getObject();
            // Pattern and locale are ignored, and the shared dd.MM.yyyy formatter always renders
            // the period start. For example, the fifth of March prints as 05.03 followed by the
            // four-digit year.
            return DATE_FORMAT.get().format(shipment.getPeriodBegin());
        }
    },
    PERIOD_END {
        @Override
        public String getId() {
            return ModelFormatObjectShipmentProperties.PERIOD_END.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectShipmentProperties.PERIOD_END.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Shipment shipment = (Shipment) proxy.getObject();
            // Uses the same fixed formatter as PERIOD_BEGIN, so both ends of the period always
            // share one layout.
            return DATE_FORMAT.get().format(shipment.getPeriodEnd());
        }
    };

    /**
     * SimpleDateFormat holds mutable state and is not thread-safe, so ThreadLocal gives each
     * thread its own instance instead of sharing one. The field is declared after the constants
     * but is read only inside getValue, which runs after the enum class has been initialized.
     */
    private static final ThreadLocal<DateFormat> DATE_FORMAT = ThreadLocal.withInitial(() -> new SimpleDateFormat("dd.MM.yyyy"));
}
