/*
 * Describes one VAT component: which kinds of amount form its basis, the uids of related taxes, a
 * rate, a basis amount and a sum. The two lists are final and are refilled in place by fromXML.
 * The scalar fields are nullable values serialized under their own names through XHelper.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class VatComponent extends BaseIdentity {

    private static final long serialVersionUID = -872098167481556994L;
    private final List<VatBasisType> basisTypes = new ArrayList<>();
    private final List<String> taxesUids = new ArrayList<>();
    /**
     * Rate, basis and sum are stored independently; nothing here computes the sum from the other
     * two or checks that they agree.
     */
    private Double rate;
    private BigDecimal basis;
    private BigDecimal sum;


    public List<VatBasisType> getBasisTypes() {
        return basisTypes;
    }

    public List<String> getTaxesUids() {
        return taxesUids;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double value) {
        rate = value;
    }

    public BigDecimal getBasis() {
        return basis;
    }

    public void setBasis(BigDecimal value) {
        basis = value;
    }

    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal value) {
        sum = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "basisTypes", basisTypes);
        XHelper.writeObject(elm, "taxesUids", taxesUids);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "basis", basis);
        XHelper.writeObject(elm, "sum", sum);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each list is cleared and then refilled, so a reference obtained earlier from
        // getBasisTypes or getTaxesUids sees the new content; a null read leaves it empty.
        basisTypes.clear();
        List<VatBasisType> basisTypesValue = XHelper.readObject(elm, "basisTypes");
        if (basisTypesValue != null)
            basisTypes.addAll(basisTypesValue);
        taxesUids.clear();
        List<String> taxesUidsValue = XHelper.readObject(elm, "taxesUids");
        if (taxesUidsValue != null)
            taxesUids.addAll(taxesUidsValue);
        rate = XHelper.readObject(elm, "rate");
        basis = XHelper.readObject(elm, "basis");
        sum = XHelper.readObject(elm, "sum");
    }
}
