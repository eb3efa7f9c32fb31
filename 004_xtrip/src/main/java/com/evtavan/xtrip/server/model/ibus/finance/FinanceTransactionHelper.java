/*
 * Builds double-entry accounting transactions from several kinds of source record. Each
 * createTransactionData overload reads a source (a booking product, a product commission, a
 * payment document, a billing transaction or a stored TransactionDataHolder) and produces a
 * TransactionData holding the organization, date, amount, currency, description and a credit and a
 * debit pair of DimensionData and SplitData. createTransaction then turns that TransactionData
 * into a Transaction with one credit and one debit TransactionSplit. Each split's account is found
 * or created through findChartOfAccountsElement, using a map the caller owns. Elements created
 * here are only added to that map, never stored, so callers should pass one map through every call
 * in a batch.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionDataHolder;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.PaymentDocumentHandler;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.helpers.WorklogHelper;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.Worklog;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Stateless static helper; every piece of state passes through arguments, the caller's element
 * map, or the nested TransactionData, SplitData and DimensionData holders.
 */
public class FinanceTransactionHelper {

    /**
     * Finds the chart-of-accounts element for one combination of settings, organization, element
     * type and currency, looking in the caller's map first, then in EntityStorage, and creating a
     * new element as a last resort. Only newly created elements are put into the map. An element
     * loaded from storage is returned but not cached, so a later call with the same arguments goes
     * to storage again. The result is never null, because the last branch always creates a
     * container.
     */
    public static EntityContainer<ChartOfAccountsElement> findChartOfAccountsElement(Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElements,
                                                                                     EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings,
                                                                                     EntityReference<Organization> organization,
                                                                                     ChartOfAccountsElementType chartOfAccountsElementType,
                                                                                     DictionaryReference<CurrencyInfo> currency) {
        // The compound uid is both the map key and the uid of any new element, so the same four
        // values always lead to the same key and therefore the same account.
        String key = FinanceHelper.getChartOfAccountsElementCompoundUid(organization, chartOfAccountsSettings,
                chartOfAccountsElementType, currency);
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = chartOfAccountsElements.get(key);
        if (chartOfAccountsElementContainer == null) {
            // A map miss is not final: the element may already exist in storage under the same
            // compound uid from an earlier run.
            chartOfAccountsElementContainer = EntityStorage.get().load(ChartOfAccountsElement.class, key);
        }
        // Reached only when neither the map nor storage has the key. The new element gets exactly
        // the four values the key was built from, so its fields and its uid agree.
        if (chartOfAccountsElementContainer == null) {
            ChartOfAccountsElement chartOfAccountsElement = new ChartOfAccountsElement();
            chartOfAccountsElement.setSettings(chartOfAccountsSettings);
            chartOfAccountsElement.setOrganization(organization);
            chartOfAccountsElement.setType(chartOfAccountsElementType);
            chartOfAccountsElement.setCurrency(currency);
            chartOfAccountsElementContainer = EntityContainer.create(chartOfAccountsElement);
            // The uid is set explicitly to the compound key rather than left to the container, so
            // a later storage load or map lookup with the same key finds this element.
            chartOfAccountsElementContainer.setUid(key);
            // Caching the new container matters in createTransaction: if the credit and debit
            // splits need the same key, the second lookup returns this same container instead of
            // creating a duplicate.
            chartOfAccountsElements.put(key, chartOfAccountsElementContainer);
        }
        return chartOfAccountsElementContainer;
    }

