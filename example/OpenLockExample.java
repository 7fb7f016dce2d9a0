/*
 * Runs one unlock against the LockStandIn under Robolectric. It grants the Bluetooth permissions,
 * turns the shadow adapter on and queues the lock's reply to the unlock. It then builds the auth
 * action and the open action that wraps it, and chains connectBle into openLock through print
 * callbacks. The shared done flag is set by the last callback or by any failure. The test body
 * keeps idling the main looper until that flag flips or the loop bound runs out.
 */
import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAuthAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.OpenLockAction;
import com.example.hxjblinklibrary.blinkble.profile.client.FunCallback;
import com.example.hxjblinklibrary.blinkble.profile.client.HxjBleClient;
import com.example.hxjblinklibrary.blinkble.profile.client.LinkCallBack;
import com.example.hxjblinklibrary.standin.LockStandIn;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example: an app connects to a lock and opens it, printing each callback and the result. The lock
 * is the stand-in from stubs/ and Robolectric is the Android host. Run it with
 * mvn -B -q test -Dtest=OpenLockExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class OpenLockExample {
    /**
     * Set from callbacks that run while the main looper is idled; the pumping loop reads it to
     * stop early.
     */
    private boolean done;

    @Test
    public void openLock() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and an enabled adapter are set up before HxjBleClient is created, so
        // Bluetooth is already on and both scan and connect are granted when the client starts.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The lock (MAC, DNA key, auth code); it answers the unlock with battery 90 % and key group 901.
        LockStandIn lock = new LockStandIn("a1b2c3d4e5f6", "0123456789abcdef", "11223344");
        // Queued before connectBle runs, so the reply is already waiting when the unlock command
        // reaches the lock.
        lock.queueReply(1, 1, new byte[]{90, 0x03, (byte) 0x85, 0, 0, 0, 0, 0, 0, 0, 0});

        // What the app knows of the lock.
        BlinkyAuthAction auth = new BlinkyAuthAction();
        // These three values repeat the ones given to LockStandIn.
        auth.setMac("a1b2c3d4e5f6");
        auth.setDnaKey("0123456789abcdef");
        auth.setAuthCode("11223344");
        auth.setKeyGroupId(901);
        auth.setBleProtocolVer(12);
        OpenLockAction open = new OpenLockAction();
        // The open action carries no lock details of its own; the lock identity and
        // getBleProtocolVer come through this auth action.
        open.setBaseAuthAction(auth);

        HxjBleClient client = new HxjBleClient(app);
        client.setLinkCallBack(new LinkCallBack() {
            @Override public void onDeviceConnecting(BluetoothDevice d) { System.out.println("connecting " + d.getAddress()); }
            @Override public void onDeviceConnected(BluetoothDevice d) { System.out.println("connected " + d.getAddress()); }
            @Override public void onDeviceReady(BluetoothDevice d) { System.out.println("ready " + d.getAddress()); }
            @Override public void onDeviceDisconnected(BluetoothDevice d) { System.out.println("disconnected " + d.getAddress()); }
            @Override public void onLinkLossOccurred(BluetoothDevice d) { }
            @Override public void onDeviceNotSupported(BluetoothDevice d) { }
            // onError and onLinkLossOccurred do not set done, so after such an event the loop runs
            // on until its bound.
            @Override public void onError(BluetoothDevice d, String message, int errorCode) { }
            @Override public void onEventReport(String msg, int code, String mac) { System.out.println("event " + msg); }
        });
        // Connect and authenticate; once that answers, open the lock.
        client.connectBle(auth, print("connectBle", connected -> client.openLock(open, print("openLock", opened -> {
            System.out.println(opened.isSuccessful() ? "The lock is open." : "The lock did not open.");
            done = true;
        }))));

        // An app's main looper runs by itself; here the example runs it, and gives the BLE
        // library's timer thread real time too.
        for (int i = 0; i < 1000 && !done; i++) {
            // At most 1000 rounds of 20 ms looper time each, 20 seconds in all, with 2 ms of real
            // sleep per round so the timer thread can run; the loop ends earlier once done is
            // true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(2);
        }
    }

    /** A command's callback: prints the result (the body as JSON), then goes on. */
    private <T> FunCallback<T> print(String name, Consumer<Response<T>> next) {
        return new FunCallback<T>() {
            @Override
            public void onResponse(Response<T> result) {
                // The body is printed as JSON only when present, and error responses always carry
                // none.
                System.out.println(name + ": " + result + (result.body() != null ? " " + new Gson().toJson(result.body()) : ""));
                // next runs for every response, successful or not, so openLock is sent even when
                // the connectBle response reports failure.
                next.accept(result);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println(name + " failed: " + t);
                // A failure at either step ends the loop, and openLock is never sent when
                // connectBle fails.
                done = true;
            }
        };
    }
}
