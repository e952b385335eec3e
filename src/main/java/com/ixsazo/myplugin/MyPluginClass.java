/*
 * Bridges a Unity game to the YSDK login and payment SDK on Android. Unity calls the public
 * methods, and results go back through UnityPlayer.UnitySendMessage to the "XPlugin" object.
 * callInit must run first: it starts YSDK with the activity, installs the callbacks and creates
 * the broadcast manager that sendResult and onDestroys check for. A payment builds a PayItem,
 * signs it in getProductId and passes it to YSDKApi.buyGoods, keeping a summary in paySucInfo that
 * paycall reports on success. Dialogs are posted to the UI thread through runOnUiThread.
 */
package com.ixsazo.myplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.UUID;

public class MyPluginClass {

	/**
	 * Starts as the None value; callLogin declares a local of the same name, so it does not read
	 * this field.
	 */
	protected static int platform = ePlatform.None.val();
	
	public static final String TAG = "YYB_NEW渠道日志提醒";
	public static final String LOCAL_ACTION = "com.elbevo.jelly.tx";
	public LocalBroadcastManager lbm;
	public BroadcastReceiver mReceiver;
	/**
	 * Static, so a dialog from any instance is the one stopWaiting can dismiss.
	 */
	public static ProgressDialog mAutoLoginWaitingDlg;


	private final Activity activity;



    /**
     * Overwritten by each doPay and read by paycall(1), so a success message carries the order
     * from the most recent doPay call.
     */
    private String paySucInfo="\\\\";
    
    public MyPluginClass(final Activity act){
    	activity = act;
    	Log.e(TAG, "YYB_NEW");
    }
    
    public void callInit() {
    	// onCreate comes before handleIntent so the launch intent is handled by an initialized
    	// SDK.
    	YSDKApi.onCreate(activity);
 	    YSDKApi.handleIntent(activity.getIntent()); 
 	   
 	    // Until this runs, lbm is null, and sendResult and onDestroys skip their broadcast work.
 	    lbm = LocalBroadcastManager.getInstance(activity.getApplicationContext());
 	    
 	    mReceiver = new BroadcastReceiver() {
 	      @Override
 	      public void onReceive(Context context, Intent intent) {
 	        // Receives what sendResult broadcasts under LOCAL_ACTION and only logs it.
 	        String result = intent.getExtras().getString("Result");
 	        Log.d(TAG, "result: " + result);
 	      }
 	    };
 	   lbm.registerReceiver(mReceiver, new IntentFilter(LOCAL_ACTION));
	    //用户监听
	    YSDKApi.setUserListener(new YSDKCallback(this));
	        //防沉迷查询回调监听
	    YSDKApi.setBuglyListener(new YSDKCallback(this));
	  }
    
    public void callLogin(){
    	// Reads the stored login record: Guest does nothing, None starts a guest login, and any
    	// other platform only logs.
    	ePlatform platform = getPlatform();
    	
    	if(ePlatform.Guest != platform) {
    		if (ePlatform.None == platform) {
    			YSDKApi.login(ePlatform.Guest);
    		} else {

    			Log.d(TAG, "游客登录中~~~");
    		}
    	}
    	
    }

