/*
 * Validates PaymentCodeSettings on save so that each product type has at most one payment code.
 * MISC_PRODUCT is the exception: it may have several codes, but each must name a distinct
 * universal product description. Codes without a product type are ignored, and deletion is not
 * checked.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.system.model.PaymentCode;
import com.evtavan.xtrip.common.system.model.PaymentCodeSettings;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class PaymentCodeSettingsInterceptor implements EntityInterceptor {

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Compares class names of the container's entity type, so only PaymentCodeSettings itself
        // is handled.
        if (!PaymentCodeSettings.class.getName().equals(data.getEntityType().getName())) {
            return;
        }
        final EntityContainer<PaymentCodeSettings> paymentCodeSettingsContainer = (EntityContainer<PaymentCodeSettings>) data;
        final PaymentCodeSettings paymentCodeSettings = paymentCodeSettingsContainer.getEntity();
        // Groups codes by product type. For example, two codes of one type and one of another give
        // lists of sizes 2 and 1.
        final Map<ProductType, List<PaymentCode>> productTypesMap = paymentCodeSettings.getPaymentCodes()
                .stream()
                .filter(paymentCode -> paymentCode.getProductType() != null)
                .collect(Collectors.groupingBy(PaymentCode::getProductType));
        for (Map.Entry<ProductType, List<PaymentCode>> entry : productTypesMap.entrySet()) {
            if (entry.getKey() == ProductType.MISC_PRODUCT) {
                // In the MISC_PRODUCT group, a code without a description fails, and so does a
                // description already seen in the group. The first offending code stops the check.
                final Set<EntityReference<UniversalProductDescription>> descriptions = new HashSet<>();
                entry.getValue()
                        .stream()
                        .map(PaymentCode::getUniversalProductDescription).forEach(description -> {
                            if (description == null) {
                                throw Xeption.forEndUser(Messages.MissingUniversalProductDescription);
                            }
                            if (!descriptions.add(description)) {
                                throw Xeption.forEndUser(Messages.DuplicateProductType);
                            }
                        });
            } else if (entry.getValue().size() > 1) {
                // Any other product type used by two or more codes is rejected as a duplicate.
                throw Xeption.forEndUser(Messages.DuplicateProductType);
            }
        }
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public double getPriority() {
        return 1;
    }
}
