/*
 * Carries one rate code string as the text content of an element and binds it with JiBX. Unlike
 * the date and decimal wrappers nearby, the text is stored exactly as parsed, with no trimming or
 * conversion, and is written back unchanged as content. The instance marshal and unmarshal methods
 * fetch the handler registered under the class's full name from the context and delegate to it.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class NegoRateCode implements Serializable, IUnmarshallable, IMarshallable {
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    private String negoRateCode;

    public String getNegoRateCode() {
        return negoRateCode;
    }

    public void setNegoRateCode(String value) {
        this.negoRateCode = value;
    }

    /**
     * Reuses the passed object if it is non-null; otherwise it makes a new one for unmarshal to
     * fill.
     */
    public static NegoRateCode JiBX_binding_CommonTypes_newinstance_1_0(final NegoRateCode instance, final UnmarshallingContext ictx) throws JiBXException {
        return instance != null ? instance : new NegoRateCode();
    }

    public static NegoRateCode JiBX_binding_CommonTypes_unmarshal_1_0(final NegoRateCode instance, final UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(instance);
        // No trim is applied, so leading or trailing spaces in the XML stay part of the code, and
        // a later marshal writes them back unchanged.
        instance.setNegoRateCode(ictx.parseContentText());
        ictx.popObject();
        return instance;
    }

    public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NegoRateCode").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.NegoRateCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.NegoRateCode";
    }

    public static void JiBX_binding_CommonTypes_marshal_1_0(final NegoRateCode instance, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(instance);
        ictx.content(instance.getNegoRateCode());
        ictx.popObject();
    }

    public void marshal(final IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.NegoRateCode").marshal(this, ctx);
    }

}
