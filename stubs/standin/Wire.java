/*
 * Stand-in for the database server (test code, not part of the driver): the transport side.
 * The greeting, the frames (8-byte header, payload of at most 65528 bytes), DES during the login,
 * then no cipher, DES or AES-CTR as chosen, and zlib compression when the client asks for it,
 * all as the driver's internal/NETI_t speaks them. The session is big-endian.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Wire {
    static final int NETEC_NONE = 0, NETEC_DES = 1, NETEC_AES_128 = 2, NETEC_AES_256 = 3;
    static final int MAX_SEGMENT = 65536 - 8;
    private static final int NET_FLAG_Z = 1;
    private static final int NETZ_MIN_SIZE = 96;

    private final DataInputStream in;
    private final OutputStream out;
    private final byte[] key = new byte[8];
    private int netec = NETEC_DES;
    private Cipher desEnc, desDec, aesEnc, aesDec;
    boolean compress = false;
    private byte[] frame = new byte[0];
    private int framePos = 0;

    Wire(InputStream in, OutputStream out) {
        this.in = new DataInputStream(in);
        this.out = out;
    }

    /** The version word 5.16 (big-endian), the session key, and the client's dtclt (and port). */
    void greet() throws IOException, GeneralSecurityException {
        new SecureRandom().nextBytes(key);
        out.write(new byte[] { 5, 0x10, 0, 1 });
        out.write(key);
        out.flush();
        for (int i = 0; i < key.length; i++)
            key[i] = (byte) modPow(key[i] & 0xFF, 67, 235);
        SecretKeySpec des = new SecretKeySpec(key, "DES");
        desEnc = Cipher.getInstance("DES/ECB/NoPadding");
        desEnc.init(Cipher.ENCRYPT_MODE, des);
        desDec = Cipher.getInstance("DES/ECB/NoPadding");
        desDec.init(Cipher.DECRYPT_MODE, des);
        if (in.readShort() != 0)
            in.readShort();
    }

    private static int modPow(int base, int exp, int mod) {
        long r = 1, b = base % mod;
        for (; exp > 0; exp >>= 1, b = b * b % mod)
            if ((exp & 1) != 0)
                r = r * b % mod;
        return (int) r;
    }

    /** Switches the cipher after the login: the key and IV of AES are PBKDF2 of the session key. */
    void setNetec(int mode) throws GeneralSecurityException {
        netec = mode;
        if (mode == NETEC_AES_128 || mode == NETEC_AES_256) {
            byte[] k = java.util.Arrays.copyOf(pbkdf2(key), mode == NETEC_AES_128 ? 16 : 32);
            IvParameterSpec iv = new IvParameterSpec(k, 0, 16);
            aesEnc = Cipher.getInstance("AES/CTR/NoPadding");
            aesEnc.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), iv);
            aesDec = Cipher.getInstance("AES/CTR/NoPadding");
            aesDec.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), iv);
        }
    }

    /** PBKDF2-HMAC-SHA256 of the session key, salt 8 zero bytes, 1000 rounds, one 32-byte block. */
    private static byte[] pbkdf2(byte[] password) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(password, "HmacSHA256"));
        byte[] u = mac.doFinal(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 });
        byte[] t = u.clone();
        for (int r = 1; r < 1000; r++) {
            u = mac.doFinal(u);
            for (int i = 0; i < t.length; i++)
                t[i] ^= u[i];
        }
        return t;
    }

    /** Reads n bytes under the current cipher (DES reads whole 8-byte blocks). */
    private byte[] readRaw(int n) throws IOException {
        if (netec == NETEC_DES) {
            byte[] b = new byte[(n + 7) & ~7];
            in.readFully(b);
            return java.util.Arrays.copyOf(desDec.update(b), n);
        }
        byte[] b = new byte[n];
        in.readFully(b);
        return netec == NETEC_NONE ? b : aesDec.update(b);
    }

    /** Writes bytes under the current cipher (DES pads with zeros to whole blocks). */
    void writeRaw(byte[] b) throws IOException {
        if (netec == NETEC_DES)
            b = desEnc.update(java.util.Arrays.copyOf(b, (b.length + 7) & ~7));
        else if (netec != NETEC_NONE)
            b = aesEnc.update(b);
        out.write(b);
    }

    /** A raw int outside the frames, always little-endian. */
    void writeRawInt(int v) throws IOException {
        writeRaw(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array());
    }

    /** Reads n bytes of the frame stream; empty frames are skipped. */
    byte[] read(int n) throws IOException {
        byte[] b = new byte[n];
        for (int got = 0; got < n;) {
            if (framePos == frame.length) {
                ByteBuffer head = ByteBuffer.wrap(readRaw(8));
                int len = head.getInt();
                int flags = head.getInt();
                frame = readRaw(len);
                framePos = 0;
                if (compress && (flags & NET_FLAG_Z) != 0)
                    frame = inflate(frame);
                continue;
            }
            int c = Math.min(n - got, frame.length - framePos);
            System.arraycopy(frame, framePos, b, got, c);
            framePos += c;
            got += c;
        }
        return b;
    }

    /** Sends one message in frames of at most 65528 bytes, compressed where that helps. */
    void send(byte[] msg) throws IOException {
        for (int off = 0; off < msg.length; off += MAX_SEGMENT) {
            byte[] seg = java.util.Arrays.copyOfRange(msg, off, Math.min(msg.length, off + MAX_SEGMENT));
            int flags = 0;
            if (compress && seg.length >= NETZ_MIN_SIZE) {
                byte[] z = deflate(seg);
                if (z.length < seg.length) {
                    seg = z;
                    flags = NET_FLAG_Z;
                }
            }
            writeRaw(ByteBuffer.allocate(8).putInt(seg.length).putInt(flags).array());
            writeRaw(seg);
        }
        out.flush();
    }

    void flush() throws IOException {
        out.flush();
    }

    private static byte[] deflate(byte[] b) {
        Deflater d = new Deflater();
        d.setInput(b);
        d.finish();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished())
            o.write(buf, 0, d.deflate(buf));
        d.end();
        return o.toByteArray();
    }

    private static byte[] inflate(byte[] b) throws IOException {
        Inflater i = new Inflater();
        i.setInput(b);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!i.finished()) {
                int n = i.inflate(buf);
                if (n == 0 && (i.needsInput() || i.needsDictionary()))
                    break;
                o.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            i.end();
        }
        return o.toByteArray();
    }
}
