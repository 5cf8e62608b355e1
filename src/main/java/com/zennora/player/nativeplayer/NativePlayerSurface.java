/*
 * Hosts a native player on a SurfaceView: the view creates one MyNativePlayer, hands it the
 * surface through attach, and passes open, play, seek, pause and recording calls through with null
 * checks and logging. open stores the source's duration and size in fields that later calls read.
 * A zero height marks a source with no picture, which makes setVideoMode and surfaceDestroyed
 * leave the surface alone. setVideoMode detaches the player, resizes the surface buffer to one of
 * three shapes, then attaches again, so a source should be opened before the mode is set.
 */
package com.zennora.player.nativeplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.ts.ysdw.utility;

public class NativePlayerSurface extends SurfaceView implements SurfaceHolder.Callback
{
	private String TAG = "NativePlayerSurface";
	private MyNativePlayer mPlayer = null;
	private SurfaceHolder mSurfaceHolder;
	String strFileplay = "";
	/**
	 * Duration cached by open; seek clamps against it only when it is positive.
	 */
	private int mDuration=0;	
	/**
	 * Size recorded by open, reduced for wide sources; a height of 0 is read as audio only.
	 */
	private int nWidth=0;
	private int nHeight=0;
	private boolean isLargeVideo=false;
	/**
	 * Device size used as the target canvas; Init supplies it, and the one-argument constructor
	 * fixes it at 480x360.
	 */
	private int nDeviceHight=0;
	private int nDeviceWight=0;
	/**
	 * Message 1 applies the fitted layout of mode 2 on the looper of the thread that built the
	 * view, so another thread can request the layout change by sending a message.
	 */
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==1)
			{
				NativePlayerSurface.this.setVideoMode(2);
			}
		}
	};
	  public NativePlayerSurface(Context context, AttributeSet set)
	  {
	    super(context, set);
	  }
	  /**
	   * Creates and configures the player only when none exists yet, then attaches the current
	   * surface on every call; debug mode is set only on this path.
	   */
	  public void Init(int x,int y)
	  {
		 	this.nDeviceWight = x;
			this.nDeviceHight = y;
		  mSurfaceHolder = getHolder();
		  mSurfaceHolder.addCallback(this);
		  if ( this.mPlayer == null) {
				this.mPlayer = new MyNativePlayer();
				this.mPlayer.setVideoMode(0);
				this.mPlayer.setDebugMod(utility.DEBUG_MODE);
				if(nDeviceWight>100&&nDeviceHight>100&&nDeviceWight<1500)
				{}
			}			
		  // A zero result is the only outcome that gets logged as a successful attach.
		  if(this.mPlayer.attach(mSurfaceHolder.getSurface()) == 0)
			  utility.Log(TAG, "attach ok");
		  
	  }
	  public NativePlayerSurface(Context context)
	  {
		    super(context);
			mSurfaceHolder = getHolder();
			mSurfaceHolder.addCallback(this);
			if ( this.mPlayer == null) {
				this.mPlayer = new MyNativePlayer();
				this.mPlayer.setVideoMode(0);
			}
			nDeviceHight=360;
			nDeviceWight=480;
	  }

	
	  /**
	   * Reattaches the player whenever the surface format or size changes, so the native side
	   * draws into the current surface after a resize.
	   */
	  @Override
	  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	  {      
		  mSurfaceHolder = holder;
		   mSurfaceHolder.addCallback(this);
		  if(this.mPlayer.attach(holder.getSurface()) == 0)
			  utility.Log(TAG, "surfaceChanged attach ok");
	  }

	  @Override
	  public void surfaceCreated(SurfaceHolder holder)
	  {
		  utility.Log(TAG, "surfaceCreated");	  
	  }

	  /**
	   * Detaches only when the opened source had a picture; with nHeight 0 the player keeps its
	   * attachment.
	   */
	  @Override
	  public void surfaceDestroyed(SurfaceHolder holder)
	  {
		  utility.Log(TAG, "surfaceDestroyed");
		  if(nHeight==0)
		  {
			  utility.Log(TAG, "it is music");			  
		  }
		  else
			  mPlayer.detach();
	  }

	  // the port argument is not used; the remote connection always uses port 8888
	  public int open(String url,String name,int nPort)
	  {			  
		  utility.Log(TAG,"remodeOpen "+mPlayer );
		  int ret = -1;
		  if (mPlayer == null) {
		          return -1;
		  }
		  else
		  {  
			  mPlayer.setVfpFlag(0);
			  ret = mPlayer.remodeOpen(url, name,8888);	 
			  // A fixed 800x480 size marks the stream as video for surfaceDestroyed and
			  // setVideoMode, since no size is read back from the native side here.
			  nWidth=800;
			  nHeight=480;
		  }
		  return ret;
	  }
	  


	 public int open(String video)
	 {
		     utility.Log(TAG,"open");
		     int ret = -1;
			  if (mPlayer == null) {
			          return -1;
			  }
			  else
			  {  
				  mPlayer.setVfpFlag(0);
				  ret=mPlayer.open(video);
				    utility.Log(TAG,"open:"+video + " = "+ret);
				  // Only a successful open refreshes duration and size; on failure the previous
				  // values stay.
				  if(ret==0)
				  {
					  mDuration = (int)getDuration();
					  nWidth=this.mPlayer.getVideoWidth();
					  nHeight=this.mPlayer.getVideoHeight();
					  isLargeVideo=false;
					  utility.Log(TAG,"native x*y="+nWidth+"*"+nHeight);
					  // Sources wider than 800 are scaled down: 1920x1080 divides by 3 to 640x360,
					  // 3840x2160 divides by 6 to 640x360, and any other width, such as 1280x720,
					  // divides by 2 to 640x360.
					  if(nWidth > 800)
					  {
						  isLargeVideo=true;
						  int n=2;
						  if(nWidth==1920)
							  n=3;
						  if(nWidth==3840)
							  n=6;
						  nWidth=nWidth/n;
						  nHeight=nHeight/n;
					  }			   
				  }
			  } 
			 return ret;
	 }	  
	 public void close()
	 {
		 // Closes playback first and then cancels any recording, each only when a player exists.
		 if(mPlayer != null) {
			 mPlayer.close();
		 }	 		
		 if(mPlayer != null) {
			 mPlayer.CancelRecord();
		 }	 		
		 utility.Log(TAG,"close");
	 }
	 public int play(int start_record_time,int ast,int vst,int sst)
	 {
		 utility.Log(TAG,"play");
		 // The int start time widens to a double for the native call.
		 int ret = mPlayer.play(start_record_time,ast,vst,sst);
		 return ret ;
	 }

	 public void resumeRead()
	 {
		 if ( mPlayer != null) {
			mPlayer.resumeRead(); 
		 }
		 utility.Log(TAG,"resumeRead");
	 }
	 public void pauseRead()
	 {
		 if ( mPlayer != null) {
			mPlayer.pauseRead(); 
		 }
		 utility.Log(TAG,"pauseRead");
	 }
	 public void pause()
	 {
		  if ( mPlayer != null) {
			mPlayer.pause(); 
		 }
		 utility.Log(TAG,"pause");
	 }
	 public void resume()
	 {
		 if ( mPlayer != null) {
				mPlayer.resume(); 
		}
		 utility.Log(TAG,"resume");
	 }
	 public int seek(int percent)
	 {
		    int ret=-1;	  	    
			  if (mPlayer == null) {
			          return -1;
			  }
			  else
			  {  
				  utility.Log(TAG,"seek time:"+percent);
				  int seek=percent;
				  // Negative requests become 0, and requests above a known duration clamp to it,
				  // so 500 with a duration of 300 seeks to 300.
				  if(seek < 0) {
					  utility.Log(TAG,"Attempt to seek to invalid position: " + seek);
					  seek = 0;
				  } else if((mDuration > 0) && (seek > mDuration)) {
					  utility.Log(TAG,"Attempt to seek to past end of file: request = " + seek + ", EOF = " + mDuration);
					  seek = mDuration;
				  }	 
				  ret=mPlayer.seek(seek);
			  }
			  return ret;	
   }
	 public double getDuration()
	 {
		 double ret=0; 
		 if ( mPlayer == null)
			 return ret;
		 else
			 ret = mPlayer.getDuration();
		 return ret;
	 }
	 public double  getCurrentTime()
	{
		 double ret=0;
		 if ( mPlayer == null)
			 return ret;
		 else
		 ret = mPlayer.getCurrentTime();
		 return ret;
	}

	 
	public int getVideoWidth() {
		int ret=320;
		 if ( mPlayer == null)
			 return ret;
		 else
			 ret = mPlayer.getVideoWidth();
		 return ret;
	}
	
	public int getVideoHeight() {
		int ret=480;		
		 if ( mPlayer == null)
			 return ret;
		 else
			 ret = mPlayer.getVideoHeight();
		 return ret;
	}
	
	/**
	 * Returns 1 for an audio-only source without touching the surface, and 0 both after a resize
	 * and when there is no player. Sizes come straight from the native player, not from the
	 * reduced nWidth and nHeight.
	 */
	public int setVideoMode(int mode)
	{		
			int ret=0;		
			if(mPlayer != null ) {			
				utility.Log(TAG,"set mode "+nDeviceWight+" "+nDeviceHight+"mPlayer.getVideoWidth():"+mPlayer.getVideoWidth()+" "+mPlayer.getVideoHeight());
				
				if(nHeight==0)
				{
					utility.Log(TAG, "it is music");
					ret=1;
					return ret;					
				}				
				// Detaching first stops the native side from drawing while the buffer size
				// changes; the attach at the end reconnects it.
				mPlayer.detach();
				int height = mPlayer.getVideoHeight();
				int width = mPlayer.getVideoWidth();
				
				if((mode == 2)	&& height > 0 && width > 0 && nDeviceHight!=0 && nDeviceWight!=0)		
				{								
						// fit the video into a canvas with the device's aspect ratio
						int obj_wight_canvas=nDeviceWight*height/nDeviceHight;
						
						// Integer steps: for a 480x360 device and 1280x720 video, the width 960
						// stays, the height becomes 720, and the result is 960x720. For a 1280x720
						// device and 640x480 video, the width 853 is capped at 640, the height 360
						// is raised to 480, and the final width is 853.
						if(obj_wight_canvas>width)
							obj_wight_canvas=width;
						int obj_hight_canvas=nDeviceHight*obj_wight_canvas/nDeviceWight;
						
						if(obj_hight_canvas<height)
							obj_hight_canvas=height;						
						obj_wight_canvas=nDeviceWight*obj_hight_canvas/nDeviceHight;
						
						{
							ViewGroup.LayoutParams lp = getLayoutParams();
							lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
							lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
						    setLayoutParams(lp);
							mSurfaceHolder.setFixedSize(obj_wight_canvas,obj_hight_canvas);
							utility.Log("", "setFixedSize "+obj_wight_canvas+" "+obj_hight_canvas+" "+width+" "+height+"currentThread "+Thread.currentThread());
						}					
				}			
				else if(mode == 1 && width<=nDeviceWight && height<=nDeviceHight)
				{
					// Mode 1 keeps the native size only when it fits inside the device; otherwise
					// it falls to the device-sized branch below.
					mSurfaceHolder.setFixedSize(width,height);
					utility.Log("", "setFixedSize "+width+" "+height);
				}
				else
				{
					// Any other mode, or mode 2 with a zero dimension, fills the parent and uses
					// the device size as the buffer.
					ViewGroup.LayoutParams lp = getLayoutParams();
					lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
					lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
				    setLayoutParams(lp);
				    mSurfaceHolder.setFixedSize(nDeviceWight,nDeviceHight);
					utility.Log("", "setFixedSize "+nDeviceWight+" "+nDeviceHight+"currentThread "+Thread.currentThread());
				}
				mPlayer.attach(mSurfaceHolder.getSurface());
				ret=0;
			}
			return ret;		
	}
	
	public boolean isError()
	{
		// The native isPlaying reports -1 for an error and 1 while playing; other values count as
		// neither.
		if(mPlayer != null && this.mPlayer.isPlaying() == -1 ) {
				return true;
		} else 
			return false;
	}
	public boolean isPlaying()
	{
		if(mPlayer != null && this.mPlayer.isPlaying() == 1) {
				return true;
		} else 
			return false;
	}

	public boolean isvideoend()
	{
		// With no player, the video is reported as ended.
		if(mPlayer == null || this.mPlayer.isvideoend() == 1) {
			
			return true;
		} else
		return false;
	} 
	  
    public int GetVideoBuffSize() {
    	int ret=0;
    	if(mPlayer != null) {
    		ret = this.mPlayer.GetVideoBuffSize();
    	}
    	return ret;
    }
    /**
     * Static, and only logs the id; the channel argument is unused.
     */
    public static void OnPicOutput(int nID, int VideoChannel) {
		utility.Log("", "OnPicOutput " +nID);
	}
    
    public int StartRecoder(String fileName)
    {
    	return mPlayer != null ? mPlayer.StartRecoder(fileName) : -1;
    }
    
    public int CancelRecord()
    {
    	return mPlayer != null ? mPlayer.CancelRecord() : -1;
    }
    
    /**
     * Declared native on the view itself and taking no surface, unlike the player's attach and
     * detach.
     */
    public native int attach();
    public native void detach();
}
