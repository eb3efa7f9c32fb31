/*
 * Carries one product's refund-or-exchange outcome from a supplier: two flags, the fare as Money
 * and as a bare equivalent, a penalty, the returned taxes and a debug trace. It round-trips
 * through XML by field name and is copied through XCloneModelHelper.
 * GdsProductRefundFinanceDetails inherits all of this unchanged, so both classes serialize and
 * copy alike.
 */
package com.evtavan.xtrip.common.midoffice.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * What a supplier returns for one product on refund or exchange: whether it is possible (and whether
 * as a void), the fare returned, the penalty kept and the taxes returned, with the debug trace of
 * its calculation.
 */
public class GdsProductRefexFinanceDetails extends BaseEntity {

    private static final long serialVersionUID = 3027429188466158735L;

    /**
     * The two flags are independent: nothing here forces voidPossible to false when possible is
     * false. Both start false, and fromXML passes false as the default for each.
     */
    private boolean possible;
    private boolean voidPossible;
    private Money baseFare;
    private BigDecimal equivalentFare;
    private BigDecimal penalty;
    /**
     * Final live list returned by getTaxes; callers fill it in place.
     */
    private final List<SimpleTax> taxes = new ArrayList<>();
    /**
     * Starts as an empty trace and has no setter, so callers write into the instance that
     * getDebugInfo returns.
     */
    private UnsellProductFinanceDetailsDebugInfo debugInfo = new UnsellProductFinanceDetailsDebugInfo();

    public boolean isPossible() {
        return possible;
    }

    public void setPossible(boolean value) {
        possible = value;
    }

    public boolean isVoidPossible() {
        return voidPossible;
    }

    public void setVoidPossible(boolean value) {
        voidPossible = value;
    }

    public Money getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(Money value) {
        baseFare = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public List<SimpleTax> getTaxes() {
        return taxes;
    }

    public UnsellProductFinanceDetailsDebugInfo getDebugInfo() {
        return debugInfo;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "possible", possible);
        XHelper.writeBoolean(elm, "voidPossible", voidPossible);
        XHelper.writeObject(elm, "baseFare", baseFare);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeCollection(elm, "taxes", taxes);
        XHelper.writeObject(elm, "debugInfo", debugInfo);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        possible = XHelper.readBoolean(elm, "possible", false);
        voidPossible = XHelper.readBoolean(elm, "voidPossible", false);
        baseFare = XHelper.readObject(elm, "baseFare");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        penalty = XHelper.readObject(elm, "penalty");
        taxes.clear();
        taxes.addAll(XHelper.<SimpleTax>readCollection(elm, "taxes"));
        // A missing or null debugInfo element is replaced by a fresh empty trace, so getDebugInfo
        // still returns an object after reading XML written without one.
        UnsellProductFinanceDetailsDebugInfo debugInfoValue = XHelper.readObject(elm, "debugInfo");
        debugInfo = debugInfoValue == null ? new UnsellProductFinanceDetailsDebugInfo() : debugInfoValue;
    }

    /**
     * Hands all copying to XCloneModelHelper.copy, passing newUids and the uids map through
     * unchanged; the base copyFrom is not called here.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
