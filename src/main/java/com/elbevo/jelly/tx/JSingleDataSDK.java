package com.elbevo.jelly.tx;

import android.content.Context;
import android.util.Log;

/** 统计接口，各方法目前只输出日志 */
public class JSingleDataSDK
{
	 /**
	  * Every method here writes one error-level line with the fixed tag and its own name and
	  * ignores its arguments. Nothing else is recorded.
	  */
	 public void log()
	 {
		 Log.e("JSingleDataSDK——统计", "log!!");
	 }
	 /** 初始化接SDK
	   * @param content     上下文信息，一般都是Activity
	   * @param adtrackingId     应用ID，平台上生成的应用ID
	   * @param tdAppId     应用ID，平台上生成的应用ID
		*/
	 @SuppressWarnings("static-access")
	 public void init(final Context content,final String adtrackingId,final String tdAppId)
	 {
		 // The context and ids are not stored, so calling the other methods before init, or
		 // without it, changes nothing.
		 Log.e("JSingleDataSDK——统计", "init!!");
	 }
	 
	
	 
    /** 开始游戏
	*/
	@SuppressWarnings("static-access")
	public void startGame()
	{
		Log.e("JSingleDataSDK——统计", "startGame!!");
	}
	/** 结束游戏记录
	*/
	@SuppressWarnings("static-access")
	public void endGame()
	{
		Log.e("JSingleDataSDK——统计", "endGame!!");
	}
	
	/** 用户角色登录
	  * @param gameUserId     用户Id
	  * @param gameUserAccount     用户账号
	  * @param gameUserType     用户登录类型
	 */
    @SuppressWarnings("static-access")
    public void logoSuc(final String gameUserId,final String gameUserAccount,final String gameUserType)
    {
    	Log.e("JSingleDataSDK——统计", "logoSuc!!");
    }
    
    
    /** 角色登录进入游戏
	  * @param gameUserName     用户游戏角色
	  * @param gameUserZone     用户游戏房间/区服分区
	  * @param gameUserNameId     用户游戏角色Id
	 */
    @SuppressWarnings("static-access")
    public void logoRole(final String gameUserName,final String gameUserZone,final String gameUserNameId)
    {
    	Log.e("JSingleDataSDK——统计", "logoRole!!");
    }
    
    /** 用户角色更新
     * @param gameUserName     用户游戏角色
     * @param gameUserId     用户Id
     * @param gameUserZone     用户游戏房间/区服分区
     * @param gameUserSex     用户游戏性别 无性别填空
     * @param gameUserLevel     用户游戏等级 未定级填0
     * @param gameUserAge     用户游戏年龄 无年龄填空
     * @param gameUserNameId   角色ID
     */
   @SuppressWarnings("static-access")
   public void roleUpdate(final String gameUserName,final String gameUserId,final String gameUserZone,final String gameUserSex,final int gameUserLevel,final String gameUserAge,final String gameUserNameId)
   {
		// gameUserLevel is the only int parameter. An unranked role passes 0, as documented above,
		// while missing sex and age are passed as empty strings.
		Log.e("JSingleDataSDK——统计", "roleUpdate!!");
   }
    
   /** 用户登出
	*/
   @SuppressWarnings("static-access")
   public void logout()
   {
		Log.e("JSingleDataSDK——统计", "logout!!");
   }

   /** 
   @param gameOrderId 游戏订单号
   @param productDescription 产品名称
   @param amount 真钱支付金额 例如2.3元
   @param currencyType 真钱支付类型，例如人民币：CNY
   @param virturalAmount 活动具体的虚拟币数量 例如：50000
   @param payType  支付类型 例如：应用商店，支付宝，微信
   @param virturalType  虚拟币类型，例如金币，钻石，云币
	*/
   @SuppressWarnings("static-access")
   public void jspay(final String  gameOrderId, final String  productDescription, final double amount,final String  currencyType,
			             final double virturalAmount,final String payType,final String  virturalType)
   {
		// amount is a double, so a price of 2.3 CNY is passed as 2.3. virturalAmount is also a
		// double, so 50000 arrives as 50000.0.
		Log.e("JSingleDataSDK——统计", "jspay!!");
   }
   
   
   /** 购买成功
	@param orderId 第三方的订单号
	@param amount 真钱支付金额
	*/
   @SuppressWarnings("static-access")
   public void jspaySuc(final String  orderId, final int amount)
   {
		// Unlike jspay, amount here is an int, so the caller must convert a value like 2.3 before
		// passing it.
		Log.e("JSingleDataSDK——统计", "jspaySuc!!");
   }
   
   
   /** 
    *  获取虚拟币
	@param  reason 获取方式 例如：活动，任务，系统赠送
	@param  virturalAmount 获取数量
	@param  virturalType 虚拟币类型
	@param  remainingAmount 虚拟币剩余数量
	*/
   @SuppressWarnings("static-access")
   public void getgold(final String  reason,final String  virturalAmount,final String  virturalType,final double remainingAmount)
   {
		// virturalAmount arrives as a String while remainingAmount is a double, so callers convert
		// them separately. payPurchase below logs nothing, so its calls leave no trace.
		Log.e("JSingleDataSDK——统计", "getgold!!");
   }
   
   /**
   @param item     产品名称
   @param itemNumber     产品数量
   @param priceInVirtualCurrency 使用道具总金额
    */
   @SuppressWarnings("static-access")
   public void payPurchase(final String item,final String itemNumber,final String priceInVirtualCurrency)
   {
   }

   
   /** 任务启动
	@param Mission     任务ID
	*/
  @SuppressWarnings("static-access")
  public void onBeginMission(final String Mission)
  {
		Log.e("JSingleDataSDK——统计", "onBeginMission!!");
  }

  /** 任务完成
	@param Mission     任务ID
	*/
  @SuppressWarnings("static-access")
  public void onendMission(final String Mission)
  {
		Log.e("JSingleDataSDK——统计", "onendMission!!");
  }
  
  /** 任务失败
	@param Mission     任务ID,
	@param reson    失败原因
	*/
  @SuppressWarnings("static-access")
  public void onFailMission(final String Mission,final String reson)
  {
		Log.e("JSingleDataSDK——统计", "onFailMission!!");
  }   
   
  /** 上传任务信息
	@param message     任务信息
	*/
  @SuppressWarnings("static-access")
  public void usersessage(final String message)
  {
		Log.e("JSingleDataSDK——统计", "usersessage!!");
  }
  
  /** 自定义事件
	@param customName     事件名
	@param customValue     事件代码
	*/
  @SuppressWarnings("static-access")
  public void onevent(final String customName,final String customValue)
  {
		Log.e("JSingleDataSDK——统计", "onevent!!");
  }
  /** 虚拟币消耗
	@param productBody     消耗类型
	@param productNumber     消耗数量
	@param reason     使用虚拟币原因
	@param remainingAmount     消耗后剩余虚拟币余额
	*/
  @SuppressWarnings("static-access")
  public void concsum(final String productBody,final String productNumber,final String reason,final String remainingAmount)
  {
		// All four values, amounts included, are strings. Nothing is parsed here, so malformed
		// numbers pass unnoticed.
		Log.e("JSingleDataSDK——统计", "concsum!!");
  }
}
