/*
 * Holds one split line of a transaction: a reference to a chart-of-accounts element, an amount as
 * a long, a credit flag and three dimension strings. toXML and fromXML write and read the same
 * element names in the same order, after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Transaction split.
 */
public class TransactionSplit extends BaseIdentity {

    private static final long serialVersionUID = -3902772750006325529L;

    private EntityReference<ChartOfAccountsElement> account;
    private long amount;
    private boolean credit;
    private String dimension1;
    private String dimension2;
    private String dimension3;

    public EntityReference<ChartOfAccountsElement> getAccount() {
        return account;
    }

    public void setAccount(EntityReference<ChartOfAccountsElement> value) {
        account = value;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long value) {
        amount = value;
    }

    public boolean isCredit() {
        return credit;
    }

    public void setCredit(boolean value) {
        credit = value;
    }

    public String getDimension1() {
        return dimension1;
    }

    public void setDimension1(String value) {
        dimension1 = value;
    }

    public String getDimension2() {
        return dimension2;
    }

    public void setDimension2(String value) {
        dimension2 = value;
    }

    public String getDimension3() {
        return dimension3;
    }

    public void setDimension3(String value) {
        dimension3 = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "account", account);
        // Written with writeLong and read back with readLong defaulting to 0, so a split without
        // an amount element reads as zero.
        XHelper.writeLong(elm, "amount", amount);
        XHelper.writeBoolean(elm, "credit", credit);
        XHelper.writeString(elm, "dimension1", dimension1);
        XHelper.writeString(elm, "dimension2", dimension2);
        XHelper.writeString(elm, "dimension3", dimension3);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        account = XHelper.readObject(elm, "account");
        amount = XHelper.readLong(elm, "amount", 0);
        // A missing credit element reads as false, matching the field's value in a new instance.
        credit = XHelper.readBoolean(elm, "credit", false);
        dimension1 = XHelper.readString(elm, "dimension1");
        dimension2 = XHelper.readString(elm, "dimension2");
        dimension3 = XHelper.readString(elm, "dimension3");
    }
}
