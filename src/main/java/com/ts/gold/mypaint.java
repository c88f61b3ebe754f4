/*
 * Runs a three-runner race scene in which runners climb from the bottom of the screen toward a pot
 * of gold. init lays out the background, labels, pot, runners and two buttons in sizes from
 * Utility.getScaled, and registers each under a string key in graphicsList and drawList. Each Run
 * press moves the runners one after another by a random number of steps, using the fiman, seman
 * and thman flags to hand the turn along. The first runner to reach the pot stops the race and
 * opens a dialog. Reset puts the runners back and restores the flags.
 */
package com.ts.gold;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;

import com.ts.bonusgames.BonusGames;
import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;
import com.ts.graphics.ButtonGraphics;
import com.ts.graphics.Graphics;
import com.ts.graphics.IButton;
import com.ts.graphics.Scene;
import com.ts.graphics.TextGraphics;
import com.ts.social.ScalingUtilities;

import java.util.Random;

public class mypaint extends Scene{

	Graphics pot, runner1, runner2, runner3;
	ButtonGraphics butt, butt1;
	TextGraphics score, smith, youLabel, johnLabel,myScore;
    
	/**
	 * fiman, seman and thman pick which runner blocks run on a Run press. The click flags say
	 * whether that runner takes a normal step. tshow marks that a runner reached the pot during
	 * the current press.
	 */
	boolean fiman = true, ficlick = true, seman = false, seclick = true, thman = false, thclick = true, tshow = false;
	/**
	 * point is the prize added to Utility.lCredits when the middle runner, labelled You, wins; the
	 * roll fields keep each runner's last roll so the next runner can avoid it.
	 */
	int point = 1000, firstRoll = 0, secondRoll = 0, thirdRoll = 0, nScore=0;
	String key2 = "Pot";
	final String key3 = "man1", key4 = "man2", key5 = "man3";
	gold mContext;
	
