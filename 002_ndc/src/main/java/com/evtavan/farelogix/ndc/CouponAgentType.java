/*
 * Holds a coupon agent's Type text and an ID element's text with three optional attributes, and
 * maps them to and from XML through the JiBX runtime. The static unmarshal method reads Type, then
 * ID, taking the refs, ObjectMetaReferences and Name attributes before the ID text. The static
 * marshal method writes the same parts in the same order. The instance marshal and unmarshal
 * methods look up a handler registered under the class name and pass themselves to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CouponAgentType implements Serializable, IUnmarshallable, IMarshallable
{
    private String type;

    private String IDString;

    private String IDRefs;

    private String IDObjectMetaReferences;

    private String IDName;

    /**
     * The JiBX runtime reads this bar-delimited list to find the binding factory for this class.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


    public CouponAgentType() {
        super();
    }

    public String getType() {
        return type;
    }

    public void setType(String obj) {
        type = obj;
    }

    public String getIDString() {
        return IDString;
    }

    public void setIDString(String obj) {
        IDString = obj;
    }

    public String getIDRefs() {
        return IDRefs;
    }

    public void setIDRefs(String obj) {
        IDRefs = obj;
    }

    public String getIDObjectMetaReferences() {
        return IDObjectMetaReferences;
    }

    public void setIDObjectMetaReferences(String obj) {
        IDObjectMetaReferences = obj;
    }

    public String getIDName() {
        return IDName;
    }

    public void setIDName(String obj) {
        IDName = obj;
    }

    /**
     * Create new instance of object.
     * @param ctx unmarshalling context
     * @return new instance/updated instance
     * @throws JiBXException on error
     */
    public static CouponAgentType JiBX_farelogix_ndc_newinstance_1_0(CouponAgentType instance,
            UnmarshallingContext ctx) throws JiBXException {
        // A non-null instance is returned as is, so unmarshalling can refill an object the caller
        // already holds.
        if (instance == null) {
			instance = new CouponAgentType();
        }

        return instance;
    }

    /**
     * Unmarshal object from XML.
     * @param ctx unmarshalling context
     * @throws JiBXException on error
     */
    public static CouponAgentType JiBX_farelogix_ndc_unmarshal_1_0
        (CouponAgentType instance, UnmarshallingContext ctx) throws JiBXException {
        // Pushing the instance makes it the context's current object while its fields are read;
        // the popObject below must balance it.
        ctx.pushTrackedObject(instance);

        // The two-argument parseElementText has no default, so a missing Type element makes this
        // throw JiBXException.
        instance.setType(ctx.parseElementText(null, "Type"));
        ctx.parseToStartTag(null, "ID");
        // Attributes must be read while the parser sits on the ID start tag, before
        // parsePastStartTag moves into its content; an absent attribute gives null.
        instance.setIDRefs(ctx.attributeText(null, "refs", null));
        instance.setIDObjectMetaReferences(ctx.attributeText(null, "ObjectMetaReferences", null));
        instance.setIDName(ctx.attributeText(null, "Name", null));
        ctx.parsePastStartTag(null, "ID");
        instance.setIDString(ctx.parseContentText());
        ctx.parsePastCurrentEndTag(null, "ID");
        ctx.popObject();

        return instance;
    }

    /**
     * The lookup key must match the class name returned by JiBX_getName and JiBX_className.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    	String mname = "com.evtavan.farelogix.ndc.CouponAgentType";
        IUnmarshaller marshaller = ctx.getUnmarshaller(mname);

        marshaller.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.CouponAgentType";
	}

    /**
     * Marshal object to XML.
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
        (CouponAgentType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);

        ctx.element(0, "Type", instance.getType());
        MarshallingContext ctx2;
        // Opens ID, declaring namespace index 3 with prefix ns1, and leaves the start tag open so
        // the attributes below can be added.
        ctx2 = ctx.startTagNamespaces(
            0, "ID", new int[] { 3 }, new String[] { "ns1" });
        // Null attributes are skipped, which matches unmarshal turning an absent attribute into
        // null.
        if (instance.getIDRefs() != null) {
            ctx2 = ctx2.attribute(0, "refs", instance.getIDRefs());
        }
        if (instance.getIDObjectMetaReferences() != null) {
            ctx2 = ctx2.attribute(0, "ObjectMetaReferences", instance.getIDObjectMetaReferences());
        }
        if (instance.getIDName() != null) {
            ctx2 = ctx2.attribute(0, "Name", instance.getIDName());
        }
        // Closes the start tag, then writes the ID text and the end tag.
        ctx2.closeStartContent().content(instance.getIDString()).endTag(0, "ID");

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
    	String mname = "com.evtavan.farelogix.ndc.CouponAgentType";
        IMarshaller marshaller = ctx.getMarshaller(mname);

        marshaller.marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        // True when the parser is at either Type or ID; the cast only selects the interface method
        // on the same object.
        return ctx.isAt(null, "Type") || ((IUnmarshallingContext)
            ctx).isAt(null, "ID");
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CouponAgentType";
    }
}
