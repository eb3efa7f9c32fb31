/*
 * Entity of the hotel aggregator settings that writes itself to an XML element, reads itself back,
 * and copies itself from another instance. In toXML, fromXML and copyFrom, BaseEntity first
 * handles its own fields, then the seven fields here follow in the same order. Lombok supplies the
 * getters and setters.
 */
package com.evtavan.xtrip.common.hotels2;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import lombok.Getter;
import lombok.Setter;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Settings of the hotel aggregator: whether it is used, the address of its web service and of its
 * documents, the user, password and secret of the agency, and how long an answer is waited for.
 */
@Getter
@Setter
public class HotelAggregatorSettings extends BaseEntity {

    private boolean enabled;
    private String url;
    private String documentsUrl;
    private String user;
    private String password;
    private String secret;
    private Integer requestTimeout;

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // A field added here must also be read in fromXML and copied in copyFrom under the same
        // element name, or it is lost on reload or copy.
        XHelper.writeBoolean(elm, "enabled", enabled);
        XHelper.writeObject(elm, "url", url);
        XHelper.writeObject(elm, "documentsUrl", documentsUrl);
        XHelper.writeObject(elm, "user", user);
        XHelper.writeObject(elm, "password", password);
        XHelper.writeObject(elm, "secret", secret);
        XHelper.writeObject(elm, "requestTimeout", requestTimeout);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // When the enabled element is absent, enabled falls back to false.
        enabled = XHelper.readBoolean(elm, "enabled", false);
        url = XHelper.readObject(elm, "url");
        documentsUrl = XHelper.readObject(elm, "documentsUrl");
        user = XHelper.readObject(elm, "user");
        password = XHelper.readObject(elm, "password");
        secret = XHelper.readObject(elm, "secret");
        requestTimeout = XHelper.readObject(elm, "requestTimeout");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // A source of another entity type fails this cast with a ClassCastException; the fields
        // are assigned by reference.
        HotelAggregatorSettings src = (HotelAggregatorSettings) source;
        enabled = src.enabled;
        url = src.url;
        documentsUrl = src.documentsUrl;
        user = src.user;
        password = src.password;
        secret = src.secret;
        requestTimeout = src.requestTimeout;
    }
}
