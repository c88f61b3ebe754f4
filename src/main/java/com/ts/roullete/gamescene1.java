/*
 * Runs a roulette table scene. init loads the shared bitmaps once, then CalculatePosition lays out
 * the number grid, the bars between numbers and the outside-bet boxes, registering each betting
 * spot in hashBetBox. findWinPos then records, for every number, which of those spots pay out.
 * Touches toggle chips on spots, adding to bet and writing each change through DBBets so the next
 * layout can restore them. spin deducts the bet and drives the wheel frames and the growing result
 * number on java.util.Timer threads, after which determineWin sums the payouts, updates credit and
 * history and starts a highlight flash. Much state (graphicsList, drawList, bet, credit and each
 * box's onoff and isclick flags) is shared between the touch handler and these timer tasks.
 */
package com.ts.roullete;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;

import com.ts.bonusgames.BonusGames;
import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;
import com.ts.graphics.ButtonGraphics;
import com.ts.graphics.Graphics;
import com.ts.graphics.IButton;
import com.ts.graphics.Scene;
import com.ts.graphics.TextGraphics;
import com.ts.social.AppRater;
import com.ts.utility.aSounds;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class gamescene1 extends Scene{
	/**
	 * The constructor's Context cast to roulett; used for resources, sounds, the rating prompt,
	 * the reset dialog and bet storage.
	 */
	roulett mContext;
	
	/**
	 * Surface size from init; the wheel image is a square of side spinheight minus twice
	 * outerwidth, and history entries are placed from the bottom-right corner.
	 */
	int spinheight,spinwidth;
	Timer spinTimer, selectTimer;
	
	/**
	 * Running counter appended to graphics keys ("horizental"+n, "vertical"+n, "check"+n) so every
	 * drawn piece gets its own graphicsList key; it only grows.
	 */
	int buttonIndex=0;
	/**
	 * Keys come from getkey: "<n>null" for the grid, zero and outside boxes (0 to 39 and 41 to
	 * 49), and "<n>vertical" or "<n>horizental" for bars that accept bets, numbered from 0 without
	 * gaps.
	 */
	public HashMap<String,Buttoninfo> hashBetBox=new HashMap<String,Buttoninfo>();
	Random random=new Random();
	/**
	 * Number to the keys of the bars around its cell, in the order left-upper, left-lower,
	 * top-left, top-right, then bottom-left and bottom-right for the bottom row; bars that take no
	 * bet appear as "". getKeyForNum reads entry pos-1.
	 */
	public HashMap<Integer, List<String>> forwin=new HashMap<Integer, List<String>>();
	/**
	 * Number as a decimal string ("0" to "36") to the keys of every spot that pays when it comes
	 * up; filled by findWinPos and read by determineWin and BetSelect.
	 */
	public HashMap<String, List<String>> winnigPos=new HashMap<String, List<String>>();
	/**
	 * Static, so it outlives the scene; keys are "1" to "39" for grid images plus names such as
	 * "zero", "table", the chip colours and the wheel frames "w1" to "w16".
	 */
	public static HashMap<String, Bitmap> forbuttonbitmap=new HashMap<String, Bitmap>();
	/**
	 * While true, the next init recycles and decodes every bitmap again; spin sets it back to true
	 * when the game-over screen is shown.
	 */
	public boolean isfirst=true;
	/**
	 * Keys of the bottom-left bars that carry bet type 6.
	 */
	List<String>foreandf=new ArrayList<String>();
	/**
	 * Key of the chosen chip; getBetAmount turns it into an amount, and ShowBetGraphics also uses
	 * it as the bitmap key of the chip icon.
	 */
	String bluegreenbuttonselect=null;
	/**
	 * Next index for a registered bar key in each family; init resets both so a rebuild reuses
	 * keys from 0.
	 */
	int forvertical=0,forhorizentalbitmap=0;
	/**
	 * The 500 is only a start value: CalculatePosition replaces it with Utility.lCredits, and
	 * showcredits writes it back.
	 */
	long credit=500;
	/**
	 * Sum of the chips on the table. Chips stay placed between spins, so spin deducts the same
	 * total again on each spin.
	 */
	int bet=0;
	/**
	 * Copied from roulett.selectscreen at construction; 0 selects the compact layout sizes, any
	 * other value the larger ones.
	 */
	int screenselect=roulett.selectscreen;
	int win=0;
	
	int tableLeft=0;
	int shownWin=0;
	public boolean bSound=true;
	/**
	 * Sound ids registered with aSounds: MENUTAP (1) for taps, MENUTAP1 (2) for the spin sound.
	 */
	static public int  MENUTAP=1;	
	static public int  MENUTAP1=MENUTAP+1;
	/**
	 * Bet type (Buttoninfo.isbettype) to payout multiplier; determineWin multiplies it by the chip
	 * amount. Spots marked -1 are skipped before the lookup.
	 */
	public HashMap<Integer, Integer> forwinhash=new HashMap<Integer, Integer>();
	DBBets dbBet;

	/**
	 * Results oldest first; history() trims it to the latest five.
	 */
	ArrayList<historyinfo>historyinfo=new ArrayList<historyinfo>();
	/**
	 * Wheel frame bitmap keys in animation order.
	 */
	List<String> wheeldrawlist=new ArrayList<String>();
	/**
	 * Spots that currently carry a chip, in placement order; restart walks it to take the chips
	 * off.
	 */
	List<Buttoninfo> resart=new ArrayList<Buttoninfo>();
	/**
	 * True while the chip menu is closed; the betchoice button toggles it.
	 */
	boolean isbett=true;
	/**
	 * False from the start of a spin until the result number has settled; actionTouchDown ignores
	 * all touches meanwhile.
	 */
	boolean onwheel=true;
	int buttonwidth=0,buttonheight=0;
	int outerwidth=10;
	/**
	 * Index of the current wheel frame; it is kept between spins, so the next spin continues from
	 * the frame where the last one stopped.
	 */
	int nWheelPos=0;
	
	/**
	 * Set by spin and cleared once the result number has settled; spinWheel refuses while it is
	 * true.
	 */
	boolean bSpinning=false;
	String isforeandf=null;
	int foreeandff=-1;
	
	long nGamesPlayed=0L;
	long nGamesWin=0L;
	/**
	 * nGmCount counts settled spins until the rating prompt appears at 12.
	 */
	int nSpinCount=0;
	boolean bRatorShown=false;
	int nGmCount=0;
	/**
	 * Number whose winning spots were last flashed, -1 before any win; BetSelect and spin use it
	 * to clear the old highlight.
	 */
	int nCurrentNumber=-1;
	/**
	 * Tick counter of the win flash; spin sets it to 12 to end a flash early.
	 */
	int nSelectAnimationCount=0;
	/**
	 * Bet total taken by the latest spin.
	 */
	int nOldBet=0;
	
	/**
	 * The Context must be a roulett, or the cast throws. getBet runs here, before init, because
	 * the restore step in CalculatePosition reads dbBet.listBets.
	 */
	public gamescene1(Context c) {
		super(null);
		mContext=(roulett)c;
		dbBet = new DBBets(mContext);
		dbBet.getBet();
	  }

	/**
	 * Passes a ready bitmap map to Scene; mContext and dbBet are not set on this path.
	 */
	public gamescene1(HashMap<String, Bitmap> blist) {
		super(blist);
	}

	@Override
	public void Pause() {
		super.Pause();
	}	
	
	/**
	 * Entry point of the spin button; ignored while a spin runs, while init is loading or while
	 * the scene is paused (bLoading and bPaused belong to Scene).
	 */
	public void spinWheel()
	{
		if(!bSpinning && !bLoading && !bPaused)
		spin(spinwidth,spinheight,outerwidth );
	}
	
	/**
	 * Recycles every bitmap in the static map but leaves the entries in place, so the caller must
	 * reload them; init calls loadImages right after. On the very first init the map is empty and
	 * nothing happens.
	 */
	public void RecycleResources()
	{
		Set<String > st= forbuttonbitmap.keySet();
		Iterator<String> it=st.iterator();
		while(it.hasNext())
		{	
			 String strKey = it.next();  
	         Bitmap bt = forbuttonbitmap.get(strKey);   
	         bt.recycle();
		}	
	}
		
	/**
	 * Rebuilds the whole scene for a w by h surface: sounds, bitmaps, background, layout and win
	 * table, then the result-number text. bLoading stays true throughout, so spinWheel refuses
	 * until the end.
	 */
	@Override
	public void init(int w,int h) {
		Utility.init(mContext);
				
		outerwidth = Utility.getScaled(10);
		bLoading = true;
		super.init(w,h);
		graphicsList.clear();
		drawList.clear();
		// A second init (a new surface size) rebuilds the boxes under the same keys, their win
		// lists and the restored bets from scratch.
		winnigPos.clear();
		forvertical=0;
		forhorizentalbitmap=0;
		bet=0;
		spinwidth=w;
		spinheight=h;
		/*sounds*/
		aSounds.getInstance();
		aSounds.initSounds(mContext);
		aSounds.addSound(MENUTAP,R.raw.button_up);		
		aSounds.addSound(MENUTAP1,R.raw.roullet);		
		
		// CalculatePosition sets buttonwidth and buttonheight again (28 instead of 32 wide in the
		// compact layout), and its values are the ones in effect afterwards.
		if(screenselect==0)
		{
			buttonwidth=Utility.getScaled(32);
			buttonheight=Utility.getScaled(50);
		}
		else
		{	buttonwidth=Utility.getScaled(36);
			buttonheight=Utility.getScaled(70);
		}


		// Only the first init, or one after a game-over, decodes bitmaps; later inits reuse the
		// static map.
		if(isfirst){
			RecycleResources();
			loadImages();
			isfirst=false;
			
		}
		
		/*game back*/
		Bitmap backb = forbuttonbitmap.get("table");
		ButtonGraphics back=new ButtonGraphics( 0, 0, w, h, backb );
		graphicsList.put("table",back);
		drawList.add("table");	
		// create a loading message
		Paint p=new Paint();
		p.setColor(Color.argb(255, 255, 0, 0));
		p.setTextSize(Utility.getScaled(35));
		p.setAntiAlias(true);
		// The loading text sits in drawList only while CalculatePosition and findWinPos run.
		TextGraphics loading = new TextGraphics( w/5, h/2, w, h, p);
		loading.text = "Loading... Please wait";
		graphicsList.put("loading", loading);
		drawList.add("loading");	
		// Every init resets the chosen chip to the 5-credit one.
		bluegreenbuttonselect="greenbutton";
		nGamesPlayed = 0;
		nGamesWin = 0;
		
		CalculatePosition(w,h);	
		findWinPos();	
		drawList.remove("loading");
		
		int textSize = Utility.getScaled(50);
		
		Paint p2=new Paint();
		p2.setColor(Color.argb(255, 125, 229, 41));
		p2.setTextSize(textSize);
		p2.setAntiAlias(true);
		// "textno" is registered but not drawn here; spin adds it to drawList once the wheel
		// stops, and its timer task removes it again.
		TextGraphics score=new TextGraphics( w/2,h/2, textSize, textSize,p2);
		score.setText("0");			
		graphicsList.put("textno", score);			
		
		bLoading = false;
	}	
	
	/**
	 * Always draws a bar from "horizentalbitmap" under the unique key "horizental"+buttonIndex.
	 * Only when h is true does it also register the bar as a betting spot under the next
	 * contiguous "<n>horizental" key with the given bet type. Otherwise it returns a Buttoninfo
	 * with key "" and no graphics, which findWinPos treats as "no spot". The contiguous numbering
	 * matters because actionTouchDown stops scanning at the first missing index.
	 */
	public Buttoninfo horizentalbitmap(int left,int top,int width,int height,boolean h,int bettype)
	{
		Buttoninfo horizental=new Buttoninfo();
		String key=getkey(forhorizentalbitmap, "horizental");
		String key1="horizental"+buttonIndex;
		Bitmap horizentalb = forbuttonbitmap.get("horizentalbitmap");
		ButtonGraphics horizentalbitmap=new ButtonGraphics( left, top, width, height,horizentalb);
		 if(h)
		 { 
			horizental.buttongrapics=horizentalbitmap;
	        horizental.key=key;
	        horizental.isbettype=bettype;
	        hashBetBox.put(key, horizental);
	        forhorizentalbitmap++;
		 } 
		 else
			 horizental.key= "";
		graphicsList.put(key1,horizentalbitmap);
		drawList.add(key1);
	   buttonIndex++;
	return horizental;
	}
	
  /**
   * Same pattern as horizentalbitmap, using the "verticalbitmap" image, the "<n>vertical" key
   * family and the forvertical counter.
   */
  public Buttoninfo verticalbitmap(int left,int top,int width,int height,boolean h,int bettype)
  { 
	  Buttoninfo horizental=new Buttoninfo();
	  String key=getkey(forvertical, "vertical");
	  String key1="vertical"+buttonIndex;
	  Bitmap verticalb = forbuttonbitmap.get("verticalbitmap");
	  ButtonGraphics vertical=new ButtonGraphics( left, top, width, height,verticalb);
		 if(h)
		 {
			horizental.buttongrapics=vertical;
	        horizental.key=key;
	        horizental.isbettype=bettype;
	        hashBetBox.put(key, horizental) ;
	        forvertical++;
		 }
	      else
	    	   horizental.key= "";
		graphicsList.put(key1,vertical);
		drawList.add(key1);
      buttonIndex++;	
  
 return horizental;
  } 

  /**
   * Hit-tests in a fixed order and the first hit wins: named buttons, then vertical bars, then
   * horizontal bars, then boxes. A named button counts only while it is in drawList, so the chip
   * choices react only while their menu is open.
   */
  @Override
  public void actionTouchDown(int x, int y) {
	if(onwheel)
	{
		String[] keys={"wheelbutton","betchoice","restartbutton","pinkbutton","blackbutton","bluebutton","greenbutton"};

		for(int keyIndex=0;keyIndex<keys.length;keyIndex++){
			Graphics grapics=graphicsList.get(keys[keyIndex]);
			if(grapics!=null&&grapics.isHit(x, y)&&drawList.contains(keys[keyIndex]))
			{
				grapics.actionTouchDown(x, y);
				return;
			}
		}

		// Walks 0vertical, 1vertical and so on until the first key that is not registered.
		int forver=0;
		while(true)
		{
			Buttoninfo info=hashBetBox.get(forver+"vertical");
			if(info==null){
				break;
			}
			if(info.buttongrapics!=null){
				ButtonGraphics grapics=info.buttongrapics;
				boolean check = grapics.isHit(x, y);
				if(check){
					boolean ispos=info.isposition;
					playsound(0);
					// ShowBetGraphics flips onoff itself; this assignment writes the same value it
					// already set.
					if(info.onoff){
						ShowBetGraphics(info, true,-1,ispos);
						info.onoff=false;
					}
					else{ 
						ShowBetGraphics(info, false,-1,ispos);
						info.onoff=true; 
					}
					return;
				}
			}
			forver++;
		}

		int forhori=0;
		while(true)
		{
			Buttoninfo info=hashBetBox.get(forhori+"horizental");
			if(info==null){
				break;
			}
			if(info.buttongrapics!=null){
				ButtonGraphics grapics=info.buttongrapics;
				boolean check = grapics.isHit(x, y);
				if(check){
					boolean ispos=info.isposition;
					playsound(0);
					if(info.onoff){
						ShowBetGraphics(info, true,-1,ispos);
					} else { 
						ShowBetGraphics(info, false,-1,ispos);
					} 
					return;
				}
			}
			forhori++;
		}

		// The loop bound grows with select, so the loop exits only through the break after 49.
		// Number 40 is jumped over because no box has the key "40null"; every other key from
		// "0null" to "49null" is registered by CalculatePosition, so info is found for each.
		int select=0;
		for(int i=0;i<select+1;i++)
		{
			if(select==40)
				select=41;

			Buttoninfo info=hashBetBox.get(""+select+null);
			ButtonGraphics grapics=info.buttongrapics ;
			boolean check = grapics.isHit(x, y);
			if(check)
			{
				boolean isposition = info.isposition;
				playsound(0);
				if(info.onoff){
					ShowBetGraphics(info, true,-1,isposition);
					info.onoff=false;
				}
				else{ 
					ShowBetGraphics(info,false,-1,isposition);
					info.onoff=true; 
				}
				return;
			}
			select++;
			if(select>49){
				break;
			}
		}
	}
  }

/**
 * Maps the chosen chip to its amount: green 5, blue 10, black 15, and any other key (the pink
 * chip) 20. Needs bluegreenbuttonselect to be non-null, which init guarantees.
 */
int getBetAmount()
{
	int j;
	if(bluegreenbuttonselect.equals("greenbutton"))
		j=5;
	else if(bluegreenbuttonselect.equals("bluebutton"))
		j=10;
	else if(bluegreenbuttonselect.equals("blackbutton"))
		j=15;
	else
		j=20;

	return j;
}

/**
 * Places or removes a chip on info, depending on info.onoff. A bet1 of -1 means a touch: the
 * amount comes from the current chip and the change is written to the DB. Any other bet1 is a
 * stored amount being restored and is not written back.
 */
void ShowBetGraphics(Buttoninfo info,Boolean b1,int bet1,boolean selectchoice)
{
	int width=Utility.getScaled(22);
	int height=width;

	ButtonGraphics grapics=info.buttongrapics;
	int j= bet1;
	boolean bFromDB=true;
	// Restoring a stored amount also switches the current chip to match. For example, a stored 15
	// selects blackbutton, so the restored icon uses that bitmap and later touches place 15 until
	// another chip is picked.
	if(j == -1){
		j=getBetAmount();
		bFromDB=false;
	} else if(j == 5){
		bluegreenbuttonselect="greenbutton";
	} else if(j == 10){
		bluegreenbuttonselect="bluebutton";
	} else if(j == 15){
		bluegreenbuttonselect="blackbutton";
	} else if(j == 20){
		bluegreenbuttonselect="pinkbutton";
	}

	if(info.onoff){
		info.betAmount=j;
		int l=grapics.position.left;
		int t=grapics.position.top;
		int r=grapics.position.right;
		int b=grapics.position.bottom;
		info.isclick=true;
		Bitmap ckeck = forbuttonbitmap.get(bluegreenbuttonselect);
		int nspac=Utility.getScaled(5);
		BetGraphics g;
		// Boxes get the chip near their centre (5 scaled pixels left of the midpoint); bars get it
		// 5 pixels up and left of their top-left corner.
		if(info.isposition){
			g= new BetGraphics( (r-l)/2+l-nspac,(b-t)/2+t, width, height,ckeck);
		}else{
			g= new BetGraphics( l-nspac,t-nspac, width, height,ckeck);
		}
		info.betIcon=g;

		// Each placement creates a new icon key. A removed chip is only hidden, so its old key
		// stays in graphicsList and drawList.
		graphicsList.put("check"+buttonIndex,g);
		drawList.add("check"+buttonIndex);
		info.bitmapkey="check"+buttonIndex;
		resart.add(info);
		buttonIndex++;
		bet+=j ;
		showtotalbet(bet);
		if(!bFromDB)
		{
			updateDB(info.key,j);	
		}
		info.onoff=false;
	}
	else{ 
		// Removal subtracts the amount stored at placement, not the current chip. Placing 10,
		// switching to the 20 chip and removing gives bet back exactly 10 lower.
		j=info.betAmount;
		info.betAmount=0;
		String key=info.bitmapkey;
		String key1=info.key;
		info.isclick=false;
		BetGraphics b = ((BetGraphics)graphicsList.get(key));
		b.selected=0;
		b.isVisible=false;

		bet -=j;
		showtotalbet(bet);
		if(!bFromDB)
		{	
			updateDB(info.key,j);			
		}
		info.onoff=true;
		// When the record is in listBets, its amount ends up 0, so the restore step in
		// CalculatePosition skips it.
		DBBets.bet storedBet= dbBet.listBets.get(key1);
		if(storedBet!=null){
			storedBet.amount = 0;
			dbBet.updatePBet(storedBet);
		}
	} 	
}

/**
 * Updates the amount of the stored record for key if listBets has one; otherwise it creates a new
 * bet record with that key and amount.
 */
void updateDB(String key,int amount)
{
	if(dbBet.listBets.containsKey(key)){
		DBBets.bet b=dbBet.listBets.get(key);
		b.amount = amount;
		dbBet.updatePBet(b);
	} else {
		DBBets.bet b= dbBet.new bet();
		b.amount = amount;
		b.betkey = key;
		dbBet.addNewRecord(null, b);
	}
}

/**
 * Starts a spin unless the game-over screen is shown. It stops any win flash, clears the old
 * highlight and deducts the bet, then animates the wheel on spinTimer. When the wheel stops, t2
 * grows the result number and finally calls determineWin.
 */
public void spin( int w, int h, int outerwidth){

	nOldBet=0;
	// game over screen shown
	if(BonusGames.showGamesOver(mContext, "Roulette", "com.ts.roullete", "minidwn", "Full version has game stats and score leaderboard"))
	{
		credit +=nOldBet;
		Utility.lCredits=credit;
		isfirst=true;
	}else{
		// 12 is past the flash limit of 8, so a running flash task cancels on its next tick and,
		// seeing exactly 12, clears its highlight.
		nSelectAnimationCount=12;
		if(nCurrentNumber > -1){
			String strKey="" + nCurrentNumber;
			List<String> lst = winnigPos.get(strKey);
			BetSelect(lst,0);	
			}
		/*animation*/
		nSpinCount++;
		bSpinning=true;
		drawList.remove("checkno.") ;
		TextGraphics g1 = ( (TextGraphics)graphicsList.get("credits") );
		nOldBet=bet;
		// The balance never stays below 500: credit 520 with bet 60 drops to 460 and is topped up
		// to 960.
		credit-=bet;
		if(credit < 500){
			credit+=500;
		}
		g1.text = "Credits:"+credit;
		nGamesPlayed++;
		onwheel=false;
		win=0;
		playsound(1);
		againwin(win);
		drawList.add("WheelImage");	
		// t2 is created here so the wheel task can schedule the number animation on it and the
		// number task can cancel it once the result is settled.
		final Timer t2 = new Timer(); 
		spinTimer = new Timer();
		// The result is drawn before the animation starts; randomno gives 0 to 36.
		final int randomno = randomno();
		TimerTask tt = new TimerTask(){
			int nCount=0;
			boolean isStopped=false;
			int nRound=0;
			@Override
			public void run() {
				if(!isStopped){
					// The stop branch runs on the tick after nCount reaches 32, which is the 33rd
					// tick, about 4.95 s after the start. It cancels spinTimer, hides the wheel,
					// shows the number at scaled size 20 and runs t2 every 100 ms.
					if(nCount > 31 ){ 
						nCount++;
						isStopped=true;
						spinTimer.cancel();
						spinTimer.purge();
						drawList.remove("WheelImage");
						TimerTask tt1 = new TimerTask(){
							int textSize = Utility.getScaled(20);
							boolean numberDisplayed=false;
							@Override
							public void run() {
								if(!numberDisplayed){
									// textSize holds scaled sizes but is compared with a plain 150. If
									// getScaled(n) returns n, the sizes run 20, 35 … 140 and the
									// win is settled on the tick after that.
									if(textSize > 150 ){
										textSize += Utility.getScaled(15);				
										if ( drawList.contains("textno") ){
											bSpinning=false;
											onwheel=true;
											numberDisplayed=true;
											t2.cancel();
											t2.purge();
											try{
												determineWin(randomno);
											} catch(Exception e){
											}
											drawList.remove("textno");
											return;
										}	
									}else{
										TextGraphics score=(TextGraphics) graphicsList.get("textno");
										if(randomno==37)
										{
											score.setText("00");
										}else{
											score.setText(""+randomno);
										}
										score.mTextPaint.setTextSize(textSize);
										buttonIndex++;
										textSize += Utility.getScaled(15);
									}
								}
							}
						};
						TextGraphics score=(TextGraphics) graphicsList.get("textno");
						score.mTextPaint.setTextSize(Utility.getScaled(20));
						if(randomno==37)
						{
							score.setText("00");
						}else{
							score.setText(""+randomno);
						}
						drawList.add("textno");
						t2.schedule(tt1, 100, 100);
						return;
					} else { // continue the animation
						nCount++;
						nRound++;
						// For the first 20 ticks the frame advances every tick. After that, nRound
						// goes 0 to 2, 2 to 4, then 4 to 5 and resets, so the frame advances only
						// every third tick and the wheel appears to slow down.
						if( nCount>20 && nRound < 4 )
						{
							nRound++;
						}else{
							nRound=0;
							String s=wheeldrawlist.get(nWheelPos);
							Bitmap two = forbuttonbitmap.get(s );
							ButtonGraphics bt=(ButtonGraphics)graphicsList.get("WheelImage");
							bt.bitmap=two;
							nWheelPos++;
							// The index wraps to 0 after 7.
							if(nWheelPos >= 8) nWheelPos=0;
						}
					}
				}
			}
		}; 

		// First tick after 150 ms, then every 150 ms.
		spinTimer.schedule(tt, 150,150);
	}
}

/**
 * Zeroes every stored bet record and empties listBets, takes every chip off the table and sets bet
 * to 0; credit is untouched. The timers are cancelled only when both exist. Reached from the Yes
 * button of dialog.
 */
public void restart(){

	Enumeration<String>  keys=dbBet.listBets.keys();
	while(keys.hasMoreElements()){
		String key=keys.nextElement();
		DBBets.bet b=dbBet.listBets.get(key);
		b.amount=0;
		dbBet.updatePBet(b); 
	}
	dbBet.listBets.clear();

	win=0;
	againwin(win);
	isbett=true;
	menu.is=false;
	if(selectTimer != null 
			&& spinTimer !=null
	){

		selectTimer.cancel();
		spinTimer.cancel();
	}
	drawList.remove("checkno.") ;
	for(int i=0;i<resart.size();i++)
	{
		Buttoninfo info=resart.get(i);
		info.isclick=false;
		info.onoff=true;
		// Unlike a single removal in ShowBetGraphics, which only hides the icon, a reset drops the
		// icon keys from drawList.
		drawList.remove(info.bitmapkey);
	}	
	resart.clear();
	bet=0;
	showtotalbet(bet);
}

/**
 * Uniform over 0 to 36 inclusive.
 */
public int randomno() {

	return random.nextInt(37);
}	

/**
 * Lays out the table for a w by h surface. The grid has 3 rows of 13 columns, and the number in
 * row j, column i is j+1+3i; for example, row 1, column 4 holds 14. Column 12 therefore holds 37,
 * 38 and 39, the column boxes (bet type 8). Row 0 sits at y and each later row is drawn
 * buttonheight+bitmapwidth higher. It also builds the outside boxes, labels and control buttons,
 * restores stored bets and prepares the wheel image.
 */
void CalculatePosition(int w,int h)
{
	final int kox;
	final int koy;
	int j=0;
	int wid;
	int hei;
	int x=0,y=0;
	int bitmapwidth;
	int forpaint;
	if(screenselect==0)
	{
		x=w/10;
		tableLeft=x;
		y=h/2-Utility.getScaled(30);
		buttonwidth=Utility.getScaled(28);
		buttonheight=Utility.getScaled(50);
		bitmapwidth=Utility.getScaled(4);
		forpaint=Utility.getScaled(18);
	}
	else
	{
		x=w/5-Utility.getScaled(10);
		tableLeft=x;
		y=h/2-Utility.getScaled(50);
		buttonwidth=Utility.getScaled(36);
		buttonheight=Utility.getScaled(70);
		bitmapwidth=Utility.getScaled(6);
		forpaint=Utility.getScaled(23);
	}
	int finalxpos=x;
	int finalypos=y;
	// Numbers in store get onbuttoncolour 1, which history later uses to print them red.
	int[]store={1,3,5,7,9,12,14,16,18,19,21,23,25,27,30,32,34,36};
	int bitmapselect=1;
	for(j=0;j<3;j++)
	{
		/*here i drawing the numbers*/
		for(int i=0;i<13;i++)
		{
			int onbuttoncolour=0;
			for(int p=0;p<store.length;p++)
			{
				if(bitmapselect==store[p])
				{	onbuttoncolour=1;
					break;
				}
				else
					onbuttoncolour=0;
			}	

			int left,top,right,bottom;
			boolean ischeck=true;
			boolean ischeckhorizental=true;
			boolean ischeckhorizental1=true;
			int forBbet=2;
			int fordbet=4;
			int fordbeth=4;
			boolean isverti=false;
			Bitmap mn = forbuttonbitmap.get(""+bitmapselect);
			String key= getkey(bitmapselect,null);
			NumberButtonGraphics one = new NumberButtonGraphics(finalxpos, finalypos, buttonwidth, buttonheight,mn);
			Buttoninfo btBox=new Buttoninfo();
			btBox.buttongrapics=one;
			btBox.buttonnumber=bitmapselect;
			btBox.isbettype=1;
			if(i==12){
				btBox.isbettype=8;
			}
			btBox.onbuttoncolour=onbuttoncolour;
			btBox.key= key;
			btBox.isposition=true;
			graphicsList.put(key,one);
			drawList.add(key);
			hashBetBox.put(key, btBox);	
			buttonIndex++;
			left=one.position.left;
			top=one.position.top;
			right=one.position.right;
			bottom=one.position.bottom; 
			List<String> ko=new ArrayList<String>();
			// The top row registers no upper-left corner bar and no top split; the first and last
			// columns register no left bars.
			if(j==2)
			{	ischeck=false;
			ischeckhorizental1=false;	
			}
			if(i==0 || i==12)
			{	ischeckhorizental1=false;
				ischeckhorizental=false;
			}
			Buttoninfo l1h=horizentalbitmap( left-bitmapwidth,top-bitmapwidth,  bitmapwidth, (bottom-top)/2+bitmapwidth ,ischeckhorizental1,fordbeth);
			l1h.isposition=false;
			ko.add(l1h.key);
			Buttoninfo l2h=horizentalbitmap( left-bitmapwidth, top+(bottom-top)/2 , bitmapwidth, (bottom-top)/2, ischeckhorizental,forBbet);
			l2h.isposition=false;
			ko.add(l2h.key);

			if(i==12)
				ischeck=false;
			// t1h is created with isverti false, so position 3 in forwin is always "".
			Buttoninfo t1h=verticalbitmap( left-bitmapwidth, top-bitmapwidth,(right-left)/2+bitmapwidth, bitmapwidth,isverti,fordbet);
			t1h.isposition=false;
			ko.add(t1h.key);
			Buttoninfo t2h=verticalbitmap( left+(right-left)/2,top-bitmapwidth, (right-left)/2,bitmapwidth,ischeck,forBbet);
			t2h.isposition=false;
			ko.add(t2h.key);

			// Only the bottom row gets bottom bars. The bottom-left one is bet type 5 under 1 and
			// type 6 elsewhere, and findWinPos pays it on 0 to 3 or on six numbers. The
			// bottom-right one is type 3 and pays the column's three numbers.
			if(j==0)
			{	int forEandfbet;
			if(i==0)
				forEandfbet=5;
			else
				forEandfbet=6;
			int forcbet=3;
			Buttoninfo b1h=verticalbitmap( left-bitmapwidth,bottom,(right-left)/2+bitmapwidth, bitmapwidth,ischeck,forEandfbet);
			b1h.isposition=false;
			ko.add(b1h.key);
			if(forEandfbet==6)
				foreandf.add(b1h.key);
			Buttoninfo b2h=verticalbitmap( left+(right-left)/2,bottom, (right-left)/2,bitmapwidth,ischeck,forcbet);
			b2h.isposition=false;
			ko.add(b2h.key);
			}
			if(i==12)
			{	horizentalbitmap( right,top-bitmapwidth,bitmapwidth, (bottom-top)/2+bitmapwidth,false,4);
			horizentalbitmap( right, top+(bottom-top)/2, bitmapwidth, (bottom-top)/2,false,forBbet);	
			}
			if(j==0){
				if(i==12){
					verticalbitmap( right, bottom,bitmapwidth,bitmapwidth,false,-1);
				}
			}

			// Stored for every grid number, including 37 to 39, whose bars all have key "".
			forwin.put(bitmapselect, ko);
			bitmapselect=bitmapselect+3;
			// After the last cell (39), decorative bars are drawn left of the grid and the zero
			// box is registered as "0null", a straight bet of type 1.
			if(j==2)
				if(i==12)
				{
					finalxpos=x-bitmapwidth;
					finalypos=y+buttonheight;
					for(int i1=0;i1<3;i1++) 
					{
						if(i1!=1){
							verticalbitmap( finalxpos-(right-left)/2-bitmapwidth, finalypos,(right-left)/2+bitmapwidth, bitmapwidth,false,-1);
							verticalbitmap( finalxpos-(right-left)*2/2-bitmapwidth,finalypos,(right-left)/2+bitmapwidth, bitmapwidth,false,-1);
						}
						finalypos=finalypos-buttonheight-buttonheight/2-bitmapwidth-bitmapwidth/2;

						if(i1==2)
						{

							finalxpos=x-bitmapwidth*2-(right-left)*2/2;
							finalypos=y-buttonheight*2-bitmapwidth*3;
						}
					}
					horizentalbitmap( finalxpos, finalypos, bitmapwidth, buttonheight+buttonheight/2+bitmapwidth*2,false,-1);
					horizentalbitmap( finalxpos , buttonheight+finalypos+buttonheight/2+bitmapwidth*2, bitmapwidth, buttonheight+buttonheight/2+bitmapwidth*2,false,-1);
					finalxpos=x-bitmapwidth;
					finalypos=y;
					//zero button position
					Bitmap zero= forbuttonbitmap.get("zero");
					NumberButtonGraphics zeroButton = new NumberButtonGraphics(finalxpos-buttonwidth, finalypos-buttonwidth*2, buttonwidth, buttonheight,zero);
					String zerokey=getkey(0,null);
					graphicsList.put(zerokey,zeroButton);
					drawList.add(zerokey);
					Buttoninfo binfo=new Buttoninfo();
					binfo.buttongrapics=zeroButton;
					binfo.buttonnumber=0;
					binfo.isposition=true;
					binfo.onbuttoncolour=0;
					binfo.key= zerokey;
					binfo.isbettype=1;
					hashBetBox.put(zerokey, binfo);	
				}				
			finalxpos=finalxpos+bitmapwidth+buttonwidth;		
		}

		finalypos=finalypos-buttonheight-bitmapwidth;
		finalxpos=x;
		bitmapselect=j+2;
	}

	// separators below the number grid
	int forverticalx=x-bitmapwidth;
	int forvertivaly=buttonheight+y+bitmapwidth;
	int foryvertical=forvertivaly;

	for(int i=0;i<4;i++)
	{
		if(i==0 || i==3)
			verticalbitmap( forverticalx, forvertivaly, bitmapwidth, buttonwidth, false,-1);
		if(i==1 || i==2)
		{
			verticalbitmap( forverticalx, forvertivaly, bitmapwidth, buttonwidth/2, false,-1);
			verticalbitmap( forverticalx, forvertivaly+buttonwidth/2, bitmapwidth, buttonwidth/2, true,8);
		}
		forverticalx=buttonwidth*4+forverticalx+bitmapwidth*4;
		if(i==3)
		{
			forverticalx=x-bitmapwidth;
			forvertivaly=buttonheight*2+y+bitmapwidth*2;
		}
	}

	for(int i=0;i<7;i++)
	{
		verticalbitmap( forverticalx, forvertivaly-buttonheight/2, bitmapwidth, (buttonwidth*2), false,-1);
		forverticalx=forverticalx+buttonwidth*2+bitmapwidth*2;
		if(i==6)
		{
			forverticalx=x-bitmapwidth;
			forvertivaly=buttonheight*2+y+bitmapwidth;
		}
	}

	for(int i=0;i<2;i++)
	{
		verticalbitmap( forverticalx, forvertivaly-buttonheight/2, bitmapwidth*13+buttonwidth*12,bitmapwidth, false,-1);
		forvertivaly=forvertivaly+buttonwidth*2;
		if(i==1)
		{
			forverticalx=x-bitmapwidth;
			foryvertical=foryvertical-Utility.getScaled(20);
		}
	}		

	//first 12 button
	Bitmap firsttotwelve=forbuttonbitmap.get("firsttotwelve");
	ButtonGraphics f12 = new ButtonGraphics(forverticalx+buttonwidth, foryvertical, buttonwidth*2+bitmapwidth, buttonwidth*2+bitmapwidth,firsttotwelve);
	String key1=getkey(41, null);
	graphicsList.put(key1,f12);
	drawList.add(key1);
	Buttoninfo binfo=new Buttoninfo();
	binfo.buttongrapics=f12;
	binfo.key=key1;
	binfo.isbettype=8;
	binfo.isposition=true;
	hashBetBox.put(key1, binfo);	
	forverticalx=forverticalx+buttonwidth*5; //for second 12 button

	//second 12 button

	Bitmap secondtotwelve=forbuttonbitmap.get("seconttotwelve");
	ButtonGraphics second12 = new ButtonGraphics(forverticalx+buttonwidth, foryvertical, buttonwidth*2+bitmapwidth, buttonwidth*2+bitmapwidth,secondtotwelve);
	String key2=getkey(42, null);
	graphicsList.put(key2,second12);
	drawList.add(key2);
	Buttoninfo binfo1=new Buttoninfo();
	binfo1.buttongrapics=second12;
	binfo1.key=key2;
	binfo1.isposition=true;
	binfo1.isbettype=8;
	hashBetBox.put(key2, binfo1);
	forverticalx=forverticalx+buttonwidth*5;
	//third 12 button
	Bitmap thirdtotwelve=forbuttonbitmap.get("thirdtotwelve");
	ButtonGraphics third12 = new ButtonGraphics(forverticalx+buttonwidth, foryvertical, buttonwidth*2+bitmapwidth, buttonwidth*2+bitmapwidth,thirdtotwelve);
	String key3=getkey(43, null);
	graphicsList.put(key3,third12);
	drawList.add(key3);
	Buttoninfo binfo3=new Buttoninfo();
	binfo3.buttongrapics=third12;
	binfo3.key=key3;
	binfo3.isbettype=8;
	binfo3.isposition=true;
	hashBetBox.put(key3, binfo3);
	forverticalx=x;
	if(screenselect==0)
		forvertivaly=butHeight+y+butWidth/4;
	else
		forvertivaly=butHeight+y+butWidth/2;
	//first 18
	Bitmap firsttoeighteen=forbuttonbitmap.get("firsttoeighteen");
	ButtonGraphics f18 = new ButtonGraphics(forverticalx, buttonheight/2+forvertivaly+bitmapwidth, buttonwidth*2+bitmapwidth, buttonwidth*2,firsttoeighteen);
	String key4=getkey(44, null);
	graphicsList.put(key4,f18);
	drawList.add(key4);
	Buttoninfo binfo4=new Buttoninfo();
	binfo4.buttongrapics=f18;
	binfo4.key=key4;
	binfo4.isbettype=9;
	binfo4.isposition=true;
	hashBetBox.put(key4, binfo4);	
	forverticalx=buttonwidth*2+forverticalx+bitmapwidth*2; //position of even button

	//even
	Bitmap even=forbuttonbitmap.get("even");
	ButtonGraphics even1 = new ButtonGraphics(forverticalx, buttonheight/2+forvertivaly+bitmapwidth, buttonwidth*2+bitmapwidth, buttonwidth*2,even);
	String key5=getkey(45, null);
	graphicsList.put(key5,even1);
	drawList.add(key5);
	Buttoninfo binfo5=new Buttoninfo();
	binfo5.buttongrapics=even1;
	binfo5.key=key5;
	binfo5.isbettype=9;
	binfo5.isposition=true;
	hashBetBox.put(key5, binfo5);	
	forverticalx=buttonwidth*2+forverticalx+bitmapwidth*2;

	//red button
	Bitmap red=forbuttonbitmap.get("red");
	ButtonGraphics red1 = new ButtonGraphics(forverticalx, buttonwidth+forvertivaly+bitmapwidth, buttonwidth*2+bitmapwidth, buttonwidth*2,red);
	String key6=getkey(46, null);
	graphicsList.put(key6,red1);
	drawList.add(key6);
	Buttoninfo binfo6=new Buttoninfo();
	binfo6.buttongrapics=red1;
	binfo6.key=key6;
	binfo6.isbettype=9;
	binfo6.isposition=true;
	hashBetBox.put(key6, binfo6);	
	forverticalx=buttonwidth*2+forverticalx+bitmapwidth*2;

	//black button
	Bitmap black=forbuttonbitmap.get("black");
	ButtonGraphics black1 = new ButtonGraphics(forverticalx, buttonwidth+forvertivaly+bitmapwidth, buttonwidth*2+bitmapwidth, buttonwidth*2,black);
	String key7=getkey(47, null);
	graphicsList.put(key7,black1);
	drawList.add(key7);
	Buttoninfo binfo7=new Buttoninfo();
	binfo7.buttongrapics=black1;
	binfo7.key=key7;
	binfo7.isbettype=9;
	binfo7.isposition=true;
	hashBetBox.put(key7, binfo7);	
	forverticalx=buttonwidth*2+forverticalx+bitmapwidth*2;


	//odd button
	Bitmap odd=forbuttonbitmap.get("odd");
	ButtonGraphics odd1 = new ButtonGraphics( forverticalx, buttonwidth+forvertivaly+bitmapwidth, buttonwidth*2+bitmapwidth, buttonwidth*2,odd);
	String key8=getkey(48, null);
	graphicsList.put(key8,odd1);
	drawList.add(key8);
	Buttoninfo binfo8=new Buttoninfo();
	binfo8.buttongrapics=odd1;
	binfo8.key=key8;
	binfo8.isbettype=9;
	binfo8.isposition=true;
	hashBetBox.put(key8, binfo8);	
	forverticalx=buttonwidth*2+forverticalx+bitmapwidth*2;

	//nineteen to eighteen					
	Bitmap nineteentoeighteen=forbuttonbitmap.get("nineteentoeighteen");
	ButtonGraphics nineteentoeighteen1 = new ButtonGraphics( forverticalx, forvertivaly+buttonheight/2, buttonwidth*2+bitmapwidth, buttonwidth*2,nineteentoeighteen);
	String key9=getkey(49, null);
	graphicsList.put(key9,nineteentoeighteen1);
	drawList.add(key9);
	Buttoninfo binfo9=new Buttoninfo();
	binfo9.buttongrapics=nineteentoeighteen1;
	binfo9.key=key9; 
	binfo9.isposition=true;
	binfo9.isbettype=9;
	hashBetBox.put(key9, binfo9);

	if(screenselect==0)
	{
		forverticalx=w/2-Utility.getScaled(230);
		forvertivaly=h-Utility.getScaled(43);			
	}
	else
	{	forverticalx=w/2-Utility.getScaled(260);
	forvertivaly=h-Utility.getScaled(80);
	}
	Paint p=new Paint();
	p.setColor(Color.RED);
	p.setTextSize(forpaint);
	p.setAntiAlias(true);
	TextGraphics win=new TextGraphics(forverticalx, forvertivaly+Utility.getScaled(15), buttonwidth, buttonheight/2, p);
	win.setText("Win:");
	graphicsList.put("win", win);

	drawList.add("win");

	// Credits are read from Utility.lCredits, the value showcredits stores.
	credit=Utility.lCredits;
	p.setAntiAlias(true);
	forverticalx=forverticalx+buttonwidth*3;
	TextGraphics score=new TextGraphics( forverticalx, forvertivaly+Utility.getScaled(15), buttonwidth,buttonheight/2, p);
	score.setText("Credits:"+credit);

	graphicsList.put("credits", score);
	drawList.add("credits");
	//total bet		
	forverticalx=buttonwidth*5+forverticalx-bitmapwidth*3;
	TextGraphics totalbet=new TextGraphics( forverticalx, forvertivaly+Utility.getScaled(15), buttonwidth,buttonheight/2, p);
	totalbet.setText("Bet:"+ bet );
	graphicsList.put("totalbet", totalbet);
	drawList.add("totalbet");

	/*spin button*/

	forverticalx=buttonwidth*2+forverticalx+bitmapwidth*3;

	Bitmap wheelbutton=forbuttonbitmap.get("wheelbutton");
	ButtonGraphics wheelbutton1=new ButtonGraphics(forverticalx, forvertivaly, buttonwidth*3,buttonwidth, wheelbutton);
	graphicsList.put("wheelbutton", wheelbutton1);		
	drawList.add("wheelbutton");	
	wheelbutton1.listner= new IButton() {
		@Override
		public void onClick(Graphics g) {
			spinWheel();
			
		}
	};
	forverticalx=buttonwidth*3+forverticalx+bitmapwidth;
	// kox and koy are final so the listener can capture them; the chip menu column is anchored 80
	// scaled pixels above the bottom in both layouts.
	kox=forverticalx;
	koy=h-Utility.getScaled(80);
	wid=buttonwidth*2;
	hei=buttonwidth;
	Bitmap betchoice=forbuttonbitmap.get("betchoice");
	ButtonGraphics betchoice1=new ButtonGraphics(forverticalx, forvertivaly, wid,hei, betchoice);
	graphicsList.put("betchoice", betchoice1);
	drawList.add("betchoice");
	betchoice1.listner= new IButton() {
		@Override
		public void onClick(Graphics g) {
			playsound(0);
			if(isbett)
			{
				betchoice( kox, koy, wid,hei);
				isbett=false;
			}
			else
			{				
				remove();
				isbett=true;
			}
		}
	};
	Bitmap restartbutton=forbuttonbitmap.get("restartbutton");
	ButtonGraphics restartbutton1=new ButtonGraphics( x-buttonwidth-bitmapwidth*2, buttonwidth * 4 + y-bitmapwidth*2, buttonwidth, buttonwidth,restartbutton);
	graphicsList.put("restartbutton", restartbutton1);
	drawList.add("restartbutton");
	restartbutton1.listner= new IButton() {
		@Override
		public void onClick(Graphics g) {
			playsound(0);
			dialog();
		}
	};

	/*Restore bets started*/
	Enumeration<String>  keys=dbBet.listBets.keys();
	String s1="40" + null;
	boolean bFound=false;
	int nKey=0;
	while(keys.hasMoreElements()){        
		String key = keys.nextElement();      
		DBBets.bet b = dbBet.listBets.get(key);
		if(key.compareTo(s1) == 0 ){
			bFound=true;
			nKey=b.id;
		} else if(b.amount > 0 ) {
			ShowBetGraphics(hashBetBox.get(b.betkey),b.amount > 0, b.amount,true);		
		}
	}
	if(bFound){
		dbBet.deleteBet(nKey);
	}
	/*Restore bets ended*/

	String s=wheeldrawlist.get(nWheelPos);
	Bitmap two = forbuttonbitmap.get(s );
	ButtonGraphics btwo1 = new ButtonGraphics( outerwidth, outerwidth, spinheight-outerwidth*2, spinheight-outerwidth*2, two );


	graphicsList.put("WheelImage",btwo1);

}

/**
 * Sets the selected flag to nSetect (0 clears, 1 highlights) on the chip icons of the clicked
 * spots in lst, and on the number box of nCurrentNumber.
 */
void BetSelect(List<String> lst,int nSetect)
{
	int nC=lst.size();
	for(int i=0;i<nC;i++ ){
		String key=lst.get(i);
		Buttoninfo bt1=hashBetBox.get(key);
		if(bt1 != null && bt1.isclick && bt1.betIcon != null )
		{
			BetGraphics btg=(BetGraphics)bt1.betIcon;
			btg.selected=nSetect;
		}
	}	

	String  strNumKey="" + nCurrentNumber + null;
	Buttoninfo inf=hashBetBox.get(strNumKey);
	if(inf.buttongrapics != null){
	NumberButtonGraphics btg=(NumberButtonGraphics)inf.buttongrapics;
	btg.selected=nSetect;
	}
}

/**
 * Flashes the winning spots for num every 250 ms after a 200 ms delay. Nine ticks toggle nselect
 * 1, 0, 1 … 1, so the highlight is left on; the tick after that cancels. Only when spin has set
 * the count to 12 does the cancelling tick clear it; otherwise it stays until the next spin clears
 * it.
 */
void showBetSelectAnimation(int num)
{		
	nCurrentNumber=num;
	String strKey="" + num;
	final List<String> lst = winnigPos.get(strKey);

	final Timer t11 = new Timer(); 
	nSelectAnimationCount=0;
	TimerTask tt = new TimerTask(){
		int nselect=0;
		boolean bCanceled=false;

		@Override
		public void run() {
			if(!bCanceled){
				if( nSelectAnimationCount > 8 )
				{
					t11.cancel();
					t11.purge();
					bCanceled=true;
					if(nSelectAnimationCount == 12 ){
						BetSelect(lst, 0);
					}
				}else{
					nSelectAnimationCount++;
					nselect = nselect != 0 ? 0 : 1; 
					BetSelect(lst, nselect);
				}
			}
		}
	};

	t11.schedule(tt, 200, 250);
}

/**
 * With pos 0 it returns the number's own box key; with pos 1 to 6 it returns forwin entry pos-1.
 * It returns "" when neither exists.
 */
String getKeyForNum(int num,int pos){
	String strKey="";
	if(pos ==0 ) {
		Buttoninfo bt1=hashBetBox.get("" + num + null );
		if(bt1 != null){
			strKey=bt1.key;
		}
	}else if(forwin.containsKey(num)){
		List<String>  lst=forwin.get(num);
		strKey=lst.get(pos-1);
	}
	return strKey;
}

/* maps every number to the keys of all bet boxes that win when it comes up */
void findWinPos()
{
	String strNum;
	String winPosKey="";
	// For each number, p 0 adds its straight box, p 1 its upper-left corner, p 2 its left split
	// and p 4 its top split; p 3 always yields "". For p 1 and 2 it also adds the bars of i+3,
	// which lie on i's right edge. For example, 5 gets the corner and left split of both 5 and 8.
	for(int i=1;i<37;i++){
		for(int p=0;p<5;p++){
			winPosKey=getKeyForNum(i, p);
			if( winPosKey.compareTo("") != 0) {
				strNum="" + i;
				addWinPos(strNum, winPosKey);
			}
			if(i<34 && p>0 && p<3){
				winPosKey=getKeyForNum(i+3, p);
				if( winPosKey.compareTo("") != 0) {
					strNum="" + i;
					addWinPos(strNum, winPosKey);
				}		
			}
		}

		// Numbers in the middle and top rows (i%3 not 1) are also paid by the top bars of the
		// number below them; for example, 6 gets the top split of 5.
		if( (i+1)%3 == 0 || i%3 == 0  ){
			winPosKey=getKeyForNum(i-1,3);
			if( winPosKey.compareTo("") != 0) {
				strNum="" +i;
				addWinPos(strNum, winPosKey);
			}

			winPosKey=getKeyForNum(i-1,4);
			if( winPosKey.compareTo("") != 0) {
				strNum="" +i;
				addWinPos(strNum, winPosKey);	
			}
		}
	}

	// The bottom-left bar under 1 pays 0, 1, 2 and 3.
	int num=1;
	winPosKey=getKeyForNum(1,5);
	addWinPos("1", winPosKey);
	addWinPos("2", winPosKey);
	addWinPos("3", winPosKey);
	addWinPos("0", winPosKey);			

	int k;
	num=1;
	// Each bottom-right bar pays its column of three: for num 1 that is 1, 2 and 3.
	for(k=0;k<12;k++)
	{
		winPosKey=getKeyForNum(num,6);
		if( winPosKey.compareTo("") != 0)
		{
			for(int p=0;p<3;p++)
				addWinPos( "" + (num+p), winPosKey) ;
		}	
		num+=3;
	}

	// Completes each corner: the upper-left bar of num also pays num+1 and num-2. The corner of 5
	// thus pays 5 and 2 from the first loop plus 6 and 3 here.
	num=4;
	for(int d=0;d<2;d++){
		for(int n1=0;n1<11;n1++){
			winPosKey=getKeyForNum(num,1);
			if( winPosKey.compareTo("") != 0) {
				addWinPos( "" + (num+1) , winPosKey);
				addWinPos( "" + (num-2), winPosKey);

			}
			num+=3;				
		}
		num=5;
	}

	// Each bottom-left bar from 4 onward pays six numbers: for num 4, the numbers 4, 5, 6 and 1,
	// 2, 3. num advances by a net 3 per bar.
	num=4;
	for(k=0;k<11;k++)
	{
		winPosKey=getKeyForNum(num,5);
		if( winPosKey.compareTo("") != 0)
		{
			for(int p=0;p<3;p++)
				addWinPos( "" + (num+p) , winPosKey);


			num-=3;
			for(int p=0;p<3;p++) addWinPos( "" + (num+p) , winPosKey);
			num+=6;
		}
	}

	int num1=1;

	// Dozen boxes 41, 42 and 43 pay 1-12, 13-24 and 25-36.
	for(int i=41;i<44;i++)
	{
		winPosKey=getKeyForNum(i,0);
		if( winPosKey.compareTo("") != 0)
		{
			for(int j=0;j<12;j++)
				addWinPos("" + (num1+j) , winPosKey);				

		}	
		num1+=12;
	}

	// "48vertical" pays 1 to 24 and "49vertical" pays 13 to 36.
	num1=1;
	for(int i=42;i<44;i++)
	{
		if(i==42)
			winPosKey="48vertical";
		else
			winPosKey="49vertical";
		if( winPosKey.compareTo("") != 0)
		{
			for(int j=0;j<24;j++)
				addWinPos("" + (num1+j) , winPosKey);				
		}
		num1+=12;
	}

	winPosKey=getKeyForNum(44,0);
	int i;
	for(i=1;i<19;i++)
		addWinPos("" + i , winPosKey);

	winPosKey=getKeyForNum(49,0);
	for(i=19;i<37;i++)
		addWinPos("" + i , winPosKey);

	winPosKey=getKeyForNum(45,0);
	for(i=2;i<37;i+=2)
		addWinPos("" + i , winPosKey);

	winPosKey=getKeyForNum(48,0);
	for(i=1;i<37;i+=2)
		addWinPos("" + i , winPosKey);

	int[]forred={1,3,5,7,9,12,14,16,18,19,21,23,25,27,30,32,34,36};
	winPosKey=getKeyForNum(46,0);
	for(i=0;i<forred.length;i++)
		addWinPos("" + forred[i] , winPosKey);

	int[]forBlack={2,4,6,8,10,11,13,15,17,20,22,24,26,28,29,31,33,35};
	winPosKey=getKeyForNum(47,0);
	for(i=0;i<forBlack.length;i++)
		addWinPos("" + forBlack[i] , winPosKey);

	int j;
	int number=1;
	// Column boxes 37, 38 and 39 pay the numbers starting at 1, 2 and 3 in steps of 3.
	for( i=37;i<40;i++)
	{	winPosKey=getKeyForNum(i,0);	
	for(j=number;j<37;j+=3)
		addWinPos("" + j  , winPosKey);
	number++;
	}

	winPosKey=getKeyForNum(0,0);
	addWinPos("0",winPosKey);
}

/**
 * Appends without filtering duplicates; determineWin pays once per listed key, so a key listed
 * twice for a number pays twice.
 */
void addWinPos(String strNum,String winPosKey){
	List<String> lst;
	if(winnigPos.containsKey(strNum)){
		lst = winnigPos.get(strNum);
	}else{
		lst =new ArrayList<String>();
		winnigPos.put(strNum,lst);
	} 
	lst.add(winPosKey);		
}
	
/**
 * Decodes a drawable resource into a new Bitmap.
 */
Bitmap getDecodedBitmap(int resID)
{
	return BitmapFactory.decodeResource(mContext.getResources(), resID);
	
}

Bitmap DecodedBitmap(int resID)
{
	return BitmapFactory.decodeResource(mContext.getResources(), resID);
}


	/**
	 * Fills the static bitmap map, the highlight images of BetGraphics and NumberButtonGraphics,
	 * the wheel frame order and the odds table. "37" to "39" are separate decodes of the same
	 * drawable.
	 */
	void loadImages() {		

		forbuttonbitmap.put("1",getDecodedBitmap(R.drawable.one));
		forbuttonbitmap.put("2", getDecodedBitmap(R.drawable.two));
		forbuttonbitmap.put("3",getDecodedBitmap(R.drawable.three ));
		forbuttonbitmap.put("4",getDecodedBitmap(R.drawable.four ));
		forbuttonbitmap.put("5",getDecodedBitmap(R.drawable.five ));
		forbuttonbitmap.put("6",getDecodedBitmap(R.drawable.six ));
		forbuttonbitmap.put("7", getDecodedBitmap(R.drawable.sevenroulete ));
		forbuttonbitmap.put("8", getDecodedBitmap(R.drawable.eight ));
		forbuttonbitmap.put("9", getDecodedBitmap(R.drawable.nine ));
		forbuttonbitmap.put("10", getDecodedBitmap(R.drawable.ten ));
		forbuttonbitmap.put("11", getDecodedBitmap(R.drawable.eleven   ));
		forbuttonbitmap.put("12", getDecodedBitmap(R.drawable.twelve  ));
		forbuttonbitmap.put("13", getDecodedBitmap(R.drawable.thieteen  ));
		forbuttonbitmap.put("14", getDecodedBitmap(R.drawable.fourteen ));
		forbuttonbitmap.put("15", getDecodedBitmap(R.drawable.fifteen ));
		forbuttonbitmap.put("16", getDecodedBitmap(R.drawable.sixteen ));
		forbuttonbitmap.put("17",getDecodedBitmap(R.drawable.seventeen  ));
		forbuttonbitmap.put("18",getDecodedBitmap(R.drawable.eighteen ));
		forbuttonbitmap.put("19",getDecodedBitmap(R.drawable.ninetten ));
		forbuttonbitmap.put("20", getDecodedBitmap(R.drawable.twenty ));
		forbuttonbitmap.put("21", getDecodedBitmap(R.drawable.tventy1 ));
		forbuttonbitmap.put("22", getDecodedBitmap(R.drawable.tventy2 ));
		forbuttonbitmap.put("23",getDecodedBitmap(R.drawable.tventy23 ));
		forbuttonbitmap.put("24",getDecodedBitmap(R.drawable.tventy24 ));
		forbuttonbitmap.put("25",getDecodedBitmap(R.drawable.tventy25 ));
		forbuttonbitmap.put("26",getDecodedBitmap(R.drawable.tventy26 ));
		forbuttonbitmap.put("27",getDecodedBitmap(R.drawable.tventy27 ));
		forbuttonbitmap.put("28",getDecodedBitmap(R.drawable.tventy28 ));
		forbuttonbitmap.put("29", getDecodedBitmap(R.drawable.tventy29 ));
		forbuttonbitmap.put("30", getDecodedBitmap(R.drawable.thirty ));
		forbuttonbitmap.put("31", getDecodedBitmap(R.drawable.thirty1 ));
		forbuttonbitmap.put("32",getDecodedBitmap(R.drawable.thirty2 ));
		forbuttonbitmap.put("33", getDecodedBitmap(R.drawable.thirty3 ));
		forbuttonbitmap.put("34",getDecodedBitmap(R.drawable.thirty4 ));
		forbuttonbitmap.put("35", getDecodedBitmap(R.drawable.thirty5 ));
		forbuttonbitmap.put("36", getDecodedBitmap(R.drawable.thirty6 ));
		forbuttonbitmap.put("37", getDecodedBitmap(R.drawable.s2nd ));
		forbuttonbitmap.put("38", getDecodedBitmap(R.drawable.s2nd ));
		forbuttonbitmap.put("39", getDecodedBitmap(R.drawable.s2nd ));
		forbuttonbitmap.put("zero", getDecodedBitmap(R.drawable.zero ));

		forbuttonbitmap.put("firsttoeighteen",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.firsttoeighteen ));

		forbuttonbitmap.put("seconttotwelve",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.sv2nd ));
		forbuttonbitmap.put("thirdtotwelve",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.t3rd ));
		forbuttonbitmap.put("verticalbitmap",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.vertical ));
		forbuttonbitmap.put("horizentalbitmap",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.horizental ));
		forbuttonbitmap.put("firsttotwelve",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.f1st ));
		forbuttonbitmap.put("even",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.even ));
		forbuttonbitmap.put("red",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.redroulete ));
		forbuttonbitmap.put("black",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.black1 ));
		forbuttonbitmap.put("odd",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.odd ));
		forbuttonbitmap.put("nineteentoeighteen",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ninteentothirty ));
		forbuttonbitmap.put("wheelbutton", BitmapFactory.decodeResource(mContext.getResources(),R.drawable.spin));
		
		BetGraphics.bitmapSelect = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.betwinselect );
		NumberButtonGraphics.bitmapSelect = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.numselect );
		
		forbuttonbitmap.put("w1", DecodedBitmap(R.drawable.wheel1 ));
		forbuttonbitmap.put("w3", DecodedBitmap(R.drawable.wheel32 ));
		forbuttonbitmap.put("w5", DecodedBitmap(R.drawable.wheel51 ));
		forbuttonbitmap.put("w7", DecodedBitmap(R.drawable.wheel7 ));
		forbuttonbitmap.put("w9", DecodedBitmap(R.drawable.wheel9 ));
		forbuttonbitmap.put("w11", DecodedBitmap(R.drawable.wheel11 ));
		forbuttonbitmap.put("w13", DecodedBitmap(R.drawable.wheel13 ));
		forbuttonbitmap.put("w15", DecodedBitmap(R.drawable.wheel15 ));
		forbuttonbitmap.put("w16", DecodedBitmap(R.drawable.wheel16 ));


		forbuttonbitmap.put("greenbutton",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bet5 ));
		forbuttonbitmap.put("bluebutton",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bet10 ));
		forbuttonbitmap.put("restartbutton",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.restart ));
		forbuttonbitmap.put("check",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.check1 ));
		forbuttonbitmap.put("table",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.backroulete ));
		forbuttonbitmap.put("betstart",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.betstart ));
		forbuttonbitmap.put("blackbutton",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bet15 ));
		forbuttonbitmap.put("pinkbutton",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bet20 ));
		forbuttonbitmap.put("betchoice",BitmapFactory.decodeResource(mContext.getResources(), R.drawable.betchoice ));
		wheeldrawlist.add("w1");
		wheeldrawlist.add("w3");
		wheeldrawlist.add("w5");
		wheeldrawlist.add("w7");
		wheeldrawlist.add("w9");
		wheeldrawlist.add("w11");
		wheeldrawlist.add("w13");
		wheeldrawlist.add("w15");
		wheeldrawlist.add("w16");
		// Multipliers by bet type as used in the layout: 1 straight 35, 2 split 17, 3 street 11, 4
		// corner 8, 5 (the 0-1-2-3 bar) 6, 6 six numbers 5, 8 columns, dozens and the 24-number
		// bars 2, 9 outside boxes 1.
		forwinhash.put(1,35);
		forwinhash.put(2, 17);
		forwinhash.put(3, 11);
		forwinhash.put(4, 8);
		forwinhash.put(5, 6);
		forwinhash.put(6, 5);
		forwinhash.put(7, 2);
		forwinhash.put(8, 2);
		forwinhash.put(9, 1);
	}

	/**
	 * Redraws the result column from the bottom-right area downward, 20 or 25 scaled pixels per
	 * entry. One result is added per call, so the list never exceeds six before trimming; a sixth
	 * entry drops the oldest and the keys history0 to history4 are reused. 40 prints as "00".
	 */
	public void history() {
		

		int x1=0,y1=0,forpaint,g=0;

		/*history*/		
		if(screenselect==0)
		{x1=spinwidth-Utility.getScaled(40);
		y1=spinheight-Utility.getScaled(115);
		forpaint=Utility.getScaled(18);
		}
		else
		{x1=spinwidth-Utility.getScaled(140);
		y1=spinheight-Utility.getScaled(185);
		forpaint=Utility.getScaled(25);
		}

		if(historyinfo.size()>5)
		{
			int i1=0;
			historyinfo.remove(i1);
			for(i1=0;i1<5;i1++)
				drawList.remove("history" +i1);
		}
		for(int i=0;i<historyinfo.size();i++)
		{
			historyinfo hinfo=historyinfo.get(i);
			int j=hinfo.number;
			int iscolour=hinfo.numbercolour;
			Paint p=new Paint();
			p.setTextSize(forpaint);
			p.setAntiAlias(true);
			if(iscolour==1)
				p.setColor(Color.RED);
			else
				p.setColor(Color.BLACK);
			int nw1 = Utility.getScaled(50);
			TextGraphics entry=new TextGraphics(x1, y1, nw1,nw1, p);
			if(j==40)
				entry.setText("00");
			else
				entry.setText("" + j);
			graphicsList.put("history"+g, entry);
			drawList.add("history"+g);
				g++;
				if(screenselect==0)
					y1=y1+Utility.getScaled(20);
				else 
					y1=y1+Utility.getScaled(25);
		}

	}
