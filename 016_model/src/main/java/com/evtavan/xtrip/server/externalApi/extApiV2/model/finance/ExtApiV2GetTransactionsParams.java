/*
 * Carries the filters of a transaction query: client and agency organizations, a currency code,
 * and a start and an end timestamp. Each of the five members can be read and written by typed
 * accessor or by name. Each also has its own ordered message set in the nested validation context,
 * found under the same name. getValue and setValue pass names they do not know to the base entity,
 * while the context throws for them. A new member must therefore be added to both the entity
 * switches and the context, or validation lookups for it throw.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.finance;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2Organization;

import java.time.LocalDateTime;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2GetTransactionsParams extends BaseRestEntity implements Validatable {

    private static final long serialVersionUID = 1195787084543496491L;

    private ExtApiV2Organization client;
    public ExtApiV2Organization getClient() {
        return  client;
    }
    public void setClient(ExtApiV2Organization  value) {
        client = value;
    }

    /**
     * Same type as client but a separate field, name and message set; setting one never touches
     * the other.
     */
    private ExtApiV2Organization agency;
    public ExtApiV2Organization getAgency() {
        return  agency;
    }
    public void setAgency(ExtApiV2Organization  value) {
        agency = value;
    }

    private String currencyCode;
    public String getCurrencyCode() {
        return  currencyCode;
    }
    public void setCurrencyCode(String  value) {
        currencyCode = value;
    }

    /**
     * startDate and endDate are LocalDateTime values with no zone or offset, and nothing here
     * compares them, so an endDate before startDate is stored as given.
     */
    private LocalDateTime startDate;
    public LocalDateTime getStartDate() {
        return  startDate;
    }
    public void setStartDate(LocalDateTime  value) {
        startDate = value;
    }

    private LocalDateTime endDate;
    public LocalDateTime getEndDate() {
        return  endDate;
    }
    public void setEndDate(LocalDateTime  value) {
        endDate = value;
    }

    /**
     * Created once per instance and final, so the message sets gathered during validation stay
     * attached to this parameter object.
     */
    private final ExtApiV2GetTransactionsParamsValidationContext validationContext = new ExtApiV2GetTransactionsParamsValidationContext();
    @Override
    public ExtApiV2GetTransactionsParamsValidationContext getValidationContext() {
        return validationContext;
    }

    /**
     * Five exact, case-sensitive comparisons run in a row; "currencycode" matches none of them and
     * is passed to super.getValue.
     */
    public Object getValue(final String memberId) {
        if ("client".equals(memberId)) {
            return client;
        }
        if ("agency".equals(memberId)) {
            return agency;
        }
        if ("currencyCode".equals(memberId)) {
            return currencyCode;
        }
        if ("startDate".equals(memberId)) {
            return startDate;
        }
        if ("endDate".equals(memberId)) {
            return endDate;
        }
        return super.getValue(memberId);
    }

    /**
     * Each cast runs before its assignment. setValue("startDate", a String) throws
     * ClassCastException and startDate keeps its old value, because nothing here parses text into
     * a LocalDateTime. A null value passes the cast and clears the member.
     */
    public void setValue(final String memberId, final Object value) {
        if ("client".equals(memberId)) {
            client = (ExtApiV2Organization)value;
            return;
        }
        if ("agency".equals(memberId)) {
            agency = (ExtApiV2Organization)value;
            return;
        }
        if ("currencyCode".equals(memberId)) {
            currencyCode = (String)value;
            return;
        }
        if ("startDate".equals(memberId)) {
            startDate = (LocalDateTime)value;
            return;
        }
        if ("endDate".equals(memberId)) {
            endDate = (LocalDateTime)value;
            return;
        }
        super.setValue(memberId, value);
    }

    public static class ExtApiV2GetTransactionsParamsValidationContext implements ValidationContext {
        /**
         * Every getter returns the set itself, not a copy, so messages added through
         * getClientValidationMessages are the same ones that getValidationMessages("client")
         * returns.
         */
        private final Collection<ValidationMessage> clientValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getClientValidationMessages() {
            return clientValidationMessages;
        }
        private final Collection<ValidationMessage> agencyValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getAgencyValidationMessages() {
            return agencyValidationMessages;
        }
        private final Collection<ValidationMessage> currencyCodeValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getCurrencyCodeValidationMessages() {
            return currencyCodeValidationMessages;
        }
        private final Collection<ValidationMessage> startDateValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getStartDateValidationMessages() {
            return startDateValidationMessages;
        }
        private final Collection<ValidationMessage> endDateValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getEndDateValidationMessages() {
            return endDateValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(final String memberId) {
            if ("client".equals(memberId)) {
                return clientValidationMessages;
            }
            if ("agency".equals(memberId)) {
                return agencyValidationMessages;
            }
            if ("currencyCode".equals(memberId)) {
                return currencyCodeValidationMessages;
            }
            if ("startDate".equals(memberId)) {
                return startDateValidationMessages;
            }
            if ("endDate".equals(memberId)) {
                return endDateValidationMessages;
            }
            throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(final String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }

}
