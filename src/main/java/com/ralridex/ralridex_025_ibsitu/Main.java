/*
 * Runs the app's main screen: a torch switch, a navigation drawer, an action-bar menu, three
 * header buttons and an ad banner. onCreate opens the camera, wires the buttons, sets the switch
 * image and builds the drawer, and onPostCreate then syncs the drawer toggle made there. The flash
 * methods share the light flag and the camera field: turning on reopens the camera if needed and
 * starts torch mode, turning off stops the preview and releases the camera, and onDestroy releases
 * whatever is still held. Drawer rows, drawer buttons and menu items all lead to the same few
 * actions: store pages, a text share, the about dialog, or finish.
 */
package com.ralridex.ralridex_025_ibsitu;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{
	private ListView listview;
	private DrawerLayout drawerLayout;
	private MyAdaptesr adapter;
	private ActionBarDrawerToggle drawerListener;
	private Camera camera;
	/**
	 * True while torch mode is on. It starts false, so the first tap of the switch turns the flash
	 * on.
	 */
	private boolean light;
	 ImageButton btnSwitch;
	 Button rateButton ,aboutButton,exitButton ;
	 Camera.Parameters params;
     Bitmap bm;	
	 ImageView iv_cam;

	 Button about_j,share_j,exit_j ,rand_j,back_j ,next_j;
	 Context context;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	
	    AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	   

		 // The camera is held from here on. turnOnFlash reopens it only after turnOffFlash has
		 // released it and set the field to null.
		 camera = Camera.open();
		
		rateButton = (Button) findViewById(R.id.sh_25);
		aboutButton = (Button) findViewById(R.id.ab_25);
		exitButton = (Button) findViewById(R.id.wb_25);
		
		rateButton.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Uri rateapp = Uri.parse("https://play.google.com/store/apps/details?id=com.ralridex.ralridex_025_ibsitu");
					Intent rateUri = new Intent(Intent.ACTION_VIEW , rateapp);
					startActivity(rateUri);
					// Main is finished once the store page has been launched.
					finish();
					
				
			}
		});
		aboutButton.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					// showDialog ignores its view argument, so null is passed.
					showDialog(null);
				
			}
		});
		exitButton.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}

			
		});
		
		
		
		
		// flash
		
		  btnSwitch = (ImageButton) findViewById(R.id.btnSwitch);

	      
	         // light is still false here, so this sets the off image before any tap.
	         toggleButtonImage();
	        btnSwitch.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                // The switch reads light to choose which way to go. Each flash method also
	                // checks light itself, so a repeated call does nothing.
	                if (light) {
	                    turnOffFlash();
	                } else {
	                    turnOnFlash();
	                }
	            }
	        });
	    
	        // flash
	       
 
		
		
		
		
		setUpDrawer();
		
		
	}

	/**
	 * Builds the drawer list and wires the drawer buttons. setUpDrawerToggle must run here, inside
	 * onCreate, because onPostCreate calls syncState on the toggle it creates.
	 */
	public void setUpDrawer() {

		listview = (ListView) findViewById(R.id.drawerList);
		 adapter = new MyAdaptesr(this);
		 listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		
		
		setUpDrawerToggle();
		
		about_j = (Button)findViewById(R.id.about_l);
		share_j = (Button)findViewById(R.id.share_l);
		exit_j = (Button)findViewById(R.id.exit_l);
		exit_j.setOnClickListener(this);
		share_j.setOnClickListener(this);
		about_j.setOnClickListener(this);
		
		
		
	}

	private void setUpDrawerToggle() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

		// The toggle ties the drawer to the action-bar home icon. It uses ic_drawer as its
		// indicator and the two string resources as the open and close descriptions, and
		// onOptionsItemSelected forwards menu events to it.
		drawerListener = new ActionBarDrawerToggle(this, drawerLayout,
				R.drawable.ic_drawer, R.string.o,R.string.c) {
		};

		drawerLayout.setDrawerListener(drawerListener);
		// Turns on the home icon, which the toggle uses to open and close the drawer.
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}
	public void showDialog(View v){
		FragmentManager manager = getFragmentManager();
		
		AboutDialod dialog =new AboutDialod();
		// Each call creates and shows a new dialog under the same tag.
		dialog.show(manager, "AboutDialod");
		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mymenu, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState){
		super.onPostCreate(savedInstanceState);
		// This needs drawerListener from setUpDrawerToggle, which onCreate has already run. It
		// makes the indicator match whether the drawer is open or closed.
		drawerListener.syncState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the camera held since onCreate, whether the flash is on or off.
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Positions follow the adapter's rows: 0 developer page, 1 share, 2 rate, 3 about, 4 exit.
		// The checks are separate ifs, but a position matches at most one of them.
		if (position == 0) {
			Uri moreapps = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
				Intent moreUri = new Intent(Intent.ACTION_VIEW , moreapps);
				startActivity(moreUri);
				finish();
			
		}
		if (position == 1) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "www.sample-apps.example");
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Downloads \nhttps://play.google.com/store/apps/details?id=com.ralridex.ralridex_025_ibsitu\nwww.sample-apps.example");
			sendIntent.setType("text/plain");
			// The chooser lets the user pick the app that receives the plain-text share. Unlike
			// the menu share, this path leaves Main open.
			startActivity(Intent.createChooser(sendIntent, "sample-apps.example"));
		}
		if (position == 2) {
			Uri rateapp = Uri.parse("https://play.google.com/store/apps/details?id=com.ralridex.ralridex_025_ibsitu");
				Intent rateUri = new Intent(Intent.ACTION_VIEW , rateapp);
				startActivity(rateUri);
				finish();
			
		}
		if (position == 3) {
			showDialog(null);
		}
		if (position == 4) {
			Log.d("k", "jordan");
			 this.finish();
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.exit_l:{
			String exitMessage ="Galatoomaa!!!\n\twww.sample-apps.example";
			 
		        finish();
			
			
		        // The toast is shown after finish has been requested, with this activity as its
		        // context.
		        Toast.makeText(this, exitMessage, Toast.LENGTH_LONG).show();
			
		}
			
			break;
		case R.id.share_l:{
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "www.sample-apps.example");
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"www.sample-apps.example \nhttps://play.google.com/store/apps/details?id=com.ralridex.ralridex_025_ibsitu             www.sample-apps.example");
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, "sample-apps.example"));
			
		}
			break;
		case R.id.about_l:
			showDialog(view);
			break;

		}
		
	}

	/*
	 * Turning On flash
	 */
	private void turnOnFlash() {
	    // Does nothing if the torch is already on.
	    if (!light) {
	        // the camera is released when the flash is turned off
	        if (camera == null) {
	            camera = Camera.open();
	        }
	        // Torch mode is applied through the parameters and then startPreview. light and the
	        // button image are updated only after that.
	        Camera.Parameters cp = camera.getParameters();
	        cp.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	        camera.setParameters(cp);
	        camera.startPreview();
	        light = true;
	        toggleButtonImage();
	    }
	}

	
	/*
	 * Turning Off flash
	 */
	private void turnOffFlash() {
	    if (light) {
	        // Stopping the preview and releasing the camera turns the torch off. camera is set to
	        // null so that turnOnFlash and onDestroy know it is gone.
	        camera.stopPreview();
	        camera.release();
	        camera = null;
	        light = false;
	        toggleButtonImage();
	    }
	}

	/*
	 * Toggle switch button images
	 * changing image states to on / off
	 * */
	private void toggleButtonImage() {
	    if (light) {
	        btnSwitch.setImageResource(R.drawable.btn_switch_on);
	    } else {
	        btnSwitch.setImageResource(R.drawable.btn_switch_off);
	    }
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Pass the event to ActionBarDrawerToggle, if it returns
		// true, then it has handled the app icon touch event
		if (drawerListener.onOptionsItemSelected(item)) {
			return true;
		}
		
		switch (item.getItemId()) {
		case R.id.moreapp:
			Uri moreapps = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
				Intent moreUri = new Intent(Intent.ACTION_VIEW , moreapps);
				startActivity(moreUri);
				finish();
			
			break;
		case R.id.shareapp:
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "www.sample-apps.example");
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Downloads \nhttps://play.google.com/store/apps/details?id=com.ralridex.ralridex_025_ibsitu\nwww.sample-apps.example");
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, "sample-apps.example"));
				// Unlike the drawer share, this path also finishes Main.
				finish();
			
			break;
		case R.id.rateapp:
			Uri rateapp = Uri.parse("https://play.google.com/store/apps/details?id=com.ralridex.ralridex_025_ibsitu");
				Intent rateUri = new Intent(Intent.ACTION_VIEW , rateapp);
				startActivity(rateUri);
				finish();
			
			break;
				
		case R.id.aboutmenu:
			showDialog(null);

		
			break;
		// This is the last case, so it needs no break, and every item then reaches the superclass
		// call.
		case R.id.exitmenu : finish();
			
		}

		return super.onOptionsItemSelected(item);
	}
	

}
