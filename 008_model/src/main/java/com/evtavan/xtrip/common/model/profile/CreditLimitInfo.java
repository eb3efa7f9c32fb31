/*
 * Holds the credit terms a creditor organization grants: a general limit, a separate terminal
 * limit with its own start and end dates, an unlimited flag, a creditor reference and a
 * CreditType. Every field is set through a plain setter, and no check links the fields to one
 * another. toXML and fromXML serialize each field under the same key after the superclass fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * Credit limit a creditor grants to a profile.
 */
public class CreditLimitInfo extends BaseIdentity {

    private static final long serialVersionUID = 989550752407471258L;

    /**
     * BigDecimal keeps money amounts exact, with no binary rounding. Null means no limit value was
     * stored.
     */
    private java.math.BigDecimal creditLimit;
    /**
     * The terminal limit is kept apart from creditLimit and has its own period in
     * terminalCreditDateStart and terminalCreditDateEnd.
     */
    private java.math.BigDecimal terminalCreditLimit;
    /**
     * Nullable. No shown code checks that the start date comes before the end date.
     */
    private Date terminalCreditDateStart;
    private Date terminalCreditDateEnd;
    /**
     * Primitive, so it defaults to false and is serialized with the boolean helpers. It is stored
     * independently of the amount fields.
     */
    private boolean unlimited;
    /**
     * A reference to the creditor Organization, not an embedded copy.
     */
    private EntityReference<Organization> creditor;
    private CreditType creditType;

    public CreditLimitInfo() {
        super();
    }

    public CreditLimitInfo(String uid) {
        super(uid);
    }

    public java.math.BigDecimal getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(java.math.BigDecimal value) {
        creditLimit = value;
    }

    public java.math.BigDecimal getTerminalCreditLimit() {
        return terminalCreditLimit;
    }

    public void setTerminalCreditLimit(java.math.BigDecimal value) {
        terminalCreditLimit = value;
    }

    public Date getTerminalCreditDateStart() {
        return terminalCreditDateStart;
    }

    public void setTerminalCreditDateStart(Date value) {
        terminalCreditDateStart = value;
    }

    public Date getTerminalCreditDateEnd() {
        return terminalCreditDateEnd;
    }

    public void setTerminalCreditDateEnd(Date value) {
        terminalCreditDateEnd = value;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public void setUnlimited(boolean value) {
        unlimited = value;
    }

    public EntityReference<Organization> getCreditor() {
        return creditor;
    }

    public void setCreditor(EntityReference<Organization> value) {
        creditor = value;
    }

    public CreditType getCreditType() {
        return creditType;
    }

    public void setCreditType(CreditType value) {
        creditType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "creditLimit", creditLimit);
        XHelper.writeObject(elm, "terminalCreditLimit", terminalCreditLimit);
        XHelper.writeObject(elm, "terminalCreditDateStart", terminalCreditDateStart);
        XHelper.writeObject(elm, "terminalCreditDateEnd", terminalCreditDateEnd);
        // Written with writeBoolean. fromXML reads it back with readBoolean and false as the
        // default.
        XHelper.writeBoolean(elm, "unlimited", unlimited);
        XHelper.writeObject(elm, "creditor", creditor);
        XHelper.writeObject(elm, "creditType", creditType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        creditLimit = XHelper.readObject(elm, "creditLimit");
        terminalCreditLimit = XHelper.readObject(elm, "terminalCreditLimit");
        terminalCreditDateStart = XHelper.readObject(elm, "terminalCreditDateStart");
        terminalCreditDateEnd = XHelper.readObject(elm, "terminalCreditDateEnd");
        // Uses false as the fallback, matching the field's default on a new object.
        unlimited = XHelper.readBoolean(elm, "unlimited", false);
        creditor = XHelper.readObject(elm, "creditor");
        // creditType is read with readObject because toXML wrote it with writeObject, not with the
        // enum helpers.
        creditType = XHelper.readObject(elm, "creditType");
    }
}
