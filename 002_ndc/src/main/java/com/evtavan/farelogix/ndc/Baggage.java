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

/**
 * Holds the repeated baggage choices as a list whose items each carry one of five metadata kinds;
 * reading and writing the list go through the munge adapter methods, so the element layout is
 * decided there rather than in this class.
 */
public class Baggage implements Serializable, IUnmarshallable , IMarshallable {
    /**
     * Starts empty rather than null, so a fresh instance marshals with no items instead of failing
     * on a null list.
     */
    private List<BaggageInner> baggageList = new ArrayList<>();
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Gets recently set value of list baggageList.
     *
     * @return recently set value.
     */
    public List<BaggageInner> getBaggageList() {
        return baggageList;
    }

    /**
     * Sets value of list baggageList.
     *
     * @param value new value to set.
     */
    public void setBaggageList(List<BaggageInner> value) {
        // Stores the given list as is, null included; marshalling passes this value straight to
        // the adapter, so a null set here reaches it unchanged.
        baggageList = value;
    }

    /**
     * Creation method for new instance mapped from element.
     */
    public static Baggage JiBX_farelogix_ndc_newinstance_1_0(  Baggage a_instance, UnmarshallingContext ctx ) throws JiBXException
    {
        if ( a_instance == null ) {
            a_instance = new Baggage(); // create new instance if needed
        }
        return a_instance;
    }

    /**
     * Direct unmarshalling of value.
     */
    public static Baggage JiBX_farelogix_ndc_unmarshal_1_0(  Baggage a_instance, UnmarshallingContext ctx ) throws JiBXException
    {
        // The tracked push must be matched by the pop below; if the field mapping throws, the pop
        // is skipped and the context stack is left unbalanced for this parse.
        ctx.pushTrackedObject( a_instance );
        // The existing list is handed to the adapter's instance creator first, so unmarshalling
        // into an already filled object can reuse that list rather than always starting from a new
        // one.
        a_instance.setBaggageList( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_326( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0( a_instance.getBaggageList(), ctx ), ctx ) ); // map field
        ctx.popObject();
        return a_instance;
    }

    /**
     * Direct unmarshalling of value.
     */
    public void unmarshal( IUnmarshallingContext ctx ) throws JiBXException
    {
        ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.Baggage" ).unmarshal( this, ctx );
    }

    /**
     * Get mapped QName for unmarshal/marshal.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Baggage";
    }

    /**
     * Direct marshalling of value.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(  Baggage a_instance, MarshallingContext ctx ) throws JiBXException
    {
        // Push and pop bracket the field write so the context sees this object as current while
        // the list is written.
        ctx.pushObject( a_instance );
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_327( a_instance.getBaggageList(), ctx ); // unmap field
        ctx.popObject();
    }

    /**
     * Direct marshalling of value.
     */
    public void marshal( IMarshallingContext ctx ) throws JiBXException
    {
        ctx.getMarshaller( "com.evtavan.farelogix.ndc.Baggage" ).marshal( this, ctx );
    }

    /**
     * <p/>
     * Java class for anonymous complex type.
     * <p/>
     * <p/>
     * The following schema fragment specifies the expected content contained within this class.
     * <p/>
     * <pre>
     * <complexType>
     *   <choice>
     *     <element ref="{http://www.iata.org/IATA/2007.2/EDIST}CheckedBagMetadatas"/>
     *     <element ref="{http://www.iata.org/IATA/2007.2/EDIST}CarryOnBagMetadatas"/>
     *     <element ref="{http://www.iata.org/IATA/2007.2/EDIST}BaggageDisclosureMetadatas"/>
     *     <element ref="{http://www.iata.org/IATA/2007.2/EDIST}BaggageDetailMetadata"/>
     *     <element ref="{http://www.iata.org/IATA/2007.2/EDIST}BaggageQueryMetadata"/>
     *   </choice>
     * </complexType>
     * </pre>
     */
    public static class BaggageInner implements Serializable {

