/*
 * Binds a Conjunctive element whose only data is its text content. The test method checks that the
 * parser is at a Conjunctive element, the attribute methods do nothing because the element has no
 * bound attributes, and unmarshal and marshal read and write the text. The instance marshal and
 * unmarshal methods delegate to the handler registered in the context under this class name.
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

public class Conjunctive implements Serializable, IUnmarshallable, IMarshallable {

    private String value;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reuses a supplied instance and creates one only when given null.
     */
    public static Conjunctive JiBX_binding_CommonTicketingTypes_newinstance_1_0(Conjunctive obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Conjunctive();
        }
        return obj;
    }

    public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Conjunctive");
    }

    /**
     * Always returns false because no attributes are bound; for the same reason, unmarshalAttr and
     * marshalAttr only push and pop the object.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return false;
    }

    public static Conjunctive JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Conjunctive obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Conjunctive obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.popObject();
    }

    public static Conjunctive JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Conjunctive obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Whatever text the element holds becomes the value, with no trimming or conversion.
        obj.setValue(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Conjunctive obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // A null value writes no text, so nothing is added inside the element, whereas City and
        // Contract pass the value on unchecked.
        if (obj.getValue() != null) {
            ctx.content(obj.getValue());
        }
        ctx.popObject();
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Conjunctive";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Conjunctive";
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Conjunctive").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Conjunctive").marshal(this, ctx);
    }
}
