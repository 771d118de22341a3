/*
 * Gives callers a no-argument hook to override; the default call does nothing.
 */
package jo.android.util;

public class JoCallback {
    public void call(){}
}
