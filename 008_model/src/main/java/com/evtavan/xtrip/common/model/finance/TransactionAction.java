package com.evtavan.xtrip.common.model.finance;

import java.util.Collections;
import java.util.List;

/**
 * Action that builds a transaction: for each party of a transaction data holder, the chart of
 * accounts element types its credit and debit splits go to, in order of preference (the first
 * type whose settings are missing or enabled is taken). A party with empty lists gets no
 * transaction.
 */
public interface TransactionAction {

    /**
     * Every list defaults to empty, so an implementation overrides only the sides it posts on. The
     * remaining sides get no transaction.
     */
    default List<ChartOfAccountsElementType> getOrganizationCreditChartOfAccounts() {
        return Collections.emptyList();
    }

    default List<ChartOfAccountsElementType> getOrganizationDebitChartOfAccounts() {
        return Collections.emptyList();
    }

    default List<ChartOfAccountsElementType> getSupplierCreditChartOfAccounts() {
        return Collections.emptyList();
    }

    default List<ChartOfAccountsElementType> getSupplierDebitChartOfAccounts() {
        return Collections.emptyList();
    }

    default List<ChartOfAccountsElementType> getCustomerCreditChartOfAccounts() {
        return Collections.emptyList();
    }

    default List<ChartOfAccountsElementType> getCustomerDebitChartOfAccounts() {
        return Collections.emptyList();
    }
}
