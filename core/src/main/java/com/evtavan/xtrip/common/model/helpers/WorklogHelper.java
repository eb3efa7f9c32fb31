package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.system.Worklog;
import com.evtavan.xtrip.common.model.system.WorklogIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DebugUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Work shifts of the employees.
 */
public final class WorklogHelper {

    private WorklogHelper() {
    }

    /**
     * The shift of the employee going on at the date (the latest begun, when several are); null
     * when there is none.
     */
    public static EntityReference<Worklog> getWorklog(EntityReference<Person> employee, Date date) {
        if (employee == null) {
            return null;
        }
        // The role of the shift is not restricted, so a shift in any role can be returned.
        return find(date, SearchCriterion.eq(WorklogIndex.Property.employee.name(), employee));
    }

    /**
     * The shift of the employee in the role given going on at the date (in any role without one);
     * null when there is none.
     */
    public static EntityReference<Worklog> getWorklog(EntityReference<Person> employee, PersonType type, Date date) {
        if (employee == null) {
            return null;
        }
        SearchCriterion byEmployee = SearchCriterion.eq(WorklogIndex.Property.employee.name(), employee);
        // The role criterion is added only when a role is given; a null role searches every role.
        return type == null ? find(date, byEmployee) : find(date, byEmployee, SearchCriterion.eq(WorklogIndex.Property.type.name(), type));
    }

    /**
     * The agent's shift at the cash register workplace going on at the date; null when there is none.
     */
    public static EntityReference<Worklog> getAgentWorklog(EntityReference<CashRegisterWorkplace> workplace, Date date) {
        if (workplace == null) {
            return null;
        }
        return find(date, SearchCriterion.eq(WorklogIndex.Property.cashRegisterWorkplace.name(), workplace),
                SearchCriterion.eq(WorklogIndex.Property.type.name(), PersonType.AGENT));
    }

    /**
     * The cashier clerk's shift at the cash register going on at the date; null when there is none.
     */
    public static EntityReference<Worklog> getCashierClerkWorklog(EntityReference<CashRegister> cashRegister, Date date) {
        if (cashRegister == null) {
            return null;
        }
        return find(date, SearchCriterion.eq(WorklogIndex.Property.cashRegister.name(), cashRegister),
                SearchCriterion.eq(WorklogIndex.Property.type.name(), PersonType.CASHIER_CLERK));
    }

    /**
     * The cashier accountant's shift at the cash going on at the date; null when there is none.
     */
    public static EntityReference<Worklog> getCashierAccountantWorklog(EntityReference<Cash> cash, Date date) {
        if (cash == null) {
            return null;
        }
        return find(date, SearchCriterion.eq(WorklogIndex.Property.cash.name(), cash),
                SearchCriterion.eq(WorklogIndex.Property.type.name(), PersonType.CASHIER_ACCOUNTANT));
    }

    /**
     * The shift as text for the log: its employee, role, place and period, one a line.
     */
    public static String toString(Worklog worklog) {
        // Null gives null, not the text "null", so callers appending it should expect that.
        if (worklog == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        result.append("uid: ").append(worklog.getUid()).append('\n');
        result.append("employee: ").append(worklog.getEmployee()).append('\n');
        result.append("type: ").append(worklog.getType()).append('\n');
        result.append("agency: ").append(worklog.getAgency()).append('\n');
        result.append("sales point: ").append(worklog.getSalesPoint()).append('\n');
        result.append("cash register workplace: ").append(worklog.getCashRegisterWorkplace()).append('\n');
        result.append("cash register: ").append(worklog.getCashRegister()).append('\n');
        result.append("cash: ").append(worklog.getCash()).append('\n');
        result.append("start: ").append(DebugUtil.toString(worklog.getStartDate())).append('\n');
        result.append("end: ").append(DebugUtil.toString(worklog.getEndDate())).append('\n');
        result.append("forced end: ").append(worklog.isForcedEnd());
        return result.toString();
    }

    /**
     * The shift matching the criterions going on at the date (the latest begun, when several are);
     * null when there is none or no date is given.
     */
    private static EntityReference<Worklog> find(Date date, SearchCriterion... criterions) {
        // Without a date the search is not run at all, rather than matching shifts at any time.
        if (date == null) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        List<SearchCriterion> list = query.getCriteria().getCriterions();
        list.addAll(Arrays.asList(criterions));
        // The start is inclusive. A shift with an empty end date counts as still going on, and an
        // end equal to the date still matches.
        list.add(SearchCriterion.le(WorklogIndex.Property.startDate.name(), date));
        list.add(SearchCriterion.or(SearchCriterion.isEmpty(WorklogIndex.Property.endDate.name()),
                SearchCriterion.ge(WorklogIndex.Property.endDate.name(), date)));
        try {
            // Overlapping shifts resolve to the latest start: shifts begun at 09:00 and 13:00,
            // both open at 14:00, give the 13:00 one. A null start sorts lowest, and on equal
            // starts max keeps the first in result order.
            return EntityStorage.get().search(WorklogIndex.class, query).getData().stream()
                    .max(Comparator.comparing(WorklogIndex::getStartDate, Comparator.nullsFirst(Comparator.naturalOrder())))
                    .map(WorklogIndex::getSource).orElse(null);
        } catch (StorageException e) {
            // Storage failures surface as IllegalStateException, not as a null "no shift" result.
            throw new IllegalStateException(e);
        }
    }
}
