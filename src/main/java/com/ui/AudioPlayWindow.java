/*
 * Popup window whose content is the inflated appwidget_layout4 view, shown with no background
 * drawable.
 */
package com.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mitano.jsdq.R;

public class AudioPlayWindow extends PopupWindow
{

	public View m_popuView;
	ListView mListView;
	Activity mActivity=null;
	
	public AudioPlayWindow(Activity  context,String Provice,String city) 
	{
		super(context);
		mProvince=Provice;
		mCity=city;
		mActivity=context;
		  m_popuView = context.getLayoutInflater().inflate(R.layout.appwidget_layout4,null);
		 
		   
		  
		setBackgroundDrawable(null);
		 setContentView(m_popuView);
		  
		
	}
	
	/**
	 * Field initializers run before the constructor body whatever their place in the class, so the
	 * province and city set there are kept.
	 */
	String mProvince="";
	String mCity="";
	String mTitle="";
	
	

}
