/*
 * Abstract base for request parameters: user login, user password, redirect logging data and a map
 * of query parameters. getValue can read all four by member name, and setValue can write all
 * except the map. Names it does not know go to BaseRestEntity, so subclasses check their own names
 * first and then call this class.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseParameters
        extends BaseRestEntity {

    private static final long serialVersionUID = 2832119437892061922L;
    private String userLogin;
    private String userPassword;
    private RedirectLoggingData redirectLoggingData;

    public String getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(String value) {
        this.userLogin = value;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String value) {
        this.userPassword = value;
    }

    public RedirectLoggingData getRedirectLoggingData() {
        return redirectLoggingData;
    }

    public void setRedirectLoggingData(RedirectLoggingData value) {
        this.redirectLoggingData = value;
    }

    /**
     * The map is final and starts empty. Callers put entries through the map returned by
     * getQueryParameters, because setValue passes the name "queryParameters" on to the superclass.
     */
    private final HashMap<String, String> queryParameters = new HashMap<>();

    public Map<String, String> getQueryParameters() {
        return queryParameters;
    }

    @Override
    public Object getValue(String memberId) {
        if ("userLogin".equals(memberId)) {
            return this.userLogin;
        }
        if ("userPassword".equals(memberId)) {
            return this.userPassword;
        }
        if ("redirectLoggingData".equals(memberId)) {
            return this.redirectLoggingData;
        }
        if ("queryParameters".equals(memberId)) {
            return this.queryParameters;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // Each branch returns right after its assignment, so the call to super.setValue at the end
        // only runs for names not matched here.
        if ("userLogin".equals(memberId)) {
            this.userLogin = (String) value;
            return;
        }
        if ("userPassword".equals(memberId)) {
            this.userPassword = (String) value;
            return;
        }
        if ("redirectLoggingData".equals(memberId)) {
            this.redirectLoggingData = (RedirectLoggingData) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
