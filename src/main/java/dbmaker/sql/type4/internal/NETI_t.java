/*
 * Implements the client side of a framed, optionally encrypted and compressed TCP protocol for a
 * database connection. connectSocket opens the socket and reads the peer's greeting word, which
 * gives the version and byte order, and an 8-byte session key from which deskey builds DES
 * schedules. midConnect then sends a login record and reads back the cipher to use (DES, or
 * AES-CTR set up by initAes) and the acp and sid values. Outgoing bytes build up in
 * sock.sendBuffer through midSend, and midCall flushes them as an 8-byte length/flags header plus
 * a payload that may be deflated. midRecv reads frames into sock.recvBuffer and hands out bytes
 * across frame boundaries. Error details go into rc and the oword fields before an SQLException is
 * built.
 */
package dbmaker.sql.type4.internal;

import dbmaker.sql.type4.Connection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each instance holds the state of one server connection: the socket and its streams, the
 * negotiated byte order, cipher and compression, the send and receive buffers, and the last error
 * words.
 */
public class NETI_t {
    /**
     * Values of netApi. connectSocket sets MID_SOCKET; MID_MUL and MID_SP make midRecv, midClear,
     * midDisConn and midRelease skip or refuse their socket work.
     */
    public static final int MID_SOCKET = 1;
    public static final int MID_MUL = 2;
    public static final int MID_SP = 3;
    public static final int MAX_TRY_CONN = 5;
    /**
     * fgCvr takes these values. BIG_END and NOT_NEED_CVT are both 0, so midRecvShort, midRecvInt
     * and midRecvLong read big-endian exactly when no conversion was negotiated.
     */
    public static final int BIG_END = 0;
    public static final int LITTLE_END = 1;
    public static final int NOT_NEED_CVT = 0;
    public static final int NEED_CVT = 1;
    /**
     * compress sends blocks shorter than this raw, without trying to deflate them.
     */
    public static final int NETZ_MIN_SIZE = 96;
    /**
     * Bit in a frame's flags word that marks a deflated payload.
     */
    public static final int NET_FLAG_Z = 1;
    public int mark;
    public short rc;
    /**
     * When nonzero, midCall returns this value without sending the pending buffer.
     */
    public short lrc;
    /**
     * Error detail words. makeException puts the caller's line number in oword1, and recvErrInfo
     * fills all four from a server error reply.
     */
    public long oword1;
    public long oword2;
    public long oword3;
    public long oword4;
    public String fname = null;
    public String errarg;
    public int jk0;
    public short timout;
    public short maxTry;
    public int maxSegSz;
    /**
     * NOT_NEED_CVT or NEED_CVT, chosen from the greeting word in connectSocket and passed to every
     * stream's setConvert and to the NetObject conversions.
     */
    public short fgCvr;
    public short netApi;
    public short fgConn;
    public short fgErrRoutine;
    /**
     * Peer protocol version as (major << 8) + minor; midConnect sends compression and cipher
     * fields only when this is at least 1280.
     */
    public int peerNetVer;
    public int jk1;
    public SOCKET_t sock = new SOCKET_t();
    public MulTable mul;
    /**
     * acp and sid are read from a successful login reply, after the cipher switch.
     */
    public long acp;
    public int sid;
    public int netidx;
    public clog_t clog;
    public static final int MAX_NETCALL = 16;
    /**
     * Each frame starts with this many bytes: a length int followed by a flags int.
     */
    public static final int NETBUF_HEAD_SIZE = 8;
    /**
     * midConnect allocates buffers of this size, which gives maxSegSz = 65536 - 8 = 65528 payload
     * bytes per frame.
     */
    public static final int NET_BUF_SIZE = 65536;

    /**
     * For sendBuffer, length counts the pending bytes. For recvBuffer, it counts the bytes not yet
     * handed out, starting at sock.readPos.
     */
    public class netbuf_t {
        int length;
        int flags;
        byte[] data;
    }

    public class SOCKET_t {
        int port;
        int netec;
        /**
         * Eight bytes received from the server and transformed in place by Drsa; they seed both
         * DES schedules and the PBKDF2 derivation of the AES key and IV.
         */
        byte[] key;
        /**
         * Sixteen rounds times two packed subkey words each, as filled by deskey.
         */
        long[] desEnc;
        long[] desDec;
        /**
         * Offset in recvBuffer.data of the next unread byte; midRecv resets it to 0 for each new
         * frame.
         */
        int readPos;
        /**
         * Points at the same array as sendBuffer.data after alloc, and again whenever midSend
         * clears flag.
         */
        byte[] sendBuf;
        /**
         * When nonzero, the next midSend drops any pending send data and starts an empty buffer.
         */
        short flag;
        netbuf_t sendBuffer;
        netbuf_t recvBuffer;
        /**
         * Zero means frames are never deflated. midConnect sets it from pNet.netzc only after the
         * login request has been flushed, so the login frame is always uncompressed.
         */
        int compressMode;
        int compressBufSize;
        /**
         * Scratch area for deflate and inflate output; compressBufSize records its length, and it
         * grows in 4096-byte steps.
         */
        byte[] compressBuf;
        AesInfo aes;

        public SOCKET_t() {
            this.key = new byte[8];
            this.desEnc = new long[32];
            this.desDec = new long[32];
            this.sendBuffer = NETI_t.this.new netbuf_t();
            this.recvBuffer = NETI_t.this.new netbuf_t();
            this.aes = new AesInfo();
        }
    }

    /**
     * initAes fills all four fields from the session key, and both contexts share the same key and
     * IV.
     */
    public static class AesInfo {
        /** AES-128-CTR or AES-256-CTR key, length depends on mode. */
        public byte[] key;
        /**
         * AES-CTR IV/counter block. For 128/256, must be 16 bytes.
         */
        public byte[] iv;
        /** AES-CTR encrypt context (AES/CTR/NoPadding). */
        public Cipher ctxEnc;
        /** AES-CTR decrypt context (AES/CTR/NoPadding). */
        public Cipher ctxDec;
    }

    public int hSess = 0;

    private Socket socket = null;

    private DataInputStream input = null;
    private DataOutputStream output = null;
    /**
     * Set when a connect, timeout change or close fails or completes a close; isBroken reports it.
     */
    private volatile boolean broken = false;

    public static final int NETEC_NONE = 0;
    public static final int NETEC_DES = 1;
    public static final int NETEC_AES_128_CTR = 2;
    public static final int NETEC_AES_256_CTR = 3;
    /**
     * Sent to the server in the login record's dlen[3]. midConnect rejects a server choice above
     * DES that exceeds this value.
     */
    public int netecSupport = NETEC_NONE;

    /**
     * Static, so the limit applies across all connections in the JVM: at most this many
     * connectSocket calls run at once, 10 unless the system property sets another value.
     */
    private static final Semaphore CONNECT_LIMIT = new Semaphore(
            Integer.getInteger("dbmaker.type4.connect.parallelism", 10));

