package com.example.hxjblinklibrary;

import com.example.hxjblinklibrary.blinkble.entity.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void connects() {
        LockTestSupport t = new LockTestSupport();
        LockTestSupport.Result<Object> r = new LockTestSupport.Result<>();
        t.client.connectBle(LockTestSupport.auth(), r);
        Response<Object> response = t.await(r);
        System.out.println(response);
        assertTrue(response.isSuccessful());
        assertEquals(4083, response.cmd());
    }
}
