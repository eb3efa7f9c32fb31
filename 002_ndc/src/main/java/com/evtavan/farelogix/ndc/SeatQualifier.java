/*
 * Holds a list of seat assignments and binds it to XML with JiBX. Each assignment is the seat core
 * data plus an optional seat association. Unmarshalling passes the existing list to a list adapter
 * and stores the list the adapter returns, and marshalling hands the list to the same adapter.
 */
package com.evtavan.farelogix.ndc;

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

/**
 * Набор назначений для сиденья.
 **/
public class SeatQualifier implements Serializable, IUnmarshallable, IMarshallable {
	
	
	/**
	 * Starts as an empty list, so getAssignmentList on a new instance returns a list, not null.
	 */
	private List<Assignment> assignmentList = new ArrayList<Assignment>();
	

	/**
	 * Returns the stored list itself, so adding to it changes what is marshalled.
	 */
	public List<Assignment> getAssignmentList() {
		return assignmentList;
	}

	
	/**
	 * Stores the given list as is; a later unmarshal passes this list to the adapter as its
	 * starting value.
	 */
	public void setAssignmentList(List<Assignment> assignmentList) {
	this.assignmentList = assignmentList;
	}

	public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	public static SeatQualifier JiBX_farelogix_ndc_newinstance_1_0
 (SeatQualifier obj, UnmarshallingContext ctx) throws JiBXException {
 if (obj == null) {
  obj = new SeatQualifier();
 }

 return obj;
}
	public static SeatQualifier JiBX_farelogix_ndc_unmarshal_1_0
 (SeatQualifier obj, UnmarshallingContext ctx) throws JiBXException {
 ctx.pushTrackedObject(obj);
 // The inner call prepares a list from the current one and the outer call reads the assignment
 // elements into it. The field ends up holding whatever list the adapter returns.
 obj.setAssignmentList((List<Assignment>)JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_420
  (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
   (obj.getAssignmentList(), ctx), ctx));
 ctx.popObject();
 return obj;
}

	/**
	 * Dispatches through the context by class name instead of calling the static method directly,
	 * so the unmarshaller registered under that name does the work.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatQualifier").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.SeatQualifier";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0
 (SeatQualifier obj, MarshallingContext ctx) throws JiBXException {
 ctx.pushObject(obj);
 JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_421
  (obj.getAssignmentList(), ctx);
 ctx.popObject();
}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatQualifier").marshal(this, ctx);
	}

	
	
	/**
	 * Назначение сиденья с его ассоциацией
	 **/
	public static class Assignment extends SeatCoreType implements Serializable {
		
		
		private SeatAssociation seatAssociation;
		

		public SeatAssociation getSeatAssociation() {
			return seatAssociation;
		}

		
		public void setSeatAssociation(SeatAssociation seatAssociation) {
		this.seatAssociation = seatAssociation;
		}

		public static Assignment JiBX_farelogix_ndc_newinstance_2_0
	 (Assignment obj, UnmarshallingContext ctx) throws JiBXException {
	 if (obj == null) {
	  obj = new Assignment();
	 }

	 return obj;
	}
		public static Assignment JiBX_farelogix_ndc_unmarshalAttr_2_0
	 (Assignment obj, UnmarshallingContext ctx) throws JiBXException {
	 ctx.pushTrackedObject(obj);
	 SeatCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0
	  (obj, ctx);
	 ctx.popObject();
	 return obj;
	}
		/**
		 * Seat core content is read first and the association after it, the same order in which
		 * marshal writes them.
		 */
		public static Assignment JiBX_farelogix_ndc_unmarshal_2_0
	 (Assignment obj, UnmarshallingContext ctx) throws JiBXException {
	 ctx.pushObject(obj);
	 SeatCoreType.JiBX_farelogix_ndc_unmarshal_1_0
	  (obj, ctx);
	 if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatAssociation").isPresent(ctx)) {
	  obj.setSeatAssociation((SeatAssociation)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatAssociation")
	 .unmarshal(obj.getSeatAssociation(), ctx));
	 } else {
	  // Clears the field when the element is absent, so a reused instance never keeps an
	  // association from earlier input.
	  obj.setSeatAssociation(null);
	 }
	 ctx.popObject();
	 return obj;
	}

		public static void JiBX_farelogix_ndc_marshalAttr_2_0
	 (Assignment obj, MarshallingContext ctx) throws JiBXException {
	 ctx.pushObject(obj);
	 SeatCoreType.JiBX_farelogix_ndc_marshalAttr_1_0
	  (obj, ctx);
	 ctx.popObject();
	}
		public static void JiBX_farelogix_ndc_marshal_2_0
	 (Assignment obj, MarshallingContext ctx) throws JiBXException {
	 ctx.pushObject(obj);
	 SeatCoreType.JiBX_farelogix_ndc_marshal_1_0
	  (obj, ctx);
	 if (obj.getSeatAssociation() != null) {
	  ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SeatAssociation").marshal(obj.getSeatAssociation(), ctx);
	 }
	 ctx.popObject();
	}

	}
	
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.SeatQualifier";
	}
}
