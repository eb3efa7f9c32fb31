package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.S5;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {

	public static class Choice implements Serializable {

		public static class FareGroup implements Serializable {

			public static class BaggageData implements Serializable {

				public static class CarryOnAllowance implements Serializable {

					/**
					 * A carry-on baggage piece with its description, limits and
					 * JiBX binding methods.
					 */
					public static class Piece implements Serializable {
						private String description;
						private DescriptionDetails descriptionDetails;
						private MaxWeight maxWeight;
						private MaxDimensions maxDimensions;
						private BigDecimal maxItems;
						private S5 s5;
						private String subCode;

						public String getDescription() {
							return description;
						}

						public void setDescription(String description) {
							this.description = description;
						}

						public DescriptionDetails getDescriptionDetails() {
							return descriptionDetails;
						}

						public void setDescriptionDetails(
								DescriptionDetails descriptionDetails) {
							this.descriptionDetails = descriptionDetails;
						}

						public MaxWeight getMaxWeight() {
							return maxWeight;
						}

						public void setMaxWeight(MaxWeight maxWeight) {
							this.maxWeight = maxWeight;
						}

						public MaxDimensions getMaxDimensions() {
							return maxDimensions;
						}

						public void setMaxDimensions(MaxDimensions maxDimensions) {
							this.maxDimensions = maxDimensions;
						}

						public BigDecimal getMaxItems() {
							return maxItems;
						}

						public void setMaxItems(BigDecimal maxItems) {
							this.maxItems = maxItems;
						}

						public S5 getS5() {
							return s5;
						}

						public void setS5(S5 s5) {
							this.s5 = s5;
						}

						public String getSubCode() {
							return subCode;
						}

						public void setSubCode(String subCode) {
							this.subCode = subCode;
						}

						/**
						 * Returns the given instance when there is one, so unmarshalling into an
						 * existing object overwrites its fields instead of replacing the object.
						 */
						public static Piece JiBX_binding_FlightPriceRS_newinstance_1_0(
								Piece _instance, UnmarshallingContext ctx)
								throws JiBXException {
							if (_instance == null) {
								return new Piece();
							} else {
								return _instance;
							}
						}

						/**
						 * Reads only the SubCode attribute; the attribute pass is separate from
						 * the element content pass in the unmarshal method.
						 */
						public static Piece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
								Piece _instance, UnmarshallingContext ctx)
								throws JiBXException {

							ctx.pushTrackedObject(_instance);

							_instance.setSubCode(ctx.attributeText(null,
									"SubCode"));

							ctx.popObject();
							return _instance;
						}

						/**
						 * Reads the child elements of a piece in fixed order: Description,
						 * DescriptionDetails, MaxWeight, MaxDimensions, MaxItems, then S5. The
						 * marshal method writes the same order, so reordering one side without the
						 * other breaks round trips.
						 */
						public static Piece JiBX_binding_FlightPriceRS_unmarshal_1_0(
								Piece _instance, UnmarshallingContext ctx)
								throws JiBXException {

							ctx.pushObject(_instance);

							_instance.setDescription(ctx.parseElementText(null,
									"Description", null));
							// check for presence of optional element
							if (((IUnmarshallingContext) ctx)
									.isAt(null, "DescriptionDetails")) {

								ctx.parsePastStartTag(null,
										"DescriptionDetails");

								_instance
										.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(
														_instance
																.getDescriptionDetails(),
														ctx), ctx));

								ctx.parsePastCurrentEndTag(null,
										"DescriptionDetails");
							} else {
								// Clearing the field matters when an existing Piece is reused.
								// Without it, a value from an earlier parse would survive a
								// document that omits the element.
								_instance.setDescriptionDetails((DescriptionDetails) null);
							}
							// check for presence of optional element
							if (((IUnmarshallingContext) ctx).isAt(null,
									"MaxWeight")) {

								// The parser stops on the MaxWeight start tag first so the Unit
								// attribute can be read from it. Only after that does it move past
								// the tag to read the content, so these two steps cannot swap.
								ctx.parseToStartTag(null, "MaxWeight");
								_instance.setMaxWeight(MaxWeight
										.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												MaxWeight
														.JiBX_binding_FlightPriceRS_newinstance_1_0(
																_instance
																		.getMaxWeight(),
																ctx), ctx));

								// unmarshal typed object
								ctx.parsePastStartTag(null, "MaxWeight");
								// Passes the instance that the attribute step just filled, so the
								// Unit read above is kept and only the decimal content is added.
								_instance.setMaxWeight(MaxWeight
										.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												_instance.getMaxWeight(), ctx));
								ctx.parsePastCurrentEndTag(null, "MaxWeight");
							} else {
								_instance.setMaxWeight((MaxWeight) null);
							}
							// check for presence of optional element
							if (((IUnmarshallingContext) ctx).isAt(null,
									"MaxDimensions")) {

								// Same two-step pattern as MaxWeight: read the Unit attribute
								// while on the start tag, then move past it for the child
								// elements.
								ctx.parseToStartTag(null, "MaxDimensions");
								_instance.setMaxDimensions(MaxDimensions
										.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												MaxDimensions
														.JiBX_binding_FlightPriceRS_newinstance_1_0(
																_instance
																		.getMaxDimensions(),
																ctx), ctx));

								// unmarshal typed object
								ctx.parsePastStartTag(null, "MaxDimensions");
								_instance
										.setMaxDimensions(MaxDimensions
												.JiBX_binding_FlightPriceRS_unmarshal_1_0(
														_instance
																.getMaxDimensions(),
														ctx));
								ctx.parsePastCurrentEndTag(null,
										"MaxDimensions");
							} else {
								_instance.setMaxDimensions((MaxDimensions) null);
							}
							// The null default makes MaxItems optional, and the text is trimmed
							// before parsing. For example, " 2 " becomes 2. Non-numeric text makes
							// the BigDecimal constructor throw NumberFormatException.
							String maxItemsText = WhitespaceConversions.trim(ctx
									.parseElementText(null, "MaxItems", null));
							_instance.setMaxItems(maxItemsText == null ? null
									: new BigDecimal(maxItemsText));

							{
								// S5 is handled by the unmarshaller registered under the S5 class
								// name, not by a direct call. When isPresent reports no S5
								// element, the field is set to null.
								S5 newValue;
								if (((IUnmarshallingContext) ctx)
										.getUnmarshaller(
												"com.evtavan.farelogix.ws.CommonTypes.S5")
										.isPresent(ctx)) {
									newValue = (S5) ((IUnmarshallingContext) ctx)
											.getUnmarshaller(
													"com.evtavan.farelogix.ws.CommonTypes.S5")
											.unmarshal(_instance.getS5(), ctx);
								} else {
									newValue = null;
								}
								_instance.setS5(newValue);
							}

							ctx.popObject();
							return _instance;
						}

						public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
								final Piece _instance,
								final MarshallingContext ctx)
								throws JiBXException {

							ctx.pushObject(_instance);

							ctx.attribute(0, "SubCode",
									_instance.getSubCode());

							ctx.popObject();
						}

						/**
						 * Writes the child elements in the same order the unmarshal method reads
						 * them. Each optional child is written only when its field is non-null.
						 */
						public static void JiBX_binding_FlightPriceRS_marshal_1_0(
								final Piece _instance,
								final MarshallingContext ctx)
								throws JiBXException {
							ctx.pushObject(_instance);

							// Each element call returns the context, which is kept in element so
							// consecutive simple elements chain on the same writer.
							MarshallingContext element = ctx;
							if (_instance.getDescription() != null) {
								element = element.element(0, "Description",
										_instance.getDescription());
							}
							if (_instance.getDescriptionDetails() != null) {
								final DescriptionDetails object = _instance
										.getDescriptionDetails();
								ctx.startTag(0, "DescriptionDetails");
								DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(
										object, ctx);
								ctx.endTag(0, "DescriptionDetails");
							}
							if (_instance.getMaxWeight() != null) {
								final MaxWeight object = _instance
										.getMaxWeight();
								{
									// The start tag is opened in attribute mode so the attribute
									// method can add Unit. The tag must then be closed with
									// closeStartContent before any content is written.
									ctx.startTagAttributes(0, "MaxWeight");
									MaxWeight
											.JiBX_binding_FlightPriceRS_marshalAttr_1_0(
													object, ctx);
									ctx.closeStartContent();
									MaxWeight
											.JiBX_binding_FlightPriceRS_marshal_1_0(
													object, ctx);
									ctx.endTag(0, "MaxWeight");
								}
							}
							if (_instance.getMaxDimensions() != null) {
								final MaxDimensions object = _instance
										.getMaxDimensions();
								{
									ctx.startTagAttributes(0, "MaxDimensions");
									MaxDimensions
											.JiBX_binding_FlightPriceRS_marshalAttr_1_0(
													object, ctx);
									ctx.closeStartContent();
									MaxDimensions
											.JiBX_binding_FlightPriceRS_marshal_1_0(
													object, ctx);
									ctx.endTag(0, "MaxDimensions");
								}
							}
							if (_instance.getMaxItems() != null) {
								// serializeDecimal gives the text form of the value, so a value
								// read from "2" is written back as 2.
								element = element.element(0, "MaxItems", Java5DecimalConvert.serializeDecimal(
										_instance.getMaxItems()
												));
							}
							// Writing goes through the marshaller registered for the S5 class
							// name, which pairs with the lookup used when reading.
							if (_instance.getS5() != null) {
								S5 s5 = _instance.getS5();
								((IMarshallingContext) ctx)
										.getMarshaller(
												"com.evtavan.farelogix.ws.CommonTypes.S5")
										.marshal(s5, ctx);
							}

							ctx.popObject();
						}

						public static class DescriptionDetails implements
								Serializable {
							/**
							 * Both lists start empty rather than null, so callers can add to them
							 * directly.
							 */
							private List<String> formattedTexts = new ArrayList<String>();
							private List<String> texts = new ArrayList<String>();

							public List<String> getFormattedTexts() {
								return formattedTexts;
							}

							public void setFormattedTexts(
									List<String> formattedTexts) {
								this.formattedTexts = formattedTexts;
							}

							public List<String> getTexts() {
								return texts;
							}

							public void setTexts(List<String> texts) {
								this.texts = texts;
							}

							public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0(
									DescriptionDetails _instance,
									UnmarshallingContext ctx)
									throws JiBXException {
								if (_instance == null) {
									return new DescriptionDetails();
								} else {
									return _instance;
								}
							}

							public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0(
									DescriptionDetails _instance,
									UnmarshallingContext ctx)
									throws JiBXException {

								// Tracked push, as in the attribute passes; the context records
								// this object while the two elements are consumed.
								ctx.pushTrackedObject(_instance);

								// the elements are skipped, their text is not bound
								ctx.parsePastElement(null, "FormattedText");
								ctx.parsePastElement(null, "Text");
								ctx.popObject();
								return _instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									final DescriptionDetails _instance,
									final MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(_instance);

								// one empty element each, the list contents are not written
								ctx.startTagAttributes(0, "FormattedText")
										.closeStartEmpty();
								ctx.startTagAttributes(0, "Text")
										.closeStartEmpty();

								ctx.popObject();
							}
						}

						public static class MaxWeight implements Serializable {
							private BigDecimal decimal;
							private String unit;

							public BigDecimal getDecimal() {
								return decimal;
							}

							public void setDecimal(BigDecimal decimal) {
								this.decimal = decimal;
							}

							public String getUnit() {
								return unit;
							}

							public void setUnit(String unit) {
								this.unit = unit;
							}

							public static MaxWeight JiBX_binding_FlightPriceRS_newinstance_1_0(
									MaxWeight _instance,
									UnmarshallingContext ctx)
									throws JiBXException {
								if (_instance == null) {
									return new MaxWeight();
								} else {
									return _instance;
								}
							}

							/**
							 * Reads only the Unit attribute; the decimal content is read
							 * separately by the unmarshal method after the parser moves past the
							 * start tag.
							 */
							public static MaxWeight JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
									MaxWeight _instance,
									UnmarshallingContext ctx)
									throws JiBXException {

								ctx.pushTrackedObject(_instance);

								_instance.setUnit(ctx.attributeText(null,
										"Unit"));

								ctx.popObject();
								return _instance;
							}

							public static MaxWeight JiBX_binding_FlightPriceRS_unmarshal_1_0(
									MaxWeight _instance,
									UnmarshallingContext ctx)
									throws JiBXException {

								ctx.pushObject(_instance);

								// The element content is trimmed before conversion, so surrounding
								// whitespace does not reach the BigDecimal constructor. Text that
								// is not a number makes it throw NumberFormatException.
								String text = WhitespaceConversions.trim(ctx
										.parseContentText());
								_instance.setDecimal(text == null ? null
										: new BigDecimal(text));

								ctx.popObject();
								return _instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
									final MaxWeight _instance,
									final MarshallingContext ctx)
									throws JiBXException {

								ctx.pushObject(_instance);

								ctx.attribute(0, "Unit",
										_instance.getUnit());

								ctx.popObject();
							}

							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									final MaxWeight _instance,
									final MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(_instance);

								// element content BigDecimal
								ctx.writeContent(Java5DecimalConvert.serializeDecimal(_instance.getDecimal()));

								ctx.popObject();
							}
						}

						public static class MaxDimensions implements
								Serializable {
							private BigDecimal length;
							private BigDecimal height;
							private BigDecimal width;
							private String unit;

							public BigDecimal getLength() {
								return length;
							}

							public void setLength(BigDecimal length) {
								this.length = length;
							}

							public BigDecimal getHeight() {
								return height;
							}

							public void setHeight(BigDecimal height) {
								this.height = height;
							}

							public BigDecimal getWidth() {
								return width;
							}

							public void setWidth(BigDecimal width) {
								this.width = width;
							}

							public String getUnit() {
								return unit;
							}

							public void setUnit(String unit) {
								this.unit = unit;
							}

							public static MaxDimensions JiBX_binding_FlightPriceRS_newinstance_1_0(
									MaxDimensions _instance,
									UnmarshallingContext ctx)
									throws JiBXException {
								if (_instance == null) {
									return new MaxDimensions();
								} else {
									return _instance;
								}
							}

							/**
							 * Reads the Unit attribute shared by all three dimensions; the
							 * dimensions themselves are child elements read by the unmarshal
							 * method.
							 */
							public static MaxDimensions JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
									MaxDimensions _instance,
									UnmarshallingContext ctx)
									throws JiBXException {

								ctx.pushTrackedObject(_instance);

								_instance.setUnit(ctx.attributeText(null,
										"Unit"));

								ctx.popObject();
								return _instance;
							}

							public static MaxDimensions JiBX_binding_FlightPriceRS_unmarshal_1_0(
									MaxDimensions _instance,
									UnmarshallingContext ctx)
									throws JiBXException {

								ctx.pushObject(_instance);

								// Length is read without a default, so it is required here. Height
								// and Width pass a null default and are optional.
								String lengthText = WhitespaceConversions.trim(ctx
										.parseElementText(null, "Length"));
								_instance.setLength(lengthText == null ? null
										: new BigDecimal(lengthText));
								String heightText = WhitespaceConversions.trim(ctx
										.parseElementText(null, "Height", null));
								_instance.setHeight(heightText == null ? null
										: new BigDecimal(heightText));
								String widthText = WhitespaceConversions.trim(ctx
										.parseElementText(null, "Width", null));
								_instance.setWidth(widthText == null ? null
										: new BigDecimal(widthText));
								ctx.popObject();
								return _instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
									final MaxDimensions _instance,
									final MarshallingContext ctx)
									throws JiBXException {

								ctx.pushObject(_instance);

								ctx.attribute(0, "Unit",
										_instance.getUnit());

								ctx.popObject();
							}

							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									final MaxDimensions _instance,
									final MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(_instance);

								MarshallingContext element = ctx;
								// Length is written with no null check, which matches its being
								// required on input. Height and Width are written only when set.
								element = element.element(0, "Length", Java5DecimalConvert.serializeDecimal(
										_instance.getLength()
												));
								if (_instance.getHeight() != null) {
									element = element.element(0, "Height", Java5DecimalConvert.serializeDecimal(
											_instance.getHeight()
													));
								}
								if (_instance.getWidth() != null) {
									element = element.element(0, "Width", Java5DecimalConvert.serializeDecimal(
											_instance.getWidth()
													));
								}

								ctx.popObject();
							}
						}
					}
				}

			}

		}

	}
}