    /**
     * Builds transaction data for a booking product when the caller supplies the payment type, the
     * agent and the operation date directly. Credit and debit sides get identical dimension values
     * and differ only in their SplitData. Returns null when no ProductHandler is registered for
     * the product's runtime class. contractRelation, its general data and both split data
     * arguments must be non-null, because they are dereferenced without checks.
     */
    public static TransactionData createTransactionData(EntityContainer<BookingFile> bookingFileContainer,
                                                        BaseProduct product,
                                                        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer,
                                                        GeneralProductContractRelationData contractRelation,
                                                        EntityReference<Organization> organization,
                                                        EntityReference<Organization> supplier,
                                                        EntityReference<Organization> customer,
                                                        GeneralProductFop fop,
                                                        PaymentType paymentType,
                                                        EntityReference<Person> agent,
                                                        Date date,
                                                        BigDecimal amount,
                                                        SplitData debitSplitData,
                                                        SplitData creditSplitData) {
        // The handler is looked up by the product's exact runtime class. Without a handler, no
        // sales point or short name can be produced, so the whole method returns null.
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        if (handler != null) {
            // The contract's currency wins. When it is absent, the currency code comes from the
            // EQUIVE_CURRENCY preference, with "RUB" as the fallback code passed to DictHelper.
            DictionaryReference<CurrencyInfo> currency = contractRelation.getGeneralData().getCurrency();
            if (currency == null) {
                currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
            }
            // These four values stay null unless a dimension configured for either split needs
            // them. This skips the contract-type parsing and the worklog lookup when no account
            // uses them.
            ContractType contractType = null;
            EntityReference<Cash> cash = null;
            EntityReference<CashRegister> cashRegister = null;
            EntityReference<CashRegisterWorkplace> cashRegisterWorkplace = null;

            // The credit and debit dimension types are merged into one set, so a lookup is done
            // once if either side needs it. For example, if credit needs CASH and debit needs
            // CONTRACT_TYPE, both the worklog and the contract type are fetched.
            Collection<DimensionType> creditDimensionTypes = getDimensionTypes(chartOfAccountsSettingsContainer, creditSplitData);
            Collection<DimensionType> debitDimensionTypes = getDimensionTypes(chartOfAccountsSettingsContainer, debitSplitData);
            Collection<DimensionType> dimensionTypes = new HashSet<>();
            dimensionTypes.addAll(creditDimensionTypes);
            dimensionTypes.addAll(debitDimensionTypes);
            if (dimensionTypes.contains(DimensionType.CONTRACT_TYPE)) {
                // The contract type is derived from the contract relation's description text, not
                // stored directly on the relation.
                contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
            }
            // Any of the three cash-related dimensions triggers one worklog lookup, which fills
            // cash, register and workplace together. The worklog is found by the given agent and
            // date.
            if (dimensionTypes.contains(DimensionType.CASH) || dimensionTypes.contains(DimensionType.CASH_REGISTER) ||
                    dimensionTypes.contains(DimensionType.CASH_REGISTER_WORKPLACE)) {
                EntityContainer<Worklog> worklogContainer = EntityStorage.get().resolve(WorklogHelper.getWorklog(agent, date));
                // With no worklog for that agent and date, all three cash references stay null,
                // and the matching dimensions of the splits resolve to null in getDimension.
                if (worklogContainer != null) {
                    Worklog worklog = worklogContainer.getEntity();
                    cash = worklog.getCash();
                    cashRegister = worklog.getCashRegister();
                    cashRegisterWorkplace = worklog.getCashRegisterWorkplace();
                }
            }

            // In this overload both sides receive the same values, so each split's accounts and
            // dimension slots decide which of them ends up on the split.
            DimensionData creditDimensionData = new DimensionData();
            creditDimensionData.setPaymentType(paymentType);
            creditDimensionData.setContractType(contractType);
            creditDimensionData.setSupplier(supplier);
            creditDimensionData.setOrganization(organization);
            creditDimensionData.setCustomer(customer);
            creditDimensionData.setAgent(agent);
            creditDimensionData.setCash(cash);
            creditDimensionData.setCashRegister(cashRegister);
            creditDimensionData.setCashRegisterWorkplace(cashRegisterWorkplace);
            // The sales point always comes from the handler, whether or not a SALES_POINT
            // dimension is configured. The handler is asked once per side.
            creditDimensionData.setSalesPoint(handler.findSalesPoint(product));

            DimensionData debitDimensionData = new DimensionData();
            debitDimensionData.setPaymentType(paymentType);
            debitDimensionData.setContractType(contractType);
            debitDimensionData.setSupplier(supplier);
            debitDimensionData.setOrganization(organization);
            debitDimensionData.setCustomer(customer);
            debitDimensionData.setAgent(agent);
            debitDimensionData.setCash(cash);
            debitDimensionData.setCashRegister(cashRegister);
            debitDimensionData.setCashRegisterWorkplace(cashRegisterWorkplace);
            debitDimensionData.setSalesPoint(handler.findSalesPoint(product));

            // A product-based transaction is identified by its booking file and product uid. The
            // document and billing-transaction uids stay null, so later code can tell the source
            // kind from which uids are set.
            TransactionData transactionData = new TransactionData();
            transactionData.setBookingFile(bookingFileContainer.toReference());
            transactionData.setProductUid(product.getUid());
            transactionData.setDocumentUid(null);
            transactionData.setTransactionUid(null);
            transactionData.setOrganization(organization);
            transactionData.setChartOfAccountsSettings(chartOfAccountsSettingsContainer.toReference());
            transactionData.setDate(date);
            transactionData.setAmount(amount);
            transactionData.setCurrency(currency);
            // Only products whose base status is SELL are checked for a predecessor. If an earlier
            // SELL product exists, the description becomes "<current short name> (обмен <previous
            // short name>)"; for example, short names A and B give "A (обмен B)". Otherwise it is
            // just the current short name.
            if (handler.getBaseStatus(product) == ProductStatus.SELL) {
                BaseProduct previousProduct = BookingHelper.getPreviousProduct(product, ProductStatus.SELL);
                transactionData.setDescription(previousProduct != null ? String.format("%s (обмен %s)",
                        handler.generateShortProductName(product), handler.generateShortProductName(previousProduct)):
                        handler.generateShortProductName(product));
            } else {
                transactionData.setDescription(handler.generateShortProductName(product));
            }
            transactionData.setCreditDimensionData(creditDimensionData);
            transactionData.setDebitDimensionData(debitDimensionData);
            transactionData.setCreditSplitData(creditSplitData);
            transactionData.setDebitSplitData(debitSplitData);
            return transactionData;
        }
        // Reached only when no handler is registered for the product class; callers must handle a
        // null result.
        return null;
    }

    /**
     * Builds transaction data for a product commission. Unlike the first overload, the agent and
     * operation date are not passed in: both come from the product handler's issuing agent and
     * issue date, and the payment type is left null on both sides. Credit and debit sides again
     * share identical dimension values. Returns null when no handler exists for the product's
     * class. contractRelation and both split data arguments must be non-null.
     */
    public static TransactionData createTransactionData(EntityContainer<BookingFile> bookingFileContainer,
                                                        BaseProduct product,
                                                        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer,
                                                        GeneralProductContractRelationData contractRelation,
                                                        EntityReference<Organization> organization,
                                                        EntityReference<Organization> supplier,
                                                        EntityReference<Organization> customer,
                                                        GeneralProductCommission commission,
                                                        BigDecimal amount,
                                                        SplitData debitSplitData,
                                                        SplitData creditSplitData) {
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        if (handler != null) {
            // Same currency rule as the first overload: the contract currency, else the
            // EQUIVE_CURRENCY preference with "RUB" as the fallback code.
            DictionaryReference<CurrencyInfo> currency = contractRelation.getGeneralData().getCurrency();
            if (currency == null) {
                currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
            }
            ContractType contractType = null;
            EntityReference<Cash> cash = null;
            EntityReference<CashRegister> cashRegister = null;
            EntityReference<CashRegisterWorkplace> cashRegisterWorkplace = null;

            // The union of both sides' dimension types decides whether the contract type and the
            // worklog are fetched, as in the first overload.
            Collection<DimensionType> creditDimensionTypes = getDimensionTypes(chartOfAccountsSettingsContainer, creditSplitData);
            Collection<DimensionType> debitDimensionTypes = getDimensionTypes(chartOfAccountsSettingsContainer, debitSplitData);
            Collection<DimensionType> dimensionTypes = new HashSet<>();
            dimensionTypes.addAll(creditDimensionTypes);
            dimensionTypes.addAll(debitDimensionTypes);
            if (dimensionTypes.contains(DimensionType.CONTRACT_TYPE)) {
                contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
            }
            if (dimensionTypes.contains(DimensionType.CASH) || dimensionTypes.contains(DimensionType.CASH_REGISTER) ||
                    dimensionTypes.contains(DimensionType.CASH_REGISTER_WORKPLACE)) {
                // The worklog is keyed by the handler's issuing agent and issue date, the same
                // agent and date later written to the dimensions and the transaction.
                EntityContainer<Worklog> worklogContainer = EntityStorage.get().resolve(WorklogHelper.getWorklog(handler.findIssuingAgent(product),
                        handler.findIssueDate(product)));
                // Without a worklog, cash, register and workplace stay null for both sides.
                if (worklogContainer != null) {
                    Worklog worklog = worklogContainer.getEntity();
                    cash = worklog.getCash();
                    cashRegister = worklog.getCashRegister();
                    cashRegisterWorkplace = worklog.getCashRegisterWorkplace();
                }
            }

            DimensionData creditDimensionData = new DimensionData();
            // No payment type exists for a commission, so a PAYMENT_TYPE dimension on either split
            // resolves to null.
            creditDimensionData.setPaymentType(null);
            creditDimensionData.setContractType(contractType);
            creditDimensionData.setSupplier(supplier);
            creditDimensionData.setOrganization(organization);
            creditDimensionData.setCustomer(customer);
            // findIssuingAgent is called again for each side rather than reused, so it must return
            // the same agent each time for the two sides to match the worklog lookup.
            creditDimensionData.setAgent(handler.findIssuingAgent(product));
            creditDimensionData.setCash(cash);
            creditDimensionData.setCashRegister(cashRegister);
            creditDimensionData.setCashRegisterWorkplace(cashRegisterWorkplace);
            creditDimensionData.setSalesPoint(handler.findSalesPoint(product));

            DimensionData debitDimensionData = new DimensionData();
            debitDimensionData.setPaymentType(null);
            debitDimensionData.setContractType(contractType);
            debitDimensionData.setSupplier(supplier);
            debitDimensionData.setOrganization(organization);
            debitDimensionData.setCustomer(customer);
            debitDimensionData.setAgent(handler.findIssuingAgent(product));
            debitDimensionData.setCash(cash);
            debitDimensionData.setCashRegister(cashRegister);
            debitDimensionData.setCashRegisterWorkplace(cashRegisterWorkplace);
            // As in the first overload, the sales point is taken from the handler regardless of
            // the configured dimensions.
            debitDimensionData.setSalesPoint(handler.findSalesPoint(product));

            TransactionData transactionData = new TransactionData();
            transactionData.setBookingFile(bookingFileContainer.toReference());
            transactionData.setProductUid(product.getUid());
            transactionData.setDocumentUid(null);
            transactionData.setTransactionUid(null);
            transactionData.setOrganization(organization);
            transactionData.setChartOfAccountsSettings(chartOfAccountsSettingsContainer.toReference());
            // The operation date is the product's issue date, which is also the date used for the
            // worklog lookup above.
            transactionData.setDate(handler.findIssueDate(product));
            transactionData.setAmount(amount);
            transactionData.setCurrency(currency);
            // Commission descriptions never get the exchange suffix used for SELL products in the
            // first overload.
            transactionData.setDescription(handler.generateShortProductName(product));
            transactionData.setCreditDimensionData(creditDimensionData);
            transactionData.setDebitDimensionData(debitDimensionData);
            transactionData.setCreditSplitData(creditSplitData);
            transactionData.setDebitSplitData(debitSplitData);
            return transactionData;
        }
        // Null signals that no handler is registered for the product class.
        return null;
    }

