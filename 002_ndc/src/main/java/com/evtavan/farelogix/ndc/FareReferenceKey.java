package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * The list of Refs that serves as a count for the number of occurrences of the given PTC (i.e. a PTC value of ADT will have a corresponding List of Refs with an &quot;ADT1&quot; value, if one ADT passenger exists within the pricing scenario). The attribute defines the relationship between the Fare Reference Key and Pax List defined elsewhere. Special rules associated with the related element or attribute.
 */
public class FareReferenceKey implements Serializable , IUnmarshallable , IMarshallable{

    /**
     * The text content of the node
     */
    private String string;

    /**
     * Special rules associated with the related element or attribute.
     */
    private String refs;

    public java.lang.String getString() {
        return string;
    }

    public void setString(java.lang.String param) {
        this.string = param;
    }

    /**
     * Gets Special rules associated with the related element or attribute.
     *
     * @return Special rules associated with the related element or attribute.
     */
    public java.lang.String getRefs() {
        return refs;
    }

    /**
     * Sets Special rules associated with the related element or attribute.
     *
     * @param param Special rules associated with the related element or attribute.
     */
    public void setRefs(java.lang.String param) {
        this.refs = param;
    }

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory" + "|";

    public static FareReferenceKey JiBX_farelogix_ndc_newinstance_1_0(FareReferenceKey obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new FareReferenceKey();
        }
        return obj;
    }

    /**
     * Reads only the refs attribute. It runs on the start tag, before the content method below. A
     * missing attribute gives null because the default passed is null.
     */
    public static FareReferenceKey JiBX_farelogix_ndc_unmarshalAttr_1_0(FareReferenceKey obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj); //OBJECT_START

        // Null here means the attribute was absent, which the marshal side relies on to omit it.
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    /**
     * Content pass, separate from the attribute pass. Both must run on the same object to fill
     * refs and string.
     */
    public static FareReferenceKey JiBX_farelogix_ndc_unmarshal_1_0(FareReferenceKey obj, UnmarshallingContext ctx) throws JiBXException {
        // Plain push rather than tracked, because the attribute pass above already registered this
        // object.
        ctx.pushObject(obj); //OBJECT_START

        //output text - if any
        obj.setString(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Dispatches through the context by class name, which must stay equal to JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareReferenceKey").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FareReferenceKey";
    }

    /**
     * Attribute pass for marshalling. It must run while the start tag is still open, before any
     * content is written.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FareReferenceKey obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj); //OBJECT_START

        // A null refs is skipped, so no empty attribute is written. This keeps the round trip with
        // the unmarshal default of null.
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }

    /**
     * Writes only the text content. Attributes are written by the separate attribute method.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FareReferenceKey obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj); //OBJECT_START
        ctx.content(obj.getString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FareReferenceKey").marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareReferenceKey";
    }
}
