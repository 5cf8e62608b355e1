/*
 * Composite button that inflates an image-and-text layout into itself and swaps image, text and
 * text colour between the selected and unselected looks. Its settings come from constructor
 * arguments or from custom XML attributes, and they must be stored before setView runs, because
 * setView reads them to build the view. The initial selected state is read from the default
 * SharedPreferences under m_strKey through getPreBoolean, and sysncState reads it again later;
 * setPreBoolean writes a value back.
 */
package com.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.jsdq.R;

public class ButtonEx extends   RelativeLayout
{

	 TextView m_textOverImageView;
	private final Context  m_context;
	int m_nTextID=0;
	int m_nLayoutID=0;
	int m_nBackgroudImageID=0;
	int m_nOnPressImage=0;
	private int m_nBtnImageSrcID=0;
	private int m_btnImageSelect=0;
	private boolean m_bIsBtnSelected=false;
	private TextView m_btnTextView=null;
	private ImageView m_btnImageView=null;
	/**
	 * XML namespace from which the attribute constructor reads custom attributes such as
	 * src_image, key and layout.
	 */
	private final String BYDOSMA_NAMESPACE="http://www.wifiplayer.com.cn/custom";
	private String m_strKey="";
	private int m_nSelTextID=0;
	boolean m_bIsFoucuseable=true;
	boolean m_bhasFocus=false;
	View  m_mainView=null;
	/**
	 * Text colours for the two states; both default to opaque white, so until setSelectColor is
	 * called the states differ only in image and text.
	 */
	int  mnUnselectColor=0xffffffff;
	int  mnSelectColor=0xffffffff;
	
	public ButtonEx(Context context) 
	{
		super(context);
		this.m_context=context;
		setView();
		((Activity) m_context).getPreferences(Context.MODE_PRIVATE);
		
	}
	/**
	 * A zero image or text id means none: no text centres the image, and no image hides it and
	 * centres the text; m_strKey stays empty, so the button starts unselected.
	 */
	public ButtonEx(Context context,int ImageSrcID,int ImageSelSrcID,int bkImageID,int nLayoutID,int textID,int selTextId) 
	{
		super(context);
		this.m_context=context;
		
		this.setClickable(true);
		this.m_nBtnImageSrcID=ImageSrcID;
		this.m_nLayoutID=nLayoutID;
		m_btnImageSelect=ImageSelSrcID;
		m_nBackgroudImageID=bkImageID;
		this.m_nOnPressImage=0;
		this.m_nTextID=textID;
		m_nSelTextID=selTextId;
		
		setView();
		
	}
	
	public ButtonEx(Context context, AttributeSet attrs) {
	super(context, attrs);
	this.m_context=context;
	this.setClickable(true);
	this.m_nBtnImageSrcID=attrs.getAttributeResourceValue(BYDOSMA_NAMESPACE, "src_image", 0);
	this.m_bIsFoucuseable=attrs.getAttributeIntValue(BYDOSMA_NAMESPACE, "focuse",1)!=0;
	// The key may be absent and so null; getPreBoolean treats that like an empty key and returns
	// the default.
	this.m_strKey=attrs.getAttributeValue(BYDOSMA_NAMESPACE, "key");
	
	this.m_nLayoutID=attrs.getAttributeResourceValue(BYDOSMA_NAMESPACE, "layout",0);
	this.m_btnImageSelect=attrs.getAttributeResourceValue(BYDOSMA_NAMESPACE, "src_select",0);
	this.m_nBackgroudImageID=attrs.getAttributeResourceValue(BYDOSMA_NAMESPACE, "backgroud",R.drawable.itembk);
	this.m_nOnPressImage=attrs.getAttributeResourceValue(BYDOSMA_NAMESPACE, "onpresspic",R.drawable.itembk);
	this.m_nTextID=attrs.getAttributeResourceValue(BYDOSMA_NAMESPACE, "btText",0);
	m_nSelTextID=attrs.getAttributeResourceValue(BYDOSMA_NAMESPACE, "btSelText",0);
	
	TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.MyAttr);
    styled.recycle();
	
	
	
