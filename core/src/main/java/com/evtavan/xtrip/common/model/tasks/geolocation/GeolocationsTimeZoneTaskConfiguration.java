/*
 * Holds the settings of a geolocation time-zone task: a type string, a provider configuration and
 * an overwrite flag, mapped to and from a DOM element after the base entity's fields. The provider
 * configuration is typed as the abstract GeolocationTZproviderConfig, so any of its subclasses,
 * such as IataTZmapProviderConfig, can be held and is written and read as one object.
 */
package com.evtavan.xtrip.common.model.tasks.geolocation;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * GeolocationsTimeZoneTaskConfiguration
 */
public class GeolocationsTimeZoneTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -264170854212594399L;

    /**
     * type is a plain string; nothing here ties it to GeolocationTZproviderTypes or checks it
     * against the provider configuration held.
     */
    private String type;
    private GeolocationTZproviderConfig dataProviderConfig;
    private boolean overwrite;

    public GeolocationsTimeZoneTaskConfiguration() {
        super();
    }

    public GeolocationsTimeZoneTaskConfiguration(String uid) {
        super(uid);
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public GeolocationTZproviderConfig getDataProviderConfig() {
        return dataProviderConfig;
    }

    public void setDataProviderConfig(GeolocationTZproviderConfig value) {
        dataProviderConfig = value;
    }

    public boolean isOverwrite() {
        return overwrite;
    }

    public void setOverwrite(boolean value) {
        overwrite = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "type", type);
        // The provider configuration is written as a nested object under its own key, between the
        // type and the flag.
        XHelper.writeObject(elm, "dataProviderConfig", dataProviderConfig);
        XHelper.writeBoolean(elm, "overwrite", overwrite);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readString(elm, "type");
        dataProviderConfig = XHelper.readObject(elm, "dataProviderConfig");
        // overwrite defaults to false when the key is missing.
        overwrite = XHelper.readBoolean(elm, "overwrite", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