    /**
     * Builds transaction data for a payment document. The credit and debit sides can have
     * different agents, so each side does its own worklog lookup and gets its own cash references.
     * Contract type comes from the document's contract rather than a product description, and no
     * sales point is set. Returns null when no PaymentDocumentHandler is registered for the
     * document's runtime class.
     */
    public static TransactionData createTransactionData(EntityContainer<BasePaymentDocument> paymentDocumentContainer,
                                                        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer,
                                                        EntityReference<Organization> organization,
                                                        EntityReference<Organization> supplier,
                                                        EntityReference<Organization> customer,
                                                        EntityReference<Person> debitAgent,
                                                        EntityReference<Person> creditAgent,
                                                        BigDecimal amount,
                                                        SplitData debitSplitData,
                                                        SplitData creditSplitData) {
        BasePaymentDocument paymentDocument = paymentDocumentContainer.getEntity();
        // The handler supplies the payment type; without one the method returns null before
        // touching any other data.
        PaymentDocumentHandler<BasePaymentDocument> handler = HandlersRegistry.get().findPaymentDocumentHandler(paymentDocument.getClass());
        if (handler != null) {
            // The contract reference is resolved once and shared by both sides. If it resolves to
            // null, both contract-type dimensions stay null.
            EntityContainer<Contract> contractContainer = EntityStorage.get().resolve(paymentDocumentContainer.getEntity().getContract());
            DictionaryReference<CurrencyInfo> currency = null;
            // The currency code on the document total is turned into a dictionary reference. If
            // the total, its code or the dictionary entry is missing, the EQUIVE_CURRENCY
            // preference (fallback code "RUB") is used.
            if (paymentDocument.getTotalAmount() != null && paymentDocument.getTotalAmount().getCurrency() != null) {
                CurrencyInfo currencyInfo = DictionaryCache.get().findByCode(CurrencyInfo.class, paymentDocument.getTotalAmount().getCurrency());
                if (currencyInfo != null) {
                    currency = currencyInfo.toReference();
                }
            }
            if (currency == null) {
                currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
            }
            // Separate credit and debit cash references are kept because the two sides may belong
            // to different agents and therefore different worklogs.
            EntityReference<Cash> creditCash = null;
            EntityReference<CashRegister> creditCashRegister = null;
            EntityReference<CashRegisterWorkplace> creditCashRegisterWorkplace = null;
            EntityReference<Cash> debitCash = null;
            EntityReference<CashRegister> debitCashRegister = null;
            EntityReference<CashRegisterWorkplace> debitCashRegisterWorkplace = null;

            // Unlike the product overloads, the two type sets are not merged: each side's worklog
            // lookup depends only on that side's own dimensions.
            Collection<DimensionType> creditDimensionTypes = getDimensionTypes(chartOfAccountsSettingsContainer, creditSplitData);
            Collection<DimensionType> debitDimensionTypes = getDimensionTypes(chartOfAccountsSettingsContainer, debitSplitData);

            // The credit side's cash references come from the credit agent's worklog on the
            // document date. This runs only if a credit dimension is CASH, CASH_REGISTER or
            // CASH_REGISTER_WORKPLACE.
            if (creditDimensionTypes.contains(DimensionType.CASH) || creditDimensionTypes.contains(DimensionType.CASH_REGISTER) ||
                    creditDimensionTypes.contains(DimensionType.CASH_REGISTER_WORKPLACE)) {
                EntityContainer<Worklog> worklogContainer = EntityStorage.get().resolve(WorklogHelper.getWorklog(creditAgent,
                        paymentDocument.getDate()));
                if (worklogContainer != null) {
                    Worklog worklog = worklogContainer.getEntity();
                    creditCash = worklog.getCash();
                    creditCashRegister = worklog.getCashRegister();
                    creditCashRegisterWorkplace = worklog.getCashRegisterWorkplace();
                }
            }

            // The debit side repeats the lookup with the debit agent. When both agents are the
            // same and both sides need cash data, the same worklog is resolved twice.
            if (debitDimensionTypes.contains(DimensionType.CASH) || debitDimensionTypes.contains(DimensionType.CASH_REGISTER) ||
                    debitDimensionTypes.contains(DimensionType.CASH_REGISTER_WORKPLACE)) {
                EntityContainer<Worklog> worklogContainer = EntityStorage.get().resolve(WorklogHelper.getWorklog(debitAgent,
                        paymentDocument.getDate()));
                if (worklogContainer != null) {
                    Worklog worklog = worklogContainer.getEntity();
                    debitCash = worklog.getCash();
                    debitCashRegister = worklog.getCashRegister();
                    debitCashRegisterWorkplace = worklog.getCashRegisterWorkplace();
                }
            }

            DimensionData creditDimensionData = new DimensionData();
            // Both sides get the payment type the handler reports for this document.
            creditDimensionData.setPaymentType(handler.getPaymentType(paymentDocument));
            creditDimensionData.setContractType(contractContainer != null ? contractContainer.getEntity().getContractType():null);
            creditDimensionData.setSupplier(supplier);
            creditDimensionData.setOrganization(organization);
            creditDimensionData.setCustomer(customer);
            creditDimensionData.setAgent(creditAgent);
            creditDimensionData.setCash(creditCash);
            creditDimensionData.setCashRegister(creditCashRegister);
            creditDimensionData.setCashRegisterWorkplace(creditCashRegisterWorkplace);
            // Payment documents carry no sales point, so a SALES_POINT dimension resolves to null.
            creditDimensionData.setSalesPoint(null);

            DimensionData debitDimensionData = new DimensionData();
            debitDimensionData.setPaymentType(handler.getPaymentType(paymentDocument));
            debitDimensionData.setContractType(contractContainer != null ? contractContainer.getEntity().getContractType():null);
            debitDimensionData.setSupplier(supplier);
            debitDimensionData.setOrganization(organization);
            debitDimensionData.setCustomer(customer);
            debitDimensionData.setAgent(debitAgent);
            debitDimensionData.setCash(debitCash);
            debitDimensionData.setCashRegister(debitCashRegister);
            debitDimensionData.setCashRegisterWorkplace(debitCashRegisterWorkplace);
            debitDimensionData.setSalesPoint(null);

            // A document-based transaction is identified only by the document container's uid.
            // Booking file, product uid and billing-transaction uid stay null.
            TransactionData transactionData = new TransactionData();
            transactionData.setBookingFile(null);
            transactionData.setProductUid(null);
            transactionData.setDocumentUid(paymentDocumentContainer.getUid());
            transactionData.setTransactionUid(null);
            transactionData.setOrganization(organization);
            transactionData.setChartOfAccountsSettings(chartOfAccountsSettingsContainer.toReference());
            transactionData.setDate(paymentDocument.getDate());
            transactionData.setAmount(amount);
            transactionData.setCurrency(currency);
            // The description is the document's name as stored.
            transactionData.setDescription(paymentDocument.getName());
            transactionData.setCreditDimensionData(creditDimensionData);
            transactionData.setDebitDimensionData(debitDimensionData);
            transactionData.setCreditSplitData(creditSplitData);
            transactionData.setDebitSplitData(debitSplitData);
            return transactionData;
        }
        // Null signals that no handler is registered for the document class.
        return null;
    }

