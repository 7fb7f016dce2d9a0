/*
 * Builds the shared fixture for lock tests: a Robolectric application with Bluetooth permissions
 * granted and an enabled default adapter, a LockStandIn holding the fixed MAC, DNA key and auth
 * code, and an HxjBleClient on that application. Tests build their actions from auth(), pass a
 * Result as the callback of a client command, then call await. await pumps the main looper through
 * runUntil until the Result has recorded something, and returns the last response.
 */
package com.example.hxjblinklibrary;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAuthAction;
import com.example.hxjblinklibrary.blinkble.profile.client.FunCallback;
import com.example.hxjblinklibrary.blinkble.profile.client.HxjBleClient;
import com.example.hxjblinklibrary.standin.LockStandIn;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up for the tests that talk to the lock stand-in. */
public class LockTestSupport {
    public static final String MAC = "a1b2c3d4e5f6";
    public static final String DNA_KEY = "0123456789abcdef";
    public static final String AUTH_CODE = "11223344";

    public final Application app = RuntimeEnvironment.getApplication();
    public final LockStandIn lock;
    public final HxjBleClient client;

    public LockTestSupport() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        lock = new LockStandIn(MAC, DNA_KEY, AUTH_CODE);
        client = new HxjBleClient(app);
    }

    /** The lock's identity as an app knows it, protocol 12. */
    public static BlinkyAuthAction auth() {
        BlinkyAuthAction auth = new BlinkyAuthAction();
        auth.setMac(MAC);
        auth.setDnaKey(DNA_KEY);
        auth.setAuthCode(AUTH_CODE);
        // 901 is 0x0385, which is why the command bytes the tests expect carry 03 85 right after
        // the four-byte command word.
        auth.setKeyGroupId(901);
        auth.setBleProtocolVer(12);
        return auth;
    }

    /**
     * Runs the main looper in 20 ms steps until the condition holds, also giving real time to the
     * BLE library's timer thread (60 s of looper time and over 30 s of real time at most; its
     * connect timeout is 15 s of real time).
     */
    public static void runUntil(BooleanSupplier condition) {
        // The condition is checked before each step, so one that already holds costs no time; 3000
        // steps of 20 ms make the 60 s of looper time.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails instead of leaving the
                // loop early.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop so a timeout fails here with a message, rather than
        // handing back to a caller that would then read missing results.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Records what a command's callback gets. */
    public static class Result<T> implements FunCallback<T> {
        public final List<Response<T>> responses = new ArrayList<>();
        public final List<Throwable> failures = new ArrayList<>();

        @Override
        public void onResponse(Response<T> result) {
            responses.add(result);
        }

        @Override
        public void onFailure(Throwable t) {
            failures.add(t);
        }

        /**
         * Any response or any failure counts as done.
         */
        public boolean done() {
            return !responses.isEmpty() || !failures.isEmpty();
        }

        public Response<T> last() {
            return responses.get(responses.size() - 1);
        }
    }

    /** Runs one command to its first result. */
    public <T> Response<T> await(Result<T> result) {
        runUntil(result::done);
        // done() held and there are no failures, so responses has at least one entry and last()
        // never indexes an empty list.
        assertTrue("failed: " + result.failures, result.failures.isEmpty());
        return result.last();
    }
}
