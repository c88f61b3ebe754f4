/*
 * Shows the blackjack help screen full-screen with no title bar, using the helpblackjack layout,
 * and closes it when the ok button is clicked.
 */
package com.ts.blackjack;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ts.bonusgames.R;

public class help extends Activity
{
	public static final int MENU_ITEM_START = Menu.FIRST; // for create menu
	public static final int MENU_ITEM_PREF = Menu.FIRST + 1;
    private static final int NEW_TEXT_REQUEST = 1;

	public void onCreate(Bundle savedInstanceState)
	{
      super.onCreate(savedInstanceState);
      // The title bar has to be removed before setContentView, because Android does not accept
      // window feature requests once content has been set.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      
        setContentView(R.layout.helpblackjack);                

        Button bt1 = (Button) findViewById(R.id.ok);
      
        bt1.setOnClickListener(new View.OnClickListener()
        {
      	@Override
          public void onClick(View arg0)
          {             
             finish(); // close the help screen
          }
        });        
    }
}