    // Picks the strongest AES-CTR mode allowed by the installed JCE policy.
    NETI_t() {
        try {
            // The JCE reports the limit in bits, so a limit of exactly 128 allows only AES-128,
            // and anything larger selects AES-256. If AES is unavailable, the field keeps
            // NETEC_NONE.
            int maxKeyLenBytes = Cipher.getMaxAllowedKeyLength("AES");
            if (maxKeyLenBytes < 128) {
                netecSupport = NETEC_NONE;
            } else if (maxKeyLenBytes == 128) {
                netecSupport = NETEC_AES_128_CTR;
            } else {
                netecSupport = NETEC_AES_256_CTR;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Salt for deriving the AES key; KEY_SALT_B is the salt for the IV. The peer must use the same
     * salts or the streams will not decrypt.
     */
    private static final byte[] KEY_SALT_A = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0
    };
    private static final byte[] KEY_SALT_B = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Rejects null or any length other than 8 before the key is used as an HMAC password.
     */
    private static byte[] checkKey(byte[] k) throws GeneralSecurityException {
        if (k == null || k.length != 8) {
            throw new GeneralSecurityException("neti.sock.key must be exactly 8 bytes (C char key[8]).");
        }
        return k;
    }

    /**
     * Minimal PBKDF2-HMAC-SHA256 implementation.
     *
     * @param password raw password bytes (the 8-byte session key).
     * @param salt     raw salt bytes.
     * @param iters    number of iterations.
     * @param dkLen    desired derived key length in bytes (16 for 128-bit, 32 for 256-bit).
     */
    public static byte[] pbkdf2HmacSha256(byte[] password, byte[] salt, int iters, int dkLen)
            throws GeneralSecurityException {

        // The password is the HMAC key, so mac.reset() below clears only the data and each later
        // doFinal still uses it.
        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(password, "HmacSHA256"));

        final int hLen = mac.getMacLength(); // 32
        // Ceiling division. For dkLen 16 or 32 with hLen 32 there is one block, and lastLen is 16
        // or 32.
        final int blockCount = (dkLen + hLen - 1) / hLen;

        final int lastLen = dkLen - (blockCount - 1) * hLen;

        final byte[] dk = new byte[dkLen];
        final byte[] t = new byte[hLen];

        for (int block = 1; block <= blockCount; block++) {

            mac.reset();
            mac.update(salt);
            // The block index is appended as a 4-byte big-endian counter, so block 1 adds bytes
            // 0,0,0,1 after the salt.
            mac.update(new byte[] { (byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block });

            byte[] ui = mac.doFinal();
            System.arraycopy(ui, 0, t, 0, hLen);

            // t holds U1 XOR U2 XOR ... XOR Uiters, where each U is the HMAC of the one before it.
            for (int i = 2; i <= iters; i++) {
                mac.reset();
                mac.update(ui);
                ui = mac.doFinal();
                for (int k = 0; k < hLen; k++) {
                    t[k] ^= ui[k];
                }
            }

            // Only the last block is cut to lastLen, so dk gets exactly dkLen bytes.
            System.arraycopy(t, 0, dk, (block - 1) * hLen, (block == blockCount ? lastLen : hLen));
        }

        // Only the running XOR buffer is wiped; the derived key is returned to the caller.
        Arrays.fill(t, (byte) 0);
        return dk;
    }

    private int initAes(int netec) {
        try {
            // Any netec other than AES-128 yields a 32-byte key, but cipher contexts are built
            // below only for the two AES modes.
            int dkLen = (netec == NETEC_AES_128_CTR) ? 16 : 32;

            byte[] pw = checkKey(this.sock.key);
            this.sock.aes.key = pbkdf2HmacSha256(pw, KEY_SALT_A, 1000, dkLen);

            pw = checkKey(this.sock.key);
            this.sock.aes.iv = pbkdf2HmacSha256(pw, KEY_SALT_B, 1000, 16);

            // For a non-AES netec the key and IV are still derived and stored, but no cipher is
            // created and 0 is returned.
            if (netec != NETEC_AES_128_CTR && netec != NETEC_AES_256_CTR) {
                return 0;
            }

            Cipher ctxEnc = Cipher.getInstance("AES/CTR/NoPadding");
            Cipher ctxDec = Cipher.getInstance("AES/CTR/NoPadding");

            SecretKeySpec skey = new SecretKeySpec(this.sock.aes.key, "AES");
            IvParameterSpec ivps = new IvParameterSpec(this.sock.aes.iv);

            ctxEnc.init(Cipher.ENCRYPT_MODE, skey, ivps);
            // CTR contexts keep their counter between update calls, so the keystream runs on
            // across frames. Both sides must encrypt and decrypt the same bytes in the same order,
            // or every later byte decrypts wrongly.
            ctxDec.init(Cipher.DECRYPT_MODE, skey, ivps);

            this.sock.aes.ctxEnc = ctxEnc;
            this.sock.aes.ctxDec = ctxDec;
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            if (this.sock != null && this.sock.aes != null) {
                this.sock.aes.ctxEnc = null;
                this.sock.aes.ctxDec = null;
            }
            return 4;
        }
        return 0;
    }

    /**
     * Both buffers get the full size, but maxSegSz leaves room for the 8-byte header, e.g. 65536
     * gives 65528.
     */
    public int alloc(int size) {
        this.sock.sendBuffer.data = new byte[size];
        this.sock.recvBuffer.data = new byte[size];
        this.sock.sendBuf = this.sock.sendBuffer.data;
        this.maxSegSz = size - NETBUF_HEAD_SIZE;
        this.sock.sendBuffer.length = 0;
        this.sock.sendBuffer.flags = 0;
        this.sock.recvBuffer.length = 0;
        this.sock.recvBuffer.flags = 0;
        return 0;
    }

    /**
     * 56 bit positions picked from the 64-bit key. Position l means byte l >> 3 and bit l & 7,
     * counted from the most significant bit by BIT_MASKS.
     */
    private static byte[] PC1_PERM = new byte[] {
            56, 48, 40, 32, 24, 16, 8, 0, 57, 49, 41, 33, 25, 17, 9, 1, 58, 50, 42, 34, 26, 18, 10, 2, 59, 51, 43, 35,
            62, 54, 46, 38, 30, 22, 14, 6, 61, 53, 45, 37, 29, 21, 13, 5, 60, 52, 44, 36, 28, 20, 12, 4, 27, 19, 11, 3
    };
    private static short[] BIT_MASKS = new short[] { 128, 64, 32, 16, 8, 4, 2, 1 };
    /**
     * Cumulative left-rotation counts for the 16 rounds. The last value, 28, is a full turn of a
     * 28-bit half.
     */
    private static byte[] KEY_SHIFTS = new byte[] { 1, 2, 4, 6, 8, 10, 12, 14, 15, 17, 19, 21, 23, 25, 27, 28 };
    /**
     * Entry j is bit (23 - j), so PC2 results are packed into 24-bit words with the most
     * significant bit first.
     */
    private static int[] BIT_VALUES_24 = new int[] {
            8388608, 4194304, 2097152, 1048576, 524288, 262144, 131072, 65536, 32768, 16384, 8192, 4096, 2048, 1024,
            512, 256, 128, 64, 32, 16, 8, 4, 2, 1
    };
    /**
     * 48 positions in the rotated 56-bit key: the first 24 fill the even subkey word, the last 24
     * the odd one.
     */
    private static byte[] PC2_PERM = new byte[] {
            13, 16, 10, 23, 0, 4, 2, 27, 14, 5, 20, 9, 22, 18, 11, 3, 25, 7, 15, 6, 26, 19, 12, 1, 40, 51, 30, 36, 46,
            54, 29, 39, 50, 44, 32, 47, 43, 48, 38, 55, 33, 52, 45, 41, 49, 35, 28, 31
    };

    // Transforms each key byte by modular exponentiation (x^67 mod 235).
    public static void Drsa(byte[] pSrc, byte[] pDst) {
        int shih_ft;
        for (int i = 0; i < 8; i++) {
            shih_ft = 1;
            int kii = pSrc[i] & 255;
            // Each step reduces mod 235, so shih_ft stays below 235 and the product never
            // overflows an int. pSrc and pDst may be the same array because byte i is read before
            // it is written.
            for (int j = 0; j < 67; j++)
                shih_ft = (shih_ft * kii) % 235;
            pDst[i] = (byte) shih_ft;
        }
    }

    /**
     * Builds 16 rounds of 48-bit subkeys into sKey as 32 words. Mode 1 stores the rounds in
     * reverse order, which is the schedule that midInitDesMatrix uses for decryption.
     */
    public static void deskey(byte[] key, short mode, long[] sKey) {
        int[] tmpSkey = new int[32];

        byte[] tmpKey = new byte[56];
        byte[] rotated_Key = new byte[56];

        // Expands the key into 56 one-byte flags (0 or 1), one per selected key bit.
        for (int j = 0; j < 56; j++) {
            int l = PC1_PERM[j];
            int m = l & 07;
            tmpKey[j] = (byte) ((key[l >> 3] & BIT_MASKS[m]) != 0 ? 1 : 0);
        }
        for (int i = 0; i < 16; i++) {
            int size;
            // Round i goes to word pair 2i, or 2(15 - i) when mode is 1, so the decrypt schedule
            // is the encrypt schedule reversed.
            if (mode == 1)
                size = (15 - i) << 1;
            else
                size = i << 1;
            int size1 = size + 1;
            tmpSkey[size1] = 0;
            tmpSkey[size] = 0;
            int j;
            // Rotates each 28-bit half left by KEY_SHIFTS[i] with wrap-around inside its own half.
            // With shift 1, j = 27 takes tmpKey[0] and j = 55 takes tmpKey[28].
            for (j = 0; j < 28; j++) {
                int l = j + KEY_SHIFTS[i];
                if (l < 28)
                    rotated_Key[j] = tmpKey[l];
                else
                    rotated_Key[j] = tmpKey[l - 28];
            }
            for (j = 28; j < 56; j++) {
                int l = j + KEY_SHIFTS[i];
                if (l < 56)
                    rotated_Key[j] = tmpKey[l];
                else
                    rotated_Key[j] = tmpKey[l - 28];
            }
            // Bit j of the even word comes from PC2_PERM[j] and bit j of the odd word from
            // PC2_PERM[j + 24].
            for (j = 0; j < 24; j++) {
                if (rotated_Key[PC2_PERM[j]] != 0)
                    tmpSkey[size] |= BIT_VALUES_24[j];
                if (rotated_Key[PC2_PERM[j + 24]] != 0)
                    tmpSkey[size1] |= BIT_VALUES_24[j];
            }
        }

        int sKey_pos;
        sKey_pos = 0;
        // Regroups each pair of 24-bit words into two words of four 6-bit groups, one group per
        // byte. For example, bits 23..18 of the even word move to bits 29..24, and bits 11..6 of
        // the odd word to bits 5..0.
        for (short round = 0; round < 16; round++) {
            int i = tmpSkey[sKey_pos++];
            sKey[sKey_pos - 1] = (i & 0x0fc0000) << 6;
            sKey[sKey_pos - 1] |= ((i & 0x00000fc0) << 10);
            sKey[sKey_pos - 1] |= ((tmpSkey[sKey_pos] & 0x0fc0000) >> 10);
            sKey[sKey_pos - 1] |= ((tmpSkey[sKey_pos] & 0x00000fc0) >> 6);
            sKey[sKey_pos] = (i & 0x0003f000) << 12;
            sKey[sKey_pos] |= ((i & 0x0000003f) << 16);
            sKey[sKey_pos] |= ((tmpSkey[sKey_pos] & 0x0003f000) >> 4);
            sKey[sKey_pos] |= (tmpSkey[sKey_pos] & 0x0000003f);

            sKey_pos++;
        }
    }

    /**
     * Must run after sock.key holds the Drsa-transformed key; desEnc is used by writeData and
     * desDec by the read paths.
     */
    public void midInitDesMatrix() {
        NETI_t.deskey(sock.key, (short) 0, sock.desEnc);
        NETI_t.deskey(sock.key, (short) 1, sock.desDec);
    }

    /**
     * Opens the TCP connection, checks the peer greeting and version, reads and transforms the
     * session key, and replies with pNet.dtclt (plus the port when dtclt is nonzero).
     */
    private int connectSocket(int timeout, netInfo_t pNet) throws SQLException {
        this.netApi = MID_SOCKET;
        if (pNet.ptnum == 0)
            throw makeException(this, 21530, 0, 0, 0);
        // Only ports from 1025 to 65535 are accepted; 0 gets a separate error code.
        if (pNet.ptnum <= 1024 || pNet.ptnum >= 65536)
            throw makeException(this, 21531, 0, 0, 0);
        sock.port = pNet.ptnum;
        InetSocketAddress sockAddr;

        // The timeout arrives in seconds. Zero or negative becomes 0, which Socket treats as no
        // limit for both connect and reads.
        if (timeout > 0)
            timeout = timeout * 1000;
        else
            timeout = 0;
        try {
            this.socket = new Socket();
            this.socket.setSoTimeout(timeout);
            sockAddr = new InetSocketAddress(pNet.svadr, sock.port);
            this.socket.connect(sockAddr, timeout);
            this.socket.setTcpNoDelay(true);
        } catch (UnknownHostException e) {
            this.broken = true;
            throw new SQLException(e);
        } catch (IOException e) {
            this.broken = true;
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ex) {

                }
            }
            throw makeException(this, 1506, 0, 0, 0);
        }

        if (socket == null || !socket.isConnected())
            throw makeException(this, 1506, 0, 0, 0);
        int major, minor, bs, bLen;
        try {
            this.input = new DataInputStream(this.socket.getInputStream());
            this.output = new DataOutputStream(this.socket.getOutputStream());
            // The greeting word encodes byte order. If its low 16 bits equal 1, the version is in
            // the top two bytes; otherwise it is in the low two bytes and conversion is switched
            // on. For example, 0x05100001 gives major 5 and minor 16.
            bs = this.input.readInt();
            if (bs == 0) {
                this.socket.close();
                throw makeException(this, 21528, 0, 0, 0);
            }
            if ((bs & 65535) == 1) {
                major = bs >> 24;
                minor = bs >> 16 & 255;
                this.fgCvr = 0;
                this.input.setConvert(false);

            } else {
                major = bs & 255;
                minor = bs >> 8 & 255;
                this.fgCvr = 1;
                this.input.setConvert(true);

            }
            // With major 5 and minor 16 this is (5 << 8) + 16 = 1296.
            this.peerNetVer = (major << 8) + (minor & 255);

            // 1296 splits into major 5 and minor 16, so the peer must report major 5 with minor 16
            // or higher.
            boolean notSupport = major != (1296 >> 8) || minor < (1296 & 255);
            if (notSupport)
                throw makeException(this, 20912, 1296, this.peerNetVer, 0);
            // The 8 key bytes are read raw, before any cipher is set up; a short read fails with
            // 21522.
            bLen = this.input.read(sock.key, 0, sock.key.length);
            if (bLen != sock.key.length)
                throw makeException(this, 21522, bLen, 0, 0);
            // Transforms the key in place and then builds both DES schedules from the result.
            Drsa(sock.key, sock.key);
            midInitDesMatrix();
            if (pNet.dtclt != 0) {
                this.output.writeShort(pNet.dtclt);
                this.output.writeShort(sock.port);

            } else
                this.output.writeShort(pNet.dtclt);
            return 0;
        } catch (IOException ie) {
            throw new SQLException(ie);
        }
    }

