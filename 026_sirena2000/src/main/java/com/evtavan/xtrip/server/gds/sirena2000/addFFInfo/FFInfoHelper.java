/*
 * Picks the ids of the booking segments whose carrier matches a given airline, comparing Sirena
 * native codes.
 */
package com.evtavan.xtrip.server.gds.sirena2000.addFFInfo;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FFInfoHelper {
    public static List<String> getSegmentsIdsByAirlineCode(List<Pnr.Segments.Segment> segments, DictionaryReference<Airline> airline){
        String code = SirenaHelper.getNativeCode(airline);
        List<String> result = new ArrayList<>();
        for(Pnr.Segments.Segment segment : segments){
            String opCode = segment.getOperatingCompany();
            // The operating company is used when present; a blank one falls back to the segment's
            // company code.
            if(StringUtils.isBlank(opCode)){
                opCode = segment.getCompany();
            }
            // The segment code is resolved to an airline and converted back, so both sides of the
            // comparison go through the same native-code mapping; when no segment matches the list
            // is empty.
            DictionaryReference<Airline> target = SirenaHelper.resolveNativeCode(Airline.class, opCode);
            String targetCode = SirenaHelper.getNativeCode(target);
            if(targetCode.equals(code)){
                String id = segment.getId();
                result.add(id);
            }
        }
        return result;
    }
}
