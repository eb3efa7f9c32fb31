/*
 * Static conversions that turn booking, profile, dictionary and finance model objects into the v2
 * export objects. Money passes through convertSum, which rounds to two decimals with HALF_UP and,
 * when negate is true, flips the sign; most amount converters return null for a null amount.
 * References are resolved through the global DictionaryCache and EntityStorage singletons, or
 * through a caller-supplied EntityStorageContext, and most converters fall back to the reference's
 * own uid, code or caption when resolution fails. Captions follow LocaleHelper.getCurrentLocale()
 * at call time. The largest flow, convertStatisticalData, fetches StatisticalData from the
 * product's handler, fills AFS pairs, reason codes and UDIDs, then calls addCostCodes to build a
 * flat cost-code list from the customer organization's settings.
 */
package com.evtavan.xtrip.server.model.export;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TaxesFopComponent;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AFSExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AmountWithVatExport;
import com.evtavan.xtrip.common.model.export.booking.v2.CommissionExport;
import com.evtavan.xtrip.common.model.export.booking.v2.CostCodeExport;
import com.evtavan.xtrip.common.model.export.booking.v2.DecimalItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ExternalSystemCodeExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.MoneyExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ProductAmountExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RateMoneyExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReasonCodeExport;
import com.evtavan.xtrip.common.model.export.booking.v2.StatisticalDataExport;
import com.evtavan.xtrip.common.model.export.booking.v2.StringItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.SupplierExport;
import com.evtavan.xtrip.common.model.export.booking.v2.TravellerExport;
import com.evtavan.xtrip.common.model.export.booking.v2.UDIDExport;
import com.evtavan.xtrip.common.model.export.booking.v2.VatAmountExport;
import com.evtavan.xtrip.common.model.export.finance.v2.BasicOrganizationExport;
import com.evtavan.xtrip.common.model.export.finance.v2.BasicPersonExport;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceFopExport;
import com.evtavan.xtrip.common.model.export.profile.v2.CostCodePropertiesExport;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;

/**
 * Holds only static methods and no fields, so it keeps no state of its own between calls; any
 * shared state comes from the DictionaryCache and EntityStorage singletons and the current locale.
 */
public final class MetadataBasedExportHelper {

    /**
     * The private constructor stops instantiation, so every entry point is a static call.
     */
    private MetadataBasedExportHelper() {
    }

    /**
     * Replaces the contents of the target collection rather than appending to it, so calling it
     * twice with the same target leaves one copy of the values. A null source leaves the target
     * empty. The target must be mutable, because clear() is called on it even when values is null.
     */
    public static void convertStringCollection(Collection<StringItemExport> collection, Collection<String> values) {
        collection.clear();
        if (null == values) {
            return;
        }

        for (String value : values) {
            StringItemExport item = new StringItemExport();
            item.setValue(value);
            collection.add(item);
        }
    }

    /**
     * Writes one item per locale entry of the localized string, in the map's own iteration order.
     * Like the other collection converters, it clears the target first, and a null source leaves
     * it empty.
     */
    public static void convertL10nStringCollection(Collection<L10nStringItemExport> collection, L10nString values) {
        collection.clear();
        if (values == null) {
            return;
        }
        for (Map.Entry<Locale, String> entry : values.getValues().entrySet()) {
            L10nStringItemExport item = new L10nStringItemExport();
            // The locale is exported through Locale.toString(), so Locale.ENGLISH becomes "en" and
            // a language-plus-country locale becomes a form such as "ru_RU". A null key is kept as
            // a null locale instead of being dropped.
            item.setLocale(entry.getKey() != null ? entry.getKey().toString() : null);
            item.setValue(entry.getValue());
            collection.add(item);
        }
    }

    /**
     * Same clear-then-fill contract as convertStringCollection, but for decimals. Values are
     * copied as they are, without the two-decimal rounding applied by convertSum.
     */
    public static void convertDecimalCollection(Collection<DecimalItemExport> collection, Collection<BigDecimal> values) {
        collection.clear();
        if (null == values) {
            return;
        }

        for (BigDecimal value : values) {
            DecimalItemExport item = new DecimalItemExport();
            item.setValue(value);
            collection.add(item);
        }
    }

    /**
     * Builds a product amount from a Money value. The amount, VAT and add-collect values are all
     * rounded to two places and negated together, so a refund export keeps the signs of all three
     * consistent. Returns null when money is null, even if vat or addCollect is set.
     */
    public static ProductAmountExport convertProductAmount(Money money, BigDecimal vat, BigDecimal addCollect, boolean negate) {
        if (null == money) {
            return null;
        }

        ProductAmountExport export = new ProductAmountExport();
        export.setAmount(convertSum(money.getValue(), negate));
        export.setCurrency(convertCurrency(money.getCurrency()));
        export.setVat(convertSum(vat, negate));
        // BigDecimal.equals also compares scale, so only a zero of scale 0 (BigDecimal.ZERO) is
        // dropped here; 0.00 is still exported as 0.00. A null addCollect passes the test, and
        // convertSum then returns null for it.
        export.setAddCollect(!BigDecimal.ZERO.equals(addCollect) ? convertSum(addCollect, negate) : null);
        return export;
    }

    /**
     * Unlike the product-amount converters there is no negate flag, so the sign of value and vat
     * is exported as given. Returns null when value is null, whatever vat holds.
     */
    public static VatAmountExport convertVatAmount(BigDecimal value, String currency, BigDecimal vat) {
        if (null == value) {
            return null;
        }

        VatAmountExport export = new VatAmountExport();
        export.setAmount(convertSum(value));
        export.setCurrency(convertCurrency(currency));
        export.setVat(convertSum(vat));
        return export;
    }

    /**
     * The VAT rate is stored as a Double. BigDecimal.valueOf goes through Double.toString, so 20.0
     * becomes 20.0 and, after setScale(2, HALF_UP), 20.00. The amount, VAT amount and total are
     * rounded separately, so the exported total is not recomputed from the exported parts.
     */
    public static AmountWithVatExport convertVatAmount(VatAmount value) {
        if (value == null) {
            return null;
        }
        AmountWithVatExport export = new AmountWithVatExport();
        export.setAmount(convertSum(value.getValue()));
        if (value.getVat() != null) {
            export.setVatRate(BigDecimal.valueOf(value.getVat()).setScale(2, RoundingMode.HALF_UP));
        }
        export.setVat(convertSum(value.getVatAmount()));
        export.setTotal(convertSum(value.getTotal()));
        return export;
    }

