/*
 * Holds one reference-point query and the static methods JiBX calls to read it from XML and write
 * it back. Reading runs newinstance to reuse or create the object, then unmarshalAttr for the
 * preference attributes, then unmarshal for the child elements. Writing mirrors this with
 * marshalAttr followed by marshal. The nested ReferencePoints type carries a list of
 * ReferencePoint text entries, each with optional attributes, and Proximity carries one reference
 * point, an application and an area value with an optional unit. Every method pushes its object on
 * the context stack and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ReferencePointQueryType
        implements Serializable {
    /**
     * Null when the ReferencePoints element is absent on read, and marshal writes no
     * ReferencePoints element while it is null.
     */
    private ReferencePoints referencePoints;
    /**
     * Starts as an empty list, but unmarshal replaces it with null when the proximity test finds
     * no matching content.
     */
    private List<Proximity> proximityList = new ArrayList();
    /**
     * Null when the preference attribute test fails, so no preference attributes are written back
     * on output.
     */
    private PreferenceAttrGroup preferenceAttrGroup;

    public ReferencePoints getReferencePoints() {
        return this.referencePoints;
    }

    public void setReferencePoints(ReferencePoints referencePoints) {
        this.referencePoints = referencePoints;
    }

    public List<Proximity> getProximityList() {
        return this.proximityList;
    }

    public void setProximityList(List<Proximity> proximityList) {
        this.proximityList = proximityList;
    }

    public PreferenceAttrGroup getPreferenceAttrGroup() {
        return this.preferenceAttrGroup;
    }

    public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
        this.preferenceAttrGroup = preferenceAttrGroup;
    }

    /**
     * Returns obj itself when it is non-null, so unmarshalling refills an existing object. A new
     * instance is built only for null. Every nested type follows the same pattern.
     */
    public static ReferencePointQueryType JiBX_farelogix_ndc_newinstance_1_0(ReferencePointQueryType obj, UnmarshallingContext ictx)
            throws JiBXException {
        ReferencePointQueryType instance = obj;

        if (instance == null) {
            instance = new ReferencePointQueryType();
        }
        return instance;
    }

    /**
     * Fills the preference group only when its attribute test succeeds, reusing any existing group
     * through newinstance. Otherwise it sets the field to null, so attributes left over on a
     * reused object do not survive a read.
     */
    public static ReferencePointQueryType JiBX_farelogix_ndc_unmarshalAttr_1_0(ReferencePointQueryType obj, UnmarshallingContext ictx)
            throws JiBXException {
        ictx.pushTrackedObject(obj);

        obj.setPreferenceAttrGroup(PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx) ? PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(), ictx), ictx) : null);

        ictx.popObject();
        return obj;
    }

    /**
     * Reads the children in a fixed order, ReferencePoints first and then the proximity entries,
     * and both are optional. For example, input holding only a ReferencePoints element leaves
     * referencePoints filled and proximityList null, not an empty list.
     */
    public static ReferencePointQueryType JiBX_farelogix_ndc_unmarshal_1_0(ReferencePointQueryType obj, UnmarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);

        // isAt only checks the next start tag and consumes nothing, so the else branch leaves the
        // parser where it was.
        if (ictx.isAt(null, "ReferencePoints")) {
            ictx.parsePastStartTag(null, "ReferencePoints");

            // Passing the current value into newinstance lets an existing ReferencePoints object
            // be refilled instead of replaced.
            obj.setReferencePoints(ReferencePoints.JiBX_farelogix_ndc_unmarshal_1_0(ReferencePoints.JiBX_farelogix_ndc_newinstance_1_0(obj.getReferencePoints(), ictx), ictx));
            // The end tag must be consumed here so the proximity test that follows sees the next
            // sibling.
            ictx.parsePastCurrentEndTag(null, "ReferencePoints");
        } else {
            obj.setReferencePoints(null);
        }

        obj.setProximityList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_408(ictx) ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_414(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getProximityList(), ictx), ictx) : null);

        ictx.popObject();
        return obj;
    }

    /**
     * Writes attributes only, and the group's attributes are left out entirely when it is null.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ReferencePointQueryType obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);

        PreferenceAttrGroup tmp_preferenceAttrGroup = obj.getPreferenceAttrGroup();
        if (tmp_preferenceAttrGroup != null) {
            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(tmp_preferenceAttrGroup, ictx);
        }
        ictx.popObject();
    }

    /**
     * Writes children in the same order unmarshal reads them, so a written object can be read back
     * into the same shape.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(ReferencePointQueryType obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);

        // The element is written whenever the object is non-null, whatever its list holds.
        if (obj.getReferencePoints() != null) {
            ReferencePoints tmp_referencePoints = obj.getReferencePoints();
            ictx.startTag(0, "ReferencePoints");

            ReferencePoints.JiBX_farelogix_ndc_marshal_1_0(tmp_referencePoints, ictx);
            ictx.endTag(0, "ReferencePoints");
        }

        // A non-null but empty list is still handed to the adapter, and only null skips it.
        List tmp_proximityList = obj.getProximityList();
        if (tmp_proximityList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_415(tmp_proximityList, ictx);
        }

        ictx.popObject();
    }

    /**
     * Attribute presence for this type depends entirely on the preference group's own test.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx)
            throws JiBXException {
        return PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx);
    }

    /**
     * True when this type's content can begin here, meaning the next element is ReferencePoints or
     * the proximity test accepts it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
        return (ictx.isAt(null, "ReferencePoints")) || (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_408(ictx));
    }

    /**
     * Names the binding factory this class is bound through, set between bar separators.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Wraps the list of ReferencePoint entries found inside one ReferencePoints element.
     */
    public static class ReferencePoints
            implements Serializable {
        private List<ReferencePoint> referencePointList = new ArrayList();

        public List<ReferencePoint> getReferencePointList() {
            return this.referencePointList;
        }

        public void setReferencePointList(List<ReferencePoint> referencePointList) {
            this.referencePointList = referencePointList;
        }

        public static ReferencePoints JiBX_farelogix_ndc_newinstance_1_0(ReferencePoints obj, UnmarshallingContext ictx)
                throws JiBXException {
            ReferencePoints instance = obj;

            if (instance == null) {
                instance = new ReferencePoints();
            }
            return instance;
        }

        /**
         * Does no element check of its own. The outer unmarshal has already parsed past the
         * ReferencePoints start tag, and the adapter reads the entries up to its end tag.
         */
        public static ReferencePoints JiBX_farelogix_ndc_unmarshal_1_0(ReferencePoints obj, UnmarshallingContext ictx)
                throws JiBXException {
            ictx.pushTrackedObject(obj);

            // The existing list is passed through newinstance, so a reused object's list may be
            // reused rather than recreated.
            obj.setReferencePointList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_413(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getReferencePointList(), ictx), ictx));

            ictx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(ReferencePoints obj, MarshallingContext ictx)
                throws JiBXException {
            ictx.pushObject(obj);

            // The adapter writes the element for each entry. This method adds no tags, since the
            // outer marshal opens and closes ReferencePoints.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_414(obj.getReferencePointList(), ictx);

            ictx.popObject();
        }

        /**
         * One reference point: element text plus an optional preference attribute group.
         */
        public static class ReferencePoint
                implements Serializable {
            private String string;
            private PreferenceAttrGroup preferenceAttrGroup;

            public String getString() {
                return this.string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public PreferenceAttrGroup getPreferenceAttrGroup() {
                return this.preferenceAttrGroup;
            }

            public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
                this.preferenceAttrGroup = preferenceAttrGroup;
            }

            public static ReferencePoint JiBX_farelogix_ndc_newinstance_1_0(ReferencePoint obj, UnmarshallingContext ictx)
                    throws JiBXException {
                ReferencePoint instance = obj;

                if (instance == null) {
                    instance = new ReferencePoint();
                }
                return instance;
            }

            /**
             * Reads attributes only, and the text is read by unmarshal. Both are needed to fill an
             * entry completely.
             */
            public static ReferencePoint JiBX_farelogix_ndc_unmarshalAttr_1_0(ReferencePoint obj, UnmarshallingContext ictx)
                    throws JiBXException {
                ictx.pushTrackedObject(obj);

                obj.setPreferenceAttrGroup(PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx) ? PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(), ictx), ictx) : null);

                ictx.popObject();
                return obj;
            }

            /**
             * Takes the element's text content as-is, with no trimming.
             */
            public static ReferencePoint JiBX_farelogix_ndc_unmarshal_1_0(ReferencePoint obj, UnmarshallingContext ictx)
                    throws JiBXException {
                ictx.pushObject(obj);

                obj.setString(ictx.parseContentText());
                ictx.popObject();
                return obj;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(ReferencePoint obj, MarshallingContext ictx)
                    throws JiBXException {
                ictx.pushObject(obj);

                PreferenceAttrGroup tmp_preferenceAttrGroup = obj.getPreferenceAttrGroup();
                if (tmp_preferenceAttrGroup != null) {
                    PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(tmp_preferenceAttrGroup, ictx);
                }
                ictx.popObject();
            }

            /**
             * Writes only the text content. The enclosing tags and the attributes come from other
             * methods.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(ReferencePoint obj, MarshallingContext ictx)
                    throws JiBXException {
                ictx.pushObject(obj);

                ictx.content(obj.getString());

                ictx.popObject();
            }
        }
    }

    /**
     * One proximity entry, read and written as three sibling elements in a fixed order:
     * ReferencePoint, Application and AreaValue.
     */
    public static class Proximity
            implements Serializable {
        private String referencePointString;
        private PreferenceAttrGroup referencePointPreferenceAttrGroup;
        private String application;
        private BigDecimal areaValueDecimal;
        private String areaValueUOM;

        public String getReferencePointString() {
            return this.referencePointString;
        }

        public void setReferencePointString(String referencePointString) {
            this.referencePointString = referencePointString;
        }

        public PreferenceAttrGroup getReferencePointPreferenceAttrGroup() {
            return this.referencePointPreferenceAttrGroup;
        }

        public void setReferencePointPreferenceAttrGroup(PreferenceAttrGroup referencePointPreferenceAttrGroup) {
            this.referencePointPreferenceAttrGroup = referencePointPreferenceAttrGroup;
        }

        public String getApplication() {
            return this.application;
        }

        public void setApplication(String application) {
            this.application = application;
        }

        public BigDecimal getAreaValueDecimal() {
            return this.areaValueDecimal;
        }

        public void setAreaValueDecimal(BigDecimal areaValueDecimal) {
            this.areaValueDecimal = areaValueDecimal;
        }

        public String getAreaValueUOM() {
            return this.areaValueUOM;
        }

        public void setAreaValueUOM(String areaValueUOM) {
            this.areaValueUOM = areaValueUOM;
        }

        public static Proximity JiBX_farelogix_ndc_newinstance_1_0(Proximity obj, UnmarshallingContext ictx)
                throws JiBXException {
            Proximity instance = obj;

            if (instance == null) {
                instance = new Proximity();
            }
            return instance;
        }

        /**
         * Unlike ReferencePointQueryType, this method handles the ReferencePoint attributes
         * itself, inline, because those attributes sit on a child element rather than on this
         * type's own tag.
         */
        public static Proximity JiBX_farelogix_ndc_unmarshal_1_0(Proximity obj, UnmarshallingContext ictx)
                throws JiBXException {
            ictx.pushTrackedObject(obj);
            // Positions the parser on the ReferencePoint start tag without consuming it, so its
            // attributes can still be read.
            ictx.parseToStartTag(null, "ReferencePoint");

            // Must run before parsePastStartTag, since the attributes belong to the start tag
            // being positioned on.
            obj.setReferencePointPreferenceAttrGroup(PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx) ? PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getReferencePointPreferenceAttrGroup(), ictx), ictx) : null);

            ictx.parsePastStartTag(null, "ReferencePoint");
            obj.setReferencePointString(ictx.parseContentText());

            ictx.parsePastCurrentEndTag(null, "ReferencePoint");

            // Reads the whole Application element and returns its text.
            obj.setApplication(ictx.parseElementText(null, "Application"));
            ictx.parseToStartTag(null, "AreaValue");

            // The third argument supplies null as the default when the UOM attribute is missing.
            obj.setAreaValueUOM(ictx.attributeText(null, "UOM", null));
            ictx.parsePastStartTag(null, "AreaValue");
            // Trims whitespace before parsing, so content such as " 12.50 " becomes the decimal
            // 12.50. Non-numeric text makes the BigDecimal constructor throw
            // NumberFormatException.
            String tmp_areaValueDecimal = WhitespaceConversions.trim(ictx.parseContentText());
            // The null check keeps a null from the trim step as a null field rather than passing
            // it to the constructor.
            obj.setAreaValueDecimal(tmp_areaValueDecimal == null ? null : new BigDecimal(tmp_areaValueDecimal));

            ictx.parsePastCurrentEndTag(null, "AreaValue");

            ictx.popObject();
            return obj;
        }

        /**
         * Writes the three elements in the same order unmarshal expects them.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Proximity obj, MarshallingContext ictx)
                throws JiBXException {
            ictx.pushObject(obj);

            // Opens the ReferencePoint start tag with a namespace declaration using the prefix
            // ns1. The tag stays open so attributes can be added.
            MarshallingContext tmp_ictx = ictx.startTagNamespaces(0, "ReferencePoint", new int[]{3}, new String[]{
                    "ns1"});

            // Attributes are written only when the group is set, matching the null left by
            // unmarshal when the attribute test fails.
            PreferenceAttrGroup tmp_referencePointPreferenceAttrGroup = obj.getReferencePointPreferenceAttrGroup();
            if (tmp_referencePointPreferenceAttrGroup != null) {
                PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(tmp_referencePointPreferenceAttrGroup, ictx);
            }
            // closeStartContent ends the open start tag after the attributes, then the text and
            // end tag follow in one chain.
            tmp_ictx.closeStartContent().content(obj.getReferencePointString()).endTag(0, "ReferencePoint");

            // Writes the complete Application element, with its text, in a single call.
            ictx.element(0, "Application", obj.getApplication());

            MarshallingContext tmp_areaValueACtx = ictx.startTagNamespaces(0, "AreaValue", new int[]{3}, new String[]{
                    "ns1"});

            // The UOM attribute is written only when set, mirroring the null default used on read.
            if (obj.getAreaValueUOM() != null) {
                tmp_areaValueACtx = tmp_areaValueACtx.attribute(0, "UOM", obj.getAreaValueUOM());
            }
            // Java5DecimalConvert turns the BigDecimal into text before the AreaValue element is
            // closed.
            tmp_areaValueACtx.closeStartContent().content(Java5DecimalConvert.serializeDecimal(obj.getAreaValueDecimal())).endTag(0, "AreaValue");

            ictx.popObject();
        }
    }
}
