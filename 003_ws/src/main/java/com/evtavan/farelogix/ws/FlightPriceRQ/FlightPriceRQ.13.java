package com.evtavan.farelogix.ws.FlightPriceRQ;
import com.evtavan.farelogix.ws.CommonTypes.PriceRefKey;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable {
	
	public static class PricingInfo implements Serializable {
		private Choice choice;

		public static class Choice implements Serializable {
		
			private String segmentIDRefString;
			private java.math.BigInteger segmentIDRefPriceClassCode;
			private String segmentIDRefRefType;
			private String segmentIDRefOFFPoint;
			private String segmentIDRefPriceClassName;
			private String segmentIDRefONPoint;
			/**
			 * -1 means no branch chosen yet. 0 and 1 match SEGMENT_ID_REF_CHOICE and
			 * FLIGHT_REFERENCE_LIST_CHOICE. Both if... tests return false while it is -1.
			 */
			private int choiceSelect = -1;
			private java.util.List<FlightReferences> flightReferenceList;
		
			/**
			 * The list starts empty, not null, so getFlightReferenceList() can be used before any
			 * setter. Creating it does not select a choice.
			 */
			public Choice() {
				
				flightReferenceList = new ArrayList<FlightReferences>();
			}
		
			private static final int SEGMENT_ID_REF_CHOICE = 0;
			private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;
		
			/**
			 * Lets each branch be set any number of times, but blocks a switch to the other branch
			 * until clearChoiceSelect() resets to -1. Setting the same branch again is allowed.
			 */
			private void setChoiceSelect(int select) {
				
				if (choiceSelect == -1) {
					choiceSelect = select;
				} else if (choiceSelect != select) {
					throw new IllegalStateException
						("Need to call clearChoiceSelect() before changing existing choice");
				}
			}
		
			public void clearChoiceSelect() {
				
				choiceSelect = -1;
			}
			
			public boolean ifSegmentIDRef() {
				
				return choiceSelect == SEGMENT_ID_REF_CHOICE;
			}
			
			public java.lang.String getSegmentIDRefString() {
				
				return this.segmentIDRefString;
			}
			
			public void setSegmentIDRefString(java.lang.String segmentIDRefString) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefString = segmentIDRefString;
			}
			
			public java.lang.String getSegmentIDRefONPoint() {
				
				return this.segmentIDRefONPoint;
			}
			
			public void setSegmentIDRefONPoint(java.lang.String segmentIDRefONPoint) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefONPoint = segmentIDRefONPoint;
			}
			
			public java.lang.String getSegmentIDRefOFFPoint() {
				
				return this.segmentIDRefOFFPoint;
			}
			
			public void setSegmentIDRefOFFPoint(java.lang.String segmentIDRefOFFPoint) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefOFFPoint = segmentIDRefOFFPoint;
			}
			
			public java.lang.String getSegmentIDRefRefType() {
				
				return this.segmentIDRefRefType;
			}
			
			public void setSegmentIDRefRefType(java.lang.String segmentIDRefRefType) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefRefType = segmentIDRefRefType;
			}
			
			public java.math.BigInteger getSegmentIDRefPriceClassCode() {
				
				return this.segmentIDRefPriceClassCode;
			}
			
			public void setSegmentIDRefPriceClassCode(java.math.BigInteger segmentIDRefPriceClassCode) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefPriceClassCode = segmentIDRefPriceClassCode;
			}
			
			public java.lang.String getSegmentIDRefPriceClassName() {
				
				return this.segmentIDRefPriceClassName;
			}
			
			public void setSegmentIDRefPriceClassName(java.lang.String segmentIDRefPriceClassName) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefPriceClassName = segmentIDRefPriceClassName;
			}
			
			public boolean ifFlightReferenceList() {
				
				return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
			}
			
			public java.util.List<FlightReferences> getFlightReferenceList() {
				
				return this.flightReferenceList;
			}
			
			public void setFlightReferenceList(java.util.List<FlightReferences> flightReferenceList) {
				
				setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
				this.flightReferenceList = flightReferenceList;
			}
			
			public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
			 throws JiBXException {
			
				// True when either branch can start here, so an absent choice gives false and
				// unmarshalling is skipped.
				return ctx.isAt(null, "SegmentIDRef") || 
					JiBX_binding_FlightPriceRQMungeAdapter
						.JiBX_binding_FlightPriceRQ_test_1_12(ctx)
				;
			}
			
			/**
			 * A null obj gets a new instance. An existing obj is filled in as it is.
			 */
			public static FlightPriceRQ.PricingInfo.Choice JiBX_binding_FlightPriceRQ_newinstance_1_0
			 (FlightPriceRQ.PricingInfo.Choice obj, UnmarshallingContext ctx)
			 throws JiBXException {
			
				if (obj == null) {
					obj = new FlightPriceRQ.PricingInfo.Choice();
				}
				return obj;
			}
			
			/**
			 * Sets choiceSelect through the setters, so obj should be fresh or cleared, or a
			 * different branch will throw.
			 */
			public static FlightPriceRQ.PricingInfo.Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0
			 (FlightPriceRQ.PricingInfo.Choice obj, UnmarshallingContext ctx)
			 throws JiBXException {
			
				ctx.pushTrackedObject(obj);
				// SegmentIDRef wins over the flight reference list: if both could match, only
				// SegmentIDRef is read. The two branches are exclusive, which keeps each setter
				// from tripping setChoiceSelect with a second, different choice.
				if (ctx.isAt(null, "SegmentIDRef")) {
					if (ctx.isAt(null, "SegmentIDRef")) {
						ctx.parseToStartTag(null, "SegmentIDRef");
						// Every attribute setter below marks the SEGMENT_ID_REF choice, even when
						// the attribute is missing and its value is null. Reading a SegmentIDRef
						// element therefore always selects this branch.
						obj.setSegmentIDRefONPoint(ctx.attributeText(null, "ONPoint", null));
						obj.setSegmentIDRefOFFPoint(ctx.attributeText(null, "OFFPoint", null));
						obj.setSegmentIDRefRefType(ctx.attributeText(null, "RefType", null));
						// The trim runs before the null check, so the check must also cover an
						// attribute that is missing.
						String priceClassCodeText = WhitespaceConversions.trim(ctx.attributeText(null, "PriceClassCode", null));
						// An absent PriceClassCode attribute stays null. A present value is
						// trimmed first, so surrounding spaces are accepted, but any non-numeric
						// text makes BigInteger throw NumberFormatException instead of a
						// JiBXException.
						obj.setSegmentIDRefPriceClassCode(priceClassCodeText == null ? null : new BigInteger(priceClassCodeText));
						obj.setSegmentIDRefPriceClassName(ctx.attributeText(null, "PriceClassName", null));
						ctx.parsePastStartTag(null, "SegmentIDRef");
						obj.setSegmentIDRefString(ctx.parseContentText());
						ctx.parsePastCurrentEndTag(null, "SegmentIDRef");
					}
				} else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
					// Only runs when SegmentIDRef is absent. The inner re-test of test_1_12 always
					// holds here because the outer branch just checked it, so the null arm is
					// never taken. The existing list from the getter is passed in to be filled, so
					// a list the caller set before unmarshalling is reused and not replaced.
					obj.setFlightReferenceList((java.util.List<FlightReferences>)(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFlightReferenceList(), ctx), ctx)));
				}
				ctx.popObject();
				return obj;
			}
			
			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
				FlightPriceRQ.PricingInfo.Choice obj, MarshallingContext ctx)
			 throws JiBXException {
			
				ctx.pushObject(obj);
				if (obj.ifSegmentIDRef()) {
					// Nothing is written for this element unless SegmentIDRef was chosen.
					MarshallingContext mctx = ctx.startTagAttributes(0, "SegmentIDRef");
					if (obj.getSegmentIDRefONPoint() != null) {
						mctx = mctx.attribute(0, "ONPoint", obj.getSegmentIDRefONPoint());
					}
					if (obj.getSegmentIDRefOFFPoint() != null) {
						mctx = mctx.attribute(0, "OFFPoint", obj.getSegmentIDRefOFFPoint());
					}
					if (obj.getSegmentIDRefRefType() != null) {
						mctx = mctx.attribute(0, "RefType", obj.getSegmentIDRefRefType());
					}
					if (obj.getSegmentIDRefPriceClassCode() != null) {
						mctx = mctx.attribute(0, "PriceClassCode",
							obj.getSegmentIDRefPriceClassCode().toString());
					}
					if (obj.getSegmentIDRefPriceClassName() != null) {
						mctx = mctx.attribute(0, "PriceClassName", obj.getSegmentIDRefPriceClassName());
					}
					// The text content is written after all attributes, and only after the start
					// tag is closed. Null attributes are left out of the output.
					mctx.closeStartContent().writeContent(obj.getSegmentIDRefString())
						.endTag(0, "SegmentIDRef");
				}
				// This step does not depend on choiceSelect. The constructor gives
				// flightReferenceList a non-null empty list, so unless a caller sets it to null,
				// the list adapter is always called, even when SegmentIDRef was written. Whatever
				// marshal_1_55 does with an empty list decides the output in that case.
				List<FlightReferences> flightReferenceListCopy = obj.getFlightReferenceList();
				if (flightReferenceListCopy != null) {	 
					JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_55
						(flightReferenceListCopy, ctx);
				}			
				ctx.popObject();
			}
		
		}
		public static class Choice1 implements Serializable {
		
			private java.util.List<ServiceIDRef> serviceIDRefList;
			/**
			 * Same rule as choiceSelect: -1 is unset, 0 means the ServiceIDRef list, 1 means the
			 * ServiceReferences list.
			 */
			private int choice1Select = -1;
			private java.util.List<ServiceReferences> serviceReferenceList;
		
			/**
			 * Both lists start empty and non-null. Neither one is selected until its setter is
			 * called.
			 */
			public Choice1() {
				
				serviceIDRefList = new ArrayList<ServiceIDRef>();
				serviceReferenceList = new ArrayList<ServiceReferences>();
			}
		
			private static final int SERVICE_ID_REF_LIST_CHOICE = 0;
			private static final int SERVICE_REFERENCE_LIST_CHOICE = 1;
		
			/**
			 * Any number of calls on the same branch succeed, but switching branches throws
			 * IllegalStateException unless clearChoice1Select() is called first.
			 */
			private void setChoice1Select(int select) {
				
				if (choice1Select == -1) {
					choice1Select = select;
				} else if (choice1Select != select) {
					throw new IllegalStateException
						("Need to call clearChoice1Select() before changing existing choice");
				}
			}
		
			public void clearChoice1Select() {
				
				choice1Select = -1;
			}
			
			public boolean ifServiceIDRefList() {
				
				return choice1Select == SERVICE_ID_REF_LIST_CHOICE;
			}
			
			public java.util.List<ServiceIDRef> getServiceIDRefList() {
				
				return this.serviceIDRefList;
			}
			
			public void setServiceIDRefList(java.util.List<ServiceIDRef> serviceIDRefList) {
				
				setChoice1Select(SERVICE_ID_REF_LIST_CHOICE);
				this.serviceIDRefList = serviceIDRefList;
			}
			
			public boolean ifServiceReferenceList() {
				
				return choice1Select == SERVICE_REFERENCE_LIST_CHOICE;
			}
			
			public java.util.List<ServiceReferences> getServiceReferenceList() {
				
				return this.serviceReferenceList;
			}
			
			public void setServiceReferenceList(java.util.List<ServiceReferences> serviceReferenceList) {
				
				setChoice1Select(SERVICE_REFERENCE_LIST_CHOICE);
				this.serviceReferenceList = serviceReferenceList;
			}
			
			public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
			 throws JiBXException {
			
				return JiBX_binding_FlightPriceRQMungeAdapter
						.JiBX_binding_FlightPriceRQ_test_1_23(ctx) || 
					JiBX_binding_FlightPriceRQMungeAdapter
						.JiBX_binding_FlightPriceRQ_test_1_24(ctx)
				;
			}
			
			public static FlightPriceRQ.PricingInfo.Choice1 JiBX_binding_FlightPriceRQ_newinstance_1_0
			 (FlightPriceRQ.PricingInfo.Choice1 obj, UnmarshallingContext ctx)
			 throws JiBXException {
			
				if (obj == null) {
					obj = new FlightPriceRQ.PricingInfo.Choice1();
				}
				return obj;
			}
			
			public static FlightPriceRQ.PricingInfo.Choice1 JiBX_binding_FlightPriceRQ_unmarshal_1_0
			 (FlightPriceRQ.PricingInfo.Choice1 obj, UnmarshallingContext ctx)
			 throws JiBXException {
			
				ctx.pushTrackedObject(obj);
				// The ServiceIDRef list is tested first and wins over ServiceReferences when both
				// could match.
				if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_23(ctx)) {
					// The null arm cannot be taken, because the outer test has just passed. The
					// current list is reused as the target to fill.
					obj.setServiceIDRefList((java.util.List<ServiceIDRef>)(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_23(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_24(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getServiceIDRefList(), ctx), ctx)));
				} else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_24(ctx)) {
					obj.setServiceReferenceList((java.util.List<ServiceReferences>)(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_24(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_25(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getServiceReferenceList(), ctx), ctx)));
				}
				ctx.popObject();
				return obj;
			}
			
			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
				FlightPriceRQ.PricingInfo.Choice1 obj, MarshallingContext ctx)
			 throws JiBXException {
			
				ctx.pushObject(obj);
				// Both lists are handed to their adapters without checking choice1Select. Each
				// starts as a non-null empty list from the constructor, so both are normally
				// passed through, whatever the selection.
				List<ServiceIDRef> serviceIDRefListCopy = obj.getServiceIDRefList();
				if (serviceIDRefListCopy != null) {	 
					JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_65
						(serviceIDRefListCopy, ctx);
				}
				List<ServiceReferences> serviceReferenceListCopy = obj.getServiceReferenceList();
				if (serviceReferenceListCopy != null) {	 
					JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_66
						(serviceReferenceListCopy, ctx);
				}			
				ctx.popObject();
			}
			
			public static class ServiceIDRef implements Serializable {
			
				private String serviceIDRefString;
				private String serviceIDRefRefType;
			
				public ServiceIDRef() {
					
				}
			
				public java.lang.String getServiceIDRefString() {
					
					return this.serviceIDRefString;
				}
				
				public void setServiceIDRefString(java.lang.String serviceIDRefString) {
					
					this.serviceIDRefString = serviceIDRefString;
				}
				
				public java.lang.String getServiceIDRefRefType() {
					
					return this.serviceIDRefRefType;
				}
				
				public void setServiceIDRefRefType(java.lang.String serviceIDRefRefType) {
					
					this.serviceIDRefRefType = serviceIDRefRefType;
				}
				
				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
				 throws JiBXException {
				
					return ctx.isAt(null, "ServiceIDRef");
				}
				
				public static FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef JiBX_binding_FlightPriceRQ_newinstance_1_0
				 (FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef obj, UnmarshallingContext ctx)
				 throws JiBXException {
				
					if (obj == null) {
						obj = new FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef();
					}
					return obj;
				}
				
				public static FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef JiBX_binding_FlightPriceRQ_unmarshal_1_0
				 (FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef obj, UnmarshallingContext ctx)
				 throws JiBXException {
				
					ctx.pushTrackedObject(obj);
					// RefType must be read while the parser is on the start tag, before it moves
					// past it to the content text.
					ctx.parseToStartTag(null, "ServiceIDRef");
					obj.setServiceIDRefRefType(ctx.attributeText(null, "RefType", null));
					ctx.parsePastStartTag(null, "ServiceIDRef");
					obj.setServiceIDRefString(ctx.parseContentText());
					ctx.parsePastCurrentEndTag(null, "ServiceIDRef");
					ctx.popObject();
					return obj;
				}
				
				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
					FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef obj, MarshallingContext ctx)
				 throws JiBXException {
				
					ctx.pushObject(obj);
					MarshallingContext mctx = ctx.startTagAttributes(0, "ServiceIDRef");
					if (obj.getServiceIDRefRefType() != null) {
						mctx = mctx.attribute(0, "RefType", obj.getServiceIDRefRefType());
					}
					mctx.closeStartContent().writeContent(obj.getServiceIDRefString())
						.endTag(0, "ServiceIDRef");
					ctx.popObject();
				}
			
			}
			public static class ServiceReferences implements Serializable {
			
				private PriceRefKey serviceReferencesPriceRefKey;
				private String serviceReferencesServiceCode;
				private String serviceReferencesServiceType;
				private String serviceReferencesSubCode;
			
				public ServiceReferences() {
					
				}
			
				public com.evtavan.farelogix.ws.CommonTypes.PriceRefKey getServiceReferencesPriceRefKey() {
					
					return this.serviceReferencesPriceRefKey;
				}
				
				public void setServiceReferencesPriceRefKey(com.evtavan.farelogix.ws.CommonTypes.PriceRefKey serviceReferencesPriceRefKey) {
					
					this.serviceReferencesPriceRefKey = serviceReferencesPriceRefKey;
				}
				
				public java.lang.String getServiceReferencesServiceType() {
					
					return this.serviceReferencesServiceType;
				}
				
				public void setServiceReferencesServiceType(java.lang.String serviceReferencesServiceType) {
					
					this.serviceReferencesServiceType = serviceReferencesServiceType;
				}
				
				public java.lang.String getServiceReferencesServiceCode() {
					
					return this.serviceReferencesServiceCode;
				}
				
				public void setServiceReferencesServiceCode(java.lang.String serviceReferencesServiceCode) {
					
					this.serviceReferencesServiceCode = serviceReferencesServiceCode;
				}
				
				public java.lang.String getServiceReferencesSubCode() {
					
					return this.serviceReferencesSubCode;
				}
				
				public void setServiceReferencesSubCode(java.lang.String serviceReferencesSubCode) {
					
					this.serviceReferencesSubCode = serviceReferencesSubCode;
				}
				
				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
				 throws JiBXException {
				
					return ctx.isAt(null, "ServiceReferences");
				}
				
				public static FlightPriceRQ.PricingInfo.Choice1.ServiceReferences JiBX_binding_FlightPriceRQ_newinstance_1_0
				 (FlightPriceRQ.PricingInfo.Choice1.ServiceReferences obj, UnmarshallingContext ctx)
				 throws JiBXException {
				
					if (obj == null) {
						obj = new FlightPriceRQ.PricingInfo.Choice1.ServiceReferences();
					}
					return obj;
				}
				
				public static FlightPriceRQ.PricingInfo.Choice1.ServiceReferences JiBX_binding_FlightPriceRQ_unmarshal_1_0
				 (FlightPriceRQ.PricingInfo.Choice1.ServiceReferences obj, UnmarshallingContext ctx)
				 throws JiBXException {
				
					ctx.pushTrackedObject(obj);
					// The attributes are read before moving past the start tag. The nested key is
					// read after that.
					ctx.parseToStartTag(null, "ServiceReferences");
					obj.setServiceReferencesServiceType(ctx.attributeText(null, "ServiceType", null));
					obj.setServiceReferencesServiceCode(ctx.attributeText(null, "ServiceCode", null));
					obj.setServiceReferencesSubCode(ctx.attributeText(null, "SubCode", null));
					ctx.parsePastStartTag(null, "ServiceReferences");
					// PriceRefKey is optional. When the unmarshaller finds no such element, the
					// key is set to null, and any earlier value is dropped.
					PriceRefKey valueservicereferencespricerefkey = 
						(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey").isPresent(ctx) ? null : 
						(PriceRefKey)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey")
							.unmarshal(obj.getServiceReferencesPriceRefKey(), ctx))
					;
					obj.setServiceReferencesPriceRefKey(valueservicereferencespricerefkey);
					ctx.parsePastCurrentEndTag(null, "ServiceReferences");
					ctx.popObject();
					return obj;
				}
				
				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
					FlightPriceRQ.PricingInfo.Choice1.ServiceReferences obj, MarshallingContext ctx)
				 throws JiBXException {
				
					ctx.pushObject(obj);
					MarshallingContext mctx = ctx.startTagAttributes(0, "ServiceReferences");
					if (obj.getServiceReferencesServiceType() != null) {
						mctx = mctx.attribute(0, "ServiceType", obj.getServiceReferencesServiceType());
					}
					if (obj.getServiceReferencesServiceCode() != null) {
						mctx = mctx.attribute(0, "ServiceCode", obj.getServiceReferencesServiceCode());
					}
					if (obj.getServiceReferencesSubCode() != null) {
						mctx = mctx.attribute(0, "SubCode", obj.getServiceReferencesSubCode());
					}
					// The start tag must be closed before the nested PriceRefKey is written
					// through ctx. The element is then ended through the same mctx.
					mctx = mctx.closeStartContent();
					// A null key leaves the element with attributes only and no child.
					if (obj.getServiceReferencesPriceRefKey() != null) {
						ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey")
							.marshal((PriceRefKey)obj.getServiceReferencesPriceRefKey(), ctx);
					}
					mctx.endTag(0, "ServiceReferences");
					ctx.popObject();
				}
			
			}
		
		}
	
	}

}
