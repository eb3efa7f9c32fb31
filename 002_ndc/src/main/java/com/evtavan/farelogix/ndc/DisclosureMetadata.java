/*
 * Binds the DisclosureMetadata element to XML through the JiBX runtime while holding no data
 * beyond what DisclosureMetadataType declares. Every static routine pushes the object onto the
 * context stack, calls the parent type's routine of the same role, and pops it again. The instance
 * methods marshal and unmarshal find the registered handler by this class's fully qualified name
 * and hand off to it.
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

public class DisclosureMetadata
    extends DisclosureMetadataType
    implements Serializable, IUnmarshallable, IMarshallable
{

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Lets unmarshalling fill an object the caller already holds; only a null obj leads to the
     * no-argument constructor, so that constructor must stay available.
     */
    public static com.evtavan.farelogix.ndc.DisclosureMetadata
        JiBX_farelogix_ndc_newinstance_3_0
        (com.evtavan.farelogix.ndc.DisclosureMetadata obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.DisclosureMetadata();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DisclosureMetadata
        JiBX_farelogix_ndc_unmarshalAttr_3_0
        (com.evtavan.farelogix.ndc.DisclosureMetadata obj,
        UnmarshallingContext ctx) throws JiBXException {

        // Keeps obj on the context's object stack while the parent reads attributes; the pop below
        // must pair with this push to leave the stack balanced.
        ctx.pushTrackedObject(obj);
        DisclosureMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj,
            ctx);
        ctx.popObject();
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DisclosureMetadata
        JiBX_farelogix_ndc_unmarshal_3_0
        (com.evtavan.farelogix.ndc.DisclosureMetadata obj,
        UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // Child content such as the optional Timestamp element is read by the parent type;
        // attributes are handled only by the routine above.
        DisclosureMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(obj, ctx);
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
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureMetadata").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DisclosureMetadata";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_3_0
        (com.evtavan.farelogix.ndc.DisclosureMetadata obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        DisclosureMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_3_0
        (com.evtavan.farelogix.ndc.DisclosureMetadata obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        DisclosureMetadataType.JiBX_farelogix_ndc_marshal_2_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal this object to an XML element.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Uses the same class-name key as unmarshal, so renaming the class means updating these
        // strings too.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DisclosureMetadata").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DisclosureMetadata";
    }
}
