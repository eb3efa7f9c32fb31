/*
 * Holds a list of children, each with an age and an optional extra-bed flag, and maps it to and
 * from XML through JiBX. The outer Children methods hand presence testing, list reading and list
 * writing to JiBX_binding_CommonTypesMungeAdapter. Each Child reads and writes its own Age and
 * ExtraBed elements. Age is a required element; ExtraBed is optional and limited to the two enum
 * constants.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Children implements Serializable{
	
	/** Список детей */
	private List<Child> childList = new ArrayList<Child>();
	
	public List<Child> getChildList() {
		return childList;
	}
	
	public void setChildList(List<Child> childList) {
		this.childList = childList;
	}
	
	public static class Child implements Serializable{
		
		/** Возраст ребенка */
		private Integer age;
		
		/** Информация о том, есть ли у ребенка дополнительная кровать */
		private ExtraBed extraBed;
		
		/**
		 * The constant names are also the XML text: marshal writes name() and unmarshal uses
		 * valueOf, so renaming a constant changes both the text that is accepted and the text that
		 * is produced.
		 */
		public enum ExtraBed implements Serializable {
			Y, N;
		}
		
		public Integer getAge(){
			return age;
		}
		
		public void setAge(Integer age){
			this.age = age;
		}
		
		public ExtraBed getExtraBed(){
			return extraBed;
		}
		
		public void setExtraBed(ExtraBed extraBed){
			this.extraBed = extraBed;
		}
		
		//
		// JiBX code follows:
		//
		
		public static Child JiBX_binding_CommonTypes_newinstance_1_0(Child a_instance, UnmarshallingContext jibx_ctx)
		    throws JiBXException {
			
			if (a_instance == null) {
				a_instance = new Child();
			}
			return a_instance;
		}
		
		public static Child JiBX_binding_CommonTypes_unmarshal_1_0(Child instance, UnmarshallingContext jibx_ctx)
		    throws JiBXException {
			
			jibx_ctx.pushTrackedObject(instance);
			//+b Integer
			String Age = WhitespaceConversions.trim(jibx_ctx.parseElementText(null, "Age"));
			instance.setAge(
			    Age == null ?
			    null
			    :
			    new Integer(Age)
			);
			//-e Integer
			//+b enum: Child.ExtraBed.Y=Y; Child.ExtraBed.N=N
			String extraBedText = WhitespaceConversions.trim(jibx_ctx.parseElementText(null, "ExtraBed", null));
			// A missing ExtraBed leaves null. " Y " trims to "Y" and maps to ExtraBed.Y, while any
			// other text, including lowercase "y", makes valueOf throw IllegalArgumentException.
			instance.setExtraBed(
			    extraBedText == null ?
			    null
			    :
			    ExtraBed.valueOf(extraBedText)
			);
			//-e enum
			jibx_ctx.popObject();
			return instance;
		}
		
		public static void JiBX_binding_CommonTypes_marshal_1_0(Child instance, MarshallingContext jibx_ctx) throws JiBXException {
			
			// Age must be non-null before marshalling, because its toString result is written with
			// no null check; ExtraBed is left out when null.
			jibx_ctx.pushObject(instance);
			//+b Integer
			jibx_ctx.element(0x0, "Age", instance.getAge().toString());
			//-e Integer
			//+b enum: Child.ExtraBed.Y=Y; Child.ExtraBed.N=N
			if (instance.getExtraBed() != null) { 
				jibx_ctx.element(0x0, "ExtraBed", instance.getExtraBed().name());
			}
			//-e enum
			jibx_ctx.popObject();
		}
		
	}
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	
	//
	// JiBX code follows:
	//
	
	public static Children JiBX_binding_CommonTypes_newinstance_1_0(Children a_instance, UnmarshallingContext jibx_ctx)
	    throws JiBXException {
		
		if (a_instance == null) {
			a_instance = new Children();
		}
		return a_instance;
	}
	
	/**
	 * Whether children are present is decided entirely by the adapter's test; this class adds no
	 * check of its own.
	 */
	public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext jibx_ctx) throws JiBXException {
		
		return JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_44(jibx_ctx);
	}
	
	public static Children JiBX_binding_CommonTypes_unmarshal_1_0(Children instance, UnmarshallingContext jibx_ctx)
	    throws JiBXException {
		
		// The field is always replaced by the adapter's unmarshal result, and the current list is
		// passed to the adapter's newinstance step first.
		jibx_ctx.pushTrackedObject(instance);
		//+b list
		instance.setChildList(
		    JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_44(
		        JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(
		            instance.getChildList(), jibx_ctx
		        ),
		        jibx_ctx
		    )
		);
		//-e list
		jibx_ctx.popObject();
		return instance;
	}
	
	public static void JiBX_binding_CommonTypes_marshal_1_0(Children instance, MarshallingContext jibx_ctx) throws JiBXException {
		
		jibx_ctx.pushObject(instance);
		//+b list
		JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_44(
		    instance.getChildList(),
		    jibx_ctx
		);
		//-e list
		jibx_ctx.popObject();
	}
	
}