    /**
     * Builds transaction data for a billing transaction. There is no handler lookup and no null
     * return path. Payment type and contract type are copied from the billing transaction, both
     * sides share the same agent and cash references, and the amount's sign depends on the billing
     * category.
     */
    public static TransactionData createTransactionData(EntityContainer<BillingTransaction> billingTransactionContainer,
                                                        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer,
                                                        EntityReference<Organization> organization,
                                                        EntityReference<Organization> supplier,
                                                        EntityReference<Organization> customer,
                                                        SplitData debitSplitData,
                                                        SplitData creditSplitData) {
        BillingTransaction billingTransaction = billingTransactionContainer.getEntity();
        DictionaryReference<CurrencyInfo> currency = null;
        // The currency code of the billing sum is resolved through the dictionary cache. A missing
        // sum, code or dictionary entry falls back to the EQUIVE_CURRENCY preference with "RUB" as
        // its default.
        if (billingTransaction.getSum() != null && billingTransaction.getSum().getCurrency() != null) {
            CurrencyInfo currencyInfo = DictionaryCache.get().findByCode(CurrencyInfo.class, billingTransaction.getSum().getCurrency());
            if (currencyInfo != null) {
                currency = currencyInfo.toReference();
            }
        }
        if (currency == null) {
            currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
        }
        // The agent stays null unless the billing transaction's agent reference points to a Person
        // type; with a null agent there is also no worklog lookup.
        EntityReference<Person> agent = null;
        EntityReference<Cash> cash = null;
        EntityReference<CashRegister> cashRegister = null;
        EntityReference<CashRegisterWorkplace> cashRegisterWorkplace = null;

        Collection<DimensionType> creditDimensionTypes = getDimensionTypes(chartOfAccountsSettingsContainer, creditSplitData);
        Collection<DimensionType> debitDimensionTypes = getDimensionTypes(chartOfAccountsSettingsContainer, debitSplitData);
        // The merged set of both sides' dimension types decides whether the worklog is needed, as
        // in the product overloads.
        Collection<DimensionType> dimensionTypes = new HashSet<>();
        dimensionTypes.addAll(creditDimensionTypes);
        dimensionTypes.addAll(debitDimensionTypes);
        // The agent reference is typed generically, so its target type is checked before use. A
        // reference to any type that is not Person or a subclass leaves the agent and all cash
        // references null.
        if (billingTransaction.getAgent() != null && Person.class.isAssignableFrom(billingTransaction.getAgent().getType())) {
            // The cast is backed by the isAssignableFrom check just above.
            agent = (EntityReference<Person>) billingTransaction.getAgent();
            if (dimensionTypes.contains(DimensionType.CASH) || dimensionTypes.contains(DimensionType.CASH_REGISTER) ||
                    dimensionTypes.contains(DimensionType.CASH_REGISTER_WORKPLACE)) {
                // The worklog is found by this agent and the billing transaction's own date.
                EntityContainer<Worklog> worklogContainer = EntityStorage.get().resolve(WorklogHelper.getWorklog(agent,
                        billingTransaction.getDate()));
                if (worklogContainer != null) {
                    Worklog worklog = worklogContainer.getEntity();
                    cash = worklog.getCash();
                    cashRegister = worklog.getCashRegister();
                    cashRegisterWorkplace = worklog.getCashRegisterWorkplace();
                }
            }
        }

        DimensionData creditDimensionData = new DimensionData();
        // Both sides take payment type and contract type straight from the billing transaction; no
        // contract or product is consulted.
        creditDimensionData.setPaymentType(billingTransaction.getPaymentType());
        creditDimensionData.setContractType(billingTransaction.getContractType());
        creditDimensionData.setSupplier(supplier);
        creditDimensionData.setOrganization(organization);
        creditDimensionData.setCustomer(customer);
        creditDimensionData.setAgent(agent);
        creditDimensionData.setCash(cash);
        creditDimensionData.setCashRegister(cashRegister);
        creditDimensionData.setCashRegisterWorkplace(cashRegisterWorkplace);
        // Billing transactions carry no sales point for either side.
        creditDimensionData.setSalesPoint(null);

        DimensionData debitDimensionData = new DimensionData();
        debitDimensionData.setPaymentType(billingTransaction.getPaymentType());
        debitDimensionData.setContractType(billingTransaction.getContractType());
        debitDimensionData.setSupplier(supplier);
        debitDimensionData.setOrganization(organization);
        debitDimensionData.setCustomer(customer);
        debitDimensionData.setAgent(agent);
        debitDimensionData.setCash(cash);
        debitDimensionData.setCashRegister(cashRegister);
        debitDimensionData.setCashRegisterWorkplace(cashRegisterWorkplace);
        debitDimensionData.setSalesPoint(null);

        TransactionData transactionData = new TransactionData();
        // The billing transaction's linked entity decides which source field is filled: a
        // BookingFile reference sets the booking file, a payment document reference sets the
        // document uid, and any other type or a null entity sets neither.
        if (billingTransaction.getEntity() != null) {
            if (BookingFile.class.isAssignableFrom(billingTransaction.getEntity().getType())) {
                transactionData.setBookingFile((EntityReference<BookingFile>) billingTransaction.getEntity());
            } else if (BasePaymentDocument.class.isAssignableFrom(billingTransaction.getEntity().getType())) {
                transactionData.setDocumentUid(billingTransaction.getEntity().getUid());
            }
        }
        transactionData.setProductUid(null);
        // The billing transaction's container uid is always recorded, so every transaction built
        // here can be traced back to its billing record.
        transactionData.setTransactionUid(billingTransactionContainer.getUid());
        transactionData.setOrganization(organization);
        transactionData.setChartOfAccountsSettings(chartOfAccountsSettingsContainer.toReference());
        transactionData.setDate(billingTransaction.getDate());
        // With a null sum the amount is null. For category CREDIT the sum's value is passed
        // through MiscUtil.negate; for every other category the value is used unchanged.
        transactionData.setAmount(billingTransaction.getSum() != null ? (billingTransaction.getCategory() == BillingTransactionCategory.CREDIT) ?
                MiscUtil.negate(billingTransaction.getSum().getValue()):billingTransaction.getSum().getValue():null);
        transactionData.setCurrency(currency);
        // The description is copied verbatim from the billing transaction.
        transactionData.setDescription(billingTransaction.getDescription());
        transactionData.setCreditDimensionData(creditDimensionData);
        transactionData.setDebitDimensionData(debitDimensionData);
        transactionData.setCreditSplitData(creditSplitData);
        transactionData.setDebitSplitData(debitSplitData);
        return transactionData;
    }

