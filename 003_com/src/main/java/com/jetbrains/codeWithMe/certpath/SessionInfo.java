/*
 * Reads a signed session descriptor and exposes typed fields from its JSON payload. The
 * constructor splits the input into four segments, verifies the payload's signature with a public
 * key taken from a certificate that one of two chain validators checks, parses the verified text
 * as a JSON object and requires its user name to match the first segment. Every getter reads the
 * parsed root through one of the static field readers, which are built once in the static
 * initializer from keys taken from a packed string table. Per-item lookups go through findEntry,
 * which returns an empty map when no item matches, so those readers then yield null.
 */
package com.jetbrains.codeWithMe.certpath;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Parses a signed descriptor whose JSON payload is verified against an embedded certificate.
 */
public class SessionInfo {
    private static final String EMPTY = "";
    /**
     * Validator used when the caller asks for strict checking; decryptPayload picks between this
     * and fallbackFactory, and findFirstMatch and the one-argument constructor always take the
     * fallback.
     */
    private static final ChainValidator sessionFactory;
    private static final ChainValidator fallbackFactory;

    /**
     * Each reader takes a JSON object as a map and returns its converted value, or null (or an
     * empty container for items and metadata) when the key is missing or has the wrong JSON type;
     * sessionId through description share this contract.
     */
    private static final Function<Map<String, JsonElement>, String> sessionId;
    private static final Function<Map<String, JsonElement>, String> userName;
    private static final Function<Map<String, JsonElement>, String> email;
    private static final Function<Map<String, JsonElement>, String> host;
    private static final Function<Map<String, JsonElement>, String> origin;
    private static final Function<Map<String, JsonElement>, Boolean> activeFlag;
    private static final Function<Map<String, JsonElement>, String> token;
    private static final Function<Map<String, JsonElement>, String> port;
    private static final Function<Map<String, JsonElement>, Integer> timeout;
    private static final Function<Map<String, JsonElement>, Boolean> disabledFlag;
    private static final Function<Map<String, JsonElement>, Iterable<Map<String, JsonElement>>> items;
    private static final Function<Map<String, JsonElement>, String> title;
    private static final Function<Map<String, JsonElement>, LocalDate> createdDate;
    private static final Function<Map<String, JsonElement>, LocalDate> expiryDate;
    private static final Function<Map<String, JsonElement>, Boolean> validFlag;
    private static final Function<Map<String, JsonElement>, Map<String, JsonElement>> metadata;
    private static final Function<Map<String, JsonElement>, String> kind;
    private static final Function<Map<String, JsonElement>, String> label;
    private static final Function<Map<String, JsonElement>, String> description;

    /**
     * Kept unchanged so getInput can hand back exactly the text this object was built from.
     */
    private final String input;
    /**
     * Parsed payload object; it is assigned only after the signature check and the object type
     * check have passed, and every getter reads from it.
     */
    private final Map<String, JsonElement> root;

    /**
     * Filled once by unpackStrings with 24 entries; decodeString reads an entry here and stores
     * its decoded form in decodedCache at the same index.
     */
    private static final String[] stringTable;

    /**
     * Same size as stringTable so that one computed index serves both arrays; a null slot means
     * that entry has not been decoded yet.
     */
    private static final String[] decodedCache;

    static {
        // The long seed is narrowed to int at each call below and passed as decodeString's third
        // argument, which feeds both the table index and the key bytes.
        long seed = 62273579794555L;
        // Retrieve the packed strings
        stringTable = unpackStrings();
        // Initialize the lazy string cache
        decodedCache = new String[24];
        // Both validators are built up front so that each constructor call only selects one and
        // never creates it.
        sessionFactory = ChainValidator.createPrimary();
        fallbackFactory = ChainValidator.createFallback();

        sessionId = stringField(decodeString(848940390 + 15214, -848940390 + -(char) -26760, (int) seed));
        userName = stringField(decodeString(848940390 + 15215, 848940390 + 30107, (int) seed));
        email = stringField(decodeString(848940390 + 15220, -848940390 - 13460, (int) seed));
        host = stringField(decodeString(848940390 + 15221, -848940390 - 20049, (int) seed));
        origin = stringField(decodeString(848940390 + 15218, 848940390 + 23543, (int) seed));
        activeFlag = booleanField(decodeString(848940390 + 15219, -848940390 + -(char) -27116, (int) seed));
        token = stringField(decodeString(848940390 + 15224, 848940390 + (char) -24485, (int) seed));
        port = stringField(decodeString(848940390 + 15225, 848940390 + (char) -20563, (int) seed));
        timeout = intField(decodeString(848940390 + 15222, -848940390 - 28072, (int) seed));
        disabledFlag = booleanField(decodeString(848940390 + 15223, 848940390 + 31819, (int) seed));
        items = listField(decodeString(848940390 + 15196, -848940390 - 23019, (int) seed));
        title = stringField(decodeString(848940390 + 15197, -848940390 + -(char) -28512, (int) seed));
        createdDate = dateField(decodeString(848940390 + 15194, -848940390 - 19192, (int) seed));
        expiryDate = dateField(decodeString(848940390 + 15195, -848940390 - 21748, (int) seed));
        validFlag = booleanField(decodeString(848940390 + 15200, -848940390 - 24267, (int) seed));
        // Unlike the other readers, metadata substitutes an empty map for a missing or non-object
        // value, so readers applied to its result see a missing key instead of a null map.
        metadata = mapField(decodeString(848940390 + 15201, 848940390 + 20526, (int) seed),
                element -> element instanceof JsonObject ? (JsonObject) element : Collections.<String, JsonElement>emptyMap());
        kind = stringField(decodeString(848940390 + 15216, 848940390 + (char) -21487, (int) seed));
        label = stringField(decodeString(848940390 + 15198, 848940390 + (char) -31556, (int) seed));
        description = stringField(decodeString(848940390 + 15199, 848940390 + (char) -31460, (int) seed));
    }

