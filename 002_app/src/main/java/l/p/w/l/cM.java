package l.p.w.l;

public interface cM {
}
