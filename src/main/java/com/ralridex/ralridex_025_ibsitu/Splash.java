/*
 * Shows a splash screen, posts a notification and, after a three-second wait on a background
 * thread, starts the main screen. Tapping the notification reopens this splash activity. onPause
 * finishes the splash, so it does not stay in the back stack once Main covers it.
 */
package com.ralridex.ralridex_025_ibsitu;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity{
	/**
	 * The notification id. Posting again with 21 replaces the earlier notification instead of
	 * adding another one.
	 */
	static final int uniqueID =21;
	NotificationManager nm;


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.splash);
		nm=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Intent intent =new Intent(this,Splash.class);
		PendingIntent pi =PendingIntent.getActivity(this, 0, intent, 0);
		String body ="Galatoomaa!!!\n\twww.sample-apps.example";
		String title ="Ibsitu Oromoo";
		Notification n =new Notification.Builder(this).setSmallIcon(R.drawable.ic_launcher).setTicker(body).setWhen(System.currentTimeMillis())
				.setContentTitle(title).setContentText(body).setContentIntent(pi).build();
		nm.notify(uniqueID, n);
		
		Thread timer =new Thread(){
			
			public void run(){
				try{
					sleep(3000);
					
				}catch (InterruptedException e){
					e.printStackTrace();
				}
				finally 
				{
					// This runs in finally, so Main is started even if the sleep is interrupted.
					// The intent is matched by its action string.
					Intent mainAc = new Intent("com.ralridex.ralridex_025_ibsitu.Main");
				    Splash.this.startActivity(mainAc);
				    
					
				}
			}
		};
		timer.start();
		
		
		
		
		
	}
	
			
		@Override
	    protected void onPause() {
	        super.onPause();

	        finish();
	        
	    }
	

}
