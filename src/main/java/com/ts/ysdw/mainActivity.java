/*
 * Builds a home screen that lays out 30 image buttons in rows and opens zgpfTitleActivity with the
 * tapped index. onCreate first reads the install channel and version from the package metadata,
 * then starts the analytics and ad helpers, publishes itself in s_MainActivity and loads the
 * remote configuration. That load runs on a worker thread only when the cached copy is older than
 * the refresh interval. A single shared ProgressDialog is covered by delayed handler messages, so
 * it is dismissed whether the load finishes or times out. onDestroy clears the shared state and
 * ends the process.
 */
package com.ts.ysdw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.base.HttpDownloader;
import com.base.OnFinishListener;
import com.base.umengutility;
import com.mitano.jsdq.R;
import com.feedback.NotificationType;
import com.feedback.UMFeedbackService;
import com.jinbi.YoumiAd;
import com.mobclick.android.MobclickAgent;
import com.mobclick.android.UmengConstants;
import com.ui.localAdView;

import java.io.File;

public class mainActivity extends Activity {
	/**
	 * Milliseconds: LoadData shows its progress dialog with this delay and also posts a second
	 * timeout at three times this value.
	 */
	public static final int LOADTIMEOUT = 20000;
	/**
	 * Channel flags; initMedia resets all four and then sets them from the UMENG_CHANNEL meta-data
	 * value.
	 */
	public static boolean sbIsHimarket = true;
	public static boolean sbIsNormal = true;
	public static boolean sbIsAndroid = false;
	public static boolean sbIsGfan = false;

	static int sMaxWindowsHeight = 0;
	/**
	 * Filled from PackageInfo.versionCode in initMedia; stays 1 if the package lookup fails.
	 */
	public static int sVersionCode = 1;

	/**
	 * Set in onCreate and cleared in onDestroy, so static helpers must check it for null before
	 * use.
	 */
	public static mainActivity s_MainActivity = null;

	/**
	 * Cached content height; getContextHeight only measures the view again when this is below half
	 * the display height.
	 */
	public static int s_contextHeight = 480;

	static void initMaxWindowsHeight() {
		if (s_MainActivity != null) {
			WindowManager wm = s_MainActivity.getWindowManager();
			Display display = wm.getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			sMaxWindowsHeight = Math.max(width, height);
		}
	}

	/**
	 * Chooses a height bucket by screen density: 0.75 or less gives 38, up to 1.0 gives 50, up to
	 * 1.5 gives 75, and anything higher gives 100; for example density 2.0 returns 100. With no
	 * live activity it returns 81.
	 */
	public static int getMaxAdHeight() {
		int mnsuitableHeight = 0;
		if (s_MainActivity == null) {
			mnsuitableHeight = 81;
		} else {
			initMaxWindowsHeight();
			DisplayMetrics mDisplayMetrics = s_MainActivity.getResources()
					.getDisplayMetrics();
			final float mfdensity = mDisplayMetrics.density;
			if (mfdensity <= 0.75) {
				mnsuitableHeight = 38;
			} else if (mfdensity <= 1.0f) {
				mnsuitableHeight = 50;
			} else if (mfdensity <= 1.5) {
				mnsuitableHeight = 75;
			} else {
				mnsuitableHeight = 100;
			}
		}
		return mnsuitableHeight;
	}

	public static boolean s_bIsDestroy = true;
	public static String s_strServer = "";
	/**
	 * Published in LoadData so other classes can post to this activity's handler.
	 */
	public static Handler mMainHandler = null;
	public static boolean mNeedUpload=false;
	public static boolean s_bIsVideoDBInit = false;
	/**
	 * Hours between config refreshes; LoadData clamps it to 72..720.
	 */
	static int s_nReflashInterval = 1;
	static String sVersion = "jsdq";
	static String strConfigName = "LastReadConfigFile";

