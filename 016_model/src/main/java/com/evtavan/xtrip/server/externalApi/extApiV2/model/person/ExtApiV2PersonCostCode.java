/*
 * Models one cost code entry of a person in the external API: a name, a CostCodeType number, two
 * category name strings, a default value, a values object and an owning organization. getValue and
 * setValue give string-keyed access to the same seven properties, so generic code can read or
 * write a member by id, and any id they do not match goes to BaseRestEntity. Each instance owns
 * one validation context with a separate message set per member, reached by a typed getter or by
 * getValidationMessages(memberId). The same seven ids appear in getValue, setValue and
 * getValidationMessages, so adding a property means adding a branch to all three chains.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.model.profile.CostCodeType;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2Organization;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2RestCostCodeValues;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2PersonCostCode extends BaseRestEntity implements Validatable {
    private static final long serialVersionUID = -2818426368195300272L;

    private String name;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private CostCodeType number;


    public CostCodeType getNumber() {
        return number;
    }

    public void setNumber(CostCodeType number) {
        this.number = number;
    }

    private String categorySabreShortName;


    public String getCategorySabreShortName() {
        return categorySabreShortName;
    }

    public void setCategorySabreShortName(String categorySabreShortName) {
        this.categorySabreShortName = categorySabreShortName;
    }

    private String categorySabreFullName;


    public String getCategorySabreFullName() {
        return categorySabreFullName;
    }

    public void setCategorySabreFullName(String categorySabreFullName) {
        this.categorySabreFullName = categorySabreFullName;
    }

    private String defaultValue;


    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    private ExtApiV2RestCostCodeValues values;


    public ExtApiV2RestCostCodeValues getValues() {
        return values;
    }

    public void setValues(ExtApiV2RestCostCodeValues values) {
        this.values = values;
    }


    private ExtApiV2Organization organization;


    public ExtApiV2Organization getOrganization() {
        return organization;
    }

    public void setOrganization(ExtApiV2Organization organization) {
        this.organization = organization;
    }






    /**
     * Created once per instance and final, so every call to getValidationContext returns the same
     * object. Messages added through it therefore stay attached to this entity for its lifetime.
     */
    private final ExtApiV2PersonCostCodeValidationContext validationContext = new ExtApiV2PersonCostCodeValidationContext();

    @Override
    public ExtApiV2PersonCostCodeValidationContext getValidationContext() {
        return validationContext;
    }

    /**
     * Each test puts the constant first in equals, so a null memberId matches no branch and
     * reaches super.getValue instead of throwing here. For example, "number" returns the
     * CostCodeType field as stored, which may be null if it was never set.
     */
    @Override
    public Object getValue(String memberId) {
        if ("name".equals(memberId))
            return getName();
        if ("number".equals(memberId))
            return getNumber();
        if ("categorySabreShortName".equals(memberId))
            return getCategorySabreShortName();
        if ("categorySabreFullName".equals(memberId))
            return getCategorySabreFullName();
        if ("defaultValue".equals(memberId))
            return getDefaultValue();
        if ("values".equals(memberId))
            return getValues();
        if ("organization".equals(memberId))
            return getOrganization();
        return super.getValue(memberId);
    }

    /**
     * Each branch casts value to the field's type before storing it. A null value passes the cast
     * and clears the field, while a value of another type raises ClassCastException. Every branch
     * returns right away, so a matched id never also reaches super.setValue; only unmatched ids
     * are handed to the base class.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("name".equals(memberId)) {
            setName((String) value);
            return;
        }
        if ("number".equals(memberId)) {
            setNumber((CostCodeType) value);
            return;
        }
        if ("categorySabreShortName".equals(memberId)) {
            setCategorySabreShortName((String) value);
            return;
        }
        if ("categorySabreFullName".equals(memberId)) {
            setCategorySabreFullName((String) value);
            return;
        }
        if ("defaultValue".equals(memberId)) {
            setDefaultValue((String) value);
            return;
        }
        if ("values".equals(memberId)) {
            setValues((ExtApiV2RestCostCodeValues) value);
            return;
        }
        if ("organization".equals(memberId)) {
            setOrganization((ExtApiV2Organization) value);
            return;
        }
        super.setValue(memberId, value);
    }

    /**
     * Keeps validation messages per member of the enclosing cost code. Every set is a
     * LinkedHashSet, so messages keep the order in which they were added, and a message equal to
     * one already present is stored only once.
     */
    public static class ExtApiV2PersonCostCodeValidationContext implements ValidationContext {

        private final Collection<ValidationMessage> nameValidationMessages = new LinkedHashSet<>();

        /**
         * Returns the live set, not a copy, so validation code records a problem by adding to the
         * returned collection. The other typed getters below behave the same way.
         */
        public Collection<ValidationMessage> getNameValidationMessages() {
            return nameValidationMessages;
        }
        private final Collection<ValidationMessage> numberValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getNumberValidationMessages() {
            return numberValidationMessages;
        }
        private final Collection<ValidationMessage> categorySabreShortNameValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getCategorySabreShortNameValidationMessages() {
            return categorySabreShortNameValidationMessages;
        }
        private final Collection<ValidationMessage> categorySabreFullNameValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getCategorySabreFullNameValidationMessages() {
            return categorySabreFullNameValidationMessages;
        }
        private final Collection<ValidationMessage> defaultValueValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getDefaultValueValidationMessages() {
            return defaultValueValidationMessages;
        }
        private final Collection<ValidationMessage> valuesValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getValuesValidationMessages() {
            return valuesValidationMessages;
        }
        private final Collection<ValidationMessage> organizationValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getOrganizationValidationMessages() {
            return organizationValidationMessages;
        }


        /**
         * Maps a member id to its message set, using the same ids as getValue and setValue. Any
         * other id, including null, ends in IllegalArgumentException rather than a null result, so
         * a misspelled id fails at the call instead of silently losing messages.
         */
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            if ("name".equals(memberId))
                return nameValidationMessages;
            if ("number".equals(memberId))
                return numberValidationMessages;
            if ("categorySabreShortName".equals(memberId))
                return categorySabreShortNameValidationMessages;
            if ("categorySabreFullName".equals(memberId))
                return categorySabreFullNameValidationMessages;
            if ("defaultValue".equals(memberId))
                return defaultValueValidationMessages;
            if ("values".equals(memberId))
                return valuesValidationMessages;
            if ("organization".equals(memberId))
                return organizationValidationMessages;
            throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        /**
         * This context recognizes no simple collection ids, so every collectionId, including null,
         * leads to IllegalArgumentException.
         */
        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }

    }



}