    /**
     * Extends the single-argument version with a base amount, the supplier VAT rates and
     * exchange-rate details. The currency and rate describe how baseAmount relates to value.
     */
    public static AmountWithVatExport convertVatAmount(VatAmount value,
                                                       BigDecimal baseAmount,
                                                       ExchangeRateData exchangeRateData,
                                                       List<BigDecimal> supplierVatRates) {
        if (value == null) {
            return null;
        }
        AmountWithVatExport export = new AmountWithVatExport();
        export.setAmount(convertSum(value.getValue()));
        if (value.getVat() != null) {
            export.setVatRate(BigDecimal.valueOf(value.getVat()).setScale(2, RoundingMode.HALF_UP));
        }
        // The supplier rates are copied without rounding, and a null list leaves the export's list
        // empty.
        convertDecimalCollection(export.getSupplierVatRates(), supplierVatRates);
        export.setVat(convertSum(value.getVatAmount()));
        export.setTotal(convertSum(value.getTotal()));
        export.setBaseAmount(convertSum(baseAmount));
        // The currency is taken as the dictionary code of the exchange-rate currency, without
        // resolving it through DictionaryCache and without going through convertCurrency. It is
        // set even when baseAmount is null.
        if (exchangeRateData != null) {
            export.setCurrency(Optional.ofNullable(exchangeRateData.getCurrency())
                    .map(DictionaryReference::getCode)
                    .orElse(null));
        }
        // The rate is written only when there is both exchange-rate data and a base amount to
        // apply it to, so a missing base amount produces an export with a currency but no rate.
        if (exchangeRateData != null && baseAmount != null) {
            export.setRate(BigDecimal.valueOf(exchangeRateData.getRateWithCoefficient()));
        }
        return export;
    }

    /**
     * Same rules as the Money-based overload, for callers that hold the amount and currency
     * separately. A null amount yields null no matter what the other arguments are.
     */
    public static ProductAmountExport convertProductAmount(BigDecimal amount, String currency, BigDecimal vat, BigDecimal addCollect, boolean negate) {
        if (null == amount) {
            return null;
        }

        ProductAmountExport export = new ProductAmountExport();
        export.setAmount(convertSum(amount, negate));
        export.setCurrency(convertCurrency(currency));
        export.setVat(convertSum(vat, negate));
        export.setAddCollect(!BigDecimal.ZERO.equals(addCollect) ? convertSum(addCollect, negate) : null);
        return export;
    }

    /**
     * Rounds to two decimals, half away from zero: 10.005 becomes 10.01, 10.004 becomes 10.00, and
     * -2.345 becomes -2.35. Null stays null, so callers can pass optional amounts straight
     * through.
     */
    public static BigDecimal convertSum(BigDecimal value) {
        return value != null ? value.setScale(2, RoundingMode.HALF_UP) : null;
    }

    /**
     * Rounding happens before negation, and because HALF_UP is symmetric about zero the order does
     * not change the result: 3.455 becomes 3.46, then -3.46.
     */
    public static BigDecimal convertSum(BigDecimal value, boolean negate) {
        return value != null ? negate(value.setScale(2, RoundingMode.HALF_UP), negate) : null;
    }

    /**
     * The null guard lets this helper take any BigDecimal, although convertSum already filters out
     * null before calling it.
     */
    private static BigDecimal negate(BigDecimal value, boolean negate) {
        return negate && value != null ? value.negate() : value;
    }

    /**
     * Returns null only when both parts are null, so a reference with just a code or just a
     * caption is still exported.
     */
    public static ObjectReferenceExport createReference(String code, String caption) {
        if (null == code && null == caption) {
            return null;
        }

        ObjectReferenceExport result = new ObjectReferenceExport();
        result.setCode(code);
        result.setCaption(caption);
        return result;
    }

    /**
     * Exports the reference's uid as the code, without resolving the entity, so no storage lookup
     * happens here.
     */
    public static <E extends BaseEntity> ObjectReferenceExport convertReference(EntityReference<E> ref) {
        if (null == ref) {
            return null;
        }

        ObjectReferenceExport result = new ObjectReferenceExport();
        result.setCode(ref.getUid());
        result.setCaption(ref.getCaption());
        return result;
    }

    /**
     * name() gives the constant's declared identifier, while toString() may be overridden to give
     * a readable caption. Without an override, code and caption are the same.
     */
    public static <E extends Enum<E>> ObjectReferenceExport convertEnum(E value) {
        if (null == value) {
            return null;
        }

        ObjectReferenceExport result = new ObjectReferenceExport();
        result.setCode(value.name());
        result.setCaption(value.toString());
        return result;
    }

    /**
     * Resolves the reference through the global DictionaryCache so it can export a localized
     * caption.
     */
    public static <E extends BaseDictionary> ObjectReferenceExport convertDictionary(DictionaryReference<E> ref) {
        if (null == ref) {
            return null;
        }

        ObjectReferenceExport result = new ObjectReferenceExport();
        E item = DictionaryCache.get().resolveReference(ref);
        // An item that cannot be found in the cache yields null, not a fallback built from the
        // reference. Here it differs from convertOrganization and the other entity converters
        // below.
        if (null == item) {
            return null;
        }

        // The reference's own code takes priority; the dictionary item's uid is used only when
        // that code is blank.
        String code = ref.getCode();
        if (TextUtil.isBlank(code))
            code = item.getUid();
        result.setCode(code);

        // The caption is the translation for the current locale. When that is blank it falls back
        // to the item's toString(), not to English; convertLocation and convertAirline use the
        // English fallback in getCaption instead.
        String caption = MiscUtil.findByLocale(item.getTranslations(), LocaleHelper.getCurrentLocale());
        if (TextUtil.isBlank(caption))
            caption = item.toString();
        result.setCaption(caption);
        return result;
    }

    /**
     * When the organization cannot be resolved in EntityStorage, the reference's own uid and
     * caption are exported. When it is resolved, the organization's code (or the container uid if
     * the code is blank) and the entity's toString() are used.
     */
    public static ObjectReferenceExport convertOrganization(EntityReference<Organization> ref) {
        if (null == ref) return null;
        EntityContainer<Organization> ctr = EntityStorage.get().resolve(ref);
        if (null == ctr) {
            return createReference(ref.getUid(), ref.getCaption());
        }
        return createReference(getOrganizationCode(ctr), ctr.getEntity().toString());
    }

    /**
     * Always returns a SupplierExport for a non-null reference. Code and caption come from the
     * resolved entity when possible and from the reference otherwise.
     */
    public static SupplierExport convertSupplier(EntityReference<Organization> ref) {
        if (ref == null) {
            return null;
        }
        EntityContainer<Organization> ctr = EntityStorage.get().resolve(ref);
        SupplierExport supplierExport = new SupplierExport();
        supplierExport.setCode(ctr == null ? ref.getUid() : getOrganizationCode(ctr));
        supplierExport.setCaption(ctr == null ? ref.getCaption() : ctr.getEntity().toString());

        // The registration fields exist only on the resolved entity, so an unresolved supplier is
        // exported with code and caption alone.
        if (ctr != null) {
            supplierExport.setInn(ctr.getEntity().getRegistrationId());
            supplierExport.setKpp(ctr.getEntity().getKpp());
        }
        return supplierExport;
    }

