/*
 * Reuses every field and binding rule of CurrencyCodeType under its own class name and adds no
 * state of its own. Each static binding method pushes this object on the context stack, delegates
 * to the matching CurrencyCodeType method for attributes or content, then pops it. Attribute
 * methods work while the parser or writer is on the start tag, and content methods work after it.
 * A caller must therefore invoke unmarshalAttr before unmarshal and marshalAttr before marshal.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FiledCurrencyCode
        extends CurrencyCodeType
        implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Default constructor (initializes all fields to default values)
     */
    public FiledCurrencyCode() {
        super();
    }
    /**
     * Creates a FiledCurrencyCode rather than a plain CurrencyCodeType, so the object handed to
     * the parent methods is of this subclass.
     */
    public static FiledCurrencyCode JiBX_binding_CommonTypes_newinstance_2_0(FiledCurrencyCode obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null)
            obj = new FiledCurrencyCode();
        return obj;
    }
    public static FiledCurrencyCode JiBX_binding_CommonTypes_unmarshalAttr_2_0(FiledCurrencyCode obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);

        // The parent method reads the attributes directly into obj's inherited fields; obj is
        // accepted there because it is a CurrencyCodeType.
        CurrencyCodeType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(obj, ctx);

        ctx.popObject();
        return obj;
    }
    public static FiledCurrencyCode JiBX_binding_CommonTypes_unmarshal_2_0(FiledCurrencyCode obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        // The parser is already past the start tag here, so the attribute step must have run on
        // this same object beforehand.
        CurrencyCodeType.JiBX_binding_CommonTypes_unmarshal_1_0(obj, ctx);

        ctx.popObject();
        return obj;
    }
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").
            unmarshal(this, ctx);
    }
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode";
    }
    public static void JiBX_binding_CommonTypes_marshalAttr_2_0(FiledCurrencyCode obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        // Writes the inherited attributes; this has to happen after the start tag is opened and
        // before closeStartContent.
        CurrencyCodeType.JiBX_binding_CommonTypes_marshalAttr_1_0(obj, ctx);

        ctx.popObject();
    }
    public static void JiBX_binding_CommonTypes_marshal_2_0(FiledCurrencyCode obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        // Writes the inherited content once the start tag has been closed.
        CurrencyCodeType.JiBX_binding_CommonTypes_marshal_1_0(obj, ctx);

        ctx.popObject();
    }
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").
            marshal(this, ctx);
    }
}
