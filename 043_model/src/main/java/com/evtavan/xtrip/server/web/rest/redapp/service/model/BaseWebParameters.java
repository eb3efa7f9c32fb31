/*
 * Adds a Target and a binary security token string to BaseParameters. Both are matched by name
 * before the fields of the base class.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class BaseWebParameters
        extends BaseParameters {

    private static final long serialVersionUID = 3063466669616977090L;
    private Target target;
    private String binarySecurityToken;

    public Target getTarget() {
        return target;
    }

    public void setTarget(Target value) {
        this.target = value;
    }

    public String getBinarySecurityToken() {
        return binarySecurityToken;
    }

    public void setBinarySecurityToken(String value) {
        this.binarySecurityToken = value;
    }

    /**
     * Checks its own two names first. Any other name, such as "userLogin", falls through to
     * BaseParameters and from there to BaseRestEntity.
     */
    @Override
    public Object getValue(String memberId) {
        if ("target".equals(memberId)) {
            return this.target;
        }
        if ("binarySecurityToken".equals(memberId)) {
            return this.binarySecurityToken;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("target".equals(memberId)) {
            this.target = (Target) value;
            return;
        }
        if ("binarySecurityToken".equals(memberId)) {
            // The cast throws ClassCastException unless the value is a String or null.
            this.binarySecurityToken = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