    /**
     * Frees the frame buffers only on a plain socket connection that has been allocated; maxSegSz
     * returning to 0 marks it as released.
     */
    public void midRelease() {
        if (this.netApi != MID_MUL && this.netApi != MID_SP && this.maxSegSz != 0) {
            this.sock.sendBuffer = null;
            this.sock.recvBuffer = null;
            this.maxSegSz = 0;
        }
    }

    /**
     * Reads 4 bytes through the current cipher and always decodes them little-endian, whatever
     * fgCvr says; bytes 01 00 00 00 give 1.
     */
    private int readInt(int netec, long[] desDec) throws IOException, SQLException {
        byte buf[] = new byte[4];
        int ret;
        if ((ret = readData(buf, 4, netec, desDec)) != 4)
            throw SQLAPI.createException(this, ret);
        ByteBuffer bb = ByteBuffer.wrap(buf);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        return bb.getInt();
    }

    /**
     * Reads size plaintext bytes straight from the socket with no frame handling, decrypting with
     * the cipher chosen by netec.
     */
    private int readData(byte[] buf, int size, int netec, long[] desDec) throws IOException {
        if (netec == NETEC_NONE) {
            Arrays.fill(buf, (byte) 0);
            // A single read call may return fewer than size bytes.
            return this.input.read(buf, 0, size);
        }

        if (netec == NETEC_AES_128_CTR || netec == NETEC_AES_256_CTR)
            return aesDecryptRead(buf, size);
        else
            return desRead(buf, size, desDec);
    }

