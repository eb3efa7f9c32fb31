/*
 * Turns Sabre profile lines into entries of a PassengerDetailsRQ, with each static method
 * appending to the request passed in. The bulk methods build SabreProfileLineDataProxy lists
 * through ProfileSynchronizationUtil and hand each proxy to one of the single-line adders. These
 * cut fixed character positions out of the proxy's line to fill an SSR, an OSI service, or an
 * alpha-coded, general or itinerary remark. Every single-line adder skips proxies whose line type
 * is "P". The request must already hold SpecialReqDetails with its SpecialServiceRQ and
 * AddRemarkRQ, because the adders write into their lists without creating them.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestCategory;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfileLineDataProxy;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand4SSR;
import com.evtavan.xtrip.common.model.profile.SabreProfileLine;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PassivePassengerDetailsProfileRemarksHelper {
    /**
     * Добавляет в сообщение напоминания профиля клиента
     *
     * @param request                  - запрос
     * @param additionalProfileLines   - дополнительные строки, адаптированные под определенный ключ
     */
    public static void addAdditionalProfileLines(com.zendanix.services.sp.pd.v35.PassengerDetailsRQ request, List<SabreProfileLine> additionalProfileLines) {
        // The TreeMap keeps its keys sorted; addGeneralRemarks fills it, and the loops below read
        // remarks out of it by key.
        Map<String, List<String>> remarksMap = new TreeMap<>();
        boolean needServiceTypeInRemarkBody = true;
        ProfileSynchronizationUtil.addGeneralRemarks(additionalProfileLines, "AAA", needServiceTypeInRemarkBody, remarksMap);
        // Groups are emitted in the declaration order of SabreProfileLineServiceType, each looked
        // up by its service-type string, and the group under "AAA" itself is emitted last.
        for (SabreProfileLineServiceType serviceType : SabreProfileLineServiceType.values()) {
            for (SabreProfileLineDataProxy proxy : ProfileSynchronizationUtil.createRemarkList(remarksMap,
                    ProfileSynchronizationUtil.getLineServiceTypeString(serviceType), "AAA", false))
                addAlphaCodedRemark(request, proxy);
        }
        for (SabreProfileLineDataProxy proxy : ProfileSynchronizationUtil.createRemarkList(remarksMap, "AAA", "AAA", false))
            addAlphaCodedRemark(request, proxy);
    }

    public static void addSabreFreeTextRemarks(PassengerDetailsRQ request, List<String> sabreFreeTextRemarks) {
        for (SabreProfileLineDataProxy proxy : ProfileSynchronizationUtil.createFreeTextRemarksList(sabreFreeTextRemarks))
            addGeneralRemark(request, proxy);
    }

    /**
     * Only the second of the four lists passed to createSabreAdditionalCommands is filled, and
     * each resulting proxy is sent as an OSI.
     */
    public static void addSabreAdditionalCommand2Lines(PassengerDetailsRQ request, List<SabreProfileCommand2Osi> sabreAdditionalCommand2Lines) {
        for (SabreProfileLineDataProxy proxy : ProfileSynchronizationUtil.createSabreAdditionalCommands(
                Collections.emptyList(),
                sabreAdditionalCommand2Lines,
                Collections.emptyList(),
                Collections.emptyList())) {
            addOsi(request, proxy);
        }
    }

    /**
     * Works like the command 2 method but fills the fourth list and sends each proxy as an SSR.
     */
    public static void addSabreAdditionalCommand4Lines(PassengerDetailsRQ request, List<SabreProfileCommand4SSR> sabreAdditionalCommand4Lines) {
        for (SabreProfileLineDataProxy proxy : ProfileSynchronizationUtil.createSabreAdditionalCommands(
                Collections.emptyList(),
                Collections.emptyList(),
                Collections.emptyList(),
                sabreAdditionalCommand4Lines)) {
            addSsr(request, proxy);
        }
    }

    public static void addSsr(com.zendanix.services.sp.pd.v35.PassengerDetailsRQ request, SabreProfileLineDataProxy proxy) {
        if ("P".equals(proxy.getLineType())) return;
        Service service = new Service();
        // The character at index 0 is skipped. With a slash, the code runs from index 1 up to the
        // first slash and the text is everything after it, so "xABCD/SOME TEXT" gives code "ABCD"
        // and text "SOME TEXT". Without a slash, "xABCD" gives code "ABCD" and null text.
        service.setSSRCode(proxy.getLine().contains("/") ? proxy.getLine().substring(1, proxy.getLine().indexOf('/')) : proxy.getLine().substring(1));
        service.setText(proxy.getLine().contains("/") ? proxy.getLine().substring(proxy.getLine().indexOf('/') + 1) : null);
        request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList().add(service);
    }

    public static void addOsi(com.zendanix.services.sp.pd.v35.PassengerDetailsRQ request, SabreProfileLineDataProxy proxy) {
        if ("P".equals(proxy.getLineType())) return;
        Service service = new Service();
        service.setSSRCode("OSI");
        Service.VendorPrefs vendorPrefs = new Service.VendorPrefs();
        // The airline code is taken from indexes 5 and 6 and the text from index 8 on, skipping
        // index 7; a line shorter than eight characters makes substring throw.
        vendorPrefs.setAirlineCode(proxy.getLine().substring(5, 7));
        service.setVendorPrefs(vendorPrefs);
        service.setText(proxy.getLine().substring(8));
        request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList().add(service);
    }

    public static void addAlphaCodedRemark(com.zendanix.services.sp.pd.v35.PassengerDetailsRQ request, SabreProfileLineDataProxy proxy) {
        if ("P".equals(proxy.getLineType())) return;
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.ALPHA_CODED);
        // The remark code is the single character at index 1 and the text starts at index 3, so
        // indexes 0 and 2 are dropped; for example, "xQ-TEXT" gives code "Q" and text "TEXT".
        remark.setCode(proxy.getLine().substring(1, 2));
        remark.setText(proxy.getLine().substring(3));
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }

    public static void addGeneralRemark(com.zendanix.services.sp.pd.v35.PassengerDetailsRQ request, SabreProfileLineDataProxy proxy) {
        if ("P".equals(proxy.getLineType())) return;
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.GENERAL);
        // Drops one leading character, whereas addItineraryRemark drops two and
        // addAlphaCodedRemark drops three.
        remark.setText(proxy.getLine().substring(1));
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }

    public static void addItineraryRemark(com.zendanix.services.sp.pd.v35.PassengerDetailsRQ request, SabreProfileLineDataProxy proxy) {
        if ("P".equals(proxy.getLineType())) return;
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.ITINERARY);
        remark.setText(proxy.getLine().substring(2));
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }

    public static void removeMealSsr(PassengerDetailsRQ request) {
        request.getSpecialReqDetails()
                .getSpecialServiceRQ()
                .getServiceList()
                .removeIf(service -> {
                    String code = service.getSSRCode();
                    // Services with a blank SSR code are always kept.
                    if (TextUtil.isBlank(code)) {
                        return false;
                    }
                    // A service is removed when its code matches any code variant of any meal
                    // entry in the dictionary, compared with TextUtil.isSame; the meal list is
                    // fetched again for each service tested.
                    return DictHelper.getSpecialServiceRequestsByCategory(SpecialServiceRequestCategory.MEALS).stream()
                            .anyMatch(dict -> dict.getCodeVariants().values().stream().anyMatch(codeVariant -> TextUtil.isSame(code, codeVariant, true)));
                });
    }

}
