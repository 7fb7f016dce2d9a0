/*
 * Drives Cat1ATConfigHelper through its chain of command 202 exchanges with t.lock, and checks
 * both the values its callback receives and the exact commands the lock got. Each run queues one
 * reply group per expected command, then starts a new helper with protocol version 15 auth. It
 * pumps the main looper until the callback has fired and every queued group has been used. The
 * outcome list holds the callback's result. The from field marks where this run's commands begin,
 * so a later run in the same test is checked on its own commands only.
 */
package com.example.hxjblinklibrary;

import android.os.Looper;

import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAuthAction;
import com.example.hxjblinklibrary.blinkble.profile.other.Cat1ATConfigHelper;
import com.example.hxjblinklibrary.standin.LockStandIn.Reply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Cat1ATConfigHelper's AT command chain against the lock stand-in, one reply group per setATConfig (202). */
@RunWith(RobolectricTestRunner.class)
public class Cat1ATConfigHelperTest {
    /**
     * Each constant is one reply group. ICCID splits its text over two packets, and the expected
     * ICCID is the full joined digit string, so the helper has to join the packets before it reads
     * them.
     */
    private static final Reply[] OK = step("\r\nOK\r\n");
    private static final Reply[] IMSI = step("\r\n460001234567890\r\n\r\nOK\r\n");
    private static final Reply[] IMEI = step("\r\n861234567890123\r\n\r\nOK\r\n");
    private static final Reply[] ICCID = step("\r\n+ICCID: 898600123456", "78901234\r\n\r\nOK\r\n");
    /**
     * Expected start of a success string: ICCID, IMEI and IMSI in callback order, then the comma
     * that String.join places before rssi.
     */
    private static final String IDS = "89860012345678901234,861234567890123,460001234567890,";

    /**
     * Holds the app, the client and t.lock, shared by every run within one test.
     */
    private final LockTestSupport t = new LockTestSupport();
    private final List<String> outcome = new ArrayList<>();
    private final Cat1ATConfigHelper.Cat1ATCallBack callBack = new Cat1ATConfigHelper.Cat1ATCallBack() {
        @Override
        public void onAtGetSuccess(String iccid, String imei, String imsi, String rssi, String rsrp, String sinr) {
            // String.join writes a null value as "null", so a missing signal value shows up as
            // null in the one result string.
            outcome.add(String.join(",", iccid, imei, imsi, rssi, rsrp, sinr));
        }

        @Override
        public void onError(String msg) {
            // The "error " prefix sets failures apart from successes; the bracketed number in the
            // message comes from the helper.
            outcome.add("error " + msg);
        }
    };
    /**
     * Size of t.lock.received() when the current run began; sent() reads only the commands after
     * it.
     */
    private int from;

    /** One reply of status 1 per packet: packet number, packet count, the module's text. */
    private static Reply[] step(String... packets) {
        // Body layout: byte 0 is the 1-based packet number, byte 1 is the packet count, then the
        // text. copyOf widens the two header bytes to the full length and arraycopy fills from
        // index 2, so step("A", "B") gives bodies {1,2,'A'} and {2,2,'B'}.
        Reply[] group = new Reply[packets.length];
        for (int i = 0; i < packets.length; i++) {
            byte[] text = packets[i].getBytes();
            byte[] body = Arrays.copyOf(new byte[]{(byte) (i + 1), (byte) packets.length}, text.length + 2);
            System.arraycopy(text, 0, body, 2, text.length);
            group[i] = new Reply(1, body);
        }
        return group;
    }

    /**
     * A single reply with the given status and an empty body, used for busy and error answers.
     */
    private static Reply[] status(int status) {
        return new Reply[]{new Reply(status, new byte[0])};
    }

    /** Starts a run (a new helper) with one reply group per step and waits for its outcome. */
    private String start(Reply[]... steps) {
        begin(steps);
        // The second wait also makes sure every queued group was used before the result is
        // returned, so no group is left over for the next run.
        LockTestSupport.runUntil(() -> !outcome.isEmpty());
        LockTestSupport.runUntil(() -> sent().size() == steps.length);
        return outcome.get(0);
    }

    private void begin(Reply[]... steps) {
        for (Reply[] step : steps) {
            t.lock.queueReplies(202, step);
        }
        outcome.clear();
        // Taken after clearing outcome and before starting, so sent() counts exactly this run's
        // commands.
        from = t.lock.received().size();
        BlinkyAuthAction auth = LockTestSupport.auth();
        auth.setBleProtocolVer(15);
        new Cat1ATConfigHelper<>(t.app, t.client).start(auth, callBack);
    }

