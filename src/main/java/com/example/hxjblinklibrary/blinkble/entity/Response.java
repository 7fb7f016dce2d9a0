/*
 * Carries the outcome of one command to a FunCallback. The three factories fix whether it counts
 * as successful, and body() hands the stored object back cast to the caller's type.
 */
package com.example.hxjblinklibrary.blinkble.entity;

import om.example.hxjblinklibrary.parser.ResponseParser;

/**
 * The result of one command: its command code, the status or error code, the lock's MAC and,
 * for a successful reply, the body in the type that the HxjBleClient signature names for that
 * command.
 */
public class Response<T> {

    private final int cmd;
    private final int code;
    private final boolean successful;
    private final Object body;
    private final String mac;

    private Response(int cmd, int code, boolean successful, Object body, String mac) {
        this.cmd = cmd;
        this.code = code;
        this.successful = successful;
        this.body = body;
        this.mac = mac;
    }

    /**
     * Marks failure: the body is always null and code holds the error code given.
     */
    public static <T> Response<T> error(int cmd, int code, String mac) {
        return new Response<>(cmd, code, false, null, mac);
    }

    /**
     * A success that the SDK reports itself (4083 connected, 4082 disconnected), with code 1.
     */
    public static <T> Response<T> success(int cmd, T body, String mac) {
        return new Response<>(cmd, 1, true, body, mac);
    }

    /**
     * A successful reply; body is what ResponseParser.parseBody made of it.
     */
    public static <T> Response<T> response(int cmd, int status, String body, String mac) {
        // Counts as successful whatever status holds; status becomes code, and the body is
        // whatever ResponseParser.toBody returns for this command and body text.
        return new Response<>(cmd, status, true, ResponseParser.toBody(cmd, body), mac);
    }

    public int cmd() {
        return cmd;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * The cast is unchecked, so a T that does not match the stored object fails only where the
     * caller uses the result, with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public T body() {
        return (T) body;
    }

    public String mac() {
        return mac;
    }

    @Override
    public String toString() {
        return "Response{cmd=" + cmd + ", code=" + code + ", successful=" + successful + ", body=" + body + ", mac=" + mac + "}";
    }
}
