/*
 * Maps fare preference data to and from XML through JiBX binding methods. The element content is
 * the optional children Types, FareCodes, TicketDesigs, Exclusion and GroupFare, and the start tag
 * carries an attribute group plus a refs attribute. Reading happens in two phases. The attribute
 * methods read the current start tag, then the content methods read child elements in one fixed
 * order. Writing mirrors this: attributes go out between startTagAttributes and closeStartContent,
 * and child content follows. Children that are absent on input become null, and null fields are
 * skipped on output. The nested list holders pass their lists to JiBX_farelogix_ndcMungeAdapter,
 * and Code and TicketDesig run their base type's binding methods before their own.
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

/**
 * Fare preferences.
 */
@SuppressWarnings("all")
public class FarePreferencesType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * No Arg Constructor
     */
    public FarePreferencesType() {
    }

    /**
     * Passenger types for which the fare preferences apply.
     */
    private Types types;
    /**
     * Fare basis codes for which the fare preferences apply.
     */
    private FareCodes fareCodes;
    /**
     * Accepted ticket designators.
     */
    private TicketDesigs ticketDesigs;
    /**
     * Applicable exclusions to consider
     */
    private Exclusion exclusion;
    /**
     * Defines preferences for a sub group of fares.
     */
    private GroupFarePreferencesType groupFare;
    /**
     * Set only when the attribute test of PreferenceAttrGroup finds one of its attributes on the
     * start tag, otherwise null. When it is null, marshalAttr writes none of the group's
     * attributes.
     */
    private PreferenceAttrGroup preferenceAttrGroup;
    /**
     * Fare reference numbers for which the fare preferences apply.
     */
    private String refs;
    /**
     * Lists the binding factory class between bar separators. The JiBX runtime reads this constant
     * on bound classes to find the factory that supplies the marshallers and unmarshallers.
     */
    @SuppressWarnings("all")
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Gets the value of the types property.
     */
    public Types getTypes() {
        // Returns null when the input had no Types child, because the content unmarshal sets this
        // field to null in that case.
        return types;
    }

    /**
     * Sets the value of the types property.
     */
    public void setTypes(Types types) {
        // Passing null makes the content marshal skip the Types element entirely, because it
        // writes only non-null children.
        this.types = types;
    }

    /**
     * Gets the value of the fareCodes property.
     */
    public FareCodes getFareCodes() {
        return fareCodes;
    }

    /**
     * Sets the value of the fareCodes property.
     */
    public void setFareCodes(FareCodes fareCodes) {
        // Because the content unmarshal reuses the existing object, a FareCodes set here before
        // unmarshalling receives the parsed attributes and codes in place.
        this.fareCodes = fareCodes;
    }

    /**
     * Gets the value of the ticketDesigs property.
     */
    public TicketDesigs getTicketDesigs() {
        return ticketDesigs;
    }

    /**
     * Sets the value of the ticketDesigs property.
     */
    public void setTicketDesigs(TicketDesigs ticketDesigs) {
        this.ticketDesigs = ticketDesigs;
    }

    /**
     * Gets the value of the exclusion property.
     */
    public Exclusion getExclusion() {
        return exclusion;
    }

    /**
     * Sets the value of the exclusion property.
     */
    public void setExclusion(Exclusion exclusion) {
        // Exclusion has no attributes of its own, so a non-null value is written as a plain start
        // tag followed by its flag elements.
        this.exclusion = exclusion;
    }

    /**
     * Gets the value of the groupFare property.
     */
    public GroupFarePreferencesType getGroupFare() {
        return groupFare;
    }

    /**
     * Sets the value of the groupFare property.
     */
    public void setGroupFare(GroupFarePreferencesType groupFare) {
        // The group fare value is read and written with the same attribute-then-content pattern as
        // FareCodes and TicketDesigs.
        this.groupFare = groupFare;
    }

    /**
     * Gets the preferenceAttrGroup.
     */
    public PreferenceAttrGroup getPreferenceAttrGroup() {
        return preferenceAttrGroup;
    }

    /**
     * Sets the preferenceAttrGroup.
     */
    public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
        this.preferenceAttrGroup = preferenceAttrGroup;
    }

    /**
     * Gets the refs.
     */
    public String getRefs() {
        // Returns the raw attribute text with no trimming or splitting, or null when the attribute
        // was absent.
        return refs;
    }

    /**
     * Sets the refs.
     */
    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Reuses the given instance when it is non-null, so unmarshalling into an existing object
     * overwrites its fields in place. A new object is created only for a null argument.
     */
    public static FarePreferencesType JiBX_farelogix_ndc_newinstance_1_0(FarePreferencesType instance, UnmarshallingContext ctx) throws JiBXException {
        return instance == null ? new FarePreferencesType() : instance;
    }

    /**
     * Reads this element's own attributes and must run while the parser is still on the start tag,
     * before content parsing moves past it. The instance is pushed on the context's object stack
     * and popped again before it is returned.
     */
    public static FarePreferencesType JiBX_farelogix_ndc_unmarshalAttr_1_0(FarePreferencesType instance, UnmarshallingContext ctx) throws JiBXException {
        {
            ctx.pushTrackedObject(instance);
            // the attribute group is only created when one of its attributes is present
            instance.setPreferenceAttrGroup((PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) ? PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getPreferenceAttrGroup(), ctx), ctx) : null);
            // With a null default, a missing refs attribute yields null, so a reused instance
            // loses any earlier refs value.
            instance.setRefs(ctx.attributeText(null, "refs", null));
            ctx.popObject();
        }
        return instance;
    }

    /**
     * Reads the child elements in the fixed order Types, FareCodes, TicketDesigs, Exclusion,
     * GroupFare, and tests each one only once. For example, if Exclusion appears before Types,
     * Types is set to null and Exclusion is read. A later Types element is then left for the
     * caller, not consumed here.
     */
    public static FarePreferencesType JiBX_farelogix_ndc_unmarshal_1_0(FarePreferencesType instance, UnmarshallingContext ctx) throws JiBXException {
        {
            ctx.pushObject(instance);
            {
                // Types carries no attributes, so the parser can step straight past its start tag
                // before reading the list.
                if(ctx.isAt(null, "Types")) {
                    ctx.parsePastStartTag(null, "Types");
                    instance.setTypes((Types.JiBX_farelogix_ndc_unmarshal_1_0(Types.JiBX_farelogix_ndc_newinstance_1_0(instance.getTypes(), ctx), ctx)));
                    ctx.parsePastCurrentEndTag(null, "Types");
                } else {
                    // Clearing the field on absence matters when the instance was reused, since an
                    // old value would otherwise survive.
                    instance.setTypes(null);
                }
                if(ctx.isAt(null, "FareCodes")) {
                    // This stops on the start tag without consuming it, so the attributes of
                    // FareCodes are still readable by the next call.
                    ctx.parseToStartTag(null, "FareCodes");
                    instance.setFareCodes((FareCodes.JiBX_farelogix_ndc_unmarshalAttr_1_0(FareCodes.JiBX_farelogix_ndc_newinstance_1_0(instance.getFareCodes(), ctx), ctx)));
                    // Moves inside the element only after the attributes have been read. The
                    // content call below gets the same object back from getFareCodes, so both
                    // phases fill one instance.
                    ctx.parsePastStartTag(null, "FareCodes");
                    instance.setFareCodes((FareCodes.JiBX_farelogix_ndc_unmarshal_1_0(instance.getFareCodes(), ctx)));
                    // Requires the matching end tag of FareCodes to be the current event. Extra
                    // unread content would make this step fail.
                    ctx.parsePastCurrentEndTag(null, "FareCodes");
                } else {
                    instance.setFareCodes(null);
                }
                if(ctx.isAt(null, "TicketDesigs")) {
                    // Same two-phase pattern as FareCodes: position on the tag, read attributes,
                    // step inside, then read the designator list into the same object.
                    ctx.parseToStartTag(null, "TicketDesigs");
                    instance.setTicketDesigs((TicketDesigs.JiBX_farelogix_ndc_unmarshalAttr_1_0(TicketDesigs.JiBX_farelogix_ndc_newinstance_1_0(instance.getTicketDesigs(), ctx), ctx)));
                    ctx.parsePastStartTag(null, "TicketDesigs");
                    instance.setTicketDesigs((TicketDesigs.JiBX_farelogix_ndc_unmarshal_1_0(instance.getTicketDesigs(), ctx)));
                    ctx.parsePastCurrentEndTag(null, "TicketDesigs");
                } else {
                    instance.setTicketDesigs(null);
                }
                if(ctx.isAt(null, "Exclusion")) {
                    // Exclusion has no attributes, so it is entered directly like Types.
                    ctx.parsePastStartTag(null, "Exclusion");
                    instance.setExclusion((Exclusion.JiBX_farelogix_ndc_unmarshal_1_0(Exclusion.JiBX_farelogix_ndc_newinstance_1_0(instance.getExclusion(), ctx), ctx)));
                    ctx.parsePastCurrentEndTag(null, "Exclusion");
                } else {
                    instance.setExclusion(null);
                }
                if(ctx.isAt(null, "GroupFare")) {
                    // GroupFare also carries attributes, so it gets the position, attribute-read,
                    // enter and content-read sequence used for FareCodes.
                    ctx.parseToStartTag(null, "GroupFare");
                    instance.setGroupFare((GroupFarePreferencesType.JiBX_farelogix_ndc_unmarshalAttr_1_0(GroupFarePreferencesType.JiBX_farelogix_ndc_newinstance_1_0(instance.getGroupFare(), ctx), ctx)));
                    ctx.parsePastStartTag(null, "GroupFare");
                    instance.setGroupFare((GroupFarePreferencesType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getGroupFare(), ctx)));
                    ctx.parsePastCurrentEndTag(null, "GroupFare");
                } else {
                    instance.setGroupFare(null);
                }
            }
            ctx.popObject();
        }
        return instance;
    }

    /**
     * Looks up the unmarshaller registered under this class's fully qualified name and hands it
     * this object as the target. Fields are therefore filled in place rather than returned as a
     * new object.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FarePreferencesType").unmarshal(this, ctx);
    }

    /**
     * Returns the same fully qualified name that marshal and unmarshal use for their lookups.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FarePreferencesType";
    }

    /**
     * Writes the attributes, so it must be called after startTagAttributes and before
     * closeStartContent. The FareCodes, TicketDesigs and GroupFare branches below follow that
     * order for their own children.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FarePreferencesType instance, MarshallingContext ctx) throws JiBXException {
        {
            ctx.pushObject(instance);
            {
                Object obj = instance.getPreferenceAttrGroup();
                if(obj != null) {
                    // The group writes its own attributes. Nothing is emitted for a null group,
                    // which round-trips to null because the attribute test on reading will find
                    // none of the group's attributes.
                    PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getPreferenceAttrGroup(), ctx);
                }
                obj = instance.getRefs();
                if(obj != null) {
                    // Index 0 is the same namespace index every tag and attribute in this file is
                    // written with.
                    ctx.attribute(0, "refs", instance.getRefs());
                }
            }
            ctx.popObject();
        }
    }

    /**
     * Writes the children in the same order the content unmarshal expects, so output read back by
     * this class lands in the same fields. Each child is written only when its field is non-null.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FarePreferencesType instance, MarshallingContext ctx) throws JiBXException {
        {
            ctx.pushObject(instance);
            Object obj = instance.getTypes();
            if(obj != null) {
                // startTag closes the start tag at once, which suits children that carry no
                // attributes.
                ctx.startTag(0, "Types");
                Types.JiBX_farelogix_ndc_marshal_1_0(instance.getTypes(), ctx);
                ctx.endTag(0, "Types");
            }
            obj = instance.getFareCodes();
            if(obj != null) {
                // startTagAttributes leaves the start tag open, so the attribute call that follows
                // can add attributes to it.
                ctx.startTagAttributes(0, "FareCodes");
                FareCodes.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getFareCodes(), ctx);
                // Ends the start tag. The list content of FareCodes can be written only after this
                // point.
                ctx.closeStartContent();
                FareCodes.JiBX_farelogix_ndc_marshal_1_0(instance.getFareCodes(), ctx);
                ctx.endTag(0, "FareCodes");
            }
            obj = instance.getTicketDesigs();
            if(obj != null) {
                // Same open-tag, attributes, close, content sequence as FareCodes.
                ctx.startTagAttributes(0, "TicketDesigs");
                TicketDesigs.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getTicketDesigs(), ctx);
                ctx.closeStartContent();
                TicketDesigs.JiBX_farelogix_ndc_marshal_1_0(instance.getTicketDesigs(), ctx);
                ctx.endTag(0, "TicketDesigs");
            }
            obj = instance.getExclusion();
            if(obj != null) {
                // Exclusion flags are written as child elements, so a closed start tag is enough.
                ctx.startTag(0, "Exclusion");
                Exclusion.JiBX_farelogix_ndc_marshal_1_0(instance.getExclusion(), ctx);
                ctx.endTag(0, "Exclusion");
            }
            obj = instance.getGroupFare();
            if(obj != null) {
                // GroupFare follows the open-tag pattern because its type has attributes of its
                // own.
                ctx.startTagAttributes(0, "GroupFare");
                GroupFarePreferencesType.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getGroupFare(), ctx);
                ctx.closeStartContent();
                GroupFarePreferencesType.JiBX_farelogix_ndc_marshal_1_0(instance.getGroupFare(), ctx);
                ctx.endTag(0, "GroupFare");
            }
            ctx.popObject();
        }
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Looks up the marshaller by class name and passes this object to it for writing.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FarePreferencesType").marshal(this, ctx);
    }

    /**
     * True when any attribute of this type is present, whether a group attribute or refs. The
     * check short-circuits, so refs is tested only when the group test finds nothing.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return (PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) || ctx.hasAttribute(null, "refs"));
    }

    /**
     * True when the parser is positioned at any one of the five child elements. On an empty
     * element, or at any other element, it is false.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Types") || ctx.isAt(null, "FareCodes") || ctx.isAt(null, "TicketDesigs") || ctx.isAt(null, "Exclusion") || ctx.isAt(null, "GroupFare");
    }

    /**
     * Passenger types for which the fare preferences apply.
     */
    public static class Types implements Serializable {

        /**
         * No Arg Constructor
         */
        public Types() {
        }

        /**
         * Starts as an empty list so a fresh object never returns null from the getter, but the
         * setter accepts null.
         */
        private List<Type> typeList = new ArrayList<Type>();

        /**
         * Gets the typeList.
         */
        public List<Type> getTypeList() {
            return typeList;
        }

        /**
         * Sets the typeList.
         */
        public void setTypeList(List<Type> typeList) {
            this.typeList = typeList;
        }

        /**
         * Returns the given holder when non-null, so a Types object already on the parent is
         * refilled instead of replaced.
         */
        public static Types JiBX_farelogix_ndc_newinstance_1_0(Types instance, UnmarshallingContext ctx) throws JiBXException {
            return instance == null ? new Types() : instance;
        }

        /**
         * The element holds only repeated Type children. The current list is handed to the
         * adapter, and whatever list it returns is stored.
         */
        public static Types JiBX_farelogix_ndc_unmarshal_1_0(Types instance, UnmarshallingContext ctx) throws JiBXException {
            {
                ctx.pushTrackedObject(instance);
                {
                    // The adapter's newinstance call receives the existing list, so an already-set
                    // list object may be reused for the parsed entries.
                    instance.setTypeList((JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_424(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getTypeList(), ctx), ctx)));
                }
                ctx.popObject();
            }
            return instance;
        }

        /**
         * Writing the list is left wholly to the adapter. This method adds no tags, because the
         * parent writes the Types start and end tags.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Types instance, MarshallingContext ctx) throws JiBXException {
            {
                ctx.pushObject(instance);
                {
                    {
                        // The adapter method for writing the list is separate from the one used
                        // for reading.
                        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_428(instance.getTypeList(), ctx);
                    }
                }
                ctx.popObject();
            }
        }

        /**
         * A single passenger type entry.
         */
        public static class Type implements Serializable {

            /**
             * No Arg Constructor
             */
            public Type() {
            }

            /**
             * Passenger type code.
             */
            private String string;
            /**
             * Filled only when the Type element carries one of the group's attributes, otherwise
             * null.
             */
            private PreferenceAttrGroup preferenceAttrGroup;

            /**
             * Gets the value of the string property.
             */
            public String getString() {
                // Holds the element's text content exactly as parsed, with no trimming applied in
                // this class.
                return string;
            }

            /**
             * Sets the value of the string property.
             */
            public void setString(String string) {
                this.string = string;
            }

            /**
             * Gets the preferenceAttrGroup.
             */
            public PreferenceAttrGroup getPreferenceAttrGroup() {
                return preferenceAttrGroup;
            }

            /**
             * Sets the preferenceAttrGroup.
             */
            public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
                this.preferenceAttrGroup = preferenceAttrGroup;
            }

            /**
             * Reuses a non-null instance and otherwise creates an empty Type.
             */
            public static Type JiBX_farelogix_ndc_newinstance_1_0(Type instance, UnmarshallingContext ctx) throws JiBXException {
                return instance == null ? new Type() : instance;
            }

            /**
             * Reads only the attribute group from the current start tag. The text content is read
             * separately by the content method.
             */
            public static Type JiBX_farelogix_ndc_unmarshalAttr_1_0(Type instance, UnmarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushTrackedObject(instance);
                    instance.setPreferenceAttrGroup((PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) ? PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getPreferenceAttrGroup(), ctx), ctx) : null);
                    ctx.popObject();
                }
                return instance;
            }

            /**
             * The element text becomes the string value. Unlike the Exclusion flags, the text is
             * not trimmed here.
             */
            public static Type JiBX_farelogix_ndc_unmarshal_1_0(Type instance, UnmarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushObject(instance);
                    instance.setString((ctx.parseContentText()));
                    ctx.popObject();
                }
                return instance;
            }

            /**
             * Emits the group's attributes only when the group is non-null. It must be called
             * while the Type start tag is still open.
             */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(Type instance, MarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushObject(instance);
                    {
                        Object obj = instance.getPreferenceAttrGroup();
                        if(obj != null) {
                            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getPreferenceAttrGroup(), ctx);
                        }
                    }
                    ctx.popObject();
                }
            }

            /**
             * Writes the string as the element's text content. Tags are written by the caller
             * through the adapter.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Type instance, MarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushObject(instance);
                    ctx.content(instance.getString());
                    ctx.popObject();
                }
            }

        }
    }


    /**
     * Fare basis codes for which the fare preferences apply.
     */
    public static class FareCodes implements Serializable {

        /**
         * No Arg Constructor
         */
        public FareCodes() {
        }

        /**
         * Fare basis codes.
         */
        private List<Code> codeList = new ArrayList<Code>();
        /**
         * Attribute group on the FareCodes element itself, separate from the groups on each Code
         * entry.
         */
        private PreferenceAttrGroup preferenceAttrGroup;

        /**
         * Gets the codeList.
         */
        public List<Code> getCodeList() {
            // Returns the live list, so entries added through it are the ones marshalled.
            return codeList;
        }

        /**
         * Sets the codeList.
         */
        public void setCodeList(List<Code> codeList) {
            this.codeList = codeList;
        }

        /**
         * Gets the preferenceAttrGroup.
         */
        public PreferenceAttrGroup getPreferenceAttrGroup() {
            return preferenceAttrGroup;
        }

        /**
         * Sets the preferenceAttrGroup.
         */
        public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
            this.preferenceAttrGroup = preferenceAttrGroup;
        }

        /**
         * Returns the given FareCodes when non-null. The parent relies on this to merge the
         * attribute and content phases into one object.
         */
        public static FareCodes JiBX_farelogix_ndc_newinstance_1_0(FareCodes instance, UnmarshallingContext ctx) throws JiBXException {
            return instance == null ? new FareCodes() : instance;
        }

        /**
         * Runs before the parser enters FareCodes and reads only the group attributes on its start
         * tag.
         */
        public static FareCodes JiBX_farelogix_ndc_unmarshalAttr_1_0(FareCodes instance, UnmarshallingContext ctx) throws JiBXException {
            {
                ctx.pushTrackedObject(instance);
                instance.setPreferenceAttrGroup((PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) ? PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getPreferenceAttrGroup(), ctx), ctx) : null);
                ctx.popObject();
            }
            return instance;
        }

        /**
         * Fills the code list through the adapter, passing the current list in and storing the
         * list it returns.
         */
        public static FareCodes JiBX_farelogix_ndc_unmarshal_1_0(FareCodes instance, UnmarshallingContext ctx) throws JiBXException {
            {
                ctx.pushObject(instance);
                {
                    instance.setCodeList((JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_425(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getCodeList(), ctx), ctx)));
                }
                ctx.popObject();
            }
            return instance;
        }

        /**
         * Must run while the FareCodes start tag is open, between startTagAttributes and
         * closeStartContent.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(FareCodes instance, MarshallingContext ctx) throws JiBXException {
            {
                ctx.pushObject(instance);
                {
                    Object obj = instance.getPreferenceAttrGroup();
                    if(obj != null) {
                        PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getPreferenceAttrGroup(), ctx);
                    }
                }
                ctx.popObject();
            }
        }

        /**
         * Writes the code entries through the adapter. The parent owns the enclosing FareCodes
         * tags.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(FareCodes instance, MarshallingContext ctx) throws JiBXException {
            {
                ctx.pushObject(instance);
                {
                    {
                        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_429(instance.getCodeList(), ctx);
                    }
                }
                ctx.popObject();
            }
        }

        /**
         * Fare basis code with preference attributes.
         */
        public static class Code extends FareBasisCodeType implements Serializable {

            /**
             * No Arg Constructor
             */
            public Code() {
            }

            /**
             * Extra attribute group layered on top of the inherited fare basis code fields.
             */
            private PreferenceAttrGroup preferenceAttrGroup;

            /**
             * Gets the preferenceAttrGroup.
             */
            public PreferenceAttrGroup getPreferenceAttrGroup() {
                return preferenceAttrGroup;
            }

            /**
             * Sets the preferenceAttrGroup.
             */
            public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
                this.preferenceAttrGroup = preferenceAttrGroup;
            }

            /**
             * Reuses the given Code when non-null, otherwise creates one.
             */
            public static Code JiBX_farelogix_ndc_newinstance_2_0(Code instance, UnmarshallingContext ctx) throws JiBXException {
                return instance == null ? new Code() : instance;
            }

            /**
             * Reads the inherited attributes first, then the preference group. Both come from the
             * same start tag into the same object.
             */
            public static Code JiBX_farelogix_ndc_unmarshalAttr_2_0(Code instance, UnmarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushTrackedObject(instance);
                    // The base method receives this Code instance, so the inherited attribute
                    // fields are set on it directly.
                    FareBasisCodeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
                    instance.setPreferenceAttrGroup((PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) ? PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getPreferenceAttrGroup(), ctx), ctx) : null);
                    ctx.popObject();
                }
                return instance;
            }

            /**
             * The content of Code is defined entirely by the base type. This method adds only the
             * push and pop around the base call.
             */
            public static Code JiBX_farelogix_ndc_unmarshal_2_0(Code instance, UnmarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushObject(instance);
                    FareBasisCodeType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
                    ctx.popObject();
                }
                return instance;
            }

            /**
             * Writes the base attributes before the group attributes, matching the read order. It
             * must run while the Code start tag is open.
             */
            public static void JiBX_farelogix_ndc_marshalAttr_2_0(Code instance, MarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushObject(instance);
                    FareBasisCodeType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
                    {
                        Object obj = instance.getPreferenceAttrGroup();
                        if(obj != null) {
                            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getPreferenceAttrGroup(), ctx);
                        }
                    }
                    ctx.popObject();
                }
            }

            /**
             * Content output is delegated wholly to the base type's marshal method.
             */
            public static void JiBX_farelogix_ndc_marshal_2_0(Code instance, MarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushObject(instance);
                    FareBasisCodeType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
                    ctx.popObject();
                }
            }

        }
    }


    /**
     * Ticket designators for which the fare preferences apply.
     */
    public static class TicketDesigs implements Serializable {

        /**
         * No Arg Constructor
         */
        public TicketDesigs() {
        }

        /**
         * Ticket designators.
         */
        private List<TicketDesig> ticketDesigList = new ArrayList<TicketDesig>();
        /**
         * Group attributes on the TicketDesigs element, independent of the groups on each
         * TicketDesig entry.
         */
        private PreferenceAttrGroup preferenceAttrGroup;

        /**
         * Gets the ticketDesigList.
         */
        public List<TicketDesig> getTicketDesigList() {
            // Returns the live list that marshalling writes from.
            return ticketDesigList;
        }

        /**
         * Sets the ticketDesigList.
         */
        public void setTicketDesigList(List<TicketDesig> ticketDesigList) {
            this.ticketDesigList = ticketDesigList;
        }

        /**
         * Gets the preferenceAttrGroup.
         */
        public PreferenceAttrGroup getPreferenceAttrGroup() {
            return preferenceAttrGroup;
        }

        /**
         * Sets the preferenceAttrGroup.
         */
        public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
            this.preferenceAttrGroup = preferenceAttrGroup;
        }

        /**
         * Returns the given holder when non-null, so the attribute and content phases share one
         * TicketDesigs object.
         */
        public static TicketDesigs JiBX_farelogix_ndc_newinstance_1_0(TicketDesigs instance, UnmarshallingContext ctx) throws JiBXException {
            return instance == null ? new TicketDesigs() : instance;
        }

        /**
         * Reads the group attributes from the TicketDesigs start tag before the parent steps
         * inside it.
         */
        public static TicketDesigs JiBX_farelogix_ndc_unmarshalAttr_1_0(TicketDesigs instance, UnmarshallingContext ctx) throws JiBXException {
            {
                ctx.pushTrackedObject(instance);
                instance.setPreferenceAttrGroup((PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) ? PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getPreferenceAttrGroup(), ctx), ctx) : null);
                ctx.popObject();
            }
            return instance;
        }

        /**
         * The designator list is read by the adapter, which receives the current list and returns
         * the one to store.
         */
        public static TicketDesigs JiBX_farelogix_ndc_unmarshal_1_0(TicketDesigs instance, UnmarshallingContext ctx) throws JiBXException {
            {
                ctx.pushObject(instance);
                {
                    instance.setTicketDesigList((JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_426(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getTicketDesigList(), ctx), ctx)));
                }
                ctx.popObject();
            }
            return instance;
        }

        /**
         * Writes only the group attributes. The TicketDesigs start tag must still be open.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(TicketDesigs instance, MarshallingContext ctx) throws JiBXException {
            {
                ctx.pushObject(instance);
                {
                    Object obj = instance.getPreferenceAttrGroup();
                    if(obj != null) {
                        PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getPreferenceAttrGroup(), ctx);
                    }
                }
                ctx.popObject();
            }
        }

        /**
         * Delegates the entries to the adapter, and the parent writes the surrounding tags.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(TicketDesigs instance, MarshallingContext ctx) throws JiBXException {
            {
                ctx.pushObject(instance);
                {
                    {
                        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_430(instance.getTicketDesigList(), ctx);
                    }
                }
                ctx.popObject();
            }
        }

        /**
         * Ticket designator with preference attributes.
         */
        public static class TicketDesig extends TicketDesignatorType implements Serializable {

            /**
             * No Arg Constructor
             */
            public TicketDesig() {
            }

            /**
             * Preference attributes added on top of the inherited designator fields.
             */
            private PreferenceAttrGroup preferenceAttrGroup;

            /**
             * Gets the preferenceAttrGroup.
             */
            public PreferenceAttrGroup getPreferenceAttrGroup() {
                return preferenceAttrGroup;
            }

            /**
             * Sets the preferenceAttrGroup.
             */
            public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
                this.preferenceAttrGroup = preferenceAttrGroup;
            }

            /**
             * Reuses a non-null designator, otherwise creates a new one.
             */
            public static TicketDesig JiBX_farelogix_ndc_newinstance_2_0(TicketDesig instance, UnmarshallingContext ctx) throws JiBXException {
                return instance == null ? new TicketDesig() : instance;
            }

            /**
             * Reads the inherited attributes first and then the group, both into this instance
             * from the same start tag.
             */
            public static TicketDesig JiBX_farelogix_ndc_unmarshalAttr_2_0(TicketDesig instance, UnmarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushTrackedObject(instance);
                    TicketDesignatorType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
                    instance.setPreferenceAttrGroup((PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) ? PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getPreferenceAttrGroup(), ctx), ctx) : null);
                    ctx.popObject();
                }
                return instance;
            }

            /**
             * Content comes only from the base designator type.
             */
            public static TicketDesig JiBX_farelogix_ndc_unmarshal_2_0(TicketDesig instance, UnmarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushObject(instance);
                    TicketDesignatorType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
                    ctx.popObject();
                }
                return instance;
            }

            /**
             * Writes the base attributes before the group, in the same order as reading. The start
             * tag must be open.
             */
            public static void JiBX_farelogix_ndc_marshalAttr_2_0(TicketDesig instance, MarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushObject(instance);
                    TicketDesignatorType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
                    {
                        Object obj = instance.getPreferenceAttrGroup();
                        if(obj != null) {
                            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getPreferenceAttrGroup(), ctx);
                        }
                    }
                    ctx.popObject();
                }
            }

            /**
             * Writes the content by calling the base type's marshal method.
             */
            public static void JiBX_farelogix_ndc_marshal_2_0(TicketDesig instance, MarshallingContext ctx) throws JiBXException {
                {
                    ctx.pushObject(instance);
                    TicketDesignatorType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
                    ctx.popObject();
                }
            }

        }
    }


    /**
     * Applicable exclusions to consider
     */
    public static class Exclusion implements Serializable {

        /**
         * No Arg Constructor
         */
        public Exclusion() {
        }

        /**
         * Description: No minimum stay required
         */
        private Boolean noMinStayInd;
        /**
         * Description: No maximum stay requirement
         */
        private Boolean noMaxStayInd;
        /**
         * Description: No minimum advance purchase requirement.
         */
        private Boolean noAdvPurchaseInd;
        /**
         * Description: No penalty.
         */
        private Boolean noPenaltyInd;

        /**
         * Gets the noMinStayInd value.
         */
        public Boolean getNoMinStayInd() {
            // Each flag has three states. Null means the element was absent, and a non-null value
            // records whether it read true or false.
            return noMinStayInd;
        }

        /**
         * Sets the noMinStayInd value.
         */
        public void setNoMinStayInd(Boolean noMinStayInd) {
            // Setting null omits NoMinStayInd on output, while Boolean.FALSE writes an explicit
            // false element.
            this.noMinStayInd = noMinStayInd;
        }

        /**
         * Gets the noMaxStayInd value.
         */
        public Boolean getNoMaxStayInd() {
            return noMaxStayInd;
        }

        /**
         * Sets the noMaxStayInd value.
         */
        public void setNoMaxStayInd(Boolean noMaxStayInd) {
            // Null omits the NoMaxStayInd element from output.
            this.noMaxStayInd = noMaxStayInd;
        }

        /**
         * Gets the noAdvPurchaseInd value.
         */
        public Boolean getNoAdvPurchaseInd() {
            return noAdvPurchaseInd;
        }

        /**
         * Sets the noAdvPurchaseInd value.
         */
        public void setNoAdvPurchaseInd(Boolean noAdvPurchaseInd) {
            // Null omits the NoAdvPurchaseInd element from output.
            this.noAdvPurchaseInd = noAdvPurchaseInd;
        }

        /**
         * Gets the noPenaltyInd value.
         */
        public Boolean getNoPenaltyInd() {
            return noPenaltyInd;
        }

        /**
         * Sets the noPenaltyInd value.
         */
        public void setNoPenaltyInd(Boolean noPenaltyInd) {
            // Null omits the NoPenaltyInd element from output.
            this.noPenaltyInd = noPenaltyInd;
        }

        public static Exclusion JiBX_farelogix_ndc_newinstance_1_0(Exclusion instance, UnmarshallingContext ctx) throws JiBXException {
            return instance == null ? new Exclusion() : instance;
        }

        /**
         * Reads up to four boolean flag elements in the fixed order NoMinStayInd, NoMaxStayInd,
         * NoAdvPurchaseInd, NoPenaltyInd. A flag that appears out of that order is not picked up
         * by its own read.
         */
        public static Exclusion JiBX_farelogix_ndc_unmarshal_1_0(Exclusion instance, UnmarshallingContext ctx) throws JiBXException {
            {
                ctx.pushTrackedObject(instance);
                // each optional element is parsed once; a missing element leaves the value null
                String noMinStayText = WhitespaceConversions.trim(ctx.parseElementText(null, "NoMinStayInd", null));
                // Converts the trimmed text using the XML Schema boolean forms true, false, 1 and
                // 0.
                instance.setNoMinStayInd((noMinStayText == null) ? null : Utility.deserializeBoolean(noMinStayText));
                String noMaxStayText = WhitespaceConversions.trim(ctx.parseElementText(null, "NoMaxStayInd", null));
                instance.setNoMaxStayInd((noMaxStayText == null) ? null : Utility.deserializeBoolean(noMaxStayText));
                String noAdvPurchaseText = WhitespaceConversions.trim(ctx.parseElementText(null, "NoAdvPurchaseInd", null));
                instance.setNoAdvPurchaseInd((noAdvPurchaseText == null) ? null : Utility.deserializeBoolean(noAdvPurchaseText));
                String noPenaltyText = WhitespaceConversions.trim(ctx.parseElementText(null, "NoPenaltyInd", null));
                instance.setNoPenaltyInd((noPenaltyText == null) ? null : Utility.deserializeBoolean(noPenaltyText));
                ctx.popObject();
            }
            return instance;
        }

        /**
         * Writes each non-null flag as an element, in the same order the unmarshal reads them. For
         * example, noMinStayInd TRUE with the other three flags null gives a single NoMinStayInd
         * element with text true.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Exclusion instance, MarshallingContext ctx) throws JiBXException {
            {
                ctx.pushObject(instance);
                // The element call returns a context, so target is reassigned after each write to
                // keep chaining on the returned context.
                MarshallingContext target = ctx;
                {
                    {
                        {
                            Object obj = instance.getNoMinStayInd();
                            if(obj != null) {
                                // serializeBoolean writes the text true or false. A FALSE flag
                                // still produces an element, which reads back as false rather than
                                // null.
                                target = target.element(0, "NoMinStayInd", Utility.serializeBoolean(instance.getNoMinStayInd()));
                            }
                        }
                    }
                    {
                        {
                            {
                                Object obj = instance.getNoMaxStayInd();
                                if(obj != null) {
                                    target = target.element(0, "NoMaxStayInd", Utility.serializeBoolean(instance.getNoMaxStayInd()));
                                }
                            }
                        }
                        {
                            {
                                {
                                    Object obj = instance.getNoAdvPurchaseInd();
                                    if(obj != null) {
                                        target = target.element(0, "NoAdvPurchaseInd", Utility.serializeBoolean(instance.getNoAdvPurchaseInd()));
                                    }
                                }
                            }
                            {
                                {
                                    {
                                        Object obj = instance.getNoPenaltyInd();
                                        if(obj != null) {
                                            // The result is not stored here because no further
                                            // element follows the last flag.
                                            target.element(0, "NoPenaltyInd", Utility.serializeBoolean(instance.getNoPenaltyInd()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ctx.popObject();
            }
        }

    }


    /**
     * Returns the fully qualified class name, the same string used in the marshaller and
     * unmarshaller lookups above.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FarePreferencesType";
    }
}
