package com.evtavan.farelogix.ws.FlightPriceRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable {

    public static class PricingInfo implements Serializable {

        public static class ServicesFilter implements Serializable {

            private List<Attributes> attributeList = new ArrayList<>();

            public List<Attributes> getAttributeList() {
                return attributeList;
            }

            public void setAttributeList(List<Attributes> attributeList) {
                this.attributeList = attributeList;
            }

            /**
             * An existing instance is reused and filled in place, so unmarshalling into a prebuilt
             * object keeps whatever that object was built with. A new one is created only when
             * none is given.
             */
            public static ServicesFilter JiBX_binding_FlightPriceRQ_newinstance_1_0(
                    ServicesFilter instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    return new ServicesFilter();
                }
                return instance;
            }

            public static ServicesFilter JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                    ServicesFilter instance, UnmarshallingContext ctx) throws JiBXException {
                // Each pushTrackedObject is paired with popObject before returning, keeping the
                // context's object stack balanced for the caller.
                ctx.pushTrackedObject(instance);
                // A missing Attributes sequence sets the list to null instead of leaving it empty.
                // Marshalling then writes nothing for it.
                instance.setAttributeList(
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_25(ctx) ?
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_27(
                                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                                instance.getAttributeList(), ctx), ctx) : null);
                ctx.popObject();
                return instance;
            }

            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ServicesFilter instance,
                                                                      MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                List list = instance.getAttributeList();
                if (list != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_68(list, ctx);
                }
                ctx.popObject();
            }

            public static class Attributes implements Serializable {

                private String group;
                private List<SubGroup> subGroupList = new ArrayList<>();

                public String getGroup() {
                    return group;
                }

                public void setGroup(String group) {
                    this.group = group;
                }

                public List<SubGroup> getSubGroupList() {
                    return subGroupList;
                }

                public void setSubGroupList(List<SubGroup> subGroupList) {
                    this.subGroupList = subGroupList;
                }

                public static Attributes JiBX_binding_FlightPriceRQ_newinstance_1_0(
                        Attributes instance, UnmarshallingContext ctx) throws JiBXException {
                    if (instance == null) {
                        return new Attributes();
                    }
                    return instance;
                }

                public static Attributes JiBX_binding_FlightPriceRQ_unmarshal_1_0(Attributes instance,
                                                                                  UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(instance);
                    // Group is a wrapper element holding a single Code child. The group value is
                    // that Code text, not an attribute of Group.
                    ctx.parsePastStartTag(null, "Group");
                    // parseElementText requires the Code element to be present. The text is stored
                    // as read, without trimming.
                    instance.setGroup(ctx.parseElementText(null, "Code"));
                    ctx.parsePastCurrentEndTag(null, "Group");
                    // Sub-group codes follow the Group wrapper directly as siblings. When none are
                    // present, the list becomes null.
                    instance.setSubGroupList(
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_26(ctx) ?
                                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_26(
                                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0
                                                    (instance.getSubGroupList(), ctx), ctx) : null);
                    ctx.popObject();
                    return instance;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Attributes instance,
                                                                          MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(instance);
                    // Group and its Code child are always written, even when the group is null.
                    // Only the sub-group list is optional.
                    ctx.startTag(0, "Group").element(0, "Code", instance.getGroup()).endTag(0, "Group");
                    List list = instance.getSubGroupList();
                    if (list != null) {
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_67(list, ctx);
                    }
                    ctx.popObject();
                }

                public static class SubGroup implements Serializable {

                    private String code;

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public static SubGroup JiBX_binding_FlightPriceRQ_newinstance_1_0(SubGroup instance,
                                                                                      UnmarshallingContext ctx) throws JiBXException {
                        if (instance == null) {
                            return new SubGroup();
                        }
                        return instance;
                    }

                    public static SubGroup JiBX_binding_FlightPriceRQ_unmarshal_1_0(SubGroup instance,
                                                                                    UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(instance);
                        // A SubGroup is just one Code element, with no wrapper of its own.
                        instance.setCode(ctx.parseElementText(null, "Code"));
                        ctx.popObject();
                        return instance;
                    }

                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(SubGroup instance,
                                                                              MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(instance);
                        ctx.element(0, "Code", instance.getCode());
                        ctx.popObject();
                    }
                }
            }
        }

        /**
         * Holds four optional Y/N flags that map to attributes of a single empty Restrictions
         * element.
         */
        public static class Restrictions implements Serializable {

            private MinimumStay restrictionsMinimumStay;
            private MaximumStay restrictionsMaximumStay;
            private Advance restrictionsAdvance;
            private Penalty restrictionsPenalty;

            public MinimumStay getRestrictionsMinimumStay() {
                return restrictionsMinimumStay;
            }

            public void setRestrictionsMinimumStay(MinimumStay restrictionsMinimumStay) {
                this.restrictionsMinimumStay = restrictionsMinimumStay;
            }

            public MaximumStay getRestrictionsMaximumStay() {
                return restrictionsMaximumStay;
            }

            public void setRestrictionsMaximumStay(MaximumStay restrictionsMaximumStay) {
                this.restrictionsMaximumStay = restrictionsMaximumStay;
            }

            public Advance getRestrictionsAdvance() {
                return restrictionsAdvance;
            }

            public void setRestrictionsAdvance(Advance restrictionsAdvance) {
                this.restrictionsAdvance = restrictionsAdvance;
            }

            public Penalty getRestrictionsPenalty() {
                return restrictionsPenalty;
            }

            public void setRestrictionsPenalty(Penalty restrictionsPenalty) {
                this.restrictionsPenalty = restrictionsPenalty;
            }

            /**
             * This presence test lets a caller treat Restrictions as optional by checking for it
             * before calling unmarshal.
             */
            public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ((IUnmarshallingContext) ctx).isAt(null, "Restrictions");
            }

            public static Restrictions JiBX_binding_FlightPriceRQ_newinstance_1_0(Restrictions instance,
                                                                                  UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    return new Restrictions();
                }
                return instance;
            }

            public static Restrictions JiBX_binding_FlightPriceRQ_unmarshal_1_0(Restrictions instance,
                                                                                UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                ctx.parseToStartTag(null, "Restrictions");
                // All four attributes are read while the parser still sits on the Restrictions
                // start tag; they must be read before parsePastStartTag moves past it. Trimming
                // first lets " Y " parse as Y. A missing attribute gives null, so the field stays
                // unset.
                String value = WhitespaceConversions.trim(ctx.attributeText(null, "MinimumStay", null));
                instance.setRestrictionsMinimumStay(value != null ? MinimumStay.valueOf(value) : null);
                value = WhitespaceConversions.trim(ctx.attributeText(null, "MaximumStay", null));
                instance.setRestrictionsMaximumStay(value != null ? MaximumStay.valueOf(value) : null);
                value = WhitespaceConversions.trim(ctx.attributeText(null, "Advance", null));
                instance.setRestrictionsAdvance(value != null ? Advance.valueOf(value) : null);
                // valueOf is case-sensitive and accepts only the constant names, so any value
                // other than Y or N after trimming (for example "y" or "Yes") throws
                // IllegalArgumentException and aborts unmarshalling.
                value = WhitespaceConversions.trim(ctx.attributeText(null, "Penalty", null));
                instance.setRestrictionsPenalty(value != null ? Penalty.valueOf(value) : null);
                // The element has no child content, so its start and end tags are consumed back to
                // back.
                ctx.parsePastStartTag(null, "Restrictions");
                ctx.parsePastCurrentEndTag(null, "Restrictions");
                ctx.popObject();
                return instance;
            }

            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Restrictions instance,
                                                                      MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                MarshallingContext tempCtx = ctx.startTagAttributes(0, "Restrictions");
                if (instance.getRestrictionsMinimumStay() != null) {
                    tempCtx = tempCtx.attribute(0, "MinimumStay",
                            instance.getRestrictionsMinimumStay().name());
                }
                if (instance.getRestrictionsMaximumStay() != null) {
                    tempCtx = tempCtx.attribute(0, "MaximumStay",
                            instance.getRestrictionsMaximumStay().name());
                }
                if (instance.getRestrictionsAdvance() != null) {
                    tempCtx = tempCtx.attribute(0, "Advance", instance.getRestrictionsAdvance().name());
                }
                if (instance.getRestrictionsPenalty() != null) {
                    tempCtx = tempCtx.attribute(0, "Penalty", instance.getRestrictionsPenalty().name());
                }
                // Restrictions carries only attributes, so it is closed as an empty element. An
                // attribute whose field is null is left out rather than written empty, which reads
                // back as null.
                tempCtx.closeStartEmpty();
                ctx.popObject();
            }

            /**
             * Constant names are written out with name() and read back with valueOf, so renaming Y
             * or N changes the wire format and breaks parsing of existing documents. The same
             * holds for the three enums below.
             */
            public enum MinimumStay implements Serializable {

                Y, N
            }

            public enum MaximumStay implements Serializable {

                Y, N
            }

            public enum Advance implements Serializable {

                Y, N
            }

            public enum Penalty implements Serializable {

                Y, N
            }
        }

        /**
         * Groups the private-fare inputs. The list fields start empty but may be set to null by
         * unmarshalling when the matching elements are absent.
         */
        public static class PrivateFares implements Serializable {

            private List<Office> officeList = new ArrayList<>();
            private List<Corporate> corporateList = new ArrayList<>();
            private List<AirlineCode> privateFaresPromoCodes = new ArrayList<>();
            private Discounts discounts;
            private TourCodes tourCodes;
            private List<LoyaltyPrograms> loyaltyProgramList = new ArrayList<>();
            private Certificates certificates;

            public List<Office> getOfficeList() {
                return officeList;
            }

            public void setOfficeList(List<Office> officeList) {
                this.officeList = officeList;
            }

            public List<Corporate> getCorporateList() {
                return corporateList;
            }

            public void setCorporateList(List<Corporate> corporateList) {
                this.corporateList = corporateList;
            }

            public List<AirlineCode> getPrivateFaresPromoCodes() {
                return privateFaresPromoCodes;
            }

            public void setPrivateFaresPromoCodes(List<AirlineCode> privateFaresPromoCodes) {
                this.privateFaresPromoCodes = privateFaresPromoCodes;
            }

            public Discounts getDiscounts() {
                return discounts;
            }

            public void setDiscounts(Discounts discounts) {
                this.discounts = discounts;
            }

            public TourCodes getTourCodes() {
                return tourCodes;
            }

            public void setTourCodes(TourCodes tourCodes) {
                this.tourCodes = tourCodes;
            }

            public List<LoyaltyPrograms> getLoyaltyProgramList() {
                return loyaltyProgramList;
            }

            public void setLoyaltyProgramList(List<LoyaltyPrograms> loyaltyProgramList) {
                this.loyaltyProgramList = loyaltyProgramList;
            }

            public Certificates getCertificates() {
                return certificates;
            }

            public void setCertificates(Certificates certificates) {
                this.certificates = certificates;
            }

            public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ((IUnmarshallingContext) ctx).isAt(null, "PrivateFares");
            }

            public static PrivateFares JiBX_binding_FlightPriceRQ_newinstance_1_0(PrivateFares instance,
                                                                                  UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    return new PrivateFares();
                }
                return instance;
            }

            public static PrivateFares JiBX_binding_FlightPriceRQ_unmarshal_1_0(PrivateFares instance,
                                                                                UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                // Children are read strictly in this order: Office, Corporate, promo codes,
                // Discounts, TourCodes, loyalty programs, then Certificates. An element out of
                // this order is not picked up by its test and fails at the closing PrivateFares
                // tag.
                ctx.parsePastStartTag(null, "PrivateFares");
                // Office has no presence test, unlike the lists after it. Its unmarshal runs every
                // time, and the marshal side writes it without a null check.
                instance.setOfficeList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_28(
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getOfficeList(), ctx), ctx));
                // When the test fails, the list is set to null, replacing the empty list the field
                // starts with. Code that reads this after unmarshalling must therefore allow null
                // as well as empty. The marshal side skips a null list, so absence survives a
                // round trip.
                instance.setCorporateList(
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_28(ctx) ?
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_29(
                                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0
                                                (instance.getCorporateList(), ctx), ctx) : null);
                instance.setPrivateFaresPromoCodes(
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_29(ctx) ?
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_31(
                                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0
                                                (instance.getPrivateFaresPromoCodes(), ctx), ctx) : null);
                // The Discounts wrapper tags are consumed here, so Discounts' own unmarshal sees
                // only the inner content. The marshal side writes the wrapper tags the same way.
                // If the element is absent, any existing value is cleared to null.
                if (((IUnmarshallingContext) ctx).isAt(null, "Discounts")) {
                    ctx.parsePastStartTag(null, "Discounts");
                    instance.setDiscounts(Discounts.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                            Discounts.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getDiscounts(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Discounts");
                } else {
                    instance.setDiscounts((Discounts) null);
                }
                if (((IUnmarshallingContext) ctx).isAt(null, "TourCodes")) {
                    ctx.parsePastStartTag(null, "TourCodes");
                    instance.setTourCodes(TourCodes.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                            TourCodes.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getTourCodes(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "TourCodes");
                } else {
                    instance.setTourCodes((TourCodes) null);
                }
                instance.setLoyaltyProgramList(
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_33(ctx) ?
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_34(
                                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0
                                                (instance.getLoyaltyProgramList(), ctx), ctx) : null);
                // Certificates is handled like Discounts. Its wrapper tags are consumed here, and
                // it is cleared to null when the element is absent.
                if (((IUnmarshallingContext) ctx).isAt(null, "Certificates")) {
                    ctx.parsePastStartTag(null, "Certificates");
                    instance.setCertificates(Certificates.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                            Certificates.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getCertificates(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Certificates");
                } else {
                    instance.setCertificates((Certificates) null);
                }
                ctx.parsePastCurrentEndTag(null, "PrivateFares");
                ctx.popObject();
                return instance;
            }

            /**
             * Children are written in the same order the unmarshal method expects, so a round trip
             * reproduces the element order. Null optional members are omitted entirely.
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(PrivateFares instance,
                                                                      MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                // startTag returns the same context, so the end tag written through tempCtx closes
                // the element opened here, after all the children.
                MarshallingContext tempCtx = ctx.startTag(0, "PrivateFares");
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_69(instance.getOfficeList(), ctx);
                List list = instance.getCorporateList();
                if (list != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_70(list, ctx);
                }
                list = instance.getPrivateFaresPromoCodes();
                if (list != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_72(list, ctx);
                }
                if (instance.getDiscounts() != null) {
                    Discounts discounts = instance.getDiscounts();
                    ctx.startTag(0, "Discounts");
                    Discounts.JiBX_binding_FlightPriceRQ_marshal_1_0(discounts, ctx);
                    ctx.endTag(0, "Discounts");
                }
                if (instance.getTourCodes() != null) {
                    TourCodes tourCodes = instance.getTourCodes();
                    ctx.startTag(0, "TourCodes");
                    TourCodes.JiBX_binding_FlightPriceRQ_marshal_1_0(tourCodes, ctx);
                    ctx.endTag(0, "TourCodes");
                }
                // A null loyalty list writes nothing. An empty list is passed on to the adapter.
                List loyaltyPrograms = instance.getLoyaltyProgramList();
                if (loyaltyPrograms != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_75(loyaltyPrograms, ctx);
                }
                if (instance.getCertificates() != null) {
                    Certificates certificates = instance.getCertificates();
                    ctx.startTag(0, "Certificates");
                    Certificates.JiBX_binding_FlightPriceRQ_marshal_1_0(certificates, ctx);
                    ctx.endTag(0, "Certificates");
                }
                tempCtx.endTag(0, "PrivateFares");
                ctx.popObject();
            }
        }

    }

}
