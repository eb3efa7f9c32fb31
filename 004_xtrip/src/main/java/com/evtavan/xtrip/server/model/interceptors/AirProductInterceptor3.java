/*
 * Recomputes the payment amounts of air products whenever a booking file is saved. onSave walks
 * the products of each reservation, and for each air Product it reads the equivalent-currency
 * preference and picks a rate type from it. It then fills each vendor and client form of payment
 * with its amount divided by a dictionary currency rate, rounded to two decimals. Problems met on
 * the way are added as validation messages on the product instead of being thrown. The client
 * payment currency comes from a matching client contract, found by searching the contract-customer
 * index in the shared entity storage.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entity interceptor that acts only when a BookingFile is saved; deletes are left untouched.
 */
public class AirProductInterceptor3 implements EntityInterceptor {
    protected static final Logger log = LoggerFactory.getLogger(AirProductInterceptor3.class);
    @Override
    public double getPriority() {
        return 5D;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // The check compares class names, so any other entity type returns here and nothing is
        // changed.
        if (!BookingFile.class.getName().equals(data.getEntityType().getName()))
            return;
        // This unchecked cast relies on the name check above.
        EntityContainer<BookingFile> container = (EntityContainer<BookingFile>) data;
        BookingFile bookingFile = container.getEntity();
        for (Reservation res : bookingFile.getReservations()) {
            for (BaseProduct prod : res.getProducts()) {
                // Products that are not air products are skipped without messages.
                if (prod instanceof Product) {
                    Product product = (Product)prod;
                    List<ValidationMessage> validationMessages = product.getValidationMessages();

                    // The preference is read again for each air product, with null as the default
                    // when it is unset.
                    String equivalentCurrencyCode = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null);
                    // This exits the whole onSave, not just the current product, when the
                    // preference names a currency other than UAH. Only a blank or UAH setting lets
                    // processing go on. For example, "RUB" returns here even though
                    // getCurrencyRateType would map it to CBR.
                    if (!TextUtil.isBlank(equivalentCurrencyCode) && !TextUtil.isSame("UAH", equivalentCurrencyCode)){
                        return;
                    }

                    // A blank preference does not stop processing. The message is recorded, and
                    // the later steps see a blank code, so the rate type is null and no rate is
                    // applied.
                    if (TextUtil.isBlank(equivalentCurrencyCode)){
                        validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.API3_CANT_DEFINE_CURRENCY_FROM_OPTIONS));
                    }

                    // With UAH this yields NBU; with a blank code it yields null, which adds the
                    // message below.
                    CurrencyRateType currencyRateType = getCurrencyRateType(equivalentCurrencyCode);
                    if (currencyRateType == null){
                        validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.API3_CANT_DEFINE_RATE_TYPE));
                    }

                    String vendorBaseFareCurrency = null;
                    // When there is no base fare, a message is added and vendorBaseFareCurrency
                    // stays null for updateVendorFop.
                    Money baseFare = AirProductHelper.getBaseFare(product);
                    if (baseFare != null){
                        vendorBaseFareCurrency = baseFare.getCurrency();
                    }
                    else{
                        validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.API3_CANT_DEFINE_BASE_FARE_CURRENCY));
                    }

                    // The vendor contract currency is resolved from the equivalent code itself. It
                    // becomes the default currency for vendor payments whose payment amount has no
                    // currency yet.
                    String vendorContractCurrency = DictHelper.getCurrencyByAnyCode(equivalentCurrencyCode);
                    if (vendorContractCurrency == null){
                        validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.API3_CANT_DEFINE_VENDOR_CURRENCY));
                    }

                    String vendorFopCurrency = null;
                    // Both contract relations are dereferenced directly, so a product without
                    // either relation throws here.
                    List<ProductFop> vendorFops = AirProductHelper.getVendorContractRelation(product).getFops();
                    List<ProductFop> clientFops = AirProductHelper.getClientContractRelation(product).getFops();
                    for (ProductFop vendorFop : vendorFops) {
                        if (vendorFop == null){
                            continue;
                        }
                        updateVendorFop(product, vendorFop, equivalentCurrencyCode, currencyRateType, vendorBaseFareCurrency, vendorContractCurrency, validationMessages);
                        // Takes the currency of the first non-null vendor fop that has an amount;
                        // later fops do not replace it. It reads the fop amount, not the payment
                        // amount just written.
                        if (vendorFopCurrency == null){
                            if (vendorFop.getAmount() != null){
                                vendorFopCurrency = vendorFop.getAmount().getCurrency();
                            }
                        }
                    }
                    // This can add the same message type a second time, after the one added for a
                    // missing vendor contract currency.
                    if (vendorFopCurrency == null){
                        validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.API3_CANT_DEFINE_VENDOR_CURRENCY));
                    }

                    // Computed once per product and shared by all of its client fops.
                    String clientContractCurrency = getClientContractCurrency(product);
                    if (clientContractCurrency == null){
                        validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.API3_CANT_DEFINE_CLIENT_CURRENCY));
                    }
                    for (ProductFop clientFop : clientFops) {
                        if (clientFop == null){
                            continue;
                        }
                        updateClientFop(product, clientFop, equivalentCurrencyCode, currencyRateType, vendorFopCurrency, clientContractCurrency, validationMessages);
                    }
                }
            }
        }
    }

    /**
     * Writes the fop's payment amount, creating it if absent, from the fop amount. The currency is
     * the existing payment currency, else the vendor contract currency. The rate is 1 when that
     * currency equals the equivalent code, otherwise it comes from the dictionary. The rate stays
     * null when the currency or the rate type is missing. For example, an amount of 2800.00 with a
     * rate of 28.0 gives 100.00.
     */
    private void updateVendorFop(Product product, ProductFop vendorFop, String equivalentCurrencyCode, CurrencyRateType currencyRateType, String vendorBaseFareCurrency, String vendorContractCurrency, List<ValidationMessage> validationMessages) {
        Money money = vendorFop.getPaymentAmount();
        if (money == null) {
            money = new Money();
            vendorFop.setPaymentAmount(money);
        }

        BigDecimal vendorPaymentAmount = null;

        // A currency already set on the payment amount wins over the contract currency.
        String vendorPaymentCurrency = money.getCurrency();
        if (vendorPaymentCurrency == null) {
            vendorPaymentCurrency = vendorContractCurrency;
        }

        if (vendorFop.getAmount() != null && vendorFop.getAmount().getValue() != null) {
            vendorPaymentAmount = vendorFop.getAmount().getValue();
        }

        Double rate = null;
        if (vendorPaymentCurrency != null) {
            if (currencyRateType != null) {
                if (!TextUtil.isSame(equivalentCurrencyCode, vendorPaymentCurrency)) {
                    // The rate is looked up by currency, product issue date, rate type, the
                    // REGULAR tariff and the product supplier.
                    CurrencyRate currencyRate = DictHelper.findCurrencyRate(vendorPaymentCurrency, product.getIssueDate(), currencyRateType, TariffType.REGULAR, GeneralProductHelper.getSupplier(product));
                    if (currencyRate != null) {
                        rate = currencyRate.getRate();
                    } else {
                        validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.API3_NO_CURRENCY_RATE_IN_DICT, vendorPaymentCurrency));
                        // When no rate is found, the amount is cleared, so the payment value
                        // becomes null while its currency is still written.
                        vendorPaymentAmount = null;
                    }
                } else {
                    rate = 1d;
                }
            }
        }
        // The rate is stored even when null, which overwrites any rate from an earlier save.
        vendorFop.setCurrencyRate(rate);
        if (rate != null) {
            // The amount is divided with scale 2 and HALF_UP, so a rate of 1 still rounds, for
            // example 10.005 to 10.01. A rate of 0 makes the division throw ArithmeticException.
            vendorPaymentAmount = vendorPaymentAmount != null ? vendorPaymentAmount.divide(BigDecimal.valueOf(rate), 2, RoundingMode.HALF_UP) : null;
        }

        // When the rate is null because the currency or rate type is missing, the raw fop amount
        // is copied unrounded.
        money.setValue(vendorPaymentAmount);
        money.setCurrency(vendorPaymentCurrency);
    }

    /**
     * Same conversion as updateVendorFop, applied to a client fop with the client contract
     * currency as the default. It also reports a mismatch between an existing payment currency and
     * the contract currency.
     */
    private void updateClientFop(Product product, ProductFop clientFop, String equivalentCurrencyCode, CurrencyRateType currencyRateType, String vendorFopCurrency, String clientContractCurrency, List<ValidationMessage> validationMessages) {
        Money money = clientFop.getPaymentAmount();
        if (money == null) {
            money = new Money();
            clientFop.setPaymentAmount(money);
        }
        BigDecimal clientPaymentAmount = null;

        String clientPaymentCurrency = money.getCurrency();
        // Defaulting to the contract currency makes the mismatch check below pass in that case.
        if (clientPaymentCurrency == null){
            clientPaymentCurrency = clientContractCurrency;
        }

        // The mismatch is reported only when a contract currency is known and the payment amount
        // already carried a different currency. Conversion still continues in the payment
        // currency.
        if (clientContractCurrency != null){
            if (!TextUtil.isSame(clientContractCurrency, clientPaymentCurrency)){
                validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.API3_CURRENCES_NOT_EQUALS, clientPaymentCurrency, clientContractCurrency));
            }
        }

        if (clientFop.getAmount() != null && clientFop.getAmount().getValue() != null){
            clientPaymentAmount = clientFop.getAmount().getValue();
        }

        Double rate = null;
        if (clientPaymentCurrency != null) {
            if (currencyRateType != null) {
                if (!TextUtil.isSame(equivalentCurrencyCode, clientPaymentCurrency)) {
                    CurrencyRate currencyRate = DictHelper.findCurrencyRate(clientPaymentCurrency, product.getIssueDate(), currencyRateType, TariffType.REGULAR, GeneralProductHelper.getSupplier(product));
                    if (currencyRate != null) {
                        rate = currencyRate.getRate();
                    } else {
                        validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.API3_NO_CURRENCY_RATE_IN_DICT, clientPaymentCurrency));
                        // A missing dictionary rate clears the client amount; the currency is
                        // kept.
                        clientPaymentAmount = null;
                    }
                } else {
                    rate = 1d;
                }
            }
        }
        clientFop.setCurrencyRate(rate);
        if (rate != null){
            // Same rounding as the vendor side: two decimals, HALF_UP, and an exception on a zero
            // rate.
            clientPaymentAmount = clientPaymentAmount != null ? clientPaymentAmount.divide(BigDecimal.valueOf(rate), 2, RoundingMode.HALF_UP) : null;
        }

        money.setValue(clientPaymentAmount);
        money.setCurrency(clientPaymentCurrency);
    }

    /**
     * Maps RUB to CBR and UAH to NBU. Any other code, including a blank one, gives null.
     */
    private CurrencyRateType getCurrencyRateType(String equivalentCurrencyCode) {
        CurrencyRateType currencyRateType = null;
        if (!TextUtil.isBlank(equivalentCurrencyCode)){
            if (TextUtil.isSame("RUB", equivalentCurrencyCode)){
                currencyRateType = CurrencyRateType.CBR;
            }
            else if (TextUtil.isSame("UAH", equivalentCurrencyCode)){
                currencyRateType = CurrencyRateType.NBU;
            }
        }
        return currencyRateType;
    }

    /**
     * Returns null when the product, its agency or the booking file's customer profile is absent,
     * or when no contract matches. The reservation and booking file themselves are dereferenced
     * without checks.
     */
    private String getClientContractCurrency(Product product) throws Exception {
        if (product == null){
            return null;
        }
        EntityReference<Organization> agency = AirProductHelper.getAgency(product);
        EntityReference<Organization> subagency = AirProductHelper.getSubagency(product);
        EntityReference<Organization> client = product.getReservation().getBookingFile().getCustomerProfile();
        if (agency != null && client != null){
            List<EntityContainer<Contract>> contractContainers = getContractContainers(agency, subagency, client, ContractType.CLIENT, product.getIssueDate());
            if (contractContainers.isEmpty()){
                return null;
            }
            // Several matches are only logged; the first one in search order is used.
            if (contractContainers.size() > 1){
                log.warn(String.format("found more than one client contract (agency: %s, client: %s)", agency, client));
            }
            Contract clientContract = contractContainers.get(0).getEntity();
            return getPaymentCurrency(clientContract, client);
        }
        else{
            return null;
        }
    }

    /**
     * Returns the payment currency of this customer's entry in the contract, or null when the
     * contract has no entry for the customer.
     */
    private String getPaymentCurrency(Contract contract, EntityReference<Organization> customer){
        ContractCustomerInfo contractCustomerInfo = getContractCustomerInfo(contract, customer);
        return contractCustomerInfo != null ? contractCustomerInfo.getPaymentCurrency() : null;
    }

    private ContractCustomerInfo getContractCustomerInfo(Contract contract, EntityReference<Organization> customer){
        if (contract == null || customer == null){
            return null;
        }
        // Linear scan returning the first entry whose customer equals the given reference. Each
        // entry's customer is dereferenced without a null check.
        for (ContractCustomerInfo contractCustomerInfo : contract.getCustomers()) {
            if (contractCustomerInfo.getCustomer().equals(customer)){
                return contractCustomerInfo;
            }
        }
        return null;
    }

    /**
     * Builds an index query on contract type, customer and supplier. The supplier is the subagency
     * when present, else the agency. With an operation date, the start must be null or not after
     * it, and the end null or not before it. For example, a contract running from 1 Jan to 31 Dec
     * matches an issue date of 15 Mar. Without a date, only contracts with no start and no end
     * match.
     */
    private List<EntityContainer<Contract>> getContractContainers(EntityReference<Organization> agency, EntityReference<Organization> subagency, EntityReference<Organization> client, ContractType contractType, Date operationDate) {
        List<EntityContainer<Contract>> contractContainers = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), ContractType.CLIENT));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), client));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), subagency != null ? subagency : agency));
        if (operationDate != null){
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(), null), SearchCriterion.le(ContractCustomerIndex.Property.startDate.name(), operationDate)));
        }
        else{
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(), null));
        }
        if (operationDate != null){
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(), null), SearchCriterion.ge(ContractCustomerIndex.Property.endDate.name(), operationDate)));
        }
        else{
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(), null));
        }
        // Each index hit is resolved to its contract. Unresolvable ones are logged and dropped, so
        // the list can be shorter than the hits.
        EntityStorage entityCache = EntityStorage.get();
        List<ContractCustomerIndex> contractCustomerIndexes = entityCache.search(ContractCustomerIndex.class, query).getData();
        for (ContractCustomerIndex contractCustomerIndex : contractCustomerIndexes) {
            EntityContainer<Contract> contractContainer = entityCache.resolve(contractCustomerIndex.getSource());
            if (contractContainer == null) {
                log.warn("unable to load contract " + contractCustomerIndex.getSource());
                continue;
            }
            contractContainers.add(contractContainer);
        }
        return contractContainers;
    }

}
