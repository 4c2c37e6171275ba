/*
 * Receives callbacks from the purchase SDK and turns a billing result into a message for the
 * handler given at construction. The message's obj is "success" or "fail". The other callbacks
 * either do nothing or only print a status code.
 */
package com.midevio.sgdmx;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	
	private final String TAG = "IAPListener";
	
	private Context context;
	private Handler iapHandler;

	public IAPListener(Context context, Handler handler) {
		this.context = context;
        this.iapHandler = handler;
    }

	public void onAfterApply() {

	}

	public void onAfterDownload() {

	}

	public void onBeforeApply() {

	}

	public void onBeforeDownload() {

	}

	/**
	 * Posts message 10001 to the handler. Only its obj string separates success from failure. The
	 * result text with Paycode and TradeID is printed and never sent.
	 */
	public void onBillingFinish(int code, HashMap orderInfo) {
		System.out.println("crazy billing finish, status code = " + code);
		 String result = "buy succeess"; 
		 Message msg = iapHandler.obtainMessage(10001);

		 if (code == 102 || code == 104 || code == 1001 || code == 242)//102 104 1001 242 对应成功的返回值
         { 
			 // Order fields are appended only when present and non-blank. For example, Paycode "A"
			 // with a blank TradeID gives "buy succeess,Paycode:A".
			 if(null != orderInfo) {
			     String paycode = (String)orderInfo.get("Paycode");
			     if( paycode != null && paycode.trim().length() !=0){
                     result += ",Paycode:" + paycode;
			     }
			     String tradeId = (String)orderInfo.get("TradeID");
			     if (tradeId != null && tradeId.trim().length() !=0) {
			    	 result += ",tradeid:" + tradeId;
				 }
			 }
			 
			 msg.obj = "success";
			 iapHandler.sendMessage(msg);
		 } 
		 else  
		 { 
			 result = "订购结果:"+Purchase.getReason(code); 
			 msg.obj = "fail";
			 iapHandler.sendMessage(msg);
		 } 
		 System.out.println(result); 	
	}

	public void onInitFinish(int code) {
		System.out.println("crazy Init finish, status code = "+ code);
	}

	public void onQueryFinish(int arg0, HashMap arg1) {

	}

	public void onUnsubscribeFinish(int arg0) {

	}

}
