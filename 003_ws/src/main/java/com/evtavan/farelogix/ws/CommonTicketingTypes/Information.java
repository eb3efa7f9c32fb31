/*
 * Wraps a list of Text items and binds it to XML with JiBX. All list handling is delegated to
 * static methods of JiBX_binding_CommonTicketingTypesMungeAdapter: newinstance_1_0 and
 * unmarshal_1_8 on input, and marshal_1_8 on output. Each static method here only brackets that
 * work with a push and a pop on the context's object stack.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Information implements Serializable, IUnmarshallable, IMarshallable
{
	
	/**
	 * Starts as an empty ArrayList, so a fresh Information has a non-null list until setTextList
	 * replaces it.
	 */
	private List<Text> textList = new ArrayList<Text>();
	
	public Information() {
		super();
	}
	
	public List<Text> getTextList() {
		return textList;
	}
	
	public void setTextList(List<Text> textList) {
		this.textList = textList;
	}
	
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	public static Information JiBX_binding_CommonTicketingTypes_newinstance_1_0
		(Information information, UnmarshallingContext ctx) throws JiBXException {
		// Returns the given object unchanged when it is non-null and creates a new Information
		// only for null.
		if (information == null) information = new Information(); return information;
	}
	
	public static Information JiBX_binding_CommonTicketingTypes_unmarshal_1_0
		(Information information, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(information);
		List<Text> tempTextList;
		tempTextList = information.getTextList();
		// The adapter first receives the existing list through newinstance_1_0. Then unmarshal_1_8
		// reads the Text entries into the list it is given, and whatever list it returns replaces
		// the field.
		tempTextList = JiBX_binding_CommonTicketingTypesMungeAdapter.
			JiBX_binding_CommonTicketingTypes_newinstance_1_0(tempTextList, ctx);
		tempTextList = JiBX_binding_CommonTicketingTypesMungeAdapter.
			JiBX_binding_CommonTicketingTypes_unmarshal_1_8(tempTextList, ctx);
		information.setTextList(tempTextList);
		// Pops the object pushed at the start, which restores the parent's stack state.
		ctx.popObject();
		return information;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Information").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.Information";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.Information";
	}
	
	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Information information, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(information);
		List<Text> tempTextList;
		tempTextList = information.getTextList();
		// Hands the whole list to the adapter's marshal_1_8, the counterpart of the unmarshal_1_8
		// call used when reading.
		JiBX_binding_CommonTicketingTypesMungeAdapter.
			JiBX_binding_CommonTicketingTypes_marshal_1_8(tempTextList, ctx);
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Information").marshal(this, ctx);
	}
	
}
