/*
 * Maps an XML element that has a string body and an optional RefType attribute onto two string
 * fields, for the JiBX runtime. The attribute hooks work on the start tag and the content hooks on
 * the body, so the attribute hook has to run before the content hook moves past the tag. The
 * instance marshal and unmarshal methods look up the handler registered under the class name and
 * hand this object to it.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TravelerIDRef implements java.io.Serializable,IUnmarshallable,IMarshallable {
    public final static java.lang.String JiBX_bindingList
        = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    /**
     * The element's text body, read from and written to the content between the tags.
     */
    private java.lang.String string;
    /**
     * Value of the RefType attribute. It is null when the attribute is missing on input, and it is
     * then left out on output.
     */
    private java.lang.String refType;

    public java.lang.String getString() {
        return string;
    }

    public void setString(java.lang.String string) {
        this.string = string;
    }

    public java.lang.String getRefType() {
        return refType;
    }

    public void setRefType(java.lang.String refType) {
        this.refType = refType;
    }

    public static  TravelerIDRef JiBX_binding_CommonTypes_newinstance_1_0(  TravelerIDRef instance, UnmarshallingContext ctx)
        throws JiBXException {
        if (instance == null) {

            instance = new TravelerIDRef();
        }
        return instance;
    }


    public static  TravelerIDRef JiBX_binding_CommonTypes_unmarshalAttr_1_0(  TravelerIDRef instance,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(instance);

        // The null default makes a missing RefType attribute come back as null rather than raise
        // an error.
        instance.setRefType(ctx.attributeText(null, "RefType", null));

        ctx.popObject();
        return instance;
    }

    public static  TravelerIDRef JiBX_binding_CommonTypes_unmarshal_1_0(  TravelerIDRef instance,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(instance);

        instance.setString(ctx.parseContentText());

        ctx.popObject();
        return instance;
    }

    /**
     * Finds the unmarshaller registered under the hard-coded class name and fills this existing
     * object rather than building a new one.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef";
    }

    public static  void JiBX_binding_CommonTypes_marshalAttr_1_0(  TravelerIDRef instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        if (instance.getRefType() != null) {
            ctx.attribute(0, "RefType", instance.getRefType());
        }
        ctx.popObject();
    }

    public static  void JiBX_binding_CommonTypes_marshal_1_0(  TravelerIDRef instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        // Writes the body without a null check, unlike the attribute hook above.
        ctx.content(instance.getString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal(this, ctx);
    }

}
