package layout.N;

import layout.T1;
import layout.t;

/**
 * Looks up what the elements and labels of a page stand for.
 */
public interface q {
  /**
   * V answers null for elements it did not make.
   */
  Y l(l.N.V node);

  Y l(l.N.a edge);

  o l(T1 label);

  o l(t label);
}
