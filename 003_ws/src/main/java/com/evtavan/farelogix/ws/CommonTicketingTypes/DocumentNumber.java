/*
 * Holds a ticket document number as element text, plus a set of XML attributes, and converts it to
 * and from XML through the JiBX runtime. Reading uses three static hooks: newinstance supplies or
 * reuses the object, unmarshalAttr fills the attribute fields, and unmarshal stores the text
 * content. Writing mirrors this with marshalAttr and then marshal. Optional attributes are read
 * with a null default and written only when non-null, while required ones are read without a
 * default and always written. The nested Type enum maps the Type attribute text to constants and
 * back.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Each instance pairs one element's text content with its attributes.
 */
public class DocumentNumber implements Serializable, IUnmarshallable, IMarshallable {
    
    /**
     * Text content of the element, filled by parseContentText when reading and written back with
     * content when marshalling; the attributes are held in the fields below.
     */
    private String string;
    private String conjDocumentNumber;
    private String status;
    /**
     * Parsed from the required Type attribute through Type._jibx_deserialize, so any text outside
     * the four enum values fails the read.
     */
    private Type type;
    private String date;
    private String time;
    private String EMDPCC;
    /**
     * Parsed with new BigInteger, so the attribute text must be decimal digits with an optional
     * sign; any length is accepted.
     */
    private BigInteger EMDIATA;
    private String UTCDate;
    private String UTCTime;
    private String docType;
    private String docName;
    
    public String getString() {
        return string;
    }
    
    public void setString(String string) {
        this.string = string;
    }
    
    public String getConjDocumentNumber() {
        return conjDocumentNumber;
    }
    
    public void setConjDocumentNumber(String conjDocumentNumber) {
        this.conjDocumentNumber = conjDocumentNumber;
    }
    
    public String getStatus() {
        return status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public Type getType() {
        return type;
    }
    
    public void setType(Type type) {
        this.type = type;
    }
    
    /**
     * Date the document is creation
     */
    public String getDate() {
        return date;
    }
    
    /**
     * Date the document is creation
     */
    public void setDate(String date) {
        this.date = date;
    }
    
    /**
     * Time the document is creation
     */
    public String getTime() {
        return time;
    }
    
    /**
     * Time the document is creation
     */
    public void setTime(String time) {
        this.time = time;
    }
    
    /**
     * CRS pseudo city code
     */
    public String getEMDPCC() {
        return EMDPCC;
    }
    
    /**
     * CRS pseudo city code
     */
    public void setEMDPCC(String EMDPCC) {
        this.EMDPCC = EMDPCC;
    }
    
    /**
     * An IATA number assigned by IATA to a specific CRS.
     */
    public BigInteger getEMDIATA() {
        return EMDIATA;
    }
    
    /**
     * An IATA number assigned by IATA to a specific CRS.
     */
    public void setEMDIATA(BigInteger EMDIATA) {
        this.EMDIATA = EMDIATA;
    }
    
    /**
     * Date the document is creation
     */
    public String getUTCDate() {
        return UTCDate;
    }
    
    /**
     * Date the document is creation
     */
    public void setUTCDate(String UTCDate) {
        this.UTCDate = UTCDate;
    }
    
    /**
     * Time the document is creation
     */
    public String getUTCTime() {
        return UTCTime;
    }
    
    /**
     * Time the document is creation
     */
    public void setUTCTime(String UTCTime) {
        this.UTCTime = UTCTime;
    }
    
    /**
     * Type of coupon document
     */
    public String getDocType() {
        return docType;
    }
    
    /**
     * Type of coupon document
     */
    public void setDocType(String docType) {
        this.docType = docType;
    }
    
    /**
     * Name of coupon document
     */
    public String getDocName() {
        return docName;
    }
    
    /**
     * Name of coupon document
     */
    public void setDocName(String docName) {
        this.docName = docName;
    }
    
    /**
     * Returns the object passed in when there is one, so a caller can unmarshal into an existing
     * instance; only a null argument creates a new DocumentNumber.
     */
    public static DocumentNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(DocumentNumber obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new DocumentNumber();
        }
        return obj;
    }
    
    /**
     * Reads the attributes of the current start tag. The three-argument attributeText calls return
     * the null default when the attribute is missing, while the two-argument calls for Type, Date,
     * EMDPCC, EMDIATA, DocType and DocName make it required and throw JiBXException when absent.
     */
    public static DocumentNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(DocumentNumber obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setConjDocumentNumber(ctx.attributeText(null, "ConjDocumentNumber", null));
        obj.setStatus(ctx.attributeText(null, "Status", null));
        String tempType;
        // Whitespace around the Type text is trimmed before an exact, case-sensitive match, so "
        // EMDS " becomes EMDS while "emds" throws.
        tempType = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
        if (tempType == null) {
            obj.setType(null);
        } else {
            obj.setType(Type._jibx_deserialize(tempType));
        }
        obj.setDate(ctx.attributeText(null, "Date"));
        obj.setTime(ctx.attributeText(null, "Time", null));
        obj.setEMDPCC(ctx.attributeText(null, "EMDPCC"));
        String tempEMDIATA;
        // Trimmed text such as " 12345 " becomes "12345" and then BigInteger 12345; non-numeric
        // text makes the BigInteger constructor throw NumberFormatException.
        tempEMDIATA = WhitespaceConversions.trim(ctx.attributeText(null, "EMDIATA"));
        if (tempEMDIATA == null) {
            obj.setEMDIATA(null);
        } else {
            obj.setEMDIATA(new BigInteger(tempEMDIATA));
        }
        obj.setUTCDate(ctx.attributeText(null, "UTCDate", null));
        obj.setUTCTime(ctx.attributeText(null, "UTCTime", null));
        obj.setDocType(ctx.attributeText(null, "DocType"));
        obj.setDocName(ctx.attributeText(null, "DocName"));
        // Pops the object pushed at the start, keeping each push in these hooks matched by one pop
        // so the context's object stack stays balanced.
        ctx.popObject();
        return obj;
    }
    