    /**
     * Loops until len bytes arrive or end of stream; a short total means the stream ended.
     */
    public static int readFully(InputStream in, byte[] b, int off, int len) throws IOException {
        int total = 0;
        while (total < len) {
            int n = in.read(b, off + total, len - total);
            if (n < 0) {
                break;
            }
            if (n == 0) {
                continue;
            }
            total += n;
        }
        return total;
    }

    /**
     * CTR needs no padding, so paddedSize bytes of plaintext produce the same number of ciphertext
     * bytes; the returned count is the plaintext size.
     */
    private int aesEncryptWrite(byte[] padded, int paddedSize) throws IOException {
        if (paddedSize == 0)
            return 0;
        Cipher encCtx = this.sock.aes.ctxEnc;
        if (encCtx == null) {
            throw new IOException("AES ctxEnc is null. init_AES() not called?");
        }
        byte[] cipherText = new byte[paddedSize << 1];
        int encLen;
        try {
            encLen = encCtx.update(padded, 0, paddedSize, cipherText, 0);
        } catch (ShortBufferException e) {
            throw new IOException("AES encrypt buffer too small (should not happen in CTR).", e);
        }
        this.output.write(cipherText, 0, encLen);
        return paddedSize;
    }

    /**
     * Reads exactly size ciphertext bytes and decrypts them into bufOut at offset 0. A short read
     * returns the partial count without decrypting.
     */
    private int aesDecryptRead(byte[] bufOut, int size) throws IOException {

        if (size == 0)
            return 0;

        byte[] cipherText = new byte[size];

        int ret = readFully(this.input, cipherText, 0, size);
        if (ret != size)
            return ret;

        Cipher decCtx = this.sock.aes.ctxDec;
        if (decCtx == null) {
            throw new IOException("AES ctxDec is null. init_AES() not called?");
        }
        try {
            decCtx.update(cipherText, 0, size, bufOut, 0);
        } catch (ShortBufferException e) {
            throw new IOException("AES decrypt buffer too small.", e);
        }

        return ret;
    }

    /**
     * Each DES block is 8 bytes, so size bytes take ALIGN8(size) bytes on the wire. All full
     * blocks are decrypted in place in buf, then only the meaningful part of the last block is
     * copied. For size 13, 8 bytes are read and decrypted, then the last block gives 8 - (16 - 13)
     * = 5 bytes at offset 8, and 13 is returned.
     */
    private int desRead(byte[] buf, int size, long[] desDec) throws IOException {
        byte cipherBlock[] = new byte[8];
        byte plainBlock[] = new byte[8];
        int paddedSize, ret, i;
        // For size 4 (as in readInt), paddedSize is 8, so the first read takes 0 bytes and the
        // single 8-byte block supplies all 4.
        paddedSize = ALIGN8(size);
        ret = this.input.read(buf, 0, paddedSize - 8);
        if (ret != paddedSize - 8)
            return ret;
        for (i = 0; i < (paddedSize / 8) - 1; i++) {
            System.arraycopy(buf, i << 3, cipherBlock, 0, 8);
            // Running the block routine with the reversed schedule from deskey mode 1 undoes the
            // encryption done by writeData.
            DES.encryptBlock(cipherBlock, plainBlock, desDec);
            System.arraycopy(plainBlock, 0, buf, i << 3, 8);
        }
        int remainSize = this.input.read(cipherBlock, 0, 8);
        if (remainSize != 8) {
            if (remainSize + ret != size)
                return ret + remainSize;
            else
                return 0;
        } else {
            DES.encryptBlock(cipherBlock, plainBlock, desDec);
            System.arraycopy(plainBlock, 0, buf, ((paddedSize / 8) - 1) << 3, 8 - (paddedSize - size));
            if ((ret + remainSize) >= size) {
                return size;
            } else
                return ret + remainSize;
        }
    }

    /**
     * For any netec other than NETEC_NONE, decrypts the constant block GetS1Key with desDec and
     * copies its leading bytes into the last 8-byte slot of an ALIGN8(size) layout in buf.
     */
    public static int DMreadS2(byte[] buf, int size, int netec, long desDec[]) throws IOException {
        byte[] GetS1Key = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
        byte[] plain_text = new byte[8];
        int paddedSize;
        if (netec == NETEC_NONE)
            return 0;
        paddedSize = ALIGN8(size);
        DES.encryptBlock(GetS1Key, plain_text, desDec);
        System.arraycopy(plain_text, 0, buf, ((paddedSize / 8) - 1) << 3, 8 - (paddedSize - size));
        return (Math.min(8, size));
    }

    /**
     * Rounds up to a multiple of 8 by clearing the low three bits: 13 becomes 16, 16 stays 16, 0
     * stays 0.
     */
    public static int ALIGN8(int x) {
        return (x + 7) & (AL_MASK8);
    }

    public static int ALIGN4(int x) {
        return (x + 3) & (AL_MASK4);
    }

    public static int ALIGN2(int x) {
        return (x + 1) & (AL_MASK2);
    }

    public static final int AL_MASK8 = -8;
    public static final int AL_MASK4 = -4;
    public static final int AL_MASK2 = -2;

