/*
 * Provides the server side of worklog (shift) handling for a client over RPC. It reads cash
 * balances from the finance ledger, finds the open or most recently closed worklog for a
 * workplace, cash register, cash or employee, and hands a worklog over by posting finance
 * transactions through the integration bus before saving it. It also closes worklogs and collects
 * the agencies, sales points, cashes, cash registers and workplaces a person may pick from in a
 * dialog. Every public RPC method renames the thread, calls checkContext and restores the thread
 * name in a finally block. Lookups are EntityStorage searches over index classes whose hits are
 * turned into references or resolved into containers. The class keeps no fields of its own, so
 * calls share state only through the storage, preference and integration-bus singletons.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.model.AgentData;
import com.evtavan.xtrip.common.fx.rpc.WorklogService;
import com.evtavan.xtrip.common.fx.rpc.WorklogServiceResult;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.StandardTransactionActions;
import com.evtavan.xtrip.common.model.finance.TransactionDataHolder;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.common.model.helpers.BalanceHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.helpers.WorklogHelper;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashIndex;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterIndex;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplaceIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.PlaceOfSales;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.SalesPointIndex;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.Worklog;
import com.evtavan.xtrip.common.model.system.WorklogIndex;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * log and checkContext are used here but not declared in this class, so they come from a
 * supertype.
 */
public class WorklogServiceImpl extends BaseSecureServiceImpl implements WorklogService {

