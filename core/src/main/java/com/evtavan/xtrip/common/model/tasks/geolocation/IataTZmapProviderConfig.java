/*
 * Configures one time-zone provider with a URL, a text encoding and a split regular expression,
 * all mapped to and from a DOM element after the identity's fields; it is one of the provider
 * configurations that GeolocationsTimeZoneTaskConfiguration can hold.
 */
package com.evtavan.xtrip.common.model.tasks.geolocation;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * IataTZmapProviderConfig
 */
public class IataTZmapProviderConfig extends GeolocationTZproviderConfig {

    private static final long serialVersionUID = -421977947116842021L;

    private String url;
    private String encoding;
    /**
     * The pattern is kept as a string and is neither compiled nor checked here, so an invalid
     * pattern passes through toXML and fromXML unchanged.
     */
    private String splitRegex;

    public IataTZmapProviderConfig() {
        super();
    }

    public IataTZmapProviderConfig(String uid) {
        super(uid);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        url = value;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String value) {
        encoding = value;
    }

    public String getSplitRegex() {
        return splitRegex;
    }

    public void setSplitRegex(String value) {
        splitRegex = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Parent fields are written first, then the three strings under their own keys, with the
        // same keys that fromXML reads.
        super.toXML(elm);
        XHelper.writeString(elm, "url", url);
        XHelper.writeString(elm, "encoding", encoding);
        XHelper.writeString(elm, "splitRegex", splitRegex);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        url = XHelper.readString(elm, "url");
        encoding = XHelper.readString(elm, "encoding");
        splitRegex = XHelper.readString(elm, "splitRegex");
    }
}
