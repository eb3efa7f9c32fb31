/*
 * Carries the answer to a finance load as a serializable value: balances, debit and credit sums,
 * the available amount and unlimited flag, the page of transaction data with its offset, and up to
 * three dimension types. Every field has a plain setter and no value is computed here, so the
 * loading side must fill the amounts; any it leaves unset reads back as null.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.finance.DimensionType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The finance asked for: the balances at the start and end of the period, the debit and credit,
 * what is available under the credit limit, the transactions of the page and the dimensions of the
 * account.
 */
public class FinanceServiceResult implements Serializable {

    private static final long serialVersionUID = 490820379589685967L;

    /**
     * Balances come in several forms: at the start and end of the period, overall, and without
     * historical transactions; each is set on its own and none is derived from another.
     */
    private BigDecimal startDateBalanceAmount;
    private BigDecimal endDateBalanceAmount;
    private BigDecimal balanceAmount;
    private BigDecimal balanceAmountNoHistorical;
    private BigDecimal debitAmount;
    private BigDecimal creditAmount;
    /**
     * Credit received from the supplier is kept apart from creditAmount.
     */
    private BigDecimal creditAmountFromSupplier;
    private BigDecimal availableAmount;
    /**
     * Unlimited is kept as its own flag beside availableAmount; nothing here ties the two
     * together.
     */
    private boolean unlimited;
    /**
     * Starts as an empty list, but unlike the final lists of the properties class it has a setter,
     * so the list can be replaced, and setting null makes the getter return null.
     */
    private List<TransactionData> transactionData = new ArrayList<>();
    /**
     * Offset defaults to 0 and is set independently of transactionData.
     */
    private int offset;
    private boolean newTransaction;
    /**
     * Three fixed slots rather than a list, so a result describes at most three dimension types.
     */
    private DimensionType dimensionType1;
    private DimensionType dimensionType2;
    private DimensionType dimensionType3;

    public BigDecimal getStartDateBalanceAmount() {
        return startDateBalanceAmount;
    }

    public void setStartDateBalanceAmount(BigDecimal value) {
        startDateBalanceAmount = value;
    }

    public BigDecimal getEndDateBalanceAmount() {
        return endDateBalanceAmount;
    }

    public void setEndDateBalanceAmount(BigDecimal value) {
        endDateBalanceAmount = value;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal value) {
        balanceAmount = value;
    }

    public BigDecimal getBalanceAmountNoHistorical() {
        return balanceAmountNoHistorical;
    }

    public void setBalanceAmountNoHistorical(BigDecimal value) {
        balanceAmountNoHistorical = value;
    }

    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(BigDecimal value) {
        debitAmount = value;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal value) {
        creditAmount = value;
    }

    public BigDecimal getCreditAmountFromSupplier() {
        return creditAmountFromSupplier;
    }

    public void setCreditAmountFromSupplier(BigDecimal value) {
        creditAmountFromSupplier = value;
    }

    public BigDecimal getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(BigDecimal value) {
        availableAmount = value;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public void setUnlimited(boolean value) {
        unlimited = value;
    }

    public List<TransactionData> getTransactionData() {
        return transactionData;
    }

    public void setTransactionData(List<TransactionData> value) {
        transactionData = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public boolean isNewTransaction() {
        return newTransaction;
    }

    public void setNewTransaction(boolean value) {
        newTransaction = value;
    }

    public DimensionType getDimensionType1() {
        return dimensionType1;
    }

    public void setDimensionType1(DimensionType value) {
        dimensionType1 = value;
    }

    public DimensionType getDimensionType2() {
        return dimensionType2;
    }

    public void setDimensionType2(DimensionType value) {
        dimensionType2 = value;
    }

    public DimensionType getDimensionType3() {
        return dimensionType3;
    }

    public void setDimensionType3(DimensionType value) {
        dimensionType3 = value;
    }
}
