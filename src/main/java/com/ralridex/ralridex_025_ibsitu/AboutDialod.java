/*
 * Shows the about layout as a dialog fragment whose back button closes the dialog and then shows a
 * short toast.
 */
package com.ralridex.ralridex_025_ibsitu;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

public class AboutDialod extends DialogFragment implements android.view.View.OnClickListener{
	Button abt_back_1 ;
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

		View view = inflater.inflate(R.layout.about_dialod, null);
	
		abt_back_1 =(Button) view.findViewById(R.id.abt_back);
		abt_back_1.setOnClickListener(this);
		return view;
 
	}
    @Override
	public void onClick(View v) {
    	// Only the back button is registered with this listener, and the id check means no other
    	// view can close the dialog.
    	if(v.getId()==R.id.abt_back)
    	{
    		dismiss();
    		Toast.makeText(getActivity(), "www.sample-apps.example", Toast.LENGTH_SHORT).show();
    	}
	}

}
