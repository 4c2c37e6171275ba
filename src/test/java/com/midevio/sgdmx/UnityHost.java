package com.midevio.sgdmx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part under Robolectric. Android launches the manifest's launcher
 * activity; the game's payTool script orders each billing point in the property "pay".
 * mvn -q test -Dtest=UnityHost -Dpay=1,5,16
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activity =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).create().start().resume().get();
	}

	static void pay(String point) {
		MainActivity._instance.pay(point);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() throws Exception {
		launch();
		for (String point : System.getProperty("pay", "").split(",")) {
			if (!point.isBlank()) {
				pay(point.trim());
			}
		}
	}
}
