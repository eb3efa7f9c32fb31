/*
 * Holds direct-bill payment details and converts them to and from unqualified XML through the JiBX
 * runtime: an ID, company and contact names, an optional address and a refs attribute. Attributes
 * and child elements are handled by separate methods. The Attr pair covers refs, while the main
 * pair reads and writes the text elements in order and wraps the nested Address in its own
 * element. Address models a choice of three address forms, tracked by a selector that must be
 * cleared before switching forms. The public marshal and unmarshal methods find the binding's
 * handler by class name and delegate to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class DirectBillMethodType implements Serializable, IUnmarshallable, IMarshallable {
	private String directBillID;

	public String getDirectBillID() {
		return directBillID;
	}

	public void setDirectBillID(String v) {
		directBillID = v;
	}

	private String companyName;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String v) {
		companyName = v;
	}

	private String contactName;

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String v) {
		contactName = v;
	}

	/**
	 * Holds one of three address forms, with the selected form recorded in addressSelect so that
	 * marshalling writes only that one.
	 */
	public static class Address implements Serializable {
		// Which address alternative is set; -1 while none is chosen.
		private int addressSelect = -1;
		private static final int SIMPLE_ADDRESS_CHOICE = 0;
		private static final int STRUCTURED_ADDRESS_CHOICE = 1;
		private static final int PAYMENT_ADDRESS_CHOICE = 2;

		/**
		 * The first call fixes the choice, and repeating the same choice is allowed, but a
		 * different one throws. For example, setSimpleAddress followed by setStructuredAddress
		 * throws IllegalStateException unless clearAddressSelect is called in between.
		 */
		private void setAddressSelect(int selection) {
			if (addressSelect == -1) {
				addressSelect = selection;
			} else if (addressSelect != selection) {
				throw new IllegalStateException("Need to call clearAddressSelect() before changing existing choice");
			}
		}

		/**
		 * Resets only the selector; the previously set address field keeps its value but is not
		 * marshalled unless selected again.
		 */
		public void clearAddressSelect() {
			addressSelect = -1;
		}

		public boolean ifSimpleAddress() {
			return addressSelect == SIMPLE_ADDRESS_CHOICE;
		}

		private SimpleAddrType simpleAddress;

		public SimpleAddrType getSimpleAddress() {
			return simpleAddress;
		}

		/**
		 * The choice is recorded even when v is null, so a null simple address still blocks the
		 * other two setters until the selector is cleared.
		 */
		public void setSimpleAddress(SimpleAddrType v) {
			setAddressSelect(SIMPLE_ADDRESS_CHOICE);
			simpleAddress = v;
		}

		public boolean ifStructuredAddress() {
			return addressSelect == STRUCTURED_ADDRESS_CHOICE;
		}

		private StructuredAddress structuredAddress;

		public StructuredAddress getStructuredAddress() {
			return structuredAddress;
		}

		public void setStructuredAddress(StructuredAddress v) {
			setAddressSelect(STRUCTURED_ADDRESS_CHOICE);
			structuredAddress = v;
		}

		public boolean ifPaymentAddress() {
			return addressSelect == PAYMENT_ADDRESS_CHOICE;
		}

		private PaymentAddrType paymentAddress;

		public PaymentAddrType getPaymentAddress() {
			return paymentAddress;
		}

		public void setPaymentAddress(PaymentAddrType v) {
			setAddressSelect(PAYMENT_ADDRESS_CHOICE);
			paymentAddress = v;
		}

		public Address() {
		}

		/**
		 * Reuses the given Address when non-null, so its existing selector carries into
		 * unmarshalling.
		 */
		public static DirectBillMethodType.Address JiBX_farelogix_ndc_newinstance_1_0(DirectBillMethodType.Address instance, UnmarshallingContext ctx) throws JiBXException {
			if (null == instance) {
				instance = new DirectBillMethodType.Address();
			}

			return instance;
		}

		public static DirectBillMethodType.Address JiBX_farelogix_ndc_unmarshal_1_0(DirectBillMethodType.Address obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			// Tries the three forms in order and takes the first whose unmarshaller reports its
			// element present; if none is present nothing is set and the selector stays as it was.
			// Reusing an Address whose selector already names another form makes the setter throw.
			if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").isPresent(ctx)) {
				obj.setSimpleAddress(!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").isPresent(ctx)?null:((SimpleAddrType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").unmarshal(obj.getSimpleAddress(), ctx)));
			} else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").isPresent(ctx)) {
				obj.setStructuredAddress(!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").isPresent(ctx)?null:((StructuredAddress)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").unmarshal(obj.getStructuredAddress(), ctx)));
			} else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").isPresent(ctx)) {
				obj.setPaymentAddress(!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").isPresent(ctx)?null:((PaymentAddrType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").unmarshal(obj.getPaymentAddress(), ctx)));
			}

			ctx.popObject();
			return obj;
		}

		/**
		 * Only the alternative named by addressSelect is written, when non-null.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(DirectBillMethodType.Address obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// The three checks are independent, but the selector holds one value, so at most one
			// form is written; a selected form with a null value writes nothing inside Address.
			if (obj.ifSimpleAddress() && obj.getSimpleAddress() != null) {
				SimpleAddrType simpleAddress = obj.getSimpleAddress();
				ctx.getMarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").marshal(simpleAddress, ctx);
			}

			if (obj.ifStructuredAddress() && obj.getStructuredAddress() != null) {
				StructuredAddress structuredAddress = obj.getStructuredAddress();
				ctx.getMarshaller("com.evtavan.farelogix.ndc.StructuredAddress").marshal(structuredAddress, ctx);
			}

			if (obj.ifPaymentAddress() && obj.getPaymentAddress() != null) {
				PaymentAddrType paymentAddress = obj.getPaymentAddress();
				ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").marshal(paymentAddress, ctx);
			}

			ctx.popObject();
		}
	}

	private DirectBillMethodType.Address address;

	public DirectBillMethodType.Address getAddress() {
		return address;
	}

	public void setAddress(DirectBillMethodType.Address v) {
		address = v;
	}

	private String refs;

	public String getRefs() {
		return refs;
	}

	public void setRefs(String v) {
		refs = v;
	}

	public DirectBillMethodType() {
	}

	public static DirectBillMethodType JiBX_farelogix_ndc_newinstance_1_0(DirectBillMethodType instance, UnmarshallingContext ctx) throws JiBXException {
		if (null == instance) {
			instance = new DirectBillMethodType();
		}

		return instance;
	}

	/**
	 * Reads only the refs attribute, in no namespace, leaving it null when absent; element content
	 * is handled separately by the main unmarshal method.
	 */
	public static DirectBillMethodType JiBX_farelogix_ndc_unmarshalAttr_1_0(DirectBillMethodType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setRefs(ctx.attributeText((String)null, "refs", (String)null));
		ctx.popObject();
		return obj;
	}

	public static DirectBillMethodType JiBX_farelogix_ndc_unmarshal_1_0(DirectBillMethodType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Text elements are read in the order DirectBillID, CompanyName, ContactName; each missing
		// element yields null.
		obj.setDirectBillID(ctx.parseElementText((String)null, "DirectBillID", (String)null));
		obj.setCompanyName(ctx.parseElementText((String)null, "CompanyName", (String)null));
		obj.setContactName(ctx.parseElementText((String)null, "ContactName", (String)null));
		// The Address wrapper's start and end tags are consumed here, while the nested method
		// parses only the chosen form inside them; when the wrapper is absent, any earlier address
		// is discarded.
		if (ctx.isAt((String)null, "Address")) {
			ctx.parsePastStartTag((String)null, "Address");
			obj.setAddress(DirectBillMethodType.Address.JiBX_farelogix_ndc_unmarshal_1_0(DirectBillMethodType.Address.JiBX_farelogix_ndc_newinstance_1_0(obj.getAddress(), ctx), ctx));
			ctx.parsePastCurrentEndTag((String)null, "Address");
		} else {
			obj.setAddress((DirectBillMethodType.Address)null);
		}

		ctx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext params) throws JiBXException {
		IUnmarshaller work = params.getUnmarshaller("com.evtavan.farelogix.ndc.DirectBillMethodType");
		work.unmarshal(this, params);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.DirectBillMethodType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(DirectBillMethodType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// refs is written only when set, mirroring the null the attribute reader stores when it is
		// missing.
		if (obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}

		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(DirectBillMethodType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		MarshallingContext writer = ctx;
		// Null fields produce no element; the chained writer works because element returns the
		// context it wrote to.
		if (obj.getDirectBillID() != null) {
			writer = writer.element(0, "DirectBillID", obj.getDirectBillID());
		}

		if (obj.getCompanyName() != null) {
			writer = writer.element(0, "CompanyName", obj.getCompanyName());
		}

		if (obj.getContactName() != null) {
			writer.element(0, "ContactName", obj.getContactName());
		}

		// The start and end tags are written here, so Address's marshal method emits only the
		// selected form between them, matching how unmarshal splits the work.
		if (obj.getAddress() != null) {
			DirectBillMethodType.Address addressValue = obj.getAddress();
			ctx.startTag(0, "Address");
			DirectBillMethodType.Address.JiBX_farelogix_ndc_marshal_1_0(addressValue, ctx);
			ctx.endTag(0, "Address");
		}

		ctx.popObject();
	}

	public void marshal(IMarshallingContext params) throws JiBXException {
		IMarshaller work = params.getMarshaller("com.evtavan.farelogix.ndc.DirectBillMethodType");
		work.marshal(this, params);
	}

	/**
	 * Lets a caller check for the refs attribute before invoking the attribute reader.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ctx.hasAttribute((String)null, "refs");
	}

	/**
	 * True when positioned at any of the four child elements, so a caller can tell whether this
	 * type's content is present.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt((String)null, "DirectBillID") || ctx.isAt((String)null, "CompanyName") || ctx.isAt((String)null, "ContactName") || ctx.isAt((String)null, "Address");
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.DirectBillMethodType";
	}
}
