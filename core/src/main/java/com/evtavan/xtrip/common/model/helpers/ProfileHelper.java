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
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.system.Metadata;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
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
    public static Address filterAddresses(List<? extends Address> addresses, AddressType type) {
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
    public static Communication filterCommunications(List<? extends Communication> communications, CommunicationType type) {
        List<Communication> result = filterCommunications(communications, Collections.singleton(type));
        return result.isEmpty() ? null : result.get(0);
    }

    public static List<Communication> filterCommunications(List<? extends Communication> communications, Collection<CommunicationType> types) {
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

    public static List<EntityContainer<Organization>> getEmployments(Person person) {
        return getEmployments(person, false);
    }

    /**
     * The organizations of the employments of the person that can be loaded, in the order of the
     * employments; with latestFirst the most recently opened employment first.
     */
    public static List<EntityContainer<Organization>> getEmployments(Person person, boolean latestFirst) {
        List<PersonEmployment> employments = new ArrayList<>(person.getEmployments());
        if (latestFirst) {
            employments.sort(Comparator.comparing(PersonEmployment::getOpened, Comparator.nullsLast(Comparator.reverseOrder())));
        }
        List<EntityContainer<Organization>> result = new ArrayList<>();
        for (PersonEmployment item : employments) {
            EntityContainer<Organization> container = EntityStorageHelper.resolve(item.getOrganization());
            if (container != null) {
                result.add(container);
            }
        }
        return result;
    }

    public static List<Address> getOrganizationAddresses(Organization organization) {
        return getOrganizationAddresses(organization, new Date());
    }

    /**
     * The addresses of the organization in force at the date: started by it and not ended before it.
     */
    public static List<Address> getOrganizationAddresses(Organization organization, Date date) {
        List<Address> result = new ArrayList<>();
        for (Address item : organization.getAddresses()) {
            if ((date == null || item.getStartDate() == null || !item.getStartDate().after(date))
                    && (date == null || item.getEndDate() == null || !item.getEndDate().before(date))) {
                result.add(item);
            }
        }
        return result;
    }
}
