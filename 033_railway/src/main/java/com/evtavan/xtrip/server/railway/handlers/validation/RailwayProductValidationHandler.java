/*
 * Runs the shared railway validation for RailwayProduct. It supplies the product's segments for
 * carrier checks and a blank owner that normally comes from the product's own reference, but that
 * may be replaced by the provider for SIRENA reservations.
 */
package com.evtavan.xtrip.server.railway.handlers.validation;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.List;

public class RailwayProductValidationHandler extends BaseRailwayProductValidationHandler<RailwayProduct> {

    public Class<RailwayProduct> getProductClass() {
        return RailwayProduct.class;
    }

    @Override
    protected EntityReference<Organization> getBlankOwner(RailwayProduct product) {

        EntityReference<Organization> result = product.getBlankOwnerRef();

        // The swap happens only when the reservation contains SIRENA and the resolved provider's
        // code equals the literal compared below. An unresolved provider, or any other code, keeps
        // the product's reference, even when that reference is null.
        if (CommonReservationGdsNameInfoHelper.containsGds(product.getReservation(), GdsName.SIRENA)) {
            EntityContainer<Organization> providerCtr = EntityStorage.get().resolve(product.getProvider());

            if (providerCtr != null && "Щ1".equals(providerCtr.getEntity().getCode()))
                result = providerCtr.toReference();
        }

        return result;
    }

    @Override
    protected List<RailwaySegment> getRailwaySegments(RailwayProduct product) {
        return product.getSegments();
    }
}
