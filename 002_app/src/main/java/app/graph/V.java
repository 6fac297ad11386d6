package app.graph;

/**
 * The settings of a local view of a folder's contents: the folder policy and whether inner
 * graphs may be bound.
 */
public class V {
  /**
   * Both settings start at 0 and false; no range of policy values is checked here.
   */
  private byte folderPolicy;
  private boolean innerGraphBinding;

  public byte c_9() {
    return folderPolicy;
  }

  public void l(byte policy) {
    folderPolicy = policy;
  }

  public boolean c_10() {
    return innerGraphBinding;
  }

  public void c(boolean allowed) {
    innerGraphBinding = allowed;
  }
}
