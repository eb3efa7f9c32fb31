/*
 * Maps an XML element with two optional children, Effective and Expiration, to and from a Java
 * object through the JiBX runtime. Each child carries a quarter code from 1Q to 4Q. Unmarshalling
 * creates or reuses an instance, then reads the two children in that order and converts their
 * trimmed text through the nested enums. Marshalling writes back only the non-null children, in
 * the same order. The test method lets a caller check whether either child starts at the current
 * parse position.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class QuarterPeriodRepType implements Serializable, IUnmarshallable, IMarshallable {
	private Effective effective;
	private Expiration expiration;
	/**
	 * Names the binding factory that the JiBX runtime uses to locate the marshaller and
	 * unmarshaller for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public Effective getEffective() {
		return effective;
	}

	public void setEffective(Effective effective) {
		this.effective = effective;
	}

	public Expiration getExpiration() {
		return expiration;
	}

	public void setExpiration(Expiration expiration) {
		this.expiration = expiration;
	}

	public static QuarterPeriodRepType JiBX_farelogix_ndc_newinstance_1_0(QuarterPeriodRepType a, UnmarshallingContext ctx) throws JiBXException {
		// Reuses an instance passed in by the caller so an existing object can be filled; only a
		// null argument creates a new one.
		if (a == null) a = new QuarterPeriodRepType();
		return a;
	}

	public static QuarterPeriodRepType JiBX_farelogix_ndc_unmarshal_1_0(QuarterPeriodRepType a, UnmarshallingContext ctx) throws JiBXException {
		// The instance stays on the context's object stack while its children are read, and
		// popObject must run before returning so that push and pop stay balanced.
		ctx.pushTrackedObject(a);
		// The null default makes an absent Effective element yield null instead of an error.
		// Trimming lets " 2Q " still match, while an unknown code such as 5Q throws JiBXException
		// from the enum.
		String effectiveText = WhitespaceConversions.trim(ctx.parseElementText(null, "Effective", null));
		a.setEffective(
			effectiveText == null ? null : Effective._jibx_deserialize(effectiveText));
		// Read after Effective, so the input is expected to carry the children in that order.
		String expirationText = WhitespaceConversions.trim(ctx.parseElementText(null, "Expiration", null));
		a.setExpiration(
			expirationText == null ? null : Expiration._jibx_deserialize(expirationText));
		ctx.popObject();
		return a;
	}


	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Dispatches by the class-name string, which must equal the one returned by JiBX_getName
		// and JiBX_className for the lookup to find this class's unmarshaller.
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").unmarshal(this, ctx);
	}

	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.QuarterPeriodRepType";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(QuarterPeriodRepType a, MarshallingContext ctx) throws JiBXException  {
		ctx.pushObject(a);
		MarshallingContext m1 = ctx;
		// Each child is written only when set, so an object with both fields null marshals to no
		// child elements; both use namespace index 0.
		if(a.getEffective() != null)
			m1 = m1.element(0,"Effective",Effective._jibx_serialize(a.getEffective()));
		if(a.getExpiration() != null)
			m1 = m1.element(0,"Expiration",Expiration._jibx_serialize(a.getExpiration()));
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").marshal(this, ctx);
	}
	
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Returns true when the parser sits at either child, letting an enclosing reader decide
		// whether this optional content is present before unmarshalling it.
		return ctx.isAt(null, "Effective") || ctx.isAt(null, "Expiration");
	}
	public enum Effective implements Serializable
	{
		_1_Q("1Q"),
		_2_Q("2Q"),
		_3_Q("3Q"),
		_4_Q("4Q");


		private final String value;

		Effective(String value) {
			this.value = value;
		}

		public String xmlValue() {
			return this.value;
		}

		/**
		 * Lenient lookup: an unmatched or null value returns null instead of throwing, unlike the
		 * deserialize method below.
		 */
		public static Effective convert(String value) {
			for (Effective inst : Effective.values()) {
				if (inst.xmlValue().equals(value)) {
					return inst;
				}
			}
			return null;
		}


		public static String _com_evtavan_farelogix_ndc_QuarterPeriodRepType$Effective_jibx_serialize(Effective inst) {
			if(inst == null) return null;
			return inst.xmlValue();
		}

		public static String _jibx_serialize(Effective inst) {
			return _com_evtavan_farelogix_ndc_QuarterPeriodRepType$Effective_jibx_serialize(inst);
		}

		/**
		 * Null input passes through as null, but any non-null text must equal a code exactly and
		 * with matching case; for example 3Q maps to _3_Q, while 3q throws.
		 */
		public static Effective _com_evtavan_farelogix_ndc_QuarterPeriodRepType$Effective_jibx_deserialize(String xml) throws JiBXException {
			if(xml == null) return null;
			for (Effective inst : Effective.values()) {
				if (xml.equals(inst.xmlValue())) {
					return inst;
				}
			}
			throw new JiBXException("No match found for value '" + xml + "' in enum class com.evtavan.farelogix.ndc.QuarterPeriodRepType$Effective");
		}

		public static Effective _jibx_deserialize(String xml) throws JiBXException {
			return _com_evtavan_farelogix_ndc_QuarterPeriodRepType$Effective_jibx_deserialize(xml);
		}

	}

	public enum Expiration implements Serializable
	{
		_1_Q("1Q"),
		_2_Q("2Q"),
		_3_Q("3Q"),
		_4_Q("4Q");


		private final String value;

		Expiration(String value) {
			this.value = value;
		}

		public String xmlValue() {
			return this.value;
		}

		/**
		 * Matches the same way as Effective.convert. The two enums hold identical codes but are
		 * distinct types, so their constants are not interchangeable.
		 */
		public static Expiration convert(String value) {
			for (Expiration inst : Expiration.values()) {
				if (inst.xmlValue().equals(value)) {
					return inst;
				}
			}
			return null;
		}


		public static String _com_evtavan_farelogix_ndc_QuarterPeriodRepType$Expiration_jibx_serialize(Expiration inst) {
			if(inst == null) return null;
			return inst.xmlValue();
		}

		public static String _jibx_serialize(Expiration inst) {
			return _com_evtavan_farelogix_ndc_QuarterPeriodRepType$Expiration_jibx_serialize(inst);
		}

		public static Expiration _com_evtavan_farelogix_ndc_QuarterPeriodRepType$Expiration_jibx_deserialize(String xml) throws JiBXException {
			if(xml == null) return null;
			for (Expiration inst : Expiration.values()) {
				if (xml.equals(inst.xmlValue())) {
					return inst;
				}
			}
			throw new JiBXException("No match found for value '" + xml + "' in enum class com.evtavan.farelogix.ndc.QuarterPeriodRepType$Expiration");
		}

		public static Expiration _jibx_deserialize(String xml) throws JiBXException {
			return _com_evtavan_farelogix_ndc_QuarterPeriodRepType$Expiration_jibx_deserialize(xml);
		}

	}

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.QuarterPeriodRepType";
	}
}
