/*
 * Holds a geographic area made of a list of spec codes and an optional Coordinates element, and
 * converts it to and from XML through JiBX binding methods. Reading runs from the outside in. The
 * outer unmarshal method fills the code list through the shared adapter and then enters
 * Coordinates. Coordinates reads its inherited position data before its optional CoordinateRadius,
 * whose UOM attribute and decimal text end the chain. Writing follows the same order, and at each
 * level attributes are handled while still on the start tag and content only after moving past it.
 * Each method pushes its object on the context's stack and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 *         A specification of a geographic area.
 * 
 */
public class GeographicSpecificationType implements Serializable
{
    /**
     * Starts as an empty list, but unmarshalling sets it to null when no code entries are found,
     * so callers must handle both empty and null.
     */
    private List<GeoSpecCode> geoSpecCodeList = new ArrayList<>();
    private Coordinates coordinates;

    /**
     * Get geoSpecCode property
     */
    public List<GeoSpecCode> getGeoSpecCodeList()
    {
        return geoSpecCodeList;
    }

    /**
     * Set geoSpecCode property
     */
    public void setGeoSpecCodeList(List<GeoSpecCode> value)
    {
        this.geoSpecCodeList = value;
    }

    /**
     * Get coordinates property
     */
    public Coordinates getCoordinates()
    {
        return coordinates;
    }

