/*
 * Extracts baggage allowance limits from free-text descriptions and writes them into an
 * ExtendedLuggageInfo that the caller passes in and that is changed in place. Weight comes from a
 * kilogram phrase. Size comes either from a sum of linear centimeters or, failing that, from a
 * length-width-height triple, and is marked as centimeters. When no phrase matches, nothing is
 * set, so values already on the object survive.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LuggageDimensionUnit;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.helpers.DictHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaggageParserHelper {
    /**
     * Matches digits, one space and then "KILOGRAMS", so "23 KILOGRAMS" yields 23; case and
     * spacing must match exactly.
     */
    private static final Pattern weightPattern = Pattern.compile("(\\d+) KILOGRAMS");
    private static final Pattern sizePattern1 = Pattern.compile("(\\d+) LINEAR CENTIMETERS");
    private static final Pattern sizePattern2 = Pattern.compile("(\\d+)CM LENGTH X (\\d+)CM WIDTH X (\\d+)CM HEIGHT");

    /**
     * Only the first match counts: for "23 KILOGRAMS OR 32 KILOGRAMS" the weight becomes 23.
     * Digits too large for an int make Integer.valueOf throw NumberFormatException.
     */
    public static void parseKgWeight(String text, ExtendedLuggageInfo extendedLuggageInfo) {
        Matcher matcher = weightPattern.matcher(text);
        if (matcher.find()) {
            extendedLuggageInfo.setWeight(Integer.valueOf(matcher.group(1)));
            extendedLuggageInfo.setWeightUnit(DictHelper.getKgLuggageUnit().toReference());
        }
    }

    /**
     * The sum phrase takes priority: if both phrases appear, only dimensionsSum is set. For
     * example, "115 LINEAR CENTIMETERS" sets the sum to 115, while "55CM LENGTH X 40CM WIDTH X
     * 20CM HEIGHT" sets 55, 40 and 20.
     */
    public static void parseCmSize(String text, ExtendedLuggageInfo extendedLuggageInfo) {
        Matcher matcher = sizePattern1.matcher(text);
        if (matcher.find()) {
            extendedLuggageInfo.setDimensionsSum(Integer.valueOf(matcher.group(1)));
            extendedLuggageInfo.setDimensionUnit(LuggageDimensionUnit.CENTIMETER);
        } else {
            // find() is used, as for sum and weight, so the three-dimension phrase may appear
            // anywhere in the text and surrounding words do not prevent a match.
            matcher = sizePattern2.matcher(text);
            if (matcher.find()) {
                extendedLuggageInfo.setLength(Integer.parseInt(matcher.group(1)));
                extendedLuggageInfo.setWidth(Integer.parseInt(matcher.group(2)));
                extendedLuggageInfo.setHeight(Integer.parseInt(matcher.group(3)));
                extendedLuggageInfo.setDimensionUnit(LuggageDimensionUnit.CENTIMETER);
            }
        }
    }
}
