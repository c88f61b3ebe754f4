/*
 * Builds the Halloween slot's graphics in init and plays each round in spin. The drawn picture
 * indices in boxes and the covered flag survive a re-init, so a resize redraws the same faces. A
 * win adds to the shared Utility.lCredits. Every spin gives one round to BonusGames.showGamesOver,
 * which can end the activity.
 */
package com.ts.halloween;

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
import com.ts.utility.aSounds;

import java.util.Random;

/**
 * Halloween slot: three boxes on the background, covered until the first spin. A spin puts a
 * random picture in each box; three alike pay 500 credits. Each spin takes a bonus round.
 */
public class MainScene extends Scene {
	static final int SPINSOUND = 1, WINSOUND = 2;
	static final int[] PICTURES = { R.drawable.halloween1, R.drawable.halloween2, R.drawable.halloween3 };
	static final int WIN = 500;

	MainActivity mActivity;
	Random random = new Random();
	Bitmap[] pictures = new Bitmap[PICTURES.length];
	int[] boxes = new int[3];
	boolean bCovered = true;
	TextGraphics credits;

	public MainScene(MainActivity activity) {
		super(null);
		mActivity = activity;
	}

	Bitmap decode(int res) {
		return BitmapFactory.decodeResource(mActivity.getResources(), res);
	}

	void add(String key, Graphics g) {
		graphicsList.put(key, g);
		drawList.add(key);
	}

	@Override
	public void init(int w, int h) {
		super.init(w, h);
		// init runs again on each size change; without clearing, drawList would hold every key
		// twice and the graphics would be drawn twice.
		graphicsList.clear();
		drawList.clear();
		aSounds.getInstance();
		aSounds.initSounds(mActivity);
		aSounds.addSound(SPINSOUND, R.raw.button_up);
		aSounds.addSound(WINSOUND, R.raw.cashreg1);
		for (int i = 0; i < PICTURES.length; i++)
			pictures[i] = decode(PICTURES[i]);

		add("back", new Graphics(0, 0, w, h, decode(R.drawable.halloweenbg)));
		int gap = Utility.getScaled(10);
		// Three square boxes share the width with four gaps. For example, at w=1080 and density 3
		// the gap is 30, so boxW = (1080-120)/3 = 320. The row is then centred vertically.
		int boxW = (w - gap * 4) / 3;
		int boxY = h / 2 - boxW / 2;
		Bitmap box = decode(R.drawable.halloweenbox), cover = decode(R.drawable.halloweencover);
		for (int i = 0; i < 3; i++) {
			int x = gap + i * (boxW + gap);
			add("box" + i, new Graphics(x, boxY, boxW, boxW, box));
			Graphics picture = new Graphics(x, boxY, boxW, boxW, pictures[boxes[i]]);
			picture.isVisible = !bCovered;
			add("picture" + i, picture);
			// Covers are added after their pictures, so they sit above them in draw order.
			if (bCovered)
				add("cover" + i, new Graphics(x, boxY, boxW, boxW, cover));
		}

		Paint p = new Paint();
		p.setColor(Color.rgb(255, 140, 0));
		p.setAntiAlias(true);
		p.setTextSize(Utility.getScaled(22));
		credits = new TextGraphics(gap, gap, w - gap * 2, Utility.getScaled(30), p);
		credits.setText("Credits: " + Utility.lCredits);
		add("credits", credits);

		int btW = Utility.getScaled(120), btH = Utility.getScaled(50);
		ButtonGraphics spin = new ButtonGraphics(w / 2 - btW / 2, boxY + boxW + gap * 3, btW, btH,
				decode(R.drawable.spin));
		spin.listner = new IButton() {
			@Override
			public void onClick(Graphics g) {
				spin();
			}
		};
		add("spin", spin);
	}

	void spin() {
		if (bCovered) {
			bCovered = false;
			for (int i = 0; i < 3; i++)
				drawList.remove("cover" + i);
		}
		for (int i = 0; i < 3; i++) {
			// The three indices are drawn independently from 0 to 2, so all three match in 3 of 27
			// outcomes, which is one spin in nine.
			boxes[i] = random.nextInt(PICTURES.length);
			Graphics g = graphicsList.get("picture" + i);
			g.bitmap = pictures[boxes[i]];
			g.isVisible = true;
		}
		boolean bWin = boxes[0] == boxes[1] && boxes[1] == boxes[2];
		if (bWin)
			Utility.lCredits += WIN;
		if (MainActivity.bSound)
			aSounds.playSound(bWin ? WINSOUND : SPINSOUND, 1f);
		credits.setText("Credits: " + Utility.lCredits);
		// The result is ignored. When the menu has set five rounds, the fifth spin shows the
		// dialog, and its OK finishes the activity. The empty package means no Download button.
		BonusGames.showGamesOver(mActivity, "Halloween", "", "halloween", "");
	}
}