/**
 * Removes and re-adds "betstart", so drawList holds at most one entry for it; the icon is a
 * 15-pixel scaled square left of the table.
 */
public void BetButton()
{
	drawList.remove("betstart");
	int size=Utility.getScaled(15),left,top;
	if(screenselect==0)
	{left=tableLeft-Utility.getScaled(30);
	top=tableLeft+Utility.getScaled(140);
	}
	else
	{
		left=tableLeft-Utility.getScaled(40);
		top=tableLeft+Utility.getScaled(120);	
	}
	Bitmap betstart=forbuttonbitmap.get("betstart");
	ButtonGraphics betstartbutton=new ButtonGraphics(left, top, size, size, betstart);
	graphicsList.put("betstart", betstartbutton);
	drawList.add("betstart");
}
/**
 * Plain string concatenation, so a null position appends "null": getkey(7,null) gives "7null" and
 * getkey(3,"vertical") gives "3vertical".
 */
public String getkey(int number,String position)
{
	return number+position;
}
/**
 * Adds j to credit when isclick is true, otherwise subtracts it.
 */
public void updatecredits(int j,boolean isclick)
{
	if(isclick)
		credit+=j;
	else
		credit-=j;
}
public void updatebet(String key,int nBet,boolean onoff )
{
	updatecredits(nBet, onoff);
	showtotalbet(bet);
	updateDB(key,nBet);
}
public void showtotalbet(int bet)
{
	TextGraphics h = ((TextGraphics)graphicsList.get("totalbet"));
	h.setText("Bet:"+bet);
}

