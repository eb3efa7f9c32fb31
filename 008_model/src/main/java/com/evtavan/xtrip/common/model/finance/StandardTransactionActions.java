/*
 * Fixed set of posting templates, each giving the chart-of-accounts element types to credit and
 * debit. The constants come in two shapes, chosen by which constructor builds them. Ten use the
 * two-argument constructor and fill only the organization credit and debit lists. Three,
 * CORRECTION, EXPENSE and INCOME, use the four-argument one and fill only the supplier and
 * customer lists. The lists that a constant does not fill are empty lists, never null.
 */
package com.evtavan.xtrip.common.model.finance;

import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.AGENT;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.AGENT_CORRECTION;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.BANK;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.CASH;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.CASH_CORRECTION;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.CASH_REGISTER;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.CASH_REMAINS_AGENT;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.CASH_REMAINS_CASH;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.CASH_REMAINS_CORRECTION;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.CASH_REMAINS_STASH;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.CASH_STASH;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.CUSTOMER;
import static com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType.SUPPLIER;

import java.util.Collections;
import java.util.List;

/**
 * Standard transaction actions. The actions between two organizations post on the supplier's
 * (the agency's) and on the customer's (the client's) accounts; the others post within one
 * organization.
 */
public enum StandardTransactionActions implements TransactionAction {
    /**
     * For two-argument constants the name joins the credit type and then the debit type; for
     * example, CASH_REGISTER_CASH credits CASH_REGISTER and debits CASH.
     */
    AGENT_AGENT_CORRECTION(AGENT, AGENT_CORRECTION),
    AGENT_CASH_REGISTER(AGENT, CASH_REGISTER),
    CASH_CASH_CORRECTION(CASH, CASH_CORRECTION),
    CASH_CASH_STASH(CASH, CASH_STASH),
    CASH_CORRECTION_CASH_STASH(CASH_CORRECTION, CASH_STASH),
    CASH_REGISTER_CASH(CASH_REGISTER, CASH),
    CASH_REMAINS_AGENT_CASH(CASH_REMAINS_AGENT, CASH_REMAINS_CASH),
    CASH_REMAINS_AGENT_CORRECTION(CASH_REMAINS_AGENT, CASH_REMAINS_CORRECTION),
    CASH_REMAINS_AGENT_STASH(CASH_REMAINS_AGENT, CASH_REMAINS_STASH),
    CASH_REMAINS_CORRECTION_STASH(CASH_REMAINS_CORRECTION, CASH_REMAINS_STASH),
    /**
     * INCOME is written with its qualifier because, inside this enum, the bare name means this
     * enum's own INCOME constant, which hides the static import.
     */
    CORRECTION(ChartOfAccountsElementType.INCOME, BANK, BANK, SUPPLIER),
    /**
     * The supplier credits INCOME and debits CUSTOMER; the customer credits SUPPLIER and debits
     * the chart EXPENSE type, qualified for the same reason as INCOME.
     */
    EXPENSE(ChartOfAccountsElementType.INCOME, CUSTOMER, SUPPLIER, ChartOfAccountsElementType.EXPENSE),
    /**
     * Arguments are supplier credit, supplier debit, customer credit and customer debit. Here the
     * supplier credits CUSTOMER and debits BANK, and the customer credits BANK and debits
     * SUPPLIER.
     */
    INCOME(CUSTOMER, BANK, BANK, SUPPLIER);

    private final List<ChartOfAccountsElementType> organizationCredit;

    private final List<ChartOfAccountsElementType> organizationDebit;

    private final List<ChartOfAccountsElementType> supplierCredit;

    private final List<ChartOfAccountsElementType> supplierDebit;

    private final List<ChartOfAccountsElementType> customerCredit;

    private final List<ChartOfAccountsElementType> customerDebit;

    /**
     * Fills only the organization lists, each with exactly one type.
     */
    StandardTransactionActions(ChartOfAccountsElementType credit, ChartOfAccountsElementType debit) {
        organizationCredit = Collections.singletonList(credit);
        organizationDebit = Collections.singletonList(debit);
        // All four lists share one immutable empty list; sharing it is harmless because nothing
        // can add to it.
        supplierCredit = supplierDebit = customerCredit = customerDebit = Collections.emptyList();
    }

    /**
     * Fills only the supplier and customer lists, one type each; the parameter order matters,
     * since swapping credit and debit reverses the posting.
     */
    StandardTransactionActions(ChartOfAccountsElementType supplierCredit, ChartOfAccountsElementType supplierDebit,
                               ChartOfAccountsElementType customerCredit, ChartOfAccountsElementType customerDebit) {
        organizationCredit = organizationDebit = Collections.emptyList();
        this.supplierCredit = Collections.singletonList(supplierCredit);
        this.supplierDebit = Collections.singletonList(supplierDebit);
        this.customerCredit = Collections.singletonList(customerCredit);
        this.customerDebit = Collections.singletonList(customerDebit);
    }

    /**
     * The lists returned here are immutable, so adding to one throws
     * UnsupportedOperationException.
     */
    @Override
    public List<ChartOfAccountsElementType> getOrganizationCreditChartOfAccounts() {
        return organizationCredit;
    }

    @Override
    public List<ChartOfAccountsElementType> getOrganizationDebitChartOfAccounts() {
        return organizationDebit;
    }

    @Override
    public List<ChartOfAccountsElementType> getSupplierCreditChartOfAccounts() {
        return supplierCredit;
    }

    @Override
    public List<ChartOfAccountsElementType> getSupplierDebitChartOfAccounts() {
        return supplierDebit;
    }

    @Override
    public List<ChartOfAccountsElementType> getCustomerCreditChartOfAccounts() {
        return customerCredit;
    }

    @Override
    public List<ChartOfAccountsElementType> getCustomerDebitChartOfAccounts() {
        return customerDebit;
    }
}
