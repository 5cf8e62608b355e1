/*
 * Declares a video player's calls: it opens a local or remote source, attaches to an Android
 * Surface, plays, seeks and pauses, and reports duration, position, size and stream counts.
 */
package com.zennora.player.nativeplayer;

import android.view.Surface;

/**
 * A video player that draws on a Surface.
 */
interface NativePlayer
{
	int remodeOpen(String Url, String ip, int port);
	int open(String video);
	int attach(Surface jsurface);
	void detach();
	int play(double currentPosition, int audio, int video, int header);
	int seek(double s);
	void resume();
	int setVideoMode(int v);
	int isPlaying();
	void pause();
	void close();
	int getDuration();
	double getCurrentTime();
	int getVideoWidth();
	int getVideoHeight();
	int getVideoStreamCount();
	int getAudioStreamCount();
	int getSubtitleStreamCount();
}
