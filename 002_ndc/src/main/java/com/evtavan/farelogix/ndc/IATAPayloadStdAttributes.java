/*
 * Holds the standard set of XML attributes carried on an IATA payload message and converts them to
 * and from XML through the JiBX runtime. Unmarshalling reads each attribute from the current start
 * tag into a field, trimming and parsing the typed ones. Marshalling writes each non-null field
 * back as an attribute, in the same fixed order. A caller gets or creates an instance with the
 * newinstance method before calling unmarshalAttr, and can use attrTest to check first whether any
 * of the twelve attributes is present. Two nested enums map fixed XML text values to constants.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

public class IATAPayloadStdAttributes implements Serializable{
	/**
	 * Each field mirrors one attribute: null means the attribute was absent on input and is left
	 * out on output.
	 */
	private String echoToken;
    private DateTime timeStamp;
    private Target target;
    private String version;
    private String transactionIdentifier;
    private BigInteger sequenceNmbr;
    private TransactionStatusCode transactionStatusCode;
    private String primaryLangID;
    private String altLangID;
    private Boolean retransmissionIndicator;
    private String correlationID;
    private Boolean asynchronousAllowedInd;
    /**
     * Names the JiBX binding factory class this type is bound by, with a bar character on each
     * side.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


    public String getEchoToken() {
		return echoToken;
	}
	public void setEchoToken(String echoToken) {
		this.echoToken = echoToken;
	}
	public DateTime getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(DateTime timeStamp) {
		this.timeStamp = timeStamp;
	}
	public Target getTarget() {
		return target;
	}
	public void setTarget(Target target) {
		this.target = target;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getTransactionIdentifier() {
		return transactionIdentifier;
	}
	public void setTransactionIdentifier(String transactionIdentifier) {
		this.transactionIdentifier = transactionIdentifier;
	}
	public BigInteger getSequenceNmbr() {
		return sequenceNmbr;
	}
	public void setSequenceNmbr(BigInteger sequenceNmbr) {
		this.sequenceNmbr = sequenceNmbr;
	}
	public TransactionStatusCode getTransactionStatusCode() {
		return transactionStatusCode;
	}
	public void setTransactionStatusCode(TransactionStatusCode transactionStatusCode) {
		this.transactionStatusCode = transactionStatusCode;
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
	public Boolean getRetransmissionIndicator() {
		return retransmissionIndicator;
	}
	public void setRetransmissionIndicator(Boolean retransmissionIndicator) {
		this.retransmissionIndicator = retransmissionIndicator;
	}
	public String getCorrelationID() {
		return correlationID;
	}
	public void setCorrelationID(String correlationID) {
		this.correlationID = correlationID;
	}
	public Boolean getAsynchronousAllowedInd() {
		return asynchronousAllowedInd;
	}
	public void setAsynchronousAllowedInd(Boolean asynchronousAllowedInd) {
		this.asynchronousAllowedInd = asynchronousAllowedInd;
	}
	/**
	 * Reuses the object passed in, so an existing instance is filled in place; only a null
	 * argument creates a fresh one.
	 */
	public static IATAPayloadStdAttributes JiBX_farelogix_ndc_newinstance_1_0(IATAPayloadStdAttributes obj,
            UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new IATAPayloadStdAttributes();
        }
        return obj;
    }
	/**
	 * Reads all twelve attributes from the start tag the context is positioned on; each may be
	 * missing and then becomes null, except Version.
	 */
	public static IATAPayloadStdAttributes JiBX_farelogix_ndc_unmarshalAttr_1_0(IATAPayloadStdAttributes obj,
            UnmarshallingContext ctx) throws JiBXException {
        String str;
        // Pushes obj so the context tracks it as the object being built while attributes are read;
        // the matching popObject must run before returning.
        ctx.pushTrackedObject(obj);
        obj.setEchoToken(ctx.attributeText(null, "EchoToken", null));
        // Typed values are trimmed first so surrounding spaces in the attribute do not break
        // parsing; a missing attribute stays null and skips conversion entirely.
        str = WhitespaceConversions.trim(ctx.attributeText(null, "TimeStamp", null));
        obj.setTimeStamp(str == null ? null : JodaConvert.deserializeZonedDateTime(str));
        str = WhitespaceConversions.trim(ctx.attributeText(null, "Target", null));
        obj.setTarget(str == null ? null : Target._jibx_deserialize(str));
        // Version uses the form of attributeText with no default value, so a start tag without
        // Version makes the context throw instead of returning null.
        obj.setVersion(ctx.attributeText(null, "Version"));
        obj.setTransactionIdentifier(ctx.attributeText(null, "TransactionIdentifier", null));
        str = WhitespaceConversions.trim(ctx.attributeText(null, "SequenceNmbr", null));
        // Parsed as an arbitrary-size integer: " 7 " trims to "7" and gives 7, while non-numeric
        // text makes the BigInteger constructor throw NumberFormatException.
        obj.setSequenceNmbr(str == null ? null : new BigInteger(str));
        str = WhitespaceConversions.trim(ctx.attributeText(null, "TransactionStatusCode", null));
        // Matching goes through the enum's strict deserializer and is exact and case-sensitive, so
        // "Start" gives START but "start" raises a JiBXException.
        obj.setTransactionStatusCode(str == null ? null : TransactionStatusCode._jibx_deserialize(str));
        obj.setPrimaryLangID(ctx.attributeText(null, "PrimaryLangID", null));
        obj.setAltLangID(ctx.attributeText(null, "AltLangID", null));
        str = WhitespaceConversions.trim(ctx.attributeText(null, "RetransmissionIndicator", null));
        // Same trim-then-convert rule as the other typed attributes, with the text turned into a
        // Boolean by JiBX's boolean parser.
        obj.setRetransmissionIndicator(str == null ? null : Utility.deserializeBoolean(str));
        obj.setCorrelationID(ctx.attributeText(null, "CorrelationID", null));
        str = WhitespaceConversions.trim(ctx.attributeText(null, "AsynchronousAllowedInd", null));
        obj.setAsynchronousAllowedInd(str == null ? null : Utility.deserializeBoolean(str));
        ctx.popObject();
        return obj;
    }
	/**
	 * Writes each set field as an attribute on the element being opened, in the same order the
	 * unmarshaller reads them; null fields produce no attribute at all.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(IATAPayloadStdAttributes obj, MarshallingContext ctx) throws JiBXException {
        MarshallingContext mCtx;
        ctx.pushObject(obj);
        mCtx = ctx;
        if (obj.getEchoToken() != null) {
            // attribute returns the context to use for the next write, so its result is carried
            // along in mCtx from one call to the next.
            mCtx = mCtx.attribute(0, "EchoToken", obj.getEchoToken());
        }
        if (obj.getTimeStamp() != null) {
            mCtx = mCtx.attribute(0, "TimeStamp", JodaConvert.serializeZonedDateTime(obj.getTimeStamp()));
        }
        if (obj.getTarget() != null) {
            mCtx = mCtx.attribute(0, "Target", Target._jibx_serialize(obj.getTarget()));
        }
        // Version is written with no null check, matching the unmarshaller that treats it as
        // required.
        mCtx = mCtx.attribute(0, "Version", obj.getVersion());
        if (obj.getTransactionIdentifier() != null) {
            mCtx = mCtx.attribute(0, "TransactionIdentifier", obj.getTransactionIdentifier());
        }
        if (obj.getSequenceNmbr() != null) {
            mCtx = mCtx.attribute(0, "SequenceNmbr", obj.getSequenceNmbr().toString());
        }
        if (obj.getTransactionStatusCode() != null) {
            mCtx = mCtx.attribute(0, "TransactionStatusCode", TransactionStatusCode._jibx_serialize(obj.getTransactionStatusCode()));
        }
        if (obj.getPrimaryLangID() != null) {
            mCtx = mCtx.attribute(0, "PrimaryLangID", obj.getPrimaryLangID());
        }
        if (obj.getAltLangID() != null) {
            mCtx = mCtx.attribute(0, "AltLangID", obj.getAltLangID());
        }
        if (obj.getRetransmissionIndicator() != null) {
            mCtx = mCtx.attribute(0, "RetransmissionIndicator", Utility.serializeBoolean(obj.getRetransmissionIndicator()));
        }
        if (obj.getCorrelationID() != null) {
            mCtx = mCtx.attribute(0, "CorrelationID", obj.getCorrelationID());
        }
        if (obj.getAsynchronousAllowedInd() != null) {
            // The context returned by this last call is not needed, so it is not stored.
            mCtx.attribute(0, "AsynchronousAllowedInd", Utility.serializeBoolean(obj.getAsynchronousAllowedInd()));
        }
        ctx.popObject();
    }
	/**
	 * Lets a caller decide before unmarshalling whether this attribute group appears on the
	 * current start tag: true as soon as any one of the twelve attributes is found, false only
	 * when none are.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "EchoToken") || ctx.hasAttribute(null, "TimeStamp") ||
        ctx.hasAttribute(null, "Target") || ctx.hasAttribute(null, "Version") ||
        ctx.hasAttribute(null, "TransactionIdentifier") || ctx.hasAttribute(null, "SequenceNmbr") ||
        ctx.hasAttribute(null, "TransactionStatusCode") || ctx.hasAttribute(null, "PrimaryLangID") ||
        ctx.hasAttribute(null, "AltLangID") || ctx.hasAttribute(null, "RetransmissionIndicator") ||
        ctx.hasAttribute(null, "CorrelationID") || ctx.hasAttribute(null, "AsynchronousAllowedInd");
    }
	/**
	 * Maps the Target attribute's two allowed text values to constants; xmlValue gives the exact
	 * text written to and expected from XML.
	 */
	public static enum Target implements Serializable {

		TEST("Test"),
		PRODUCTION("Production");
		private final String value;

	    Target(String value) {
	        this.value = value;
	    }
	    
	    public String xmlValue() {
	        return value;
	    }

	    /**
	     * Lenient lookup that returns null for null or unknown text instead of throwing, e.g.
	     * "Test" gives TEST while "TEST" gives null.
	     */
	    public static Target convert(String value) {
	        for (Target inst:values()) {
	            if (inst.xmlValue().equals(value)) {
	                return inst;
	            }
	        }
	        return null;
	    }

	    /**
	     * A null constant yields null text, so an unset field produces no attribute value.
	     */
	    public static String _com_evtavan_farelogix_ndc_IATAPayloadStdAttributes$Target_jibx_serialize(final Target arg) {
	        if (arg == null) {
	            return null;
	        }
	        return arg.xmlValue();
	    }

	    public static String _jibx_serialize(final Target arg) {
	        return _com_evtavan_farelogix_ndc_IATAPayloadStdAttributes$Target_jibx_serialize(arg);
	    }

	    /**
	     * Strict lookup used when reading XML: null stays null, an exact match returns the
	     * constant, and any other text, such as "test", fails with a JiBXException that names the
	     * value.
	     */
	    public static Target _com_evtavan_farelogix_ndc_IATAPayloadStdAttributes$Target_jibx_deserialize(final String value) throws JiBXException {
	        if (value == null) {
	            return null;
	        }
	        for (Target inst:values()) {
	            if (value.equals(inst.xmlValue())) {
	                return inst;
	            }
	        }
	        throw new JiBXException("No match found for value '" + value + "' in enum class com.evtavan.farelogix.ndc.IATAPayloadStdAttributes$Target"
	);
	    }

	    public static Target _jibx_deserialize(final String arg) throws JiBXException {
	        return _com_evtavan_farelogix_ndc_IATAPayloadStdAttributes$Target_jibx_deserialize(arg);
	    }
	}
	/**
	 * Maps the TransactionStatusCode attribute's six text values to constants; IN_SERIES is
	 * written as "InSeries", with no separator.
	 */
	public static enum TransactionStatusCode implements Serializable {

		START("Start"),
	    END("End"),
	    ROLLBACK("Rollback"),
	    IN_SERIES("InSeries"),
	    CONTINUATION("Continuation"),
	    SUBSEQUENT("Subsequent");
	    private final String valueT;

	    TransactionStatusCode(String valueT) {
	        this.valueT = valueT;
	    }

	    public String xmlValue() {
	        return valueT;
	    }

	    /**
	     * Like Target.convert, returns null rather than throwing when no constant's text equals
	     * the argument.
	     */
	    public static TransactionStatusCode convert(String value) {
	        for (TransactionStatusCode inst:values()) {
	            if (inst.xmlValue().equals(value)) {
	                return inst;
	            }
	        }
	        return null;
	    }

	    public static String _com_evtavan_farelogix_ndc_IATAPayloadStdAttributes$TransactionStatusCode_jibx_serialize(final TransactionStatusCode arg) {
	        if (arg == null) {
	            return null;
	        }
	        return arg.xmlValue();
	    }

	    public static String _jibx_serialize(final TransactionStatusCode arg) {
	        return _com_evtavan_farelogix_ndc_IATAPayloadStdAttributes$TransactionStatusCode_jibx_serialize(arg);
	    }

	    /**
	     * Strict counterpart used by the unmarshaller: "Rollback" gives ROLLBACK, while unknown or
	     * differently cased text throws a JiBXException.
	     */
	    public static TransactionStatusCode _com_evtavan_farelogix_ndc_IATAPayloadStdAttributes$TransactionStatusCode_jibx_deserialize(final String value) throws JiBXException {
	        if (value == null) {
	            return null;
	        }
	        for (TransactionStatusCode inst:values()) {
	            if (value.equals(inst.xmlValue())) {
	                return inst;
	            }
	        }
	        throw new JiBXException("No match found for value '" + value + "' in enum class com.evtavan.farelogix.ndc.IATAPayloadStdAttributes$TransactionStatusCode"
	);
	    }

	    public static TransactionStatusCode _jibx_deserialize(final String arg) throws JiBXException {
	        return _com_evtavan_farelogix_ndc_IATAPayloadStdAttributes$TransactionStatusCode_jibx_deserialize(arg);
	    }
	}
}
