/** Small replacement of Luban (top.zibin.luban, not served by any registry) for this project: only the members the app calls. */
package top.zibin.luban;

/** Says whether the image at a path should be compressed at all. */
public interface CompressionPredicate {

    boolean apply(String path);
}
