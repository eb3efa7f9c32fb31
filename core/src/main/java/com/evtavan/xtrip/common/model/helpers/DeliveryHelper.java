/*
 * Treats deliveries as products: it maps a delivery's status to a product status and fills a
 * delivery's addressee fields from an organization's profile. importDataFromProfile resolves the
 * organization reference through the entity storage. It then has getOrganizationContactData gather
 * the name, address, region, phone and e-mail into a serializable holder, and copies into the
 * delivery only the fields it still lacks. All methods are static and share no state.
 */
package com.evtavan.xtrip.common.model.helpers;

import java.io.Serializable;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryRegion;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;

/**
 * Deliveries seen as products.
 */
public final class DeliveryHelper {

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private DeliveryHelper() {
    }

    /**
     * The product status of the delivery status: planned is booked, completed sold, returned
     * refunded, void voided.
     */
    public static ProductStatus getProductStatus(Delivery delivery) {
        // A missing delivery, or one with no status, has no product status, so callers must handle
        // null.
        if (delivery == null || delivery.getStatus() == null) {
            return null;
        }
        switch (delivery.getStatus()) {
            case PLANNED:
                return ProductStatus.BOOKING;
            case COMPLETED:
                return ProductStatus.SELL;
            case RETURNED:
                return ProductStatus.REFUND;
            // Any status other than planned, completed and returned falls here to VOID, not only
            // void itself.
            default:
                return ProductStatus.VOID;
        }
    }

    /**
     * What a delivery to an organization takes from its profile: its name, the address to deliver
     * to (its first address of a delivery region, else its first address) with that region, and
     * its first phone and e-mail.
     */
    public static class OrganizationContactData implements Serializable {

        private static final long serialVersionUID = 3310716260925340722L;

        private EntityReference<Organization> organization;
        private String name;
        private String address;
        private DictionaryReference<DeliveryRegion> deliveryRegion;
        private String phone;
        private String email;

        public EntityReference<Organization> getOrganization() {
            return organization;
        }

        public void setOrganization(EntityReference<Organization> value) {
            organization = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            name = value;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String value) {
            address = value;
        }

        public DictionaryReference<DeliveryRegion> getDeliveryRegion() {
            return deliveryRegion;
        }

        public void setDeliveryRegion(DictionaryReference<DeliveryRegion> value) {
            deliveryRegion = value;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String value) {
            phone = value;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String value) {
            email = value;
        }
    }

    /**
     * The contact data of the organization for a delivery.
     */
    public static OrganizationContactData getOrganizationContactData(Organization organization) {
        OrganizationContactData result = new OrganizationContactData();
        // The reference carries the organization's uid and its toString text as the shown name.
        result.setOrganization(new EntityReference<>(organization.getUid(), Organization.class, organization.toString()));
        // An organization with no full name gets a null name rather than the text null.
        result.setName(organization.getFullName() == null ? null : organization.getFullName().toString());
        // An address with a region wins over position. With addresses [A without region, B with
        // region], B is taken; if none has a region, A is taken. With no addresses the result is
        // null, and address and region stay unset.
        Address address = organization.getAddresses().stream().filter(item -> item.getDeliveryRegion() != null).findFirst()
                .orElse(organization.getAddresses().isEmpty() ? null : organization.getAddresses().get(0));
        if (address != null) {
            result.setAddress(ProfileHelper.buildFullAddress(address, LocaleHelper.getCurrentLocale(), false));
            result.setDeliveryRegion(address.getDeliveryRegion());
        }
        // Takes the first phone communication whose phone text is not blank, and null where there
        // is none.
        result.setPhone(ProfileHelper.getPhoneCommunications(organization.getCommunications()).stream()
                .map(ProfileHelper::getCommunicationPhone).filter(item -> !TextUtil.isBlank(item)).findFirst().orElse(null));
        result.setEmail(ProfileHelper.getCommunicationEmail(organization.getCommunications()));
        return result;
    }

    /**
     * Fills what the delivery lacks of its addressee, address, region and phone from the profile of
     * the organization given (nothing where it does not load).
     */
    public static void importDataFromProfile(Delivery delivery, EntityReference<Organization> organization) {
        // A null reference, or one the storage cannot resolve, leaves the delivery unchanged.
        EntityContainer<Organization> container = organization == null ? null : EntityStorageHelper.resolve(organization);
        if (container == null) {
            return;
        }
        // Existing values on the delivery are kept: each field below is filled only where it is
        // null or blank, and the e-mail gathered here is not copied.
        OrganizationContactData data = getOrganizationContactData(container.getEntity());
        if (delivery.getAddressee() == null) {
            delivery.setAddressee(container.toReference());
        }
        if (TextUtil.isBlank(delivery.getAddresseeName())) {
            delivery.setAddresseeName(data.getName());
        }
        if (TextUtil.isBlank(delivery.getAddress())) {
            delivery.setAddress(data.getAddress());
        }
        // The region is checked on its own, so a delivery that keeps its own address but has no
        // region gets the region of the organization's chosen address.
        if (delivery.getDeliveryRegion() == null) {
            delivery.setDeliveryRegion(data.getDeliveryRegion());
        }
        if (TextUtil.isBlank(delivery.getContactPhone())) {
            delivery.setContactPhone(data.getPhone());
        }
    }
}
