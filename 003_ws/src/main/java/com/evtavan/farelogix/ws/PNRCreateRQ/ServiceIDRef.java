/*
 * Represents a service reference whose text content is the reference value and whose optional
 * RefType attribute qualifies it, mapped to XML with JiBX. Attribute and content are handled by
 * separate static methods: one pair for reading and one for writing. Each pushes the object on the
 * context stack and pops it when done. The instance marshal and unmarshal methods fetch the
 * handler registered under this class name and pass themselves to it.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("serial")
public class ServiceIDRef implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Holds the element's own text content, not a child element.
     */
    private String string;
    private String refType;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory" +
            "|";

    /**
     * Returns the given object when it is non-null, so existing instances are filled in place;
     * only a null argument creates a new one.
     */
    public static ServiceIDRef JiBX_binding_PNRCreateRQ_newinstance_1_0(ServiceIDRef obj, UnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {

            // construct new object based on context mapping
            obj = new ServiceIDRef();
        }
        return obj;
    }

    public static ServiceIDRef JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(ServiceIDRef obj, UnmarshallingContext ictx)
            throws JiBXException {
        String com_evtavan_farelogix_ws_PNRCreateRQ_ServiceIDRef_refType_value = null;

        // trackable unmarshaller pushes object to stack
        ictx.pushTrackedObject(obj);

        // optional attribute, null when absent
        com_evtavan_farelogix_ws_PNRCreateRQ_ServiceIDRef_refType_value = ictx.attributeText
                (null, "RefType", null);
        // A missing RefType yields null through the null default and overwrites any earlier value
        // on a reused object.
        obj.setRefType(com_evtavan_farelogix_ws_PNRCreateRQ_ServiceIDRef_refType_value);

        ictx.popObject();
        return obj;
    }

    public static ServiceIDRef JiBX_binding_PNRCreateRQ_unmarshal_1_0(ServiceIDRef obj, UnmarshallingContext ictx)
            throws JiBXException {

        ictx.pushObject(obj);
        String com_evtavan_farelogix_ws_PNRCreateRQ_ServiceIDRef_string_value = null;
        // The element's text becomes the value as parsed, with no trimming done here.
        com_evtavan_farelogix_ws_PNRCreateRQ_ServiceIDRef_string_value = ictx.parseContentText();
        obj.setString(com_evtavan_farelogix_ws_PNRCreateRQ_ServiceIDRef_string_value);
        ictx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef").unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef";
    }

    public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(ServiceIDRef obj, MarshallingContext ictx)
            throws JiBXException {

        // RefType is written only when non-null, so a reference read without the attribute is
        // written back without it.
        ictx.pushObject(obj);

        // push value of refType as attribute
        if (obj.getRefType() != null) {
            ictx.attribute(0, "RefType", obj.getRefType());
        }
        ictx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(ServiceIDRef obj, MarshallingContext ictx)
            throws JiBXException {

        // Writes the string field as the element's text content, the counterpart of
        // parseContentText in the read path.
        ictx.pushObject(obj);

        // marshal text field(s)
        String com_evtavan_farelogix_ws_PNRCreateRQ_ServiceIDRef_string_value = obj.getString();

        // string represents textual content of element
        ictx.content(com_evtavan_farelogix_ws_PNRCreateRQ_ServiceIDRef_string_value);
        ictx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef").marshal(this, ictx);
    }
}
