/*
 * Handles Corteos callbacks that arrive as HTTP POST requests with an XML body and hands each
 * supported one to an integration-bus route. doPost reads the whole body as UTF-8 and parses it
 * into a DOM element. It then picks one of three handlers by which element the document contains:
 * an After wrapper holding a known profile object, an Order element, or an OrderV2 element. Each
 * handler checks the required ids on the request thread and sets the response status first. It
 * then starts a new thread that authorizes as system in LogicalStorage and runs the route
 * synchronously with a context map keyed by IbusCorteosContextKeys names, so any failure there is
 * only logged.
 */
package com.evtavan.xtrip.server.gds.corteos.servlets;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.corteos.CorteosSettings;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class CorteosServlet extends HttpServlet {
  private static final Logger log = LoggerFactory.getLogger(CorteosServlet.class);

  /**
   * Static (profile) callbacks carry their object as a child of this element, and the object's tag
   * name selects the StaticObjectType.
   */
  private static final String AFTER = "After";
  private static final String ID_PERSON = "id_Person";
  private static final String ID_ORGANIZATION = "id_Organization";
  /**
   * These paths are passed to XmlUtil.getElement against the parsed root to detect the two kinds
   * of order callback.
   */
  private static final String ORDER = "/Order";
  private static final String ORDER_V_2 = "/OrderV2";
  private static final String ID_COMPLEX_RESERVE = "id_ComplexReserve";
  private static final String ID_RESERVE = "id_Reserve";
  private static final String EVENT_TYPE = "EventType";
  private static final String EVENT_DESCRIPTION = "EventDescription";
  private static final String COMPLEX_STATE = "ComplexState";
  private static final String RESERVE_STATE = "ReserveState";
  private final static String ORDER_STATE_CHANGED = "orderstatechanged";

  /**
   * When settings are missing or sync is off, the sender still gets 200 and nothing is read or
   * processed. A body that is not XML ends in a ServletException from parseXmlElement.
   */
  protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    CorteosSettings corteosSettings = CorteosHelper.getSettings();
    if (corteosSettings == null || !corteosSettings.isSyncEnabled()) {
      log.warn("corteos sync disabled in settings");
      resp.setStatus(HttpServletResponse.SC_OK);
      return;
    }

    // read request
    String request = readRequest(req.getInputStream());
    // The full body is logged at info level before it is parsed, so malformed requests still show
    // up in the log.
    log.info("received request: " + request);

    // decide what to do
    Element element = parseXmlElement(request);
    // Checks run in this order, so a document that matches more than one kind is handled only by
    // the first match, static before Order before OrderV2.
    if (isSupportedStaticCallback(element)) {
      processStaticCallback(request, element, resp);

    } else if (isSupportedOrderCallback(element)) {
      processOrderCallback(request, element, resp);

    } else if (isSupportedOrderV2Callback(element)) {
      processOrderV2Callback(request, element, resp);

    } else {
      // Unrecognized content still gets 200, which tells the sender the callback was accepted even
      // though it is ignored.
      log.info("unsupported object in request: " + request);
      resp.setStatus(HttpServletResponse.SC_OK);
    }
  }

  /**
   * Buffers the entire body in memory and decodes it as UTF-8, whatever charset the request
   * declares.
   */
  private String readRequest(InputStream inputStream) throws IOException, UnsupportedCharsetException {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    IoUtil.copyStream(inputStream, outputStream, 256);
    return outputStream.toString(StandardCharsets.UTF_8.name());
  }

  /**
   * The string is encoded back to UTF-8 bytes for XUtil.fromBytes. Any parse exception is logged
   * together with the raw request and rethrown as a ServletException.
   */
  private Element parseXmlElement(String request) throws ServletException {
    try {
      return XUtil.fromBytes(request.getBytes(StandardCharsets.UTF_8));
    } catch (Exception e) {
      log.error(String.format("unable to parse request %s as xml", request), e);
      throw new ServletException("unable to parse xml request", e);
    }
  }

  /**
   * True only when an After element exists and contains a child whose tag matches one of the
   * StaticObjectType constants.
   */
  private boolean isSupportedStaticCallback(Element element) {
    return parseStaticObjectType(element) != null;
  }

  /**
   * A missing or blank person id gives 400 for every object type except SimpleMetaCode, which is
   * answered with 200 and dropped. Otherwise the status is set to 200 before any update work
   * starts, and deleted persons are only logged.
   */
  private void processStaticCallback(String request, Element element, HttpServletResponse resp) throws IOException {
    StaticObjectType objectType = parseStaticObjectType(element);
    String personId = getPersonId(element, objectType);
    if (TextUtil.isBlank(personId)) {
      if (objectType != StaticObjectType.META_CODE) {
        log.error("person id not found in request: " + request);
        resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "Person id is missing or xml structure is not supported");
      } else {
        log.info("person id not found in meta code request: " + request);
        resp.setStatus(HttpServletResponse.SC_OK);
      }
      return;
    }

    // Organization id and the deleted flag are only read for PERSON; for every other type they
    // come back as null and false.
    String organizationId = getOrganizationId(element, objectType);
    boolean personDeleted = isPersonDeleted(element, objectType);
    resp.setStatus(HttpServletResponse.SC_OK);
    if (!personDeleted) {
      // A new, unpooled thread is started per accepted callback, so the HTTP response does not
      // wait for the route to finish.
      new Thread(() -> {
        try {
          authorizeInStorage();
          // The person id is parsed as an int inside updatePersonFromCorteos, so a non-numeric
          // value fails here and is caught and logged below.
          updatePersonFromCorteos(request, personId, organizationId);

        } catch (Throwable t) {
          // we have response status 'OK', so there is nothing more to do else
          log.error("unable to update profile", t);
        }

      }).start();

    } else {
      if (log.isDebugEnabled())
        log.debug(String.format("person with id %s was deleted in Corteos", personId));
    }
  }

  private boolean isSupportedOrderCallback(Element element) {
    return XmlUtil.getElement(element, ORDER) != null;
  }

  /**
   * Both reserve ids must parse as integers, or the request gets 400; the event type and
   * description are optional and may be passed on as null.
   */
  private void processOrderCallback(String request, Element element, HttpServletResponse resp) throws IOException {
    // read parameters
    Element orderElement = XmlUtil.getElement(element, ORDER);

    Integer idComplexReserve = XHelper.readInt(orderElement, ID_COMPLEX_RESERVE);
    Integer idReserve = XHelper.readInt(orderElement, ID_RESERVE);
    String eventType = XHelper.readString(orderElement, EVENT_TYPE);
    String eventDescription = XHelper.readString(orderElement, EVENT_DESCRIPTION);

    // Neither id is read again after the status is set, so the worker thread gets exactly the
    // values checked here.
    if (idComplexReserve == null || idReserve == null) {
      log.error("missing parameters in request: " + request);
      resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "Missing parameters in request");

    } else {
      // return OK
      resp.setStatus(HttpServletResponse.SC_OK);

      // update order
      new Thread(() -> {
        try {
          authorizeInStorage();
          updateOrderFromCorteos(request, idComplexReserve, idReserve, eventType, eventDescription);

        } catch (Throwable t) {
          // Only the complex reserve id is logged; the simple reserve id and event data are not
          // included.
          log.error("unable to update order " + idComplexReserve, t);
        }

      }).start();
    }
  }

  private boolean isSupportedOrderV2Callback(Element element) {
    return XmlUtil.getElement(element, ORDER_V_2) != null;
  }

  /**
   * Same validation and threading as processOrderCallback; it differs only in the element it reads
   * from and the route it runs.
   */
  private void processOrderV2Callback(String request, Element element, HttpServletResponse resp) throws IOException {
    // read parameters
    Element orderElement = XmlUtil.getElement(element, ORDER_V_2);

    Integer idComplexReserve = XHelper.readInt(orderElement, ID_COMPLEX_RESERVE);
    Integer idReserve = XHelper.readInt(orderElement, ID_RESERVE);
    String eventType = XHelper.readString(orderElement, EVENT_TYPE);
    String eventDescription = XHelper.readString(orderElement, EVENT_DESCRIPTION);

    if (idComplexReserve == null || idReserve == null) {
      log.error("missing parameters in request: " + request);
      resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "Missing parameters in request");

    } else {
      // return OK
      resp.setStatus(HttpServletResponse.SC_OK);

      // update order
      new Thread(() -> {
        try {
          authorizeInStorage();
          updateOrderFromCorteosV2(request, idComplexReserve, idReserve, eventType, eventDescription);

        } catch (Throwable t) {
          // we have response status 'OK', so there is nothing more to do else
          log.error("unable to update order " + idComplexReserve, t);
        }

      }).start();
    }
  }

  /**
   * Returns the first constant, in enum declaration order, whose tag is a child of After. For
   * example, an After holding both Document and Person resolves to PERSON, because PERSON is
   * declared first.
   */
  private StaticObjectType parseStaticObjectType(Element element) {
    Element afterElement = XmlUtil.getElement(element, AFTER);
    if (afterElement == null)
      return null;

    for (StaticObjectType objectType : StaticObjectType.values()) {
      Element childElement = XmlUtil.getElement(afterElement, objectType.tagName);
      if (childElement != null)
        return objectType;
    }

    return null;
  }

  /**
   * Reads the id_Person child of the matched object; it returns null when the After element or the
   * object element is absent.
   */
  private String getPersonId(Element element, StaticObjectType objectType) {
    Element objectElement = getObjectElement(element, objectType);
    if (objectElement == null)
      return null;
    return XmlUtil.getValue(objectElement, ID_PERSON);
  }

  private String getOrganizationId(Element element, StaticObjectType objectType) {
    if (objectType != StaticObjectType.PERSON)
      return null;
    Element objectElement = getObjectElement(element, objectType);
    if (objectElement == null)
      return null;
    return XmlUtil.getValue(objectElement, ID_ORGANIZATION);
  }

  /**
   * Defaults to false unless a PERSON object carries a deleted attribute that reads as true.
   */
  private boolean isPersonDeleted(Element element, StaticObjectType objectType) {
    if (objectType != StaticObjectType.PERSON)
      return false;
    Element objectElement = getObjectElement(element, objectType);
    if (objectElement == null)
      return false;
    // The "@deleted" path reads an attribute rather than a child element, and false is used when
    // the attribute is absent.
    return XHelper.readBoolean(objectElement, "@deleted", false);
  }

  /**
   * Looks up After again instead of reusing an earlier result, so each getter does its own lookup
   * from the root element.
   */
  private Element getObjectElement(Element element, StaticObjectType objectType) {
    Element afterElement = XmlUtil.getElement(element, AFTER);
    if (afterElement == null)
      return null;
    return XmlUtil.getElement(afterElement, objectType.tagName);
  }

  /**
   * Called first in each worker thread, before any route is run.
   */
  private void authorizeInStorage() throws Exception {
    LogicalStorage.get().authorizeAsSystem();
  }

  /**
   * Builds the route context. For example, a person id of "42" with a blank organization id gives
   * PERSON_CORTEOS_ID=42 and CALLBACK_DATA=request, with no ORGANIZATION_CORTEOS_ID entry. A
   * non-blank organization id is parsed to an int in the same way.
   */
  private void updatePersonFromCorteos(String request, String corteosId, String organizationId) {
    Map<String, Object> contextData = new HashMap<>();
    contextData.put(IbusCorteosContextKeys.PERSON_CORTEOS_ID.name(), Integer.parseInt(corteosId));
    if (TextUtil.nonBlank(organizationId))
      contextData.put(IbusCorteosContextKeys.ORGANIZATION_CORTEOS_ID.name(), Integer.parseInt(organizationId));
    contextData.put(IbusCorteosContextKeys.CALLBACK_DATA.name(), request);

    IntegrationBusFacade.get().processRouteSync("corteos:person:create-or-update-person-auto", contextData);
  }

  private void updateOrderFromCorteos(String request, Integer complexReserveId, Integer reserveId, String eventType, String eventDescription) {
    Map<String, Object> contextData = new HashMap<>();
    contextData.put(IbusCorteosContextKeys.COMPLEX_RESERVE_ID.name(), complexReserveId);
    contextData.put(IbusCorteosContextKeys.SIMPLE_RESERVE_ID.name(), reserveId);
    contextData.put(IbusCorteosContextKeys.EVENT_TYPE.name(), eventType);
    contextData.put(IbusCorteosContextKeys.EVENT_DESCRIPTION.name(), eventDescription);
    contextData.put(IbusCorteosContextKeys.CALLBACK_DATA.name(), request);

    // processRouteSync runs the route on this worker thread, so the thread ends only when the
    // update finishes or throws.
    IntegrationBusFacade.get().processRouteSync("corteos:order:update-order-auto", contextData);
  }

  private void updateOrderFromCorteosV2(String request, Integer complexReserveId, Integer reserveId, String eventType, String eventDescription) {
    Map<String, Object> contextData = new HashMap<>();
    contextData.put(IbusCorteosContextKeys.COMPLEX_RESERVE_ID.name(), complexReserveId);
    contextData.put(IbusCorteosContextKeys.SIMPLE_RESERVE_ID.name(), reserveId);
    contextData.put(IbusCorteosContextKeys.EVENT_TYPE.name(), eventType);
    contextData.put(IbusCorteosContextKeys.EVENT_DESCRIPTION.name(), eventDescription);
    contextData.put(IbusCorteosContextKeys.CALLBACK_DATA.name(), request);

    // The context is built the same way as for Order callbacks; only the route name differs.
    IntegrationBusFacade.get().processRouteSync("corteos:rest:order:update-order-auto", contextData);
  }

  /**
   * Declaration order matters, because parseStaticObjectType returns the first constant whose tag
   * it finds.
   */
  private enum StaticObjectType {
    PERSON("Person"), DOCUMENT("Document"), MILE_CARD("MileCard"), CONTACT("Contact"), META_CODE("SimpleMetaCode");

    private final String tagName;

    StaticObjectType(String tagName) {
      this.tagName = tagName;
    }
  }

}
