/*
 * Test base for the hotel aggregator module, built on GDSTestBase. It adds the two hotel model
 * descriptors to the meta registry after the parent's models. It can write serialized results into
 * the test source tree and read JAXB responses from classpath resources. It also creates and
 * stores an aggregator GDS account. Last, it blanks out generated booking fields so that produced
 * bookings can be compared with stored ones.
 */
package com.evtavan.xtrip.server.hotels2;

import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.test.GDSTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;

public class HotelsTestBase extends GDSTestBase {
    
    @Override
    protected void configureMetaregistry(MetaRegistry metaRegistry) throws Exception {
        // The parent registers its models first, then the basic hotel descriptor and then the full
        // one are added in that order.
        super.configureMetaregistry(metaRegistry);
        registerModel(metaRegistry, "com/evtavan/xtrip/common/hotels2/model-basic-hotels2.xml");
        registerModel(metaRegistry, "com/evtavan/xtrip/common/hotels2/model-hotels2.xml");
    }    

    protected void writeResult(List<? extends XSerializable> objects, String fileName) throws Exception{
        // getResource("") gives the class's package directory in the compiled output, and that URL
        // path ends with a slash. Replacing "/classes/" moves it to the matching source-test
        // folder, e.g. ".../target/classes/com/x/" becomes ".../target/source-test/com/x/".
        // fileName is then appended directly.
        String path = this.getClass().getResource("").getPath().replace("/classes/", "/source-test/");
        // The URL path is percent-encoded, so a folder with a space would show as "%20" and must
        // be decoded before it is used as a file path.
        path = URLDecoder.decode(path, "utf-8");
        File file = new File(path + fileName);
        // An existing file of that name is overwritten, and the stream is closed by
        // try-with-resources even if serialization fails.
        try (FileOutputStream fos = new FileOutputStream(file)){
            XUtil.serialize(objects, fos);
        }
    }
    
    /**
     * Same as the list overload, but serializes a single object into the source-test folder of the
     * class's package.
     */
    protected void writeResult(XSerializable object, String fileName) throws Exception{
        String path = this.getClass().getResource("").getPath().replace("/classes/", "/source-test/");
        path = URLDecoder.decode(path, "utf-8");
        File file = new File(path + fileName);
        try (FileOutputStream fos = new FileOutputStream(file)){
            XUtil.serialize(object, fos);
        }
    }    

    /** Читает ответ из файла.
     * @param fileName - имя файла.
     * @return - ответ
     */
    @SuppressWarnings("unchecked")
    protected <T> T getResponseFromFile(String fileName, Class<T> responseClass) throws Exception {
        // The JAXB context is built from the response class's package, so that package needs the
        // usual ObjectFactory or jaxb.index. The unmarshalled root is cast to JAXBElement, so it
        // must come back wrapped, not as a bare root class. fileName is resolved relative to the
        // subclass's package unless it starts with "/".
        JAXBContext jaxbContext = JAXBContext.newInstance(responseClass.getPackage().getName());
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        Reader reader = new InputStreamReader(this.getClass().getResourceAsStream(fileName));
        JAXBElement<T> jaxbElement = (JAXBElement<T>) unmarshaller.unmarshal(reader);
        return jaxbElement.getValue();
    }    
    
    protected EntityContainer<HotelsAggregatorGdsAccount> createGdsAccount(){
        // Passes null, so the UID is whatever MiscUtil.guarded yields for a null value and the
        // fixed fallback text.
        return createGdsAccount(null);
    }
    
    protected EntityContainer<HotelsAggregatorGdsAccount> createGdsAccount(String gdsAccountCtrUid){
        HotelsAggregatorGdsAccount account = new HotelsAggregatorGdsAccount();
        account.setGds(GdsName.HOTEL_AGGREGATOR);
        EntityContainer<HotelsAggregatorGdsAccount> result = EntityContainer.create(account);
        result.setUid(MiscUtil.guarded(gdsAccountCtrUid, "HotelsAggregatorGdsAccount-UID"));
        // The container is saved into the current EntityStorage before it is returned, so tests
        // can later resolve the account by its UID.
        EntityStorage.get().save(result, false);
        return result;
    }
    
    protected SalesContext createSalesContext() {
        return new SalesContext();
    }
    
    /*
     * Очистка генерируемых полей
     */
    protected void clearSomeFields(BookingFile booking){
        // Clears each reservation in place with the overload below; the booking file's own fields
        // are left as they are.
        booking.getReservations().forEach(this::clearSomeFields);
    }
    
    protected void clearSomeFields(Reservation reservation){
        // Nulls the reservation date and, for every HotelProduct, drops contract relations,
        // traveller UIDs in passenger types and room traveller UID lists. The issue date is
        // cleared only for products in REFUND status.
        reservation.setResDate(null);
        BookingStreamHelper.getProductsStream(reservation, HotelProduct.class).forEach(hp -> {
            HotelProductHelper.getContractRelations(hp).clear();
            hp.getTravellersPassengerTypes().forEach(tpt -> tpt.setTravellerUid(null));
            hp.getRooms().forEach(r -> r.getRoomTravellersUids().clear());
            if(hp.getStatus() == ProductStatus.REFUND){
                hp.setIssueDate(null);
            }
        });
    }

}
