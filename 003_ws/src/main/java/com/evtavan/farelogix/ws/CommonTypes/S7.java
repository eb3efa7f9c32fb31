package com.evtavan.farelogix.ws.CommonTypes;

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
 * Data holder bound by JiBX to an element with four optional numeric attributes: uid, seq,
 * excess_first and excess_last.
 */
public class S7 implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Номер сегмента
     */
    private BigInteger uid;

    private BigInteger seq;

    private BigInteger excessFirst;

    private BigInteger excessLast;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    /**
     * Constructor
     */
    public S7() {

    }

    /**
     * Access method for uid
     *
     * @return current value of uid
     */
    public BigInteger getUid() {
        return uid;
    }

    /**
     * Setting method for uid
     *
     * @param uid new value for uid
     */
    public void setUid(BigInteger uid) {
        this.uid = uid;
    }

    /**
     * Access method for seq
     *
     * @return current value of seq
     */
    public BigInteger getSeq() {
        return seq;
    }

    /**
     * Setting method for seq
     *
     * @param seq new value for seq
     */
    public void setSeq(BigInteger seq) {
        this.seq = seq;
    }

    /**
     * Access method for excessFirst
     *
     * @return current value of excessFirst
     */
    public BigInteger getExcessFirst() {
        return excessFirst;
    }

    /**
     * Setting method for excessFirst
     *
     * @param excessFirst new value for excessFirst
     */
    public void setExcessFirst(BigInteger excessFirst) {
        this.excessFirst = excessFirst;
    }

    /**
     * Access method for excessLast
     *
     * @return current value of excessLast
     */
    public BigInteger getExcessLast() {
        return excessLast;
    }

    /**
     * Setting method for excessLast
     *
     * @param excessLast new value for excessLast
     */
    public void setExcessLast(BigInteger excessLast) {
        this.excessLast = excessLast;
    }

    /**
     * Factory method for instances of class S7
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static S7 JiBX_binding_CommonTypes_newinstance_1_0(S7 obj, UnmarshallingContext ictx)
            throws JiBXException {

        // Returns the given instance when present so an existing object is filled in place.
        if (obj == null) {
            obj = new S7();
        }
        return obj;
    }

    /**
     * Attributes method for instances of class S7
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static S7 JiBX_binding_CommonTypes_unmarshalAttr_1_0(S7 obj, UnmarshallingContext ictx)
            throws JiBXException {

        // Every push must be matched by the pop below, or the context's object stack is left out
        // of step.
        ictx.pushTrackedObject(obj);

        // extract marshalled attribute values and/or process using field setters

        String attr = ictx.attributeText(null, "uid", null);
        // Each attribute is read independently; an absent one sets its field to null, overwriting
        // any previous value on a reused instance. Non-numeric text throws NumberFormatException
        // from BigInteger.
        obj.setUid(attr == null ? null : new BigInteger(WhitespaceConversions.trim(attr)));
        attr = ictx.attributeText(null, "seq", null);
        obj.setSeq(attr == null ? null : new BigInteger(WhitespaceConversions.trim(attr)));
        // The XML names use underscores while the Java fields are camel case; renaming either side
        // breaks the mapping.
        attr = ictx.attributeText(null, "excess_first", null);
        obj.setExcessFirst(attr == null ? null : new BigInteger(WhitespaceConversions.trim(attr)));
        attr = ictx.attributeText(null, "excess_last", null);
        obj.setExcessLast(attr == null ? null : new BigInteger(WhitespaceConversions.trim(attr)));

        ictx.popObject();

        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.S7";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.S7";
    }

    /**
     * Attributes marshalling method for instances of class S7
     *
     * @param ictx marshalling context to use
     */
    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(S7 obj, MarshallingContext ictx)
            throws JiBXException {

        ictx.pushObject(obj);

        // Null fields are skipped, so only set values appear as attributes and absent ones read
        // back as null.
        if (obj.getUid() != null) {
            ictx.attribute(0, "uid", obj.getUid().toString());
        }
        if (obj.getSeq() != null) {
            ictx.attribute(0, "seq", obj.getSeq().toString());
        }
        if (obj.getExcessFirst() != null) {
            ictx.attribute(0, "excess_first", obj.getExcessFirst().toString());
        }
        if (obj.getExcessLast() != null) {
            ictx.attribute(0, "excess_last", obj.getExcessLast().toString());
        }

        ictx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").marshal(this, ctx);
    }
}