/**
 * Records the result in history; 37 is stored as 40, and the colour comes from the result's box.
 */
void updateHistory(int num)
{
	int h=num;
	if(h==37) h=40;
	Buttoninfo info = hashBetBox.get("" + h  + null );
	int oncolour = info.onbuttoncolour;
	historyinfo hp = new historyinfo();
	hp.number = h;
	hp.numbercolour = oncolour;
	historyinfo.add(hp);
	history();
}
	/**
	 * Sums odds times chip amount over every clicked spot listed for num, adds it to credit and
	 * saves it through showcredits. Example: 10 on straight 17 (type 1, odds 35) with credit 1000
	 * becomes 990 at the spin and 1340 after a 17. The chips stay placed for the next spin.
	 */
	void determineWin(int num)
	{
		updateHistory(num);
		String strKey;
		if(num == 37){
			strKey="00";
		}else{
			strKey="" + num;
		}

		List<String> lst = winnigPos.get(strKey);
		int nWin =0;
		
		int nC= lst.size();
		for(int i=0;i<nC;i++ ){
			String key=lst.get(i);
			Buttoninfo bt1=hashBetBox.get(key);
			if(bt1 != null && bt1.isclick){
				int nBetType=bt1.isbettype;
				if(nBetType != -1){
					int odds= forwinhash.get(nBetType);
					int nbetamount=bt1.betAmount;
					nWin += (odds * nbetamount);
				}
			}
		}	
		win=nWin;
		// A win first clears any highlight left from the previous win, then starts a new flash.
		if(nWin > 0) {			
			nGamesWin++;
			if(nCurrentNumber > -1){
				String strKey1="" + nCurrentNumber;
				List<String> lst1 = winnigPos.get(strKey1);
				BetSelect(lst1, 0);	
			}
			showBetSelectAnimation(num);
		}else{
			bSpinning=false;
		}
		againwin(win);
		credit +=win;
		showcredits(credit);
		
		// The rating prompt appears on the 13th settled spin and only once; nGmCount stops
		// counting after that.
		if(!bRatorShown && nGmCount == 12){
			AppRater.APP_TITLE="Roullete";
			AppRater.APP_PNAME="com.ts.roullete";
			AppRater.app_launched(mContext);
			bRatorShown=true;
		}else{
			nGmCount++;
		}		
	}

	/**
	 * For a non-zero box key k carrying a chip, adds betamount times that chip to win and
	 * redisplays it; k 0 is ignored.
	 */
	public void showwin(int k, int betamount)
	{
		if( k != 0){
			Buttoninfo info=hashBetBox.get("" + k + null);
			if(info != null) {
				if(info.isclick)
				{ win+=betamount * info.betAmount;
				}

				againwin(win);
				shownWin=win;
			}
		}
	}


	/**
	 * Stacks four chip buttons upward from (x, y), each 40 scaled pixels high: pink at y, then
	 * black, blue and green. Tapping one selects it and closes the menu. Each opening replaces the
	 * graphics under the same keys.
	 */
	public void betchoice(int x,int y, int wei,int heig)
	{
		int x1=x,y1,wid=wei,hei=Utility.getScaled(40);
		Bitmap pinkbutton=forbuttonbitmap.get("pinkbutton");
		ButtonGraphics pinkbutton1=new ButtonGraphics(x1, y, wid, hei, pinkbutton);
		graphicsList.put("pinkbutton", pinkbutton1);
		drawList.add("pinkbutton");
		pinkbutton1.listner= new IButton() {
			@Override
			public void onClick(Graphics g) {
				bluegreenbuttonselect="pinkbutton";
				remove();
			}
		};

		y1=y-hei;
		Bitmap blackbutton=forbuttonbitmap.get("blackbutton");
		ButtonGraphics blackbutton1=new ButtonGraphics(x1, y1, wid, hei, blackbutton);
		graphicsList.put("blackbutton", blackbutton1);
		drawList.add("blackbutton");
		blackbutton1.listner= new IButton() {
			@Override
			public void onClick(Graphics g) {
				bluegreenbuttonselect="blackbutton";
				remove();
			}
		};
		y1=y1-hei;
		Bitmap bluebutton=forbuttonbitmap.get("bluebutton");
		ButtonGraphics bluebutton1=new ButtonGraphics(x1, y1, wid, hei, bluebutton);
		graphicsList.put("bluebutton", bluebutton1);
		drawList.add("bluebutton");
		bluebutton1.listner= new IButton() {
			@Override
			public void onClick(Graphics g) {
				bluegreenbuttonselect="bluebutton";
				remove();
			}
		};
		y1=y1-hei;
		Bitmap greenbutton=forbuttonbitmap.get("greenbutton");
		ButtonGraphics greenbutton1=new ButtonGraphics(x1, y1, wid, hei, greenbutton);
		graphicsList.put("greenbutton", greenbutton1);
		drawList.add("greenbutton");
		greenbutton1.listner= new IButton() {
			@Override
			public void onClick(Graphics g) {
				bluegreenbuttonselect="greenbutton";
				remove();
			}
		};
	}

	/**
	 * Closes the chip menu by taking its buttons off drawList; isbett true makes the next
	 * betchoice tap open it again.
	 */
	public void remove()
	{
		isbett=true;
		drawList.remove("blackbutton");
		drawList.remove("bluebutton");
		drawList.remove("greenbutton");
		drawList.remove("pinkbutton");
	}

	public void againwin(int win)
	{
		TextGraphics h = ((TextGraphics)graphicsList.get("win"));
		h.setText("Win:"+win);
	}
	/**
	 * Also stores credit in Utility.lCredits, which CalculatePosition reads on the next layout.
	 */
	public void showcredits(long credit)
	{
		TextGraphics h = ((TextGraphics)graphicsList.get("credits"));
		h.setText("credits:"+credit);
		Utility.lCredits = credit;
	}

	/**
	 * i 0 plays the tap sound and any other value the spin sound, only while menu.bSound is true.
	 * Exceptions from the sound layer are swallowed, so a sound failure never interrupts play.
	 */
	public void playsound(int i)
	{
		try{
			if(menu.bSound) {
				if(i==0)
					aSounds.playSound(MENUTAP, 1f);
				else
					aSounds.playSound(MENUTAP1, 1f);
			}
		}
		catch(Exception e){}	
	}

	public class buttoninfo
	{
		int buttonno;
		ButtonGraphics g1;
	}

	/**
	 * The confirmation cannot be dismissed with back; Yes runs restart and No just closes it.
	 */
	public void dialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage("Do you want to reset bets ?")
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				restart();
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}	



}
