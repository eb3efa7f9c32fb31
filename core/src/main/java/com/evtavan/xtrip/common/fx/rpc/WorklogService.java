/*
 * Remote contract for employee work logs as of a given date: balances, checks, handling, opening
 * data for a dialog, closing and lookup. Each role is reached through its own resource: agents
 * through a cash register workplace, cashier clerks through a cash register, and cashier
 * accountants through a cash. These are the same resources whose balances the first two methods
 * compute. Lookups come in pairs: get* returns only a reference, while load* returns an
 * EntityContainer with the entity.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.fx.model.AgentData;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.Worklog;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The work logs of agents, cashiers and accountants for the desktop client.
 */
public interface WorklogService {

    /**
     * The workplace balance comes back as a plain BigDecimal, while the cash balance below comes
     * back as Money.
     */
    BigDecimal calculateBalanceCashRegisterWorkplace(ServiceInvocationContext sic, EntityReference<SalesPoint> salesPoint, EntityReference<CashRegisterWorkplace> cashRegisterWorkplace, EntityReference<Person> agent, EntityReference<Organization> agency, Date date) throws ServiceException;

    Money calculateBalanceCash(ServiceInvocationContext sic, EntityReference<Cash> cash, EntityReference<Organization> agency, Date date) throws ServiceException;

    /**
     * Each check* method returns a MiscUtil.Pair of a worklog reference and a person reference;
     * the four differ only by the role they check.
     */
    MiscUtil.Pair<EntityReference<Worklog>, EntityReference<Person>> checkAgentWorklog(ServiceInvocationContext sic, Worklog worklog, Date date) throws ServiceException;

    MiscUtil.Pair<EntityReference<Worklog>, EntityReference<Person>> checkCashierClerkWorklog(ServiceInvocationContext sic, Worklog worklog, Date date) throws ServiceException;

    MiscUtil.Pair<EntityReference<Worklog>, EntityReference<Person>> checkCashierAccountantWorklog(ServiceInvocationContext sic, Worklog worklog, Date date) throws ServiceException;

    MiscUtil.Pair<EntityReference<Worklog>, EntityReference<Person>> checkEmployeeWorklog(ServiceInvocationContext sic, Worklog worklog, Date date) throws ServiceException;

    /**
     * Takes two factual and calculated pairs, one named for the cash register workplace and one
     * for the cash, the two resources whose balances the methods above compute.
     */
    void handleWorklog(ServiceInvocationContext sic, Worklog worklog, Date date, BigDecimal cashRegistryWorkplaceFactualValue, BigDecimal cashRegistryWorkplaceCalculatedValue, BigDecimal cashFactualValue, BigDecimal cashCalculatedValue) throws ServiceException;

    /**
     * Unlike most methods here, this one and handleCashierAccountantWorklog take no
     * ServiceInvocationContext.
     */
    void handleAgentWorklog(Worklog worklog, Date date, BigDecimal factualAmount, BigDecimal calculatedAmount) throws ServiceException;

    void handleCashierAccountantWorklog(Worklog worklog, Date date, BigDecimal factualAmount, BigDecimal calculatedAmount) throws ServiceException;

    /**
     * Returns the lists and maps of WorklogServiceResult for the agent and date given.
     */
    WorklogServiceResult loadDataForDialog(ServiceInvocationContext sic, AgentData agentData, Date date) throws ServiceException;

    /**
     * The forcedEnd flag is passed through as given; this interface does not say how it changes
     * the close.
     */
    void closeWorklog(ServiceInvocationContext sic, EntityReference<Worklog> refWorklog, Date closeDate, boolean forcedEnd) throws ServiceException;

    EntityReference<Worklog> getCurrentWorklog(ServiceInvocationContext sic) throws ServiceException;

    /**
     * This method finds a worklog by employee and PersonType, while the three role-specific
     * variants below find it by workplace, cash register or cash.
     */
    EntityReference<Worklog> getWorklog(ServiceInvocationContext sic, EntityReference<Person> employee, PersonType type, Date date) throws ServiceException;

    EntityReference<Worklog> getAgentWorklog(ServiceInvocationContext sic, EntityReference<CashRegisterWorkplace> cashRegisterWorkplace, Date date) throws ServiceException;

    EntityReference<Worklog> getCashierClerkWorklog(ServiceInvocationContext sic, EntityReference<CashRegister> cashRegister, Date date) throws ServiceException;

    EntityReference<Worklog> getCashierAccountantWorklog(ServiceInvocationContext sic, EntityReference<Cash> cash, Date date) throws ServiceException;

    /**
     * Same lookup keys as getWorklog, but returns the entity in a container rather than only its
     * reference.
     */
    EntityContainer<Worklog> loadWorklog(ServiceInvocationContext sic, EntityReference<Person> employee, PersonType type, Date date) throws ServiceException;

    EntityContainer<Worklog> loadAgentWorklog(ServiceInvocationContext sic, EntityReference<CashRegisterWorkplace> cashRegisterWorkplace, Date date) throws ServiceException;

    EntityContainer<Worklog> loadCashierClerkWorklog(ServiceInvocationContext sic, EntityReference<CashRegister> cashRegister, Date date) throws ServiceException;

    EntityContainer<Worklog> loadCashierAccountantWorklog(ServiceInvocationContext sic, EntityReference<Cash> cash, Date date) throws ServiceException;
}
