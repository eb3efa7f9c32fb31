package com.evtavan.farelogix.ndc;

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

/**
 * Adds a list of OriginDestinationReference to DescriptionType; the superclass helpers, at level
 * 1_0, run before this class's own fields, which follows the element order.
 */
public class Description extends DescriptionType
 implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts empty rather than null, so the getter can be used before any unmarshal.
     */
    private List<OriginDestinationReference> originDestinationReferenceList = new ArrayList<>();

    /**
     * Get list of OriginDestinationReference items in property.
     * 
     * @return property values
     */
    public List<OriginDestinationReference> getOriginDestinationReferenceList() {
        return originDestinationReferenceList;
    }

    /**
     * Set list of OriginDestinationReference items in property.
     * 
     * @param originDestinationReferenceList property values
     */
    public void setOriginDestinationReferenceList(List<OriginDestinationReference> originDestinationReferenceList) {
        this.originDestinationReferenceList = originDestinationReferenceList;
    }

    //
    // Unmarshalling helper methods

    /**
     * Create object instance for unmarshalling.
     * 
     * @param obj existing object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static Description JiBX_farelogix_ndc_newinstance_2_0
     (Description obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Description();
        }
        return obj;
    }

    /**
     * Unmarshal attributes for object.
     * 
     * @param obj object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static Description JiBX_farelogix_ndc_unmarshalAttr_2_0
     (Description obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Superclass attributes are read within the same tracked-object scope.
        DescriptionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal object data.
     * 
     * @param obj object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static Description JiBX_farelogix_ndc_unmarshal_2_0
     (Description obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Superclass content must be read first, since the parser reads elements in document
        // order.
        DescriptionType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        // When no reference element comes next, the list is replaced with null rather than left
        // empty, so callers must handle a null getter after unmarshal.
        obj.setOriginDestinationReferenceList((!JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_test_1_190(ctx)) ? null :
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_190
         (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
         (obj.getOriginDestinationReferenceList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal object from extended unmarshaller interface.
     * 
     * @param ctx unmarshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IUnmarshallable#unmarshal
     *  (org.jibx.runtime.IUnmarshallingContext)
     */
    @Override
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Description").unmarshal(this, ctx);
    }

    /**
     * Get formal literal name for object (used by extended marshaller/unmarshaller interface).
     * 
     * @return literal name
     */
    @Override
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Description";
    }

    //
    // Marshalling helper methods

    /**
     * Marshal object attributes.
     * 
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(Description obj
     , MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        DescriptionType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal object.
     * 
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(Description obj
     , MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        DescriptionType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        List a_originDestinationReferenceList = obj.getOriginDestinationReferenceList();
        // A null list writes nothing, while an empty list goes to the adapter.
        if (a_originDestinationReferenceList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_191
             (a_originDestinationReferenceList, ctx);
        }
        ctx.popObject();
    }

    /**
     * Marshal object from extended marshaller interface.
     * 
     * @param ctx marshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    @Override
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.Description").marshal(this, ctx);
    }

    /**
     * The binding factories used by this class.
     */
    public static final String JiBX_bindingList
     = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Description";
    }
}
