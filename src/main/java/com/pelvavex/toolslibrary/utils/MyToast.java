/*
 * Builds short toasts centered on screen from one of three layouts, chosen by an integer: 1, 2 or
 * 3 each inflate a different layout whose descriptionText TextView gets the message. The
 * four-argument constructor inflates, configures and shows the toast at once. The Context-only
 * constructor only stores the context, so showText can later pick a layout through setViewType,
 * set the text and show it. setViewType overwrites the shared view and description fields, and
 * showText depends on them.
 */
package com.pelvavex.toolslibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavex.toolslibrary.R;

public class MyToast extends Toast {
	private Context context;
	private View view;
	private TextView description;


	public MyToast(int num, Context context, String descriptionText) {
		super(context);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		if (num == 1) {
			view = inflater.inflate(R.layout.my_toast, null);
			description = (TextView)view.findViewById(R.id.descriptionText);
		}else if (num == 2) {
			view = inflater.inflate(R.layout.vertificationcode_bg_toast, null);
			description = (TextView)view.findViewById(R.id.descriptionText);
		}else if (num == 3) {
			view = inflater.inflate(R.layout.my_toast1, null);
			description = (TextView)view.findViewById(R.id.descriptionText);
		}	
		description.setText(descriptionText);
		setGravity(Gravity.CENTER, 0, 0);
		// Duration 0 equals Toast.LENGTH_SHORT.
		setDuration(0);
		setView(view);
		show();
	}
	public MyToast(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Returns the inflated view and also stores it in the view and description fields.
	 */
	public View setViewType(int num) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (num == 1) {
			view = inflater.inflate(R.layout.my_toast, null);
			description = (TextView) view.findViewById(R.id.descriptionText);
		} else if (num == 2) {
			view = inflater.inflate(R.layout.vertificationcode_bg_toast, null);
			description = (TextView) view.findViewById(R.id.descriptionText);
		} else if (num == 3) {
			view = inflater.inflate(R.layout.my_toast1, null);
			description = (TextView) view.findViewById(R.id.descriptionText);
		}
		return view;
	}

	/**
	 * 显示toast
	 * @param type
	 * @param descriptionText
	 */
	public void showText(int type,String descriptionText){
		View view = setViewType(type);
		setView(view);
		// description was just reassigned by setViewType, so the text lands in the view that was
		// just set.
		description.setText(descriptionText);
		setGravity(Gravity.CENTER, 0, 0);
		setDuration(0);
		show();
	}

}