        /**
         * Minus one means no choice made yet; any other value is one of the five choice constants
         * below and fixes which setter may be called.
         */
        private int baggageListSelect = -1;
        private static final int CHECKED_BAG_METADATAS_CHOICE = 0;
        private static final int CARRY_ON_BAG_METADATAS_CHOICE = 1;
        private static final int BAGGAGE_DISCLOSURE_METADATAS_CHOICE = 2;
        private static final int BAGGAGE_DETAIL_METADATA_CHOICE = 3;
        private static final int BAGGAGE_QUERY_METADATA_CHOICE = 4;
        private CheckedBagMetadatas checkedBagMetadatas;
        private CarryOnBagMetadatas carryOnBagMetadatas;
        private BaggageDisclosureMetadatas baggageDisclosureMetadatas;
        private BaggageDetailMetadataType baggageDetailMetadata;
        private BaggageQueryMetadataType baggageQueryMetadata;

        /**
         * The first setter call picks the choice; calling the same setter again is allowed, but a
         * different one throws until clearBaggageListSelect() resets it. For example,
         * setCheckedBagMetadatas then setCarryOnBagMetadatas throws unless cleared in between.
         */
        private void setBaggageListSelect(int index) {
            if (baggageListSelect == -1) {
                baggageListSelect = index;
            } else if (baggageListSelect != index) {
                throw new IllegalStateException("Need to call clearBaggageListSelect() before changing existing choice");
            }
        }

        /**
         * Clears the current choice selection for the set of properties within the choice.
         */
        public void clearBaggageListSelect() {
            // Only the selector is reset; values stored by earlier setters stay in their fields,
            // and marshalling writes every field that is not null.
            baggageListSelect = -1;
        }

        /**
         * Test if current selected choice item is baggageList.CheckedBagMetadatas option.
         *
         * @return <code>true</code> if optional set, <code>false</code> otherwise.
         */
        public boolean ifCheckedBagMetadatas() {
            return (baggageListSelect == CHECKED_BAG_METADATAS_CHOICE);
        }

        /**
         * Gets recently set value of checkedBagMetadatas.
         *
         * @return recently set value.
         */
        public CheckedBagMetadatas getCheckedBagMetadatas() {
            return checkedBagMetadatas;
        }

        /**
         * Sets value of checkedBagMetadatas.
         *
         * @param value new value to set.
         */
        public void setCheckedBagMetadatas(CheckedBagMetadatas value) {
            // The selector is checked before the field is assigned, so a rejected call leaves the
            // old value untouched.
            setBaggageListSelect(CHECKED_BAG_METADATAS_CHOICE);
            this.checkedBagMetadatas = value;
        }

        /**
         * Test if current selected choice item is baggageList.CarryOnBagMetadatas option.
         *
         * @return <code>true</code> if optional set, <code>false</code> otherwise.
         */
        public boolean ifCarryOnBagMetadatas() {
            return (baggageListSelect == CARRY_ON_BAG_METADATAS_CHOICE);
        }

        /**
         * Gets recently set value of carryOnBagMetadatas.
         *
         * @return recently set value.
         */
        public CarryOnBagMetadatas getCarryOnBagMetadatas() {
            return carryOnBagMetadatas;
        }

        /**
         * Sets value of carryOnBagMetadatas.
         *
         * @param value new value to set.
         */
        public void setCarryOnBagMetadatas(CarryOnBagMetadatas value) {
            setBaggageListSelect(CARRY_ON_BAG_METADATAS_CHOICE);
            this.carryOnBagMetadatas = value;
        }

        /**
         * Test if current selected choice item is baggageList.BaggageDisclosureMetadatas option.
         *
         * @return <code>true</code> if optional set, <code>false</code> otherwise.
         */
        public boolean ifBaggageDisclosureMetadatas() {
            return (baggageListSelect == BAGGAGE_DISCLOSURE_METADATAS_CHOICE);
        }

