/*
 * Holds a shopping response identifier with three parts: an optional Owner element, a required
 * ResponseID element that has its own refs attribute and text, and a refs attribute on the
 * enclosing element. JiBX reads it in a fixed order. newinstance supplies the object,
 * unmarshalAttr reads refs while the parser is on the enclosing start tag, and unmarshal then
 * consumes Owner and ResponseID. Writing mirrors this: marshalAttr runs while the enclosing start
 * tag is still open, and marshal writes the children afterwards. The test methods let the runtime
 * check whether this content is present before it tries to read it.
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

public class ShoppingResponseIDType implements Serializable, IUnmarshallable, IMarshallable {

    private String owner;
    private String responseIDString;
    private String responseIDRefs;
    private String refs;

    /**
     * Names the binding factory class between bar delimiters, which the JiBX runtime reads to find
     * the binding that handles this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getResponseIDString() {
        return responseIDString;
    }

    public void setResponseIDString(String responseIDString) {
        this.responseIDString = responseIDString;
    }

    public String getResponseIDRefs() {
        return responseIDRefs;
    }

    public void setResponseIDRefs(String responseIDRefs) {
        this.responseIDRefs = responseIDRefs;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Reuses a target passed in, so unmarshalling into an existing object updates it in place; a
     * new instance is built only when target is null.
     */
    public static ShoppingResponseIDType JiBX_farelogix_ndc_newinstance_1_0(ShoppingResponseIDType target,
            UnmarshallingContext ctx) throws JiBXException {

        if (target == null)
            target = new ShoppingResponseIDType();

        return target;
    }

    public static ShoppingResponseIDType JiBX_farelogix_ndc_unmarshalAttr_1_0(ShoppingResponseIDType target,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(target);
        // With a null default, a missing refs attribute stores null, which clears any value left
        // on a reused target.
        target.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return target;
    }

    public static ShoppingResponseIDType JiBX_farelogix_ndc_unmarshal_1_0(ShoppingResponseIDType target,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        target.setOwner(ctx.parseElementText(null, "Owner", null));
        // ResponseID is required, so the parser must reach its start tag here. Its refs attribute
        // has to be read before parsePastStartTag moves past that tag.
        ctx.parseToStartTag(null, "ResponseID");
        target.setResponseIDRefs(ctx.attributeText(null, "refs", null));
        ctx.parsePastStartTag(null, "ResponseID");
        // The element's text becomes responseIDString, and the next call consumes the matching end
        // tag so the parser sits after ResponseID.
        target.setResponseIDString(ctx.parseContentText());
        ctx.parsePastCurrentEndTag(null, "ResponseID");
        ctx.popObject();
        return target;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller registered under this class name, which must stay in step with
        // JiBX_getName and JiBX_className.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ShoppingResponseIDType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ShoppingResponseIDType target, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        if (target.getRefs() != null)
            ctx.attribute(0, "refs", target.getRefs());
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(ShoppingResponseIDType target, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        // Owner is left out of the output when null, while ResponseID below is written in every
        // case.
        if (target.getOwner() != null)
            ctx.element(0, "Owner", target.getOwner());
        // Opens ResponseID declaring namespace index 3 under prefix ns1 and leaves the start tag
        // open so the refs attribute can still be added.
        org.jibx.runtime.impl.MarshallingContext responseIdCtx = ctx.startTagNamespaces(0, "ResponseID",
                new int[] { 3 },
                new String[] { "ns1" });

        if (target.getResponseIDRefs() != null)
            responseIdCtx = responseIdCtx.attribute(0, "refs", target.getResponseIDRefs());

        responseIdCtx.closeStartContent()
                .content(target.getResponseIDString())
                .endTag(0, "ResponseID");
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {

        return ctx.hasAttribute(null, "refs");
    }

    /**
     * Returns true at either child element, because Owner is optional and a ResponseID on its own
     * still counts as this content.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        return ctx.isAt(null, "Owner") || ((IUnmarshallingContext)ctx).isAt(null, "ResponseID");
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ShoppingResponseIDType";
    }
}
