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
 * Wraps a single text value written as the element's character content.
 */
public class AliasCVV implements Serializable,
IUnmarshallable, IMarshallable {

    private String aliasCVV;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public AliasCVV() {
    }

    public String getAliasCVV() {
        return this.aliasCVV;
    }

    /**
     * Stores the text exactly as given, including null or empty.
     */
    public void setAliasCVV(final String thealiasCVV) {
        this.aliasCVV = thealiasCVV;
    }

    /** JiBX generated version-specific class to create instances. 
     * @param object object to create or reuse
     * @param ictx unmarshalling context
     * @return instance of object created
     * @throws JiBXException on error
     */
    public static AliasCVV JiBX_farelogix_ndc_newinstance_1_0(AliasCVV object,
        UnmarshallingContext ictx)
        throws JiBXException {
        
        // Reuses an existing instance when one is passed in, and creates one only when given null.
        if (object == null) {
            object = new AliasCVV();
        }
        
        // return result
        return object;
    }

    /** JiBX generated version-specific method to unmarshal instance of class.
     * @param obj object to be unmarshalled
     * @param ctx unmarshalling context
     * @return updated object
     * @throws JiBXException on error
     */
    public static AliasCVV JiBX_farelogix_ndc_unmarshal_1_0(AliasCVV obj,
        UnmarshallingContext ctx)
        throws JiBXException {
        
        // push object onto stack
        ctx.pushTrackedObject(obj);
        {
            // unmarshal character data from unwrapped group
            obj.setAliasCVV(ctx.parseContentText());
        }
        
        // pop object from stack and return it
        ctx.popObject();
        return obj;
    }

    /** JiBX generated method to unmarshal this instance through its registered unmarshaller.
     * 
     * @param ictx unmarshalling context
     * @throws JiBXException on error
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
    	// Delegates to the unmarshaller registered under this class name, so this instance is
    	// filled in rather than replaced.
    	ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AliasCVV").unmarshal(this, ictx);
    }

    /** JiBX generated method to return name of class. 
     * @return class name
     */
    public String JiBX_getName() {
    	return "com.evtavan.farelogix.ndc.AliasCVV";
    }

    /** JiBX generated version-specific method to marshal instance of class.
     * @param obj object to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(AliasCVV obj,
        MarshallingContext ctx) throws JiBXException {
        
        // Writes the stored text as content with no null check, so a null aliasCVV reaches
        // writeContent unchanged.
        ctx.pushObject(obj);
        {
            // marshal character data for simple type in unwrapped group
            ctx.content(obj.getAliasCVV());
        }
        ctx.popObject();
    }

    /** JiBX generated method to marshal this instance through its registered marshaller.
     * 
     * @param ictx marshalling context
     * @throws JiBXException on error
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
    	ictx.getMarshaller("com.evtavan.farelogix.ndc.AliasCVV").marshal(this, ictx);
    }

    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AliasCVV";
    }
}
