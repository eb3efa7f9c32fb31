package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AugmentationPoint;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ErrorType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.IATAPayloadStandardAttributesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Тарификация обрабатывала прайсы Типа NDC
 *
 * Элементы Warning (при их наличии) добавляются в конец ресурса NDC.
 *
 *
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "error",
    "response",
    "augmentationPoint",
    "payloadAttributes"
})
@XmlRootElement(name = "Mixvel_OrderRulesRS")
public class MixvelOrderRulesRS {

  /**
   * Описание Ошибки
   * 
   */
  @XmlElement(name = "Error")
  protected ErrorType error;

  /**
   * <p>Отображение данных ответа о тарифных правилах резервирования
   * 
   * </p>
   * Структура элемента <b>Response</b> содержит информацию по тарифным правилам и списку сегментов (перелетам).
   * <p> В общем виде правило дает информацию о допустимых стыковках (сегментах рейса) с условиями, которые к ним применяются.
   * 
   * </p>
   * Такая структура ответа не позволяет пакетную обработку двух и более правил одним сообщением, так как информация о правилах не привязана к жестко к сегментам.
   * 
   * <p>Структура элемента <b>Response</b> состоит из <br> <ol> <li>списка сегментов (<b>DataLists</b>);</li> <li>списка тарифных правил (<b>Rules</b>).</li> </ol>
   * 
   */
  @XmlElement(name = "Response")
  protected ResponseType response;

  /**
   *  Предназначен для передачи данных, которые не описаны в стандарте, и расширения сообщения для удовлетворения непредвиденным потребностям. Передача таких данных осуществляется путем добавления в AugmentationPoint.AugmentationObject элементов пространства имен XML-стандартов.  Формат дополнительных данных подстройки определяется условиями двустороннего соглашения.
   * 
   */
  @XmlElement(name = "AugmentationPoint")
  protected AugmentationPoint augmentationPoint;

  /**
   * Атрибуты платежных данных
   * При заполнении этого поля дополнительное опциональное поле PayloadAttributes в соответствующем сообщении запроса не должно быть заполнено
   * 
   */
  @XmlElement(name = "PayloadAttributes")
  protected IATAPayloadStandardAttributesType payloadAttributes;

  /**
   * Описание Ошибки
   * 
   * @return
   *     possible object is
   *     {@link ErrorType }
   *     
   */
  public ErrorType getError() {
    // Error and Response are separate fields, and this class does not stop both from being set at
    // once, so check Error before reading Response.
    return error;
  }

  /**
   * Описание Ошибки
   * 
   * @param value
   *     allowed object is
   *     {@link ErrorType }
   *     
   */
  public void setError(ErrorType value) {
    // Stores the reference as given; null drops Error from marshalled output.
    this.error = value;
  }

  /**
   * <p>Отображение данных ответа о тарифных правилах резервирования
   * 
   * </p>
   * Структура элемента <b>Response</b> содержит информацию по тарифным правилам и списку сегментов (перелетам).
   * <p> В общем виде правило дает информацию о допустимых стыковках (сегментах рейса) с условиями, которые к ним применяются.
   * 
   * </p>
   * Такая структура ответа не позволяет пакетную обработку двух и более правил одним сообщением, так как информация о правилах не привязана к жестко к сегментам.
   * 
   * <p>Структура элемента <b>Response</b> состоит из <br> <ol> <li>списка сегментов (<b>DataLists</b>);</li> <li>списка тарифных правил (<b>Rules</b>).</li> </ol>
   * 
   * @return
   *     possible object is
   *     {@link ResponseType }
   *     
   */
  public ResponseType getResponse() {
    // Returns null when the message carried no Response, for example when only Error was filled
    // in.
    return response;
  }

  /**
   * <p>Отображение данных ответа о тарифных правилах резервирования
   * 
   * </p>
   * Структура элемента <b>Response</b> содержит информацию по тарифным правилам и списку сегментов (перелетам).
   * <p> В общем виде правило дает информацию о допустимых стыковках (сегментах рейса) с условиями, которые к ним применяются.
   * 
   * </p>
   * Такая структура ответа не позволяет пакетную обработку двух и более правил одним сообщением, так как информация о правилах не привязана к жестко к сегментам.
   * 
   * <p>Структура элемента <b>Response</b> состоит из <br> <ol> <li>списка сегментов (<b>DataLists</b>);</li> <li>списка тарифных правил (<b>Rules</b>).</li> </ol>
   * 
   * @param value
   *     allowed object is
   *     {@link ResponseType }
   *     
   */
  public void setResponse(ResponseType value) {
    // Null drops Response from marshalled output.
    this.response = value;
  }

  /**
   *  Предназначен для передачи данных, которые не описаны в стандарте, и расширения сообщения для удовлетворения непредвиденным потребностям. Передача таких данных осуществляется путем добавления в AugmentationPoint.AugmentationObject элементов пространства имен XML-стандартов.  Формат дополнительных данных подстройки определяется условиями двустороннего соглашения.
   * 
   * @return
   *     possible object is
   *     {@link AugmentationPoint }
   *     
   */
  public AugmentationPoint getAugmentationPoint() {
    // Returns null when AugmentationPoint was absent from the message.
    return augmentationPoint;
  }

  /**
   *  Предназначен для передачи данных, которые не описаны в стандарте, и расширения сообщения для удовлетворения непредвиденным потребностям. Передача таких данных осуществляется путем добавления в AugmentationPoint.AugmentationObject элементов пространства имен XML-стандартов.  Формат дополнительных данных подстройки определяется условиями двустороннего соглашения.
   * 
   * @param value
   *     allowed object is
   *     {@link AugmentationPoint }
   *     
   */
  public void setAugmentationPoint(AugmentationPoint value) {
    // Null drops AugmentationPoint from marshalled output.
    this.augmentationPoint = value;
  }

  /**
   * Атрибуты платежных данных
   * При заполнении этого поля дополнительное опциональное поле PayloadAttributes в соответствующем сообщении запроса не должно быть заполнено
   * 
   * @return
   *     possible object is
   *     {@link IATAPayloadStandardAttributesType }
   *     
   */
  public IATAPayloadStandardAttributesType getPayloadAttributes() {
    // Returns null when PayloadAttributes was absent.
    return payloadAttributes;
  }

  /**
   * Атрибуты платежных данных
   * При заполнении этого поля дополнительное опциональное поле PayloadAttributes в соответствующем сообщении запроса не должно быть заполнено
   * 
   * @param value
   *     allowed object is
   *     {@link IATAPayloadStandardAttributesType }
   *     
   */
  public void setPayloadAttributes(IATAPayloadStandardAttributesType value) {
    // Nothing here enforces the rule about the request message leaving PayloadAttributes empty;
    // that rule is left to the callers.
    this.payloadAttributes = value;
  }

}
