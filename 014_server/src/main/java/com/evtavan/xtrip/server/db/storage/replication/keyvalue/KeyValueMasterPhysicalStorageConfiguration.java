/*
 * Holds what KeyValueMasterPhysicalStorage needs to start: its uid, the driver class name, and
 * string parameters handed to the driver's configure. toXML writes uid as an attribute,
 * driverClass through XHelper, and each parameter as a parameters/item element with key and value
 * attributes. fromXML reads the same layout back.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class KeyValueMasterPhysicalStorageConfiguration implements XSerializable {

    private String uid;
    private String driverClass;
    private final Map<String, String> parameters = new HashMap<>();

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        this.uid = value;
    }

    public String getDriverClass() {
        return driverClass;
    }

    public void setDriverClass(String value) {
        this.driverClass = value;
    }

    /**
     * Returns the field's own map, so callers add driver parameters by changing it in place.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        elm.setAttribute("uid", uid);
        XHelper.writeString(elm, "driverClass", driverClass);
        Element paramsElm = XmlUtil.addElement(elm, "parameters");
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            Element paramElm = XmlUtil.addElement(paramsElm, "item");
            paramElm.setAttribute("key", entry.getKey());
            paramElm.setAttribute("value", entry.getValue());
        }
    }


    public void fromXML(Element elm) throws Exception {
        uid = elm.getAttribute("uid");
        driverClass = XHelper.readString(elm, "driverClass");
        // Cleared first so that reading XML into an already filled configuration replaces its
        // parameters rather than merging them. A repeated key keeps the last item's value.
        parameters.clear();
        for (Element paramElm : XmlUtil.getElements(elm, "parameters/item")) {
            parameters.put(paramElm.getAttribute("key"), paramElm.getAttribute("value"));
        }
    }


}
