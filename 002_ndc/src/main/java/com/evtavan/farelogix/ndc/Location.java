/*
 * Holds a list of DirectionMetadatas entries and can be marshalled or unmarshalled as a top-level
 * JiBX object. The instance marshal and unmarshal methods look up the marshaller or unmarshaller
 * registered under this class's name and pass this object to it. The static methods read and write
 * the list content through adapter helpers, and they keep obj pushed on the context stack while
 * they do so.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Location implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Starts as an empty list; unmarshalling passes it to the adapter's newinstance helper and
     * stores whichever list comes back.
     */
    private List<DirectionMetadatas> directionMetadataList = new ArrayList<>();
   
    public List<DirectionMetadatas> getDirectionMetadataList() {
        return directionMetadataList;
    }
   
    public void setDirectionMetadataList(List<DirectionMetadatas> directionMetadataList) {
        this.directionMetadataList = directionMetadataList;
    }
   
    public static Location JiBX_farelogix_ndc_newinstance_1_0(Location obj, UnmarshallingContext ictx)
        throws JiBXException {
       
        // An existing instance is reused, so unmarshalling into an object fills it in place.
        if (obj == null) obj = new Location();          
        return obj;
    }
   
    public static Location JiBX_farelogix_ndc_unmarshal_1_0(Location obj, UnmarshallingContext ictx)
        throws JiBXException {
       
        org.jibx.runtime.impl.UnmarshallingContext ctx =
            ictx;
        ctx.pushTrackedObject(obj);
        // The adapter prepares a list from the current one, then reads the DirectionMetadatas
        // entries into it, and the result replaces the field.
        obj.setDirectionMetadataList(JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_unmarshal_1_328(JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_newinstance_1_0(obj.getDirectionMetadataList(), ctx), ctx));
       
        ctx.popObject();
        return obj;
    }
   
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
         // Looks up the unmarshaller by this class's name and reads into this instance.
         ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Location").unmarshal(this, ctx);
    }
   
    /**
     * Returns the same name string that marshal and unmarshal use as their lookup key.
     */
    public String JiBX_getName() { return "com.evtavan.farelogix.ndc.Location"; }
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
    public static void JiBX_farelogix_ndc_marshal_1_0(Location obj, MarshallingContext ictx)
        throws JiBXException {
       
        MarshallingContext ctx = ictx;
        ctx.pushObject(obj);
        // Writes only the list content, with no wrapper tag of its own.
        JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_marshal_1_329
            (obj.getDirectionMetadataList(), ctx);
       
        ctx.popObject();
    }
   
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Looks up the marshaller by this class's name and writes this instance.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.Location").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Location";
    }
}
