/*
 * Declares the JNI bindings between the player interface and the native library "myplayer". The
 * static initializer loads that library when the class is first initialized, before any native
 * method can run. Nearly every method is native. The extras beyond the interface cover recording,
 * debug mode, a TCP server, flags, pausing and resuming the read side, and the video buffer size.
 */
package com.zennora.player.nativeplayer;

import android.view.Surface;

class MyNativePlayer implements NativePlayer
{
	  @Override
	  public	native int remodeOpen(String Url, String ip, int port);
	  @Override
	  public	native int open(String video);
	  public	native int StartRecoder(String file);
	  public	native int CancelRecord();
	  public	native int setDebugMod(int mode);
	  public	native int startTcpSvr();
	  public	native int stopTcpSvr();
	  public	native int setVfpFlag(int flag);
	  @Override
	  public	native int attach(Surface jsurface);
	  @Override
	  public	native void detach();

	  @Override
	  public	native int play(double currentPosition, int audio, int video,int header);
	  @Override
	  public	native int seek(double s);
	  @Override
	  public	native void resume();
	  @Override
	  public	native  int setVideoMode(int v);
	  public	native  int setDeviceSize(int x, int y);
	  @Override
	  public    native int isPlaying();
	  public    native void pauseRead();
	  public    native void resumeRead();
	  @Override
	  public    native void pause();
	  public    native int isvideoend();
	  public    native int GetVideoBuffSize();
	  @Override
	  public 	native void close();
	  @Override
	  public    native int getDuration();
	  @Override
	  public    native double getCurrentTime();
	  @Override
	  public	native int getVideoWidth();
	  @Override
	  public	native int getVideoHeight();
	  @Override
	  public int getVideoStreamCount(){
		  return 0;
	  }
	  @Override
	  public	native int getAudioStreamCount();
	  @Override
	  public int getSubtitleStreamCount(){
		  return 0;
	  }
    static {
    	// Runs once per class load; if the library cannot be loaded, class initialization fails
    	// before any player can be built.
    	System.loadLibrary("myplayer");
    }
}
