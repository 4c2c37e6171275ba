/*
 * Hosts the Unity player and lets Unity start an order by index. onCreate sets the app info on the
 * shared Purchase instance and initialises it. pay maps the index to a pay code through init_dat,
 * which writes it into the mm_paycode field. pay then orders that code with a listener bound to a
 * main-looper handler, and that handler forwards "success" or "fail" to Unity's payTool object.
 */
package com.midevio.sgdmx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import mm.purchasesdk.Purchase;

public class MainActivity extends UnityPlayerActivity {
	/**
	 * Set in onCreate and used as the context for SDK calls. It stays null until the activity has
	 * been created.
	 */
	public static MainActivity _instance = null;
	
	
	/**
	 * Indexes that pay accepts as strings; for example, "3" selects pay_2k.
	 */
	public static final int pay_big_gift = 1;
	public static final int pay_1w = 2;
	public static final int pay_2k = 3;
	public static final int pay_5k = 4;
	public static final int pay_prop_1 = 5;
	public static final int pay_prop_2 = 6;
	public static final int pay_prop_3 = 7;
	public static final int pay_level4 = 8;	
	public static final int pay_level5 = 9;
	public static final int pay_lbl = 10;
	public static final int pay_xyd = 11;
	public static final int pay_bwsg = 12;
	public static final int pay_hylrg = 13;
	public static final int pay_sdwg = 14;
	public static final int pay_xcbw = 15;
	public static final int pay_level6 = 16;
	
	
    public Purchase purchase;
    private String mm_paycode;
    // appid及appkey
    private static final String APPID = "YOUR_APP_ID";
    private static final String APPKEY = "YOUR_APP_KEY";
    // 初始化的监听器
    private IAPListener mListener;	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		_instance = this;
		// This init listener gets no handler; only the per-order listeners created in pay carry
		// one.
		mListener = new IAPListener(MainActivity._instance, null);
        purchase = Purchase.getInstance();
        System.out.println("crazy onCreate start");
        // Each step has its own try, so a failure in setAppInfo still lets init run. Errors are
        // printed, not rethrown.
        try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {
			System.out.println("crazy onCreate start error 1");
			e.printStackTrace();
		}
        try {
			purchase.init(MainActivity._instance, mListener);
		} catch (Exception e) {
			System.out.println("crazy onCreate start error 2");
			e.printStackTrace();
		}
        System.out.println("crazy onCreate over");
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * MM计费点
	 * @param MMPay 计费点序号
	 */
	public void pay(String MMPay){
		// A non-numeric argument makes parseInt throw before any order is placed. An index outside
		// 1 to 16, or pay_sdwg, assigns nothing, so the code from an earlier call is ordered.
		int index = Integer.parseInt(MMPay);
		init_dat(index);
		
		System.out.println("crazy mm pay :"+mm_paycode);
		// 初始化计费接口的handler
		 Handler  handle = new Handler (Looper.getMainLooper()){
            @Override           
            public void  handleMessage(Message msg) { 
                 super .handleMessage(msg);              
                 // Any obj other than "success" is reported to Unity as "fail".
                 if(msg.obj.equals("success")){
                	 System.out.println("crazy pay success");
                	 UnityPlayer.UnitySendMessage("payTool", "JavaMessage", "success");
                 }else{
                	System.out.println("crazy pay fail");
                	UnityPlayer.UnitySendMessage("payTool", "JavaMessage", "fail");
                 }               
            }              
       }; 
       //开始计费
       try {
    	   System.out.println("crazy order reset");
    	   // Each order gets a fresh listener carrying this call's handler, so its result comes
    	   // back through that handler.
    	   purchase.order(MainActivity._instance,mm_paycode, new IAPListener(MainActivity._instance, handle));
       } catch (Exception e) {
    	   e.printStackTrace();
       }		
	}
	
	/**
	 * 初始化数据
	 * @param pay_id  计费ID
	 */
	 private void init_dat(int pay_id){
		 switch (pay_id) {
			 case pay_big_gift://全新三国购买大礼包
				 mm_paycode = "30000912774315";
				 break;
			 case pay_1w://全新三国充值一万元宝
				 mm_paycode = "30000912774304";
				 break;
			 case pay_2k://全新三国充值两千元宝
				 mm_paycode = "30000912774306";
				 break;
			 case pay_5k://全新三国充值五千元宝
				 mm_paycode = "30000912774305";
				 break;
			 case pay_prop_1:
				 mm_paycode = "30000912774303";
				 break;
			 case pay_prop_2:
				 mm_paycode = "30000912774302";
				 break;
			 case pay_prop_3:
				 mm_paycode = "30000912774301";
				 break;
			 case pay_level4:
				 mm_paycode = "30000912774312";
				 break;
			 case pay_level5:
				 mm_paycode = "30000912774313";
				 break;
			 case pay_lbl:
				 mm_paycode = "30000912774307";
				 break;
			 case pay_xyd:
				 mm_paycode = "30000912774310";
				 break;
			 case pay_bwsg:
				 mm_paycode = "30000912774311";
				 break;
			 case pay_hylrg:
				 mm_paycode = "30000912774308";
				 break;
			 case pay_sdwg:
				 //未识别
				 break;
			 case pay_xcbw:
				 mm_paycode = "30000912774309";
				 break;
			 case pay_level6:
				 mm_paycode = "30000912774314";
				 break;
		 }
	 }
}
