/*
 * Performs a SOAP call from a WsRequest by hand. It marshals the headers and payloads with JAXB,
 * posts the envelope through the base class, and unmarshals the first body element into a
 * WsResponse. When the request has a service class, reflection over that class's port getters
 * finds the operation; its return type joins the JAXB context and decides how the answer is read.
 * JAXB contexts are cached per set of classes across calls. Every exchange, including a failed
 * one, is recorded as a transaction element in the thread's InvocationContext.
 */
package com.evtavan.xtrip.server.jaxws;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.beans.Introspector;
import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Sends the request WS_REQUEST to its address as a SOAP message of its JAXB bound header and
 * payload, and puts the answer under WS_RESPONSE. A request naming an operation is a wrapped call:
 * the body is the operation's element holding the arguments arg0, arg1..., and the answer is what
 * the operation returns, of the type its method in the service's port declares. The exchange is
 * kept for the log document while the invocation context is active.
 */
public class JaxWsInvoker extends BaseWsInvoker {

    /**
     * Keyed by the set of bound classes. Set equality ignores order, so the same classes gathered
     * in another order reuse the cached context.
     */
    private static final Map<Set<Class<?>>, JAXBContext> CONTEXTS = new ConcurrentHashMap<>();

    @Override
    public void process(MessageContext ctx) throws Exception {
        WsRequest request = ctx.getMandatoryObject(IBusWsContextKeys.WS_REQUEST);
        Method operation = findOperation(request);
        // A named operation must exist on some port. With no method name a missing match is
        // allowed, and the request is sent unwrapped.
        if (request.getMethodName() != null && operation == null) {
            throw Xeption.forDeveloper("no operation {0} in {1}", request.getMethodName(), request.getServiceClass());
        }
        // The context must know every class that is marshalled or unmarshalled: each header class,
        // each payload or list-item class, and the operation's result element class.
        Set<Class<?>> classes = new LinkedHashSet<>();
        request.getHeaders().forEach(header -> classes.add(header.getClass()));
        for (Object payload : request.getPayloads()) {
            for (Object item : items(payload)) {
                classes.add(item.getClass());
            }
        }
        // A void operation adds nothing here; for a List result only the element class is added.
        if (operation != null && getResultType(operation) != void.class) {
            classes.add(getResultType(operation));
        }
        JAXBContext context = getContext(classes);
        List<String> headers = new ArrayList<>();
        for (Object header : request.getHeaders()) {
            headers.add(marshal(context, header));
        }
        StringBuilder body = new StringBuilder();
        if (request.getMethodName() != null) {
            String namespace = getTargetNamespace(request);
            // With a namespace the wrapper is prefixed, e.g. <ns:readBooking xmlns:ns="...">;
            // without one it is the bare method name.
            String wrapper = namespace.isEmpty() ? request.getMethodName() : "ns:" + request.getMethodName();
            body.append('<').append(wrapper).append(namespace.isEmpty() ? "" : " xmlns:ns=\"" + namespace + "\"").append('>');
            for (int i = 0; i < request.getPayloads().size(); i++) {
                for (Object item : items(request.getPayloads().get(i))) {
                    // The first payload becomes arg0, the second arg1, and so on. A list payload
                    // yields one element per item, all with the same index. The arg names carry no
                    // namespace.
                    body.append(marshal(context, newElement(new QName("arg" + i), item)));
                }
            }
            body.append("</").append(wrapper).append('>');
        } else {
            for (Object payload : request.getPayloads()) {
                body.append(marshal(context, payload));
            }
        }
        byte[] envelope = buildEnvelope(headers, Collections.singletonList(body.toString()));
        Date start = new Date();
        HttpResponse httpResponse = null;
        try {
            // The connect timeout is left at its default and the trustful hostname verifier is
            // off. readEnvelope throws on a SOAP fault, a non-200 status or an answer that is not
            // an envelope.
            httpResponse = post(request.getEndpointAddress(), envelope, Collections.emptyMap(), request.getRequestTimeout(), false);
            Element[] answer = XmlUtil.getChildren(XmlUtil.getChild(readEnvelope(httpResponse), "Body"));
            WsResponse response = new WsResponse();
            // Only the first body child is read, and an empty body leaves the payload null. A
            // wrapped call reads the operation's response wrapper; an unwrapped call takes the
            // value of whatever element JAXB maps.
            if (answer.length > 0) {
                response.setPayload(request.getMethodName() != null ? readResult(context, operation, answer[0])
                        : JAXBIntrospector.getValue(context.createUnmarshaller().unmarshal(answer[0])));
            }
            ctx.putObject(IBusWsContextKeys.WS_RESPONSE, response);
        } finally {
            // Runs in finally so that failed calls are logged too. When no HTTP response arrived,
            // the response element stays empty.
            InvocationContext.get().addTransaction(new InvocationContext.TransactionWrapper(start,
                    buildTransaction(request.getEndpointAddress(), envelope, httpResponse == null ? null : getData(httpResponse))));
        }
    }

    /**
     * The items of an argument that is a list (sent as one element each), else the argument.
     */
    private static Collection<?> items(Object argument) {
        return argument instanceof Collection ? (Collection<?>) argument : Collections.singletonList(argument);
    }

