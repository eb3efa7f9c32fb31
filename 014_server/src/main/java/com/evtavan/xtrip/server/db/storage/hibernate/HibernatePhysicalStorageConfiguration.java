/*
 * Holds the connection and pool settings for one Hibernate-backed storage and converts them to and
 * from an XML element. toXML writes the uid and cleanupBlobs flag as attributes, the other
 * settings as named values through XHelper, and the free-form parameters as key/value items under
 * a parameters element. fromXML reads that layout back into the fields.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class HibernatePhysicalStorageConfiguration implements XSerializable {
    private String uid;
    private String driverClassName;
    private String adapterClassName;
    private String sqlDialectClassName;
    /**
     * Kept and written exactly as given; nothing in this class transforms the value.
     */
    private String encodedPassword;
    /**
     * This default survives fromXML when the XML has no poolSize, because the current value is
     * passed to readInt as the fallback.
     */
    private int poolSize = 50;
    private String url;
    private String user;
    private boolean cleanupBlobs;
    /**
     * Only fromXML assigns this field, and no setter exists for it.
     */
    private Long statementTimeout;

    /**
     * Final and handed out as the live map by getParameters, so callers add or change parameters
     * in place.
     */
    private final Map<String, String> parameters = new HashMap<>();

    @Override
    public void toXML(Element elm) throws Exception {
        elm.setAttribute("uid", uid);
        elm.setAttribute("cleanupBlobs", Boolean.toString(cleanupBlobs));
        XHelper.writeString(elm, "driver", driverClassName);
        XHelper.writeString(elm, "adapter", adapterClassName);
        XHelper.writeString(elm, "dialect", sqlDialectClassName);
        XHelper.writeString(elm, "url", url);
        XHelper.writeString(elm, "user", user);
        XHelper.writeString(elm, "password", encodedPassword);
        XHelper.writeInt(elm, "poolSize", poolSize);
        // Each parameter becomes an item element with key and value attributes, the same
        // parameters/item path that fromXML reads.
        Element paramsElm = XmlUtil.addElement(elm, "parameters");
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            Element paramElm = XmlUtil.addElement(paramsElm, "item");
            paramElm.setAttribute("key", entry.getKey());
            paramElm.setAttribute("value", entry.getValue());
        }
    }

    public void fromXML(Element elm) throws Exception {
        uid = elm.getAttribute("uid");
        // Only the exact string "true" sets the flag, so a missing attribute, which DOM returns as
        // an empty string, or "TRUE" leaves it false.
        cleanupBlobs = "true".equals(elm.getAttribute("cleanupBlobs"));
        driverClassName = XHelper.readString(elm, "driver");
        adapterClassName = XHelper.readString(elm, "adapter");
        sqlDialectClassName = XHelper.readString(elm, "dialect");
        url = XHelper.readString(elm, "url");
        user = XHelper.readString(elm, "user");
        encodedPassword = XHelper.readString(elm, "password");
        poolSize = XHelper.readInt(elm, "poolSize", poolSize);
        // Clearing first makes a repeated fromXML replace the parameters instead of merging them;
        // when the XML repeats a key, the later item wins.
        parameters.clear();
        statementTimeout = XHelper.readLong(elm, "statementTimeout");

        for (Element paramElm : XmlUtil.getElements(elm, "parameters/item")) {
            parameters.put(paramElm.getAttribute("key"), paramElm.getAttribute("value"));
        }
    }

    public String getDriverClassName() {
        return driverClassName;
    }

    public void setDriverClassName(String value) {
        driverClassName = value;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public void setAdapterClassName(String value) {
        adapterClassName = value;
    }

    public String getSqlDialectClassName() {
        return sqlDialectClassName;
    }

    public void setSqlDialectClassName(String value) {
        sqlDialectClassName = value;
    }

    public String getEncodedPassword() {
        return encodedPassword;
    }

    public void setEncodedPassword(String value) {
        encodedPassword = value;
    }

    public int getPoolSize() {
        return poolSize;
    }

    public void setPoolSize(int value) {
        poolSize = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        url = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        user = value;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    public boolean isCleanupBlobs() {
        return cleanupBlobs;
    }

    public void setCleanupBlobs(boolean value) {
        cleanupBlobs = value;
    }

    public Long getStatementTimeout() {
        return statementTimeout;
    }
}
