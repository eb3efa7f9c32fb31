/*
 * Stores a corporate portal site as a BaseEntity: its name, domain, site type, a reference to its
 * rules holder and two flags. toXML and fromXML handle the base state first and then the six
 * fields, under element names equal to the field names. copyFrom copies the same fields after
 * super.copyFrom.
 */
package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.RulesHolder;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * A site of the corporate portal: its name, domain and kind, the rules it applies, whether it
 * works over plain HTTP and whether it is hidden from lists.
 */
public class SMSite extends BaseEntity {

    private static final long serialVersionUID = -296272215256752253L;

    private String name;
    private String domain;
    private SMSiteType siteType;
    /**
     * Holds a reference to the rules, not the rules themselves; copyFrom hands the same reference
     * object to the copy.
     */
    private EntityReference<RulesHolder> rules;
    /**
     * Both flags are primitive booleans and read as false when their element is missing from the
     * XML.
     */
    private boolean doNotDisplayInLists;
    private boolean http;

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

    public boolean isDoNotDisplayInLists() {
        return doNotDisplayInLists;
    }

    public void setDoNotDisplayInLists(boolean value) {
        doNotDisplayInLists = value;
    }

    public boolean isHttp() {
        return http;
    }

    public void setHttp(boolean value) {
        http = value;
    }

    @Override
    public String toString() {
        // Returns the name as is, null included.
        return name;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "domain", domain);
        XHelper.writeEnum(elm, "siteType", siteType);
        XHelper.writeObject(elm, "rules", rules);
        XHelper.writeBoolean(elm, "doNotDisplayInLists", doNotDisplayInLists);
        XHelper.writeBoolean(elm, "http", http);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        domain = XHelper.readString(elm, "domain");
        // SMSiteType.class tells readEnum which enum to rebuild.
        siteType = XHelper.readEnum(elm, "siteType", SMSiteType.class);
        rules = XHelper.readObject(elm, "rules");
        doNotDisplayInLists = XHelper.readBoolean(elm, "doNotDisplayInLists", false);
        http = XHelper.readBoolean(elm, "http", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Base state is copied first with the same newUids and uids arguments, then each field is
        // assigned directly. The cast throws ClassCastException for a source of another class.
        super.copyFrom(source, newUids, uids);
        SMSite src = (SMSite) source;
        name = src.name;
        domain = src.domain;
        siteType = src.siteType;
        rules = src.rules;
        doNotDisplayInLists = src.doNotDisplayInLists;
        http = src.http;
    }
}
