/*
 * Checks that IAPListener turns billing results into messages on the handler it is given. The
 * handler records each message's what and obj as one string. Once the main looper has run, the
 * list must show code 102 as success and code 401 as fail, both under the same what.
 */
package com.midevio.sgdmx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IAPListenerTest {

	@Test
	public void billingResultIsSuccessForSuccessCodesAndFailOtherwise() {
		List<String> received = new ArrayList<>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				received.add(msg.what + " " + msg.obj);
			}
		};
		IAPListener listener = new IAPListener(RuntimeEnvironment.getApplication(), handler);
		HashMap<String, String> paid = new HashMap<>();
		paid.put("Paycode", "30000912774303");

		listener.onBillingFinish(102, paid);
		listener.onBillingFinish(401, null);
		// Messages posted to the handler run only when the main looper is idled, so the assertion
		// has to come after this call.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Arrays.asList("10001 success", "10001 fail"), received);
	}
}
