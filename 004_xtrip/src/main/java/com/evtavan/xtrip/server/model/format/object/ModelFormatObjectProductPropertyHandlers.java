/*
 * Renders the properties of a booking product as text for the template formatter, with one enum
 * constant per property id defined in ModelFormatObjectProductProperties. Every constant returns
 * that same id from both getId and getPropertyId. Each getValue casts the proxied object to
 * BaseProduct, and most of them ask ProductHandler.of for the handler that fits the product's
 * concrete type, then turn its answer into a string. When a value is itself a format object, such
 * as the supplier organization, a traveller or a linked product, it is rendered through a nested
 * Format built from the caller's pattern or that object's default pattern, with the current proxy
 * as parent. The valuePattern, listSeparator and locale arguments tune the output of each
 * property, and an English locale makes several text values switch to Latin script through the
 * shared isEnLocale check.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BlankCategory;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectProductProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.TranslitUtil;
import com.evtavan.xtrip.server.format.object.Format;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The constants hold no fields, so each handler keeps no state between calls and one instance can
 * serve every formatting request; everything a call needs arrives through the getValue arguments.
 */
public enum ModelFormatObjectProductPropertyHandlers implements FormatObjectPropertyHandler {

    /**
     * The name of the product's universal description, resolved from storage, is preferred; when
     * there is none, the product type's localized text is used, and null is returned if both are
     * absent.
     */
    TYPE {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.TYPE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.TYPE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            // The description reference is resolved against the caller's storage context, and a
            // null result goes straight to the type fallback. Because orElse takes a plain value,
            // getProductType runs even when a description is found.
            return Optional.ofNullable(EntityStorageHelper.resolve(ProductHandler.of(baseProduct).getUniversalProductDescription(baseProduct), storageContext))
                    .map(e -> {
                        // For English the stored name is converted from Cyrillic to Latin with
                        // TRANSLIT_RULES; every other locale gets the name exactly as stored.
                        if (isEnLocale(locale)) {
                            return TranslitUtil.cyr2lat(e.getEntity().getName(), TRANSLIT_RULES);
                        } else {
                            return e.getEntity().getName();
                        }
                    })
                    .orElse(
                            Optional.ofNullable(ProductHandler.of(baseProduct).getProductType(baseProduct))
                                    .map(e -> e.toString(locale))
                                    .orElse(null)
                    );
        }
    },
    /**
     * Only the first of the product's numbers is shown; the other numbers are dropped.
     */
    NUMBER {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.NUMBER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.NUMBER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            // An empty number list ends in an empty findFirst and therefore in null, not in an
            // empty string.
            return Optional.ofNullable(ProductHandler.of(baseProduct).getProductNumbers(baseProduct).stream()
                    .findFirst()
                    .orElse(null)).orElse(null);
        }
    },
    /**
     * The handler's status is written in the requested locale through its toString(locale); a
     * product with no status yields null.
     */
    STATUS {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.STATUS.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.STATUS.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            return Optional.ofNullable(ProductHandler.of(baseProduct).getStatus(baseProduct))
                    .map(e -> e.toString(locale))
                    .orElse(null);
        }
    },
    /**
     * Formats the supplier organization as a nested object instead of returning a bare name, so a
     * template can pick which organization fields to show.
     */
    SUPPLIER {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.SUPPLIER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.SUPPLIER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            // The supplier comes from GeneralProductHelper instead of the type-specific handler
            // and is resolved through the storage context; a missing or unresolvable supplier
            // leaves organization null.
            Organization organization = Optional.ofNullable(EntityStorageHelper.resolve(GeneralProductHelper.getSupplier(baseProduct), storageContext))
                    .map(EntityContainer::getEntity)
                    .orElse(null);
            if (organization != null) {
                // A non-blank valuePattern replaces the default ORGANIZATION pattern, which lets a
                // template ask for one organization field or a custom layout.
                Format format = Format.of(!TextUtil.isBlank(valuePattern, false) ? valuePattern : ModelFormatObjects.ORGANIZATION.getPattern());
                // Passing this proxy as the parent lets the nested organization format reach back
                // to the product being rendered.
                return format.format(Format.FormatObjectDataBuilder.get().object(organization, ModelFormatObjects.ORGANIZATION.getId()).parentProxy(proxy).build(), storageContext, locale);
            }
            return null;
        }
    },
    /**
     * The result is always the string "true" or "false" and never null, so a template can test it
     * directly.
     */
    ETICKET {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.ETICKET.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.ETICKET.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            // The blank type reference is resolved through the dictionary cache. An unresolved
            // reference becomes "false", and only the ETICKET blank category gives "true".
            return String.valueOf(
                    Optional.ofNullable(DictionaryCache.get().resolveReference(ProductHandler.of(baseProduct).getBlankType(baseProduct)))
                            .map(e -> e.getBlankCategory() == BlankCategory.ETICKET)
                            .orElse(Boolean.FALSE)
            );
        }
    },
    /**
     * Builds the city list entirely inside the type-specific handler; listSeparator and
     * valuePattern are ignored here.
     */
    CITIES {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.CITIES.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.CITIES.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            return ProductHandler.of(baseProduct).getCities(baseProduct, locale);
        }
    },
    /**
     * Builds the country list entirely inside the handler, from the locale alone; listSeparator
     * and valuePattern are ignored.
     */
    COUNTRIES {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.COUNTRIES.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.COUNTRIES.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            return ProductHandler.of(baseProduct).getCountries(baseProduct, locale);
        }
    },
    /**
     * TRANSLIT_RULES is passed on so the handler can apply the same Cyrillic-to-Latin rules that
     * the other text properties use.
     */
    ADDRESSES {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.ADDRESSES.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.ADDRESSES.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            return ProductHandler.of(baseProduct).getAddresses(baseProduct, locale, TRANSLIT_RULES);
        }
    },
    /**
     * Formats the earliest start date, choosing the format in this order: a non-blank
     * valuePattern, then the supported locale's date-time pattern, then the raw value's toString.
     */
    START_DATE {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.START_DATE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.START_DATE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();

            // A new SimpleDateFormat is made on every call, so no formatter instance is shared
            // between calls. The locale-pattern branch builds it without the locale, which means
            // month and day names come from the JVM default locale. With valuePattern
            // "dd.MM.yyyy", the pattern is applied with the given locale's symbols.
            return Optional.ofNullable(ProductHandler.of(baseProduct).getFirstStartDate(baseProduct))
                    .map(e -> !TextUtil.isBlank(valuePattern) ? new SimpleDateFormat(valuePattern, locale).format(e)
                            : LocaleManager.get().isSupportedLocale(locale) ? new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateTimeFormatPattern()).format(e) : e.toString())
                    .orElse(null);
        }
    },
    /**
     * Uses the same three-way format choice as START_DATE, applied to the latest end date of the
     * product.
     */
    END_DATE {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.END_DATE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.END_DATE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            return Optional.ofNullable(ProductHandler.of(baseProduct).getLastEndDate(baseProduct))
                    .map(e -> !TextUtil.isBlank(valuePattern) ? new SimpleDateFormat(valuePattern, locale).format(e)
                            : LocaleManager.get().isSupportedLocale(locale) ? new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateTimeFormatPattern()).format(e) : e.toString())
                    .orElse(null);
        }
    },
    /**
     * Shows the span of start dates as one value when the first and last starts look the same, and
     * as "first - last" when they differ.
     */
    START_DATES {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.START_DATES.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.START_DATES.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();

            String firstStartDate = Optional.ofNullable(ProductHandler.of(baseProduct).getFirstStartDate(baseProduct))
                    .map(e -> !TextUtil.isBlank(valuePattern) ? new SimpleDateFormat(valuePattern, locale).format(e)
                            : LocaleManager.get().isSupportedLocale(locale) ? new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateTimeFormatPattern()).format(e) : e.toString())
                    .orElse(null);
            String lastStartDate = Optional.ofNullable(ProductHandler.of(baseProduct).getLastStartDate(baseProduct))
                    .map(e -> !TextUtil.isBlank(valuePattern) ? new SimpleDateFormat(valuePattern, locale).format(e)
                            : LocaleManager.get().isSupportedLocale(locale) ? new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateTimeFormatPattern()).format(e) : e.toString())
                    .orElse(null);
            // The comparison is made on the formatted strings, so the pattern decides what counts
            // as equal. With "dd.MM" as the pattern, starts at 10:00 and at 18:00 on 01.03 both
            // become "01.03" and print once, while 01.03 and 05.03 print as "01.03 - 05.03". A
            // missing side is printed as "?".
            return MiscUtil.equals(firstStartDate, lastStartDate, false)
                    ? firstStartDate
                    : String.format("%s - %s", Optional.ofNullable(firstStartDate).orElse("?"), Optional.ofNullable(lastStartDate).orElse("?"));
        }
    },
    /**
     * Does the same as START_DATES, but compares the first and last end dates of the product.
     */
    END_DATES {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.END_DATES.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.END_DATES.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            String firstEndDate = Optional.ofNullable(ProductHandler.of(baseProduct).getFirstEndDate(baseProduct))
                    .map(e -> !TextUtil.isBlank(valuePattern) ? new SimpleDateFormat(valuePattern, locale).format(e)
                            : LocaleManager.get().isSupportedLocale(locale) ? new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateTimeFormatPattern()).format(e) : e.toString())
                    .orElse(null);
            String lastEndDate = Optional.ofNullable(ProductHandler.of(baseProduct).getLastEndDate(baseProduct))
                    .map(e -> !TextUtil.isBlank(valuePattern) ? new SimpleDateFormat(valuePattern, locale).format(e)
                            : LocaleManager.get().isSupportedLocale(locale) ? new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateTimeFormatPattern()).format(e) : e.toString())
                    .orElse(null);
            // The equality check works on the formatted text, so a coarse pattern can fold
            // different end times into a single value, just as in START_DATES.
            return MiscUtil.equals(firstEndDate, lastEndDate, false)
                    ? firstEndDate
                    : String.format("%s - %s", Optional.ofNullable(firstEndDate).orElse("?"), Optional.ofNullable(lastEndDate).orElse("?"));
        }
    },
    /**
     * Shows the whole period of the product, from its earliest start to its latest end, folded
     * into one value when both format to the same text.
     */
    DATES {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.DATES.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.DATES.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            String startDate = Optional.ofNullable(ProductHandler.of(baseProduct).getFirstStartDate(baseProduct))
                    .map(e -> !TextUtil.isBlank(valuePattern) ? new SimpleDateFormat(valuePattern, locale).format(e)
                            : LocaleManager.get().isSupportedLocale(locale) ? new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateTimeFormatPattern()).format(e) : e.toString())
                    .orElse(null);
            String endDate = Optional.ofNullable(ProductHandler.of(baseProduct).getLastEndDate(baseProduct))
                    .map(e -> !TextUtil.isBlank(valuePattern) ? new SimpleDateFormat(valuePattern, locale).format(e)
                            : LocaleManager.get().isSupportedLocale(locale) ? new SimpleDateFormat(LocaleManager.get().getLocaleData(locale).getDateTimeFormatPattern()).format(e) : e.toString())
                    .orElse(null);
            // If the start and end format the same, for example a one-day trip under a date-only
            // pattern, a single date is shown; otherwise "start - end", with "?" for a side that
            // is missing.
            return MiscUtil.equals(startDate, endDate, false)
                    ? startDate
                    : String.format("%s - %s", Optional.ofNullable(startDate).orElse("?"), Optional.ofNullable(endDate).orElse("?"));
        }
    },
    /**
     * Counts calendar days including both the first and the last day. When either date is missing
     * the count stays 0.
     */
    DAYS {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.DAYS.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.DAYS.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            // The dates are turned into LocalDate in the JVM default zone, so the time of day is
            // dropped before counting.
            LocalDate startDate = Optional.ofNullable(ProductHandler.of(baseProduct).getFirstStartDate(baseProduct))
                    .map(e -> e.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()).orElse(null);
            LocalDate endDate = Optional.ofNullable(ProductHandler.of(baseProduct).getLastEndDate(baseProduct))
                    .map(e -> e.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()).orElse(null);
            int days = 0;
            if (startDate != null && endDate != null) {
                // Measuring between the two midnights gives whole days, and the +1 counts both
                // ends. A start of 3 Mar 23:00 and an end of 5 Mar 01:00 give 2 days between, so
                // the result is 3. An end one day before the start gives -1 + 1 = 0.
                days = (int) Duration
                        .between(startDate.atStartOfDay(), endDate.atStartOfDay())
                        .toDays() + 1;
            }
            // A non-blank valuePattern is used as a DecimalFormat pattern with the locale's
            // symbols; for example "00" turns 3 into "03".
            if (!TextUtil.isBlank(valuePattern)) {
                DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
                numberFormat.applyPattern(valuePattern);
                return numberFormat.format(days);
            }
            return String.valueOf(days);
        }
    },
    /**
     * Counts the nights between the first start and the last end, treating a stay that starts and
     * ends on the same date as one night. When either date is missing the count stays 0.
     */
    NIGHTS {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.NIGHTS.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.NIGHTS.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            LocalDate startDate = Optional.ofNullable(ProductHandler.of(baseProduct).getFirstStartDate(baseProduct))
                    .map(e -> e.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()).orElse(null);
            LocalDate endDate = Optional.ofNullable(ProductHandler.of(baseProduct).getLastEndDate(baseProduct))
                    .map(e -> e.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()).orElse(null);
            int days = 0;
            if (startDate != null && endDate != null) {
                // The midnight-to-midnight difference is not adjusted, so 3 Mar to 5 Mar gives 2
                // nights.
                days = (int) Duration
                        .between(startDate.atStartOfDay(), endDate.atStartOfDay())
                        .toDays();
                // A difference of zero, meaning start and end fall on the same calendar date, is
                // raised to 1. Negative differences are left as they are.
                if (days == 0) {
                    days = 1;
                }
            }
            // Like DAYS, a non-blank valuePattern formats the count as a locale-aware
            // DecimalFormat pattern.
            if (!TextUtil.isBlank(valuePattern)) {
                DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
                numberFormat.applyPattern(valuePattern);
                return numberFormat.format(days);
            }
            return String.valueOf(days);
        }
    },
    /**
     * The carrier is shown if the product has one; otherwise the principal is shown, each written
     * through its own toString(locale), and null when both are absent.
     */
    CARRIER {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.CARRIER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.CARRIER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            // The handler is looked up again for each getter call; each call builds its result
            // from the same baseProduct.
            if (ProductHandler.of(baseProduct).getCarrier(baseProduct) != null)
                return ProductHandler.of(baseProduct).getCarrier(baseProduct).toString(locale);
            else if (ProductHandler.of(baseProduct).getPrincipal(baseProduct) != null)
                return ProductHandler.of(baseProduct).getPrincipal(baseProduct).toString(locale);
            else
                return null;
        }
    },
    /**
     * The handler returns the carrier number as is; none of the formatting arguments are used.
     */
    CARRIER_NUMBER {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.CARRIER_NUMBER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.CARRIER_NUMBER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            return ProductHandler.of(baseProduct).getCarrierNumber(baseProduct);
        }
    },
    /**
     * Returns a single code for the carrier, taken from its map of code variants keyed by
     * CodeSystem name.
     */
    CARRIER_CODE {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.CARRIER_CODE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.CARRIER_CODE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            // Only the carrier reference is looked at. When it does not resolve in the dictionary
            // cache the result is null and the principal is not tried, which differs from CARRIER.
            Airline carrier = DictionaryCache.get().resolveReference(ProductHandler.of(baseProduct).getCarrier(baseProduct));
            if (carrier != null) {
                if (!TextUtil.isBlank(valuePattern)) {
                    // valuePattern is read as a comma-separated priority list of CodeSystem names,
                    // with case and surrounding spaces ignored; "crt, iata" returns the CRT code
                    // if there is one, otherwise the IATA code. A name that is not a CodeSystem
                    // constant makes valueOf throw IllegalArgumentException, and that exception
                    // leaves getValue.
                    String value = Stream.of(valuePattern.split(","))
                            .map(e -> CodeSystem.valueOf(e.toUpperCase().trim()))
                            .map(codeSystem -> carrier.getCodeVariants().get(codeSystem.name()))
                            .filter(Objects::nonNull)
                            .findFirst()
                            .orElse(null);
                    // If none of the requested systems has a code, the default order below is
                    // used.
                    if (!TextUtil.isBlank(value)) {
                        return value;
                    }
                }
                // By default IATA comes first and then CRT. Failing both, the first non-null
                // variant in the map's iteration order is used, and an empty map gives null.
                return Stream.of(CodeSystem.IATA, CodeSystem.CRT)
                        .map(e -> carrier.getCodeVariants().get(e.name()))
                        .filter(Objects::nonNull)
                        .findFirst()
                        .orElse(carrier.getCodeVariants().values().stream()
                                .filter(Objects::nonNull)
                                .findFirst()
                                .orElse(null));

            } else
                return null;
        }
    },
    /**
     * Returns the first non-blank registration id, looking at the carrier first and the principal
     * second, with both resolved through the dictionary cache.
     */
    CARRIER_REGISTRATION_ID {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.CARRIER_REGISTRATION_ID.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.CARRIER_REGISTRATION_ID.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            Airline carrier = DictionaryCache.get().resolveReference(ProductHandler.of(baseProduct).getCarrier(baseProduct));
            // A carrier that is present but has a blank registration id does not stop the search;
            // the principal is still tried.
            if (carrier != null && !TextUtil.isBlank(carrier.getRegistrationId())) {
                return carrier.getRegistrationId();
            }
            Principal principal = DictionaryCache.get().resolveReference(ProductHandler.of(baseProduct).getPrincipal(baseProduct));
            if (principal != null && !TextUtil.isBlank(principal.getRegistrationId())) {
                return principal.getRegistrationId();
            } else {
                return null;
            }
        }
    },
    /**
     * Lists the distinct carriers across every segment of the product, sorted by dictionary code
     * and joined with listSeparator, or ", " when listSeparator is blank.
     */
    SEGMENTS_CARRIERS {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.SEGMENTS_CARRIERS.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.SEGMENTS_CARRIERS.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            if (baseProduct instanceof Product) {
                Product product = (Product) baseProduct;
                // Air products collect the code-share carrier of every segment in every segment
                // tariff, and segments without one are skipped. Duplicates are removed by
                // reference equality before sorting, so each carrier appears once.
                return product.getSegmentTariffs().stream()
                        .flatMap(e -> e.getSegments().stream())
                        .map(Segment::getCodeShareCarrier)
                        .filter(Objects::nonNull)
                        .distinct()
                        .sorted(Comparator.comparing(DictionaryReference::getCode))
                        .map(s -> s.toString(locale))
                        .collect(Collectors.joining(TextUtil.nonBlank(listSeparator) ? listSeparator : ", "));
            } else {
                // The list starts empty, so a product that is neither air nor one of the three
                // railway kinds gives an empty string, because joining an empty stream yields "".
                // It does not give null.
                List<RailwaySegment> railwaySegments = new ArrayList<>();
                if (baseProduct instanceof RailwayProduct) railwaySegments = ((RailwayProduct) baseProduct).getSegments();
                if (baseProduct instanceof RailwayMcoProduct)
                    railwaySegments = ((RailwayMcoProduct) baseProduct).getSegments();
                if (baseProduct instanceof RailwayCrimeaMco)
                    railwaySegments = ((RailwayCrimeaMco) baseProduct).getSegments();
                // Railway segments go through the same distinct, sort by code, localize and join
                // steps, using each segment's carrier.
                return railwaySegments.stream()
                        .map(RailwaySegment::getCarrier)
                        .filter(Objects::nonNull)
                        .distinct()
                        .sorted(Comparator.comparing(DictionaryReference::getCode))
                        .map(s -> s.toString(locale))
                        .collect(Collectors.joining(TextUtil.nonBlank(listSeparator) ? listSeparator : ", "));
            }
        }
    },
    /**
     * Lists the distinct tax registration ids of the segment carriers, sorted as plain strings
     * instead of by carrier code.
     */
    SEGMENTS_CARRIERS_INN {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.SEGMENTS_CARRIERS_INN.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.SEGMENTS_CARRIERS_INN.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            if (baseProduct instanceof Product) {
                Product product = (Product) baseProduct;
                // Each code-share reference is resolved to its Airline; references that do not
                // resolve are dropped. distinct acts on the resolved carriers before they are
                // mapped to ids, so two different carriers with the same id each add an entry.
                return product.getSegmentTariffs().stream()
                        .flatMap(e -> e.getSegments().stream())
                        .map(seg -> DictionaryCache.get().resolveReference(seg.getCodeShareCarrier()))
                        .filter(Objects::nonNull)
                        .distinct()
                        .map(Airline::getRegistrationId)
                        .filter(TextUtil::nonBlank)
                        .sorted(String::compareTo)
                        .collect(Collectors.joining(TextUtil.nonBlank(listSeparator) ? listSeparator : ", "));
            } else {
                // Other product kinds keep this empty list, and the result is an empty string.
                List<RailwaySegment> railwaySegments = new ArrayList<>();
                if (baseProduct instanceof RailwayProduct) railwaySegments = ((RailwayProduct) baseProduct).getSegments();
                if (baseProduct instanceof RailwayMcoProduct)
                    railwaySegments = ((RailwayMcoProduct) baseProduct).getSegments();
                if (baseProduct instanceof RailwayCrimeaMco)
                    railwaySegments = ((RailwayCrimeaMco) baseProduct).getSegments();
                // For railway the carrier's INN is used in place of an airline registration id.
                // Blank INNs are removed before sorting, so a carrier with no INN adds nothing,
                // not an empty entry.
                return railwaySegments.stream()
                        .map(seg -> DictionaryCache.get().resolveReference(seg.getCarrier()))
                        .filter(Objects::nonNull)
                        .distinct()
                        .map(RailwayCarrier::getInn)
                        .filter(TextUtil::nonBlank)
                        .sorted(String::compareTo)
                        .collect(Collectors.joining(TextUtil.nonBlank(listSeparator) ? listSeparator : ", "));
            }
        }
    },
    /**
     * Counts the segments of the product as a decimal string.
     */
    SEGMENTS_COUNT {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.SEGMENTS_COUNT.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.SEGMENTS_COUNT.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            if (baseProduct instanceof Product) {
                Product product = (Product) baseProduct;
                // Air segments are added up across all segment tariffs; tariffs holding 2 and 1
                // segments give "3".
                return String.valueOf(
                        product.getSegmentTariffs().stream()
                                .mapToLong(e -> e.getSegments().size())
                                .sum()
                );
            } else {
                if (baseProduct instanceof RailwayProduct) {
                    return String.valueOf(
                            ((RailwayProduct) baseProduct).getSegments().size()
                    );
                } else if (baseProduct instanceof RailwayMcoProduct) {
                    return String.valueOf(
                            ((RailwayMcoProduct) baseProduct).getSegments().size()
                    );
                } else if (baseProduct instanceof RailwayCrimeaMco) {
                    return String.valueOf(
                            ((RailwayCrimeaMco) baseProduct).getSegments().size()
                    );
                }
                // A product that is neither air nor one of the three railway kinds yields null
                // here, unlike the segment carrier lists, which yield an empty string.
                return null;
            }
        }
    },
    /**
     * Joins the handler's localized service class names with listSeparator or ", ". An empty list
     * gives an empty string.
     */
    SERVICE_CLASS {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.SERVICE_CLASS.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.SERVICE_CLASS.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            return ProductHandler.of(baseProduct).getServiceClasses(baseProduct, locale).stream()
                    .collect(Collectors.joining(!TextUtil.isBlank(listSeparator, false) ? listSeparator : ", "));
        }
    },
    /**
     * The handler's train text is returned, transliterated into Latin script when the locale is
     * English.
     */
    TRAIN {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.TRAIN.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.TRAIN.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            String train = ProductHandler.of(baseProduct).getTrain(baseProduct);
            if (isEnLocale(locale)) {
                return TranslitUtil.cyr2lat(train, TRANSLIT_RULES);
            } else {
                return train;
            }
        }
    },
    /**
     * The hotel text from the handler goes through the same English-only transliteration as TRAIN.
     */
    HOTEL {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.HOTEL.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.HOTEL.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            String hotel = ProductHandler.of(baseProduct).getHotel(baseProduct);
            if (isEnLocale(locale)) {
                return TranslitUtil.cyr2lat(hotel, TRANSLIT_RULES);
            } else {
                return hotel;
            }
        }
    },
    /**
     * The room text from the handler goes through the same English-only transliteration as TRAIN.
     */
    ROOM {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.ROOM.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.ROOM.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            String room = ProductHandler.of(baseProduct).getRoom(baseProduct);
            if (isEnLocale(locale)) {
                return TranslitUtil.cyr2lat(room, TRANSLIT_RULES);
            } else {
                return room;
            }
        }
    },
    /**
     * Reads one cost code value from the product's statistical data. valuePattern is not a format
     * here: it supplies the suffix of the CostCodeType constant, so a valuePattern of X selects
     * COST_CODE_X.
     */
    UDID_VALUE {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.UDID_VALUE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.UDID_VALUE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            try {
                // An unknown or null suffix makes valueOf throw. The catch below turns that, and
                // any other exception in this block, into a null result.
                CostCodeType type = CostCodeType.valueOf(String.format("COST_CODE_%s", valuePattern));
                if (type == null) {
                    return null;
                } else {
                    BaseProduct baseProduct = (BaseProduct) proxy.getObject();
                    ProductHandler<BaseProduct> productHandler = ProductHandler.of(baseProduct);
                    StatisticalData statisticalData = productHandler.getStatisticalData(baseProduct);
                    if (statisticalData == null) return null;

                    // Travellers are checked in list order, and the first one whose cost codes
                    // give a non-null value for the type wins.
                    return statisticalData.getTravellerCostCodes().stream()
                            .map(TravellerCostCodes::getCostCodes)
                            .map(e -> getCostCode(e, type, locale))
                            .filter(Objects::nonNull)
                            .findFirst()
                            .orElse(null);
                }
            } catch (Exception ignore) {

            }

            return null;

        }

        // Marks this property as usable without a locale; getCostCode accepts a null locale by
        // treating its language as null.
        @Override
        public boolean isLocaleOptional() {
            return true;
        }

        // Picks the language variant of the first cost code of the requested type. A matching code
        // whose chosen variant is null becomes an empty Optional, so that traveller is skipped and
        // the next one is tried.
        private String getCostCode(List<CostCode> costCodes, CostCodeType costCodeType, Locale locale) {
            return costCodes.stream()
                    .filter(e -> e.getCostCodeProperties().getType() == costCodeType)
                    .findFirst()
                    .map(e -> {
                                String localLanguage = Optional.ofNullable(locale).map(Locale::getLanguage).orElse(null);
                                // The check against the current locale comes before the English
                                // check, so when the current locale is English the local value is
                                // returned for English as well.
                                if (MiscUtil.equals(LocaleHelper.getCurrentLocale().getLanguage(), localLanguage)) {
                                    return e.getLocalValue();
                                }
                                if (MiscUtil.equals(LocaleHelper.EN_LOCALE.getLanguage(), localLanguage)) {
                                    return e.getEnglishValue();
                                }
                                // Any other language gets the plain value.
                                return e.getValue();
                            }
                    ).orElse(null);
        }

    },

    /**
     * Each traveller is rendered through a nested format, using valuePattern or the default
     * TRAVELLER pattern, and the results are joined with listSeparator or ", ".
     */
    TRAVELLERS {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.TRAVELLERS.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.TRAVELLERS.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            // The Format is built once, before the stream, and reused for every traveller.
            Format format = Format.of(!TextUtil.isBlank(valuePattern, false) ? valuePattern : ModelFormatObjects.TRAVELLER.getPattern());
            return ProductHandler.of(baseProduct).getTravellers(baseProduct).stream()
                    .map(e -> format.format(Format.FormatObjectDataBuilder.get().object(e, ModelFormatObjects.TRAVELLER.getId()).parentProxy(proxy).build(), storageContext, locale))
                    .collect(Collectors.joining(!TextUtil.isBlank(listSeparator, false) ? listSeparator : ", "));
        }
    },
    /**
     * The previous product is rendered as a nested PRODUCT format object, so a template can reach
     * its own properties through valuePattern. Null is returned when there is no previous product.
     */
    PREVIOUS_PRODUCT {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.PREVIOUS_PRODUCT.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.PREVIOUS_PRODUCT.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            Format format = Format.of(!TextUtil.isBlank(valuePattern, false) ? valuePattern : ModelFormatObjects.PRODUCT.getPattern());
            return Optional.ofNullable(ProductHandler.of(baseProduct).getPreviousProduct(baseProduct))
                    .map(e -> format.format(Format.FormatObjectDataBuilder.get().object(e, ModelFormatObjects.PRODUCT.getId()).parentProxy(proxy).build(), storageContext, locale))
                    .orElse(null);
        }
    },
    /**
     * Works like PREVIOUS_PRODUCT but renders the next product, again with this proxy as the
     * parent.
     */
    NEXT_PRODUCT {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.NEXT_PRODUCT.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.NEXT_PRODUCT.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            Format format = Format.of(!TextUtil.isBlank(valuePattern, false) ? valuePattern : ModelFormatObjects.PRODUCT.getPattern());
            return Optional.ofNullable(ProductHandler.of(baseProduct).getNextProduct(baseProduct))
                    .map(e -> format.format(Format.FormatObjectDataBuilder.get().object(e, ModelFormatObjects.PRODUCT.getId()).parentProxy(proxy).build(), storageContext, locale))
                    .orElse(null);
        }
    },
    /**
     * Only the first related product is rendered; when there are several, the rest do not appear
     * in the output.
     */
    RELATED_PRODUCT {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.RELATED_PRODUCT.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.RELATED_PRODUCT.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            Format format = Format.of(!TextUtil.isBlank(valuePattern, false) ? valuePattern : ModelFormatObjects.PRODUCT.getPattern());
            // An empty related-products list gives null, not an empty string.
            return Optional.ofNullable(ProductHandler.of(baseProduct).getRelatedProducts(baseProduct).stream().findFirst().orElse(null))
                    .map(e -> format.format(Format.FormatObjectDataBuilder.get().object(e, ModelFormatObjects.PRODUCT.getId()).parentProxy(proxy).build(), storageContext, locale))
                    .orElse(null);
        }
    },
    /**
     * The handler's description line is returned, transliterated into Latin script when the locale
     * is English.
     */
    DESCRIPTION {
        @Override
        public String getId() {
            return ModelFormatObjectProductProperties.DESCRIPTION.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectProductProperties.DESCRIPTION.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String listSeparator, String valuePattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            BaseProduct baseProduct = (BaseProduct) proxy.getObject();
            String descriptionLine = ProductHandler.of(baseProduct).getDescriptionLine(baseProduct);
            if (isEnLocale(locale)) {
                return TranslitUtil.cyr2lat(descriptionLine, TRANSLIT_RULES);
            } else {
                return descriptionLine;
            }
        }
    },
    ;

    /**
     * Only the language code is compared, so any English locale regardless of country counts as
     * English; a null locale is given a null language before the comparison.
     */
    private static boolean isEnLocale(Locale locale) {
        String localLanguage = Optional.ofNullable(locale).map(Locale::getLanguage).orElse(null);
        return MiscUtil.equals(LocaleHelper.EN_LOCALE.getLanguage(), localLanguage);
    }

}
