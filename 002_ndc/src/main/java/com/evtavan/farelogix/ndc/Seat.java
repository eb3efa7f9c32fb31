/*
 * Holds a list of seat entries for JiBX XML binding, each entry carrying either a SeatMetadatas or
 * a SeatMapMetadatas element but not both. Reading goes through JiBX_farelogix_ndc_unmarshal_1_0,
 * which hands the current list to JiBX_farelogix_ndcMungeAdapter and stores what it returns.
 * Writing hands the same list back to that adapter. The nested SeatInner keeps a selector that
 * records which of its two values was set, and its setters refuse to switch the choice until
 * clearSeatListSelect() is called. The instance marshal and unmarshal methods look up the handler
 * registered under this class name and pass this object to it.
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

public class Seat implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Starts as an empty list, so a fresh Seat gives the adapter a non-null list on both read and
     * write; setSeatList can replace it with any list, including null.
     */
    private List<SeatInner> seatList = new ArrayList<SeatInner>();
    /**
     * Names the binding factory class between bar delimiters; the JiBX runtime reads this static
     * field to find the bindings for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<SeatInner> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<SeatInner> seatList) {
        this.seatList = seatList;
    }

    /**
     * Returns the object passed in when there is one, so unmarshalling can refill an existing
     * Seat; only a null argument creates a new instance.
     */
    public static Seat JiBX_farelogix_ndc_newinstance_1_0(Seat seat, UnmarshallingContext ictx)
        throws JiBXException
    {
        if (seat == null) {
            seat = new Seat();
        }
        return seat;
    }

    public static Seat JiBX_farelogix_ndc_unmarshal_1_0(Seat seat, UnmarshallingContext ictx)
        throws JiBXException
    {
        // The pushed object is popped once the list has been read, which keeps the context's
        // object stack balanced for the enclosing element.
        ictx.pushTrackedObject(seat);
        // The current list goes to the adapter's factory first, and the adapter's result then
        // replaces the field, so whatever list the adapter returns becomes the Seat's list.
        seat.setSeatList(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_332(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(seat.getSeatList(), ictx), ictx)
        );
        ictx.popObject();
        return seat;
    }

    public void unmarshal(IUnmarshallingContext ictx)
        throws JiBXException
    {
        // Dispatches through the handler registered under this class name; the string must match
        // JiBX_getName and JiBX_className for the lookup to reach this binding.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Seat").unmarshal(this, ictx);
        return;
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Seat";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(Seat seat, MarshallingContext mctx)
        throws JiBXException
    {
        mctx.pushObject(seat);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_332(seat.getSeatList(), mctx);
        mctx.popObject();
        return;
    }

    public void marshal(IMarshallingContext mctx)
        throws JiBXException
    {
        mctx.getMarshaller("com.evtavan.farelogix.ndc.Seat").marshal(this, mctx);
        return;
    }


    public static class SeatInner implements Serializable {
        /**
         * -1 means no choice has been made; 0 and 1 match the two constants below and are assigned
         * only through setSeatListSelect.
         */
        private int seatListSelect = -1;
        private static final int SEAT_METADATAS_CHOICE = 0;
        private static final int SEAT_MAP_METADATAS_CHOICE = 1;
        private SeatMetadatas seatMetadatas;
        private SeatMapMetadatas seatMapMetadatas;

        // Only one choice may be active; switching requires clearSeatListSelect() first.
        private void setSeatListSelect(int choice) {
            // Setting the same choice again is allowed, so a setter can be called repeatedly with
            // new values; only a different choice throws.
            if (seatListSelect == -1) {
                seatListSelect = choice;
            } else if (seatListSelect != choice) {
                throw new IllegalStateException("Need to call clearSeatListSelect() before changing existing choice");
            }
        }

        public void clearSeatListSelect() {
            seatListSelect = -1;
        }

        public boolean ifSeatMetadatas() {
            return seatListSelect == SEAT_METADATAS_CHOICE;
        }

        public SeatMetadatas getSeatMetadatas() {
            return seatMetadatas;
        }

        public void setSeatMetadatas(SeatMetadatas seatMetadatas) {
            // The selector is set even when the value is null, so setSeatMetadatas(null) still
            // blocks setSeatMapMetadatas until the selector is cleared.
            setSeatListSelect(SEAT_METADATAS_CHOICE);
            this.seatMetadatas = seatMetadatas;
        }

        public boolean ifSeatMapMetadatas() {
            return seatListSelect == SEAT_MAP_METADATAS_CHOICE;
        }

        public SeatMapMetadatas getSeatMapMetadatas() {
            return seatMapMetadatas;
        }

        public void setSeatMapMetadatas(SeatMapMetadatas seatMapMetadatas) {
            setSeatListSelect(SEAT_MAP_METADATAS_CHOICE);
            this.seatMapMetadatas = seatMapMetadatas;
        }

        public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
            throws JiBXException
        {
            // True when the parser is at the start of either choice element, with SeatMetadatas
            // checked first.
            return ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadatas").isPresent(ictx) || ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadatas").isPresent(ictx);
        }

        public static SeatInner JiBX_farelogix_ndc_newinstance_1_0(SeatInner seatInner, UnmarshallingContext ictx)
            throws JiBXException
        {
            if (seatInner == null) {
                seatInner = new SeatInner();
            }
            return seatInner;
        }

        public static SeatInner JiBX_farelogix_ndc_unmarshal_1_0(SeatInner seatInner, UnmarshallingContext ictx)
            throws JiBXException
        {
            ictx.pushTrackedObject(seatInner);
            // Only the first matching element is read: if SeatMetadatas is present,
            // SeatMapMetadatas is not checked, and if neither is present, both fields stay as they
            // were. Filling an instance that already selected the other choice makes the setter
            // throw IllegalStateException.
            if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadatas").isPresent(ictx)) {
                seatInner.setSeatMetadatas(((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadatas").isPresent(ictx) ?
                    (SeatMetadatas)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadatas").unmarshal(seatInner.getSeatMetadatas(), ictx) :
                    null
                );
            } else if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadatas").isPresent(ictx)) {
                seatInner.setSeatMapMetadatas(((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadatas").isPresent(ictx) ?
                    (SeatMapMetadatas)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadatas").unmarshal(seatInner.getSeatMapMetadatas(), ictx) :
                    null
                );
            }
            ictx.popObject();
            return seatInner;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(SeatInner obj, MarshallingContext mctx)
            throws JiBXException
        {
            mctx.pushObject(obj);
            // A non-null field is written unless the other choice is the active one, so a value
            // left over from before clearSeatListSelect is not written beside the new choice.
            if (obj.getSeatMetadatas() != null && !obj.ifSeatMapMetadatas()) {
                ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ndc.SeatMetadatas").marshal(obj.getSeatMetadatas(), mctx);
            }
            // When no choice is selected (-1), both tests pass, so each non-null field is written,
            // SeatMetadatas first.
            if (obj.getSeatMapMetadatas() != null && !obj.ifSeatMetadatas()) {
                ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ndc.SeatMapMetadatas").marshal(obj.getSeatMapMetadatas(), mctx);
            }
            mctx.popObject();
            return;
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Seat";
    }
}
