package l.p.l;

/**
 * An obfuscation guard; it stays false.
 */
final class lb {
  static boolean lq_2 = false;
}
