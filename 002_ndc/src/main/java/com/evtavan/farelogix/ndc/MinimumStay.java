/*
 * Holds one of two alternatives for a minimum stay and binds it to XML through JiBX. One
 * alternative is a DayQuantity element with an optional Context attribute; the other is a
 * DayOfWeek element. A selector field records which alternative is in use; each setter claims it,
 * and marshal writes only the selected element. The marshal and unmarshal instance methods look up
 * the context's marshaller or unmarshaller by this class's name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class MinimumStay implements Serializable, IUnmarshallable, IMarshallable {

    public MinimumStay() {
    }

    private int minimumStaySelect = -1;
    /**
     * Locks the choice on first use; setting the same choice again is allowed, but a different one
     * throws. Example: after setDayOfWeek("MON"), setDayQuantityString("3") throws
     * IllegalStateException until clearMinimumStaySelect() is called.
     */
    private void setMinimumStaySelect(int choice) {
        if (minimumStaySelect == -1) {
            minimumStaySelect = choice;
        } else if (minimumStaySelect != choice) {
            throw new IllegalStateException("Need to call clearMinimumStaySelect() before changing existing choice");
        }
    }
    /**
     * Resets only the selector: the fields keep their values, but both if methods then return
     * false, so marshal writes neither element.
     */
    public void clearMinimumStaySelect() {
        minimumStaySelect = -1;
    }

    private static final int DAY_QUANTITY_CHOICE = 0;
    private static final int DAY_OF_WEEK_CHOICE = 1;

    private String dayQuantityString;
    public boolean ifDayQuantity() {
        return minimumStaySelect == 0;
    }
    public String getDayQuantityString() {
        return this.dayQuantityString;
    }
    public void setDayQuantityString(String dayQuantityString) {
        setMinimumStaySelect(DAY_QUANTITY_CHOICE);
        this.dayQuantityString = dayQuantityString;
    }

    private String dayQuantityContext;
    public String getDayQuantityContext() {
        return this.dayQuantityContext;
    }
    /**
     * Claims the same choice as the quantity string, so either of the two can be set first.
     */
    public void setDayQuantityContext(String dayQuantityContext) {
        setMinimumStaySelect(DAY_QUANTITY_CHOICE);
        this.dayQuantityContext = dayQuantityContext;
    }

    private String dayOfWeek;
    public boolean ifDayOfWeek() {
        return minimumStaySelect == 1;
    }
    public String getDayOfWeek() {
        return this.dayOfWeek;
    }
    public void setDayOfWeek(String dayOfWeek) {
        setMinimumStaySelect(DAY_OF_WEEK_CHOICE);
        this.dayOfWeek = dayOfWeek;
    }

    public static MinimumStay JiBX_farelogix_ndc_newinstance_1_0(MinimumStay obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        if (obj == null) { obj = new MinimumStay(); }

        return obj;
    }

    public static MinimumStay JiBX_farelogix_ndc_unmarshal_1_0(MinimumStay obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushTrackedObject(obj);

        // If neither element is present, nothing is set and the selector stays as it was. On a
        // reused instance that already holds the other choice, the setters throw
        // IllegalStateException.
        if (ctx.isAt(null, "DayQuantity")) {

            if (ctx.isAt(null, "DayQuantity")) {
                // Context must be read while the parser is on the start tag, before
                // parsePastStartTag moves into the text content.
                ctx.parseToStartTag(null, "DayQuantity");
                {
                    obj.setDayQuantityContext(ctx.attributeText(null, "Context", null));
                }

                ctx.parsePastStartTag(null, "DayQuantity");
                obj.setDayQuantityString(ctx.parseContentText());

                ctx.parsePastCurrentEndTag(null, "DayQuantity");
            }

        } else if (ctx.isAt(null, "DayOfWeek")) {
            obj.setDayOfWeek(ctx.parseElementText(null, "DayOfWeek"));

        }

        ctx.popObject();
        return obj;
    }

    // IUnmarshallable implementation

    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Looks up by the same name that JiBX_getName and JiBX_className return.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MinimumStay").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.MinimumStay";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(MinimumStay obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);

        if (obj.ifDayQuantity()) {
            // Opens the start tag and declares the namespace prefix listed with it; attributes are
            // added before closeStartContent ends the tag.
            org.jibx.runtime.impl.MarshallingContext tmp = ctx.startTagNamespaces(0, "DayQuantity", new int[] {
                3
            }, new String[] {
                "ns1"
            });
            if (obj.getDayQuantityContext() != null) {
                tmp = tmp.attribute(0, "Context", obj.getDayQuantityContext());
            }
            tmp.closeStartContent().content(obj.getDayQuantityString()).endTag(0, "DayQuantity");
        }

        if (obj.ifDayOfWeek()) {
            ctx.element(0, "DayOfWeek", obj.getDayOfWeek());
        }

        ctx.popObject();
    }

    // IMarshallable implementation

    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.MinimumStay").marshal(this, ctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MinimumStay";
    }
}
