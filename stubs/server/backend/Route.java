/** Backend replacement for this project (the app's own HTTP backend can't be had): one API path's handler. */
package backend;

public interface Route {
    /** The returned value becomes "data" of the answer (Gson); a Server.Desc also sets "desc". */
    Object handle(Req req) throws ApiException;
}
