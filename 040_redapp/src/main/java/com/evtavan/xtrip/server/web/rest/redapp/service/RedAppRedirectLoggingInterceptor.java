/*
 * Before a request runs, writes one info log line when the request parameters carry redirect data.
 * The line names the PCC, ERP, agency, MOM URL and path id. The exception and after hooks take no
 * action.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.ibus.rest.RestContext;
import com.evtavan.xtrip.server.web.rest.GenericRestInterceptor;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.BaseParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedirectLoggingData;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedAppRedirectLoggingInterceptor implements GenericRestInterceptor {
    private static final Logger LOG = LoggerFactory.getLogger(RedAppRedirectLoggingInterceptor.class);
    @Override
    public void before(RestContext context, Map<String, Object> data) throws Exception {
        // The same REST_PARAMS entry is read as in the other interceptors, so it must hold a
        // BaseParameters object.
        BaseParameters parameters = (BaseParameters)data.get(IBusRestContextKeys.REST_PARAMS.name());
        RedirectLoggingData redirectedData = parameters.getRedirectLoggingData();
        // A null value means no redirect data was sent, and nothing is logged.
        if (redirectedData != null){
            LOG.info(String.format("Redapp user (PCC=%s, ERP=%s, Agency=%s, MOM=%s) was redirected during %s request",
                    redirectedData.getPcc(), redirectedData.getErp(), redirectedData.getAgencyName(), redirectedData.getMomUrl(), redirectedData.getPathId()));
        }
    }

    /**
     * Returns false for every exception without looking at it.
     */
    @Override
    public boolean handleException(RestContext context, Map<String, Object> data, Throwable exception) throws Exception {
        return false;
    }

    /**
     * Left empty: nothing runs after the request.
     */
    @Override
    public void after(RestContext context, Map<String, Object> data) throws Exception {

    }
}
