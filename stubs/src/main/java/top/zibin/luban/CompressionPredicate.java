// Stand-in for Luban 1.1.x (top.zibin.luban), not served: which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
