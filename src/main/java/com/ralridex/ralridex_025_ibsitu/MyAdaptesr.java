/*
 * Supplies the navigation drawer's rows, each an icon with a label. The labels come from a
 * string-array resource read once in the constructor, and getCount uses that array's length. The
 * icons come from a fixed five-entry array indexed by the same position, so row n pairs label n
 * with icon n.
 */
package com.ralridex.ralridex_025_ibsitu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MyAdaptesr extends BaseAdapter {

	private Context context;
	String[] socialSite;

	/**
	 * The order matches Main.onItemClick's positions 0 to 4. The string array must have at most
	 * five entries, or getView would index past this array.
	 */
	int images[] = { android.R.drawable.ic_menu_compass,
			android.R.drawable.ic_menu_share, R.drawable.ic_menu_star,
			android.R.drawable.ic_menu_info_details,
			android.R.drawable.ic_menu_close_clear_cancel };

	public MyAdaptesr(Context context) {
		this.context = context;
		socialSite = context.getResources().getStringArray(R.array.newton);
	}

	@Override
	public int getCount() {
		return socialSite.length;
	}

	@Override
	public Object getItem(int position) {
		return socialSite[position];
	}

	@Override
	public long getItemId(int position) {
		// A row's position also serves as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row;
		// Recycled rows are reused as they are; only a null convertView inflates a new row.
		if (convertView == null) {
			LayoutInflater inInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inInflater.inflate(R.layout.custom_row2, parent, false);

		} else {
			row = convertView;
		}

		ImageView icon = (ImageView) row.findViewById(R.id.imageView1);
		TextView txt = (TextView) row.findViewById(R.id.textView1);
		icon.setImageResource(images[position]);
		txt.setText(socialSite[position]);
		
		return row;
	}

}
