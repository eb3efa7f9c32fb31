/*
 * Holds a group-size constraint as a list of Choice entries, each carrying either a Minimum or a
 * Maximum string, and binds it to XML through JiBX. Reading, writing and detecting the list are
 * handed to methods of JiBX_farelogix_ndcMungeAdapter, while each Choice decides which of its two
 * elements to read or write from its own selector.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OfferGroupSizeType  implements Serializable
{
    /**
     * Starts as an empty list rather than null; setChoiceList replaces the list object itself, and
     * unmarshalling stores whatever list the adapter returns.
     */
    private List<Choice> choiceList = new ArrayList<Choice>();

    public OfferGroupSizeType() {
        super();
    }

    public List<Choice> getChoiceList() {
        return choiceList;
    }

    public void setChoiceList(List<Choice> value) {
        this.choiceList = value;
    }

    public static class Choice  implements Serializable
    {
        private int choiceListSelect = -1;

        /**
         * The first setter call fixes the branch: setMinimum("2") followed by setMaximum("9")
         * throws IllegalStateException, while clearChoiceListSelect then setMaximum("9") succeeds
         * and leaves minimum "2" stored but no longer written.
         */
        private void setChoiceListSelect(int select) {
            if (choiceListSelect == -1) choiceListSelect = select;
            else if (choiceListSelect != select)
                throw new IllegalStateException("Need to call clearChoiceListSelect() before changing existing choice");
        }

        public void clearChoiceListSelect() {
            choiceListSelect = -1;
        }

        private static final int MINIMUM_CHOICE = 0;
        private static final int MAXIMUM_CHOICE = 1;

        private String minimum;
        private String maximum;

        public Choice() {
            super();
        }

        public boolean ifMinimum() {
            return choiceListSelect == MINIMUM_CHOICE;
        }

        public String getMinimum() {
            return minimum;
        }

        public void setMinimum(String value) {
            setChoiceListSelect(MINIMUM_CHOICE);
            this.minimum = value;
        }

        public boolean ifMaximum() {
            return choiceListSelect == MAXIMUM_CHOICE;
        }

        public String getMaximum() {
            return maximum;
        }

        public void setMaximum(String value) {
            setChoiceListSelect(MAXIMUM_CHOICE);
            this.maximum = value;
        }

        public static boolean JiBX_farelogix_ndc_test_1_0( UnmarshallingContext ctx ) throws JiBXException {

            return( ctx.isAt( null, "Minimum" ) ||  ctx.isAt( null, "Maximum" ) );
        }

        public static Choice JiBX_farelogix_ndc_newinstance_1_0( Choice a, UnmarshallingContext ctx ) throws JiBXException {

            return( a == null ) ? ( new Choice() ) : a;
        }

        /**
         * Minimum is checked first; if the parser is on neither element nothing is read and the
         * selector stays -1, so the entry later marshals as empty.
         */
        public static Choice JiBX_farelogix_ndc_unmarshal_1_0( Choice c, UnmarshallingContext ctx ) throws JiBXException {

            ctx.pushTrackedObject( c );


            if( ctx.isAt( null, "Minimum" ) ) {
                c.setMinimum( ctx.parseElementText( null, "Minimum" ) );
            } else  if( ctx.isAt( null, "Maximum" ) ) {
                c.setMaximum( ctx.parseElementText( null, "Maximum" ) );
            }

            ctx.popObject();
            return c;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0( Choice c, MarshallingContext ctx ) throws JiBXException {

            ctx.pushObject( c );


            // Only the selected element is written, so a cleared Choice writes nothing even when
            // its strings are set.
            if( c.ifMinimum() )
                ctx.element( 0, "Minimum", c.getMinimum() );
            if( c.ifMaximum() )
                ctx.element( 0, "Maximum", c.getMaximum() );

            ctx.popObject();
        }
    }

    public static OfferGroupSizeType JiBX_farelogix_ndc_newinstance_1_0( OfferGroupSizeType a, UnmarshallingContext ctx
    ) throws JiBXException {

        return( a == null ) ? ( new OfferGroupSizeType() ) : a;
    }

    public static OfferGroupSizeType JiBX_farelogix_ndc_unmarshal_1_0(
            OfferGroupSizeType c, UnmarshallingContext ctx
    ) throws JiBXException {

        ctx.pushTrackedObject( c );


        // The current list is passed in for reuse, and the list returned replaces choiceList.
        c.setChoiceList( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_276(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0( c.getChoiceList(), ctx ), ctx
        ) );

        ctx.popObject();
        return c;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0( OfferGroupSizeType c, MarshallingContext ctx
    ) throws JiBXException {

        ctx.pushObject( c );


        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_278( c.getChoiceList(), ctx );

        ctx.popObject();
    }

    /**
     * Reports whether group-size content starts at the current element, using the adapter's test
     * for the list.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0( UnmarshallingContext ctx ) throws JiBXException {

        return( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_504( ctx ) );
    }


    /**
     * Names the binding factory the JiBX runtime looks up for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
