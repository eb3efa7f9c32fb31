/*
 * Holds one class-of-service string and maps it to and from the text content of an XML element
 * through the JiBX runtime. The static newinstance hook supplies or reuses an instance, the
 * unmarshal hook reads the element text into the field, and the marshal hook writes the field back
 * out as element text. The instance methods marshal and unmarshal look up the handler by this
 * class's name string and hand the work to it.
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

public class ClassOfService implements Serializable, IUnmarshallable, IMarshallable {
    public String getClassOfService() {
        return this.classOfService;
    }

    public void setClassOfService(String source) {
        this.classOfService = source;
    }

    private String classOfService;

    /**
     * Reuses the instance passed in when there is one, so unmarshalling into an existing object
     * fills it in place; only a null argument leads to a new object.
     */
    public static ClassOfService JiBX_binding_CommonTypes_newinstance_1_0(ClassOfService instance, UnmarshallingContext context) throws JiBXException {
        if(instance==null) instance = new ClassOfService();
        return instance;
    }

    public static ClassOfService JiBX_binding_CommonTypes_unmarshal_1_0(ClassOfService instance, UnmarshallingContext context) throws JiBXException {
        String text = null;
        context.pushTrackedObject(instance);
        // The text is stored as read, without trimming, so surrounding whitespace reaches the
        // field unchanged.
        text = context.parseContentText();
        instance.setClassOfService(text);
        context.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext context) throws JiBXException {
        // The handler is found by this literal class name, so the string has to be kept in step
        // with the package and class name if either changes.
        context.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(this, context);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.ClassOfService";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.ClassOfService";
    }

    public static void JiBX_binding_CommonTypes_marshal_1_0(ClassOfService instance, MarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        // Writes the field as the element's text with no conversion, mirroring the untrimmed read
        // above.
        context.content(instance.getClassOfService());
        context.popObject();
    }

    public void marshal(IMarshallingContext context) throws JiBXException {
        context.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(this, context);
    }

    /**
     * Names, between vertical bars, the binding factory class tied to this type.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

}
