/*
 * Converts a baggage-information XML element and its child elements into Java objects and back,
 * using JiBX unmarshalling and marshalling contexts. The outer type holds one attribute,
 * MaxFreeBagDim, plus seven kinds of child content: five lists and two single elements. Each
 * nested static class models one child element that carries its data in attributes, and the two
 * chargeable-bag classes also hold a nested Embargo list. Reading runs newinstance, then
 * unmarshalAttr while the parser sits on the start tag, then unmarshal for child content. Writing
 * mirrors this with marshalAttr and marshal, and both directions visit the children in the same
 * fixed order.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class AddlBaggageInfoType implements Serializable {

	/**
	 * The list fields start as empty lists for objects built with the constructor. The content
	 * unmarshal method sets a list to null when its element is absent, so code reading parsed
	 * objects must handle null as well as empty.
	 */
	private List<AllowableBag> allowableBagList = new ArrayList<AllowableBag>();
	private List<BagCharge> bagChargeList = new ArrayList<BagCharge>();
	private List<CarryOnAllowableBag> carryOnAllowableBagList = new ArrayList<CarryOnAllowableBag>();
	private List<CarryOnChargeableBag> carryOnChargeableBagList = new ArrayList<CarryOnChargeableBag>();
	private CarryOnFree carryOnFree;
	private CheckedFree checkedFree;
	private List<CheckedChargeableBag> checkedChargeableBagList = new ArrayList<CheckedChargeableBag>();
	/**
	 * Kept as the raw attribute text with no parsing or validation. It is written back only when
	 * non-null.
	 */
	private String maxFreeBagDim;

	/**
	 * Returns the field itself, so changes to the returned list change this object and are
	 * marshalled with it. The list getters further down behave the same way.
	 */
	public List<AllowableBag> getAllowableBagList() {
		return this.allowableBagList;
	}

	public void setAllowableBagList(final List<AllowableBag> allowableBagList) {
		this.allowableBagList = allowableBagList;
	}

	public List<BagCharge> getBagChargeList() {
		return this.bagChargeList;
	}

	public void setBagChargeList(final List<BagCharge> bagChargeList) {
		this.bagChargeList = bagChargeList;
	}

	public List<CarryOnAllowableBag> getCarryOnAllowableBagList() {
		return this.carryOnAllowableBagList;
	}

	public void setCarryOnAllowableBagList(final List<CarryOnAllowableBag> carryOnAllowableBagList) {
		this.carryOnAllowableBagList = carryOnAllowableBagList;
	}

	public List<CarryOnChargeableBag> getCarryOnChargeableBagList() {
		return this.carryOnChargeableBagList;
	}

	public void setCarryOnChargeableBagList(final List<CarryOnChargeableBag> carryOnChargeableBagList) {
		this.carryOnChargeableBagList = carryOnChargeableBagList;
	}

	public CarryOnFree getCarryOnFree() {
		return this.carryOnFree;
	}

	public void setCarryOnFree(final CarryOnFree carryOnFree) {
		this.carryOnFree = carryOnFree;
	}

	public CheckedFree getCheckedFree() {
		return this.checkedFree;
	}

	public void setCheckedFree(final CheckedFree checkedFree) {
		this.checkedFree = checkedFree;
	}

	public List<CheckedChargeableBag> getCheckedChargeableBagList() {
		return this.checkedChargeableBagList;
	}

	public void setCheckedChargeableBagList(final List<CheckedChargeableBag> checkedChargeableBagList) {
		this.checkedChargeableBagList = checkedChargeableBagList;
	}

	public String getMaxFreeBagDim() {
		return this.maxFreeBagDim;
	}

	public void setMaxFreeBagDim(final String maxFreeBagDim) {
		this.maxFreeBagDim = maxFreeBagDim;
	}

	/**
	 * Lets unmarshalling fill an object the caller already holds. A new instance is created only
	 * when none is passed in, and ctx is not used.
	 */
	public static AddlBaggageInfoType JiBX_farelogix_ndc_newinstance_1_0(AddlBaggageInfoType instance,
		UnmarshallingContext ctx) throws JiBXException {
		if (instance == null) {
			instance = new AddlBaggageInfoType();
		}
		return instance;
	}

	/**
	 * Must run while the context is positioned on this element's start tag, because attributeText
	 * reads the attributes of the current start tag.
	 */
	public static AddlBaggageInfoType JiBX_farelogix_ndc_unmarshalAttr_1_0(AddlBaggageInfoType obj,
		UnmarshallingContext ctx) throws JiBXException {
		// Each push here is matched by the popObject below. A missing pop would leave this object
		// as the context's current object for whatever is read next.
		ctx.pushTrackedObject(obj);
		// With a null default, an absent attribute sets the field to null, which overwrites any
		// earlier value on a reused instance.
		obj.setMaxFreeBagDim(ctx.attributeText(null, "MaxFreeBagDim", null));
		ctx.popObject();
		return obj;
	}

	/**
	 * Reads the child elements in a fixed sequence. The parser only moves forward, so the order of
	 * these blocks must match the order the children appear in the document. Each child kind is
	 * either read or its field is set to null.
	 */
	public static AddlBaggageInfoType JiBX_farelogix_ndc_unmarshal_1_0(AddlBaggageInfoType obj,
		UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Each list uses the same pattern. The adapter's test call picks the branch. On success
		// the current list goes through the adapter's newinstance, is filled by an unmarshal
		// helper, and the result is stored back. Otherwise the field becomes null.
		if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_383(ctx)) {
			obj.setAllowableBagList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_383(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getAllowableBagList(), ctx), ctx));
		} else {
			obj.setAllowableBagList(null);
		}
		if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_384(ctx)) {
			obj.setBagChargeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_384(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getBagChargeList(), ctx), ctx));
		} else {
			obj.setBagChargeList(null);
		}
		if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_385(ctx)) {
			obj.setCarryOnAllowableBagList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_385(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCarryOnAllowableBagList(), ctx), ctx));
		} else {
			obj.setCarryOnAllowableBagList(null);
		}
		if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_386(ctx)) {
			obj.setCarryOnChargeableBagList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_388(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCarryOnChargeableBagList(), ctx), ctx));
		} else {
			obj.setCarryOnChargeableBagList(null);
		}
		// isAt only checks the name of the current start tag without consuming it. That lets the
		// else branch null the field when CarryOnFree is not the next element.
		if (((IUnmarshallingContext)ctx).isAt(null, "CarryOnFree")) {
			// The sequence is: move to the start tag, read its attributes, step past the start
			// tag, then consume the end tag. Any text or child elements inside CarryOnFree are not
			// mapped to any field here.
			ctx.parseToStartTag(null, "CarryOnFree");
			obj.setCarryOnFree(CarryOnFree.JiBX_farelogix_ndc_unmarshalAttr_1_0(CarryOnFree.JiBX_farelogix_ndc_newinstance_1_0(obj.getCarryOnFree(), ctx), ctx));
			ctx.parsePastStartTag(null, "CarryOnFree");
			ctx.parsePastCurrentEndTag(null, "CarryOnFree");
		} else {
			obj.setCarryOnFree(null);
		}
		// Same attribute-only handling as CarryOnFree, with a separate CheckedFree object and
		// field.
		if (((IUnmarshallingContext)ctx).isAt(null, "CheckedFree")) {
			ctx.parseToStartTag(null, "CheckedFree");
			obj.setCheckedFree(CheckedFree.JiBX_farelogix_ndc_unmarshalAttr_1_0(CheckedFree.JiBX_farelogix_ndc_newinstance_1_0(obj.getCheckedFree(), ctx), ctx));
			ctx.parsePastStartTag(null, "CheckedFree");
			ctx.parsePastCurrentEndTag(null, "CheckedFree");
		} else {
			obj.setCheckedFree(null);
		}
		if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_388(ctx)) {
			obj.setCheckedChargeableBagList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_390(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCheckedChargeableBagList(), ctx), ctx));
		} else {
			obj.setCheckedChargeableBagList(null);
		}
		// Pops the object pushed at the start of this method. This must happen on every normal
		// return so the context stack stays balanced for the parent element.
		ctx.popObject();
		return obj;
	}

	/**
	 * Writes the outer element's only attribute. ctx.attribute takes a namespace index, and 0 is
	 * used for every attribute in this file.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(AddlBaggageInfoType JiBX_farelogix_ndc_obj,
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(JiBX_farelogix_ndc_obj);
		// A null value omits the attribute entirely rather than writing an empty one. On reading,
		// that absence becomes null again.
		if (JiBX_farelogix_ndc_obj.getMaxFreeBagDim() != null) {
			ctx.attribute(0, "MaxFreeBagDim", JiBX_farelogix_ndc_obj.getMaxFreeBagDim());
		}
		ctx.popObject();
	}

	/**
	 * Writes children in the same order the unmarshal method reads them, so output produced here
	 * can be parsed back by it. A null list writes nothing, while an empty non-null list is still
	 * handed to the adapter.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(AddlBaggageInfoType JiBX_farelogix_ndc_obj,
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(JiBX_farelogix_ndc_obj);
		if (JiBX_farelogix_ndc_obj.getAllowableBagList() != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_391(JiBX_farelogix_ndc_obj.getAllowableBagList(), ctx);
		}
		if (JiBX_farelogix_ndc_obj.getBagChargeList() != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_392(JiBX_farelogix_ndc_obj.getBagChargeList(), ctx);
		}
		if (JiBX_farelogix_ndc_obj.getCarryOnAllowableBagList() != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_393(JiBX_farelogix_ndc_obj.getCarryOnAllowableBagList(), ctx);
		}
		if (JiBX_farelogix_ndc_obj.getCarryOnChargeableBagList() != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_395(JiBX_farelogix_ndc_obj.getCarryOnChargeableBagList(), ctx);
		}
		// The two single children are written as empty elements. startTagAttributes opens the tag,
		// marshalAttr adds the attributes, and closeStartEmpty closes it as a self-closing tag.
		// This matches the reading side, which maps only attributes for these elements.
		if (JiBX_farelogix_ndc_obj.getCarryOnFree() != null) {
			CarryOnFree carryOnFree = JiBX_farelogix_ndc_obj.getCarryOnFree();
			ctx.startTagAttributes(0, "CarryOnFree");
			CarryOnFree.JiBX_farelogix_ndc_marshalAttr_1_0(carryOnFree, ctx);
			ctx.closeStartEmpty();
		}
		if (JiBX_farelogix_ndc_obj.getCheckedFree() != null) {
			CheckedFree checkedFree = JiBX_farelogix_ndc_obj.getCheckedFree();
			ctx.startTagAttributes(0, "CheckedFree");
			CheckedFree.JiBX_farelogix_ndc_marshalAttr_1_0(checkedFree, ctx);
			ctx.closeStartEmpty();
		}
		if (JiBX_farelogix_ndc_obj.getCheckedChargeableBagList() != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_397(JiBX_farelogix_ndc_obj.getCheckedChargeableBagList(), ctx);
		}
		ctx.popObject();
	}

	/**
	 * One allowance entry made only of attributes: a free-text Type and a whole-number Number.
	 */
	public static class AllowableBag implements Serializable {

		private String type;
		private BigInteger number;

		public String getType() {
			return this.type;
		}

		public void setType(final String type) {
			this.type = type;
		}

		public BigInteger getNumber() {
			return this.number;
		}

		public void setNumber(final BigInteger number) {
			this.number = number;
		}

		/**
		 * Same reuse-or-create rule as the outer newinstance method.
		 */
		public static AllowableBag JiBX_farelogix_ndc_newinstance_1_0(AllowableBag instance,
			UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) {
				instance = new AllowableBag();
			}
			return instance;
		}

		public static AllowableBag JiBX_farelogix_ndc_unmarshalAttr_1_0(AllowableBag obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			obj.setType(ctx.attributeText(null, "Type", null));
			// Number is trimmed before parsing, so " 2 " becomes "2" and then BigInteger 2. An
			// absent attribute gives null and leaves number null. Text that is not a valid integer
			// makes the BigInteger constructor throw NumberFormatException, which is not a
			// JiBXException.
			String val = ctx.attributeText(null, "Number", null);
			val = WhitespaceConversions.trim(val);
			obj.setNumber(val == null ? null : new BigInteger(val));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(AllowableBag JiBX_farelogix_ndc_obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(JiBX_farelogix_ndc_obj);
			if (JiBX_farelogix_ndc_obj.getType() != null) {
				ctx.attribute(0, "Type", JiBX_farelogix_ndc_obj.getType());
			}
			if (JiBX_farelogix_ndc_obj.getNumber() != null) {
				// BigInteger.toString writes the decimal form, so a parsed value of 2 is written
				// as "2". Surrounding whitespace from the input is not preserved.
				ctx.attribute(0, "Number", JiBX_farelogix_ndc_obj.getNumber().toString());
			}
			ctx.popObject();
		}
	}

	/**
	 * A charge entry read from three attributes. Amount is kept as the attribute text, so no
	 * numeric parsing or rounding happens in either direction.
	 */
	public static class BagCharge implements Serializable {

		private String type;
		private String amount;
		private String currencyCode;

		public String getType() {
			return this.type;
		}

		public void setType(final String type) {
			this.type = type;
		}

		public String getAmount() {
			return this.amount;
		}

		public void setAmount(final String amount) {
			this.amount = amount;
		}

		public String getCurrencyCode() {
			return this.currencyCode;
		}

		public void setCurrencyCode(final String currencyCode) {
			this.currencyCode = currencyCode;
		}

		public static BagCharge JiBX_farelogix_ndc_newinstance_1_0(BagCharge instance,
			UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) {
				instance = new BagCharge();
			}
			return instance;
		}

		/**
		 * Every attribute is read independently, and each absent one becomes null.
		 */
		public static BagCharge JiBX_farelogix_ndc_unmarshalAttr_1_0(BagCharge obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			obj.setType(ctx.attributeText(null, "Type", null));
			obj.setAmount(ctx.attributeText(null, "Amount", null));
			obj.setCurrencyCode(ctx.attributeText(null, "CurrencyCode", null));
			ctx.popObject();
			return obj;
		}

		/**
		 * Attributes are written in the order Type, Amount, CurrencyCode, each only when non-null.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(BagCharge JiBX_farelogix_ndc_obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(JiBX_farelogix_ndc_obj);
			if (JiBX_farelogix_ndc_obj.getType() != null) {
				ctx.attribute(0, "Type", JiBX_farelogix_ndc_obj.getType());
			}
			if (JiBX_farelogix_ndc_obj.getAmount() != null) {
				ctx.attribute(0, "Amount", JiBX_farelogix_ndc_obj.getAmount());
			}
			if (JiBX_farelogix_ndc_obj.getCurrencyCode() != null) {
				ctx.attribute(0, "CurrencyCode", JiBX_farelogix_ndc_obj.getCurrencyCode());
			}
			ctx.popObject();
		}
	}

	/**
	 * Same shape as AllowableBag with an extra DeterminingCarrierCode attribute. Number gets the
	 * same trim-then-parse handling.
	 */
	public static class CarryOnAllowableBag implements Serializable {

		private String determiningCarrierCode;
		private String type;
		private BigInteger number;

		public String getDeterminingCarrierCode() {
			return this.determiningCarrierCode;
		}

		public void setDeterminingCarrierCode(final String determiningCarrierCode) {
			this.determiningCarrierCode = determiningCarrierCode;
		}

		public String getType() {
			return this.type;
		}

		public void setType(final String type) {
			this.type = type;
		}

		public BigInteger getNumber() {
			return this.number;
		}

		public void setNumber(final BigInteger number) {
			this.number = number;
		}

		public static CarryOnAllowableBag JiBX_farelogix_ndc_newinstance_1_0(CarryOnAllowableBag instance,
			UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) {
				instance = new CarryOnAllowableBag();
			}
			return instance;
		}

		public static CarryOnAllowableBag JiBX_farelogix_ndc_unmarshalAttr_1_0(CarryOnAllowableBag obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			obj.setDeterminingCarrierCode(ctx.attributeText(null, "DeterminingCarrierCode", null));
			obj.setType(ctx.attributeText(null, "Type", null));
			// Same trimming and null rule as AllowableBag.Number. For example, an attribute value
			// of "1" stores BigInteger 1, and a missing attribute stores null.
			String val = ctx.attributeText(null, "Number", null);
			val = WhitespaceConversions.trim(val);
			obj.setNumber(val == null ? null : new BigInteger(val));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(CarryOnAllowableBag JiBX_farelogix_ndc_obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(JiBX_farelogix_ndc_obj);
			if (JiBX_farelogix_ndc_obj.getDeterminingCarrierCode() != null) {
				ctx.attribute(0, "DeterminingCarrierCode", JiBX_farelogix_ndc_obj.getDeterminingCarrierCode());
			}
			if (JiBX_farelogix_ndc_obj.getType() != null) {
				ctx.attribute(0, "Type", JiBX_farelogix_ndc_obj.getType());
			}
			if (JiBX_farelogix_ndc_obj.getNumber() != null) {
				ctx.attribute(0, "Number", JiBX_farelogix_ndc_obj.getNumber().toString());
			}
			ctx.popObject();
		}
	}

	/**
	 * Unlike the attribute-only classes, this one has both attribute methods and content methods.
	 * The content methods handle its nested Embargo list.
	 */
	public static class CarryOnChargeableBag implements Serializable {

		/**
		 * Starts as an empty list but is set to null by the content unmarshal method when no
		 * embargo content is found.
		 */
		private List<Embargo> embargoList = new ArrayList<Embargo>();
		private String type;
		private String amount;
		private String currencyCode;
		private String maxBagDim;
		private String maxBagWght;

		public List<Embargo> getEmbargoList() {
			return this.embargoList;
		}

		public void setEmbargoList(final List<Embargo> embargoList) {
			this.embargoList = embargoList;
		}

		public String getType() {
			return this.type;
		}

		public void setType(final String type) {
			this.type = type;
		}

		public String getAmount() {
			return this.amount;
		}

		public void setAmount(final String amount) {
			this.amount = amount;
		}

		public String getCurrencyCode() {
			return this.currencyCode;
		}

		public void setCurrencyCode(final String currencyCode) {
			this.currencyCode = currencyCode;
		}

		public String getMaxBagDim() {
			return this.maxBagDim;
		}

		public void setMaxBagDim(final String maxBagDim) {
			this.maxBagDim = maxBagDim;
		}

		public String getMaxBagWght() {
			return this.maxBagWght;
		}

		public void setMaxBagWght(final String maxBagWght) {
			this.maxBagWght = maxBagWght;
		}

		public static CarryOnChargeableBag JiBX_farelogix_ndc_newinstance_1_0(CarryOnChargeableBag instance,
			UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) {
				instance = new CarryOnChargeableBag();
			}
			return instance;
		}

		/**
		 * Reads all five attributes. Amount, dimension and weight stay as strings, and each
		 * missing attribute becomes null.
		 */
		public static CarryOnChargeableBag JiBX_farelogix_ndc_unmarshalAttr_1_0(CarryOnChargeableBag obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			obj.setType(ctx.attributeText(null, "Type", null));
			obj.setAmount(ctx.attributeText(null, "Amount", null));
			obj.setCurrencyCode(ctx.attributeText(null, "CurrencyCode", null));
			obj.setMaxBagDim(ctx.attributeText(null, "MaxBagDim", null));
			obj.setMaxBagWght(ctx.attributeText(null, "MaxBagWght", null));
			ctx.popObject();
			return obj;
		}

		/**
		 * Follows the same test-then-fill-or-null pattern as the outer lists, applied to the
		 * Embargo list.
		 */
		public static CarryOnChargeableBag JiBX_farelogix_ndc_unmarshal_1_0(CarryOnChargeableBag obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_387(ctx)) {
				obj.setEmbargoList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_387((JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getEmbargoList(), ctx)), ctx));
			} else {
				obj.setEmbargoList(null);
			}
			ctx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(CarryOnChargeableBag JiBX_farelogix_ndc_obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(JiBX_farelogix_ndc_obj);
			if (JiBX_farelogix_ndc_obj.getType() != null) {
				ctx.attribute(0, "Type", JiBX_farelogix_ndc_obj.getType());
			}
			if (JiBX_farelogix_ndc_obj.getAmount() != null) {
				ctx.attribute(0, "Amount", JiBX_farelogix_ndc_obj.getAmount());
			}
			if (JiBX_farelogix_ndc_obj.getCurrencyCode() != null) {
				ctx.attribute(0, "CurrencyCode", JiBX_farelogix_ndc_obj.getCurrencyCode());
			}
			if (JiBX_farelogix_ndc_obj.getMaxBagDim() != null) {
				ctx.attribute(0, "MaxBagDim", JiBX_farelogix_ndc_obj.getMaxBagDim());
			}
			if (JiBX_farelogix_ndc_obj.getMaxBagWght() != null) {
				ctx.attribute(0, "MaxBagWght", JiBX_farelogix_ndc_obj.getMaxBagWght());
			}
			ctx.popObject();
		}

		/**
		 * A null Embargo list writes nothing. Otherwise the whole list is passed to the adapter's
		 * marshal helper.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(CarryOnChargeableBag JiBX_farelogix_ndc_obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(JiBX_farelogix_ndc_obj);
			if (JiBX_farelogix_ndc_obj.getEmbargoList() != null) {
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_394((JiBX_farelogix_ndc_obj.getEmbargoList()), ctx);
			}
			ctx.popObject();
		}

		/**
		 * Holds a single Info attribute. It is a separate type from CheckedChargeableBag.Embargo
		 * even though both look the same, so the two lists cannot share element objects.
		 */
		public static class Embargo implements Serializable {

			private String info;

			public String getInfo() {
				return this.info;
			}

			public void setInfo(final String info) {
				this.info = info;
			}

			public static Embargo JiBX_farelogix_ndc_newinstance_1_0(Embargo instance,
				UnmarshallingContext ctx) throws JiBXException {
				if (instance == null) {
					instance = new Embargo();
				}
				return instance;
			}

			public static Embargo JiBX_farelogix_ndc_unmarshalAttr_1_0(Embargo obj,
				UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				obj.setInfo(ctx.attributeText(null, "Info", null));
				ctx.popObject();
				return obj;
			}

			public static void JiBX_farelogix_ndc_marshalAttr_1_0(Embargo JiBX_farelogix_ndc_obj,
				MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(JiBX_farelogix_ndc_obj);
				if (JiBX_farelogix_ndc_obj.getInfo() != null) {
					ctx.attribute(0, "Info", JiBX_farelogix_ndc_obj.getInfo());
				}
				ctx.popObject();
			}
		}
	}

	/**
	 * Size and weight limits read from two attributes and kept as text. It has no child content,
	 * which matches how the outer class reads and writes it as an empty element.
	 */
	public static class CarryOnFree implements Serializable {

		private String maxBagDim;
		private String maxBagWght;

		public String getMaxBagDim() {
			return this.maxBagDim;
		}

		public void setMaxBagDim(final String maxBagDim) {
			this.maxBagDim = maxBagDim;
		}

		public String getMaxBagWght() {
			return this.maxBagWght;
		}

		public void setMaxBagWght(final String maxBagWght) {
			this.maxBagWght = maxBagWght;
		}

		public static CarryOnFree JiBX_farelogix_ndc_newinstance_1_0(CarryOnFree instance,
			UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) {
				instance = new CarryOnFree();
			}
			return instance;
		}

		/**
		 * Each attribute absent from the start tag becomes null in the matching field.
		 */
		public static CarryOnFree JiBX_farelogix_ndc_unmarshalAttr_1_0(CarryOnFree obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			obj.setMaxBagDim(ctx.attributeText(null, "MaxBagDim", null));
			obj.setMaxBagWght(ctx.attributeText(null, "MaxBagWght", null));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(CarryOnFree JiBX_farelogix_ndc_obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(JiBX_farelogix_ndc_obj);
			if (JiBX_farelogix_ndc_obj.getMaxBagDim() != null) {
				ctx.attribute(0, "MaxBagDim", JiBX_farelogix_ndc_obj.getMaxBagDim());
			}
			if (JiBX_farelogix_ndc_obj.getMaxBagWght() != null) {
				ctx.attribute(0, "MaxBagWght", JiBX_farelogix_ndc_obj.getMaxBagWght());
			}
			ctx.popObject();
		}
	}

	/**
	 * Same fields and handling as CarryOnFree, but a distinct class stored in its own field of the
	 * outer type.
	 */
	public static class CheckedFree implements Serializable {

		private String maxBagDim;
		private String maxBagWght;

		public String getMaxBagDim() {
			return this.maxBagDim;
		}

		public void setMaxBagDim(final String maxBagDim) {
			this.maxBagDim = maxBagDim;
		}

		public String getMaxBagWght() {
			return this.maxBagWght;
		}

		public void setMaxBagWght(final String maxBagWght) {
			this.maxBagWght = maxBagWght;
		}

		public static CheckedFree JiBX_farelogix_ndc_newinstance_1_0(CheckedFree instance,
			UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) {
				instance = new CheckedFree();
			}
			return instance;
		}

		public static CheckedFree JiBX_farelogix_ndc_unmarshalAttr_1_0(CheckedFree obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			obj.setMaxBagDim(ctx.attributeText(null, "MaxBagDim", null));
			obj.setMaxBagWght(ctx.attributeText(null, "MaxBagWght", null));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(CheckedFree JiBX_farelogix_ndc_obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(JiBX_farelogix_ndc_obj);
			if (JiBX_farelogix_ndc_obj.getMaxBagDim() != null) {
				ctx.attribute(0, "MaxBagDim", JiBX_farelogix_ndc_obj.getMaxBagDim());
			}
			if (JiBX_farelogix_ndc_obj.getMaxBagWght() != null) {
				ctx.attribute(0, "MaxBagWght", JiBX_farelogix_ndc_obj.getMaxBagWght());
			}
			ctx.popObject();
		}
	}

	/**
	 * Mirrors CarryOnChargeableBag in fields, attribute order and Embargo handling, but is a
	 * separate class bound to the checked-bag list.
	 */
	public static class CheckedChargeableBag implements Serializable {

		private List<Embargo> embargoList = new ArrayList<Embargo>();
		private String type;
		private String amount;
		private String currencyCode;
		private String maxBagDim;
		private String maxBagWght;

		public List<Embargo> getEmbargoList() {
			return this.embargoList;
		}

		public void setEmbargoList(final List<Embargo> embargoList) {
			this.embargoList = embargoList;
		}

		public String getType() {
			return this.type;
		}

		public void setType(final String type) {
			this.type = type;
		}

		public String getAmount() {
			return this.amount;
		}

		public void setAmount(final String amount) {
			this.amount = amount;
		}

		public String getCurrencyCode() {
			return this.currencyCode;
		}

		public void setCurrencyCode(final String currencyCode) {
			this.currencyCode = currencyCode;
		}

		public String getMaxBagDim() {
			return this.maxBagDim;
		}

		public void setMaxBagDim(final String maxBagDim) {
			this.maxBagDim = maxBagDim;
		}

		public String getMaxBagWght() {
			return this.maxBagWght;
		}

		public void setMaxBagWght(final String maxBagWght) {
			this.maxBagWght = maxBagWght;
		}

		public static CheckedChargeableBag JiBX_farelogix_ndc_newinstance_1_0(CheckedChargeableBag instance,
			UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) {
				instance = new CheckedChargeableBag();
			}
			return instance;
		}

		/**
		 * Reads the same five attributes as the carry-on variant, with null for each one that is
		 * absent.
		 */
		public static CheckedChargeableBag JiBX_farelogix_ndc_unmarshalAttr_1_0(CheckedChargeableBag obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			obj.setType(ctx.attributeText(null, "Type", null));
			obj.setAmount(ctx.attributeText(null, "Amount", null));
			obj.setCurrencyCode(ctx.attributeText(null, "CurrencyCode", null));
			obj.setMaxBagDim(ctx.attributeText(null, "MaxBagDim", null));
			obj.setMaxBagWght(ctx.attributeText(null, "MaxBagWght", null));
			ctx.popObject();
			return obj;
		}

		/**
		 * Uses the same pattern as the carry-on variant: fill the Embargo list when the adapter's
		 * test passes, otherwise set it to null.
		 */
		public static CheckedChargeableBag JiBX_farelogix_ndc_unmarshal_1_0(CheckedChargeableBag obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_387(ctx)) {
				obj.setEmbargoList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_389((JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getEmbargoList(), ctx)), ctx));
			} else {
				obj.setEmbargoList(null);
			}
			ctx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(CheckedChargeableBag JiBX_farelogix_ndc_obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(JiBX_farelogix_ndc_obj);
			if (JiBX_farelogix_ndc_obj.getType() != null) {
				ctx.attribute(0, "Type", JiBX_farelogix_ndc_obj.getType());
			}
			if (JiBX_farelogix_ndc_obj.getAmount() != null) {
				ctx.attribute(0, "Amount", JiBX_farelogix_ndc_obj.getAmount());
			}
			if (JiBX_farelogix_ndc_obj.getCurrencyCode() != null) {
				ctx.attribute(0, "CurrencyCode", JiBX_farelogix_ndc_obj.getCurrencyCode());
			}
			if (JiBX_farelogix_ndc_obj.getMaxBagDim() != null) {
				ctx.attribute(0, "MaxBagDim", JiBX_farelogix_ndc_obj.getMaxBagDim());
			}
			if (JiBX_farelogix_ndc_obj.getMaxBagWght() != null) {
				ctx.attribute(0, "MaxBagWght", JiBX_farelogix_ndc_obj.getMaxBagWght());
			}
			ctx.popObject();
		}

		/**
		 * A null Embargo list writes nothing. A non-null list, even an empty one, goes to the
		 * adapter's marshal helper.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(CheckedChargeableBag JiBX_farelogix_ndc_obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(JiBX_farelogix_ndc_obj);
			if (JiBX_farelogix_ndc_obj.getEmbargoList() != null) {
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_396((JiBX_farelogix_ndc_obj.getEmbargoList()), ctx);
			}
			ctx.popObject();
		}

		/**
		 * Same single Info attribute as the carry-on Embargo, but a separate nested type.
		 */
		public static class Embargo implements Serializable {

			private String info;

			public String getInfo() {
				return this.info;
			}

			public void setInfo(final String info) {
				this.info = info;
			}

			public static Embargo JiBX_farelogix_ndc_newinstance_1_0(Embargo instance,
				UnmarshallingContext ctx) throws JiBXException {
				if (instance == null) {
					instance = new Embargo();
				}
				return instance;
			}

			public static Embargo JiBX_farelogix_ndc_unmarshalAttr_1_0(Embargo obj,
				UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				obj.setInfo(ctx.attributeText(null, "Info", null));
				ctx.popObject();
				return obj;
			}

			public static void JiBX_farelogix_ndc_marshalAttr_1_0(Embargo JiBX_farelogix_ndc_obj,
				MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(JiBX_farelogix_ndc_obj);
				if (JiBX_farelogix_ndc_obj.getInfo() != null) {
					ctx.attribute(0, "Info", JiBX_farelogix_ndc_obj.getInfo());
				}
				ctx.popObject();
			}
		}
	}

	/**
	 * Reports whether the current start tag has MaxFreeBagDim. That is the outer type's only
	 * attribute, so this is the whole test for attribute content.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
		throws JiBXException {
		return ctx.hasAttribute(null, "MaxFreeBagDim");
	}

	/**
	 * Runs the same seven checks, in the same order, that gate the branches of the content
	 * unmarshal method. A true result therefore means at least one branch there would read a
	 * child. Evaluation stops at the first check that passes.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
		throws JiBXException {
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_383(ctx) || (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_384(ctx) || (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_385(ctx) || (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_386(ctx) || (((IUnmarshallingContext)ctx).isAt(null, "CarryOnFree") || (((IUnmarshallingContext)ctx).isAt(null, "CheckedFree") || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_388(ctx))))));
	}

	/**
	 * A static field that the JiBX runtime reads to find the binding factory class for this type.
	 * The class name is written between pipe delimiters.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
