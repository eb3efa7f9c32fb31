/*
 * Wraps one code string that the JiBX runtime reads from and writes to the text content of an XML
 * element. Static hooks create or reuse an instance, copy the element text into the field, and
 * write the field back out. The instance methods marshal and unmarshal resolve the handler by the
 * class name and delegate to it.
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

public class Code
    implements Serializable, IUnmarshallable, IMarshallable {
    public String getCode() {
        return this.code;
    }

    public void setCode(String source) {
        this.code = source;
    }

    private String code;

    public static Code JiBX_binding_CommonTypes_newinstance_1_0(Code instance, UnmarshallingContext context) throws JiBXException {
        // Only a null argument leads to construction; a non-null instance is returned as is and
        // filled in place.
        if(instance==null) instance = new Code();
        return instance;
    }

    public static Code JiBX_binding_CommonTypes_unmarshal_1_0(Code instance, UnmarshallingContext context) throws JiBXException {
        String text = null;
        context.pushTrackedObject(instance);
        // Text is taken without trimming, so content such as "  AB " is stored with its spaces.
        text = context.parseContentText();
        instance.setCode(text);
        context.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext context) throws JiBXException {
        // Resolves the handler through the literal fully qualified name, which must follow any
        // rename or package move of this class.
        context.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Code").unmarshal(this, context);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.Code";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.Code";
    }

    public static void JiBX_binding_CommonTypes_marshal_1_0(Code instance, MarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        // Writes the stored string back as the element content exactly as held.
        context.content(instance.getCode());
        context.popObject();
    }

    public void marshal(IMarshallingContext context) throws JiBXException {
        context.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Code").marshal(this, context);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

}
