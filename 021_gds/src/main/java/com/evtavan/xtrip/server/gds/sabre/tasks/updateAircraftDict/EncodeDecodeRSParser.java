/*
 * Reads the equipment-decode response for the aircraft in the context and takes an English name
 * from the first text line and seat counts from the second. It then marks the data source and
 * saves the aircraft to dictionary storage. When the response has no text list, nothing is changed
 * or saved.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.updateAircraftDict;

import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.zendanix.webservices.sabrexml.EncodeDecodeRS;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EncodeDecodeRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EncodeDecodeRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        if (response.getTextList() != null) {
            Aircraft aircraft = ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIRCRAFT);
            // Splits only at the first whitespace run, so "X12 WIDE BODY JET" gives ["X12", "WIDE
            // BODY JET"] and the name is "WIDE BODY JET"; a line without whitespace yields one
            // element and the whole line becomes the name.
            String[] fullName = response.getTextList().get(0).split("\\s+", 2);
            String name = fullName.length > 1 ? fullName[1] : response.getTextList().get(0);
            aircraft.getTranslations().put(Locale.ENGLISH, name);
            // Every run of digits in the second line becomes one number, so "120-180" yields [120,
            // 180].
            String seatsString = response.getTextList().get(1);
            List<Integer> seatsList = new ArrayList<>();
            Pattern pattern = Pattern.compile("[0-9]+");
            Matcher matcher = pattern.matcher(seatsString);
            while (matcher.find()) {
                seatsList.add(Integer.parseInt(matcher.group()));
            }
            // One number sets both seats and max seats, and two numbers set them in that order;
            // zero or more than two numbers leave the aircraft's seat fields as they were.
            if (seatsList.size() == 1) {
                aircraft.setSeats(seatsList.get(0));
                aircraft.setMaxSeats(seatsList.get(0));
            }
            if (seatsList.size() == 2) {
                aircraft.setSeats(seatsList.get(0));
                aircraft.setMaxSeats(seatsList.get(1));
            }
            aircraft.setDataSource("SabreTask-UpdateAircraftDict");
            DictionaryStorage.get().save(aircraft);
        }
    }
}
