/*
 * Holds a product, an equivalent amount and a reference to commission properties, with plain
 * getters and setters. It overrides neither toXML nor fromXML, so any XML handling for it comes
 * from BaseIdentity's own methods.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.BaseProduct;

import java.math.BigDecimal;

/**
 * Finance documents commission data.
 */
public class FinanceDocumentsCommissionData extends BaseIdentity {

    private static final long serialVersionUID = -578319745654625921L;

    /**
     * The product is held as the object itself, while description is an EntityReference to any
     * BaseCommissionProperties subtype.
     */
    private BaseProduct product;
    private BigDecimal equivalentAmount;
    private EntityReference<? extends BaseCommissionProperties> description;

    public BaseProduct getProduct() {
        return product;
    }

    public void setProduct(BaseProduct value) {
        product = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public EntityReference<? extends BaseCommissionProperties> getDescription() {
        return description;
    }

    public void setDescription(EntityReference<? extends BaseCommissionProperties> value) {
        description = value;
    }
}
