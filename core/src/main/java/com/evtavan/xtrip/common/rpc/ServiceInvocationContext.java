/*
 * Carries the data a client sends with each remote call: the caller's name, authorization token,
 * session token, locale, action source, common-plugins checksum and timezone data. It is a plain
 * mutable bean with one getter and setter per field and no checks, so any field may be null unless
 * the caller sets it. It implements Serializable so it can travel with the call.
 */
package com.evtavan.xtrip.common.rpc;

import com.evtavan.xtrip.common.model.system.ActionSource;

import java.io.Serializable;
import java.util.Locale;

/**
 * What a client passes with every remote service call: who calls, with which token, from where and
 * with which version of the common plugins.
 */
public class ServiceInvocationContext implements Serializable {

    private static final long serialVersionUID = -3390458291047321157L;

    private String user;
    /**
     * Typed as Serializable, the same type AuthService.login returns, so the token a login
     * produced can be stored here as it is and sent with later calls.
     */
    private Serializable authToken;
    private String sessionToken;
    private Locale locale;
    private ActionSource actionSource;
    private String checkSumCommonPlugins;
    private String timezone;
    private String timezoneDataVersion;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public Serializable getAuthToken() {
        return authToken;
    }

    public void setAuthToken(Serializable authToken) {
        this.authToken = authToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public ActionSource getActionSource() {
        return actionSource;
    }

    public void setActionSource(ActionSource actionSource) {
        this.actionSource = actionSource;
    }

    public String getCheckSumCommonPlugins() {
        return checkSumCommonPlugins;
    }

    public void setCheckSumCommonPlugins(String checkSumCommonPlugins) {
        this.checkSumCommonPlugins = checkSumCommonPlugins;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTimezoneDataVersion() {
        return timezoneDataVersion;
    }

    public void setTimezoneDataVersion(String timezoneDataVersion) {
        this.timezoneDataVersion = timezoneDataVersion;
    }
}
