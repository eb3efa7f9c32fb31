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
 * Wrapper element for a weight baggage allowance.
 */
public class WeightAllowance
    extends BagAllowanceWeightType
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Starts empty, but after unmarshalling it is null when the input has no dimension entries.
     */
    private List<BagAllowanceDimensionType> dimensionAllowanceList = new ArrayList<>();

    /**
     * Get Identifies the size of a items.
     * @return value
     */
    public List<BagAllowanceDimensionType> getDimensionAllowanceList() {
        return dimensionAllowanceList;
    }

    /**
     * Set Identifies the size of a items.
     * @param dimensionAllowanceList value
     */
    public void setDimensionAllowanceList(List<BagAllowanceDimensionType> dimensionAllowanceList) {
        this.dimensionAllowanceList = dimensionAllowanceList;
    }

    /**
     * Factory method for instantiating objects during unmarshalling.
     * @param obj unmarshalled value
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static WeightAllowance JiBX_farelogix_ndc_newinstance_2_0(WeightAllowance obj,
        UnmarshallingContext ctx) throws JiBXException
    {
        if (obj == null) {
            obj = new WeightAllowance();
        }
        return obj;
    }

    /**
     * Unmarshal attribute values for content.
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static WeightAllowance JiBX_farelogix_ndc_unmarshalAttr_2_0(WeightAllowance obj,
        UnmarshallingContext ctx) throws JiBXException
    {
        // The superclass reads every attribute, because this type adds none of its own.
        ctx.pushTrackedObject(obj);
        
        // pass control to superclass
        BagAllowanceWeightType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal subelements and character data for content.
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static WeightAllowance JiBX_farelogix_ndc_unmarshal_2_0(WeightAllowance obj,
        UnmarshallingContext ctx) throws JiBXException
    {
        // The superclass content is read first because the dimension entries follow it in the
        // input, and reading them first would fail to match the element order.
        ctx.pushObject(obj);
        
        // pass control to superclass
        BagAllowanceWeightType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        
        // unmarshal subelements and character content
        obj.setDimensionAllowanceList
            (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_183(ctx) ?
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_183
            (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
            (obj.getDimensionAllowanceList(), ctx), ctx) : null);
        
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
        // Looks up the unmarshaller by this class name, so the name must match the registered
        // binding.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.WeightAllowance").unmarshal(this, ictx);
    }

    /**
     * Get factory name for unmarshalling an object of this type.
     * @return factory name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.WeightAllowance";
    }

    /**
     * Marshal attribute values for content.
     * @param ctx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(WeightAllowance obj, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        
        // pass to superclass
        BagAllowanceWeightType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal element content.
     * @param ctx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(WeightAllowance obj, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        
        // pass to superclass
        BagAllowanceWeightType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        
        // marshal subelements and character content
        List list = obj.getDimensionAllowanceList();
        // A null list writes nothing. An empty list is passed on and also yields no entries.
        if (list != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_184(list, ctx);
        }
        ctx.popObject();
    }

    /**
     * Marshal using context defined by JiBX compiler.
     * @param ictx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.WeightAllowance").marshal(this, ictx);
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.WeightAllowance";
    }
}
