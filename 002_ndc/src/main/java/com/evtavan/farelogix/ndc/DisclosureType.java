/*
 * Binds a disclosure: a list of DescriptionType entries plus an optional refs attribute, mapped to
 * XML with the JiBX runtime. Attributes and child content travel through separate routines: the
 * Attr pair reads and writes only refs, while the content pair delegates the description list to
 * the shared munge adapter's routine 192. The test routines let callers check for a refs attribute
 * or for content the adapter recognises before unmarshalling.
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

public class DisclosureType
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Created empty in the constructor; unmarshalling may replace it with the list the adapter
     * returns.
     */
    private List<DescriptionType> descriptionList;
    /**
     * Raw text of the refs attribute, or null when the attribute is absent.
     */
    private String refs;

    public DisclosureType() {
        descriptionList = new ArrayList<DescriptionType>();
    }

    public List<DescriptionType> getDescriptionList() {
        return descriptionList;
    }

    public void setDescriptionList(List<DescriptionType> val) {
        descriptionList = val;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String val) {
        refs = val;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static com.evtavan.farelogix.ndc.DisclosureType
        JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.DisclosureType obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.DisclosureType();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DisclosureType
        JiBX_farelogix_ndc_unmarshalAttr_1_0
        (com.evtavan.farelogix.ndc.DisclosureType obj,
        UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);
        // The null default means a missing refs attribute sets the field to null rather than
        // failing, so the attribute is optional.
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DisclosureType
        JiBX_farelogix_ndc_unmarshal_1_0
        (com.evtavan.farelogix.ndc.DisclosureType obj,
        UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // Passes the held description list in as the starting list and stores whatever list comes
        // back; refs is left untouched here.
        obj.setDescriptionList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_192(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptionList(), ctx), ctx));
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
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DisclosureType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (com.evtavan.farelogix.ndc.DisclosureType obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // Skipping a null refs keeps the round trip symmetric: an absent attribute is read as null
        // and a null field writes nothing.
        if (obj.getRefs() != null) ctx.attribute(0, "refs", obj.getRefs());
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0
        (com.evtavan.farelogix.ndc.DisclosureType obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_192(obj.getDescriptionList(), ctx);
        ctx.popObject();
    }

    /**
     * Marshal this object to an XML element.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DisclosureType").marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0
        (UnmarshallingContext ctx) throws JiBXException {

        // Only the presence of refs counts; its value is not checked.
        return (ctx.hasAttribute(null, "refs"));
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {

        // Content detection rests entirely on the adapter's routine 115; this class adds no
        // element checks of its own.
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_115(ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DisclosureType";
    }
}
