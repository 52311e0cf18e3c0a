package app.common;

/**
 * One step's outcome: a code, the result object and an optional payload (such as a list).
 */
public final class ResultHolder {
    public final int code;
    public final Object result;
    public final Object payload;

    public ResultHolder(int code, Object result, Object payload) {
        this.code = code;
        this.result = result;
        this.payload = payload;
    }
}
