/*
 * Maps a bag dimension allowance to and from XML through the JiBX runtime, with a nested
 * Dimensions type for one measured category. The body holds a choice: either a MaxLinear and
 * MinLinear pair, or a DimensionList collection handled by the munge adapter, and choiceSelect
 * records which branch the setters filled. Unmarshalling reads the refs attribute in one pass and
 * the children in a second, in the order ApplicableParty, DimensionUOM, the choice, ApplicableBag,
 * Descriptions. Marshalling writes them in the same order and emits only the chosen branch.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class BagAllowanceDimensionType implements Serializable, IUnmarshallable, IMarshallable
{

	private String applicableParty;
	private SizeUnitSimpleType dimensionUOM;
	/**
	 * -1 means no branch chosen, 0 the linear pair and 1 the dimension list; the first setter of
	 * either branch fixes it until clearChoiceSelect resets it.
	 */
	private int choiceSelect = -1;
	private static final int MAX_LINEAR_CHOICE = 0;
	private static final int DIMENSION_LIST_CHOICE = 1;
	
	private String maxLinearString;
	private String maxLinearRefs;
	private String minLinearString;
	private String minLinearRefs;
	/**
	 * Starts as an empty list, but that alone does not select the list branch; only
	 * setDimensionList does.
	 */
	private List<Dimensions> dimensionList = new ArrayList<Dimensions>();
	private String applicableBag;
	private Descriptions descriptions;
	private String refs;

	public String getApplicableParty() {
		return applicableParty;
	}

	public void setApplicableParty(String applicableParty) {
		this.applicableParty = applicableParty;
	}

	public SizeUnitSimpleType getDimensionUOM() {
		return dimensionUOM;
	}

	public void setDimensionUOM(SizeUnitSimpleType dimensionUOM) {
		this.dimensionUOM = dimensionUOM;
	}
	
	/**
	 * Setting the same branch again is allowed; switching branch throws. Example:
	 * setMaxLinearString then setDimensionList throws IllegalStateException, while calling
	 * clearChoiceSelect in between lets the second call through.
	 */
	private void setChoiceSelect(int choiceSelect){
		if (this.choiceSelect == -1)
			this.choiceSelect = choiceSelect;
		else if (this.choiceSelect != choiceSelect)
			throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
	}

	public void clearChoiceSelect() {
		choiceSelect = -1;
	}
	
	public boolean ifMaxLinear(){
		return choiceSelect == MAX_LINEAR_CHOICE;
	}

	public String getMaxLinearString() {
		return maxLinearString;
	}

	public void setMaxLinearString(String maxLinearString) {
		setChoiceSelect(MAX_LINEAR_CHOICE);
		this.maxLinearString = maxLinearString;
	}

	public String getMaxLinearRefs() {
		return maxLinearRefs;
	}

	public void setMaxLinearRefs(String maxLinearRefs) {
		setChoiceSelect(MAX_LINEAR_CHOICE);
		this.maxLinearRefs = maxLinearRefs;
	}

	public String getMinLinearString() {
		return minLinearString;
	}

	/**
	 * The MinLinear setters record the linear choice too, since MinLinear is read and written
	 * together with MaxLinear in the same branch.
	 */
	public void setMinLinearString(String minLinearString) {
		setChoiceSelect(MAX_LINEAR_CHOICE);
		this.minLinearString = minLinearString;
	}

	public String getMinLinearRefs() {
		return minLinearRefs;
	}

	public void setMinLinearRefs(String minLinearRefs) {
		setChoiceSelect(MAX_LINEAR_CHOICE);
		this.minLinearRefs = minLinearRefs;
	}

	public boolean ifDimensionList(){
		return choiceSelect == DIMENSION_LIST_CHOICE;
	}

	public List<Dimensions> getDimensionList() {
		return dimensionList;
	}

	public void setDimensionList(List<Dimensions> dimensionList) {
		setChoiceSelect(DIMENSION_LIST_CHOICE);
		this.dimensionList = dimensionList;
	}
	
	public String getApplicableBag() {
		return applicableBag;
	}

	public void setApplicableBag(String applicableBag) {
		this.applicableBag = applicableBag;
	}

	public Descriptions getDescriptions() {
		return descriptions;
	}

	public void setDescriptions(Descriptions descriptions) {
		this.descriptions = descriptions;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * A reused instance keeps its earlier choiceSelect, so unmarshalling the other branch into it
	 * throws unless clearChoiceSelect was called first.
	 */
	public static BagAllowanceDimensionType JiBX_farelogix_ndc_newinstance_1_0
	(BagAllowanceDimensionType in, UnmarshallingContext ictx) throws JiBXException {
		
		BagAllowanceDimensionType result;
		
		if (in != null) { result = in; } else { result = new BagAllowanceDimensionType(); }
		
		return result;
	}

	public static BagAllowanceDimensionType JiBX_farelogix_ndc_unmarshalAttr_1_0
	(BagAllowanceDimensionType obj, UnmarshallingContext ictx) throws JiBXException {
		
		ictx.pushTrackedObject(obj);
		
		obj.setRefs(ictx.attributeText(null, "refs", null));
		
		ictx.popObject();
		return obj;
	}

	public static BagAllowanceDimensionType JiBX_farelogix_ndc_unmarshal_1_0
	(BagAllowanceDimensionType obj, UnmarshallingContext ictx) throws JiBXException {
		
		ictx.pushObject(obj);
		
		// ApplicableParty is optional here with a null default, unlike DimensionUOM, which has no
		// default and must be present.
		obj.setApplicableParty(ictx.parseElementText(null, "ApplicableParty", null));
		// The text is trimmed before conversion to the enumeration; a null result stays null
		// instead of being passed on.
		String uom = WhitespaceConversions.trim(ictx.parseElementText(null, "DimensionUOM"));
		obj.setDimensionUOM(uom == null ? null : SizeUnitSimpleType._jibx_deserialize(uom));
		
		// trying to unmarshal optional choice of MaxLinear/MinLinear or DimensionList
		if ((ictx.isAt(null, "MaxLinear")
			|| ictx.isAt(null, "MinLinear")) != false) {
			
			// Either tag opens the linear branch, but the parser then expects MaxLinear first and
			// MinLinear right after it, reading each refs attribute before its start tag is
			// consumed.
			ictx.parseToStartTag(null, "MaxLinear");
			obj.setMaxLinearRefs(ictx.attributeText(null, "refs", null));
			ictx.parsePastStartTag(null, "MaxLinear");
			obj.setMaxLinearString(ictx.parseContentText());
			ictx.parsePastCurrentEndTag(null, "MaxLinear");
			ictx.parseToStartTag(null, "MinLinear");
			obj.setMinLinearRefs(ictx.attributeText(null, "refs", null));
			ictx.parsePastStartTag(null, "MinLinear");
			obj.setMinLinearString(ictx.parseContentText());
			ictx.parsePastCurrentEndTag(null, "MinLinear");
			
		} else if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_174(ictx)) {
			
			// trying to unmarshal collection field DimensionList
			obj.setDimensionList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_174(ictx) ? null
				: JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_174(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDimensionList(), ictx), ictx));
			
		}
		// Reached after either branch or neither; when no linear tag or list start is present,
		// choiceSelect stays -1 and no choice field changes.
		obj.setApplicableBag(ictx.parseElementText(null, "ApplicableBag", null));
		
		// trying to unmarshal optional element Descriptions
		if (ictx.isAt(null, "Descriptions")) {
			ictx.parsePastStartTag(null, "Descriptions");
			obj.setDescriptions(Descriptions.JiBX_farelogix_ndc_unmarshal_1_0(
				Descriptions.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptions(), ictx), ictx));
			ictx.parsePastCurrentEndTag(null, "Descriptions");
		} else {
			// Clearing to null when the element is absent keeps a reused instance from carrying an
			// older Descriptions.
			obj.setDescriptions((Descriptions)null);
		}
		
		ictx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller(
			"com.evtavan.farelogix.ndc.BagAllowanceDimensionType").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.BagAllowanceDimensionType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0
	(BagAllowanceDimensionType obj, MarshallingContext ictx) throws JiBXException {
		
		ictx.pushObject(obj);
		
		// refs is written only when non-null.
		if (obj.getRefs() != null) { ictx.attribute(0, "refs", obj.getRefs()); }

		ictx.popObject();
	}
	
	public static void JiBX_farelogix_ndc_marshal_1_0
	(BagAllowanceDimensionType obj, MarshallingContext ictx) throws JiBXException {
		
		ictx.pushObject(obj);
		
		// ApplicableParty and ApplicableBag are written only when non-null, while DimensionUOM is
		// always written.
		if (obj.getApplicableParty() != null) { ictx = ictx.element(0, "ApplicableParty", obj.getApplicableParty()); }
		ictx = ictx.element(0, "DimensionUOM", SizeUnitSimpleType._jibx_serialize(obj.getDimensionUOM()));
		// Only the linear branch writes MaxLinear and MinLinear; each gets namespace index 3 with
		// prefix ns1, its refs attribute when set, then its text content.
		if (obj.ifMaxLinear()) {
			ictx = ictx.startTagNamespaces(0, "MaxLinear", new int[] { 3 },
				new String[]{ "ns1" });
			if (obj.getMaxLinearRefs() != null) { ictx = ictx.attribute(0, "refs", obj.getMaxLinearRefs()); }
			ictx.closeStartContent().content(obj.getMaxLinearString()).endTag(0, "MaxLinear");
			ictx = ictx.startTagNamespaces(0, "MinLinear", new int[] { 3 },
				new String[]{ "ns1" });
			if (obj.getMinLinearRefs() != null) { ictx = ictx.attribute(0, "refs", obj.getMinLinearRefs()); }
			ictx.closeStartContent().content(obj.getMinLinearString()).endTag(0, "MinLinear");
		}
		
		// marshalling collection field DimensionList
		List<Dimensions> dimensionList = obj.getDimensionList();
		// Marshalled only when chosen and non-null, so an untouched empty list is not handed to
		// the adapter alongside the linear branch.
		if (obj.ifDimensionList() && dimensionList != null)
		{
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_174(dimensionList, ictx);
		}
		if (obj.getApplicableBag() != null) { ictx = ictx.element(0, "ApplicableBag", obj.getApplicableBag()); }
		if (obj.getDescriptions() != null) {
			Descriptions descriptions = obj.getDescriptions();
			ictx.startTag(0, "Descriptions");
			Descriptions.JiBX_farelogix_ndc_marshal_1_0(descriptions, ictx); ictx.endTag(0, "Descriptions");
		}
		
		ictx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller(
			"com.evtavan.farelogix.ndc.BagAllowanceDimensionType").marshal(this, ctx);
	}

	/**
	 * True only when refs is on the current start tag.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0
	(UnmarshallingContext ictx) throws JiBXException {
		int found = 0;
		
		if (ictx.hasAttribute(null, "refs")) {
			found = 1;
		}
		
		return found != 0;
	}
	
	/**
	 * Checks each child in document order, including either linear tag and any start the munge
	 * adapter accepts as a list, so a caller can tell whether content of this type begins here.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0
	(UnmarshallingContext ictx) throws JiBXException {
		int found = 0;
		
		if (ictx.isAt(null, "ApplicableParty")) {
			found = 1;
		} else if (ictx.isAt(null, "DimensionUOM")) {
			found = 1;
		} else if ((ictx.isAt(null, "MaxLinear")
			|| ictx.isAt(null, "MinLinear")) == true) {
			found = 1;
		} else if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_174(ictx)) {
			found = 1;
		} else if (ictx.isAt(null, "ApplicableBag")) {
			found = 1;
		} else if (ictx.isAt(null, "Descriptions")) {
			found = 1;
		}
		
		return found != 0;
	}
	
	/**
	 * One dimension entry: a category, a required decimal maximum, and a MinValue marker kept as a
	 * presence flag rather than a value.
	 */
	public static class Dimensions implements Serializable
	{
		private String category;
		private BigDecimal maxValue;
		/**
		 * Records only whether a MinValue element appeared; any content of that element is
		 * skipped, not stored.
		 */
		private boolean minValue;
		private String refs;

		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public BigDecimal getMaxValue() {
			return maxValue;
		}

		public void setMaxValue(BigDecimal maxValue) {
			this.maxValue = maxValue;
		}

		public boolean ifMinValuePresent() {
			return minValue;
		}

		public void flagMinValuePresent(boolean minValue) {
			this.minValue = minValue;
		}

		public String getRefs() {
			return refs;
		}

		public void setRefs(String refs) {
			this.refs = refs;
		}
		public static Dimensions JiBX_farelogix_ndc_newinstance_1_0
		(Dimensions in, UnmarshallingContext ictx) throws JiBXException {
			
			Dimensions result;
			
			if (in != null) { result = in; } else { result = new Dimensions(); }
			
			return result;
		}
		public static Dimensions JiBX_farelogix_ndc_unmarshalAttr_1_0
		(Dimensions obj, UnmarshallingContext ictx) throws JiBXException {
			
			ictx.pushTrackedObject(obj);
			
			obj.setRefs(ictx.attributeText(null, "refs", null));
			
			ictx.popObject();
			return obj;
		}
		/**
		 * Category and MaxValue use the no-default form, so both must be present.
		 */
		public static Dimensions JiBX_farelogix_ndc_unmarshal_1_0
		(Dimensions obj, UnmarshallingContext ictx) throws JiBXException {
			
			ictx.pushObject(obj);
			
			obj.setCategory(ictx.parseElementText(null, "Category"));
			// Trimmed text is parsed as a BigDecimal; for example " 23.5 " becomes 23.5, and
			// non-numeric text throws NumberFormatException.
			String maxValue = WhitespaceConversions.trim(ictx.parseElementText(null, "MaxValue"));
			obj.setMaxValue(maxValue == null ? null : new BigDecimal(maxValue));
			
			// trying to unmarshal optional element MinValue
			boolean first = true;
			// Skips every consecutive MinValue element and sets the flag once, on the first. With
			// two MinValue elements both are consumed and the flag is true; with none, the check
			// after the loop sets it false.
			while(((IUnmarshallingContext)ictx).isAt(null, "MinValue"))
			{
				ictx.parsePastElement(null, "MinValue");
				if (first)
				{
					obj.flagMinValuePresent(true);
					first = false;
				}
			}
			// Needed so a reused Dimensions whose flag was set is reset when the element is
			// absent.
			if (first)
			{
				obj.flagMinValuePresent(false);
			}
			
			ictx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0
		(Dimensions obj, MarshallingContext ictx) throws JiBXException {
			
			ictx.pushObject(obj);
			
			if (obj.getRefs() != null) { ictx.attribute(0, "refs", obj.getRefs()); }

			ictx.popObject();
		}
		
		public static void JiBX_farelogix_ndc_marshal_1_0
		(Dimensions obj, MarshallingContext ictx) throws JiBXException {
			
			ictx.pushObject(obj);
			
			ictx = ictx.element(0, "Category", obj.getCategory());
			// The maximum is turned into text by Java5DecimalConvert before being written.
			ictx = ictx.element(0, "MaxValue",
				Java5DecimalConvert.serializeDecimal(obj.getMaxValue()));
			// A true flag writes an empty MinValue element in namespace index 3 with prefix ns1;
			// false writes nothing.
			if (obj.ifMinValuePresent() == true) {
				ictx.startTagNamespaces(0, "MinValue", new int[] { 3 },
					new String[]{ "ns1" }).closeStartEmpty();
			}
			
			ictx.popObject();
		}
		

	}

	/**
	 * Pipe-delimited list of the binding factory class names this class is bound under.
	 */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.BagAllowanceDimensionType";
	}
}
