/*
 * Holds the settings of one Farelogix account and moves them between memory, XML and another
 * instance. toXML and fromXML each call the base class first. They then write or read the same
 * fifteen elements: twelve strings through writeString and readString, and the three Integer
 * timeouts through writeObject and readObject. copyFrom copies the same fifteen fields after the
 * base class has copied its own. The three methods must stay in step: a field added to one but not
 * the others is lost on save, load or copy, and an element renamed in toXML but not in fromXML is
 * not found on load.
 */
package com.evtavan.xtrip.common.gds.farelogix.model;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Account with Farelogix: the address of its service, the identity of the system and of the agent
 * (the Transaction header and the HTTP headers of each request: agency, IATA code, PCC, subscription
 * key), the script it runs and the timeouts of its requests.
 */
public class FarelogixGdsAccount extends BaseAirGdsAccount {

    /**
     * Fixed serial version; changing it stops instances serialized under the old value from being
     * read back by Java serialization.
     */
    private static final long serialVersionUID = -4270919395538826571L;

    private String address;
    private String subscriptionKey;
    private String systemIdentity;
    private String systemIdentityPassword;
    private String agencyCode;
    private String pcc;
    private String account;
    private String password;
    private String agtRole;
    private String traceId;
    private String scriptEngine;
    private String scriptName;
    /**
     * The three timeouts are Integer rather than int, so null can stand for a value that was never
     * set, and they are written and read as objects rather than strings.
     */
    private Integer connectTimeout;
    private Integer connectionRequestTimeout;
    private Integer socketTimeout;

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    public String getSubscriptionKey() {
        return subscriptionKey;
    }

    public void setSubscriptionKey(String value) {
        subscriptionKey = value;
    }

    public String getSystemIdentity() {
        return systemIdentity;
    }

    public void setSystemIdentity(String value) {
        systemIdentity = value;
    }

    public String getSystemIdentityPassword() {
        return systemIdentityPassword;
    }

    public void setSystemIdentityPassword(String value) {
        systemIdentityPassword = value;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String value) {
        agencyCode = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String value) {
        account = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public String getAgtRole() {
        return agtRole;
    }

    public void setAgtRole(String value) {
        agtRole = value;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String value) {
        traceId = value;
    }

    public String getScriptEngine() {
        return scriptEngine;
    }

    public void setScriptEngine(String value) {
        scriptEngine = value;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String value) {
        scriptName = value;
    }

    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(Integer value) {
        connectTimeout = value;
    }

    public Integer getConnectionRequestTimeout() {
        return connectionRequestTimeout;
    }

    public void setConnectionRequestTimeout(Integer value) {
        connectionRequestTimeout = value;
    }

    public Integer getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(Integer value) {
        socketTimeout = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base class writes its own fields into the same element before the Farelogix ones are
        // added below.
        super.toXML(elm);
        XHelper.writeString(elm, "address", address);
        XHelper.writeString(elm, "subscriptionKey", subscriptionKey);
        XHelper.writeString(elm, "systemIdentity", systemIdentity);
        XHelper.writeString(elm, "systemIdentityPassword", systemIdentityPassword);
        XHelper.writeString(elm, "agencyCode", agencyCode);
        XHelper.writeString(elm, "pcc", pcc);
        XHelper.writeString(elm, "account", account);
        XHelper.writeString(elm, "password", password);
        XHelper.writeString(elm, "agtRole", agtRole);
        XHelper.writeString(elm, "traceId", traceId);
        XHelper.writeString(elm, "scriptEngine", scriptEngine);
        XHelper.writeString(elm, "scriptName", scriptName);
        // writeObject rather than writeString because these fields are Integer; fromXML reads them
        // back with readObject under the same names.
        XHelper.writeObject(elm, "connectTimeout", connectTimeout);
        XHelper.writeObject(elm, "connectionRequestTimeout", connectionRequestTimeout);
        XHelper.writeObject(elm, "socketTimeout", socketTimeout);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Each name read here must match the one toXML writes; a field whose element is missing or
        // renamed does not get its saved value back.
        super.fromXML(elm);
        address = XHelper.readString(elm, "address");
        subscriptionKey = XHelper.readString(elm, "subscriptionKey");
        systemIdentity = XHelper.readString(elm, "systemIdentity");
        systemIdentityPassword = XHelper.readString(elm, "systemIdentityPassword");
        agencyCode = XHelper.readString(elm, "agencyCode");
        pcc = XHelper.readString(elm, "pcc");
        account = XHelper.readString(elm, "account");
        password = XHelper.readString(elm, "password");
        agtRole = XHelper.readString(elm, "agtRole");
        traceId = XHelper.readString(elm, "traceId");
        scriptEngine = XHelper.readString(elm, "scriptEngine");
        scriptName = XHelper.readString(elm, "scriptName");
        connectTimeout = XHelper.readObject(elm, "connectTimeout");
        connectionRequestTimeout = XHelper.readObject(elm, "connectionRequestTimeout");
        socketTimeout = XHelper.readObject(elm, "socketTimeout");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The source must be a FarelogixGdsAccount. Any other BaseEntity fails this cast with a
        // ClassCastException, but only after super.copyFrom has already changed the base fields of
        // this account.
        FarelogixGdsAccount src = (FarelogixGdsAccount) source;
        // Plain reference copies: String and Integer are immutable, so sharing them leaves the two
        // accounts independent. newUids and uids only reach the base class.
        address = src.address;
        subscriptionKey = src.subscriptionKey;
        systemIdentity = src.systemIdentity;
        systemIdentityPassword = src.systemIdentityPassword;
        agencyCode = src.agencyCode;
        pcc = src.pcc;
        account = src.account;
        password = src.password;
        agtRole = src.agtRole;
        traceId = src.traceId;
        scriptEngine = src.scriptEngine;
        scriptName = src.scriptName;
        connectTimeout = src.connectTimeout;
        connectionRequestTimeout = src.connectionRequestTimeout;
        socketTimeout = src.socketTimeout;
    }
}
