package com.evtavan.farelogix.ws.CommonTicketingTypes;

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
 * Ticket image data. The pricing info, fare selection, fare basis and choice nodes
 * carry the JiBX helpers that bind them to and from XML.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class TicketImage implements Serializable, IUnmarshallable, IMarshallable {

	private List<SegmentElementNumber> segmentElementNumberList = new ArrayList<SegmentElementNumber>();

	public static class PricingInfo implements Serializable {

		private Choice choice;

		//
		// TicketImage.PricingInfo::FareSelection data
		//
		public static class FareSelection implements Serializable {

			private TicketDesignator ticketDesignator;

			private List<SelectionData> selectionDataList = new ArrayList<SelectionData>();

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

			//
			// JiBX setup for TicketImage.PricingInfo::FareSelection data
			//

			public static FareSelection JiBX_binding_CommonTicketingTypes_newinstance_1_0(FareSelection __return, UnmarshallingContext ctx)
					throws JiBXException {
				if (__return == null) {
					__return = new FareSelection();
				}
				return __return;
			}

			public static FareSelection JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FareSelection object, UnmarshallingContext ctx)
					throws JiBXException {
				// The object is pushed so that nested unmarshallers can see it as their parent. It
				// is popped before returning so the context stack stays balanced; an exception
				// thrown midway leaves it pushed.
				ctx.pushTrackedObject(object);
				// unmarshalling of optional "TicketDesignator" child element
				// (no MungeAdapter method required)
				TicketDesignator T1;
				// TicketDesignator is optional. When it is absent the field is reset to null, so
				// reused objects do not keep a stale designator.
				if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator").isPresent(ctx)) {
					T1 = null;
				} else {
					T1 = object.getTicketDesignator();
					T1 = (TicketDesignator) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator").unmarshal(T1,
							ctx);
				}
				object.setTicketDesignator(T1);
				// unmarshalling of "SelectionData" element list
				object.setSelectionDataList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_122(ctx)
						? null
						: JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_124(
								JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
										object.getSelectionDataList(), ctx),
								ctx));
				ctx.popObject();
				return object;
			}

			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FareSelection object, MarshallingContext ctx) throws JiBXException {
				// Push and pop bracket all child output. Any child marshaller added here must sit
				// between them.
				ctx.pushObject(object);
				// marshalling of "TicketDesignator" element
				if (object.getTicketDesignator() != null) {
					TicketDesignator T1 = (TicketDesignator) object.getTicketDesignator();
					((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator").marshal(T1, ctx);
				}
				// marshalling of "SelectionData" element list
				List selectionDataList = object.getSelectionDataList();
				// A null list is skipped, which mirrors the null produced on unmarshal when the
				// element was absent.
				if (selectionDataList != null) {
					JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_151(selectionDataList, ctx);
				}
				ctx.popObject();
			}

			//
			// TicketImage.PricingInfo::FareSelection::SelectionData data
			//
			public static class SelectionData implements Serializable {

				private List<FareBasis> fareBasiList = new ArrayList<FareBasis>();

				private String paxType;

				public List<FareBasis> getFareBasiList() {
					return fareBasiList;
				}

				public void setFareBasiList(List<FareBasis> fareBasiList) {
					this.fareBasiList = fareBasiList;
				}

				public String getPaxType() {
					return paxType;
				}

				public void setPaxType(String paxType) {
					this.paxType = paxType;
				}

				//
				// JiBX setup for TicketImage.PricingInfo::FareSelection::SelectionData data
				//

				public static SelectionData JiBX_binding_CommonTicketingTypes_newinstance_1_0(SelectionData __return, UnmarshallingContext ctx)
						throws JiBXException {
					if (__return == null) {
						__return = new SelectionData();
					}
					return __return;
				}

				/**
				 * Attributes are read in a separate pass from child elements. A missing PaxType
				 * gives whatever attributeText returns for an absent attribute.
				 */
				public static SelectionData JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(SelectionData object, UnmarshallingContext ctx)
						throws JiBXException {
					ctx.pushTrackedObject(object);
					// unmarshalling of "PaxType" attribute
					object.setPaxType(ctx.attributeText(null, "PaxType"));
					ctx.popObject();
					return object;
				}

				public static SelectionData JiBX_binding_CommonTicketingTypes_unmarshal_1_0(SelectionData object, UnmarshallingContext ctx)
						throws JiBXException {
					ctx.pushObject(object);
					// unmarshalling of "FareBasis" element list
					object.setFareBasiList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_123(
							JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(object.getFareBasiList(), ctx),
							ctx));
					ctx.popObject();
					return object;
				}

				public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(SelectionData object, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(object);
					// marshalling of "PaxType" attribute
					ctx.attribute(0, "PaxType", object.getPaxType());
					ctx.popObject();
				}

				public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(SelectionData object, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(object);
					// marshalling of "FareBasis" element list
					JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_150(object.getFareBasiList(), ctx);
					ctx.popObject();
				}

				//
				// TicketImage.PricingInfo::FareSelection::SelectionData::FareBasis data
				//
				public static class FareBasis implements Serializable {

					private Choice choice;

					private FareBasisCode fareBasisCode;

					public Choice getChoice() {
						return choice;
					}

					public void setChoice(Choice choice) {
						this.choice = choice;
					}

					public FareBasisCode getFareBasisCode() {
						return fareBasisCode;
					}

					public void setFareBasisCode(FareBasisCode fareBasisCode) {
						this.fareBasisCode = fareBasisCode;
					}

					//
					// JiBX setup for TicketImage.PricingInfo::FareSelection::SelectionData::FareBasis data
					//

					public static FareBasis JiBX_binding_CommonTicketingTypes_newinstance_1_0(FareBasis __return, UnmarshallingContext ctx)
							throws JiBXException {
						if (__return == null) {
							__return = new FareBasis();
						}
						return __return;
					}

					public static FareBasis JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FareBasis object, UnmarshallingContext ctx)
							throws JiBXException {
						ctx.pushTrackedObject(object);
						// unmarshalling of optional "Choice" child element
						Choice T1;
						// The Choice is optional. When neither of its items starts here the field
						// is set to null, replacing any earlier value. Otherwise an existing
						// Choice is reused and filled in place.
						if (!Choice.JiBX_binding_CommonTicketingTypes_test_1_0(ctx)) {
							T1 = null;
						} else {
							T1 = object.getChoice();
							T1 = Choice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(T1, ctx);
							T1 = (Choice) Choice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(T1, ctx);
						}
						object.setChoice(T1);
						// unmarshalling of "FareBasisCode" child element
						// (no MungeAdapter method required)
						FareBasisCode T3 = object.getFareBasisCode();
						T3 = (FareBasisCode) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareBasisCode").unmarshal(T3, ctx);
						object.setFareBasisCode(T3);
						ctx.popObject();
						return object;
					}

					public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FareBasis object, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(object);
						// marshalling of "Choice" element
						Choice T1 = (Choice) object.getChoice();
						if (T1 != null) {
							Choice.JiBX_binding_CommonTicketingTypes_marshal_1_0(T1, ctx);
						}
						// marshalling of "FareBasisCode" element
						FareBasisCode T3 = (FareBasisCode) object.getFareBasisCode();
						((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareBasisCode").marshal(T3, ctx);
						ctx.popObject();
					}

					//
					// TicketImage.PricingInfo::FareSelection::SelectionData::FareBasis::Choice data
					//
					public static class Choice implements Serializable {

						/**
						 * -1 means no branch chosen yet. Both ifSegmentElementNumberList() and
						 * ifFlightReferenceList() return false until one of the two list setters
						 * runs.
						 */
						private int choiceSelect = -1;

						private static final int SEGMENT_ELEMENT_NUMBER_LIST_CHOICE = 0;

						private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;

						/**
						 * Both lists start as empty lists rather than null, so the getters never
						 * return null on a new instance. Marshalling emits every non-null list, so
						 * these initial lists are written whichever branch is selected.
						 */
						private List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList = new ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber>();

						private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();

						/**
						 * Once a branch is chosen, setting the other branch throws until
						 * clearChoiceSelect() resets the choice to -1. Setting the same branch
						 * again is allowed, so repeated writes of one list never fail.
						 */
						private void setChoiceSelect(int choice) {
							if (choiceSelect == -1) {
								choiceSelect = choice;
							} else if (choiceSelect != choice) {
								throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
							}
						}

						public void clearChoiceSelect() {
							choiceSelect = -1;
						}

						public boolean ifSegmentElementNumberList() {
							return choiceSelect == SEGMENT_ELEMENT_NUMBER_LIST_CHOICE;
						}

						public List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> getSegmentElementNumberList() {
							return segmentElementNumberList;
						}

						public void setSegmentElementNumberList(List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList) {
							setChoiceSelect(SEGMENT_ELEMENT_NUMBER_LIST_CHOICE);
							this.segmentElementNumberList = segmentElementNumberList;
						}

						public boolean ifFlightReferenceList() {
							return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
						}

						public List<FlightReferences> getFlightReferenceList() {
							return flightReferenceList;
						}

						public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
							setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
							this.flightReferenceList = flightReferenceList;
						}

						//
						// JiBX setup for TicketImage.PricingInfo::FareSelection::SelectionData::FareBasis::Choice data
						//

						public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
							// true when either choice item is present
							return JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)
									|| JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx);
						}

						public static Choice JiBX_binding_CommonTicketingTypes_newinstance_1_0(Choice __return, UnmarshallingContext ctx)
								throws JiBXException {
							if (__return == null) {
								__return = new Choice();
							}
							return __return;
						}

						public static Choice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Choice object, UnmarshallingContext ctx)
								throws JiBXException {
							ctx.pushTrackedObject(object);
							// unmarshalling of choice item(s)
							if (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)) {
								// unmarshalling of "SegmentElementNumber" element list
								object.setSegmentElementNumberList(
										!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)
												? null
												: JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_1(
														JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
																object.getSegmentElementNumberList(), ctx),
														ctx));
							} else if (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx)) {
								// unmarshalling of "FlightReferences" element list
								object.setFlightReferenceList(
										!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx)
												? null
												: JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_121(
														JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
																object.getFlightReferenceList(), ctx),
														ctx));
							}
							ctx.popObject();
							return object;
						}

						/**
						 * Unlike unmarshalling, this writes both lists whenever they are non-null,
						 * regardless of choiceSelect. Either list is skipped only when it was
						 * explicitly set to null.
						 */
						public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Choice object, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(object);
							// marshalling of "SegmentElementNumber" element list
							List segmentElementNumberList = object.getSegmentElementNumberList();
							if (segmentElementNumberList != null) {
								JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_4(segmentElementNumberList,
										ctx);
							}
							// marshalling of "FlightReferences" element list
							List flightReferenceList = object.getFlightReferenceList();
							if (flightReferenceList != null) {
								JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_149(flightReferenceList,
										ctx);
							}
							ctx.popObject();
						}

					}
				}

			}
		}

	}

}
