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
 * Adds no fields of its own; all attributes and child elements come from
 * AirlineOffersSnapshotType, and this class only forwards to the base-type methods.
 */
public class AllOffersSnapshot extends AirlineOffersSnapshotType
          implements Serializable, IUnmarshallable, IMarshallable {

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public AllOffersSnapshot() {
    }

    /** JiBX generated version-specific class to create instances. 
     * @param object object to create or reuse
     * @param ictx unmarshalling context
     * @return instance of object created
     * @throws JiBXException on error
     */
    public static AllOffersSnapshot JiBX_farelogix_ndc_newinstance_2_0(AllOffersSnapshot object,
        UnmarshallingContext ictx)
        throws JiBXException {
        
        // Reuses an existing instance when one is passed in, and creates one only when given null.
        if (object == null) {
            object = new AllOffersSnapshot();
        }
        
        // return result
        return object;
    }

    /** JiBX generated version-specific method to unmarshal attributes of class.
     * @param obj object to be unmarshalled
     * @param ctx unmarshalling context
     * @return updated object
     * @throws JiBXException on error
     */
    public static AllOffersSnapshot JiBX_farelogix_ndc_unmarshalAttr_2_0(AllOffersSnapshot obj,
        UnmarshallingContext ctx)
        throws JiBXException {
        
        // push object onto stack
        ctx.pushTrackedObject(obj);
        {
            // unmarshal attributes of base type
            AirlineOffersSnapshotType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        }
        
        // pop object from stack and return it
        ctx.popObject();
        // Attributes are read in a separate pass from child elements, so the base attribute step
        // must run on the same object before the element step.
        return obj;
    }

    /** JiBX generated version-specific method to unmarshal instance of class.
     * @param obj object to be unmarshalled
     * @param ctx unmarshalling context
     * @return updated object
     * @throws JiBXException on error
     */
    public static AllOffersSnapshot JiBX_farelogix_ndc_unmarshal_2_0(AllOffersSnapshot obj,
        UnmarshallingContext ctx)
        throws JiBXException {
        
        // push object onto stack
        ctx.pushObject(obj);
        {
            // unmarshal child element properties from unwrapped group
            AirlineOffersSnapshotType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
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
    	ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AllOffersSnapshot").unmarshal(this, ictx);
    }

    /** JiBX generated method to return name of class. 
     * @return class name
     */
    public String JiBX_getName() {
    	return "com.evtavan.farelogix.ndc.AllOffersSnapshot";
    }

    /** JiBX generated version-specific method to marshal attributes of class.
     * @param obj object to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(AllOffersSnapshot obj,
        MarshallingContext ctx) throws JiBXException {
        
        // Attributes must be written before any child element is started, which is why marshalAttr
        // is a separate method from marshal.
        ctx.pushObject(obj);
        {
            // marshal attributes of base type
            AirlineOffersSnapshotType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        }
        ctx.popObject();
    }

    /** JiBX generated version-specific method to marshal instance of class.
     * @param obj object to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(AllOffersSnapshot obj,
        MarshallingContext ctx) throws JiBXException {
        
        // Writes only the base type's child elements; a subclass field added here would not be
        // written unless this method is extended.
        ctx.pushObject(obj);
        {
            // marshal element properties in unwrapped group
            AirlineOffersSnapshotType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }

    /** JiBX generated method to marshal this instance through its registered marshaller.
     * 
     * @param ictx marshalling context
     * @throws JiBXException on error
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
    	ictx.getMarshaller("com.evtavan.farelogix.ndc.AllOffersSnapshot").marshal(this, ictx);
    }

    
	
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AllOffersSnapshot";
    }
}
