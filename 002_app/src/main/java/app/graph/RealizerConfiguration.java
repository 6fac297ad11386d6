package app.graph;

/**
 * A named configuration of generic realizers: one implementation per slot.
 */
public class RealizerConfiguration {
  final String name;
  /**
   * Slots that have not been set stay null.
   */
  Vi viImpl;
  l3 l3Impl;
  cv cvImpl;
  kS kSImpl;
  ab abImpl;
  pT pTImpl;
  ce ceImpl;
  Tq tqImpl;
  Ns nsImpl;
  Ct ctImpl;
  ai aiImpl;
  l.l.l.i iImpl;
  k3 k3Impl;
  pj pjImpl;
  Nt ntImpl;
  ap apImpl;
  P pImpl;

  public RealizerConfiguration(String name) {
    this.name = name;
  }
}
