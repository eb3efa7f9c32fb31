package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DirectionTypeEnum.
 *
 * <p> <ul> <li><b>Route</b> - Поставщик возвращает тарифы по маршруту, не указывая в рамках тарифа конкретный таймслот (даты полета) для сквозной поставки. Например, при поиске тарифов MOW-PEG-URT-MOW, поставщик вернет тариф со сквозной комиссией, но без указания конкретных рейсов. </li> <li><b>Interline</b> - Правила применяются к любым рейсам, принадлежащим разным авиакомпаниям (например, Mixair, IFIY)</li> <li><b>OneWay</b> - внутренний код перемещения в рамках поиска "Только туда"</li> <li><b>RoundTrip</b> - внутренний код перемещения в рамках поиска "Туда и обратно"</li> </ul>
 * 
 */
@XmlType(name = "DirectionTypeEnum")
@XmlEnum
public enum DirectionTypeEnum {

  /**
   * Each constant's XML spelling differs from its Java name, so XML and fromValue must use the
   * spelling in the annotation, for example "OneWay" and not "ONE_WAY".
   */
  @XmlEnumValue("OneWay")
  ONE_WAY("OneWay"),
  @XmlEnumValue("RoundTrip")
  ROUND_TRIP("RoundTrip"),
  @XmlEnumValue("Route")
  ROUTE("Route"),
  @XmlEnumValue("Interline")
  INTERLINE("Interline"),
  @XmlEnumValue("CircleTrip")
  CIRCLE_TRIP("CircleTrip"),
  @XmlEnumValue("Through")
  THROUGH("Through"),
  @XmlEnumValue("ThroughCircleTrip")
  THROUGH_CIRCLE_TRIP("ThroughCircleTrip");
  private final String value;

  DirectionTypeEnum(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Matching is exact and case-sensitive, so "oneway" and " OneWay" both fail to match.
   */
  public static DirectionTypeEnum fromValue(String v) {
    for (DirectionTypeEnum c: DirectionTypeEnum.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    // Unknown text and null both end up here, because equals on a non-null value never matches
    // null.
    throw new IllegalArgumentException(v);
  }

}
