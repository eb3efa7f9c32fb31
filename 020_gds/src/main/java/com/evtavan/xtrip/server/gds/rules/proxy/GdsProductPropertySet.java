/*
 * Adds the GDS account of the product's reservation to the product property set, so rules can
 * match on it through GdsPropertiesProvider. The account is filled in initExtendedProperties,
 * which first runs the inherited initialization.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.rules.GdsPropertiesProvider;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;

public class GdsProductPropertySet extends ProductPropertySet implements GdsPropertiesProvider {

    private static final long serialVersionUID = -5746472235857411670L;
    private EntityReference<? extends BaseGdsAccount> gdsAccount;

    public GdsProductPropertySet(RuleProxy<? extends ProductPropertySet, ?> ruleProxy) {
        // The raw cast lets the wildcard-typed proxy pass to the superclass constructor.
        super((RuleProxy) ruleProxy);
    }

    public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
        return this.gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseGdsAccount> gdsAccount) {
        this.gdsAccount = gdsAccount;
    }

    @Override
    protected void initExtendedProperties(Product prod) {
        super.initExtendedProperties(prod);
        if (prod != null && prod.getReservation() != null) {
            setGdsAccount(prod.getReservation().getGdsNameInfo().getOnlineGdsAccount());
        }
    }

}
