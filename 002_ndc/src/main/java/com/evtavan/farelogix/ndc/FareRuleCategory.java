/*
 * Holds a single fare rule category string as the text content of an XML element and moves it to
 * and from XML through JiBX hooks. While reading, the newinstance method supplies an object and
 * the unmarshal method fills its one field from the element text. While writing, the marshal
 * method emits that field as content. The instance methods marshal and unmarshal find the
 * registered handler by fully qualified class name and pass themselves to it.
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

/**
 * Category applied to the Fare. Category to which the Fare Rule belongs. For example: Category 16 - Penalties.
 */
public class FareRuleCategory implements Serializable , IUnmarshallable , IMarshallable{

    /**
     * Category applied to the Fare. Category to which the Fare Rule belongs. For example: Category 16 - Penalties.
     */
    private String fareRuleCategory;

    public java.lang.String getFareRuleCategory() {
        return fareRuleCategory;
    }

    public void setFareRuleCategory(java.lang.String param) {
        this.fareRuleCategory = param;
    }

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory" + "|";

    /**
     * Reuses the object it is given so parsing can fill an existing instance; only a null argument
     * creates a new one.
     */
    public static FareRuleCategory JiBX_farelogix_ndc_newinstance_1_0(FareRuleCategory obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new FareRuleCategory();
        }
        return obj;
    }

    /**
     * The object is pushed on the context stack before its text is parsed, and popObject must
     * follow so the stack stays balanced for the enclosing element.
     */
    public static FareRuleCategory JiBX_farelogix_ndc_unmarshal_1_0(FareRuleCategory obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj); //OBJECT_START
        obj.setFareRuleCategory(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    /**
     * The lookup key is the same fully qualified class name string that JiBX_getName and
     * JiBX_className return.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareRuleCategory").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FareRuleCategory";
    }

    /**
     * Emits the field as text content only, with no attributes or child elements.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FareRuleCategory obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj); //OBJECT_START
        ctx.content(obj.getFareRuleCategory());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FareRuleCategory").marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareRuleCategory";
    }
}
