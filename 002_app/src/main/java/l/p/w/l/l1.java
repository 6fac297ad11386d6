package l.p.w.l;

public interface l1 {
}
