/*
 * Holds one string that is mapped to and from the text content of an XML element through the JiBX
 * runtime. The instance methods marshal and unmarshal look up this class's handler by its fully
 * qualified name, and that handler runs the static methods, which push the object, read or write
 * the text, and pop the object.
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

public class PolicyLink implements Serializable, IUnmarshallable, IMarshallable
{
    private String policyLink;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public PolicyLink() {
    }

    public String getPolicyLink() {
        return this.policyLink;
    }

    public void setPolicyLink(
        String policyLink) {
        this.policyLink = policyLink;
    }

    /**
     * Returns the object passed in, or a new PolicyLink when it is null.
     */
    public static PolicyLink JiBX_farelogix_ndc_newinstance_1_0(PolicyLink a_, UnmarshallingContext ctx)
         throws JiBXException {
        if (a_ == null) {
            a_ = new PolicyLink();
        }

        return a_;
    }

    public static PolicyLink JiBX_farelogix_ndc_unmarshal_1_0(PolicyLink a_, UnmarshallingContext ctx)
         throws JiBXException {
        String text;

        ctx.pushTrackedObject(a_);

        // Reads only text content; this method does not check the name of the surrounding element.
        text = ctx.parseContentText();
        a_.setPolicyLink(text);

        ctx.popObject();
        return a_;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PolicyLink").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PolicyLink";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(PolicyLink a_, MarshallingContext ctx)
         throws JiBXException {
        String text;

        ctx.pushObject(a_);

        text = a_.getPolicyLink();
        // Writes the stored string as text content between tags that are opened outside this
        // method.
        ctx.content(text);

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.PolicyLink").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PolicyLink";
    }
}
