/*
 * Holds an order processing result, made of an optional refs attribute and optional marketing
 * messages, and maps it to and from XML with the JiBX runtime. Attributes and child content are
 * handled by separate methods. The caller, which owns the enclosing element, runs the attribute
 * method while that element's start tag is current or still open, and then the content method.
 * attrTest and test report whether each part is present, and newinstance supplies the object that
 * both reads fill.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OrderProcessResultType implements Serializable {

    private MarketingMessages marketingMessages;
    private String refs;

    public MarketingMessages getMarketingMessages() {
        return marketingMessages;
    }

    public void setMarketingMessages(MarketingMessages marketingMessages) {
        this.marketingMessages = marketingMessages;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    /**
     * Reads refs from the current start tag, so it must run before the reader moves past that tag.
     * The null default leaves refs null when the attribute is absent.
     */
    public static OrderProcessResultType JiBX_farelogix_ndc_unmarshalAttr_1_0(OrderProcessResultType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        instance.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return instance;
    }

    public static OrderProcessResultType JiBX_farelogix_ndc_unmarshal_1_0(OrderProcessResultType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // MarketingMessages is optional. When it is not at the reader, the field is set to null
        // rather than left as it was.
        instance.setMarketingMessages((MarketingMessages)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MarketingMessages").isPresent(ctx)? ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MarketingMessages").unmarshal(instance.getMarketingMessages(), (IUnmarshallingContext)ctx):null));
        ctx.popObject();
        return instance;
    }

    /**
     * Adds refs only when it is non-null, and must be called while the caller's start tag is still
     * open.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(OrderProcessResultType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        if (instance.getRefs()!=null) {
            ctx.attribute(0, "refs", instance.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(OrderProcessResultType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        if (instance.getMarketingMessages()!=null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.MarketingMessages").marshal(instance.getMarketingMessages(), (IMarshallingContext)ctx);
        }
        ctx.popObject();
    }

    /**
     * Tests only for refs, so an element without that attribute reports false even when it has
     * MarketingMessages.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MarketingMessages").isPresent(ctx));
    }

    public static OrderProcessResultType JiBX_farelogix_ndc_newinstance_1_0(OrderProcessResultType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance==null) {
            instance=new OrderProcessResultType();
        }
        return instance;
    }

}
