package com.evtavan.xtrip.server.model.templates.jr;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectContractProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectOrganizationProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectTravellerProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.format.object.Format;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Builds and formats the receipt fields from a product: organization and contract details, payment
 * lines, traveller names, VAT totals and addresses.
 */
public class ItineraryReceiptRender {

    private static final Map<Locale, Map<PaymentType, String>> localizedPaymentTypeNames = new HashMap<>();

    private static final Map<Locale, Map<String, String>> localizedCurrencyNames = new HashMap<>();

    private static final Set<FopType> fopTypes = new HashSet<>();

    /**
     * Collects the receipt's itinerary block in a fixed order: agency, client, contract, payment
     * types, traveller name, route, carriers, record locator and booking file number. Lines are
     * separated by "\n", blank parts are skipped, and null is returned when every part is blank.
     */
    private String getItineraryInfo(Product product, Locale locale) {
        StringBuilder info = new StringBuilder();
        // A reference that does not resolve gives a null organization, and that section is
        // skipped.
        Organization agency = Optional.ofNullable(EntityStorage.get().resolve(AirProductHelper.getSubagency(product)))
                .map(item -> (Organization) item.getEntity()).orElse(null);
        Organization client = Optional.ofNullable(EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile()))
                .map(item -> (Organization) item.getEntity()).orElse(null);
        // One storage context is shared by every Format call in this method.
        EntityStorageContext storageContext = new EntityStorageContext();
        if (agency != null || client != null) {
            // %1$s reuses the organization object id for each field, so only the property ids are
            // consumed in order after it. The layout is legal form, name, then the ИНН and КПП
            // labels with their values.
            Format format = Format.of(String.format("[value={id=%s:%s}]" +
                            "[padding= |value={id=%1$s:%s}]" +
                            "[padding= ИНН |value={id=%1$s:%s}]" +
                            "[padding= КПП |value={id=%1$s:%s}]",
                    ModelFormatObjects.ORGANIZATION.getId(),
                    ModelFormatObjectOrganizationProperties.LEGAL_FORM.getId(),
                    ModelFormatObjectOrganizationProperties.FULL_NAME.getId(),
                    ModelFormatObjectOrganizationProperties.REGISTRATION_ID.getId(),
                    ModelFormatObjectOrganizationProperties.KPP.getId()));
            if (agency != null) {
                String agencyInfo = format.format(Format.FormatObjectDataBuilder.get().object(agency, ModelFormatObjects.ORGANIZATION.getId()).build(), storageContext, locale);
                if (!TextUtil.isBlank(agencyInfo)) {
                    if (info.length() > 0) {
                        info.append("\n");
                    }
                    info.append(agencyInfo);
                }
            }
            if (client != null) {
                String clientInfo = format.format(Format.FormatObjectDataBuilder.get().object(client, ModelFormatObjects.ORGANIZATION.getId()).build(), storageContext, locale);
                if (!TextUtil.isBlank(clientInfo)) {
                    if (info.length() > 0) {
                        info.append("\n");
                    }
                    info.append(clientInfo);
                }
            }
        }
        Contract contract = Optional.ofNullable(AirProductHelper.getClientContractRelation(product))
                .map(item -> EntityStorage.get().resolve(item.getGeneralData().getContractData().getContract()))
                .map(item -> (Contract) item.getEntity()).orElse(null);
        if (contract != null) {
            // Renders "Договор № <number> от <date>". The inner prefixes apply only to fields that
            // have values.
            Format format = Format.of(String.format("[prefix=Договор|value=[prefix= №|value={id=%s:%s}][prefix= от |value={id=%1$s:%s}]]",
                    ModelFormatObjects.CONTRACT.getId(),
                    ModelFormatObjectContractProperties.NUMBER.getId(),
                    ModelFormatObjectContractProperties.DATE.getId()));
            String contractInfo = format.format(Format.FormatObjectDataBuilder.get().object(contract, ModelFormatObjects.CONTRACT.getId()).build(), storageContext, locale);
            if (!TextUtil.isBlank(contractInfo)) {
                if (info.length() > 0) {
                    info.append("\n");
                }
                info.append(contractInfo);
            }
        }
        // Distinct non-null fop types are localized and then sorted alphabetically by their
        // localized text.
        String paymentTypeInfo = AirProductHelper.getClientContractRelation(product).getFops().stream()
                .map(item -> item.getType())
                .filter(item -> item != null)
                .distinct()
                .map(item -> item.toString(locale))
                .sorted()
                .collect(Collectors.joining(", "));
        if (!TextUtil.isBlank(paymentTypeInfo)) {
            if (info.length() > 0) {
                info.append("\n");
            }
            info.append(paymentTypeInfo);
        }
        Traveller traveller = product.getTraveller();
        if (traveller != null) {
            Format format = Format.of(String.format("[value={id=%s:%s}]", ModelFormatObjects.TRAVELLER.getId(), ModelFormatObjectTravellerProperties.NAME.getId()));
            String travellerInfo = format.format(Format.FormatObjectDataBuilder.get().object(traveller, ModelFormatObjects.TRAVELLER.getId()).build(), storageContext, locale);
            if (!TextUtil.isBlank(travellerInfo)) {
                if (info.length() > 0) {
                    info.append("\n");
                }
                info.append(travellerInfo);
            }
        }
        String routeLineInfo = AirProductHelper.getRouteLine(product, locale, true, CodeSystem.IATA);
        if (!TextUtil.isBlank(routeLineInfo)) {
            if (info.length() > 0) {
                info.append("\n");
            }
            info.append(routeLineInfo);
        }
        // Carriers are the distinct IATA airline codes across all segments, sorted and
        // comma-joined. Airlines without an IATA code are dropped.
        String carrierInfo = product.getSegmentTariffs().stream()
                .flatMap(item -> item.getSegments().stream())
                .map(item -> DictHelper.getCodeVariant(item.getAirline(), CodeSystem.IATA))
                .filter(item -> item != null)
                .distinct()
                .sorted()
                .collect(Collectors.joining(", "));
        if (!TextUtil.isBlank(carrierInfo)) {
            if (info.length() > 0) {
                info.append("\n");
            }
            info.append(carrierInfo);
        }
        String reservatinInfo = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation());
        if (!TextUtil.isBlank(reservatinInfo)) {
            if (info.length() > 0) {
                info.append("\n");
            }
            info.append(reservatinInfo);
        }
        String bookingFileInfo = product.getReservation().getBookingFile().getNumber();
        if (!TextUtil.isBlank(bookingFileInfo)) {
            if (info.length() > 0) {
                info.append("\n");
            }
            info.append(bookingFileInfo);
        }
        return info.length() > 0 ? info.toString() : null;
    }

    /**
     * Sums the non-null, non-zero VAT sums. An empty list gives "0", and the scale follows the
     * summed values.
     */
    private String getVatSumToString(List<VatComponent> vatComponents) {
        BigDecimal res = BigDecimal.ZERO;
        for (VatComponent vat : vatComponents) {
            if (vat.getSum() != null && vat.getSum().compareTo(BigDecimal.ZERO) != 0) {
                res = MiscUtil.sum(res, vat.getSum());
            }
        }
        return res.toString();
    }

    /**
     * Joins zip, city and address text with ", ". A blank zip leaves a leading ", ". Example: zip
     * "101000" and city "X" give "101000, X".
     */
    private String getFullAddress(Address addr, Locale locale) {
        StringBuilder result = new StringBuilder();
        if (TextUtil.nonBlank(addr.getZip())) {
            result.append(addr.getZip());
        }
        if (addr.getCity() != null) {
            String city = addr.getCity().toString(locale);
            result.append(", ").append(city);
        }
        if (!addr.getAddress().getValues().isEmpty()) {
            String address = addr.getAddress().toString(locale);
            if (TextUtil.nonBlank(address)) {
                result.append(", ").append(address);
            }
        }
        return result.toString();
    }

    /**
     * Builds a name as first element "/" second element, then the remaining elements separated by
     * spaces, followed by a title. With useShortLastWord, the last element beyond the second is
     * cut to its first letter. Example: ["IVANOV","IVAN","PETROVICH"] with a male traveller gives
     * "IVANOV/IVAN P MR".
     */
    private String createTchName(String[] splitName, boolean useShortLastWord, Product product, Traveller traveller) {
        StringBuilder sb = new StringBuilder();
        if (splitName.length > 0) {
            sb.append(splitName[0]);
            if (splitName.length > 1) {
                sb.append("/").append(splitName[1]);
                for (int i = 2; i < splitName.length; i++) {
                    String item = splitName[i];
                    if (useShortLastWord && i == splitName.length - 1 && !item.isEmpty()) {
                        item = item.substring(0, 1);
                    }
                    sb.append(" ").append(item);
                }
            }
        }
        // The title language follows the name: a Cyrillic name gets Г-Н or Г-ЖА, any other gets MR
        // or MRS. A gender other than male or female gets no title.
        if (TextUtil.isCyrillic(sb.toString(), true)) {
            if (traveller.getGender() == Gender.MALE) {
                sb.append(" Г-Н");
            } else if (traveller.getGender() == Gender.FEMALE) {
                sb.append(" Г-ЖА");
            }
        } else {
            if (traveller.getGender() == Gender.MALE) {
                sb.append(" MR");
            } else if (traveller.getGender() == Gender.FEMALE) {
                sb.append(" MRS");
            }
        }
        return sb.toString();
    }

    /**
     * Returns the type of the first fop that has an amount value. That type itself may be null.
     * Returns null when no fop has a value.
     */
    private PaymentType getPaymentType(Collection<ProductFop> fops) {
        for (ProductFop fop : fops) {
            if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                return fop.getType();
            }
        }
        return null;
    }

    private String getPaymentsEquivalentAmountParamater(Product product, Set<FopType> fopTypes, Set<PaymentType> filterPaymentTypes,
                                                        boolean useAgencyFees, boolean includeAgencyFeesIntoTaxes, boolean useVendorFees, boolean includeVendorFeesIntoTaxes,
                                                        boolean toDisplayInFeesString, boolean itTariff, boolean usePayer, Locale locale) {
        Collection<Commission> vendorFees = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null);
        List<? extends EntityReference<? extends BaseCommissionProperties>> vendorProperties = vendorFees.stream()
                .map(BaseCommission::getCommissionProperties)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        Collection<ProductFop> fops = AirProductHelper.filterFops(AirProductHelper.getClientContractRelation(product).getFops(), fopTypes, filterPaymentTypes, null, null);
        // LinkedHashMap keeps payers in the order their first fop was seen. The null key collects
        // fops with no payer, fops read while usePayer is false, and fops paid by the retail
        // profile organization.
        Map<Organization, Map<MiscUtil.Pair<PaymentType, String>, Map<String, BigDecimal>>> payers = new LinkedHashMap<>();
        for (ProductFop fop : fops) {
            if (fop.getAmount() != null) {
                BigDecimal value = fop.getAmount().getValue();
                if (value != null) {
                    FopType fopType = AirProductHelper.getFopType(fop);
                    // Fop types outside GeneralProductHelper.productFopTypes have fee commissions
                    // removed from their amount. Each fop's commissions are split by whether their
                    // properties belong to a vendor fee of the product.
                    if (!GeneralProductHelper.productFopTypes.contains(fopType)) {
                        List<Commission> vendorCommissions = fop.getCommissions().stream().filter(c -> vendorProperties.contains(c.getCommissionProperties())).collect(Collectors.toList());
                        BigDecimal vendorCommissionsAmount = vendorCommissions.stream().map(BaseCommission::getEquivalentAmount).filter(Objects::nonNull).reduce((first, second) -> MiscUtil.sum(first, second)).orElse(null);
                        List<Commission> agencyCommissions = fop.getCommissions().stream().filter(c -> !vendorProperties.contains(c.getCommissionProperties())).collect(Collectors.toList());
                        BigDecimal agencyCommissionsAmount = agencyCommissions.stream().map(BaseCommission::getEquivalentAmount).filter(Objects::nonNull).reduce((first, second) -> MiscUtil.sum(first, second)).orElse(null);
                        // When building the fees string, a fee is removed if it is not shown
                        // separately or is folded into taxes. Otherwise it is removed if it is not
                        // shown separately or is not folded into taxes. Example: value 1000,
                        // vendor fees 50, agency fees 30, toDisplayInFeesString true,
                        // useVendorFees false, useAgencyFees true, includeAgencyFeesIntoTaxes
                        // false gives 1000 - 50 = 950.
                        if (toDisplayInFeesString) {
                            if (!useVendorFees || includeVendorFeesIntoTaxes) {
                                value = MiscUtil.sub(value, vendorCommissionsAmount);
                            }
                            if (!useAgencyFees || includeAgencyFeesIntoTaxes) {
                                value = MiscUtil.sub(value, agencyCommissionsAmount);
                            }
                        } else {
                            if (!useVendorFees || !includeVendorFeesIntoTaxes) {
                                value = MiscUtil.sub(value, vendorCommissionsAmount);
                            }
                            if (!useAgencyFees || !includeAgencyFeesIntoTaxes) {
                                value = MiscUtil.sub(value, agencyCommissionsAmount);
                            }
                        }
                        // A fop whose amount becomes negative after removing fees is left out of
                        // the output entirely.
                        if (value.compareTo(BigDecimal.ZERO) < 0) {
                            continue;
                        }
                    }
                    Organization payer = null;
                    if (usePayer) {
                        EntityContainer<Organization> payerContainer = EntityStorage.get().resolve(fop.getPayer());
                        // A payer whose code matches the RETAIL_PROFILE_CODE preference is treated
                        // as no payer, so no payer name is printed for it.
                        if (payerContainer != null && !TextUtil.isSame(payerContainer.getEntity().getCode(),
                                DictHelper.getPreferenceValue(PreferenceKey.RETAIL_PROFILE_CODE, null))) {
                            payer = payerContainer.getEntity();
                        }
                    }
                    Map<MiscUtil.Pair<PaymentType, String>, Map<String, BigDecimal>> paymentTypes = payers.get(payer);
                    if (paymentTypes == null) {
                        // This comparator looks only at the PaymentType half of the pair. Two keys
                        // with the same type but different extra info count as one entry. The pair
                        // stored is the first one seen, and later amounts for that type are added
                        // to its currency map.
                        paymentTypes = new TreeMap<>((o1, o2) -> MiscUtil.compare(o1.getFirst(), o2.getFirst()));
                        payers.put(payer, paymentTypes);
                    }
                    String extraFopInfo = null;
                    // Only CREDIT and MTD fops carry extra info: the passenger status plus the
                    // related ticket number. It is appended after the payment type name.
                    if (fop.getType() == PaymentType.CREDIT || fop.getType() == PaymentType.MTD) {
                        if (fop.getPassengerStatus() != null) {
                            extraFopInfo = fop.getPassengerStatus().toString(locale);
                        }
                        if (fop.getRelatedTicketNumber() != null) {
                            extraFopInfo += " " + fop.getRelatedTicketNumber();
                        }
                    }
                    // The lookup matches on payment type alone, because of the comparator above.
                    // For a repeated type, the existing currency map is reused even when
                    // extraFopInfo differs.
                    Map<String, BigDecimal> currencyCodes = fop.getType() != null && Optional.ofNullable(paymentTypes.get(new MiscUtil.Pair<>(fop.getType(), extraFopInfo))).isPresent() ? paymentTypes.get(new MiscUtil.Pair<>(fop.getType(), extraFopInfo)) : null;
                    if (currencyCodes == null) {
                        // TreeMap orders currencies by code, so each payment line lists its
                        // currencies in code order.
                        currencyCodes = new TreeMap<>();
                        paymentTypes.put(new MiscUtil.Pair<>(fop.getType(), extraFopInfo), currencyCodes);
                    }
                    String currencyCode = fop.getAmount().getCurrency() != null ? fop.getAmount().getCurrency() : null;
                    // Amounts of the same payer, payment type and currency are summed into one
                    // figure.
                    currencyCodes.put(currencyCode, MiscUtil.sum(currencyCodes.get(currencyCode), value));
                }
            }
        }
        StringBuilder paymentsEquivalentAmount = new StringBuilder();
        for (Map.Entry<Organization, Map<MiscUtil.Pair<PaymentType, String>, Map<String, BigDecimal>>> payerEntry : payers.entrySet()) {
            Organization payer = payerEntry.getKey();
            Map<MiscUtil.Pair<PaymentType, String>, Map<String, BigDecimal>> paymentTypes = payerEntry.getValue();
            for (Map.Entry<MiscUtil.Pair<PaymentType, String>, Map<String, BigDecimal>> paymentTypeEntry : paymentTypes.entrySet()) {
                PaymentType paymentType = paymentTypeEntry.getKey().getFirst();
                Map<String, BigDecimal> currencyCodes = paymentTypeEntry.getValue();
                for (Map.Entry<String, BigDecimal> currencyCodeEntry : currencyCodes.entrySet()) {
                    String currencyCode = currencyCodeEntry.getKey();
                    BigDecimal amount = currencyCodeEntry.getValue();
                    String paymentTypeString = null;
                    String currencyString = null;
                    String payerString = null;
                    if (paymentType != null) {
                        // The name maps are static and nothing shown fills them. A locale with no
                        // registered names leaves the type and currency parts blank, while the
                        // amount and separators are still printed.
                        Map<PaymentType, String> paymentTypeNames = localizedPaymentTypeNames.get(locale);
                        if (paymentTypeNames != null) {
                            paymentTypeString = paymentTypeNames.get(paymentType);
                            if (paymentTypeEntry.getKey().getSecond() != null) {
                                paymentTypeString += " " + paymentTypeEntry.getKey().getSecond();
                            }
                        }
                    }
                    if (currencyCode != null) {
                        Map<String, String> currencyNames = localizedCurrencyNames.get(locale);
                        if (currencyNames != null) {
                            currencyString = currencyNames.get(currencyCode);
                        }
                    }
                    if (payer != null) {
                        LegalForm legalForm = DictionaryCache.get().resolveReference(payer.getLegalForm());
                        // Payer text is the legal form abbreviation followed by the full name, or
                        // just the full name when the legal form does not resolve.
                        payerString = legalForm != null ?
                                String.format("%s %s", DictHelper.getValueByLocale(legalForm.getAbbreviations(), locale),
                                        L10nStringHelper.getValue(payer.getFullName(), locale, true)) :
                                L10nStringHelper.getValue(payer.getFullName(), locale, true);
                    }
                    if (paymentsEquivalentAmount.length() > 0) {
                        paymentsEquivalentAmount.append(" / ");
                    }
                    // Each entry reads "type - amount currency", with no space before the currency
                    // name, and entries are joined with " / ". Example: type name "A", amount 1500
                    // and currency name "B" gives "A - 1500.00B". An IT tariff prints "IT" instead
                    // of any amount.
                    paymentsEquivalentAmount.append(String.format("%s - %s%s",
                            paymentTypeString != null ? paymentTypeString : "",
                            itTariff ? "IT" : String.format(locale, "%.2f", amount),
                            currencyString != null ? currencyString : ""));
                    if (payerString != null) {
                        paymentsEquivalentAmount.append(String.format(" - %s", payerString));
                    }
                }
            }
        }
        // Returns null rather than an empty string when no fop produced a line.
        return paymentsEquivalentAmount.length() > 0 ? paymentsEquivalentAmount.toString() : null;
    }

    /**
     * In strict mode only the exact locale is used. Otherwise the lookup falls back to English,
     * then to the first stored note, and returns null when there are no notes.
     */
    private static String getInformationNoteValue(InformationNote note, Locale locale, boolean strict) {
        String value = MiscUtil.findByLocale(note.getNotes(), locale);
        if (!strict && value == null) {
            if (!MiscUtil.equals(locale, LocaleHelper.EN_LOCALE)) {
                value = MiscUtil.findByLocale(note.getNotes(), LocaleHelper.EN_LOCALE);
            }
            if (value != null) {
                return value;
            } else {
                return note.getNotes().size() > 0 ? note.getNotes().values().iterator().next() : null;
            }
        } else {
            return value;
        }
    }

}
