/*
 * Builds the free-text bodies of passenger document and address service requests and attaches such
 * text to an order-create request. buildDocoText and buildDocaText each assemble a slash-separated
 * string from right to left by inserting at position 0, so a field's separator is added only once
 * something already sits to its right. The resulting text can then be passed to
 * addOtherServiceInfo, which appends it to the request's data lists, tied to the request's
 * selected offer.
 */
package com.evtavan.xtrip.server.gds.mixvel.createReservation;

import com.evtavan.xtrip.common.gds.model.DocaInformation;
import com.evtavan.xtrip.common.gds.model.DocoInformation;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;

import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.DataListsType;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.OtherServiceInfoCreateListType;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.OtherServiceInfoCreateType;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.RequestType;

import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;

public class MixvelOrderCreateRQHelper {

    /**
     * Yields a two-digit day, an English three-letter month abbreviation and a two-digit year;
     * callers upper-case the result. FastDateFormat is thread-safe, so one static instance serves
     * all calls.
     */
    private static final FastDateFormat SSR_IATA_DF = FastDateFormat.getInstance("ddMMMyy", Locale.ENGLISH);

    /**
     * Produces place-of-birth/V/visa-number/issue-place/issue-date/country/I, built backwards from
     * the end. Trailing absent fields vanish together with their slashes, but an absent field with
     * a present one after it leaves an empty slot. The leading slash stays when there is no place
     * of birth: a non-infant visa holder with only number 123 gives "/V/123".
     */
    public static String buildDocoText(DocoInformation docoInfo, boolean isInfant) {
        StringBuilder sb = new StringBuilder();
        // The infant marker is the last field; for adults nothing is added, so the buffer stays
        // empty and no trailing slash appears.
        if (isInfant) {
            sb.insert(0, 'I');
        }
        if (sb.length() > 0) {
            sb.insert(0, '/');
        }
        if (docoInfo.getVisaApplicableCountry() != null) {
            sb.insert(0, MixvelHelper.getNativeCode(docoInfo.getVisaApplicableCountry()));
        }
        if (sb.length() > 0) {
            sb.insert(0, '/');
        }
        if (docoInfo.getVisaIssueDate() != null) {
            sb.insert(0, SSR_IATA_DF.format(docoInfo.getVisaIssueDate()).toUpperCase());
        }
        if (sb.length() > 0) {
            sb.insert(0, '/');
        }
        if (docoInfo.getVisaIssuePlace() != null) {
            sb.insert(0, docoInfo.getVisaIssuePlace());
        }
        if (sb.length() > 0) {
            sb.insert(0, '/');
        }
        if (!TextUtil.isBlank(docoInfo.getVisaNumber())) {
            sb.insert(0, docoInfo.getVisaNumber());
        }
        if (sb.length() > 0) {
            sb.insert(0, '/');
        }
        if (docoInfo.isVisa()) {
            sb.insert(0, 'V');
        }
        if (sb.length() > 0) {
            sb.insert(0, '/');
        }
        // Place of birth is the city, then the state only if a city exists, then the country code,
        // all separated by spaces and cut to 32 characters. It takes the first slot, with no slash
        // before it.
        StringBuilder sbPlaceOfBirth = new StringBuilder();
        if (!TextUtil.isBlank(docoInfo.getPlaceOfBirthCity())) {
            sbPlaceOfBirth.append(docoInfo.getPlaceOfBirthCity());
            if (!TextUtil.isBlank(docoInfo.getPlaceOfBirthState())) {
                sbPlaceOfBirth.append(' ');
                sbPlaceOfBirth.append(docoInfo.getPlaceOfBirthState());
            }
        }
        if (docoInfo.getPlaceOfBirthCountry() != null) {
            if (sbPlaceOfBirth.length() > 0) {
                sbPlaceOfBirth.append(' ');
            }
            sbPlaceOfBirth.append(MixvelHelper.getNativeCode(docoInfo.getPlaceOfBirthCountry()));
        }
        if (sbPlaceOfBirth.length() > 0) {
            sb.insert(0, TextUtil.first(sbPlaceOfBirth.toString(), 32));
        }
        return sb.toString();
    }

    /**
     * Produces type/country/street/city/state/zip/I by the same backward insertion. The country
     * and its slash are written unconditionally, so the text always holds at least type/country; a
     * residence address with only a country gives R/ followed by the country code.
     */
    public static String buildDocaText(DocaInformation docaInfo, boolean isInfant) {
        StringBuilder sb = new StringBuilder();
        if (isInfant) {
            sb.insert(0, 'I');
        }

        if (sb.length() > 0) {
            sb.insert(0, '/');
        }
        if (!TextUtil.isBlank(docaInfo.getZipPostalCode())) {
            sb.insert(0, docaInfo.getZipPostalCode());
        }
        if (sb.length() > 0) {
            sb.insert(0, '/');
        }
        if (!TextUtil.isBlank(docaInfo.getStateProvince())) {
            sb.insert(0, docaInfo.getStateProvince());
        }
        if (sb.length() > 0) {
            sb.insert(0, '/');
        }
        if (!TextUtil.isBlank(docaInfo.getCity())) {
            sb.insert(0, docaInfo.getCity());
        }
        if (sb.length() > 0) {
            sb.insert(0, '/');
        }
        if (!TextUtil.isBlank(docaInfo.getStreet())) {
            sb.insert(0, docaInfo.getStreet());
        }
        if (sb.length() > 0) {
            sb.insert(0, '/');
        }
        sb.insert(0, MixvelHelper.getNativeCode(docaInfo.getCountry()));
        sb.insert(0, '/');
        // Only destination and residence addresses can be encoded; any other type throws instead
        // of returning a partial text.
        switch (docaInfo.getType()) {
            case DESTINATION:
                sb.insert(0, 'D');
                break;
            case RESIDENCE:
                sb.insert(0, 'R');
                break;
            default:
                throw Xeption.forDeveloper("unexpected doca address type", docaInfo.getType());
        }

        return sb.toString();
    }

    /**
     * Every call adds a new entry, so calling twice with the same text yields two entries. The
     * offer reference is read from the request's selected offers through CollectionUtil.single, so
     * the create-order part must already be filled in before this is called.
     */
    public static void addOtherServiceInfo(RequestType request, String text) {
        DataListsType dataLists = request.getDataLists();
        String offerRefID = CollectionUtil.single(request.getCreateOrder().getSelectedOffer()).getOfferRefID();
        // The list is created lazily on the first call and reused by later calls.
        if (dataLists.getOtherServiceInfoList() == null) {
            dataLists.setOtherServiceInfoList(new OtherServiceInfoCreateListType());
        }
        OtherServiceInfoCreateType otherServiceInfo = new OtherServiceInfoCreateType();
        otherServiceInfo.setOfferRefID(offerRefID);
        otherServiceInfo.setText(text);
        dataLists.getOtherServiceInfoList().getOtherServiceInfo().add(otherServiceInfo);
    }


}
