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
 * Metadata object whose attributes and content are entirely those of MetadataObjectBaseType; it
 * adds no fields of its own.
 */
public class DirectionMetadata extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Factory list used by the JiBX runtime to resolve this class's marshaller and unmarshaller.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Factory method for instances of class DirectionMetadata.
     * @param ctx UnmarshallingContext
     * @return new instance
     */
    public static DirectionMetadata JiBX_farelogix_ndc_newinstance_2_0(DirectionMetadata instance, UnmarshallingContext ctx)
            throws JiBXException {
        // Reuses a supplied instance, so unmarshalling can refill an existing object.
        if (instance == null) {
            instance = new DirectionMetadata();
        }
        return instance;
    }

    /**
     * Attribute unmarshalling for object of class DirectionMetadata.
     * @param instance incoming object instance
     * @param ctx UnmarshallingContext
     * @return outgoing object instance
     */
    public static DirectionMetadata JiBX_farelogix_ndc_unmarshalAttr_2_0(DirectionMetadata instance, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushTrackedObject(instance);
        // All attributes come from the base type, so changes to the base binding apply here
        // unchanged.
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    /**
     * Unmarshalling for object of class DirectionMetadata.
     * @param instance incoming object instance
     * @param ctx UnmarshallingContext
     * @return outgoing object instance
     */
    public static DirectionMetadata JiBX_farelogix_ndc_unmarshal_2_0(DirectionMetadata instance, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        // Content reading is delegated to the base type using the _1_0 methods; the _2_0 suffix
        // only distinguishes this subclass's entry points.
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    /**
     * Main unmarshalling entry point for objects of class DirectionMetadata.
     * @param ctx UnmarshallingContext
     * @exception JiBXException on unmarshalling error
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        // Lookup by class name must match JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadata")
            .unmarshal(this, ctx);
    }

    // default constructor
    public DirectionMetadata() {
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DirectionMetadata";
    }

    /**
     * Attribute marshalling for object of class DirectionMetadata.
     * @param instance incoming object instance
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(DirectionMetadata instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        // Attribute writing is delegated wholly to the base type, mirroring the unmarshal side.
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.popObject();
    }

    /**
     * Marshalling for object of class DirectionMetadata.
     * @param instance incoming object instance
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(DirectionMetadata instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.popObject();
    }

    /**
     * Main marshalling entry point for objects of class DirectionMetadata.
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.DirectionMetadata")
            .marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DirectionMetadata";
    }
}
