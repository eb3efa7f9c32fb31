/*
 * Fills in a missing service class on each segment of the flight held in the message context. The
 * class is looked up from the marketing airline, the operating airline and the booking class, and
 * from whether the segment's begin and end locations make it international.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 *  Updates empty service class
 */
public class UpdateEmptyServiceClassProcessor extends BaseProcessor{
    @Override
    public void process(MessageContext ctx)throws Exception{
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        updateServiceClass(flight);
    }

    private void updateServiceClass(Flight flight){
        FlightHelper.getSegments(flight).forEach(fs->{
            // Segments that already have a service class are skipped, and so are segments whose
            // booking class is blank, because the lookup needs one.
            if(fs.getServiceClass()==null&&!TextUtil.isBlank(fs.getBookingClass())){
                fs.setServiceClass(FlightHelper.findClassOfService(fs.getAirline(), fs.getOperatingAirline(), fs.getBookingClass(),
                        DictHelper.isInternational(fs.getLocationBegin(), fs.getLocationEnd())));
            }
        });
    }
}
