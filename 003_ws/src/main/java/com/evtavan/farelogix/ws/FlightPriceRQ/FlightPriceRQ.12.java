package com.evtavan.farelogix.ws.FlightPriceRQ;
import com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate;
import com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate;
import com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime;
import com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable   {

	/**
	 * Holds the PricingInfo element. Attributes map to the pricingInfo-prefixed scalar fields, and
	 * child elements map to the nested types. Any field may be null when its attribute or element
	 * is absent.
	 */
	public static class PricingInfo implements Serializable {
		private ServicesFilter servicesFilter;
		private FareSelection fareSelection;
		private ValidatingCarrier pricingInfoValidatingCarrier;
		private AgencyType agencyType;
		private ReservationsDateTime pricingInfoReservationsDateTime;
		private HistoricPricingDate pricingInfoHistoricPricingDate;
		private AltTicketingDate pricingInfoAltTicketingDate;
		private TaxExemption taxExemption;
		private Commission commission;
		private String pricingInfoFareType;
		private BestPricing pricingInfoBestPricing;
		private Cabin pricingInfoCabin;
		private RequestOptions pricingInfoRequestOptions;
		private ConnectionSelection pricingInfoConnectionSelection;
		private String pricingInfoAutoExchange;
		private String pricingInfoImage;

		/**
		 * Constant names are written and read as the attribute values themselves through name()
		 * and valueOf. Renaming a constant changes the XML it accepts and produces.
		 */
		public static enum BestPricing implements Serializable {
			Y, C, N;
		}

		public static enum Cabin implements Serializable {
			C, F, P, W, Y;
		}

		public static enum RequestOptions implements Serializable {
			Y, N;
		}

		public static enum ConnectionSelection implements Serializable {
			Y, N;
		}

		   /**
		    * Set ValidatingCarrier property.
		    * @param validatingCarrier value to assign to property.
		    */
		   public void setPricingInfoValidatingCarrier(ValidatingCarrier
		      validatingCarrier) {
		      this.pricingInfoValidatingCarrier = validatingCarrier;
		   }

		   /**
		    * Get AgencyType property.
		    * @return property value
		    */
		   public AgencyType getAgencyType() {
		      return agencyType;
		   }

		   /**
		    * Set AgencyType property.
		    * @param agencyType value to assign to property.
		    */
		   public void setAgencyType(AgencyType agencyType) {
		      this.agencyType = agencyType;
		   }

		   /**
		    * Get ReservationsDateTime property.
		    * @return property value
		    */
		   public ReservationsDateTime getPricingInfoReservationsDateTime() {
		      return pricingInfoReservationsDateTime;
		   }

		   /**
		    * Set ReservationsDateTime property.
		    * @param pricingInfoReservationsDateTime value to assign to property.
		    */
		   public void setPricingInfoReservationsDateTime(ReservationsDateTime pricingInfoReservationsDateTime) {
		      this.pricingInfoReservationsDateTime = pricingInfoReservationsDateTime;
		   }

		   /**
		    * Get HistoricPricingDate property.
		    * @return property value
		    */
		   public HistoricPricingDate getPricingInfoHistoricPricingDate() {
		      return pricingInfoHistoricPricingDate;
		   }

		   /**
		    * Set HistoricPricingDate property.
		    * @param pricingInfoHistoricPricingDate value to assign to property.
		    */
		   public void setPricingInfoHistoricPricingDate(HistoricPricingDate pricingInfoHistoricPricingDate) {
		      this.pricingInfoHistoricPricingDate = pricingInfoHistoricPricingDate;
		   }

		   /**
		    * Get AltTicketingDate property.
		    * @return property value
		    */
		   public AltTicketingDate getPricingInfoAltTicketingDate() {
		      return pricingInfoAltTicketingDate;
		   }

		   /**
		    * Set AltTicketingDate property.
		    * @param pricingInfoAltTicketingDate value to assign to property.
		    */
		   public void setPricingInfoAltTicketingDate(AltTicketingDate pricingInfoAltTicketingDate) {
		      this.pricingInfoAltTicketingDate = pricingInfoAltTicketingDate;
		   }

		   /**
		    * Get TaxExemption property.
		    * @return property value
		    */
		   public TaxExemption getTaxExemption() {
		      return taxExemption;
		   }

		   /**
		    * Set TaxExemption property.
		    * @param taxExemption value to assign to property.
		    */
		   public void setTaxExemption(TaxExemption taxExemption) {
		      this.taxExemption = taxExemption;
		   }

		   /**
		    * Get Commission property.
		    * @return property value
		    */
		   public Commission getCommission() {
		      return commission;
		   }

		   /**
		    * Set Commission property.
		    * @param commission value to assign to property.
		    */
		   public void setCommission(Commission commission) {
		      this.commission = commission;
		   }

		   /**
		    * Get property FareType from attribute.
		    * @return property value
		    */
		   public String getPricingInfoFareType() {
		      return this.pricingInfoFareType;
		   }

		   /**
		    * Set FareType property.
		    * @param fareType value to assign to property.
		    */
		   public void setPricingInfoFareType(String fareType) {
		      this.pricingInfoFareType = fareType;
		   }

		   /**
		    * Get property BestPricing from attribute.
		    * @return property value
		    */
		   public BestPricing getPricingInfoBestPricing() {
		      return this.pricingInfoBestPricing;
		   }

		   /**
		    * Set BestPricing property.
		    * @param bestPricingField value to assign to property.
		    */
		   public void setPricingInfoBestPricing(BestPricing bestPricingField) {
		      this.pricingInfoBestPricing = bestPricingField;
		   }

		   /**
		    * Get property Cabin from attribute.
		    * @return property value
		    */
		   public Cabin getPricingInfoCabin() {
		      return this.pricingInfoCabin;
		   }

		   /**
		    * Set Cabin property.
		    * @param cabinField value to assign to property.
		    */
		   public void setPricingInfoCabin(Cabin cabinField) {
		      this.pricingInfoCabin = cabinField;
		   }

		   /**
		    * Get property RequestOptions from attribute.
		    * @return property value
		    */
		   public RequestOptions getPricingInfoRequestOptions() {
		      return this.pricingInfoRequestOptions;
		   }

		   /**
		    * Set RequestOptions property.
		    * @param requestOptionsField value to assign to property.
		    */
		   public void setPricingInfoRequestOptions(RequestOptions requestOptionsField) {
		      this.pricingInfoRequestOptions = requestOptionsField;
		   }

		   /**
		    * Get property ConnectionSelection from attribute.
		    * @return property value
		    */
		   public ConnectionSelection getPricingInfoConnectionSelection() {
		      return this.pricingInfoConnectionSelection;
		   }

		   /**
		    * Set ConnectionSelection property.
		    * @param connectionSelectionField value to assign to property.
		    */
		   public void setPricingInfoConnectionSelection(ConnectionSelection connectionSelectionField) {
		      this.pricingInfoConnectionSelection = connectionSelectionField;
		   }

		   /**
		    * Get property AutoExchange from attribute.
		    * @return property value
		    */
		   public String getPricingInfoAutoExchange() {
		      return this.pricingInfoAutoExchange;
		   }

		   /**
		    * Set AutoExchange property.
		    * @param autoExchangeField value to assign to property.
		    */
		   public void setPricingInfoAutoExchange(String autoExchangeField) {
		      this.pricingInfoAutoExchange = autoExchangeField;
		   }

		   /**
		    * Get property Image from attribute.
		    * @return property value
		    */
		   public String getPricingInfoImage() {
		      return this.pricingInfoImage;
		   }

		   /**
		    * Set Image property.
		    * @param imageField value to assign to property.
		    */
		   public void setPricingInfoImage(String imageField) {
		      this.pricingInfoImage = imageField;
		   }

		   /**
		    * Default test method.
		    * @return <code>true</code> if positioned at a PricingInfo element
		    */
		   public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		      // Matches on the local name "PricingInfo" only, with no namespace. The caller uses
		      // this to decide whether the optional element is present.
		      return ((IUnmarshallingContext)ctx).isAt(null, "PricingInfo");
		   }

		   /**
		    * Default factory method.
		    * @return instantiated object
		    */
		   public static PricingInfo JiBX_binding_FlightPriceRQ_newinstance_1_0(PricingInfo obj,
		      UnmarshallingContext ctx) throws JiBXException {
		      // Reuses the instance passed in, if any, so unmarshalling into an existing object
		      // updates it instead of replacing it.
		      if (obj == null) {
		         obj = new PricingInfo();
		      }
		      return obj;
		   }

		   /**
		    * Unmarshal element with attributes and content.
		    */
		   public static PricingInfo JiBX_binding_FlightPriceRQ_unmarshal_1_0(PricingInfo obj,
		      UnmarshallingContext ctx) throws JiBXException {
		      // Register this object with the context before any child is read, so nested
		      // unmarshallers can reach their parent. popObject at the end must stay paired with
		      // this push, or every later parse sees the wrong owner.
		      ctx.pushTrackedObject(obj);
		      // Attributes can only be read between parseToStartTag and parsePastStartTag. Every
		      // attribute read must stay inside this window.
		      ctx.parseToStartTag(null, "PricingInfo");
		      // FareType, AutoExchange and Image are stored as raw attribute text, not trimmed or
		      // checked.
		      obj.setPricingInfoFareType(ctx.attributeText(null, "FareType", null));
		      // The text is trimmed first because valueOf needs an exact, case-sensitive match. "
		      // Y " becomes "Y", but "y" or an unknown letter throws IllegalArgumentException. A
		      // missing attribute gives null and leaves the field null.
		      String bestPricing = WhitespaceConversions.trim(ctx.attributeText(null, "BestPricing", null));
		      obj.setPricingInfoBestPricing(bestPricing == null ? null : BestPricing.valueOf(bestPricing));
		      String cabin = WhitespaceConversions.trim(ctx.attributeText(null, "Cabin", null));
		      obj.setPricingInfoCabin(cabin == null ? null : Cabin.valueOf(cabin));
		      String requestOptions = WhitespaceConversions.trim(ctx.attributeText(null, "RequestOptions", null));
		      obj.setPricingInfoRequestOptions(requestOptions == null ? null : RequestOptions.valueOf(requestOptions));
		      String connectionSelection = WhitespaceConversions.trim(ctx.attributeText(null, "ConnectionSelection", null));
		      obj.setPricingInfoConnectionSelection(connectionSelection == null ? null : ConnectionSelection.valueOf(connectionSelection));
		      obj.setPricingInfoAutoExchange(ctx.attributeText(null, "AutoExchange", null));
		      obj.setPricingInfoImage(ctx.attributeText(null, "Image", null));
		      ctx.parsePastStartTag(null, "PricingInfo");
		      // Children are read in one fixed sequence, and the marshal method writes them in the
		      // same order. Keep the two in step when adding or moving an element, or a round trip
		      // will not give the same document back.
		      obj.setChoice(!Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
		         null : Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
		      obj.setChoice1(!Choice1.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
		         null : Choice1.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice1.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice1(), ctx), ctx));
		      // Here the wrapper tag is consumed, so the ServicesFilter unmarshaller only reads
		      // what is inside it. The marshal side writes the tags itself for the same reason.
		      if (((IUnmarshallingContext)ctx).isAt(null, "ServicesFilter")) {
		         ctx.parsePastStartTag(null, "ServicesFilter"); 
		         obj.setServicesFilter(ServicesFilter.JiBX_binding_FlightPriceRQ_unmarshal_1_0(ServicesFilter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getServicesFilter(), ctx), ctx));
		         ctx.parsePastCurrentEndTag(null, "ServicesFilter"); 
		      } else {
		         // An absent child is set to null explicitly. This clears any value left over when
		         // an existing instance is unmarshalled again.
		         obj.setServicesFilter((ServicesFilter)null);
		      }
		      obj.setRestrictions(!Restrictions.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
		         null : Restrictions.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Restrictions.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getRestrictions(), ctx), ctx));
		      // Skips any number of consecutive PricingCurrency elements and throws their content
		      // away. Only presence is kept: the flag is set from the first check alone, so three
		      // PricingCurrency elements give a single true. A later false from the same loop
		      // never clears it.
		      boolean mark = true, look;
		      do {
		         look = ((IUnmarshallingContext)ctx).isAt(null, "PricingCurrency");
		         if (mark) {
		            obj.flagPricingInfoPricingCurrencyPresent(look);
		         }
		         if (look) {
		            ctx.parsePastElement(null, "PricingCurrency");
		            mark = false;   // flag only on the first check
		         }
		      } while (look);
		      obj.setPrivateFares(!PrivateFares.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
		         null : PrivateFares.JiBX_binding_FlightPriceRQ_unmarshal_1_0(PrivateFares.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getPrivateFares(), ctx), ctx));
		      if (((IUnmarshallingContext)ctx).isAt(null, "FareSelection")) {
		         ctx.parsePastStartTag(null, "FareSelection"); 
		         obj.setFareSelection(FareSelection.JiBX_binding_FlightPriceRQ_unmarshal_1_0(FareSelection.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFareSelection(), ctx), ctx));
		         ctx.parsePastCurrentEndTag(null, "FareSelection"); 
		      } else {
		         obj.setFareSelection((FareSelection)null);
		      }
		      // The four CommonTypes fields go through unmarshallers looked up by class name. The
		      // string must match the name under which the binding registered the mapping.
		      obj.setPricingInfoValidatingCarrier(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier").isPresent(ctx) ?
		         null : ((ValidatingCarrier)(((IUnmarshallingContext)ctx).
		        getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")).unmarshal(obj.getPricingInfoValidatingCarrier(), ctx)));
		      obj.setAgencyType(!AgencyType.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
		         null : AgencyType.JiBX_binding_FlightPriceRQ_unmarshal_1_0(AgencyType.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getAgencyType(), ctx), ctx));
		      obj.setPricingInfoReservationsDateTime(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime").isPresent(ctx) ?
		         null : ((ReservationsDateTime)(((IUnmarshallingContext)ctx).
		        getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime")).unmarshal(obj.getPricingInfoReservationsDateTime(), ctx)));
		      obj.setPricingInfoHistoricPricingDate(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate").isPresent(ctx) ?
		         null : ((HistoricPricingDate)(((IUnmarshallingContext)ctx).
		        getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate")).unmarshal(obj.getPricingInfoHistoricPricingDate(), ctx)));
		      obj.setPricingInfoAltTicketingDate(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate").isPresent(ctx) ?
		         null : ((AltTicketingDate)(((IUnmarshallingContext)ctx).
		        getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate")).unmarshal(obj.getPricingInfoAltTicketingDate(), ctx)));
		      // TaxExemption is filled in two passes on one instance. Attributes are read while
		      // still on the start tag, then the content after it. The second call gets the object
		      // that the first pass stored.
		      if (((IUnmarshallingContext)ctx).isAt(null, "TaxExemption")) {
		         ctx.parseToStartTag(null, "TaxExemption");
		         obj.setTaxExemption(TaxExemption.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(TaxExemption.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTaxExemption(), ctx), ctx));
		         ctx.parsePastStartTag(null, "TaxExemption"); 
		         obj.setTaxExemption(TaxExemption.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getTaxExemption(), ctx));
		         ctx.parsePastCurrentEndTag(null, "TaxExemption"); 
		      } else {
		         obj.setTaxExemption((TaxExemption)null);
		      }
		      // Commission carries attributes only. Any content is not bound, and the parser moves
		      // straight to its end tag.
		      if (((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
		         ctx.parseToStartTag(null, "Commission");
		         obj.setCommission(Commission.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Commission.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getCommission(), ctx), ctx));
		         ctx.parsePastStartTag(null, "Commission"); 
		         ctx.parsePastCurrentEndTag(null, "Commission"); 
		      } else {
		         obj.setCommission((Commission)null);
		      }
		      // Requires that every child has been consumed. Anything left unmatched inside
		      // PricingInfo makes this end-tag step fail.
		      ctx.parsePastCurrentEndTag(null, "PricingInfo");
		      ctx.popObject();
		      return obj;
		   }

		   /**
		    * Marshal element with attributes and content.
		    */
		   public static void JiBX_binding_FlightPriceRQ_marshal_1_0(PricingInfo obj,
		      MarshallingContext ctx) throws JiBXException {
		      ctx.pushObject(obj);
		      // Attributes are written only while the start tag is open. A null value means the
		      // attribute is left out, not written as empty.
		      ctx.startTagAttributes(0, "PricingInfo");
		      if (obj.getPricingInfoFareType() != null) {
		         ctx.attribute(0, "FareType", obj.getPricingInfoFareType());
		      }
		      if (obj.getPricingInfoBestPricing() != null) {
		         // name() mirrors the valueOf used on read, so any constant written here parses
		         // back to the same constant.
		         ctx.attribute(0, "BestPricing", obj.getPricingInfoBestPricing().name());
		      }
		      if (obj.getPricingInfoCabin() != null) {
		         ctx.attribute(0, "Cabin", obj.getPricingInfoCabin().name());
		      }
		      if (obj.getPricingInfoRequestOptions() != null) {
		         ctx.attribute(0, "RequestOptions", obj.getPricingInfoRequestOptions().name());
		      }
		      if (obj.getPricingInfoConnectionSelection() != null) {
		         ctx.attribute(0, "ConnectionSelection", obj.getPricingInfoConnectionSelection().name());
		      }
		      if (obj.getPricingInfoAutoExchange()!= null) {
		         ctx.attribute(0, "AutoExchange", obj.getPricingInfoAutoExchange());
		      }
		      if (obj.getPricingInfoImage() != null) {
		         ctx.attribute(0, "Image", obj.getPricingInfoImage());
		      }
		      // Ends the attribute list. No attribute may be written after this point.
		      ctx.closeStartContent();
		      if (obj.getChoice() != null) {
		         Choice _fld1 = obj.getChoice();
		         Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		      }
		      if (obj.getChoice1() != null) {
		         Choice1 _fld1 = obj.getChoice1();
		         Choice1.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		      }
		      if (obj.getServicesFilter() != null) {
		         ServicesFilter _fld1 = obj.getServicesFilter();
		         ctx.startTag(0, "ServicesFilter");
		         ServicesFilter.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		         ctx.endTag(0, "ServicesFilter");
		      }   // close conditional on null object test
		      if (obj.getRestrictions() != null) {
		         Restrictions _fld1 = obj.getRestrictions();
		         Restrictions.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		      }
		      // Written as one empty element however many were read, because only the presence
		      // flag survives unmarshalling.
		      if (obj.ifPricingInfoPricingCurrencyPresent()) {
		         ctx.startTagAttributes(0, "PricingCurrency").closeStartEmpty();
		      }
		      if (obj.getPrivateFares() != null) {
		         PrivateFares _fld1 = obj.getPrivateFares();
		         PrivateFares.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		      }
		      if (obj.getFareSelection() != null) {
		         FareSelection _fld1 = obj.getFareSelection();
		         ctx.startTag(0, "FareSelection");
		         FareSelection.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		         ctx.endTag(0, "FareSelection");
		      }   // close conditional on null object test
		      if (obj.getPricingInfoValidatingCarrier() != null) {
		         ValidatingCarrier _fld1 = obj.getPricingInfoValidatingCarrier();
		         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier").marshal(_fld1, ctx);
		      }   // close conditional on null object test
		      if (obj.getAgencyType() != null) {
		         AgencyType _fld1 = obj.getAgencyType();
		         AgencyType.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		      }
		      if (obj.getPricingInfoReservationsDateTime() != null) {
		         ReservationsDateTime _fld1 = obj.getPricingInfoReservationsDateTime();
		         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime").marshal(_fld1, ctx);
		      }   // close conditional on null object test
		      if (obj.getPricingInfoHistoricPricingDate() != null) {
		         HistoricPricingDate _fld1 = obj.getPricingInfoHistoricPricingDate();
		         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate").marshal(_fld1, ctx);
		      }   // close conditional on null object test
		      if (obj.getPricingInfoAltTicketingDate() != null) {
		         AltTicketingDate _fld1 = obj.getPricingInfoAltTicketingDate();
		         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate").marshal(_fld1, ctx);
		      }   // close conditional on null object test
		      if (obj.getTaxExemption() != null) {
		         TaxExemption _fld1 = obj.getTaxExemption();
		         // Opens the tag, writes the attributes, closes the start tag and only then writes
		         // the content. This mirrors the two-pass read.
		         ctx.startTagAttributes(0, "TaxExemption");
		         TaxExemption.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(_fld1, ctx);
		         ctx.closeStartContent();
		         TaxExemption.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		         ctx.endTag(0, "TaxExemption");
		      }   // close conditional on null object test
		      if (obj.getCommission() != null) {
		         Commission _fld1 = obj.getCommission();
		         ctx.startTagAttributes(0, "Commission");
		         Commission.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(_fld1, ctx);
		         // Commission is written as an empty element, matching the read side that ignores
		         // any content.
		         ctx.closeStartEmpty();
		      }   // close conditional on null object test
		      // Closes PricingInfo. It must stay paired with the pushObject above through
		      // popObject.
		      ctx.endTag(0, "PricingInfo");
		      ctx.popObject();
		   }
	}
}