    /**
     * Same resolve-or-fall-back pattern as convertOrganization, using the sales point's code.
     */
    public static ObjectReferenceExport convertSalesPoint(EntityReference<SalesPoint> ref) {
        if (null == ref) return null;
        EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(ref);
        if (null == ctr) {
            return createReference(ref.getUid(), ref.getCaption());
        }
        return createReference(getSalesPointCode(ctr), ctr.getEntity().toString());
    }

    /**
     * Same resolve-or-fall-back pattern as convertOrganization, using the person's code.
     */
    public static ObjectReferenceExport convertPerson(EntityReference<Person> ref) {
        if (null == ref) return null;
        EntityContainer<Person> ctr = EntityStorage.get().resolve(ref);
        if (null == ctr) {
            return createReference(ref.getUid(), ref.getCaption());
        }
        return createReference(getPersonCode(ctr), ctr.getEntity().toString());
    }

    /**
     * Only the passenger's uid is exported, not a resolved passenger, so no storage lookup
     * happens. A traveller without a passenger gets a null passengerUid.
     */
    public static TravellerExport convertTraveller(Traveller traveller) {
        if (traveller == null) {
            return null;
        }
        TravellerExport result = new TravellerExport();
        result.setName(traveller.getName());
        result.setNameInGds(traveller.getNameInGds());
        result.setNameInCyrillic(traveller.getCyrillicName());
        result.setPassengerUid(traveller.getPassenger() != null ? traveller.getPassenger().getUid() : null);
        return result;
    }

    /**
     * Unlike most converters here, it never returns null: a null input yields an empty export
     * object, so callers can attach the result without a null check.
     */
    public static CostCodePropertiesExport convertCostCodeProperties(CostCodeProperties properties) {
        CostCodePropertiesExport propertiesExport = new CostCodePropertiesExport();
        if (properties != null) {
            propertiesExport.setCategory(convertDictionary(properties.getCategory()));
            // A missing constraints set leaves the UID unset, instead of failing on getUid().
            if (properties.getConstraintsSet() != null) {
                propertiesExport.setConstraintsSetUID(properties.getConstraintsSet().getUid());
            }
            propertiesExport.setDisplayType(convertEnum(properties.getDisplayType()));
            propertiesExport.setDontSyncToSabre(properties.isDontSyncToSabre());
            propertiesExport.setIncludeToInvoice(properties.isIncludeToInvoice());
            propertiesExport.setLocalSabreValue(properties.getLocalSabreValue());
            propertiesExport.setMask(properties.getMask());
            propertiesExport.setName(properties.getName());
            propertiesExport.setCommon(properties.isCommon());
            propertiesExport.setPassengerUdid(properties.isPassengerUdid());
            propertiesExport.setRemarks(properties.getRemarks());
            propertiesExport.setSabreDropList(properties.isSabreDropList());
            propertiesExport.setSabreRemarks(properties.getSabreRemarks());
            propertiesExport.setSabreValue(properties.getSabreValue());
            propertiesExport.setType(convertEnum(properties.getType()));
            propertiesExport.setDependant(properties.isDependant());
            propertiesExport.setStartDate(properties.getStartDate());
            propertiesExport.setEndDate(properties.getEndDate());
        }

        return propertiesExport;
    }

    /**
     * The entity's own code wins when it is not blank; otherwise the storage container's uid keeps
     * the exported code non-blank for resolved entities. The sales point and person variants below
     * apply the same rule.
     */
    private static String getOrganizationCode(EntityContainer<Organization> ctr) {
        String code = ctr.getEntity().getCode();
        if (!TextUtil.isBlank(code)) return code;
        return ctr.getUid();
    }

    private static String getSalesPointCode(EntityContainer<SalesPoint> ctr) {
        String code = ctr.getEntity().getCode();
        if (!TextUtil.isBlank(code)) return code;
        return ctr.getUid();
    }

    private static String getPersonCode(EntityContainer<Person> ctr) {
        String code = ctr.getEntity().getCode();
        if (!TextUtil.isBlank(code)) return code;
        return ctr.getUid();
    }

    /**
     * Returns its input unchanged. The product-amount, first VAT-amount, money and rate-money
     * converters route currency codes through it.
     */
    public static String convertCurrency(String currency) {
        return currency;
    }

    /**
     * The LocalDateTime is read as wall-clock time in the JVM's default zone, so the same value
     * converts to a different instant on servers with different zone settings.
     */
    public static Date convertDateTime(LocalDateTime value) {
        return value != null ? Date.from(value.atZone(ZoneId.systemDefault()).toInstant()) : null;
    }

    /**
     * Shortcut for the unsigned case.
     */
    public static MoneyExport convertMoney(Money money) {
        return convertMoney(money, false);
    }

    /**
     * A null Money yields null; otherwise its value and currency are passed to the BigDecimal
     * overload.
     */
    public static MoneyExport convertMoney(Money money, boolean negate) {
        if (null == money) {
            return null;
        } else {
            return convertMoney(money.getValue(), money.getCurrency(), negate);
        }
    }

    /**
     * The amount is rounded and optionally negated through convertSum; a null amount yields null
     * even when a currency is given.
     */
    public static MoneyExport convertMoney(BigDecimal amount, String currency, boolean negate) {
        if (null == amount) {
            return null;
        }
        MoneyExport export = new MoneyExport();
        export.setAmount(convertSum(amount, negate));
        export.setCurrency(convertCurrency(currency));
        return export;
    }

    /**
     * Shortcut for the unsigned case.
     */
    public static RateMoneyExport convertRateMoney(Money money, Double rate) {
        return convertRateMoney(money, rate, false);
    }

    /**
     * Exports whichever of amount and rate is present and returns null only when both are missing.
     * Only the amount is negated; the rate keeps its sign.
     */
    public static RateMoneyExport convertRateMoney(Money money, Double rate, boolean negate) {
        if (null == money && null == rate) {
            return null;
        }
        RateMoneyExport rateMoneyExport = new RateMoneyExport();
        if (money != null) {
            rateMoneyExport.setAmount(convertSum(money.getValue(), negate));
            rateMoneyExport.setCurrency(convertCurrency(money.getCurrency()));
        }
        if (rate != null) {
            // new BigDecimal(double) keeps the exact binary value of the double, so a rate of 0.1
            // is exported as 0.1000000000000000055511151231257827021181583404541015625. It is not
            // rounded, unlike the VAT rates that use BigDecimal.valueOf and setScale.
            rateMoneyExport.setRate(new BigDecimal(rate));
        }
        return rateMoneyExport;
    }

