/*
 * Holds a list of DiscountMetadata objects and binds it as one element through the JiBX runtime.
 * Unmarshalling takes a list from the shared munge adapter, seeded with the list already held,
 * fills it through adapter routine 343, and stores the result; marshalling passes the held list to
 * the matching adapter routine. marshal and unmarshal dispatch on the fully qualified class name.
 */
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

public class DiscountMetadatas
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Never null after construction unless a caller passes null to the setter.
     */
    private List<DiscountMetadata> discountMetadataList;

    public DiscountMetadatas() {
        discountMetadataList = new ArrayList<DiscountMetadata>();
    }

    /**
     * Gives out the live list, so edits by callers change what is marshalled next.
     */
    public List<DiscountMetadata> getDiscountMetadataList() {
        return discountMetadataList;
    }

    public void setDiscountMetadataList(List<DiscountMetadata> val) {
        discountMetadataList = val;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static com.evtavan.farelogix.ndc.DiscountMetadatas
        JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.DiscountMetadatas obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.DiscountMetadatas();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DiscountMetadatas
        JiBX_farelogix_ndc_unmarshal_1_0
        (com.evtavan.farelogix.ndc.DiscountMetadatas obj,
        UnmarshallingContext ctx) throws JiBXException {

        // The tracked push makes obj current while the adapter reads the list; popObject must
        // follow to keep the stack balanced.
        ctx.pushTrackedObject(obj);
        // The returned list replaces the field whether or not it is the instance passed in.
        obj.setDiscountMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_343(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDiscountMetadataList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal this object from an XML element.
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadatas").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DiscountMetadatas";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0
        (com.evtavan.farelogix.ndc.DiscountMetadatas obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // The list is written only through the adapter; this class adds no attributes or content
        // of its own.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_343(obj.getDiscountMetadataList(), ctx);
        ctx.popObject();
    }

    /**
     * Marshal this object to an XML element.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DiscountMetadatas").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DiscountMetadatas";
    }
}