        /**
         * Gets recently set value of baggageDisclosureMetadatas.
         *
         * @return recently set value.
         */
        public BaggageDisclosureMetadatas getBaggageDisclosureMetadatas() {
            return baggageDisclosureMetadatas;
        }

        /**
         * Sets value of baggageDisclosureMetadatas.
         *
         * @param value new value to set.
         */
        public void setBaggageDisclosureMetadatas(BaggageDisclosureMetadatas value) {
            setBaggageListSelect(BAGGAGE_DISCLOSURE_METADATAS_CHOICE);
            this.baggageDisclosureMetadatas = value;
        }

        /**
         * Test if current selected choice item is baggageList.BaggageDetailMetadata option.
         *
         * @return <code>true</code> if optional set, <code>false</code> otherwise.
         */
        public boolean ifBaggageDetailMetadata() {
            return (baggageListSelect == BAGGAGE_DETAIL_METADATA_CHOICE);
        }

        /**
         * Gets recently set value of baggageDetailMetadata.
         *
         * @return recently set value.
         */
        public BaggageDetailMetadataType getBaggageDetailMetadata() {
            return baggageDetailMetadata;
        }

        /**
         * Sets value of baggageDetailMetadata.
         *
         * @param value new value to set.
         */
        public void setBaggageDetailMetadata(BaggageDetailMetadataType value) {
            setBaggageListSelect(BAGGAGE_DETAIL_METADATA_CHOICE);
            this.baggageDetailMetadata = value;
        }

        /**
         * Test if current selected choice item is baggageList.BaggageQueryMetadata option.
         *
         * @return <code>true</code> if optional set, <code>false</code> otherwise.
         */
        public boolean ifBaggageQueryMetadata() {
            return (baggageListSelect == BAGGAGE_QUERY_METADATA_CHOICE);
        }

        /**
         * Gets recently set value of baggageQueryMetadata.
         *
         * @return recently set value.
         */
        public BaggageQueryMetadataType getBaggageQueryMetadata() {
            return baggageQueryMetadata;
        }

        /**
         * Sets value of baggageQueryMetadata.
         *
         * @param value new value to set.
         */
        public void setBaggageQueryMetadata(BaggageQueryMetadataType value) {
            setBaggageListSelect(BAGGAGE_QUERY_METADATA_CHOICE);
            this.baggageQueryMetadata = value;
        }

