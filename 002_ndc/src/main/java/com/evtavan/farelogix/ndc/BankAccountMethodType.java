package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * The CheckNumber element carries no value; only whether it was present is kept, in a boolean
 * flag.
 */
public class BankAccountMethodType implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Text content with an optional refs attribute.
	 */
	static public class Name implements Serializable {
		// start fields

		private String string;
		private String refs;

		// end fields
		// start constructor

		public Name() {
		}

		// end constructor
		// start getters/setters

		public String getString() {
			return this.string;
		}

		public void setString(String string) {
			this.string = string;
		}

		public String getRefs() {
			return this.refs;
		}

		public void setRefs(String refs) {
			this.refs = refs;
		}

		// end getters/setters

		/*
		 * Returns instance of object to unmarshal into.
		 */
		public static Name JiBX_farelogix_ndc_newinstance_1_0(
			Name inst,
			UnmarshallingContext ctx) throws JiBXException {
			if (inst == null) {
				inst = new Name();

			}
			return inst;

		}

		/*
		 * Unmarshal attributes for object.
		 */
		public static Name JiBX_farelogix_ndc_unmarshalAttr_1_0(
			Name inst,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(inst); // store object for any internal refs
			String att;
			att = ctx.attributeText(null, "refs", null);

			inst.setRefs(att);

			ctx.popObject();
			return inst;

		}

		/*
		 * Unmarshal element content for object.
		 */
		public static Name JiBX_farelogix_ndc_unmarshal_1_0(
			Name inst,
			UnmarshallingContext ctx) throws JiBXException {

			ctx.pushObject(inst);
			// The whole text content of the Name element becomes the string value.
			inst.setString(ctx.parseContentText());
			ctx.popObject();
			return inst;

		}

		/*
		 * Marshal attributes for object.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(
			Name value,
			MarshallingContext ctx) throws JiBXException {

			ctx.pushObject(value);

			if (value.getRefs() != null) {

				ctx.attribute(0, "refs", value.getRefs());
			}
			ctx.popObject();

		}

		/*
		 * Marshal element content for object.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(
			Name value,
			MarshallingContext ctx) throws JiBXException {

			ctx.pushObject(value);

			// Writes the stored string as the element text.
			ctx.content(value.getString());
			ctx.popObject();

		}

	}

	// start fields

	private Name name;
	private boolean checkNumber;
	private String refs;

	// end fields
	// start constructor

	public BankAccountMethodType() {
	}

	// end constructor
	// start getters/setters

	public Name getName() {
		return this.name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public boolean ifCheckNumberPresent() {
		return this.checkNumber;
	}

	public void flagCheckNumberPresent(boolean present) {
		this.checkNumber = present;
	}

	public String getRefs() {
		return this.refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	// end getters/setters

	/*
	 * Returns JiBX factory registration for the binding associated with this class.
	 */
	final public static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/*
	 * Returns instance of object to unmarshal into.
	 */
	public static BankAccountMethodType JiBX_farelogix_ndc_newinstance_1_0(
		BankAccountMethodType inst,
		UnmarshallingContext ctx) throws JiBXException {
		if (inst == null) {
			inst = new BankAccountMethodType();

		}
		return inst;

	}

	/*
	 * Unmarshal attributes for object.
	 */
	public static BankAccountMethodType JiBX_farelogix_ndc_unmarshalAttr_1_0(
		BankAccountMethodType inst,
		UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(inst); // store object for any internal refs
		String att;
		att = ctx.attributeText(null, "refs", null);

		inst.setRefs(att);

		ctx.popObject();
		return inst;

	}

	/*
	 * Unmarshal element content for object.
	 */
	public static BankAccountMethodType JiBX_farelogix_ndc_unmarshal_1_0(
		BankAccountMethodType inst,
		UnmarshallingContext ctx) throws JiBXException {

		ctx.pushObject(inst);
		if (ctx.isAt(null, "Name")) {
			ctx.parseToStartTag(null, "Name");
			inst
				.setName(Name
					.JiBX_farelogix_ndc_unmarshalAttr_1_0(Name
					.JiBX_farelogix_ndc_newinstance_1_0(inst.getName(), ctx), ctx));
			ctx.parsePastStartTag(null, "Name");
			inst.setName(Name.JiBX_farelogix_ndc_unmarshal_1_0(inst.getName(), ctx));
			ctx.parsePastCurrentEndTag(null, "Name");
		} else {

			inst.setName((Name) null);
		}
		boolean present;
		// Only the first check sets the flag; further CheckNumber elements are skipped without
		// changing it, so repeats collapse to a single true.
		boolean firstTry = true;
		do {
			present = ctx.isAt(null, "CheckNumber");
			if (firstTry) {
				inst.flagCheckNumberPresent(present);
			}
			if (!present) {
				break;
			}
			// Each CheckNumber is consumed whole, including any content, so a following element
			// can be checked.
			ctx.parsePastElement(null, "CheckNumber");
			firstTry = false;
		} while (true);
		ctx.popObject();
		return inst;

	}

	/*
	 * Unmarshal the object (inherited from IUnmarshallable interface).
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx
			.getUnmarshaller("com.evtavan.farelogix.ndc.BankAccountMethodType")
			.unmarshal(this, ctx);
	}

	/*
	 * Gets the name of the bound class.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.BankAccountMethodType";

	}

	/*
	 * Marshal attributes for object.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(
		BankAccountMethodType value,
		MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(value);

		if (value.getRefs() != null) {

			ctx.attribute(0, "refs", value.getRefs());
		}
		ctx.popObject();

	}

	/*
	 * Marshal element content for object.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(
		BankAccountMethodType value,
		MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(value);

		if (value.getName() != null) {
			Name name = value.getName();
			ctx.startTagAttributes(0, "Name");
			Name.JiBX_farelogix_ndc_marshalAttr_1_0(name, ctx);
			ctx.closeStartContent();
			Name.JiBX_farelogix_ndc_marshal_1_0(name, ctx);
			ctx.endTag(0, "Name");
		}
		// Written as an empty element; a false flag writes nothing, matching an input with no
		// CheckNumber.
		if (value.ifCheckNumberPresent()) {
			ctx
				.startTagNamespaces(
					0,
					"CheckNumber",
					new int[] { 3 },
					new String[] { "ns1" })
				.closeStartEmpty();
		}
		ctx.popObject();

	}

	/*
	 * Marshal the object (inherited from IMarshallable interface).
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx
			.getMarshaller("com.evtavan.farelogix.ndc.BankAccountMethodType")
			.marshal(this, ctx);

	}

	/*
	 * Check if input element has attributes expected for object.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
		throws JiBXException {

		return ctx.hasAttribute(null, "refs");

	}

	/*
	 * Check if input element corresponds to object.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
		throws JiBXException {

		// The type matches when either of its optional children comes first.
		return ctx.isAt(null, "Name") || // invoke first member test
		ctx.isAt(null, "CheckNumber");

	}

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.BankAccountMethodType";
	}
}
