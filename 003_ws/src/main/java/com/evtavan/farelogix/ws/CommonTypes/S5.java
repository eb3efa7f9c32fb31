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
 * Data holder bound by JiBX to an element carrying a single optional "uid" attribute; a null uid
 * means the attribute is absent.
 */
public class S5 implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Номер сегмента
     */
    private BigInteger uid;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    /**
     * Constructor
     */
    public S5() {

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
     * Factory method for instances of class S5
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static S5 JiBX_binding_CommonTypes_newinstance_1_0(S5 obj, UnmarshallingContext ictx)
            throws JiBXException {

        // Reuses an instance the caller already holds, so unmarshalling into an existing object
        // fills it in place instead of replacing it.
        if (obj == null) {
            obj = new S5();
        }
        return obj;
    }

    /**
     * Attributes method for instances of class S5
     *
     * @param ictx unmarshalling context to use
     * @return unmarshalled instance
     */
    public static S5 JiBX_binding_CommonTypes_unmarshalAttr_1_0(S5 obj, UnmarshallingContext ictx)
            throws JiBXException {

        // Pushed before the attributes are read so the context can report this object in error
        // positions; the matching pop below must stay paired with it.
        ictx.pushTrackedObject(obj);

        // extract marshalled attribute values and/or process using field setters

        String attr = ictx.attributeText(null, "uid", null);
        // A missing attribute clears any uid left from an earlier fill; a non-numeric value makes
        // the BigInteger constructor throw NumberFormatException, e.g. " 12 " becomes 12 after
        // trimming but "1a" fails.
        obj.setUid(attr == null ? null : new BigInteger(WhitespaceConversions.trim(attr)));

        ictx.popObject();

        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.S5";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.S5";
    }

    /**
     * Attributes marshalling method for instances of class S5
     *
     * @param ictx marshalling context to use
     */
    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(S5 obj, MarshallingContext ictx)
            throws JiBXException {

        ictx.pushObject(obj);

        if (obj.getUid() != null) {
            // The attribute is written only when set, so a null uid comes back as null after a
            // round trip.
            ictx.attribute(0, "uid", obj.getUid().toString());
        }

        ictx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").marshal(this, ctx);
    }
}
