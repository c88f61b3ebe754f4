package com.ts.gold;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.greystripe.sdk.GSMobileBannerAdView;
import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;
import com.ts.utility.TiddaASUP;

public class gold extends Activity{


    GraphicsView gameView;

	@Override
	public void onPause()
	{
		// Saves the mini-game score each time the activity leaves the foreground, before the base
		// pause.
		Utility.lMiniGame.updateMiniGameScore();

		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The following two lines are used to make the application run in full screen. This eliminates the app title as well as the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		// Window features must be requested before this content is set.
		setContentView(R.layout.maingold);
		
		Utility.init(this);
    	gameView=(GraphicsView)findViewById(R.id.gold);
    	TiddaASUP.updateRunCount("goldrun");
 		initializeAds();
	}
   
    void initializeAds()
    {
     	// Requires an adFrameLayout FrameLayout in the maingold layout.
     	FrameLayout parentView = (FrameLayout)findViewById(R.id.adFrameLayout);

		//render the GreyStripe banner
		GSMobileBannerAdView gsAdView = new GSMobileBannerAdView(this, "YOUR_GREYSTRIPE_APP_ID");
		gsAdView.refresh();
		// The banner spans the frame's width at its own height.
		parentView.addView(gsAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		gsAdView.setBackgroundColor(Color.BLACK);
		gsAdView.setFocusable(true);
		gsAdView.setVisibility(View.VISIBLE);
    }//end method    
}//end class
