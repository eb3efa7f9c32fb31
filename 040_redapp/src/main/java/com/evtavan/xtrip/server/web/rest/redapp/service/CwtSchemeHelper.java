/*
 * Decides whether a booking falls under the CWT passive segment scheme by checking an organization
 * flag in CWT profile data. A booking qualifies if the flag is set on its customer or the
 * customer's parent. For any product in any reservation, it also qualifies through the product's
 * subagency, the subagency's parent, the agency or the agency's parent. Each reference is resolved
 * through EntityStorage, and any missing link counts as false; only one parent level is examined.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.CwtOrganizationData;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.Optional;

public class CwtSchemeHelper {
    /**
     * Static helpers only; no instances are made.
     */
    private CwtSchemeHelper() {
    }

    public static boolean isCwtBooking(BookingFile bookingFile) {
        EntityReference<Organization> client = bookingFile.getCustomerProfile();
        // Short-circuits, so the scan over every product of every reservation runs only when
        // neither the customer nor its parent carries the flag.
        return isUseCwtPassiveScheme(client)
                || isUseCwtPassiveScheme(getParent(client))
                || bookingFile.getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .anyMatch(CwtSchemeHelper::isProductUseCwtPassiveScheme);
    }

    /**
     * Метод проверки передачи данных по CWT
     */
    private static boolean isProductUseCwtPassiveScheme(BaseProduct product) {
        EntityReference<Organization> subagency = GeneralProductHelper.getSubagency(product);
        if (isUseCwtPassiveScheme(subagency) || isUseCwtPassiveScheme(getParent(subagency))) {
            return true;
        }
        EntityReference<Organization> agency = GeneralProductHelper.getAgency(product);
        return isUseCwtPassiveScheme(agency) || isUseCwtPassiveScheme(getParent(agency));
    }

    /**
     * A null reference, an unresolved entity, absent CWT profile data or an empty flag value each
     * collapse to false through the Optional chain.
     */
    private static boolean isUseCwtPassiveScheme(EntityReference<Organization> ref) {
        return Optional.ofNullable(ref)
                .map(EntityStorage.get()::resolve)
                .map(EntityContainer::getEntity)
                .map(Organization::getCwtProfileData)
                .map(CwtOrganizationData::isUseCwtPassiveSegmentScheme)
                .orElse(false);
    }

    /**
     * Returns null when the reference, its entity or the parent is missing, which
     * isUseCwtPassiveScheme then treats as false.
     */
    private static EntityReference<Organization> getParent(EntityReference<Organization> ref) {
        return Optional.ofNullable(ref)
                .map(EntityStorage.get()::resolve)
                .map(EntityContainer::getEntity)
                .map(Organization::getParent)
                .orElse(null);
    }
}
