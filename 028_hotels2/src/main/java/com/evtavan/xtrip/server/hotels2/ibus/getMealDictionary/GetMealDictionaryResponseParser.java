/*
 * Turns the aggregator's meal dictionary reply, read from HOTELS_AGGREGATOR_RESPONSE, into a list
 * of MealItem objects stored under HOTELS_MEAL_ITEMS. Each dictionary entry becomes one item with
 * the same code, base meal code and caption, in the reply's order.
 */
package com.evtavan.xtrip.server.hotels2.ibus.getMealDictionary;

import com.evtavan.hotels.web.ws.MealDictionaryEntry;
import com.evtavan.hotels.web.ws.MealDictionaryResult;
import com.evtavan.xtrip.common.model.ibecorp.hotels.MealItem;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class GetMealDictionaryResponseParser extends BaseProcessor
{
    @Override
    public void process(MessageContext ctx) throws Exception
    {
        // The stored response is cast to MealDictionaryResult, so a response of any other type
        // fails here with ClassCastException.
        final MealDictionaryResult response = (MealDictionaryResult) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_MEAL_ITEMS, buildMealItems(response));
    }

    private List<MealItem> buildMealItems(MealDictionaryResult response)
    {
        if (response.getMeal() == null)
        {
            // A reply without a meal section yields an empty, unmodifiable list rather than null.
            return Collections.emptyList();
        }
        else
        {
            return response.getMeal().getItems().stream().map(this::convert).collect(Collectors.toList());
        }
    }

    private MealItem convert(MealDictionaryEntry gdsMeal)
    {
        final MealItem result = new MealItem();
        result.setCode(gdsMeal.getCode());
        result.setBaseMealCode(gdsMeal.getBaseMealCode());
        result.setCaption(gdsMeal.getCaption());
        return result;
    }
}