	/**
	 * Reads the UMENG_CHANNEL value and version code, then derives the channel flags.
	 */
	private void initMedia() {
		try{
			ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			if(ai != null)
			{
				Bundle bundle = ai.metaData;
				String myApiKey="";
				if (bundle != null) {  
					myApiKey = bundle.getString("UMENG_CHANNEL");
				}
					PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				if(pInfo != null) {
					sVersionCode = pInfo.versionCode;
				}
		
				// Compares the running package name with the assembled name; on a mismatch a toast
				// and a dialog appear, and both dialog buttons call finish().
				String strName = "com.";
				strName += "china.";
				strName += "jsdq";
				if(pInfo != null &&  pInfo.packageName != null && !pInfo.packageName.equals(strName)){
				Toast.makeText(this, "该版本为盗版，请到himarket下载正版的。", Toast.LENGTH_LONG).show(); 
				new AlertDialog.Builder(this)  
				.setTitle("提示") 
				.setMessage("该软件是盗版版本，请到himarket市场下载正版，是否马上下载？")  
				.setNegativeButton("确定",   
						new DialogInterface.OnClickListener() {   
					public void onClick(DialogInterface dialog, int which) {   
						 finish();
	                }   
				}).setPositiveButton("以后再说", 
						new DialogInterface.OnClickListener() {   
							public void onClick(DialogInterface dialog, int which) {   
							   finish();
							}   
				}).show();
				}
				    // Tracing the flags: a channel containing "himarket" sets only sbIsHimarket;
				    // "android" sets sbIsAndroid and sbIsHimarket; "gfan" sets sbIsGfan; any other
				    // non-null value such as "abc" sets only sbIsNormal; null leaves all four
				    // false. The else-if order means a value containing both "himarket" and "gfan"
				    // counts as himarket.
				    sbIsNormal = false;
					sbIsAndroid=false;
					sbIsGfan=false;
					sbIsHimarket = false;
					if(myApiKey == null || myApiKey.contains("himarket") || myApiKey.contains("gfan") || myApiKey.contains("android")){
						}else{
							sbIsNormal = true;
						}
					if(myApiKey != null && myApiKey.contains("himarket")){
						sbIsHimarket = true;
					}else if(myApiKey != null && myApiKey.contains("android")){
						sbIsAndroid = true;
						sbIsHimarket= true;
					}else if(myApiKey != null && myApiKey.contains("gfan")){
						sbIsGfan = true;
					}				
			}
		}catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// initMedia runs first so that later startup code sees the channel flags and version code.
		s_bIsDestroy = false;
		initMedia();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		utility.Instance().setActivity(this);

		InitUmeng();

		umengutility.instance().init(this);
		YoumiAd.instance().setContext(this, mHandler);
		YoumiAd.instance().InitAd(this, mHandler);
		// Must be set before LoadData, because the worker thread and ShowMessage reach the
		// activity through this static.
		s_MainActivity = this;
		LoadData(this);
		InitToolbar();

		// initView and the ad lookup use findViewById, so both must run after setContentView.
		setContentView(R.layout.main);
		initView();
		
		mAdViewLayout = (ViewGroup) findViewById(R.id.adview);
		mAdViewLayout.addView(mLocalAdView = new localAdView(this, 1, 2, false));
	}

	public void HindeSoftInput() {
		 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
		 imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		
	}

	/**
	 * Example: with a display height of 800, the cached 480 is not below 400, so 480 is returned
	 * unmeasured; with a height of 1280, 480 is below 640, so the content parent's current height
	 * replaces it.
	 */
	public int getContextHeight() {
		if (s_contextHeight < getWindowManager().getDefaultDisplay().getHeight() / 2) {
			s_contextHeight = ((View) mContentView.getParent()).getHeight();
		}
		return s_contextHeight;
	}

	int s_contextWidth = 320;

