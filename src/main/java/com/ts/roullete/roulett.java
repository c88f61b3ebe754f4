/*
 * Activity that hosts the GraphicsView roulette table. It tells which layout variant was inflated
 * from which marker TextView exists, and keeps that in the static selectscreen for other code to
 * read. The pause and resume callbacks save the mini-game score, stop and restart the view's
 * thread, and toggle the view's bThread flag.
 */
package com.ts.roullete;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;
import com.ts.utility.TiddaASUP;

public class roulett extends Activity{

    GraphicsView wv;
    /**
     * 0 for the small layout, 1 for the large; if neither marker is found, it keeps its previous
     * value.
     */
    public static int selectscreen=0;
    boolean bFirstTime = true;
    boolean bSpinning = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
  	  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.roulete);
        
        // the layout variant in use tells the screen size
        TextView small=(TextView)findViewById(R.id.small);
        TextView large=(TextView)findViewById(R.id.large);
        
        if(small!=null)
            selectscreen=0;
        
        // Checked second, so large wins if both markers exist.
        if(large!=null)
        	selectscreen=1;
        
        wv = (GraphicsView)findViewById(R.id.solitairView);
          
        if(Utility.lMiniGame != null){
        	Utility.lMiniGame.initMiniGameScore();
        }
        TiddaASUP.updateRunCount("RoltRun");
        
    }
    boolean justLaunched = true;
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    }
    
    @Override
    public void onPause() {
    	if(Utility.lMiniGame != null){
    		Utility.lMiniGame.updateMiniGameScore();
    	}
    	// Set before pausing the thread; onResume clears it only after a real pause.
    	wv.bThread = true;
    	bFirstTime = false;
        wv.pauseThread();
        super.onPause();
     }
     @Override
     public void onResume() {
    	 
    	 super.onResume();
        // bFirstTime is false only after onPause, so the first resume leaves bThread unchanged.
        if(bFirstTime == false){
        	wv.bThread = false;
        }
        wv.resumeThread();
        // Restored so a later resume without a pause skips the reset.
        bFirstTime = true;
        
        if(justLaunched == true){
        	justLaunched = false;
        }
      
      
    }
}
