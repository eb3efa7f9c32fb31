/*
 * Pairs a price and its currency with the contract relation description it applies under, and owns
 * the list of AncillaryFeeCommission items of that relation. Serialization runs the base class
 * first, then each scalar field by name. The commissions go out and come back as one nested
 * collection element.
 */
package com.evtavan.xtrip.common.midoffice.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The price of an ancillary fee under one contract relation of its flight, with the commissions
 * of that relation.
 */
public class AncillaryFeeContractRelationData extends BaseIdentity {

    private static final long serialVersionUID = 4409713660273937281L;

    private CurrencyInfoReference currency;
    private EntityReference<ContractRelationDescription> description;
    /**
     * A bare BigDecimal; its currency is kept apart in currency, so set the two together.
     */
    private BigDecimal price;
    /**
     * Final and created once: getCommissions returns this live list, so callers add and remove
     * commissions on it directly, and no setter can swap it out.
     */
    private final List<AncillaryFeeCommission> commissions = new ArrayList<>();

    public CurrencyInfoReference getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyInfoReference value) {
        currency = value;
    }

    public EntityReference<ContractRelationDescription> getDescription() {
        return description;
    }

    public void setDescription(EntityReference<ContractRelationDescription> value) {
        description = value;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal value) {
        price = value;
    }

    public List<AncillaryFeeCommission> getCommissions() {
        return commissions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "price", price);
        XHelper.writeCollection(elm, "commissions", commissions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        currency = XHelper.readObject(elm, "currency");
        description = XHelper.readObject(elm, "description");
        price = XHelper.readObject(elm, "price");
        // Clearing first makes fromXML replace the list instead of appending to it, so reading
        // into a reused instance leaves no stale commissions.
        commissions.clear();
        commissions.addAll(XHelper.<AncillaryFeeCommission>readCollection(elm, "commissions"));
    }
}