    /**
     * Writes size bytes of plaintext encrypted with the cipher chosen by netec. For DES the data
     * is zero-padded to a multiple of 8 and each block is encrypted on its own: a 13-byte payload
     * sends 16 bytes, and the receiver drops the padding using the length from the header.
     */
    private int writeData(byte[] bufIn, int size, int netec, long[] desEnc) throws IOException {
        int paddedSize, i;
        if (netec == NETEC_NONE) {
            this.output.write(bufIn, 0, size);
            return 0;
        }

        if (netec == NETEC_AES_128_CTR || netec == NETEC_AES_256_CTR) {
            return aesEncryptWrite(bufIn, size);
        }

        paddedSize = ALIGN8(size);
        byte[] paddedBuf = new byte[paddedSize];
        byte[] plainBlock = new byte[8];
        byte[] cipherBlock = new byte[8];

        System.arraycopy(bufIn, 0, paddedBuf, 0, size);
        for (i = 0; i < paddedSize / 8; i++) {
            System.arraycopy(paddedBuf, i << 3, plainBlock, 0, 8);
            DES.encryptBlock(plainBlock, cipherBlock, desEnc);
            System.arraycopy(cipherBlock, 0, paddedBuf, i << 3, 8);
        }

        this.output.write(paddedBuf, 0, paddedSize);
        return this.rc;
    }

    public static int DMwriteS2(byte[] bufIn, int size, int netec, long[] desEnc) throws IOException {
        int paddedSize, i;
        if (netec == NETEC_NONE) {
            return 0;
        }

        paddedSize = ALIGN8(size);
        byte[] paddedBuf = new byte[paddedSize];
        byte[] plainBlock = new byte[8];
        byte[] cipherBlock = new byte[8];

        System.arraycopy(bufIn, 0, paddedBuf, 0, size);
        for (i = 0; i < paddedSize / 8; i++) {
            System.arraycopy(paddedBuf, i << 3, plainBlock, 0, 8);
            DES.encryptBlock(plainBlock, cipherBlock, desEnc);
            System.arraycopy(cipherBlock, 0, paddedBuf, i << 3, 8);
        }
        return 0;
    }

    /**
     * The object's fixed size decides how many framed bytes are read; fromBytes then applies the
     * negotiated conversion.
     */
    public void midRecv(NetObject pNetObj) throws SQLException {
        int size = pNetObj.getSize();
        byte[] b = new byte[size];
        midRecv(b, b.length);
        pNetObj.fromBytes(this.fgCvr == NEED_CVT, b);
    }

    public byte midRecvByte() throws SQLException {
        byte[] buf = new byte[1];
        midRecv(buf, 1);
        return buf[0];
    }

    public short midRecvShort() throws SQLException {
        byte[] txtBuf = new byte[2];
        midRecv(txtBuf, 2);
        // With fgCvr 0 the first byte is most significant: bytes 01 02 give 258, while with fgCvr
        // 1 they give 513.
        if (this.fgCvr == BIG_END)
            return (short) ((txtBuf[0] << 8) + (txtBuf[1] & 255));
        else
            return (short) ((txtBuf[1] << 8) + (txtBuf[0] & 255));
    }

    public int midRecvInt() throws SQLException {
        byte[] txtBuf = new byte[4];
        midRecv(txtBuf, 4);
        if (this.fgCvr == BIG_END)
            return (txtBuf[0] << 24) + ((txtBuf[1] & 255) << 16) + ((txtBuf[2] & 255) << 8) + (txtBuf[3] & 255);
        else
            return (txtBuf[3] << 24) + ((txtBuf[2] & 255) << 16) + ((txtBuf[1] & 255) << 8) + (txtBuf[0] & 255);
    }

    public long midRecvLong() throws SQLException {
        byte[] txtBuf = new byte[8];
        midRecv(txtBuf, 8);
        if (this.fgCvr == BIG_END)
            return ((long) txtBuf[0] << 56) + ((long) (txtBuf[1] & 255) << 48)
                    + ((long) (txtBuf[2] & 255) << 40) + ((long) (txtBuf[3] & 255) << 32) + ((long) (txtBuf[4] & 255) << 24)
                    + ((txtBuf[5] & 255) << 16) + ((txtBuf[6] & 255) << 8) + ((txtBuf[7] & 255));
        else
            return ((long) txtBuf[7] << 56) + ((long) (txtBuf[6] & 255) << 48)
                    + ((long) (txtBuf[5] & 255) << 40) + ((long) (txtBuf[4] & 255) << 32) + ((long) (txtBuf[3] & 255) << 24)
                    + ((txtBuf[2] & 255) << 16) + ((txtBuf[1] & 255) << 8) + ((txtBuf[0] & 255));
    }

    /**
     * Fills bufIn with size bytes from one or more frames. Each time the buffered frame is used
     * up, the next 8-byte header and its payload are read and, if flagged, inflated in place.
     * Bytes left over from a frame stay for the next call.
     */
    public void midRecv(byte[] bufIn, int size) throws SQLException {
        byte[] head;
        int cpSize, gSize;

        gSize = 0;
        if (this.netApi == MID_MUL || this.netApi == MID_SP) {
            Slot slot = this.mul.slots[1 - gSize];
            // multiplexed receive is not available
            throw new NullPointerException();
        } else {
            if (!this.socket.isConnected())
                throw makeException(this, 21522, 0, 0, 0);
        }
        while (gSize < size) {
            if (this.sock.recvBuffer.length == 0) {
                this.sock.readPos = 0;
                try {
                    head = new byte[NETBUF_HEAD_SIZE];
                    // The header goes through the same cipher as the payload, so under DES these 8
                    // bytes are exactly one block.
                    readData(head, NETBUF_HEAD_SIZE, this.sock.netec, this.sock.desDec);

                    ByteArrayInputStream bais = new ByteArrayInputStream(head);
                    DataInputStream dis = new DataInputStream(bais);
                    dis.setConvert(this.fgCvr == NEED_CVT);
                    this.sock.recvBuffer.length = dis.readInt();
                    this.sock.recvBuffer.flags = dis.readInt();
                    dis.close();

                    // The length from the header decides how many payload bytes to read into
                    // recvBuffer.data.
                    readData(this.sock.recvBuffer.data, this.sock.recvBuffer.length, this.sock.netec, this.sock.desDec);

                    // Inflation happens only when this side enabled compression and the frame
                    // carries NET_FLAG_Z; a negative result from decompress fails with 21522.
                    if (this.sock.compressMode != 0 && (this.sock.recvBuffer.flags & NET_FLAG_Z) != 0) {
                        try {
                            int iRet = decompress(this.sock.recvBuffer.data, this.maxSegSz,
                                    this.sock.recvBuffer.data, this.sock.recvBuffer.length);
                            this.sock.recvBuffer.length = iRet;
                        } catch (Exception e) {
                            throw new SQLException(e);
                        }
                        if (this.sock.recvBuffer.length < 0)
                            throw makeException(this, 21522, 0, this.sock.recvBuffer.length, 0);
                    }
                } catch (IOException e2) {
                    throw new SQLException(e2);
                }
            }
            // For example, after a 100-byte frame, a 4-byte midRecvInt leaves length 96 and
            // readPos 4 for the next call.
            cpSize = Math.min(size - gSize, this.sock.recvBuffer.length);
            System.arraycopy(this.sock.recvBuffer.data, this.sock.readPos, bufIn, gSize, cpSize);
            this.sock.recvBuffer.length = this.sock.recvBuffer.length - cpSize;
            this.sock.readPos = this.sock.readPos + cpSize;
            gSize += cpSize;
        }
    }

