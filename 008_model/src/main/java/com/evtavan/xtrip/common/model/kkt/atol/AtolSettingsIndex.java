/*
 * Search index entry for Atol settings holding four strings (name, group code, web site and
 * email), each with a plain getter and setter.
 */
package com.evtavan.xtrip.common.model.kkt.atol;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of AtolSettings.
 */
public class AtolSettingsIndex extends EntityIndex<AtolSettings> {

    private static final long serialVersionUID = -5957540024546690020L;

    /**
     * Constants are named exactly like the four fields; InstrumentedAtolSettingsIndex reports
     * reads under these same names, so all three must change together.
     */
    public enum Property {
        name, groupCode, webSite, email
    }

    private String name;
    private String groupCode;
    private String webSite;
    private String email;

    public AtolSettingsIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
