/*
 * Carries two string members for a standard get call, uid and code, each with its own validation
 * message set. The nested context holds one LinkedHashSet per member, so messages keep the order
 * they were added in and an equal message is stored only once. getValue, setValue and
 * getValidationMessages all use the same two names. The entity methods hand unknown names to the
 * base class, while the context rejects them.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2StandardGetMethodParam extends BaseRestEntity implements Validatable {

    private static final long serialVersionUID = -8957499916251338627L;

    private String uid;
    public String getUid() {
        return  uid;
    }
    public void setUid(String  value) {
        uid = value;
    }

    private String code;
    public String getCode() {
        return  code;
    }
    public void setCode(String  value) {
        code = value;
    }

    private final ExtApiV2StandardGetMethodParamValidationContext validationContext = new ExtApiV2StandardGetMethodParamValidationContext();
    @Override
    public ExtApiV2StandardGetMethodParamValidationContext getValidationContext() {
        return validationContext;
    }

    /**
     * Both names are compared exactly; "UID" is not "uid" and falls through to super.getValue.
     */
    public Object getValue(final String memberId) {
        if ("uid".equals(memberId)) {
            return uid;
        }
        if ("code".equals(memberId)) {
            return code;
        }
        return super.getValue(memberId);
    }

    /**
     * Both members are strings, so any non-String value fails the cast with ClassCastException
     * before the field changes; null clears the field.
     */
    public void setValue(final String memberId, final Object value) {
        if ("uid".equals(memberId)) {
            uid = (String)value;
            return;
        }
        if ("code".equals(memberId)) {
            code = (String)value;
            return;
        }
        super.setValue(memberId, value);
    }

    public static class ExtApiV2StandardGetMethodParamValidationContext implements ValidationContext {
        private final Collection<ValidationMessage> uidValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getUidValidationMessages() {
            return uidValidationMessages;
        }
        private final Collection<ValidationMessage> codeValidationMessages = new LinkedHashSet<>();
        public Collection<ValidationMessage> getCodeValidationMessages() {
            return codeValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(final String memberId) {
            if ("uid".equals(memberId)) {
                return uidValidationMessages;
            }
            if ("code".equals(memberId)) {
                return codeValidationMessages;
            }
            throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(final String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }

}
