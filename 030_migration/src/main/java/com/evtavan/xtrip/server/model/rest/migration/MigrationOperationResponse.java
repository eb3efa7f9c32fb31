/*
 * Reports the result of a migration operation as a success flag and an error message. Both can be
 * read and written through typed accessors or by member name through getValue/setValue. Any
 * unrecognised name is handed on to the base entity.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class MigrationOperationResponse extends BaseRestEntity {
    private static final long serialVersionUID = 3505685799915313947L;

    private boolean successfull;

    private String errorMessage;

    public boolean isSuccessfull() {
        return successfull;
    }

    public void setSuccessfull(boolean value) {
        successfull = value;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String value) {
        errorMessage = value;
    }

    @Override
    public Object getValue(String memberId) {
        if("successfull".equals(memberId)) {
            // The primitive flag is returned autoboxed as a Boolean.
            return this.successfull;
        }
        if("errorMessage".equals(memberId)) {
            return this.errorMessage;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if("successfull".equals(memberId)) {
            // Because of unboxing, a null value throws NullPointerException and a non-Boolean
            // value throws ClassCastException, so the flag stays unchanged in both cases.
            this.successfull = (Boolean)value;
        } else if("errorMessage".equals(memberId)) {
            this.errorMessage = (String)value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
