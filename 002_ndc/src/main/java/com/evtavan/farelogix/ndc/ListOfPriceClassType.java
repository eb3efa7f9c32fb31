/*
 * Holds an ordered list of PriceClassType entries and carries the JiBX hooks that read and write
 * it as XML. Unmarshalling first gets or creates the object through
 * JiBX_farelogix_ndc_newinstance_1_0, then JiBX_farelogix_ndc_unmarshal_1_0 fills the list by
 * delegating to JiBX_farelogix_ndcMungeAdapter. Marshalling hands the list to the same adapter.
 * The instance methods unmarshal and marshal look up the registered unmarshaller or marshaller by
 * the class-name mapping string and pass this object to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**	This is a class for the type definition for <b>ListOfPriceClassType</b>.
*/
public class ListOfPriceClassType implements Serializable, IUnmarshallable, IMarshallable {


// elements
	
	private List<PriceClassType> priceClassList = new ArrayList<PriceClassType>();


//Constructors
	
	public ListOfPriceClassType() {
	}

// Getters and Setters

	public List<PriceClassType> getPriceClassList() {
		return priceClassList;
	}
	
	/**
	 * Replaces the list reference itself; unmarshalling calls this with whatever list the adapter
	 * returns.
	 */
	public void setPriceClassList(List<PriceClassType> value) {
		priceClassList = value;
	}

//  ==================================================================================================================================
// binding support


    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public String JiBX_getName() {
    	return "com.evtavan.farelogix.ndc.ListOfPriceClassType";
    	}
	        

	/**
	 * Returns the instance it is given and creates a new one only when it is null, so
	 * unmarshalling into an existing object reuses it.
	 */
	static public ListOfPriceClassType JiBX_farelogix_ndc_newinstance_1_0(ListOfPriceClassType instance, UnmarshallingContext ctx) throws JiBXException {
		if (instance == null) {
			instance = new ListOfPriceClassType();
		}
		
		return instance;
	}
	
	/**
	 * Seeds the adapter with the current list and stores the list it returns. The tracked-object
	 * push and pop must stay paired around that call.
	 */
	static public ListOfPriceClassType JiBX_farelogix_ndc_unmarshal_1_0(ListOfPriceClassType instance, UnmarshallingContext ctx) throws JiBXException {
			
		// start tracking current object
		
		ctx.pushTrackedObject(instance);
					
		// unmarshal class members
		
		instance.setPriceClassList( 
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_107( 
		
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getPriceClassList(), ctx),
				ctx)
		);

		// pop tracked object from stack
		ctx.popObject();
		return instance;
	}
	
	/**
	 * The mapping string must equal the mapping name the binding uses for this class, the same
	 * text returned by JiBX_getName and JiBX_className.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// get the unmarshaller for the specified class
		String mapping = "com.evtavan.farelogix.ndc.ListOfPriceClassType";
		IUnmarshaller unmarshaller = ctx.getUnmarshaller(mapping);
		unmarshaller.unmarshal(this, ctx);
	}
	
	/**
	 * Opens no wrapper element of its own; the adapter writes the entries inside whatever element
	 * the caller has opened.
	 */
	static public void JiBX_farelogix_ndc_marshal_1_0
		(ListOfPriceClassType instance, MarshallingContext ctx) throws JiBXException {
	
		// push marshalled object onto stack
		
		ctx.pushObject(instance);
	
		// marshal class members
		
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_156(
			instance.getPriceClassList(), ctx);
		
	
		// pop marshalled object's entry from stack
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		String mapping = "com.evtavan.farelogix.ndc.ListOfPriceClassType";
		IMarshaller marshaller = ctx.getMarshaller(mapping);
		marshaller.marshal(this, ctx);
	}
	
	/**
	 * Whether the parser is at content for this type is decided entirely by the adapter's test
	 * routine.
	 */
	static public boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_497(ctx);
	}

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ListOfPriceClassType";
    }
} // end of class ListOfPriceClassType