    /**
     * Rebuilds transaction data from a stored TransactionDataHolder, copying its dimension values
     * field by field instead of looking anything up. Only the organization and chart-of-accounts
     * settings come from the arguments; the uids, date, amount and description come from the
     * holder. There is no null return path.
     */
    public static TransactionData createTransactionData(TransactionDataHolder transactionDataHolder,
                                                        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer,
                                                        EntityReference<Organization> organization,
                                                        SplitData debitSplitData,
                                                        SplitData creditSplitData) {
        DictionaryReference<CurrencyInfo> currency = null;
        // Same currency resolution as the other record-based overloads: the holder amount's
        // currency code, else the EQUIVE_CURRENCY preference with "RUB" as its default.
        if (transactionDataHolder.getAmount() != null && transactionDataHolder.getAmount().getCurrency() != null) {
            CurrencyInfo currencyInfo = DictionaryCache.get().findByCode(CurrencyInfo.class, transactionDataHolder.getAmount().getCurrency());
            if (currencyInfo != null) {
                currency = currencyInfo.toReference();
            }
        }
        if (currency == null) {
            currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
        }

        // A holder without credit dimension data still yields a DimensionData, with every field
        // null, so every dimension on the credit split resolves to null rather than failing.
        DimensionData creditDimensionData = new DimensionData();
        if (transactionDataHolder.getCreditDimensionData() != null) {
            creditDimensionData.setPaymentType(transactionDataHolder.getCreditDimensionData().getPaymentType());
            creditDimensionData.setContractType(transactionDataHolder.getCreditDimensionData().getContractType());
            // The dimension organization comes from the holder, not from the organization
            // argument, so the two can differ; the argument is used only for the transaction and
            // the account lookup.
            creditDimensionData.setOrganization(transactionDataHolder.getCreditDimensionData().getOrganization());
            creditDimensionData.setSupplier(transactionDataHolder.getCreditDimensionData().getSupplier());
            creditDimensionData.setCustomer(transactionDataHolder.getCreditDimensionData().getCustomer());
            creditDimensionData.setSalesPoint(transactionDataHolder.getCreditDimensionData().getSalesPoint());
            creditDimensionData.setAgent(transactionDataHolder.getCreditDimensionData().getAgent());
            creditDimensionData.setCash(transactionDataHolder.getCreditDimensionData().getCash());
            creditDimensionData.setCashRegister(transactionDataHolder.getCreditDimensionData().getCashRegister());
            creditDimensionData.setCashRegisterWorkplace(transactionDataHolder.getCreditDimensionData().getCashRegisterWorkplace());
        }

        // The debit side follows the same rule: an empty DimensionData when the holder has none.
        DimensionData debitDimensionData = new DimensionData();
        if (transactionDataHolder.getDebitDimensionData() != null) {
            debitDimensionData.setPaymentType(transactionDataHolder.getDebitDimensionData().getPaymentType());
            debitDimensionData.setContractType(transactionDataHolder.getDebitDimensionData().getContractType());
            debitDimensionData.setOrganization(transactionDataHolder.getDebitDimensionData().getOrganization());
            debitDimensionData.setSupplier(transactionDataHolder.getDebitDimensionData().getSupplier());
            debitDimensionData.setCustomer(transactionDataHolder.getDebitDimensionData().getCustomer());
            debitDimensionData.setSalesPoint(transactionDataHolder.getDebitDimensionData().getSalesPoint());
            debitDimensionData.setAgent(transactionDataHolder.getDebitDimensionData().getAgent());
            debitDimensionData.setCash(transactionDataHolder.getDebitDimensionData().getCash());
            debitDimensionData.setCashRegister(transactionDataHolder.getDebitDimensionData().getCashRegister());
            debitDimensionData.setCashRegisterWorkplace(transactionDataHolder.getDebitDimensionData().getCashRegisterWorkplace());
        }

        TransactionData transactionData = new TransactionData();
        // All four source identifiers are copied as stored, so a rebuilt transaction keeps the
        // same link to its booking file, product, document or billing record.
        transactionData.setBookingFile(transactionDataHolder.getBookingFile());
        transactionData.setProductUid(transactionDataHolder.getProductUid());
        transactionData.setDocumentUid(transactionDataHolder.getDocumentUid());
        transactionData.setTransactionUid(transactionDataHolder.getTransactionUid());
        transactionData.setOrganization(organization);
        transactionData.setChartOfAccountsSettings(chartOfAccountsSettingsContainer.toReference());
        transactionData.setDate(transactionDataHolder.getDate());
        // A null holder amount gives a null amount here; no sign change is applied, unlike the
        // billing-transaction overload.
        transactionData.setAmount(transactionDataHolder.getAmount() != null ? transactionDataHolder.getAmount().getValue() : null);
        transactionData.setCurrency(currency);
        transactionData.setDescription(transactionDataHolder.getDescription());
        transactionData.setCreditDimensionData(creditDimensionData);
        transactionData.setDebitDimensionData(debitDimensionData);
        transactionData.setCreditSplitData(creditSplitData);
        transactionData.setDebitSplitData(debitSplitData);
        return transactionData;
    }

