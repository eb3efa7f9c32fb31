/*
 * Wraps a list of DisclosureMetadata objects as one XML element bound by the JiBX runtime.
 * Unmarshalling asks the shared munge adapter for a list, starting from the one already held, lets
 * the adapter's routine 338 fill it, and stores the result back; marshalling passes the list to
 * the adapter's matching routine. marshal and unmarshal look up the registered handler by fully
 * qualified class name.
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

public class DisclosureMetadatas
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Starts as an empty ArrayList so the getter returns a list until a caller sets another value.
     */
    private List<DisclosureMetadata> disclosureMetadataList;

    public DisclosureMetadatas() {
        disclosureMetadataList = new ArrayList<DisclosureMetadata>();
    }

    /**
     * Returns the held list itself, not a copy, so caller changes show up in the next marshal.
     */
    public List<DisclosureMetadata> getDisclosureMetadataList() {
        return disclosureMetadataList;
    }

    public void setDisclosureMetadataList(List<DisclosureMetadata> val) {
        disclosureMetadataList = val;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static com.evtavan.farelogix.ndc.DisclosureMetadatas
        JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.DisclosureMetadatas obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.DisclosureMetadatas();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DisclosureMetadatas
        JiBX_farelogix_ndc_unmarshal_1_0
        (com.evtavan.farelogix.ndc.DisclosureMetadatas obj,
        UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);
        // The inner call hands over the current list as the starting list; whatever list the outer
        // call returns replaces the field, even if it is a different object.
        obj.setDisclosureMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_338(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDisclosureMetadataList(), ctx), ctx));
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
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureMetadatas").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DisclosureMetadatas";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0
        (com.evtavan.farelogix.ndc.DisclosureMetadatas obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // The list goes to the adapter as held; this class adds no attributes and no logic of its
        // own around it.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_338(obj.getDisclosureMetadataList(), ctx);
        ctx.popObject();
    }

    /**
     * Marshal this object to an XML element.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DisclosureMetadatas").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DisclosureMetadatas";
    }
}