	setView();
	
		}
	
	/**
	 * Looks up the btText view once and caches it; if the layout has none, the text is dropped.
	 */
	void  setTextOverImage(String strText)
	{
		if(m_textOverImageView==null)
		{
			m_textOverImageView=(TextView)findViewById(R.id.btText);
		}
		
		if(m_textOverImageView!=null)
		{
			m_textOverImageView.setText(strText);
		}
		
	}
	
	/**
	 * 对外设置文字
	 * @param strText
	 */
	public void setText(String strText)
	{
		((TextView)findViewById(R.id.btText)).setText(strText);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}
	/**
	 * Needs the id fields and m_context set first, and the inflated layout must contain views with
	 * the ids bottom, btText and btImage.
	 */
	private void setView()
	{
		 m_bIsBtnSelected=getPreBoolean(m_strKey,false);
		super.setSelected(m_bIsBtnSelected);
		setTag(ButtonEx.class);
		LayoutInflater mInflate = LayoutInflater.from(m_context);
		int layout=0;
		if(m_nLayoutID!=0)
			layout=m_nLayoutID;
		else
			layout=R.layout.bt;
		mInflate.inflate(layout,  this);
		m_mainView=this.findViewById(R.id.bottom);
		m_btnTextView=(TextView)m_mainView.findViewById(R.id.btText);
		m_btnImageView=(ImageView)m_mainView.findViewById(R.id.btImage);
		
		if(m_nTextID!=0)
		{
			m_btnTextView.setText(m_nTextID);
		}
		else
		{
			//将图片居中
			ViewGroup.LayoutParams lp=m_btnImageView.getLayoutParams();
			if(lp instanceof RelativeLayout.LayoutParams)
			{
				((RelativeLayout.LayoutParams)lp).addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
				
				((RelativeLayout.LayoutParams)lp).addRule(RelativeLayout.ABOVE,-1);
				m_btnImageView.setLayoutParams(lp);
			}
		
		}
		if(this.m_nBtnImageSrcID!=0)
		m_btnImageView.setImageResource(m_nBtnImageSrcID);
		else
		{
			m_btnImageView.setVisibility(View.GONE);
			ViewGroup.LayoutParams lp=m_btnTextView.getLayoutParams();
			
			if(lp instanceof RelativeLayout.LayoutParams)
			{
				((RelativeLayout.LayoutParams)lp).addRule(RelativeLayout.CENTER_VERTICAL,  RelativeLayout.TRUE);
				((RelativeLayout.LayoutParams)lp).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,   0);
				m_btnTextView.setLayoutParams(lp);
				
			}
			
		}
		if(m_btnTextView!=null)
		{
			m_btnTextView.setTextColor(mnUnselectColor);
		}
		
		
		// SetViewEnable runs after this and resets the text colour to mnUnselectColor, so a button
		// restored as selected shows the unselected colour until setSelected or setSelectColor
		// runs.
		updateSelect();
		
		SetViewEnable();
	
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		return super.onTouchEvent(event);
	}
	
	@Override
	public void setOnLongClickListener(
			  OnLongClickListener l) 
	{
		 // Long clicks go to the inner bottom view rather than to this layout, and that view is
		 // made long-clickable so the listener fires.
		 m_mainView.setLongClickable(true);
		m_mainView.setOnLongClickListener(l);
		
	}
	
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		 updateSelect();
		
	}
	public void setSelectColor(int select,int unselect)
	{
		mnSelectColor=select;
		mnUnselectColor=unselect;
		updateSelect();
	}
	/**
	 * When unselected, the image is restored only if there is a source id; with none it stays
	 * hidden.
	 */
	void updateSelect()
	{
		if(isSelected())
		{
			m_btnTextView.setTextColor(mnSelectColor);
			// When selected with no selected image, the image becomes GONE until deselect.
			if(m_btnImageSelect!=0)
				m_btnImageView.setImageResource(m_btnImageSelect);
			else
				m_btnImageView.setVisibility(View.GONE);
			if(m_nSelTextID!=0)
				m_btnTextView.setText(m_nSelTextID);
		}
		else
		{
			m_btnTextView.setTextColor(mnUnselectColor);
			if(m_nBtnImageSrcID!=0)
			{
				m_btnImageView.setImageResource(m_nBtnImageSrcID);
				m_btnImageView.setVisibility(View.VISIBLE);
			}
			if(m_nTextID!=0)
			m_btnTextView.setText(m_nTextID);
		}
		
		
	}
	
	public void sysncState()
	{
		m_bIsBtnSelected=getPreBoolean(m_strKey,false);
		setSelected(m_bIsBtnSelected);
	}
	
	
	/**
	 * ImageView alpha runs from 0 to 255, so 100 is about 39 percent opaque; clicking and focus
	 * are turned off on the inner view.
	 */
	void   SetViewgray()
	{
		
		this.m_btnImageView.setAlpha(100);
		m_btnTextView.setTextColor(Color.GRAY);
		  m_mainView.setClickable(false);  
		  m_mainView.setFocusable(false);
		
	}
	
	/**
	 * Restores full opacity and focusability but not clickability, so a view greyed by SetViewgray
	 * stays unclickable.
	 */
	void   SetViewEnable()
	{
		
		 m_mainView.setFocusable(m_bIsFoucuseable);
		
		m_btnImageView.setAlpha(255);
		m_btnTextView.setTextColor(mnUnselectColor);
	}
	
	/**
	 * 对外设置文字颜色
	 * 
	 */
	public void SetTextColor(int color)
	{
		m_btnTextView.setTextColor(color);
	}
	
	/**
	 * Four keys are mapped specially: load_images and enable_javascript read their own entries
	 * with default true whatever bDefault is, pluginstate reads the string plugin_state and is
	 * true only when it equals ON, and landscape_only is returned inverted; any other key is read
	 * as a plain boolean.
	 */
	public boolean getPreBoolean(String strKey,boolean bDefault)
	{
		boolean bReturn=bDefault;
		if(strKey==null||strKey.length()<=0)
			return bReturn;
		if(strKey.equals("load_images"))
		{
			bReturn=PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("load_images",true);
			
		}
		else if (strKey.equals("enable_javascript"))
		{
			bReturn=PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("enable_javascript",true);
		}
		else if (strKey.equals("pluginstate"))
		{
			final SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getContext());
			final String pluginState = p.getString("plugin_state", bDefault ? "ON" : "OFF");
			bReturn=pluginState.equals("ON");
		}
		else if (strKey.equals("landscape_only"))
		{
			// Example: a stored landscape_only of false yields true here, and one written as true
			// by setPreBoolean reads back as false.
			bReturn=!PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("landscape_only", false);
		}
		else 
		{
			if(m_context!=null)
			{
				bReturn=PreferenceManager.getDefaultSharedPreferences(m_context).getBoolean(strKey, bDefault);
			}
		}
		return bReturn;
	}
	
	/**
	 * Writes the key as a plain boolean and commits synchronously; a null or empty key is ignored.
	 */
	public void  setPreBoolean(String strKey,boolean bValue)
	{
		if(strKey==null||strKey.length()<=0)
			return ;
		if(m_context!=null)
		{
			final SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(m_context);
			SharedPreferences.Editor editor = p.edit();
			editor.putBoolean(strKey, bValue);
			editor.commit();
		}
	}

}
