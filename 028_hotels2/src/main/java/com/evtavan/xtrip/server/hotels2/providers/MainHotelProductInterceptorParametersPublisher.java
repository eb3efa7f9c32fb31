/*
 * Registers a MainHotelProductInterceptor.Parameters lambda in Environment. The lambda accepts a
 * product only when its status is none of INTENTION, VOID_BOOKING and VOID_INTENTION, so a null
 * status also yields true.
 */
package com.evtavan.xtrip.server.hotels2.providers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.server.model.interceptors.MainHotelProductInterceptor;

public class MainHotelProductInterceptorParametersPublisher implements Publisher {

    @Override
    public void publish() {
        Environment.publish(MainHotelProductInterceptor.Parameters.class,
                (MainHotelProductInterceptor.Parameters) p ->
                        p.getStatus() != ProductStatus.INTENTION &&
                                p.getStatus() != ProductStatus.VOID_BOOKING &&
                                p.getStatus() != ProductStatus.VOID_INTENTION);
    }
}
