/*
 * Maps indexes 0 to 7 to strings kept as doubly DES-encrypted data. The static initializer splits
 * two embedded data blocks by length characters, decrypts them under a key derived from seed, and
 * fills table. getString combines the caller key with seed and a per-index constant. decrypt uses
 * that value both to locate a table slot and to form the key that decrypts it, storing the text in
 * cache for later calls. Per-thread Cipher objects live in cipherCache.
 */
package com.intellij.strings.crypto;

import com.intellij.ide.keys.seeds.SeedSource;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

@SuppressWarnings("unchecked")
public class DesStringsB {
    private static final String [] table;
    private static final String [] cache;
    private static final long seed = SeedSource.create(4935433666643947436L,5108574928248353654L, null).derive(9113379364618L);

    static {
        try {
            long key = seed ^ 0x7b4540fed898L;

            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");

            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");

            byte[] keyBytes = new byte[8];
            // Big-endian split: 0x1122334455667788 becomes bytes 11, 22 and so on up to 88.
            keyBytes[0] = (byte)((int)(key >>> 56));
            for (int i = 1; i < 8; ++i) keyBytes[i] = (byte)((int)(key << i * 8 >>> 56));
            IvParameterSpec IvParameters = new IvParameterSpec(new byte[8]);
            c.init(Cipher.DECRYPT_MODE, skf.generateSecret(new DESKeySpec(keyBytes)), IvParameters);
            // Nine slots are filled in order across both loops, because i is not reset between
            // them.
            table = new String[9];
            int i = 0;

            // each chunk is followed by the length of the next one; the first length is fixed
            String data = "";
            // The first chunk of each block is 32 chars long, which is four 8-byte DES blocks.
            int l = 32;
            for (int j = 0; ; ) {
                byte[] b = data.substring(j, j + l).getBytes("ISO-8859-1");

                table[i++] = (decodeBytes(c.doFinal(b))).intern();

                // After a chunk, the char that follows gives the next length, so a value of 16
                // means 16 more chars, and j moves past that char.
                if ((j += l) >= data.length()) break;
                l = data.charAt(j++);
            }

            data = "";
            l = 32;
            for (int j = 0; ; ) {
                byte[] b = data.substring(j, j + l).getBytes("ISO-8859-1");

                table[i++] = (decodeBytes(c.doFinal(b))).intern();

                if ((j += l) >= data.length()) break;
                l = data.charAt(j++);
            }
            cache = new String[table.length];
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Indexes 0 to 7 each have a case, and constant ^ seed ^ key must equal the value the data was
     * built with, or the slot and key come out different. Any other index, including negatives,
     * throws IllegalArgumentException with a decrypted text and the index appended.
     */
    public static String getString(long key, int index) {
        long k = seed ^ key;
        try {
            switch (index) {
                case 6:
                    return decrypt(1880, 0x7c7da8596c5d0fb6L ^ k);
                case 7:
                    return decrypt(677, 0x6070b759d88e0a4aL ^ k);
                case 4:
                    return decrypt(11641, 0x5f52b252dfb2594L ^ k);
                case 5:
                    return decrypt(10560, 0x7125383594a6a1aaL ^ k);
                case 3:
                    return decrypt(22474, 0x63ce472c05b65f23L ^ k);
                case 1:
                    return decrypt(9350, 0x476039ed9642c6dL ^ k);
                case 2:
                    return decrypt(28065, 0xcd0807d24eb654dL ^ k);
                case 0:
                    return decrypt(14123, 0x77ec348b2012bfc3L ^ k);
            }

            throw new IllegalArgumentException(decrypt(29210, 0x45b62b02e1f27afaL ^ k) + index);
        } catch (IllegalArgumentException e) {
            throw unwrap(e);
        }
    }

    private static IllegalArgumentException unwrap(IllegalArgumentException iae) {
        return iae;
    }

    /**
     * Lead bytes with top nibble 12 or 13 take one continuation byte, 14 or 15 take two, and lower
     * nibbles stand alone. Only the low 6 bits of each continuation count, so 0xE2 0x82 0xAC gives
     * (2 << 12) | (2 << 6) | 0x2C = 0x20AC.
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

    private static String decrypt(int c, long key) {
        try {
            // Only bits 0-14 of key reach the slot number, so a key ending in 0x8005 contributes 5
            // before the constant is XORed in.
            c ^= (int) (key & 32767L);
            c ^= 3688;
            // Later calls for the same slot return the stored text without touching the cipher.
            if (cache[c] == null) {

                Object[] cipherArr;

                try {
                    Long id = Thread.currentThread().getId();
                    // The lookup is by thread id, so each thread initializes and uses its own
                    // Cipher.
                    if ((cipherArr = (Object[]) cipherCache.get(id)) == null) {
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
                byte[] buffer = table[c].getBytes("ISO-8859-1");
                // The slot's chars are first-stage output; they go back to bytes one per char and
                // through DES again with the key derived from the caller.
                cache[c] = decodeBytes(((Cipher) cipherArr[0]).doFinal(buffer));
            }
            return cache[c];
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds one Object[3] per thread id, containing the cipher, key factory and IV in that order.
     */
    private static final java.util.Map cipherCache = new java.util.HashMap(13);
}