    /** The 202 commands of this run: AT type and timeout in hex, then the token. */
    private List<String> sent() {
        List<String> out = new ArrayList<>();
        for (byte[] c : t.lock.received().subList(from, t.lock.received().size())) {
            // Byte 6 holds the command number. For 202, bytes 13 and 14 print as four hex digits
            // and the rest as text, so a query becomes "0300" followed by "AT+CIMI\r\n".
            if ((c[6] & 0xFF) == 202) {
                out.add(String.format("%02X%02X", c[13], c[14]) + new String(c, 15, c.length - 15));
            }
        }
        return out;
    }

    /**
     * The same group n times (all entries share one array), for building retry sequences.
     */
    private static Reply[][] times(int n, Reply[] step) {
        Reply[][] out = new Reply[n][];
        Arrays.fill(out, step);
        return out;
    }

    /**
     * Joins several group lists in order into one argument list for begin or start.
     */
    private static Reply[][] concat(Reply[][]... parts) {
        List<Reply[]> out = new ArrayList<>();
        for (Reply[][] part : parts) {
            out.addAll(Arrays.asList(part));
        }
        return out.toArray(new Reply[0][]);
    }

    @Test
    public void chainEndsInTheModuleValues() {
        // The QENG answer arrives in two packets. After the joined line's 1234 the fields are -95,
        // -10, -65, 12, and the expected result is rssi -65, rsrp -95, sinr 12, so each value
        // comes from its own position.
        assertEquals(IDS + "-65,-95,12", start(OK, IMSI, IMEI, ICCID,
                step("\r\n+QENG: \"servingcell\",\"NOCONN\",\"LTE\",\"FDD\",460,00,1A2B3C,123,1650,3,5,5,1234,",
                        "-95,-10,-65,12,40\r\n\r\nOK\r\n"), OK));
        // Six commands for six groups: 01FF to enter, four 0300 queries, then 0200 to exit.
        assertEquals(Arrays.asList("01FF", "0300AT+CIMI\r\n", "0300AT+CGSN\r\n", "0300AT+ICCID\r\n",
                "0300AT+QENG=\"servingcell\"\r\n", "0200"), sent());
        // a serving cell answer without the signal fields leaves them unset
        assertEquals(IDS + "null,null,null",
                start(OK, IMSI, IMEI, ICCID, step("\r\n+QENG: \"servingcell\",\"SEARCH\"\r\n\r\nOK\r\n"), OK));
    }

    @Test
    public void imsiRetries() {
        // 8 answers without OK and a busy reply (0x23, no body): the 10th try waits 5 s
        Reply[][] bad = concat(times(8, step("\r\n+CME ERROR: 10\r\n")), new Reply[][]{status(0x23)});
        // One OK for entering, nine failing IMSI answers, then a successful chain. The ninth IMSI
        // try is the tenth 202 command, and its busy reply delays the tenth try.
        begin(concat(new Reply[][]{OK}, bad, new Reply[][]{IMSI, IMEI, ICCID, step("\r\n+QENG: x\r\n"), OK}));
        LockTestSupport.runUntil(() -> sent().size() == 10);
        // With 4.9 s of looper time idled after the busy reply, no eleventh command has been sent,
        // so the next try waits longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(10, sent().size());
        LockTestSupport.runUntil(() -> !outcome.isEmpty());
        // The QENG answer here has no serving-cell fields, so all three signal values stay null.
        assertEquals(IDS + "null,null,null", outcome.get(0));
        // 15 = 1 enter + 10 IMSI tries + IMEI, ICCID, QENG + 1 exit.
        LockTestSupport.runUntil(() -> sent().size() == 15);

        // after 20 tries the module's ERROR text is reported with code 0
        assertEquals("error ERROR[0]", start(concat(new Reply[][]{OK}, times(20, step("\r\nERROR\r\n")), new Reply[][]{OK})));
    }

    @Test
    public void errorsEndTheRun() {
        // an error reply on entering AT mode: its status text and code, no exit
        assertEquals("error The module gave no valid answer[35]", start(status(0x23)));
        // RDY in the IMEI answer: the module restarted
        assertEquals("error The module gave no valid answer RDY[35]", start(OK, IMSI, step("\r\nRDY\r\n"), OK));
        // an error reply later: exit AT mode
        assertEquals("error The lock has been reset[224]", start(OK, IMSI, IMEI, status(224), OK));
        // Index 4 is the fifth command, the exit, sent after the status 224 reply to the ICCID
        // query.
        assertEquals("0200", sent().get(4));
    }
}
