/*
 * Turns embedded DES ciphertext into strings in two stages. The static block decrypts the data
 * chunks with a key built from seed and stores them in table. getString then maps an index and a
 * caller key to a slot and a second key, and decrypt decrypts that slot once and keeps the text in
 * cache. decodeBytes turns decrypted bytes into characters in both stages, and cipherCache gives
 * each thread its own Cipher objects.
 */
package com.intellij.strings.crypto;

import com.intellij.ide.keys.seeds.SeedSource;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesStringsA {
    private static final String [] table;
    private static final String [] cache;
    /**
     * Must stay above the static block, because static fields initialize in textual order and the
     * block reads seed; getString also XORs every caller key with it.
     */
    private static final long seed = SeedSource.create(6132711698226366821L,4491039026073898949L, null).derive(119322759552365L);

    static {
        try {
            long key = seed ^ 0x2b078fd3477eL;

            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");

            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");

            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte)((int)(key >>> 56));
            // Byte i takes bits 63-8i down to 56-8i, so 0x0102030405060708 yields bytes 01 through
            // 08.
            for (int i = 1; i < 8; ++i) keyBytes[i] = (byte)((int)(key << i * 8 >>> 56));
            IvParameterSpec IvParameters = new IvParameterSpec(new byte[8]);
            c.init(Cipher.DECRYPT_MODE, skf.generateSecret(new DESKeySpec(keyBytes)), IvParameters);
            table = new String[10];
            int i = 0;

            // each chunk is followed by the length of the next one; the first length is fixed
            String data = "";
            int l = 16;
            for (int j = 0; ; ) {
                byte[] b = data.substring(j, j + l).getBytes("ISO-8859-1");

                table[i++] = (decodeBytes(c.doFinal(b))).intern();

                // Skip past the chunk and stop at the end of data; otherwise the char there is the
                // next chunk length and j steps over it, so a char of value 24 means the next 24
                // chars.
                if ((j += l) >= data.length()) break;
                l = data.charAt(j++);
            }

            data = "";
            l = 16;
            for (int j = 0; ; ) {
                byte[] b = data.substring(j, j + l).getBytes("ISO-8859-1");

                table[i++] = (decodeBytes(c.doFinal(b))).intern();

                if ((j += l) >= data.length()) break;
                l = data.charAt(j++);
            }
            // cache[c] holds the plain text of table[c] after its first decryption.
            cache = new String[table.length];
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The caller key, seed and each case's constant XOR into one value that picks both the slot
     * and the DES key, so only a matching key returns the intended text. Unlisted indexes such as
     * 0 or 2 throw IllegalArgumentException with a decrypted message plus the index.
     */
    public static String getString(long key, int index) {
        long k = seed ^ key;
        try {
            switch (index) {
                case 11:
                    return decrypt(31355, 0x62c9f0764ad5b9dL ^ k);
                case 10:
                    return decrypt(31419, 0x5b02847cccd4db52L ^ k);
                case 9:
                    return decrypt(17223, 0x3bfb8bc90e8b62afL ^ k);
                case 8:
                    return decrypt(17013, 0x2801b148dd3c639eL ^ k);
                case 7:
                    return decrypt(2940, 0x34087888a842aa96L ^ k);
                case 6:
                    return decrypt(25683, 0x485187b23cc745beL ^ k);
                case 5:
                    return decrypt(25874, 0x131e96344639c4feL ^ k);
                case 4:
                    return decrypt(8778, 0x62ace648b2403a5L ^ k);
                case 1:
                    return decrypt(7080, 0xd0d8822927eba46L ^ k);
            }

            throw new IllegalArgumentException(decrypt(1697, 0xb56b0c6f29a746L ^ k) + index);
        } catch (IllegalArgumentException e) {
            throw unwrap(e);
        }
    }

    private static IllegalArgumentException unwrap(IllegalArgumentException iae) {
        return iae;
    }

    /**
     * A lead byte with top nibble 0-11 becomes one char, 12-13 combines with one more byte, and
     * 14-15 combines with two more and is dropped if fewer remain. For example, 0xC3 0xA9 gives
     * (0x03 << 6) | 0x29 = 0xE9.
     */
    private static String decodeBytes(byte[] data) {
        char[] result = new char[data.length];
        int count = 0;
        for (int i = 0; i < result.length; ++i) {
            switch ((data[i] & 0xFF) >> 4) {
                case 0:case 1:case 2:case 3:case 4:case 5:case 6: case 7:
                case 8:case 9:case 10:case 11:
                    result[count++] = (char)(data[i] & 0xFF);
                    break;
                case 12:case 13:
                    result[count++] = (char) (((data[i] & 0x1F) << 6) | ((data[++i] & 0x3F)));
                    break;
                case 14:case 15:
                    if (i < result.length - 2) {
                        result[count++] = (char) (((data[i] & 0x0F) << 12) | ((data[++i] & 0x3F) << 6) | ((data[++i] & 0x3F)));
                    }
                    break;
            }
        }
        return new String(result, 0, count);
    }

    /**
     * The low 15 bits of key and a fixed constant are XORed into c to get the slot. On a cache
     * miss the slot is decrypted with a DES key made from all 64 bits of key.
     */
    private static String decrypt(int c, long key) {
        try {
            c ^= (int) (key & 32767L);
            c ^= 23983;
            if (cache[c] == null) {

                Object[] cipherArr;

                try {
                    Long id = Thread.currentThread().getId();
                    cipherArr = (Object[]) cipherCache.get(id);

                    // The first call on a thread creates its cipher, key factory and zero IV;
                    // later calls on that thread reuse them.
                    if (cipherArr == null) {
                        cipherArr = new Object[3];
                        cipherArr[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
                        cipherArr[1] = SecretKeyFactory.getInstance("DES");
                        cipherArr[2] = new IvParameterSpec(new byte[8]);
                        cipherCache.put(id, cipherArr);
                    }
                } catch (Exception e) {
                    throw new RuntimeException("", e);
                }

                byte[] keyBytes = new byte[8];
                keyBytes[0] = (byte) ((int) (key >>> 56));
                for (int i = 1; i < 8; ++i)
                    keyBytes[i] = (byte) ((int) (key << i * 8 >>> 56));
                DESKeySpec keySpec = new DESKeySpec(keyBytes);
                SecretKey key1 = ((SecretKeyFactory) cipherArr[1]).generateSecret(keySpec);
                ((Cipher) cipherArr[0]).init(Cipher.DECRYPT_MODE, key1, (IvParameterSpec) cipherArr[2]);
                // The table entry is itself ciphertext; ISO-8859-1 turns each char back into one
                // byte for the second decryption.
                byte[] buffer = table[c].getBytes("ISO-8859-1");
                cache[c] = decodeBytes(( (Cipher) cipherArr[0] ).doFinal(buffer));
            }
            return cache[c];
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Maps a thread id to an Object[3] of Cipher, SecretKeyFactory and IvParameterSpec; it is
     * initialized after the static block, which never reads it.
     */
    private static final Map cipherCache = new HashMap(13);
}
