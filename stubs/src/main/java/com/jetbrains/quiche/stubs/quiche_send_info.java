// Stands in for the host platform's native QUIC binding: quiche's quiche_send_info structure.
package com.jetbrains.quiche.stubs;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"from", "from_len", "to", "to_len", "at_sec", "at_nsec"})
public class quiche_send_info extends Structure {
  public byte[] from = new byte[128];
  public int from_len;
  public byte[] to = new byte[128];
  public int to_len;
  public long at_sec;
  public long at_nsec;

  public quiche_send_info(Pointer memory) {
    super(memory);
  }
}