    /**
     * Creates a new connection description.
     */
    public SessionInfo(String encoded) throws Exception {
        // Delegates with strict set to false, so the fallback validator checks the certificate.
        this(encoded, false);
    }

    /**
     * Creates a new connection description; {@code strict} selects the primary certificate validator.
     */
    public SessionInfo(String encoded, boolean strict) throws Exception {
        long seed = 64718758298721L;
        // Stored before any check runs; if a check throws, the object is never handed out, so the
        // value is never observable.
        input = encoded;
        String[] segments = encoded.split("");
        // The descriptor must have exactly four parts: the user name, then the Base64 payload, the
        // Base64 signature and the Base64 certificate, in that order.
        if (segments.length != 4) {
            throw new PathValidationException(decodeString(-2103935640 - -(char) -28832, 2103935640 - (char) -11647, (int) seed));
        }

        // Only a payload whose signature verified reaches the JSON parser; a parse failure
        // propagates out of the constructor as the library's exception.
        JsonElement parsed = Json.Default.parseToJsonElement(decryptPayload(segments[1], segments[2], segments[3], strict));
        if (!(parsed instanceof JsonObject)) {
            throw new PathValidationException(decodeString(-2103935640 - -(char) -28831, 2103935640 - (char) -19084, (int) seed));
        }

        // root has to be assigned before getUserName is called, because the getter reads it.
        root = (JsonObject) parsed;
        // Binds the unsigned first segment to the signed payload: a descriptor whose first segment
        // differs from the payload's user name, or whose payload has no string user name, is
        // rejected.
        if (!segments[0].equals(getUserName())) {
            throw new PathValidationException(decodeString(-2103935640 - -(char) -28830, 2103935640 - (char) -1880, (int) seed));
        }
    }

