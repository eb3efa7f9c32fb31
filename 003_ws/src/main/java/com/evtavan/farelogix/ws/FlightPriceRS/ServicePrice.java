/*
 * Holds the price of a service (currency code, base price, taxes, per-item price and total) and
 * maps it to and from XML through JiBX. Reading an element takes two calls in order: the static
 * unmarshalAttr method runs while the parser sits on the element's start tag to read attributes,
 * then the static unmarshal method reads the child elements. Each nested type follows the same
 * newinstance, unmarshalAttr, unmarshal sequence for its own element. Writing mirrors this:
 * marshalAttr runs between opening and closing a start tag, marshal writes the content, and the
 * calling code writes the element's own start and end tags, as ServicePrice does for Taxes and
 * ItemPrice. There are two parallel tax hierarchies, one under ServicePrice and one under
 * ItemPrice, which differ in the Refundable attribute and in which adapter methods handle their
 * Tax lists.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;
import java.math.BigInteger;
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

/**
 * Total maps to an attribute of this object's own element. The other fields map to child elements,
 * read and written in the fixed order currency code, BasePrice, Taxes, ItemPrice.
 */
public class ServicePrice implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Null when no currency code element is present on input; when null on output, nothing is
	 * written for it.
	 */
	private CurrencyCode currencyCode;

	/**
	 * Carried as the Amount attribute of an empty BasePrice element and must be non-null when
	 * marshalling, because toString is called on it. Being a BigInteger, only whole numbers parse:
	 * "150" works, but "150.00" throws NumberFormatException.
	 */
	private BigInteger basePrice;

	private Taxes taxes;

	private ItemPrice itemPrice;

	/**
	 * Read from and written to the optional Total attribute of this object's element, not a child
	 * element.
	 */
	private BigInteger total;

	/**
	 * Names the binding factory class that JiBX consults to find the marshalling code for this
	 * class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";

	public ServicePrice() {

	}

	/**
	 * Optional. Currency code.
	 */
	public CurrencyCode getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(CurrencyCode currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Mandatory. Base fare amount.
	 */
	public BigInteger getBasePrice() {
		return basePrice;
	}

	public void setBasePrice(BigInteger basePrice) {
		this.basePrice = basePrice;
	}

	/**
	 * Optional. Taxes for the fare.
	 */
	public Taxes getTaxes() {
		return taxes;
	}

	public void setTaxes(Taxes taxes) {
		this.taxes = taxes;
	}

	/**
	 * Optional. Item price.
	 */
	public ItemPrice getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(ItemPrice itemPrice) {
		this.itemPrice = itemPrice;
	}

	/**
	 * Optional. Total fare.
	 */
	public BigInteger getTotal() {
		return total;
	}

	public void setTotal(BigInteger total) {
		this.total = total;
	}

	/**
	 * Returns the object the caller passes, so unmarshalling into an existing ServicePrice fills
	 * it in place; only a null argument creates a new one.
	 */
	public static ServicePrice JiBX_binding_FlightPriceRS_newinstance_1_0(ServicePrice instance, UnmarshallingContext ctx) throws JiBXException {
		if (instance == null) instance = new com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice();
		return instance;
	}

	/**
	 * Must run while the parser is still on this object's start tag and before the content method,
	 * because attributes can only be read there.
	 */
	public static ServicePrice JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ServicePrice instance, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(instance);
		String totalText;
		
		// The three-argument attributeText returns its null default when Total is absent, which
		// leaves total null. Whitespace is trimmed first, so " 150 " becomes 150.
		totalText = WhitespaceConversions.trim(ctx.attributeText(null, "Total", null));
		instance.setTotal((totalText==null)? null: new java.math.BigInteger(totalText));
		
		ctx.popObject();
		return instance;
	}

	/**
	 * Reads the children in a fixed order: optional currency code, required BasePrice, optional
	 * Taxes, optional ItemPrice. If Taxes comes ahead of BasePrice, for example, the BasePrice
	 * step fails.
	 */
	public static ServicePrice JiBX_binding_FlightPriceRS_unmarshal_1_0(ServicePrice instance, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(instance);
		CurrencyCode code;
		
		// check between children com.evtavan.farelogix.ws.CommonTypes.CurrencyCode
		if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
			code = null;
		} else {
		// The current value is passed to the unmarshaller as its target object.
		com.evtavan.farelogix.ws.CommonTypes.CurrencyCode currencyCode = instance.getCurrencyCode();
			code = (com.evtavan.farelogix.ws.CommonTypes.CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(currencyCode, ctx);
		}
		instance.setCurrencyCode(code);
		
		// Unlike the optional children, BasePrice is not tested first: parseToStartTag throws a
		// JiBXException when the next element is not BasePrice.
		ctx.parseToStartTag(null, "BasePrice");
		String amountText;
		
		// The two-argument attributeText has no default, so a BasePrice element without Amount
		// fails here instead of yielding null.
		amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
		instance.setBasePrice((amountText==null)? null: new java.math.BigInteger(amountText));
		
		// BasePrice carries only its attribute, so stepping past its start tag and then its end
		// tag consumes the element without reading any content.
		ctx.parsePastStartTag(null, "BasePrice");
		
		ctx.parsePastCurrentEndTag(null, "BasePrice");
		
		// check between children Taxes
		if (((IUnmarshallingContext)ctx).isAt(null, "Taxes")) {
			// The order matters: create or reuse the object, read its Amount attribute while still
			// on the start tag, step past the tag, read the Tax children, then consume the end
			// tag.
			ctx.parseToStartTag(null, "Taxes");
			Taxes taxes;
			taxes = Taxes.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getTaxes(), ctx);
			instance.setTaxes(Taxes.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(taxes, ctx));
			ctx.parsePastStartTag(null, "Taxes");
			instance.setTaxes(Taxes.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getTaxes(), ctx));
			ctx.parsePastCurrentEndTag(null, "Taxes");
		} else {
			instance.setTaxes((Taxes)null);
		}
		
		// check between children ItemPrice
		if (((IUnmarshallingContext)ctx).isAt(null, "ItemPrice")) {
			ctx.parseToStartTag(null, "ItemPrice");
			ItemPrice itemPrice;
			itemPrice = ItemPrice.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getItemPrice(), ctx);
			instance.setItemPrice(ItemPrice.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(itemPrice, ctx));
			ctx.parsePastStartTag(null, "ItemPrice");
			instance.setItemPrice(ItemPrice.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getItemPrice(), ctx));
			ctx.parsePastCurrentEndTag(null, "ItemPrice");
		} else {
			instance.setItemPrice((ItemPrice)null);
		}
		ctx.popObject();
		return instance;
	}

	/**
	 * Used when this object is unmarshalled as an IUnmarshallable: it looks up the unmarshaller
	 * registered under this class's name and hands it this instance.
	 */
	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
    ictx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice").unmarshal(this, ictx);
  }

	/**
	 * Both name methods return the same string that marshal and unmarshal use for their lookup.
	 */
	public java.lang.String JiBX_getName() {
		return "com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice";
	}

	/**
	 * Writes Total only when it is set. It must be called after the caller opens this object's
	 * start tag and before that tag is closed.
	 */
	public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ServicePrice instance, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(instance);
		if ((instance.getTotal()!=null)) {
			ctx.attribute(0, "Total", instance.getTotal().toString());
		}
		ctx.popObject();
	}

	/**
	 * Writes the children in the order the content unmarshaller expects, so the output can be read
	 * back. Null optional fields produce no element, but basePrice must be set or toString throws.
	 */
	public static void JiBX_binding_FlightPriceRS_marshal_1_0(ServicePrice instance, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(instance);
		if (instance.getCurrencyCode()!=null) {
		com.evtavan.farelogix.ws.CommonTypes.CurrencyCode currencyCode;
		currencyCode = instance.getCurrencyCode();
		((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(currencyCode, ctx);
		}ctx.startTagAttributes(0, "BasePrice");
		// BasePrice is written as an empty element with only its Amount attribute, so the start
		// tag is closed with closeStartEmpty.
		ctx.attribute(0, "Amount", instance.getBasePrice().toString());
		ctx.closeStartEmpty();
		if (instance.getTaxes()!=null) {
		Taxes taxes;
		taxes = instance.getTaxes();
		// Opens the Taxes start tag, adds its Amount attribute through the nested marshalAttr,
		// closes the start tag, writes the Tax children, then the end tag.
		ctx.startTagAttributes(0, "Taxes");
		Taxes.JiBX_binding_FlightPriceRS_marshalAttr_1_0(taxes, ctx);
		ctx.closeStartContent();
		Taxes.JiBX_binding_FlightPriceRS_marshal_1_0(taxes, ctx);
		ctx.endTag(0, "Taxes");
		}if (instance.getItemPrice()!=null) {
		ItemPrice itemPrice;
		itemPrice = instance.getItemPrice();
		// Same open, attributes, close, content, end-tag sequence as for Taxes.
		ctx.startTagAttributes(0, "ItemPrice");
		ItemPrice.JiBX_binding_FlightPriceRS_marshalAttr_1_0(itemPrice, ctx);
		ctx.closeStartContent();
		ItemPrice.JiBX_binding_FlightPriceRS_marshal_1_0(itemPrice, ctx);
		ctx.endTag(0, "ItemPrice");
		}ctx.popObject();
	}

	/**
	 * Looks up the marshaller registered under this class's name and hands it this instance.
	 */
	public void marshal(IMarshallingContext ictx) throws JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice").marshal(this, ictx);
	}

	/**
	 * Tax breakdown of the service price: Amount is an attribute of the Taxes element, and each
	 * Tax is a child element.
	 */
	public static class Taxes implements Serializable{
		private List<Tax> taxList;

		private BigInteger amount;



		/**
		 * The constructor starts with an empty list, but unmarshalling replaces it with null when
		 * no Tax child follows, so readers must handle a null list.
		 */
		public Taxes() {
			this.taxList = new ArrayList<Tax>();
		}

		/**
		 * Optional. List of taxes.
		 */
		public List<Tax> getTaxList() {
			return taxList;
		}

		public void setTaxList(List<Tax> taxList) {
			this.taxList = taxList;
		}

		/**
		 * Mandatory. Total cost for all taxes.
		 */
		public BigInteger getAmount() {
			return amount;
		}

		public void setAmount(BigInteger amount) {
			this.amount = amount;
		}

		public static Taxes JiBX_binding_FlightPriceRS_newinstance_1_0(Taxes instance, UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) instance = new com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.Taxes();
			return instance;
		}

		/**
		 * Amount is required here: attributeText without a default throws when it is missing.
		 */
		public static Taxes JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Taxes instance, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(instance);
			String amountText;
			
			amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			instance.setAmount((amountText==null)? null: new java.math.BigInteger(amountText));
			
			ctx.popObject();
			return instance;
		}

		/**
		 * A munge-adapter method decides whether Tax children follow and another reads them into
		 * the list. When the test fails, the list is set to null.
		 */
		public static Taxes JiBX_binding_FlightPriceRS_unmarshal_1_0(Taxes instance, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(instance);
			java.util.List taxList;
			
			// check between children Tax
			if (!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_111(ctx)) {
				taxList = null;
			} else {
			java.util.List current = instance.getTaxList();
			// The current list, possibly the constructor's empty one, goes through the adapter's
			// newinstance step before the items are read into it.
			current = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(current, ctx);
			taxList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_111(current, ctx);
			}
			instance.setTaxList(taxList);
			
			ctx.popObject();
			return instance;
		}

		/**
		 * Amount is written unconditionally, so it must be non-null.
		 */
		public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Taxes instance, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(instance);
			ctx.attribute(0, "Amount", instance.getAmount().toString());
			ctx.popObject();
		}

		public static void JiBX_binding_FlightPriceRS_marshal_1_0(Taxes instance, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(instance);
			java.util.List taxList;
			taxList = instance.getTaxList();
			// A null list writes no Tax children; an empty list is passed to the adapter like any
			// other list.
			if (taxList!=null) {
			JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_112(taxList, ctx);
			}ctx.popObject();
		}


		/**
		 * A single tax line: Amount and an optional Refundable as attributes, with the designator
		 * pair as child elements placed directly inside the Tax element.
		 */
		public static class Tax implements Serializable{

			/**
			 * Despite its name, this holds a Sequence (the Designator and Description pair), not a
			 * string.
			 */
			private Sequence designator;

			private BigInteger amount;

			private Refundable refundable;


			public Tax() {

			}

			public Sequence getDesignator() {
				return designator;
			}

			public void setDesignator(Sequence designator) {
				this.designator = designator;
			}

			/**
			 * Mandatory. Tax amount.
			 */
			public BigInteger getAmount() {
				return amount;
			}

			public void setAmount(BigInteger amount) {
				this.amount = amount;
			}

			/**
			 * Optional. Tax refundable indicator.
			 */
			public Refundable getRefundable() {
				return refundable;
			}

			public void setRefundable(Refundable refundable) {
				this.refundable = refundable;
			}


			/**
			 * Parsed with valueOf, so the trimmed attribute text must be exactly Y or N; "y" or
			 * "Yes" throws IllegalArgumentException.
			 */
			public enum Refundable implements Serializable {
				Y,
				N;
			}

			public static Tax JiBX_binding_FlightPriceRS_newinstance_1_0(Tax instance, UnmarshallingContext ctx) throws JiBXException {
				if (instance == null) instance = new com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.Taxes.Tax();
				return instance;
			}

			public static Tax JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Tax instance, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(instance);
				String amountText;
				String refundableText;
				// Amount is required, while Refundable has a null default and stays null when
				// absent.
				amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
				instance.setAmount((amountText==null)? null: new java.math.BigInteger(amountText));
				
				refundableText = WhitespaceConversions.trim(ctx.attributeText(null, "Refundable", null));
				instance.setRefundable((refundableText==null)? null: com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.Taxes.Tax.Refundable.valueOf(refundableText));
				
				ctx.popObject();
				return instance;
			}

			public static Tax JiBX_binding_FlightPriceRS_unmarshal_1_0(Tax instance, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushObject(instance);
				Sequence sequence;
				
				// check between children com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.Taxes.Tax.Sequence
				if (!Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
					sequence = null;
				} else {
				Sequence current = instance.getDesignator();
					current = Sequence.JiBX_binding_FlightPriceRS_newinstance_1_0(current, ctx);
					sequence = Sequence.JiBX_binding_FlightPriceRS_unmarshal_1_0(current, ctx);
				}
				instance.setDesignator(sequence);
				
				ctx.popObject();
				return instance;
			}

			/**
			 * Refundable is written with name(), matching the valueOf used on input, so Y and N
			 * round-trip unchanged.
			 */
			public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Tax instance, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(instance);
				ctx.attribute(0, "Amount", instance.getAmount().toString());
				
				if ((instance.getRefundable()!=null)) {
					ctx.attribute(0, "Refundable", instance.getRefundable().name());
				}
				ctx.popObject();
			}

			/**
			 * A null designator writes nothing; otherwise the Sequence marshaller writes its
			 * elements straight into the open Tax element.
			 */
			public static void JiBX_binding_FlightPriceRS_marshal_1_0(Tax instance, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(instance);
				Sequence designator;
				designator = instance.getDesignator();
				if (designator!=null) {
				Sequence.JiBX_binding_FlightPriceRS_marshal_1_0(designator, ctx);
				}ctx.popObject();
			}


			/**
			 * Groups the Designator and Description elements that appear one after the other
			 * inside a Tax.
			 */
			public static class Sequence implements Serializable{

				private String designator;

				private String description;

				/**
				 * Mandatory. Tax designator.
				 */
				public String getDesignator() {
					return designator;
				}

				public void setDesignator(String designator) {
					this.designator = designator;
				}


				/**
				 * Optional. Description of the applied tax.
				 */
				public String getDescription() {
					return description;
				}

				public void setDescription(String description) {
					this.description = description;
				}




				/**
				 * True when the next element is either Designator or Description. Input whose
				 * first such child is Description passes this test, but the unmarshal step below
				 * then requires Designator and throws.
				 */
				public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
					return (ctx.isAt(null, "Designator") || ctx.isAt(null, "Description"));
				}

				public static Sequence JiBX_binding_FlightPriceRS_newinstance_1_0(Sequence instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) instance = new com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.Taxes.Tax.Sequence();
					return instance;
				}

				public static Sequence JiBX_binding_FlightPriceRS_unmarshal_1_0(Sequence instance, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(instance);
					java.lang.String designator;
					
					// Without a default, parseElementText throws when Designator is not the next
					// element.
					designator = ctx.parseElementText(null, "Designator");
					instance.setDesignator(designator);
					
					java.lang.String description;
					
					// The null default makes Description optional, but it must still come after
					// Designator.
					description = ctx.parseElementText(null, "Description", null);
					instance.setDescription(description);
					
					ctx.popObject();
					return instance;
				}

				/**
				 * Designator is always written; Description is written only when non-null.
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(Sequence instance, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(instance);
					ctx.element(0, "Designator", instance.getDesignator());
					
					if ((instance.getDescription()!=null)) {
						ctx.element(0, "Description", instance.getDescription());
					}
					ctx.popObject();
				}
			}
		}

	}

	/**
	 * A per-item price with the same core fields as ServicePrice plus Unit. Here the currency code
	 * and BasePrice are required, and the children may arrive in any order.
	 */
	public static class ItemPrice implements Serializable{

		private CurrencyCode currencyCode;

		private BigInteger basePrice;

		private Taxes taxes;

		/**
		 * A required attribute on both input and output, unlike ServicePrice's optional Total.
		 */
		private BigInteger total;

		/**
		 * Optional Unit attribute, kept as raw text; unlike the numeric attributes, it is not
		 * trimmed.
		 */
		private String unit;



		public ItemPrice() {

		}

		public CurrencyCode getCurrencyCode() {
			return currencyCode;
		}

		public void setCurrencyCode(CurrencyCode currencyCode) {
			this.currencyCode = currencyCode;
		}

		/**
		 * Mandatory. Base fare amount.
		 */
		public BigInteger getBasePrice() {
			return basePrice;
		}

		public void setBasePrice(BigInteger basePrice) {
			this.basePrice = basePrice;
		}

		/**
		 * Optional. Taxes for the item fare.
		 */
		public Taxes getTaxes() {
			return taxes;
		}

		public void setTaxes(Taxes taxes) {
			this.taxes = taxes;
		}

		/**
		 * Mandatory. Total fare.
		 */
		public BigInteger getTotal() {
			return total;
		}

		public void setTotal(BigInteger total) {
			this.total = total;
		}

		/**
		 * Optional. Unit of the item.
		 */
		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public static ItemPrice JiBX_binding_FlightPriceRS_newinstance_1_0(ItemPrice instance, UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) instance = new com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.ItemPrice();
			return instance;
		}

		public static ItemPrice JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ItemPrice instance, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(instance);
			String totalText;
			// Total is read with no default, so a missing attribute throws, and its trimmed text
			// must be a whole number.
			totalText = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
			instance.setTotal((totalText==null)? null: new java.math.BigInteger(totalText));
			
			java.lang.String unit;
			
			// Unit is read untrimmed, with a null default.
			unit = ctx.attributeText(null, "Unit", null);
			instance.setUnit(unit);
			
			ctx.popObject();
			return instance;
		}

		public static ItemPrice JiBX_binding_FlightPriceRS_unmarshal_1_0(ItemPrice instance, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(instance);
			// One flag per child kind (index 0 currency code, 1 BasePrice, 2 Taxes). The flags
			// catch duplicates in the loop and missing required children after it.
			boolean[] done = new boolean[3];
			
			// children may appear in any order, each at most once
			while(true) {
				CurrencyCode code;
				
				
				// check between children com.evtavan.farelogix.ws.CommonTypes.CurrencyCode
				if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
					if (done[0]) {
						ctx.throwNameException("Duplicate element ", null, "(unknown name, position 0 in binding structure)");
					}
					done[0]=true;
					
					com.evtavan.farelogix.ws.CommonTypes.CurrencyCode currencyCode = instance.getCurrencyCode();
					code = (com.evtavan.farelogix.ws.CommonTypes.CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(currencyCode, ctx);
					instance.setCurrencyCode(code);
					continue;
					
					
				} else if (((IUnmarshallingContext)ctx).isAt(null, "BasePrice")) {
					if (done[1]) {
						ctx.throwNameException("Duplicate element ", null, "BasePrice");
					}
					done[1]=true;
					
					ctx.parseToStartTag(null, "BasePrice");
					String amountText;
					
					amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
					instance.setBasePrice((amountText==null)? null: new java.math.BigInteger(amountText));
					
					ctx.parsePastStartTag(null, "BasePrice");
					
					ctx.parsePastCurrentEndTag(null, "BasePrice");
					continue;
					
					
				} else if (((IUnmarshallingContext)ctx).isAt(null, "Taxes")) {
					if (done[2]) {
						ctx.throwNameException("Duplicate element ", null, "Taxes");
					}
					done[2]=true;
					
					// check between children Taxes
					if (((IUnmarshallingContext)ctx).isAt(null, "Taxes")) {
						ctx.parseToStartTag(null, "Taxes");
						Taxes taxes;
						taxes = Taxes.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getTaxes(), ctx);
						instance.setTaxes(Taxes.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(taxes, ctx));
						ctx.parsePastStartTag(null, "Taxes");
						instance.setTaxes(Taxes.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getTaxes(), ctx));
						ctx.parsePastCurrentEndTag(null, "Taxes");
					} else {
						instance.setTaxes((Taxes)null);
					}
					continue;
					
					
				}
				break;
			}
			// Currency code and BasePrice are required. A missing Taxes is allowed and leaves the
			// field as it was, since nothing clears it on this path.
			if (!done[0]) {
				ctx.throwNameException("Missing required element ", null, "(unknown name, position 0 in binding structure)");
			}
			if (!done[1]) {
				ctx.throwNameException("Missing required element ", null, "BasePrice");
			}
			ctx.popObject();
			return instance;
		}

		public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ItemPrice instance, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(instance);
			// Total must be set; Unit is written only when non-null.
			ctx.attribute(0, "Total", instance.getTotal().toString());
			
			if ((instance.getUnit()!=null)) {
				ctx.attribute(0, "Unit", instance.getUnit());
			}
			ctx.popObject();
		}

		/**
		 * Always writes the currency code, then BasePrice, then Taxes when set. This fixed order
		 * is one of the orders the any-order reader accepts.
		 */
		public static void JiBX_binding_FlightPriceRS_marshal_1_0(ItemPrice instance, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(instance);
			com.evtavan.farelogix.ws.CommonTypes.CurrencyCode currencyCode;
			currencyCode = instance.getCurrencyCode();
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(currencyCode, ctx);
			ctx.startTagAttributes(0, "BasePrice");
			ctx.attribute(0, "Amount", instance.getBasePrice().toString());
			ctx.closeStartEmpty();
			if (instance.getTaxes()!=null) {
			Taxes taxes;
			taxes = instance.getTaxes();
			ctx.startTagAttributes(0, "Taxes");
			Taxes.JiBX_binding_FlightPriceRS_marshalAttr_1_0(taxes, ctx);
			ctx.closeStartContent();
			Taxes.JiBX_binding_FlightPriceRS_marshal_1_0(taxes, ctx);
			ctx.endTag(0, "Taxes");
			}ctx.popObject();
		}


		/**
		 * A separate copy of the tax structure for item prices. Its Tax type has no Refundable
		 * attribute, so the two hierarchies are not interchangeable.
		 */
		public static class Taxes implements Serializable{
			private List<Tax> taxList;

			private BigInteger amount;



			/**
			 * As with the service-level Taxes, this empty list is replaced by null when
			 * unmarshalling finds no Tax child.
			 */
			public Taxes() {
				this.taxList = new ArrayList<Tax>();
			}

			/**
			 * Optional. List of taxes.
			 */
			public List<Tax> getTaxList() {
				return taxList;
			}

			public void setTaxList(List<Tax> taxList) {
				this.taxList = taxList;
			}

			/**
			 * Mandatory. Total cost for all taxes.
			 */
			public BigInteger getAmount() {
				return amount;
			}

			public void setAmount(BigInteger amount) {
				this.amount = amount;
			}

			public static Taxes JiBX_binding_FlightPriceRS_newinstance_1_0(Taxes instance2, UnmarshallingContext ctx) throws JiBXException {
				if (instance2 == null) instance2 = new com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.ItemPrice.Taxes();
				return instance2;
			}

			public static Taxes JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Taxes instance2, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(instance2);
				String amountText;
				amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
				instance2.setAmount((amountText==null)? null: new java.math.BigInteger(amountText));
				
				ctx.popObject();
				return instance2;
			}

			/**
			 * Same flow as the service-level Taxes, but the list is read and written through
			 * different munge-adapter methods from the ones that class uses.
			 */
			public static Taxes JiBX_binding_FlightPriceRS_unmarshal_1_0(Taxes instance2, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushObject(instance2);
				java.util.List taxList;
				
				// check between children Tax
				if (!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_111(ctx)) {
					taxList = null;
				} else {
				java.util.List current = instance2.getTaxList();
					current = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(current, ctx);
					taxList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_112(current, ctx);
				}
				instance2.setTaxList(taxList);
				
				ctx.popObject();
				return instance2;
			}

			public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Taxes instance2, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(instance2);
				ctx.attribute(0, "Amount", instance2.getAmount().toString());
				ctx.popObject();
			}

			/**
			 * A null list writes no Tax children.
			 */
			public static void JiBX_binding_FlightPriceRS_marshal_1_0(Taxes instance2, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(instance2);
				java.util.List taxList;
				taxList = instance2.getTaxList();
				if (taxList!=null) {
				JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_113(taxList, ctx);
				}ctx.popObject();
			}


			/**
			 * Item-level tax line: a required Amount attribute and an optional designator pair,
			 * with no Refundable attribute.
			 */
			public static class Tax implements Serializable{

				private Sequence designator;

				private BigInteger amount;



				public Sequence getDesignator() {
					return designator;
				}

				public void setDesignator(Sequence designator) {
					this.designator = designator;
				}

				/**
				 * Mandatory. Tax amount.
				 */
				public BigInteger getAmount() {
					return amount;
				}

				public void setAmount(BigInteger amount) {
					this.amount = amount;
				}

				public static Tax JiBX_binding_FlightPriceRS_newinstance_1_0(Tax instance3, UnmarshallingContext ctx) throws JiBXException {
					if (instance3 == null) instance3 = new com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.ItemPrice.Taxes.Tax();
					return instance3;
				}

				/**
				 * Amount is required: a missing attribute throws, and non-integer text throws
				 * NumberFormatException.
				 */
				public static Tax JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Tax instance3, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(instance3);
					String amountText;
					amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
					instance3.setAmount((amountText==null)? null: new java.math.BigInteger(amountText));
					
					ctx.popObject();
					return instance3;
				}

				public static Tax JiBX_binding_FlightPriceRS_unmarshal_1_0(Tax instance3, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushObject(instance3);
					Sequence sequence;
					
					// check between children com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.ItemPrice.Taxes.Tax.Sequence
					if (!Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
						sequence = null;
					} else {
					Sequence current = instance3.getDesignator();
						current = Sequence.JiBX_binding_FlightPriceRS_newinstance_1_0(current, ctx);
						sequence = Sequence.JiBX_binding_FlightPriceRS_unmarshal_1_0(current, ctx);
					}
					instance3.setDesignator(sequence);
					
					ctx.popObject();
					return instance3;
				}

				public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Tax instance3, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(instance3);
					ctx.attribute(0, "Amount", instance3.getAmount().toString());
					ctx.popObject();
				}

				public static void JiBX_binding_FlightPriceRS_marshal_1_0(Tax instance3, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(instance3);
					Sequence designator;
					designator = instance3.getDesignator();
					if (designator!=null) {
					Sequence.JiBX_binding_FlightPriceRS_marshal_1_0(designator, ctx);
					}ctx.popObject();
				}


				/**
				 * Follows the same Designator-then-Description rules as the service-level
				 * Sequence.
				 */
				public static class Sequence implements Serializable{

					private String designator;

					private String description;

					/**
					 * Mandatory. Tax designator.
					 */
					public String getDesignator() {
						return designator;
					}

					public void setDesignator(String designator) {
						this.designator = designator;
					}


					/**
					 * Optional. Description of the applied tax.
					 */
					public String getDescription() {
						return description;
					}

					public void setDescription(String description) {
						this.description = description;
					}




					/**
					 * True when the next element is Designator or Description.
					 */
					public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
						return (ctx.isAt(null, "Designator") || ctx.isAt(null, "Description"));
					}

					public static Sequence JiBX_binding_FlightPriceRS_newinstance_1_0(Sequence instance4, UnmarshallingContext ctx) throws JiBXException {
						if (instance4 == null) instance4 = new com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.ItemPrice.Taxes.Tax.Sequence();
						return instance4;
					}

					public static Sequence JiBX_binding_FlightPriceRS_unmarshal_1_0(Sequence instance4, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushTrackedObject(instance4);
						java.lang.String designator;
						
						// Designator is required, and Description is optional but must come after
						// it.
						designator = ctx.parseElementText(null, "Designator");
						instance4.setDesignator(designator);
						
						java.lang.String description;
						
						description = ctx.parseElementText(null, "Description", null);
						instance4.setDescription(description);
						
						ctx.popObject();
						return instance4;
					}

					/**
					 * Always writes Designator, and writes Description only when it is set.
					 */
					public static void JiBX_binding_FlightPriceRS_marshal_1_0(Sequence instance4, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(instance4);
						ctx.element(0, "Designator", instance4.getDesignator());
						
						if ((instance4.getDescription()!=null)) {
							ctx.element(0, "Description", instance4.getDescription());
						}
						ctx.popObject();
					}
				}
			}

		}

	}
}
