/*
 * Wraps an ordered list of entries, each holding at most one of two metadata kinds, and converts
 * it to and from XML through the JiBX runtime. Reading and writing the list is done by the adapter
 * class's collection methods, which this class calls with the current list. FlightInner uses a
 * selector to record which alternative was set. Its setters refuse to switch to the other
 * alternative until the selector is cleared, and its writer puts out only the selected
 * alternative. Reading tries FlightMetadatas first and falls back to ItineraryMetadataType.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Flight implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts as an empty ArrayList, so a new object never returns null from getFlightList.
     */
    private java.util.List<FlightInner> flightList = new java.util.ArrayList<FlightInner>();

    public java.util.List<FlightInner> getFlightList() {
        return flightList;
    }

    public void setFlightList(java.util.List<FlightInner> flightList) {
        this.flightList = flightList;
    }

    public static Flight JiBX_farelogix_ndc_newinstance_1_0(Flight obj,UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Flight();
        }
        return obj;
    }

    /**
     * The list returned by the adapter replaces the field, so after reading, the field holds
     * whatever list object the adapter returned.
     */
    public static Flight JiBX_farelogix_ndc_unmarshal_1_0(Flight obj,UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        java.util.List<FlightInner> col1_flightList = obj.getFlightList();
        col1_flightList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(col1_flightList, ctx);
        col1_flightList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_327(col1_flightList, ctx);
        obj.setFlightList(col1_flightList);
        ctx.popObject();
        return obj;
    }

    /**
     * Looks up the unmarshaller registered under this class name in the context instead of calling
     * the static methods directly; marshal below works the same way.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Flight").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Flight";
    }

    /**
     * All entries are written by the adapter; this method adds no wrapper element of its own
     * around the list.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(Flight obj,MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        {
            java.util.List<FlightInner> c_flightList = obj.getFlightList();
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_328(c_flightList, ctx);
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.Flight").marshal(this, ctx);
    }

    public static class FlightInner implements java.io.Serializable {

        /**
         * -1 means no alternative has been chosen yet; the setters only ever store one of the two
         * constants below.
         */
        private int flightListSelect = -1;      //Выборка полей
        private static final int FLIGHT_METADATAS_CHOICE = 0;
        private static final int ITINERARY_METADATA_CHOICE = 1;

        private FlightMetadatas flightMetadatas;                        //Данные о перелете
        private ItineraryMetadataType itineraryMetadata;

        /**
         * The first call records the choice, repeating the same choice is allowed, and a different
         * choice throws. For example, calling setFlightMetadatas twice works, but
         * setFlightMetadatas followed by setItineraryMetadata throws IllegalStateException.
         */
        private void setFlightListSelect(int what){
            if(flightListSelect==-1){
                flightListSelect=what;
            }else if(flightListSelect!=what){
                throw new IllegalStateException("Need to call clearFlightListSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the selector, not the stored values. A previously set alternative keeps its
         * value but is no longer written by the marshal method.
         */
        public void clearFlightListSelect() {
            this.flightListSelect = -1;
        }

        public boolean ifFlightMetadatas() {
            return flightListSelect==FLIGHT_METADATAS_CHOICE;
        }
        public FlightMetadatas getFlightMetadatas() {
            return flightMetadatas;
        }

        /**
         * The selector is set before the field, so a refused switch throws and leaves the stored
         * value unchanged. Passing null still marks this alternative as selected.
         */
        public void setFlightMetadatas(FlightMetadatas flightMetadatas) {
            setFlightListSelect(FLIGHT_METADATAS_CHOICE);
            this.flightMetadatas = flightMetadatas;
        }

        public boolean ifItineraryMetadata() {
            return flightListSelect==ITINERARY_METADATA_CHOICE;
        }
        public ItineraryMetadataType getItineraryMetadata() {
            return itineraryMetadata;
        }

        public void setItineraryMetadata(ItineraryMetadataType itineraryMetadata) {
            // Same guard as setFlightMetadatas: if FlightMetadatas was already chosen, this throws
            // until clearFlightListSelect is called.
            setFlightListSelect(ITINERARY_METADATA_CHOICE);
            this.itineraryMetadata = itineraryMetadata;
        }

        /**
         * Returns true when the current position starts either alternative, checking
         * FlightMetadatas first.
         */
        public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadatas").isPresent(ctx)) {
                return true;
            }
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ItineraryMetadataType").isPresent(ctx)) {
                return true;
            }
            return false;
        }

        public static FlightInner JiBX_farelogix_ndc_newinstance_1_0(FlightInner obj,UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new FlightInner();
            }
            return obj;
        }

        /**
         * FlightMetadatas is tried first, so it wins when both unmarshallers report presence. When
         * neither is present the object is left unchanged and its selector stays as it was.
         * Reading into a reused object that already selected the other alternative makes the
         * setter throw IllegalStateException.
         */
        public static FlightInner JiBX_farelogix_ndc_unmarshal_1_0(FlightInner obj,UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadatas").isPresent(ctx)) {
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadatas").isPresent(ctx)) {
                    obj.setFlightMetadatas((FlightMetadatas)null);
                } else {
                    FlightMetadatas col1_flightMetadatas = obj.getFlightMetadatas();
                    // Passes the existing value in, so the unmarshaller can fill it in place
                    // instead of creating a new one.
                    col1_flightMetadatas = (FlightMetadatas)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadatas").unmarshal(col1_flightMetadatas, ctx);
                    obj.setFlightMetadatas(col1_flightMetadatas);
                }
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ItineraryMetadataType").isPresent(ctx)) {
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ItineraryMetadataType").isPresent(ctx)) {
                    obj.setItineraryMetadata((ItineraryMetadataType)null);
                } else {
                    ItineraryMetadataType col1_itineraryMetadata = obj.getItineraryMetadata();
                    // Goes through the registered unmarshaller by class name, like the branch
                    // above, and stores the result through the guarded setter.
                    col1_itineraryMetadata = (ItineraryMetadataType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ItineraryMetadataType").unmarshal(col1_itineraryMetadata, ctx);
                    obj.setItineraryMetadata(col1_itineraryMetadata);
                }
            }
            ctx.popObject();
            return obj;
        }

        /**
         * Writes the alternative the selector names, when not null. If both fields hold values,
         * for example after clearFlightListSelect followed by a set of the other choice, only the
         * selected one is written.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(FlightInner obj,MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            {
                Object c_flightMetadatas = obj.getFlightMetadatas();
                if (obj.ifFlightMetadatas() && c_flightMetadatas != null) {
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightMetadatas").marshal(c_flightMetadatas, ctx);
                }
            }
            {
                Object c_itineraryMetadata = obj.getItineraryMetadata();
                if (obj.ifItineraryMetadata() && c_itineraryMetadata != null) {
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ItineraryMetadataType").marshal(c_itineraryMetadata, ctx);
                }
            }
            ctx.popObject();
        }

    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Flight";
    }
}
