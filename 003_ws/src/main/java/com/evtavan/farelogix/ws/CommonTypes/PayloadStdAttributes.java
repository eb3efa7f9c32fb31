/*
 * Holds seven standard XML attributes carried on a payload element (version, timestamp,
 * transaction id, two language ids, target system and its name) and copies them to and from XML
 * through the JiBX runtime. Reading goes through attrTest first, which checks whether any of the
 * attributes is on the current start tag. Then newinstance gets or creates the object, and
 * unmarshalAttr fills every field. Writing goes through marshalAttr, which emits only the non-null
 * fields. The class has no element content of its own, so its methods read from and write onto a
 * start tag owned by an enclosing element.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

public class PayloadStdAttributes implements Serializable {

	private String version;

	/**
	 * Kept as java.util.Date, so it carries both date and time; it is parsed from and written to
	 * the XML dateTime text form by the JiBX Utility helpers.
	 */
	private java.util.Date timeStamp;

	private String transactionIdentifier;

	private String primaryLangID;

	private String altLangID;

	private String targetSystem;

	private String targetSystemName;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public java.util.Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(java.util.Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getTransactionIdentifier() {
		return transactionIdentifier;
	}

	public void setTransactionIdentifier(String transactionIdentifier) {
		this.transactionIdentifier = transactionIdentifier;
	}

	public String getPrimaryLangID() {
		return primaryLangID;
	}

	public void setPrimaryLangID(String primaryLangID) {
		this.primaryLangID = primaryLangID;
	}

	public String getAltLangID() {
		return altLangID;
	}

	public void setAltLangID(String altLangID) {
		this.altLangID = altLangID;
	}

	public String getTargetSystem() {
		return targetSystem;
	}

	public void setTargetSystem(String targetSystem) {
		this.targetSystem = targetSystem;
	}

	public String getTargetSystemName() {
		return targetSystemName;
	}

	public void setTargetSystemName(String targetSystemName) {
		this.targetSystemName = targetSystemName;
	}
	/**
	 * Names the binding factory class that ties this class to the CommonTypes binding; the JiBX
	 * runtime reads this constant, so it must keep matching the factory's full class name.
	 */
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	/**
	 * Reuses the object passed in when there is one, so the caller can fill an existing instance;
	 * only a null argument leads to a new, empty instance.
	 */
	public static com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes();
		}
		return obj;
	}
	/**
	 * True when at least one of the seven attributes, with no namespace, is on the current start
	 * tag; an element carrying only Version="1.0" still passes, so the caller builds the object
	 * even though six fields stay null.
	 */
	public static boolean JiBX_binding_CommonTypes_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		return ctx.hasAttribute(null, "Version") || ctx.hasAttribute(null, "TimeStamp") || ctx.hasAttribute(null, "TransactionIdentifier") || ctx.hasAttribute(null, "PrimaryLangID") || ctx.hasAttribute(null, "AltLangID") || ctx.hasAttribute(null, "TargetSystem") || ctx.hasAttribute(null, "TargetSystemName");
	}
	public static com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes JiBX_binding_CommonTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		String str;
		// Pushed as a tracked object so the context knows which object is being filled while
		// attributes are read; the pop at the end keeps the object stack balanced.
		ctx.pushTrackedObject(obj);
		// Every attribute is optional: the third argument null is the value used when it is
		// absent, so a missing attribute clears any value a reused object held.
		obj.setVersion(ctx.attributeText(null, "Version", null));
		// Surrounding whitespace is trimmed before the date is parsed, so a padded value still
		// parses; an absent TimeStamp stays null and is never handed to the parser.
		str = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "TimeStamp", null));
		obj.setTimeStamp(str == null ? null : org.jibx.runtime.Utility.deserializeDateTime(str));
	
		obj.setTransactionIdentifier(ctx.attributeText(null, "TransactionIdentifier", null));
		obj.setPrimaryLangID(ctx.attributeText(null, "PrimaryLangID", null));
		obj.setAltLangID(ctx.attributeText(null, "AltLangID", null));
		obj.setTargetSystem(ctx.attributeText(null, "TargetSystem", null));
		obj.setTargetSystemName(ctx.attributeText(null, "TargetSystemName", null));
		ctx.popObject();
		return obj;
	}
	public static void JiBX_binding_CommonTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		org.jibx.runtime.impl.MarshallingContext JiBX_9_mctx = ctx;
		// Each attribute is emitted only when its field is non-null, mirroring the optional read,
		// so an object with only version set writes a single Version attribute; namespace index 0
		// means no namespace.
		if (obj.getVersion() != null) {
			JiBX_9_mctx = JiBX_9_mctx.attribute(0, "Version", obj.getVersion());
		}
		if (obj.getTimeStamp() != null) {
			JiBX_9_mctx = JiBX_9_mctx.attribute(0, "TimeStamp", org.jibx.runtime.Utility.serializeDateTime(obj.getTimeStamp()));
		}
		if (obj.getTransactionIdentifier() != null) {
			JiBX_9_mctx = JiBX_9_mctx.attribute(0, "TransactionIdentifier", obj.getTransactionIdentifier());
		}
		if (obj.getPrimaryLangID() != null) {
			JiBX_9_mctx = JiBX_9_mctx.attribute(0, "PrimaryLangID", obj.getPrimaryLangID());
		}
		if (obj.getAltLangID() != null) {
			JiBX_9_mctx = JiBX_9_mctx.attribute(0, "AltLangID", obj.getAltLangID());
		}
		if (obj.getTargetSystem() != null) {
			JiBX_9_mctx = JiBX_9_mctx.attribute(0, "TargetSystem", obj.getTargetSystem());
		}
		if (obj.getTargetSystemName() != null) {
			JiBX_9_mctx.attribute(0, "TargetSystemName", obj.getTargetSystemName());
		}
		ctx.popObject();
	}
}
