/*
 * Decides whether two hotel dictionary records hold the same content, property by property, so a
 * caller can tell whether a freshly parsed record differs from a stored one. The record check runs
 * through a fixed list of getters and stops at the first difference. It ends by comparing the card
 * sets through the Set overload, which wraps each card before relying on Set equality.
 */
package com.evtavan.xtrip.server.support.dict;

import com.evtavan.xtrip.common.model.dict.HotelCC;
import com.evtavan.xtrip.common.support.model.dict.HotelDictHolder;

import java.util.Set;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/*package*/ class HotelDictHolderUtils{

    /**
     * Returns true when both references are the same or every compared property matches. Any
     * holder property not checked below has no effect on the result, so a new property must be
     * added here before changes to it can be detected. String properties use StringUtils.equals
     * and the rest use ObjectUtils.equals; both treat two nulls as equal and a single null as
     * different.
     */
    public static boolean contentEquals(HotelDictHolder h1, HotelDictHolder h2){
        // Same reference, including both being null, counts as equal without reading any property.
        if (h1 == h2){
            return true;
        }
        // Only one side can be null here, since the both-null case returned above.
        if (h1 == null || h2 == null){
            return false;
        }
        if (!StringUtils.equals(h1.getName(), h2.getName())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getBrand(), h2.getBrand())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getLatitude(), h2.getLatitude())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getLongitude(), h2.getLongitude())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getType(), h2.getType())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getRating(), h2.getRating())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getDescription(), h2.getDescription())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getDescriptionDetailed(), h2.getDescriptionDetailed())){
            return false;
        }
        if (!StringUtils.equals(h1.getZip(), h2.getZip())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getAddress(), h2.getAddress())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getCountry(), h2.getCountry())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getCity(), h2.getCity())){
            return false;
        }
        // Primitive booleans are compared directly, so there is no null case.
        if (h1.isFreeSale() != h2.isFreeSale()){
            return false;
        }
        if (!ObjectUtils.equals(h1.getStars(), h2.getStars())){
            return false;
        }
        if (h1.isStarsCertified() != h2.isStarsCertified()){
            return false;
        }
        if (!ObjectUtils.equals(h1.getYearBuilt(), h2.getYearBuilt())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getYearReconstructed(), h2.getYearReconstructed())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getBlocksNumber(), h2.getBlocksNumber())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getFloorsNumber(), h2.getFloorsNumber())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getRoomsNumber(), h2.getRoomsNumber())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getSpecialRequirementsNote(), h2.getSpecialRequirementsNote())){
            return false;
        }
        if (h1.isOutOfOrder() != h2.isOutOfOrder()){
            return false;
        }
        if (!ObjectUtils.equals(h1.getSabreHotelPropertyNumber(), h2.getSabreHotelPropertyNumber())){
            return false;
        }
        if (!StringUtils.equals(h1.getPhone(), h2.getPhone())){
            return false;
        }
        if (!StringUtils.equals(h1.getFax(), h2.getFax())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getChkIn(), h2.getChkIn())){
            return false;
        }
        if (!ObjectUtils.equals(h1.getChkOut(), h2.getChkOut())){
            return false;
        }
        // Resolves to the Set overload below, so card sets follow the same null rules as the
        // holders.
        if (!contentEquals(h1.getCards(), h2.getCards())){
            return false;
        }
        return true;
    }

    /**
     * Card sets are matched on the sets built by HotelCCWrapper.wrap, so membership depends on the
     * wrapper's equals and hashCode. A null set and an empty set are not equal.
     */
    public static boolean contentEquals(Set<HotelCC> s1, Set<HotelCC> s2) {
        if (s1 == s2){
            return true;
        }
        if (s1 == null || s2 == null){
            return false;
        }
        Set<HotelCCWrapper> w1 = HotelCCWrapper.wrap(s1);
        Set<HotelCCWrapper> w2 = HotelCCWrapper.wrap(s2);
        return w1.equals(w2);
    }

}
