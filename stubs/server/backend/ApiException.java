/** Backend replacement for this project (the app's own HTTP backend can't be had): a failed call's code and desc. */
package backend;

public class ApiException extends Exception {
    public final int code;
    /** Sent as the answer's "data" (null = none). */
    public final Object data;

    public ApiException(int code, String desc) {
        this(code, desc, null);
    }

    public ApiException(int code, String desc, Object data) {
        super(desc);
        this.code = code;
        this.data = data;
    }
}