    /**
     * Picks the product's commissions for the contract type, keeps those whose property classes
     * appear in the filter, then delegates to the collection overload, which appends the exports
     * and returns the total.
     */
    public static MoneyExport calculateCommissions(BaseProduct product,
                                                   ContractType contractType,
                                                   Set<Class<? extends BaseCommissionProperties>> filter,
                                                   Collection<CommissionExport> commissions,
                                                   String equivalentCurrency,
                                                   boolean negate) {
        return calculateCommissions(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, contractType), filter, null, null),
                commissions, equivalentCurrency, negate);
    }

    /**
     * Appends one CommissionExport per commission to export, without clearing it first, so
     * repeated calls accumulate. The returned total is the sum of the raw equivalent amounts,
     * rounded once at the end. For example, 10.005 and 5.001 sum to 15.006 and are exported as
     * 15.01 (or -15.01 with negate), while the items themselves show 10.01 and 5.00. An empty
     * collection returns a 0.00 total, not null.
     */
    public static <E extends BaseCommission> MoneyExport calculateCommissions(Collection<E> commissions,
                                                                             Collection<CommissionExport> export,
                                                                             String equivalentCurrency,
                                                                             boolean negate) {
        BigDecimal result = BigDecimal.ZERO;
        for (E commission : commissions) {
            CommissionExport commissionExport = new CommissionExport();
            commissionExport.setName(convertReference(commission.getCommissionProperties()));
            commissionExport.setRate(convertRateMoney(commission.getAmount(), commission.getRate(), negate));
            // Each commission's equivalent amount is labelled with the caller's equivalent
            // currency instead of a currency stored on the commission.
            commissionExport.setEquivalentAmount(convertMoney(commission.getEquivalentAmount(), equivalentCurrency, negate));
            export.add(commissionExport);
            // Commissions without an equivalent amount are still exported, but they add nothing to
            // the total.
            if (commission.getEquivalentAmount() != null) {
                result = result.add(commission.getEquivalentAmount());
            }
        }
        return convertMoney(result, equivalentCurrency, negate);
    }

    /**
     * Reads the customer profile through product.getReservation().getBookingFile(), so the product
     * must be attached to a reservation and a booking file. The StatisticalData comes from the
     * product's handler, so the same product type always goes through the same handler logic.
     */
    public static StatisticalDataExport convertStatisticalData(BaseProduct product) {
        EntityReference<Organization> customerProfile = product.getReservation().getBookingFile().getCustomerProfile();
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        StatisticalData statisticalData = handler.getStatisticalData(product);
        // A handler that has no statistical data for the product yields null, and the cost codes
        // are not built.
        if (null == statisticalData) {
            return null;
        }

        StatisticalDataExport statisticalDataExport = new StatisticalDataExport();
        statisticalDataExport.setOverallDestination(convertDictionary(statisticalData.getOverallDestination()));
        statisticalDataExport.setValidatingCarrier(convertDictionary(statisticalData.getValidatingCarrier()));
        statisticalDataExport.setOverallClassService(statisticalData.getOverallClassService());
        // Each AFS pair combines the booking and ticket variants of one fare figure; getAFS
        // returns null when both are missing, so absent figures are left unset.
        statisticalDataExport.setHbf1(getAFS(statisticalData.getHbf1Bkg(), statisticalData.getHbf1Tkt()));
        statisticalDataExport.setHbf2(getAFS(statisticalData.getHbf2Bkg(), statisticalData.getHbf2Tkt()));
        statisticalDataExport.setLaf1(getAFS(statisticalData.getLaf1Bkg(), statisticalData.getLaf1Tkt()));
        statisticalDataExport.setLaf2(getAFS(statisticalData.getLaf2Bkg(), statisticalData.getLaf2Tkt()));
        statisticalDataExport.setLaf3(getAFS(statisticalData.getLaf3Bkg(), statisticalData.getLaf3Tkt()));
        statisticalDataExport.setAtf1(getAFS(statisticalData.getAtf1Bkg(), statisticalData.getAtf1Tkt()));
        statisticalDataExport.setAtf2(getAFS(statisticalData.getAtf2Bkg(), statisticalData.getAtf2Tkt()));
        statisticalDataExport.setLpf1(getAFS(statisticalData.getLpf1Bkg(), statisticalData.getLpf1Tkt()));
        statisticalDataExport.setLpf2(getAFS(statisticalData.getLpf2Bkg(), statisticalData.getLpf2Tkt()));
        statisticalDataExport.setLpf3(getAFS(statisticalData.getLpf3Bkg(), statisticalData.getLpf3Tkt()));
        statisticalDataExport.setP3d(getAFS(statisticalData.getP3dBkg(), statisticalData.getP3dTkt()));
        statisticalDataExport.setCtf(getAFS(statisticalData.getCtfBkg(), statisticalData.getCtfTkt()));
        for (ReasonCode reasonCode : statisticalData.getReasonCodes()) {
            ReasonCodeExport reasonCodeExport = new ReasonCodeExport();
            reasonCodeExport.setName(reasonCode.getName());
            // Declined reason codes are exported with their name only. Every other type carries
            // its remark in the current locale, or "?" when the remark is blank, so that the value
            // is never empty.
            if (!ReasonCodeType.REASON_CODE_DECLINED.equals(reasonCode.getType())) {
                String remark = L10nStringHelper.getValue(reasonCode.getRemarks(), LocaleHelper.getCurrentLocale(), false);
                reasonCodeExport.setValue(!TextUtil.isBlank(remark) ? remark : "?");
            }
            statisticalDataExport.getReasonCodes().add(reasonCodeExport);
        }

        // One UDID is exported for each cost code of each traveller, with the traveller's name and
        // passenger uid repeated on every entry.
        for (TravellerCostCodes travellerData : statisticalData.getTravellerCostCodes()) {
            for (CostCode costCode : travellerData.getCostCodes()) {
                UDIDExport costCodeExport = new UDIDExport();
                CostCodeProperties properties = getProperties(costCode, customerProfile);
                // The code prefers the local value and falls back to the value: a cost code with
                // local value "A1" and value "100" gets code "A1", and one with a blank local
                // value gets "100".
                costCodeExport.setCode(!TextUtil.isBlank(costCode.getLocalValue()) ? costCode.getLocalValue() : costCode.getValue());
                costCodeExport.setType(properties != null ? properties.getName() : null);
                costCodeExport.setValue(costCode.getValue());
                costCodeExport.setLocalValue(costCode.getLocalValue());
                costCodeExport.setEnglishValue(costCode.getEnglishValue());
                costCodeExport.setTraveller(travellerData.getTraveller() != null ? travellerData.getTraveller().getName() : null);
                costCodeExport.setPassengerUid(travellerData.getTraveller() != null && travellerData.getTraveller().getPassenger() != null ? travellerData.getTraveller().getPassenger().getUid() : null);
                // When no properties are found, common is left null instead of false, so consumers
                // can tell "unknown" apart from "not common".
                costCodeExport.setCommon(properties != null ? properties.isCommon() : null);
                statisticalDataExport.getUdids().add(costCodeExport);
            }
        }

        // Runs after the UDIDs and reason codes so that the cost-code list is built from the same
        // StatisticalData and customer profile.
        addCostCodes(statisticalDataExport, statisticalData, customerProfile, handler, product);
        return statisticalDataExport;
    }

    /**
     * Returns the cost code's own properties unless the resolved customer organization defines
     * properties for the same category; in that case the first such organization entry replaces
     * them. A cost code without properties returns null at once, whatever the organization holds.
     */
    private static CostCodeProperties getProperties(CostCode costCode, EntityReference<Organization> customerRef) {
        CostCodeProperties properties = costCode.getCostCodeProperties();
        if (properties != null) {
            EntityContainer<Organization> customer = customerRef != null ? EntityStorage.get().resolve(customerRef) : null;
            // A copy of properties that is never reassigned, so the lambda can capture it;
            // properties itself is reassigned below.
            CostCodeProperties finalProperties = properties;
            CostCodeProperties orgProperties = customer != null ?
                    customer.getEntity().getCostCodeProperties().stream().filter(ccp -> MiscUtil.equals(ccp.getCategory(), finalProperties.getCategory())).findFirst().orElse(null) :
                    null;
            if (orgProperties != null) {
                properties = orgProperties;
            }
        }
        return properties;
    }

    /**
     * Builds the flat cost-code list in a fixed order: AFS fare figures, destination, validating
     * carrier and class of service first, then reason codes, then the travellers' category-named
     * cost codes. The order follows the sequence of calls, so reordering them changes the export.
     */
    private static void addCostCodes(StatisticalDataExport statisticalDataExport, StatisticalData statisticalData, EntityReference<Organization> customerProfile, ProductHandler<BaseProduct> handler, BaseProduct product) {
        EntityContainer<Organization> organization = EntityStorage.get().resolve(customerProfile);
        // The organization's AFS settings list the types that must appear even without a value; an
        // unresolved organization makes none of them mandatory.
        List<AFSType> mandatoryAfs = organization != null ? getAFSTypeList(organization.getEntity().getAfsSettings()) : Collections.emptyList();

        List<CostCodeExport> costCodes = statisticalDataExport.getCostCodes();

        // For HBF1, LAF1 and ATF1 the ticket figure is preferred, and the general benchmark,
        // lowest available or actual fare stands in when it is missing. The other AFS types have
        // no fallback.
        addCostCode(costCodes, AFSType.HBF1, statisticalData.getHbf1Tkt() != null ? statisticalData.getHbf1Tkt() : statisticalData.getHigherBenchmarkFare(), mandatoryAfs);
        addCostCode(costCodes, AFSType.HBF2, statisticalData.getHbf2Tkt(), mandatoryAfs);
        addCostCode(costCodes, AFSType.LAF1, statisticalData.getLaf1Tkt() != null ? statisticalData.getLaf1Tkt() : statisticalData.getLowestAvailableFare(), mandatoryAfs);
        addCostCode(costCodes, AFSType.LAF2, statisticalData.getLaf2Tkt(), mandatoryAfs);
        addCostCode(costCodes, AFSType.LAF3, statisticalData.getLaf3Tkt(), mandatoryAfs);
        addCostCode(costCodes, AFSType.ATF1, statisticalData.getAtf1Tkt() != null ? statisticalData.getAtf1Tkt() : statisticalData.getActualTicketFare(), mandatoryAfs);
        addCostCode(costCodes, AFSType.ATF2, statisticalData.getAtf2Tkt(), mandatoryAfs);
        addCostCode(costCodes, AFSType.LPF1, statisticalData.getLpf1Tkt(), mandatoryAfs);
        addCostCode(costCodes, AFSType.LPF2, statisticalData.getLpf2Tkt(), mandatoryAfs);
        addCostCode(costCodes, AFSType.LPF3, statisticalData.getLpf3Tkt(), mandatoryAfs);
        addCostCode(costCodes, AFSType.P3D, statisticalData.getP3dTkt(), mandatoryAfs);
        addCostCode(costCodes, AFSType.CTF, statisticalData.getCtfTkt(), mandatoryAfs);
        // Destination and validating carrier are exported as their IATA code variants; a missing
        // reference passes null, which turns into the placeholder only when the type is mandatory.
        addCostCode(costCodes, AFSType.DEST, statisticalData.getOverallDestination() != null ? DictHelper.getCodeVariant(statisticalData.getOverallDestination(), CodeSystem.IATA) : null, mandatoryAfs);
        addCostCode(costCodes, AFSType.VALC, statisticalData.getValidatingCarrier() != null ? DictHelper.getCodeVariant(statisticalData.getValidatingCarrier(), CodeSystem.IATA) : null, mandatoryAfs);
        addCostCode(costCodes, AFSType.OCCL, statisticalData.getOverallClassService(), mandatoryAfs);

        // Each reason code adds its own REASON_CODE entry, so one product can carry several.
        if (!statisticalData.getReasonCodes().isEmpty()) {
            for (ReasonCode code : statisticalData.getReasonCodes()) {
                addCostCode(costCodes, "REASON_CODE", code.getName());
            }
        } else if (organization != null && !organization.getEntity().getReasonCodes().isEmpty()) {
            // With no reason codes on the product but a reason-code list configured on the
            // organization, one REASON_CODE entry with fixed placeholder text is added, so the
            // code is still present in the export.
            addCostCode(costCodes, "REASON_CODE", "нет");
        }
        for (TravellerCostCodes travellerCostCode : statisticalData.getTravellerCostCodes()) {
            for (CostCode costCode : travellerCostCode.getCostCodes()) {
                CostCodeProperties props = getProperties(costCode, customerProfile);
                // Cost codes without properties have no category name to export under, so they are
                // skipped.
                if (null == props) {
                    continue;
                }
                CostCodeCategory category = DictionaryCache.get().resolveReference(props.getCategory());
                if (null == category) {
                    // A category that cannot be found in the dictionary stops the whole export
                    // with an end-user error that includes the category's code and caption, or a
                    // fixed text when the reference is null.
                    throw Xeption.forEndUser("Категория " + (props.getCategory() != null ? props.getCategory().getCode() + ", " + props.getCategory().getCaption() : "(нет)") + " не найдена в справочнике");
                }
                String name = category.getName();
                // A category with a blank name is skipped, because its name would become the
                // entry's code.
                if (TextUtil.isBlank(name)) {
                    continue;
                }
                // Unlike the AFS entries, these carry the local and English values, the
                // traveller's name and the common flag.
                addCostCode(costCodes, name, costCode.getValue(), costCode.getLocalValue(), costCode.getEnglishValue(), travellerCostCode.getTraveller() != null ? travellerCostCode.getTraveller().getName() : null, props.isCommon());
            }
        }
    }

    /**
     * Returns null only when both figures are missing, so one present figure is enough to export
     * the pair.
     */
    public static AFSExport getAFS(Double bkg, Double tkt) {
        if (null == bkg && null == tkt) {
            return null;
        }
        AFSExport result = new AFSExport();
        if (bkg != null) {
            // new BigDecimal(double) keeps the exact binary expansion of the Double, so a figure
            // such as 0.1 is exported with many digits; no rounding is applied here.
            result.setBkg(new BigDecimal(bkg));
        }
        if (tkt != null) {
            result.setTkt(new BigDecimal(tkt));
        }
        return result;
    }

    /**
     * Full form used for traveller cost codes. A blank value adds nothing and returns false; the
     * boolean result is not used by the callers shown.
     */
    private static boolean addCostCode(List<CostCodeExport> costCodes, String code, String value, String localValue, String englishValue, String traveller, boolean common) {
        if (TextUtil.isBlank(value)) {
            return false;
        }
        CostCodeExport costCodeExport = new CostCodeExport();
        costCodeExport.setCode(code);
        costCodeExport.setValue(value);
        costCodeExport.setLocalValue(localValue);
        costCodeExport.setEnglishValue(englishValue);
        costCodeExport.setTraveller(traveller);
        costCodeExport.setCommon(common);
        costCodes.add(costCodeExport);
        return true;
    }

    /**
     * Handles mandatory AFS types: when the value is null and the type is listed as mandatory,
     * defaultValue is used, or the fixed placeholder text when no default is given. A blank but
     * non-null string is not replaced and is dropped by the string overload.
     */
    private static <E extends Enum<E>> boolean addCostCode(List<CostCodeExport> costCodes, E type, String value, String defaultValue, List<E> mandatoryAfs) {
        String rightValue = value;
        if (null == rightValue && mandatoryAfs.contains(type)) {
            rightValue = defaultValue != null ? defaultValue : "нет";
        }
        return addCostCode(costCodes, type.name(), rightValue);
    }

    /**
     * Shortcut with no default value.
     */
    private static <E extends Enum<E>> boolean addCostCode(List<CostCodeExport> costCodes, E type, String value, List<E> mandatoryAfs) {
        return addCostCode(costCodes, type, value, null, mandatoryAfs);
    }

    /**
     * A Double is rendered with Double.toString, so 1234.5 becomes "1234.5" and 1.0E7 becomes
     * "1.0E7", not a plain decimal.
     */
    private static <E extends Enum<E>> boolean addCostCode(List<CostCodeExport> costCodes, E type, Double value, List<E> mandatoryAfs) {
        return addCostCode(costCodes, type, value != null ? value.toString() : null, null, mandatoryAfs);
    }

    /**
     * An Integer is rendered with toString and has no default value.
     */
    private static <E extends Enum<E>> boolean addCostCode(List<CostCodeExport> costCodes, E type, Integer value, List<E> mandatoryAfs) {
        return addCostCode(costCodes, type, value != null ? value.toString() : null, null, mandatoryAfs);
    }

    /**
     * toPlainString avoids exponent notation: a BigDecimal of 1E+3 is exported as "1000".
     */
    private static <E extends Enum<E>> boolean addCostCode(List<CostCodeExport> costCodes, E type, BigDecimal value, String defaultValue, List<E> mandatoryAfs) {
        return addCostCode(costCodes, type, value != null ? value.toPlainString() : null, defaultValue, mandatoryAfs);
    }

    /**
     * Dates are written as dd.MM.yyyy in the JVM default zone. A new formatter is made per call,
     * so no SimpleDateFormat instance, which is not thread-safe, is shared.
     */
    private static <E extends Enum<E>> boolean addCostCode(List<CostCodeExport> costCodes, E type, Date value, List<E> mandatoryAfs) {
        return addCostCode(costCodes, type, value != null ? new SimpleDateFormat("dd.MM.yyyy").format(value) : null, null, mandatoryAfs);
    }

    /**
     * Shortest form: only code and value are set, and blank values are skipped.
     */
    private static boolean addCostCode(List<CostCodeExport> costCodes, String code, String value) {
        if (TextUtil.isBlank(value)) {
            return false;
        }
        CostCodeExport costCodeExport = new CostCodeExport();
        costCodeExport.setCode(code);
        costCodeExport.setValue(value);
        costCodes.add(costCodeExport);
        return true;
    }

    /**
     * Parses the organization's AFS settings as a pipe-separated list of AFSType names. For
     * example, "HBF1|LAF1||CTF" gives [HBF1, LAF1, CTF], with empty pieces ignored. Blank or null
     * settings give an empty list.
     */
    private static List<AFSType> getAFSTypeList(String afsSettings) {
        List<AFSType> afsTypes = new ArrayList<>();
        if (!TextUtil.isBlank(afsSettings)) {
            // split takes a regular expression, so the pipe is escaped; an unescaped "|" would
            // split between every character.
            String[] settings = afsSettings.split("\\|");
            for (String str : settings) {
                if (!TextUtil.isBlank(str)) {
                    // Enum.valueOf needs the exact constant name and throws
                    // IllegalArgumentException for any other text, including a name with
                    // surrounding spaces, since pieces are not trimmed.
                    afsTypes.add(AFSType.valueOf(str));
                }
            }
        }
        return afsTypes;
    }

    /**
     * Has no null check, so the commission must not be null. The code is the commission's uid, and
     * the caption is its properties' toString(), or null when there are none.
     */
    public static ObjectReferenceExport convertCommission(BaseCommission commission) {
        ObjectReferenceExport result = new ObjectReferenceExport();

        result.setCode(commission.getUid());
        result.setCaption(commission.getCommissionProperties() != null ? commission.getCommissionProperties().toString() : null);

        return result;
    }

    /**
     * Resolves through the caller's EntityStorageContext instead of the global storage, and always
     * returns an export for a non-null reference.
     */
    public static BasicOrganizationExport convertBasicOrganization(EntityReference<Organization> organization, EntityStorageContext context) {
        if (organization == null) {
            return null;
        }
        BasicOrganizationExport result = new BasicOrganizationExport();
        EntityContainer<Organization> ctr = EntityStorageHelper.resolve(organization, context);
        // An empty or unresolved container yields an export that holds only the reference's uid,
        // so the link to the organization survives even without its details.
        if (EntityStorageHelper.isEmpty(ctr)) {
            result.setUid(organization.getUid());
            return result;
        }

        result.setUid(ctr.getUid());
        result.setCode(ctr.getEntity().getCode());
        result.setRegistrationId(ctr.getEntity().getRegistrationId());
        result.setKpp(ctr.getEntity().getKpp());
        result.setForeign(ctr.getEntity().isForeign());
        result.setBin(ctr.getEntity().getBin());
        result.setVatSeriesNumber(ctr.getEntity().getVatSeriesNumber());
        result.setVatSeriesDate(ctr.getEntity().getVatSeriesDate());
        // The beneficiary code is exported as its toString() text, or null when absent.
        result.setBeneficiaryCode(ctr.getEntity().getBeneficiaryCode() != null ? ctr.getEntity().getBeneficiaryCode().toString() : null);

        convertL10nStringCollection(result.getShortName(), ctr.getEntity().getShortName());
        convertL10nStringCollection(result.getFullName(), ctr.getEntity().getFullName());

        return result;
    }

    /**
     * Same resolve-or-uid-only pattern as convertBasicOrganization, for a person. Each name part
     * is exported as a list of per-locale items.
     */
    public static BasicPersonExport convertBasicPerson(EntityReference<Person> person, EntityStorageContext context) {
        if (person == null) {
            return null;
        }
        BasicPersonExport result = new BasicPersonExport();
        EntityContainer<Person> ctr = EntityStorageHelper.resolve(person, context);
        if (EntityStorageHelper.isEmpty(ctr)) {
            result.setUid(person.getUid());
            return result;
        }

        result.setUid(ctr.getUid());
        result.setCode(ctr.getEntity().getCode());
        result.setGender(convertEnum(ctr.getEntity().getGender()));

        convertL10nStringCollection(result.getLastName(), ctr.getEntity().getLastName());
        convertL10nStringCollection(result.getFirstName(), ctr.getEntity().getFirstName());
        convertL10nStringCollection(result.getSecondName(), ctr.getEntity().getSecondName());
        convertL10nStringCollection(result.getMiddleName(), ctr.getEntity().getMiddleName());

        return result;
    }

    /**
     * Resolution failures are logged by resolve and produce null here, so an unresolvable form of
     * payment is left out instead of exported half-filled.
     */
    public static FinanceFopExport convertFop(NestedEntityReference<BookingFile, Fop> reference, EntityStorageContext context, Logger log) {
        Fop fop = resolve(reference, context, log);
        if (fop == null) {
            return null;
        }

        FinanceFopExport result = new FinanceFopExport();
        result.setUid(fop.getUid());
        result.setType(convertEnum(fop.getType()));
        return result;
    }

    /**
     * Has no null check on component. Amount and VAT amount are rounded and negated together,
     * while the VAT rate keeps its sign.
     */
    public static FopComponentExport convertFopComponent(FopComponent component, boolean negate) {
        FopComponentExport result = new FopComponentExport();
        result.setTraveller(convertTraveller(component.getTraveller()));
        result.setAmount(convertSum(component.getAmount(), negate));
        result.setVatAmount(convertSum(component.getVatAmount(), negate));
        // The VAT rate is converted with BigDecimal.valueOf but not rescaled, unlike the
        // two-decimal rates in convertVatAmount.
        result.setVatRate(component.getVatRate() != null ? BigDecimal.valueOf(component.getVatRate()) : null);
        result.setType(convertEnum(component.getType()));
        result.setNomenclature(convertDictionary(component.getNomenclature()));
        result.setHidden(component.isHidden());

        // Shipment, correction shipment and receipt are exported as unresolved uid/caption
        // references.
        result.setShipment(convertReference(component.getShipment()));
        result.setCorrectionShipment(convertReference(component.getCorrectionShipment()));
        result.setReceipt(convertReference(component.getReceipt()));

        // Only tax components carry a tax code; other component types leave it unset.
        if (component instanceof TaxesFopComponent) {
            result.setTaxCode(((TaxesFopComponent) component).getTaxes());
        }
        return result;
    }

    /**
     * Returns a new sorted list and leaves the input list in place. Order: null entries first,
     * then ascending equivalent amount, then uid as a tie-break, so equal amounts still give a
     * repeatable order.
     */
    public static List<GeneralProductFop> getSortedFops(List<GeneralProductFop> fops) {
        return fops.stream().sorted((o1, o2) -> {
            // Two nulls compare equal, and a null sorts before any non-null entry.
            if (o1 == null) return o2 == null ? 0 : -1;
            if (o2 == null) return 1;

            int result = MiscUtil.compare(o1.getEquivalentAmount(), o2.getEquivalentAmount());
            if (result == 0) return MiscUtil.compare(o1.getUid(), o2.getUid());
            return result;
        }).collect(Collectors.toList());
    }

    /**
     * The order comes entirely from the shared comparator in FinanceDocumentsHelper, so it matches
     * wherever else that comparator is used. The result is a new list.
     */
    @SuppressWarnings("unchecked")
    public static List<FopComponent> getSortedFopComponents(List<FopComponent> components) {
        return components.stream().sorted(FinanceDocumentsHelper.fopComponentComparator).collect(Collectors.toList());
    }

    /**
     * Classifies a form of payment. Service forms of payment are PRODUCT. Otherwise the
     * commissions are scanned in order: the first one whose property type is a payment-fee type
     * makes it PAYMENT_FEE, and the first one with a discount type makes it DISCOUNT. With no
     * match it is SERVICE_FEE.
     */
    public static ObjectReferenceExport getFopCategory(GeneralProductFop fop) {
        ObjectReferenceExport result = new ObjectReferenceExport();
        if (GeneralProductHelper.isServiceFop(fop)) {
            result.setCode("PRODUCT");
            result.setCaption("Продукт");
        } else {
            boolean payment = false;
            boolean discount = false;
            // Both checks break out of the loop, so the first commission matching either list
            // decides. A discount commission listed before a payment-fee commission gives
            // DISCOUNT.
            for (GeneralProductCommission commission : fop.getCommissions()) {
                if (commission.getCommissionProperties() != null
                        && GeneralProductHelper.paymentFeePropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    payment = true;
                    break;
                }
                if (commission.getCommissionProperties() != null
                        && GeneralProductHelper.discountPropertyTypes.contains(commission.getCommissionProperties().getType())) {
                    discount = true;
                    break;
                }
            }
            if (payment) {
                result.setCode("PAYMENT_FEE");
                result.setCaption("Сбор за оплату");
            } else if (discount) {
                result.setCode("DISCOUNT");
                result.setCaption("Скидка");
            } else {
                result.setCode("SERVICE_FEE");
                result.setCaption("Сбор");
            }
        }
        return result;
    }

    /**
     * Resolves a nested reference through the given context. An unresolved, non-null reference is
     * logged at error level with the root and nested type and uid, and null is returned instead of
     * throwing. A null log makes the failure silent, and a null reference is never logged.
     */
    public static <Root extends BaseEntity, Nested extends com.evtavan.xtrip.common.model.BaseIdentity> Nested resolve(NestedEntityReference<Root, Nested> ref, EntityStorageContext context, Logger log) {
        Nested result = EntityStorageHelper.resolve(ref, context);
        if (ref != null && result == null && log != null) {
            log.error(String.format("Unable to resolve nested entity reference with root %s (%s) and nested %s (%s)",
                    ref.getType(), ref.getUid(), ref.getNestedEntityType(), ref.getNestedEntityUid()));
        }
        return result;
    }

    /**
     * The system is exported as the dictionary reference's code, without a cache lookup. A null
     * input yields null.
     */
    public static ExternalSystemCodeExport convertExternalSystemCode(ExternalSystemCodeV2 externalCode) {
        if (externalCode != null) {
            ExternalSystemCodeExport result = new ExternalSystemCodeExport();
            result.setSystem(Optional.ofNullable(externalCode.getSystem())
                    .map(DictionaryReference::getCode)
                    .orElse(null));
            result.setCode(externalCode.getCode());
            return result;
        }
        return null;
    }

    /**
     * Конвертировать локацию в идентификатор
     * Конвертация происходит по следующим правилам:
     * 1) В качестве кода возвращается название локации (в текущей локали, иначе английское).
     * 2) Если тип локации = "Аэропорт" и у него найден Parent, в описание добавляется название Parent и запятая.
     * 3) Если у локации найдена страна, в описание добавляется название страны.
     * 4) Если локация или ее название не найдены, конвертируется как обычный элемент справочника.
     *
     * @param location - локация
     * @return Идентификатор в формате, рассмотренном выше
     */
    public static ObjectReferenceExport convertLocation(DictionaryReference<GeoLocation> location) {
        // Falls back to convertDictionary in two cases: the location is not in the cache, or it
        // has no caption in the current locale or in English.
        DictionaryCache dictionaryCache = DictionaryCache.get();

        GeoLocation value = dictionaryCache.resolveReference(location);
        if (value == null) {
            return convertDictionary(location);
        }
        String code = getCaption(value);
        if (code == null) {
            return convertDictionary(location);
        }
        StringBuilder sb = new StringBuilder();
        // Only airports are prefixed with their parent's caption. For an airport whose parent and
        // country both resolve, the caption is "ParentCaption,CountryCaption", with no space after
        // the comma.
        if (value.getType() == LocationType.AIRPORT) {
            GeoLocation parent = dictionaryCache.resolveReference(value.getParent());
            if (parent != null) {
                sb.append(getCaption(parent)).append(',');
            }
        }
        // With no resolvable country the caption holds only the parent part, if any, or is empty;
        // an empty caption still yields a reference because the code is set.
        Country country = dictionaryCache.resolveReference(value.getCountry());
        if (country != null) {
            sb.append(getCaption(country));
        }

        return createReference(code, sb.toString());
    }

    /**
     * Конвертировать авиакомпанию в идентификатор
     * Конвертация происходит по следующим правилам:
     * 1) Если есть код авиакомпании в одной из заданных кодировок (по порядку), возвращаем его.
     * 2) Иначе возвращаем field Code.
     * 3) Если field Code пуст, возвращаем field UID.
     * 4) Caption выставляем как строку кодов авиакомпании во всех кодировках через запятую.
     *
     * @param airline - авиакомпания
     * @return Идентификатор в формате, рассмотренном выше
     */
    public static ObjectReferenceExport convertAirline(DictionaryReference<Airline> airline, CodeSystem[] codeSystems) {
        // Falls back to convertDictionary when the airline is not in the cache.
        if (airline == null) {
            return null;
        }
        DictionaryCache dictionaryCache = DictionaryCache.get();

        Airline value = dictionaryCache.resolveReference(airline);
        if (value == null) {
            return convertDictionary(airline);
        }

        // getCode tries the given code systems in order, then the airline's own Code. The blank
        // checks here also reject an empty string returned by that lookup, ending at the uid.
        String code = getCode(value, codeSystems);
        if (TextUtil.isBlank(code)) {
            code = value.getCode();
        }
        if (TextUtil.isBlank(code)) {
            code = value.getUid();
        }

        // The caption lists the values of every code variant in the map's iteration order, joined
        // by a comma without spaces.
        String caption = String.join(",", value.getCodeVariants().values());
        return createReference(code, caption);
    }

    /**
     * Конвертировать локацию в код в заданной кодировке
     * Конвертация происходит по следующим правилам:
     * 1) Если код задан в одной из кодировок (по порядку), возвращаем код
     * 2) Иначе возвращаем field Code
     * 3) Если локация не найдена в справочнике, возвращаем код из ссылки.
     *
     * @param location    - локация
     * @param codeSystems - список кодировок
     * @return Код локации
     */
    public static String getLocationCode(DictionaryReference<GeoLocation> location, CodeSystem[] codeSystems) {
        // An airline-style fallback to the uid is not applied here: the result may be null when no
        // code variant matches and the location has no Code.
        if (location == null) {
            return null;
        }
        DictionaryCache dictionaryCache = DictionaryCache.get();

        GeoLocation value = dictionaryCache.resolveReference(location);
        // A location not found in the cache is answered with the code stored in the reference
        // itself.
        if (value == null) {
            return location.getCode();
        }

        return getCode(value, codeSystems);
    }

    /**
     * Uses the current locale's translation, then the entry stored under exactly Locale.ENGLISH.
     * It can return null when neither exists.
     */
    private static String getCaption(BaseDictionary value) {
        String caption = MiscUtil.findByLocale(value.getTranslations(), LocaleHelper.getCurrentLocale());
        if (TextUtil.isBlank(caption)) {
            caption = value.getTranslations().get(Locale.ENGLISH);
        }
        return caption;
    }

    /**
     * Code variants are keyed by the code system's enum name. The first non-null variant in the
     * order given wins; an empty array goes straight to the item's own code.
     */
    private static String getCode(BaseDictionary value, CodeSystem[] codeSystems) {
        for (CodeSystem sys : codeSystems) {
            String code = value.getCodeVariants().get(sys.name());
            // Only null is skipped here, so an empty-string variant stops the search and is
            // returned.
            if (code != null) {
                return code;
            }
        }

        return value.getCode();
    }

}
