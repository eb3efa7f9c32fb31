/*
 * For each saved BookingFile, gives a technical provider to every air Product that has none yet
 * and is not in the file's previous state, as long as a technical provider profile exists. Refunds
 * and exchanges inherit the provider of their previous product, and AIR-category products get the
 * current technical provider profile. Other products take the first non-null provider among their
 * related products, or null. Deletes are ignored, and the interceptor reports itself as a system
 * interceptor.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.helpers.ProfileHelper;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class BookingFileTechnicalProviderInterceptor implements EntityInterceptor {

    private static final double PRIORITY = 1;

    @Override
    public double getPriority() {
        return PRIORITY;
    }

    @Override
    public boolean isSystem() {
        return true;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) {}


    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) {
        // The class name must match exactly, so subclasses of BookingFile are not handled.
        if (!BookingFile.class.getName().equals(data.getEntityType().getName())) {
            return;
        }
        EntityReference<Organization> techProvider = ProfileHelper.findTechnicalProviderProfile();
        // Without a technical provider profile nothing is assigned, not even to refunds or
        // exchanges that would only copy from their previous product.
        if (techProvider == null) {
            return;
        }

        EntityContainer<BookingFile> bfCtr = (EntityContainer<BookingFile>) (Object) data;
        EntityContainer<BookingFile> oldBfCtr = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
        // With no previous state the old list is empty, so every product lacking a provider is
        // treated as new.
        List<Product> oldProducts = oldBfCtr == null
                ? Collections.emptyList()
                : BookingStreamHelper.getProductsStream(oldBfCtr.getEntity(), Product.class).collect(Collectors.toList());

        // Membership in the old list is decided by Product equality, so a product already present
        // before this save keeps its null provider.
        BookingStreamHelper.getProductsStream(bfCtr.getEntity(), Product.class)
            .filter(bp -> GeneralProductHelper.getTechnicalProvider(bp)==null)
                .filter(bp -> !oldProducts.contains(bp))
                .forEach(bp -> AirProductHelper.setTechnicalProvider(bp, getTechProvider(bp, techProvider)));
    }

    private EntityReference<Organization> getTechProvider(Product bp, EntityReference<Organization> currentTechProvider) {
        if(bp.getStatus() == ProductStatus.REFUND || bp.getStatus() == ProductStatus.EXCHANGE){
            return AirProductHelper.getTechnicalProvider(bp.getPreviousProduct());
        }
        // Example: a non-AIR product whose related products have providers null, X, Y gets X; if
        // all of them are null it gets null.
        return bp.getProductCategory() == ProductCategory.AIR ? currentTechProvider
                : bp.getRelatedProducts().stream()
                .map(item -> item)
                .map(AirProductHelper::getTechnicalProvider)
                .filter(Objects::nonNull)
                .findFirst()
                .orElse(null);
    }

}
