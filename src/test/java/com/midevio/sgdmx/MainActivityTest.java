/*
 * Launches the app's launcher activity under Robolectric and checks the text it prints to standard
 * output. One test checks that billing initialised, the other that ordering point 5 sends a fail
 * message to the payTool object. Standard output is redirected into a buffer before each test and
 * put back after it.
 */
package com.midevio.sgdmx;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.hamcrest.CoreMatchers.containsString;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public void capturePrinted() {
		stdout = System.out;
		// Autoflush makes each println reach the buffer before the assertions read it.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restoreStdout() {
		// Putting the saved stream back keeps later tests printing to the real console.
		System.setOut(stdout);
	}

	@Test
	public void launchSetsUpBilling() throws Exception {
		Activity activity = UnityHost.launch();

		assertSame(activity, MainActivity._instance);
		assertThat(printed.toString(), containsString("crazy Init finish"));
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
	}

	@Test
	public void payOrdersThePointsPaycodeAndTellsPayToolFail() throws Exception {
		UnityHost.launch();
		// pay also idles the main looper, so work posted there has run before the assertions.
		UnityHost.pay("5");

		assertThat(printed.toString(), containsString("crazy mm pay :30000912774303"));
		assertThat(printed.toString(), containsString("UnitySendMessage payTool.JavaMessage: fail"));
	}
}
