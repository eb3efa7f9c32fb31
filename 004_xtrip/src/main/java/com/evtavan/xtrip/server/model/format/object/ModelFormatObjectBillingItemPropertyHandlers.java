/*
 * Supplies the billing-item properties that the server-side formatting engine can put into a
 * pattern, with one enum constant per property. Every getValue casts the proxy's object to
 * BillingItem. It then either returns a field directly or resolves referenced entities. For the
 * traveller and product properties, the nested entity goes back into Format with the booking file
 * as root object and the current proxy as parent, so nested patterns can reach up the chain.
 * ADDITIONAL_SERVICES_NAMES uses isEnLocale to decide whether service names are passed through
 * transliteration.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.booking.AddServiceTypeFopComponent;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectBillingItemProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.TranslitUtil;
import com.evtavan.xtrip.server.format.object.Format;

import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Each constant answers getId and getPropertyId with the same id from
 * ModelFormatObjectBillingItemProperties, so the handler id and the property it serves always
 * match.
 */
public enum ModelFormatObjectBillingItemPropertyHandlers implements FormatObjectPropertyHandler{
    NAME{
        @Override
        public String getId() {
            return ModelFormatObjectBillingItemProperties.NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectBillingItemProperties.NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String formatData, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            // The cast expects the formatter to route only BillingItem proxies here; any other
            // object type throws ClassCastException.
            BillingItem billingItem=(BillingItem)formatObjectProxy.getObject();
            return billingItem.getName();
        }
    },
    NOMENCLATURE{
        @Override
        public String getId() {
            return ModelFormatObjectBillingItemProperties.NOMENCLATURE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectBillingItemProperties.NOMENCLATURE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String formatData, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            BillingItem billingItem=(BillingItem)formatObjectProxy.getObject();
            // A missing nomenclature reference yields null. Otherwise the reference code is the
            // fallback when the dictionary cannot resolve the reference or has no non-blank
            // translation for the current locale; for example, an unresolved reference with code X
            // gives X.
            return Optional.ofNullable(billingItem.getNomenclature()).map(ref->{
                Nomenclature nom=DictionaryCache.get().resolveReference(ref);
                if(nom==null){
                    return ref.getCode();
                }else{
                    String loc=nom.getTranslations().get(currentLocale);
                    return TextUtil.nonBlank(loc)?loc:ref.getCode();
                }
            }).orElse(null);
        }
    },
    TRAVELLER{

        @Override
        public String getId() {
            return ModelFormatObjectBillingItemProperties.TRAVELLER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectBillingItemProperties.TRAVELLER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String formatData, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            BillingItem object=(BillingItem)formatObjectProxy.getObject();
            // The traveller reference is resolved through the storage context to its owning
            // booking file, not to the traveller itself. The traveller is then looked up inside
            // that file, and null is returned if either step finds nothing.
            BookingFile bookingFile=Optional.
                    ofNullable(EntityStorageHelper.<BookingFile>resolve(object.getTraveller(), storageContext)).
                    map(item -> item.getEntity()).
                    orElse(null);
            if(bookingFile!=null){
                Traveller tr=EntityStorageHelper.findNestedEntity(bookingFile,object.getTraveller());
                if(tr!=null){
                    // A non-blank variablePattern overrides the default traveller pattern. Passing
                    // the booking file as root object lets the nested pattern use booking-file
                    // properties.
                    Format format= com.evtavan.xtrip.server.format.object.Format.of(!TextUtil.isBlank(variablePattern,false)?variablePattern:ModelFormatObjects.TRAVELLER.getPattern());

                    return format.format(com.evtavan.xtrip.server.format.object.Format.FormatObjectDataBuilder.get().
                                    object(tr,ModelFormatObjects.TRAVELLER.getId()).
                                    rootObject(bookingFile,ModelFormatObjects.BOOKING_FILE.getId()).
                                    parentProxy(formatObjectProxy).
                                    build(),
                            storageContext,
                            currentLocale);

                }
            }
            return null;
        }
    },
    PRODUCT{

        @Override
        public String getId() {
            return ModelFormatObjectBillingItemProperties.PRODUCT.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectBillingItemProperties.PRODUCT.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String formatData, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            BillingItem object=(BillingItem)formatObjectProxy.getObject();
            // Same two-step lookup as TRAVELLER: the product reference is resolved to its booking
            // file, then the product nested in that file is found.
            BookingFile bookingFile=Optional.
                    ofNullable(EntityStorageHelper.<BookingFile>resolve(object.getProduct(), storageContext)).
                    map(item -> item.getEntity()).
                    orElse(null);
            if(bookingFile!=null){
                BaseProduct product=EntityStorageHelper.findNestedEntity(bookingFile,object.getProduct());
                if(product!=null){
                    // The nested format uses variablePattern when it is given, else the default
                    // product pattern, and carries this proxy as parent.
                    Format format= com.evtavan.xtrip.server.format.object.Format.of(!TextUtil.isBlank(variablePattern,false)?variablePattern:ModelFormatObjects.PRODUCT.getPattern());

                    return format.format(com.evtavan.xtrip.server.format.object.Format.FormatObjectDataBuilder.get().
                                    object(product,ModelFormatObjects.PRODUCT.getId()).
                                    rootObject(bookingFile,ModelFormatObjects.BOOKING_FILE.getId()).
                                    parentProxy(formatObjectProxy).
                                    build(),
                            storageContext,
                            currentLocale);

                }
            }
            return null;
        }
    },
    ADDITIONAL_SERVICES_NAMES{
        @Override
        public String getId() {
            return ModelFormatObjectBillingItemProperties.ADDITIONAL_SERVICES_NAMES.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectBillingItemProperties.ADDITIONAL_SERVICES_NAMES.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String formatData, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            BillingItem object=(BillingItem)formatObjectProxy.getObject();
            // Collects the source uids of every fop component that resolves to an
            // AddServiceTypeFopComponent. Here resolve is called without the storage context. Null
            // uids are dropped, and the set removes uids shared by several components.
            Set<String> addServicesUids=object.getFopComponents().stream().
                    map(EntityStorageHelper::resolve).
                    filter(fopComponent -> fopComponent instanceof AddServiceTypeFopComponent).
                    flatMap(fopComponent ->(
                            (AddServiceTypeFopComponent)
                            fopComponent
                    ).getSources().stream()).
                    filter(Objects::nonNull).
                    collect(Collectors.toSet());
            // No add-service components means null rather than an empty string.
            if(addServicesUids.isEmpty()){
                return null;
            }
            BaseProduct baseProduct=EntityStorageHelper.resolve(object.getProduct());
            // Only a HotelProduct is searched for additional services; any other product type
            // gives null.
            if(baseProduct instanceof HotelProduct){
                HotelProduct hotelProduct=(HotelProduct) baseProduct;
                // Keeps services whose uid is in the set and whose name is non-blank, and
                // transliterates the names for an English locale. The names are joined with
                // formatData, or with ", " when formatData is blank; for example, names A and B
                // with formatData " / " give "A / B". A hotel with no matching service yields an
                // empty string.
                return hotelProduct.getAdditionalServices().stream().
                        filter(as->addServicesUids.contains(as.getUid())&&TextUtil.nonBlank(as.getName())).
                        map(as->{
                            if(isEnLocale(currentLocale)){
                                return TranslitUtil.cyr2lat(as.getName(), TRANSLIT_RULES);
                            }else{
                                return as.getName();
                            }
                        }).collect(Collectors.joining(TextUtil.nonBlank(formatData)?formatData:", "));
            }
            return null;
        }
    };

    /**
     * The locale is mapped to its language, or to null when the locale is null. Only the language
     * is compared with LocaleHelper.EN_LOCALE's, so any English locale matches regardless of
     * country.
     */
    private static boolean isEnLocale(Locale locale){
        String localLanguage=Optional.ofNullable(locale).map(Locale::getLanguage).orElse(null);
        return MiscUtil.equals(LocaleHelper.EN_LOCALE.getLanguage(), localLanguage);
    }
}
