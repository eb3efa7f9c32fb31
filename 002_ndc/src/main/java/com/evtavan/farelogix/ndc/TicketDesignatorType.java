/*
 * Holds an element's text content plus an optional Application attribute, and converts both to and
 * from XML through the JiBX runtime. The attribute and the content are handled by separate static
 * methods. Each side pushes this instance as the context's current object and pops it when done.
 * The instance marshal and unmarshal methods look up the marshaller or unmarshaller registered
 * under this class's full name and delegate to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class TicketDesignatorType implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Body text of the element: set from the parsed content and written back as content.
     */
    private String string;
    /**
     * Value of the optional Application attribute; it is null when the attribute is absent, and
     * then no attribute is written.
     */
    private String application;

    // accessor for string field
    public String getString() {
        return this.string;
    }
    
    // mutator for string field
    public void setString(String string) {
        this.string = string;
    }
    
    // accessor for application field
    public String getApplication() {
        return this.application;
    }
    
    // mutator for application field
    public void setApplication(String application) {
        this.application = application;
    }
    
    /**
     * Names the binding factory class, between bar delimiters, that the JiBX runtime associates
     * with this class.
     */
    public final static String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Reuses the passed instance when there is one, so unmarshalling can fill an existing object;
     * otherwise it creates a fresh one.
     */
    public static com.evtavan.farelogix.ndc.TicketDesignatorType JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.TicketDesignatorType instance,
     org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        if (instance == null) {
            instance = new com.evtavan.farelogix.ndc.TicketDesignatorType();
        }
        
        return instance;
    }
    
    
    /**
     * Reads Application with no namespace, and the trailing null is the default, so a missing
     * attribute sets the field to null rather than failing. The push and pop must stay paired so
     * the context's object stack stays balanced.
     */
    public static com.evtavan.farelogix.ndc.TicketDesignatorType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (com.evtavan.farelogix.ndc.TicketDesignatorType instance,
     org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.pushTrackedObject(instance);
        instance.setApplication(ctx.attributeText(
         null, "Application", null));
        ctx.popObject();
        
        return instance;
    }
    
    
    /**
     * Takes the element's whole text content as it is, with no trimming, into string.
     */
    public static com.evtavan.farelogix.ndc.TicketDesignatorType JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.TicketDesignatorType instance,
     org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.pushObject(instance);
        instance.setString(ctx.parseContentText());
        ctx.popObject();
        
        return instance;
    }
    
    
    /**
     * Returns true unconditionally, so any position counts as a match for this type.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        return true;
    }
    
    /**
     * Delegates to the unmarshaller registered under this class's full name, which must match the
     * name that JiBX_getName returns.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext
     ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.getUnmarshaller(
         "com.evtavan.farelogix.ndc.TicketDesignatorType").unmarshal(this, ctx);
    }
    
    /**
     * Reports whether an Application attribute with no namespace is present on the current start
     * tag.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        return ctx.hasAttribute(null, "Application");
    }
    
    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.TicketDesignatorType";
    }
    
    /**
     * Writes Application with namespace index 0 only when it is non-null, so a null field produces
     * no attribute at all rather than an empty one.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
     (com.evtavan.farelogix.ndc.TicketDesignatorType instance,
     org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.pushObject(instance);
        if(instance.getApplication() != null) {
            ctx.attribute(0, "Application", instance.getApplication());
        }
        ctx.popObject();
    }
    
    
    /**
     * Writes string as the element's text content, between whatever tags the caller has opened.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (com.evtavan.farelogix.ndc.TicketDesignatorType instance,
     org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.pushObject(instance);
        ctx.content(instance.getString());
        ctx.popObject();
    }
    
    /**
     * Uses the same name-based lookup as unmarshal, on the marshalling side.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext
     ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.getMarshaller(
         "com.evtavan.farelogix.ndc.TicketDesignatorType").marshal(this, ctx);
    }
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.TicketDesignatorType";
    }
}
