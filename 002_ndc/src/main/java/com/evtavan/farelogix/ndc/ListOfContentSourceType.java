/*
 * Maps an XML list of content sources to and from Java objects through the JiBX runtime.
 * ListOfContentSourceType holds the list and hands reading, writing and presence testing of the
 * whole sequence to JiBX_farelogix_ndcMungeAdapter. The nested ContentSource holds one entry: a
 * NodePath text, either an airline ID or an OtherID with an optional name attribute, and a
 * DataListObjAttrGroup of attributes. Static methods push the object on the context stack before
 * touching its members and pop it afterwards, while the instance marshal and unmarshal methods
 * look up the handler registered under the fully qualified class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ListOfContentSourceType implements Serializable,IUnmarshallable,IMarshallable {
    /**
     * Starts empty rather than null; unmarshalling overwrites it with the list the adapter
     * returns.
     */
    private List<ContentSource> contentSourceList = new ArrayList<>();
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<ContentSource> getContentSourceList() {
        return contentSourceList;
    }
    public void setContentSourceList(List<ContentSource> contentSourceList) {
        this.contentSourceList = contentSourceList;
    }


    /**
     * Returns the caller's object when one is given and creates a new one only for null, so
     * unmarshalling can fill an existing instance in place.
     */
    public static ListOfContentSourceType JiBX_farelogix_ndc_newinstance_1_0(ListOfContentSourceType obj, UnmarshallingContext ctx)
            throws JiBXException {
        if (obj == null) {
            obj = new ListOfContentSourceType();
        }
        return obj;
    }


    /**
     * The current list goes to the adapter's newinstance, and the result of the adapter's
     * unmarshal becomes the field, so the old list reference may be replaced.
     */
    public static ListOfContentSourceType JiBX_farelogix_ndc_unmarshal_1_0(ListOfContentSourceType obj, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(obj);

        obj.setContentSourceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_267(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getContentSourceList(), ctx), ctx));

        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The handler is found by this class-name string, the same string that JiBX_getName and
        // JiBX_className return.
        IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfContentSourceType");
        unmarshaller.unmarshal(this,ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ListOfContentSourceType";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(ListOfContentSourceType obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);

        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_268(obj.getContentSourceList(), ctx);

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller marshaller = ctx.getMarshaller("com.evtavan.farelogix.ndc.ListOfContentSourceType");
        marshaller.marshal(this,ctx);
    }

    /**
     * The answer comes entirely from the adapter's test method; this class adds no checks of its
     * own.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_490(ctx);
    }

    public static class ContentSource implements Serializable {
        private String  nodePath;
        /**
         * -1 means no branch of the choice is chosen yet; 0 and 1 mark the airline-ID and OtherID
         * branches, and marshalling writes only the branch recorded here.
         */
        private int choiceSelect = -1;
        private static final int AIRLINE_ID_CHOICE = 0;
        private static final int OTHER_ID_CHOICE = 1;
        private AirlineIDType airlineID;
        private String otherIDString;
        private String otherIDName;
        private DataListObjAttrGroup dataListObjAttrGroup;
        public String getNodePath() {
            return nodePath;
        }
        public void setNodePath(String nodePath) {
            this.nodePath = nodePath;
        }

        /**
         * Records the branch once and then guards it: at -1 any value is taken, the same value
         * again is accepted, and a different value throws. For example, setAirlineID followed by
         * setOtherIDName throws IllegalStateException unless clearChoiceSelect runs in between.
         */
        private void setChoiceSelect(int value) {
            if (choiceSelect == -1) {
                choiceSelect = value;
            } else if (choiceSelect != value) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
        }

        /**
         * Only resets the marker to -1; values already stored for the old branch stay in their
         * fields.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }

        public boolean ifAirlineID() {
            return (choiceSelect == AIRLINE_ID_CHOICE);
        }

        public AirlineIDType getAirlineID() {
            return airlineID;
        }

        /**
         * The branch is recorded even for a null argument, so ifAirlineID returns true while
         * marshalling writes nothing for it.
         */
        public void setAirlineID(AirlineIDType airlineID) {
            setChoiceSelect(AIRLINE_ID_CHOICE);
            this.airlineID = airlineID;
        }

        public boolean ifOtherID() {
            return (choiceSelect == OTHER_ID_CHOICE);
        }

        public String getOtherIDString() {
            return otherIDString;
        }

        /**
         * Shares OTHER_ID_CHOICE with setOtherIDName, so both may be set on one instance in either
         * order.
         */
        public void setOtherIDString(String otherIDString) {
            setChoiceSelect(OTHER_ID_CHOICE);
            this.otherIDString = otherIDString;
        }

        public String getOtherIDName() {
            return otherIDName;
        }

        public void setOtherIDName(String otherIDName) {
            setChoiceSelect(OTHER_ID_CHOICE);
            this.otherIDName = otherIDName;
        }

        public DataListObjAttrGroup getDataListObjAttrGroup() {
            return dataListObjAttrGroup;
        }

        public void setDataListObjAttrGroup(DataListObjAttrGroup dataListObjAttrGroup) {
            this.dataListObjAttrGroup = dataListObjAttrGroup;
        }

        public static ContentSource JiBX_farelogix_ndc_newinstance_1_0(ContentSource obj, UnmarshallingContext ctx)
                throws JiBXException {
            if (obj == null) {
                obj = new ContentSource();
            }
            return obj;
        }

        /**
         * Reads attributes into the existing DataListObjAttrGroup, or a new one when the field is
         * null; element content is read separately.
         */
        public static ContentSource JiBX_farelogix_ndc_unmarshalAttr_1_0(ContentSource obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(obj);

            obj.setDataListObjAttrGroup(DataListObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                DataListObjAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getDataListObjAttrGroup(), ctx), ctx));

            ctx.popObject();
            return obj;
        }

        public static ContentSource JiBX_farelogix_ndc_unmarshal_1_0(ContentSource obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);

            // NodePath is read first, ahead of the choice, matching the order in which marshalling
            // writes it.
            obj.setNodePath(ctx.parseElementText(null, "NodePath" ));

            // unmarshal choice element

            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").isPresent(ctx)) {
                // The current airline ID is passed so the handler can fill it; on a reused
                // instance whose choice is already OtherID, setAirlineID throws
                // IllegalStateException.
                obj.setAirlineID(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").isPresent(ctx) ? (AirlineIDType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").unmarshal(obj.getAirlineID(), ctx) : null
                );
            } else if (ctx.isAt(null, "OtherID")) {
                if (ctx.isAt(null, "OtherID")) {
                    // The name attribute must be read while at the start tag, before
                    // parsePastStartTag moves into the content; a missing attribute gives null.
                    ctx.parseToStartTag(null, "OtherID");
                    obj.setOtherIDName(ctx.attributeText(null, "name", null));
                    ctx.parsePastStartTag(null, "OtherID");
                    obj.setOtherIDString(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "OtherID");
                }
            }

            // When neither branch follows NodePath, no choice setter runs and choiceSelect keeps
            // its prior value, -1 on a new instance.
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(ContentSource obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            DataListObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getDataListObjAttrGroup(), ctx);

            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(ContentSource obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            ctx.element(0, "NodePath", obj.getNodePath());

            // marshal choice element

            if (obj.ifAirlineID() && obj.getAirlineID() != null) {
                // Skipped when the choice is unset or OtherID, or when the airline ID is null.
                ctx.getMarshaller("com.evtavan.farelogix.ndc.AirlineIDType").marshal(obj.getAirlineID(), ctx);
            }

            if (obj.ifOtherID()) {
                // The start tag also declares a namespace with the prefix ns1; the name attribute
                // is added only when non-null, and closeStartContent must come after attributes
                // and before the text and end tag.
                MarshallingContext element = ctx.startTagNamespaces(0, "OtherID", new int[]{3}, new String[]{"ns1"});
                if (obj.getOtherIDName() != null)
                    element = element.attribute(0, "name", obj.getOtherIDName());

                element.closeStartContent()
                    .content(obj.getOtherIDString())
                    .endTag(0, "OtherID");
            }

            ctx.popObject();
        }
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ListOfContentSourceType";
    }
}
