package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.system.Metadata;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ProfileHelper {

    private ProfileHelper() {
    }

    public static boolean isOrganizationType(Organization organization, OrganizationType type) {
        return organization != null && organization.getTypes().contains(type);
    }

    public static boolean isOrganizationType(EntityReference<Organization> organization, OrganizationType type) {
        EntityContainer<Organization> container = organization == null ? null : EntityStorageHelper.resolve(organization);
        return container != null && isOrganizationType(container.getEntity(), type);
    }

    public static String findOrganizationCode(EntityReference<Organization> organization) {
        EntityContainer<Organization> container = organization == null ? null : EntityStorageHelper.resolve(organization);
        return container == null ? null : container.getEntity().getCode();
    }

    public static boolean isOrganizationCode(EntityReference<Organization> organization, String code) {
        return code != null && code.equals(findOrganizationCode(organization));
    }

    /**
     * The first address of the type.
     */
    public static Address filterAddresses(List<Address> addresses, AddressType type) {
        if (addresses != null) {
            for (Address item : addresses) {
                if (item.getAddressType() == type) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The first communication of the type.
     */
    public static Communication filterCommunications(List<Communication> communications, CommunicationType type) {
        List<Communication> result = filterCommunications(communications, Collections.singleton(type));
        return result.isEmpty() ? null : result.get(0);
    }

    public static List<Communication> filterCommunications(List<Communication> communications, Collection<CommunicationType> types) {
        List<Communication> result = new ArrayList<>();
        if (communications != null) {
            for (Communication item : communications) {
                if (types.contains(item.getType())) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * The value of the metadata of the key code as text.
     */
    public static String findMetadataStringByCode(List<Metadata> metadata, String code) {
        if (metadata != null) {
            for (Metadata item : metadata) {
                if (item.getKey() != null && code.equals(item.getKey().getCode())) {
                    return item.getValue() == null ? null : item.getValue().toString();
                }
            }
        }
        return null;
    }

    /**
     * The phone number as +country (city) number, with the extension after "ext.".
     */
    public static String buildFullPhoneNumber(Communication communication) {
        if (communication == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        if (communication.getCountryCode() != null && !communication.getCountryCode().isEmpty()) {
            result.append('+').append(communication.getCountryCode()).append(' ');
        }
        if (communication.getCityCode() != null && !communication.getCityCode().isEmpty()) {
            result.append('(').append(communication.getCityCode()).append(") ");
        }
        if (communication.getSense() != null) {
            result.append(communication.getSense());
        }
        if (communication.getInternalNumber() != null && !communication.getInternalNumber().isEmpty()) {
            result.append(" ext. ").append(communication.getInternalNumber());
        }
        return result.toString().trim();
    }

    public static class RuleContainerData {
    }
}
