/*
 * Holds a baggage determining carrier's airline ID, name, bag rule, analysis result and reason
 * code, and converts it to and from XML through JiBX. Unmarshalling takes two passes: the
 * attribute method reads the optional BDC_Reason attribute, then the element method reads the
 * AirlineIDType content through its registered unmarshaller, followed by Name, BagRule and
 * BDC_AnalysisResult in that fixed order. Marshalling follows the same order, writing the
 * attribute first and then the elements. The test methods report whether any attribute or element
 * of this type appears at the current parse position.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class BaggageDeterminingCarrierType implements Serializable {

	private AirlineIDType airlineID;

	public AirlineIDType getAirlineID() {
		return airlineID;
	}

	public void setAirlineID(AirlineIDType airlineID) {
		this.airlineID = airlineID;
	}

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String bagRule;

	public String getBagRule() {
		return bagRule;
	}

	public void setBagRule(String bagRule) {
		this.bagRule = bagRule;
	}

	private String BDCAnalysisResult;

	public String getBDCAnalysisResult() {
		return BDCAnalysisResult;
	}

	public void setBDCAnalysisResult(String BDCAnalysisResult) {
		this.BDCAnalysisResult = BDCAnalysisResult;
	}

	/**
	 * Each constant carries the exact text used in the BDC_Reason attribute, and all lookups
	 * compare that text case-sensitively.
	 */
	public enum BDCReason implements Serializable {
		REGULATORY("Regulatory"), DEFERRAL("Deferral"),BILATERAL("Bilateral");

		private final String value;

		BDCReason(String value) {
			this.value = value;
		}

		public String xmlValue() {
			return value;
		}

		/**
		 * Scans every constant and returns null for unknown or null text, whereas the JiBX
		 * deserializer below throws on unknown text.
		 */
		public static BDCReason convert(String value) {
			BDCReason[] values = values();
			for( BDCReason val : values ) {
				if( val.xmlValue().equals(value)){
					return val;
				}
			}
			return null;
		}

		public static String _com_evtavan_farelogix_ndc_BaggageDeterminingCarrierType$BDCReason_jibx_serialize(BDCReason instance) {
			return instance == null ? null : instance.xmlValue();
		}

		public static String _jibx_serialize(BDCReason instance) {
			return _com_evtavan_farelogix_ndc_BaggageDeterminingCarrierType$BDCReason_jibx_serialize(instance);
		}

		public static BDCReason
			_com_evtavan_farelogix_ndc_BaggageDeterminingCarrierType$BDCReason_jibx_deserialize(String text)
			throws JiBXException
		{
			if (text == null) {
				return null;
			} else {
				BDCReason[] values = values();
				// Scans from the last constant down; the order has no effect because the texts are
				// distinct. For example, "Deferral" yields DEFERRAL and "deferral" reaches the
				// exception.
				for (int i = values.length; --i >= 0;) {
					BDCReason val = values[i];
					if (text.equals(val.xmlValue())) {
						return val;
					}
				}
				throw new JiBXException("No match found for value '" + text
					+ "' in enum class " + "com.evtavan.farelogix.ndc.BaggageDeterminingCarrierType$BDCReason");
			}
		}

		public static BDCReason _jibx_deserialize(String text) throws JiBXException
		{
			return _com_evtavan_farelogix_ndc_BaggageDeterminingCarrierType$BDCReason_jibx_deserialize(text);
		}
	}

	/**
	 * A null value means the BDC_Reason attribute is absent; marshalling then omits it.
	 */
	private BaggageDeterminingCarrierType.BDCReason BDCReason1;

	public BaggageDeterminingCarrierType.BDCReason getBDCReason1() {
		return BDCReason1;
	}

	public void setBDCReason1(BaggageDeterminingCarrierType.BDCReason BDCReason1) {
		this.BDCReason1 = BDCReason1;
	}

	public BaggageDeterminingCarrierType() {

	}

	// com.evtavan.farelogix.ndc.BaggageDeterminingCarrierType
	public static BaggageDeterminingCarrierType JiBX_farelogix_ndc_newinstance_1_0(BaggageDeterminingCarrierType a, UnmarshallingContext ctx)
		throws JiBXException {
		if( a == null ) {
			a = new BaggageDeterminingCarrierType();
		}
		return a;
	}

	// com.evtavan.farelogix.ndc.BaggageDeterminingCarrierType
	public static BaggageDeterminingCarrierType JiBX_farelogix_ndc_unmarshalAttr_1_0(BaggageDeterminingCarrierType a, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(a);
		// Trimming makes " Bilateral " map to BILATERAL. A missing attribute gives null, and the
		// reason is then set to null instead of being deserialized.
		String tx0 = WhitespaceConversions.trim( ctx.attributeText( null, "BDC_Reason", null ) );
		a.setBDCReason1( tx0 == null ? null :BaggageDeterminingCarrierType.BDCReason._jibx_deserialize( tx0 ) );
		ctx.popObject();
		return a;
	}

	// com.evtavan.farelogix.ndc.BaggageDeterminingCarrierType
	public static BaggageDeterminingCarrierType JiBX_farelogix_ndc_unmarshal_1_0(BaggageDeterminingCarrierType a, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(a);
		IUnmarshallingContext dctx0 = ctx;
		// The current AirlineID is handed to the AirlineIDType unmarshaller, and whatever it
		// returns is stored back.
		AirlineIDType tnm0 = a.getAirlineID();
		a.setAirlineID(((AirlineIDType)dctx0.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").unmarshal(tnm0, dctx0)));
		// These reads must follow the schema's element order. The last argument is the value used
		// when an element is absent, so a missing element leaves the field null.
		a.setName(ctx.parseElementText(null, "Name", null));
		a.setBagRule(ctx.parseElementText(null, "BagRule", null));
		a.setBDCAnalysisResult(ctx.parseElementText(null, "BDC_AnalysisResult", null));
		ctx.popObject();
		return a;
	}

	// com.evtavan.farelogix.ndc.BaggageDeterminingCarrierType
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(BaggageDeterminingCarrierType a, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(a);
		// The attribute is written only for a non-null reason.
		if( a.getBDCReason1() != null ) {
			ctx.attribute( 0, "BDC_Reason", BaggageDeterminingCarrierType.BDCReason._jibx_serialize( a.getBDCReason1() ) );
		}
		ctx.popObject();
	}

	// com.evtavan.farelogix.ndc.BaggageDeterminingCarrierType
	public static void JiBX_farelogix_ndc_marshal_1_0(BaggageDeterminingCarrierType a, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(a);
		MarshallingContext ictx = ctx;
		// AirlineID goes to its registered marshaller without a null check, unlike the string
		// fields below.
		AirlineIDType fval0 = a.getAirlineID();
		((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AirlineIDType").marshal(fval0, ctx);
		if( a.getName() != null ) {
			// The element call returns the context, so later elements are written through the
			// returned value.
			ictx = ictx.element( 0, "Name", a.getName() );
		}
		if( a.getBagRule() != null ) {
			ictx = ictx.element( 0, "BagRule", a.getBagRule() );
		}
		if( a.getBDCAnalysisResult() != null ) {
			ictx.element( 0, "BDC_AnalysisResult", a.getBDCAnalysisResult() );
		}
		ctx.popObject();
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		boolean test = false;
		// True only when the BDC_Reason attribute exists on the current element.
		test = test || ctx.hasAttribute(null, "BDC_Reason");
		return test;
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		boolean test = false;
		IUnmarshallingContext factualCtx = (IUnmarshallingContext) ctx;
		// True when AirlineIDType content or any of the three named elements begins at the current
		// position.
		test = test || (factualCtx)
			.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").isPresent(ctx);
		test = test || ctx.isAt(null, "Name");
		test = test || ctx.isAt(null, "BagRule");
		test = test || ctx.isAt(null, "BDC_AnalysisResult");
		return test;
	}

	/**
	 * Lists the binding factory class that these static methods belong to.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
