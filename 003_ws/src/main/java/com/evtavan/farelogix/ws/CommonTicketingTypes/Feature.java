/*
 * Converts a Feature element to a bean and back with JiBX. The element has no attributes, only
 * children in a fixed order: a Code element, then lists of CustomPrice, SSR and OSI entries. Each
 * list is read only when the adapter's test reports it present, and it is otherwise stored as
 * null. Marshalling writes Code and then each non-null list, in the same order the parser reads
 * them.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Feature  implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Text of the Code child element, which the parser requires.
     */
    private String code;

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Each list field starts empty, but after unmarshalling any of them may be null when its
     * entries were absent, so callers must check for null.
     */
    private List<CustomPrice> customPriceList = new ArrayList<CustomPrice>();

    public List<CustomPrice> getCustomPriceList() {
        return customPriceList;
    }
    public void setCustomPriceList(List<CustomPrice> customPriceList) {
        this.customPriceList = customPriceList;
    }

    private List<SSR> SSRList = new ArrayList<SSR>();

    public List<SSR> getSSRList() {
        return SSRList;
    }
    public void setSSRList(List<SSR> SSRList) {
        this.SSRList = SSRList;
    }

    private List<OSI> OSIList = new ArrayList<OSI>();

    public List<OSI> getOSIList() {
        return OSIList;
    }
    public void setOSIList(List<OSI> OSIList) {
        this.OSIList = OSIList;
    }



    // JiBX binding methods

    /** JiBX-binding-generated instance creation method for unmarshalling type. */
    public static Feature JiBX_binding_CommonTicketingTypes_newinstance_1_0(Feature obj, UnmarshallingContext ctx)
            throws JiBXException {
        // Returns the passed Feature when there is one, so parsing can refill an existing object.
        return obj != null ? obj : new Feature();
    }

    /** JiBX-binding-generated content unmarshalling method. */
    public static Feature JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Feature obj, UnmarshallingContext ctx)
            throws JiBXException {
        // With no attribute method for this type, the object is pushed here for the whole content
        // parse and popped before returning.
        ctx.pushTrackedObject(obj);
        // parseElementText requires a Code element at this position, so a missing or out-of-order
        // Code fails the parse.
        obj.setCode(ctx.parseElementText(null, "Code"));
        // The three lists are parsed in sequence: CustomPrice, SSR, then OSI. Each test checks
        // whether the next content belongs to that list; if not, the field becomes null and
        // replaces the initial empty list.
        obj.setCustomPriceList((JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_42(ctx) ?
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_42(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCustomPriceList(), ctx), ctx) :
                null));
        obj.setSSRList((JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_43(ctx) ?
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_43(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSSRList(), ctx), ctx) :
                null));
        obj.setOSIList((JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_44(ctx) ?
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_44(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getOSIList(), ctx), ctx) :
                null));
        ctx.popObject();
        return obj;
    }

    /** JiBX-binding-generated constructor-unmarshal method. */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Feature").unmarshal(this, ctx);
    }

    /** JiBX-binding-generated name-check method. */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Feature";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Feature";
    }

    /** JiBX-binding-generated content marshalling method. */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Feature obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);
        // Code is always written first, matching its required position in the parse.
        ctx.element(0, "Code", obj.getCode());
        // One variable is reused for the three lists, and each is written only when non-null, in
        // the same order as the parse.
        List value = obj.getCustomPriceList();
        if (value != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_44(value, ctx);
        }
        value = obj.getSSRList();
        if (value != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_45(value, ctx);
        }
        value = obj.getOSIList();
        if (value != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_46(value, ctx);
        }
        ctx.popObject();
    }

    /** JiBX-binding-generated constructor-marshal method. */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Delegates to the marshaller registered under this class's name, passing this instance.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Feature").marshal(this, ctx);
    }

    /** JiBX binding factory list. */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