	public void startWaiting() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Log.d(TAG, "startWaiting");
				// Already on the UI thread here, so the earlier dialog is dismissed before the
				// static field is replaced and lost.
				stopWaiting();
				mAutoLoginWaitingDlg = new ProgressDialog(activity);
				mAutoLoginWaitingDlg.setTitle("YSDK DEMO登录中...");
				mAutoLoginWaitingDlg.show();
			}
		});
	}

    public void callPay(int count,long amountByCent,String gameOrderID,String description,String productName,String extendsData,
    		int Rate,String gameMoneyName, //汇率和货币名称 例如 1000金币等于1元人民币 Rate 则是1000 gameMoneyName是金币
    		String gameName, //游戏名
    		long roleID, //角色ID
    		String roleName,  //角色名
    		long roleCreateTime, //角色创建时间 时间戳
    	    String gender,long zoneID,String zoneName,
    	    int roleLevel,long roleCapacity,long vcBalance,int vipLevel,int Power,long guildID,String guildName
    	    ,int guildLevel,long guildLeaderID,long professionid,String Profession,long partyroleID,String partyroleName
    	    ) {
    	// Passes every argument through unchanged.
    	doPay(count, amountByCent, gameOrderID, description, productName, extendsData, Rate, gameMoneyName, gameName,
    			roleID, roleName, roleCreateTime, gender, zoneID, zoneName, roleLevel, roleCapacity, vcBalance,
    			vipLevel, Power, guildID, guildName, guildLevel, guildLeaderID, professionid, Profession, partyroleID,
    			partyroleName);
    }
    
    
    public void callSendMessage(String objName,String funtionName,String str){
		UnityPlayer.UnitySendMessage(objName,funtionName, str);
    }


	public void exit() {
		String msg = "msyGame";
		callSendMessage("XPlugin", "Exit", msg);
	}
    
    private void doPay(int count,long amountByCent,String gameOrderID,String description,String productName,String extendsData,
		int Rate,String gameMoneyName, //汇率和货币名称 例如 1000金币等于1元人民币 Rate 则是1000 gameMoneyName是金币
		String gameName, //游戏名
		long roleID, //角色ID
		String roleName,  //角色名
		long roleCreateTime, //角色创建时间 时间戳
	    String gender,long zoneID,String zoneName,
	    int roleLevel,long roleCapacity,long vcBalance,int vipLevel,int Power,long guildID,String guildName
	    ,int guildLevel,long guildLeaderID,long professionid,String Profession,long partyroleID,String partyroleName
	    ) {

    	
    	
    	
    	// The ".00" pattern only formats the logged amount, e.g. 600 becomes "600.00"; it does not
    	// change the price sent.
    	DecimalFormat df = new DecimalFormat(".00");
    	// Pipe-joined summary, e.g. order "A1", count 2, "Gem", "Pack", 600 gives
    	// "A1|2|Gem|Pack|600".
    	paySucInfo = gameOrderID+"|"+count+"|"+description+"|"+productName+"|"+amountByCent;	
    	Log.e(TAG, paySucInfo+"支付返回的信息"+df.format(amountByCent));
    	// The cast applies before the multiply, e.g. 600 cents gives a price of 6000.
    	int amount = (int)amountByCent*10;
        String zoneId = "1";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // resData gets the zero-length array of a fresh stream.
        byte[] appResData = baos.toByteArray();

        String ysdkExt = "ysdkExt";
        String midasExt = "midasExt";
 	   PayItem item = new PayItem();
 	   item.id = extendsData;
 	   item.name = description;
 	   item.desc = productName;
 	   item.price = amount;
 	   // The quantity is fixed at one; count only appears in paySucInfo.
 	   item.num = 1;
 	  String midasAppkey = Parameter.formalappkey;

       // The returned query string, signature included, goes into prodcutId for buyGoods.
       String prodcutId = getProductId(item,midasAppkey,midasExt);
 	   PayBuyGoodsPara payBuyGoodsPara = new PayBuyGoodsPara();
 	   payBuyGoodsPara.zoneId = zoneId;
 	   payBuyGoodsPara.ysdkExt = ysdkExt;
 	   payBuyGoodsPara.tokenType = 3;
 	   payBuyGoodsPara.prodcutId = prodcutId;
 	   payBuyGoodsPara.isCanChange = false;
       payBuyGoodsPara.resData = appResData;
 	   YSDKApi.buyGoods(payBuyGoodsPara, new YSDKCallback(this));

    }

    
    public void stop(){
  
    }
    
    // 拼接商品参数，并以排序后参数与appkey的SHA摘要作为签名
    public String getProductId(PayItem item,String midasAppkey,String midasExt){
        // Holds the five signed values, which are sorted, so the signature does not depend on the
        // order they are added.
        String[] parmList = new String[5];
		// E.g. id "g1", price 6000, num 1 gives "g1*6000*1", also sent as payitem.
		String payItem = item.id + "*" + item.price + "*" + item.num;                           // 购买虚拟币/道具
		parmList[0] = payItem;
		String payinfo = "payitem=" + payItem;
		parmList[1] = "1";
		payinfo += "&appmode=1";
		String goodsMeta = item.name + "*" + item.desc;                                        // 物品名称
		parmList[2] = goodsMeta;
		payinfo += "&goodsmeta=" + goodsMeta;
		parmList[3] = midasExt;                                                                // 透传信息
		payinfo += "&app_metadata=" + midasExt;
		// The appkey joins the signed values but not payinfo, so it is never part of the returned
		// string.
		parmList[4] = midasAppkey;
		Arrays.sort(parmList);

		// Concatenated with no separators after the lexicographic sort.
		String sigStr = parmList[0] + parmList[1] + parmList[2] + parmList[3] + parmList[4];
		SHA sha1 = new SHA();
		String sig = sha1.Digest(sigStr);
		// E.g. "payitem=g1*6000*1&appmode=1&goodsmeta=Gem*Pack&app_metadata=midasExt&sig="
		// followed by the digest.
		return payinfo + "&sig=" + sig;

    }


    public void callLogout(){

    }
    
    public void callrePortRoleInfo(String gameName, //游戏名
    	  		long roleID, //角色ID
    	    		String roleName, //角色名
    	    		long roleCreateTime, //角色创建时间 时间戳
    	    	    String gender,
    	    	    long zoneID,String zoneName,
    	    	    int roleLevel,long roleCapacity,long vcBalance,int vipLevel,int Power,long guildID,String guildName
    	    	    ,int guildLevel,long guildLeaderID,long professionid,String Profession,long partyroleID,String partyroleName,
    	    		String RoleType){

    }

	public void userCenter() {



	}

    public boolean isShowUserCenter() {

    	// Always false, whatever the login state.
    	return  false;
	}

    
    /**
     * This and the following lifecycle methods only forward to YSDKApi, so the host activity must
     * call each from its matching callback.
     */
    public void onResumes() {


    	
    	Log.e(TAG, "onResume");
    	YSDKApi.onResume(activity);
    }
    public void onPauses(){
    	YSDKApi.onPause(activity);
        Log.e(TAG, "onPause");
        
        
    }
    
    public void onStops() {
    	Log.e(TAG, "onStops");
    	YSDKApi.onStop(activity);
    }
    public void onRestarts() {
    	Log.e(TAG, "onRestarts");
    	
    	       YSDKApi.onRestart(activity);
    }
    
    public void onActivityResults(int requestCode, int resultCode, android.content.Intent intent) {
    	Log.e(TAG, "onActivityResults");
		YSDKApi.onActivityResult(requestCode, resultCode, intent);
    }
    
    public void onNewIntents(Intent intent) {
    	Log.e(TAG, "onNewIntents");
        YSDKApi.handleIntent(intent);
        
    }
    public void onDestroys() {
    	Log.e(TAG, "onDestroys");
		// Guards against onDestroys running without callInit having created lbm.
		if (lbm != null){
	         lbm.unregisterReceiver(mReceiver);
	       }
    	
        YSDKApi.onDestroy(activity);

    }
    
    public void onStars() {
    	Log.e(TAG, "onStars");
    }
    
    // 当有base context 时调用
    public void attachBaseContexts(Context newBase) {
    	Log.e(TAG, "attachBaseContexts");
    	
    	
    }

	public void getOrderId() {
		// Dashes are removed, leaving a 32-character hex id sent to XPlugin's getOrderID.
		String orderid = UUID.randomUUID().toString().replaceAll("-", "");
		callSendMessage("XPlugin","getOrderID",orderid);
	}
	public void stopWaiting() {
		activity.runOnUiThread(new Runnable() {
			public void run() {

				Log.d(TAG, "stopWaiting");
				// The null check covers a first call before any dialog exists.
				if (mAutoLoginWaitingDlg != null && mAutoLoginWaitingDlg.isShowing()) {
					mAutoLoginWaitingDlg.dismiss();
				}
			}
		});
	}

	public ePlatform getPlatform() {
		UserLoginRet ret = new UserLoginRet();
		YSDKApi.getLoginRecord(ret);
		// A flag of 0 means a usable record; any other flag gives None, which makes callLogin
		// start a guest login.
		if (ret.flag == 0) {
			return ePlatform.getEnum(ret.platform);
		}

		return ePlatform.None;
	}
	
	// 弹出提示信息
	public void showToastTips(final String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
	}
	
	// 用户退出
	public void letUserLogout() {
		YSDKApi.logout();
	}
	
	public void letUserLogin() {
		UserLoginRet ret = new UserLoginRet();
		YSDKApi.getLoginRecord(ret);
		Log.d(TAG, "flag: "+ ret.flag);
		Log.d(TAG, "platform: "+ ret.platform);
		
		// A nonzero ret shows an error toast and logs out, so no platform toast is shown.
		if (ret.ret != 0) {
			showToastTips("UserLogin error!!!");
			Log.d(TAG, "UserLogin error!!!");
			letUserLogout();
			return;
		}

		// Platforms other than QQ, WX and Guest get no toast.
		if (ret.platform == ePlatform.QQ.val()) {
			showToastTips("QQ登陆");
		} else if (ret.platform == ePlatform.WX.val()) {
			showToastTips("微信登陆了");
		} else if (ret.platform == ePlatform.Guest.val()) {
			 showToastTips("登陆成功");			
		}
	}
	
	public void showDiffLogin() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						activity);
				builder.setTitle("异账号提示");
				builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
				// The two buttons only show a toast naming the choice; the login itself is not
				// changed here.
				builder.setPositiveButton("本地账号",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								showToastTips("选择使用本地账号");
							}

						});
				builder.setNeutralButton("拉起账号",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								showToastTips("选择使用拉起账号");
							}

						});

				builder.show();

			}
		});
	}

	public void paycall(int x){
		// 1 sends paySucInfo to paySuccess, 2 sends "payFail" to payFail, 3 sends "payFail" to the
		// "payCanel" method, and any other value sends nothing.
		switch (x){
		case 1:
			callSendMessage("XPlugin", "paySuccess",paySucInfo);
			break;
		case 2:
			callSendMessage("XPlugin", "payFail","payFail");
			break;
		case 3:
			callSendMessage("XPlugin", "payCanel","payFail");
			break;
		}
	}

	public void sendResult(String out) {
		// lbm is the object of LocalBroadcastManager
		if (lbm != null)
		{
			// Uses the same action that mReceiver was registered for in callInit, so it is
			// delivered to that receiver.
			Intent intent = new Intent(LOCAL_ACTION);
			intent.putExtra("Result", out);
			Log.d(TAG, "send: " + out);
			lbm.sendBroadcast(intent);
		}
	}

}