    /**
     * Set coordinates property
     */
    public void setCoordinates(Coordinates value)
    {
        this.coordinates = value;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns the object passed in when there is one, so unmarshalling into an existing instance
     * fills it in place; a new instance is created only when the argument is null.
     */
    public static GeographicSpecificationType JiBX_farelogix_ndc_newinstance_1_0(GeographicSpecificationType obj,
            UnmarshallingContext ctx) throws JiBXException
    {

        if (obj == null)
        {
            obj = new GeographicSpecificationType();
        }

        return obj;
    }

    /**
     * True when the parser is at either a spec code entry, as judged by the adapter, or a
     * Coordinates start tag, so a caller can tell whether this optional structure is present.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException
    {

        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_543(ctx)
                || ((IUnmarshallingContext) ctx).isAt(null, "Coordinates");
    }

    public static GeographicSpecificationType JiBX_farelogix_ndc_unmarshal_1_0(GeographicSpecificationType obj,
            UnmarshallingContext ctx) throws JiBXException
    {

        ctx.pushTrackedObject(obj);
        // With no code entries at the current position the list becomes null rather than empty;
        // for input holding only a Coordinates element, getGeoSpecCodeList returns null
        // afterwards.
        obj.setGeoSpecCodeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_543(ctx) ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_543(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getGeoSpecCodeList(), ctx), ctx) : null);
        if (((IUnmarshallingContext) ctx).isAt(null, "Coordinates"))
        {
            ctx.parseToStartTag(null, "Coordinates");

            // Attributes are read here while the parser still sits on the Coordinates start tag;
            // after parsePastStartTag the parser is into the content and the tag's attributes are
            // behind it.
            obj.setCoordinates(Coordinates.JiBX_farelogix_ndc_unmarshalAttr_2_0(
                    Coordinates.JiBX_farelogix_ndc_newinstance_2_0(obj.getCoordinates(), ctx), ctx));
            ctx.parsePastStartTag(null, "Coordinates");
            // The content step reuses the instance just filled with attributes, so both steps land
            // on one Coordinates object.
            obj.setCoordinates(Coordinates.JiBX_farelogix_ndc_unmarshal_2_0(obj.getCoordinates(), ctx));
            ctx.parsePastCurrentEndTag(null, "Coordinates");
        }
        else
        {
            // When the element is absent this clears any Coordinates left from earlier use of a
            // reused instance.
            obj.setCoordinates((Coordinates) null);
        }
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(GeographicSpecificationType obj, MarshallingContext ctx)
            throws JiBXException
    {

        ctx.pushObject(obj);
        {
            List geoSpecCodeList = obj.getGeoSpecCodeList();
            // A null list writes nothing, which matches the null that unmarshalling leaves when no
            // entries were read.
            if (geoSpecCodeList != null)
            {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_544(geoSpecCodeList, ctx);
            }
        }
        if (obj.getCoordinates() != null)
        {

            Coordinates coordinates = obj.getCoordinates();
            // Opens the tag without closing it so the attribute writer can still add attributes;
            // closeStartContent then ends the start tag before the child content is written.
            ctx.startTagAttributes(0, "Coordinates");

            Coordinates.JiBX_farelogix_ndc_marshalAttr_2_0(coordinates, ctx);
            ctx.closeStartContent();
            Coordinates.JiBX_farelogix_ndc_marshal_2_0(coordinates, ctx);
            ctx.endTag(0, "Coordinates");

        }
        ctx.popObject();
    }

    /**
     * Position data inherited from PositionType plus an optional radius; each of its attribute and
     * content handlers runs the matching PositionType handler first.
     */
    public static class Coordinates extends PositionType implements Serializable
    {
        private CoordinateRadius coordinateRadius;

        /**
         * Get coordinateRadius property
         */
        public CoordinateRadius getCoordinateRadius()
        {
            return coordinateRadius;
        }

        /**
         * Set coordinateRadius property
         */
        public void setCoordinateRadius(CoordinateRadius value)
        {
            this.coordinateRadius = value;
        }

        /**
         * Reuses a non-null instance and creates one only when given null.
         */
        public static Coordinates JiBX_farelogix_ndc_newinstance_2_0(Coordinates obj, UnmarshallingContext ctx)
                throws JiBXException
        {

            if (obj == null)
            {
                obj = new Coordinates();
            }

            return obj;
        }

        public static Coordinates JiBX_farelogix_ndc_unmarshalAttr_2_0(Coordinates obj, UnmarshallingContext ctx)
                throws JiBXException
        {

            ctx.pushTrackedObject(obj);
            // Reads only the inherited attributes; this type adds none of its own.
            PositionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.popObject();
            return obj;
        }

        public static Coordinates JiBX_farelogix_ndc_unmarshal_2_0(Coordinates obj, UnmarshallingContext ctx)
                throws JiBXException
        {

            ctx.pushObject(obj);
            // Inherited position content is read first, so CoordinateRadius is looked for only
            // after it.
            PositionType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            if (((IUnmarshallingContext) ctx).isAt(null, "CoordinateRadius"))
            {
                ctx.parseToStartTag(null, "CoordinateRadius");

                obj.setCoordinateRadius(CoordinateRadius.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        CoordinateRadius.JiBX_farelogix_ndc_newinstance_1_0(obj.getCoordinateRadius(), ctx), ctx));
                ctx.parsePastStartTag(null, "CoordinateRadius");
                obj.setCoordinateRadius(CoordinateRadius.JiBX_farelogix_ndc_unmarshal_1_0(obj.getCoordinateRadius(), ctx));
                ctx.parsePastCurrentEndTag(null, "CoordinateRadius");
            }
            else
            {
                // When the radius element is absent, any radius held from earlier use is cleared.
                obj.setCoordinateRadius((CoordinateRadius) null);
            }
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_2_0(Coordinates obj, MarshallingContext ctx)
                throws JiBXException
        {

            ctx.pushObject(obj);
            PositionType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_2_0(Coordinates obj, MarshallingContext ctx) throws JiBXException
        {

            ctx.pushObject(obj);
            PositionType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            // No CoordinateRadius element is written when the radius is null.
            if (obj.getCoordinateRadius() != null)
            {

                CoordinateRadius coordinateRadius = obj.getCoordinateRadius();
                ctx.startTagAttributes(0, "CoordinateRadius");

                CoordinateRadius.JiBX_farelogix_ndc_marshalAttr_1_0(coordinateRadius, ctx);
                ctx.closeStartContent();
                CoordinateRadius.JiBX_farelogix_ndc_marshal_1_0(coordinateRadius, ctx);
                ctx.endTag(0, "CoordinateRadius");

            }
            ctx.popObject();
        }

        /**
         * A radius value with an optional unit: the number is the element's text and the unit is
         * the UOM attribute.
         */
        public static class CoordinateRadius implements Serializable
        {
            private BigDecimal decimal;
            private String UOM;

            /**
             * Get decimal property
             */
            public BigDecimal getDecimal()
            {
                return decimal;
            }

            /**
             * Set decimal property
             */
            public void setDecimal(BigDecimal value)
            {
                this.decimal = value;
            }

            /**
             * Get UOM attribute
             */
            public String getUOM()
            {
                return UOM;
            }

            /**
             * Set UOM attribute
             */
            public void setUOM(String value)
            {
                this.UOM = value;
            }

            public static GeographicSpecificationType.Coordinates.CoordinateRadius JiBX_farelogix_ndc_newinstance_1_0(
                    CoordinateRadius obj, UnmarshallingContext ctx) throws JiBXException
            {

                if (obj == null)
                {
                    obj = new CoordinateRadius();
                }

                return obj;
            }

            public static GeographicSpecificationType.Coordinates.CoordinateRadius JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    CoordinateRadius obj, UnmarshallingContext ctx) throws JiBXException
            {

                ctx.pushTrackedObject(obj);
                // UOM is optional; a missing attribute yields null rather than an error.
                obj.setUOM(ctx.attributeText(null, "UOM", null));
                ctx.popObject();
                return obj;
            }

            public static GeographicSpecificationType.Coordinates.CoordinateRadius JiBX_farelogix_ndc_unmarshal_1_0(
                    CoordinateRadius obj, UnmarshallingContext ctx) throws JiBXException
            {

                ctx.pushObject(obj);
                // Whitespace around the text is trimmed before parsing, so " 25.5 " becomes 25.5;
                // text that is not a decimal number makes the BigDecimal constructor throw
                // NumberFormatException.
                String text = WhitespaceConversions.trim(ctx.parseContentText());
                obj.setDecimal(text == null ? null : new BigDecimal(text));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(CoordinateRadius obj, MarshallingContext ctx)
                    throws JiBXException
            {

                ctx.pushObject(obj);
                // The attribute is left out when UOM is null, so an absent unit stays absent when
                // the element is read back.
                if (obj.getUOM() != null)
                {
                    ctx.attribute(0, "UOM", obj.getUOM());
                }
                ctx.popObject();
            }

            public static void JiBX_farelogix_ndc_marshal_1_0(CoordinateRadius obj, MarshallingContext ctx)
                    throws JiBXException
            {

                ctx.pushObject(obj);
                // The decimal is converted to text by the library's decimal converter and written
                // as the element content.
                ctx.content(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));
                ctx.popObject();
            }

        }

    }

}