    @Override
    public BigDecimal calculateBalanceCashRegisterWorkplace(ServiceInvocationContext sic,
                                                            EntityReference<SalesPoint> salesPoint,
                                                            EntityReference<CashRegisterWorkplace> cashRegisterWorkplace,
                                                            EntityReference<Person> agent,
                                                            EntityReference<Organization> agency,
                                                            Date date) throws ServiceException {
        // The rename happens before the outer try, so the finally block always has a matching
        // rename to undo.
        DebugUtil.setThreadName("FxWorklogServiceImpl-calculateBalanceCashRegisterWorkplace");
        try {
            // checkContext sits outside the inner try, so an exception it throws reaches the
            // caller unwrapped instead of being logged and rewrapped by the catch below.
            checkContext(sic);
            try {
                // A missing sales point gives null, not zero, so callers must treat null as "no
                // balance computed".
                if (salesPoint == null) {
                    return null;
                }
                BigDecimal remainsAmount = null;
                // The sales point setting decides the ledger dimension: individual remains are
                // kept per agent, otherwise per cash register workplace.
                boolean individualCashRemains = ProfileHelper.isIndividualCashRemains(salesPoint);
                // The currency code comes from the EQUIVE_CURRENCY preference, with "RUB" passed
                // as the fallback argument. The raw cast turns the CurrencyInfoReference into the
                // DictionaryReference<CurrencyInfo> that calculateBalance takes.
                DictionaryReference<CurrencyInfo> currency = (DictionaryReference) new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
                if (individualCashRemains) {
                    // The same date is passed as both period bounds, so the balance is read for
                    // that single date, filtered to the given agent.
                    remainsAmount = BalanceHelper.calculateBalance(agency, date, date, ChartOfAccountsElementType.CASH_REMAINS_STASH, currency, Collections.singletonMap(DimensionType.AGENT, agent));
                } else {
                    // Same calculation, but filtered by workplace, so every agent who worked at
                    // that workplace contributes to one shared remains balance.
                    remainsAmount = BalanceHelper.calculateBalance(agency, date, date, ChartOfAccountsElementType.CASH_REMAINS_STASH, currency, Collections.singletonMap(DimensionType.CASH_REGISTER_WORKPLACE, cashRegisterWorkplace));
                }
                return remainsAmount;
            } catch (Throwable t) {
                log.error("failed calculate balance for cashRegisterWorkplace(Worklog)", t);
                throw new ServiceException("failed calculate balance for cashRegisterWorkplace(Worklog)", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Unlike the workplace balance, this method never returns null: a null cash gives an empty
     * Money with neither currency nor value set.
     */
    @Override
    public Money calculateBalanceCash(ServiceInvocationContext sic, EntityReference<Cash> cash, EntityReference<Organization> agency, Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-calculateBalanceCash");
        try {
            checkContext(sic);
            try {
                Money remainsAmount = new Money();
                if (cash != null) {
                    // The code string is kept so that it can label the Money as well as build the
                    // dictionary reference below.
                    String currency = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB");
                    DictionaryReference<CurrencyInfo> currencyDictRef = (DictionaryReference) new CurrencyInfoReference(currency);
                    remainsAmount.setCurrency(currency);
                    // Reads the CASH_STASH account on the cash dimension for the single date; the
                    // value is stored as returned, including null.
                    remainsAmount.setValue(BalanceHelper.calculateBalance(agency, date, date, ChartOfAccountsElementType.CASH_STASH, currencyDictRef, Collections.singletonMap(DimensionType.CASH, cash)));
                }
                return remainsAmount;
            } catch (Throwable t) {
                log.error("failed calculate balance for cash(Worklog)", t);
                throw new ServiceException("failed calculate balance for cash(Worklog)", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Finds the open agent worklog at the workplace of the given worklog. The query needs the same
     * workplace, AGENT among the types, and no end date. Returns null when there is no match;
     * otherwise returns the first hit as a pair of the worklog reference and its employee. A null
     * worklog fails on the first getter and comes back as a ServiceException.
     */
    @Override
    public MiscUtil.Pair<EntityReference<Worklog>, EntityReference<Person>> checkAgentWorklog(ServiceInvocationContext sic, Worklog worklog, Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-checkAgentWorklog");
        try {
            checkContext(sic);
            try {
                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.cashRegisterWorkplace.name(), worklog.getCashRegisterWorkplace()));
                query.getCriteria().getCriterions().add(SearchCriterion.contains(WorklogIndex.Property.types.name(), PersonType.AGENT));
                // An equality test against null is how an open worklog, one without an end date,
                // is selected.
                query.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.endDate.name(), null));
                List<WorklogIndex> worklogIndexes = EntityStorage.get().search(WorklogIndex.class, query).getData();
                if (worklogIndexes.isEmpty()) {
                    return null;
                }
                // Several open worklogs only cause a warning. No sort order is set, so which one
                // is returned depends on the storage's result order.
                if (worklogIndexes.size() > 1) {
                    log.warn(String.format("found multiple active worklogs for cash register workplace %s", worklog.getCashRegisterWorkplace()));
                }
                // The raw Pair constructor is used, so the generic types of the return value are
                // not checked here.
                return new MiscUtil.Pair(worklogIndexes.get(0).getSource(), worklogIndexes.get(0).getEmployee());
            } catch (Throwable t) {
                log.error("failed check agent worklog", t);
                throw new ServiceException("failed check agent worklog", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Same lookup as the agent check, but keyed on the cash register and the CASHIER_CLERK type.
     * It returns the first open match as a worklog/employee pair, or null when there is none.
     */
    @Override
    public MiscUtil.Pair<EntityReference<Worklog>, EntityReference<Person>> checkCashierClerkWorklog(ServiceInvocationContext sic, Worklog worklog, Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-checkCashierClerkWorklog");
        try {
            checkContext(sic);
            try {

                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.cashRegister.name(), worklog.getCashRegister()));
                query.getCriteria().getCriterions().add(SearchCriterion.contains(WorklogIndex.Property.types.name(), PersonType.CASHIER_CLERK));
                // A null end date selects only worklogs that have not been closed yet.
                query.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.endDate.name(), null));
                List<WorklogIndex> worklogIndexes = EntityStorage.get().search(WorklogIndex.class, query).getData();
                if (worklogIndexes.isEmpty()) {
                    return null;
                }
                if (worklogIndexes.size() > 1) {
                    log.warn(String.format("found multiple active worklogs for cash register %s", worklog.getCashRegister()));
                }
                return new MiscUtil.Pair(worklogIndexes.get(0).getSource(), worklogIndexes.get(0).getEmployee());

            } catch (Throwable t) {
                log.error("failed check cashier clerk worklog ", t);
                throw new ServiceException("failed check cashier clerk worklog", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Same lookup keyed on the cash and the CASHIER_ACCOUNTANT type. It returns the first open
     * match or null, and only warns when there are duplicates.
     */
    @Override
    public MiscUtil.Pair<EntityReference<Worklog>, EntityReference<Person>> checkCashierAccountantWorklog(ServiceInvocationContext sic, Worklog worklog, Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-checkCashierAccountantWorklog");
        try {
            checkContext(sic);
            try {
                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.cash.name(), worklog.getCash()));
                query.getCriteria().getCriterions().add(SearchCriterion.contains(WorklogIndex.Property.types.name(), PersonType.CASHIER_ACCOUNTANT));
                query.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.endDate.name(), null));
                List<WorklogIndex> worklogIndexes = EntityStorage.get().search(WorklogIndex.class, query).getData();
                if (worklogIndexes.isEmpty()) {
                    return null;
                }
                if (worklogIndexes.size() > 1) {
                    log.warn(String.format("found multiple active worklogs for cash %s", worklog.getCash()));
                }
                return new MiscUtil.Pair(worklogIndexes.get(0).getSource(), worklogIndexes.get(0).getEmployee());
            } catch (Throwable t) {
                log.error("failed check cashier accountant workplace worklog ", t);
                throw new ServiceException("failed check cashier accountant workplace worklog", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Finds any open worklog of the same employee, whatever its type, since no types criterion is
     * added. This detects a person who already has an unclosed shift.
     */
    @Override
    public MiscUtil.Pair<EntityReference<Worklog>, EntityReference<Person>> checkEmployeeWorklog(ServiceInvocationContext sic, Worklog worklog, Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-checkEmployeeWorklog");
        try {
            checkContext(sic);
            try {

                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.employee.name(), worklog.getEmployee()));
                query.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.endDate.name(), null));
                List<WorklogIndex> worklogIndexes = EntityStorage.get().search(WorklogIndex.class, query).getData();
                if (worklogIndexes.isEmpty()) {
                    return null;
                }
                if (worklogIndexes.size() > 1) {
                    log.warn(String.format("found multiple active worklogs for employee %s", worklog.getEmployee()));
                }
                return new MiscUtil.Pair(worklogIndexes.get(0).getSource(), worklogIndexes.get(0).getEmployee());

            } catch (Throwable t) {
                log.error("failed check employee worklog", t);
                throw new ServiceException("failed check employee worklog", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Returns the employee's most recently closed worklog that ended strictly before date. Results
     * are sorted by end date descending and the first is taken. For example, end times t1 < t2 <
     * date give the worklog ending at t2. Returns null when nothing matches.
     */
    private EntityReference<Worklog> getRecentEmployeeWorklog(EntityReference<Person> employee, Date date) throws ServiceException {
        try {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.employee.name(), employee));
            query.getCriteria().getCriterions().add(SearchCriterion.lt(WorklogIndex.Property.endDate.name(), date));
            // The descending order is what makes index 0 the latest predecessor; without it the
            // choice would follow storage order.
            query.getCriteria().getOrders().put(WorklogIndex.Property.endDate.name(), SortOrder.DESC);
            List<WorklogIndex> indexes = EntityStorage.get().search(WorklogIndex.class, query).getData();
            return indexes.size() > 0 ? indexes.get(0).getSource() : null;
        } catch (Throwable t) {
            log.error("failed get Recent Employee Worklog", t);
            throw new ServiceException("failed get Recent Employee Worklog", t);
        }
    }

    /**
     * Like getRecentEmployeeWorklog, but keyed on the workplace with no type filter. Any worklog
     * closed there before date can be chosen, whoever held it.
     */
    private EntityReference<Worklog> getRecentAgentWorklog(EntityReference<CashRegisterWorkplace> cashRegisterWorkplace, Date date) throws ServiceException {
        try {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.cashRegisterWorkplace.name(), cashRegisterWorkplace));
            query.getCriteria().getCriterions().add(SearchCriterion.lt(WorklogIndex.Property.endDate.name(), date));
            query.getCriteria().getOrders().put(WorklogIndex.Property.endDate.name(), SortOrder.DESC);
            List<WorklogIndex> indexes = EntityStorage.get().search(WorklogIndex.class, query).getData();
            return indexes.size() > 0 ? indexes.get(0).getSource() : null;
        } catch (Throwable t) {
            log.error("failed get recent agent worklog", t);
            throw new ServiceException("failed get recent agent worklog", t);
        }
    }

    /**
     * Hands over a worklog. The agent part posts the workplace remains and the cashier-accountant
     * part posts the cash. Each part runs only if the worklog has that type, so a worklog with
     * both types runs both. Everything happens in one logical unit of work, and the worklog is
     * saved after the transactions are posted. worklog and sic are dereferenced by the logging
     * that runs before any try block.
     */
    @Override
    public void handleWorklog(ServiceInvocationContext sic, Worklog worklog, Date date, BigDecimal cashRegistryWorkplaceFactualValue, BigDecimal cashRegistryWorkplaceCalculatedValue, BigDecimal cashFactualValue, BigDecimal cashCalculatedValue) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-handleWorklog");
        log.info(String.format("handle worklog of %s (%s) -> handle start -> user -> %s", worklog.getEmployee(), worklog.getUid(), sic.getUser()));
        log.info(String.format("handle worklog of %s (%s) -> worklog -> \n\n%s", worklog.getEmployee(), worklog.getUid(), DebugUtil.decorate(WorklogHelper.toString(worklog), null, "worklog", true)));
        log.info(String.format("handle worklog of %s (%s) -> date -> %s", worklog.getEmployee(), worklog.getUid(), DebugUtil.toString(date)));
        log.info(String.format("handle worklog of %s (%s) -> workplaceFactualValue -> %s", worklog.getEmployee(), worklog.getUid(), cashRegistryWorkplaceFactualValue));
        log.info(String.format("handle worklog of %s (%s) -> workplaceCalculatedValue -> %s", worklog.getEmployee(), worklog.getUid(), cashRegistryWorkplaceCalculatedValue));
        log.info(String.format("handle worklog of %s (%s) -> cashFactualValue -> %s", worklog.getEmployee(), worklog.getUid(), cashFactualValue));
        log.info(String.format("handle worklog of %s (%s) -> cashCalculatedValue -> %s", worklog.getEmployee(), worklog.getUid(), cashCalculatedValue));
        try {
            checkContext(sic);
            // The session is opened before the inner try, so the inner finally block always has a
            // session to cancel.
            LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
            try {
                log.info(String.format("handle worklog of %s (%s) -> checking type", worklog.getEmployee(), worklog.getUid()));
                // These are two independent ifs, not an else-if. The workplace values go only to
                // the agent handler and the cash values only to the cashier-accountant handler.
                if (worklog.getTypes().contains(PersonType.AGENT)) {
                    log.info(String.format("handle worklog of %s (%s) -> type -> %s", worklog.getEmployee(), worklog.getUid(), PersonType.AGENT.name()));
                    handleAgentWorklog(worklog, date, cashRegistryWorkplaceFactualValue, cashRegistryWorkplaceCalculatedValue);
                }
                if (worklog.getTypes().contains(PersonType.CASHIER_ACCOUNTANT)) {
                    log.info(String.format("handle worklog of %s (%s) -> type -> %s", worklog.getEmployee(), worklog.getUid(), PersonType.CASHIER_ACCOUNTANT.name()));
                    handleCashierAccountantWorklog(worklog, date, cashFactualValue, cashCalculatedValue);
                }
                log.info(String.format("handle worklog of %s (%s) -> before save", worklog.getEmployee(), worklog.getUid()));
                // The passed-in entity is wrapped in a new container and tagged with a data source
                // name before the save.
                EntityContainer<Worklog> worklogCtr = EntityContainer.create(worklog);
                worklogCtr.getVersionInfo().setDataSource("fx-handle-worklog");
                EntityStorage.get().save(worklogCtr, true);
                log.info(String.format("handle worklog of %s (%s) -> after save", worklog.getEmployee(), worklog.getUid()));

                // The unit of work is ended with true only after the handlers and the save
                // succeed. Any exception skips this call and goes straight to the cancel below.
                LogicalStorage.get().endUnitOfWork(ls, true);
                log.debug("worklog was successfully handled");
            } finally {
                // The cancel runs on every exit from the inner try, including right after a
                // successful end call.
                LogicalStorage.get().cancelUnitOfWork(ls);
            }
        } finally {
            // This is in the outer finally, so the end marker is logged even when checkContext or
            // the unit of work fails.
            log.info(String.format("handle worklog of %s (%s) -> handle end -> user -> %s", worklog.getEmployee(), worklog.getUid(), sic.getUser()));
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Posts the agent's remains handover. It finds the predecessor worklog (per employee for
     * individual remains, otherwise per workplace, ended before date). It then posts a
     * CASH_REMAINS_AGENT_STASH transaction for the negated counted amount. If the calculated and
     * counted amounts differ, it posts a CASH_REMAINS_CORRECTION_STASH transaction for the negated
     * difference. Any failure is wrapped in a ServiceException.
     */
    public void handleAgentWorklog(Worklog worklog, Date date, BigDecimal factualAmount, BigDecimal calculatedAmount) throws ServiceException {
        try {
            boolean individualCashRemains = ProfileHelper.isIndividualCashRemains(worklog.getSalesPoint());
            log.info(String.format("handle worklog of %s (%s) -> individualCashRemains -> %s", worklog.getEmployee(), worklog.getUid(), String.valueOf(individualCashRemains)));
            // The predecessor search is chosen by the same individual-remains flag as the balance
            // calculation, so the posting follows the dimension the balance is kept on.
            EntityContainer<Worklog> recentWorklogContainer = EntityStorage.get().resolve(individualCashRemains ? getRecentEmployeeWorklog(worklog.getEmployee(), date) : getRecentAgentWorklog(worklog.getCashRegisterWorkplace(), date));
            // With no predecessor the container may be null, and every predecessor-based dimension
            // below then becomes null or a fallback.
            Worklog recentWorklog = recentWorklogContainer != null ? recentWorklogContainer.getEntity() : null;
            log.info(String.format("handle worklog of %s (%s) -> recentWorklog -> \n\n%s", worklog.getEmployee(), worklog.getUid(), recentWorklog != null ? DebugUtil.decorate(WorklogHelper.toString(recentWorklog), null, "recentWorklog", true) : "not found"));

            log.info(String.format("handle worklog of %s (%s) -> creating transactions", worklog.getEmployee(), worklog.getUid()));
            // The amount is the negated counted value in the local currency; a count of 950 is
            // posted as -950. The credit side carries the new worklog's dimensions and the debit
            // side carries the predecessor's. When there is no predecessor and remains are not
            // individual, the debit workplace falls back to the current workplace.
            TransactionDataHolder transactionDataHolder = TransactionDataHolder.TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_REMAINS_AGENT_STASH, worklog.getAgency())
                    .date(date)
                    .amount(SystemHelper.getMoney(MiscUtil.negate(factualAmount), DictHelper.getLocalCurrency2()))
                    .description("Принятие остатка")
                    .creditDimensionData()
                    .paymentType(PaymentType.CASH)
                    .salesPoint(worklog.getSalesPoint())
                    .agent(worklog.getEmployee())
                    .cash(worklog.getCash())
                    .cashRegister(worklog.getCashRegister())
                    .cashRegisterWorkplace(worklog.getCashRegisterWorkplace())
                    .end()
                    .debitDimensionData()
                    .paymentType(PaymentType.CASH)
                    .salesPoint(recentWorklog != null ? recentWorklog.getSalesPoint() : null)
                    .agent(worklog.getEmployee())
                    .cash(recentWorklog != null ? recentWorklog.getCash() : null)
                    .cashRegister(recentWorklog != null ? recentWorklog.getCashRegister() : null)
                    .cashRegisterWorkplace(recentWorklog != null ? recentWorklog.getCashRegisterWorkplace() : !individualCashRemains ? worklog.getCashRegisterWorkplace() : null)
                    .end()
                    .build();
            // The map is both the route's input and its output: the route reads the holder and the
            // comparison result is read back from the same map.
            Map<String, Object> data = new HashMap<String, Object>();
            data.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), transactionDataHolder);
            // The route runs synchronously, so its output is already in data when the next line
            // reads it.
            IntegrationBusFacade.get().processRouteSync("finance:create-custom-transaction", data);
            // The cast and getTransactionsToCreate need the route to have stored a
            // TransactionsComparisonResult. If it is missing, the NullPointerException ends in the
            // catch below.
            log.info(String.format("handle worklog of %s (%s) -> transactions -> \n\n%s", worklog.getEmployee(), worklog.getUid(), DebugUtil.decorate(((TransactionsComparisonResult) data.get(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT.name())).getTransactionsToCreate().stream().map(item -> FinanceIbusHelper.toString(item, "")).collect(Collectors.toList()), null, "transactions", true)));
            // The difference is calculated minus counted. For example, calculated 1000 and counted
            // 950 give 50, which the correction below posts as -50; counted 1020 gives -20, posted
            // as +20.
            BigDecimal remainsDifference = MiscUtil.sum(calculatedAmount, MiscUtil.negate(factualAmount));
            log.info(String.format("handle worklog of %s (%s) -> remainsDifference -> %s", worklog.getEmployee(), worklog.getUid(), remainsDifference));
            // compareTo is used instead of equals so that a zero with a different scale, such as
            // 0.00, still counts as no difference and posts nothing.
            if (remainsDifference != null && remainsDifference.compareTo(BigDecimal.ZERO) != 0) {
                log.info(String.format("handle worklog of %s (%s) -> creating correction transactions", worklog.getEmployee(), worklog.getUid()));
                // Both sides of the correction use the predecessor's dimensions. Without a
                // predecessor, the agent falls back to the current employee for individual remains
                // and the workplace falls back to the current workplace otherwise.
                transactionDataHolder = TransactionDataHolder.TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_REMAINS_CORRECTION_STASH, worklog.getAgency())
                        .date(date)
                        .amount(SystemHelper.getMoney(MiscUtil.negate(remainsDifference), DictHelper.getLocalCurrency2()))
                        .description("Коррекция при принятии остатка")
                        .creditDimensionData()
                        .paymentType(PaymentType.CASH)
                        .salesPoint(recentWorklog != null ? recentWorklog.getSalesPoint() : null)
                        .agent(recentWorklog != null ? recentWorklog.getEmployee() : (individualCashRemains ? worklog.getEmployee() : null))
                        .cash(recentWorklog != null ? recentWorklog.getCash() : null)
                        .cashRegister(recentWorklog != null ? recentWorklog.getCashRegister() : null)
                        .cashRegisterWorkplace(recentWorklog != null ? recentWorklog.getCashRegisterWorkplace() : (!individualCashRemains ? worklog.getCashRegisterWorkplace() : null))
                        .end()
                        .debitDimensionData()
                        .paymentType(PaymentType.CASH)
                        .salesPoint(recentWorklog != null ? recentWorklog.getSalesPoint() : null)
                        .agent(recentWorklog != null ? recentWorklog.getEmployee() : (individualCashRemains ? worklog.getEmployee() : null))
                        .cash(recentWorklog != null ? recentWorklog.getCash() : null)
                        .cashRegister(recentWorklog != null ? recentWorklog.getCashRegister() : null)
                        .cashRegisterWorkplace(recentWorklog != null ? recentWorklog.getCashRegisterWorkplace() : (!individualCashRemains ? worklog.getCashRegisterWorkplace() : null))
                        .end()
                        .build();
                // A fresh map keeps the first route's comparison result from being read back as
                // the correction's result.
                data = new HashMap<String, Object>();
                data.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), transactionDataHolder);
                IntegrationBusFacade.get().processRouteSync("finance:create-custom-transaction", data);
                log.info(String.format("handle worklog of %s (%s) -> correcton transactions -> \n\n%s", worklog.getEmployee(), worklog.getUid(), DebugUtil.decorate(((TransactionsComparisonResult) data.get(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT.name())).getTransactionsToCreate().stream().map(item -> FinanceIbusHelper.toString(item, "")).collect(Collectors.toList()), null, "correcton transactions", true)));
            }
        } catch (Throwable t) {
            log.error("failed handle agent worklog", t);
            throw new ServiceException("failed handle agent worklog", t);
        }
    }

    /**
     * Posts the cash handover with the same two-step scheme as the agent handler. The predecessor
     * is looked up by cash, the main transaction is CASH_CASH_STASH and the correction is
     * CASH_CORRECTION_CASH_STASH. Unlike the agent handler, a missing predecessor leaves every
     * debit and correction dimension null, with no fallback to the current worklog.
     */
    public void handleCashierAccountantWorklog(Worklog worklog, Date date, BigDecimal factualAmount, BigDecimal calculatedAmount) throws ServiceException {
        try {
            // getRecentCashierAccountantWorklog has no catch of its own; a failure there reaches
            // the catch of this method and is wrapped with its message.
            EntityContainer<Worklog> recentWorklogContainer = EntityStorage.get().resolve(getRecentCashierAccountantWorklog(worklog.getCash(), date));
            Worklog recentWorklog = recentWorklogContainer != null ? recentWorklogContainer.getEntity() : null;
            log.info(String.format("handle worklog of %s (%s) -> recentWorklog -> \n\n%s", worklog.getEmployee(), worklog.getUid(), recentWorklog != null ? DebugUtil.decorate(WorklogHelper.toString(recentWorklog), null, "recentWorklog", true) : "not found"));

            log.info(String.format("handle worklog of %s (%s) -> creating transactions", worklog.getEmployee(), worklog.getUid()));
            // The credit side holds the new worklog's dimensions and the debit side the
            // predecessor's. The amount is the negated counted cash total in the local currency.
            TransactionDataHolder transactionDataHolder = TransactionDataHolder.TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_CASH_STASH, worklog.getAgency())
                    .date(date)
                    .amount(SystemHelper.getMoney(MiscUtil.negate(factualAmount), DictHelper.getLocalCurrency2()))
                    .description("Принятие кассы")
                    .creditDimensionData()
                    .paymentType(PaymentType.CASH)
                    .salesPoint(worklog.getSalesPoint())
                    .agent(worklog.getEmployee())
                    .cash(worklog.getCash())
                    .cashRegister(worklog.getCashRegister())
                    .cashRegisterWorkplace(worklog.getCashRegisterWorkplace())
                    .end()
                    .debitDimensionData()
                    .paymentType(PaymentType.CASH)
                    .salesPoint(recentWorklog != null ? recentWorklog.getSalesPoint() : null)
                    .agent(recentWorklog != null ? recentWorklog.getEmployee() : null)
                    .cash(recentWorklog != null ? recentWorklog.getCash() : null)
                    .cashRegister(recentWorklog != null ? recentWorklog.getCashRegister() : null)
                    .cashRegisterWorkplace(recentWorklog != null ? recentWorklog.getCashRegisterWorkplace() : null)
                    .end()
                    .build();
            Map<String, Object> data = new HashMap<String, Object>();
            data.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), transactionDataHolder);
            // As with the agent handover, the synchronous route fills data with the comparison
            // result that is logged next.
            IntegrationBusFacade.get().processRouteSync("finance:create-custom-transaction", data);
            log.info(String.format("handle worklog of %s (%s) -> transactions -> \n\n%s", worklog.getEmployee(), worklog.getUid(), DebugUtil.decorate(((TransactionsComparisonResult) data.get(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT.name())).getTransactionsToCreate().stream().map(item -> FinanceIbusHelper.toString(item, "")).collect(Collectors.toList()), null, "transactions", true)));
            // Calculated minus counted, as in the agent handler. For example, calculated 500 and
            // counted 500 give 0, so no correction is posted.
            BigDecimal remainsDifference = MiscUtil.sum(calculatedAmount, MiscUtil.negate(factualAmount));
            log.info(String.format("handle worklog of %s (%s) -> remainsDifference -> %s", worklog.getEmployee(), worklog.getUid(), remainsDifference));
            if (remainsDifference != null && remainsDifference.compareTo(BigDecimal.ZERO) != 0) {
                log.info(String.format("handle worklog of %s (%s) -> creating correction transactions", worklog.getEmployee(), worklog.getUid()));
                // Both sides of the correction carry the predecessor's dimensions, so with no
                // predecessor the correction has only the agency, payment type and amount.
                transactionDataHolder = TransactionDataHolder.TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_CORRECTION_CASH_STASH, worklog.getAgency())
                        .date(date)
                        .amount(SystemHelper.getMoney(MiscUtil.negate(remainsDifference), DictHelper.getLocalCurrency2()))
                        .description("Коррекция при принятии кассы")
                        .creditDimensionData()
                        .paymentType(PaymentType.CASH)
                        .salesPoint(recentWorklog != null ? recentWorklog.getSalesPoint() : null)
                        .agent(recentWorklog != null ? recentWorklog.getEmployee() : null)
                        .cash(recentWorklog != null ? recentWorklog.getCash() : null)
                        .cashRegister(recentWorklog != null ? recentWorklog.getCashRegister() : null)
                        .cashRegisterWorkplace(recentWorklog != null ? recentWorklog.getCashRegisterWorkplace() : null)
                        .end()
                        .debitDimensionData()
                        .paymentType(PaymentType.CASH)
                        .salesPoint(recentWorklog != null ? recentWorklog.getSalesPoint() : null)
                        .agent(recentWorklog != null ? recentWorklog.getEmployee() : null)
                        .cash(recentWorklog != null ? recentWorklog.getCash() : null)
                        .cashRegister(recentWorklog != null ? recentWorklog.getCashRegister() : null)
                        .cashRegisterWorkplace(recentWorklog != null ? recentWorklog.getCashRegisterWorkplace() : null)
                        .end()
                        .build();
                // A new map again keeps the result of the main transaction apart from the
                // correction's result.
                data = new HashMap<String, Object>();
                data.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), transactionDataHolder);
                IntegrationBusFacade.get().processRouteSync("finance:create-custom-transaction", data);
                log.info(String.format("handle worklog of %s (%s) -> correcton transactions -> \n\n%s", worklog.getEmployee(), worklog.getUid(), DebugUtil.decorate(((TransactionsComparisonResult) data.get(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT.name())).getTransactionsToCreate().stream().map(item -> FinanceIbusHelper.toString(item, "")).collect(Collectors.toList()), null, "correcton transactions", true)));
            }
        } catch (Throwable t) {
            log.error("failed handle cashier accountant worklog", t);
            throw new ServiceException("failed handle cashier accountant worklog", t);
        }
    }

    /**
     * Finds the latest worklog on the given cash that ended strictly before date, with no type
     * filter, using the same descending end-date sort as the other predecessor lookups. Returns
     * null when none is found. Exceptions are left to the caller to wrap.
     */
    private EntityReference<Worklog> getRecentCashierAccountantWorklog(EntityReference<Cash> cash, Date date) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.cash.name(), cash));
        query.getCriteria().getCriterions().add(SearchCriterion.lt(WorklogIndex.Property.endDate.name(), date));
        query.getCriteria().getOrders().put(WorklogIndex.Property.endDate.name(), SortOrder.DESC);
        List<WorklogIndex> indexes = EntityStorage.get().search(WorklogIndex.class, query).getData();
        return indexes.size() > 0 ? indexes.get(0).getSource() : null;
    }

    /**
     * Builds the choices for the worklog dialog. It copies the person's types, lists the agencies
     * the person is employed by at date, and for each agency records its sales points and the
     * cashes it owns. For every distinct sales point it then records its cashes, cash registers
     * and workplaces. The result's lists and maps are filled through their getters and never set
     * back, so the data reaches the caller only through the collections those getters return.
     */
    @Override
    public WorklogServiceResult loadDataForDialog(ServiceInvocationContext sic, AgentData agentData, Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-loadDataForDialog");
        try {
            checkContext(sic);
            try {
                WorklogServiceResult result = new WorklogServiceResult();
                List<PersonType> listPersonType = result.getListPersonType();
                EntityReference<Person> personRef = agentData.getAgent();
                // A person reference that does not resolve gives a null container. The next line
                // then throws, and the error comes back as a ServiceException.
                EntityContainer<Person> personCtr = EntityStorage.get().resolve(personRef);
                listPersonType.addAll(new ArrayList<PersonType>(personCtr.getEntity().getTypes()));
                List<EntityReference<Organization>> listAgency = result.getListAgency();
                listAgency.addAll(getAgencyFromPerson(personCtr, date));
                // The set merges sales points reached through several agencies, so the
                // per-sales-point searches below run once per sales point.
                Set<EntityReference<SalesPoint>> allSalesPoint = new HashSet<>();
                for (EntityReference<Organization> agencyRef : listAgency) {
                    loadSalesPoint(agencyRef, personCtr, allSalesPoint, result, date);
                    loadCashFromAgency(agencyRef, result);
                }
                for (EntityReference<SalesPoint> salesPoint : allSalesPoint) {
                    loadCashFromSalesPoint(salesPoint, result);
                    loadCashRegisterFromSalesPoint(salesPoint, result);
                    loadCashRegisterWorkplaceFromSalesPoint(salesPoint, result);
                }
                return result;
            } catch (Throwable t) {
                log.error("failed load worklog data for dialog", t);
                throw new ServiceException("failed load worklog data for dialog", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Maps the sales point to the references of all workplaces indexed under it. An OR over a
     * one-element list matches the same rows as the single criterion. An empty list is still
     * stored, and an earlier entry for the same key is replaced.
     */
    private void loadCashRegisterWorkplaceFromSalesPoint(EntityReference<SalesPoint> salesPoint, WorklogServiceResult result) {
        List<EntityReference<CashRegisterWorkplace>> cashRegisterWorkplaceReferences = new ArrayList<>();
        SearchQuery searchQuery = new SearchQuery();
        List<SearchCriterion> criterions = new ArrayList<>();
        criterions.add(SearchCriterion.eq(CashRegisterWorkplaceIndex.Property.salesPoint.name(), salesPoint));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
        List<CashRegisterWorkplaceIndex> cashRegisterWorkplaceIndexes = EntityStorage.get().search(CashRegisterWorkplaceIndex.class, searchQuery).getData();
        for (CashRegisterWorkplaceIndex cashRegisterWorkplaceIndex : cashRegisterWorkplaceIndexes) {
            cashRegisterWorkplaceReferences.add(cashRegisterWorkplaceIndex.getSource());
        }
        result.getMapSalesPointToCashRegisterWorkplace().put(salesPoint, cashRegisterWorkplaceReferences);
    }

    /**
     * Maps the sales point to all cash registers indexed under it, storing an empty list when
     * there are none.
     */
    private void loadCashRegisterFromSalesPoint(EntityReference<SalesPoint> salesPoint, WorklogServiceResult result) {
        List<EntityReference<CashRegister>> cashRegisterReferences = new ArrayList<>();
        SearchQuery searchQuery = new SearchQuery();
        List<SearchCriterion> criterions = new ArrayList<>();
        criterions.add(SearchCriterion.eq(CashRegisterIndex.Property.salesPoint.name(), salesPoint));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
        List<CashRegisterIndex> cashRegisterIndexes = EntityStorage.get().search(CashRegisterIndex.class, searchQuery).getData();
        for (CashRegisterIndex cashRegisterIndex : cashRegisterIndexes) {
            cashRegisterReferences.add(cashRegisterIndex.getSource());
        }
        result.getMapSalesPointToCashRegister().put(salesPoint, cashRegisterReferences);
    }

    /**
     * Cashes are found by owner, so this lists the cashes owned by the sales point itself.
     */
    private void loadCashFromSalesPoint(EntityReference<SalesPoint> salesPoint, WorklogServiceResult result) {
        List<EntityReference<Cash>> cashReferences = new ArrayList<>();
        SearchQuery searchQuery = new SearchQuery();
        List<SearchCriterion> criterions = new ArrayList<>();
        criterions.add(SearchCriterion.eq(CashIndex.Property.owner.name(), salesPoint));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
        List<CashIndex> cashIndexes = EntityStorage.get().search(CashIndex.class, searchQuery).getData();
        for (CashIndex cashIndex : cashIndexes) {
            cashReferences.add(cashIndex.getSource());
        }
        result.getMapSalesPointToCash().put(salesPoint, cashReferences);
    }

    /**
     * Uses the same owner criterion as the sales-point version, but for the cashes owned directly
     * by the agency.
     */
    private void loadCashFromAgency(EntityReference<Organization> agencyRef, WorklogServiceResult result) {
        List<EntityReference<Cash>> cashReferences = new ArrayList<>();
        SearchQuery searchQuery = new SearchQuery();
        List<SearchCriterion> criterions = new ArrayList<>();
        criterions.add(SearchCriterion.eq(CashIndex.Property.owner.name(), agencyRef));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
        List<CashIndex> cashIndexes = EntityStorage.get().search(CashIndex.class, searchQuery).getData();
        for (CashIndex cashIndex : cashIndexes) {
            cashReferences.add(cashIndex.getSource());
        }
        result.getMapAgencyToCash().put(agencyRef, cashReferences);
    }

    /**
     * Picks the sales points for one agency. It starts from the person's assigned places of sale
     * that point to a SalesPoint and are open at date, without duplicates. If there are none, it
     * falls back to every sales point of the agency; otherwise it keeps only those that belong to
     * the agency. For example, assignments A and B with agency points B and C give [B], and no
     * assignments give [B, C].
     */
    private void loadSalesPoint(EntityReference<Organization> agencyRef, EntityContainer<Person> personCtr, Set<EntityReference<SalesPoint>> salesPointsDest, WorklogServiceResult result, Date date) {
        List<EntityReference<SalesPoint>> salesPoints = new ArrayList<>();
        for (PlaceOfSales placeOfSale : personCtr.getEntity().getSalesPoints()) {
            // The type check drops places of sale whose reference points to some other entity
            // class, and isBetween limits them to assignments in force at date.
            if (placeOfSale.getSalesPoint() != null && SalesPoint.class.equals(placeOfSale.getSalesPoint().getType()) && MiscUtil.isBetween(placeOfSale.getOpened(), placeOfSale.getClosed(), date)) {
                EntityReference<SalesPoint> salesPointReference = placeOfSale.getSalesPoint();
                if (!salesPoints.contains(salesPointReference)) {
                    salesPoints.add(salesPointReference);
                }
            }
        }
        // An empty assignment list means no restriction, so every sales point of the agency is
        // offered.
        if (salesPoints.size() == 0) {
            salesPoints.addAll(getOrganizationSalesPoints(agencyRef));
        } else {
            // The intersection can leave an empty list when all of the person's assignments belong
            // to other agencies; in that case there is no fallback.
            salesPoints.retainAll(getOrganizationSalesPoints(agencyRef));
        }
        // The agency's list goes both into the union set for the later per-sales-point loads and
        // into the per-agency map of the result.
        salesPointsDest.addAll(salesPoints);
        result.getMapAgencyToSalesPoint().put(agencyRef, salesPoints);
    }

    /**
     * Returns references to every sales point indexed under the agency, in storage order. The list
     * is empty when there are none.
     */
    private Collection<EntityReference<SalesPoint>> getOrganizationSalesPoints(EntityReference<Organization> agency) {
        List<EntityReference<SalesPoint>> salesPointReferences = new ArrayList<>();
        SearchQuery searchQuery = new SearchQuery();
        List<SearchCriterion> criterions = new ArrayList<>();
        criterions.add(SearchCriterion.eq(SalesPointIndex.Property.agency.name(), agency));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
        List<SalesPointIndex> salesPointIndexes = EntityStorage.get().search(SalesPointIndex.class, searchQuery).getData();
        for (SalesPointIndex salesPointIndex : salesPointIndexes) {
            salesPointReferences.add(salesPointIndex.getSource());
        }
        return salesPointReferences;
    }

    /**
     * Returns the agencies the person is employed by. It skips null employments and those without
     * an organization. A null date accepts any employment; otherwise the employment must be open
     * at date. Only resolved organizations whose types include AGENCY are kept. Two matching
     * employments at one agency give two entries.
     */
    private Collection<EntityReference<Organization>> getAgencyFromPerson(EntityContainer<Person> personCtr, Date date) {
        List<EntityReference<Organization>> result = new ArrayList<>();
        List<PersonEmployment> list = personCtr.getEntity().getEmployments().stream().
                filter(Objects::nonNull).
                filter(personEmployment -> Objects.nonNull(personEmployment.getOrganization()) &&
                        (Objects.isNull(date) || MiscUtil.isBetween(personEmployment.getOpened(), personEmployment.getClosed(), date))).
                collect(Collectors.toList());
        for (PersonEmployment employment : list) {
            EntityContainer<Organization> orgCtr = EntityStorage.get().resolve(employment.getOrganization());
            if (orgCtr != null && orgCtr.getEntity().getTypes().contains(OrganizationType.AGENCY)) {
                result.add(orgCtr.toReference());
            }
        }
        return result;
    }

    /**
     * Closes a worklog by setting its end date and forced-end flag, tagging the data source and
     * saving. After the save, the open-worklog checks that look for a null end date no longer
     * match it, and the predecessor lookups can pick it once the end date lies before their date.
     */
    @Override
    public void closeWorklog(ServiceInvocationContext sic, EntityReference<Worklog> refWorklog, Date closeDate, boolean forcedEnd) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-closeWorklog");
        try {
            checkContext(sic);
            try {
                EntityContainer<Worklog> worklogCtr = EntityStorage.get().resolve(refWorklog);
                // This exception is thrown inside the try, so the catch below logs it and wraps it
                // a second time, with the original kept as the cause.
                if (worklogCtr == null) {
                    throw new ServiceException(String.format("EntityContainer<Worklog> is null: %s", refWorklog));
                }
                worklogCtr.getEntity().setEndDate(closeDate);
                worklogCtr.getEntity().setForcedEnd(forcedEnd);
                worklogCtr.getVersionInfo().setDataSource("fx-close-worklog");
                EntityStorage.get().save(worklogCtr, true);
            } catch (Throwable t) {
                log.error("failed close worklog ", t);
                throw new ServiceException("failed close worklog ", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Finds the worklog in force now for the logged-in user. The person is matched by login name
     * equal to sic.getUser(), taking the first hit. A worklog matches if it started at or before
     * the current server time (or has no start) and ends at or after it (or has no end). Returns
     * null when there is no person or no worklog.
     */
    @Override
    public EntityReference<Worklog> getCurrentWorklog(ServiceInvocationContext sic) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-getCurrentWorklog");
        try {
            checkContext(sic);
            try {
                // The current server time is taken once, so both date conditions test the same
                // instant.
                Date date = new Date();
                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.loginName.name(), sic.getUser()));
                query.getPreferredProperties().add(PersonIndex.Property.loginName.name());
                List<PersonIndex> list = EntityStorage.get().search(PersonIndex.class, query).getData();
                EntityReference<Person> employee = null;
                if (!list.isEmpty()) {
                    employee = list.get(0).getSource();
                }
                if (employee == null) {
                    return null;
                }
                SearchQuery searchQuery = new SearchQuery();
                searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(WorklogIndex.Property.employee.name(), employee));
                // A null bound counts as open-ended. For example, a worklog with no end date
                // matches whenever its start is not after now.
                searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(
                        SearchCriterion.le(WorklogIndex.Property.startDate.name(), date),
                        SearchCriterion.eq(WorklogIndex.Property.startDate.name(), null)));
                searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(
                        SearchCriterion.ge(WorklogIndex.Property.endDate.name(), date),
                        SearchCriterion.eq(WorklogIndex.Property.endDate.name(), null)));
                List<WorklogIndex> worklogIndexes = EntityStorage.get().search(WorklogIndex.class, searchQuery).getData();
                // No sort order is set, so with several overlapping worklogs the one returned
                // follows the storage's result order.
                return worklogIndexes.size() > 0 ? worklogIndexes.get(0).getSource() : null;
            } catch (Throwable t) {
                log.error("failed to get worklog for current login ", t);
                throw new ServiceException("failed to get worklog for current login ", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Delegates to WorklogHelper after the context check. There is no local catch, so whatever the
     * helper throws reaches the caller as it is.
     */
    @Override
    public EntityReference<Worklog> getWorklog(ServiceInvocationContext sic, EntityReference<Person> employee, PersonType type, Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-getWorklog");
        try {
            checkContext(sic);
            return WorklogHelper.getWorklog(employee, type, date);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Returns the helper's agent worklog for the workplace at date, with the same thread naming
     * and context check as the other entry points.
     */
    @Override
    public EntityReference<Worklog> getAgentWorklog(ServiceInvocationContext sic,
                                                   EntityReference<CashRegisterWorkplace> cashRegisterWorkplace,
                                                   Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-getAgentWorklog");
        try {
            checkContext(sic);
            return WorklogHelper.getAgentWorklog(cashRegisterWorkplace, date);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Returns the helper's cashier-clerk worklog for the cash register at date.
     */
    @Override
    public EntityReference<Worklog> getCashierClerkWorklog(ServiceInvocationContext sic,
                                                           EntityReference<CashRegister> cashRegister,
                                                           Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-getCashierClerkWorklog");
        try {
            checkContext(sic);
            return WorklogHelper.getCashierClerkWorklog(cashRegister, date);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Returns the helper's cashier-accountant worklog for the cash at date.
     */
    @Override
    public EntityReference<Worklog> getCashierAccountantWorklog(ServiceInvocationContext sic,
                                                                EntityReference<Cash> cash,
                                                                Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-getCashierAccountantWorklog");
        try {
            checkContext(sic);
            return WorklogHelper.getCashierAccountantWorklog(cash, date);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Calls this class's public getWorklog, so checkContext runs twice and the thread name is set
     * and restored in a nested pair. The reference found is then resolved into a container.
     */
    @Override
    public EntityContainer<Worklog> loadWorklog(ServiceInvocationContext sic, EntityReference<Person> employee, PersonType type, Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-loadWorklog");
        try {
            checkContext(sic);
            return EntityStorage.get().resolve(getWorklog(sic, employee, type, date));
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Resolves the reference from getAgentWorklog, which repeats the context check and thread
     * renaming inside this call.
     */
    @Override
    public EntityContainer<Worklog> loadAgentWorklog(ServiceInvocationContext sic,
                                                     EntityReference<CashRegisterWorkplace> cashRegisterWorkplace,
                                                     Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-loadAgentWorklog");
        try {
            checkContext(sic);
            return EntityStorage.get().resolve(getAgentWorklog(sic, cashRegisterWorkplace, date));
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Resolves the reference from getCashierClerkWorklog into a container, with nested context
     * checks as above.
     */
    @Override
    public EntityContainer<Worklog> loadCashierClerkWorklog(ServiceInvocationContext sic,
                                                            EntityReference<CashRegister> cashRegister,
                                                            Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-loadCashierClerkWorklog");
        try {
            checkContext(sic);
            return EntityStorage.get().resolve(getCashierClerkWorklog(sic, cashRegister, date));
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Resolves the reference from getCashierAccountantWorklog into a container, with nested
     * context checks as above.
     */
    @Override
    public EntityContainer<Worklog> loadCashierAccountantWorklog(ServiceInvocationContext sic,
                                                                 EntityReference<Cash> cash,
                                                                 Date date) throws ServiceException {
        DebugUtil.setThreadName("FxWorklogServiceImpl-loadCashierAccountantWorklog");
        try {
            checkContext(sic);
            return EntityStorage.get().resolve(getCashierAccountantWorklog(sic, cash, date));
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

}
