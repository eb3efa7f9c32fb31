package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * DPW providesTimeStamp (to provide to other systems facilitating the flow of data), possibly Source and Version
 */
public class SourceStdAttributes implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Источник операции
     */
    private String source;

    /**
     * Код версии источника
     */
    private String version;

    /**
     * Время операции на уровне приложения
     */
    private java.util.Date timeStamp;

    /**
     * System assigned transaction ID that is used to identify the transaction throughout its execution path
     */
    private String transactionIdentifier;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    /**
     * Constructor
     */
    public SourceStdAttributes() {

    }

    /**
     * Access method for source
     *
     * @return current value of source
     */
    public String getSource() {
        return source;
    }

    /**
     * Setting method for source
     *
     * @param source new value for source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Access method for version
     *
     * @return current value of version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Setting method for version
     *
     * @param version new value for version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Access method for timeStamp
     *
     * @return current value of timeStamp
     */
    public java.util.Date getTimeStamp() {
        return timeStamp;
    }

    /**
     * Setting method for timeStamp
     *
     * @param timeStamp new value for timeStamp
     */
    public void setTimeStamp(java.util.Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Access method for transactionIdentifier
     *
     * @return current value of transactionIdentifier
     */
    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    /**
     * Setting method for transactionIdentifier
     *
     * @param transactionIdentifier new value for transactionIdentifier
     */
    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    /**
     * Factory method for instances of class SourceStdAttributes
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static SourceStdAttributes JiBX_binding_CommonTypes_newinstance_1_0(
            SourceStdAttributes obj, UnmarshallingContext ictx)
            throws JiBXException {

        // Returns the given instance when present so the object is filled in place.
        if (obj == null) {
            obj = new SourceStdAttributes();
        }
        return obj;
    }

    /**
     * Attributes method for instances of class SourceStdAttributes
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static SourceStdAttributes JiBX_binding_CommonTypes_unmarshalAttr_1_0(
            SourceStdAttributes obj, UnmarshallingContext ictx)
            throws JiBXException {

        // Pushed before the attributes are read; the pop below must stay paired with it.
        ictx.pushTrackedObject(obj);

        // extract marshalled attribute values and/or process using field setters

        obj.setSource(ictx.attributeText(null, "Source", null));
        obj.setVersion(ictx.attributeText(null, "Version", null));

        // TimeStamp is trimmed and parsed as an XML Schema dateTime; malformed text makes the
        // parse throw JiBXException instead of leaving a null.
        String attr = ictx.attributeText(null, "TimeStamp", null);
        obj.setTimeStamp(attr == null ? null : Utility
                .deserializeDateTime(WhitespaceConversions.trim(attr)));
        obj.setTransactionIdentifier(ictx.attributeText(null,
                "TransactionIdentifier", null));

        ictx.popObject();

        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx
                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes")
                .unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes";
    }

    /**
     * Attributes marshalling method for instances of class SourceStdAttributes
     *
     * @param ictx marshalling context to use
     */
    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
            SourceStdAttributes obj, MarshallingContext ictx)
            throws JiBXException {

        ictx.pushObject(obj);

        if (obj.getSource() != null) {
            ictx.attribute(0, "Source", obj.getSource());
        }

        if (obj.getVersion() != null) {
            ictx.attribute(0, "Version", obj.getVersion());
        }

        if (obj.getTimeStamp() != null) {
            // Written in the same dateTime form that the unmarshaller parses, so the value
            // round-trips.
            ictx.attribute(0, "TimeStamp",
                    Utility.serializeDateTime(obj.getTimeStamp()));
        }

        if (obj.getTransactionIdentifier() != null) {
            ictx.attribute(0, "TransactionIdentifier",
                    obj.getTransactionIdentifier());
        }

        ictx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx
                .getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes")
                .marshal(this, ctx);
    }

    /**
     * Identity method for instances of class SourceStdAttributes
     *
     * @param ictx unmarshalling context to use
     * @return true if any of the bound attributes is present
     */
    public static boolean JiBX_binding_CommonTypes_attrTest_1_0(UnmarshallingContext ictx)
            throws JiBXException {
        // Any one of the four attributes is enough for the group to count as present; if none
        // appears, the group is treated as absent.
        return ictx.hasAttribute(null, "Source")
                || ictx.hasAttribute(null, "Version")
                || ictx.hasAttribute(null, "TimeStamp")
                || ictx.hasAttribute(null, "TransactionIdentifier");
    }
}
