/*
 * Holds one string that JiBX reads from and writes as the text content of a single element, with
 * no attributes or child elements. Unmarshalling goes through the unmarshaller the context finds
 * under this class name, which leads to the static unmarshal method. Marshalling uses the same
 * kind of lookup to reach the static marshal method. Each static method pushes the object onto the
 * context stack before it touches the text and pops it afterwards.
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

public class DescriptionReferences implements Serializable, IUnmarshallable, IMarshallable {
    private String descriptionReferences;

    public String getDescriptionReferences() {
        return descriptionReferences;
    }

    public void setDescriptionReferences(String descriptionReferences) {
        this.descriptionReferences = descriptionReferences;
    }

    /**
     * Factory method to construct either a new instance or an existing instance of the class specified for object
     * creation.
     * 
    */
public static DescriptionReferences JiBX_farelogix_ndc_newinstance_1_0( DescriptionReferences obj, UnmarshallingContext ctx )
        throws JiBXException {
        // An existing instance passed in is returned unchanged, so unmarshalling can fill an
        // object the caller already holds instead of allocating a new one.
        if (obj == null)
            obj = new DescriptionReferences();
        return obj;
    }

    /**
     * Unmarshal the text content of the element.
     * 
    */
public static DescriptionReferences JiBX_farelogix_ndc_unmarshal_1_0( DescriptionReferences obj, UnmarshallingContext ctx )
        throws JiBXException {
        ctx.pushTrackedObject( obj );
        // The element's whole text content becomes the value; nothing is trimmed or split here.
        obj.setDescriptionReferences( ctx.parseContentText() );
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal object in defined context.
     * 
    */
public void unmarshal( IUnmarshallingContext ctx )
        throws JiBXException {
        // The lookup key is the fully qualified class name, the same string that JiBX_getName and
        // JiBX_className return.
        ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.DescriptionReferences" ).unmarshal( this, ctx
            );
    }

    /**
     * Unmarshal name for mapping.
     * 
    */
public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DescriptionReferences";
    }

    /**
     * Marshal the text content of the element.
     * 
    */
public static void JiBX_farelogix_ndc_marshal_1_0( DescriptionReferences obj, MarshallingContext ctx )
        throws JiBXException {
        ctx.pushObject( obj );
        ctx.content( obj.getDescriptionReferences() );
        ctx.popObject();
    }

    /**
     * Marshal object in defined context.
     * 
    */
public void marshal( IMarshallingContext ctx )
        throws JiBXException {
        // Uses the same class-name key as unmarshal, so reading and writing both go through the
        // mapping registered under that name.
        ctx.getMarshaller( "com.evtavan.farelogix.ndc.DescriptionReferences" ).marshal( this, ctx );
    }

    /**
     * Names the factory class of the binding this class belongs to, wrapped in '|' delimiters.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DescriptionReferences";
    }
}
