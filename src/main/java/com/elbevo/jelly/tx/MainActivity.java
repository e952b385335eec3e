/*
 * Serves as the Unity player activity and routes calls from game script to native SDKs. Game code
 * calls the static wrappers. Some forward straight to the JSingleDataSDK in jsingle. Others post a
 * Runnable through runOnUiThread and call instance methods on inst, which delegate to
 * MyPluginClass or GemADs. onCreate must run first because it sets inst, gemADs and jsingle, and
 * most wrappers do nothing while those are null. Lifecycle callbacks are relayed to MyPluginClass,
 * GemAds and the banner or interstitial when present, and native results return to the game
 * through UnityPlayer.UnitySendMessage.
 */
package com.elbevo.jelly.tx;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.android.gs.sdk.ads.GemAds;
import com.android.j.sdk.m.p173.GSBanner;
import com.android.j.sdk.m.p173.GSInterstitial;
import com.ixsazo.myplugin.MyPluginClass;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;
import com.veltalor.jshy.convaffiche.sdk.ConvApi;
import com.veltalor.jshy.convaffiche.sdk.util.CdKeyCallback;

import java.io.Serializable;

public class MainActivity extends UnityPlayerNativeActivity implements Serializable {
    /**
     * Tag shared by every Log.e call in this class.
     */
    private final static String TAG="日志提醒";
    private PermissionHelper mPermissionHelper;
    /**
     * Assigned in onCreate to the running activity. Static entry points reach instance methods
     * through it and treat null as not yet created.
     */
    static MainActivity inst = null;
    /**
     * Created in onCreate. The ad Runnables check it again when they run on the UI thread.
     */
    static GemADs gemADs;
    /**
     * Created and initialized in onCreate. Each static jsingle wrapper skips its call while this
     * is null.
     */
    static JSingleDataSDK jsingle;
    /**
     * Built by the field initializer, which runs in the constructor. It therefore already exists
     * when attachBaseContext and the first lifecycle callbacks relay to it.
     */
    MyPluginClass myPluginClass = new MyPluginClass(this);
    Context context;
    /**
     * Lifecycle callbacks forward resume, pause and destroy to it only when it is non-null.
     */
    GSBanner banner;
    GSInterstitial interstitial;
    /**
     * Static bridge for game script. Like the other jsingle wrappers below, it forwards its
     * arguments unchanged and does nothing before onCreate has created jsingle.
     */
    public static void calllog(){
        if (jsingle!=null){

            jsingle.log();
        }
    }
    public static void callstartGame(){
        if (jsingle!=null){

            jsingle.startGame();
        }
    }
    public static void calllogoSuc(String gameUserId,String gameUserAccount,String gameUserType){
        if (jsingle!=null){

            jsingle.logoSuc(gameUserId,gameUserAccount,gameUserType);
        }
    }
    public static void calllogoRole(String gameUserName, String gameUserZone, String gameUserNameId){
        if (jsingle!=null){

            jsingle.logoRole(gameUserName,gameUserZone,gameUserNameId);
        }
    }
    public static void callroleUpdate(String gameUserName, String gameUserId, String gameUserZone, String gameUserSex, int gameUserLevel, String gameUserAge, String gameUserNameId){
        if (jsingle!=null){

            jsingle.roleUpdate(gameUserName,gameUserId,gameUserZone,gameUserSex,gameUserLevel,gameUserAge,gameUserNameId);
        }
    }
    public static void calllogout(){
        if (jsingle!=null){

            jsingle.logout();
        }
    }
    /**
     * Both amounts pass through as doubles, with no checking or conversion here.
     */
    public static void calljspay(  String gameOrderId,String productDescription,double amount,String currencyType,double virturalAmount,String payType,String virturalType){
        if (jsingle!=null){

            jsingle.jspay(gameOrderId,productDescription,amount,currencyType,virturalAmount,payType,virturalType);
        }
    }
    /**
     * Reports a completed order with an int amount, unlike the double amount taken by calljspay.
     */
    public static void calljspaySuc(String orderId,int amount){
        if (jsingle!=null){

            jsingle.jspaySuc(orderId,amount);
        }
    }
    public static void callgetgold(String reason,String virturalAmount,String virturalType, double remainingAmount){
        if (jsingle!=null){

            jsingle.getgold(reason,virturalAmount,virturalType,remainingAmount);
        }
    }
    /**
     * Unlike its neighbours, this checks inst rather than jsingle and starts the CD-key request
     * for uid. The result reaches the game later through the callback in ShowCDKey.
     */
    public static void callonBeginMission(String uid){
        if (inst!=null){
            inst.ShowCDKey(uid);
            Log.e(TAG, "ShowCDKey");
        }else{
            Log.e(TAG, "jsAdv is null!!");
        }

    }
    public static void callonendMission(String Mission){
        if (jsingle!=null){

            jsingle.onendMission(Mission);
        }

    }
    public static void callonFailMission(String Misson,String reson){
        if (jsingle!=null){

            jsingle.onFailMission(Misson,reson);
        }

    }
    public static void callconcsum(String  productBody, String productNumber, String reason, String remainingAmount){
        if (jsingle!=null){

            jsingle.concsum(productBody,productNumber,reason,remainingAmount);
        }

    }
    /**
     * Runs exit directly on the calling thread without posting to the UI thread. This ends the
     * jsingle session and then calls MyPluginClass.exit.
     */
    public static void _callExit(){
        inst.exit();
    }
    /**
     * Posts to the UI thread. gemADs is checked inside the Runnable when it runs, not when the
     * request is posted.
     */
    public static void _ShowInterstit() {
        if(inst!=null) {
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (gemADs != null) {
                        inst.showInierstit();
                    }
                }
            });
        }

    }
    /**
     * Same post-then-check pattern as _ShowInterstit, used for video ads.
     */
    public static void _ShowVideoAds() {
        if(inst!=null) {
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (gemADs != null) {
                        inst.showVideoAds();
                    }
                }
            });
        }

    }
    public static void _ShowBanner() {
        if(inst!=null) {
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {




                }
            });
        }

    }
    /**
     * Asks MyPluginClass for an order id on the UI thread. Nothing is returned to the caller.
     */
    public static void callOrderID() {
        if(inst!=null){
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inst.orderId();
                }
            });
        }

    }
    /**
     * The parameters are final so the anonymous Runnable can capture them. All 28 values reach pay
     * and then MyPluginClass.callPay in the same order.
     */
    public static void callPay(final int count,final long amountByCent,final String gameOrderID,final String description,final String productName,final String extendsData,final int Rate,final String gameMoneyName,final String gameName,final long roleID,final String roleName,
                               final long roleCreateTime,final String gender,final long zoneID,final String zoneName,final int roleLevel,final long roleCapacity,final long vcBalance,final int vipLevel,final int Power,final long guildID,final String guildName,final int guildLevel,
                               final long guildLeaderID,final long professionid,final String Profession,final long partyroleID,final String partyroleName){
        if(inst!=null){
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inst.pay(count,amountByCent,gameOrderID, description, productName, extendsData, Rate, gameMoneyName, gameName, roleID, roleName, roleCreateTime, gender, zoneID, zoneName, roleLevel, roleCapacity, vcBalance, vipLevel, Power, guildID, guildName, guildLevel
                            , guildLeaderID, professionid, Profession,partyroleID, partyroleName);
                }
            });
        }
    }
    public static void checkPay(final int checkID){
        if(inst!=null){
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inst.check(checkID);

                }
            });
        }
    }
    /**
     * Same capture-and-forward pattern as callPay, carrying 21 role fields that end with RoleType.
     */
    public static void callrePortRoleInfo(final String gameName,final long roleID,final String roleName,final long roleCreateTime,final String gender,final long zoneID,final String zoneName,final int roleLevel,final long roleCapacity,final long vcBalance,
                                          final int vipLevel,final int Power,final long guildID,final String guildName,final int guildLevel,
                                          final long guildLeaderID,final long professionid,final String Profession,final long partyroleID,final String partyroleName,final String RoleType){
        if(inst!=null){
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inst.rePortRoleInfo(gameName, roleID, roleName, roleCreateTime, gender, zoneID, zoneName,roleLevel ,roleCapacity, vcBalance, vipLevel, Power, guildID, guildName, guildLevel, guildLeaderID, professionid, Profession, partyroleID, partyroleName,RoleType);

                }
            });
        }
    }
    public static void callCenter(final long roleIDCenter,final String roleNameCenter){
        if(inst!=null){
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inst.userCenter(roleIDCenter,roleNameCenter);

                }
            });
        }
    }
    /**
     * A static entry separate from the lifecycle onStop. It calls MyPluginClass.stop on the UI
     * thread, whereas onStop relays onStops.
     */
    public static  void onstop(){
        if(inst!=null){
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inst.stop();

                }
            });
        }

    }
    /**
     * The log line is written on the caller's thread before init runs on the UI thread.
     */
    public static void initAllSdk() {
        if (inst != null) {
            Log.e(TAG, "initAllSdk!!");
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inst.init();
                }
            });
        }
    }
    public static void onLogin(){
        if(inst!=null){
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inst.login();

                }
            });
        }
    }
    public static void callrestartAPP(){
        if(inst!=null){
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inst.restartAPP();

                }
            });
        }
    }
    public static   void callshowGB(){
        if(inst!=null){
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inst.showGB();

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate!!");
        // inst is assigned before the SDK objects are built. A static call arriving between these
        // lines can pass the inst check while gemADs is still null, which is why the ad Runnables
        // check gemADs again.
        inst = this;
        context=this;
        gemADs = new GemADs();
        jsingle = new JSingleDataSDK();
        // Passes the two AdTracking values from SDKConstant. This runs before any permission
        // check, so analytics starts even if permissions are later refused.
        jsingle.init(this, SDKConstant.AdtrackingId, SDKConstant.TDAppID);
        mPermissionHelper=new PermissionHelper(this);
        // Fires after every requested permission is granted, then runs the same startup as the
        // already-granted path.
        mPermissionHelper.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {
            @Override
            public void onAfterApplyAllPermission() {
                MainActivity.this.runAppLogic();

            }

        });
        // Below API 23 (M), permissions are granted at install, so startup continues at once. From
        // M on, runAppLogic runs immediately only if the permissions are already held; otherwise
        // applyPermissions asks for them and the listener above runs it.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            runAppLogic();
        }else {
            if(mPermissionHelper.isAllRequestedPermissionGranted()) {
                runAppLogic();
            } else {
                mPermissionHelper.applyPermissions();
            }
        }
    }

    /**
     * Pass-through to MyPluginClass.callPay, reached from callPay on the UI thread.
     */
    public void pay(int count,long amountByCent,String gameOrderID, String description, String productName, String extendsData, int Rate, String gameMoneyName, String gameName,  long roleID, String roleName, long roleCreateTime,
                    String gender, long zoneID, String zoneName,  int roleLevel, long roleCapacity, long vcBalance, int vipLevel, int Power, long guildID, String guildName,  int guildLevel, long guildLeaderID, long professionid
            , String Profession,long partyroleID, String partyroleName){
        myPluginClass.callPay(count,amountByCent,gameOrderID, description, productName, extendsData, Rate, gameMoneyName, gameName, roleID, roleName, roleCreateTime,gender,zoneID,zoneName,roleLevel,roleCapacity,vcBalance,vipLevel,Power,guildID,guildName,guildLevel,guildLeaderID,professionid
        ,Profession,partyroleID,partyroleName);
    }
    public void rePortRoleInfo(String gameName,long roleID,String roleName,long roleCreateTime,String gender,long zoneID,String zoneName,int roleLevel,
                               long roleCapacity,long vcBalance,int vipLevel, int Power, long guildID,String guildName,int guildLevel,long guildLeaderID, long professionid,String Profession, long partyroleID, String partyroleName,String RoleType){
        myPluginClass.callrePortRoleInfo(gameName,roleID,roleName,roleCreateTime,gender,zoneID,zoneName,roleLevel,roleCapacity,vcBalance,vipLevel,Power,guildID,guildName,guildLevel,guildLeaderID,professionid,Profession,partyroleID,partyroleName,RoleType);
    }
    public void stop(){
        myPluginClass.stop();
    }

    /**
     * The only caller of MyPluginClass.callInit. It is reached only through the permission branch
     * in onCreate or the permission listener.
     */
    private void runAppLogic() {
        Log.e(TAG, "已经执行安装");
        myPluginClass.callInit();
    }

    /**
     * Reached from initAllSdk on the UI thread. The null branch only logs, so calling before
     * onCreate sets up no ads.
     */
    public void init() {
        if (gemADs != null) {
            gemADs.AdInit();
        } else {
            Log.e(TAG, "gemADs is null!!");
        }
    }
    public void showGB(){

    }
    public void logout(){

        myPluginClass.callLogout();

    }

    public void check(int chekcid) {



    }

    public void userCenter(long roleIDCenter, String roleNameCenter) {

    }
    public boolean isShowUserCenter() {
        return myPluginClass.isShowUserCenter();
    }

    public void login() {

        myPluginClass.callLogin();
    }

    /**
     * No null check here, because _ShowInterstit checks gemADs before calling.
     */
    public void showInierstit() {
        gemADs.ShowInterstit();

    }

    public void showVideoAds() {
        gemADs.ShowVideoAds();
    }

    /**
     * Ends the jsingle session first, then hands exit to MyPluginClass.
     */
    public void exit() {
        if (jsingle!=null){

            jsingle.endGame();
        }
        myPluginClass.exit();

    }


    public void initAdvInierstit() {
        if (inst != null) {
            inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the base class resumes, resume is relayed to the banner when present, then the
        // plugin, then GemAds. onPause uses the same order.
        if (banner != null) {
            banner.onResume();
        }
        myPluginClass.onResumes();
        GemAds.onActivityResume(this);

    }

    @Override
    protected void onStop() {

        super.onStop();
        myPluginClass.onStops();
        GemAds.onActivityStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        myPluginClass.onRestarts();
        GemAds.onActivityRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (banner != null) {
            banner.onPause();
        }
        myPluginClass.onPauses();
        GemAds.onActivityPause(this);

    }

    @Override
    protected void onDestroy() {
        // The banner and interstitial are released before the plugin and GemAds are told the
        // activity is gone.
        super.onDestroy();

        if(null != banner) {
            banner.onDestroy();
        }
        if (interstitial != null) {
            interstitial.onDestory();

        }
        myPluginClass.onDestroys();
        GemAds.onActivityDestroy(this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        myPluginClass.onNewIntents(intent);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate. myPluginClass already exists here because field initializers run
        // in the constructor.
        super.attachBaseContext(newBase);
        myPluginClass.attachBaseContexts(newBase);
    }

    @Override
    protected void onStart() {
        // Unlike the other relays, the plugin is notified before super.onStart rather than after
        // it.
        myPluginClass.onStars();
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Lets PermissionHelper judge the grant results, so it can decide whether to fire the
        // listener set in onCreate.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both receivers, the helper first and then the plugin.
        mPermissionHelper.onActivityResult(requestCode, resultCode, data);
        myPluginClass.onActivityResults(requestCode, resultCode, data);
    }

    public void orderId() {
        myPluginClass.getOrderId();
    }


    /**
     * 重启app
     */
    public void restartAPPs() {
        // Gets the launch intent for this app's own package. CLEAR_TOP closes any activities
        // stacked above an existing instance of that activity in the task, instead of adding
        // another copy on top.
        Intent intent = getBaseContext().getPackageManager().
                getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Public wrapper that callrestartAPP invokes on the UI thread.
     */
    public void restartAPP() {
        restartAPPs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public void callSendMessage(String objName, String funtionName, String str) {
        // Unity queues the message and invokes funtionName on the GameObject named objName on the
        // game's main thread, so the call returns before the game handles it.
        UnityPlayer.UnitySendMessage(objName, funtionName, str);
    }

    public void ShowCDKey(String uid) {


        // On success, the returned string is sent to CDKeyCallback on the AdxmiSDK object. On
        // failure nothing is sent, so the game gets no reply.
        ConvApi.cdKey(this, uid, new CdKeyCallback() {
            @Override
            public void onSuccess(String s) {
                callSendMessage("AdxmiSDK", "CDKeyCallback", s);
            }

            @Override
            public void onFail() {

            }
        });

    }

}
