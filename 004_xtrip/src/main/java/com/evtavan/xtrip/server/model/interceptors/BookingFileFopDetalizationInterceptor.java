/*
 * Hands each saved booking file to the published FopDetalizer to update its form-of-payment
 * detalization; other entity types are ignored.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.helpers.fopDetalization.FopDetalizer;

/**
 * Interceptor for detalize fop.
 */
public class BookingFileFopDetalizationInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        // Evaluates to 4.0.
        return Math.max(4.0, 3.001);
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if(!BookingFile.class.getName().equals(data.getEntityType().getName()))
            return;
        // In tests the step is skipped when no FopDetalizer is published; outside tests
        // getPublished is called without this check.
        if(Environment.isTest() && !Environment.isPublished(FopDetalizer.class))
            return;
        BookingFile bf = (BookingFile) data.getEntity();
        Environment.getPublished(FopDetalizer.class).updateFopDetalizations(bf);
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }
}