    /**
     * Reads only the element's text content into string and leaves the attribute fields untouched,
     * so it is combined with unmarshalAttr to fill a full object.
     */
    public static DocumentNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(DocumentNumber obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        obj.setString(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }
    
    /**
     * Delegates reading to the unmarshaller the context has registered under this class's fully
     * qualified name, passing this instance as the target.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        org.jibx.runtime.IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DocumentNumber");
        unmarshaller.unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.DocumentNumber";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.DocumentNumber";
    }
    
    /**
     * Writes attributes in a fixed order. The five optional ones are skipped when null, matching
     * the null defaults used when reading, and each attribute call returns the context used for
     * the next one.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(DocumentNumber obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        MarshallingContext mCurrent = ctx;
        if (obj.getConjDocumentNumber() != null) {
            mCurrent = mCurrent.attribute(0, "ConjDocumentNumber", obj.getConjDocumentNumber());
        }
        if (obj.getStatus() != null) {
            mCurrent = mCurrent.attribute(0, "Status", obj.getStatus());
        }
        // Type is written through _jibx_serialize, which turns a constant into its XML text, for
        // example M_D50 into "MD50", and turns null into null.
        mCurrent = mCurrent.attribute(0, "Type", Type._jibx_serialize(obj.getType()));
        mCurrent = mCurrent.attribute(0, "Date", obj.getDate());
        if (obj.getTime() != null) {
            mCurrent = mCurrent.attribute(0, "Time", obj.getTime());
        }
        mCurrent = mCurrent.attribute(0, "EMDPCC", obj.getEMDPCC());
        // EMDIATA must be non-null here, since toString is called on it; the value is written as
        // its decimal string.
        mCurrent = mCurrent.attribute(0, "EMDIATA", obj.getEMDIATA().toString());
        if (obj.getUTCDate() != null) {
            mCurrent = mCurrent.attribute(0, "UTCDate", obj.getUTCDate());
        }
        if (obj.getUTCTime() != null) {
            mCurrent = mCurrent.attribute(0, "UTCTime", obj.getUTCTime());
        }
        mCurrent = mCurrent.attribute(0, "DocType", obj.getDocType());
        mCurrent = mCurrent.attribute(0, "DocName", obj.getDocName());
        ctx.popObject();
    }
    
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(DocumentNumber obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.content(obj.getString());
        ctx.popObject();
    }
    
    /**
     * Delegates writing to the marshaller registered in the context under this class's fully
     * qualified name.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        org.jibx.runtime.IMarshaller marshaller = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DocumentNumber");
        marshaller.marshal(this, ctx);
    }
    
    /**
     * Types of ticket document
     */
    public static enum Type implements Serializable {
        
        /**
         * Each constant carries its XML text, which matches the constant name except for M_D50,
         * whose text is "MD50".
         */
        EMDA("EMDA"),
        EMDS("EMDS"),
        M_D50("MD50"),
        TASF("TASF");
        private final String value;
        
        Type(String v) {
            value = v;
        }
        
        public String xmlValue() {
            return value;
        }
        
        /**
         * Returns the constant whose XML text equals v, or null for an unknown or null value,
         * unlike _jibx_deserialize, which throws.
         */
        public static Type convert(String v) {
            for (Type inst : values()) {
                if (inst.xmlValue().equals(v)) {
                    return inst;
                }
            }
            return null;
        }
        
        public static String _com_evtavan_farelogix_ws_CommonTicketingTypes_DocumentNumber$Type_jibx_serialize(Type obj) {
            if (obj == null) {
                return null;
            }
            return obj.xmlValue();
        }
        
        public static String _jibx_serialize(Type obj) {
            return _com_evtavan_farelogix_ws_CommonTicketingTypes_DocumentNumber$Type_jibx_serialize(obj);
        }
        
        /**
         * Scans the constants in declaration order with a case-sensitive equals. Null input yields
         * null, and text matching no constant, for example "XYZ", throws JiBXException naming the
         * value.
         */
        public static Type _com_evtavan_farelogix_ws_CommonTicketingTypes_DocumentNumber$Type_jibx_deserialize(String val) throws JiBXException {
            if (val == null) {
                return null;
            }
            for (Type item : values()) {
                if (val.equals(item.xmlValue())) {
                    return item;
                }
            }
            StringBuffer buff = new StringBuffer();
            buff.append("No match found for value '").append(val);
            buff.append("' in enum class com.evtavan.farelogix.ws.CommonTicketingTypes.DocumentNumber$Type");
            throw new JiBXException(buff.toString());
        }
        
        public static Type _jibx_deserialize(String val) throws JiBXException {
            return _com_evtavan_farelogix_ws_CommonTicketingTypes_DocumentNumber$Type_jibx_deserialize(val);
        }
    }
    
    /**
     * Bar-delimited list naming the binding factory class this class belongs to.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
