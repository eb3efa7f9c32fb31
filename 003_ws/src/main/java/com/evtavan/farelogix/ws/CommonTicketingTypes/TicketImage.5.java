package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.CommissionType;
import com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX-bound ticket image; nested types carry their own newinstance/unmarshal/marshal hooks, and
 * each hook reads or writes child elements in a fixed schema order, so reordering steps in one
 * direction breaks round-tripping with the other.
 */
public class TicketImage implements Serializable, IUnmarshallable, IMarshallable
{

	/**
	 * One fare component of the ticket. Required elements (DepartureDate, DepartureTime,
	 * DepartureCode, ArrivalCode, FareBasisCode) are always written; the rest are written only
	 * when non-null.
	 */
	public static class FareInfo
		implements Serializable
	{

		public String getAirlineCode()
		{
			return airlineCode;
		}

		public void setAirlineCode(final String value)
		{
			airlineCode = value;
		}

		public java.sql.Date getDepartureDate()
		{
			return departureDate;
		}

		public void setDepartureDate(final java.sql.Date value)
		{
			departureDate = value;
		}

		public DepartureTime getDepartureTime()
		{
			return departureTime;
		}

		public void setDepartureTime(final DepartureTime value)
		{
			departureTime = value;
		}

		public String getDepartureCode()
		{
			return departureCode;
		}

		public void setDepartureCode(final String value)
		{
			departureCode = value;
		}

		public String getArrivalCode()
		{
			return arrivalCode;
		}

		public void setArrivalCode(final String value)
		{
			arrivalCode = value;
		}

		public java.sql.Date getArrivalDate()
		{
			return arrivalDate;
		}

		public void setArrivalDate(final java.sql.Date value)
		{
			arrivalDate = value;
		}

		public ArrivalTime getArrivalTime()
		{
			return arrivalTime;
		}

		public void setArrivalTime(final ArrivalTime value)
		{
			arrivalTime = value;
		}

		public String getFareBasisCode()
		{
			return fareBasisCode;
		}

		public void setFareBasisCode(final String value)
		{
			fareBasisCode = value;
		}

		public String getFareRefKey()
		{
			return fareRefKey;
		}

		public void setFareRefKey(final String value)
		{
			fareRefKey = value;
		}

		public Discount getDiscount()
		{
			return discount;
		}

		public void setDiscount(final Discount value)
		{
			discount = value;
		}

		public String getTicketDesignator()
		{
			return ticketDesignator;
		}

		public void setTicketDesignator(final String value)
		{
			ticketDesignator = value;
		}

		public List<RelatedSegment> getRelatedSegmentList()
		{
			return relatedSegmentList;
		}

		public void setRelatedSegmentList(final List<RelatedSegment> value)
		{
			relatedSegmentList = value;
		}

		public BigInteger getComponentMileage()
		{
			return componentMileage;
		}

		public void setComponentMileage(final BigInteger value)
		{
			componentMileage = value;
		}

		public FareComponent getFareComponent()
		{
			return fareComponent;
		}

		public void setFareComponent(final FareComponent value)
		{
			fareComponent = value;
		}

		public List<String> getValidityDateList()
		{
			return validityDateList;
		}

		public void setValidityDateList(final List<String> value)
		{
			validityDateList = value;
		}

		/**
		 * Reuses the passed instance when the caller already holds one, so unmarshalling can fill
		 * an existing object; creates a new one only on null.
		 */
		public static FareInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(FareInfo obj, UnmarshallingContext ctx)
			throws JiBXException
		{
			if (obj == null)
			{
				obj = new TicketImage.FareInfo();
			}
			return obj;
		}

		/**
		 * Reads child elements strictly in declaration order; an element out of sequence or a
		 * missing required element makes the parse calls throw JiBXException.
		 */
		public static FareInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FareInfo obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			// Tracked push lets the context associate this object with its position in the source
			// document while children are read.
			ctx.pushTrackedObject(obj);
			obj.setAirlineCode(ctx.parseElementText(null, "AirlineCode", null));
			// DepartureDate uses the two-argument parse, so it is required; ArrivalDate below
			// passes a null default and may be absent.
			String s = ctx.parseElementText(null, "DepartureDate");
			// Whitespace is trimmed before parsing because the date parser does not accept
			// surrounding blanks.
			s = WhitespaceConversions.trim(s);
			obj.setDepartureDate(s == null ? null : Utility.deserializeSqlDate(s));
			DepartureTime departureTime = obj.getDepartureTime();
			departureTime = ((DepartureTime)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureTime").unmarshal(departureTime, ctx));
			obj.setDepartureTime(departureTime);
			obj.setDepartureCode(ctx.parseElementText(null, "DepartureCode"));
			obj.setArrivalCode(ctx.parseElementText(null, "ArrivalCode"));
			s = ctx.parseElementText(null, "ArrivalDate", null);
			s = WhitespaceConversions.trim(s);
			obj.setArrivalDate(s == null ? null : Utility.deserializeSqlDate(s));
			// Starts as null so an absent ArrivalTime clears any value previously held by a reused
			// instance.
			ArrivalTime arrivalTime = null;
			if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime").isPresent(ctx))
			{
				arrivalTime = obj.getArrivalTime();
				arrivalTime = ((ArrivalTime)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime").unmarshal(arrivalTime, ctx));
			}
			obj.setArrivalTime(arrivalTime);
			obj.setFareBasisCode(ctx.parseElementText(null, "FareBasisCode"));
			obj.setFareRefKey(ctx.parseElementText(null, "FareRefKey", null));
			// optional Discount element: attributes first, then content
			Discount discount = null;
			// Discount is checked by tag name here and parsed in two phases: attributes are read
			// while still on the start tag, then the parser moves past it before reading content.
			if (((IUnmarshallingContext)ctx).isAt(null, "Discount"))
			{
				ctx.parseToStartTag(null, "Discount");
				discount = TicketImage.Discount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getDiscount(), ctx);
				discount = TicketImage.Discount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(discount, ctx);
				ctx.parsePastStartTag(null, "Discount");
				discount = TicketImage.Discount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(discount, ctx);
				ctx.parsePastCurrentEndTag(null, "Discount");
			} else
			{
				discount = null;
			}
			obj.setDiscount(discount);
			obj.setTicketDesignator(ctx.parseElementText(null, "TicketDesignator", null));
			// The related segment list is always replaced, even when no segments are present; a
			// reused list object is passed in to be refilled.
			obj.setRelatedSegmentList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_115(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getRelatedSegmentList(), ctx), ctx));
			s = ctx.parseElementText(null, "ComponentMileage", null);
			s = WhitespaceConversions.trim(s);
			// ComponentMileage is parsed as an arbitrary-size integer, so large values do not
			// overflow; a non-numeric value throws NumberFormatException.
			obj.setComponentMileage(s == null ? null : new BigInteger(s));
			FareComponent fareComponent = null;
			if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareComponent").isPresent(ctx))
			{
				fareComponent = obj.getFareComponent();
				fareComponent = ((FareComponent)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareComponent").unmarshal(fareComponent, ctx));
			}
			obj.setFareComponent(fareComponent);
			// validity dates are left null when none are present
			boolean flag = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_115(ctx);
			List list = null;
			if (flag)
			{
				list = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_116(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getValidityDateList(), ctx), ctx);
			} else
			{
				list = null;
			}
			obj.setValidityDateList(list);
			ctx.popObject();
			return obj;
		}

		/**
		 * Writes elements in the same order the unmarshaller expects. Required values are passed
		 * unguarded, so a null DepartureCode, ArrivalCode or FareBasisCode is handed to the
		 * context as is.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FareInfo obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			// The element calls return the context to allow chaining; the result is kept in this
			// variable though it is the same context.
			Object context = ctx;
			if (obj.getAirlineCode() != null)
			{
				context = ((MarshallingContext) (context)).element(0, "AirlineCode", obj.getAirlineCode());
			}
			((MarshallingContext) (context)).element(0, "DepartureDate", Utility.serializeSqlDate(obj.getDepartureDate()));
			DepartureTime departuretime = obj.getDepartureTime();
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureTime").marshal(departuretime, ctx);
			((MarshallingContext) (context)).element(0, "DepartureCode", obj.getDepartureCode());
			((MarshallingContext) (context)).element(0, "ArrivalCode", obj.getArrivalCode());
			if (obj.getArrivalDate() != null)
			{
				((MarshallingContext) (context)).element(0, "ArrivalDate", Utility.serializeSqlDate(obj.getArrivalDate()));
			}
			if (obj.getArrivalTime() != null)
			{
				ArrivalTime arrivaltime = obj.getArrivalTime();
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime").marshal(arrivaltime, ctx);
			}
			((MarshallingContext) (context)).element(0, "FareBasisCode", obj.getFareBasisCode());
			if (obj.getFareRefKey() != null)
			{
				((MarshallingContext) (context)).element(0, "FareRefKey", obj.getFareRefKey());
			}
			if (obj.getDiscount() != null)
			{
				TicketImage.Discount discount = obj.getDiscount();
				// Attributes must be emitted before closeStartContent; after that only child
				// content can be written.
				ctx.startTagAttributes(0, "Discount");
				TicketImage.Discount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(discount, ctx);
				ctx.closeStartContent();
				TicketImage.Discount.JiBX_binding_CommonTicketingTypes_marshal_1_0(discount, ctx);
				ctx.endTag(0, "Discount");
			}
			if (obj.getTicketDesignator() != null)
			{
				((MarshallingContext) (context)).element(0, "TicketDesignator", obj.getTicketDesignator());
			}
			List list = obj.getRelatedSegmentList();
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_144(list, ctx);
			if (obj.getComponentMileage() != null)
			{
				((MarshallingContext) (context)).element(0, "ComponentMileage", obj.getComponentMileage().toString());
			}
			if (obj.getFareComponent() != null)
			{
				FareComponent farecomponent = obj.getFareComponent();
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareComponent").marshal(farecomponent, ctx);
			}
			list = obj.getValidityDateList();
			// A null validity list writes nothing, matching the unmarshaller, which leaves the
			// list null when no dates are present.
			if (list != null)
			{
				JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_145(list, ctx);
			}
			ctx.popObject();
		}

		private String	airlineCode;
		private java.sql.Date	departureDate;
		private DepartureTime	departureTime;
		private String	departureCode;
		private String	arrivalCode;
		private java.sql.Date	arrivalDate;
		private ArrivalTime	arrivalTime;
		private String	fareBasisCode;
		private String	fareRefKey;
		private Discount	discount;
		private String	ticketDesignator;
		private List<RelatedSegment>	relatedSegmentList;
		private BigInteger	componentMileage;
		private FareComponent	fareComponent;
		private List<String>	validityDateList;

		/**
		 * Lists start empty so a freshly built instance can be filled with add() without a null
		 * check.
		 */
		public FareInfo()
		{
			relatedSegmentList = new ArrayList();
			validityDateList = new ArrayList();
		}
	}

	/**
	 * Group of commissions with an optional Amount attribute on the enclosing element.
	 */
	public static class CommissionGroup
		implements Serializable
	{

		public List<Commission> getCommissionList()
		{
			return commissionList;
		}

		public void setCommissionList(final List<Commission> value)
		{
			commissionList = value;
		}

		public BigInteger getAmount()
		{
			return amount;
		}

		public void setAmount(final BigInteger value)
		{
			amount = value;
		}

		public static CommissionGroup JiBX_binding_CommonTicketingTypes_newinstance_1_0(CommissionGroup obj, UnmarshallingContext ctx)
			throws JiBXException
		{
			if (obj == null)
			{
				obj = new TicketImage.CommissionGroup();
			}
			return obj;
		}

		/**
		 * Amount is optional here (null default); when absent the field is set to null.
		 */
		public static CommissionGroup JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(CommissionGroup obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			ctx.pushTrackedObject(obj);
			// Trimmed before parsing because BigInteger rejects leading or trailing whitespace.
			String s = ctx.attributeText(null, "Amount", null);
			s = WhitespaceConversions.trim(s);
			obj.setAmount(s == null ? null : new BigInteger(s));
			ctx.popObject();
			return obj;
		}

		public static CommissionGroup JiBX_binding_CommonTicketingTypes_unmarshal_1_0(CommissionGroup obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			ctx.pushObject(obj);
			obj.setCommissionList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_114(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCommissionList(), ctx), ctx));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(CommissionGroup obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			List list = obj.getCommissionList();
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_143(list, ctx);
			ctx.popObject();
		}

		public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(CommissionGroup obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			if (obj.getAmount() != null)
			{
				ctx.attribute(0, "Amount", obj.getAmount().toString());
			}
			ctx.popObject();
		}

		private List<Commission>	commissionList;
		private BigInteger	amount;

		public CommissionGroup()
		{
			commissionList = new ArrayList();
		}

		/**
		 * Commission entry that adds an optional RuleCode attribute to the common commission
		 * fields.
		 */
		public static class Commission extends CommissionType implements Serializable
		{

			public String getRuleCode()
			{
				return ruleCode;
			}

			public void setRuleCode(final String value)
			{
				ruleCode = value;
			}

			public static Commission JiBX_binding_CommonTicketingTypes_newinstance_2_0(Commission obj, UnmarshallingContext ctx)
				throws JiBXException
			{
				if (obj == null)
				{
					obj = new TicketImage.CommissionGroup.Commission();
				}
				return obj;
			}

			/**
			 * Base-type attributes are read first, then RuleCode; marshalAttr writes them in the
			 * same order.
			 */
			public static Commission JiBX_binding_CommonTicketingTypes_unmarshalAttr_2_0(Commission obj, UnmarshallingContext ctx)
				throws JiBXException
			{

				ctx.pushTrackedObject(obj);
				CommissionType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(obj, ctx);
				obj.setRuleCode(ctx.attributeText(null, "RuleCode", null));
				ctx.popObject();
				return obj;
			}

			public static Commission JiBX_binding_CommonTicketingTypes_unmarshal_2_0(Commission obj, UnmarshallingContext ctx)
				throws JiBXException
			{

				ctx.pushObject(obj);
				CommissionType.JiBX_binding_CommonTypes_unmarshal_1_0(obj, ctx);
				ctx.popObject();
				return obj;
			}

			public static void JiBX_binding_CommonTicketingTypes_marshal_2_0(Commission obj, MarshallingContext ctx)
				throws JiBXException
			{
				ctx.pushObject(obj);
				CommissionType.JiBX_binding_CommonTypes_marshal_1_0(obj, ctx);
				ctx.popObject();
			}

			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_2_0(Commission obj, MarshallingContext ctx)
				throws JiBXException
			{
				ctx.pushObject(obj);
				CommissionType.JiBX_binding_CommonTypes_marshalAttr_1_0(obj, ctx);
				if (obj.getRuleCode() != null)
				{
					ctx.attribute(0, "RuleCode", obj.getRuleCode());
				}
				ctx.popObject();
			}

			private String	ruleCode;
		}

	}

	/**
	 * Surcharge list whose Amount attribute is required, unlike CommissionGroup.
	 */
	public static class Surcharges
		implements Serializable
	{

		public List<SurchargeTypeBasic> getSurchargeList()
		{
			return surchargeList;
		}

		public void setSurchargeList(final List<SurchargeTypeBasic> value)
		{
			surchargeList = value;
		}

		public BigInteger getAmount()
		{
			return amount;
		}

		public void setAmount(final BigInteger value)
		{
			amount = value;
		}

		public static Surcharges JiBX_binding_CommonTicketingTypes_newinstance_1_0(Surcharges obj, UnmarshallingContext ctx)
			throws JiBXException
		{
			if (obj == null)
			{
				obj = new TicketImage.Surcharges();
			}
			return obj;
		}

		/**
		 * Two-argument attributeText makes Amount mandatory; a missing attribute throws
		 * JiBXException.
		 */
		public static Surcharges JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Surcharges obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			ctx.pushTrackedObject(obj);
			String s = ctx.attributeText(null, "Amount");
			s = WhitespaceConversions.trim(s);
			obj.setAmount(s == null ? null : new BigInteger(s));
			ctx.popObject();
			return obj;
		}

		public static Surcharges JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Surcharges obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			ctx.pushObject(obj);
			obj.setSurchargeList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_113(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSurchargeList(), ctx), ctx));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Surcharges obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			List list = obj.getSurchargeList();
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_142(list, ctx);
			ctx.popObject();
		}

		/**
		 * Amount is written without a null check, so a Surcharges with no amount set fails with
		 * NullPointerException when marshalled.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Surcharges obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			ctx.attribute(0, "Amount", obj.getAmount().toString());
			ctx.popObject();
		}

		private List<SurchargeTypeBasic>	surchargeList;
		private BigInteger	amount;

		public Surcharges()
		{
			surchargeList = new ArrayList();
		}
	}

	/**
	 * Frequent traveler details; company code and number are required, flying company is optional.
	 */
	public static class FrequentTravelerGroup
		implements Serializable
	{

		public String getFFCompanyCode()
		{
			return FFCompanyCode;
		}

		public void setFFCompanyCode(final String value)
		{
			FFCompanyCode = value;
		}

		public String getFFNumber()
		{
			return FFNumber;
		}

		public void setFFNumber(final String value)
		{
			FFNumber = value;
		}

		public String getFFFlyingCompany()
		{
			return FFFlyingCompany;
		}

		public void setFFFlyingCompany(final String value)
		{
			FFFlyingCompany = value;
		}

		public static FrequentTravelerGroup JiBX_binding_CommonTicketingTypes_newinstance_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx)
			throws JiBXException
		{
			if (obj == null)
			{
				obj = new TicketImage.FrequentTravelerGroup();
			}
			return obj;
		}

		/**
		 * Two-argument parses require FFCompanyCode and FFNumber; FFFlyingCompany defaults to null
		 * when absent.
		 */
		public static FrequentTravelerGroup JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			ctx.pushTrackedObject(obj);
			obj.setFFCompanyCode(ctx.parseElementText(null, "FFCompanyCode"));
			obj.setFFNumber(ctx.parseElementText(null, "FFNumber"));
			obj.setFFFlyingCompany(ctx.parseElementText(null, "FFFlyingCompany", null));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FrequentTravelerGroup obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			MarshallingContext mctx = ctx;
			mctx = mctx.element(0, "FFCompanyCode", obj.getFFCompanyCode());
			mctx = mctx.element(0, "FFNumber", obj.getFFNumber());
			if (obj.getFFFlyingCompany() != null)
			{
				mctx = mctx.element(0, "FFFlyingCompany", obj.getFFFlyingCompany());
			}
			ctx.popObject();
		}

		private String	FFCompanyCode;
		private String	FFNumber;
		private String	FFFlyingCompany;
	}

	/**
	 * XML values differ from constant names: NOADC maps to the text with a space, so lookups must
	 * go through xmlValue, not valueOf.
	 */
	public static enum ExchangeIndicator implements Serializable
	{

		NOADC("NO ADC"),
		A("A");

		public String xmlValue() { return value; }
		/**
		 * Lenient lookup: returns null for an unknown or null value instead of throwing.
		 */
		public static ExchangeIndicator convert(String val)
		{
			for (ExchangeIndicator inst : values())
			{
				if (inst.xmlValue().equals(val))
				{
					return inst;
				}
			}
			return null;
		}
		public static String _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$ExchangeIndicator_jibx_serialize(final ExchangeIndicator e)
		{
			return e == null ? null : e.xmlValue();
		}
		
		public static String _jibx_serialize(final ExchangeIndicator e)
		{
			return _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$ExchangeIndicator_jibx_serialize(e);
		}
		
		/**
		 * Strict lookup used during unmarshalling: null passes through as null, but any
		 * unrecognised text throws, unlike convert.
		 */
		public static ExchangeIndicator _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$ExchangeIndicator_jibx_deserialize(final String s) throws JiBXException
		{
			if (s == null)
			{
				return null;
			}
			for (ExchangeIndicator _inst_ : values())
			{
				if (s.equals(_inst_.xmlValue()))
				{
					return _inst_;
				}
			}
			throw new JiBXException("No match found for value '" + s + "' in enum class com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage$ExchangeIndicator");
		}
		
		public static ExchangeIndicator _jibx_deserialize(final String s) throws JiBXException
		{
			return _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$ExchangeIndicator_jibx_deserialize(s);
		}

		private final String value;

		private ExchangeIndicator(String val)
		{
			value = val;
		}
	}

}