    /**
     * Turns one TransactionData into a Transaction with exactly two splits, credit first and debit
     * second, each with the same amount. Both splits use the same element map, so an account
     * created for the credit split is reused by the debit split when their keys match. The
     * autocreated flag is copied as given. The transaction's organization, date, description and
     * source identifiers come straight from the data.
     */
    public static Transaction createTransaction(Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap,
                                                TransactionData transactionData,
                                                boolean autocreated) {
        // The credit split is built before the debit split; when both need the same new element,
        // the credit call creates it and the debit call finds it in the map.
        TransactionSplit creditTransactionSplit = createSplit(chartOfAccountsElementsMap, transactionData, true);
        TransactionSplit debitTransactionSplit = createSplit(chartOfAccountsElementsMap, transactionData, false);
        Transaction transaction = new Transaction();
        transaction.setOrganization(transactionData.getOrganization());
        // The operation date is the source's business date, while the calculation date below is
        // the current time when the transaction is built.
        transaction.setOperationDate(transactionData.getDate());
        transaction.setCalculationDate(new Date());
        transaction.setBooking(transactionData.getBookingFile());
        transaction.setProductUid(transactionData.getProductUid());
        transaction.setDocumentUid(transactionData.getDocumentUid());
        transaction.setTransactionUid(transactionData.getTransactionUid());
        transaction.setDescription(transactionData.getDescription());
        transaction.setAutocreated(autocreated);
        // The split list keeps this order: credit at index 0, debit at index 1.
        transaction.getSplits().add(creditTransactionSplit);
        transaction.getSplits().add(debitTransactionSplit);
        return transaction;
    }

    /**
     * Builds one side of a transaction. The flag picks the credit or debit dimension and split
     * data, the split data's element type picks the account, and the split data's own element
     * settings decide which of up to three dimension slots are filled. The chosen SplitData must
     * be non-null, because its element type is read without a check.
     */
    private static TransactionSplit createSplit(Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap,
                                                TransactionData transactionData,
                                                boolean credit) {
        // Both pieces of side data are chosen by the same flag, so a credit split never mixes in
        // debit dimensions.
        DimensionData dimensionData = credit ? transactionData.getCreditDimensionData() : transactionData.getDebitDimensionData();
        SplitData splitData = credit ? transactionData.getCreditSplitData(): transactionData.getDebitSplitData();
        // The account is keyed by the transaction's settings, organization and currency plus this
        // side's element type. Credit and debit therefore land on different accounts only when
        // their element types differ.
        EntityReference<ChartOfAccountsElement> chartOfAccountsElementReference = findChartOfAccountsElement(chartOfAccountsElementsMap,
                transactionData.getChartOfAccountsSettings(), transactionData.getOrganization(), splitData.getChartOfAccountsElementType(),
                transactionData.getCurrency()).toReference();
        TransactionSplit transactionSplit = new TransactionSplit();
        // Both splits get the same converted amount; only the credit flag tells the sides apart. A
        // null amount is passed to ModelHelper.bigDecimal2Long as is.
        transactionSplit.setAmount(ModelHelper.bigDecimal2Long(transactionData.getAmount()));
        transactionSplit.setAccount(chartOfAccountsElementReference);
        transactionSplit.setCredit(credit);
        // These slot settings come from the SplitData itself, while getDimensionTypes reads the
        // settings stored in the chart-of-accounts container. The container's settings decided
        // which values were fetched earlier; these decide which values are written onto the split.
        BasicChartOfAccountsElementSettings chartOfAccountsElementSettings = splitData.getChartOfAccountsElementSettings();
        // With no element settings the split gets no dimensions at all.
        if (chartOfAccountsElementSettings != null) {
            DimensionSettings debitDimension1 = chartOfAccountsElementSettings.getDimension1();
            // Each slot is handled independently; a missing slot leaves that dimension unset, and
            // a configured slot whose value is missing gets null from getDimension.
            if (debitDimension1 != null) {
                transactionSplit.setDimension1(getDimension(debitDimension1.getType(), splitData.getChartOfAccountsElementType(),
                        dimensionData));
            }
            DimensionSettings debitDimension2 = chartOfAccountsElementSettings.getDimension2();
            if (debitDimension2 != null) {
                transactionSplit.setDimension2(getDimension(debitDimension2.getType(), splitData.getChartOfAccountsElementType(),
                        dimensionData));
            }
            DimensionSettings debitDimension3 = chartOfAccountsElementSettings.getDimension3();
            if (debitDimension3 != null) {
                transactionSplit.setDimension3(getDimension(debitDimension3.getType(), splitData.getChartOfAccountsElementType(),
                        dimensionData));
            }
        }
        return transactionSplit;
    }

