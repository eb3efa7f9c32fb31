package com.evtavan.xtrip.server.gds.sabre;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evtavan.xtrip.common.model.dict.LuggageDimensionUnit;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;

public class BaggageParserHelperTest {

    /**
     * An allowance text with words around the three dimensions still gives length, width and
     * height in centimetres.
     */
    @Test
    public void readsTheDimensionsInsideALongerText() {
        // A fresh info, so every dimension and the unit asserted below can only come from the
        // parse.
        ExtendedLuggageInfo info = new ExtendedLuggageInfo();

        BaggageParserHelper.parseCmSize("UP TO 55CM LENGTH X 40CM WIDTH X 20CM HEIGHT", info);

        // The three numbers map in text order: 55, 40 and 20 become length, width and height.
        assertEquals(Integer.valueOf(55), info.getLength());
        assertEquals(Integer.valueOf(40), info.getWidth());
        assertEquals(Integer.valueOf(20), info.getHeight());
        assertEquals(LuggageDimensionUnit.CENTIMETER, info.getDimensionUnit());
    }
}
