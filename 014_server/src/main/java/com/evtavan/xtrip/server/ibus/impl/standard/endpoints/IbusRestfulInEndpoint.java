/*
 * Each instance is both a servlet and an integration-bus start point for one RESTful-in endpoint.
 * The constructor reads the endpoint description from the published IntegrationBusRegistry and
 * resolves an optional REST operation from its parameters. Only then does it register itself with
 * the web container under the description's path. Every request gets a new IbusMessage whose route
 * is started through the callback given at construction, either inside RestServiceProvider.service
 * when an operation exists or directly. It never polls.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.endpoints;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusStartPoint;
import com.evtavan.xtrip.server.ibus.model.EndpointType;
import com.evtavan.xtrip.server.ibus.model.RestfulInEndpointDescription;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.WebContainer;
import com.evtavan.xtrip.server.web.rest.RestServiceProvider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Start point of a REST call: the web container serves the endpoint's path with this servlet, and
 * each HTTP request on it runs the route on the request's thread, with the HTTP request and
 * response (REST_REQUEST, REST_RESPONSE) and the request's parameters (REST_PARAMS, each name with
 * its first value). The route's REST_RESULT is written back: an XSerializable as XML, any other
 * value as its text. A failing route answers 500. An endpoint that names the classes of a REST
 * service operation (RestServiceProvider) is served by that operation instead: its JSON parameters,
 * interceptors and result.
 */
public class IbusRestfulInEndpoint extends HttpServlet implements IbusStartPoint {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, like the operation below, so both are left out of the servlet's Java
     * serialization.
     */
    private final transient IbusStartPointFactoryCallback clb;

    /**
     * Null selects the plain path in service, which fills the context with the HTTP objects and
     * parameters.
     */
    private final transient RestServiceProvider.Operation operation;

    public IbusRestfulInEndpoint(String pointId, IbusStartPointFactoryCallback routeCallback) {
        clb = routeCallback;
        RestfulInEndpointDescription descr = Environment.<IntegrationBusRegistry>getPublished(IntegrationBusRegistry.class)
                .getEndpoint(pointId, RestfulInEndpointDescription.class);
        try {
            // A failure here is rethrown as IllegalStateException naming the point id; the servlet
            // has not been added to the container yet, so a failed endpoint is never served.
            operation = RestServiceProvider.getOperation(descr.getParameters());
        } catch (Exception e) {
            throw new IllegalStateException("failed reading the REST operation of " + pointId, e);
        }
        // Done last so the container only receives the servlet after both final fields are
        // assigned.
        WebContainer.get().addServlet(descr.getPath(), this);
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // A new message for each request, so concurrent requests share only the final fields.
        IbusMessage msg = new IbusMessage();
        MessageContext ctx = msg.getMessageContext();
        if (operation != null) {
            try {
                // The lambda runs the route and rethrows the failure recorded on the message, an
                // Exception as it is and any other Throwable inside ServletException, so the
                // provider sees the route's failure.
                RestServiceProvider.service(operation, req, resp, ctx.getRawData(), () -> {
                    sendMessage(msg);
                    if (msg.getException() instanceof Exception)
                        throw (Exception) msg.getException();
                    if (msg.getException() != null)
                        throw new ServletException(msg.getException());
                });
            } catch (Exception e) {
                // Every failure from the operation path leaves service as a ServletException.
                throw new ServletException(e);
            }
            // Returns so that the plain path below does not run the route a second time.
            return;
        }
        ctx.putObject(IBusRestContextKeys.REST_REQUEST, req);
        ctx.putObject(IBusRestContextKeys.REST_RESPONSE, resp);
        Map<String, String> params = new LinkedHashMap<>();
        // Only the first value of each name is kept: "?a=1&a=2&b=3" gives {a=1, b=3}, in the order
        // getParameterMap returns.
        req.getParameterMap().forEach((name, values) -> params.put(name, values[0]));
        ctx.putObject(IBusRestContextKeys.REST_PARAMS, params);
        try {
            sendMessage(msg);
        } catch (Exception e) {
            throw new ServletException(e);
        }
        // The route's failure is read from the message after sendMessage returns, apart from
        // anything sendMessage itself throws.
        if (msg.getException() != null)
            throw new ServletException(msg.getException());
        // REST_RESULT is read only after the route has finished.
        Object result = msg.getMessageContext().getObject(IBusRestContextKeys.REST_RESULT);
        if (result instanceof XSerializable) {
            resp.setContentType("text/xml; charset=UTF-8");
            try {
                XUtil.serialize(result, resp.getOutputStream());
            } catch (Exception e) {
                // Serialisation errors are wrapped in IOException to fit the throws clause of
                // service.
                throw new IOException(e);
            }
        } else if (result != null) {
            resp.setContentType("text/plain; charset=UTF-8");
            resp.getWriter().write(result.toString());
        }
    }

    @Override
    public void sendMessage(IbusMessage msg) throws Exception {
        clb.startRoute(msg);
    }

    @Override
    public boolean canSendMessage() {
        // Always true: a request may start the route at any time.
        return true;
    }

    @Override
    public boolean isPoller() {
        // Not a poller, so startPolling and refreshPollingSettings below do nothing.
        return false;
    }

    @Override
    public void startPolling() {
    }

    @Override
    public void refreshPollingSettings() {
    }

    @Override
    public EndpointType getType() {
        return EndpointType.RESTFUL_IN;
    }

    /**
     * Creating an endpoint through this factory also adds its servlet to the web container.
     */
    public static class IbusRestfulInEndpointFactory implements IbusStartPointFactory<IbusRestfulInEndpoint> {

        @Override
        public IbusRestfulInEndpoint createStartPoint(IbusStartPointFactoryCallback pipe, String pointId) {
            // The factory receives (pipe, pointId); the constructor takes them in the other order.
            return new IbusRestfulInEndpoint(pointId, pipe);
        }

        @Override
        public EndpointType getType() {
            return EndpointType.RESTFUL_IN;
        }
    }
}
