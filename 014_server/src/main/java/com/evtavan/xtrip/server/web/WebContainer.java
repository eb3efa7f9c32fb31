package com.evtavan.xtrip.server.web;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.Service;

import javax.servlet.Servlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.java.plugin.registry.Extension;
import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The server's web container, an embedded Jetty listening on web.host and web.port of the boot
 * configuration (all addresses when web.host is not set; port 0 takes a free port). It serves the
 * servlets that plug-ins connect as com.evtavan.xtrip.server@Servlet (a class and its path) and
 * those that the integration bus's REST start points add before the server's services start.
 */
public class WebContainer implements Service {

    public static final String UID = "web-container";

    private final Logger log = LoggerFactory.getLogger(getClass());

    private final ServletContextHandler handler = new ServletContextHandler();

    private Server server;

    private ServerConnector connector;

    /**
     * The container of the running server.
     */
    public static WebContainer get() {
        // Looks the container up by UID among the services of the published ServerApplication.
        return (WebContainer) Environment.<ServerApplication>getPublished(ServerApplication.class).getService(UID);
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public void configure(ExtendedProperties config) throws Exception {
        // Reads the "web." keys with the prefix dropped, so web.port is read here as "port".
        ExtendedProperties web = config.getSubset("web.");
        server = new Server();
        connector = new ServerConnector(server);
        connector.setHost(web.getProperty("host"));
        // A missing or non-numeric port makes configure fail with NumberFormatException. Port 0
        // takes a free port, which is known only after start.
        connector.setPort(Integer.parseInt(web.getProperty("port")));
        server.addConnector(connector);
        server.setHandler(handler);
        // the servlets run with the plug-ins' class loader as their context class loader, as the
        // server's other threads do (JAXB and Hibernate load the project's classes through it)
        handler.setClassLoader(Thread.currentThread().getContextClassLoader());
        // Every connected extension's class needs a no-argument constructor and has to be a
        // Servlet; otherwise configure fails. These servlets are mounted before start.
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "Servlet"))
            addServlet(ext.getParameter("path").valueAsString(), (Servlet) JpfUtil.getClass(ext).newInstance());
    }

    /**
     * Serves the servlet at the path (a servlet mapping: "/sync" or "/sync/*").
     */
    public void addServlet(String path, Servlet servlet) {
        // The holder wraps this instance, so Jetty does not create the servlet itself.
        handler.addServlet(new ServletHolder(servlet), path);
        log.info("mounted servlet " + servlet.getClass().getName() + " at " + path);
    }

    @Override
    public void start() throws Exception {
        server.start();
        // The local port is read after start, so with port 0 the log shows the port actually
        // taken. Tests parse this line, so its wording is load-bearing.
        log.info("web container listening on " + (connector.getHost() == null ? "*" : connector.getHost()) + ":"
                + connector.getLocalPort());
    }

    @Override
    public void stop() throws Exception {
        server.stop();
    }
}
