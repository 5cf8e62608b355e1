/*
 * Shows one exercise entry chosen by the "pos" intent extra: a looping bundled video, a title and
 * five text blocks from a shared string table, and a local ad view. onCreate turns the zero-based
 * extra into the one-based mnPos, which both getVideoId and setText read, so it must be set before
 * PlayVideo and setText run. PlayVideo wires the VideoView so that it starts once prepared and
 * restarts on completion. The nested adapter serves rows from mListTitle and reports zero rows
 * while that list is null.
 */
package com.ts.ysdw;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.mitano.jsdq.R;
import com.ui.localAdView;

import java.util.List;

public class zgpfTitleActivity extends Activity 
{
	ListView mListView=null;
		
	  /**
	   * One-based entry number; each entry owns six consecutive slots in
	   * consttext.mDesTextStrings, starting at (mnPos-1)*6.
	   */
	  int mnPos=0;
	 TextView  mTextView1= null;
	 TextView  mTextView2= null;
	 TextView  mTextView3= null;
	 TextView  mTextView4= null;
	 TextView  mTextView5= null;
	 ImageView mImageView =null;
	 
	 ViewGroup mAdViewGroup=null;
	 /**
	  * Screen height in pixels, captured in onCreate and used by setUpView to size the video to
	  * half the screen.
	  */
	 int mnWindowsheight=0;
		VideoView mVideoView=null;
		MediaController mController=null;
		/**
		 * Replays the video whenever a message whose what is 1 reaches this handler; other
		 * messages are ignored.
		 */
		Handler mHandler=new Handler()
		{
				@Override
				public void handleMessage(Message msg) 
				{
					super.handleMessage(msg);
					if(msg.what==1)
					{
						PlayVideo();
					}
				}	
		};
		String strBaseName="";
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.zgpftitle);
			mListView=(ListView)findViewById(R.id.listView1);
			// Example: an extra of 2 gives mnPos 3, so the title comes from slot 12, the text
			// views from slots 13 to 17, and getVideoId(3) picks video13; a missing extra gives
			// mnPos 1.
			mnPos=getIntent().getIntExtra("pos", 0)+1;
			
			myAdapter=new MyAdapter();
			 findViewById(R.id.playlist).setVisibility(View.INVISIBLE);
			   findViewById(R.id.net).setVisibility(View.INVISIBLE);
			  	findViewById(R.id.search).setVisibility(View.INVISIBLE);
			
			mVideoView=(VideoView)findViewById(R.id.surface_view);
			
			mImageView=(ImageView)findViewById(R.id.imageView1);
			   WindowManager windowManager = getWindowManager();  
				   Display display = windowManager.getDefaultDisplay(); 
				   mnWindowsheight=display.getHeight();  
				 
				  mImageView.setImageResource(R.drawable.gym_pic2_22);
				   mImageView.setBackgroundColor(0xffffffff);
				  mImageView.setVisibility(View.INVISIBLE);
				   
					PlayVideo();
				
					mTextView1=(TextView)findViewById(R.id.textView1);
					mTextView2=(TextView)findViewById(R.id.textView2);
					mTextView3=(TextView)findViewById(R.id.textView3);
					mTextView4=(TextView)findViewById(R.id.textView4);
					mTextView5=(TextView)findViewById(R.id.textView5);
					
					setText(mTextView1,1);
					setText(mTextView2,2);
					setText(mTextView3,3);
					setText(mTextView4,4);
					setText(mTextView5,5);
					
					((View)mTextView5.getParent()).setBackgroundColor(0xe0ffffff);
				// Slot 0 of the entry's six-slot block is the window title.
				setTitle(consttext.mDesTextStrings[(mnPos-1)*6]);
				mAdViewGroup=(ViewGroup)findViewById(R.id.adview);
				mAdViewGroup=(ViewGroup)findViewById(R.id.btadview);
				mAdViewGroup.addView(new   localAdView(this,1,2,false));
				
		}
		
		 /**
		  * Copies v's layout params, sets their height to half of mnWindowsheight and applies them
		  * to the video view, not to v; on a 1280-pixel-high screen the video becomes 640 pixels
		  * tall.
		  */
		 void setUpView(View v)
		{
			ViewGroup.LayoutParams  lp=v.getLayoutParams();
			lp.height=(mnWindowsheight/2);
			mVideoView.setLayoutParams(lp);
		}
		 
		 /**
		  * Fills one text view from slot pos (1 to 5) of the current entry's block, with size-18
		  * near-black text on the tv_bg background.
		  */
		 void setText(TextView v,int pos)
		 {	 v.setTextSize(18);
		 	v.setTextColor(0xff202020);
			v.setText(consttext.mDesTextStrings[(mnPos-1)*6+pos]);
			 v.setBackgroundResource(R.drawable.tv_bg);
		 }
		 
		 /**
		  * Points the VideoView at the resource chosen by getVideoId and pauses it; playback is
		  * started only from onPrepared, once the player is ready.
		  */
		 void PlayVideo()
		 {
			 mVideoView.setVisibility(View.VISIBLE);
				 //设置播放路径   
			        Uri uri = Uri.parse("android.resource://"+getPackageName()+"/" +this.getVideoId(mnPos));
			        mVideoView.setVideoURI(uri);  
			        mVideoView.pause();
				     
			 mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
				 {
			            @Override   
			            public void onPrepared(MediaPlayer mp)
			            {  
			               
			                //开始播放   
			                mVideoView.start();  
			            }  
				 });
				 
			 // Returning false reports the error as unhandled, which under the MediaPlayer
			 // contract makes the completion listener below run.
			 mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {  
			            public boolean onError(MediaPlayer player, int what, int extra)
			            {  
			                //播放错误时  
			                
			              return false;  
			            } 
			        }); 
			  
			 // Loops playback: on each completion the view seeks back to the start and the player
			 // is started again.
			 mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
			 {  
		            public void onCompletion(MediaPlayer player) {  
		                  
		                //播放完成时   
		                mVideoView.seekTo(0);  
		                player.start();  
		  
		            }  
		        });  
			 
		 }
		 MyAdapter myAdapter=null;
		List<String>mListTitle=null;
		
		/**
		 * Maps the one-based entry number to its video resource; any number not listed, including
		 * 1, falls back to video11, and 31 and 32 map to video13 and video14.
		 */
		int  getVideoId(int nPos)
		{
			int nid=R.drawable.video11;
			switch(nPos)
			{
			
			case 2:
				nid=R.drawable.video12;
				break;
				
				case 3:
				nid=R.drawable.video13;
				break;
				case 4:
				nid=R.drawable.video14;
				break;
				case 5:
				nid=R.drawable.video21;
				break;
				case 6:
				nid=R.drawable.video22;
				break;
				
				case 7:
				nid=R.drawable.video23;
				break;
				case 8:
				nid=R.drawable.video24;
				break;
				case 9:
				nid=R.drawable.video31;
				break;
				case 10:
				nid=R.drawable.video32;
				break;
				case 11:
				nid=R.drawable.video33;
				break;
				case 12:
				nid=R.drawable.video34;
				break;
				case 13:
				nid=R.drawable.video41;
				break;
				case 14:
				nid=R.drawable.video42;
				break;
				case 15:
				nid=R.drawable.video43;
				break;
				case 16:
				nid=R.drawable.video44;
				break;
				
				case 17:
				nid=R.drawable.video51;
				break;
				case 18:
				nid=R.drawable.video52;
				break;
				case 19:
				nid=R.drawable.video53;
				break;
				case 20:
				nid=R.drawable.video54;
				break;
				
				case 21:
				nid=R.drawable.video61;
				break;
				case 22:
				nid=R.drawable.video62;
				break;
				case 23:
				nid=R.drawable.video63;
				break;
				case 24:
				nid=R.drawable.video64;
				break;
				case 25:
				nid=R.drawable.video71;
				break;
				case 26:
				nid=R.drawable.video72;
				break;
				case 27:
				nid=R.drawable.video73;
				break;
				case 28:
				nid=R.drawable.video74;
				break;
				
				case 29:
				nid=R.drawable.video81;
				break;
				case 30:
				nid=R.drawable.video82;
				break;
				case 31:
				nid=R.drawable.video13;
				break;
				case 32:
				nid=R.drawable.video14;
				break;
			}
			return nid;
			
			
		}
		
	/**
	 * Row source for a list of title strings; getItem and getItemId return fixed placeholders, so
	 * callers read mListTitle directly.
	 */
	class MyAdapter extends BaseAdapter
	{

		@Override
		public int getCount() 
		{
			return mListTitle!=null?mListTitle.size():0;
		}

		@Override
		public Object getItem(int position) 
		{
			return null;
		}

		@Override
		public long getItemId(int position) 
		{
			return 0;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) 
		{
			// A new row is inflated on every call instead of reusing v; the text is capped at
			// three lines in translucent white.
			View view = getLayoutInflater().inflate(R.layout.listitem2, null );
			 TextView  tv=(TextView)view.findViewById(R.id.TextView01);
				
				tv.setMaxLines(3);
				tv.setText(mListTitle.get(position));
				tv.setTextColor(0xd0ffffff);
			 
			 return view;
		}
		
	}

}
