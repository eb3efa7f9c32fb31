/*
 * Ant task that runs ShowIntegrationBusRoute.run(String) inside the plugin environment set up by
 * BaseIntegrationBusTask, passing the routeId attribute.
 */
package com.evtavan.xtrip.server.ibus.tools;

import java.io.File;

import org.apache.tools.ant.BuildException;

/**
 * <p>Запускает ShowIntegrationBusRoute для заданного маршрута.</p>
 *
 * <h4>Параметры инициализации:</h4>
 * <ul>
 * <li title="routeId">
 *     <p>Идентификатор маршрута.</p>
 * </li>
 * </ul>
 */
public class ShowIntegrationBusRouteTask extends BaseIntegrationBusTask {
    private String routeId;

    /**
     * Runs the task outside Ant with the current directory as root and a fixed route id.
     */
    public static void main(String... args) {
        ShowIntegrationBusRouteTask task = new ShowIntegrationBusRouteTask();
        task.setRoot(new File("."));
        task.setRouteId("aaa:aaa");
        task.execute();
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public void execute() throws BuildException {
        // routeId must not be null, because JPFStarter takes the runtime class of each argument to
        // find run(String).
        execute(getClass().getPackage().getName() + ".ShowIntegrationBusRoute", routeId);
    }
}
