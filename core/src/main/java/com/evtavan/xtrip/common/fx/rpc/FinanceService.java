/*
 * Declares remote calls for finance data, each taking a service invocation context and able to
 * fail with ServiceException. The person, organization and editor loads share a shape: a
 * FinanceServiceProperties in, a FinanceServiceResult out, so their filters, page and balances
 * travel in those two classes. The other calls load transactions for a booking file or payment
 * document, save and delete transactions, read chart of accounts settings and initialization data,
 * compute an agent balance and set unlimited credit limits.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationData;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The finance of the desktop client: transactions, balances and chart of accounts settings.
 */
public interface FinanceService {

    /**
     * The person, organization and editor loads take the same properties object; which of its
     * fields each one reads is up to the implementation.
     */
    FinanceServiceResult loadDataForPerson(ServiceInvocationContext ctx, FinanceServiceProperties properties) throws ServiceException;

    boolean isChartOfAccountsSettingsDisabled(ServiceInvocationContext context, EntityReference<Organization> organization) throws ServiceException;

    List<EntityReference<Organization>> getSupplierList(ServiceInvocationContext context, EntityReference<Organization> organization) throws ServiceException;

    FinanceServiceResult loadDataForOrganization(ServiceInvocationContext ctx, FinanceServiceProperties properties) throws ServiceException;

    /**
     * Returns a pair: the booking file's transaction data list first, then one BigDecimal.
     */
    MiscUtil.Pair<List<TransactionDataForBookingFile>, BigDecimal> loadTransactionForBookingFile(ServiceInvocationContext ctx, EntityReference<BookingFile> ref) throws ServiceException;

    FinanceServiceResult loadTransactionAndBalanceForEditor(ServiceInvocationContext ctx, FinanceServiceProperties properties) throws ServiceException;

    DimensionValue loadDimensionValueForTransaction(ServiceInvocationContext ctx, EntityReference<Transaction> transactionRef) throws ServiceException;

    /**
     * Save takes a whole Transaction container, while delete takes a list of references, so one
     * call can remove several.
     */
    void saveTransaction(ServiceInvocationContext ctx, EntityContainer<Transaction> transactionEntityContainer) throws ServiceException;

    void deleteTransaction(ServiceInvocationContext ctx, List<EntityReference<Transaction>> transactionRefList) throws ServiceException;

    BasicChartOfAccountsElementSettings loadAccountsElementSettings(ServiceInvocationContext ctx, EntityReference<ChartOfAccountsElement> ref) throws ServiceException;

    EntityReference<ChartOfAccountsSettings> getChartOfAccountsSettings(ServiceInvocationContext ctx, EntityReference<Organization> ref) throws ServiceException;

    /**
     * The two payment-document loads differ in the second reference: a contract here, an agency
     * organization in the slip variant.
     */
    List<TransactionDataForBookingFile> loadTransactionForBankTransferOrder(ServiceInvocationContext ctx, EntityReference<? extends BasePaymentDocument> refDocument, EntityReference<Contract> refContract) throws ServiceException;

    List<TransactionDataForBookingFile> loadTransactionForSlip(ServiceInvocationContext ctx, EntityReference<? extends BasePaymentDocument> refDocument, EntityReference<Organization> refAgency) throws ServiceException;

    EntityContainer<FinanceInitializationData> loadFinanceInitializationData(ServiceInvocationContext context, EntityReference<Organization> organization) throws ServiceException;

    /**
     * Takes three dates, the start and end of the operation period and a separate calculation
     * date, plus a currency dictionary reference.
     */
    BigDecimal calculateAgentBalance(ServiceInvocationContext context, EntityReference<Organization> agency, EntityReference<Person> agent, EntityReference<CashRegisterWorkplace> cashRegisterWorkplace, Date startOperationDate, Date endOperationDate, Date calculationDate, DictionaryReference<CurrencyInfo> currency) throws ServiceException;

    /**
     * Takes balance index uids and one flag for the whole list, and returns a collection of
     * organization references.
     */
    Collection<EntityReference<Organization>> setUnlimitedCreditLimit(ServiceInvocationContext context, List<String> balanceIndicesUids, boolean unlimited) throws ServiceException;
}