    /**
     * Turns one configured dimension type into the string stored on a split, using
     * FinanceHelper.getDimensionValue with the matching value from the side's DimensionData.
     * Returns null when that value is missing or when the dimension type has no branch here. The
     * element type matters only for ORGANIZATION, where it selects which organization is meant.
     */
    private static String getDimension(DimensionType dimensionType,
                                       ChartOfAccountsElementType chartOfAccountsElementType,
                                       DimensionData dimensionData) {
        if (dimensionType == DimensionType.PAYMENT_TYPE) {
            PaymentType paymentType = dimensionData.getPaymentType();
            if (paymentType != null) {
                return FinanceHelper.getDimensionValue(dimensionType, paymentType);
            }
        } else if (dimensionType == DimensionType.CONTRACT_TYPE) {
            ContractType contractType = dimensionData.getContractType();
            if (contractType != null) {
                return FinanceHelper.getDimensionValue(dimensionType, contractType);
            }
        } else if (dimensionType == DimensionType.ORGANIZATION) {
            // For ORGANIZATION, the element type picks the party. Supplier-family types use the
            // supplier, customer-family types use the customer, and agent, cash, transfer and
            // cash-remains types use the organization itself. For example, SUPPLIER_COMMISSION
            // takes the supplier, and CASH_REMAINS_AGENT takes the organization. Any element type
            // not listed leaves the organization null.
            EntityReference<Organization> organization = null;
            if (chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_HOLD_PAYMENT ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.SUPPLIER_COMMISSION) {
                organization = dimensionData.getSupplier();
            } else if (chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_HOLD_PAYMENT ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.CUSTOMER_COMMISSION) {
                organization = dimensionData.getCustomer();
            } else if (chartOfAccountsElementType == ChartOfAccountsElementType.AGENT ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.AGENT_CORRECTION ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.CASH_REGISTER ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.CASH ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.CASH_STASH ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.CASH_CORRECTION ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.TRANSFER) {
                // Agent, cash, correction and transfer accounts belong to the organization itself.
                organization = dimensionData.getOrganization();
            } else if (chartOfAccountsElementType == ChartOfAccountsElementType.CASH_REMAINS_CUSTOMER ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.CASH_REMAINS_AGENT ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.CASH_REMAINS_CASH ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.CASH_REMAINS_STASH ||
                    chartOfAccountsElementType == ChartOfAccountsElementType.CASH_REMAINS_CORRECTION) {
                // Cash-remains accounts also resolve to the organization itself; they are a
                // separate group but give the same result as the group above.
                organization = dimensionData.getOrganization();
            }
            // A null organization, whether from an unlisted element type or a missing value, falls
            // through to the final null.
            if (organization != null) {
                return FinanceHelper.getDimensionValue(dimensionType, organization);
            }
        } else if (dimensionType == DimensionType.AGENT) {
            EntityReference<Person> agent = dimensionData.getAgent();
            if (agent != null) {
                return FinanceHelper.getDimensionValue(dimensionType, agent);
            }
        } else if (dimensionType == DimensionType.CASH) {
            EntityReference<Cash> cash = dimensionData.getCash();
            if (cash != null) {
                return FinanceHelper.getDimensionValue(dimensionType, cash);
            }
        } else if (dimensionType == DimensionType.CASH_REGISTER) {
            EntityReference<CashRegister> cashRegister = dimensionData.getCashRegister();
            if (cashRegister != null) {
                return FinanceHelper.getDimensionValue(dimensionType, cashRegister);
            }
        } else if (dimensionType == DimensionType.CASH_REGISTER_WORKPLACE) {
            EntityReference<CashRegisterWorkplace> cashRegisterWorkplace = dimensionData.getCashRegisterWorkplace();
            if (cashRegisterWorkplace != null) {
                return FinanceHelper.getDimensionValue(dimensionType, cashRegisterWorkplace);
            }
        } else if (dimensionType == DimensionType.SALES_POINT) {
            EntityReference<SalesPoint> salesPoint = dimensionData.getSalesPoint();
            if (salesPoint != null) {
                return FinanceHelper.getDimensionValue(dimensionType, salesPoint);
            }
        }
        // Reached when the dimension type has no branch here or when the selected value is null;
        // the split then stores null for that slot.
        return null;
    }

    /**
     * Collects the dimension types configured for one side's element type in the chart-of-accounts
     * settings container. The result covers at most three slots, with duplicates merged by the
     * set. An empty set means no element settings exist for that type, which makes every lookup
     * gated on these types skip. splitData must be non-null.
     */
    private static Set<DimensionType> getDimensionTypes(EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer,
                                                        SplitData splitData) {
        Set<DimensionType> dimensionTypes = new HashSet<>();
        // The settings are looked up from the container entity by element type, unlike
        // createSplit, which uses the settings carried by the SplitData.
        BasicChartOfAccountsElementSettings chartOfAccountsElementSettings = FinanceHelper.getChartOfAccountsElementSettings(chartOfAccountsSettingsContainer.getEntity(),
                splitData.getChartOfAccountsElementType());
        if (chartOfAccountsElementSettings != null) {
            // A missing slot, or a slot whose type is null, adds nothing: Optional.map yields an
            // empty optional for a null type.
            Optional.ofNullable(chartOfAccountsElementSettings.getDimension1()).map(item -> item.getType())
                    .ifPresent(item -> dimensionTypes.add(item));
            Optional.ofNullable(chartOfAccountsElementSettings.getDimension2()).map(item -> item.getType())
                    .ifPresent(item -> dimensionTypes.add(item));
            Optional.ofNullable(chartOfAccountsElementSettings.getDimension3()).map(item -> item.getType())
                    .ifPresent(item -> dimensionTypes.add(item));
        }
        return dimensionTypes;
    }

    /**
     * Intermediate record passed from the createTransactionData overloads to createTransaction.
     * Which source identifiers are set depends on the overload: product overloads set booking file
     * and product uid, the document overload sets the document uid, and the billing overload sets
     * the billing uid plus at most one of booking file or document uid.
     */
    public static class TransactionData {

        /**
         * Null for payment-document sources; for billing sources, set only when the billing
         * transaction points to a BookingFile.
         */
        private EntityReference<BookingFile> bookingFile;

        private String productUid;

        private String documentUid;

        private String transactionUid;

        private EntityReference<Organization> organization;

        /**
         * Part of the compound account key, together with the organization, each split's element
         * type and the currency.
         */
        private EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings;

        private Date date;

        /**
         * Kept as BigDecimal here and converted only when splits are built; the billing overload
         * may already have negated it for CREDIT.
         */
        private BigDecimal amount;

        /**
         * Part of the account key, so transactions in different currencies always post to
         * different chart-of-accounts elements.
         */
        private DictionaryReference<CurrencyInfo> currency;

        private String description;

        /**
         * Credit and debit dimension data are separate objects even when an overload fills them
         * with identical values.
         */
        private DimensionData creditDimensionData;

        private DimensionData debitDimensionData;