	/**
	 * Same rule for width: starting at 320 on a 720-wide display, 320 is below 360, so the
	 * parent's measured width is used.
	 */
	public int getContextWidth() {
		if (s_contextWidth < getWindowManager().getDefaultDisplay().getWidth() / 2) {
			s_contextWidth = ((View) mContentView.getParent()).getWidth();
		}
		return s_contextWidth;
	}

	ViewGroup mControlBar = null;
	ViewGroup mSoundControlBar = null;
	SeekBar mVolumeBar = null;
	View mBtBack = null;

	void InitToolbar() {
	}

	/**
	 * Always shows the quit confirmation and returns false; the activity only finishes when the
	 * positive button is pressed.
	 */
	boolean back(boolean bForceQuit) {
		{
			new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出？").setNegativeButton("取消", null)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							finish();
						}
					}).show();
			return false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here, so the system never finishes the activity
		// directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (back(false)) {
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public final int MSG_TOGLECONTROL = 21;

	
	/**
	 * The one shared progress dialog; ShowProgressDlg, the handler cases, the finish listeners and
	 * the config callback all dismiss it and reset it to null.
	 */
	ProgressDialog mProgressDialog = null;
	public static final int MSG_ONLOADCONFIG = 1;
	public static final int MSG_ONLOADHTTPFINISH = 2;
	public static final int MSG_ONLOADCITYFINISH = 3;
	static final int MSG_CHANGEADVIEW = 20;
	public static final int MSG_LOADCONFIGTIMEOUT = 15;
	public static final int MSG_TIMEOUT = 14;
	public static final int MSG_TIMER = 16;
	static final int TOGLECONTROL_TIME = 10000;
	public static final int MSG_WAITFORLOADAD = 17; // 等待加载广告超时
	public static final int MSG_UPDATEUI = 18;
	public static final int MSG_SEEK = 19;

	/**
	 * Both listeners do the same thing: they cancel the pending MSG_TIMEOUT and close the progress
	 * dialog when a load reports completion.
	 */
	public OnFinishListener mOnFinish2 = new OnFinishListener() {
		@Override
		public int OnFinish(videodata v) {
			if (mProgressDialog != null) {
				mHandler.removeMessages(MSG_TIMEOUT);
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
			return 0;
		}
	};

	public OnFinishListener mOnFinish = new OnFinishListener() {
		@Override
		public int OnFinish(videodata v) {
			if (mProgressDialog != null) {
				mHandler.removeMessages(MSG_TIMEOUT);
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
			return 0;
		}
	};

	/**
	 * Replaces any open dialog and schedules DelayMsg after DelayTime ms, so the matching handler
	 * case closes the dialog if no completion arrives first.
	 */
	public void ShowProgressDlg(String title, String message, int DelayMsg, int DelayTime) {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
		mProgressDialog = ProgressDialog.show(this, title, message);
		mHandler.sendEmptyMessageDelayed(DelayMsg, DelayTime);
	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			// There is no break here, so MSG_TIMEOUT also runs the MSG_WAITFORLOADAD steps after
			// showing the optional toast.
			case MSG_TIMEOUT:
				mHandler.removeMessages(MSG_TIMEOUT);
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				if(utility.sbIsShowTimeOut)
				{
					Toast.makeText(mainActivity.this, "超时", Toast.LENGTH_SHORT).show();
				}
			case MSG_WAITFORLOADAD:
				mHandler.removeMessages(MSG_WAITFORLOADAD);
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				break;
			case MSG_LOADCONFIGTIMEOUT:
				mHandler.removeMessages(MSG_LOADCONFIGTIMEOUT);
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				// A config timeout still runs doAfterLoadConfig, so startup goes on with whatever
				// configuration is present.
				Toast.makeText(mainActivity.this, "链接服务器超时", Toast.LENGTH_SHORT).show();
				doAfterLoadConfig();
				break;
			case MSG_TIMER:
				// Re-posts itself every 10 s; it only stops when the message is removed.
				mHandler.sendEmptyMessageDelayed(MSG_TIMER, 10 * 1000);//10s
				break;
			case MSG_UPDATEUI:
				// Re-posts itself every second in the same self-renewing way.
				mHandler.sendEmptyMessageDelayed(MSG_UPDATEUI, 1000);
				break;
			case MSG_TOGLECONTROL:
				mHandler.removeMessages(MSG_TOGLECONTROL);
				break;
			}
		}
	};

	int mLastPosition = -1;
	int notification_id = 199935201;
	NotificationManager nm = null;

	boolean mbIsCallWaiting = false; // 是否在通话状态

	boolean mbNoNeedReflash = false;
	boolean mbIsShowVponAlon = false;
	boolean mbIsShowQQFirst = false;

	boolean m_bReadConfigTimeOut = true;
	PowerManager.WakeLock mWakeLock = null;
	boolean mbHasHide = false;

	/**
	 * Stops the downloader and the ad view, clears the static activity reference and pending
	 * messages, and then calls System.exit(0) after super.onDestroy, so the whole process ends
	 * with the activity.
	 */
	protected void onDestroy() {
		HttpDownloader.Instance().StopThread();
		if(mLocalAdView!=null){
			mLocalAdView.onDestroy();
		}
		HttpDownloader.Instance().setFinishListener(null);
		s_bIsDestroy = true;
		s_MainActivity = null;
		mHandler.removeMessages(MSG_ONLOADCONFIG);
		mHandler.removeMessages(MSG_ONLOADHTTPFINISH);
		mHandler.removeMessages(MSG_ONLOADCITYFINISH);
		mHandler.removeMessages(MSG_TIMER);
		mHandler.removeMessages(MSG_TIMEOUT);
		mHandler.removeMessages(MSG_WAITFORLOADAD);
		mHandler.removeMessages(MSG_CHANGEADVIEW);
		mHandler.removeCallbacksAndMessages(MSG_TIMEOUT);
		mHandler.removeMessages(MSG_SEEK);
		utility.Instance().OnDestroy();
		super.onDestroy();
		System.exit(0);
	}

	protected void onPause() {
		mLastPosition = -1;
		if(mLocalAdView!=null){
			mLocalAdView.OnPause();
		}
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		// Removes the notification with notification_id if a NotificationManager has been set.
		if (nm != null) {
			nm.cancel(notification_id);
		}
		if(mLocalAdView!=null){
			mLocalAdView.OnResume();
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Returns 0 when the title, its local path or a readable file is missing; otherwise returns
	 * the file length narrowed to int.
	 */
	public static int getLocalFileSize(TitleInfo t) {
		int nSize = 0;
		if (t != null && t.mStrLocalUrl != null) {
			File f = new File(t.mStrLocalUrl);
			if (f != null && f.exists() && f.canRead()) {
				nSize = (int) f.length();
			}
		}

		return nSize;
	}

	

	@Override
	public void onContextMenuClosed(Menu menu) {
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	}

	public void OnCalling() {
		utility.Log("", "play OnCalling");
	}

	public void OnCallDown() {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("清除数据").setIcon(R.drawable.cleandb);
		return true;
	}

	/**
	 * Every menu item leads to the clear-data dialog, since the menu holds only one entry.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		OnClearnDB();
		return true;
	}

	void OnClearnDB() {
		new AlertDialog.Builder(this).setTitle("提示").setMessage("即将清除所有信息，是否继续？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			// When confirmed, this deletes the stored RtspData and DownloadData records, clears
			// the default shared preferences and finishes the activity.
			public void onClick(DialogInterface dialog, int whichButton) {
				RtspData.Instance().DeleteAll(mainActivity.this);
				DownloadData.Instance().DeleteAll(mainActivity.this);
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mainActivity.this);
				SharedPreferences.Editor edit = prefs.edit();
				edit.clear();
				edit.commit();
				finish();
			}
		}).show();
	}

	/**
	 * Can be called from any thread; it does nothing when no activity is alive.
	 */
	public static void ShowMessage(String strMsg) {
		if (s_MainActivity != null) {
			s_MainActivity._ShowMessage(strMsg);
		}
	}

	void _ShowMessage(final String strMsg) {
		if (mHandler != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					// Checked again inside the runnable because the activity can be destroyed
					// between posting and running.
					if (s_MainActivity != null) {
						DownloadData.bIsShowError=true;
						Toast.makeText(s_MainActivity, strMsg, Toast.LENGTH_LONG).show();
					}
				}
			});
		}
	}

	public void LoadData(Activity ctx) {
		mMainHandler = mHandler;
		strConfigName = "LastReadConfigFile" + sVersion;
		// Example: the default of 1 is raised to 72 hours, and a stored 1000 is lowered to 720 (30
		// days).
		s_nReflashInterval = utility.Instance().getIntPreferencesValue(ctx, "reflashtime", 1);
		s_nReflashInterval=Math.max(72, s_nReflashInterval);// 最短72h
		s_nReflashInterval=Math.min(30*24, s_nReflashInterval);// 最长30天
		s_bIsDestroy = false;
		s_bIsVideoDBInit = utility.Instance().getBoolPreferencesValue(ctx, "IsVideoDBInit", false);
		utility.Instance().setActivity(ctx);
		httputility.Instance().initPara();
		int nLastTime = utility.Instance().getIntPreferencesValue(ctx, strConfigName, 0);
		// Seconds since the epoch as an int, matching the stored last-load time.
		int nCurTime = (int) (System.currentTimeMillis() / 1000);
		utility.Log("", "s_nReflashInterval：" + s_nReflashInterval + " " + Math.abs(nCurTime - nLastTime) + " " + s_bIsVideoDBInit);
		// The reload is skipped only when the database flag is set, the time since the last load
		// is within the interval and DEBUG_MODE is non-negative. For example, at 72 h the limit is
		// 259200 s, and a load 100000 s ago is skipped. Math.abs also counts a clock set backwards
		// as elapsed time.
		if (s_bIsVideoDBInit && Math.abs(nCurTime - nLastTime) <= s_nReflashInterval * 3600 && utility.DEBUG_MODE>=0) {
			utility.Log("", "no need load config!" + s_nReflashInterval);
			doAfterLoadConfig();
		} else {

			new RunThread(new Runnable() {
				@Override
				public void run() {
					int nCurTime = (int) (System.currentTimeMillis() / 1000);
					// readConfigXML returning -1 marks a timeout; the timestamp is saved only on
					// success, so a failed load is tried again at the next launch.
					m_bReadConfigTimeOut = utility.Instance().readConfigXML(mainActivity.this) == -1;
					config.Instance().readVersionXML(mainActivity.this);
					if (m_bReadConfigTimeOut) {
						if(utility.DEBUG_MODE<2){
							utility.Log("","链接服务器超时，请检查你的网络是否正常。");
						}
					} else {
						utility.Instance().SaveIntPreference(mainActivity.this, strConfigName, nCurTime);
					}
					// doAfterLoadConfig and the dismissal are posted to the main-thread handler
					// because this runnable runs on a background thread. There they run after
					// ShowProgressDlg, and never alongside the MSG_LOADCONFIGTIMEOUT case.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							doAfterLoadConfig();
							if (mProgressDialog != null) {
								mHandler.removeMessages(MSG_LOADCONFIGTIMEOUT);
								mProgressDialog.dismiss();
								mProgressDialog = null;
							}
						}
					});
				}
			}).start();
			// The dialog and its 20 s timeout appear only when DEBUG_MODE is below 2, while the 60
			// s MSG_LOADCONFIGTIMEOUT below is always posted.
			if(utility.DEBUG_MODE<2){
			ShowProgressDlg("提示", "正从服务器更新配置，请稍后...", MSG_LOADCONFIGTIMEOUT, LOADTIMEOUT);
			}
			mHandler.sendEmptyMessageDelayed(MSG_LOADCONFIGTIMEOUT, 3 * LOADTIMEOUT);
		}
	}

	/**
	 * Sets IsVideoDBInit on both the success and the timeout path. After a timeout the stored time
	 * can still be 0, so the elapsed check in LoadData fails and the next launch reloads.
	 */
	void doAfterLoadConfig() {
		utility.Log("", "s_nReflashInterval doAfterLoadConfig! 2");
		utility.Instance().SaveBoolPreference(this, "IsVideoDBInit", true);
	}

	/**
	 * The TitleInfo argument is not read; the result depends only on config.isLoopFav().
	 */
	boolean NeedLoadLastTime(TitleInfo t) {
		if (config.isLoopFav())
			return false;
		return true;
	}

	/**
	 * Synchronized so that only one wake lock is created; the call does nothing while a lock is
	 * held.
	 */
	synchronized void acquire() {
		if (mWakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
			mWakeLock.acquire();
		}
	}

	/**
	 * Clears the field after releasing the lock so that acquire can create a new one later.
	 */
	synchronized void Release() {
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}
	}

	/**
	 * Configures the analytics session timeout (30 s) and error reporting, limits update checks to
	 * Wi-Fi and checks for updates every 24 h (86400000 ms).
	 */
	void InitUmeng() {
		MobclickAgent.setDebugMode(false);
		// 设置session超时时间
		MobclickAgent.setSessionContinueMillis(30 * 1000);
		// 使用友盟默认错误收集策略
		MobclickAgent.onError(this);
		MobclickAgent.setAutoLocation(false);
		UmengConstants.enableCacheInUpdate = false;

		// 打开反馈的自动评论推送
		UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);
		MobclickAgent.setUpdateOnlyWifi(true);
		MobclickAgent.update(this, 24 * 60 * 60 * 1000);// 24小时一次
		MobclickAgent.setDefaultReportPolicy(this, 1);
		MobclickAgent.updateOnlineConfig(this);

	}

	int mnLastNotify = 0;

	LinearLayout mContentView = null;
	int mMaxWidth = 240;

	int mnMaxItemOneLine = 2;

	/**
	 * Parallel to DetailStr: Addbt reads both arrays with the same index, so the two 30-entry
	 * arrays must keep the same length and order.
	 */
	public static int[] DetailImg = { R.drawable.gym11, R.drawable.gym12, R.drawable.gym13, R.drawable.gym14, R.drawable.gym21, R.drawable.gym22, R.drawable.gym23,
			R.drawable.gym24, R.drawable.gym31, R.drawable.gym32, R.drawable.gym33, R.drawable.gym34, R.drawable.gym41, R.drawable.gym42, R.drawable.gym43,
			R.drawable.gym44, R.drawable.gym51, R.drawable.gym52, R.drawable.gym53, R.drawable.gym54, R.drawable.gym61, R.drawable.gym62, R.drawable.gym63,
			R.drawable.gym64, R.drawable.gym71, R.drawable.gym72, R.drawable.gym73, R.drawable.gym74, R.drawable.gym81, R.drawable.gym82, };

	public static String[] DetailStr = { "杠铃直立划船", "哑铃前平举", "俯身哑铃侧举", "坐姿哑铃推举", "杠铃卧举", "膝关节俯卧撑", "哑铃推举", "哑铃飞鸟", "仰卧伸手", "仰卧起坐", "交替扭转收腹", "坐姿伸腿", "宽握引体向上",
			"哑铃单臂划船", "哑铃直腿上提", "俯卧哑铃划船", "反握杠铃弯举", "坐姿哑铃弯举", "哑铃交替弯举", "仰卧哑铃弯举", "俯立臂屈伸", "哑铃颈后臂屈伸", "仰卧锤屈伸", "哑铃颈后屈伸", "俯身后压腿", "健身球侧压腿", "站姿提踵",
			"哑铃深蹲", "健身球提臀", "平板提臀" };

	public static String[] filenames = { "recommend1_", "recommend2_", "recommend3_", "recommend4_", "children", "internal", "surgical", "face", "skin", "male", "female", "beautify", "health", "tumour", "subject", "dailylife", "rufang", "jian", "yanke", "yufu", "hidea_", "hideb_", "hidec_", "hided_", };

	/**
	 * One count for each entry in filenames, paired by index.
	 */
	public int[] filecounts = {1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,};
	
	void initView() {
		WindowManager wm = getWindowManager();
		Display display = wm.getDefaultDisplay();
		mMaxWidth = display.getWidth();
		// Buttons per row are based on a 130 px cell: a width of 480 gives 3 and 320 gives 2. A
		// width under 130 gives 0, which makes AddItembt start a new row for every item.
		mnMaxItemOneLine = mMaxWidth / 130;
		mContentView = (LinearLayout) findViewById(R.id.linearLayout1);
		for (int i = 0; i < DetailStr.length; i++) {
			AddItembt(0, 0, i);
		}

	}

	LinearLayout mLastLine = null;

	void AddItembt(int img, int name, int pos) {
		// Starts a new row when there is none or the current one is full.
		if (mLastLine == null || mLastLine.getChildCount() >= mnMaxItemOneLine) {
			mLastLine = new LinearLayout(this);
			mContentView.addView(mLastLine);
			mContentView.setBackgroundResource(R.drawable.mainbk);
			// getLayoutParams is only non-null here because addView above has already given the
			// row default LinearLayout params.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLastLine.getLayoutParams();
			lp.height = 130;
			lp.width = LinearLayout.LayoutParams.FILL_PARENT;
			mLastLine.setLayoutParams(lp);
			mLastLine.setBackgroundResource(R.drawable.bg_select);
		}
		Addbt(mLastLine, img, name, pos);
	}

	/**
	 * The imageID and textID arguments are not read; the label and icon both come from DetailStr
	 * and DetailImg at pos.
	 */
	void Addbt(LinearLayout line, int imageID, int textID, int pos) {
		ViewGroup bt = (ViewGroup) getLayoutInflater().inflate(R.layout.btitem, null);
		((TextView) bt.findViewById(R.id.textView1)).setText(DetailStr[pos]);
		((TextView) bt.findViewById(R.id.textView1)).setTextColor(Color.WHITE);
		((ImageView) bt.findViewById(R.id.imageView1)).setImageResource(DetailImg[pos]);
		// The click target is the image's parent, and it carries the grid index in a TagInfo tag
		// that becomes the "pos" extra.
		View button = (View) bt.findViewById(R.id.imageView1).getParent();
		button.setTag(new TagInfo(pos));
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View vw) {
				TagInfo o = (TagInfo) vw.getTag();
				if (o != null) {
					Intent in = new Intent();
					in.setClass(mainActivity.this, zgpfTitleActivity.class);
					in.putExtra("pos", o.mPos);
					startActivity(in);
				}
			}
		});
		setItemLayout(line, bt);
	}

	/**
	 * The item gets the row's own LayoutParams object with weight 1: height 130, FILL_PARENT
	 * width. Every item in a row therefore has an equal weight.
	 */
	void setItemLayout(LinearLayout line, View bt) {
		LinearLayout.LayoutParams lp;
		line.addView(bt);
		lp = (LinearLayout.LayoutParams) line.getLayoutParams();
		lp.weight = 1.0f;
		bt.setLayoutParams(lp);
	}

	/**
	 * Holds a button's index into DetailStr and DetailImg for the click handler.
	 */
	class TagInfo {
		public int mPos = 0;

		TagInfo(int pos) {
			mPos = pos;
		}
	}

	localAdView mLocalAdView = null;
	ViewGroup mAdViewLayout = null;

	public static boolean IsAutoPlayNext() {
		return false;
	}

}
