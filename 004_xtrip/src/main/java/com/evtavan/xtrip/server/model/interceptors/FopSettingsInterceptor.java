/*
 * Fills in the two hooks of BaseFopSettingsInterceptor. The contract is resolved from the
 * relation's own contract data, and every FOP is accepted as appropriate.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Contract;

public class FopSettingsInterceptor extends BaseFopSettingsInterceptor {
    /**
     * 10.04 places this interceptor just above the priority of 10 used by
     * FeePropertiesInterceptor.
     */
    public static final double PRIORITY = 10.04;

    @Override
    public double getPriority() {
        return PRIORITY;
    }

    @Override
    protected EntityContainer<Contract> findContract(BaseProduct product, GeneralProductContractRelationData contractRelation) {
        // Uses only the contract reference stored on the relation; the product argument is
        // ignored.
        return EntityStorage.get().resolve(contractRelation.getGeneralData().getContractData().getContract());
    }

    @Override
    protected boolean isAppropriateFop(BaseProduct product, GeneralProductFop fop) {
        return true;
    }
}
