/*
 * Describes one reserved railway seat as an identified entity: its segment, a Money fare,
 * BigDecimal equivalents for fare, VAT, deduction and deduction VAT, plus two string identifiers.
 * The shape mirrors RailwayTax, with the deduction pair and the identifiers added. toXML writes
 * the inherited BaseIdentity state, then each field under its own name, and fromXML reads them
 * back under the same names. Both lists must be kept in step when a field is added or renamed.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class ReservedSeat extends BaseIdentity {

    private static final long serialVersionUID = 879338443966100424L;
    private RailwaySegment segment;
    private Money fare;
    private BigDecimal equivalentFare;
    private BigDecimal equivalentVAT;
    /**
     * The deduction amounts are plain BigDecimal values next to the Money fare, so no currency is
     * stored with them in this class.
     */
    private BigDecimal equivalentDeduction;
    private BigDecimal equivalentDeductionVAT;
    /**
     * Stored and serialized as an opaque string, and no format is checked here.
     */
    private String scn;
    private String systemNumber;


    public RailwaySegment getSegment() {
        return segment;
    }

    public void setSegment(RailwaySegment value) {
        segment = value;
    }

    public Money getFare() {
        return fare;
    }

    public void setFare(Money value) {
        fare = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public BigDecimal getEquivalentVAT() {
        return equivalentVAT;
    }

    public void setEquivalentVAT(BigDecimal value) {
        equivalentVAT = value;
    }

    public BigDecimal getEquivalentDeduction() {
        return equivalentDeduction;
    }

    public void setEquivalentDeduction(BigDecimal value) {
        equivalentDeduction = value;
    }

    public BigDecimal getEquivalentDeductionVAT() {
        return equivalentDeductionVAT;
    }

    public void setEquivalentDeductionVAT(BigDecimal value) {
        equivalentDeductionVAT = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The super call writes the identity fields, and dropping it would lose them on the round
        // trip.
        super.toXML(elm);
        XHelper.writeObject(elm, "segment", segment);
        XHelper.writeObject(elm, "fare", fare);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "equivalentVAT", equivalentVAT);
        XHelper.writeObject(elm, "equivalentDeduction", equivalentDeduction);
        XHelper.writeObject(elm, "equivalentDeductionVAT", equivalentDeductionVAT);
        XHelper.writeObject(elm, "scn", scn);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each key mirrors one written in toXML, so a mismatch means that field is not restored
        // from what toXML produced.
        segment = XHelper.readObject(elm, "segment");
        fare = XHelper.readObject(elm, "fare");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        equivalentVAT = XHelper.readObject(elm, "equivalentVAT");
        equivalentDeduction = XHelper.readObject(elm, "equivalentDeduction");
        equivalentDeductionVAT = XHelper.readObject(elm, "equivalentDeductionVAT");
        scn = XHelper.readObject(elm, "scn");
        systemNumber = XHelper.readObject(elm, "systemNumber");
    }
}
