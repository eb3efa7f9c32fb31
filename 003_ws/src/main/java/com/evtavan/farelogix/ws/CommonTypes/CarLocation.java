/*
 * Holds a car location made of a city code and an optional category/number pair, and reads or
 * writes it as XML through JiBX. Unmarshalling reads a required CityCode element. It then builds
 * the nested Sequence only when the parser sits at a Category or Number element. Marshalling
 * writes CityCode and, when a Sequence is set, its Category and Number elements. Sequence has no
 * wrapper element of its own, so its two elements sit directly after CityCode inside the same
 * parent.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CarLocation implements Serializable {
	
	private String cityCode;
	
	/**
	 * Null when neither Category nor Number follows CityCode in the XML; otherwise set from those
	 * two elements.
	 */
	private Sequence category;
	
	public String getCityCode(){
		return cityCode;
	}
	
	public void setCityCode(String cityCode){
		this.cityCode = cityCode;
	}
	
	public Sequence getCategory(){
		return category;
	}
	
	public void setCategory(Sequence category){
		this.category = category;
	}
	
	public static class Sequence implements Serializable{
		
		private String category;
		
		private String number;
		
		public String getCategory(){
			return category;
		}
		
		public void setCategory(String category){
			this.category = category;
		}
		
		public String getNumber(){
			return number;
		}
		
		public void setNumber(String number){
			this.number = number;
		}
		
		//
		// JiBX code follows:
		//
		
		public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext jibx_ctx) throws JiBXException {
			
			// Either element alone counts as the pair being present, so the owner decides whether
			// to build a Sequence from just the current start tag.
			return jibx_ctx.isAt(null, "Category") || jibx_ctx.isAt(null, "Number");
		}
		
		public static Sequence JiBX_binding_CommonTypes_newinstance_1_0(Sequence a_instance, UnmarshallingContext jibx_ctx) throws JiBXException {
			
			// Reuses the Sequence the owner already holds, so unmarshalling into a populated
			// CarLocation updates that object in place instead of replacing it.
			if (a_instance == null) {
				a_instance = new Sequence();
			}
			return a_instance;
		}
		
		public static Sequence JiBX_binding_CommonTypes_unmarshal_1_0(Sequence instance, UnmarshallingContext jibx_ctx) throws JiBXException {
			
			jibx_ctx.pushTrackedObject(instance);
			// Both elements are read with the required form and in this order, so input that
			// starts with Number and has no Category passes the presence test but then fails with
			// a JiBXException.
			instance.setCategory(
			    jibx_ctx.parseElementText(null, "Category")
			);
			instance.setNumber(
			    jibx_ctx.parseElementText(null, "Number")
			);
			jibx_ctx.popObject();
			return instance;
		}
		
		public static void JiBX_binding_CommonTypes_marshal_1_0(Sequence instance, MarshallingContext jibx_ctx)
		    throws JiBXException {
			
			jibx_ctx.pushObject(instance);
			jibx_ctx.element(0x0, "Category", instance.getCategory());
			jibx_ctx.element(0x0, "Number", instance.getNumber());
			jibx_ctx.popObject();
		}
		
	}
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	
	//
	// JiBX code follows:
	//
	
	public static CarLocation JiBX_binding_CommonTypes_newinstance_1_0(CarLocation a_instance, UnmarshallingContext jibx_ctx)
	    throws JiBXException {
		
		if (a_instance == null) {
			a_instance = new CarLocation();
		}
		return a_instance;
	}
	
	public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext jibx_ctx) throws JiBXException {
		
		// True when the current tag could start a CarLocation's content: CityCode or either
		// element of the pair.
		return jibx_ctx.isAt(null, "CityCode") || Sequence.JiBX_binding_CommonTypes_test_1_0(jibx_ctx);
	}
	
	public static CarLocation JiBX_binding_CommonTypes_unmarshal_1_0(CarLocation instance, UnmarshallingContext jibx_ctx)
	    throws JiBXException {
		
		jibx_ctx.pushTrackedObject(instance);
		// CityCode uses the required form, so a missing element stops the parse before the pair is
		// tried.
		instance.setCityCode(
		    jibx_ctx.parseElementText(null, "CityCode")
		);
		//+b ob
		instance.setCategory(
		    Sequence.JiBX_binding_CommonTypes_test_1_0(jibx_ctx) ?
		    Sequence.JiBX_binding_CommonTypes_unmarshal_1_0(
		        Sequence.JiBX_binding_CommonTypes_newinstance_1_0(
		            instance.getCategory(), jibx_ctx
		        ),
		        jibx_ctx
		    )
		    :
		    null
		);
		//-e ob
		jibx_ctx.popObject();
		return instance;
	}
	
	public static void JiBX_binding_CommonTypes_marshal_1_0(CarLocation instance, MarshallingContext jibx_ctx) throws JiBXException {
		
		jibx_ctx.pushObject(instance);
		jibx_ctx.element(0x0, "CityCode", instance.getCityCode());
		//+b ob
		if (instance.getCategory() != null) {
			// Nothing is written for a null category, which matches the reader setting null when
			// neither element is present.
			Sequence.JiBX_binding_CommonTypes_marshal_1_0(instance.getCategory(), jibx_ctx);
		}
		//-e ob
		jibx_ctx.popObject();
	}
	
}