    /**
     * Parses the descriptor and returns it when one of its item identifiers is among the candidates,
     * otherwise {@code null}.
     */
    public static SessionInfo findFirstMatch(String first, Iterable<String> second) {
        // Every failure, whether a bad format, a failed signature or certificate check, or a JSON
        // error, is swallowed and turned into null, so callers cannot tell "no match" from
        // "invalid descriptor".
        try {
            if (first != null) {
                // An empty or missing candidate set returns null before any parsing, which avoids
                // the signature work when nothing could match.
                HashSet<String> candidates = IterableSupport.toCollection(second, new HashSet<String>());
                if (!candidates.isEmpty()) {
                    // Parsed with the one-argument constructor, so only the fallback validator is
                    // used here.
                    SessionInfo info = new SessionInfo(first);
                    // Returns on the first tag found among the candidates; for example, with tags
                    // a and b and candidates {b}, the loop skips a and returns at b.
                    for (String s : info.getTags()) {
                        if (candidates.contains(s)) {
                            return info;
                        }
                    }
                    return null;
                }
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns the original unparsed descriptor text.
     */
    public String getInput() {
        return input;
    }

    /**
     * Returns the session user name if the field is present.
     */
    @Nullable
    public String getUserName() {
        return userName.apply(root);
    }

    /**
     * Returns the session user e-mail if the field is present.
     */
    @Nullable
    public String getEmail() {
        return email.apply(root);
    }

    /**
     * Returns the session title if the field is present.
     */
    @Nullable
    public String getTitle() {
        return title.apply(root);
    }

    /**
     * Returns the session host if the field is present.
     */
    @Nullable
    public String getHost() {
        return host.apply(root);
    }

    /**
     * Returns the session kind if the field is present.
     */
    @Nullable
    public String getKind() {
        return kind.apply(root);
    }

    /**
     * Returns whether the embedded session flag indicates validity.
     */
    public boolean isValid() {
        // Only a non-string JSON true counts; a missing field, a string "true" or any other value
        // yields false.
        return Boolean.TRUE.equals(validFlag.apply(root));
    }

    /**
     * Returns whether the embedded session flag indicates a disabled state.
     */
    public boolean isDisabled() {
        return Boolean.TRUE.equals(disabledFlag.apply(root));
    }

    /**
     * Returns the display label if the field is present.
     */
    @Nullable
    public String getLabel() {
        return label.apply(root);
    }

    /**
     * Returns the display description if the field is present.
     */
    @Nullable
    public String getDescription() {
        return description.apply(root);
    }

    /**
     * Returns the configured timeout or zero when the field is missing.
     */
    public int getTimeout() {
        // A numeric JSON value is required: 30 gives 30, while "30" as a string, 30.5 or a missing
        // field all give 0.
        Integer i = timeout.apply(root);
        return i == null ? 0 : i;
    }

    /**
     * Returns the identifiers of the listed items, excluding missing ones.
     */
    @NotNull
    public Iterable<String> getTags() {
        // Each item contributes its string id; items without one map to null and are dropped by
        // the filter, so the result never holds null.
        Iterable<String> identifiers = IterableSupport.map(items.apply(root), sessionId);
        return IterableSupport.filter(identifiers, Objects::nonNull);
    }

    /**
     * Returns the creation date of the listed item with the given identifier.
     */
    @Nullable
    public LocalDate readDate(String name) {
        // An unknown name leads findEntry to return an empty map, so the date is null; a string
        // that is not an ISO date also gives null.
        return createdDate.apply(findEntry(name));
    }

    /**
     * Returns the expiry date of the listed item with the given identifier.
     */
    @Nullable
    public LocalDate readOptionalDate(String name) {
        return expiryDate.apply(findEntry(name));
    }

    /**
     * Returns whether the flag of the listed item with the given identifier is {@code true}.
     */
    public boolean isFlagSet(String name) {
        // Reads the flag from the matching item, not from the root; an absent item or a
        // non-boolean value yields false.
        return Boolean.TRUE.equals(activeFlag.apply(findEntry(name)));
    }

    /**
     * Returns true when no item has the given identifier, or when its expiry date
     * plus the timeout in days has passed.
     */
    public boolean isExpired(String name) {
        // findEntry returns an empty map rather than null, and the empty map marks "no such item",
        // which counts as expired.
        Map<String, JsonElement> target = findEntry(name);
        if (target.isEmpty()) {
            return true;
        }

        LocalDate expires = expiryDate.apply(target);
        // An item with no readable expiry date never expires.
        if (expires == null) {
            return false;
        }
        // The timeout read here comes from the root object, not from the item, so every item
        // shares the same grace period.
        LocalDate today = LocalDate.now();
        if (expires.isBefore(today)) {
            // Grace period of 1 + timeout days after expiry: if the expiry was 3 days before today
            // and the timeout is 1, expiry plus 2 days is still before today, so this returns
            // true; with a timeout of 2, expiry plus 3 days equals today and the result is false.
            return expires.plusDays(1 + getTimeout()).isBefore(today);
        }
        return false;
    }

    /**
     * Returns an integer field value or {@code -1} when absent or malformed.
     */
    public int readInt(String name) {
        long seed = 53201869507465L;
        try {
            // Reads the item's metadata value under a fixed section name through resolveValue; a
            // missing item, section or field gives -1, and so does non-numeric text such as "abc".
            String raw = resolveValue(name, decodeString(109574520 + (char) -13909, 109705590 - (char) -1252, (int) seed));
            return raw == null ? -1 : Integer.parseInt(raw);
        } catch (NumberFormatException ignored) {
            return -1;
        }
    }

    /**
     * Returns a boolean read from the metadata of the listed item, or {@code null} when absent.
     */
    @Nullable
    public Boolean readBoolean(String name) {
        Map<String, JsonElement> section = metadata.apply(findEntry(name));
        // Boolean.parseBoolean ignores case and treats anything other than "true" as false, so
        // "TRUE" gives true and "yes" gives false; only a missing or non-string field gives null.
        String raw = token.apply(section);
        return raw == null ? null : Boolean.parseBoolean(raw);
    }

    /**
     * Returns a string read from the metadata of the listed item.
     */
    @Nullable
    public String readString(String name) {
        Map<String, JsonElement> section = metadata.apply(findEntry(name));
        return port.apply(section);
    }

    /**
     * Looks up a value in the metadata of the listed item; one section name selects a fixed field,
     * any other is used as the field key.
     */
    @Nullable
    public String resolveValue(String name, String section) {
        long seed = 25219051261979L;
        // When section equals the fixed decoded name, the origin reader is used; any other section
        // text becomes the JSON key itself, so a new reader is built on every such call.
        Function<Map<String, JsonElement>, String> selector =
                decodeString(-996656280 - 25266, -996656280 + -(char) -28079, (int) seed).equals(section)
                        ? origin
                        : stringField(section);
        // With an unknown item name the chain is findEntry to empty map, metadata to empty map,
        // selector to null, so no lookup throws.
        return selector.apply(metadata.apply(findEntry(name)));
    }

    /**
     * Returns the listed item with the given identifier, or an empty map.
     */
    @NotNull
    private Map<String, JsonElement> findEntry(String name) {
        // items yields an empty iterable when the list is missing, so the loop simply ends; name
        // must be non-null whenever at least one item exists, because equals is called on it.
        for (Map<String, JsonElement> row : items.apply(root)) {
            // The first item with a matching id wins; later duplicates are never reached.
            if (name.equals(sessionId.apply(row))) {
                return row;
            }
        }
        return Collections.emptyMap();
    }

    /**
     * Despite the name, the payload is not transformed: its raw bytes are checked against the
     * signature and returned as UTF-8 text only if verification succeeds.
     */
    private static String decryptPayload(String encryptedPayload, String signature, String keyText, boolean strict) throws Exception {
        long seed = 27672689066634L;
        SignatureVerifier verifier = new SignatureVerifier();
        // strict selects the primary validator and otherwise the fallback one; both are shared
        // static instances.
        ChainValidator validator = strict ? sessionFactory : fallbackFactory;
        byte[] certData = Codecs.fromB64(keyText);
        // The certificate bytes are checked with an empty set and a false flag; the verifying key
        // is taken from the certificate of the returned path, so the signature is only as good as
        // that check.
        ValidatedPath path = validator.validate(certData, Collections.emptySet(), false);
        // The verifier must be initialised with the key before update and verify; the fixed order
        // is init, update with the whole payload, then verify.
        verifier.initVerify(path.getCertificate().getPublicKey());

        byte[] payload = Codecs.fromB64(encryptedPayload);
        verifier.update(payload, 0, payload.length);
        byte[] sig = Codecs.fromB64(signature);
        // The payload becomes text only after a successful verify; a failed check throws instead
        // of returning, so callers never receive unverified content.
        if (verifier.verify(sig)) {
            return new String(payload, StandardCharsets.UTF_8);
        }
        throw new PathValidationException(decodeString(214823730 - (char) -5876, -214823730 - -(char) -28151, (int) seed));
    }

    private static Function<Map<String, JsonElement>, Integer> intField(String name) {
        // String primitives are rejected before parsing, so "42" as JSON text is null while 42 as
        // a number is 42; other primitives whose content is not an integer, such as true, fall
        // into the NumberFormatException path and also give null.
        return mapField(name, element -> {
            if (element instanceof JsonPrimitive) {
                JsonPrimitive value = (JsonPrimitive) element;
                if (value.isString()) {
                    return null;
                }
                try {
                    return Integer.parseInt(value.getContent());
                } catch (NumberFormatException ignored) {
                    return null;
                }
            }
            return null;
        });
    }

    private static Function<Map<String, JsonElement>, String> stringField(String key) {
        return mapField(key, element -> {
            if (element instanceof JsonPrimitive) {
                JsonPrimitive jsonPrimitive = (JsonPrimitive) element;
                // Only JSON strings qualify; a number such as 7 gives null, not "7".
                return jsonPrimitive.isString() ? jsonPrimitive.getContent() : null;
            }
            return null;
        });
    }

    private static Function<Map<String, JsonElement>, Boolean> booleanField(String name) {
        return mapField(name, element -> {
            if (element instanceof JsonPrimitive) {
                JsonPrimitive jsonPrimitive = (JsonPrimitive) element;
                // Only non-string primitives are parsed; their text goes through
                // Boolean.parseBoolean, so true gives true while a number gives false and "true"
                // as a string gives null.
                return jsonPrimitive.isString() ? null : Boolean.parseBoolean(jsonPrimitive.getContent());
            }
            return null;
        });
    }

    private static Function<Map<String, JsonElement>, LocalDate> dateField(String name) {
        return mapField(name, element -> {
            if (element instanceof JsonPrimitive) {
                JsonPrimitive jsonPrimitive = (JsonPrimitive) element;
                // Dates must be JSON strings in ISO year-month-day form; anything else gives null
                // through parseIsoDate.
                return jsonPrimitive.isString() ? parseIsoDate(jsonPrimitive.getContent()) : null;
            }
            return null;
        });
    }

    /**
     * Parses with LocalDate's default ISO local date format and returns null instead of throwing
     * when the text does not match, so callers only need a null check.
     */
    @Nullable
    public static LocalDate parseIsoDate(@NotNull String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException expected) {
            return null;
        }
    }

    private static Function<Map<String, JsonElement>, Iterable<Map<String, JsonElement>>> listField(String name) {
        return mapField(name, element -> {
            // Non-object array members are mapped to null and then filtered out, so callers see
            // only the object items; a missing or non-array value gives an empty list, never null.
            if (element instanceof JsonArray) {
                JsonArray array = (JsonArray) element;
                Iterable<Map<String, JsonElement>> objects = IterableSupport.map(array,
                        (Function<JsonElement, Map<String, JsonElement>>) e -> e instanceof JsonObject ? (JsonObject) e : null);
                return IterableSupport.filter(objects, Objects::nonNull);
            }
            return Collections.emptyList();
        });
    }

    /**
     * Creates a JSON lookup function for one key.
     */
    private static <T> Function<Map<String, JsonElement>, T> mapField(String key, Function<JsonElement, T> converter) {
        // map.get returns null for a missing key, and every converter here treats null as
        // "absent", so a missing key and a wrong type look the same to callers.
        return map -> converter.apply(map.get(key));
    }

    /**
     * Decodes an entry of the string table once and caches it; each character is XORed with
     * rolling keys derived from the entry's first character and the call arguments.
     */
    private static String decodeString(int emojiCorpusIndex, int emojiCorpusIndex2, int jlCorpusIndex) {
      // The low 16 bits of the first and third arguments, XORed with a constant, pick the slot in
      // both stringTable and decodedCache; the result must fall within the 24 slots.
      int emoji = (emojiCorpusIndex ^ jlCorpusIndex ^ 0x48A9) & 0xFFFF;
      // Each entry is decoded at most once per slot; later calls return the interned cached
      // string.
      if (decodedCache[emoji] != null) {
          return decodedCache[emoji];
      }
      char[] chars = stringTable[emoji].toCharArray();
      // Only the low byte of the entry's first character is used; the switch maps it through a
      // fixed substitution to the starting value from which both rolling keys are derived.
      int rand = (chars[0] & 0xFF);

      switch (rand) {
          case 0: rand = (int)0x6C; break;
          case 1: rand = (int)0xD1; break;
          case 2: rand = (int)0x9E; break;
          case 3: rand = (int)0x2B; break;
          case 4: rand = (int)0x2C; break;
          case 5: rand = (int)0xD5; break;
          case 6: rand = (int)0x5; break;
          case 7: rand = (int)0x36; break;
          case 8: rand = (int)0x89; break;
          case 9: rand = (int)0xEF; break;
          case 10: rand = (int)0xCB; break;
          case 11: rand = (int)0x8C; break;
          case 12: rand = (int)0x26; break;
          case 13: rand = (int)0xFB; break;
          case 14: rand = (int)0xEA; break;
          case 15: rand = (int)0xA4; break;
          case 16: rand = (int)0xE2; break;
          case 17: rand = (int)0xFC; break;
          case 18: rand = (int)0x82; break;
          case 19: rand = (int)0x14; break;
          case 20: rand = (int)0xD2; break;
          case 21: rand = (int)0xB1; break;
          case 22: rand = (int)0x39; break;
          case 23: rand = (int)0x9D; break;
          case 24: rand = (int)0x17; break;
          case 25: rand = (int)0x3; break;
          case 26: rand = (int)0x1C; break;
          case 27: rand = (int)0x74; break;
          case 28: rand = (int)0x8B; break;
          case 29: rand = (int)0x72; break;
          case 30: rand = (int)0x4C; break;
          case 31: rand = (int)0x94; break;
          case 32: rand = (int)0x13; break;
          case 33: rand = (int)0x59; break;
          case 34: rand = (int)0xE9; break;
          case 35: rand = (int)0x4E; break;
          case 36: rand = (int)0xEB; break;
          case 37: rand = (int)0x46; break;
          case 38: rand = (int)0x57; break;
          case 39: rand = (int)0x85; break;
          case 40: rand = (int)0x81; break;
          case 41: rand = (int)0x3A; break;
          case 42: rand = (int)0x30; break;
          case 43: rand = (int)0xA0; break;
          case 44: rand = (int)0xA1; break;
          case 45: rand = (int)0x1B; break;
          case 46: rand = (int)0x97; break;
          case 47: rand = (int)0x88; break;
          case 48: rand = (int)0x8F; break;
          case 49: rand = (int)0x60; break;
          case 50: rand = (int)0x7C; break;
          case 51: rand = (int)0x9C; break;
          case 52: rand = (int)0x93; break;
          case 53: rand = (int)0x65; break;
          case 54: rand = (int)0x3C; break;
          case 55: rand = (int)0x4B; break;
          case 56: rand = (int)0xED; break;
          case 57: rand = (int)0x27; break;
          case 58: rand = (int)0x22; break;
          case 59: rand = (int)0xAD; break;
          case 60: rand = (int)0xF9; break;
          case 61: rand = (int)0x6; break;
          case 62: rand = (int)0xEE; break;
          case 63: rand = (int)0xDE; break;
          case 64: rand = (int)0x8D; break;
          case 65: rand = (int)0xA7; break;
          case 66: rand = (int)0xE7; break;
          case 67: rand = (int)0x90; break;
          case 68: rand = (int)0xB; break;
          case 69: rand = (int)0xBC; break;
          case 70: rand = (int)0xCC; break;
          case 71: rand = (int)0x95; break;
          case 72: rand = (int)0x69; break;
          case 73: rand = (int)0x78; break;
          case 74: rand = (int)0x71; break;
          case 75: rand = (int)0x9F; break;
          case 76: rand = (int)0xD0; break;
          case 77: rand = (int)0x10; break;
          case 78: rand = (int)0xAC; break;
          case 79: rand = (int)0x98; break;
          case 80: rand = (int)0xA8; break;
          case 81: rand = (int)0xA9; break;
          case 82: rand = (int)0x43; break;
          case 83: rand = (int)0x5B; break;
          case 84: rand = (int)0x7D; break;
          case 85: rand = (int)0x7F; break;
          case 86: rand = (int)0x6A; break;
          case 87: rand = (int)0x42; break;
          case 88: rand = (int)0x4A; break;
          case 89: rand = (int)0x7E; break;
          case 90: rand = (int)0xC6; break;
          case 91: rand = (int)0xF7; break;
          case 92: rand = (int)0xA; break;
          case 93: rand = (int)0xA6; break;
          case 94: rand = (int)0xF5; break;
          case 95: rand = (int)0xE6; break;
          case 96: rand = (int)0x1A; break;
          case 97: rand = (int)0x5F; break;
          case 98: rand = (int)0x5E; break;
          case 99: rand = (int)0xB6; break;
          case 100: rand = (int)0xF6; break;
          case 101: rand = (int)0xC8; break;
          case 102: rand = (int)0x6D; break;
          case 103: rand = (int)0xB8; break;
          case 104: rand = (int)0xC0; break;
          case 105: rand = (int)0x25; break;
          case 106: rand = (int)0xAE; break;
          case 107: rand = (int)0xDB; break;
          case 108: rand = (int)0x9B; break;
          case 109: rand = (int)0x3F; break;
          case 110: rand = (int)0xB7; break;
          case 111: rand = (int)0x2; break;
          case 112: rand = (int)0x51; break;
          case 113: rand = (int)0x3B; break;
          case 114: rand = (int)0x2A; break;
          case 115: rand = (int)0x61; break;
          case 116: rand = (int)0x41; break;
          case 117: rand = (int)0x48; break;
          case 118: rand = (int)0x37; break;
          case 119: rand = (int)0xF2; break;
          case 120: rand = (int)0xBE; break;
          case 121: rand = (int)0x29; break;
          case 122: rand = (int)0xA2; break;
          case 123: rand = (int)0x34; break;
          case 124: rand = (int)0x53; break;
          case 125: rand = (int)0x80; break;
          case 126: rand = (int)0x70; break;
          case 127: rand = (int)0x16; break;
          case 128: rand = (int)0x12; break;
          case 129: rand = (int)0xFF; break;
          case 130: rand = (int)0xA5; break;
          case 131: rand = (int)0x50; break;
          case 132: rand = (int)0x84; break;
          case 133: rand = (int)0xE0; break;
          case 134: rand = (int)0x1F; break;
          case 135: rand = (int)0x0; break;
          case 136: rand = (int)0x68; break;
          case 137: rand = (int)0x75; break;
          case 138: rand = (int)0xFA; break;
          case 139: rand = (int)0x52; break;
          case 140: rand = (int)0x87; break;
          case 141: rand = (int)0xF; break;
          case 142: rand = (int)0x6F; break;
          case 143: rand = (int)0xE4; break;
          case 144: rand = (int)0x77; break;
          case 145: rand = (int)0x1E; break;
          case 146: rand = (int)0x4F; break;
          case 147: rand = (int)0xC7; break;
          case 148: rand = (int)0xE; break;
          case 149: rand = (int)0x6B; break;
          case 150: rand = (int)0x7; break;
          case 151: rand = (int)0x3D; break;
          case 152: rand = (int)0xF8; break;
          case 153: rand = (int)0xD3; break;
          case 154: rand = (int)0x76; break;
          case 155: rand = (int)0xAF; break;
          case 156: rand = (int)0x6E; break;
          case 157: rand = (int)0xD; break;
          case 158: rand = (int)0x99; break;
          case 159: rand = (int)0x19; break;
          case 160: rand = (int)0x56; break;
          case 161: rand = (int)0x63; break;
          case 162: rand = (int)0x3E; break;
          case 163: rand = (int)0xFD; break;
          case 164: rand = (int)0x8; break;
          case 165: rand = (int)0x11; break;
          case 166: rand = (int)0x45; break;
          case 167: rand = (int)0x86; break;
          case 168: rand = (int)0xCD; break;
          case 169: rand = (int)0xB5; break;
          case 170: rand = (int)0xE8; break;
          case 171: rand = (int)0x2E; break;
          case 172: rand = (int)0x35; break;
          case 173: rand = (int)0xE5; break;
          case 174: rand = (int)0xC9; break;
          case 175: rand = (int)0xCF; break;
          case 176: rand = (int)0xC3; break;
          case 177: rand = (int)0xCE; break;
          case 178: rand = (int)0x2D; break;
          case 179: rand = (int)0x31; break;
          case 180: rand = (int)0xFE; break;
          case 181: rand = (int)0xAB; break;
          case 182: rand = (int)0xB4; break;
          case 183: rand = (int)0x58; break;
          case 184: rand = (int)0xB0; break;
          case 185: rand = (int)0xE1; break;
          case 186: rand = (int)0xC; break;
          case 187: rand = (int)0x7A; break;
          case 188: rand = (int)0x5D; break;
          case 189: rand = (int)0x55; break;
          case 190: rand = (int)0x49; break;
          case 191: rand = (int)0xCA; break;
          case 192: rand = (int)0xBB; break;
          case 193: rand = (int)0xB9; break;
          case 194: rand = (int)0x7B; break;
          case 195: rand = (int)0xDD; break;
          case 196: rand = (int)0x38; break;
          case 197: rand = (int)0x15; break;
          case 198: rand = (int)0x91; break;
          case 199: rand = (int)0x44; break;
          case 200: rand = (int)0xD9; break;
          case 201: rand = (int)0x2F; break;
          case 202: rand = (int)0x1D; break;
          case 203: rand = (int)0xD8; break;
          case 204: rand = (int)0xC4; break;
          case 205: rand = (int)0x33; break;
          case 206: rand = (int)0x18; break;
          case 207: rand = (int)0xD7; break;
          case 208: rand = (int)0x21; break;
          case 209: rand = (int)0x92; break;
          case 210: rand = (int)0xA3; break;
          case 211: rand = (int)0x5C; break;
          case 212: rand = (int)0x4D; break;
          case 213: rand = (int)0x32; break;
          case 214: rand = (int)0x1; break;
          case 215: rand = (int)0x28; break;
          case 216: rand = (int)0xC5; break;
          case 217: rand = (int)0x40; break;
          case 218: rand = (int)0x64; break;
          case 219: rand = (int)0x62; break;
          case 220: rand = (int)0xDF; break;
          case 221: rand = (int)0xD4; break;
          case 222: rand = (int)0xF3; break;
          case 223: rand = (int)0x96; break;
          case 224: rand = (int)0xBA; break;
          case 225: rand = (int)0x20; break;
          case 226: rand = (int)0x4; break;
          case 227: rand = (int)0x24; break;
          case 228: rand = (int)0xF0; break;
          case 229: rand = (int)0x5A; break;
          case 230: rand = (int)0x73; break;
          case 231: rand = (int)0xBD; break;
          case 232: rand = (int)0x67; break;
          case 233: rand = (int)0xF1; break;
          case 234: rand = (int)0xC2; break;
          case 235: rand = (int)0xBF; break;
          case 236: rand = (int)0x8A; break;
          case 237: rand = (int)0xD6; break;
          case 238: rand = (int)0xDC; break;
          case 239: rand = (int)0x9A; break;
          case 240: rand = (int)0xC1; break;
          case 241: rand = (int)0x9; break;
          case 242: rand = (int)0xB2; break;
          case 243: rand = (int)0x79; break;
          case 244: rand = (int)0x8E; break;
          case 245: rand = (int)0x23; break;
          case 246: rand = (int)0xB3; break;
          case 247: rand = (int)0xAA; break;
          case 248: rand = (int)0xE3; break;
          case 249: rand = (int)0xDA; break;
          case 250: rand = (int)0x83; break;
          case 251: rand = (int)0x66; break;
          case 252: rand = (int)0xEC; break;
          case 253: rand = (int)0x47; break;
          case 254: rand = (int)0xF4; break;

          default: rand = (int)0x54; break;
      }
      // Even-position key: the low byte of the second and third arguments XORed, minus the
      // substituted value, wrapped into 0 to 255; for example, a low byte of 16 with a substituted
      // value of 32 gives -16, and adding 256 makes it 240.
      int b = (((jlCorpusIndex ^ emojiCorpusIndex2) & 0xFF) - rand);
      if (b < 0) {
          b += 0x100;
      }
      // Odd-position key: the same subtraction applied to the high byte of the low 16 bits of the
      // XOR, so the two keys start from different bytes of the same value.
      int k = (((((jlCorpusIndex ^ emojiCorpusIndex2) & 0xFFFF) >>> 8)) - rand);
      if (k < 0) {
          k += 0x100;
      }
      // Positions alternate between the two keys, starting with the first character itself; each
      // key then rotates right by 3 within 8 bits and is XORed with the just-decoded character, so
      // every character depends on all earlier ones at its parity.
      for (int i = 0; i < chars.length; i++) {
          if ((i % 2) == 0) {
              chars[i] = (char)(chars[i] ^ b);
              // Rotation example: with a key of 1, the right shift by 3 gives 0, the left shift by
              // 5 gives 32, and their OR gives 32 before the XOR with the decoded character.
              b = ((((b >>> 3) | (b << 5)) ^ chars[i]) & 0xFF);
          } else {
              chars[i] = (char)(chars[i] ^ k);
              k = ((((k >>> 3) | (k << 5)) ^ chars[i]) & 0xFF);
          }
      }
      // Interning makes repeated decodes of the same entry return the identical instance as well
      // as an equal one.
      decodedCache[emoji] = new String(chars).intern();
      return decodedCache[emoji];
    }

    /**
     * Unpacks the string table from two packed strings. Each chunk is followed by the length of
     * the next one, and its characters are XORed with a per-part mask and a key cycling over
     * seven values.
     */
    private static String[] unpackStrings() {
        // The table has room for 24 entries; the chunks in both parts together must not exceed
        // that count.
        String[] table = new String[24];
        int count = 0;
        String allStringsPacked = "";
        int packedLength = allStringsPacked.length();
        // cur is the length of the next chunk and jump points at the character just before it; the
        // pre-increment in the loop skips the length character that precedes every chunk after the
        // first.
        int cur = 21;
        int jump = -1;
        int mask = 125;
        boolean lastPart = false;
        while (true) {
            jump++;
            char[] chars = allStringsPacked.substring(jump, jump + cur).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                // The key repeats every seven characters of a chunk and restarts at zero for each
                // chunk; for example, with a mask of 125 the character at position 3 is XORed with
                // 125 ^ 91 = 38.
                switch (i % 7) {
                    case 0:
                        key = 59;
                        break;
                    case 1:
                        key = 1;
                        break;
                    case 2:
                        key = 52;
                        break;
                    case 3:
                        key = 91;
                        break;
                    case 4:
                        key = 51;
                        break;
                    case 5:
                        key = 94;
                        break;
                    default:
                        key = 7;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (mask ^ key));
            }
            table[count++] = new String(chars).intern();
            // After a chunk, jump lands on the length character of the next one; when it has run
            // past the end, the current part is finished.
            if ((jump += cur) < packedLength) {
                cur = allStringsPacked.charAt(jump);
                continue;
            }
            // The flag ensures the second part is processed exactly once; without it the loop
            // would reset to the second part forever.
            if (lastPart) {
                break;
            }
            // Switches to the second part with its own first-chunk length of 11 and a mask of 50,
            // then continues filling the same table.
            allStringsPacked = "";
            packedLength = allStringsPacked.length();
            cur = 11;
            jump = -1;
            mask = 50;
            lastPart = true;
        }
        return table;
    }
}
