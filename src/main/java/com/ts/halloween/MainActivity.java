/*
 * Sets up a fullscreen portrait game screen whose GraphicsView gets its scene from getMainScene,
 * which builds a new MainScene. On creation it also reads the music and sound on/off flags from
 * usageDB and adds a banner ad. onPause and onResume share the bFirstTime flag to pause and
 * restart the view's thread, but only once GraphicsView.bGameStarted is true.
 */
package com.ts.halloween;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.greystripe.sdk.GSMobileBannerAdView;
import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;
import com.ts.graphics.GraphicsView;
import com.ts.graphics.IGraphicsView;
import com.ts.graphics.Scene;
import com.ts.utility.usageDB;

public class MainActivity extends Activity implements IGraphicsView {
	public GraphicsView slotView;
	static boolean bSound = true;
	static boolean bMusicSound = true;
    static int CurrentLoopID;
    boolean bFirstTime=true;
    
 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
	    // Android requires window features to be requested before any content is set, so this must
	    // stay ahead of setContentView.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().getDecorView().getBackground().setDither(true);
		// These static GraphicsView fields are set before setContentView inflates the layout that
		// holds the GraphicsView.
		GraphicsView.bGameStarted=false;
		GraphicsView.iGrView=this;
		Scene.init(this);
		GraphicsView.Orientation = GraphicsView.PORTRAIT; 
        setContentView(R.layout.halloween);
        slotView = (GraphicsView) findViewById(R.id.gamescreen);
     	// Only the exact stored string "true" enables music, and "true" is passed as the default;
     	// any other value, such as "TRUE", turns it off.
     	String soundOn = usageDB.getValue("music", "true");
		if (soundOn.compareTo("true") == 0)
			bMusicSound = true;
		else
			bMusicSound = false;

		soundOn = usageDB.getValue("sound", "true");
		if (soundOn.compareTo("true") == 0)
			bSound = true;
		else
			bSound = false;
 		
		initializeAds();
		
   }
	
 	public void onPause() {
		// The mini-game score is updated on every pause, even before the game has started.
		Utility.lMiniGame.updateMiniGameScore();
			// Pause the game thread only once the game has started
			if(GraphicsView.bGameStarted) {
				slotView.pauseThread();
				slotView.bThread=true;
				bFirstTime=false;
			}
	 	super.onPause();
	}
	
	   protected void onDestroy()
	    {
	    	slotView.destroyScene();
	    	super.onDestroy();	        
	    }
	   
   	public void onResume(){	 		
		super.onResume();
		if(GraphicsView.bGameStarted)
		{
			// bThread is cleared only if a started-game pause set bFirstTime to false, so a resume
			// with no such pause leaves bThread unchanged.
			if(!bFirstTime)
			slotView.bThread=false;
	  		
			slotView.resumeThread();  	
			bFirstTime=true;
		}
	   
  	}	

    @Override
    public Scene getMainScene() {
        return new MainScene(this);
    }
    
   /**
    * Must run after setContentView, since adFrameLayout is looked up in the inflated layout; the
    * banner fills the frame's width and wraps its height.
    */
   void initializeAds() {
	        FrameLayout parentView = (FrameLayout) findViewById(R.id.adFrameLayout);	  
	        GSMobileBannerAdView adview = new GSMobileBannerAdView(this, "YOUR_GREYSTRIPE_APP_ID");
	        adview.refresh();
	        parentView.addView(adview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        adview.setBackgroundColor(Color.BLACK);
	        adview.setFocusable(true);
	        adview.setVisibility(View.VISIBLE);
   }
}
