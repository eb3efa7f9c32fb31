/*
 * Binds an info group made of three repeated child lists and an optional BackOffice subtree,
 * nested as BackOffice, then Services, then Service. Reading walks the children in a fixed order.
 * List handling goes to the munge adapter's test, newinstance and unmarshal methods, and the
 * BackOffice levels go to the nested classes; writing follows the same order. Each nested level
 * reuses a child object that is already set, and sets the field to null when its element is
 * absent. Service is the only level with attributes, so it is read and written in two passes:
 * first the attributes on its start tag, then its SegmentIDRef content.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class InfoGroup implements Serializable, IUnmarshallable, IMarshallable {
	public static final String JiBX_bindingList
			= "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

	private List<ForInfo> forInfoList;
	private List<_Error> errorList;
	private List<MarketingData> marketingDataList;
	private InfoGroup.BackOffice backOffice;

	/**
	 * Starts every list empty so that a newly built group can be appended to; unmarshalling may
	 * later replace any of them with null when the matching elements are absent.
	 */
	public InfoGroup() {
		forInfoList = new ArrayList<ForInfo>();
		errorList = new ArrayList<_Error>();
		marketingDataList = new ArrayList<MarketingData>();
	}

	public List<ForInfo> getForInfoList() {
		return forInfoList;
	}

	public void setForInfoList(List<ForInfo> forInfoList) {
		this.forInfoList = forInfoList;
	}

	public List<_Error> getErrorList() {
		return errorList;
	}

	public void setErrorList(List<_Error> errorList) {
		this.errorList = errorList;
	}

	public List<MarketingData> getMarketingDataList() {
		return marketingDataList;
	}

	public void setMarketingDataList(List<MarketingData> marketingDataList) {
		this.marketingDataList = marketingDataList;
	}

	public InfoGroup.BackOffice getBackOffice() {
		return backOffice;
	}

	public void setBackOffice(InfoGroup.BackOffice backOffice) {
		this.backOffice = backOffice;
	}

	public static InfoGroup JiBX_binding_CommonTypes_newinstance_1_0(
			InfoGroup obj,
			org.jibx.runtime.impl.UnmarshallingContext ctx
	) throws JiBXException {
		// Reuses a group that is passed in, so its existing lists are handed on to the adapter
		// below instead of being thrown away.
		if (obj == null) obj = new InfoGroup();
		return obj;
	}

	public static InfoGroup JiBX_binding_CommonTypes_unmarshal_1_0(
			InfoGroup obj,
			org.jibx.runtime.impl.UnmarshallingContext ctx
	) throws JiBXException {
		org.jibx.runtime.impl.UnmarshallingContext context = ctx;
		ctx.pushTrackedObject(obj);
		// Each list is read only when the adapter's test finds matching elements at the current
		// position; otherwise the field becomes null, not an empty list, so code that reads an
		// unmarshalled group must null-check. The three lists and BackOffice have to be read in
		// this order, because each step consumes elements from the shared parse position.
		obj.setForInfoList(
				com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_13(context) ? com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_13(
						com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getForInfoList(), context),
						context
				) : null
		);
		obj.setErrorList(
				com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_14(context) ? com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_14(
						com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getErrorList(), context),
						context
				) : null
		);
		obj.setMarketingDataList(
				com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_15(context) ? com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_15(
						com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getMarketingDataList(), context),
						context
				) : null
		);
		// BackOffice is optional. Its start and end tags are consumed here, and BackOffice's own
		// method reads only what lies between them.
		if (context.isAt((String) null, "BackOffice")) {
			context.parsePastStartTag((String) null, "BackOffice");
			obj.setBackOffice(
					com.evtavan.farelogix.ws.CommonTypes.InfoGroup.BackOffice.JiBX_binding_CommonTypes_unmarshal_1_0(
							com.evtavan.farelogix.ws.CommonTypes.InfoGroup.BackOffice.JiBX_binding_CommonTypes_newinstance_1_0(obj.getBackOffice(), context),
							context
					)
			);
			context.parsePastCurrentEndTag((String) null, "BackOffice");
		} else {
			// Clears any BackOffice left on a reused group when the element is absent.
			obj.setBackOffice((InfoGroup.BackOffice) null);
		}
		ctx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Passes this object to the unmarshaller registered under the same class name that
		// JiBX_getName returns.
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTypes.InfoGroup";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.InfoGroup";
	}

	public static void JiBX_binding_CommonTypes_marshal_1_0(
			InfoGroup obj,
			org.jibx.runtime.impl.MarshallingContext ctx
	) throws JiBXException {
		ctx.pushObject(obj);
		// A null list is skipped; a non-null list, even an empty one, is handed to the adapter to
		// write. The order below matches the read order.
		List forInfoList = obj.getForInfoList();
		if (forInfoList != null) {
			List forInfos = forInfoList;
			com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_15(
					forInfos,
					ctx
			);
		}

		List errorList = obj.getErrorList();
		if (errorList != null) {
			List errors = errorList;
			com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_16(
					errors,
					ctx
			);
		}

		List marketingDataList = obj.getMarketingDataList();
		if (marketingDataList != null) {
			List marketingData = marketingDataList;
			com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_17(
					marketingData,
					ctx
			);
		}

		// The BackOffice wrapper tags are written only when a BackOffice is set, mirroring the
		// optional read.
		if (obj.getBackOffice() != null) {
			InfoGroup.BackOffice backOffice = obj.getBackOffice();
			ctx.startTag(0, "BackOffice");
			com.evtavan.farelogix.ws.CommonTypes.InfoGroup.BackOffice.JiBX_binding_CommonTypes_marshal_1_0(
					backOffice,
					ctx
			);
			ctx.endTag(0, "BackOffice");
		}

		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").marshal(this, ctx);
	}

	/**
	 * Wrapper level whose only child is an optional Services element; it has no attributes.
	 */
	public static class BackOffice implements Serializable {
		private InfoGroup.BackOffice.Services services;

		public InfoGroup.BackOffice.Services getServices() {
			return services;
		}

		public void setServices(InfoGroup.BackOffice.Services services) {
			this.services = services;
		}

		public static InfoGroup.BackOffice JiBX_binding_CommonTypes_newinstance_1_0(
				InfoGroup.BackOffice obj,
				org.jibx.runtime.impl.UnmarshallingContext ctx
		) throws JiBXException {
			if (obj == null) obj = new InfoGroup.BackOffice();
			return obj;
		}

		public static InfoGroup.BackOffice JiBX_binding_CommonTypes_unmarshal_1_0(
				InfoGroup.BackOffice obj,
				org.jibx.runtime.impl.UnmarshallingContext ctx
		) throws JiBXException {
			org.jibx.runtime.impl.UnmarshallingContext context = ctx;
			ctx.pushTrackedObject(obj);
			// When Services is missing the field is set to null, which clears an old value on a
			// reused BackOffice.
			if (context.isAt((String) null, "Services")) {
				context.parsePastStartTag((String) null, "Services");
				obj.setServices(
						com.evtavan.farelogix.ws.CommonTypes.InfoGroup.BackOffice.Services.JiBX_binding_CommonTypes_unmarshal_1_0(
								com.evtavan.farelogix.ws.CommonTypes.InfoGroup.BackOffice.Services.JiBX_binding_CommonTypes_newinstance_1_0(obj.getServices(), context),
								context
						)
				);
				context.parsePastCurrentEndTag((String) null, "Services");
			} else {
				obj.setServices((InfoGroup.BackOffice.Services) null);
			}

			ctx.popObject();
			return obj;
		}

		public static void JiBX_binding_CommonTypes_marshal_1_0(
				InfoGroup.BackOffice obj,
				org.jibx.runtime.impl.MarshallingContext ctx
		) throws JiBXException {
			ctx.pushObject(obj);
			if (obj.getServices() != null) {
				InfoGroup.BackOffice.Services services = obj.getServices();
				ctx.startTag(0, "Services");
				com.evtavan.farelogix.ws.CommonTypes.InfoGroup.BackOffice.Services.JiBX_binding_CommonTypes_marshal_1_0(
						services,
						ctx
				);
				ctx.endTag(0, "Services");
			}

			ctx.popObject();
		}

		public static class Services implements Serializable {
			/**
			 * Holds at most one Service; a second Service element is not read by this level.
			 */
			private InfoGroup.BackOffice.Services.Service service;

			public InfoGroup.BackOffice.Services.Service getService() {
				return service;
			}

			public void setService(InfoGroup.BackOffice.Services.Service service) {
				this.service = service;
			}

			public static InfoGroup.BackOffice.Services JiBX_binding_CommonTypes_newinstance_1_0(
					InfoGroup.BackOffice.Services obj,
					org.jibx.runtime.impl.UnmarshallingContext ctx
			) throws JiBXException {
				if (obj == null) obj = new InfoGroup.BackOffice.Services();
				return obj;
			}

			public static InfoGroup.BackOffice.Services JiBX_binding_CommonTypes_unmarshal_1_0(
					InfoGroup.BackOffice.Services obj,
					org.jibx.runtime.impl.UnmarshallingContext ctx
			) throws JiBXException {
				org.jibx.runtime.impl.UnmarshallingContext context = ctx;
				ctx.pushTrackedObject(obj);
				// Service needs two passes. parseToStartTag stops on the start tag, so
				// unmarshalAttr can read Type, Text and Offer there. Only then does
				// parsePastStartTag move into the body for the child content.
				if (context.isAt((String) null, "Service")) {
					context.parseToStartTag((String) null, "Service");
					obj.setService(
							com.evtavan.farelogix.ws.CommonTypes.InfoGroup.BackOffice.Services.Service.JiBX_binding_CommonTypes_unmarshalAttr_1_0(
									com.evtavan.farelogix.ws.CommonTypes.InfoGroup.BackOffice.Services.Service.JiBX_binding_CommonTypes_newinstance_1_0(obj.getService(), context),
									context
							)
					);
					context.parsePastStartTag((String) null, "Service");
					// The second pass works on the object returned by the attribute pass, so both
					// halves fill the same Service instance.
					obj.setService(
							com.evtavan.farelogix.ws.CommonTypes.InfoGroup.BackOffice.Services.Service.JiBX_binding_CommonTypes_unmarshal_1_0(
									obj.getService(),
									context
							)
					);
					context.parsePastCurrentEndTag((String) null, "Service");
				} else {
					obj.setService((InfoGroup.BackOffice.Services.Service) null);
				}

				ctx.popObject();
				return obj;
			}

			public static void JiBX_binding_CommonTypes_marshal_1_0(
					InfoGroup.BackOffice.Services obj,
					org.jibx.runtime.impl.MarshallingContext ctx
			) throws JiBXException {
				ctx.pushObject(obj);
				// startTagAttributes opens the tag and leaves it open for attributes. The steps
				// run in the order needed: open the tag, write the attributes, close it with
				// closeStartContent, write the children, then end the tag.
				if (obj.getService() != null) {
					InfoGroup.BackOffice.Services.Service service = obj.getService();
					ctx.startTagAttributes(0, "Service");
					com.evtavan.farelogix.ws.CommonTypes.InfoGroup.BackOffice.Services.Service.JiBX_binding_CommonTypes_marshalAttr_1_0(
							service,
							ctx
					);
					ctx.closeStartContent();
					com.evtavan.farelogix.ws.CommonTypes.InfoGroup.BackOffice.Services.Service.JiBX_binding_CommonTypes_marshal_1_0(
							service,
							ctx
					);
					ctx.endTag(0, "Service");
				}

				ctx.popObject();
			}

			/**
			 * Carries three optional attributes, Type, Text and Offer, and an optional
			 * SegmentIDRef child element.
			 */
			public static class Service implements Serializable {
				private SegmentIDRef segmentIDRef;
				private InfoGroup.BackOffice.Services.Service.Type type;
				private String text;
				private InfoGroup.BackOffice.Services.Service.Offer offer;

				public SegmentIDRef getSegmentIDRef() {
					return segmentIDRef;
				}

				public void setSegmentIDRef(SegmentIDRef segmentIDRef) {
					this.segmentIDRef = segmentIDRef;
				}

				public InfoGroup.BackOffice.Services.Service.Type getType() {
					return type;
				}

				public void setType(InfoGroup.BackOffice.Services.Service.Type type) {
					this.type = type;
				}

				public String getText() {
					return text;
				}

				public void setText(String text) {
					this.text = text;
				}

				public InfoGroup.BackOffice.Services.Service.Offer getOffer() {
					return offer;
				}

				public void setOffer(InfoGroup.BackOffice.Services.Service.Offer offer) {
					this.offer = offer;
				}

				public static InfoGroup.BackOffice.Services.Service JiBX_binding_CommonTypes_newinstance_1_0(
						InfoGroup.BackOffice.Services.Service obj,
						org.jibx.runtime.impl.UnmarshallingContext ctx
				) throws JiBXException {
					if (obj == null) obj = new InfoGroup.BackOffice.Services.Service();
					return obj;
				}

				public static InfoGroup.BackOffice.Services.Service JiBX_binding_CommonTypes_unmarshalAttr_1_0(
						InfoGroup.BackOffice.Services.Service obj,
						org.jibx.runtime.impl.UnmarshallingContext ctx
				) throws JiBXException {
					// Type and Offer are trimmed and converted with Enum.valueOf, so " BSD "
					// yields Type.BSD, while a code that is not listed throws
					// IllegalArgumentException; an absent attribute gives null.
					ctx.pushTrackedObject(obj);
					String trim_value = org.jibx.runtime.WhitespaceConversions.trim(
							ctx.attributeText((String) null, "Type", (String) null)
					);
					obj.setType(
							trim_value == null ? null : InfoGroup.BackOffice.Services.Service.Type.valueOf(trim_value)
					);
					// Text is stored exactly as it appears in the attribute, without trimming, and
					// is null when the attribute is absent.
					obj.setText(
							ctx.attributeText((String) null, "Text", (String) null)
					);
					String trim_value1 = org.jibx.runtime.WhitespaceConversions.trim(
							ctx.attributeText((String) null, "Offer", (String) null)
					);
					obj.setOffer(
							trim_value1 == null ? null : InfoGroup.BackOffice.Services.Service.Offer.valueOf(trim_value1)
					);
					ctx.popObject();
					return obj;
				}

				public static InfoGroup.BackOffice.Services.Service JiBX_binding_CommonTypes_unmarshal_1_0(
						InfoGroup.BackOffice.Services.Service obj,
						org.jibx.runtime.impl.UnmarshallingContext ctx
				) throws JiBXException {
					ctx.pushObject(obj);
					// SegmentIDRef is read through the unmarshaller registered under its class
					// name. isPresent checks whether its element comes next, the current value is
					// passed in for reuse, and the field becomes null when the element is absent.
					com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef segmentIDRef =
							ctx .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ctx)
									? (SegmentIDRef)
											ctx .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").unmarshal(obj.getSegmentIDRef(), ctx)
									: null;
					obj.setSegmentIDRef(segmentIDRef);
					ctx.popObject();
					return obj;
				}

				public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
						InfoGroup.BackOffice.Services.Service obj,
						org.jibx.runtime.impl.MarshallingContext ctx
				) throws JiBXException {
					ctx.pushObject(obj);
					org.jibx.runtime.impl.MarshallingContext context = ctx;
					// Each attribute is written only when it is non-null; the enum attributes use
					// name(), which is the form valueOf expects on reading.
					if (obj.getType() != null) {
						context = context.attribute(0, "Type", obj.getType().name());
					}

					if (obj.getText() != null) {
						context = context.attribute(0, "Text", obj.getText());
					}

					if (obj.getOffer() != null) {
						context.attribute(0, "Offer", obj.getOffer().name());
					}

					ctx.popObject();
				}

				public static void JiBX_binding_CommonTypes_marshal_1_0(
						InfoGroup.BackOffice.Services.Service obj,
						org.jibx.runtime.impl.MarshallingContext ctx
				) throws JiBXException {
					ctx.pushObject(obj);
					// The child is written through the marshaller registered for SegmentIDRef, and
					// only when one is set.
					if (obj.getSegmentIDRef() != null) {
						com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef segmentIDRef = obj.getSegmentIDRef();
						( ctx ).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").marshal(
								segmentIDRef,
								ctx
						);
					}

					ctx.popObject();
				}

				/**
				 * Offer has the single constant Y, so any other Offer attribute value fails when
				 * the attribute is read.
				 */
				public static enum Offer implements Serializable {Y;}
				public static enum Type implements Serializable { CDA,CDD,BSD,BSA,STPC;}
			}
		}
	}
}
