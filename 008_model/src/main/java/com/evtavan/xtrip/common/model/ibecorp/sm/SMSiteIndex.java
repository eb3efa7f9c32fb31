/*
 * Holds the searchable copy of a portal site's data: its name, domain, kind, a reference to its
 * rules holder and two flags, each kept in a plain field with a getter and setter. The Property
 * enum names the same six fields, so adding a field means adding its constant too.
 */
package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.RulesHolder;

/**
 * Search index of SMSite.
 */
public class SMSiteIndex extends EntityIndex<SMSite> {

    private static final long serialVersionUID = -674108039387302425L;

    /**
     * Constant names match the field names exactly, one per field; keep them in step when a field
     * is added or renamed.
     */
    public enum Property {
        name, domain, siteType, rules, doNotDisplayInLists, http
    }

    private String name;
    private String domain;
    private SMSiteType siteType;
    private EntityReference<RulesHolder> rules;
    /**
     * Boolean wrappers, so each flag can be null as well as true or false; callers that unbox it
     * must handle null.
     */
    private Boolean doNotDisplayInLists;
    private Boolean http;

    public SMSiteIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String value) {
        domain = value;
    }

    public SMSiteType getSiteType() {
        return siteType;
    }

    public void setSiteType(SMSiteType value) {
        siteType = value;
    }

    public EntityReference<RulesHolder> getRules() {
        return rules;
    }

    public void setRules(EntityReference<RulesHolder> value) {
        rules = value;
    }

    public Boolean getDoNotDisplayInLists() {
        return doNotDisplayInLists;
    }

    public void setDoNotDisplayInLists(Boolean value) {
        doNotDisplayInLists = value;
    }

    public Boolean getHttp() {
        return http;
    }

    public void setHttp(Boolean value) {
        http = value;
    }
}
