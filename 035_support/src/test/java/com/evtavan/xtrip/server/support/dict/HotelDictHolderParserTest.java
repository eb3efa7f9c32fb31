package com.evtavan.xtrip.server.support.dict;

import static org.junit.Assert.assertEquals;

import com.evtavan.xtrip.common.support.model.dict.HotelDictHolder;

import org.junit.Test;

/**
 * The lines of a hotel in the dictionary files, read into the hotel.
 */
public class HotelDictHolderParserTest {

    @Test
    public void readsAQuotedValueWithAComma() {
        HotelDictHolderParser parser = new HotelDictHolderParser(new HotelDictHolder());

        // The comma inside quotes belongs to the name and does not split columns. The name is the
        // fourth column.
        parser.parseLine("\"1\",\"PROPTY\",\"NAME\",\"Grand Hotel, Spa\"");

        assertEquals("Grand Hotel, Spa", parser.getHotel().getName());
    }
}
