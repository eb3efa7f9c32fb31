/*
 * Maps an XML element that holds only text, with no attributes, onto a single string field for the
 * JiBX runtime. The content hook fills the string from the element body and the marshal hook
 * writes it back as the body. The instance marshal and unmarshal methods find the handler
 * registered under the class name and pass this object to it.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ValidatingCarrier implements java.io.Serializable,IUnmarshallable,IMarshallable {
    /**
     * A pipe-delimited list of binding factory class names, which the JiBX runtime reads to find
     * the binding for this class.
     */
    public final static java.lang.String JiBX_bindingList
        = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    private java.lang.String validatingCarrier;

    public java.lang.String getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(java.lang.String validatingCarrier) {
        this.validatingCarrier = validatingCarrier;
    }

    /**
     * Reuses the object the caller passes in, so unmarshalling can fill an existing instance. A
     * new one is created only when the argument is null.
     */
    public static  ValidatingCarrier JiBX_binding_CommonTypes_newinstance_1_0(  ValidatingCarrier instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {

            instance = new ValidatingCarrier();
        }
        return instance;
    }


    public static  ValidatingCarrier JiBX_binding_CommonTypes_unmarshal_1_0(  ValidatingCarrier instance,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(instance);

        instance.setValidatingCarrier(ctx.parseContentText());

        // popObject balances the push above. Without it the context's object stack would stay one
        // entry too deep for the parent element.
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier";
    }

    public static  void JiBX_binding_CommonTypes_marshal_1_0(  ValidatingCarrier instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        ctx.content(instance.getValidatingCarrier());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier").marshal(this, ctx);
    }

}