        /**
         * Test for presence of defined choice option values.
         */
        public static boolean JiBX_farelogix_ndc_test_1_0(  UnmarshallingContext ctx ) throws JiBXException
        {
            // True when the next element matches any of the five options; the adapter can use it
            // to decide whether another list item follows.
            return ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.CheckedBagMetadatas" ).isPresent( ctx ) || ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.CarryOnBagMetadatas" ).isPresent( ctx ) || ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas" ).isPresent( ctx ) || ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.BaggageDetailMetadataType" ).isPresent( ctx ) || ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.BaggageQueryMetadataType" ).isPresent( ctx );
        }

        /**
         * Creation method for new instance mapped from element.
         */
        public static BaggageInner JiBX_farelogix_ndc_newinstance_1_0(  BaggageInner a_instance, UnmarshallingContext ctx ) throws JiBXException
        {
            if ( a_instance == null ) {
                a_instance = new BaggageInner(); // create new instance if needed
            }
            return a_instance;
        }

        /**
         * Direct unmarshalling of value.
         */
        public static BaggageInner JiBX_farelogix_ndc_unmarshal_1_0(  BaggageInner a_instance, UnmarshallingContext ctx ) throws JiBXException
        {
            ctx.pushTrackedObject( a_instance );
            // Options are tried in declaration order and only the first present one is read, so
            // one item consumes exactly one element; a second option element becomes the next list
            // item.
            if ( ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.CheckedBagMetadatas" ).isPresent( ctx ) ) {
                // The inner presence test repeats the outer one and is always true here, so the
                // null branch is never taken on this path.
                a_instance.setCheckedBagMetadatas( ( CheckedBagMetadatas )( ( ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.CheckedBagMetadatas" ).isPresent( ctx )) ? ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.CheckedBagMetadatas" ).unmarshal( a_instance.getCheckedBagMetadatas(),
                        ctx
                ) : null ) ); // choice option
            } else if ( ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.CarryOnBagMetadatas" ).isPresent( ctx ) ) {
                a_instance.setCarryOnBagMetadatas( ( CarryOnBagMetadatas )( ( ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.CarryOnBagMetadatas" ).isPresent( ctx )) ? ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.CarryOnBagMetadatas" ).unmarshal( a_instance.getCarryOnBagMetadatas(),
                        ctx
                ) : null ) ); // choice option
            } else if ( ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas" ).isPresent( ctx ) ) {
                a_instance.setBaggageDisclosureMetadatas( ( BaggageDisclosureMetadatas )( ( ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas" ).isPresent( ctx )) ? ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas" ).unmarshal( a_instance.getBaggageDisclosureMetadatas(),
                        ctx
                ) : null ) ); // choice option
            } else if ( ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.BaggageDetailMetadataType" ).isPresent( ctx ) ) {
                a_instance.setBaggageDetailMetadata( ( BaggageDetailMetadataType )( ( ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.BaggageDetailMetadataType" ).isPresent( ctx )) ? ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.BaggageDetailMetadataType" ).unmarshal( a_instance.getBaggageDetailMetadata(),
                        ctx
                ) : null ) ); // choice option
            } else if ( ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.BaggageQueryMetadataType" ).isPresent( ctx ) ) {
                a_instance.setBaggageQueryMetadata( ( BaggageQueryMetadataType )( ( ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.BaggageQueryMetadataType" ).isPresent( ctx )) ? ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.BaggageQueryMetadataType" ).unmarshal( a_instance.getBaggageQueryMetadata(),
                        ctx
                ) : null ) ); // choice option
            }
            ctx.popObject();
            return a_instance;
        }

        /**
         * Direct marshalling of value.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(  BaggageInner a_instance, MarshallingContext ctx ) throws JiBXException
        {
            ctx.pushObject( a_instance );
            // Only the selected field is written, when non-null, so stale values from before a
            // clear are not emitted.
            if ( a_instance.ifCheckedBagMetadatas() && a_instance.getCheckedBagMetadatas()!= null ) {
                ctx.getMarshaller( "com.evtavan.farelogix.ndc.CheckedBagMetadatas" ).marshal(
                        a_instance.getCheckedBagMetadatas(),
                        ctx
                );
            }
            if ( a_instance.ifCarryOnBagMetadatas() && a_instance.getCarryOnBagMetadatas()!= null ) {
                ctx.getMarshaller( "com.evtavan.farelogix.ndc.CarryOnBagMetadatas" ).marshal(
                        a_instance.getCarryOnBagMetadatas(),
                        ctx
                );
            }
            if ( a_instance.ifBaggageDisclosureMetadatas() && a_instance.getBaggageDisclosureMetadatas()!= null ) {
                ctx.getMarshaller( "com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas" ).marshal(
                        a_instance.getBaggageDisclosureMetadatas(),
                        ctx
                );
            }
            if ( a_instance.ifBaggageDetailMetadata() && a_instance.getBaggageDetailMetadata()!= null ) {
                ctx.getMarshaller( "com.evtavan.farelogix.ndc.BaggageDetailMetadataType" ).marshal(
                        a_instance.getBaggageDetailMetadata(),
                        ctx
                );
            }
            if ( a_instance.ifBaggageQueryMetadata() && a_instance.getBaggageQueryMetadata()!= null ) {
                ctx.getMarshaller( "com.evtavan.farelogix.ndc.BaggageQueryMetadataType" ).marshal(
                        a_instance.getBaggageQueryMetadata(),
                        ctx
                );
            }
            ctx.popObject();
        }
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Baggage";
    }
}
