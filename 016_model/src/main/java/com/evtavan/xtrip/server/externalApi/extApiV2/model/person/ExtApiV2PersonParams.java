/*
 * Carries the parameters of a person request in the external API: a login string, a reference to
 * an Organization and an ExtApiV2RestPerson payload. getValue and setValue map the ids "login",
 * "organization" and "person" onto these properties and pass any other id to BaseRestEntity. A
 * validation context owned by each instance keeps one ordered, duplicate-free message set for each
 * of the three ids, reachable by typed getter or by getValidationMessages. New properties need
 * matching branches in all three id chains.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2PersonParams extends BaseRestEntity implements Validatable {
    private static final long serialVersionUID = -1339200347528259077L;

    private String login;


    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    private EntityReference<Organization> organization;


    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> organization) {
        this.organization = organization;
    }

    private ExtApiV2RestPerson person;


    public ExtApiV2RestPerson getPerson() {
        return person;
    }

    public void setPerson(ExtApiV2RestPerson person) {
        this.person = person;
    }








    /**
     * Final and created with the object, so getValidationContext always hands back the same
     * context and messages collected on it stay with these parameters.
     */
    private final ExtApiV2PersonParamsValidationContext validationContext = new ExtApiV2PersonParamsValidationContext();

    @Override
    public ExtApiV2PersonParamsValidationContext getValidationContext() {
        return validationContext;
    }

    /**
     * A null or unknown memberId falls through the constant-first equals tests to super.getValue.
     */
    @Override
    public Object getValue(String memberId) {
        if ("login".equals(memberId))
            return getLogin();
        if ("organization".equals(memberId))
            return getOrganization();
        if ("person".equals(memberId))
            return getPerson();
        return super.getValue(memberId);
    }

    /**
     * The organization branch casts to a generic type whose argument is erased, so at run time
     * only the EntityReference class is checked. A null value clears the chosen field, and a value
     * of a non-matching class throws ClassCastException.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("login".equals(memberId)) {
            setLogin((String) value);
            return;
        }
        if ("organization".equals(memberId)) {
            setOrganization((EntityReference<Organization>) value);
            return;
        }
        if ("person".equals(memberId)) {
            setPerson((ExtApiV2RestPerson) value);
            return;
        }
        super.setValue(memberId, value);
    }

    public static class ExtApiV2PersonParamsValidationContext implements ValidationContext {

        private final Collection<ValidationMessage> loginValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getLoginValidationMessages() {
            return loginValidationMessages;
        }
        private final Collection<ValidationMessage> organizationValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getOrganizationValidationMessages() {
            return organizationValidationMessages;
        }
        private final Collection<ValidationMessage> personValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getPersonValidationMessages() {
            return personValidationMessages;
        }


        /**
         * Uses the same three ids as getValue and setValue. Any other id, including null, throws
         * IllegalArgumentException rather than returning null.
         */
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            if ("login".equals(memberId))
                return loginValidationMessages;
            if ("organization".equals(memberId))
                return organizationValidationMessages;
            if ("person".equals(memberId))
                return personValidationMessages;
            throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        /**
         * No simple collection id is recognized here, so every call throws
         * IllegalArgumentException.
         */
        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }

    }



}
