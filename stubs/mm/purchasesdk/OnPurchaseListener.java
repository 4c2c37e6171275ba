// Stand-in for the billing SDK's listener: the callbacks through which the SDK answers.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap orderInfo);
}
