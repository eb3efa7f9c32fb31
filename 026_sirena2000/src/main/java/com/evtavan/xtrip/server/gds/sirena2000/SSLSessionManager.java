/*
 * Keeps, per GDS account, the current and previous symmetric session entries used to encrypt and
 * decrypt traffic with Sirena, and creates new ones through a public-key handshake.
 * getForEncryption first reuses an unexpired entry from the info provider. Otherwise it takes the
 * provider's per-account lock and calls create, which fetches key info through loadKeyInfo, sends
 * a DES key encrypted and signed with RSA, and checks and decrypts the server's reply. Each new
 * entry becomes the first element of the account's pair and the old first moves to second, so
 * getForDecryption can still match replies under either key id. The instance monitor guards every
 * read and write of the pairs.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.bof.midoffice.ssl.DatabaseSecurityHelper;
import com.evtavan.xtrip.common.gds.sirena2000.KeyInfo;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.SecurityHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.KeyInfoAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.KeyInfoQuery;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;
import org.joda.time.DateTime;

public final class SSLSessionManager {

    private final SirenaGate gate;
    /**
     * Keyed by account string; the first element is the entry now used for encryption, the second
     * the one it replaced, and anything older is dropped.
     */
    private final ConcurrentHashMap<String,MiscUtil.Pair<SSLSessionEntry,SSLSessionEntry>> sessionPairs;
    /**
     * Holds entries and a per-account lock outside this map: getForEncryption loads from it, saves
     * new handshake results to it and uses its tryLock/releaseLock around create.
     */
    private final SSLSessionEntryInfoProvider infoProvider;

    /**
     * Creates new session manager instance.
     * @param sirenaGate
     *  GDS gate instance.
     */
    public SSLSessionManager(SirenaGate sirenaGate) {
        this.sessionPairs = new ConcurrentHashMap<String, MiscUtil.Pair<SSLSessionEntry,SSLSessionEntry>>();
	this.gate = sirenaGate;
        this.infoProvider = new SSLSessionEntryInfoProviderImpl();
    }

    /**
     * Returns session entry.
     * @param account
     *  GDS account.
     * @return
     *  session entry.
     * @throws Exception
     *  in case of any error.
     */
    public SSLSessionEntry getForEncryption(SirenaGdsAccount account) throws Exception {
        // The loop has no limit; it ends only by returning an entry or by an exception from the
        // provider, create or the sleep.
        while (true) {
            synchronized (this) {
                MiscUtil.Pair<SSLSessionEntry, SSLSessionEntry> pair = sessionPairs.get(account.getAccount());
                // A missing pair is added empty, so the code below can treat null first and second
                // as "no entry yet".
                if (pair == null) {
                    pair = new MiscUtil.Pair<SSLSessionEntry, SSLSessionEntry>(null, null);
                    sessionPairs.put(account.getAccount(), pair);
                }
                SSLSessionEntry primary=pair.getFirst();
                SSLSessionEntry secondary=pair.getSecond();
                // The stored entry is read on every call, so an entry saved by another caller
                // after a handshake is picked up here without a new handshake.
                SSLSessionEntry entry = infoProvider.load(account.getAccount());
                if (entry!=null && !entry.isExpired()) {
                    // Ids are compared with ==. Example: primary id 7 and stored id 7 returns the
                    // cached primary unchanged; stored id 8 makes 8 primary and 7 secondary, and
                    // the earlier secondary is dropped.
                    if (primary!=null && primary.getId()==entry.getId())
                        return primary;
                    secondary=primary;
                    primary=entry;
                    pair.setFirst(primary);
                    pair.setSecond(secondary);
                    return primary;
                }
                // Reached when nothing is stored or the stored entry has expired; if the lock is
                // held elsewhere, the block exits and the thread sleeps before trying again.
                if (infoProvider.tryLock(account.getAccount())) {
                    try {
                        secondary=primary;
                        // If create throws, the pair is not touched because both setters run after
                        // it, and the finally still releases the lock.
                        primary = create(account, gate);
                        // Saved before the pair is updated, so a later load by any caller sees
                        // this entry and reuses it instead of starting another handshake.
                        infoProvider.save(primary, account.getAccount());
                        pair.setFirst(primary);
                        pair.setSecond(secondary);
                        return primary;
                    }
                    finally {
                        infoProvider.releaseLock(account.getAccount());
                    }
                }
            }
            // The sleep is outside the synchronized block so other threads can use this manager
            // while this one waits.
            Thread.sleep(1000);
        }
    }

    /**
     * Returns session entry by specified identifier.
     * @param account
     *  GDS account.
     * @param keyId
     *  session identifier.
     * @return
     *  session entry.
     * @throws GeneralSecurityException
     *  in case of security error.
     */
    public synchronized SSLSessionEntry getForDecryption(SirenaGdsAccount account, int keyId) throws GeneralSecurityException {
        MiscUtil.Pair<SSLSessionEntry, SSLSessionEntry> pair = sessionPairs.get(account.getAccount());
        if (pair == null) {
            pair = new MiscUtil.Pair<SSLSessionEntry, SSLSessionEntry>(null, null);
            sessionPairs.put(account.getAccount(), pair);
        }
        SSLSessionEntry primary=pair.getFirst();
        SSLSessionEntry secondary=pair.getSecond();
        // Only the two newest entries can be matched; an id older than that, or any id for an
        // account with an empty pair, ends in the exception below.
        if (primary!=null && primary.getId()==keyId)
            return primary;
        if (secondary!=null && secondary.getId()==keyId)
            return secondary;
        throw new GeneralSecurityException("no SSL session entry found for ID "+keyId);
    }

    /**
     * Dispose current instance.
     */
    public synchronized void dispose() {
        // Clearing the pairs means the next getForEncryption for each account starts from the
        // provider again.
        sessionPairs.clear();
        if (this.infoProvider != null)
                this.infoProvider.dispose();
    }

    static void validateKeyInfo() {
    }

    private static final String SIGNATURE_ALGORITHM="SHA1withRSA";
    private static final String ENCRYPTION_ALGORITHM="RSA/ECB/PKCS1Padding";

    static SSLSessionEntry create(SirenaGdsAccount account, SirenaGate gate) throws Exception{
        log.debug("SSL handshake BEGIN");
        DatabaseSecurityHelper dbSecHelper=DatabaseSecurityHelper.getInstance();
        // The account string must parse as a short, otherwise NumberFormatException ends the
        // handshake before any request is built.
        Header header=Header.create(Short.parseShort(account.getAccount()), gate.getSessionManager());
        //disable data compression
        header.setDataCompressionAllowed(false);
        //mark request as used public key encryption
        header.setPublicKeyEncryption(true);
        //create request message
        MessageOut req=new MessageOut(header, true);
        //obtain keys info
        final KeyInfo keyInfo=loadKeyInfo(account, gate);
        log.debug("got server/client keys info");
        // A missing client key digest means the account's key was never registered, so an
        // administrator-facing error naming the account is raised instead of a security exception.
        if (keyInfo.getCurrentClientKeyDigest()==null)
            throw Xeption.forAdmin("Для аккаунта системы бронирования  {0} нет зарегистрированного в Сирене ключа. Проведите процедуру регистрации ключа",new Object[]{account.getName()});
        //check server public key exists
        if (keyInfo.getServerPublicKey()==null)
            throw new GeneralSecurityException("no public server key returned from server, SSL handshake procedure aborted");
        //find client key pair
        String alias=account.getAccount();
        // The account string doubles as the alias of the client key pair held by
        // DatabaseSecurityHelper, used both to sign here and to decrypt the server key later.
        if (alias==null)
            throw new GeneralSecurityException("unknown client key registered on the server, SSL handshake procedure aborted");
        log.debug("client private/public key pair selected: "+alias);
        //generate client secret key (DES)
        SecretKey secretKey= KeyGenerator.getInstance("DES").generateKey();
        //encrypt secret key with server public key
        byte[] encryptedSecretKey=DatabaseSecurityHelper.encryptData(keyInfo.getServerPublicKey(), ENCRYPTION_ALGORITHM, secretKey.getEncoded());
        log.debug("generated client-side secret key");
        //sign encrypted client-side secret key with client private key
	byte[] sign = dbSecHelper.sign(alias, SIGNATURE_ALGORITHM, encryptedSecretKey);
        //create signed data
        byte[] data=new byte[4+encryptedSecretKey.length+sign.length];
        // Payload layout is a 4-byte length, the encrypted key, then the signature. Example: a
        // 128-byte encrypted key and 128-byte signature give 260 bytes, key at offsets 4 to 131
        // and signature at 132 to 259.
        Header.writeInt(data,0,encryptedSecretKey.length);
        System.arraycopy(encryptedSecretKey, 0, data,4,encryptedSecretKey.length);
        System.arraycopy(sign, 0, data,4+encryptedSecretKey.length,sign.length);
        //set data
        req.setData(account,data);
        //perform handshake
        ValueHolder<MessageIn> responseHolder = new ValueHolder<MessageIn>();
        // The reply is delivered through the holder rather than returned.
        gate.doQuery(account, req, responseHolder);
        final MessageIn res=responseHolder.getValue();
        log.debug("handshake call done");
        //check response message type
        if (!res.getHeader().isPublicKeyEncryption())
            throw new IOException("got unexpected response from server during SSL handshake procedure");
        // At least 6 bytes are required before the length prefix is read.
        if (res.getData(account).length<6)
            throw new IOException("got invalid response from server during SSL handshake procedure");
        //extract encrypted server-side secret key
        byte[] keyData=new byte[Header.readInt(res.getData(account), 0)];
        // Key bytes start right after the 4-byte length prefix read above.
        System.arraycopy(res.getData(account), 4, keyData, 0, keyData.length);
        //extract signature
        byte[] responseSignature=new byte[res.getHeader().getLength()-4-keyData.length];
        // Signature length is what the header length leaves after the prefix and key. Example:
        // header length 260 and key length 128 give a 128-byte signature.
        System.arraycopy(res.getData(account), 4+keyData.length, responseSignature, 0, responseSignature.length);
        //verify response signature
        if (!SecurityHelper.verify(
                keyInfo.getServerPublicKey(),
                SIGNATURE_ALGORITHM,
                keyData, 
                responseSignature)
            )
            throw new GeneralSecurityException("server response signature verification failed during SSL handshake procedure");
        //decrypt server-side secret key
        keyData=dbSecHelper.decryptData(
                alias, 
                ENCRYPTION_ALGORITHM,
                keyData);
        log.debug("got server-side secret key");
        // The entry id is the symmetric key id from the reply header, which is what
        // getForDecryption later matches, and its expiry date is one hour after creation.
        log.debug("initializing session entry");
        //create and return SSL session entry
        SSLSessionEntry result=new SSLSessionEntry(
                res.getHeader().getSymmetricKeyId(), 
                new SecretKeySpec(keyData, "DES"), 
                secretKey, 
                new DateTime().plusHours(1).toDate());
        log.debug("SSL handshake END");
        return result;
    }

    /**
     * Shared by every loadKeyInfo call; each call passes its own MessageContext to before and
     * after.
     */
    private final static SirenaMarshaller marshaller=new SirenaMarshaller();

    /**
     * Loads client, server public keys and server digest.
     * @param account
     *  GDS account.
     * @param gate
     *  SIRENA gate instance.
     * @return
     *  key info.
     * @throws Exception
     *  in case of any error.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static KeyInfo loadKeyInfo(SirenaGdsAccount account, SirenaGate gate) throws Exception {
        //prepare like trip service request
        KeyInfoQuery query= new KeyInfoQuery();
        final SirenaRequest<KeyInfoQuery> request=new SirenaRequest<KeyInfoQuery>();
        request.setQuery(query);
        // Sent without session encryption, as create calls this before any session entry exists.
        request.setSecure(false);
        request.setPrivileged(true);
        //create message context for marshaller
        MessageContext ctx=new MessageContext();
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
        //execute query using marshaller
        marshaller.before(ctx);
        //prepare binary trip service request
        final byte[] binaryQuery= ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_BINARY_REQUEST);
        //execute query through SIRENA gate instance
        final SirenaGate.GateTransaction gateTransaction=new SirenaGate.GateTransaction();
        // The gate returns the raw binary answer, which is put back into the same context for the
        // marshaller to parse.
        final byte[] binaryAnswer= gate.doXmlQuery(account, binaryQuery, false, true, gateTransaction);
        //parse binary trip answer using marshaller
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_BINARY_RESPONSE, binaryAnswer);
        // after reads SIRENA_BINARY_RESPONSE and leaves the parsed KeyInfoAnswer under
        // SIRENA_ANSWER.
        marshaller.after(ctx);
        //extract response
        KeyInfoAnswer answer=ctx.<KeyInfoAnswer>getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        //prepare result
        KeyInfo result=new KeyInfo();
        //process query response
        HandlerKeyInfo.processResponse(answer, result,account.getAccount());
        // HandlerKeyInfo fills the result from the answer for this account; create then rejects it
        // if the client key digest or server public key is missing.
        return result;
    }
    
    /**
     * Static logger for the handshake progress messages written in create.
     */
    private final static Logger log = Logger.getLogger(SSLSessionManager.class);

}
