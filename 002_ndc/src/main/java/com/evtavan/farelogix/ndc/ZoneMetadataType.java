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
 * Metadata for a POS geographic area (zone), with an optional position.
 */
public class ZoneMetadataType
    extends MetadataObjectBaseType
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Null when the input has no position element.
     */
    private PositionType position;

    /**
     * Get The geographic coordinates of the geographic area (zone).
     * @return value
     */
    public PositionType getPosition() {
        return position;
    }

    /**
     * Set The geographic coordinates of the geographic area (zone).
     * @param position value
     */
    public void setPosition(PositionType position) {
        this.position = position;
    }

    /**
     * Factory method for instantiating objects during unmarshalling.
     * @param obj unmarshalled value
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static ZoneMetadataType JiBX_farelogix_ndc_newinstance_2_0(ZoneMetadataType obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        if (obj == null) {
            obj = new ZoneMetadataType();
        }
        return obj;
    }

    /**
     * Unmarshal attribute values for content.
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static ZoneMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(ZoneMetadataType obj,
        UnmarshallingContext ctx) throws JiBXException
    {
        // This type adds no attributes, so all of them are read by the superclass.
        ctx.pushTrackedObject(obj);
        
        // pass control to superclass
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal subelements and character data for content.
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static ZoneMetadataType JiBX_farelogix_ndc_unmarshal_2_0(ZoneMetadataType obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        
        // pass control to superclass
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        
        // unmarshal subelements and character content
        obj.setPosition(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ctx) ?
            (PositionType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").unmarshal
            (obj.getPosition(), ctx) : null);
        
        // complete unmarshalling and return
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal using context defined by JiBX compiler.
     * @param ictx unmarshalling context
     * @exception JiBXException on error in unmarshalling
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ZoneMetadataType").unmarshal(this, ictx);
    }

    /**
     * Get factory name for unmarshalling an object of this type.
     * @return factory name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ZoneMetadataType";
    }

    /**
     * Marshal attribute values for content.
     * @param ctx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(ZoneMetadataType obj, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        
        // pass to superclass
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal element content.
     * @param ctx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(ZoneMetadataType obj, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        
        // pass to superclass
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        
        // marshal subelements and character content
        PositionType value = obj.getPosition();
        // A null position is left out, which round-trips to null.
        if (value != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PositionType").marshal(value, ctx);
        }
        ctx.popObject();
    }

    /**
     * Marshal using context defined by JiBX compiler.
     * @param ictx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.ZoneMetadataType").marshal(this, ictx);
    }

    /**
     * Attribute presence is decided only by the superclass attributes.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx)
        throws JiBXException
    {
        return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * The content counts as present if either the base content or a position element is found.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
        throws JiBXException
    {
        return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) ||
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ctx);
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ZoneMetadataType";
    }
}
