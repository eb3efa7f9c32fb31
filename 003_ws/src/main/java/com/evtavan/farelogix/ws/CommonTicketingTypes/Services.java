/*
 * Wraps at most one Service text element and converts it to and from XML with JiBX. The unmarshal
 * step checks whether a Service element is next, and either parses it into the nested Service
 * holder or stores null. The marshal step writes it only when present. The Services element's own
 * tags are not handled here, whereas the nested Service type consumes and emits its own start and
 * end tags.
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

public class Services implements Serializable, IUnmarshallable, IMarshallable {

    public static class Service implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Returns the given Service when there is one, so an existing holder is refilled. A new
         * one is built only for a null argument.
         */
        public static Service JiBX_binding_CommonTicketingTypes_newinstance_1_0(Service obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new Service();
            }
            return obj;
        }

        public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "Service");
        }

        /**
         * Consumes the Service start tag, its text and its end tag, in that order. A parser
         * positioned at any other element makes parsePastStartTag throw JiBXException.
         */
        public static Service JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Service obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "Service");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "Service");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Service obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "Service");
            // Even with a null value the Service start and end tags are written, so an empty
            // element appears in the output.
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "Service");
            ctx.popObject();
        }
    }

    private Service service;
    /**
     * Names the binding factory between pipe characters; the JiBX binding directory reads this
     * field to bind the class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    /**
     * Keeps an existing Services object so unmarshalling fills it in place; creates one only when
     * obj is null.
     */
    public static Services JiBX_binding_CommonTicketingTypes_newinstance_1_0(Services obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Services();
        }
        return obj;
    }

    public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Services");
    }

    /**
     * No attributes are bound. The push and pop are paired so the context's object stack is
     * unchanged afterwards.
     */
    public static Services JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Services obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Services obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.popObject();
    }

    /**
     * Reads one optional Service child. With <Service>X</Service><Service>Y</Service> next, only X
     * is stored, and the second element is left unconsumed by this method because the test runs
     * once. With no Service next, service is set to null even if one was held before.
     */
    public static Services JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Services obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setService(Service.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ? Service.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Service.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getService(), ctx), ctx) : null);
        ctx.popObject();
        return obj;
    }

    /**
     * Writes the Service element only when the field is set; a null service produces no output
     * between the push and pop.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Services obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getService() != null) {
            Service.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj.getService(), ctx);
        }
        ctx.popObject();
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Services";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Services";
    }

    /**
     * Has the unmarshaller registered under this class's full name read into this existing object,
     * rather than creating a new one.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Services").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Services").marshal(this, ctx);
    }
}
