/*
 * Binds a FareSelection element that wraps one optional SelectionData child carrying text.
 * SelectionData does not implement the JiBX marshalling interfaces; instead, FareSelection calls
 * its static test, newinstance, unmarshal and marshal methods directly, and SelectionData handles
 * its own start and end tags. FareSelection's attribute methods only push and pop because no
 * attributes are bound. Its instance marshal and unmarshal methods pass this object to the handler
 * registered under its class name.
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

public class FareSelection implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Implements only Serializable, so its JiBX handling consists entirely of the static methods
     * that FareSelection calls.
     */
    public static class SelectionData implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static SelectionData JiBX_binding_CommonTicketingTypes_newinstance_1_0(SelectionData obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new SelectionData();
            }
            return obj;
        }

        public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "SelectionData");
        }

        public static SelectionData JiBX_binding_CommonTicketingTypes_unmarshal_1_0(SelectionData obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Moves past the start tag, reads the content text as the value, then moves past the
            // matching end tag, so the whole element is consumed.
            ctx.parsePastStartTag(null, "SelectionData");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "SelectionData");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(SelectionData obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // The tags are always written and only the text is skipped when the value is null, so
            // a null value still produces an empty SelectionData element.
            ctx.startTag(0, "SelectionData");
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "SelectionData");
            ctx.popObject();
        }
    }

    private SelectionData selectionData;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    public SelectionData getSelectionData() {
        return selectionData;
    }

    public void setSelectionData(SelectionData selectionData) {
        this.selectionData = selectionData;
    }

    public static FareSelection JiBX_binding_CommonTicketingTypes_newinstance_1_0(FareSelection obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new FareSelection();
        }
        return obj;
    }

    public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Returns true only when the current element is named FareSelection.
        return ctx.isAt(null, "FareSelection");
    }

    public static FareSelection JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FareSelection obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FareSelection obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.popObject();
    }

    public static FareSelection JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FareSelection obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // When the parser is not at a SelectionData element, the field is set to null. Otherwise
        // the existing instance, or a new one if the field is null, is filled from the element.
        obj.setSelectionData(SelectionData.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ? SelectionData.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(SelectionData.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSelectionData(), ctx), ctx) : null);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FareSelection obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // A null SelectionData writes nothing, so on unmarshal the presence test fails and the
        // field comes back as null.
        if (obj.getSelectionData() != null) {
            SelectionData.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj.getSelectionData(), ctx);
        }
        ctx.popObject();
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FareSelection";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FareSelection";
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareSelection").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareSelection").marshal(this, ctx);
    }
}
