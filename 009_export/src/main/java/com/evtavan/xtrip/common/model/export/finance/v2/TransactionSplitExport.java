/*
 * Holds one split of a transaction for finance export: a BigDecimal amount, a credit flag, three
 * dimension strings and a chart-of-accounts element. It offers typed accessors plus name-keyed
 * getValue and setValue, which fall back to BaseEntityExport for names they do not match.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class TransactionSplitExport extends BaseEntityExport {

    /**
     * BigDecimal keeps the amount exact, with no binary rounding. The sign of the amount and the
     * credit flag are stored independently, and nothing here relates one to the other.
     */
    private java.math.BigDecimal amount;
    public java.math.BigDecimal getAmount() { return amount; }
    public void setAmount(java.math.BigDecimal value) {
        this.amount = value;
    }

    /**
     * Nullable Boolean, so a split with no credit value set returns null rather than false.
     */
    private Boolean credit;
    public Boolean getCredit() { return credit; }
    public void setCredit(Boolean value) {
        this.credit = value;
    }

    private String dimension1;
    public String getDimension1() { return dimension1; }
    public void setDimension1(String value) {
        this.dimension1 = value;
    }

    private String dimension2;
    public String getDimension2() { return dimension2; }
    public void setDimension2(String value) {
        this.dimension2 = value;
    }

    private String dimension3;
    public String getDimension3() { return dimension3; }
    public void setDimension3(String value) {
        this.dimension3 = value;
    }

    private ChartOfAccountsElementExport account;
    public ChartOfAccountsElementExport getAccount() { return account; }
    public void setAccount(ChartOfAccountsElementExport value) {
        this.account = value;
    }



    /**
     * Returns the matching field for the six member names in declaration order. Any other name,
     * including null, is answered by BaseEntityExport.
     */
    @Override
    public Object getValue(String memberId) {
        if ("amount".equals(memberId)) return amount;
        if ("credit".equals(memberId)) return credit;
        if ("dimension1".equals(memberId)) return dimension1;
        if ("dimension2".equals(memberId)) return dimension2;
        if ("dimension3".equals(memberId)) return dimension3;
        if ("account".equals(memberId)) return account;
        return super.getValue(memberId);
    }

    /**
     * Every member of this class is scalar, so all six names can be assigned here. A value such as
     * an Integer for "amount" fails the BigDecimal cast with ClassCastException, while null clears
     * the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("amount".equals(memberId)) { amount = (java.math.BigDecimal) value;return;};
        if ("credit".equals(memberId)) { credit = (Boolean) value;return;};
        if ("dimension1".equals(memberId)) { dimension1 = (String) value;return;};
        if ("dimension2".equals(memberId)) { dimension2 = (String) value;return;};
        if ("dimension3".equals(memberId)) { dimension3 = (String) value;return;};
        if ("account".equals(memberId)) { account = (ChartOfAccountsElementExport) value;return;};
        super.setValue(memberId, value);
    }
}
