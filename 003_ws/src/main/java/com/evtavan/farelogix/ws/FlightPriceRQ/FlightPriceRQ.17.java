package com.evtavan.farelogix.ws.FlightPriceRQ;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable {

	public static class PricingInfo implements Serializable {

		private Choice              choice;




		public static class FareSelection implements Serializable{
			private TicketDesignator ticketDesignator ;
			private List<SelectionData> selectionDataList = new ArrayList<SelectionData>();
			private com.evtavan.farelogix.ws.CommonTypes.Certificates certificates;

			public TicketDesignator getTicketDesignator() {
				return ticketDesignator;
			}

			public void setTicketDesignator(TicketDesignator ticketDesignator) {
				this.ticketDesignator = ticketDesignator;
			}

			public List<SelectionData> getSelectionDataList() {
				return selectionDataList;
			}

			public void setSelectionDataList(List<SelectionData> selectionDataList) {
				this.selectionDataList = selectionDataList;
			}

			public com.evtavan.farelogix.ws.CommonTypes.Certificates getCertificates() {
				return certificates;
			}

			public void setCertificates(com.evtavan.farelogix.ws.CommonTypes.Certificates certificates) {
				this.certificates = certificates;
			}

			/**
			 * Reuses the passed object when one exists, so unmarshalling can update an existing
			 * instance in place; only a null argument creates a new one.
			 */
			public static FareSelection JiBX_binding_FlightPriceRQ_newinstance_1_0(
					FareSelection obj, UnmarshallingContext ctx)
							throws JiBXException {

				if (obj == null) {
					obj = new FareSelection();
				}

				return obj;
			}

			public static FareSelection JiBX_binding_FlightPriceRQ_unmarshal_1_0(
					FareSelection obj, UnmarshallingContext ctx)
							throws JiBXException {

				ctx.pushTrackedObject(obj);

				// Each optional child is read only when the parser is positioned on it, so an
				// absent element sets the field to null and replaces the existing value.
				obj.setTicketDesignator(!TicketDesignator.JiBX_binding_FlightPriceRQ_test_1_0(ctx)?null:TicketDesignator.JiBX_binding_FlightPriceRQ_unmarshal_1_0(TicketDesignator.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTicketDesignator(), ctx), ctx));
				// An absent selection list sets the field to null, replacing the empty list the
				// field starts with.
				obj.setSelectionDataList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_36(ctx)?null:JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_38(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSelectionDataList(), ctx), ctx));

				// Certificates are looked up through the context's registered unmarshaller by
				// class name, so that class must be bound in the same binding for this to work.
				com.evtavan.farelogix.ws.CommonTypes.Certificates newval = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").isPresent(ctx) ?(com.evtavan.farelogix.ws.CommonTypes.Certificates)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").unmarshal(obj.getCertificates(), ctx) : null;
				obj.setCertificates(newval);

				ctx.popObject();

				return obj;
			}

			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
					FareSelection obj, MarshallingContext ctx)
							throws JiBXException {

				ctx.pushObject(obj);

				TicketDesignator childobj0 = obj.getTicketDesignator();
				if (childobj0 != null) TicketDesignator.JiBX_binding_FlightPriceRQ_marshal_1_0(childobj0, ctx);
				List listobj1 = obj.getSelectionDataList();
				// Skipping null children on output means a null field round-trips as an absent
				// element.
				if (listobj1 != null) JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_79(listobj1, ctx);
				if (obj.getCertificates() != null) {
					com.evtavan.farelogix.ws.CommonTypes.Certificates newval = obj.getCertificates();
					((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").marshal(newval, ctx);
				}

				ctx.popObject();
			}
			public static class TicketDesignator implements Serializable{
				private String ticketDesignator;

				public String getTicketDesignator() {
					return ticketDesignator;
				}

				public void setTicketDesignator(String ticketDesignator) {
					this.ticketDesignator = ticketDesignator;
				}

				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(
						UnmarshallingContext ctx) throws JiBXException {

					return ctx.isAt(null, "TicketDesignator");
				}

				public static TicketDesignator JiBX_binding_FlightPriceRQ_newinstance_1_0(
						TicketDesignator obj, UnmarshallingContext ctx)
								throws JiBXException {

					if (obj == null) {
						obj = new TicketDesignator();
					}

					return obj;
				}

				public static TicketDesignator JiBX_binding_FlightPriceRQ_unmarshal_1_0(
						TicketDesignator obj, UnmarshallingContext ctx)
								throws JiBXException {

					ctx.pushTrackedObject(obj);

					// The element text is read as the designator value, so this class maps to a
					// single text-only element.
					obj.setTicketDesignator(ctx.parseElementText(null, "TicketDesignator"));

					ctx.popObject();

					return obj;
				}

				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
						TicketDesignator obj, MarshallingContext ctx)
								throws JiBXException {

					ctx.pushObject(obj);

					// The element is always written from the stored string, even when it is null.
					ctx.element(0, "TicketDesignator", obj.getTicketDesignator());

					ctx.popObject();
				}
			}
			public static class SelectionData implements Serializable{
				private List<FareBasis> fareBasiList = new ArrayList<FareBasis>();;

				public List<FareBasis> getFareBasiList() {
					return fareBasiList;
				}
				public void setFareBasiList(List<FareBasis> fareBasiList) {
					this.fareBasiList = fareBasiList;
				}


				private String paxType;

				public String getPaxType() {
					return paxType;
				}
				public void setPaxType(String paxType) {
					this.paxType = paxType;
				}
				//attribute unmarshaller: com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.FareSelection.SelectionData.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0

				public static SelectionData JiBX_binding_FlightPriceRQ_newinstance_1_0(
						SelectionData obj, UnmarshallingContext ctx)
								throws JiBXException {

					if (obj == null) {
						obj = new SelectionData();
					}

					return obj;
				}

				/**
				 * Attributes are read in a separate pass from the element content; the attribute
				 * pass reads PaxType on its own.
				 */
				public static SelectionData JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(
						SelectionData obj, UnmarshallingContext ctx)
								throws JiBXException {

					ctx.pushTrackedObject(obj);

					// PaxType is read with no default, which suggests the attribute is required on
					// input.
					obj.setPaxType(ctx.attributeText(null, "PaxType"));

					ctx.popObject();

					return obj;
				}

				public static SelectionData JiBX_binding_FlightPriceRQ_unmarshal_1_0(
						SelectionData obj, UnmarshallingContext ctx)
								throws JiBXException {

					ctx.pushObject(obj);

					// The fare basis list is unmarshalled unconditionally, unlike the optional
					// children in FareSelection, so the existing list (or a new one) is always
					// filled.
					obj.setFareBasiList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_37(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFareBasiList(), ctx), ctx));

					ctx.popObject();

					return obj;
				}

				public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(
						SelectionData obj, MarshallingContext ctx)
								throws JiBXException {

					ctx.pushObject(obj);
					ctx.attribute(0, "PaxType", obj.getPaxType());
					ctx.popObject();

				}


				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
						SelectionData obj, MarshallingContext ctx)
								throws JiBXException {

					ctx.pushObject(obj);
					// The list is passed without a null check, unlike the optional lists
					// elsewhere, so a null fare basis list reaches the adapter directly.
					JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_78(obj.getFareBasiList(), ctx);


					ctx.popObject();

				}
				public static class FareBasis implements Serializable{
					private Choice choice;
					private String fareBasisCode ;

					public Choice getChoice() {
						return choice;
					}

					public void setChoice(Choice choice) {
						this.choice = choice;
					}

					public String getFareBasisCode() {
						return fareBasisCode;
					}
					public void setFareBasisCode(String fareBasisCode) {
						this.fareBasisCode = fareBasisCode;
					}
					public static FareBasis JiBX_binding_FlightPriceRQ_newinstance_1_0(
							FareBasis obj, UnmarshallingContext ctx)
									throws JiBXException {

						if (obj == null) {
							obj = new FareBasis();
						}

						return obj;
					}

					public static FareBasis JiBX_binding_FlightPriceRQ_unmarshal_1_0(
							FareBasis obj, UnmarshallingContext ctx)
									throws JiBXException {

						ctx.pushTrackedObject(obj);

						// Choice is optional and is checked before the fare basis code, which is
						// read as a required element, so input must place it first.
						obj.setChoice(!Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx)?null:Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
						obj.setFareBasisCode(ctx.parseElementText(null, "FareBasisCode"));

						ctx.popObject();

						return obj;
					}

					public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
							FareBasis obj, MarshallingContext ctx)
									throws JiBXException {

						ctx.pushObject(obj);

						Choice childobj0 = obj.getChoice();
						if (childobj0 != null) Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(childobj0, ctx);
						// The fare basis code element is always written, even when the code is
						// null.
						ctx.element(0, "FareBasisCode", obj.getFareBasisCode());

						ctx.popObject();
					}
					public static class Choice implements Serializable{
						/**
						 * Minus one means no branch chosen yet; both lists start empty rather than
						 * null, so the getters never return null on a fresh object.
						 */
						private int choiceSelect = -1;
						private final static int SEGMENT_ID_REF_LIST_CHOICE = 0;
						private final static int FLIGHT_REFERENCE_LIST_CHOICE = 1;
						private List<SegmentIDRef> segmentIDRefList = new ArrayList<SegmentIDRef>();;
						private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();

						/**
						 * Setting the same branch twice is allowed; switching branches is allowed
						 * only from the unset state (-1).
						 */
						private void setChoiceSelect(int choice){
							if(choiceSelect == choice){
								return;
							}
							if(choiceSelect == -1){
								choiceSelect = choice;
							}else{
								// Unmarshalling into a reused object whose choice was already set
								// to the other branch ends here, so callers reusing a Choice must
								// clear it first.
								throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
							}
						}

						public void clearChoiceSelect(){
							choiceSelect = -1;
						}

						public boolean ifSegmentIDRefList(){
							return choiceSelect == SEGMENT_ID_REF_LIST_CHOICE;
						}

						public List<SegmentIDRef> getSegmentIDRefList() {
							return segmentIDRefList;
						}

						public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList) {
							setChoiceSelect(SEGMENT_ID_REF_LIST_CHOICE);
							this.segmentIDRefList = segmentIDRefList;
						}
						public boolean ifFlightReferenceList(){
							return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
						}
						public List<FlightReferences> getFlightReferenceList() {
							return flightReferenceList;
						}
						public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
							setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
							this.flightReferenceList = flightReferenceList;
						}
						public static boolean JiBX_binding_FlightPriceRQ_test_1_0(
								UnmarshallingContext ctx) throws JiBXException {

							return JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) || JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx);
						}

						public static Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(
								Choice obj, UnmarshallingContext ctx)
										throws JiBXException {

							if (obj == null) {
								obj = new Choice();
							}

							return obj;
						}

						public static Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(
								Choice obj, UnmarshallingContext ctx)
										throws JiBXException {

							ctx.pushTrackedObject(obj);

							// Only one branch of the choice is read per element: segment
							// references are tried first, so when both could match, the
							// flight-reference list is left untouched and the selector stays on
							// segments.
							if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)) {
								// The inner test repeats the outer one and is always true here, so
								// the null branch never runs; the setter also locks the choice
								// selector to segments.
								obj.setSegmentIDRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)?null:JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_12(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSegmentIDRefList(), ctx), ctx));
							} else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
								obj.setFlightReferenceList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)?null:JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFlightReferenceList(), ctx), ctx));
							}

							ctx.popObject();

							return obj;
						}

						public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
								Choice obj, MarshallingContext ctx)
										throws JiBXException {

							ctx.pushObject(obj);

							// Both lists are written whenever they are non-null, regardless of the
							// selector, so an unselected list still produces output if it holds
							// items.
							List listobj0 = obj.getSegmentIDRefList();
							if (listobj0 != null) JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_54(listobj0, ctx);
							List listobj1 = obj.getFlightReferenceList();
							if (listobj1 != null) JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_55(listobj1, ctx);

							ctx.popObject();
						}



					}
				}

			}
		}
		public static class AgencyType implements Serializable{
			private String agencyTypeString;
			private QFees agencyTypeQFees;

			public String getAgencyTypeString() {
				return agencyTypeString;
			}

			public void setAgencyTypeString(String agencyTypeString) {
				this.agencyTypeString = agencyTypeString;
			}

			public QFees getAgencyTypeQFees() {
				return agencyTypeQFees;
			}

			public void setAgencyTypeQFees(QFees agencyTypeQFees) {
				this.agencyTypeQFees = agencyTypeQFees;
			}


			public static boolean JiBX_binding_FlightPriceRQ_test_1_0(
					UnmarshallingContext ctx) throws JiBXException {

				return ((IUnmarshallingContext)ctx).isAt(null, "AgencyType");
			}

			public static AgencyType JiBX_binding_FlightPriceRQ_newinstance_1_0(
					AgencyType obj, UnmarshallingContext ctx)
							throws JiBXException {

				if (obj == null) {
					obj = new AgencyType();
				}

				return obj;
			}

			public static AgencyType JiBX_binding_FlightPriceRQ_unmarshal_1_0(
					AgencyType obj, UnmarshallingContext ctx)
							throws JiBXException {

				ctx.pushTrackedObject(obj);

				// The QFees attribute must be read before moving past the start tag, since
				// attributes are only reachable while positioned on it.
				ctx.parseToStartTag(null, "AgencyType");
				String attr = ctx.attributeText(null, "QFees", (String)null);

				// The attribute is trimmed before lookup, so " Y " maps to Y; any value other than
				// Y or N makes valueOf throw IllegalArgumentException.
				obj.setAgencyTypeQFees(attr==null?null:QFees.valueOf(WhitespaceConversions.trim(attr)));

				ctx.parsePastStartTag(null, "AgencyType");
				// The element text becomes the agency type string; an absent attribute leaves
				// QFees null rather than defaulting.
				obj.setAgencyTypeString(ctx.parseContentText());
				ctx.parsePastCurrentEndTag(null, "AgencyType");

				ctx.popObject();

				return obj;
			}

			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
					AgencyType obj, MarshallingContext ctx)
							throws JiBXException {

				ctx.pushObject(obj);

				MarshallingContext mctx1 = ctx.startTagAttributes(0, "AgencyType");
				// The attribute is written only when QFees is set, matching the null reading on
				// unmarshal, and the enum constant name is written as is.
				if (obj.getAgencyTypeQFees() != null) mctx1 = mctx1.attribute(0, "QFees", obj.getAgencyTypeQFees().name());
				// Content is written after the start tag is closed; a null agency type string is
				// passed straight through to writeContent.
				mctx1.closeStartContent().writeContent(obj.getAgencyTypeString()).endTag(0, "AgencyType");

				ctx.popObject();
			}
			public static enum QFees implements Serializable {
				Y,
				N,
			}
		}

	}
}