    /**
     * Produces the 8-byte frame header, length then flags, in the negotiated byte order.
     */
    private byte[] serializeHeader(netbuf_t head) throws IOException {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        DataOutputStream das = new DataOutputStream(bao);
        das.setConvert(this.fgCvr == NEED_CVT);
        das.writeInt(head.length);
        das.writeInt(head.flags);
        das.close();
        return bao.toByteArray();
    }

    /**
     * Stores the code and detail words in this object before building the exception. Stack index 2
     * is normally the method that called makeException, whose file and line are recorded.
     */
    private static SQLException makeException(NETI_t self, int rcode, int o2, int o3, int o4) {
        self.rc = (short) rcode;
        self.fname = Thread.currentThread().getStackTrace()[2].getFileName();
        self.oword1 = Thread.currentThread().getStackTrace()[2].getLineNumber();
        self.oword2 = o2;
        self.oword3 = o3;
        self.oword4 = 0;
        return SQLAPI.createException(self, rcode);
    }

    /**
     * Flushes the pending send buffer as one frame (header then payload) and empties it. It does
     * not read any reply.
     */
    public int midCall() throws SQLException {
        byte[] head;
        int ret, tmpLen;
        if (!this.socket.isConnected()) {
            midRelease();
            throw makeException(this, 21521, 0, 0, 0);
        }
        if (this.lrc != 0)
            return this.lrc;
        // compress works in place on sendBuffer.data: a result above 0 is the deflated size, 0
        // means it was left raw, and below 0 closes the socket and throws.
        if (this.sock.compressMode == 0)
            tmpLen = this.sock.sendBuffer.length;
        else {
            tmpLen = compress(this.sock.sendBuffer.data, this.maxSegSz, this.sock.sendBuffer.data, 0,
                    this.sock.sendBuffer.length);
            if (tmpLen > 0) {
                // The flag is set or cleared per frame, because the flags word keeps its value
                // from earlier frames.
                this.sock.sendBuffer.flags = this.sock.sendBuffer.flags | NETI_t.NET_FLAG_Z;
            } else if (tmpLen == 0) {
                this.sock.sendBuffer.flags = this.sock.sendBuffer.flags & ~NETI_t.NET_FLAG_Z;
                tmpLen = this.sock.sendBuffer.length;
            } else {
                this.oword3 = tmpLen;
                this.oword4 = 0;
                this.close();

                throw makeException(this, 21521, 0, (int) tmpLen, 0);
            }
        }

        this.sock.sendBuffer.length = tmpLen;
        try {
            head = serializeHeader(this.sock.sendBuffer);
            // Only the second write's code is kept in rc.
            this.rc = (short) writeData(head, head.length, this.sock.netec, this.sock.desEnc);

            this.rc = (short) writeData(this.sock.sendBuffer.data, tmpLen, this.sock.netec, this.sock.desEnc);

        } catch (IOException e) {
            midRelease();
            try {
                socket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            throw new SQLException(e);
        }
        this.sock.sendBuffer.length = 0;
        ret = 0;
        return ret;
    }

    /**
     * Serializes the object with the negotiated conversion and appends it like any byte array.
     */
    public void midSend(NetObject pNetObj) throws SQLException {
        boolean res;
        if (!this.socket.isConnected())
            throw makeException(this, 21521, 0, 0, 0);
        res = (this.fgCvr == NEED_CVT);
        byte[] bs = pNetObj.getBytes(res);
        midSend(bs, bs.length);
    }

    public void midSend(String txt, int size) throws SQLException {
        // Encodes with the platform default charset. If the encoded form is shorter than size,
        // System.arraycopy throws IndexOutOfBoundsException.
        byte[] pBuf = txt.getBytes();
        if (pBuf.length == size) {
            midSend(pBuf, size);
        } else {
            byte[] b = new byte[size];
            System.arraycopy(pBuf, 0, b, 0, size);
            midSend(b, size);
        }
    }

    /**
     * Appends bytes to the pending frame when they fit within maxSegSz. Otherwise the pending
     * frame is flushed first, and the new bytes are sent at once as frames of at most maxSegSz
     * bytes each.
     */
    public void midSend(byte[] bufIn, int size) throws SQLException {
        byte[] head;
        int i, len;

        if (!this.socket.isConnected() || this.socket.isClosed())
            throw makeException(this, 21521, 0, 0, 0);
        if (this.sock.flag != 0) {
            this.sock.sendBuf = this.sock.sendBuffer.data;
            this.sock.flag = 0;
            this.sock.sendBuffer.length = 0;
        }
        // len keeps the old pending length even after midCall empties the buffer. With 65000
        // pending and 1000 new bytes, the flush happens, the check below still sees 66000, and the
        // 1000 bytes go out at once as their own frame.
        if ((len = this.sock.sendBuffer.length) != 0) {
            if (len + size > this.maxSegSz)
                if (midCall() != 0)
                    return;
        }

        if (len + size <= this.maxSegSz) {
            System.arraycopy(bufIn, 0, this.sock.sendBuffer.data, this.sock.sendBuffer.length, size);
            this.sock.sendBuffer.length = this.sock.sendBuffer.length + size;
            return;
        }
        i = 0;
        int offset = 0;

        // With an empty buffer and size 150000, the loop sends chunks of 65528, 65528 and 18944
        // bytes, each as a complete frame.
        while (i < size) {
            int tmp_len = Math.min(size - i, this.maxSegSz);
            len = tmp_len;
            if (this.sock.compressMode == 0)
                System.arraycopy(bufIn, offset, this.sock.sendBuffer.data, 0, tmp_len);
            else {
                len = compress(this.sock.sendBuffer.data, this.maxSegSz, bufIn, offset, tmp_len);
                if (len > 0) {
                    this.sock.sendBuffer.flags = this.sock.sendBuffer.flags | NETI_t.NET_FLAG_Z;
                } else if (len == 0) {
                    this.sock.sendBuffer.flags = this.sock.sendBuffer.flags & ~NETI_t.NET_FLAG_Z;
                    len = tmp_len;
                } else {
                    this.close();
                    throw makeException(this, 21521, len, size, 0);
                }
            }
            offset += tmp_len;
            i += tmp_len;
            this.sock.sendBuffer.length = len;
            try {
                head = serializeHeader(this.sock.sendBuffer);
                this.rc = (short) this.writeData(head, head.length, this.sock.netec, this.sock.desEnc);
                this.writeData(this.sock.sendBuffer.data, len, this.sock.netec, this.sock.desEnc);

            } catch (IOException e) {
                midRelease();
                try {
                    socket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                throw new SQLException(e);
            }
            this.sock.sendBuffer.length = 0;
        }
    }

    /**
     * Connects and logs in. It returns 0 on success, the server's return code after reading the
     * error details when that code is above 99, or 1514 when the connection mode is not allowed.
     */
    public int midConnect(String usr, String pwd, String appl, int sessInfo[],
                          int cltNetApi, int timeout, netInfo_t pNet, connInfo_t pLogNet) throws SQLException {
        int ret = 0, bLen = 0;
        rmsg_t rMsg;
        rsql_t rsql;
        byte[] pBuf = new byte[353];
        short[] cLen = new short[1];
        // A negative timeout becomes 5 seconds; 0 is passed on unchanged.
        if (timeout < 0)
            timeout = 5;
        String host_name = null;
        int l_pos = 0;
        rMsg = new rmsg_t();
        rsql = new rsql_t();
        // Everything up to and including the server's netec choice travels under DES.
        this.sock.netec = NETEC_DES;

        // Sets up buffers only when cltNetApi is neither MID_MUL nor MID_SOCKET and this object is
        // not in MUL or SP mode.
        if (cltNetApi != MID_MUL && cltNetApi != MID_SOCKET && this.netApi != MID_MUL && this.netApi != MID_SP) {
            ret = alloc(NET_BUF_SIZE);
            if (ret != 0)
                return ret;
        } else
            return 1514;
        // The semaphore is released only if acquire succeeded, so an interrupt during acquire does
        // not hand back a permit it never got.
        int connected = 0;
        try {
            CONNECT_LIMIT.acquire();
            connected = 1;
            ret = connectSocket(timeout, pNet);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            midRelease();
            throw new SQLException(e);
        } finally {
            if (connected != 0) {
                CONNECT_LIMIT.release();
            }
        }
        rsql.mark = 1364414803;
        rsql.func = 10;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            host_name = ia.getHostName();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        if (host_name == null || host_name.length() == 0)
            host_name = "anonymous";

        // Keeps the text before the first '@': "sys@db" becomes "sys", while a name starting with
        // '@' is sent whole.
        l_pos = usr.indexOf('@');
        String user;
        if (l_pos > 0)
            user = usr.substring(0, l_pos);
        else
            user = usr;
        cLen = pBuf_fill(cLen, pBuf, host_name, pwd, appl, user);
        rsql.dlen[0] = rsql.word1 = cLen[0];
        rsql.dlen[1] = pLogNet.getSize();
        // Peers older than 1280 get neither the compression nor the cipher field, and compression
        // is switched off locally.
        if (this.peerNetVer >= 1280) {
            rsql.dlen[2] = pNet.netzc;

            rsql.dlen[3] = this.netecSupport;

        } else
            pNet.netzc = 0;
        rsql.word2 = (short) cltNetApi;
        rsql.word3 = 0;
        rsql.handle = 0;
        rsql.dword = 1296;

        // These three appends are flushed by the single midCall, in one frame if they fit within
        // maxSegSz.
        midSend(rsql);
        midSend(pBuf, rsql.word1);
        midSend(pLogNet);
        midCall();
        // Compression starts after the login frame is sent, so the server's reply may already be
        // compressed.
        if (pNet.netzc != 0) {
            this.sock.compressMode = pNet.netzc;
            allocCompressBuf(this.maxSegSz);
        }
        midRecv(rMsg);
        if (rMsg.rc <= 99) {
            try {
                // The netec value is read with DES, and its result then decides how acp and sid
                // are decrypted.
                this.sock.netec = readInt(this.sock.netec, this.sock.desDec);
                // Only choices above DES are checked against what this JVM allows; NONE and DES
                // are always accepted.
                if (this.sock.netec > NETEC_DES && this.sock.netec > netecSupport) {
                    throw new SQLException("This jdbc client does not support server netec " + this.sock.netec);
                }
                if (this.sock.netec == NETEC_AES_128_CTR || this.sock.netec == NETEC_AES_256_CTR) {
                    ret = initAes(this.sock.netec);
                    if (ret != 0) {
                        throw new SQLException("init_AES error " + ret);
                    }
                }
                this.acp = readInt(this.sock.netec, this.sock.desDec);
                this.sid = readInt(this.sock.netec, this.sock.desDec);
                bLen = 0;
            } catch (IOException ie) {
                throw new SQLException(ie);
            }
        } else {
            recvErrInfo();
            bLen = rMsg.rc;
            return bLen;
        }
        return bLen;
    }

    // the error words, file name, argument and trailing int that follow an error reply
    private void recvErrInfo() throws SQLException {
        this.oword1 = midRecvLong();
        this.oword2 = midRecvLong();
        this.oword3 = midRecvLong();
        this.oword4 = midRecvLong();
        byte[] fname = new byte[12];
        byte[] errarg = new byte[256];
        midRecv(fname, 12);
        midRecv(errarg, 256);
        // The fixed-size fields use the default charset; trim also strips trailing NUL padding,
        // since NUL is below a space.
        this.fname = new String(fname).trim();
        this.errarg = new String(errarg).trim();
        this.jk0 = midRecvInt();
    }

    // Packs user, password, application and host as length-prefixed fields.
    private short[] pBuf_fill(short cLen[], byte[] pBuf, String host_name, String pwd, String aplStr, String usrStr) {

        int l_pos = 0;

        byte[] user = (usrStr == null) ? new byte[0] : usrStr.getBytes();
        byte[] appl = (aplStr == null) ? new byte[0] : aplStr.getBytes();
        byte[] passwd = (pwd == null) ? new byte[0] : pwd.getBytes();
        byte[] host = (host_name == null) ? new byte[0] : host_name.getBytes();
        int userLen = fieldLen(user);
        int applLen = fieldLen(appl);
        int passwdLen = fieldLen(passwd);
        int hostLen = fieldLen(host);

        // Layout is length byte then bytes for each field. User "ab", password "x", empty
        // application and host "h" give 2,'a','b',1,'x',0,1,'h', which is 8 bytes.
        pBuf[l_pos] = (byte) userLen;
        l_pos++;
        System.arraycopy(user, 0, pBuf, l_pos, userLen);

        l_pos = l_pos + userLen;
        pBuf[l_pos] = (byte) passwdLen;
        l_pos++;
        System.arraycopy(passwd, 0, pBuf, l_pos, passwdLen);

        l_pos = l_pos + passwdLen;
        pBuf[l_pos] = (byte) applLen;
        l_pos++;
        System.arraycopy(appl, 0, pBuf, l_pos, applLen);

        l_pos = l_pos + applLen;
        pBuf[l_pos] = (byte) hostLen;
        l_pos++;
        System.arraycopy(host, 0, pBuf, l_pos, hostLen);

        l_pos = l_pos + hostLen;

        // The total length goes back through the same cLen array.
        cLen[0] = (short) l_pos;
        return cLen;
    }

    // each length goes on the wire as one unsigned byte
    private static int fieldLen(byte[] b) {
        // A length above 255 would wrap when cast to a byte, so such a field is rejected instead.
        if (b.length > 0xFF)
            throw new IllegalArgumentException("Login field too long: " + b.length);
        return b.length;
    }

    /**
     * Sends the disconnect request for hSession and reads the reply. On success it closes the
     * socket unless in MUL mode; on failure it reads the error details. Either way it returns the
     * server's code.
     */
    public int midDisConn(int disFlag, int hSession) throws SQLException {

        int rcNotNetMsg = 0;
        if (netApi == MID_SP)
            return rcNotNetMsg;
        else {
            rmsg_t rMsg = new rmsg_t();
            rsql_t rsql;
            rsql = new rsql_t();
            rsql.mark = 1364414803;
            rsql.func = 11;
            rsql.word1 = 0;
            rsql.word2 = (short) hSession;
            rsql.word3 = 0;
            rsql.dword = 0;
            midSend(rsql);
            midCall();
            midRecv(rMsg);
            if (rMsg.rc <= 99) {
                if (netApi != MID_MUL) {
                    midRelease();
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new SQLException(e);
                    }
                }
                return rMsg.rc;
            }
            recvErrInfo();
            return rMsg.rc;
        }
    }

    /**
     * Reads and discards size framed bytes in chunks of up to 64; 150 bytes are drained as 64, 64
     * and 22. A size of 0 or less does one empty read.
     */
    public void midClear(int size) throws SQLException {
        int aLen;
        byte[] pBuf = new byte[64];
        if (this.netApi == MID_MUL || this.netApi == MID_SP) {
        } else {
            do {
                aLen = (size <= 64 ? size : 64);
                midRecv(pBuf, aLen);
            } while ((size -= aLen) > 0);
        }
    }

    /**
     * broken is set only when the close itself succeeds.
     */
    public void close() throws SQLException {
        if (socket != null) {
            try {
                socket.close();
                this.broken = true;
            } catch (IOException e) {
                e.printStackTrace();
                throw new SQLException(e);
            }
        }
    }

    /**
     * Zero means reads wait without limit; with no socket yet, the call does nothing.
     */
    public void setSocketTimeout(int timeoutMillis) throws SQLException {
        if (timeoutMillis < 0) {
            throw new SQLException("Network timeout cannot be negative: " + timeoutMillis);
        }
        Socket sock = this.socket;
        if (sock == null) {
            return;
        }
        try {
            sock.setSoTimeout(timeoutMillis);
        } catch (IOException e) {
            this.broken = true;
            throw new SQLException(e);
        }
    }

    /**
     * True once a failure has been recorded, before any socket exists, or after the socket is
     * closed.
     */
    public boolean isBroken() {
        return broken || socket == null || socket.isClosed();
    }

    /**
     * Accepts only four dot-separated decimal parts, each from 0 to 255.
     */
    public static boolean is_ipaddress(String address) {
        if (address == null || address.isEmpty()) {
            return false;
        } else {
            try {
                // split drops trailing empty strings, so "1.2.3.4." also yields four parts; the
                // endsWith check below rejects it.
                String[] parts = address.split("\\.");
                if (parts.length != 4) {
                    return false;
                }
                for (String part : parts) {
                    int value = Integer.parseInt(part);
                    if (value < 0 || value > 255) {
                        return false;
                    }
                }
                if (address.endsWith(".")) {
                    return false;
                }
                return true;
            } catch (NumberFormatException ex) {
                return false;
            }
        }
    }

    public static long inet_aton(final String ipAddress) {
        long result = 0;
        long tmp = 0;
        int k = 1;
        int j = 0;
        for (int i = ipAddress.length() - 1; i >= 0; i--) {
            if (ipAddress.charAt(i) == '.') {
                k = 1;
                result += tmp << (j << 3);
                tmp = 0;
                j += 1;
            } else {
                tmp += (ipAddress.charAt(i) - '0') * k;
                k *= 10;
            }
        }
        result += tmp << (j << 3);
        return result;
    }

    public static long interpret_addr(final String address) {
        long addr;
        if (address.compareTo("0.0.0.0") == 0)
            return 0;
        // Handled before inet_aton, which would return 4294967295 for this address.
        if (address.compareTo("255.255.255.255") == 0)
            return -1;
        if (is_ipaddress(address)) {
            addr = inet_aton(address);
        } else {
            // A name that cannot be resolved gives 0.
            InetAddress ia = null;
            try {
                ia = InetAddress.getByName(address);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
            if (ia == null)
                return 0;
            String canonical_ipAddress = ia.getHostAddress();
            addr = inet_aton(canonical_ipAddress);
        }
        if (addr == -1)
            return 0;
        else
            return addr;
    }

    private void releaseCompressBuf() {
        if (this.sock.compressBuf != null) {
            this.sock.compressBuf = null;
            this.sock.compressBufSize = 0;
        }
    }

    private int allocCompressBuf(int size) {
        this.sock.compressBuf = new byte[size];
        this.sock.compressBufSize = size;
        return 0;
    }

    /**
     * Returns the deflated length (> 0) with the result in pDest, 0 when the block was copied raw,
     * or -5 when even the raw block does not fit in destLen. pDest and pSrc may be the same array,
     * because deflated output goes to compressBuf first.
     */
    private int compress(byte[] pDest, int destLen, byte[] pSrc, int srcOffset, int blocklen) {
        int retLen;
        // Blocks under 96 bytes are always sent raw.
        if (blocklen < NETZ_MIN_SIZE) {
            if (blocklen > destLen) {
                return -5;
            }
            System.arraycopy(pSrc, srcOffset, pDest, 0, blocklen);
            retLen = 0;

        } else {

            // Grows the scratch buffer to the page-rounded block size, e.g. 70000 becomes 73728.
            if (blocklen > this.sock.compressBufSize) {
                releaseCompressBuf();
                allocCompressBuf(alignPage(blocklen));
            }

            Arrays.fill(this.sock.compressBuf, (byte) 0);
            Deflater deflater = new Deflater();
            deflater.setInput(pSrc, srcOffset, blocklen);
            deflater.finish();
            // One deflate call into the whole scratch buffer; if that does not finish the stream,
            // or the result is larger than destLen, the block is sent raw instead.
            retLen = deflater.deflate(this.sock.compressBuf, 0, this.sock.compressBufSize, Deflater.FULL_FLUSH);
            boolean done = deflater.finished();
            deflater.end();
            if (!done || retLen > destLen) {
                if (blocklen > destLen)
                    return -5;
                System.arraycopy(pSrc, srcOffset, pDest, 0, blocklen);
                return 0;
            }
            System.arraycopy(this.sock.compressBuf, 0, pDest, 0, retLen);
        }
        return retLen;
    }

    /**
     * Inflates srcLen bytes with a single inflate call into compressBuf, then copies the result
     * into dst. It returns the inflated length, or -5 when the input exceeds dstLen or the output
     * does not fit. dst may be the same array as src.
     */
    private int decompress(byte[] dst, int dstLen, byte[] src, int srcLen) throws DataFormatException {
        int iRet;
        if (srcLen > dstLen)
            return -5;
        if (dstLen > this.sock.compressBufSize) {
            releaseCompressBuf();
            allocCompressBuf(alignPage(dstLen));
        }
        Inflater decompresser = new Inflater();
        decompresser.setInput(src, 0, srcLen);
        iRet = decompresser.inflate(this.sock.compressBuf);
        decompresser.end();
        if (iRet <= dstLen) {
            System.arraycopy(this.sock.compressBuf, 0, dst, 0, iRet);
        } else {
            return -5;
        }
        return iRet;
    }

    /**
     * Rounds up to a multiple of 4096: 5000 becomes 8192, and 4096 stays 4096.
     */
    private static int alignPage(int sizeNeed) {
        int PAGESIZE = 0x1000;
        sizeNeed += (PAGESIZE - 1);
        sizeNeed &= ~(PAGESIZE - 1);
        return sizeNeed;
    }

    Connection connection = null;

    public void setConnection(Connection conn) {
        this.connection = conn;
    }

    class MulTable {
        Slot slots[];
    }

    final class Slot {
    }

}
