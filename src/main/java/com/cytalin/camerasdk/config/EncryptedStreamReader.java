/*
 * Reads a whole InputStream into a byte array and decrypts a DES-encrypted leading block when the
 * stream starts with the four-byte ENCR marker. readBigEndianInt parses the two length fields. The
 * decrypted block is written first, and StreamCopier then appends the remaining bytes unchanged.
 * Any exception is printed and turns into a null result.
 */
package com.cytalin.camerasdk.config;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import app.promo.XorStrings;

public class EncryptedStreamReader {
    public static final byte[] MAGIC = {'E', 'N', 'C', 'R'};

    public static int readBigEndianInt(InputStream in) throws IOException {
        final int ch1 = in.read();
        final int ch2 = in.read();
        final int ch3 = in.read();
        final int ch4 = in.read();
        // read returns -1 at end of stream, so OR-ing the four results is negative if any byte is
        // missing. For example, bytes 00 00 01 02 give 258.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
    }

    /*
     * Layout of an encrypted stream: "ENCR", original size, encrypted block size,
     * DES encrypted block, then the rest of the data unencrypted.
     * Streams without the header are returned as they are.
     */
    public static byte[] readMaybeEncrypted(InputStream in) {
        try {
            byte[] magicBuff = new byte[4];
            int magicLen = 0, n;
            // A single read may return fewer bytes than requested, hence the loop. It stops early
            // at end of stream, leaving magicLen below 4.
            while (magicLen < magicBuff.length && (n = in.read(magicBuff, magicLen, magicBuff.length - magicLen)) > 0) {
                magicLen += n;
            }
            if (magicBuff[0] == MAGIC[0] && magicBuff[1] == MAGIC[1]
                    && magicBuff[2] == MAGIC[2] && magicBuff[3] == MAGIC[3]) {
                int originSize = readBigEndianInt(in);
                // originSize serves only as the initial capacity. A negative value throws
                // IllegalArgumentException, which the catch below turns into null.
                ByteArrayOutputStream bes = new ByteArrayOutputStream(
                        originSize);
                int encSize = readBigEndianInt(in);
                byte[] encBuff = new byte[encSize];
                new DataInputStream(in).readFully(encBuff, 0, encBuff.length);
                byte[] decryptedData = DesCipher.decryptDes(encBuff,
                        XorStrings.decrypt(""));

                bes.write(decryptedData, 0, decryptedData.length);

                StreamCopier.copy(in, bes);
                return bes.toByteArray();
            } else {
                ByteArrayOutputStream bes = new ByteArrayOutputStream();
                // Only the bytes actually read are put back, so a stream shorter than four bytes
                // is returned intact.
                bes.write(magicBuff, 0, magicLen);
                StreamCopier.copy(in, bes);
                return bes.toByteArray();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
