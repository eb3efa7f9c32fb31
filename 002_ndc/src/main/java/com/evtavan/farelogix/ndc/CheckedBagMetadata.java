/*
 * Gives checked-bag metadata its own type and binding name while reusing MetadataObjectBaseType's
 * fields and XML handling unchanged. Each read and write step pushes this object, calls the base
 * type's matching static helper, then pops, so the XML shape is that of the base type. Attribute
 * passes run before content passes on both the read and the write side.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CheckedBagMetadata extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Creates the subclass rather than the base type when no instance is supplied, so the base
     * helpers that follow fill a CheckedBagMetadata.
     */
    public static CheckedBagMetadata JiBX_farelogix_ndc_newinstance_2_0(CheckedBagMetadata object,
                                                                UnmarshallingContext ctx) throws JiBXException {
        if(object == null)object = new CheckedBagMetadata();
        return object;
    }
    /**
     * Attribute pass with a tracked push; the base type's attribute reader fills the inherited
     * fields and must run while the parser is still on the start tag.
     */
    public static CheckedBagMetadata JiBX_farelogix_ndc_unmarshalAttr_2_0(CheckedBagMetadata object,
                                                                    UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(object);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(object, ctx);
        ctx.popObject();
        return object;
    }
    /**
     * Content pass; unlike the attribute pass, it uses a plain push before calling the base type's
     * content reader.
     */
    public static CheckedBagMetadata JiBX_farelogix_ndc_unmarshal_2_0(CheckedBagMetadata object,
                                                                  UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(object, ctx);
        ctx.popObject();
        return object;
    }
    /**
     * Looks up the unmarshaller by the subclass name, so this instance goes through the
     * CheckedBagMetadata binding rather than the base one.
     */
    @Override
    public void unmarshal(IUnmarshallingContext ic) throws org.jibx.runtime.JiBXException {
        ic.getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadata").unmarshal(this, ic);
    }
    /**
     * Reports the subclass name, so lookups by name find this binding rather than the base type's.
     */
    @Override
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CheckedBagMetadata";
    }
    /**
     * Output attributes come from the base type's attribute writer; the caller must still have the
     * start tag open.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(CheckedBagMetadata object,
                                            MarshallingContext ctx) throws JiBXException{
        ctx.pushObject(object);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(object, ctx);
        ctx.popObject();
    }
    /**
     * Writes the content through the base type's content writer, after the attribute pass.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(CheckedBagMetadata object,
                                     MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(object, ctx);
        ctx.popObject();
    }

    @Override
    public void marshal(IMarshallingContext ic) throws JiBXException {
        (ic.getMarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadata")).marshal(this, ic);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CheckedBagMetadata";
    }
}