        /**
         * Must be non-null when passed to createTransaction, because createSplit reads the element
         * type from it without checking.
         */
        private SplitData creditSplitData;

        private SplitData debitSplitData;

        public EntityReference<BookingFile> getBookingFile() {
            return bookingFile;
        }

        public void setBookingFile(EntityReference<BookingFile> bookingFile) {
            this.bookingFile = bookingFile;
        }

        public String getProductUid() {
            return productUid;
        }

        public void setProductUid(String productUid) {
            this.productUid = productUid;
        }

        public String getDocumentUid() {
            return documentUid;
        }

        public void setDocumentUid(String documentUid) {
            this.documentUid = documentUid;
        }

        public String getTransactionUid() {
            return transactionUid;
        }

        public void setTransactionUid(String transactionUid) {
            this.transactionUid = transactionUid;
        }

        public EntityReference<Organization> getOrganization() {
            return organization;
        }

        public void setOrganization(EntityReference<Organization> organization) {
            this.organization = organization;
        }

        public EntityReference<ChartOfAccountsSettings> getChartOfAccountsSettings() {
            return chartOfAccountsSettings;
        }

        public void setChartOfAccountsSettings(EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings) {
            this.chartOfAccountsSettings = chartOfAccountsSettings;
        }

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public DictionaryReference<CurrencyInfo> getCurrency() {
            return currency;
        }

        public void setCurrency(DictionaryReference<CurrencyInfo> currency) {
            this.currency = currency;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public DimensionData getCreditDimensionData() {
            return creditDimensionData;
        }

        public void setCreditDimensionData(DimensionData creditDimensionData) {
            this.creditDimensionData = creditDimensionData;
        }

        public DimensionData getDebitDimensionData() {
            return debitDimensionData;
        }

        public void setDebitDimensionData(DimensionData debitDimensionData) {
            this.debitDimensionData = debitDimensionData;
        }

        public SplitData getCreditSplitData() {
            return creditSplitData;
        }

        public void setCreditSplitData(SplitData creditSplitData) {
            this.creditSplitData = creditSplitData;
        }

        public SplitData getDebitSplitData() {
            return debitSplitData;
        }

        public void setDebitSplitData(SplitData debitSplitData) {
            this.debitSplitData = debitSplitData;
        }

        /**
         * Short debug form: organization, then credit and debit split data, with "?" for null
         * parts. For example, a null organization with credit type CASH and debit type CUSTOMER
         * prints "? (CASH -> CUSTOMER)".
         */
        @Override
        public String toString() {
            return String.format("%s (%s -> %s)", organization != null ? organization:"?",
                    creditSplitData != null ? creditSplitData:"?", debitSplitData != null ? debitSplitData:"?");
        }
    }

    /**
     * Describes one side of a transaction: the element type selects the account and the
     * ORGANIZATION dimension's party, and the element settings give the dimension slots written
     * onto the split.
     */
    public static class SplitData {

        /**
         * Used both in the compound account key and in getDimension's choice of supplier, customer
         * or own organization.
         */
        private ChartOfAccountsElementType chartOfAccountsElementType;

        /**
         * May be null, in which case createSplit writes no dimensions for this side.
         */
        private BasicChartOfAccountsElementSettings chartOfAccountsElementSettings;

        public ChartOfAccountsElementType getChartOfAccountsElementType() {
            return chartOfAccountsElementType;
        }

        public void setChartOfAccountsElementType(ChartOfAccountsElementType chartOfAccountsElementType) {
            this.chartOfAccountsElementType = chartOfAccountsElementType;
        }

        public BasicChartOfAccountsElementSettings getChartOfAccountsElementSettings() {
            return chartOfAccountsElementSettings;
        }

        public void setChartOfAccountsElementSettings(BasicChartOfAccountsElementSettings chartOfAccountsElementSettings) {
            this.chartOfAccountsElementSettings = chartOfAccountsElementSettings;
        }

        /**
         * Prints only the element type; a null type prints as "null" through String.format.
         */
        @Override
        public String toString() {
            return String.format("%s", chartOfAccountsElementType);
        }
    }

    /**
     * Per-side pool of candidate dimension values. getDimension reads one field from it for each
     * configured slot; fields that no slot asks for are carried but never written to a split.
     */
    public static class DimensionData {

        // тип оплаты
        private PaymentType paymentType;
        // тип контракта
        private ContractType contractType;
        // поставщик
        private EntityReference<Organization> supplier;
        // организация
        private EntityReference<Organization> organization;
        // клиент
        private EntityReference<Organization> customer;
        // агент
        private EntityReference<Person> agent;
        // касса
        private EntityReference<Cash> cash;
        // кассовый аппарат
        private EntityReference<CashRegister> cashRegister;
        // кассовое место
        private EntityReference<CashRegisterWorkplace> cashRegisterWorkplace;
        // точка продаж
        private EntityReference<SalesPoint> salesPoint;

        public PaymentType getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(PaymentType paymentType) {
            this.paymentType = paymentType;
        }

        public ContractType getContractType() {
            return contractType;
        }

        public void setContractType(ContractType contractType) {
            this.contractType = contractType;
        }

        public EntityReference<Organization> getSupplier() {
            return supplier;
        }

        public void setSupplier(EntityReference<Organization> supplier) {
            this.supplier = supplier;
        }

        public EntityReference<Organization> getOrganization() {
            return organization;
        }

        public void setOrganization(EntityReference<Organization> organization) {
            this.organization = organization;
        }

        public EntityReference<Organization> getCustomer() {
            return customer;
        }

        public void setCustomer(EntityReference<Organization> customer) {
            this.customer = customer;
        }

        public EntityReference<Person> getAgent() {
            return agent;
        }

        public void setAgent(EntityReference<Person> agent) {
            this.agent = agent;
        }

        public EntityReference<Cash> getCash() {
            return cash;
        }

        public void setCash(EntityReference<Cash> cash) {
            this.cash = cash;
        }

        public EntityReference<CashRegister> getCashRegister() {
            return cashRegister;
        }

        public void setCashRegister(EntityReference<CashRegister> cashRegister) {
            this.cashRegister = cashRegister;
        }

        public EntityReference<CashRegisterWorkplace> getCashRegisterWorkplace() {
            return cashRegisterWorkplace;
        }

        public void setCashRegisterWorkplace(EntityReference<CashRegisterWorkplace> cashRegisterWorkplace) {
            this.cashRegisterWorkplace = cashRegisterWorkplace;
        }

        public EntityReference<SalesPoint> getSalesPoint() {
            return salesPoint;
        }

        public void setSalesPoint(EntityReference<SalesPoint> salesPoint) {
            this.salesPoint = salesPoint;
        }
    }
}
