/*
 * Holds three independent either/or groups: all segments or a list of segment references, all
 * origin-destinations or their references, and all flights or flight references. Each group has
 * its own selector, which starts at -1 and is fixed by the first setter called for that group.
 * After that, a setter for the other branch throws until the matching clear method resets the
 * selector. JiBX reads the groups in that order through the same setters and writes them back in
 * the same order, emitting only the selected branch of each. The object is pushed on the context's
 * stack around each pass.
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
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightInfoAssocType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Selector for the segment group: -1 means nothing is chosen, otherwise it holds one of the
     * two constants below. The if... methods compare against it, so while it is -1 both of them
     * return false.
     */
    private int choiceSelect = -1;
    static private final int ALL_SEGMENT_IND_CHOICE = 0;
    static private final int FLIGHT_SEGMENT_REFERENCE_LIST_CHOICE = 1;
    /**
     * Choosing the same branch again is accepted, so setAllSegmentInd may be called twice. For
     * example, after setAllSegmentInd(true) the selector is 0, so setFlightSegmentReferenceList
     * finds 0 != 1 and throws IllegalStateException.
     */
    private void setChoiceSelect(int select) {
        if (choiceSelect == -1) {
            choiceSelect = select;
        } else if (choiceSelect != select) {
            throw new IllegalStateException("Need to call " +
                "clearChoiceSelect() before changing existing choice");
        }
    }
    /**
     * Only resets the selector; the values already stored in both branches remain, and marshalling
     * ignores them until their branch is selected again.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }

    private Boolean allSegmentInd;

    /**
     * Starts as an empty list, but adding to it through the getter does not select this branch.
     * Only setFlightSegmentReferenceList does, so entries added that way alone are never written.
     */
    private List<FlightSegmentReference> flightSegmentReferenceList = new ArrayList<FlightSegmentReference>();

    /**
     * Selector for the origin-destination group, with the same -1, 0 and 1 rules as choiceSelect.
     */
    private int choiceSelect1 = -1;
    static private final int ALL_ORIGIN_DESTINATION_IND_CHOICE = 0;
    static private final int ORIGIN_DESTINATION_REFERENCES_CHOICE = 1;
    private void setChoiceSelect1(int select) {
        if (choiceSelect1 == -1) {
            choiceSelect1 = select;
        } else if (choiceSelect1 != select) {
            throw new IllegalStateException("Need to call " +
                "clearChoiceSelect1() before changing existing choice");
        }
    }
    public void clearChoiceSelect1() {
        choiceSelect1 = -1;
    }

    private Boolean allOriginDestinationInd;

    private OriginDestinationReferences originDestinationReferences;

    /**
     * Selector for the flight group; it is independent of the other two, so each group may hold a
     * different branch.
     */
    private int choiceSelect2 = -1;
    static private final int ALL_FLIGHT_IND_CHOICE = 0;
    static private final int FLIGHT_REFERENCES_CHOICE = 1;
    private void setChoiceSelect2(int select) {
        if (choiceSelect2 == -1) {
            choiceSelect2 = select;
        } else if (choiceSelect2 != select) {
            throw new IllegalStateException("Need to call " +
                "clearChoiceSelect2() before changing existing choice");
        }
    }
    public void clearChoiceSelect2() {
        choiceSelect2 = -1;
    }

    private Boolean allFlightInd;

    private FlightReferences flightReferences;

    public FlightInfoAssocType() {
    }

    public boolean ifAllSegmentInd() {
        return choiceSelect == ALL_SEGMENT_IND_CHOICE;
    }

    public Boolean getAllSegmentInd() {
        return allSegmentInd;
    }

    /**
     * Passing null still selects this branch, because the selector records the choice, not the
     * value.
     */
    public void setAllSegmentInd(Boolean allSegmentInd) {
        setChoiceSelect(ALL_SEGMENT_IND_CHOICE);
        this.allSegmentInd = allSegmentInd;
    }

    public boolean ifFlightSegmentReferenceList() {
        return choiceSelect == FLIGHT_SEGMENT_REFERENCE_LIST_CHOICE;
    }

    public List<FlightSegmentReference> getFlightSegmentReferenceList() {
        return flightSegmentReferenceList;
    }

    public void setFlightSegmentReferenceList(List<FlightSegmentReference> flightSegmentReferenceList) {
        setChoiceSelect(FLIGHT_SEGMENT_REFERENCE_LIST_CHOICE);
        this.flightSegmentReferenceList = flightSegmentReferenceList;
    }

    public boolean ifAllOriginDestinationInd() {
        return choiceSelect1 == ALL_ORIGIN_DESTINATION_IND_CHOICE;
    }

    public Boolean getAllOriginDestinationInd() {
        return allOriginDestinationInd;
    }

    public void setAllOriginDestinationInd(Boolean allOriginDestinationInd) {
        setChoiceSelect1(ALL_ORIGIN_DESTINATION_IND_CHOICE);
        this.allOriginDestinationInd = allOriginDestinationInd;
    }

    public boolean ifOriginDestinationReferences() {
        return choiceSelect1 == ORIGIN_DESTINATION_REFERENCES_CHOICE;
    }

    public OriginDestinationReferences getOriginDestinationReferences() {
        return originDestinationReferences;
    }

    public void setOriginDestinationReferences(OriginDestinationReferences originDestinationReferences) {
        setChoiceSelect1(ORIGIN_DESTINATION_REFERENCES_CHOICE);
        this.originDestinationReferences = originDestinationReferences;
    }

    public boolean ifAllFlightInd() {
        return choiceSelect2 == ALL_FLIGHT_IND_CHOICE;
    }

    public Boolean getAllFlightInd() {
        return allFlightInd;
    }

    public void setAllFlightInd(Boolean allFlightInd) {
        setChoiceSelect2(ALL_FLIGHT_IND_CHOICE);
        this.allFlightInd = allFlightInd;
    }

    public boolean ifFlightReferences() {
        return choiceSelect2 == FLIGHT_REFERENCES_CHOICE;
    }

    public FlightReferences getFlightReferences() {
        return flightReferences;
    }

    public void setFlightReferences(FlightReferences flightReferences) {
        setChoiceSelect2(FLIGHT_REFERENCES_CHOICE);
        this.flightReferences = flightReferences;
    }

    /**
     * Factory method for instance creation.
     */
    public static FlightInfoAssocType JiBX_farelogix_ndc_newinstance_1_0(FlightInfoAssocType obj,
        UnmarshallingContext ctx) throws JiBXException {
        FlightInfoAssocType inst;
        // An existing object is reused, so unmarshalling can fill an instance the caller already
        // holds; only a null obj gets a new one.
        if (obj == null) {
            inst = new FlightInfoAssocType();
        } else {
            inst = obj;
        }
        return inst;
    }

    /**
     * Unmarshal elements for deserialization.
     */
    public static FlightInfoAssocType JiBX_farelogix_ndc_unmarshal_1_0(FlightInfoAssocType obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Each group is read at most once, in the order segment, origin-destination, flight. If
        // neither element of a group is at the current position, that group's setters are not
        // called and its selector keeps its prior value.
        ctx.pushTrackedObject(obj);
        if (ctx.isAt(null, "AllSegmentInd")) {
            String tval =
                WhitespaceConversions.trim(ctx.parseElementText(null, "AllSegmentInd"));
            // A null text still calls the setter, so the indicator branch is selected with a null
            // value.
            obj.setAllSegmentInd(tval == null ? null : Utility.deserializeBoolean(tval));
        } else
        if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_248(ctx)) {
            // The adapter is given the existing list to read entries into, and its result goes
            // back through the setter, which is what selects the list branch.
            obj.setFlightSegmentReferenceList((!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_248(ctx)) ? null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_248
                (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightSegmentReferenceList(), ctx), ctx));
        }
        if (ctx.isAt(null, "AllOriginDestinationInd")) {
            String tval =
                WhitespaceConversions.trim(ctx.parseElementText(null, "AllOriginDestinationInd"));
            obj.setAllOriginDestinationInd(tval == null ? null : Utility.deserializeBoolean(tval));
        } else
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").isPresent(ctx)) {
            // Passes the current value so the registered unmarshaller can fill it in place or
            // supply a new one.
            obj.setOriginDestinationReferences((!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").isPresent(ctx)) ? null :
                (OriginDestinationReferences)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences")
                .unmarshal(obj.getOriginDestinationReferences(), ctx));
        }
        if (ctx.isAt(null, "AllFlightInd")) {
            String tval =
                WhitespaceConversions.trim(ctx.parseElementText(null, "AllFlightInd"));
            obj.setAllFlightInd(tval == null ? null : Utility.deserializeBoolean(tval));
        } else
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightReferences").isPresent(ctx)) {
            obj.setFlightReferences((!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightReferences").isPresent(ctx)) ? null :
                (FlightReferences)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightReferences")
                .unmarshal(obj.getFlightReferences(), ctx));
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Marshal elements for serialization.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FlightInfoAssocType obj, MarshallingContext ctx)
        throws JiBXException {
        // A group whose selector is still -1 writes nothing, so a fresh instance produces no child
        // elements at all.
        ctx.pushObject(obj);
        MarshallingContext mctx0 = ctx;
        if (obj.ifAllSegmentInd()) {
        // The indicator element and the references that follow are each written only while
        // their choice is selected.
        mctx0 = mctx0.element(0, "AllSegmentInd", Utility.serializeBoolean(obj.getAllSegmentInd()));
        }
        List mlst0 = obj.getFlightSegmentReferenceList();
        // Both the selected branch and a non-null list are required; an empty but selected list is
        // still handed to the adapter.
        if (obj.ifFlightSegmentReferenceList() && mlst0 != null) {
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_255(mlst0, ctx);
        }
        MarshallingContext mctx1 = ctx;
        if (obj.ifAllOriginDestinationInd()) {
        mctx1 = mctx1.element(0, "AllOriginDestinationInd", Utility.serializeBoolean(obj.getAllOriginDestinationInd()));
        }
        // This check looks at the selector as well as the value, so a value set before
        // clearChoiceSelect1() and a switch to the indicator is not written.
        if (obj.ifOriginDestinationReferences() && obj.getOriginDestinationReferences() != null) {
        OriginDestinationReferences mobj2 = obj.getOriginDestinationReferences();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").marshal(mobj2, ctx);
        }
        MarshallingContext mctx3 = ctx;
        // Writing in the same group order as the unmarshal pass lets the output be read back into
        // an equivalent object.
        if (obj.ifAllFlightInd()) {
        mctx3.element(0, "AllFlightInd", Utility.serializeBoolean(obj.getAllFlightInd()));
        }
        if (obj.ifFlightReferences() && obj.getFlightReferences() != null) {
        FlightReferences mobj4 = obj.getFlightReferences();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightReferences").marshal(mobj4, ctx);
        }
        ctx.popObject();
    }

    /**
     * Unmarshal using associated binding factory.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Hands this instance to the unmarshaller registered under its class name, so the fields
        // are filled in place rather than on a new object.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightInfoAssocType").unmarshal(this, ctx);
    }

    /**
     * Get name of linked binding factory.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FlightInfoAssocType";
    }

    /**
     * Marshal using associated binding factory.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Delegates to the marshaller registered for this class name, which writes the element
        // content for this instance.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightInfoAssocType").marshal(this, ctx);
    }

    /**
     * Test if input element is present for associated mapping.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // True if the current position starts any of the six alternatives. Because every group is
        // optional, content that begins with, say, AllFlightInd still counts as present.
        return ((ctx.isAt(null, "AllSegmentInd") ||
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_248(ctx)) ||
            (ctx.isAt(null, "AllOriginDestinationInd") ||
            ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").isPresent(ctx))) ||
            (ctx.isAt(null, "AllFlightInd") ||
            ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightReferences").isPresent(ctx));
    }

    /**
     * Pipe-delimited names of the binding factories for this class; JiBX's BindingDirectory reads
     * this static field to locate the factory.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FlightInfoAssocType";
    }
}
