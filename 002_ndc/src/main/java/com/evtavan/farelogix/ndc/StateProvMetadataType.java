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
 * StateProv metadata definition.
 */
public  class StateProvMetadataType
	extends MetadataObjectBaseType
	implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Location of state or province.
     */
    private PositionType position;
    
	/**
     * Get the 'position' element value.
     * 
     * @return value
     */
    public PositionType getPosition() {
        return position;
    }

    /**
     * Set the 'position' element value.
     * 
     * @param newpos
     */
    public void setPosition(PositionType newpos) {
        position = newpos;
    }

    /** Class name for JiBX bindings. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Create a new instance of this object type if none is supplied.
     * 
     * @param newobj
     * @param ctx
     * @return object instance
     * @throws JiBXException
     */
    public static StateProvMetadataType
        JiBX_farelogix_ndc_newinstance_2_0(StateProvMetadataType newobj,
        UnmarshallingContext ctx) throws JiBXException {

        // A supplied instance is reused as is, so fields from a previous unmarshal stay until
        // overwritten.
        if (newobj == null) {
            newobj = new StateProvMetadataType();
        }
        return newobj;
    }

    /**
     * Unmarshal attributes for this object type using the defined unmarshaller.
     * 
     * @param obj
     * @param ctx
     * @return instance of StateProvMetadataType
     * @throws JiBXException
     */
    public static StateProvMetadataType
        JiBX_farelogix_ndc_unmarshalAttr_2_0(StateProvMetadataType obj, UnmarshallingContext ctx)
        throws JiBXException {

        // The tracked push lets ID-related handling in the base attributes refer back to this
        // object; the pop must always pair with it.
        ctx.pushTrackedObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal elements for this object type using the defined unmarshaller.
     * 
     * @param obj
     * @param ctx
     * @return instance of StateProvMetadataType
     * @throws JiBXException
     */
    public static StateProvMetadataType
        JiBX_farelogix_ndc_unmarshal_2_0(StateProvMetadataType obj, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(obj);
        // Base-type elements are read first, so the inherited content must come before Position in
        // the document.
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        // Position is optional: when the unmarshaller for PositionType does not find its element
        // at the cursor, the field is set to null, replacing any earlier value on a reused
        // instance; otherwise the existing position object is passed in for reuse.
        obj.setPosition(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType")
                .isPresent(ctx) ? null :
                (PositionType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType")
                .unmarshal(obj.getPosition(), ctx));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal this instance through the unmarshaller registered for this class.
     *
     * @param ictx
     * @throws JiBXException
     */
    public void unmarshal(IUnmarshallingContext ictx)
        throws JiBXException {

        // Dispatch goes by class name through the binding factory, so the name must match the
        // binding definition.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.StateProvMetadataType").unmarshal(this, ictx);
    }

    /** JiBX marshal time precompiled helper code -- internal use only. */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.StateProvMetadataType";
    }

    /**
     * Marshal attributes for this object type using the defined marshaller.
     * 
     * @param obj
     * @param ctx
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0
        (StateProvMetadataType obj, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal elements for this object type using the defined marshaller.
     * 
     * @param obj
     * @param ctx
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshal_2_0
        (StateProvMetadataType obj, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(obj);
        // Base elements are written before Position so the output order matches the order the
        // unmarshaller expects.
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        // A null position writes no element at all, which matches the unmarshal side reading an
        // absent element back as null.
        if (obj.getPosition() != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PositionType")
                .marshal(obj.getPosition(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Marshal this instance through the marshaller registered for this class.
     *
     * @param ictx
     * @throws JiBXException
     */
    public void marshal(IMarshallingContext ictx)
        throws JiBXException {

        ictx.getMarshaller("com.evtavan.farelogix.ndc.StateProvMetadataType").marshal(this, ictx);
    }

    /**
     * Checks attribute present for this class type.
     * 
     * @param ctx
     * @return true if type is present, false if not
     * @throws JiBXException
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0
        (UnmarshallingContext ctx) throws JiBXException {

        boolean ok = false;
        // Only the inherited attributes decide attribute presence, since this class adds no
        // attributes of its own.
        ok = MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
        return ok;
    }

    /**
     * Checks element present for this class type.
     * 
     * @param ctx
     * @return true if type is present, false if not
     * @throws JiBXException
     */
    public static boolean JiBX_farelogix_ndc_test_2_0
        (UnmarshallingContext ctx) throws JiBXException {

        boolean ok = false;
        // Presence is true if either the base content or a Position element is at the cursor; a
        // document with neither is not recognised as this type.
        if (MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx)) {
            ok = true;
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType")
                .isPresent(ctx)) {
            ok = true;
        }
        return ok;
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.StateProvMetadataType";
    }
}
