/*
 * Holds the two inputs of an autocomplete request, a search pattern and an optional limit, and
 * keeps a separate ordered set of validation messages for each. The values can be reached through
 * typed getters and setters, and also by name through getValue and setValue. Those two methods
 * recognise only "pattern" and "limit" and pass every other name to the base entity. Validation
 * code reaches the message sets through getValidationContext, whose context is created with the
 * entity and kept for its whole life.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2StandardAutocompleteParams extends BaseRestEntity implements Validatable {

    private static final long serialVersionUID = -3042704496441054179L;

    /**
     * Pattern to search by
     */
    private String pattern;
    public String getPattern() {
        return  pattern;
    }
    public void setPattern(String  value) {
        pattern = value;
    }

    /**
     * Limit number of strings
     */
    private Integer limit;
    public Integer getLimit() {
        return  limit;
    }
    public void setLimit(Integer  value) {
        limit = value;
    }

    private final ExtApiV2StandardAutocompleteParamsValidationContext validationContext = new ExtApiV2StandardAutocompleteParamsValidationContext();
    @Override
    public ExtApiV2StandardAutocompleteParamsValidationContext getValidationContext() {
        return validationContext;
    }

    /**
     * Matching is exact and case-sensitive: "Pattern" or "LIMIT" match neither branch and go to
     * super.getValue.
     */
    public Object getValue(final String memberId) {
        if ("pattern".equals(memberId)) {
            return pattern;
        }
        if ("limit".equals(memberId)) {
            return limit;
        }
        return super.getValue(memberId);
    }

    /**
     * The cast runs before the assignment, so setValue("limit", "10") throws ClassCastException
     * and leaves the field unchanged; a null value passes the cast and clears the member.
     */
    public void setValue(final String memberId, final Object value) {
        if ("pattern".equals(memberId)) {
            pattern = (String)value;
            return;
        }
        if ("limit".equals(memberId)) {
            limit = (Integer)value;
            return;
        }
        super.setValue(memberId, value);
    }

    public static class ExtApiV2StandardAutocompleteParamsValidationContext implements ValidationContext {
        private final Collection<ValidationMessage> patternValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getPatternValidationMessages() {
            return patternValidationMessages;
        }
        private final Collection<ValidationMessage> limitValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getLimitValidationMessages() {
            return limitValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(final String memberId) {
            if ("pattern".equals(memberId)) {
                return patternValidationMessages;
            }
            if ("limit".equals(memberId)) {
                return limitValidationMessages;
            }
            throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(final String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }

}
