/*
 * Builds an immutable record of a title, name, code, version and a list of ConfigItem entries from
 * the child elements of a DOM node list. parse walks the nodes once, compares each tag name
 * case-insensitively with strings from decodeString, and fills each field from the value of a
 * reflective static call; the items element's children are turned into ConfigItem objects the same
 * way. After the scan the four string fields are checked in a fixed order, and the first null one
 * raises an Exception. The public getters read the stored fields reflectively, keyed by a long.
 * All string lookups share two static arrays: one filled once when the class loads, one filled
 * lazily as a cache.
 */
package com.jetbrains.beans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParsedElement {
    private final String title;
    private final String name;
    private final String code;
    private final String version;
    /**
     * Holds the unmodifiable wrapper made in the constructor, so callers cannot add or remove
     * entries through this object.
     */
    private final List<ConfigItem> items;
    /**
     * Filled once by the static initializer with 15 interned strings; decodeString treats each
     * entry as still-encoded input.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache that runs parallel to encodedStrings: slot i stays null until decodeString first
     * decodes entry i, and later calls return the cached string.
     */
    private static final String[] decodedStrings;

    // Decrypts the string table: length-prefixed chunks from two data blocks
    static {
        // Only 15 slots exist, so the two data blocks together must hold at most 15 chunks, or
        // count runs past the end.
        String[] decrypted = new String[15];
        int count = 0;
        String data = "";
        int length = data.length();
        // The first chunk's length comes from this constant rather than from the data, because no
        // length character precedes the first chunk.
        int chunkLength = '\b';
        // Starting at -1 makes the increment at the top of the loop land on 0 for the first chunk;
        // for later chunks the same increment steps past the length character.
        int offset = -1;
        int chunkKey = 50;
        boolean lastBlock = false;
        while (true) {
            offset++;
            char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                // Each character is XORed with the block key combined with a mask that repeats
                // every 7 positions, so the same character value decodes differently at index 0
                // and index 7.
                chars[index] = (char) (chars[index] ^ (chunkKey ^ chunkMask(index)));
                index++;
            } while (index < chars.length);
            // Interning makes equal decoded strings share one instance.
            decrypted[count++] = new String(chars).intern();
            offset += chunkLength;
            // After a chunk, the next character's code point is read as the next chunk's length;
            // for example, a character with code 5 means the following five characters form one
            // entry.
            if (offset < length) {
                chunkLength = data.charAt(offset);
                continue;
            }
            // The loop ends only once the second block is used up; the first time a block runs
            // out, the state is reset for the second block instead.
            if (lastBlock) {
                break;
            }
            // The second block gets its own first-chunk length and its own key, so it decodes
            // independently of the first.
            data = "";
            length = data.length();
            chunkLength = '%';
            offset = -1;
            chunkKey = 8;
            lastBlock = true;
        }
        encodedStrings = decrypted;
        // The cache matches the size of the encoded table, so any index that is valid for
        // encodedStrings is also valid here.
        decodedStrings = new String[15];
    }

    /**
     * Only parse creates instances, so every object has passed parse's null checks first.
     */
    private ParsedElement(String title, String name, String code, String version, List<ConfigItem> items) {
        this.title = title;
        this.name = name;
        this.code = code;
        this.version = version;
        // Wrapping here, not in the getters, means every read returns the same read-only view of
        // the list given by parse.
        this.items = Collections.unmodifiableList(items);
    }

    /**
     * Collects one ConfigItem for each matching child element of nodes; keyHi and keyLo are the
     * two halves of the decoding key, and their signs also choose which attribute supplies the
     * item code.
     */
    private static List collectChildren(int keyHi, NodeList nodes, int keyLo) {
        // Rebuilds the 64-bit key from two ints. The low half is zero-extended by the shift pair,
        // so a negative keyLo does not spill into the high bits: keyHi 1 with keyLo -1 gives
        // 0x00000001FFFFFFFF.
        long key = (long) keyHi << 32 | (long) keyLo << 32 >>> 32;
        List found = new ArrayList<>();
        // While CodecException.getMarker returns null the loop runs normally; a non-null value
        // stops it at the first node and returns the empty list.
        String marker = CodecException.getMarker();
        int index = 0;
        while (index < nodes.getLength()) {
            Node node = nodes.item(index);
            if (marker != null) {
                break;
            }
            // Text, comment and other non-element nodes are passed over without inspection.
            if (node instanceof Element) {
                Element element = (Element) node;
                String tag = marker;
                if (keyHi > 0) {
                    tag = decodeString(-943310790 + -(char) -19099, -943310790 + -(char) -20672, (int) key);
                }
                // Matching ignores case, so an upper-case or lower-case spelling of the decoded
                // tag name is accepted.
                if (tag.equalsIgnoreCase(element.getTagName())) {
                    // DOM getAttribute yields an empty string, not null, for an attribute that is
                    // not present, so an element without it takes the empty-value branch below.
                    String tagValue = element.getAttribute(decodeString(-943310790 + -(char) -19098, -943310790 - 24822, (int) key));
                    boolean useCodeAttribute;
                    // The branches are tested in order: a negative keyHi takes the attribute value
                    // as the code before its emptiness is checked, so an empty value becomes the
                    // code; a zero keyHi does the same for a non-empty value; a positive keyHi
                    // reads the code from a second attribute when the value is empty or parses as
                    // true.
                    if (tagValue == null) {
                        useCodeAttribute = true;
                    } else if (keyHi < 0) {
                        useCodeAttribute = false;
                    } else if (tagValue.isEmpty()) {
                        useCodeAttribute = true;
                    } else if (keyHi == 0) {
                        useCodeAttribute = false;
                    } else if (Boolean.parseBoolean(tagValue)) {
                        useCodeAttribute = true;
                    } else {
                        // elements whose flag is not "true" are skipped
                        index++;
                        continue;
                    }
                    // Depending on the choice above, the code is either this element's separate
                    // code attribute or the flag attribute's own text.
                    String code = useCodeAttribute
                            ? element.getAttribute(decodeString(-943310790 + -(char) -19101, 943310790 + (char) -19667, (int) key))
                            : tagValue;
                    String desc = element.getAttribute(decodeString(-943310790 + -(char) -19100, 943310790 + (char) -28046, (int) key));
                    if (keyLo <= 0) {
                        // the same node is visited again without advancing
                        continue;
                    }
                    // ConfigItem takes the code first, then two more attributes of the same
                    // element, and the description last.
                    if (code != null && desc != null) {
                        found.add(new ConfigItem(code,
                                element.getAttribute(decodeString(-943310790 + -(char) -19095, -943310790 - 28247, (int) key)),
                                element.getAttribute(decodeString(-943310790 + -(char) -19094, -943310790 + -(char) -23852, (int) key)),
                                desc));
                    }
                }
            }
            // This is the normal advance for non-elements, non-matching tags and added items
            // alike.
            index++;
        }
        // Items keep the document order of their elements.
        return found;
    }

    // Reads title, name, code, version and the item list from the child elements; the key drives string decoding
    public static ParsedElement parse(NodeList nodes, long key) throws Exception {
        // Each field stays null until an element with its tag is seen; a later element with the
        // same tag replaces the earlier value.
        String name = null;
        String code = null;
        String version = null;
        List items = null;
        String title = null;
        // A non-null marker makes the scan stop at the first node, and then only name is required
        // to be non-null.
        String marker = CodecException.getMarker();
        int index = 0;
        // Two key pairs come from XORing key with two fixed constants and splitting the result
        // into high and low words; with key 0 the first pair would be 0x3a6f and 0x72dc64dc.
        int keyHi1 = (int) ((0x3a6f72dc64dcL ^ key) >>> 32);
        int keyLo1 = (int) ((0x3a6f72dc64dcL ^ key) << 32 >>> 32);
        int keyHi2 = (int) ((0x5dd952eb654bL ^ key) >>> 32);
        int keyLo2 = (int) ((0x5dd952eb654bL ^ key) << 32 >>> 32);
        String current;
        scan:
        while (true) {
            if (index < nodes.getLength()) {
                Node node = nodes.item(index);
                // A non-negative key selects the scanning path; the other branch of this test
                // deals with negative keys.
                if (key >= 0L) {
                    if (marker != null) {
                        current = name;
                        break scan;
                    }
                    // Non-element nodes are passed over, as in collectChildren.
                    if (!(node instanceof Element)) {
                        index++;
                        continue;
                    }
                    Element currentElement = (Element) node;
                    String currentTag = currentElement.getTagName();
                    // This first comparison is checked against the title tag; when key is exactly
                    // 0 the block below is skipped, so this same result decides whether the
                    // element's value is stored as version.
                    boolean matches = decodeString(-1792120110 - -31942,
                            -1792120110 - -13015, (int) key).equalsIgnoreCase(currentTag);
                    // For a positive key, tags are checked in order title, name, code, and then
                    // the version tag replaces the result of the first comparison.
                    if (key > 0L) {
                        if (matches) {
                            // Each field is filled by invoking the returned Method statically with
                            // the returned argument array, which is built from the first key pair
                            // and the element.
                            Object[] args = com.jetbrains.codeWithMe.model.v.a(keyHi1, currentElement, keyLo1);
                            Method method = com.jetbrains.codeWithMe.model.v.d(122257481747157759L, key);
                            try {
                                title = (String) method.invoke(null, args);
                            } catch (InvocationTargetException e) {
                                // Exceptions thrown inside the invoked method arrive wrapped in
                                // InvocationTargetException; the wrapper is removed so callers see
                                // the real exception.
                                throw sneakyThrow(e.getTargetException());
                            }
                            // Each matched element fills at most one field, so control goes
                            // straight to the next node.
                            index++;
                            continue;
                        }
                        String localMatch2 = decodeString(-1792120110 - -31943,
                                1792120110 - 24961, (int) key);
                        matches = localMatch2.equalsIgnoreCase(currentTag);
                        if (matches) {
                            Object[] args = com.jetbrains.codeWithMe.model.v.a(keyHi1, currentElement, keyLo1);
                            Method method = com.jetbrains.codeWithMe.model.v.d(122257481747157759L, key);
                            try {
                                name = (String) method.invoke(null, args);
                            } catch (InvocationTargetException e) {
                                throw sneakyThrow(e.getTargetException());
                            }
                            index++;
                            continue;
                        }
                        localMatch2 = decodeString(-1792120110 - -31940,
                                -1792120110 - -(char) -29569, (int) key);
                        matches = localMatch2.equalsIgnoreCase(currentTag);
                        if (matches) {
                            Object[] args = com.jetbrains.codeWithMe.model.v.a(keyHi1, currentElement, keyLo1);
                            Method method = com.jetbrains.codeWithMe.model.v.d(122257481747157759L, key);
                            try {
                                code = (String) method.invoke(null, args);
                            } catch (InvocationTargetException e) {
                                throw sneakyThrow(e.getTargetException());
                            }
                            index++;
                            continue;
                        }
                        localMatch2 = decodeString(-1792120110 - -31941,
                                -1792120110 - -12693, (int) key);
                        matches = localMatch2.equalsIgnoreCase(currentTag);
                    }
                    // Reached when key is positive and none of title, name or code matched, or
                    // when key is 0 and the first comparison is the one being reused.
                    if (matches) {
                        Object[] args = com.jetbrains.codeWithMe.model.v.a(keyHi1, currentElement, keyLo1);
                        Method method = com.jetbrains.codeWithMe.model.v.d(122257481747157759L, key);
                        try {
                            version = (String) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw sneakyThrow(e.getTargetException());
                        }
                        index++;
                        continue;
                    }
                    // The items element is handled differently from the others: its child list,
                    // not the element itself, is passed together with the second key pair, and the
                    // result is cast to List.
                    String localMatch2 = decodeString(-1792120110 - -31938,
                            -1792120110 - -(char) -30615, (int) key);
                    matches = localMatch2.equalsIgnoreCase(currentTag);
                    if (matches) {
                        Object[] args = com.jetbrains.codeWithMe.model.v.a(keyHi2,
                                currentElement.getChildNodes(), keyLo2);
                        Method method = com.jetbrains.codeWithMe.model.v.d(122371207228651796L, key);
                        try {
                            items = (List) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw sneakyThrow(e.getTargetException());
                        }
                    }
                    // An element that matches no tag is ignored and scanning goes on.
                    index++;
                    continue;
                }
                if (marker == null) {
                    continue;
                }
            }
            // The checks use current as a cursor: each step tests the field held so far, then
            // moves current on to the next field in the order title, name, code, version.
            current = title;
            if (key >= 0L && marker == null) {
                if (title == null) {
                    // Reached when scanning ended normally with a non-negative key and no title
                    // element supplied a value.
                    throw new Exception(decodeString(-1792120110 - -31939, 1792120110 - (char) -31115, (int) key));
                }
                current = name;
            }
            break;
        }
        // When the marker ended the scan early, current already holds name, and these intermediate
        // checks are skipped in favour of the last one.
        if (key >= 0L && marker == null) {
            if (current == null) {
                throw new Exception(decodeString(-1792120110 - -31936, -1792120110 - -26536, (int) key));
            }
            current = code;
        }
        // With key exactly 0, this step is skipped, so the last check applies to code and version
        // is never required to be non-null.
        if (key != 0L && marker == null) {
            if (current == null) {
                throw new Exception(decodeString(-1792120110 - -31937, -1792120110 - -(char) -27861, (int) key));
            }
            current = version;
        }
        // The final check covers whichever field current ended on: version for a positive key,
        // code for key 0, or name when the marker stopped the scan.
        if (current == null) {
            throw new Exception(decodeString(-1792120110 - -31934, 1792120110 - 15160, (int) key));
        }
        // Items can still be null here, because no check in the sequence above covers the list.
        return new ParsedElement(title, name, code, version, items);
    }

    /**
     * Returns the trimmed value of the element's first child; keyHi and keyLo are joined the same
     * way as in collectChildren.
     */
    private static String readText(int keyHi, Element element, int keyLo) {
        long key = (long) keyHi << 32 | (long) keyLo << 32 >>> 32;
        String marker = CodecException.getMarker();
        Node firstChild = element.getFirstChild();
        String text;
        // With no child node and no marker, the result is null, not an empty string.
        if (marker == null && firstChild == null) {
            text = null;
        } else {
            // In DOM, getNodeValue returns null for element children, so an element whose first
            // child is another element also yields null.
            text = firstChild.getNodeValue();
        }
        // With a marker set, the raw text is returned without trimming.
        if (marker != null) {
            return text;
        }
        // Trimming removes leading and trailing whitespace, so text such as "  1.0\n" is returned
        // as "1.0".
        return text != null ? text.trim() : null;
    }

    /**
     * Reads the stored value reflectively, using the object returned by v.c with this as the
     * receiver; any throwable, checked or not, reaches the caller unchanged.
     */
    public String getName(long key) {
        try {
            return (String) com.jetbrains.codeWithMe.model.v.c(-4040347338980623667L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the same reflective pattern as getName, with a different constant paired with the
     * caller's key.
     */
    public String getCode(long key) {
        try {
            return (String) com.jetbrains.codeWithMe.model.v.c(-5280452248629826415L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the same reflective pattern as getName, with its own constant.
     */
    public String getTitle(long key) {
        try {
            return (String) com.jetbrains.codeWithMe.model.v.c(3033215008986725895L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike the other getters, this one takes the key as two ints and joins them as
     * collectChildren does before the lookup, so keyHi 0 with keyLo -1 gives 0x00000000FFFFFFFF.
     */
    public String getVersion(int keyHi, int keyLo) {
        try {
            return (String) com.jetbrains.codeWithMe.model.v.c(-9146892994711160278L,
                    (long) keyHi << 32 | (long) keyLo << 32 >>> 32).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns whatever object the reflective read yields, cast to a raw List.
     */
    public List getItems(long key) {
        try {
            return (List) com.jetbrains.codeWithMe.model.v.c(-1249306447709289294L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes and caches an entry of the string table
    private static String decodeString(int id, int seed, int key) {
        // The table slot comes from the low 16 bits of id XORed with key and a fixed mask; it has
        // to be below 15, because both tables have only that many entries.
        int index = (id ^ key ^ 0xffffe341) & 0xffff;
        // Each slot is decoded at most once for as long as its cached value stays non-null; later
        // calls return the interned result directly.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            // The low byte of the first encoded character picks a base value from getBaseKey, and
            // both running keys are offset by it.
            int baseKey = getBaseKey(chars[0] & 0xff);
            int mixed = seed ^ key;
            // Each running key is one byte of seed XOR key minus the base, wrapped into 0..255;
            // for example, a low byte of 16 with base 104 gives -88, which becomes 168.
            int evenKey = (mixed & 0xff) - baseKey;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - baseKey;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Characters at even and odd positions use separate running keys. After each character
            // is decoded, its key is rotated right by 3 within a byte and XORed with the decoded
            // character, so every output depends on all earlier characters of the same parity. For
            // example, 168 (10101000) rotates to 21 (00010101) before the XOR.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interning lets callers compare results by identity as well as with equals.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    /**
     * Supplies the position-dependent mask used by the static initializer; its period of 7 comes
     * from the modulus.
     */
    private static int chunkMask(int index) {
        switch (index % 7) {
            case 0:
                return 40;
            case 1:
                return 108;
            case 2:
                return 21;
            case 3:
                return 118;
            case 4:
                return 32;
            case 5:
                return 94;
            default:
                return 52;
        }
    }

    /**
     * Maps a byte value to the base offset that decodeString subtracts; callers pass chars[0] &
     * 0xff, so the argument is always in 0..255.
     */
    private static int getBaseKey(int k) {
            switch (k) {
                case 0:
                    return 104;
                case 1:
                    return 78;
                case 2:
                    return 56;
                case 3:
                    return 205;
                case 4:
                    return 151;
                case 5:
                    return 11;
                case 6:
                    return 107;
                case 7:
                    return 173;
                case 8:
                    return 70;
                case 9:
                    return 141;
                case 10:
                    return 198;
                case 11:
                    return 100;
                case 12:
                    return 241;
                case 13:
                    return 224;
                case 14:
                    return 114;
                case 15:
                    return 105;
                case 16:
                    return 110;
                case 17:
                    return 72;
                case 18:
                    return 16;
                case 19:
                    return 239;
                case 20:
                    return 212;
                case 21:
                    return 47;
                case 22:
                    return 218;
                case 23:
                    return 37;
                case 24:
                    return 171;
                case 25:
                    return 125;
                case 26:
                    return 22;
                case 27:
                    return 242;
                case 28:
                    return 159;
                case 29:
                    return 194;
                case 30:
                    return 103;
                case 31:
                    return 63;
                case 32:
                    return 223;
                case 33:
                    return 215;
                case 34:
                    return 140;
                case 35:
                    return 204;
                case 36:
                    return 41;
                case 37:
                    return 186;
                case 38:
                    return 143;
                case 39:
                    return 23;
                case 40:
                    return 89;
                case 41:
                    return 28;
                case 42:
                    return 96;
                case 43:
                    return 156;
                case 44:
                    return 25;
                case 45:
                    return 134;
                case 46:
                    return 165;
                case 47:
                    return 85;
                case 48:
                    return 206;
                case 49:
                    return 53;
                case 50:
                    return 179;
                case 51:
                    return 230;
                case 52:
                    return 253;
                case 53:
                    return 13;
                case 54:
                    return 157;
                case 55:
                    return 115;
                case 56:
                    return 8;
                case 57:
                    return 55;
                case 58:
                    return 182;
                case 59:
                    return 12;
                case 60:
                    return 39;
                case 61:
                    return 181;
                case 62:
                    return 19;
                case 63:
                    return 52;
                case 64:
                    return 4;
                case 65:
                    return 196;
                case 66:
                    return 64;
                case 67:
                    return 50;
                case 68:
                    return 176;
                case 69:
                    return 208;
                case 70:
                    return 238;
                case 71:
                    return 7;
                case 72:
                    return 21;
                case 73:
                    return 220;
                case 74:
                    return 40;
                case 75:
                    return 161;
                case 76:
                    return 91;
                case 77:
                    return 31;
                case 78:
                    return 207;
                case 79:
                    return 236;
                case 80:
                    return 243;
                case 81:
                    return 146;
                case 82:
                    return 3;
                case 83:
                    return 20;
                case 84:
                    return 240;
                case 85:
                    return 27;
                case 86:
                    return 213;
                case 87:
                    return 97;
                case 88:
                    return 150;
                case 89:
                    return 122;
                case 90:
                    return 93;
                case 91:
                    return 94;
                case 92:
                    return 60;
                case 93:
                    return 71;
                case 94:
                    return 245;
                case 95:
                    return 177;
                case 96:
                    return 163;
                case 97:
                    return 126;
                case 98:
                    return 210;
                case 99:
                    return 0;
                case 100:
                    return 191;
                case 101:
                    return 255;
                case 102:
                    return 44;
                case 103:
                    return 95;
                case 104:
                    return 251;
                case 105:
                    return 82;
                case 106:
                    return 203;
                case 107:
                    return 83;
                case 108:
                    return 38;
                case 109:
                    return 226;
                case 110:
                    return 217;
                case 111:
                    return 123;
                case 112:
                    return 195;
                case 113:
                    return 162;
                case 114:
                    return 75;
                case 115:
                    return 2;
                case 116:
                    return 138;
                case 117:
                    return 169;
                case 118:
                    return 189;
                case 119:
                    return 139;
                case 120:
                    return 180;
                case 121:
                    return 102;
                case 122:
                    return 237;
                case 123:
                    return 73;
                case 124:
                    return 87;
                case 125:
                    return 216;
                case 126:
                    return 26;
                case 127:
                    return 101;
                case 128:
                    return 144;
                case 129:
                    return 148;
                case 130:
                    return 167;
                case 131:
                    return 222;
                case 132:
                    return 46;
                case 133:
                    return 30;
                case 134:
                    return 247;
                case 135:
                    return 184;
                case 136:
                    return 18;
                case 137:
                    return 145;
                case 138:
                    return 209;
                case 139:
                    return 232;
                case 140:
                    return 112;
                case 141:
                    return 54;
                case 142:
                    return 147;
                case 143:
                    return 199;
                case 144:
                    return 128;
                case 145:
                    return 227;
                case 146:
                    return 69;
                case 147:
                    return 158;
                case 148:
                    return 244;
                case 149:
                    return 178;
                case 150:
                    return 66;
                case 151:
                    return 172;
                case 152:
                    return 57;
                case 153:
                    return 250;
                case 154:
                    return 43;
                case 155:
                    return 219;
                case 156:
                    return 79;
                case 157:
                    return 155;
                case 158:
                    return 98;
                case 159:
                    return 118;
                case 160:
                    return 234;
                case 161:
                    return 193;
                case 162:
                    return 221;
                case 163:
                    return 168;
                case 164:
                    return 24;
                case 165:
                    return 235;
                case 166:
                    return 153;
                case 167:
                    return 74;
                case 168:
                    return 109;
                case 169:
                    return 152;
                case 170:
                    return 183;
                case 171:
                    return 77;
                case 172:
                    return 108;
                case 173:
                    return 164;
                case 174:
                    return 86;
                case 175:
                    return 166;
                case 176:
                    return 229;
                case 177:
                    return 130;
                case 178:
                    return 131;
                case 179:
                    return 10;
                case 180:
                    return 67;
                case 181:
                    return 249;
                case 182:
                    return 211;
                case 183:
                    return 132;
                case 184:
                    return 246;
                case 185:
                    return 68;
                case 186:
                    return 254;
                case 187:
                    return 142;
                case 188:
                    return 76;
                case 189:
                    return 136;
                case 190:
                    return 5;
                case 191:
                    return 214;
                case 192:
                    return 248;
                case 193:
                    return 106;
                case 194:
                    return 32;
                case 195:
                    return 154;
                case 196:
                    return 252;
                case 197:
                    return 80;
                case 198:
                    return 187;
                case 199:
                    return 92;
                case 200:
                    return 42;
                case 201:
                    return 17;
                case 202:
                    return 117;
                case 203:
                    return 188;
                case 204:
                    return 9;
                case 205:
                    return 190;
                case 206:
                    return 201;
                case 207:
                    return 116;
                case 208:
                    return 61;
                case 209:
                    return 135;
                case 210:
                    return 49;
                case 211:
                    return 113;
                case 212:
                    return 33;
                case 213:
                    return 34;
                case 214:
                    return 231;
                case 215:
                    return 15;
                case 216:
                    return 185;
                case 217:
                    return 58;
                case 218:
                    return 233;
                case 219:
                    return 202;
                case 220:
                    return 175;
                case 221:
                    return 51;
                case 222:
                    return 192;
                case 223:
                    return 121;
                case 224:
                    return 119;
                case 225:
                    return 90;
                case 226:
                    return 137;
                case 227:
                    return 149;
                case 228:
                    return 45;
                case 229:
                    return 99;
                case 230:
                    return 111;
                case 231:
                    return 127;
                case 232:
                    return 225;
                case 233:
                    return 14;
                case 234:
                    return 48;
                case 235:
                    return 59;
                case 236:
                    return 88;
                case 237:
                    return 174;
                case 238:
                    return 170;
                case 239:
                    return 65;
                case 240:
                    return 62;
                case 241:
                    return 228;
                case 242:
                    return 124;
                case 243:
                    return 6;
                case 244:
                    return 120;
                case 245:
                    return 35;
                case 246:
                    return 29;
                case 247:
                    return 160;
                case 248:
                    return 36;
                case 249:
                    return 81;
                case 250:
                    return 133;
                case 251:
                    return 200;
                case 252:
                    return 197;
                case 253:
                    return 129;
                case 254:
                    return 84;
            // Only 255 is left uncovered by the cases above, so it is the one value that reaches
            // this default.
            default:
                    return 1;
            }
     }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave through callers that do not declare
        // it. The declared RuntimeException return type lets call sites write throw
        // sneakyThrow(e), so the compiler treats the branch as ending there even though this
        // method always throws.
        throw (T) thrown;
    }
}
