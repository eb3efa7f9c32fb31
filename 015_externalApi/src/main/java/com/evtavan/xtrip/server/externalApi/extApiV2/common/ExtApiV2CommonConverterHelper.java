/*
 * Static conversions between the internal booking and profile model and the external API v2 REST
 * model, plus one organization lookup. The methods keep no state and don't call each other except
 * for a few thin overloads and the localized-string helper reused for reason codes. Several of
 * them return null for a null input, while others dereference their argument directly. Entity and
 * dictionary lookups go through the shared EntityStorage and DictionaryCache singletons.
 * findOrganization turns a REST organization description into exactly one stored organization, or
 * throws an end-user error.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.common;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ExternalSystem;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.profile.SabreProfilesUniqueIDSettings;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.dictionary.ExtApiV2DictionaryConverterHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2AirBonusCard;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2BankCard;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2EntityReference;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2ExternalCode;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2LocaleValue;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2Money;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2Organization;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2Phone;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2ProductFop;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2RailBonusCard;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2RestReasonCode;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2SabreProfilesID;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestCommunication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class ExtApiV2CommonConverterHelper {

    /**
     * Orders REST money values, and a null sorts before any non-null value. A zero amount is
     * compared on amount alone whatever its currency, so 0 RUB against 5 USD gives a negative
     * result. Two non-zero amounts must share a currency code, otherwise IllegalStateException is
     * thrown, so sorting a list with mixed currencies fails at the first such pair.
     */
    public static final Comparator<ExtApiV2Money> MONEY_COMPARATOR = (o1, o2) -> {
        if (o1 == o2) {
            return 0;
        }
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        if (o1.getAmount() == 0 || o2.getAmount() == 0) {
            return Double.compare(o1.getAmount(), o2.getAmount());
        }
        // Reached only when both amounts are non-zero, so a null currency is accepted on zero
        // amounts.
        if (o1.getCurrencyCode() == null || o2.getCurrencyCode() == null) {
            throw new IllegalStateException("Currency code is null");
        }
        if (o1.getCurrencyCode().equals(o2.getCurrencyCode())) {
            return Double.compare(o1.getAmount(), o2.getAmount());
        } else {
            throw new IllegalStateException("Mismatch currencies");
        }
    };

    /**
     * Rounds half-up to the currency's default number of fraction digits before converting to
     * double. For example, 12.345 with "USD" (2 digits) becomes 12.35, and 12.5 with "JPY" (0
     * digits) becomes 13. An unknown code makes Currency.getInstance throw
     * IllegalArgumentException, and amount and currency must be non-null.
     */
    public static ExtApiV2Money convertMoney2Rest(BigDecimal amount, String currency) {
        ExtApiV2Money result = new ExtApiV2Money();
        result.setAmount(amount.setScale(Currency.getInstance(currency).getDefaultFractionDigits(), RoundingMode.HALF_UP).doubleValue());
        result.setCurrencyCode(currency);
        return result;
    }

    /**
     * Copies value and currency without rounding; null parts stay unset on the result, and null
     * money yields null.
     */
    public static ExtApiV2Money convertMoney2Rest(Money money) {
        if (money != null) {
            ExtApiV2Money result = new ExtApiV2Money();
            if (money.getValue() != null) {
                // The amount is passed on with its fractional part, so the cents are kept.
                result.setAmount(money.getValue().doubleValue());
            }
            if (money.getCurrency() != null) {
                result.setCurrencyCode(money.getCurrency());
            }
            return result;
        }
        return null;
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal string, so 10.1 becomes 10.1
     * rather than its exact binary expansion.
     */
    public static Money convertRestMoney(ExtApiV2Money money) {
        if (money != null) {
            Money result = new Money();
            result.setValue(BigDecimal.valueOf(money.getAmount()));
            result.setCurrency(money.getCurrencyCode());
            return result;
        }
        return null;
    }

    /**
     * Always rounds half-up to two places whatever the currency, e.g. 2.345 becomes 2.35 and 7
     * becomes 7.00; null passes through.
     */
    public static BigDecimal roundBigDecimalValue(BigDecimal value) {
        if (value == null) {
            return null;
        }
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Wraps a bare number as the sense of a fresh REST communication, so the result has type and
     * sense set while country code, city code and internal number stay null.
     */
    public static <T extends Communication> T convertRest2Communication(String sense, CommunicationType type, Supplier<T> supplier) {
        ExtApiV2RestCommunication restCommunication = new ExtApiV2RestCommunication();
        restCommunication.setSense(sense);

        return convertRest2Communication(restCommunication, type, supplier);
    }

    /**
     * The supplier picks the concrete Communication subtype; the REST object must be non-null, and
     * its fields are copied as they are, nulls included.
     */
    public static <T extends Communication> T convertRest2Communication(ExtApiV2RestCommunication restCommunication, CommunicationType type, Supplier<T> supplier) {
        T result = supplier.get();
        result.setType(type);
        result.setCountryCode(restCommunication.getCountryCode());
        result.setCityCode(restCommunication.getCityCode());
        result.setSense(restCommunication.getSense());
        result.setInternalNumber(restCommunication.getInternalNumber());

        return result;
    }

    /**
     * Concatenates country code, city code and sense with no separator, e.g. "7", "495" and
     * "1234567" give "74951234567"; String.join writes a null element as the text "null".
     */
    public static String convertCommunication2String(Communication communication) {
        return String.join("", communication.getCountryCode(), communication.getCityCode(), communication.getSense());
    }

    /**
     * Only country code, city code and number are copied, the number going into sense; phone must
     * be non-null.
     */
    public static Communication convertRestPhone2Communication(ExtApiV2Phone phone, CommunicationType type) {
        Communication communication = new Communication();
        communication.setType(type);
        communication.setCountryCode(phone.getCountryCode());
        communication.setCityCode(phone.getCityCode());
        communication.setSense(phone.getNumber());
        return communication;
    }

    /**
     * Reverse of the mapping above, with sense becoming the number; a null communication yields
     * null.
     */
    public static ExtApiV2Phone convertCommunication2RestPhone(Communication communication) {
        if (communication != null) {
            ExtApiV2Phone phone = new ExtApiV2Phone();
            phone.setCountryCode(communication.getCountryCode());
            phone.setCityCode(communication.getCityCode());
            phone.setNumber(communication.getSense());
            return phone;
        }
        return null;
    }

    /**
     * Carries only uid and caption; a null reference yields null.
     */
    public static <T extends BaseEntity> ExtApiV2EntityReference convertReference2Rest(EntityReference<T> ref) {
        if (ref == null) {
            return null;
        }
        ExtApiV2EntityReference result = new ExtApiV2EntityReference();
        result.setUid(ref.getUid());
        result.setCaption(ref.getCaption());
        return result;

    }

    /**
     * Resolves the reference through the shared EntityStorage and copies the registration id into
     * the inn field. The short name is rendered in the current locale, and when resolution returns
     * null the method returns null.
     */
    public static ExtApiV2Organization convertOrganization2Rest(EntityReference<Organization> org) {
        ExtApiV2Organization restOrganization = null;
        EntityContainer<Organization> resolve = EntityStorage.get().resolve(org);
        if (resolve != null) {
            restOrganization = new ExtApiV2Organization();
            restOrganization.setInn(resolve.getEntity().getRegistrationId());
            restOrganization.setKpp(resolve.getEntity().getKpp());
            restOrganization.setName(resolve.getEntity().getShortName().toString(LocaleHelper.getCurrentLocale()));
            restOrganization.setCode(resolve.getEntity().getCode());
            restOrganization.setBin(resolve.getEntity().getBin());
            restOrganization.setUid(resolve.getUid());
        }
        return restOrganization;
    }

    public static EntityReference<Organization> findOrganization(ExtApiV2Organization organization) {
        // Same as the two-argument form with requiredInnKpp true, so an inn/kpp criterion is
        // always added whenever bin is blank.
        return findOrganization(organization, true);
    }

    /**
     * A uid that loads a stored entity wins at once, and the other fields are then ignored;
     * otherwise the method falls through to an index search.
     */
    public static EntityReference<Organization> findOrganization(ExtApiV2Organization organization,
                                                                 boolean requiredInnKpp) {
        if (organization != null) {
            if (TextUtil.nonBlank(organization.getUid())) {
                EntityContainer<Organization> organizationCtr = EntityStorage.get().load(Organization.class, organization.getUid());
                if (organizationCtr != null && organizationCtr.getEntity() != null) {
                    return organizationCtr.toReference();
                }
            }
            // Uses bin alone when present. Otherwise it adds an inn-and-kpp pair when
            // requiredInnKpp is true, even if either value is blank, or when both are non-blank.
            // Code is added on top when present. For example, with bin blank, inn "7700", kpp
            // blank and requiredInnKpp false, no inn/kpp criterion is added, so only code can
            // narrow the search.
            SearchQuery query = new SearchQuery();
            if (TextUtil.nonBlank(organization.getBin())) {
                query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.bin.name(), organization.getBin()));
            } else if (requiredInnKpp || (TextUtil.nonBlank(organization.getInn())
                && TextUtil.nonBlank(organization.getKpp()))) {
                query.getCriteria().getCriterions().add(SearchCriterion.and(
                    SearchCriterion.eq(OrganizationIndex.Property.registrationId.name(), organization.getInn()),
                    SearchCriterion.eq(OrganizationIndex.Property.kpp.name(), organization.getKpp())
                ));
            }
            if (TextUtil.nonBlank(organization.getCode())) {
                query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), organization.getCode()));
            }
            List<OrganizationIndex> searchResult = EntityStorage.get().search(OrganizationIndex.class, query).getData();
            // Exactly one match is required; zero or several raise an end-user Xeption whose
            // localized template receives name, uid, inn, kpp, bin and code in that order.
            if (searchResult.size() != 1) {
                throw Xeption.forEndUser((String.format(searchResult.size() == 0 ? L10nResourcesManager.getStr("ExtApiV2_organizationNotFound") : L10nResourcesManager.getStr("ExtApiV2_fewOrganizationFound"),
                    organization.getName(),
                    organization.getUid(),
                    organization.getInn(),
                    organization.getKpp(),
                    organization.getBin(),
                    organization.getCode()
                )));
            }
            // The single index row's source is the returned organization reference.
            return searchResult.stream().findFirst().get().getSource();
        }
        return null;
    }

    /**
     * Falls back to English when nothing matches the requested locale; the result is null only
     * when both lookups find nothing.
     */
    public static <T> T findByLocale(Map<Locale, T> map, Locale locale) {
        T temp = MiscUtil.findByLocale(map, locale);
        if (temp == null) {
            temp = MiscUtil.findByLocale(map, Locale.ENGLISH);
        }
        return temp;
    }

    /**
     * The airline is looked up through the dictionary helper with the current date as reference
     * date; a null card yields null.
     */
    public static BookingAirlineBonusCard convertRest2AirlineBonusCard(ExtApiV2AirBonusCard bonusCard) {
        if (bonusCard != null) {
            BookingAirlineBonusCard card = new BookingAirlineBonusCard();
            DictionaryReference<Airline> airlineRef = ExtApiV2DictionaryConverterHelper
                    .getAirlineFromDictionaryWrapper(bonusCard.getAirline(), new Date());
            card.setAirline(airlineRef);
            card.setNameOnCard(bonusCard.getNameOnCard());
            card.setNumber(bonusCard.getNumber());
            return card;
        }
        return null;
    }

    /**
     * Carrier code and number are copied as they are; a null card yields null.
     */
    public static RailwayBonusCard convertRest2RailwayBonusCard(ExtApiV2RailBonusCard bonusCard) {
        if (bonusCard != null) {
            RailwayBonusCard card = new RailwayBonusCard();
            card.setRailwayCarrierCode(bonusCard.getCarrierCode());
            card.setNumber(bonusCard.getNumber());
            return card;
        }
        return null;
    }

    /**
     * The airline dictionary reference is turned into its REST form by the dictionary helper; a
     * null card yields null.
     */
    public static ExtApiV2AirBonusCard convertAirlineBonusCard2Rest(BookingAirlineBonusCard bonusCard) {
        if (bonusCard != null) {
            ExtApiV2AirBonusCard card = new ExtApiV2AirBonusCard();
            card.setAirline(ExtApiV2DictionaryConverterHelper.convertDictionaryItem2Rest(bonusCard.getAirline()));
            card.setNumber(bonusCard.getNumber());
            card.setNameOnCard(bonusCard.getNameOnCard());
            return card;
        }
        return null;
    }

    public static ExtApiV2RailBonusCard convertRailwayBonusCard2Rest(RailwayBonusCard bonusCard) {
        if (bonusCard != null) {
            ExtApiV2RailBonusCard card = new ExtApiV2RailBonusCard();
            card.setNumber(bonusCard.getNumber());
            card.setCarrierCode(bonusCard.getRailwayCarrierCode());
            return card;
        }
        return null;
    }

    /**
     * Re-keys values by language only, dropping the country, so en_US becomes "en". Two locales
     * with the same language, such as en_US and en_GB, make Collectors.toMap throw
     * IllegalStateException on the duplicate key. Entries are added to the result's existing value
     * map.
     */
    public static ExtApiV2LocaleValue convertL10nString2Rest(L10nString locString) {
        if (locString != null) {
            ExtApiV2LocaleValue result = new ExtApiV2LocaleValue();
            result.getValue().putAll(locString.getValues().entrySet().stream().collect(Collectors.toMap(entry -> entry.getKey().getLanguage(), Map.Entry::getValue)));
            return result;
        }
        return null;
    }

    /**
     * A blank name or Sabre name is sent as null rather than as an empty string, and the remarks
     * become the localized names; reasonCode must be non-null.
     */
    public static ExtApiV2RestReasonCode convertReasonCode2Rest(ReasonCode reasonCode) {
        ExtApiV2RestReasonCode result = new ExtApiV2RestReasonCode();
        result.setCode(TextUtil.nonBlank(reasonCode.getName()) ? reasonCode.getName() : null);
        result.setSabreName(TextUtil.nonBlank(reasonCode.getSabreName()) ? reasonCode.getSabreName() : null);
        result.setType(reasonCode.getType());
        result.setComparisonType(reasonCode.getComparisonType());
        result.setNames(convertL10nString2Rest(reasonCode.getRemarks()));
        return result;
    }

    /**
     * Expiration is converted to a LocalDate through DateUtils; bankCard must be non-null.
     */
    public static ExtApiV2BankCard convertBankCard2Rest(Card bankCard) {
        ExtApiV2BankCard result = new ExtApiV2BankCard();
        result.setCirUid(bankCard.getCirUid());
        result.setCardHolder(bankCard.getNameOnCard());
        result.setNumber(bankCard.getNumber());
        result.setVendor(bankCard.getVendor());
        result.setExpiration(DateUtils.toLocalDate(bankCard.getExpiration()));

        return result;
    }

    /**
     * Yields one REST id per setting, keeping list order; the list must be non-null.
     */
    public static List<ExtApiV2SabreProfilesID> convertSabreProfilesUniqueIds2Rest(List<SabreProfilesUniqueIDSettings> ids) {
        return ids.stream()
                .map(uniqueId -> {
                    ExtApiV2SabreProfilesID restId = new ExtApiV2SabreProfilesID();
                    restId.setId(uniqueId.getUniqueID());
                    restId.setPcc(uniqueId.getPcc());

                    return restId;
                })
                .collect(Collectors.toList());
    }

    /**
     * Sends the system's code, so the system reference must be set.
     */
    public static ExtApiV2ExternalCode convertExternalSystemCode2Rest(ExternalSystemCodeV2 externalCode) {
        ExtApiV2ExternalCode result = new ExtApiV2ExternalCode();
        result.setCode(externalCode.getCode());
        result.setSystem(externalCode.getSystem().getCode());

        return result;
    }

    /**
     * Looks the system up by code in DictionaryCache; an unknown code leaves the system unset
     * while the code is still copied.
     */
    public static ExternalSystemCodeV2 convertRest2ExternalSystemCode(ExtApiV2ExternalCode restExternalCode) {
        ExternalSystemCodeV2 result = new ExternalSystemCodeV2();
        result.setCode(restExternalCode.getCode());

        ExternalSystem system = DictionaryCache.get().findByCode(ExternalSystem.class, restExternalCode.getSystem());
        if (system != null) {
            result.setSystem(system.toReference());
        }

        return result;
    }

    /**
     * The amount is the fop's equivalent amount and the currency comes from the caller, not from
     * the fop itself.
     */
    public static ExtApiV2ProductFop convertProductFop2Rest(GeneralProductFop productFop, String currency) {
        ExtApiV2ProductFop result = new ExtApiV2ProductFop();
        result.setUid(productFop.getUid());
        result.setCategory(GeneralProductHelper.getProductFopCategory(productFop));
        result.setPaymentType(productFop.getType());
        result.setAmount(productFop.getEquivalentAmount());
        result.setCurrency(currency);
        result.setAgent(productFop.getAgent());
        result.setOperationDate(DateUtils.toLocalDateTime(productFop.getOperationDate()));

        return result;
    }
}
