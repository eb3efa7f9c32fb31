package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Device description with optional children read and written in a fixed order: Type, PhoneNumber,
 * IP_Address, MAC_Address, Name. Absent elements become null, and null fields are not written.
 */
public class DeviceType implements Serializable {

	private Type type;
	public Type getType() { return type; }
	public void setType(Type type) { this.type = type; }
	
	private PhoneNumber phoneNumber;
	public PhoneNumber getPhoneNumber() { return phoneNumber; }
	public void setPhoneNumber(PhoneNumber phoneNumber) { this.phoneNumber = phoneNumber; }
	
	private String IPAddress;
	public String getIPAddress() { return IPAddress; }
	public void setIPAddress(String IPAddress) { this.IPAddress = IPAddress; }
	
	private String MACAddress;
	public String getMACAddress() { return MACAddress; }
	public void setMACAddress(String MACAddress) { this.MACAddress = MACAddress; }
	
	private String name;
	/** 
	 * Device name or description
	 */
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * JiBX element tag unmarshalling method for class.
	 * This adds the element tag unmarshalling for elements belonging to the
	 * JiBX-bound class and its superclasses.
	 * @param ctx The unmarshalling context object.
	 * @return object being updated
	 * @throws JiBXException on error in unmarshalling
	 */ 
	public static DeviceType JiBX_farelogix_ndc_unmarshal_1_0(DeviceType newobj,
		UnmarshallingContext ctx) throws JiBXException {
		// Pushed as a tracked object because this class has no separate attribute pass, so element
		// parsing starts here.
		ctx.pushTrackedObject(newobj);
		if (((IUnmarshallingContext)ctx).isAt(null, "Type")) {
			ctx.parseToStartTag(null, "Type");
			newobj.setType(Type.JiBX_farelogix_ndc_unmarshalAttr_2_0((Type.JiBX_farelogix_ndc_newinstance_2_0(newobj.getType(), ctx)), ctx));
			ctx.parsePastStartTag(null, "Type");
			newobj.setType(Type.JiBX_farelogix_ndc_unmarshal_2_0(newobj.getType(), ctx));
			ctx.parsePastCurrentEndTag(null, "Type");
		} else {
			// Clears any Type left in a reused instance, so that absent input never keeps an
			// earlier value.
			newobj.setType((Type)null);
		}
		// PhoneNumber goes through the registered unmarshaller by class name rather than a direct
		// static call, so its root element name is set by its own mapping and not here.
		if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PhoneNumber").isPresent(ctx)) {
			newobj.setPhoneNumber((PhoneNumber)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PhoneNumber").unmarshal(newobj.getPhoneNumber(), ctx));
		} else {
			newobj.setPhoneNumber((PhoneNumber)null);
		}
		// The element names use underscores, unlike the Java field names; a rename on either side
		// breaks matching for both reading and writing.
		newobj.setIPAddress(ctx.parseElementText(null, "IP_Address", null));
		newobj.setMACAddress(ctx.parseElementText(null, "MAC_Address", null));
		newobj.setName(ctx.parseElementText(null, "Name", null));
		ctx.popObject();
		return newobj;
	}
	/**
	 * JiBX element tag marshalling method for class.
	 * This adds the element tag marshalling for elements belonging to the
	 * JiBX-bound class and its superclasses.
	 * @param ctx The marshalling context object.
	 * @throws JiBXException on error in marshalling
	 */ 
	public static void JiBX_farelogix_ndc_marshal_1_0(DeviceType obj,
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		if (obj.getType() != null) {
			Type type = obj.getType();
			ctx.startTagAttributes(0, "Type");
			Type.JiBX_farelogix_ndc_marshalAttr_2_0(type, ctx);
			ctx.closeStartContent();
			Type.JiBX_farelogix_ndc_marshal_2_0(type, ctx);
			ctx.endTag(0, "Type");
		} 
		if (obj.getPhoneNumber() != null) {
			PhoneNumber phoneNumber = obj.getPhoneNumber();
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PhoneNumber").marshal(phoneNumber, ctx);
		} 
		if (obj.getIPAddress() != null) {
			ctx.element(0, "IP_Address", obj.getIPAddress());
		}
		
		if (obj.getMACAddress() != null) {
			ctx.element(0, "MAC_Address", obj.getMACAddress());
		}
		
		if (obj.getName() != null) {
			ctx.element(0, "Name", obj.getName());
		} 
		ctx.popObject();
	}
	/**
	 * JiBX factory method for class.
	 * This creates a new instance of the class during unmarshalling.
	 * @param ctx The unmarshalling context object.
	 * @return An new object of the specified class.
	 * @throws JiBXException on error in unmarshalling
	 */ 
	public static DeviceType JiBX_farelogix_ndc_newinstance_1_0(DeviceType obj,
		UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new DeviceType();
		}
		return obj;
	}
	/**
	 * JiBX check for presence of unmarshallable contents.
	 * This checks whether there is some content to be unmarshalled for the
	 * JiBX-bound class and its supeclasses. This consists of element content
	 * only.
	 * @param ctx The unmarshalling context object.
	 * @return <code>true</code> if there is some element content to be unmarshalled,
	 * <code>false</code> if not.
	 * @throws JiBXException on error in processing
	 */ 
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
		throws JiBXException {
		// Returns true if any single optional child is next, including a PhoneNumber that its own
		// unmarshaller detects.
		if (((IUnmarshallingContext)ctx).isAt(null, "Type") ||
			((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PhoneNumber").isPresent(ctx) ||
			ctx.isAt(null, "IP_Address") ||
			ctx.isAt(null, "MAC_Address") ||
			ctx.isAt(null, "Name")) {
			return true;
		}
		return false;
	}
	/**
	 * Adds an optional Position after the content inherited from CodesetType; the superclass
	 * attributes and elements are always handled first.
	 */
	public static class Type extends CodesetType implements Serializable {

		private PositionType position;
		public PositionType getPosition() { return position; }
		public void setPosition(PositionType position) { this.position = position; }
		
		/**
		 * JiBX factory method for class.
		 * This creates a new instance of the class during unmarshalling.
		 * @param ctx The unmarshalling context object.
		 * @return An new object of the specified class.
		 * @throws JiBXException on error in unmarshalling
		 */ 
		public static Type JiBX_farelogix_ndc_newinstance_2_0(Type obj,
			UnmarshallingContext ctx) throws JiBXException {
			if (obj == null) {
				obj = new Type();
			}
			return obj;
		}
		/**
		 * JiBX attribute value unmarshalling method for class.
		 * This handles unmarshalling the attributes for the JiBX-bound class
		 * and its superclasses only.
		 * @param ctx The unmarshalling context object.
		 * @return object being updated
		 * @throws JiBXException on error in unmarshalling
		 */ 
		public static Type JiBX_farelogix_ndc_unmarshalAttr_2_0(Type newobj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(newobj);
			CodesetType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
			ctx.popObject();
			return newobj;
		}
		/**
		 * JiBX element tag unmarshalling method for class.
		 * This adds the element tag unmarshalling for elements belonging to the
		 * JiBX-bound class and its superclasses.
		 * @param ctx The unmarshalling context object.
		 * @return object being updated
		 * @throws JiBXException on error in unmarshalling
		 */ 
		public static Type JiBX_farelogix_ndc_unmarshal_2_0(Type newobj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(newobj);
			// The superclass content must be parsed before Position, because the elements are read
			// in document order and Position follows them.
			CodesetType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
			if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ctx)) {
				newobj.setPosition((PositionType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").unmarshal(newobj.getPosition(), ctx));
			} else {
				newobj.setPosition((PositionType)null);
			}
			ctx.popObject();
			return newobj;
		}
		/**
		 * JiBX attribute value marshalling method for class.
		 * This handles marshalling the attributes for the JiBX-bound class
		 * and its superclasses only.
		 * @param ctx The marshalling context object.
		 * @throws JiBXException on error in marshalling
		 */ 
		public static void JiBX_farelogix_ndc_marshalAttr_2_0(Type obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			CodesetType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
			ctx.popObject();
		}
		/**
		 * JiBX element tag marshalling method for class.
		 * This adds the element tag marshalling for elements belonging to the
		 * JiBX-bound class and its superclasses.
		 * @param ctx The marshalling context object.
		 * @throws JiBXException on error in marshalling
		 */ 
		public static void JiBX_farelogix_ndc_marshal_2_0(Type obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// The write order matches the read order, superclass content first and Position last,
			// so marshalled output can be read back.
			CodesetType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
			if (obj.getPosition() != null) {
				PositionType position = obj.getPosition();
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PositionType").marshal(position, ctx);
			} 
			ctx.popObject();
		}
	}
}