    /**
     * The method of the service's port for the operation named, or else the one that takes the
     * payload; null where the request names no service.
     */
    private static Method findOperation(WsRequest request) {
        if (request.getServiceClass() == null) {
            return null;
        }
        for (Method portGetter : request.getServiceClass().getMethods()) {
            // Only public methods that take no arguments and return an interface are treated as
            // port getters; all other methods of the service class are skipped.
            if (!portGetter.getReturnType().isInterface() || portGetter.getParameterCount() != 0) {
                continue;
            }
            for (Method method : portGetter.getReturnType().getMethods()) {
                // By name, the first method found with that name wins, so overloads are not told
                // apart. Without a name, the first method whose parameter types include the exact
                // class of the first payload is chosen.
                if (request.getMethodName() != null ? method.getName().equals(request.getMethodName())
                        : !request.getPayloads().isEmpty() && Arrays.asList(method.getParameterTypes()).contains(request.getPayloads().get(0).getClass())) {
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * The type of what the operation returns; of each element where it returns a list.
     */
    private static Class<?> getResultType(Method operation) {
        Type type = operation.getGenericReturnType();
        // For List<Foo> the result is Foo, and a wildcard or type variable gives Object. A raw
        // List falls through and gives List itself.
        if (type instanceof ParameterizedType && List.class.isAssignableFrom(operation.getReturnType())) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            return element instanceof Class ? (Class<?>) element : Object.class;
        }
        return operation.getReturnType();
    }

    private static Object readResult(JAXBContext context, Method operation, Element wrapper) throws JAXBException {
        Unmarshaller unmarshaller = context.createUnmarshaller();
        List<Object> values = new ArrayList<>();
        for (Element value : XmlUtil.getChildren(wrapper)) {
            // Each child of the response wrapper is one return value, unmarshalled as the declared
            // type whatever its element name.
            values.add(unmarshaller.unmarshal(value, getResultType(operation)).getValue());
        }
        if (List.class.isAssignableFrom(operation.getReturnType())) {
            return values;
        }
        // A single-valued operation takes the first value: extra children are ignored, and no
        // children give null.
        return values.isEmpty() ? null : values.get(0);
    }

    private static JAXBContext getContext(Set<Class<?>> classes) throws JAXBException {
        JAXBContext result = CONTEXTS.get(classes);
        if (result == null) {
            result = JAXBContext.newInstance(classes.toArray(new Class<?>[0]));
            CONTEXTS.put(classes, result);
        }
        return result;
    }

    /**
     * The element of the object, as the root element its class is bound to, or else an element named
     * after its class in the namespace of its package.
     */
    private static String marshal(JAXBContext context, Object value) throws JAXBException {
        Object element = value;
        // A class that is not a root element gets an element named after it, e.g.
        // BookingReferenceIDType becomes bookingReferenceIDType in its package's @XmlSchema
        // namespace, or in no namespace.
        if (!context.createJAXBIntrospector().isElement(value)) {
            element = newElement(new QName(getNamespace(value.getClass()), Introspector.decapitalize(value.getClass().getSimpleName())), value);
        }
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
        StringWriter out = new StringWriter();
        marshaller.marshal(element, out);
        return out.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JAXBElement<?> newElement(QName name, Object value) {
        return new JAXBElement(name, value.getClass(), value);
    }

    private static String getNamespace(Class<?> cls) {
        XmlSchema schema = cls.getPackage() == null ? null : cls.getPackage().getAnnotation(XmlSchema.class);
        return schema == null ? "" : schema.namespace();
    }

    /**
     * The namespace of the service (targetNamespace of its generated client), else of the payload.
     */
    private static String getTargetNamespace(WsRequest request) throws Exception {
        if (request.getServiceClass() != null) {
            for (Annotation annotation : request.getServiceClass().getAnnotations()) {
                // The annotation is matched by simple name and read reflectively, so any
                // annotation named WebServiceClient qualifies, whatever its package.
                if ("WebServiceClient".equals(annotation.annotationType().getSimpleName())) {
                    return (String) annotation.annotationType().getMethod("targetNamespace").invoke(annotation);
                }
            }
        }
        // With no service class or no such annotation, the first payload's package namespace is
        // used; with no payloads it is empty, which gives an unprefixed wrapper.
        return request.getPayloads().isEmpty() ? "" : getNamespace(request.getPayloads().get(0).getClass());
    }

    private static Element buildTransaction(String address, byte[] request, byte[] response) {
        Document doc = DocumentBuilderHelper.newDocument();
        Element result = doc.createElement("transaction");
        doc.appendChild(result);
        result.setAttribute("address", MiscUtil.guarded(address));
        result.appendChild(buildMessage(doc, "request", request));
        result.appendChild(buildMessage(doc, "response", response));
        return result;
    }

    private static Element buildMessage(Document doc, String name, byte[] data) {
        Element result = doc.createElement(name);
        if (data != null) {
            try {
                // Parsed XML is imported as a child so the log holds structured XML. If parsing
                // fails the bytes are kept as UTF-8 text, and null data leaves the element empty.
                result.appendChild(doc.importNode(DocumentBuilderHelper.parse(new ByteArrayInputStream(data)).getDocumentElement(), true));
            } catch (Exception e) {
                // an answer that is no XML (an error page) is kept as text
                result.setTextContent(new String(data, StandardCharsets.UTF_8));
            }
        }
        return result;
    }
}
