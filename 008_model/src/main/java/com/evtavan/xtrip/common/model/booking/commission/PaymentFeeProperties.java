/*
 * Holds one payment fee rule on top of BaseCategorizedCommissionProperties and moves it to and
 * from XML and between instances. toXML, fromXML and copyFrom each run the superclass step first
 * and then handle this class's own fields, so inherited state is processed before the fields here.
 * Return cases live in a final, insertion-ordered set that changes only through its getter or when
 * reading and copying refill it. disabled is a nullable Boolean, unlike the primitive boolean in
 * PaymentFeePropertiesIndex.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.w3c.dom.Element;

public class PaymentFeeProperties extends BaseCategorizedCommissionProperties {

    private static final long serialVersionUID = 1109977188264851125L;
    /**
     * A final LinkedHashSet collapses duplicates and keeps insertion order for iteration. There is
     * no setter, so callers edit the set the getter returns.
     */
    private final Set<ReturnCase> returnCases = new LinkedHashSet<>();
    private boolean chargeOnRefund;
    private PaymentType paymentType;
    private PaymentFeeType type;
    private PaymentFeeCalculationBasis basis;
    private String financeName;
    private String financeCode;
    private String displayName;
    /**
     * Boxed, so it can be null as well as true or false. isDisabled returns it as is, and unboxing
     * a null result throws NullPointerException.
     */
    private Boolean disabled;


    public Set<ReturnCase> getReturnCases() {
        return returnCases;
    }

    public boolean isChargeOnRefund() {
        return chargeOnRefund;
    }

    public void setChargeOnRefund(boolean value) {
        chargeOnRefund = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public PaymentFeeType getType() {
        return type;
    }

    public void setType(PaymentFeeType value) {
        type = value;
    }

    public PaymentFeeCalculationBasis getBasis() {
        return basis;
    }

    public void setBasis(PaymentFeeCalculationBasis value) {
        basis = value;
    }

    public String getFinanceName() {
        return financeName;
    }

    public void setFinanceName(String value) {
        financeName = value;
    }

    public String getFinanceCode() {
        return financeCode;
    }

    public void setFinanceCode(String value) {
        financeCode = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public Boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean value) {
        disabled = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Each field is written under its own field name, the same key that fromXML reads back.
        XHelper.writeObject(elm, "returnCases", returnCases);
        XHelper.writeObject(elm, "chargeOnRefund", chargeOnRefund);
        XHelper.writeObject(elm, "paymentType", paymentType);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "basis", basis);
        XHelper.writeObject(elm, "financeName", financeName);
        XHelper.writeObject(elm, "financeCode", financeCode);
        XHelper.writeObject(elm, "displayName", displayName);
        XHelper.writeObject(elm, "disabled", disabled);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared first, so entries from an earlier state do not survive a reload. If readObject
        // yields null, the set stays empty.
        returnCases.clear();
        Collection<ReturnCase> returnCasesValue = XHelper.readObject(elm, "returnCases");
        if (returnCasesValue != null)
            returnCases.addAll(returnCasesValue);
        // A missing chargeOnRefund reads as false. The other fields take whatever readObject
        // returns, with no default.
        chargeOnRefund = XHelper.readBoolean(elm, "chargeOnRefund", false);
        paymentType = XHelper.readObject(elm, "paymentType");
        type = XHelper.readObject(elm, "type");
        basis = XHelper.readObject(elm, "basis");
        financeName = XHelper.readObject(elm, "financeName");
        financeCode = XHelper.readObject(elm, "financeCode");
        displayName = XHelper.readObject(elm, "displayName");
        disabled = XHelper.readObject(elm, "disabled");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException if source is some other BaseEntity type; the super
        // call has already run by then.
        PaymentFeeProperties src = (PaymentFeeProperties) source;
        // The set is refilled rather than shared, so later edits to either object's return cases
        // stay separate. newUids and uids are used only by the superclass; the fields below are
        // assigned directly, not deep-copied.
        returnCases.clear();
        returnCases.addAll(src.returnCases);
        chargeOnRefund = src.chargeOnRefund;
        paymentType = src.paymentType;
        type = src.type;
        basis = src.basis;
        financeName = src.financeName;
        financeCode = src.financeCode;
        displayName = src.displayName;
        disabled = src.disabled;
    }
}
