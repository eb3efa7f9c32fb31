/*
 * Carries the filters, paging and sorting of a finance load as a serializable value, used as the
 * input to the FinanceService loads. Scalar fields have setters and start as null, zero or false.
 * The dimensions map and the credit limit and sorting lists are final, start empty and are
 * returned as the live collections, so callers add entries rather than replace them.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.CreditLimitInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the finance of a person, an organization or an account is asked for: the agency, agent,
 * client or account, the period of the transactions and of the balance, the currency, dimensions
 * and credit limits, the sorting and page, and whether historical transactions are shown.
 */
public class FinanceServiceProperties implements Serializable {

    /**
     * Fixed so serialized instances stay readable; changing it breaks deserialization of forms
     * serialized earlier.
     */
    private static final long serialVersionUID = 995239828270279285L;

    private EntityReference<Organization> agencyRef;
    private EntityReference<Person> agentRef;
    private EntityReference<Organization> clientRef;
    private EntityReference<ChartOfAccountsElement> accountsElementEntityReference;
    private EntityReference<Organization> creditorForSearch;
    /**
     * Two date ranges are kept apart, start and end date and a separate calculation start and end;
     * none of the setters checks that a start precedes its end.
     */
    private Date startDate;
    private Date endDate;
    private Date calculationDateStart;
    private Date calculationDateEnd;
    /**
     * Currency is a plain string, not a dictionary reference as in FinanceService's agent balance
     * call.
     */
    private String currency;
    /**
     * LinkedHashMap keeps dimensions in the order they were put, and putting the same dimension
     * again replaces its value rather than adding a second entry.
     */
    private final Map<FinanceHelper.Dimension, String> dimensions = new LinkedHashMap<>();
    private final List<CreditLimitInfo> creditLimitInfo = new ArrayList<>();
    /**
     * Each sort entry pairs a string with a SortOrder; the list keeps entries in the order they
     * were added.
     */
    private final List<MiscUtil.Pair<String, SortOrder>> sorting = new ArrayList<>();
    /**
     * Offset and limit start at 0 and are not range-checked here; for example, a negative offset
     * is stored as given.
     */
    private int offset;
    private int limit;
    /**
     * False by default, so historical transactions are not asked for unless this is set.
     */
    private boolean showHistoricalTransactions;

    public EntityReference<Organization> getAgencyRef() {
        return agencyRef;
    }

    public void setAgencyRef(EntityReference<Organization> value) {
        agencyRef = value;
    }

    public EntityReference<Person> getAgentRef() {
        return agentRef;
    }

    public void setAgentRef(EntityReference<Person> value) {
        agentRef = value;
    }

    public EntityReference<Organization> getClientRef() {
        return clientRef;
    }

    public void setClientRef(EntityReference<Organization> value) {
        clientRef = value;
    }

    public EntityReference<ChartOfAccountsElement> getAccountsElementEntityReference() {
        return accountsElementEntityReference;
    }

    public void setAccountsElementEntityReference(EntityReference<ChartOfAccountsElement> value) {
        accountsElementEntityReference = value;
    }

    public EntityReference<Organization> getCreditorForSearch() {
        return creditorForSearch;
    }

    public void setCreditorForSearch(EntityReference<Organization> value) {
        creditorForSearch = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public Date getCalculationDateStart() {
        return calculationDateStart;
    }

    public void setCalculationDateStart(Date value) {
        calculationDateStart = value;
    }

    public Date getCalculationDateEnd() {
        return calculationDateEnd;
    }

    public void setCalculationDateEnd(Date value) {
        calculationDateEnd = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public Map<FinanceHelper.Dimension, String> getDimensions() {
        return dimensions;
    }

    public List<CreditLimitInfo> getCreditLimitInfo() {
        return creditLimitInfo;
    }

    public List<MiscUtil.Pair<String, SortOrder>> getSorting() {
        return sorting;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int value) {
        limit = value;
    }

    public boolean isShowHistoricalTransactions() {
        return showHistoricalTransactions;
    }

    public void setShowHistoricalTransactions(boolean value) {
        showHistoricalTransactions = value;
    }
}
