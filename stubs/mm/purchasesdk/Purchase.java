// Stand-in for the billing SDK: a billing service is not rebuilt here.
// It takes no payment: every order answers unpaid.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	private static final int INIT_DONE = 0;
	private static final int UNPAID = 1;

	private static Purchase instance;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		// no billing service to register the app with
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_DONE);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<>();
		result.put("Paycode", paycode);
		listener.onBillingFinish(UNPAID, result);
	}

	public static String getReason(int code) {
		switch (code) {
			case INIT_DONE:
				return "ready";
			case UNPAID:
				return "not paid: no billing service here";
			default:
				return "code " + code;
		}
	}
}
