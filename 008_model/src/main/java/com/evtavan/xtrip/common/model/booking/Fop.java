/*
 * Abstract base for a form of payment: a payment type, a payer organization, a card, an equivalent
 * amount and a refused flag, with subclasses supplying the commission list. It writes these fields
 * to XML and reads them back after the BaseIdentity part. copyFrom copies another Fop into this
 * one through XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public abstract class Fop extends BaseIdentity {

    private static final long serialVersionUID = -1977186341382042629L;
    private PaymentType type;
    /**
     * The payer is held as a reference to an Organization, while card is a Card object held
     * directly.
     */
    private EntityReference<Organization> payer;
    private Card card;
    private BigDecimal equivalentAmount;
    /**
     * A new Fop is not refused, and fromXML passes false as the fallback when reading this flag.
     */
    private boolean refused;


    public PaymentType getType() {
        return type;
    }

    public void setType(PaymentType value) {
        type = value;
    }

    public EntityReference<Organization> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<Organization> value) {
        payer = value;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card value) {
        card = value;
    }

    /**
     * Each subclass decides which BaseCommission type it returns; the list is not among the fields
     * that toXML and fromXML handle here.
     */
    public abstract List<? extends BaseCommission> getCommissions();

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public boolean isRefused() {
        return refused;
    }

    public void setRefused(boolean value) {
        refused = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "payer", payer);
        XHelper.writeObject(elm, "card", card);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "refused", refused);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        payer = XHelper.readObject(elm, "payer");
        card = XHelper.readObject(elm, "card");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        refused = XHelper.readBoolean(elm, "refused", false);
    }

    public void copyFrom(Fop source, boolean newUids, Map<String, String> uids) throws Exception {
        // The arguments go in as source, then this as the target. newUids and uids are passed
        // through unchanged, and any failure propagates as the declared Exception.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