	public 	mypaint(Context c)
	{
		super(null);
	   // The Context must be a gold activity; any other type makes this cast throw
	   // ClassCastException.
	   mContext = ( gold)c;
	 
	}
	
	
	/**
	 * Opens the shared game-over screen for this game, then refreshes the credits label so it
	 * shows Utility.lCredits after any prize.
	 */
	void showResult()
	{
		BonusGames.showGamesOver(mContext, "Gold Run", "", "goldrun", "");
	
		myScore.setText("Credits: " + Utility.lCredits);
		
	
	}
	@Override
	public void init(int w, int h)
	{	
		super.init(w, h);
		
		 // Both collections are emptied first so that calling init again does not leave stale or
		 // duplicate keys.
		 graphicsList.clear();
		 drawList.clear();
		
		Bitmap button =  BitmapFactory.decodeResource(mContext.getResources(), R.drawable.goldrunrun);
	
		
		Bitmap button1 =  BitmapFactory.decodeResource(mContext.getResources(), R.drawable.goldrunreset);
	
		
		 Bitmap backbitmap  =	 BitmapFactory.decodeResource(mContext.getResources(), R.drawable.backgoldrun);
		 Graphics back = new Graphics(0, 0, w, h, backbitmap);
		 graphicsList.put("back", back);
		 drawList.add("back");
		 
		    Paint p = new Paint();
			p.setColor(Color.RED);
			p.setAntiAlias(true);
			p.setTextSize(Utility.getScaled(16));
			
		 
		 int nPotW =  Utility.getScaled(100);
		 int potX = width / 2 - nPotW / 2;
		 int potY =  Utility.getScaled(10);
		 
		 int nManTextW =  Utility.getScaled(100);
		 int nManTextH =  Utility.getScaled(40);
		 
		
		 
		 int nScoreW = Utility.getScaled(110);
		 int nScoreH = Utility.getScaled(50);
		 int nScoreX = Utility.getScaled(20);
		
		 
		 int nManW =  Utility.getScaled(45);
		 // The runners' lower edge sits 120 scaled units above the bottom of the screen.
		 int manY = height -  Utility.getScaled(120) - nManW;
		 // Labels start just under each runner, with a gap of one fifth of the label height.
		 int manTextY = manY + nManW + nManTextH / 5;
		 
		  // The width to the right of nScoreX is split into three columns, and manX1 centres a
		  // runner in the first one. Example with scaled values equal to the raw numbers and width
		  // 480: nw1 = 460/3 = 153, and the runners sit at x 74, 227 and 380.
		  int nw1  = (width - nScoreX) / 3;
		 int manX1 = nw1 / 2 + nScoreX - nManW / 2;
		 
		 
		  // The gold value label is right-aligned, using the same margin the credits label uses on
		  // the left.
		  score = new TextGraphics(width - nScoreW - nScoreX,  Utility.getScaled(20), nScoreW, nScoreH, p);
		  myScore = new  TextGraphics(nScoreX, Utility.getScaled(20), nScoreW, nScoreH, p);
		  
		  smith = new TextGraphics(manX1, manTextY, nManTextW, nManTextH, p);
		  youLabel = new TextGraphics(manX1 + nw1, manTextY, nManTextW, nManTextH, p);
		  johnLabel = new TextGraphics(manX1 + nw1 * 2, manTextY, nManTextW, nManTextH, p);
		
		 Bitmap frontpot = ScalingUtilities.getScaledBitmap(mContext, R.drawable.potgoldrun, nPotW, nPotW);
		 
		 Bitmap frontman = ScalingUtilities.getScaledBitmap(mContext, R.drawable.runman, nManW, nManW);
		
		  pot = new Graphics( potX, potY, nPotW, nPotW, frontpot);
		 
		  runner1 = new Graphics(manX1, manY, nManW, nManW, frontman);
		  runner2 = new Graphics(manX1 + nw1, manY, nManW, nManW, frontman);
		  runner3 = new Graphics(manX1 + nw1 * 2, manY, nManW, nManW, frontman);
		
		  int btW = Utility.getScaled(100);
		  int btH = Utility.getScaled(30);
		  int btX = Utility.getScaled(50);
		  int btY = height -  Utility.getScaled(55) - btH;
		 
		 butt1 = new ButtonGraphics(btX, btY ,btW, btH, button1);
		 
		 // Reset looks the runners up by key when clicked, so it works even though those keys are
		 // registered later in init. It restores each start rectangle and every turn and click
		 // flag, so a finished race can run again.
		 butt1.listner = new IButton(){
			 @Override
			 public void onClick(Graphics g)
			 {
				Graphics g1 =  graphicsList.get("man1");
				g1.position.left = manX1; 
				g1.position.right = g1.position.left + nManW;
				g1.position.top = manY;
				g1.position.bottom = manY + nManW;
				 
				
				 Graphics g2 =  graphicsList.get("man2");
				 g2.position.left = manX1 + nw1;
				 g2.position.right = g2.position.left + nManW;
				 g2.position.top = manY;
				 g2.position.bottom = manY + nManW;
					
				 Graphics g3 =  graphicsList.get("man3");
				 g3.position.left = manX1 + nw1 * 2;
				 g3.position.right = g3.position.left + nManW;
				 g3.position.top = manY;
				 g3.position.bottom = manY + nManW;
				
				 ficlick = true; fiman = true;
				 seman = false; seclick =true;
				 thman = false; thclick = true;
			 }
		 
		 };
		   
		   btX += Utility.getScaled(5) + btW;
		
		 butt = new ButtonGraphics(btX, btY ,btW, btH, button);
		
		 butt.listner = new IButton(){
			 @Override
			 public void onClick(Graphics g)
			 {
				 // The gap between the pot's lower edge (nCompare, the finish line) and the
				 // runners' start top is split into 11 steps. Example: potY 10, nPotW 100 and manY
				 // 635 give nCompare 110 and nStep 525/11 = 47.
				 int nStep = (manY - (potY + nPotW)) / 11;
				 int nCompare = potY + nPotW;

				 
				 if(fiman)
				 {
					 // nextInt(4) yields 0 to 3 and 0 is raised to 1, so a roll is 1, 2 or 3, with
					 // 1 coming up half the time.
					 int i = new Random().nextInt(4);
					 if(i == 0)
						 i = 1;
					 firstRoll = i;
					 
					 int m = i * nStep;					 
					 Graphics g2 =  graphicsList.get("man1");								
					 int l = g2.position.left, r = g2.position.right, t = g2.position.top, 
					 bot =g2.position.bottom;
				
					// j is where the runner's bottom would land. Reaching or passing the pot's
					// lower edge ends the race: the runner is placed at top nStep, and ficlick is
					// cleared so the normal step below is skipped. Example: from bottom 680 with
					// nStep 47, a roll of 3 moves the bottom to 539.
					int j = bot - m;
					if(j <= nCompare)	
					{
						
						tshow = true;
						ficlick = false;
						
						Graphics g3 =  graphicsList.get("man1");
						
						g3.position.left = l; g3.position.right = r;
						g3.position.top = nStep; g3.position.bottom = g3.position.top + nManW;
							
					}
								
						if(ficlick)
						{
							Graphics g3 =  graphicsList.get("man1");
							
							g3.position.left = l; g3.position.right = r;
							g3.position.top = t - m; g3.position.bottom = g3.position.top + nManW;
						}
						
						
						// Hands the turn to the second runner within this same press, unless the
						// win branch below clears it again.
						seman = true;
						
	
								
							// A win clears all three turn flags, so the rest of this press and any
							// later press move nobody until reset. The dialog's button closes it
							// and opens the game-over screen.
							if(tshow)
							{
								tshow =false;
								seman = false; thman = false; fiman = false;
																		
								final Dialog d = new Dialog(mContext);
								d.setContentView(R.layout.main2gold);
								Button b = (Button) d.findViewById(R.id.b);
						
								b.setOnClickListener(new View.OnClickListener() {
									
									
										@Override
										public void onClick(View v) {
											d.cancel();
											showResult();
										
										}
										});
										d.show();
							}
						
										
				 }
				 
				 
				 
				 if(seman)
				 {
						
					// Rerolls until the second runner's roll differs from the first runner's last
					// roll, so the two never step the same distance on one press.
					while(seman)
					{
					 int i = new Random().nextInt(4);
					 if(i == 0)
						 i = 1;
					 
					secondRoll = i;
					if(secondRoll != firstRoll)
						break;
					}
					
					int m  =  secondRoll * nStep;					 
					Graphics g2 =  graphicsList.get("man2");								
					int l = g2.position.left, r = g2.position.right, t = g2.position.top, 
					bot =g2.position.bottom;
								
					int j = bot-m;
						if(j <= nCompare)
						{
							
							tshow = true;
							seclick = false;
							
							Graphics g3 =  graphicsList.get("man2");
							
							g3.position.left = l; g3.position.right = r;
							g3.position.top = nStep; g3.position.bottom = g3.position.top + nManW;
								
						}
									
							if(seclick)
							{
								Graphics g3 =  graphicsList.get("man2");
								
								g3.position.left = l; g3.position.right = r;
								g3.position.top = t - m; g3.position.bottom = g3.position.top + nManW;
							}
							
							thman= true;
							
							
		
									
								if(tshow)
								{
									tshow = false;
									
									thman = false; fiman = false; seman = false;
									
									 // When the middle runner, labelled You, wins, a different
									 // layout is shown. Its button adds point to Utility.lCredits
									 // before the game-over screen. The label is found by the key
									 // Score, which must match the key used when it is registered
									 // below.
									 final Dialog d = new Dialog(mContext);
										d.setContentView(R.layout.main1gold);
										Button b = (Button) d.findViewById(R.id.b);
										
										b.setOnClickListener(new View.OnClickListener() {
											
											@Override
											public void onClick(View v) {
												thman = false;
												d.cancel();
												 TextGraphics g5 =  (TextGraphics) graphicsList.get("Score");
												 Utility.lCredits += point;
												 g5.text = "Gold vlaue: "+ point;
												showResult();
												
											}
										});
										d.show();
									
								}
				}
						
			
				 
				 if(thman)
				 {
					 
					 // The third roll is compared only with secondRoll, so it may equal firstRoll.
					 while(thman)
					{
					 int i = new Random().nextInt(4);
					 if(i == 0)
						 i = 1;
					 
						thirdRoll = i;
					if(secondRoll != thirdRoll)
						break;
					}
						
						int m = thirdRoll * nStep;					 
						Graphics g2 =  graphicsList.get("man3");								
						int l = g2.position.left, r = g2.position.right, t = g2.position.top, 
						bot =g2.position.bottom;
									
						int j = bot - m;
							if(j <= nCompare)
							{
								
								tshow = true;
								thclick = false;
								
								Graphics g3 =  graphicsList.get("man3");
								
								g3.position.left = l; g3.position.right = r;
								g3.position.top = nStep; g3.position.bottom = g3.position.top + nManW;
									
							}
										
								if(thclick)
								{
									Graphics g3 =  graphicsList.get("man3");
									
									g3.position.left = l; g3.position.right = r;
									g3.position.top = t - m; g3.position.bottom = g3.position.top + nManW;
								}
								
								// After the third runner the turn returns to the first, so the
								// next press starts a new round of three moves.
								fiman = true;
								seman = false;	thman = false;
							
								if(tshow)
								{
									tshow = false;
									
									// A win by the third runner stops the race like the others and
									// shows the same layout as a first-runner win, with no credits
									// added.
									fiman = false; seman = false; thman = false;
									final Dialog d = new Dialog(mContext);
									d.setContentView(R.layout.main2gold);
									Button b = (Button) d.findViewById(R.id.b);
							
									b.setOnClickListener(new View.OnClickListener() {
										
									
										@Override
										public void onClick(View v) {
											fiman = false;
											d.cancel();
											showResult();
											
										}
									});
										d.show();
								}
								
				 }
				
				
			 }
		  	 
		 
		 };

		
		//adding the text score
		
		 score.setText("Gold value: "+point);
		 // These keys must stay in step with the lookups: Score is read in the winning dialog, and
		 // man1 to man3 are read in both button listeners.
		 graphicsList.put("Score", score);
		 drawList.add("Score");

		 myScore.setText("Credits: " + Utility.lCredits);
		 graphicsList.put("myscore", myScore);
		 drawList.add("myscore");	
		 
		smith.setText("Smith");
		 graphicsList.put("Smith", smith);
		 drawList.add("Smith");	
		
		youLabel.setText("You");
		 graphicsList.put("You", youLabel);
		  drawList.add("You");
		
		
		 johnLabel.setText("John");
		 graphicsList.put("John", johnLabel);
		  drawList.add("John");
		
		  graphicsList.put(key2, pot);
		  drawList.add(key2);
		
		  graphicsList.put(key3, runner1);
		  drawList.add(key3);
		
		  graphicsList.put(key4, runner2);
		  drawList.add(key4);
		
		  graphicsList.put(key5, runner3); 
		  drawList.add(key5);
		
		  String key7 = "button1";
		  graphicsList.put(key7, butt1);
		  drawList.add(key7);
		
		  String key6 = "button";
		  graphicsList.put(key6, butt);
		  drawList.add(key6);
		
	}
	
	
}
