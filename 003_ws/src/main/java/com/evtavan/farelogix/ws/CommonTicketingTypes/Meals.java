/*
 * Holds one string taken from the text content of a Meals element and converts it to and from XML
 * through JiBX. The static helpers read or write only that text; the element's tags are not
 * handled here. The public unmarshal and marshal methods look up the handler registered under this
 * class name and pass it this instance.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class  Meals   implements  Serializable, IUnmarshallable, IMarshallable{

	private String Meals;
	public  static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes"
		+ ".JiBX_binding_CommonTicketingTypesFactory|";

	public Meals(){
	}

	public String getMeals() {
		return Meals;
	}

	public void setMeals(String meals) {
		this.Meals = meals;
	}

	public  static  Meals JiBX_binding_CommonTicketingTypes_newinstance_1_0(Meals a_obj, UnmarshallingContext ctx)  throws  JiBXException{

		// Returns a supplied object unchanged, so an unmarshal started from an existing instance
		// fills that instance rather than a new one.
		if (a_obj == null) a_obj = new  Meals();
		return a_obj;

	}

	public  static  Meals JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Meals a_obj, UnmarshallingContext ctx)  throws  JiBXException{

		// Paired with popObject below so the context's object stack is balanced when the helper
		// returns.
		ctx.pushTrackedObject(a_obj);
		// The text is stored as read, with no whitespace trimming.
		a_obj.setMeals(ctx.parseContentText());
		ctx.popObject();
		return a_obj;
	}


	public void unmarshal(IUnmarshallingContext ctx)  throws JiBXException {
		// Passing this lets the registered unmarshaller fill the current object instead of
		// allocating one.
		ctx.getUnmarshaller( "com.evtavan.farelogix.ws.CommonTicketingTypes.Meals").unmarshal(this, ctx);

	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.Meals";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.Meals";
	}


	public  static  void JiBX_binding_CommonTicketingTypes_marshal_1_0(Meals  a_obj, MarshallingContext ctx)  throws JiBXException{

		ctx.pushObject(a_obj);
		ctx.content(a_obj.getMeals());
		ctx.popObject();
	}


	public void marshal(IMarshallingContext ctx)  throws JiBXException {
		ctx.getMarshaller( "com.evtavan.farelogix.ws.CommonTicketingTypes.Meals").marshal(this, ctx);

	}

}
