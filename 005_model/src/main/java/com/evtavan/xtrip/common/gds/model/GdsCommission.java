/*
 * Holds a flight commission with an amount in contract terms and a link to the commission it was
 * passed on from, and writes both to an XML element after the inherited fields, reading them back
 * under the same keys and in the same order.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * Commission of a flight's contract relation; a fee passed on from another contract keeps the commission it comes from.
 */
public class GdsCommission extends FlightCommission {

    private static final long serialVersionUID = 427488156516621392L;

    private BigDecimal contractEquivalentAmount;
    /**
     * Typed as this same class, so a chain of sources can form; it stays null unless setSource is
     * called or fromXML reads one.
     */
    private GdsCommission source;

    public BigDecimal getContractEquivalentAmount() {
        return contractEquivalentAmount;
    }

    public void setContractEquivalentAmount(BigDecimal value) {
        contractEquivalentAmount = value;
    }

    public GdsCommission getSource() {
        return source;
    }

    public void setSource(GdsCommission value) {
        source = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "contractEquivalentAmount", contractEquivalentAmount);
        XHelper.writeObject(elm, "source", source);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        contractEquivalentAmount = XHelper.readObject(elm, "contractEquivalentAmount");
        source = XHelper.readObject(elm, "source");
    }
}
